/*
 * Represents one roster item (a user, distribution list, group or other conversation entity) along
 * with its unread count, mute expiry and latest message. fromCursor and fromParcel look at a type
 * string first and hand off to User, DistList or Group, falling back to a plain RosterEntry. fill
 * maps the joined roster columns onto the inherited fields. Feature service, meta type, patient
 * info and role properties are all read from the "metadata" object nested inside ttMetadata.
 * writeToParcel and the Parcel constructor must keep the same field order. Equality and hashing
 * use only id and org id, while compareTo orders entries by latest message.
 */
package com.solmero.ttandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.db.DBDaoUtils;
import com.solmero.ttandroid.entity.Conversable;
import com.solmero.ttandroid.entity.Conversation;
import com.solmero.ttandroid.message.MessageData;
import com.solmero.ttandroid.patient.PatientInfo;
import com.solmero.ttandroid.roles.RoleRosterProperties;
import com.solmero.ttandroid.utils.RosterEntryUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RosterEntry extends Entity implements Conversation<Conversable>, Parcelable, Comparable<RosterEntry> {

    /**
     * Values of the feature_service key that getFeatureService reads from nested ttMetadata;
     * "role" is also what Role.isRole and isTypeRole match.
     */
    public static final String FEATURE_SERVICE = "feature_service";
    public static final String FEATURE_SERVICE_PATIENT_CARE = "patient_care";
    public static final String FEATURE_SERVICE_PATIENT_MESSAGING = "patient_messaging";
    public static final String FEATURE_SERVICE_ROLE = "role";
    public static final String FEATURE_SERVICE_ROLE_ALERTS = "role_alerts";
    public static final String FEATURE_SERVICE_ALERTS = "alerts";
    public static final String FEATURE_SERVICE_ESCALATION = "escalation";
    public static final String FEATURE_SERVICE_TEAMS = "teams";
    public static final String FEATURE_SERVICE_VIRTUAL_WAITING_ROOM = "vwr";


    /**
     * meta_type values as returned by getMetaType.
     */
    public static final String META_TYPE = "meta_type";
    public static final String META_TYPE_INTRA_TEAM = "intra_team";
    public static final String META_TYPE_ROLE_ASSIGNMENT = "role_assignment";
    public static final String META_TYPE_ACTIVATED_TEAM = "activated_team";

    public static final String METADATA_ACTIVE_PRIORITY_MESSAGE_IDS = "TC:active_priority_message_ids";
    public static final String METADATA_ACTIVE_ESCALATION_MESSAGE_IDS = "TC:active_escalation_message_ids";

    public static final Parcelable.Creator<RosterEntry> CREATOR = new Parcelable.Creator<RosterEntry>() {
        /**
         * Simply redirect to protected constructor with arguments
         */
        @Override
        public RosterEntry createFromParcel(Parcel source) {
            return new RosterEntry(source);
        }

        @Override
        public RosterEntry[] newArray(int size) {
            return new RosterEntry[size];
        }
    };
    private int unreadCount;
    /**
     * Epoch time in milliseconds, since isMuted compares it with System.currentTimeMillis; 0 means
     * not muted.
     */
    private long muteExpiresAt;
    @Nullable
    private Message latestMessage;

    /**
     * Used by fromCursor, fromParcel and getRosterEntry, which set the fields afterwards.
     */
    protected RosterEntry() {
    }

    public static RosterEntry fromCursor(@NonNull Cursor c) {

        RosterEntry entry = null;
        // Dispatches on the type column. Users and lists build themselves from the row, while
        // groups and unknown types go through fill.
        switch (c.getString(c.getColumnIndex("type"))) {
            case "solmero:entity:account":
                entry = User.fromCursor(c);
                break;
            case "solmero:entity:list":
                entry = DistList.fromCursor(c);
                break;
            case "solmero:entity:group": {
                entry = new Group();
                entry.fill(c);
                // Only non-public groups load their member ids, using the id that fill just set.
                // Rooms keep no member set here, and nothing is loaded when no readable database
                // comes back.
                if (!entry.isRoom()) {
                    SupportSQLiteDatabase db = TT.getInstance().getDatabaseHelper().getReadableDatabase();
                    if (db != null) {
                        ((Group) entry).setMemberSet(DBDaoUtils.INSTANCE.getGroupMemberIds(db, entry.mId));
                    }
                }
                break;
            }
            default: {
                entry = new RosterEntry();
                entry.fill(c);
                break;
            }
        }
        return entry;
    }

    public static RosterEntry fromParcel(@NonNull Parcel source) {
        RosterEntry rosterEntry;
        // The type string is read first because writeToParcel writes mType first.
        String type = source.readString();
        source.setDataPosition(0); // rewind data position back to the beginning for read
        switch (type) {
            case "solmero:entity:account":
                rosterEntry = User.CREATOR.createFromParcel(source);
                break;
            case "solmero:entity:list":
                rosterEntry = DistList.CREATOR.createFromParcel(source);
                break;
            case "solmero:entity:group":
                rosterEntry = Group.CREATOR.createFromParcel(source);
                break;
            // An unknown type returns a blank entry and reads nothing more from the parcel, so it
            // has no id or data.
            default: {
                rosterEntry = new RosterEntry();
                break;
            }
        }
        return rosterEntry;
    }

    @Deprecated
    public static RosterEntry getRosterEntry(@NonNull String id) {
        // Builds a lookup key with only the id set; org id stays null, and equals compares both
        // fields.
        RosterEntry rosterEntry = new RosterEntry();
        rosterEntry.mId = id;
        return rosterEntry;
    }

    @Override
    public ContentValues contentValues() {
        // Delegates to contentValuesForMessage with the current latest message and unread count.
        return contentValuesForMessage(latestMessage, unreadCount);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof RosterEntry) {
            RosterEntry entity = (RosterEntry) obj;
            // Only id and org id count, so two entries for the same conversation are equal even if
            // their counts or messages differ.
            return Util.areEqual(mId, entity.mId) && Util.areEqual(mOrgId, entity.mOrgId);
        } else {
            return false;
        }
    }

    /**
     * Fill this roster entry object data given database cursor
     *
     * @param c Cursor
     */
    public void fill(@NonNull Cursor c) {
        // The optional columns (type, unread_count, latest_message_id, mute_expires_at, metadata,
        // ttmetadata) are read only when present, so queries that select fewer of them still work.
        // roster_id, roster_org_id, display_name and avatar_url are read without that check.
        int rosterEntryIdIndex = c.getColumnIndex("roster_id");
        int rosterEntryTypeIndex = c.getColumnIndex("type");
        int rosterEntryOrgIdIndex = c.getColumnIndex("roster_org_id");
        int rosterEntryDisplayNameIndex = c.getColumnIndex("display_name");
        int rosterEntryAvatarUrlIndex = c.getColumnIndex("avatar_url");
        int rosterEntryUnreadCountIndex = c.getColumnIndex("unread_count");
        int rosterEntryLatestMessageIdIndex = c.getColumnIndex("latest_message_id");
        int rosterEntryMuteExpiresAtIndex = c.getColumnIndex("mute_expires_at");
        int rosterEntryMetadataColumnIndex = c.getColumnIndex("metadata");
        int ttMetadataColumnIndex = c.getColumnIndex("ttmetadata");

        if (rosterEntryTypeIndex > -1) {
            this.mType = c.getString(rosterEntryTypeIndex);
        }
        this.mId = c.getString(rosterEntryIdIndex);
        this.mOrgId = c.getString(rosterEntryOrgIdIndex);

        String tempDisplayName = c.getString(rosterEntryDisplayNameIndex);
        // A null display name becomes "", so mDisplayName is never null after fill.
        tempDisplayName = tempDisplayName == null ? "" : tempDisplayName;
        this.mDisplayName = tempDisplayName;

        this.avatarUrl = c.getString(rosterEntryAvatarUrlIndex);
        if (rosterEntryUnreadCountIndex > -1) {
            this.unreadCount = c.getInt(rosterEntryUnreadCountIndex);
        }
        String metadataString = null;
        if (rosterEntryMetadataColumnIndex > -1) {
            metadataString = c.getString(rosterEntryMetadataColumnIndex);
        }
        if (metadataString != null) {
            try {
                // A metadata parse error is logged and leaves the existing metadata map as it was.
                this.metadata = Util.getMapFromJson(new JSONObject(metadataString));
            } catch (JSONException e) {
                Timber.e(e, "Parse cursor metadata error");
            }
        }

        if (rosterEntryLatestMessageIdIndex > -1) {
            //if the current row latest message ID is null, then this roster entry don't have any message
            String latestMessageId = c.getString(rosterEntryLatestMessageIdIndex);
            // The message is built from this same row, so the joined message_id column must exist.
            // A null latest_message_id means no message, and latestMessage is left as it was.
            if (latestMessageId != null && c.getColumnIndex("message_id") > -1) {
                this.latestMessage = Messages.INSTANCE.fromCursor(c);
            }
        }

        if (rosterEntryMuteExpiresAtIndex > -1) {
            this.muteExpiresAt = c.getLong(rosterEntryMuteExpiresAtIndex);
        }

        if (ttMetadataColumnIndex > -1) {
            String ttMetadata = c.getString(ttMetadataColumnIndex);
            if (ttMetadata != null) {
                try {
                    this.ttMetadata = new JSONObject(ttMetadata);
                } catch (JSONException e) {
                    // Bad ttmetadata JSON is replaced with an empty object instead of staying
                    // null.
                    Timber.e(e, "Error parsing cursor ttMetadata");
                    this.ttMetadata = new JSONObject();
                }
            }
        }

        // Ensures ttMetadata is non-null after fill, even when the column is missing or holds
        // null.
        if (this.ttMetadata == null) {
            ttMetadata = new JSONObject();
        }
    }

    @NonNull
    public String getFeatureService() {
        // Reads only the "metadata" object nested in ttMetadata, with no top-level fallback, and
        // any missing piece gives "". Example: {"metadata":{"feature_service":"role"}} gives
        // "role".
        if (ttMetadata == null) {
            return "";
        }
        String meta = "";
        JSONObject metadata = ttMetadata.optJSONObject("metadata");
        if (metadata != null) {
            meta = metadata.optString("feature_service");
        }
        return meta;
    }

    @Nullable
    @Override
    public Message getLatestMessage() {
        return latestMessage;
    }

    /**
     * Get the meta type
     */
    @NonNull
    public String getMetaType() {
        // Same lookup as getFeatureService, for the meta_type key.
        if (ttMetadata == null) {
            return "";
        }
        String metaType = "";
        JSONObject jsonObject = ttMetadata.optJSONObject("metadata");
        if (jsonObject != null) {
            metaType = jsonObject.optString("meta_type");
        }
        return metaType;
    }

    @Override
    public long getMuteExpireTime() {
        return muteExpiresAt;
    }

    @Nullable
    public PatientInfo getPatientInfo() {
        // Only patient-care entries have patient info. Passing that check requires ttMetadata to
        // be non-null, so the dereference below cannot hit null.
        if (!FEATURE_SERVICE_PATIENT_CARE.equals(getFeatureService())) {
            return null;
        }
        JSONObject ttMetadata = this.ttMetadata.optJSONObject("metadata");
        if (ttMetadata == null) {
            return null;
        }
        JSONObject patient = ttMetadata.optJSONObject("patient");
        return patient != null ? new PatientInfo(patient) : null;
    }

    public RoleRosterProperties getRoleRosterProps() {
        // isTypeRole is true only when the nested metadata exists, so RoleRosterProperties always
        // gets a non-null object; every other entry gets null.
        if (isTypeRole()) {
            JSONObject metadata = this.ttMetadata.optJSONObject("metadata");
            return new RoleRosterProperties(metadata);
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public String getType() {
        return mType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // A null id or org id hashes as 0, so this stays consistent with the two fields equals
        // compares.
        hash = hash * 31 + (mId == null ? 0 : mId.hashCode());
        hash = hash * 31 + (mOrgId == null ? 0 : mOrgId.hashCode());
        return hash;
    }

    @Deprecated
    public boolean isDistList() {
        return "solmero:entity:list".equals(getType());
    }

    @Deprecated
    public boolean isGroup() {
        return "solmero:entity:group".equals(getType());
    }

    public boolean isMuted() {
        // An expiry at or before now counts as unmuted, so 0 or any past time means not muted.
        return muteExpiresAt > System.currentTimeMillis();
    }

    public boolean isRoleOwnershipGroup() {
        return RosterEntryUtils.isRoomRepresentingRoleOwnership(RosterEntryUtils.getRoleMetadataFromEntityJson(ttMetadata));
    }

    public boolean isRoom() {
        // Only a Group whose isPublic is true is a room; every other entry returns false.
        return this instanceof Group && ((Group) this).isPublic();
    }

    public boolean isTypeRole() {
        // Equivalent to comparing getFeatureService with FEATURE_SERVICE_ROLE.
        return "role".equals(getFeatureService());
    }

    @Deprecated
    public boolean isUser() {
        return "solmero:entity:account".equals(getType());
    }

    @Override
    public void setLatestMessage(@Nullable Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    /**
     * The setters return this so calls can be chained.
     */
    public RosterEntry setRosterDisplayName(@NonNull String displayName) {
        this.mDisplayName = displayName;
        return this;
    }

    public RosterEntry setRosterOrgId(@NonNull String orgId) {
        this.mOrgId = orgId;
        return this;
    }

    public RosterEntry setRosterType(@NonNull String type) {
        this.mType = type;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly.
        dest.writeString(this.mType);
        dest.writeString(this.mId);
        dest.writeString(this.mOrgId);
        dest.writeString(this.mDisplayName);
        dest.writeString(this.avatarUrl);
        dest.writeInt(this.unreadCount);
        dest.writeLong(muteExpiresAt);
        //Trouble with null, can't represent it so dump a string instead
        Map<String, String> metadata = getMetadata();
        // A null map is written as count 0 and comes back as an empty map; null values are written
        // as "" and come back as "".
        if (metadata == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(metadata.size());
            for (Map.Entry<String, String> item : metadata.entrySet()) {
                dest.writeString(item.getKey());
                if (item.getValue() == null) {
                    dest.writeString("");
                } else {
                    dest.writeString(item.getValue());
                }
            }
        }
        // Written with flags 0 and read back with the Message class loader.
        dest.writeParcelable(latestMessage, 0);
        // A null ttMetadata is written as "{}", so the reader always gets parseable JSON.
        dest.writeString(ttMetadata != null ? ttMetadata.toString() : "{}");
    }

    /**
     * Protected constructor for Parcelable interface CREATOR
     *
     * @param source Parcel
     */
    protected RosterEntry(Parcel source) {
        this.mType = source.readString();
        this.mId = source.readString();
        this.mOrgId = source.readString();
        this.mDisplayName = source.readString();
        this.avatarUrl = source.readString();
        this.unreadCount = source.readInt();
        this.muteExpiresAt = source.readLong();

        // Always a fresh map, even when the count is 0.
        this.metadata = new HashMap<>();
        int metadataCount = source.readInt();
        for (int i = 0; i < metadataCount; i++) {
            String key = source.readString();

            String value = source.readString();
            metadata.put(key, value);
        }
        this.latestMessage = source.readParcelable(com.solmero.ttandroid.Message.class.getClassLoader());
        // This local string shadows the metadata field, which already holds the map read above.
        // Empty or bad JSON yields an empty object.
        String metadata = source.readString();
        if (!TextUtils.isEmpty(metadata)) {
            try {
                this.ttMetadata = new JSONObject(metadata);
            } catch (JSONException e) {
                Timber.e(e, "JSONException");
                this.ttMetadata = new JSONObject();
            }
        } else {
            this.ttMetadata = new JSONObject();
        }
    }

    /**
     * Compare roster entries by latest message; entries without one sort last
     *
     * @param otherRosterEntry RosterEntry
     * @return int
     */
    @Override
    public int compareTo(@NonNull RosterEntry otherRosterEntry) {
        // Example: if this entry has a message and the other does not, the result is -1 and this
        // one sorts first. Two entries without messages compare equal. When both have one,
        // MessageData's compareTo decides.
        MessageData latestMessage = getLatestMessage();
        Message otherRosterEntryLatestMessage = otherRosterEntry.getLatestMessage();
        if (latestMessage == null && otherRosterEntryLatestMessage == null) {
            return 0;
        } else if (latestMessage == null) {
            return 1;
        } else if (otherRosterEntryLatestMessage == null) {
            return -1;
        } else {
            return latestMessage.compareTo(otherRosterEntryLatestMessage);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public Conversable getEntity() {
        return this;
    }
}
