/*
 * Applies roster change events from the server stream to the local store through a
 * BatchUpdateHelper. That helper supplies the writable transaction and collects pub-sub events.
 * handleEvent normalises the event's entity, then adds or deletes a roster entry. When the
 * metadata marks a room representing role ownership, it also records opting into or out of that
 * role and queues a role_change event. Deletions may also arrive without an entity, with the token
 * and organization key at the top level of the event.
 */
package com.solmero.ttandroid.sse;

import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.DistList;
import com.solmero.ttandroid.Entity;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.NonFatalErrorReporter;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.db.DB;
import com.solmero.ttandroid.exceptions.TTException;
import com.solmero.ttandroid.pubsub.RoleChangedEvent;
import com.solmero.ttandroid.utils.RosterEntryUtils;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FriendsHandler {

    /**
     * Accounts also update the user record. Groups first fetch their members' participant data
     * synchronously. Lists are inserted as parsed. An unknown type is logged and nothing is
     * inserted. A JSONException from parsing reaches handleEvent's caller.
     */
    private static void insertRosterEntityFromJson(BatchUpdateHelper helper, String entity_type, JSONObject metadata) throws JSONException {
        RosterEntry rosterEntry;
        switch(entity_type) {
            case "solmero:entity:account":
                rosterEntry = User.fromJson(metadata);
                BatchUpdateUtils.updateUser(helper, (User)rosterEntry);
                break;
            case "solmero:entity:group":
                rosterEntry = Group.fromJson(metadata);
                Group rosterGroup = (Group)rosterEntry;
                TT.getInstance().getUserManager().getParticipantsSync(rosterGroup.getMemberIdsSet(), rosterGroup.getOrgId());
                break;
            case "solmero:entity:list":
                rosterEntry = DistList.fromJson(metadata);
                break;
            default:
                Timber.v("UNKNOWN TYPE");
                return;
        }
        BatchUpdateUtils.insertRosterEntry(helper, rosterEntry);
    }

    private static void removeRosterEntry(BatchUpdateHelper helper, String token, String org_id) {
        BatchUpdateUtils.deleteRosterEntry(helper, token, org_id);
    }

    /**
     * Any failure, including fetching the role, is logged and reported but not rethrown, so the
     * roster insert already done stands.
     */
    static private void optIntoRole(BatchUpdateHelper helper, String organizationKey, JSONObject metadata) {
        try {
            String roleId = metadata.optString("id");
            Role role = BatchUpdateUtils.fetchAndUpdateRole(helper, roleId, organizationKey);
            publishRoleChangeEvent(helper, true, metadata, role, null);
        } catch (Exception e) {
            Timber.e(e, "handleOptIntoRole");
            NonFatalErrorReporter.INSTANCE.reportException(e);
        }
    }

    /**
     * When the fresh fetch fails with TTException, the stored role is used instead. If neither
     * source yields a role, no event is published.
     */
    static private void optOutOfRole(BatchUpdateHelper helper, String organizationKey, JSONObject metadata, String eventStatus) {
        try {
            String roleId = metadata.optString("id");
            Role role;
            try {
                role = BatchUpdateUtils.fetchAndUpdateRole(helper, roleId, organizationKey);
            } catch (TTException e) {
                Timber.d(e, "Couldn't fetch latest Role, defaulting to DB copy");
                role = DB.getRole(helper.getWritableDbAndStartTransaction(), roleId, organizationKey);
            }
            Timber.v("handleOptOutOfRole %b roleId %s : %s", (role == null), roleId, organizationKey);
            if (role != null) {
                publishRoleChangeEvent(helper, false, metadata, role, eventStatus);
            }
        } catch (Exception e) {
            Timber.e(e, "handleOptOutOfRole");
            NonFatalErrorReporter.INSTANCE.reportException(e);
        }
    }

    /**
     * Missing metadata fields become "" or false through the opt accessors. Only opt-out events
     * carry the list owner. Recalculation is requested only for an opt-out whose status is "end".
     * The role manager is told before the pub-sub event is queued.
     */
    private static void publishRoleChangeEvent(BatchUpdateHelper helper, boolean optIn, JSONObject metadata, @NonNull Role role, @Nullable String eventStatus) throws Exception {
        String userId = metadata.optString("triggered_id");
        String userName = metadata.optString("triggered_name");
        String listOwner = metadata.optString("owner_id");
        String listOwnerName = metadata.optString("owner_name");
        boolean isAdmin = metadata.optBoolean("triggered_is_admin");
        boolean isScheduled = metadata.optBoolean("is_scheduled");
        boolean isDndDisabled = metadata.optBoolean("dnd_was_disabled");
        boolean recalculateRole = false;

        RoleChangedEvent roleChangeEvent;
        if (optIn) {
            roleChangeEvent = new RoleChangedEvent(true, role, userName, userId,
                    isAdmin, isScheduled, isDndDisabled);
        } else {
            recalculateRole = "end".equals(eventStatus);
            Timber.v("publishRoleChangeEvent - eventStatus: %s, should recalculate: %b", eventStatus, recalculateRole);
            roleChangeEvent = new RoleChangedEvent(false, role, userName, userId,
                    listOwnerName, listOwner, isAdmin, isScheduled, isDndDisabled);
        }

        TT.getInstance().getRoleManager().onRoleChangedEventReceived(helper, roleChangeEvent, recalculateRole);
        helper.addPubSub("role_change", roleChangeEvent);
    }

    /**
     * Returns false for unsupported actions, true otherwise.
     */
    @CheckResult
    protected static boolean handleEvent(BatchUpdateHelper helper, JSONObject eventData) throws JSONException {
        // The top-level organization_id, when present, overrides the entity's and is copied into
        // it. The type is converted, and the id is moved under "token" and removed, so the parsers
        // see token instead of id.
        Timber.v("handleEvent eventData : %s", eventData);

        String action = eventData.optString("action");
        String eventStatus = eventData.optString("event_status");
        JSONObject entity = eventData.optJSONObject("entity");

        String entity_id;
        if (entity != null) {
            String organizationId = eventData.optString("organization_id");
            if (!TextUtils.isEmpty(organizationId)) {
                entity.put("organization_id", organizationId);
            } else {
                organizationId = entity.optString("organization_id");
            }
            String type = Entity.convertNewTypeToCurrentType(entity.optString("type"));
            entity.put("type", type);
            entity_id = entity.optString("id");
            entity.put("token", entity_id);
            entity.remove("id");
            JSONObject metadata = entity.optJSONObject("metadata");

            // Incomplete events are skipped but still count as handled, so they return true and
            // not false.
            if (TextUtils.isEmpty(entity_id) || TextUtils.isEmpty(organizationId)|| TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
                return true;
            }

            switch (action) {
                case "add":
                    // This will be an account, group or distribution list
                    insertRosterEntityFromJson(helper, type, entity);
                    if (RosterEntryUtils.isRoomRepresentingRoleOwnership(metadata)) {
                        optIntoRole(helper, organizationId, metadata);
                    }
                    break;
                case "del":
                    removeRosterEntry(helper, entity_id, organizationId);
                    if (RosterEntryUtils.isRoomRepresentingRoleOwnership(metadata)) {
                        optOutOfRole(helper, organizationId, metadata, eventStatus);
                    }
                    break;
                default:
                    Timber.d("Unsupported action: %s", action);
                    return false;
            }

        } else if ("del".equals(action)) {
            // Without an entity, the token and organization key come from the event itself
            entity_id = eventData.optString("token");

            // Entity-less deletes read organization_key, not organization_id, and have no
            // emptiness check. Entity-less events with any action other than "del" do nothing and
            // return true.
            String organizationId = eventData.optString("organization_key");
            JSONObject metadata = eventData.optJSONObject("metadata");
            removeRosterEntry(helper, entity_id, organizationId);
            if (RosterEntryUtils.isRoomRepresentingRoleOwnership(metadata)) {
                optOutOfRole(helper, organizationId, metadata, eventStatus);
            }
        }

        return true;
    }
}
