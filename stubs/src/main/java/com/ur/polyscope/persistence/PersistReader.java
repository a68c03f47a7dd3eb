// Stand-in of PolyScope's API (not PolyScope's code): reads the attributes of a saved component.
package com.ur.polyscope.persistence;

import java.util.Map;

public class PersistReader {

    private final Map<String, String> attributes;

    public PersistReader(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public boolean getBooleanAttribute(String name) {
        return Boolean.parseBoolean(attributes.get(name));
    }

    public <E extends Enum<E>> E getEnumAttribute(String name, Class<E> enumClass) {
        return Enum.valueOf(enumClass, attributes.get(name));
    }
}
