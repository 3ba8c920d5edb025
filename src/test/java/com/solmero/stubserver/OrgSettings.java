package com.solmero.stubserver;

import java.util.List;
import java.util.Map;

/** Turns on an organisation setting in the local server's store, as the organisation's administrator would. */
public final class OrgSettings {

    private OrgSettings() {
    }

    public static void set(StubServer server, String orgId, String name, Object value) {
        synchronized (server.store) {
            Map<String, Object> org = server.store.orgs.get(orgId);
            List<Object> settings = Store.list(org, "settings");
            settings.add(Json.map("name", name, "value", value, "source", "org", "locked", false));
            org.put("settings", settings);
        }
    }
}
