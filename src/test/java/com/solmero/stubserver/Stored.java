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

    /** The stored group, as JSON text, or "null" once it is gone. */
    public static String group(StubServer server, String groupId) {
        synchronized (server.store) {
            return Json.write(server.store.groups.get(groupId));
        }
    }

    /** The members of the stored group. */
    public static List<Object> members(StubServer server, String groupId) {
        synchronized (server.store) {
            return new ArrayList<>(Store.list(server.store.groups.get(groupId), "members"));
        }
    }

    /** The stored groups, as JSON text. */
    public static String groups(StubServer server) {
        synchronized (server.store) {
            return Json.write(server.store.groups.values());
        }
    }
}
