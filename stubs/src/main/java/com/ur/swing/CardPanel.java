// Stand-in of PolyScope's API (not PolyScope's code): a screen that the host shows (enter) and leaves (exit).
package com.ur.swing;

import javax.swing.JPanel;

public class CardPanel extends JPanel {

    public void enter(Object argument) {
    }

    public Object exit() {
        return null;
    }
}
