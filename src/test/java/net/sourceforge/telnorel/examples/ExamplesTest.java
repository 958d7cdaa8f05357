/*
 * Opens the example window before each test and drives it through its three tabs, checking the
 * sortable table, the tree table, the colour renderer and the font chooser. Clicks are made by
 * building mouse events and dispatching them on the event thread with press, which then waits a
 * second time so that work queued by the click has run before the table is read. The table checks
 * read whole columns with assertColumn, and clickHeader and clickHandle work out where to click
 * from the header and tree geometry. Each test gets a fresh window, which is disposed afterwards.
 */
package net.sourceforge.telnorel.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTreeUI;

import net.sourceforge.telnorel.fontchooser.FontChooser;
import net.sourceforge.telnorel.renderers.ColourTableCellRenderer;
import net.sourceforge.telnorel.sortabletable.SortableTable;
import net.sourceforge.telnorel.sortabletable.SortableTableModel;
import net.sourceforge.telnorel.treetable.TreeTable;
import net.sourceforge.telnorel.treetable.TreeTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the window that main builds, with mouse events dispatched on the event thread.
 */
public class ExamplesTest {

    private Examples examples;
    private JTabbedPane tabs;

    @Before
    public void start() {
        examples = new Examples();
        // The tab pane is the content pane's first component; startShowsThreeTabs checks its
        // titles in order.
        tabs = (JTabbedPane)examples.getContentPane().getComponent(0);
    }

    @After
    public void close() {
        // Disposing closes the window after each test, so every test starts from a fresh window.
        examples.dispose();
    }

    @Test
    public void startShowsThreeTabs() {
        assertTrue(examples.isShowing());
        assertTrue(examples.getTitle().endsWith("Examples"));
        assertEquals(JFrame.EXIT_ON_CLOSE, examples.getDefaultCloseOperation());
        assertEquals(3, tabs.getTabCount());
        assertEquals("SortableTable", tabs.getTitleAt(0));
        assertEquals("TreeTable", tabs.getTitleAt(1));
        assertEquals("FontChooser", tabs.getTitleAt(2));
    }

    @Test
    public void headerClicksSortAndReverse() throws Exception {
        SortableTable table = (SortableTable)view(0);
        // Before any click the rows keep the order they were built in.
        assertColumn(table, 0, new Object[] { "Aardvark", "Zebra", "Puma" });
        // No criteria are current yet, so the first click sorts ascending.
        clickHeader(table, 0);
        assertColumn(table, 0, new Object[] { "Aardvark", "Puma", "Zebra" });
        // Column 0 is now the ascending first criterion, so the same header sorts descending.
        clickHeader(table, 0);
        assertColumn(table, 0, new Object[] { "Zebra", "Puma", "Aardvark" });
        // A different column starts ascending again: 5, 10, 20.
        clickHeader(table, 1);
        assertColumn(table, 1, new Object[] { new Integer(5), new Integer(10), new Integer(20) });
    }

    @Test
    public void unsortableHeaderClickChangesNothing() throws Exception {
        SortableTable table = (SortableTable)view(0);
        // Sorting by column 1 first leaves a criteria array whose identity can be checked
        // afterwards.
        clickHeader(table, 1);
        SortableTableModel model = (SortableTableModel)table.getModel();
        Object criteria = model.getCurrentSortCriteria();
        clickHeader(table, 2);
        // Column 2 is not sortable, so sortByColumn returns before model.sort and the very same
        // criteria array stays current.
        assertSame(criteria, model.getCurrentSortCriteria());
        assertColumn(table, 1, new Object[] { new Integer(5), new Integer(10), new Integer(20) });
        // still found by its model index once the user drags it to the front
        table.moveColumn(2, 0);
        // getHeaderRect takes the view index, so this click lands on the moved column, which the
        // table maps back to model column 2.
        clickHeader(table, 0);
        assertSame(criteria, model.getCurrentSortCriteria());
    }

    @Test
    public void fontChooserListsFontsStylesAndSizes() {
        FontChooser fontChooser = (FontChooser)tabs.getComponentAt(2);
        // Components 6 to 8 of the chooser are scroll panes whose views are the name, style and
        // size lists.
        JList names = (JList)((JScrollPane)fontChooser.getComponent(6)).getViewport().getView();
        JList styles = (JList)((JScrollPane)fontChooser.getComponent(7)).getViewport().getView();
        JList sizes = (JList)((JScrollPane)fontChooser.getComponent(8)).getViewport().getView();
        // One entry for each font family the local graphics environment reports.
        assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames().length, names.getModel().getSize());
        assertEquals(4, styles.getModel().getSize());
        assertEquals("Bold Italic", styles.getModel().getElementAt(3));
        assertEquals(20, sizes.getModel().getSize());
        assertEquals(new Integer(72), sizes.getModel().getElementAt(19));
    }

    @Test
    public void colourCellsShowTheirColourAndFocusOnlyWhenPainted() {
        JTable table = (JTable)view(0);
        ColourTableCellRenderer renderer = (ColourTableCellRenderer)table.getCellRenderer(0, 2);
        // hasFocus is true for row 1, column 2, so the focus highlight border is expected.
        JComponent cell = (JComponent)renderer.getTableCellRendererComponent(table, Color.RED, false, true, 1, 2);
        assertEquals(Color.RED, cell.getBackground());
        assertSame(UIManager.getBorder("Table.focusCellHighlightBorder"), cell.getBorder());
        // With focus painting off, the same focused call must give some other border.
        renderer.setFocusPainted(false);
        cell = (JComponent)renderer.getTableCellRendererComponent(table, Color.RED, false, true, 1, 2);
        assertNotSame(UIManager.getBorder("Table.focusCellHighlightBorder"), cell.getBorder());
    }

    @Test
    public void handleClicksExpandAndCollapseRows() throws Exception {
        TreeTable table = (TreeTable)view(1);
        assertColumn(table, 0, new Object[] { "Aardvark", "Zebra", "Puma" });
        // Clicking Aardvark's handle expands it, and its two children follow it as rows 1 and 2.
        clickHandle(table, 0);
        assertColumn(table, 0, new Object[] { "Aardvark", "Parrot", "Fish", "Zebra", "Puma" });
        assertColumn(table, 1, new Object[] { new Integer(10), new Integer(2), new Integer(4), new Integer(5), new Integer(20) });
        // The same handle collapses it again, leaving the three top-level rows.
        clickHandle(table, 0);
        assertColumn(table, 1, new Object[] { new Integer(10), new Integer(5), new Integer(20) });
    }

    @Test
    public void treeModelRules() throws Exception {
        TreeTable table = (TreeTable)view(1);
        TreeTableModel model = (TreeTableModel)table.getModel();
        // Expanding Zebra at row 1 makes its first child, Dog, row 2.
        clickHandle(table, 1);
        Object zebra = model.getObjectAtRow(1);
        Object dog = model.getObjectAtRow(2);
        assertEquals("Dog", model.getValueAt(dog, 0));
        assertEquals(0, model.getIndexOfChild(zebra, dog));
        // Dog is a child of Zebra, not of the root, so the search loop finds no match and returns
        // -1.
        assertEquals(-1, model.getIndexOfChild(model.getRoot(), dog));
        assertFalse(model.isLeaf(zebra));
        assertTrue(model.isLeaf(dog));
        // Column 0 is the tree column, so it reports editable for clicks to reach the tree.
        assertTrue(model.isCellEditable(2, 0));
        assertFalse(model.isCellEditable(2, 1));
        // Without a tree there are no visible rows, so the count drops to 0.
        model.setTree(null);
        assertEquals(0, model.getRowCount());
    }

    /**
     * Each tab holds a scroll pane whose view is the table itself.
     */
    private Component view(int tab) {
        return ((JScrollPane)tabs.getComponentAt(tab)).getViewport().getView();
    }

    private void assertColumn(JTable table, int column, Object[] values) {
        assertEquals(values.length, table.getRowCount());
        for (int row = 0; row < values.length; row++) {
            assertEquals(values[row], table.getValueAt(row, column));
        }
    }

    private void clickHeader(JTable table, int column) throws Exception {
        Rectangle header = table.getTableHeader().getHeaderRect(column);
        // The point sits 5 pixels inside the header cell; MOUSE_CLICKED is the event the header
        // listener acts on.
        press(table.getTableHeader(), MouseEvent.MOUSE_CLICKED, header.x + 5, header.y + 5);
    }

    /** Presses the expand handle of the given row, left of the node in the tree column. */
    private void clickHandle(JTable table, int row) throws Exception {
        // The tree column's renderer is the JTree itself, so its row bounds give the node's
        // position.
        JTree tree = (JTree)table.getCellRenderer(row, 0);
        // The handle lies one right-child indent to the left of the node's bounds.
        int x = tree.getRowBounds(row).x - ((BasicTreeUI)tree.getUI()).getRightChildIndent();
        Rectangle cell = table.getCellRect(row, 0, true);
        // The tree is laid out from y 0 with the table's row height, so the cell's middle hits the
        // same tree row; the editor subtracts the column's x before passing the event on.
        press(table, MouseEvent.MOUSE_PRESSED, cell.x + x, cell.y + cell.height / 2);
    }

    /** Dispatches a left button event on the event thread, then waits for what it queued. */
    private void press(final Component component, final int id, final int x, final int y) throws Exception {
        // Events go to the component on the event thread, as Swing expects.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            }
        });
        // This empty task runs only after everything the click queued, such as the table change
        // after an expand, so the table is current on return.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

}
