// Stand-in of PolyScope's API (not PolyScope's code): a logger handing on to java.util.logging.
package com.ur.polyscope.java.logger;

import java.util.logging.Level;

public class Logger {

    private final java.util.logging.Logger logger;

    Logger(java.util.logging.Logger logger) {
        this.logger = logger;
    }

    public void trace(String message, Throwable throwable) {
        logger.log(Level.FINEST, message, throwable);
    }
}
