package net.sourceforge.telnorel.sortabletable;

import javax.swing.table.TableModel;

/**
 * Provides information about the table data for the {@link SortableTable}.
 */
public interface SortableTableModel extends TableModel {
    
    /**
     * Sort the table to support the given sort criteria.
     * 
     * @param criteria the requested sort criteria, in decreasing order of importance (1st = most important).
     */
    void sort(SortCriterion[] criteria);
    
    /** @return array containing the last sort criteria used, or empty array if no sort has been carried out. */
    SortCriterion[] getCurrentSortCriteria();
    
    /** @return the object at the given row of the table. */
    Object getObjectAtRow(int row);
    
    /**
     * @param rowObject the data object used to represent a row, as returned by {@link #getObjectAtRow(int)}.
     * @param column the column to get the value for.
     * @return the value of the given column for the given row object.
     */
    Object getValueAt(Object rowObject, int column);

    /**
     * @param column the column to check.
     * @return <code>true</code> if the column is sortable.
     */
    boolean isColumnSortable(int column);

}
