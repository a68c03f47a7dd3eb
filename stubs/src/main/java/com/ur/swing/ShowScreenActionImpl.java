// Stand-in of PolyScope's API (not PolyScope's code): an action that has the host show a screen.
package com.ur.swing;

import java.awt.event.ActionEvent;
import java.util.function.BiConsumer;

import javax.swing.AbstractAction;

public class ShowScreenActionImpl extends AbstractAction {

    /** The host's way of showing a screen with an argument; the host sets it when it starts. */
    public static BiConsumer<Class<? extends CardPanel>, Object> screenHost;

    private final Class<? extends CardPanel> screen;
    private final Object argument;

    public ShowScreenActionImpl(Class<? extends CardPanel> screen, Object argument) {
        this.screen = screen;
        this.argument = argument;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        screenHost.accept(screen, argument);
    }
}
