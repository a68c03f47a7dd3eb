package com.ur.polyscope.ethernetip.util;

import com.ur.util.logging.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Utility {

	private Utility() {

	}

	/**
	 * Execute given command and wait for it to finish.
	 * 
	 * @param command
	 *            the command to run
	 */
	public static void runScript(final String command) {
		// Any exception from starting or waiting on the process is logged and not rethrown, so
		// callers cannot tell whether the command ran.
		try {
			Process process = Runtime.getRuntime().exec(command);
			int ret = process.waitFor();
			// Only with assertions enabled does a nonzero exit status throw AssertionError, which
			// this catch does not handle; otherwise the status is ignored.
			assert (ret == 0);
		} catch (Exception e) {
			Log.error("Could not execute given command! " + command, e);
		}
	}

	/**
	 * Execute with given command and reads and returns the first line of the
	 * output of the executed script.
	 * 
	 * @param command
	 *            the command to run
	 * 
	 * @return the first output line of the executed script, or null on failure
	 */
	public static String runScriptAndGetResult(final String command) {
		try {
			Process process = Runtime.getRuntime().exec(command);
			// The first line is read on a separate thread while waitFor blocks here.
			Callable<String> task = () -> {
				BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
				return reader.readLine();
			};

			ExecutorService executorService = Executors.newSingleThreadExecutor();
			final Future<String> future = executorService.submit(task);
			// shutdown still runs the submitted read, then lets the thread end.
			executorService.shutdown();
			int ret = process.waitFor();
			assert (ret == 0);
			// Yields null when the command printed nothing.
			return future.get();
		} catch (Exception e) {
			Log.error("Could not execute given command! " + command, e);
		}
		return null;
	}
}
