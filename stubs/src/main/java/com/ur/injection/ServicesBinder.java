// Stand-in of PolyScope's API (not PolyScope's code): the service a bundle registers to add its bindings.
package com.ur.injection;

public interface ServicesBinder {

    void bind(Binder binder);

    void load(Builder builder);
}
