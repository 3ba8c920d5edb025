package com.solmero.stubserver;

/** What the local server holds of scheduled messages. */
public final class Scheduled {

    private Scheduled() {
    }

    public static int count(StubServer server) {
        synchronized (server.store) {
            return server.store.scheduled.size();
        }
    }

    /** The stored scheduled messages, as JSON text. */
    public static String all(StubServer server) {
        synchronized (server.store) {
            return Json.write(server.store.scheduled.values());
        }
    }
}
