package com.ur.polyscope.ethernetip.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UtilityTest {

    @Test
    public void resultIsTheFirstLineOfTheOutputOrNullWhenTheCommandCannotRun() {
        assertEquals("first", Utility.runScriptAndGetResult("printf first\\nsecond"));
        assertNull(Utility.runScriptAndGetResult("no-such-command-here"));
    }
}
