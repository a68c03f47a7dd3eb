// Stand-in of PolyScope's API (not PolyScope's code): base of the conversion strategies.
package com.ur.polyscope.persistence;

public abstract class ConversionStrategyTemplate<T> {

    protected final Class<T> type;

    protected ConversionStrategyTemplate(Class<T> type) {
        this.type = type;
    }
}
