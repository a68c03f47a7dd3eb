/*
 * Checks Response: a Boolean comes back as its value, an Object[] of integers becomes a List of
 * them, and a value of another type, such as the string "true", throws UnknownResponseException.
 */
package com.ur.polyscope.ethernetip.xmlrpc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResponseTest {

    @Test
    public void booleansAndIntegerArraysAreProcessed() throws UnknownResponseException {
        assertTrue(Response.processBoolean(Boolean.TRUE));
        assertEquals(asList(0, 1), Response.processIntegerArray(new Object[] {0, 1}));
    }

    @Test(expected = UnknownResponseException.class)
    public void anotherTypeIsUnknown() throws UnknownResponseException {
        Response.processBoolean("true");
    }
}
