/*
 * Models a messaging role as a participant whose identity is its token plus org id, with its
 * settings kept in a JSON metadata object. A Role comes from server JSON through fromJson, from a
 * database row through fromCursor (which parses the stored JSON and then takes the key columns),
 * or from a Parcel. contentValues, updateContentValues and writeToParcel serialize that same
 * metadata back out. Flag and description getters read the nested "metadata" object when present
 * and the top level otherwise, so both JSON shapes work. The escalation policy is not written to
 * the parcel or database by itself; it is rebuilt from metadata whenever a Role is read.
 */
package com.solmero.ttandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.group.Participant;
import com.solmero.ttandroid.message.escalation.EscalationPolicy;
import com.solmero.ttandroid.roles.RoleTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@SuppressWarnings("unused")
public class Role implements Participant {

    /**
     * Key under which role settings may be nested; getMetadataObject, fromJson and isRole fall
     * back to the top-level object when it is absent.
     */
    private static final String TTMETADATA = "metadata";
    @NonNull
    private final String displayName;
    @NonNull
    private String token;
    @NonNull
    private String orgId;
    /**
     * Holds the whole JSON the role came from (set by fromJson), including any nested "metadata"
     * object; it is empty for roles made by the public constructor, and it is what
     * updateContentValues and writeToParcel persist.
     */
    @NonNull
    private JSONObject metadata;
    private RoleTag roleTag;
    /**
     * Empty after the public constructor, filled from the "owners" array by fromJson and from the
     * owners array when read from a Parcel.
     */
    private List<User> owners;
    @Nullable
    private EscalationPolicy escalationPolicy;

    /**
     * Sets only the identity and an empty metadata object; owners and roleTag stay null, so
     * callers such as fromJson must fill them. Note the argument order is token, orgId,
     * displayName.
     */
    private Role(@NonNull String token, @NonNull String orgId, @NonNull String displayName) {
        this.token = token;
        this.orgId = orgId;
        this.displayName = displayName;
        this.metadata = new JSONObject();
    }

    /**
     * Constructor for creating new Role instance
     *
     * @param token            String - roleId
     * @param displayName      String
     * @param orgId            String
     * @param roleTag          RoleTag
     * @param escalationPolicy EscalationPolicy
     */
    public Role(@NonNull String token, @NonNull String displayName, @NonNull String orgId, @NonNull RoleTag roleTag, @Nullable EscalationPolicy escalationPolicy) {
        // The public constructor takes token, displayName, orgId, but this one takes token, orgId,
        // displayName, so the last two arguments are swapped on this call.
        this(token, orgId, displayName);
        this.roleTag = roleTag;
        this.escalationPolicy = escalationPolicy;
        owners = new ArrayList<>();
    }

    /**
     * Reads in exactly the order writeToParcel writes: token, displayName, orgId, metadata string,
     * roleTag, owners array.
     */
    public Role(Parcel p) {
        this.token = p.readString();
        this.displayName = p.readString();
        this.orgId = p.readString();

        String rosterEntryMetadata = p.readString();
        // An empty or null string gives empty metadata rather than a parse error.
        if (TextUtils.isEmpty(rosterEntryMetadata)) {
            this.metadata = new JSONObject();
        } else {
            try {
                this.metadata = new JSONObject(rosterEntryMetadata);
            } catch (JSONException e) {
                // On a parse failure metadata stays null, which the escalation lookup below checks
                // for.
                Timber.e("JSONException in creating Role object from Parcel");
            }
        }
        this.roleTag = p.readParcelable(RoleTag.class.getClassLoader());
        // The parcelled array is copied into a User array and then into a new owners list sized to
        // match.
        User[] participants = Arrays.asList(p.readParcelableArray(User.class.getClassLoader())).toArray(new User[0]);
        this.owners = new ArrayList<>(participants.length);
        this.owners.addAll(Arrays.asList(participants).subList(0, participants.length));
        // The escalation policy is rebuilt from the metadata, with the same rules as fromJson.
        JSONObject escalationObj = this.metadata == null ? null : getMetadataObject().optJSONObject("escalation_policy");
        // An empty escalation object counts as no policy. A policy that fails to parse is logged,
        // and it leaves escalationPolicy null rather than failing the whole unparcel.
        if (escalationObj != null && escalationObj.length() > 0) {
            try {
                this.escalationPolicy = EscalationPolicy.fromJson(escalationObj);
            } catch (Exception e) {
                Timber.e(e, "Error getting escalation policy");
            }
        }
    }

    @NonNull
    private JSONObject getMetadataObject() {
        // Example: {"token":"r1","metadata":{"owner_required":"1"}} yields the inner object, and
        // {"token":"r1","owner_required":"1"} yields the whole object. The live object is
        // returned, so writes through it (as in setRoleTag) change metadata.
        JSONObject jsonObj = metadata.optJSONObject(TTMETADATA);
        return jsonObj == null ? metadata : jsonObj;
    }

    public static Role fromCursor(Cursor c) {
        // The stored JSON supplies everything except the key columns; these then overwrite the
        // token and org id that fromJson read. Returns null when the JSON does not parse or
        // fromJson throws.
        String metadataString = c.getString(c.getColumnIndex("usermetadata"));
        Role role = null;
        try {
            role = fromJson(new JSONObject(metadataString));
            int userOrgIdColumn = c.getColumnIndex("user_org_id");
            int userIdColumn = c.getColumnIndex("user_id");
            role.orgId = c.getString(userOrgIdColumn);
            role.token = c.getString(userIdColumn);
        } catch (JSONException e) {
            Timber.e(e, "JSONException");
        }
        return role;
    }

    @NonNull
    public static Role fromJson(JSONObject jsonObj) throws JSONException {
        // A missing token throws JSONException out of fromJson.
        String token = jsonObj.getString("token");
        // The org id comes from the first key present among organization_id, organization_key and
        // organization_token, and is "" if none is there. For example {"organization_key":"k1"}
        // gives "k1".
        String orgId = jsonObj.optString("organization_id", jsonObj.optString("organization_key",
                jsonObj.optString("organization_token")));
        String displayName = jsonObj.optString("display_name");
        Role role = new Role(token, orgId, displayName);
        JSONObject ttMetadata = jsonObj.optJSONObject(TTMETADATA);
        // without a nested metadata object, read the fields from the top-level object
        if (ttMetadata == null) {
            ttMetadata = jsonObj;
        }
        // RoleTag, the owners and the escalation policy are all read from the same object: the
        // nested metadata if present, else the top level.
        role.roleTag = new RoleTag(ttMetadata);

        List<User> owners = new ArrayList<>();
        JSONArray ownerArray = ttMetadata.optJSONArray("owners");
        if (ownerArray != null) {
            for (int i = 0, ownerLength = ownerArray.length(); i < ownerLength; i++) {
                // A non-object element in the owners array throws JSONException out of fromJson.
                owners.add(User.fromJson(ownerArray.getJSONObject(i)));
            }
        }
        role.owners = owners;

        JSONObject escalationObj = ttMetadata.optJSONObject("escalation_policy");
        if (escalationObj != null && escalationObj.length() > 0) {
            try {
                role.escalationPolicy = EscalationPolicy.fromJson(escalationObj);
            } catch (Exception e) {
                Timber.e(e, "Error getting escalation policy");
            }
        }
        // Stored last, replacing the constructor's empty object; it keeps the whole input, not
        // only the nested metadata.
        role.metadata = jsonObj;
        return role;
    }

    public static boolean isRole(JSONObject jsonObject) {
        // Null input gives false. The feature_service check uses the nested object when present
        // and the top level otherwise, matching fromJson.
        JSONObject ttMetadata = jsonObject != null ? jsonObject.optJSONObject(TTMETADATA) : null;
        if (ttMetadata == null) {
            ttMetadata = jsonObject;
        }
        return ttMetadata != null && RosterEntry.FEATURE_SERVICE_ROLE.equals(ttMetadata.optString("feature_service"));
    }

    /**
     * @return ContentValues for insert & update db query
     */
    @NonNull
    public ContentValues contentValues() {
        // Starts from updateContentValues and adds the key columns, so inserted rows carry id and
        // org id while update values leave them out.
        ContentValues cv = updateContentValues();
        cv.put("user_org_id", orgId);
        cv.put("user_id", token);
        return cv;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof Role) {
            Role role = (Role) obj;
            // Identity is token plus org id only; display name, metadata and owners are ignored,
            // and hashCode uses the same two fields.
            return Util.areEqual(token, role.token) && Util.areEqual(orgId, role.orgId);
        } else {
            return false;
        }
    }

    @NonNull
    public String getDescription() {
        JSONObject metadataObject = getMetadataObject();
        return metadataObject.optString("description");
    }

    @NonNull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public EscalationPolicy getEscalationPolicy() {
        return escalationPolicy;
    }

    @NonNull
    public String getId() {
        return token;
    }

    @NonNull
    public String getOrgId() {
        return orgId;
    }

    public List<User> getOwners() {
        return owners;
    }

    @NonNull
    @Override
    public String getFeatureService() {
        return RosterEntry.FEATURE_SERVICE_ROLE;
    }

    @Override
    public int getParticipantType() {
        return Participant.TYPE_ROLE;
    }

    public RoleTag getRoleTag() {
        return roleTag;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 37 + token.hashCode();
        hash = hash * 37 + orgId.hashCode();
        return hash;
    }

    public boolean isOpenAssignment() {
        JSONObject metadataObject = getMetadataObject();
        // The flag is on only when the value renders as "1": the string "1" or the number 1. A
        // value of "true" or a boolean true counts as off.
        return "1".equals(metadataObject.optString("open_assignment"));
    }

    /**
     * Same "1" rule as isOpenAssignment, read from the nested or top-level metadata.
     */
    public boolean isOwnerRequired() {
        JSONObject metadataObject = getMetadataObject();
        return "1".equals(metadataObject.optString("owner_required"));
    }

    public boolean isReplayHistory() {
        JSONObject metadataObject = getMetadataObject();
        return "1".equals(metadataObject.optString("replay_history"));
    }

    public boolean isRoleTransition() {
        JSONObject metadataObject = getMetadataObject();
        return "1".equals(metadataObject.optString("role_transition"));
    }

    public boolean isRoleTransitionExcludePrivateGroups() {
        JSONObject metadataObject = getMetadataObject();
        return "1".equals(metadataObject.optString("exclude_private_group"));
    }

    /**
     * @param orgId String
     */
    @Deprecated
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRoleTag(@NonNull RoleTag roleTag) throws JSONException {
        // The tag fields are also written into metadata, so the change survives a database round
        // trip, where fromJson rebuilds RoleTag from metadata. A put failure throws JSONException
        // after roleTag has already been replaced.
        this.roleTag = roleTag;

        // update metadata object
        getMetadataObject().put("tag_id", roleTag.getTagId())
                .put("tag_name", roleTag.getTagName())
                .put("tag_color", roleTag.getTagColor());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. The escalation policy is not written;
        // it is rebuilt from metadata on read.
        dest.writeString(this.token);
        dest.writeString(this.displayName);
        dest.writeString(this.orgId);
        dest.writeString(this.metadata.toString());
        dest.writeParcelable(this.roleTag, flags);
        dest.writeParcelableArray(this.owners.toArray(new Parcelable[0]), flags);
    }

    @NonNull
    public ContentValues updateContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("user_display_name", displayName);
        cv.put("user_type", Integer.valueOf(1));
        // Metadata is stored whole in the usermetadata column, which fromCursor passes to
        // fromJson.
        cv.put("usermetadata", metadata.toString());
        return cv;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    @Override
    public String getAvatarUrl() {
        // Roles carry no avatar, so this is always null.
        return null;
    }

    /**
     * Raw Creator type; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Role createFromParcel(Parcel source) {
            return new Role(source);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };

}
