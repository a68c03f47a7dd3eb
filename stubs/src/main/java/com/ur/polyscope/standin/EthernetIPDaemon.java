/*
 * Plain stand-in of the urethernetip daemon (not its code), a server that faces PLCs: it answers the bundle's
 * XML-RPC calls on 127.0.0.1 (port of ethernetip.xmlrpc.port, default 40404) and takes EtherNet/IP scanners
 * as plain TCP connections on 127.0.0.1 (port of ethernetip.scanner.port, default 44818). A scanner is
 * connected while it holds its connection open; while none is, the status is [1], the PLC's plug-in failed.
 */
package com.ur.polyscope.standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.xmlrpc.server.XmlRpcNoSuchHandlerException;
import org.apache.xmlrpc.webserver.WebServer;

public class EthernetIPDaemon implements Runnable {

    private static final Integer PLUG_IN_OF_PLC_FAILED = 1;

    private final Set<Socket> scanners = ConcurrentHashMap.newKeySet();
    private final ServerSocket scannerServer;

    public EthernetIPDaemon(int xmlRpcPort, int scannerPort) throws IOException {
        scannerServer = new ServerSocket(scannerPort, 50, InetAddress.getLoopbackAddress());
        WebServer webServer = new WebServer(xmlRpcPort, InetAddress.getLoopbackAddress());
        webServer.getXmlRpcServer().setHandlerMapping(name -> {
            switch (name) {
                case "is_connected":
                    return request -> !scanners.isEmpty();
                case "get_status_messages":
                    return request -> scanners.isEmpty() ? new Object[] {PLUG_IN_OF_PLC_FAILED} : new Object[0];
                default:
                    throw new XmlRpcNoSuchHandlerException("No such method: " + name);
            }
        });
        webServer.start();
    }

    /** Accepts scanners; each counts as connected until it closes its connection. */
    @Override
    public void run() {
        while (true) {
            try {
                Socket scanner = scannerServer.accept();
                scanners.add(scanner);
                Thread reader = new Thread(() -> {
                    try (InputStream input = scanner.getInputStream()) {
                        while (input.read() != -1) {
                            // what the scanner sends is not read here
                        }
                    } catch (IOException e) {
                        // the connection is gone either way
                    }
                    scanners.remove(scanner);
                });
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    public static void main(String[] args) throws IOException {
        new EthernetIPDaemon(Integer.getInteger("ethernetip.xmlrpc.port", 40404), Integer.getInteger("ethernetip.scanner.port", 44818)).run();
    }
}
