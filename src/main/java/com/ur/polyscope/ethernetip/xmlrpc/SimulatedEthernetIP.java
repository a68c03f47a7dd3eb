package com.ur.polyscope.ethernetip.xmlrpc;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlrpc.XmlRpcException;

/**
 * Simulated EtherNet/IP API that is always connected and reports no status
 * messages.
 */
public class SimulatedEthernetIP implements EthernetIP {

	@Override
	public boolean isConnected() throws XmlRpcException, UnknownResponseException {
		return true;
	}

	@Override
	public List<Integer> getStatusMessages() throws XmlRpcException, UnknownResponseException {
		return new ArrayList<Integer>();
	}

}
