/*
 * Stand-in for the OkSse library's ServerSentEvent (com.here.oksse), which no Maven repository
 * serves: only the members the app calls.
 */
package com.here.oksse;

import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

public interface ServerSentEvent {

    Request request();

    /**
     * Longest wait for the next line of the stream; a longer silence fails the stream.
     */
    void setTimeout(long timeout, TimeUnit unit);

    void close();

    interface Listener {

        void onOpen(ServerSentEvent sse, Response response);

        void onMessage(ServerSentEvent sse, String id, String event, String message);

        void onComment(ServerSentEvent sse, String comment);

        /**
         * @return true to use the retry time the server sent.
         */
        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /**
         * @return true to reconnect after the retry time, false to close.
         */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        void onClosed(ServerSentEvent sse);

        /**
         * @return the request of the reconnection, or null to close instead.
         */
        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }
}
