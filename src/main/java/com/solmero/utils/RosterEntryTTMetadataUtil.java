/*
 * Reads and writes roster and group metadata JSON held in the database. Away status lives in a
 * nested metadata object of the role ownership group found for a role id; last-message sort
 * position is kept as last_message_sort_series and last_message_sort_number on a roster entry.
 * updateRostersLastMessageInMetadata picks the newer of the stored and incoming message, compares
 * it with those stored numbers and calls updateSortInfo only when it is later. The lookups return
 * null when the database or group is unavailable.
 */
package com.solmero.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solmero.sdk_common.entity.RoleAssignmentGroup;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.db.DB;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RosterEntryTTMetadataUtil {

    @WorkerThread
    private static void updateSortInfo(@NonNull Message message, @NonNull RosterEntry rosterEntry,
                                       boolean rolloutHasTTMetadata) {
        // When the flag is off nothing is written, though callers may still report an update.
        if (rolloutHasTTMetadata) {
            try {
                // Holds only the two sort keys, which are passed to updateTTMetadataByKey for this
                // roster entry and org.
                JSONObject newMetaData = new JSONObject();
                newMetaData.put("last_message_sort_series", message.getSortSeries());
                newMetaData.put("last_message_sort_number", message.getSortNumber());
                TT.getInstance().getRosterManager().updateTTMetadataByKey(rosterEntry.getId(),
                        rosterEntry.getOrgId(), newMetaData, null);
            } catch (JSONException e) {
                Timber.e(e, "Error updating TTMetadata sort info");
            }
        }
    }

    // return the away status stored in the role ownership group metadata
    @Nullable
    public static String getAwayStatusFromRoleId(String roleId) {
        SupportSQLiteDatabase db = TT.getInstance().getDatabaseHelper().getReadableDatabase();
        if (db == null) {
            return null;
        }
        Group group = DB.getRoleOwnershipGroupFromRoleId(db, roleId);
        if (group == null) {
            return null;
        }
        // Returns null when the nested metadata object is absent; when it exists but lacks
        // away_status, optString gives an empty string.
        JSONObject data = group.getTTMetadata().optJSONObject("metadata");
        return data != null ? data.optString("away_status") : null;
    }

    @Nullable
    public static RoleAssignmentGroup getRoleAssignmentGroupFromRoleId(String roleId) {
        // A null role id short-circuits before any database access.
        if (roleId == null) {
            return null;
        }
        SupportSQLiteDatabase db = TT.getInstance().getDatabaseHelper().getReadableDatabase();
        if (db == null) {
            return null;
        }
        Group group = DB.getRoleOwnershipGroupFromRoleId(db, roleId);
        // A group found for the role is wrapped only when it qualifies as a role assignment group;
        // otherwise null is returned.
        if (RoleAssignmentGroup.Companion.isRoleAssignmentGroup(group)) {
            return new RoleAssignmentGroup(group);
        }
        return null;
    }


    public static void updateAwayStatusFromRoleId(String roleId, String status) {
        SupportSQLiteDatabase db = TT.getInstance().getDatabaseHelper().getReadableDatabase();
        if (db == null) {
            return;
        }
        Group roleAssignmentGroup = DB.getRoleOwnershipGroupFromRoleId(db, roleId);
        if (roleAssignmentGroup == null) {
            return;
        }
        JSONObject dataTTMetadata = roleAssignmentGroup.getTTMetadata();
        // A group without a nested metadata object is left untouched and the status is dropped.
        JSONObject data = dataTTMetadata.optJSONObject("metadata");
        try {
            if (data != null) {
                data.put("away_status", status);
                // The nested object is changed in place and the whole group metadata is written
                // back, keeping its other keys.
                dataTTMetadata.put("metadata", data);
                TT.getInstance().getRosterManager().updateTTMetadata(roleAssignmentGroup.getId(),
                        roleAssignmentGroup.getOrgId(), dataTTMetadata);
            }
        } catch (JSONException e) {
            Timber.e(e, "Error updating away status in db...");
        }
    }

    @WorkerThread
    public static boolean updateRostersLastMessageInMetadata(RosterEntry rosterEntry, Message onlineMessage,
                                                          boolean rolloutHasTTMetadata) {
        if (rosterEntry == null || onlineMessage == null) {
            return false;
        }
        // Check for already in DB message Series and update if necessary
        if (rosterEntry.getLatestMessage() != null && rosterEntry.getLatestMessage().compareTo(onlineMessage) > 0) {
            onlineMessage = rosterEntry.getLatestMessage();
        }

        JSONObject rosterMetadata = rosterEntry.getTTMetadata();
        if (rosterMetadata != null) {
            // optLong gives 0 for missing keys, so absent sort info counts as the oldest position.
            long rosterSeries = rosterMetadata.optLong("last_message_sort_series");
            long rosterNumber = rosterMetadata.optLong("last_message_sort_number");
            // Series decides first, then number within the same series: stored (5, 10) is updated
            // by (5, 11) or (6, 0) but not by (4, 99) or (5, 10).
            if ((onlineMessage.getSortSeries() > rosterSeries) || ((onlineMessage.getSortSeries() == rosterSeries) && (onlineMessage.getSortNumber() > rosterNumber))) {
                updateSortInfo(onlineMessage, rosterEntry, rolloutHasTTMetadata);
                return true;
            }
        } else {
            // No metadata, so insert.
            updateSortInfo(onlineMessage, rosterEntry, rolloutHasTTMetadata);
            return true;
        }
        return false;
    }
}
