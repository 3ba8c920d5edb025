package com.solmero.stubserver;

import java.util.Map;
import java.util.function.Predicate;

/** What the local server keeps of messages and patients, as the messaging tests read it. */
public final class Kept {

    private Kept() {
    }

    /** Whether the server keeps a message that passes the test. */
    public static boolean message(StubServer server, Predicate<Map<String, Object>> test) {
        synchronized (server.store) {
            return server.store.messages.values().stream().anyMatch(test);
        }
    }

    /** Whether the server keeps a patient that passes the test. */
    public static boolean patient(StubServer server, Predicate<Map<String, Object>> test) {
        synchronized (server.store) {
            return server.store.patients.values().stream().anyMatch(test);
        }
    }
}
