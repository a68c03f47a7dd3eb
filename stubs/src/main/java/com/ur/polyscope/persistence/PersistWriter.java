// Stand-in of PolyScope's API (not PolyScope's code): collects the attributes of a saved component as text.
package com.ur.polyscope.persistence;

import java.util.LinkedHashMap;
import java.util.Map;

public class PersistWriter {

    private final Map<String, String> attributes = new LinkedHashMap<>();

    public void addAttribute(String name, Object value) {
        attributes.put(name, String.valueOf(value));
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
