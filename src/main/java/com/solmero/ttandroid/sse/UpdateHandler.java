/*
 * Applies entity update events to stored users, roles, groups and lists. handleEvent accepts
 * either one "entity" object, which it first rewrites into the current field layout, or an
 * "entities" array whose items are typed from xmlns. Each item is then routed by type to a
 * BatchUpdateUtils write. The result reports whether every entity was handled.
 */
package com.solmero.ttandroid.sse;

import android.text.TextUtils;

import androidx.annotation.CheckResult;

import com.solmero.ttandroid.DistList;
import com.solmero.ttandroid.Entity;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UpdateHandler {

    /**
     * Accounts are split into roles and users by Role.isRole. Groups and lists both go through
     * updateRosterEntry with true. Any other type is logged and returns false without writing.
     */
    private static boolean handleEntityUpdate(BatchUpdateHelper helper, JSONObject entityJson) throws JSONException {
        String type = entityJson.optString("type");
        // Updates for Users and Roles
        // Updates for Groups
        // Updates for Lists
        final boolean handled;
        switch (type) {
            case "solmero:entity:account":
                if (!Role.isRole(entityJson)) {
                    BatchUpdateUtils.updateUser(helper, User.fromJson(entityJson));
                } else {
                    // A role is written, then propagated to the role-assignment group.
                    Role role = Role.fromJson(entityJson);
                    BatchUpdateUtils.updateOrInsertRole(helper, role);
                    BatchUpdateUtils.updateRoleAssignmentGroupWithRole(helper, role);
                }
                handled = true;
                break;
            case "solmero:entity:group":
                BatchUpdateUtils.updateRosterEntry(helper, Group.fromJson(entityJson), true);
                handled = true;
                break;
            case "solmero:entity:list":
                BatchUpdateUtils.updateRosterEntry(helper, DistList.fromJson(entityJson), true);
                handled = true;
                break;
            default:
                Timber.e("Unexpected entityType: %s", type);
                handled = false;
        }
        return handled;
    }

    @CheckResult
    protected static boolean handleEvent(BatchUpdateHelper helper, JSONObject json) throws JSONException {
        Timber.v("handleEvent %s", json);
        boolean handled = true;

        JSONObject entityJson = json.optJSONObject("entity");
        if (entityJson != null) {
            // The single-entity form carries id, which is moved to token. The outer
            // organization_id is copied in only when it is non-empty. The type is converted with
            // convertNewTypeToCurrentType before routing.
            entityJson.put("token", entityJson.optString("id"));
            entityJson.remove("id");
            final String organizationId = json.optString("organization_id");
            if (!TextUtils.isEmpty(organizationId)) {
                entityJson.put("organization_id", organizationId);
            }
            entityJson.put("type", Entity.convertNewTypeToCurrentType(entityJson.optString("type")));
            handled = handleEntityUpdate(helper, entityJson);
        } else {
            // Without either "entity" or "entities", the event is logged and still reported as
            // handled.
            JSONArray entitiesJson = json.optJSONArray("entities");
            if (entitiesJson == null) {
                Timber.e("Unexpected default case");
                return true;
            }
            int entityCount = entitiesJson.length();
            int processedCount = 0;
            for (int i = 0; i < entityCount; i++) {
                entityJson = entitiesJson.optJSONObject(i);
                // Array items skip the id-to-token and type conversion and take their type
                // directly from xmlns.
                final String entityType = entityJson.optString("xmlns");
                if (entityType != null) {
                    entityJson.put("type", entityType);
                    if (handleEntityUpdate(helper, entityJson)) {
                        processedCount++;
                    }
                }
            }
            // True only if every item was handled: with 3 entities and one unknown type, 2 != 3
            // gives false. An empty array gives 0 == 0, which is true.
            handled = (processedCount == entitiesJson.length());
        }
        return handled;
    }
}
