/*
 * Models a group roster entry: member ids, a member count, an optional escalation execution and
 * two-way mappings between real member tokens and proxy tokens, most of it derived from the
 * ttMetadata JSON. A group is built from server JSON through fromJson and the public constructor,
 * from a database cursor through fromCursor and fill, or from a Parcel. The constructor and fill
 * both parse escalation and proxied members only after ttMetadata is in place, because both steps
 * read it. For public groups the count comes from num_members in metadata rather than from the
 * member set.
 */
package com.solmero.ttandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.solmero.ttandroid.message.escalation.EscalationExecution;
import com.solmero.ttandroid.patient.GroupPatientInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Group extends RosterEntry {
    /**
     * Ids of listed members, exposed read-only through getMemberIdsSet and turned into join-table
     * rows by userRelationships.
     */
    @NonNull
    private final Set<String> memberIds = new ArraySet<>();
    /**
     * Kept separately from memberIds because public groups take their count from metadata, so it
     * can differ from memberIds.size().
     */
    private int memberCount = 0;

    /**
     * Maps a real member token to the set of its proxy tokens; proxyToUserMap is its inverse.
     */
    @NonNull
    private final Map<String, Set<String>> userToProxyMap = new ArrayMap<>();
    @NonNull
    private final Map<String, String> proxyToUserMap = new ArrayMap<>();

    /**
     * Fills both proxy maps from ttMetadata.proxied_members, whose keys are real tokens and whose
     * values are arrays of objects with a token field. For example,
     * {"u1":[{"token":"p1"},{"token":"p2"}]} gives u1→{p1,p2}, p1→u1 and p2→u1. Non-array values
     * are skipped, and entries with an empty token are ignored. A real token with an array still
     * gets an entry even if all its proxies are skipped. The maps are added to without being
     * cleared, and ttMetadata must be non-null.
     */
    private void parseProxiedMembers() {
        final JSONObject proxyMap = ttMetadata.optJSONObject("proxied_members");

        if (proxyMap == null) {
            return;
        }

        final Iterator<String> tokenIter = proxyMap.keys();

        while (tokenIter.hasNext()) {
            final String realToken = tokenIter.next();

            final JSONArray mappedProxies = proxyMap.optJSONArray(realToken);

            if (mappedProxies == null) {
                continue;
            }

            final int numProxies = mappedProxies.length();
            final Set<String> proxiedProxies = new ArraySet<>(numProxies);
            userToProxyMap.put(realToken, proxiedProxies);

            for (int i = 0; i < numProxies; i++) {
                final JSONObject proxyInfo = mappedProxies.optJSONObject(i);

                if (proxyInfo == null) {
                    continue;
                }

                final String proxyToken = proxyInfo.optString("token");

                if (TextUtils.isEmpty(proxyToken)) {
                    continue;
                }

                proxiedProxies.add(proxyToken);
                // A proxy listed under two real tokens ends up mapped to whichever key is iterated
                // last.
                proxyToUserMap.put(proxyToken, realToken);
            }
        }
    }

    /**
     * Uses the deprecated no-arg constructor, so all state comes from fill reading the cursor.
     */
    public static Group fromCursor(@NonNull final Cursor c) {
        Group g = new Group();
        g.fill(c);
        return g;
    }

    @NonNull
    public static Group fromJson(JSONObject json) throws JSONException {
        // Read before construction because it decides whether the count comes from num_members or
        // from the parsed member set.
        final boolean isPublic = json.optBoolean("is_public");

        final Set<String> memberSet = new ArraySet<>();
        final JSONArray members = json.optJSONArray("members");

        if (members != null) {
            final int numMembers = members.length();

            for (int i = 0; i < numMembers; i++) {
                final Object member = members.opt(i);

                // members are either objects with an id or plain id strings
                final String id;
                if (member instanceof JSONObject) {
                    id = ((JSONObject) member).optString("id");
                } else if (member instanceof String) {
                    id = (String) member;
                } else {
                    continue;
                }

                // Empty ids, including objects lacking an id, are dropped, and the set removes
                // duplicates; for example, ["a", {"id":"a"}, 5] yields {a}.
                if (!TextUtils.isEmpty(id)) {
                    memberSet.add(id);
                }
            }
        }

        // token is required and throws JSONException if absent. The organization id falls back
        // from organization_id to organization_key to organization_token, then to an empty string,
        // and the display name falls back from display_name to name. The whole JSON becomes
        // ttMetadata.
        return new Group(
                json.getString("token"),
                json.optString("organization_id",
                        json.optString("organization_key",
                        json.optString("organization_token"))),
                json.optString("display_name", json.optString("name")),
                json.optString("avatar"),
                memberSet,
                isPublic ? json.optInt("num_members") : memberSet.size(),
                json
        );
    }

    /**
     * Parsed from ttMetadata.escalation; stays null when the key is absent or unparsable.
     */
    @Nullable
    private EscalationExecution escalationExecution;

    @Override
    public ContentValues contentValues() {
        return new ContentValues();
    }

    @Override
    public void fill(@NonNull final Cursor c) {
        // Runs first because the steps below read ttMetadata, which this method never assigns
        // itself.
        super.fill(c);

        int memberCountColumnIndex = c.getColumnIndex("group_user_count");
        // getColumnIndex returns -1 when the query lacks the column, which leaves the count
        // unchanged.
        if (memberCountColumnIndex > -1) {
            memberCount = c.getInt(memberCountColumnIndex);
        }

        // For public groups, num_members from metadata overrides the cursor count, and a missing
        // key gives 0.
        if (isPublic() && getTTMetadata() != null) {
            setMemberCount(getTTMetadata().optInt("num_members"));
        }

        final JSONObject escalationExecutionJson
                = ttMetadata.optJSONObject("escalation");

        if (escalationExecutionJson != null) {
            try {
                this.escalationExecution
                        = EscalationExecution.fromJson(escalationExecutionJson);
            } catch (JSONException e) {
                // A parse failure is logged and leaves escalationExecution as it was, so fill
                // still reaches the proxy parsing.
                Timber.e(e, "Error getting escalation execution");
            }
        }

        parseProxiedMembers();
    }

    @Nullable
    public String getCreatedByDisplayName() {
        if (ttMetadata == null) return null;
        // Passing null as the fallback makes a missing key return null instead of an empty string.
        return ttMetadata.optString("created_by_display_name", null);
    }

    @Nullable
    public String getCreatedById() {
        if (ttMetadata == null) return null;
        return ttMetadata.optString("created_by", null);
    }

    public long getCreatedTime() {
        if (ttMetadata == null) return 0;

        String text = ttMetadata.optString("created_time", null);
        if (!TextUtils.isEmpty(text)) {
            try {
                return Util.messageTimeInMillis(text);
            } catch (ParseException e) {
                Timber.e(e, "Error getting created time");
            }
        }

        return 0;
    }

    public String getDescription() {
        if (ttMetadata != null) {
            return ttMetadata.optString("description", "");
        }

        return "";
    }

    @Nullable
    public EscalationExecution getEscalationExecution() {
        return escalationExecution;
    }

    /**
     * Returns 0 for missing metadata or an empty expire_at; otherwise the text goes to
     * Util.shiftTimeInMillis with a shift of 0.
     */
    public long getExpireTime() {
        if (ttMetadata == null) return 0;

        String text = ttMetadata.optString("expire_at", null);
        if (!TextUtils.isEmpty(text)) {
            return Util.shiftTimeInMillis(text, 0);
        }

        return 0;
    }

    @Nullable
    public GroupPatientInfo getGroupPatientInfo() {
        // Only groups whose feature service is patient_messaging carry patient info, which is read
        // from ttMetadata.metadata.
        if (!"patient_messaging".equals(getFeatureService())) return null;

        JSONObject jsonObject = ttMetadata.optJSONObject("metadata");

        if (jsonObject == null) return null;

        return new GroupPatientInfo(jsonObject);
    }

    public int getMemberCount() {
        return memberCount;
    }

    @Override
    @NonNull
    public String getType() {
        return Entity.TYPE_GROUP;
    }

    @NonNull
    public Set<String> getMemberIdsSet() {
        return Collections.unmodifiableSet(memberIds);
    }

    @NonNull
    public Map<String, String> getProxyToUserMap() {
        return Collections.unmodifiableMap(proxyToUserMap);
    }

    @NonNull
    public Map<String, Set<String>> getUserToProxyMap() {
        return Collections.unmodifiableMap(userToProxyMap);
    }

    @Nullable
    public VwrGroupMetadata getVwrGroupMetadata() {
        if (!"vwr".equals(getFeatureService())) {
            return null;
        }

        final JSONObject metadata = getTTMetadata().optJSONObject("metadata");

        if (metadata == null) {
            return null;
        }

        return new VwrGroupMetadata(metadata);
    }

    public boolean isPublic() {
        return ttMetadata != null && ttMetadata.optBoolean("is_public");
    }

    /**
     * Creates ttMetadata if needed so the flag can be stored; isPublic and fill read it back from
     * there.
     */
    public void setIsPublic(boolean isPublic) {
        if (ttMetadata == null) {
            ttMetadata = new JSONObject();
        }

        try {
            ttMetadata.put("is_public", isPublic);
        } catch (JSONException e) {
            Timber.e(e, "Error updating is_public");
        }
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Replaces the members and resets memberCount to the new set size, or to 0 for null,
     * overriding any count taken from metadata.
     */
    public void setMemberSet(@Nullable Set<String> memberIds) {
        this.memberIds.clear();

        if (memberIds != null) {
            this.memberIds.addAll(memberIds);
            this.memberCount = memberIds.size();
        } else {
            this.memberCount = 0;
        }
    }

    /**
     * Builds one row per member linking this group's id to a user id; an empty member set gives an
     * empty list.
     */
    public ArrayList<ContentValues> userRelationships() {
        final ArrayList<ContentValues> cvAry = new ArrayList<>();

        for (String id : memberIds) {
            ContentValues cv = new ContentValues();
            cv.put("group_id", mId);
            cv.put("group_user_id", id);
            cvAry.add(cv);
        }

        return cvAry;
    }

    @Deprecated
    protected Group() {
    }

    /**
     * memberIds must be non-null because it is copied with addAll. ttMetadata defaults to an empty
     * object so the escalation and proxy parsing below can dereference it.
     */
    public Group(
            @NonNull String id,
            @NonNull String orgId,
            @NonNull String displayName,
            @Nullable String avatarUrl,
            Set<String> memberIds,
            int memberCount,
            @Nullable JSONObject ttMetadata
    ) {
        mId = id;
        mOrgId = orgId;
        mDisplayName = displayName;
        this.avatarUrl = avatarUrl;
        this.memberIds.addAll(memberIds);
        this.memberCount = memberCount;
        setTTMetadata(ttMetadata == null ? new JSONObject() : ttMetadata);

        final JSONObject escalationExecutionJson
                = this.ttMetadata.optJSONObject("escalation");

        if (escalationExecutionJson != null) {
            try {
                this.escalationExecution
                        = EscalationExecution.fromJson(escalationExecutionJson);
            } catch (JSONException e) {
                Timber.e(e, "Error getting escalation execution");
            }
        }

        parseProxiedMembers();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These fields are written after the base fields and must be read back in this same order
        // by the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeStringArray(memberIds.toArray(new String[0]));
        dest.writeInt(memberCount);
    }

    private Group(Parcel source) {
        super(source);
        Collections.addAll(memberIds, source.createStringArray());
        memberCount = source.readInt();
    }

    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
