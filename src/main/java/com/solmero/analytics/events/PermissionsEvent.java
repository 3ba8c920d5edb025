/*
 * Reports the result of a runtime permission grant, keyed by a readable label. A static table maps
 * seven Android permission strings to labels. Callers can check isTrackedPermission before
 * constructing, because an untracked permission produces an empty payload. Unlike the other events
 * here, no extra properties are added.
 */
package com.solmero.analytics.events;

import androidx.collection.ArrayMap;

import com.solmero.analytics.MixpanelEvent;

import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class PermissionsEvent extends MixpanelEvent {
    /**
     * Filled once in the static initializer below and only read afterwards.
     */
    private static final Map<String, String> permissionLabels = new ArrayMap<>();

    static {
        permissionLabels.put("android.permission.CAMERA", "Access Camera");
        permissionLabels.put("android.permission.READ_CONTACTS", "Read Contacts");
        permissionLabels.put("android.permission.WRITE_CONTACTS", "Write Contacts");
        permissionLabels.put("android.permission.RECORD_AUDIO", "Record Audio");
        permissionLabels.put("android.permission.GET_ACCOUNTS", "Get Accounts");
        permissionLabels.put("android.permission.READ_EXTERNAL_STORAGE", "Read External Storage");
        permissionLabels.put("android.permission.READ_PHONE_STATE", "Read Phone State");
    }

    private String permissionLabel;
    private boolean granted;

    public PermissionsEvent(String permission, boolean granted) {
        super();
        // The label is resolved here. A permission not in the table gives null.
        this.permissionLabel = permissionLabels.get(permission);
        this.granted = granted;
    }

    public static boolean isTrackedPermission(String permission) {
        return permissionLabels.containsKey(permission);
    }

    @Override
    public String getEventName() {
        return "Android App Permissions";
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject params = new JSONObject();
        try {
            // The exception is thrown and caught by the catch below. So an untracked permission
            // logs an error and returns an empty object instead of propagating to the caller.
            if (permissionLabel == null) {
                throw new IllegalArgumentException("Make sure that the permission event id is " +
                        "valid based on the list of permissions to grant...");
            }
            params.put(permissionLabel, granted);
        } catch (Exception e) {
            Timber.e(e, "creating json for Android App Permissions failed");
        }
        return params;
    }
}
