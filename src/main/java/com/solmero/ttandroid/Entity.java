/*
 * Base for roster entities: it holds id, organization id, display name, avatar URL and two kinds
 * of metadata, and turns them into ContentValues rows for storage. Subclasses supply getType and
 * contentValues. rosterEntryContentValues writes the shared columns, and contentValuesForMessage
 * adds message-related columns on top of them. convertNewTypeToCurrentType maps short type names
 * to the namespaced constants.
 */
package com.solmero.ttandroid;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.entity.Conversable;

import java.util.Map;

import org.json.JSONObject;

/**
 * Superclass of any other entity.
 */
public abstract class Entity implements Conversable {
    public static final String TYPE_ACCOUNT = "solmero:entity:account";
    public static final String TYPE_GROUP = "solmero:entity:group";
    public static final String TYPE_PBX = "solmero:entity:pbx";
    public static final String TYPE_TAG = "solmero:entity:tag";
    public static final String TYPE_TEAM = "solmero:entity:team";
    public static final String TYPE_DISTLIST = "solmero:entity:list";

    /**
     * The id of the roster entry.
     */
    @NonNull
    protected String mId = "";
    /**
     * The id of the organization of the roster entry.
     */
    @NonNull
    protected String mOrgId = "";
    /**
     * The display name of the roster entry.
     */
    @NonNull
    protected String mDisplayName = "";

    /**
     * The avatar url of the roster entry.
     */
    @Nullable
    String avatarUrl;

    /**
     * Plain string metadata, stored as a JSON string column only when non-null.
     */
    Map<String,String> metadata;
    /**
     * Structured metadata, stored as "{}" when null, so that column always holds a JSON object
     * string.
     */
    JSONObject ttMetadata;

    @NonNull
    protected String mType;

    @NonNull
    public static String convertNewTypeToCurrentType(@NonNull String newType) {
        // Maps short names to the namespaced constants; for example, "distribution_list" and
        // "list" both become TYPE_DISTLIST. Any other value, including an already namespaced type
        // such as TYPE_PBX, comes back unchanged.
        switch (newType) {
            // new types
            case "account":
                return TYPE_ACCOUNT;

            case "group":
                return TYPE_GROUP;

            case "team":
                return TYPE_TEAM;

            case "list":
            case "distribution_list":
                return TYPE_DISTLIST;

            // current types are treated as-is
            default:
                return newType;
        }
    }

    /**
     * Starts from the shared roster columns so one row carries both the entry and its conversation
     * summary. latest_message_id is written only when a message is given, while unread_count is
     * always written.
     */
    ContentValues contentValuesForMessage(Message m, int unreadCount) {
        ContentValues cv = rosterEntryContentValues();
        if (m != null) {
            cv.put("latest_message_id", m.getId());
        }
        cv.put("unread_count", unreadCount);
        return cv;
    }

    public abstract ContentValues contentValues();

    @Override
    @Nullable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns the same map as getMetadata.
     */
    public Map<String, String> getCachedMetadata() {
        return metadata;
    }

    @NonNull
    @Override
    public String getDisplayName() {
        return mDisplayName;
    }

    @NonNull
    @Override
    public String getId() {
        return mId;
    }

    public Map<String,String> getMetadata() {
        return metadata;
    }

    // type should typically be one of: account, group, etc
    @NonNull
    public abstract String getType();

    @NonNull
    @Override
    public String getOrgId() {
        return mOrgId;
    }

    public JSONObject getTTMetadata() {
        return ttMetadata;
    }

    public ContentValues rosterEntryContentValues() {
        final ContentValues cv = new ContentValues();

        cv.put("roster_id", mId);
        // The type comes from the subclass override, not from a stored field.
        cv.put("type", getType());
        cv.put("roster_org_id", mOrgId);
        cv.put("avatar_url", avatarUrl);
        cv.put("display_name", mDisplayName);
        cv.put("ttmetadata", ttMetadata == null ? "{}" : ttMetadata.toString());
        if (metadata != null) {
            cv.put("metadata", new JSONObject(metadata).toString());
        }
        return cv;
    }

    public void setMetadata(Map<String, String> map) {
        metadata = map;
    }

    public void setTTMetadata(JSONObject metadata) {
        ttMetadata = metadata;
    }
}
