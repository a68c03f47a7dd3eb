// Stand-in of PolyScope's API (not PolyScope's code): a bundle's bindings, handed on to Guice.
package com.ur.injection;

import com.google.inject.multibindings.Multibinder;

public class Binder {

    private final com.google.inject.Binder guiceBinder;

    public Binder(com.google.inject.Binder guiceBinder) {
        this.guiceBinder = guiceBinder;
    }

    public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
        guiceBinder.bind(type).to(implementation);
    }

    public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation) {
        Multibinder.newSetBinder(guiceBinder, extensionPoint).addBinding().to(implementation);
    }
}
