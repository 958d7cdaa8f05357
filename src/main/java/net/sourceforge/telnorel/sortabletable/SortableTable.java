package net.sourceforge.telnorel.sortabletable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * A {@link JTable} whose rows are sorted by a click on a column header. The first click on a
 * sortable column sorts it ascending, the next click on the same column descending, and so on;
 * clicks on columns that the model cannot sort are ignored.
 * 
 * @see SortableTableModel
 */
public class SortableTable extends JTable {

    public SortableTable(SortableTableModel model) {
        super(model);
        getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // columnAtPoint gives a view index, or -1 outside every column. Converting to the
                // model index keeps sorting on the right column after the user drags columns, and
                // leaves -1 as -1.
                sortByColumn(convertColumnIndexToModel(getTableHeader().columnAtPoint(e.getPoint())));
            }
        });
    }

    /**
     * Sorts by the given model column if it is sortable: descending when it is already the first
     * current criterion and ascending, ascending otherwise. A negative column (no column) is ignored.
     */
    private void sortByColumn(int column) {
        SortableTableModel model = (SortableTableModel)getModel();
        if (column < 0 || !model.isColumnSortable(column)) {
            return;
        }
        SortCriterion[] current = model.getCurrentSortCriteria();
        // For example, if the current first criterion is column 0 ascending, a click on 0 gives
        // descending. The next click on 0 gives ascending again. A click on any other column
        // starts ascending.
        boolean ascending = !(current.length > 0 && current[0].column == column && current[0].ascending);
        model.sort(new SortCriterion[] { new SortCriterion(column, ascending) });
    }

}
