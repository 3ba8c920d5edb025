package com.solmero.stubserver;

import java.util.List;
import java.util.Map;

/** Sets up an organization in the local server's store as its administrator does: settings turned on (e.g. teams, patient_network, pf_schedule_messages), roles granted. */
public final class OrgSettings {

    private OrgSettings() {
    }

    public static void turnOn(StubServer server, String org, String... settings) {
        synchronized (server.store) {
            List<Object> list = Store.list(server.store.orgs.get(org), "settings");
            for (String name : settings) list.add(Json.map("name", name, "value", true, "source", "org", "locked", false));
            server.store.orgs.get(org).put("settings", list);
        }
    }

    /** Makes the user a member of the organization too. */
    public static void addMember(StubServer server, String user, String org) {
        synchronized (server.store) {
            Map<String, Object> u = server.store.users.get(user);
            List<Object> orgs = Store.list(u, "_orgs");
            orgs.add(org);
            u.put("_orgs", orgs);
        }
    }

    /** Adds an account an integration of the organization runs under, e.g. with feature_service "alerts". */
    public static void addServiceAccount(StubServer server, String token, String name, String org, String featureService) {
        synchronized (server.store) {
            server.store.users.put(token, Json.map("token", token, "display_name", name, "organization_key", org,
                    "_orgs", new java.util.ArrayList<>(List.of(org)), "metadata", Json.map("feature_service", featureService)));
        }
    }

    /** Grants the user an organization role (e.g. team_admin), as GET /v2/user/{id}/roles reports it. */
    public static void grantRole(StubServer server, String user, String org, String role) {
        synchronized (server.store) {
            Map<String, Object> u = server.store.users.get(user);
            Map<String, Object> roles = Json.obj(u.get("_org_roles"));
            if (roles == null) u.put("_org_roles", roles = new java.util.LinkedHashMap<>());
            List<Object> list = Store.list(roles, org);
            list.add(role);
            roles.put(org, list);
        }
    }
}
