/*
 * Stand-in for the OkSse library's entry point (com.here.oksse), which no Maven repository serves:
 * opens server-sent-event streams over the given OkHttp client.
 */
package com.here.oksse;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkSse {

    private final OkHttpClient client;

    public OkSse() {
        this(new OkHttpClient());
    }

    /**
     * The stream reads without the client's read timeout; each stream sets its own.
     */
    public OkSse(OkHttpClient client) {
        this.client = client.newBuilder().readTimeout(0, java.util.concurrent.TimeUnit.SECONDS).build();
    }

    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        RealServerSentEvent sse = new RealServerSentEvent(request, listener);
        sse.connect(client);
        return sse;
    }
}
