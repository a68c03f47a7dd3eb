/*
 * Lists the three watchdog responses with ids 0 to 2 and resolves an id back to its constant
 * through a map that is filled on the first byId call.
 */
package com.ur.polyscope.ethernetip;

import java.util.HashMap;
import java.util.Map;

public enum WatchdogAction {
    IGNORE(0),
    PAUSE(1),
    STOP(2);

    private int id;

    private WatchdogAction(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    private static final Map<Integer, WatchdogAction> idCache = new HashMap<Integer, WatchdogAction>();
    public static WatchdogAction byId(int id) {
        if (idCache.isEmpty()) {
            buildCache();
        }
        if (idCache.containsKey(id)) {
            return idCache.get(id);
        }
        // Any id outside 0 to 2 is logged to standard error and yields IGNORE, the first constant.
        System.err.println("No ErrorCode with id " + id + " supported!");
        return WatchdogAction.values()[0];
    }

    private static void buildCache() {
        for (WatchdogAction each : WatchdogAction.values()) {
            idCache.put(each.getId(), each);
        }
    }
}
