/*
 * Local replacement server (stub) for the app's messaging server: the per-user event queues behind
 * GET /v2/events (server-sent events) and POST /v2/events/ack.
 *
 * Every event is {"event_id": id, "event": {type: payload}}. Durable events stay pending for a user
 * until acked and are replayed to every new stream; transient ones (heartbeat, typing, calls) only
 * go to the streams open at that moment. An event may leave out one session: the one whose request
 * made it (the sender's copy of a message, which the sending session has from the send's reply).
 */
package com.solmero.stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

final class Events {

    private static final Set<String> TRANSIENT = Set.of("solmero:iq:sse:heartbeat",
            "solmero:iq:message:is_typing", "solmero:iq:voip:incoming", "solmero:iq:voip:state",
            "solmero:iq:voip:answered", "solmero:iq:voip:ended", "solmero:iq:incoming_proxy_call");

    private static final String CLOSE = "";

    private final AtomicLong nextId = new AtomicLong(1);
    private final Map<String, Map<String, String>> pending = new ConcurrentHashMap<>();
    /** event id -> the session that doesn't get it */
    private final Map<String, String> skipped = new ConcurrentHashMap<>();
    private final Map<String, List<Listener>> streams = new ConcurrentHashMap<>();

    /** One open stream: the session that opened it and its queue. */
    private record Listener(String session, BlockingQueue<String> queue) {
    }

    /** Queues one event for a user and returns its id. */
    String push(String userId, String type, Object payload) {
        return push(userId, type, payload, null);
    }

    /** Queues one event for a user's sessions but the given one (null: all of them) and returns its id. */
    String push(String userId, String type, Object payload, String exceptSession) {
        String id = "ev-" + nextId.getAndIncrement();
        String data = Json.write(Json.map("event_id", id, "event", Json.map(type, payload)));
        if (!TRANSIENT.contains(type)) {
            synchronized (pendingOf(userId)) {
                pendingOf(userId).put(id, data);
                if (exceptSession != null) skipped.put(id, exceptSession);
            }
        }
        for (Listener l : streamsOf(userId)) {
            if (!l.session.equals(exceptSession)) l.queue.add(data);
        }
        return id;
    }

    boolean isOnline(String userId) {
        return !streamsOf(userId).isEmpty();
    }

    void ack(String userId, List<Object> ids) {
        Map<String, String> p = pendingOf(userId);
        synchronized (p) {
            for (Object id : ids) {
                p.remove(String.valueOf(id));
                skipped.remove(String.valueOf(id));
            }
        }
    }

    void closeAll() {
        streams.values().forEach(list -> list.forEach(l -> l.queue.add(CLOSE)));
    }

    /**
     * Writes the stream until the client goes away. Pending events come first; with
     * "close-after-messages" the stream ends after them, otherwise a heartbeat event is sent every
     * heartbeat_N seconds of silence (30 when the features name none).
     */
    void stream(String userId, String session, String features, OutputStream out) throws IOException {
        int heartbeat = 30;
        boolean closeAfter = false;
        for (String f : features == null ? new String[0] : features.split(",")) {
            f = f.trim();
            if (f.startsWith("heartbeat_")) {
                try {
                    heartbeat = Math.max(1, Integer.parseInt(f.substring("heartbeat_".length())));
                } catch (NumberFormatException ignored) {
                    // keep the default
                }
            } else if (f.equals("close-after-messages")) {
                closeAfter = true;
            }
        }
        Listener listener = new Listener(session, new LinkedBlockingQueue<>());
        BlockingQueue<String> queue = listener.queue;
        List<String> replay = new ArrayList<>();
        Map<String, String> p = pendingOf(userId);
        synchronized (p) {
            p.forEach((id, data) -> {
                if (!session.equals(skipped.get(id))) replay.add(data);
            });
            if (!closeAfter) {
                streamsOf(userId).add(listener);
            }
        }
        try {
            for (String data : replay) {
                write(out, data);
            }
            if (closeAfter) {
                return;
            }
            write(out, heartbeatEvent(heartbeat));
            while (true) {
                String data = queue.poll(heartbeat, TimeUnit.SECONDS);
                if (data == CLOSE) {
                    return;
                }
                write(out, data != null ? data : heartbeatEvent(heartbeat));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            streamsOf(userId).remove(listener);
        }
    }

    private String heartbeatEvent(int frequency) {
        return Json.write(Json.map("event_id", "hb-" + nextId.getAndIncrement(),
                "event", Json.map("solmero:iq:sse:heartbeat", Json.map("frequency", frequency))));
    }

    private static void write(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private Map<String, String> pendingOf(String userId) {
        return pending.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private List<Listener> streamsOf(String userId) {
        return streams.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
    }
}
