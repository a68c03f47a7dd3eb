// Stand-in of PolyScope's API (not PolyScope's code): gives screens their widget factory.
package com.ur.swing;

public class ViewContext {

    public WidgetFactory createWidgetFactory() {
        return new WidgetFactory();
    }
}
