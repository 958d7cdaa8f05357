/*
 * Table cell renderer that paints a cell's Color value as the cell background with no text, and
 * that can hide the focus border through focusPainted.
 */
package net.sourceforge.telnorel.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a {@link Color} in the table cell.
 * 
 * @see DefaultTableCellRenderer
 */
public class ColourTableCellRenderer extends DefaultTableCellRenderer {

    private boolean focusPainted = true;

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Passing null as the value leaves the cell text empty; a value that is not a Color makes
        // the cast below throw ClassCastException.
        Component renderer = super.getTableCellRendererComponent(table, null, isSelected, hasFocus && focusPainted, row, column);
        renderer.setBackground((Color)value);
        return renderer;
    }
    
    public boolean isFocusPainted() {
        return focusPainted;
    }
    
    public void setFocusPainted(boolean focusPainted) {
        this.focusPainted = focusPainted;
    }

}
