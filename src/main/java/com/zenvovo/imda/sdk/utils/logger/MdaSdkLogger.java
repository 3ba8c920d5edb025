/*
 * Routes all SDK logging through one static, replaceable IMdaSdkLogger, which starts as an
 * EmptyLogger. Every log call catches any Exception the current logger throws, so logging can
 * never break the caller. The logger can be replaced in two ways: setCustomLogger installs a
 * caller-supplied implementation, and setLogLevel installs a built-in one chosen by level. Each
 * call replaces whatever logger was installed before.
 */
package com.zenvovo.imda.sdk.utils.logger;

import java.security.InvalidParameterException;

/**
 * Main SDK logger class which forwards log calls to the current logger
 */
public final class MdaSdkLogger {
    /**
     * Current logger
     */
    private static IMdaSdkLogger logger = new EmptyLogger();

    /**
     * Logs SDK internal exception
     * @param ex    exception
     */
    public static void x(Throwable ex) {
        try {
            // A null ex throws a NullPointerException on getMessage; the catch below swallows it,
            // so nothing is logged.
            logger.x(ex.getMessage(), ex);
        } catch (Exception ignored) {
        }
    }

    /**
     * Logs SDK internal exception
     * @param msg special message
     * @param ex exception
     */
    public static void x(String msg, Throwable ex) {
        try {
            // The catch around each forwarded call hides every failure of the current logger,
            // including RuntimeExceptions thrown by a custom one.
            logger.x(msg, ex);
        } catch (Exception ignored) {
        }
    }

    /**
     * Logs error
     * @param logLine log line
     */
    public static void e(String logLine) {
        try {
            logger.e(logLine);
        } catch (Exception ignored) {
        }
    }

    /**
     * Logs information
     * @param logLine log line
     */
    public static void i(String logLine) {
        try {
            logger.i(logLine);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets custom logger
     * @param logger custom logger
     */
    public static void setCustomLogger(IMdaSdkLogger logger) {
        if (logger == null) {
            throw new InvalidParameterException("logger parameter is null");
        }
        // The new logger takes effect for all later static calls and replaces any logger installed
        // earlier by setLogLevel.
        MdaSdkLogger.logger = logger;
    }

    /**
     * Sets log level. Default logger will be created
     * @param logLevel @see {@link LogLevel}
     */
    public static void setLogLevel(LogLevel logLevel) {
        if (logLevel == null) {
            throw new InvalidParameterException("logLevel parameter is null");
        }
        // Each call builds a fresh logger instance and drops the previous one, including a custom
        // logger.
        switch (logLevel) {
            case empty:
                logger = new EmptyLogger();
                break;
            case errorLocal:
                logger = new ErrorLocalLogger();
                break;
            case full:
                logger = new FullLogger();
                break;
            case fullLocal:
                logger = new FullLocalLogger();
                break;
            // Any LogLevel constant other than the four matched above gets a DefaultLogger.
            default:
                logger = new DefaultLogger();
                break;
        }
    }

    /**
     * Logs warning
     * @param logLine log line
     */
    public static void w(String logLine){
        try {
            logger.w(logLine);
        } catch (Exception ignored) {
        }
    }
}
