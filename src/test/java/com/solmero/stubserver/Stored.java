package com.solmero.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the local server holds, as the inbox tests read it. */
public final class Stored {

    private Stored() {
    }

    /** The bodies of the messages the given user sent. */
    public static List<String> sentBodies(StubServer server, String userId) {
        synchronized (server.store) {
            List<String> out = new ArrayList<>();
            for (Map<String, Object> m : server.store.messages.values()) {
                if (userId.equals(m.get("sender"))) out.add(String.valueOf(m.get("body")));
            }
            return out;
        }
    }

    /** The mutes the given user saved. */
    public static String mutes(StubServer server, String userId) {
        synchronized (server.store) {
            return Json.write(server.store.mutes.get(userId));
        }
    }
}
