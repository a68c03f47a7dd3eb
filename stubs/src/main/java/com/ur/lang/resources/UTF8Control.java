// Stand-in of PolyScope's API (not PolyScope's code): reads resource bundles from .properties files as UTF-8.
package com.ur.lang.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class UTF8Control extends ResourceBundle.Control {

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload) throws IOException {
        // Format and reload are ignored, unlike ResourceBundle.Control, so even the java.class
        // format reads the properties file.
        InputStream stream = loader.getResourceAsStream(toResourceName(toBundleName(baseName, locale), "properties"));
        if (stream == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return new PropertyResourceBundle(reader);
        }
    }
}
