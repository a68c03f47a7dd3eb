// Stand-in of PolyScope's API (not PolyScope's code): the categories of the Installation menu.
package com.ur.polyscope.installation.menu;

public enum InstallationMenuCategory {
    FIELDBUS("Fieldbus");

    private final String title;

    InstallationMenuCategory(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
