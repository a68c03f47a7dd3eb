// Stand-in of PolyScope's API (not PolyScope's code): gives the installation being worked on.
package com.ur.polyscope.installation.domain;

import javax.inject.Singleton;

@Singleton
public class UnderwayInstallationProvider {

    private final Installation underwayInstallation = new Installation();

    public Installation getUnderwayInstallation() {
        return underwayInstallation;
    }
}
