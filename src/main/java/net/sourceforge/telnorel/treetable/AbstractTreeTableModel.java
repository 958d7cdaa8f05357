package net.sourceforge.telnorel.treetable;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * Base of a {@link TreeTableModel}. The root, given to the constructor, is not a row itself; the
 * table's rows are the visible rows of the tree handed over with {@link #setTree}. Subclasses supply
 * the columns, {@link #getValueAt(Object, int)}, {@link #getChild}, {@link #getChildCount} and
 * {@link #getSize}.
 */
public abstract class AbstractTreeTableModel extends AbstractTableModel implements TreeTableModel {

    private final Object root;
    private JTree tree;

    /** Tells the table that its rows changed whenever the tree expands or collapses a node. */
    private final TreeExpansionListener treeExpansionListener = new TreeExpansionListener() {
        public void treeExpanded(TreeExpansionEvent event) {
            // The row count of the table follows the tree's visible rows, so every expansion or
            // collapse changes it.
            fireRowsChanged();
        }
        public void treeCollapsed(TreeExpansionEvent event) {
            fireRowsChanged();
        }
    };

    public AbstractTreeTableModel(Object root) {
        this.root = root;
    }

    public Object getRoot() {
        return root;
    }

    public boolean isLeaf(Object node) {
        return getChildCount(node) == 0;
    }

    /** @return the index of child under parent, or -1 if it is not one of its children. */
    public int getIndexOfChild(Object parent, Object child) {
        for (int i = 0; i < getChildCount(parent); i++) {
            // Children are compared with equals, and the first match wins. getChild must not
            // return null for an index below getChildCount.
            if (getChild(parent, i).equals(child)) {
                return i;
            }
        }
        return -1;
    }

    /** Does nothing: nodes are changed through {@link #setValueAt(Object, Object, int)}. */
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    public void addTreeModelListener(TreeModelListener listener) {
        // listenerList is shared with the table's own listeners. Entries are kept apart by their
        // class key, so table and tree listeners do not reach each other.
        listenerList.add(TreeModelListener.class, listener);
    }

    public void removeTreeModelListener(TreeModelListener listener) {
        listenerList.remove(TreeModelListener.class, listener);
    }

    public void setTree(JTree tree) {
        // Detached from the previous tree so that its expansions stop refreshing this model. After
        // setTree(null) the model has no rows.
        if (this.tree != null) {
            this.tree.removeTreeExpansionListener(treeExpansionListener);
        }
        this.tree = tree;
        if (tree != null) {
            tree.addTreeExpansionListener(treeExpansionListener);
        }
        // The visible rows now come from a different tree, or none, so the whole table is
        // refreshed at once.
        fireTableDataChanged();
    }

    /**
     * Fires the table change once the current event is over, as the tree's own expansion listener,
     * which recounts its rows, may not have run yet.
     */
    private void fireRowsChanged() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                fireTableDataChanged();
            }
        });
    }

    /** @return the tree's number of visible rows, or 0 without a tree. */
    public int getRowCount() {
        return tree == null ? 0 : tree.getRowCount();
    }

    public Object getObjectAtRow(int row) {
        // This holds only while a tree is set and row is below getRowCount. Otherwise
        // getPathForRow has no path to give.
        return tree.getPathForRow(row).getLastPathComponent();
    }

    public Object getValueAt(int row, int column) {
        return getValueAt(getObjectAtRow(row), column);
    }

    public void setValueAt(Object value, int row, int column) {
        setValueAt(value, getObjectAtRow(row), column);
    }

    /** Does nothing: the model is read-only unless a subclass overrides this. */
    public void setValueAt(Object value, Object node, int column) {
    }

    public boolean isCellEditable(int row, int column) {
        return isCellEditable(getObjectAtRow(row), column);
    }

    /**
     * @return <code>true</code> for the tree column (the one whose class is {@link TreeTableModel}),
     *         so that clicks there reach the tree, <code>false</code> elsewhere.
     */
    public boolean isCellEditable(Object node, int column) {
        // Saying the tree column is editable makes JTable pass clicks there to the tree column's
        // editor, which forwards them to the tree.
        return getColumnClass(column) == TreeTableModel.class;
    }

}
