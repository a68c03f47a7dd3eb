package com.ur.polyscope.ethernetip.xmlrpc;

import java.util.Arrays;
import java.util.List;

/**
 * A class to help process the respective XML-RPC response objects to required
 * types.
 */
public class Response {

	private Response() {

	}

	/**
	 * Process the given response object to boolean value.
	 * 
	 * @param object
	 *            the received response object
	 * @return the processed boolean value
	 * @throws UnknownResponseException
	 *             an exception signaling the response cannot be properly
	 *             processed
	 */
	public static boolean processBoolean(final Object object) throws UnknownResponseException {
		// A null response is not a Boolean, so it also throws.
		if (object instanceof Boolean) {
			return (Boolean) object;
		} else {
			throw new UnknownResponseException();
		}

	}

	/**
	 * Process the given response object to list of integers.
	 * 
	 * @param object
	 *            the received response object
	 * @return the processed list of integer values
	 * @throws UnknownResponseException
	 *             an exception signaling the response cannot be properly
	 *             processed
	 */
	public static List<Integer> processIntegerArray(final Object object) throws UnknownResponseException {
		// XML-RPC arrays arrive as Object[]; an empty one gives an empty list.
		if (object instanceof Object[]) {
			final Object[] array = (Object[]) object;
			// An element that is not an Integer makes copyOf throw ArrayStoreException instead of
			// UnknownResponseException. Null elements stay null.
			final Integer[] results = Arrays.copyOf(array, array.length, Integer[].class);
			// The list is backed by the array and has a fixed size.
			return Arrays.asList(results);
		} else {
			throw new UnknownResponseException();
		}
	}
}
