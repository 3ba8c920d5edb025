package com.solmero.stubserver;

import java.util.List;
import java.util.Map;

/** Turns an organisation's setting on in the local server's store, as its administrator would. */
public final class OrgSettings {

    private OrgSettings() {
    }

    public static void enable(StubServer server, String orgId, String name) {
        synchronized (server.store) {
            Map<String, Object> org = server.store.orgs.get(orgId);
            List<Object> settings = Store.list(org, "settings");
            settings.add(Json.map("name", name, "value", true, "source", "org", "locked", false));
            org.put("settings", settings);
        }
    }
}
