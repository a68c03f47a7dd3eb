/*
 * Wraps an XML-RPC client bound to a daemon on the local host, so each EthernetIP query becomes a
 * remote call with no arguments whose raw reply is handed to Response for conversion into a Java
 * value.
 */
package com.ur.polyscope.ethernetip.xmlrpc;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;

/**
 * EtherNet/IP API of the EtherNet/IP daemon on this robot, reached over
 * XML-RPC at the port of the system property ethernetip.xmlrpc.port.
 */
public class XMLRPCEthernetIP implements EthernetIP {

	private final XmlRpcClient client = new XmlRpcClient();

	public XMLRPCEthernetIP() throws MalformedURLException {
		XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
		config.setServerURL(new URL("http://127.0.0.1:" + Integer.getInteger("ethernetip.xmlrpc.port", 40404) + "/RPC2"));
		client.setConfig(config);
	}

	@Override
	public boolean isConnected() throws XmlRpcException, UnknownResponseException {
		return Response.processBoolean(client.execute("is_connected", new Object[0]));
	}

	@Override
	public List<Integer> getStatusMessages() throws XmlRpcException, UnknownResponseException {
		return Response.processIntegerArray(client.execute("get_status_messages", new Object[0]));
	}
}
