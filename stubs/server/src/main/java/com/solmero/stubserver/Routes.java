/*
 * Local replacement server (stub) for the app's messaging server: the endpoints. Each answer is
 * worked out from the store; shapes follow the app's Retrofit services, Moshi models and parsers.
 */
package com.solmero.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.solmero.stubserver.StubServer.error;
import static com.solmero.stubserver.StubServer.ids;
import static com.solmero.stubserver.StubServer.ok;
import static com.solmero.stubserver.StubServer.reply;
import static com.solmero.stubserver.Store.list;
import static com.solmero.stubserver.Store.str;

final class Routes {

    private static final int MAX_LOGIN_ATTEMPTS = 5;
    /** Organization flags, kept as the "1"/"0" strings the program reads them as. */
    private static final Set<String> FLAGS = Set.of("message_preview", "delivery_escalation", "fast_deploy", "repeat_push", "dor", "forward", "copy");

    private final StubServer s;
    private final Store db;
    private final Events events;

    private Routes(StubServer s) {
        this.s = s;
        this.db = s.store;
        this.events = s.events;
    }

    static void register(StubServer s) {
        Routes r = new Routes(s);
        r.auth();
        r.sync();
        r.messages();
        r.eventRoutes();
        new FeatureRoutes(s, r);
    }

    // ---------------------------------------------------------------- auth

    private void auth() {
        s.open("GET", "/v4/login_check", r -> {
            List<Object> users = new ArrayList<>();
            List<Object> emailChecks = new ArrayList<>();
            List<String> names = new ArrayList<>();
            names.addAll(ids(r.query.get("username")));
            names.addAll(ids(r.query.get("phones")));
            for (String email : ids(r.query.get("emails"))) {
                names.add(email);
                emailChecks.add(Json.map("email", email, "blacklisted", false, "domain_blocked", false));
            }
            boolean idp = false;
            boolean phoneValidated = false;
            for (String name : names) {
                Map<String, Object> u = db.findLogin(name);
                if (u == null || users.stream().anyMatch(x -> str(Json.obj(x), "token").equals(str(u, "token")))) continue;
                Map<String, Object> sso = Json.obj(u.get("_sso"));
                idp |= sso != null;
                for (Object p : list(u, "phones")) phoneValidated |= Boolean.TRUE.equals(Json.obj(p).get("validated"));
                users.add(Json.map("token", u.get("token"), "username", u.get("username"),
                        "first_name", u.get("first_name"), "display_name", u.get("display_name"),
                        "last_login", u.getOrDefault("_last_login", ""),
                        "local_auth", u.containsKey("_password"), "ext_auth", sso != null,
                        "disable_sms_validation", true,
                        "emails", Json.copy(list(u, "emails")), "phones", Json.copy(list(u, "phones")),
                        "auth", sso == null ? List.of() : List.of(Json.copy(sso))));
            }
            return reply(List.of(Json.map("base_url", s.baseUrl(), "name", "", "idp_enabled", idp,
                    "validated_phone_number", phoneValidated, "users", users, "email_check", emailChecks)));
        });

        s.open("POST", "/v2/login", r -> {
            String[] cred = credentials(r);
            Map<String, Object> u = db.findLogin(cred[0]);
            if (u == null) return error(401, "Unknown user").header("TT_Login_Attempts_Left", String.valueOf(MAX_LOGIN_ATTEMPTS));
            String id = str(u, "token");
            int failed = db.failedLogins.getOrDefault(id, 0);
            if (failed >= MAX_LOGIN_ATTEMPTS) return error(429, "Too many login attempts");
            // A magic token (Authorization: Magic-Token) signs in once, as the user it was issued to.
            String auth = r.header("Authorization");
            boolean magic = auth != null && auth.startsWith("Magic-Token ") && u.containsKey("_magic_token")
                    && str(u, "_magic_token").equals(StubServer.decode(auth.substring(12).trim()));
            if (!magic && (!u.containsKey("_password") || !str(u, "_password").equals(cred[1]))) {
                db.failedLogins.put(id, failed + 1);
                return error(401, "Invalid password")
                        .header("TT_Login_Attempts_Left", String.valueOf(MAX_LOGIN_ATTEMPTS - failed - 1));
            }
            db.failedLogins.remove(id);
            u.remove("_magic_token");
            u.put("_last_login", Store.now());
            return reply(session(id, str(r.body, "resource")));
        });

        s.route("GET", "/v2/login/refresh", r -> reply(session(r.user, "")));
        s.open("POST", "/v2/login/refresh", r -> {
            String user = r.user != null ? r.user : magicUser(r);
            return user == null ? error(401, "Unauthorized") : reply(session(user, str(r.body, "resource")));
        });

        // Logging out a session the server no longer knows succeeds too: nothing is left to end.
        s.open("POST", "/v2/logout", r -> {
            if (r.user != null) db.sessions.values().removeIf(r.user::equals);
            return ok();
        });
        s.route("POST", "/v2/login/hibernate", r -> ok());
        s.route("POST", "/v2/push", r -> {
            db.users.get(r.user).put("_push", Json.copy(r.body));
            return ok();
        });

        s.open("POST", "/v2/signup", r -> {
            String email = str(r.body, "primary_email");
            if (email.isEmpty() || str(r.body, "password").isEmpty()) return error(400, "Email and password are required");
            if (db.findLogin(email) != null) return error(403, "Account exists");
            String id = Store.newId("u-");
            String name = email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
            Map<String, Object> u = Json.map("token", id, "type", Store.ACCOUNT, "username", name,
                    "first_name", name, "last_name", "", "display_name", name, "status", "", "avatar", "",
                    "emails", new ArrayList<>(List.of(Json.map("address", email, "validated", false))),
                    "phones", new ArrayList<>(), "dnd", false, "dnd_text", "", "verified", false,
                    "distinguished_name", "", "disabled_capabilities", new ArrayList<>(),
                    "_orgs", new ArrayList<>(List.of(Store.CONSUMER_ORG)), "_password", str(r.body, "password"));
            db.users.put(id, u);
            return reply(session(id, str(r.body, "device_id")));
        });

        s.open("POST", "/v2/registration/new_email", r -> ok());
        s.route("POST", "/v2/phone/verification/send", r -> {
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            db.users.get(r.user).put("_sms_code", code);
            System.out.println("sms code for " + str(r.body, "phone_number") + ": " + code);
            return ok();
        });
        s.route("POST", "/v2/phone/verification/verify", r -> {
            Map<String, Object> u = db.users.get(r.user);
            if (!str(u, "_sms_code").equals(str(r.body, "code"))) return error(400, "Wrong code");
            list(u, "phones").add(Json.map("number", str(r.body, "phone_number"), "validated", true));
            return ok();
        });
        s.open("GET", "/v2/validation_check/{code}", r -> {
            boolean valid = db.users.values().stream().anyMatch(u -> str(u, "_sms_code").equals(r.p(0)));
            return reply(valid);
        });
        s.route("POST", "/v2/email/{email}/set_password", r -> reply(Json.map("email", r.p(0), "sent", true)));
        s.open("POST", "/v2/user/{user}/password", r -> {
            // The current password comes in the XMPP-Simple header ("user:current"), the new one in the body.
            String auth = r.header("Authorization");
            String cred = auth == null ? null : StubServer.decode(auth.substring(auth.indexOf(' ') + 1).trim());
            Map<String, Object> u = db.users.get(r.p(0));
            if (u == null || !(r.p(0) + ":" + str(u, "_password")).equals(cred)) return error(401, "Wrong password");
            u.put("_password", str(r.body, "password"));
            return ok();
        });
        s.route("POST", "/v2/user/{user}/linked_email", r -> {
            Map<String, Object> u = db.users.get(r.p(0));
            if (u == null) return error(404, "No such user");
            list(u, "emails").add(Json.map("address", str(r.body, "email_address"), "validated", false));
            return reply(db.userView(r.p(0)));
        });
        s.route("POST", "/v2/user/{user}/linked_email/{email}", r -> ok());
    }

    /** [name, password] from an XMPP-Simple/Basic "name:password" header, else from the body. */
    private static String[] credentials(StubServer.Req r) {
        String name = str(r.body, "username");
        String password = str(r.body, "password");
        String auth = r.header("Authorization");
        if (auth != null && auth.indexOf(' ') > 0) {
            String decoded = StubServer.decode(auth.substring(auth.indexOf(' ') + 1).trim());
            if (decoded != null && decoded.contains(":")) {
                int colon = decoded.indexOf(':');
                if (name.isEmpty()) name = decoded.substring(0, colon);
                if (password.isEmpty()) password = decoded.substring(colon + 1);
            }
        }
        return new String[]{name, password};
    }

    private String magicUser(StubServer.Req r) {
        String[] cred = credentials(r);
        Map<String, Object> u = db.findLogin(cred[0]);
        return u == null ? null : str(u, "token");
    }

    /** Issues a session key and answers as handleLoginResponse reads it. */
    private Map<String, Object> session(String userId, String resource) {
        String key = Store.newId("k-") + Store.newId("");
        db.sessions.put(key, userId);
        Map<String, Object> user = db.userView(userId);
        return Json.map("auth", Json.map("key", key, "secret", Store.newId("s-"),
                        "resource", resource.isEmpty() ? Store.newId("res-") : resource),
                "user", user, "inbound_sms_verification", list(db.users.get(userId), "phones").stream()
                        .noneMatch(p -> Boolean.TRUE.equals(Json.obj(p).get("validated"))),
                "validation_code", Json.map("sms_number", "", "text", ""));
    }

    // ---------------------------------------------------------------- sync: user, orgs, roster

    private void sync() {
        s.route("GET", "/v2/roster", r -> reply(db.roster(r.user)));
        s.route("GET", "/v2/user/{id}", r -> {
            Map<String, Object> e = db.entityView(r.p(0));
            return e == null ? error(404, "No such entity") : reply(e);
        });
        s.route("POST", "/v2/user_lookup_bulk", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : ids(r.body.get("users"))) {
                Map<String, Object> e = db.entityView(id);
                if (e != null) out.add(e);
            }
            return reply(out);
        });
        s.route("POST", "/v2/user_lookup/{key}", r -> {
            List<Object> out = new ArrayList<>();
            for (Object v : r.body.values()) {
                for (String name : ids(v)) {
                    Map<String, Object> u = db.findLogin(name);
                    if (u != null) out.add(db.userView(str(u, "token")));
                }
            }
            return reply(out);
        });
        s.route("GET", "/v2/user/{id}/organization", r -> {
            List<Object> out = new ArrayList<>();
            for (String org : db.orgsOf(r.user)) {
                Map<String, Object> o = Store.view(db.orgs.get(org));
                if (o == null) continue;
                Map<String, Object> mine = Json.obj(Json.obj(db.users.get(r.user).get("_org_settings")) == null
                        ? null : Json.obj(db.users.get(r.user).get("_org_settings")).get(org));
                if (mine != null) o.putAll(mine);
                // The organization's settings and the user's in it, as OrganizationSettings.fromJson reads them.
                Map<String, Object> user = db.users.get(r.user);
                Map<String, Object> values = Json.map("title", user.get("title"), "department", user.get("department"));
                if (mine != null) values.putAll(mine);
                List<Object> settings = new ArrayList<>(list(o, "settings"));
                values.forEach((k, v) -> {
                    if (v != null) settings.add(Json.map("name", k, "value", v, "source", "user", "locked", false));
                });
                o.put("settings", settings);
                // The organization's admins list, which a pending member messages.
                o.put("known_distribution_lists", db.listView(Store.ADMINS + org));
                out.add(o);
            }
            return reply(out);
        });
        s.route("POST", "/v2/user/{id}/organization/{org}", r -> {
            Map<String, Object> mine = orgSettings(r.user, r.p(1));
            r.body.forEach((k, v) -> mine.put(k, FLAGS.contains(k) && v instanceof Boolean b ? (b ? "1" : "0") : v));
            events.push(r.user, "solmero:iq:update:org_settings", Json.map("organization_id", r.p(1)));
            return reply(Json.copy(mine));
        });
        s.route("DELETE", "/v2/user/{id}/organization/{org}/{setting}", r -> {
            orgSettings(r.user, r.p(1)).remove(r.p(2));
            events.push(r.user, "solmero:iq:update:org_settings", Json.map("organization_id", r.p(1)));
            return reply(Json.copy(orgSettings(r.user, r.p(1))));
        });
        s.route("DELETE", "/v2/user/{id}/organization/{org}", r -> {
            list(db.users.get(r.user), "_orgs").remove(r.p(1));
            return ok();
        });
        s.route("GET", "/v2/user/{id}/preferences", r -> reply(Json.copy(prefs(r.user))));
        s.route("POST", "/v2/user/{id}/preferences", r -> {
            prefs(r.user).putAll(r.body);
            events.push(r.user, "solmero:iq:user_preferences", Json.map("preferences", Json.copy(prefs(r.user))));
            return reply(Json.copy(prefs(r.user)));
        });
        s.route("GET", "/v2/organization/preferences", r -> {
            List<Object> out = new ArrayList<>();
            for (String org : db.orgsOf(r.user)) {
                Map<String, Object> o = db.orgs.get(org);
                if (o != null) out.add(Json.map("organization_id", org, "network", Json.copy(o.getOrDefault("_preferences", Json.map()))));
            }
            return reply(out);
        });
        s.route("POST", "/v2/organization/preferences", r -> {
            List<Object> items = Json.arr(r.json);
            for (Object item : items == null ? List.of() : items) {
                Map<String, Object> pref = Json.obj(item);
                Map<String, Object> o = db.orgs.get(str(pref, "organization_id"));
                if (o != null && pref.get("network") != null) {
                    o.put("_preferences", Json.copy(pref.get("network")));
                    for (String u : db.users.keySet()) {
                        if (db.orgsOf(u).contains(str(pref, "organization_id"))) events.push(u, "solmero:iq:org_preferences",
                                Json.map("organization_id", str(pref, "organization_id"), "network", Json.copy(pref.get("network"))));
                    }
                }
            }
            return reply(items);
        });
        s.route("POST", "/v2/user/{id}/settings", r -> {
            Map<String, Object> u = db.users.get(r.user);
            if (r.files.containsKey("avatar")) {
                u.put("_avatar", r.files.get("avatar"));
                u.put("avatar", "http://" + r.header("Host") + "/v2/user/" + r.user + "/avatar");
            }
            for (Map.Entry<String, Object> e : r.body.entrySet()) {
                if (!e.getKey().startsWith("_") && !e.getKey().equals("token")) u.put(e.getKey(), e.getValue());
            }
            if (r.body.containsKey("first_name") || r.body.containsKey("last_name")) {
                u.put("display_name", (str(u, "first_name") + " " + str(u, "last_name")).trim());
            }
            Object receiver = r.body.get("dnd_auto_forward_receiver");
            if (receiver != null) u.put("dnd_auto_forward_receivers", String.valueOf(receiver).isEmpty()
                    ? new ArrayList<>() : List.of(Json.map("token", receiver)));
            Map<String, Object> event = Json.obj(Json.copy(r.body));
            event.put("token", r.user);
            events.push(r.user, "solmero:iq:account:settings", event);
            return reply(db.userView(r.user));
        });
        s.route("GET", "/v2/user/{id}/roles", r -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> orgRoles = Json.obj(db.users.get(r.p(0)) == null ? null : db.users.get(r.p(0)).get("_org_roles"));
            for (String org : db.orgsOf(r.p(0))) {
                out.add(Json.map("organization", Json.map("organization_id", org,
                        "roles", orgRoles == null ? List.of() : list(orgRoles, org))));
            }
            return reply(Json.map("roles", out));
        });
        s.route("GET", "/v2/user/{id}/organization/{org}/roles", r -> reply(ownedRoles(r.p(0), r.p(1))));
        s.route("PUT", "/v2/user/{id}/organization/{org}/roles", r -> {
            Set<String> wanted = Store.strings(list(r.body, "roles"));
            for (Map<String, Object> role : db.roles.values()) {
                if (!str(role, "organization_key").equals(r.p(1))) continue;
                List<Object> owners = list(role, "_owners");
                owners.remove(r.p(0));
                if (wanted.contains(str(role, "token"))) owners.add(r.p(0));
                role.put("_owners", owners);
            }
            return reply(ownedRoles(r.p(0), r.p(1)));
        });
    }

    private Map<String, Object> orgSettings(String user, String org) {
        Map<String, Object> u = db.users.get(user);
        Map<String, Object> all = Json.obj(u.get("_org_settings"));
        if (all == null) u.put("_org_settings", all = new LinkedHashMap<>());
        Map<String, Object> mine = Json.obj(all.get(org));
        if (mine == null) all.put(org, mine = new LinkedHashMap<>());
        return mine;
    }

    private Map<String, Object> prefs(String user) {
        Map<String, Object> u = db.users.get(user);
        Map<String, Object> p = Json.obj(u.get("_preferences"));
        if (p == null) u.put("_preferences", p = Json.map("quick_replies", new ArrayList<>()));
        return p;
    }

    private List<Object> ownedRoles(String user, String org) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> role : db.roles.values()) {
            if (str(role, "organization_key").equals(org) && list(role, "_owners").contains(user)) {
                out.add(db.roleView(str(role, "token")));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- messages

    private void messages() {
        s.route("POST", "/v2/message", r -> {
            Map<String, Object> b = r.body;
            String recipient = str(b, "recipient");
            if (db.entityView(recipient) == null) return error(404, "No such recipient");
            Map<String, Object> m = new LinkedHashMap<>();
            String id = Store.newId("m-");
            m.put("message_id", id);
            m.put("request_id", r.header("Request-ID"));
            m.put("sender", r.user);
            m.put("sender_organization", str(b, "sender_organization"));
            if (db.groups.containsKey(recipient)) {
                m.put("group_token", recipient);
                m.put("public_group", db.groups.get(recipient).getOrDefault("is_public", false));
            } else {
                m.put("recipient", recipient);
            }
            m.put("recipient_organization", str(b, "recipient_organization"));
            m.put("body", str(b, "body"));
            m.put("created_time", Store.now());
            m.put("ttl", number(b.get("ttl")));
            m.put("dor", "true".equals(str(b, "dor")));
            m.put("priority", number(b.get("priority")));
            m.put("sort_number", db.nextSortNumber());
            m.put("attachments", new ArrayList<>());
            if (b.get("data") != null) m.put("data", Json.copy(b.get("data")));
            if (db.roles.containsKey(recipient)) {
                m.put("data", List.of(Json.map("namespace", "solmero:message:role", "payload",
                        Json.map("role_id", recipient, "role_name", db.roles.get(recipient).get("display_name")))));
            }
            byte[] file = r.files.get("attachment");
            if (file != null) {
                m.put("attachments", List.of(Json.map("content-type", b.get("attachment_type"), "size", file.length)));
                m.put("attachment_name", b.get("attachment_name"));
                m.put("_file", file);
            }
            db.messages.put(id, m);
            deliver(m, r.session);
            return reply(db.messageView(m, r.user)).header("TT-X-Message-Id", id);
        });

        s.route("GET", "/v2/message/{id}", r -> {
            Map<String, Object> m = visible(r, r.p(0));
            return m == null ? error(404, "No such message") : reply(db.messageView(m, r.user));
        });
        s.route("GET", "/v2/message/{id}/attachment/1", r -> {
            Map<String, Object> m = visible(r, r.p(0));
            if (m == null || !(m.get("_file") instanceof byte[] file)) return error(404, "No attachment");
            return new StubServer.Res(200, file).header("Content-Disposition", "attachment; filename=\"" + str(m, "attachment_name") + "\"");
        });
        s.route("DELETE", "/v2/message/{id}", r -> {
            Map<String, Object> m = visible(r, r.p(0));
            if (m == null) return error(404, "No such message");
            String type = m.containsKey("group_token") ? "solmero:iq:group:message:status" : "solmero:iq:message:status";
            // The sender recalls the message for everyone; a recipient deletes it for themselves.
            boolean recall = r.user.equals(str(m, "sender"));
            if (recall) m.put("_recalled", true);
            else {
                List<Object> deletedFor = list(m, "_deleted_for");
                deletedFor.add(r.user);
                m.put("_deleted_for", deletedFor);
            }
            for (String u : recall ? participants(m) : List.of(r.user)) {
                events.push(u, type, Json.map("client_id", r.p(0), "status", "read", "is_recalled", true,
                        "account_id", r.user, "timestamp", Store.now()));
            }
            return ok();
        });
        s.route("POST", "/v2/message/{id}/forward", r -> {
            Map<String, Object> original = visible(r, r.p(0));
            if (original == null) return error(404, "No such message");
            String recipient = str(r.body, "recipient");
            if (db.entityView(recipient) == null) return error(404, "No such recipient");
            Map<String, Object> m = new LinkedHashMap<>(original);
            m.keySet().removeIf(k -> k.equals("group_token") || k.equals("recipient") || k.equals("_recalled"));
            String id = Store.newId("m-");
            m.put("message_id", id);
            m.put("sender", r.user);
            m.put("sender_organization", r.body.getOrDefault("sender_organization", original.get("sender_organization")));
            if (db.groups.containsKey(recipient)) m.put("group_token", recipient);
            else m.put("recipient", recipient);
            m.put("recipient_organization", r.body.getOrDefault("recipient_organization", original.get("recipient_organization")));
            m.put("created_time", Store.now());
            m.put("sort_number", db.nextSortNumber());
            m.put("is_forwarded", true);
            m.put("original_sender", original.get("sender"));
            m.put("original_sender_display_name", str(db.entityView(str(original, "sender")), "display_name"));
            m.put("original_timestamp", original.get("created_time"));
            db.messages.put(id, m);
            deliver(m, r.session);
            return reply(db.messageView(m, r.user)).header("TT-X-Message-Id", id);
        });

        s.route("POST", "/v2/message/status", r -> {
            for (Map.Entry<String, Object> e : r.body.entrySet()) {
                String status = e.getKey().toLowerCase(Locale.ROOT);
                for (String id : ids(e.getValue())) {
                    Map<String, Object> m = db.messages.get(id);
                    if (m == null || !db.recipients(m).contains(r.user)) continue;
                    Map<String, Object> rec = db.status(m, r.user, status);
                    if (rec != null) pushStatus(m, rec);
                }
            }
            return ok();
        });
        s.route("GET", "/v2/message/{id}/status", r -> {
            Map<String, Object> m = visible(r, r.p(0));
            return m == null ? error(404, "No such message") : reply(statusReply(m));
        });
        s.route("POST", "/v2/get_bulk_message_status", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : ids(r.body.get("messages"))) {
                Map<String, Object> m = visible(r, id);
                if (m != null) out.add(statusReply(m));
            }
            return reply(Json.map("bulk_message_statuses", out));
        });

        s.route("POST", "/v2/message/typing", r -> {
            typing(r, str(r.body, "recipient"), str(r.body, "proxy_token"), "typing");
            return ok();
        });
        s.route("DELETE", "/v2/message/typing/{recipient}", r -> {
            typing(r, r.p(0), "", "stopped");
            return ok();
        });
        s.route("DELETE", "/v2/message/typing/{recipient}/{proxy}", r -> {
            typing(r, r.p(0), r.p(1), "stopped");
            return ok();
        });

        s.route("POST", "/v2/message/{id}/escalation", r -> escalation(r, "in_progress", null));
        s.route("DELETE", "/v2/message/{id}/escalation", r -> escalation(r, "cancelled", null));
        s.route("POST", "/v2/message/{id}/escalation/{esc}/skip", r -> escalation(r, "in_progress", "skip"));
        s.route("POST", "/v2/message/{id}/escalation/{esc}/confirm", r -> escalation(r, "confirmed", "confirm"));
    }

    private static long number(Object o) {
        if (o instanceof Number n) return n.longValue();
        try {
            return o == null ? 0 : Long.parseLong(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> visible(StubServer.Req r, String id) {
        Map<String, Object> m = db.messages.get(id);
        return m != null && !Boolean.TRUE.equals(m.get("_recalled")) && !list(m, "_deleted_for").contains(r.user)
                && db.canSee(r.user, m) ? m : null;
    }

    private List<String> participants(Map<String, Object> m) {
        List<String> out = new ArrayList<>(db.recipients(m));
        out.add(str(m, "sender"));
        return out;
    }

    /**
     * Pushes the message to every recipient and the sender's own streams but the sending session's,
     * which has the message from the send's reply; recipients with an open stream count as
     * delivered at once, which the sender hears as a status event.
     */
    void deliver(Map<String, Object> m, String sendingSession) {
        String type = m.containsKey("group_token") ? "solmero:iq:group_message" : "solmero:iq:message";
        for (String u : db.recipients(m)) {
            events.push(u, type, db.messageView(m, u));
        }
        events.push(str(m, "sender"), type, db.messageView(m, str(m, "sender")), sendingSession);
        for (String u : db.recipients(m)) {
            if (events.isOnline(u)) {
                Map<String, Object> rec = db.status(m, u, "delivered");
                if (rec != null) pushStatus(m, rec);
            }
        }
    }

    private void pushStatus(Map<String, Object> m, Map<String, Object> rec) {
        Map<String, Object> payload = Json.map("client_id", m.get("message_id"), "status", rec.get("status"),
                "account_id", rec.get("account_id"), "timestamp", rec.get("timestamp"));
        if (m.containsKey("group_token")) {
            for (String u : participants(m)) {
                if (!u.equals(rec.get("account_id"))) events.push(u, "solmero:iq:group:message:status", payload);
            }
        } else {
            events.push(str(m, "sender"), "solmero:iq:message:status", payload);
        }
    }

    private Map<String, Object> statusReply(Map<String, Object> m) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> rec : db.statusesOf(str(m, "message_id")).values()) list.add(Json.copy(rec));
        return Json.map("is_recalled", Boolean.TRUE.equals(m.get("_recalled")), "client_id", m.get("message_id"), "statuses", list);
    }

    private void typing(StubServer.Req r, String recipient, String proxy, String status) {
        boolean group = db.groups.containsKey(recipient);
        Map<String, Object> payload = Json.map("sender_token", r.user, "status", status,
                "group_token", group ? recipient : "", "org_token", r.org(), "proxy_token", proxy, "is_group", group);
        List<String> to = new ArrayList<>();
        if (group) to.addAll(ids(db.groups.get(recipient).get("members")));
        else if (db.roles.containsKey(recipient)) to.addAll(ids(db.roles.get(recipient).get("_owners")));
        else to.add(recipient);
        to.remove(r.user);
        for (String u : to) events.push(u, "solmero:iq:message:is_typing", payload);
    }

    /**
     * Escalation of a message sent to a role: its state lives on the message's "escalation"
     * record and every change goes out as a solmero:iq:escalations event.
     */
    private StubServer.Res escalation(StubServer.Req r, String state, String action) {
        Map<String, Object> m = visible(r, r.p(0));
        if (m == null) return error(404, "No such message");
        Map<String, Object> esc = Json.obj(m.get("escalation"));
        boolean created = esc == null;
        if (created) {
            String target = str(m, "recipient");
            Map<String, Object> role = db.roles.get(target);
            Map<String, Object> policy = role == null ? null : Json.obj(role.get("escalation_policy"));
            esc = Json.map("id", Store.newId("esc-"), "organization_token", m.get("recipient_organization"),
                    "target_token", target, "target_duration", policy == null ? 5L : policy.getOrDefault("target_duration", 5L),
                    "always_escalate", "false", "escalation_path", policy == null ? new ArrayList<>() : Json.copy(list(policy, "escalation_path")),
                    "display_name", str(db.entityView(target), "display_name"), "level", 0L,
                    "triggering_message_token", m.get("message_id"));
            m.put("escalation", esc);
            escalationGroup(m, esc);
        }
        esc.put("escalation_status", state);
        if ("skip".equals(action)) esc.put("level", number(esc.get("level")) + 1);
        if (action != null || !created) {
            esc.put("action_user_name", str(db.entityView(r.user), "display_name"));
            esc.put("action_time", Store.now().replaceAll("\\.\\d+Z$", "Z"));
        }
        for (String u : participants(m)) {
            events.push(u, "solmero:iq:escalations", Json.map("action", created ? "create" : "update", "escalation", Json.copy(esc)));
        }
        return reply(Json.copy(esc));
    }

    /**
     * The group an escalation gathers in: the message's participants and the people its path
     * names, with a copy of the message (the triggered message). Members are told of the new group
     * (a friends "add") before its message and the escalation arrive.
     */
    private void escalationGroup(Map<String, Object> m, Map<String, Object> esc) {
        String groupId = "eg-" + str(esc, "id");
        List<String> members = new ArrayList<>(participants(m));
        for (Object step : list(esc, "escalation_path")) {
            for (Object target : list(Json.obj(step), "targets")) {
                String token = str(Json.obj(target), "token");
                if (db.users.containsKey(token) && !members.contains(token)) members.add(token);
            }
        }
        String name = "Escalation: " + str(esc, "display_name");
        db.groups.put(groupId, Json.map("token", groupId, "type", Store.GROUP, "name", name, "display_name", name, "avatar", "",
                "organization_key", m.get("recipient_organization"), "is_public", false, "members", members,
                "created_by", m.get("sender"), "created_time", Store.now(), "escalation", esc));
        Map<String, Object> triggered = new LinkedHashMap<>(m);
        triggered.remove("recipient");
        String id = Store.newId("m-");
        triggered.put("message_id", id);
        triggered.put("group_token", groupId);
        triggered.put("created_time", Store.now());
        triggered.put("sort_number", db.nextSortNumber());
        esc.put("escalation_group_token", groupId);
        esc.put("triggered_message_token", id);
        db.messages.put(id, triggered);
        Map<String, Object> group = db.groupView(groupId);
        group.put("id", group.remove("token"));
        for (String u : members) {
            events.push(u, "solmero:iq:friends", Json.map("action", "add", "organization_id", m.get("recipient_organization"), "entity", Json.copy(group)));
        }
        deliver(triggered, null);
    }

    // ---------------------------------------------------------------- events

    private void eventRoutes() {
        s.route("GET", "/v2/events", (StubServer.Stream) s::eventStream);
        s.route("POST", "/v2/events/ack", r -> {
            events.ack(r.user, list(r.body, "events"));
            return ok();
        });
    }
}
