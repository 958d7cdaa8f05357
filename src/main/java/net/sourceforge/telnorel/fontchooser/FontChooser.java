/*
 * Builds a panel with three columns, for font family, style and size, each holding a label, a text
 * field and a scrollable list, arranged by a GridBagLayout from the constructor. The family list
 * is filled from the font family names installed in the local graphics environment. Style names
 * and point sizes come from fixed arrays.
 */
package net.sourceforge.telnorel.fontchooser;

import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class FontChooser extends JPanel {
    
    private static final String[] FONT_STYLES = new String[] { "Regular", "Italic", "Bold", "Bold Italic" };
    private static final Integer[] FONT_SIZES = new Integer[] { new Integer(8), new Integer(9), new Integer(10), new Integer(11), new Integer(12), new Integer(13), new Integer(14), new Integer(16), new Integer(18), new Integer(20), new Integer(22), new Integer(24), new Integer(28), new Integer(32), new Integer(36), new Integer(40), new Integer(48), new Integer(56), new Integer(64), new Integer(72) };
    
    private final JTextField fontNameField = new JTextField();
    private final JTextField fontStyleField = new JTextField();
    private final JTextField fontSizeField = new JTextField();
    private final JList fontNameList = new JList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    private final JList fontStyleList = new JList(FONT_STYLES);
    private final JList fontSizeList = new JList(FONT_SIZES);

    public FontChooser() {
        super(new GridBagLayout());
        layoutComponents();        
    }
    
    private void layoutComponents() {
        // RELATIVE gridx and gridy place each component after the previous one.
        // The width changes below decide where each row ends.
        GridBagConstraints gridBagConstraints = new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 1, 5), 0, 0);
        // One constraints object is reused for all nine components, which works because
        // GridBagLayout copies the constraints when each component is added. Later changes
        // therefore do not affect components already placed, and weightx of 1.0 everywhere lets
        // the three columns share spare width.
        add(new JLabel("Font:"), gridBagConstraints);
        // In each row the first component keeps width 1, the second gets RELATIVE to be next to
        // last, and the third gets REMAINDER to close the row.
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        add(new JLabel("Font style:"), gridBagConstraints);
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        add(new JLabel("Size:"), gridBagConstraints);
        // RELATIVE height marks the text-field row as next to last, and the REMAINDER height set
        // later marks the list row as the last.
        gridBagConstraints.gridheight = GridBagConstraints.RELATIVE;
        // Width must go back to 1 here, or the REMAINDER left from the size label would put this
        // field on a row by itself.
        gridBagConstraints.gridwidth = 1;
        add(fontNameField, gridBagConstraints);
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        add(fontStyleField, gridBagConstraints);
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        add(fontSizeField, gridBagConstraints);
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        // Only the list row gets vertical weight, so extra height goes to the lists while labels
        // and fields keep their preferred height.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.gridwidth = 1;
        add(new JScrollPane(fontNameList), gridBagConstraints);
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        add(new JScrollPane(fontStyleList), gridBagConstraints);
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        add(new JScrollPane(fontSizeList), gridBagConstraints);
    }

}
