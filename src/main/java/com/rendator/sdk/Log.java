package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Phone;

/**
 * Log lines are sent through the SDK as ExternalLog messages. Levels used here: 1 for error and
 * wtf, 2 for warn, 3 for info, 4 for debug and verbose. Every method returns 0 whatever happens.
 */
public class Log {

    /**
     * Send a DEBUG log message.
     * 
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     */
    public static int d(String tag, String msg) {
        int logLevel = 4;

        // Tag and message are joined as "tag: msg". A null tag or message shows up as the text
        // "null" because of string concatenation.
        log(logLevel, tag + ": " + msg);

        return 0;
    }

    /**
     * Send an ERROR log message.
     * 
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     */
    public static int e(String tag, String msg) {
        int logLevel = 1;

        log(logLevel, tag + ": " + msg);

        return 0;
    }

    /**
     * Send an ERROR log message. The exception is not logged.
     * 
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     * @param tr
     *            An exception, ignored
     */
    public static int e(String tag, String msg, Throwable tr) {
        // tr is never passed on, so only tag and message reach the log.
        int logLevel = 1;

        log(logLevel, tag + ": " + msg);

        return 0;
    }

    /**
     * Send an INFO log message.
     * 
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     */
    public static int i(String tag, String msg) {
        int logLevel = 3;

        log(logLevel, tag + ": " + msg);

        return 0;
    }

    /**
     * Send a WARN log message
     * 
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     */
    public static int w(String tag, String msg) {
        int logLevel = 2;

        log(logLevel, tag + ": " + msg);

        return 0;
    }

    /**
     * What a Terrible Failure: Report a condition that should never happen.
     * 
     * @param tag
     *            Used to identify the source of a log message.
     * @param msg
     *            The message you would like logged.
     */
    public static int wtf(String tag, String msg) {
        int logLevel = 1;

        log(logLevel, tag + ": " + msg);

        return 0;
    }

    /**
     * Send a VERBOSE log message
     * 
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg
     *            The message you would like logged.
     */
    public static int v(String tag, String msg) {
        int logLevel = 4;

        log(logLevel, tag + ": " + msg);

        return 0;
    }
    
    /**
     * Unlike module sends, no phoneHandle is set on this message.
     */
    private static void log(int logLevel, String msg) {
        Phone.PhoneApi phoneMsg = new Phone.PhoneApi();
        
        Phone.PhoneApi.ExternalLog externalLog = new Phone.PhoneApi.ExternalLog();
        phoneMsg.externalLog = externalLog;
        
        externalLog.logLevel = logLevel;
        externalLog.message = msg;
        
        Message.Api messageApi = new Message.Api();
        messageApi.phone = phoneMsg;
        
        // The reply is discarded, so callers never learn whether the line was logged.
        SipSdk.send(messageApi);
    }
    
    
}
