// Stand-in of PolyScope's API (not PolyScope's code): the text shown for a value.
package com.ur.swing;

public interface LabelProvider<T> {

    String getText(T instanceOfT);
}
