package com.ur.polyscope.ethernetip.xmlrpc;

/**
 * Exception signaling the response cannot be properly processed.
 */
public class UnknownResponseException extends Exception {

	/** Serial version UID used for serialization */
	private static final long serialVersionUID = 1l;
}
