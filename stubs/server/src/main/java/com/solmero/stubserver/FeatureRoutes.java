/*
 * Local replacement server (stub) for the app's messaging server: endpoints beyond sign-in, sync and
 * messaging - groups, search, roles, tags, teams, scheduled messages and templates, calls and the
 * call log. Answers are worked out from the store, in the shapes the app's models read.
 */
package com.solmero.stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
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

final class FeatureRoutes {

    private final StubServer s;
    private final Routes routes;
    private final Store db;
    private final Events events;

    FeatureRoutes(StubServer s, Routes routes) {
        this.s = s;
        this.routes = routes;
        this.db = s.store;
        this.events = s.events;
        groups();
        search();
        roles();
        teams();
        schedule();
        calls();
        misc();
    }

    // ---------------------------------------------------------------- groups and mutes

    private void groups() {
        s.route("GET", "/v2/group/{id}", r -> {
            Map<String, Object> g = db.groups.get(r.p(0));
            return g == null || !canRead(r.user, g) ? error(404, "No such group") : reply(db.groupView(r.p(0)));
        });
        s.route("GET", "/v2/group/{id}/members", r -> {
            Map<String, Object> g = db.groups.get(r.p(0));
            return g == null ? error(404, "No such group") : reply(ids(g.get("members")));
        });
        s.route("POST", "/v2/group", r -> {
            String id = Store.newId("g-");
            List<Object> members = new ArrayList<>(ids(r.body.get("members")));
            if (!members.contains(r.user)) members.add(r.user);
            Map<String, Object> g = Json.map("token", id, "type", Store.GROUP, "name", str(r.body, "name"),
                    "display_name", str(r.body, "name"), "avatar", "", "organization_key", r.org(),
                    "is_public", Boolean.TRUE.equals(r.body.get("is_public")), "description", str(r.body, "description"),
                    "replay_history", r.body.getOrDefault("replay_history", false),
                    "created_by", r.user, "created_time", Store.now(), "members", members);
            db.groups.put(id, g);
            groupChanged(id);
            return reply(db.groupView(id));
        });
        s.route("POST", "/v2/group/{id}", r -> {
            Map<String, Object> g = db.groups.get(r.p(0));
            if (g == null || !list(g, "members").contains(r.user)) return error(404, "No such group");
            if (r.body.containsKey("name")) {
                g.put("name", str(r.body, "name"));
                g.put("display_name", str(r.body, "name"));
            }
            if (r.body.containsKey("description")) g.put("description", str(r.body, "description"));
            if (r.body.containsKey("avatar_name")) g.put("avatar", "/v2/group/" + r.p(0) + "/avatar");
            groupChanged(r.p(0));
            return reply(db.groupView(r.p(0)));
        });
        s.route("DELETE", "/v2/group/{id}", r -> {
            Map<String, Object> g = db.groups.get(r.p(0));
            if (g == null || !list(g, "members").contains(r.user)) return error(404, "No such group");
            g.put("members", new ArrayList<>());
            groupChanged(r.p(0));
            db.groups.remove(r.p(0));
            return ok();
        });
        s.route("POST", "/v2/group/{id}/members", r -> editMembers(r, true));
        s.route("DELETE", "/v2/group/{id}/members", r -> editMembers(r, false));
        s.route("POST", "/v2/roster", r -> {
            String id = str(r.body, "entity");
            Map<String, Object> g = db.groups.get(id);
            if (g != null && Boolean.TRUE.equals(g.get("is_public")) && !list(g, "members").contains(r.user)) {
                list(g, "members").add(r.user);
                groupChanged(id);
            }
            return db.entityView(id) == null ? error(404, "No such entity") : reply(db.entityView(id));
        });
        s.route("DELETE", "/v2/roster/{id}", r -> {
            Map<String, Object> g = db.groups.get(r.p(0));
            if (g != null && list(g, "members").remove(r.user)) groupChanged(r.p(0));
            return ok();
        });
        s.route("GET", "/v2/mute", r -> reply(Json.copy(db.mutes.getOrDefault(r.user, new ArrayList<>()))));
        s.route("DELETE", "/v2/mute", r -> {
            db.mutes.remove(r.user);
            events.push(r.user, "solmero:iq:conversation_mute", Json.map("action", "clear"));
            return ok();
        });
        s.route("POST", "/v2/mute", r -> mute(r, str(r.body, "sender_token")));
        s.route("POST", "/v2/group/{id}/mute", r -> mute(r, r.p(0)));
        s.route("DELETE", "/v2/mute/{id}", r -> unmute(r, r.p(0)));
        s.route("DELETE", "/v2/group/{id}/mute", r -> unmute(r, r.p(0)));
    }

    private boolean canRead(String user, Map<String, Object> g) {
        return Boolean.TRUE.equals(g.get("is_public")) || list(g, "members").contains(user);
    }

    private StubServer.Res editMembers(StubServer.Req r, boolean add) {
        Map<String, Object> g = db.groups.get(r.p(0));
        if (g == null || !canRead(r.user, g)) return error(404, "No such group");
        List<Object> members = list(g, "members");
        List<String> changed = ids(r.body.get("members"));
        List<String> before = ids(members);
        for (String u : changed) {
            if (add && !members.contains(u)) members.add(u);
            if (!add) members.remove(u);
        }
        g.put("members", members);
        groupChanged(r.p(0));
        if (!add) {
            for (String u : changed) if (before.contains(u)) pushUpdate(List.of(u), db.groupView(r.p(0)));
        }
        return reply(db.groupView(r.p(0)));
    }

    private StubServer.Res mute(StubServer.Req r, String sender) {
        List<Map<String, Object>> mine = db.mutes.computeIfAbsent(r.user, k -> new ArrayList<>());
        mine.removeIf(m -> str(m, "sender_token").equals(sender));
        Map<String, Object> m = Json.map("sender_token", sender, "sender_type", db.groups.containsKey(sender) ? "group" : "account",
                "caller_organization", r.body.getOrDefault("sender_organization", r.org()),
                "organization_id", r.body.getOrDefault("sender_organization", r.org()),
                "mute_start", System.currentTimeMillis() / 1000, "mute_duration", r.body.getOrDefault("duration", 0L));
        mine.add(m);
        Map<String, Object> event = Json.obj(Json.copy(m));
        event.put("action", "add");
        events.push(r.user, "solmero:iq:conversation_mute", event);
        return ok();
    }

    private StubServer.Res unmute(StubServer.Req r, String sender) {
        List<Map<String, Object>> mine = db.mutes.computeIfAbsent(r.user, k -> new ArrayList<>());
        mine.removeIf(m -> str(m, "sender_token").equals(sender));
        events.push(r.user, "solmero:iq:conversation_mute", Json.map("action", "del", "sender_token", sender,
                "sender_type", db.groups.containsKey(sender) ? "group" : "account",
                "organization_id", r.query.getOrDefault("sender_organization", r.org())));
        return ok();
    }

    /** Tells every member (and former member) of a group about its new state. */
    private void groupChanged(String id) {
        Map<String, Object> g = db.groupView(id);
        pushUpdate(ids(g.get("members")), g);
    }

    private void pushUpdate(Collection<String> users, Map<String, Object> entity) {
        Map<String, Object> e = Json.obj(Json.copy(entity));
        e.put("xmlns", e.get("type"));
        for (String u : users) events.push(u, "solmero:iq:update", Json.map("entities", List.of(e)));
    }

    // ---------------------------------------------------------------- search

    private void search() {
        s.route("POST", "/v2/search", r -> reply(search(r.body, false)));
        s.route("POST", "/v2/patient/search", r -> reply(patientSearch(r)));
        s.open("GET", "/v2/user/{id}/avatar", r -> {
            Map<String, Object> u = db.users.get(r.p(0));
            return u == null || u.get("_avatar") == null ? error(404, "No avatar") : new StubServer.Res(200, u.get("_avatar"));
        });
    }

    /**
     * Filters the store by the query: "type" names the kinds, "organization_key"-like top-level
     * keys must equal, bool.must / bool.must_not clauses ("field1,field2": "value1,value2") match
     * when any field contains any value (an empty must matches all, as an empty search text does);
     * "color" and "tag_ids" keep the entities of those colours and tags; "directory" keeps the members
     * of those orgs, and type "tag" lists their tags. Results are paged by "continuation" (an offset).
     */
    private Map<String, Object> search(Map<String, Object> q, boolean patientsOnly) {
        Set<String> types = new LinkedHashSet<>(ids(q.get("type")));
        List<Map<String, Object>> candidates = new ArrayList<>();
        if (patientsOnly) {
            db.patients.keySet().forEach(id -> candidates.add(db.entityView(id)));
        } else {
            if (types.isEmpty() || types.contains("account")) {
                db.users.keySet().forEach(id -> candidates.add(db.userView(id)));
                db.roles.keySet().forEach(id -> candidates.add(db.roleView(id)));
                db.patients.keySet().forEach(id -> candidates.add(db.entityView(id)));
            }
            if (types.isEmpty() || types.contains("group") || types.contains("public_group")) {
                for (Map<String, Object> g : db.groups.values()) {
                    if (types.contains("public_group") && !Boolean.TRUE.equals(g.get("is_public"))) continue;
                    candidates.add(db.groupView(str(g, "token")));
                }
            }
            if (types.contains("tag")) {
                List<Object> dirs = list(q, "directory");
                for (Map<String, Object> t : db.tags.values()) {
                    if (dirs.isEmpty() || dirs.contains(str(t, "organization_id"))) candidates.add(tagView(t));
                }
            }
            if (types.contains("team")) {
                for (Map<String, Object> t : db.teams.values()) {
                    Map<String, Object> v = db.teamView(str(t, "id"));
                    v.put("token", v.get("id"));
                    v.put("organization_key", v.get("organization_id"));
                    v.put("type", "team");
                    v.put("members", new ArrayList<>(ids(t.get("members"))));
                    candidates.add(v);
                }
            }
        }
        return search(q, candidates);
    }

    /** The candidates that match the query, a page of them. */
    private Map<String, Object> search(Map<String, Object> q, List<Map<String, Object>> candidates) {
        Map<String, Object> bool = Json.obj(q.get("bool"));
        String org = str(q, "organization_key");
        List<Object> exclude = list(q, "exclude_tokens");
        List<Object> dirs = list(q, "directory");
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> e : candidates) {
            if (!org.isEmpty() && !org.equals(str(e, "organization_key"))) continue;
            // "directory" keeps the members of those organizations: a user by its memberships, anything else by its organization.
            List<Object> orgs = db.users.containsKey(str(e, "token")) ? list(db.users.get(str(e, "token")), "_orgs") : List.of(str(e, "organization_key"));
            if (!dirs.isEmpty() && orgs.stream().noneMatch(dirs::contains)) continue;
            if (exclude.contains(str(e, "token"))) continue;
            if (!list(q, "color").isEmpty() && !list(q, "color").contains(str(e, "color"))) continue;
            if (!list(q, "tag_ids").isEmpty() && !list(q, "tag_ids").contains(value(e, "tag_id"))) continue;
            if (bool != null && (!clauses(e, Json.obj(bool.get("must")), true) || !clauses(e, Json.obj(bool.get("must_not")), false))) continue;
            String type = str(e, "type").startsWith("solmero:entity:") ? str(e, "type") : "solmero:entity:" + str(e, "type");
            results.add(Json.map("type", type, "token", e.get("token"),
                    "organization_id", e.getOrDefault("organization_key", e.get("organization_id")), "entity", e));
        }
        int from = (int) Math.max(0, parseLong(str(q, "continuation")));
        int size = 50;
        List<Object> page = results.subList(Math.min(from, results.size()), Math.min(from + size, results.size()));
        String next = from + size < results.size() ? String.valueOf(from + size) : "";
        return Json.map("results", new ArrayList<>(page),
                "metadata", Json.map("total_hits", results.size(), "first_hit", from, "continuation", next));
    }

    /** A tag as a search entity: its colour, and how many roles and teams carry it. */
    private Map<String, Object> tagView(Map<String, Object> t) {
        String id = str(t, "id");
        int roles = 0;
        int teams = 0;
        for (Map<String, Object> r : db.roles.values()) if (id.equals(value(r, "tag_id"))) roles++;
        for (Map<String, Object> tm : db.teams.values()) if (value(tm, "tags").contains(id)) teams++;
        return Json.map("token", id, "type", "tag", "name", t.get("name"), "display_name", t.get("name"),
                "color", t.get("color_id"), "color_value", t.get("color_value"),
                "organization_key", t.get("organization_id"), "role_count", roles, "team_count", teams);
    }

    private static boolean clauses(Map<String, Object> e, Map<String, Object> clause, boolean must) {
        if (clause == null) return true;
        for (Map.Entry<String, Object> c : clause.entrySet()) {
            if (must && String.valueOf(c.getValue()).isEmpty()) continue;
            boolean any = false;
            for (String field : c.getKey().split(",")) {
                String have = value(e, field.trim()).toLowerCase(Locale.ROOT);
                for (String want : String.valueOf(c.getValue()).toLowerCase(Locale.ROOT).split(",")) {
                    want = want.trim();
                    any |= want.isEmpty() ? have.isEmpty() : have.contains(want);
                }
            }
            if (any != must) return false;
        }
        return true;
    }

    private static String value(Map<String, Object> e, String field) {
        Object v = e.get(field);
        Map<String, Object> meta = Json.obj(e.get("metadata"));
        if (v == null && meta != null) v = meta.get(field);
        if (v == null && field.equals("name")) v = e.get("display_name");
        if (v instanceof List<?> l) {
            StringBuilder sb = new StringBuilder();
            for (Object o : l) sb.append(o instanceof Map ? Json.write(o) : String.valueOf(o)).append(' ');
            return sb.toString();
        }
        return v == null ? "" : String.valueOf(v);
    }

    private static long parseLong(String s) {
        try {
            return s.isEmpty() ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- roles and tags

    private void roles() {
        for (String role : new ArrayList<>(db.roles.keySet())) assignments(role);
        s.route("GET", "/v2/role/{id}", r -> {
            Map<String, Object> role = db.roleView(r.p(0));
            return role == null ? error(404, "No such role") : reply(role);
        });
        s.route("POST", "/v2/role/{id}/members/{user}", r -> {
            Map<String, Object> role = db.roles.get(r.p(0));
            if (role == null) return error(404, "No such role");
            List<Object> owners = list(role, "_owners");
            if (!"1".equals(str(Json.obj(role.get("metadata")), "open_assignment")) && !owners.isEmpty()) {
                owners.clear();
            }
            if (!owners.contains(r.p(1))) owners.add(r.p(1));
            role.put("_owners", owners);
            roleChanged(r.p(0), r.user);
            return reply(db.roleView(r.p(0)));
        });
        s.route("DELETE", "/v2/role/{id}/members/{user}", r -> {
            Map<String, Object> role = db.roles.get(r.p(0));
            if (role == null) return error(404, "No such role");
            List<Object> owners = list(role, "_owners");
            owners.remove(r.p(1));
            String next = r.query.get("opt_in");
            if (next != null && !next.isEmpty() && !owners.contains(next)) owners.add(next);
            role.put("_owners", owners);
            roleChanged(r.p(0), r.user);
            return reply(db.roleView(r.p(0)));
        });
        s.route("POST", "/v2/role/{id}/away", r -> {
            Map<String, Object> role = db.roles.get(r.p(0));
            if (role == null) return error(404, "No such role");
            metadata(role).put("away_status", Json.copy(r.body.get("status")));
            roleChanged(r.p(0), r.user);
            return ok();
        });
        s.route("DELETE", "/v2/role/{id}/away", r -> {
            Map<String, Object> role = db.roles.get(r.p(0));
            if (role == null) return error(404, "No such role");
            metadata(role).remove("away_status");
            roleChanged(r.p(0), r.user);
            return ok();
        });
        // The schedule answers are read at the top level (RoleManager.fetchScheduleForRole), not under "reply".
        s.route("GET", "/v2/role/{id}/schedule", r -> new StubServer.Res(200, schedule(r.p(0), r.query.get("from"), r.query.get("to"))));
        s.route("GET", "/v2/role/{id}/schedule/next", r -> {
            List<Object> shifts = list(schedule(r.p(0), Store.now(), null), "shifts");
            return reply(shifts.isEmpty() ? Json.map() : shifts.get(0));
        });
        s.route("GET", "/v2/user/{id}/schedule", r -> {
            List<Object> shifts = new ArrayList<>();
            for (Map<String, Object> role : db.roles.values()) {
                if (list(role, "_owners").contains(r.p(0))) {
                    shifts.addAll(list(schedule(str(role, "token"), r.query.get("from"), r.query.get("to")), "shifts"));
                }
            }
            return reply(Json.map("shifts", shifts));
        });
        s.route("POST", "/v2/role_group", r -> {
            String id = Store.newId("g-");
            List<Object> members = new ArrayList<>(ids(r.body.get("members")));
            String creator = str(r.body, "created_by").isEmpty() ? r.user : str(r.body, "created_by");
            if (!members.contains(creator)) members.add(creator);
            Map<String, Object> g = Json.map("token", id, "type", Store.GROUP, "name", "", "display_name", "",
                    "avatar", "", "organization_key", r.org(), "is_public", false, "created_by", creator,
                    "created_time", Store.now(), "members", members, "replay_history", r.body.getOrDefault("replay_history", false),
                    "metadata", Json.map("meta_type", "role_group"));
            db.groups.put(id, g);
            groupChanged(id);
            return reply(Json.map("token", id, "id", id, "group", db.groupView(id)));
        });
        s.route("GET", "/v2/tag/color_list/{org}", r -> reply(Json.copy(db.tagColors)));
        saved("roles", "role_id", "role", db.roles.keySet());
        saved("teams", "team_id", "team", db.teams.keySet());
        saved("tags", "tag_id", "tag", db.tags.keySet());
        s.route("GET", "/v2/user/{id}/saved_roles", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : db.savedOf(r.p(0), "roles")) {
                Map<String, Object> role = db.roleView(id);
                if (role != null && (r.org().isEmpty() || r.org().equals(str(role, "organization_key")))) out.add(role);
            }
            return reply(out);
        });
        s.route("GET", "/v2/user/{id}/saved_teams", r -> reply(Json.map("team_ids", new ArrayList<>(db.savedOf(r.p(0), "teams")))));
    }

    /** POST /v2/user/{id}/saved_KIND {KEY: id} and DELETE .../saved_KIND/{id}, with a solmero:iq:saved event. */
    private void saved(String kind, String key, String type, Set<String> known) {
        s.route("POST", "/v2/user/{id}/saved_" + kind, r -> {
            String id = str(r.body, key);
            if (!known.contains(id)) return error(404, "No such " + type);
            db.savedOf(r.p(0), kind).add(id);
            events.push(r.p(0), "solmero:iq:saved", Json.map("action", "add", "organization_id", r.org(),
                    "entity", Json.map("id", id, "type", type)));
            return ok();
        });
        s.route("DELETE", "/v2/user/{id}/saved_" + kind + "/{item}", r -> {
            db.savedOf(r.p(0), kind).remove(r.p(1));
            events.push(r.p(0), "solmero:iq:saved", Json.map("action", "del", "organization_id", r.org(),
                    "entity", Json.map("id", r.p(1), "type", type)));
            return ok();
        });
    }

    private static Map<String, Object> metadata(Map<String, Object> entity) {
        Map<String, Object> meta = Json.obj(entity.get("metadata"));
        if (meta == null) entity.put("metadata", meta = new LinkedHashMap<>());
        return meta;
    }

    /**
     * Shifts of a role: its "_schedule" entries ({stime, etime, user}, yyyy-MM-dd'T'HH:mm:ss'Z')
     * inside the asked window, with the role and the users on them, as Shift.fromScheduleJson reads.
     */
    private Map<String, Object> schedule(String roleId, String from, String to) {
        List<Object> shifts = new ArrayList<>();
        Map<String, Object> users = new LinkedHashMap<>();
        for (Object o : list(db.roles.get(roleId), "_schedule")) {
            Map<String, Object> shift = Json.obj(o);
            String start = str(shift, "stime");
            String end = str(shift, "etime");
            if (from != null && !from.isEmpty() && end.compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && start.compareTo(to) > 0) continue;
            Map<String, Object> v = Json.obj(Json.copy(shift));
            v.put("role", roleId);
            v.put("role_id", roleId);
            shifts.add(v);
            String user = str(shift, "user");
            if (db.users.containsKey(user)) users.put(user, db.userView(user));
        }
        Map<String, Object> role = db.roleView(roleId);
        return Json.map("role_id", roleId, "organization_id", role == null ? "" : role.get("organization_key"), "shifts", shifts,
                "roles", role == null ? List.of() : List.of(role), "users", new ArrayList<>(users.values()));
    }

    /**
     * A role's assignment groups, one for each person on duty: the group the inbox lists under On
     * Duty (metadata meta_type role_assignment with the role's id, its owner and its away status).
     * Returns the ids of the groups that stand.
     */
    private List<String> assignments(String roleId) {
        Map<String, Object> role = db.roles.get(roleId);
        List<Object> owners = role == null ? List.of() : list(role, "_owners");
        db.groups.values().removeIf(g -> {
            Map<String, Object> meta = Json.obj(g.get("metadata"));
            return meta != null && "role_assignment".equals(str(meta, "meta_type")) && roleId.equals(str(meta, "id")) && !owners.contains(str(meta, "owner_id"));
        });
        List<String> out = new ArrayList<>();
        for (Object owner : owners) {
            String id = "ra-" + roleId + "-" + owner;
            Map<String, Object> meta = Json.obj(Json.copy(role.get("metadata")));
            if (meta == null) meta = new LinkedHashMap<>();
            Map<String, Object> tag = db.tags.get(str(meta, "tag_id"));
            if (tag != null) meta.putAll(Json.map("tag_name", tag.get("name"), "tag_color", tag.get("color_value")));
            meta.putAll(Json.map("meta_type", "role_assignment", "feature_service", "role", "id", roleId, "owner_id", owner,
                    "owner_name", db.users.containsKey(owner) ? db.users.get(owner).get("display_name") : ""));
            Map<String, Object> g = db.groups.computeIfAbsent(id, k -> Json.map("token", k, "type", Store.GROUP,
                    "name", role.get("display_name"), "display_name", role.get("display_name"), "avatar", "",
                    "organization_key", role.get("organization_key"), "is_public", false, "feature_service", "role",
                    "created_by", owner, "created_time", Store.now(), "members", new ArrayList<>(List.of(owner))));
            g.put("metadata", meta);
            out.add(id);
        }
        return out;
    }

    /**
     * Tells the org of the role's new state. One who came on duty is given the role's assignment
     * group, one who left has it taken away (a friends "add" / "del", naming who made the change).
     */
    private void roleChanged(String roleId, String by) {
        Map<String, Map<String, Object>> was = new LinkedHashMap<>();
        for (String id : db.groups.keySet()) {
            Map<String, Object> meta = Json.obj(db.groups.get(id).get("metadata"));
            if (meta != null && "role_assignment".equals(str(meta, "meta_type")) && roleId.equals(str(meta, "id"))) was.put(id, db.groupView(id));
        }
        for (String group : assignments(roleId)) {
            if (was.remove(group) == null) friends("add", triggered(db.groupView(group), by));
            else groupChanged(group);
        }
        for (Map<String, Object> gone : was.values()) friends("del", triggered(gone, by));
        Map<String, Object> role = db.roleView(roleId);
        Set<String> users = new LinkedHashSet<>();
        for (Map<String, Object> u : db.users.values()) {
            if (db.orgsOf(str(u, "token")).contains(str(role, "organization_key"))) users.add(str(u, "token"));
        }
        pushUpdate(users, role);
    }

    /** The assignment group naming who opted in or out, as the role-change notice reads it. */
    private Map<String, Object> triggered(Map<String, Object> group, String by) {
        metadata(group).putAll(Json.map("triggered_id", by, "triggered_name", str(db.users.get(by), "display_name")));
        return group;
    }

    /** A solmero:iq:friends event to each member of the group, as FriendsHandler reads it. */
    private void friends(String action, Map<String, Object> group) {
        group.put("id", group.remove("token"));
        for (String u : ids(group.get("members"))) {
            events.push(u, "solmero:iq:friends", Json.map("action", action, "organization_id", group.get("organization_key"), "entity", group));
        }
    }

    // ---------------------------------------------------------------- teams

    private void teams() {
        s.route("GET", "/v2/team/{id}", r -> db.teams.containsKey(r.p(0)) ? reply(Json.map("team", db.teamView(r.p(0)))) : error(404, "No such team"));
        s.route("POST", "/v2/team", r -> {
            String id = Store.newId("tm-");
            Map<String, Object> t = Json.map("id", id, "organization_id", r.org(), "display_name", "", "avatar", null,
                    "description", "", "group_id", null, "can_request_to_join", false, "can_members_leave", false,
                    "members", new ArrayList<>(List.of(Json.map("id", r.user))), "pending_request_user_ids", new ArrayList<>(),
                    "tags", new ArrayList<>());
            editTeam(t, r.body);
            db.teams.put(id, t);
            // The team's conversation: a group of its members, which each of them is given.
            String group = "tg-" + id;
            db.groups.put(group, Json.map("token", group, "type", Store.GROUP, "name", t.get("display_name"), "display_name", t.get("display_name"),
                    "avatar", "", "organization_key", r.org(), "is_public", false, "created_by", r.user, "created_time", Store.now(),
                    "members", new ArrayList<>(ids(t.get("members"))), "metadata", Json.map("feature_service", "teams", "meta_type", "intra_team", "team_token", id)));
            t.put("group_id", group);
            friends("add", db.groupView(group));
            return reply(Json.map("team", db.teamView(id)));
        });
        s.route("POST", "/v2/team/{id}", r -> {
            Map<String, Object> t = db.teams.get(r.p(0));
            if (t == null) return error(404, "No such team");
            editTeam(t, r.body);
            return reply(Json.map("team", db.teamView(r.p(0))));
        });
        s.route("DELETE", "/v2/team/{id}", r -> db.teams.remove(r.p(0)) == null ? error(404, "No such team") : ok());
        s.route("POST", "/v2/team/{id}/request", r -> {
            Map<String, Object> t = db.teams.get(r.p(0));
            if (t == null) return error(404, "No such team");
            if (!Boolean.TRUE.equals(t.get("can_request_to_join"))) return error(403, "Team takes no requests");
            String requester = str(r.body, "requested_by").isEmpty() ? r.user : str(r.body, "requested_by");
            List<Object> pending = list(t, "pending_request_user_ids");
            if (!pending.contains(requester)) pending.add(requester);
            t.put("pending_request_user_ids", pending);
            String requestId = Store.newId("req-");
            t.put("_request_" + requestId, requester);
            for (String member : ids(t.get("members"))) {
                events.push(member, "solmero:iq:update:team_request", Json.map("team_request", Json.map(
                        "id", requestId, "team_id", r.p(0), "requested_by", requester, "status", "pending", "message_id", "")));
            }
            return ok();
        });
        s.route("POST", "/v2/team/{id}/request/{req}", r -> answerRequest(r, str(r.body, "status")));
        s.route("DELETE", "/v2/team/{id}/request/{req}", r -> answerRequest(r, "cancelled"));
        s.route("POST", "/v2/team/{id}/leave", r -> {
            Map<String, Object> t = db.teams.get(r.p(0));
            if (t == null) return error(404, "No such team");
            if (!Boolean.TRUE.equals(t.get("can_members_leave"))) return error(403, "Members can't leave");
            list(t, "members").removeIf(m -> str(Json.obj(m), "id").equals(r.user));
            return ok();
        });
    }

    private void editTeam(Map<String, Object> t, Map<String, Object> body) {
        for (String k : List.of("display_name", "description", "can_request_to_join", "can_members_leave")) {
            if (body.containsKey(k)) t.put(k, body.get(k));
        }
        if (body.containsKey("members")) {
            List<Object> members = new ArrayList<>();
            for (String id : ids(body.get("members"))) members.add(Json.map("id", id));
            t.put("members", members);
        }
        if (body.containsKey("tag_ids")) {
            List<Object> tags = new ArrayList<>();
            for (String id : ids(body.get("tag_ids"))) {
                Map<String, Object> tag = db.tags.get(id);
                if (tag != null) tags.add(Json.copy(tag));
            }
            t.put("tags", tags);
        }
    }

    private StubServer.Res answerRequest(StubServer.Req r, String status) {
        Map<String, Object> t = db.teams.get(r.p(0));
        if (t == null || !t.containsKey("_request_" + r.p(1))) return error(404, "No such request");
        String requester = str(t, "_request_" + r.p(1));
        t.remove("_request_" + r.p(1));
        list(t, "pending_request_user_ids").remove(requester);
        if ("accepted".equals(status) || "approved".equals(status)) list(t, "members").add(Json.map("id", requester));
        Set<String> notify = new LinkedHashSet<>(ids(t.get("members")));
        notify.add(requester);
        for (String u : notify) {
            events.push(u, "solmero:iq:update:team_request", Json.map("team_request", Json.map("id", r.p(1),
                    "team_id", r.p(0), "requested_by", requester, "status", status, "handled_by", r.user, "message_id", "")));
        }
        return ok();
    }

    // ---------------------------------------------------------------- scheduled messages and templates

    private void schedule() {
        s.route("POST", "/v2/schedule_message", r -> {
            String id = Store.newId("sm-");
            Map<String, Object> sm = new LinkedHashMap<>(r.body);
            sm.put("id", id);
            sm.put("organization_id", r.org());
            sm.put("sender", r.user);
            sm.put("created_time", Store.now());
            keepAttachment(r, sm);
            db.scheduled.put(id, sm);
            if (isTrue(sm.get("send_now"))) sendScheduled(sm);
            return reply(List.of(scheduledView(sm)));
        });
        s.route("PUT", "/v2/schedule_message/{id}", r -> {
            Map<String, Object> sm = db.scheduled.get(r.p(0));
            if (sm == null || !r.user.equals(str(sm, "sender"))) return error(404, "No such scheduled message");
            sm.putAll(r.body);
            keepAttachment(r, sm);
            sm.put("updated_time", Store.now());
            if (isTrue(sm.get("send_now"))) sendScheduled(sm);
            return reply(scheduledView(sm));
        });
        s.route("GET", "/v2/schedule_message/{id}", r -> {
            Map<String, Object> sm = db.scheduled.get(r.p(0));
            return sm == null ? error(404, "No such scheduled message") : reply(scheduledView(sm));
        });
        s.route("DELETE", "/v2/schedule_message/{id}", r -> {
            Map<String, Object> sm = db.scheduled.remove(r.p(0));
            return sm == null ? error(404, "No such scheduled message") : reply(scheduledView(sm));
        });
        s.route("GET", "/v2/schedule_message/{id}/attachment/{name}", r -> file(db.scheduled.get(r.p(0))));
        s.route("GET", "/v2/message_template/{id}", r -> {
            Map<String, Object> t = db.templates.get(r.p(0));
            return t == null ? error(404, "No such template") : reply(templateView(t));
        });
        s.route("GET", "/v2/message_template/{id}/attachment/{name}", r -> file(db.templates.get(r.p(0))));
        s.route("GET", "/v2/timezone/{tz}", r -> {
            java.time.ZoneId zone;
            try {
                zone = java.time.ZoneId.of(r.p(0));
            } catch (Exception e) {
                zone = java.time.ZoneOffset.UTC;
            }
            int offset = zone.getRules().getOffset(java.time.Instant.now()).getTotalSeconds() / 60;
            // The server's name for the zone (ServerTimeZone reads abbr and name): the scheduling zone
            // with the same rules, US/Pacific (the app's own default region) for any other zone.
            String name = "US/Pacific";
            for (String known : List.of("US/Hawaii", "US/Alaska", "US/Pacific", "US/Arizona", "US/Mountain", "US/Central", "US/Eastern", "Asia/Singapore")) {
                if (java.time.ZoneId.of(known).getRules().equals(zone.getRules())) name = known;
            }
            java.util.TimeZone tz = java.util.TimeZone.getTimeZone(name);
            return reply(Json.map("timezone_name", zone.getId(), "offset_minutes", offset, "name", name,
                    "abbr", tz.getDisplayName(tz.inDaylightTime(new java.util.Date()), java.util.TimeZone.SHORT, Locale.US)));
        });
    }

    private static boolean isTrue(Object o) {
        return Boolean.TRUE.equals(o) || "true".equals(String.valueOf(o));
    }

    private static void keepAttachment(StubServer.Req r, Map<String, Object> record) {
        byte[] file = r.files.get("attachment");
        if (file != null) {
            record.put("_file", file);
            record.put("attachment_name", r.body.get("attachment_name"));
            record.put("attachment_type", r.body.get("attachment_type"));
        }
    }

    private static StubServer.Res file(Map<String, Object> record) {
        return record != null && record.get("_file") instanceof byte[] b ? new StubServer.Res(200, b) : error(404, "No attachment");
    }

    /**
     * A scheduled message as ScheduleMessage and the schedule tab's search rows read it: its first
     * recipient and that entity's name, the time it goes out (start_date and start_time in its time
     * zone, as yyyy-MM-dd'T'HH:mm:ss'Z'), queued until sent, then in the history.
     */
    private Map<String, Object> scheduledView(Map<String, Object> sm) {
        Map<String, Object> v = Store.view(sm);
        List<String> recipients = ids(sm.get("recipients"));
        v.put("recipients", recipients);
        v.put("token", sm.get("id"));
        v.put("organization_key", sm.get("organization_id"));
        v.put("type", "schedule_message");
        Map<String, Object> to = recipients.isEmpty() ? null : db.entityView(recipients.get(0));
        if (to != null) {
            v.put("recipient", to.get("token"));
            v.put("recipient_display_name", to.get("display_name"));
            v.put("recipient_type", "solmero:entity:" + (db.groups.containsKey(str(to, "token")) ? "group" : "account"));
            Map<String, Object> meta = Json.obj(to.get("metadata"));
            if (meta != null && meta.get("relation_name") != null) v.put("relation_name", meta.get("relation_name"));
        }
        Map<String, Object> template = db.templates.get(str(sm, "template_id"));
        if (template != null) v.put("template_label", templateView(template).get("template_label"));
        boolean sent = sm.get("last_sent_time") != null && sm.get("repeating") == null;
        v.put("schedule_status", sent ? "sent" : "queued");
        v.put("schedule_message_category", sent ? "history" : "queue");
        if (!str(sm, "start_date").isEmpty() && !str(sm, "start_time").isEmpty()) {
            java.time.ZoneId zone;
            try {
                zone = java.time.ZoneId.of(str(sm, "timezone_name"), java.time.ZoneId.SHORT_IDS);
            } catch (Exception e) {
                zone = java.time.ZoneOffset.UTC;
            }
            java.time.Instant at = java.time.LocalDateTime.parse(str(sm, "start_date") + "T" + str(sm, "start_time")).atZone(zone).toInstant();
            v.put("scheduled_time", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(java.time.ZoneOffset.UTC).format(at));
        }
        v.put("created_on", str(sm, "created_time"));
        v.put("updated_on", str(sm, "updated_time"));
        return v;
    }

    /**
     * The patient network's search: the user's scheduled messages (the schedule tab), the message
     * templates the user may use (the template sheet), or the patients.
     */
    private Map<String, Object> patientSearch(StubServer.Req r) {
        List<String> types = ids(r.body.get("type"));
        if (types.contains("schedule_message")) return search(r.body, scheduledOf(r.user));
        if (!types.contains("message_template")) return search(r.body, true);
        List<Map<String, Object>> templates = new ArrayList<>();
        for (Map<String, Object> t : db.templates.values()) {
            if (str(t, "created_by").isEmpty() || r.user.equals(str(t, "created_by"))) templates.add(templateView(t));
        }
        return search(r.body, templates);
    }

    /** A message template as Template and the template sheet read it: label, repository (general unless it is someone's own), network. */
    private static Map<String, Object> templateView(Map<String, Object> t) {
        Map<String, Object> v = Store.view(t);
        v.put("token", t.get("id"));
        v.put("organization_key", t.get("organization_id"));
        v.put("type", "message_template");
        v.putIfAbsent("template_label", t.get("title"));
        v.putIfAbsent("repository", str(t, "created_by").isEmpty() ? "general" : "personal");
        v.putIfAbsent("network", "patient");
        return v;
    }

    /** The user's own scheduled messages, as the schedule tab's search looks for them. */
    private List<Map<String, Object>> scheduledOf(String user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sm : db.scheduled.values()) if (user.equals(str(sm, "sender"))) out.add(scheduledView(sm));
        return out;
    }

    /** Sends a scheduled message now, as one message per recipient. */
    private void sendScheduled(Map<String, Object> sm) {
        for (String recipient : ids(sm.get("recipients"))) {
            if (db.entityView(recipient) == null) continue;
            Map<String, Object> m = Json.map("message_id", Store.newId("m-"), "sender", sm.get("sender"),
                    "sender_organization", sm.get("organization_id"), "recipient", recipient,
                    "recipient_organization", sm.get("organization_id"), "body", str(sm, "body"),
                    "created_time", Store.now(), "ttl", 0L, "dor", false, "priority", 0L,
                    "sort_number", db.nextSortNumber(), "attachments", new ArrayList<>());
            if (db.groups.containsKey(recipient)) {
                m.remove("recipient");
                m.put("group_token", recipient);
            }
            db.messages.put(str(m, "message_id"), m);
            routes.deliver(m, null);
        }
        sm.put("send_now", false);
        sm.put("last_sent_time", Store.now());
    }

    // ---------------------------------------------------------------- calls and call log

    private void calls() {
        s.route("POST", "/v2/voip_call", r -> startCall(r, ids(r.body.get("recipients")), Map.of()));
        s.route("POST", "/v2/quick_voip_call", r -> {
            List<String> recipients = new ArrayList<>();
            Map<String, Object> byPhone = new LinkedHashMap<>();
            for (String number : ids(r.body.get("numbers"))) {
                Map<String, Object> u = db.findLogin(number);
                if (u == null) continue;
                recipients.add(str(u, "token"));
                byPhone.put(number, str(u, "token"));
            }
            return startCall(r, recipients, byPhone);
        });
        s.route("GET", "/v2/voip_call/{room}", r -> {
            Map<String, Object> call = db.calls.get(r.p(0));
            if (call == null || !ids(call.get("participants")).contains(r.user)) return error(404, "No such call");
            return reply(Json.map("access_token", accessToken(r.p(0), r.user)));
        });
        s.route("POST", "/v2/voip_call/{room}/add_participants", r -> {
            Map<String, Object> call = db.calls.get(r.p(0));
            if (call == null) return error(404, "No such call");
            List<Object> participants = list(call, "participants");
            for (String u : ids(r.body.get("recipients"))) {
                if (participants.contains(u)) continue;
                participants.add(u);
                callEvent(List.of(u), "solmero:iq:voip:incoming", r.p(0), "incoming_call", null, r.body.get("payload"));
            }
            return ok();
        });
        s.route("POST", "/v2/voip_call/{room}/answer", r -> callChange(r, "solmero:iq:voip:answered", "call_answered", "answered"));
        s.route("POST", "/v2/voip_call/{room}/end", r -> callChange(r, "solmero:iq:voip:ended", "call_ended", "ended"));
        s.route("POST", "/v2/voip_call/{room}/state", r -> callChange(r, "solmero:iq:voip:state", "call_state", null));
        s.route("POST", "/v2/proxy_phone", r -> {
            Map<String, Object> org = db.orgs.get(r.org());
            Map<String, Object> c2c = org == null ? null : Json.obj(org.get("click_to_call_v2"));
            if (c2c == null) return error(404, "Click-to-call is off for this organization");
            Map<String, Object> callee = db.findLogin(str(r.body, "phone_number"));
            if (callee != null) {
                Map<String, Object> caller = db.userView(r.user);
                events.push(str(callee, "token"), "solmero:iq:incoming_proxy_call", Json.map("caller_name", caller.get("display_name"),
                        "caller_number", c2c.get("proxy_number"), "caller_token", r.user, "status", "ringing",
                        "caller_avatar", caller.get("avatar"), "organization_id", r.org()));
            }
            logCall(r, "missed_proxy_call", r.user, callee == null ? null : str(callee, "token"), false, 0);
            return reply(Json.map("proxied_phone_number", c2c.get("proxy_number")));
        });
        s.route("GET", "/v2/user/{id}/proxy_phone", r -> {
            Map<String, Object> org = db.orgs.get(r.org());
            Map<String, Object> c2c = org == null ? null : Json.obj(org.get("click_to_call_v2"));
            return c2c == null ? error(404, "No proxy phone") : reply(Json.map("phone_number", c2c.get("proxy_number")));
        });
        s.route("POST", "/v2/user/{id}/cancel_call", r -> {
            events.push(r.p(0), "solmero:iq:incoming_proxy_call", Json.map("caller_token", r.user, "status", "cancelled",
                    "organization_id", r.org()));
            return ok();
        });
        s.route("GET", "/v2/call_log", r -> {
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> entry : db.callLog) {
                if (!str(entry, "organization_id").equals(r.org()) || !ids(entry.get("_users")).contains(r.user)) continue;
                String network = r.query.get("network");
                if (network != null && !network.isEmpty() && !network.equals(str(entry, "network"))) continue;
                Map<String, Object> v = Store.view(entry);
                Json.obj(v.get("call")).put("direction", r.user.equals(entry.get("_caller")) ? "outgoing" : "incoming");
                mine.add(0, v);
            }
            int from = (int) parseLong(r.query.getOrDefault("page", "0"));
            int size = (int) Math.max(1, parseLong(r.query.getOrDefault("size", "20")));
            List<Object> page = new ArrayList<>(mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size())));
            boolean done = from + size >= mine.size();
            return reply(Json.map("metadata", Json.map("is_fully_fetched", done, "page", done ? null : String.valueOf(from + size)),
                    "results", page));
        });
        s.route("POST", "/v2/call_log", r -> {
            // A PBX call the device placed or took: both ends are phone numbers.
            Map<String, Object> b = r.body;
            boolean outgoing = "outgoing".equals(str(b, "direction"));
            Map<String, Object> me = db.userView(r.user);
            Map<String, Object> caller = Json.map("type", "solmero:entity:pbx", "display_name", b.get("caller_display_name"), "number", b.get("caller_number"));
            Map<String, Object> target = Json.map("type", "solmero:entity:pbx", "display_name", b.get("target_display_name"), "number", b.get("target_number"));
            db.callLog.add(Json.map("id", Store.newId("cl-"), "organization_id", r.org(), "type", str(b, "type"), "network", "provider",
                    "timestamp", b.getOrDefault("timestamp", Store.now()),
                    "caller", Json.map("entity", outgoing ? me : caller), "target", Json.map("entity", outgoing ? target : me),
                    "call", Json.map("is_video", false, "duration", b.getOrDefault("duration", 0L)),
                    "_caller", outgoing ? r.user : "", "_users", List.of(r.user)));
            return ok();
        });
        s.route("POST", "/vwr/v1/room/{room}/visit/{visit}/call_completed", r -> {
            Map<String, Object> call = db.calls.get(r.body.getOrDefault("call_id", "").toString());
            if (call != null) call.put("vwr_completed", Json.copy(r.body));
            return ok();
        });
    }

    private StubServer.Res startCall(StubServer.Req r, List<String> recipients, Map<String, Object> byPhone) {
        if (recipients.isEmpty()) return error(400, "No one to call");
        String room = Store.newId("room-");
        String org = str(r.body, "organization").isEmpty() ? r.org() : str(r.body, "organization");
        List<Object> participants = new ArrayList<>(recipients);
        participants.add(0, r.user);
        Map<String, Object> disabled = new LinkedHashMap<>();
        for (String u : recipients) {
            Map<String, Object> user = db.users.get(u);
            if (user != null && Boolean.TRUE.equals(user.get("dnd"))) disabled.put(u, "dnd");
        }
        db.calls.put(room, Json.map("room_name", room, "organization_id", org, "caller", r.user,
                "participants", participants, "state", "ringing", "started", System.currentTimeMillis(),
                "context", Json.copy(r.body.get("context"))));
        callEvent(recipients, "solmero:iq:voip:incoming", room, "incoming_call", null, r.body.get("payload"));
        return reply(Json.map("room_name", room, "access_token", accessToken(room, r.user),
                "disabled_participants", disabled, "recipients", byPhone));
    }

    private StubServer.Res callChange(StubServer.Req r, String event, String type, String state) {
        Map<String, Object> call = db.calls.get(r.p(0));
        if (call == null || !ids(call.get("participants")).contains(r.user)) return error(404, "No such call");
        if (state != null) call.put("state", state);
        if ("answered".equals(state)) call.put("answered", System.currentTimeMillis());
        List<String> others = ids(call.get("participants"));
        others.remove(r.user);
        Object reason = r.body.get("reason");
        callEvent(others, event, r.p(0), type, reason == null ? null : String.valueOf(reason), r.body.get("payload"));
        if ("ended".equals(state) && !call.containsKey("logged")) {
            call.put("logged", true);
            long answered = call.get("answered") instanceof Long a ? a : 0L;
            long seconds = answered == 0 ? 0 : (System.currentTimeMillis() - answered) / 1000;
            Map<String, Object> context = Json.obj(call.get("context"));
            for (String other : ids(call.get("participants"))) {
                if (other.equals(str(call, "caller"))) continue;
                logCall(r, answered == 0 ? "missed_voip_call" : "ended_voip_call", str(call, "caller"), other,
                        context != null && isTrue(context.get("is_video")), seconds);
            }
        }
        return ok();
    }

    private void callEvent(List<String> users, String event, String room, String type, String reason, Object payload) {
        Map<String, Object> data = Json.map("room_name", room, "type", type, "payload", payload == null ? Json.map() : Json.copy(payload));
        if (reason != null) data.put("reason", reason);
        for (String u : users) events.push(u, event, data);
    }

    /** A room token as the call code reads it: opaque, naming room and identity. */
    private static String accessToken(String room, String user) {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString((room + ":" + user + ":" + System.nanoTime()).getBytes());
    }

    /**
     * Records a finished call in the call log, in the entry shape CallLogEntry parses: type
     * ended_/missed_voip_call or missed_proxy_call, caller and target entities, duration in seconds.
     */
    private void logCall(StubServer.Req r, String type, String caller, String target, boolean video, long durationSeconds) {
        Map<String, Object> targetView = target == null ? null : db.entityView(target);
        String org = r.org().isEmpty() ? str(db.entityView(caller), "organization_key") : r.org();
        db.callLog.add(Json.map("id", Store.newId("cl-"), "organization_id", org, "type", type, "network", "provider",
                "timestamp", Store.now().replaceAll("\\.\\d+Z$", "Z"),
                "caller", Json.map("entity", db.entityView(caller)),
                "target", Json.map("entity", targetView == null ? Json.map("token", "", "type", Store.ACCOUNT) : targetView),
                "call", Json.map("is_video", video, "duration", durationSeconds),
                "_caller", caller, "_users", target == null ? List.of(caller) : List.of(caller, target)));
    }

    // ---------------------------------------------------------------- misc

    private void misc() {
        s.open("GET", "/v2/status", r -> ok());
        s.route("POST", "/v2/client_resource", r -> {
            db.users.get(r.user).put("_client_resource", Json.copy(r.body));
            return reply(Json.copy(r.body));
        });
        s.route("POST", "/v2/invite", r -> {
            String invitee = str(r.body, "email_or_phone");
            Map<String, Object> existing = db.findLogin(invitee);
            return reply(Json.map("invited", invitee, "existing_user", existing == null ? null : existing.get("token")));
        });
        s.route("POST", "/v2/presence_status", r -> {
            List<Object> out = new ArrayList<>();
            for (String u : ids(r.body.get("user_ids"))) {
                out.add(Json.map("user_id", u, "presence_status", events.isOnline(u) ? "online" : "offline"));
            }
            return reply(Json.map("result", out));
        });
        s.route("POST", "/v5/patient", r -> {
            String id = Store.newId("p-");
            // Its metadata as the patient network reads a patient (UserPatientMetadata): the birth date as a UTC time.
            Map<String, Object> p = Json.map("token", id, "type", Store.ACCOUNT,
                    "display_name", (str(r.body, "first_name") + " " + str(r.body, "last_name")).trim(),
                    "first_name", r.body.get("first_name"), "last_name", r.body.get("last_name"), "avatar", "",
                    "organization_key", r.org(), "metadata", Json.map("feature_service", "patient_messaging", "patient_mrn", r.body.get("mrn"),
                            "patient_dob", str(r.body, "dob") + "T00:00:00Z", "patient_gender", r.body.get("gender"), "phone_number", r.body.get("phone_number")));
            db.patients.put(id, p);
            // As UserManager.createPatient reads it: the new entity under "entity" (keyed "id"), and its organization.
            Map<String, Object> entity = Store.view(p);
            entity.put("id", entity.remove("token"));
            return reply(Json.map("organization_id", r.org(), "entity", entity));
        });
        // A clinical alert's action buttons (accept, decline, escalate) post to the action_url their
        // component names; the action taken stays on the alert message.
        s.route("POST", "/v2/alert_action/{action}", r -> {
            Map<String, Object> m = db.messages.get(str(r.body, "message_id"));
            if (m == null) return error(404, "No such message");
            m.put("alert_action", r.p(0));
            m.put("alert_action_by", r.user);
            return reply(Json.map("message_id", m.get("message_id"), "alert_action", r.p(0)));
        });
        // The sign-in page of an SSO user's identity provider (stand-in): for the user it signs in, it
        // issues a one-time magic token and sends the browser to the app's magic_login link, whose
        // last path segment is the base64 of {"email", "magic_token"}.
        s.open("GET", "/sso/login", r -> {
            String email = r.query.getOrDefault("user", "");
            Map<String, Object> u = db.findLogin(email);
            if (u == null) return error(404, "Unknown user");
            String token = Store.newId("m-") + Store.newId("");
            u.put("_magic_token", token);
            String json = Json.write(Json.map("email", email, "magic_token", token));
            String segment = java.util.Base64.getEncoder().withoutPadding().encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new StubServer.Res(302, null).header("Location",
                    "solmero://magic_login/" + java.net.URLEncoder.encode(segment, java.nio.charset.StandardCharsets.UTF_8));
        });
    }
}
