// Stand-in of PolyScope's API (not PolyScope's code): the kinds of machine PolyScope runs on.
package com.ur.polyscope.platform.api;

public enum PlatformType {
    ROBOT,
    PC
}
