/*
 * Immutable pairing of a column index with a sort direction, where true means ascending.
 */
package net.sourceforge.telnorel.sortabletable;

public final class SortCriterion {
    
    public final int column;
    public final boolean ascending;
    
    public SortCriterion(int column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

}
