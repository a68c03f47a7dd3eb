// Stand-in of PolyScope's API (not PolyScope's code): PolyScope's combo box.
package com.ur.swing;

import javax.swing.JComboBox;

public class ComboBox<T> extends JComboBox<T> {

    public ComboBox(T[] items) {
        super(items);
    }
}
