// Stand-in of PolyScope's API (not PolyScope's code): a part of the installation, keyed by its type.
package com.ur.polyscope.installation;

public interface InstallationComponent {

    Class<?> getType();
}
