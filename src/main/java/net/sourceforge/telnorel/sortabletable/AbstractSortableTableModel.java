package net.sourceforge.telnorel.sortabletable;

import java.util.Arrays;
import java.util.Comparator;

import javax.swing.table.AbstractTableModel;

/**
 * A {@link SortableTableModel} over a fixed array of row objects. Subclasses supply the columns and
 * {@link #getValueAt(Object, int)}; the rows, their order and the sorting are kept here.
 */
public abstract class AbstractSortableTableModel extends AbstractTableModel implements SortableTableModel {

    private final Object[] rows;
    private SortCriterion[] currentSortCriteria = new SortCriterion[0];

    /**
     * @param rows the row objects, in their initial order; the array is copied, so sorting leaves
     *        the caller's array as it was.
     */
    public AbstractSortableTableModel(Object[] rows) {
        // Cloned so that sorting reorders only this model's copy, never the caller's array.
        this.rows = (Object[])rows.clone();
    }

    public int getRowCount() {
        return rows.length;
    }

    public Object getObjectAtRow(int row) {
        return rows[row];
    }

    public Object getValueAt(int row, int column) {
        return getValueAt(getObjectAtRow(row), column);
    }

    /**
     * @return <code>true</code> if the column's class is {@link Comparable}, as the sort compares
     *         values with compareTo.
     */
    public boolean isColumnSortable(int column) {
        return Comparable.class.isAssignableFrom(getColumnClass(column));
    }

    /**
     * Reorders the rows by the criteria, comparing column values with compareTo; rows that tie on
     * every criterion keep their order. Listeners are then told that the data changed.
     */
    public void sort(final SortCriterion[] criteria) {
        Arrays.sort(rows, new Comparator() {
            public int compare(Object row1, Object row2) {
                // With an empty criteria array every pair compares as 0, so the order stays the
                // same, but listeners are still notified.
                for (int i = 0; i < criteria.length; i++) {
                    // Each value must be Comparable to the other row's value in that column. A
                    // null value in row1 throws a NullPointerException from the sort.
                    int result = ((Comparable)getValueAt(row1, criteria[i].column)).compareTo(getValueAt(row2, criteria[i].column));
                    if (result != 0) {
                        return criteria[i].ascending ? result : -result;
                    }
                }
                return 0;
            }
        });
        // The array is kept as given, not copied, so getCurrentSortCriteria returns this very
        // array. SortableTable reads its first entry to choose the next direction.
        currentSortCriteria = criteria;
        fireTableDataChanged();
    }

    public SortCriterion[] getCurrentSortCriteria() {
        return currentSortCriteria;
    }

}
