// Stand-in of PolyScope's API (not PolyScope's code): what the host hands to ServicesBinder.load.
package com.ur.injection;

public interface Builder {
}
