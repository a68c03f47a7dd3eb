// Stand-in of PolyScope's API (not PolyScope's code): the locale of the user interface, the JVM's default.
package com.ur.lang.resources;

import java.util.Locale;

public class LocaleProvider {

    public Locale getLocale() {
        return Locale.getDefault();
    }
}
