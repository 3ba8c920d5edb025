/*
 * Checked exception that carries an MdaSdkResult code alongside the usual message and cause, so
 * callers can branch on the result code instead of parsing the message text.
 */
package com.zenvovo.imda.sdk.exceptions;

import com.zenvovo.imda.sdk.common.MdaSdkResult;

@SuppressWarnings("unused")
public class MdaSdkException extends Exception {

    /**
     * Assigned once by whichever constructor runs and never changed afterwards.
     */
    private final MdaSdkResult result;

    public MdaSdkException(MdaSdkResult mdaError, String detailMessage) {
        super(detailMessage);
        this.result = mdaError;
    }

    public MdaSdkException(MdaSdkResult mdaError, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.result = mdaError;
    }

    public MdaSdkException(MdaSdkResult mdaError, Throwable throwable) {
        super(throwable);
        this.result = mdaError;
    }

    public MdaSdkResult getMdaError() {
        return result;
    }
}
