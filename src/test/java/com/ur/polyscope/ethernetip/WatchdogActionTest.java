/*
 * Checks byId on WatchdogAction and RTInputData: id 2 gives STOP, while ids 7 and -1 give IGNORE
 * and speed_slider_mask.
 */
package com.ur.polyscope.ethernetip;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WatchdogActionTest {

    @Test
    public void byIdFindsTheConstantAndFallsBackToTheFirst() {
        assertEquals(WatchdogAction.STOP, WatchdogAction.byId(2));
        assertEquals(WatchdogAction.IGNORE, WatchdogAction.byId(7));
        assertEquals(RTInputData.speed_slider_mask, RTInputData.byId(-1));
    }
}
