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

    /** Puts a message on the sender's schedule, as the app's scheduling request stores it (repeating and endDate may be null); returns its id. */
    public static String add(StubServer server, String sender, String recipient, String body, String startDate, String startTime, String timezone,
            String repeating, String endDate) {
        synchronized (server.store) {
            String id = Store.newId("sm-");
            server.store.scheduled.put(id, Json.map("id", id, "body", body, "network", "patient", "no_reply", false,
                    "timezone_name", timezone, "send_now", false, "recipients", new java.util.ArrayList<>(java.util.List.of(recipient)),
                    "start_date", startDate, "start_time", startTime, "delivery_method", "link", "organization_id", "org-general",
                    "sender", sender, "created_time", Store.now()));
            if (repeating != null) server.store.scheduled.get(id).putAll(Json.map("repeating", repeating, "end_date", endDate));
            return id;
        }
    }

    /** The stored scheduled messages, as JSON text. */
    public static String all(StubServer server) {
        synchronized (server.store) {
            return Json.write(server.store.scheduled.values());
        }
    }
}
