// Stand-in of PolyScope's API (not PolyScope's code): an Enumeration to iterate over.
package com.ur.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class IterableEnumerationWrapper<T> implements Iterable<T> {

    private final List<T> elements;

    public IterableEnumerationWrapper(Enumeration<T> enumeration) {
        elements = Collections.list(enumeration);
    }

    @Override
    public Iterator<T> iterator() {
        return elements.iterator();
    }
}
