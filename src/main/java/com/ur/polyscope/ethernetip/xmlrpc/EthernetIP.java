package com.ur.polyscope.ethernetip.xmlrpc;

import java.util.List;

import org.apache.xmlrpc.XmlRpcException;

/**
 * Remote XML-RPC API for EtherNet/IP.
 */
public interface EthernetIP {

	/**
	 * Check whether the scanner is connected to an adapter.
	 * 
	 * @return boolean indicator of connection status
	 * @throws XmlRpcException
	 *             an XML-RPC exception
	 * @throws UnknownResponseException
	 *             an exception signaling the response cannot be properly
	 *             processed
	 */
	public boolean isConnected() throws XmlRpcException, UnknownResponseException;

	/**
	 * Get current status messages from the connector.
	 * 
	 * @return status messages
	 * @throws XmlRpcException
	 *             an XML-RPC exception
	 * @throws UnknownResponseException
	 *             an exception signaling the response cannot be properly
	 *             processed
	 */
	public List<Integer> getStatusMessages() throws XmlRpcException, UnknownResponseException;
}
