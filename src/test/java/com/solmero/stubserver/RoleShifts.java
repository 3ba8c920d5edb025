package com.solmero.stubserver;

import java.util.Map;

/** Puts a shift on a role's schedule in the local server's store, as the scheduling system behind it would. */
public final class RoleShifts {

    private RoleShifts() {
    }

    /** Times in yyyy-MM-dd'T'HH:mm:ss'Z'. */
    public static void add(StubServer server, String roleId, String user, String stime, String etime) {
        synchronized (server.store) {
            Map<String, Object> role = server.store.roles.get(roleId);
            java.util.List<Object> shifts = Store.list(role, "_schedule");
            shifts.add(Json.map("stime", stime, "etime", etime, "user", user));
            role.put("_schedule", shifts);
        }
    }
}
