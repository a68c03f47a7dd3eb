/*
 * Checks Utility.runScriptAndGetResult: it gives the first line of a command's output, or null
 * when the command cannot run, and it leaves no new non-daemon thread running afterwards.
 */
package com.ur.polyscope.ethernetip.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class UtilityTest {

    @Test
    public void resultIsTheFirstLineOfTheOutputOrNullWhenTheCommandCannotRun() {
        assertEquals("first", Utility.runScriptAndGetResult("printf first\\nsecond"));
        assertNull(Utility.runScriptAndGetResult("no-such-command-here"));
    }

    @Test
    public void leavesNoThreadRunningAfterTheCommand() throws InterruptedException {
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        Utility.runScriptAndGetResult("echo done");
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only threads new since the call and not daemon threads are checked; each gets up to
            // five seconds to end.
            if (!before.contains(thread) && !thread.isDaemon()) {
                thread.join(5000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
    }
}
