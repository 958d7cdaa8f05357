/*
 * Sorts a two-column model of letter and number rows by the letter descending, then by the number
 * ascending, and checks the resulting row order and the current criteria.
 */
package net.sourceforge.telnorel.sortabletable;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class AbstractSortableTableModelTest {

    /** Rows are {letter, number} pairs. */
    private final AbstractSortableTableModel model = new AbstractSortableTableModel(new Object[] {
        new Object[] { "b", new Integer(1) }, new Object[] { "a", new Integer(2) },
        new Object[] { "b", new Integer(2) }, new Object[] { "a", new Integer(1) },
        new Object[] { "b", new Integer(1) }
    }) {
        public int getColumnCount() {
            return 2;
        }
        public Object getValueAt(Object row, int column) {
            return ((Object[])row)[column];
        }
    };

    @Test
    public void laterCriteriaBreakTiesAndFullTiesKeepTheirOrder() {
        // The row objects are captured before sorting, since sort reorders the model's own array.
        Object[] rows = new Object[] { model.getObjectAtRow(0), model.getObjectAtRow(1), model.getObjectAtRow(2), model.getObjectAtRow(3), model.getObjectAtRow(4) };
        SortCriterion[] criteria = new SortCriterion[] { new SortCriterion(0, false), new SortCriterion(1, true) };
        model.sort(criteria);
        // The b rows come first: rows 0 and 4 (b, 1) tie fully and keep their order, then row 2
        // (b, 2); then row 3 (a, 1) before row 1 (a, 2).
        assertArrayEquals(new Object[] { rows[0], rows[4], rows[2], rows[3], rows[1] }, new Object[] { model.getObjectAtRow(0), model.getObjectAtRow(1), model.getObjectAtRow(2), model.getObjectAtRow(3), model.getObjectAtRow(4) });
        // The criteria passed to sort become the current criteria.
        assertArrayEquals(criteria, model.getCurrentSortCriteria());
    }

}
