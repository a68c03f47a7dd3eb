/*
 * Declares the service that the EthernetIP settings depend on: it reads the current settings,
 * starts and stops the daemon, and reports the daemon's state. Its connection and status-message
 * queries can throw XML-RPC or unknown-response exceptions.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import com.ur.polyscope.ethernetip.impl.daemon.DaemonState;
import com.ur.polyscope.ethernetip.xmlrpc.UnknownResponseException;

import java.util.List;

import org.apache.xmlrpc.XmlRpcException;

public interface EthernetIPServiceExt {

    EthernetIPSettings getEthernetIPSettings();

    void startEthernetIPDaemon();

    void stopEthernetIPDaemon();

    DaemonState getDaemonState();

    boolean isConnected() throws XmlRpcException, UnknownResponseException;

    List<Integer> getStatusMessages() throws XmlRpcException, UnknownResponseException;

}
