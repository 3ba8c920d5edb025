package com.solmero.stubserver;

import java.util.Map;

/** What the local server holds of teams. */
public final class Teams {

    private Teams() {
    }

    /** The stored team with this name (members, pending requests, options), as JSON text; "" if none. */
    public static String named(StubServer server, String name) {
        synchronized (server.store) {
            for (Map<String, Object> t : server.store.teams.values()) {
                if (name.equals(t.get("display_name"))) return Json.write(t);
            }
            return "";
        }
    }
}
