/*
 * Parses one entity JSON object from a search response into a mutable value object exposed through
 * TCEntity. fromJson reads the top-level fields first. When a metadata object is present, it then
 * derives feature service, meta type, role, escalation, patient and owner data from it. Finally it
 * copies every ReturnField2 value it finds into an EnumMap. Getters mostly return the parsed
 * fields as they are, a few turn absent values into empty strings, and getReturnField serves the
 * per-field map; a handful of setters let callers change the entity after parsing.
 */
package com.solmero.ttandroid.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.ScheduleMessage;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.UserPatientMetadata;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.entity.TCEntity;
import com.solmero.ttandroid.message.escalation.EscalationPolicy;
import com.solmero.ttandroid.patient.PatientInfo;
import com.solmero.ttandroid.roles.RoleTag;
import com.solmero.ttandroid.team.Team;
import com.solmero.ttandroid.team.TeamTag;
import com.solmero.ttandroid.user.Presence;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SearchResultEntity implements TCEntity {
    public static final String TYPE_DIST_LIST = "solmero:entity:distribution_list";
    private boolean patientContact;
    private String username;
    private String description;
    private boolean publicFlag;
    private int numMembers;
    private String dndAutoForwardReceiver;
    private boolean dnd;
    private String lastLoginTime;
    /**
     * Never null after fromJson: either a deduplicated copy of the members array or an immutable
     * empty set.
     */
    private Set<String> memberSet;
    private JSONObject metadata;
    private EscalationPolicy escalationPolicy;
    private PatientInfo patientInfo;
    private UserPatientMetadata userPatientMetadata;
    private String orgId;
    private String name; // preferred over displayName in getDisplayName when not empty
    @NonNull
    private String displayName = "";
    private String colorHex;
    private int colorInt;
    private String token;
    private String featureService; //if "role" then this entity is a role
    private String metaType;
    private boolean canRequestToJoin;
    private boolean canMembersLeave;
    private boolean openRoleAssignment = false;
    /**
     * Stays null unless metadata has an owners array; then it is non-null even if every owner
     * fails to parse.
     */
    private Set<User> roleOwners = null;
    private String replayHistory = null;
    @NonNull
    private String colorId = "";
    private String associatedGroupToken;
    /**
     * Keyed by ReturnField2; holds only the fields present and non-null in the entity JSON, some
     * converted to enums or times.
     */
    private final Map<ReturnField2, Object> fieldValues = new EnumMap<ReturnField2, Object>(ReturnField2.class);
    private String avatarUrl;
    private int roleCount;
    private int teamCount;
    private List<TeamTag> teamTags;
    /**
     * Set from Util.isTigerPage on the token; SearchResult.fromJson discards the whole hit when
     * this is true.
     */
    private boolean tigerPage;
    /**
     * The RoleTag built from the entity metadata.
     */
    private RoleTag roleTag;

    public static SearchResultEntity fromJson(JSONObject entity, String organizationId) throws JSONException {
        final SearchResultEntity result = new SearchResultEntity();
        result.patientContact = entity.optBoolean("is_patient_contact");
        // token is the one required key: getString throws JSONException if it is absent, failing
        // this entity and so its enclosing hit.
        result.token = entity.getString("token");
        result.tigerPage = Util.isTigerPage(result.token);
        result.displayName = entity.optString("display_name", "");
        result.avatarUrl = entity.optString("avatar", "");
        result.name = entity.optString("name", "");
        result.username = entity.optString("username", "");
        // organization_key wins; the organization id passed in by SearchResult is only the
        // fallback.
        result.orgId = entity.optString("organization_key", organizationId);
        result.dnd = entity.optBoolean("dnd");
        result.lastLoginTime = entity.optString("last_login_time");
        result.dndAutoForwardReceiver = entity.optString("dnd_auto_forward_receiver");
        result.description = entity.optString("description", "");
        result.publicFlag = entity.optBoolean("is_public");
        result.canRequestToJoin = entity.optBoolean("can_request_to_join");
        result.canMembersLeave = entity.optBoolean("can_members_leave");
        result.associatedGroupToken = entity.optString(ReturnField2.ASSOCIATED_GROUP_TOKEN.getValue(), null);

        //JSON array of member keys
        JSONArray members = entity.optJSONArray("members");
        int len = (members != null ? members.length() : 0);
        if (len > 0) {
            result.memberSet = new HashSet<>(len);
            for (int i = 0; i < len; i++) {
                result.memberSet.add(members.getString(i));
            }
        } else {
            result.memberSet = Collections.emptySet();
        }
        // Falls back to the raw array length, not the set size: members ["a","b","a"] with no
        // num_members gives numMembers 3 but a memberSet of 2.
        result.numMembers = entity.optInt("num_members", (members != null ? members.length() : 0));
        result.metadata = entity.optJSONObject("metadata");
        if (result.metadata != null) {
            result.featureService = result.metadata.optString("feature_service");
            result.metaType = result.metadata.optString("meta_type");
            // Whenever metadata exists its description replaces the top-level one, becoming an
            // empty string if metadata lacks the key.
            result.description = result.metadata.optString("description", "");
            // True only when open_assignment reads as the string "1"; an absent key gives an empty
            // string and so false.
            result.openRoleAssignment = result.metadata.optString("open_assignment").equals("1");
            // roleTag is built for every entity with metadata and stays null otherwise, unless
            // setRoleTag assigns one.
            result.roleTag = new RoleTag(result.metadata);

            JSONObject escalationPolicy = result.metadata.optJSONObject("escalation_policy");
            // An empty escalation_policy object is skipped, and a policy that fails to parse is
            // logged and left null rather than failing the entity.
            if (escalationPolicy != null && escalationPolicy.length() > 0) {
                try {
                    result.escalationPolicy = EscalationPolicy.fromJson(escalationPolicy);
                } catch (Exception e) {
                    Timber.e(e, "Error getting escalation policy");
                }
            }

            result.replayHistory = result.metadata.optString("replay_history");
            JSONObject patient = result.metadata.optJSONObject("patient");
            if (patient != null) {
                result.patientInfo = new PatientInfo(patient);
            }
            // Relies on featureService assigned above from the same metadata, so this check must
            // stay after that assignment.
            if (result.isPatientMessaging()) {
                result.userPatientMetadata = new UserPatientMetadata(result.metadata);
            }

            JSONArray owners = result.metadata.optJSONArray("owners");
            if (owners != null) {
                len = owners.length();
                Set<User> roleOwners = new HashSet<>();
                for (int i = 0; i < len; i++) {
                    try {
                        // A malformed owner is logged and skipped; the other owners are still
                        // kept.
                        final User o = User.fromJson(owners.getJSONObject(i));
                        roleOwners.add(o);
                    } catch (JSONException e) {
                        Timber.e(e, "Error parsing roleOwners");
                    }
                }
                result.roleOwners = roleOwners;
            }
        }
        // optString without a default returns an empty string for a missing key, which keeps
        // colorId non-null as its annotation requires.
        result.colorId = entity.optString("color");
        result.colorHex = entity.optString("color_value");
        result.colorInt = Util.parseHexColor(result.colorHex);

        result.roleCount = entity.optInt("role_count");
        result.teamCount = entity.optInt("team_count");

        //Prefer the tags in the metadata for teamTags, if there are any.
        // If not fall back to the entity tags
        final JSONArray tags = (result.metadata != null && result.metadata.optJSONArray("tags") != null)
                ? result.metadata.optJSONArray("tags")
                : entity.optJSONArray("tags");

        // teamTags is never null: an empty list stands in when neither metadata nor entity has a
        // tags array.
        result.teamTags = (tags != null) ? Team.Companion.getTags(tags) : Collections.<TeamTag>emptyList();

        // Every ReturnField2 is looked up under its getValue key; absent keys and JSON null are
        // skipped, so getReturnField returns null for them.
        for (ReturnField2 field : ReturnField2.values()) {
            Object fieldValue = entity.opt(field.getValue());
            if (fieldValue != null && fieldValue != JSONObject.NULL) {
                switch (field) {
                    case REPEATING:
                        // valueOf needs the exact constant name, so an unknown string throws
                        // IllegalArgumentException, and a non-string value a ClassCastException,
                        // out of fromJson.
                        result.fieldValues.put(field, ScheduleMessage.Repeating.valueOf((String) fieldValue));
                        break;
                    case SCHEDULE_STATUS:
                        result.fieldValues.put(field, ScheduleMessage.Status.valueOf((String) fieldValue));
                        break;
                    case SCHEDULED_TIME:
                    case PATIENT_DOB:
                        // Both time fields are stored as whatever Util.shiftTimeInMillis returns
                        // for the string with a zero shift.
                        result.fieldValues.put(field, Util.shiftTimeInMillis((String) fieldValue, 0L));
                        break;
                    default:
                        // Other fields keep the raw org.json value, such as String, Number,
                        // Boolean, JSONObject or JSONArray.
                        result.fieldValues.put(field, fieldValue);
                }
            }
        }
        return result;
    }

    boolean isTigerPage() {
        return tigerPage;
    }

    public boolean canMembersLeave() {
        return canMembersLeave;
    }

    public boolean canRequestToJoin() {
        return canRequestToJoin;
    }

    @Nullable
    public String getAssociatedGroupToken() {
        return associatedGroupToken;
    }

    @Override
    @Nullable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getColorHex() {
        return colorHex;
    }

    @NonNull
    public String getColorId() {
        return colorId;
    }

    public int getColorInt() {
        return colorInt;
    }

    public boolean getDND() {
        return dnd;
    }

    public String getDescription() {
        return description;
    }

    @Override
    @NotNull
    public String getDisplayName() {
        // With name "" and displayName "Ann" this returns "Ann"; setDisplayName therefore has no
        // visible effect while name is non-empty.
        return !TextUtils.isEmpty(name) ? name : displayName;
    }

    public String getDndAutoForwardReceiver() {
        return dndAutoForwardReceiver;
    }

    @Nullable
    public EscalationPolicy getEscalationPolicy() {
        return escalationPolicy;
    }

    @NonNull
    public String getFeatureService() {
        // featureService is null only when the entity had no metadata; callers get an empty string
        // instead.
        return featureService == null ? "" : featureService;
    }

    @NonNull
    public String getFirstName() {
        // Empty string when FIRST_NAME was absent from the entity JSON.
        String firstName = getReturnField(ReturnField2.FIRST_NAME);
        return firstName == null ? "" : firstName;
    }

    @Override
    @NotNull
    public String getId() {
        return token;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    @NonNull
    public String getLastName() {
        String lastName = getReturnField(ReturnField2.LAST_NAME);
        return lastName == null ? "" : lastName;
    }

    public Set<String> getMemberSet() {
        return memberSet;
    }

    @NonNull
    public String getMetaType() {
        return metaType == null ? "" : metaType;
    }

    /**
     * @return The entity search metadata, or null if there is none.
     */
    public JSONObject getMetadata() {
        return metadata;
    }

    public String getName() {
        return name;
    }

    public int getNumMembers() {
        return numMembers;
    }

    @Override
    @NotNull
    public String getOrgId() {
        return orgId;
    }

    @Nullable
    public PatientInfo getPatientInfo() {
        return patientInfo;
    }

    @Nullable
    public Presence getPresence() {
        // Maps PRESENCE_STATUS onto a Presence constant by exact name; an unrecognized value is
        // logged and null returned, as for an absent one.
        final String presence = getReturnField(ReturnField2.PRESENCE_STATUS);
        if (!TextUtils.isEmpty(presence)) {
            try {
                return Presence.valueOf(presence);
            } catch (IllegalArgumentException e) {
                Timber.e(e, "Error parsing presence");
            }
        }
        return null;
    }

    public String getReplayHistory() {
        return replayHistory;
    }

    @Nullable
    public <T> T getReturnField(ReturnField2 field) {
        // The cast is unchecked: the caller's target type must match the stored value, e.g. String
        // for names or ScheduleMessage.Status for SCHEDULE_STATUS, or the mismatch surfaces as
        // ClassCastException at the caller.
        return (T) fieldValues.get(field);
    }

    public int getRoleCount() {
        return roleCount;
    }

    @Nullable
    public Set<User> getRoleOwners() {
        return roleOwners;
    }

    public RoleTag getRoleTag() {
        return roleTag;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public List<TeamTag> getTeamTags() {
        return teamTags;
    }

    public String getToken() {
        return token;
    }

    @Nullable
    public UserPatientMetadata getUserPatientMetadata() {
        return userPatientMetadata;
    }

    public String getUsername() {
        return username;
    }

    public boolean hasLoginTime() {
        // lastLoginTime is an empty string rather than null when the key is missing, so this
        // returns false then.
        return !TextUtils.isEmpty(lastLoginTime);
    }

    public boolean isOpenRoleAssignment() {
        return openRoleAssignment;
    }

    public boolean isPatientContact() {
        return patientContact;
    }

    public boolean isPatientMessaging() {
        // Null-safe: an entity without metadata is neither patient messaging nor a role.
        return "patient_messaging".equals(featureService);
    }

    public boolean isPublic() {
        return publicFlag;
    }

    public boolean isRole() {
        return "role".equals(featureService);
    }

    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDND(boolean dnd) {
        this.dnd = dnd;
    }

    public void setDisplayName(@NonNull String displayName) {
        this.displayName = displayName;
    }

    public void setDndAutoForwardReceiver(String dndAutoForwardReceiver) {
        this.dndAutoForwardReceiver = dndAutoForwardReceiver;
    }

    public void setPublic(boolean publicFlag) {
        this.publicFlag = publicFlag;
    }

    public void setRoleTag(RoleTag roleTag) {
        this.roleTag = roleTag;
    }

    /**
     * getId returns this same field, so changing the token changes the entity's id too.
     */
    public void setToken(String token) {
        this.token = token;
    }

}
