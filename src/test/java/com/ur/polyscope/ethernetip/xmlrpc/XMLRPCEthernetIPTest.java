/*
 * Runs EthernetIPDaemon on two free loopback ports and checks XMLRPCEthernetIP against it. With no
 * scanner connected, isConnected is false and the status messages are [1]; while a TCP connection
 * to the scanner port stays open, isConnected turns true and there are no messages.
 */
package com.ur.polyscope.ethernetip.xmlrpc;

import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.standin.EthernetIPDaemon;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class XMLRPCEthernetIPTest {

    @Test
    public void linkTellsWhetherAScannerIsConnectedAndTheDaemonsStatus() throws Exception {
        int xmlRpcPort = freePort();
        int scannerPort = freePort();
        Thread daemon = new Thread(new EthernetIPDaemon(xmlRpcPort, scannerPort));
        daemon.setDaemon(true);
        daemon.start();
        // The property is cleared as soon as the link is built, so the link must have taken the
        // port by then.
        System.setProperty("ethernetip.xmlrpc.port", String.valueOf(xmlRpcPort));
        EthernetIP link = new XMLRPCEthernetIP();
        System.clearProperty("ethernetip.xmlrpc.port");

        assertFalse(link.isConnected());
        assertEquals(singletonList(1), link.getStatusMessages());
        try (Socket scanner = new Socket(InetAddress.getLoopbackAddress(), scannerPort)) {
            long deadline = System.currentTimeMillis() + 5000;
            // The daemon registers the socket on its own accept thread, so the test waits up to
            // five seconds for it.
            while (!link.isConnected() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            assertTrue(link.isConnected());
            assertEquals(emptyList(), link.getStatusMessages());
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }
}
