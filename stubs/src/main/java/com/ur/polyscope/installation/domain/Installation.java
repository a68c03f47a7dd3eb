// Stand-in of PolyScope's API (not PolyScope's code): an installation, one component for each type.
package com.ur.polyscope.installation.domain;

import com.ur.polyscope.installation.InstallationComponent;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Installation {

    private final Map<Class<?>, InstallationComponent> components = new LinkedHashMap<>();

    public <T> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }

    public void setComponent(InstallationComponent component) {
        components.put(component.getType(), component);
    }

    public Collection<InstallationComponent> getComponents() {
        return components.values();
    }
}
