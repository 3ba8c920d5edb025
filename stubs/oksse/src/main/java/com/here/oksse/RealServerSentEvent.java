/*
 * Part of the stand-in for the OkSse library (com.here.oksse): one event stream, read on OkHttp's
 * dispatcher thread and parsed as text/event-stream (id, event, data, retry and comment lines).
 */
package com.here.oksse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

class RealServerSentEvent implements ServerSentEvent {

    private final ServerSentEvent.Listener listener;
    private Request originalRequest;
    private OkHttpClient client;
    private volatile Call call;
    private volatile boolean closed;
    private volatile long timeoutMillis;
    private long reconnectTime = TimeUnit.SECONDS.toMillis(3);

    RealServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        this.originalRequest = request;
        this.listener = listener;
    }

    void connect(OkHttpClient client) {
        this.client = client;
        prepareCall(originalRequest);
        enqueue();
    }

    private void prepareCall(Request request) {
        Request.Builder builder = request.newBuilder().header("Accept-Encoding", "").header("Accept", "text/event-stream")
                .header("Cache-Control", "no-cache");
        call = client.newCall(builder.build());
    }

    private void enqueue() {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                notifyFailure(e, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                if (response.isSuccessful()) {
                    openSse(response);
                } else {
                    notifyFailure(new IOException(response.message()), response);
                }
            }
        });
    }

    private void openSse(Response response) {
        try (ResponseBody body = response.body()) {
            BufferedSource source = body.source();
            listener.onOpen(this, response);
            Reader reader = new Reader(source);
            while (!closed && reader.readLine()) {
                // Continue.
            }
            if (!closed) {
                notifyFailure(new IOException("Stream ended"), response);
            }
        } catch (IOException e) {
            if (!closed) {
                notifyFailure(e, response);
            }
        }
    }

    private void notifyFailure(Throwable throwable, Response response) {
        if (closed) {
            return;
        }
        if (listener.onRetryError(this, throwable, response)) {
            Request retryRequest = listener.onPreRetry(this, originalRequest);
            if (retryRequest != null) {
                try {
                    Thread.sleep(reconnectTime);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (!closed) {
                    originalRequest = retryRequest;
                    prepareCall(retryRequest);
                    enqueue();
                    return;
                }
            }
        }
        listener.onClosed(this);
        close();
    }

    @Override
    public Request request() {
        return originalRequest;
    }

    @Override
    public void setTimeout(long timeout, TimeUnit unit) {
        timeoutMillis = unit.toMillis(timeout);
    }

    @Override
    public void close() {
        closed = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    /**
     * Collects data lines until a blank line dispatches them as one message.
     */
    private class Reader {
        private final BufferedSource source;
        private final StringBuilder data = new StringBuilder();
        private String lastEventId;
        private String eventName;

        Reader(BufferedSource source) {
            this.source = source;
        }

        boolean readLine() throws IOException {
            source.timeout().timeout(timeoutMillis, TimeUnit.MILLISECONDS);
            String line = source.readUtf8Line();
            if (line == null) {
                return false;
            }
            if (line.isEmpty()) {
                dispatch();
            } else if (line.startsWith(":")) {
                listener.onComment(RealServerSentEvent.this, line.substring(1).trim());
            } else {
                int colon = line.indexOf(':');
                String field = colon < 0 ? line : line.substring(0, colon);
                String value = colon < 0 ? "" : line.substring(colon + 1);
                if (value.startsWith(" ")) {
                    value = value.substring(1);
                }
                switch (field) {
                    case "data":
                        data.append(value).append('\n');
                        break;
                    case "id":
                        lastEventId = value;
                        break;
                    case "event":
                        eventName = value;
                        break;
                    case "retry":
                        try {
                            long millis = Long.parseLong(value.trim());
                            if (listener.onRetryTime(RealServerSentEvent.this, millis)) {
                                reconnectTime = millis;
                            }
                        } catch (NumberFormatException ignored) {
                            // A malformed retry line is skipped.
                        }
                        break;
                    default:
                        break;
                }
            }
            return true;
        }

        private void dispatch() {
            if (data.length() == 0) {
                eventName = null;
                return;
            }
            data.setLength(data.length() - 1);
            listener.onMessage(RealServerSentEvent.this, lastEventId, eventName, data.toString());
            data.setLength(0);
            eventName = null;
        }
    }
}
