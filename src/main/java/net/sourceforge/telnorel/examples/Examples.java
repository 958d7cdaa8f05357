/*
 * Opens a window whose three tabs show the library's sortable table, tree table and font chooser,
 * each filled with sample animal rows. main only constructs the frame, and the constructor builds
 * the tabs, packs the frame and shows it. Both nested models read their cells from ExampleTableRow
 * objects through the same column switch. The tree model also walks each row's children array, so
 * Aardvark has Parrot and Fish beneath it and Zebra has Dog.
 */
package net.sourceforge.telnorel.examples;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import net.sourceforge.telnorel.fontchooser.FontChooser;
import net.sourceforge.telnorel.renderers.ColourTableCellRenderer;
import net.sourceforge.telnorel.sortabletable.AbstractSortableTableModel;
import net.sourceforge.telnorel.sortabletable.SortableTable;
import net.sourceforge.telnorel.treetable.AbstractTreeTableModel;
import net.sourceforge.telnorel.treetable.TreeTable;
import net.sourceforge.telnorel.treetable.TreeTableModel;

public class Examples extends JFrame {

    public Examples() {
        super("Telnorel - The Java GUI Component Library: Examples");
        // EXIT_ON_CLOSE ends the JVM when this window closes, because it is the only window main
        // opens.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        getContentPane().add(createTabs(), BorderLayout.CENTER);
        // pack sizes the frame to the tabs' preferred sizes, and it runs before setVisible so the
        // window first appears at that size.
        pack();
        setVisible(true);
    }

    private JTabbedPane createTabs() {
        JTabbedPane tabs = new JTabbedPane();
        tabs.add("SortableTable", createSortableTable());
        tabs.add("TreeTable", createTreeTable());
        tabs.add("FontChooser", createFontChooser());
        return tabs;
    }

    private JComponent createSortableTable() {
        SortableTable table = new SortableTable(new ExampleTableModel());
        // render Color cells as their colour:
        table.setDefaultRenderer(Color.class, new ColourTableCellRenderer());
        return new JScrollPane(table);
    }

    private JComponent createFontChooser() {
        return new FontChooser();
    }

    private JComponent createTreeTable() {
        TreeTable treeTable = new TreeTable(new ExampleTreeTableModel());
        return new JScrollPane(treeTable);
    }

    public static void main(String[] args) {
        new Examples();
    }

    // table model used by examples:
    private static class ExampleTableModel extends AbstractSortableTableModel {

        /**
         * COLUMN_TYPES, COLUMN_NAMES and the cases in getValueAt are index-aligned (0 string, 1
         * integer, 2 colour), and getColumnCount follows COLUMN_TYPES, so adding a column means
         * extending both arrays and the switch together.
         */
        private static final Class[] COLUMN_TYPES = new Class[] { String.class, Integer.class, Color.class };
        private static final String[] COLUMN_NAMES = new String[] { "String", "Integer", "Colour", };

        public ExampleTableModel() {
            // These rows use the three-argument constructor, so their children arrays are empty,
            // and this flat model never reads them.
            super(new ExampleTableRow[] {
                new ExampleTableRow("Aardvark", new Integer(10), Color.GREEN),
                new ExampleTableRow("Zebra", new Integer(5), Color.RED),
                new ExampleTableRow("Puma", new Integer(20), Color.BLUE)
            });
        }

        public int getColumnCount() {
            return COLUMN_TYPES.length;
        }

        /**
         * A column outside 0 to 2 throws ArrayIndexOutOfBoundsException here, while getValueAt
         * returns null for the same column.
         */
        public Class getColumnClass(int column) {
            return COLUMN_TYPES[column];
        }

        public String getColumnName(int column) {
            return COLUMN_NAMES[column];
        }

        public Object getValueAt(Object row, int column) {
            ExampleTableRow rowObject = (ExampleTableRow)row;
            switch (column) {
                case 0:
                    return rowObject.string;
                case 1:
                    return rowObject.integer;
                case 2:
                    return rowObject.colour;
                default:
                    return null;
            }
        }

    }

    /**
     * Holds one row's three cell values for both example models; children gives the tree model its
     * hierarchy.
     */
    private static class ExampleTableRow {
        public final String string;
        public final Integer integer;
        public final Color colour;
        public final ExampleTableRow[] children;
        public ExampleTableRow(String string, Integer integer, Color colour, ExampleTableRow[] children) {
            this.string = string;
            this.integer = integer;
            this.colour = colour;
            this.children = children;
        }
        public ExampleTableRow(String string, Integer integer, Color colour) {
            // Leaves get an empty array rather than null, so children.length is 0 and
            // getChildCount needs no null check.
            this(string, integer, colour, new ExampleTableRow[0]);
        }
    }

    private static class ExampleTreeTableModel extends AbstractTreeTableModel {

        /**
         * Column 0 declares TreeTableModel.class even though getValueAt returns the row's String
         * for that column.
         */
        private static final Class[] COLUMN_TYPES = new Class[] { TreeTableModel.class, Integer.class, Color.class };
        private static final String[] COLUMN_NAMES = new String[] { "String", "Integer", "Colour", };

        /**
         * Parrot, Fish and Dog are reachable only as children of DATA rows, never at the top
         * level.
         */
        private static final ExampleTableRow parrot = new ExampleTableRow("Parrot", new Integer(2), Color.CYAN);
        private static final ExampleTableRow fish = new ExampleTableRow("Fish", new Integer(4), Color.ORANGE);
        private static final ExampleTableRow dog = new ExampleTableRow("Dog", new Integer(0), Color.GRAY);

        /**
         * Top-level rows. getSize returns 6 as a fixed number, so it must be updated if rows are
         * added or removed here.
         */
        private static final ExampleTableRow[] DATA = new ExampleTableRow[] {
            new ExampleTableRow("Aardvark", new Integer(10), Color.GREEN, new ExampleTableRow[] { parrot, fish }),
            new ExampleTableRow("Zebra", new Integer(5), Color.RED, new ExampleTableRow[] { dog }),
            new ExampleTableRow("Puma", new Integer(20), Color.BLUE)
        };

        public ExampleTreeTableModel() {
            super(DATA);
        }

        public int getColumnCount() {
            return COLUMN_TYPES.length;
        }

        public Class getColumnClass(int column) {
            return COLUMN_TYPES[column];
        }

        public String getColumnName(int column) {
            return COLUMN_NAMES[column];
        }

        public Object getValueAt(Object row, int column) {
            ExampleTableRow rowObject = (ExampleTableRow)row;
            switch (column) {
                case 0:
                    return rowObject.string;
                case 1:
                    return rowObject.integer;
                case 2:
                    return rowObject.colour;
                default:
                    return null;
            }
        }

        public Object getChild(Object parent, int index) {
            // Any parent that is not an ExampleTableRow is treated as the top level: an index of 1
            // yields Zebra there, while the same index under the Aardvark row yields Fish.
            if (parent instanceof ExampleTableRow) {
                return ((ExampleTableRow)parent).children[index];
            } else {
                return DATA[index];
            }
        }

        public int getChildCount(Object parent) {
            if (parent instanceof ExampleTableRow) {
                return ((ExampleTableRow)parent).children.length;
            } else {
                return DATA.length;
            }
        }

        /**
         * The 6 is 3 top-level rows plus 2 under Aardvark plus 1 under Zebra.
         */
        public int getSize() {
            return 6;
        }

    }

}
