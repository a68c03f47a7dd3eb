// Stand-in of PolyScope's API (not PolyScope's code): creates loggers that hand on to java.util.logging.
package com.ur.polyscope.java.logger;

public final class LogFactory {

    private LogFactory() {
    }

    public static Logger createLogger(Class<?> type) {
        return new Logger(java.util.logging.Logger.getLogger(type.getName()));
    }
}
