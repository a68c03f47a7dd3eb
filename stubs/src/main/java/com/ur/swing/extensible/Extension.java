// Stand-in of PolyScope's API (not PolyScope's code): names the extension point a class extends.
package com.ur.swing.extensible;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Extension {
    String value();
}
