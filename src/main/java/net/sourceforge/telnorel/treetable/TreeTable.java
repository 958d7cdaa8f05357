package net.sourceforge.telnorel.treetable;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.TableCellRenderer;

/**
 * A {@link JTable} that shows a {@link TreeTableModel}. The column whose class is TreeTableModel is
 * drawn by a {@link JTree} on the same model, whose handles expand and collapse the rows below;
 * the other columns use the table's usual renderers.
 */
public class TreeTable extends JTable {

    private final TreeTableCellRenderer tree;

    public TreeTable(TreeTableModel model) {
        super(model);
        tree = new TreeTableCellRenderer(model);
        // The root is not a table row. Hiding it makes tree row i the same node as table row i.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        // Equal row heights keep the tree's rows lined up with the table's rows, and paint relies
        // on this for its offset.
        tree.setRowHeight(getRowHeight());
        setDefaultRenderer(TreeTableModel.class, tree);
        setDefaultEditor(TreeTableModel.class, new DefaultCellEditor(new JTextField()) {
            /** Hands a mouse event in the tree column on to the tree, and never edits. */
            public boolean isCellEditable(EventObject event) {
                if (event instanceof MouseEvent) {
                    MouseEvent e = (MouseEvent)event;
                    // Moves x from table coordinates into the tree's, measured from the tree
                    // column's left edge. y stays as it is because the tree is laid out from the
                    // table's top, one table row per tree row.
                    int x = e.getX() - getCellRect(0, columnAtPoint(e.getPoint()), true).x;
                    tree.dispatchEvent(new MouseEvent(tree, e.getID(), e.getWhen(), e.getModifiersEx(), x, e.getY(), e.getClickCount(), e.isPopupTrigger(), e.getButton()));
                }
                // Returning false means no editor is ever shown; the tree has already received the
                // event.
                return false;
            }
        });
        // Done last, once the tree is configured with its root hidden, so the row count the model
        // reports is the tree's visible rows.
        model.setTree(tree);
    }

    /**
     * The tree, as the renderer of the tree column. It is laid out as high as the whole table and
     * painted shifted up, so that each cell shows the tree's row of the same index.
     */
    private class TreeTableCellRenderer extends JTree implements TableCellRenderer {

        private int visibleRow;

        TreeTableCellRenderer(TreeTableModel model) {
            super(model);
        }

        public void setBounds(int x, int y, int width, int height) {
            // The given y and height are ignored so that the tree always lays out every row over
            // the table's full height, starting at the top.
            super.setBounds(x, 0, width, TreeTable.this.getHeight());
        }

        public void paint(Graphics g) {
            // For example, with a row height of 16 and visibleRow 3, painting shifts up by 48, so
            // tree row 3 lands at the top of the cell.
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        /**
         * @return the model's value of the node in the tree column, as the node's text; the root,
         *         which is not a row, keeps the default text.
         */
        public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            TreeTableModel model = (TreeTableModel)getModel();
            // The root never gets the model's text; the loop is skipped and the default text is
            // used.
            for (int column = 0; column < model.getColumnCount() && value != model.getRoot(); column++) {
                if (model.getColumnClass(column) == TreeTableModel.class) {
                    return String.valueOf(model.getValueAt(value, column));
                }
            }
            return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            // Stored for the paint that follows, which shifts the tree to this row.
            visibleRow = row;
            return this;
        }

    }

}
