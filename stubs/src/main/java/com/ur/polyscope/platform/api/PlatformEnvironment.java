// Stand-in of PolyScope's API (not PolyScope's code): the platform is read from the system property
// polyscope.platform (ROBOT or PC), PC when it is unset.
package com.ur.polyscope.platform.api;

public final class PlatformEnvironment {

    private PlatformEnvironment() {
    }

    public static PlatformType getPlatFormType() {
        return PlatformType.valueOf(System.getProperty("polyscope.platform", PlatformType.PC.name()));
    }
}
