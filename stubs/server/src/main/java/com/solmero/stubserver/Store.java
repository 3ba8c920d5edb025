/*
 * Local replacement server (stub) for the app's messaging server: the in-memory store, seeded from
 * seed.json. Records are kept in the app's wire format; keys starting with '_' are server-only
 * (passwords, memberships, owners) and are stripped from every answer by view().
 */
package com.solmero.stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

final class Store {

    static final String ACCOUNT = "solmero:entity:account";
    static final String GROUP = "solmero:entity:group";
    static final String LIST = "solmero:entity:list";
    /** The id of an organisation's admins list is this prefix and the organisation's id. */
    static final String ADMINS = "admins@";
    /** The consumer organisation every account holds, under the id the app names (Organization.CONSUMER_ORG_ID). */
    static final String CONSUMER_ORG = "UpM28mnfW65vJkbqEATtKvxm";

    final Map<String, Map<String, Object>> orgs = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> patients = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> roles = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> teams = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> tags = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> templates = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> messages = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> scheduled = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> calls = new LinkedHashMap<>();
    final List<Object> tagColors = new ArrayList<>();
    /** session key -> user id */
    final Map<String, String> sessions = new LinkedHashMap<>();
    /** message id -> (user id -> status record) */
    final Map<String, Map<String, Map<String, Object>>> statuses = new LinkedHashMap<>();
    /** user id -> kind (roles, teams, tags) -> saved ids */
    final Map<String, Map<String, Set<String>>> saved = new LinkedHashMap<>();
    /** user id -> mute records */
    final Map<String, List<Map<String, Object>>> mutes = new LinkedHashMap<>();
    final List<Map<String, Object>> callLog = new ArrayList<>();
    final Map<String, Integer> failedLogins = new LinkedHashMap<>();
    private long sortNumber = 1;

    Store(Path seed) throws IOException {
        Map<String, Object> root = Json.obj(Json.parse(Files.readString(seed, StandardCharsets.UTF_8)));
        load(root, "organizations", "token", orgs);
        load(root, "users", "token", users);
        load(root, "patients", "token", patients);
        load(root, "roles", "token", roles);
        load(root, "groups", "token", groups);
        load(root, "teams", "id", teams);
        load(root, "tags", "id", tags);
        load(root, "templates", "id", templates);
        load(root, "messages", "message_id", messages);
        List<Object> colors = Json.arr(root.get("tag_colors"));
        if (colors != null) tagColors.addAll(colors);
        users.values().forEach(u -> u.put("type", ACCOUNT));
        patients.values().forEach(p -> p.put("type", ACCOUNT));
        roles.values().forEach(r -> r.put("type", ACCOUNT));
        groups.values().forEach(g -> g.put("type", GROUP));
        for (Map<String, Object> m : messages.values()) {
            m.put("sort_number", sortNumber++);
            for (String r : recipients(m)) {
                status(m, r, "delivered");
            }
        }
    }

    private static void load(Map<String, Object> root, String key, String idKey, Map<String, Map<String, Object>> into) {
        List<Object> list = Json.arr(root.get(key));
        if (list == null) return;
        for (Object o : list) {
            Map<String, Object> m = Json.obj(o);
            into.put(String.valueOf(m.get(idKey)), m);
        }
    }

    // ---- views ----

    /** A deep copy without the server-only keys. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> view(Map<String, Object> record) {
        if (record == null) return null;
        Map<String, Object> copy = (Map<String, Object>) Json.copy(record);
        copy.keySet().removeIf(k -> k.startsWith("_"));
        return copy;
    }

    Map<String, Object> userView(String id) {
        Map<String, Object> u = users.get(id);
        if (u == null) return null;
        Map<String, Object> v = view(u);
        v.putIfAbsent("push_sound", "");
        return v;
    }

    Map<String, Object> roleView(String id) {
        Map<String, Object> r = roles.get(id);
        if (r == null) return null;
        Map<String, Object> v = view(r);
        List<Object> owners = new ArrayList<>();
        for (Object o : list(r, "_owners")) {
            if (users.containsKey(o)) owners.add(userView((String) o));
        }
        v.put("owners", owners);
        Map<String, Object> meta = Json.obj(v.get("metadata"));
        if (meta != null) meta.put("owners", owners);
        Map<String, Object> tag = meta == null ? null : tags.get(str(meta, "tag_id"));
        if (tag != null) {
            meta.put("tag_name", tag.get("name"));
            meta.put("tag_color", tag.get("color_value"));
        }
        return v;
    }

    Map<String, Object> groupView(String id) {
        Map<String, Object> g = view(groups.get(id));
        if (g != null) g.put("num_members", list(g, "members").size());
        return g;
    }

    /** An organisation's admins list (admins@ORG), or null when there is no such organisation. */
    Map<String, Object> listView(String id) {
        String org = id.startsWith(ADMINS) ? id.substring(ADMINS.length()) : "";
        if (!orgs.containsKey(org)) return null;
        return Json.map("token", id, "type", LIST, "organization_id", org,
                "display_name", str(orgs.get(org), "name") + " admins", "total_members", listMembers(id).size());
    }

    /** The members of an admins list: the users granted "admin" in its organisation. */
    List<String> listMembers(String id) {
        String org = id.substring(ADMINS.length());
        List<String> out = new ArrayList<>();
        for (Map<String, Object> u : users.values()) {
            if (list(Json.obj(u.get("_org_roles")), org).contains("admin")) out.add(str(u, "token"));
        }
        return out;
    }

    /** Any entity a message or roster entry can name: user, role, group, list, patient. */
    Map<String, Object> entityView(String id) {
        if (users.containsKey(id)) return userView(id);
        if (roles.containsKey(id)) return roleView(id);
        if (groups.containsKey(id)) return groupView(id);
        if (id.startsWith(ADMINS)) return listView(id);
        return view(patients.get(id));
    }

    /** A team with its members as the entities they are (TeamResponse reads them as participants). */
    Map<String, Object> teamView(String id) {
        Map<String, Object> t = view(teams.get(id));
        if (t == null) return null;
        List<Object> members = new ArrayList<>();
        for (Object m : list(t, "members")) {
            Map<String, Object> e = entityView(str(Json.obj(m), "id"));
            if (e != null) members.add(e);
        }
        t.put("members", members);
        return t;
    }

    // ---- lookups ----

    Map<String, Object> findLogin(String name) {
        if (name == null) return null;
        String n = name.trim().toLowerCase(Locale.ROOT);
        for (Map<String, Object> u : users.values()) {
            if (n.equals(str(u, "token")) || n.equals(str(u, "username").toLowerCase(Locale.ROOT))) return u;
            for (Object e : list(u, "emails")) {
                if (n.equals(str(Json.obj(e), "address").toLowerCase(Locale.ROOT))) return u;
            }
            for (Object p : list(u, "phones")) {
                if (n.equals(str(Json.obj(p), "number"))) return u;
            }
        }
        return null;
    }

    List<String> orgsOf(String userId) {
        List<String> out = new ArrayList<>();
        for (Object o : list(users.get(userId), "_orgs")) out.add((String) o);
        return out;
    }

    /** Users a message is delivered to: a user, a group's members, a role's owners, a list's members. */
    List<String> recipients(Map<String, Object> m) {
        Set<String> out = new LinkedHashSet<>();
        String group = str(m, "group_token");
        if (!group.isEmpty()) {
            for (Object u : list(groups.get(group), "members")) out.add((String) u);
        } else {
            String r = str(m, "recipient");
            if (roles.containsKey(r)) {
                for (Object u : list(roles.get(r), "_owners")) out.add((String) u);
            } else if (listView(r) != null) {
                out.addAll(listMembers(r));
            } else {
                out.add(r);
            }
        }
        out.remove(str(m, "sender"));
        return new ArrayList<>(out);
    }

    boolean canSee(String userId, Map<String, Object> m) {
        return userId.equals(str(m, "sender")) || recipients(m).contains(userId);
    }

    /** The message as the given user sees it, with that user's status. */
    Map<String, Object> messageView(Map<String, Object> m, String viewer) {
        Map<String, Object> v = view(m);
        if (viewer.equals(str(m, "sender"))) {
            String best = "sent";
            for (Map<String, Object> s : statusesOf(str(m, "message_id")).values()) {
                if (rank(str(s, "status")) > rank(best)) best = str(s, "status");
            }
            v.put("status", best);
        } else {
            Map<String, Object> s = statusesOf(str(m, "message_id")).get(viewer);
            v.put("status", s == null ? "new" : str(s, "status"));
        }
        return v;
    }

    Map<String, Map<String, Object>> statusesOf(String messageId) {
        return statuses.computeIfAbsent(messageId, k -> new LinkedHashMap<>());
    }

    /** Raises a user's status of a message; returns the record, or null when nothing changed. */
    Map<String, Object> status(Map<String, Object> m, String userId, String status) {
        Map<String, Map<String, Object>> all = statusesOf(str(m, "message_id"));
        Map<String, Object> old = all.get(userId);
        if (old != null && rank(str(old, "status")) >= rank(status)) return null;
        Map<String, Object> rec = Json.map("status", status, "account_id", userId, "timestamp", now());
        all.put(userId, rec);
        return rec;
    }

    static int rank(String status) {
        return List.of("failed", "sending", "new", "sent", "delivered", "read", "confirmed").indexOf(status);
    }

    /**
     * The roster of a user: the other side of every conversation they took part in and every group
     * they belong to.
     */
    List<Object> roster(String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> g : groups.values()) {
            if (list(g, "members").contains(userId)) ids.add(str(g, "token"));
        }
        for (Map<String, Object> m : messages.values()) {
            if (Boolean.TRUE.equals(m.get("_recalled")) || !canSee(userId, m)) continue;
            String group = str(m, "group_token");
            if (!group.isEmpty()) ids.add(group);
            else ids.add(userId.equals(str(m, "sender")) ? str(m, "recipient") : str(m, "sender"));
        }
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> e = entityView(id);
            if (e != null) out.add(e);
        }
        // Each role the user owns stands in the roster as its role-assignment group.
        for (Map<String, Object> r : roles.values()) {
            if (!list(r, "_owners").contains(userId)) continue;
            Map<String, Object> meta = Json.obj(Json.copy(r.getOrDefault("metadata", Json.map())));
            meta.put("meta_type", "role_assignment");
            meta.put("id", str(r, "token"));
            meta.put("owner_id", userId);
            meta.put("owner_name", str(users.get(userId), "display_name"));
            out.add(Json.map("token", "ra-" + str(r, "token") + "-" + userId, "type", GROUP, "display_name", r.get("display_name"),
                    "organization_key", r.get("organization_key"), "avatar", "", "members", List.of(userId), "metadata", meta));
        }
        return out;
    }

    Set<String> savedOf(String userId, String kind) {
        return saved.computeIfAbsent(userId, k -> new LinkedHashMap<>()).computeIfAbsent(kind, k -> new LinkedHashSet<>());
    }

    long nextSortNumber() {
        return sortNumber++;
    }

    // ---- small helpers ----

    static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 13);
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static List<Object> list(Map<String, Object> m, String key) {
        List<Object> l = m == null ? null : Json.arr(m.get(key));
        return l == null ? new ArrayList<>() : l;
    }

    static Set<String> strings(List<Object> l) {
        Set<String> out = new HashSet<>();
        for (Object o : l) out.add(o instanceof Map ? str(Json.obj(o), "id") : String.valueOf(o));
        return out;
    }
}
