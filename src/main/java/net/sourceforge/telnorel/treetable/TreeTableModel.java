package net.sourceforge.telnorel.treetable;

import javax.swing.JTree;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;

/**
 * Extends the standard {@link TableModel} interface to allow interrogation of the hierarchial structure.
 * 
 * @see TreeTable
 */
public interface TreeTableModel extends TreeModel, TableModel {
    
    /**
     * Set the value at the given node and column, where the node is a row Object as would be returned by
     * {@link #getChild} or {@link #getObjectAtRow}.
     * 
     * @param value the new value.
     * @param node the row Object to set the value in.
     * @param column the column of the row Object to set the value in.
     */
    void setValueAt(Object value, Object node, int column);
    
    /**
     * Get the value at the given node and column, where the node is a row Object as would be returned by
     * {@link #getChild} or {@link #getObjectAtRow}.
     * 
     * @param node the row Object to get the value for.
     * @param column the column of the row Object to get the value for.
     * @return the node value.
     */
    Object getValueAt(Object node, int column);
    
    /**
     * Inform the model that the given node and column can be edited or not, where the node is a row Object as would
     * be returned by {@link #getChild} or {@link #getObjectAtRow}.
     * 
     * @param node the row Object to find out about.
     * @param column the column of the row Object to find out about.
     * @return whether the cell Object can be edited or not.
     */
    boolean isCellEditable(Object node, int column);
    
    /**
     * @return the size (i.e. total number of rows) of the receiver.
     */
    int getSize();
    
    /**
     * Set a reference from the model to the JTree instance that paints the hierarchy 'outline'.
     * 
     * @param tree the JTree or <code>null</code>.
     */
    void setTree(JTree tree);
    
    /** @return the row Object at the given row index. */
    Object getObjectAtRow(int row);
    
}
