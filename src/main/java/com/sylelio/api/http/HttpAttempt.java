package com.sylelio.api.http;

/**
 * One HTTP attempt of a command: when it was made and the status it got (-1 when none came back).
 */
public class HttpAttempt {
    private final long time;
    private final int responseCode;

    public HttpAttempt(long time) {
        this(time, -1);
    }

    public HttpAttempt(long time, int responseCode) {
        this.time = time;
        this.responseCode = responseCode;
    }

    public boolean isHttpServerError() {
        return responseCode >= 500;
    }

    public String toString() {
        return "[" + time + ":" + responseCode + "]";
    }
}
