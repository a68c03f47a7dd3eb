// Stand-in of PolyScope's API (not PolyScope's code): a section of a legacy installation, read from Properties.
package com.ur.polyscope.persistence;

import java.util.Properties;

public class TypedOptionsSection {

    private final Properties options;

    public TypedOptionsSection(Properties options) {
        this.options = options;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return Boolean.parseBoolean(options.getProperty(key, String.valueOf(defaultValue)));
    }

    public String getString(String key, String defaultValue) {
        return options.getProperty(key, defaultValue);
    }
}
