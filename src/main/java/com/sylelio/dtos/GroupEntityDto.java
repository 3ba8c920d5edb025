/*
 * Holds a group conversation's display name, avatar URL, TTL, visibility, org key and member
 * tokens, and converts part of that to and from a flat JSON object. Members live in a concurrent
 * map keyed by token, so adding the same token twice keeps a single entry. toJson writes the
 * members as numbered "mbr_N" keys with a "grpsize" count, and fromJson reads them back by
 * counting up to that size.
 */
package com.sylelio.dtos;

import com.sylelio.library.activityutils.TTLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DTO for a group conversation.
 */
public class GroupEntityDto extends ConversationDetailsDto {

    String ttl;         // TTL
    String name;        // display name
    boolean isPublic = false;
    String avatarUrl;
    String orgKey;    // org key of the group
    String replayHistory;

    /**
     * Key and value are both the member token, so the map works as a thread-safe set.
     */
    private ConcurrentHashMap<String, String> members = new ConcurrentHashMap<String, String>();

    public GroupEntityDto() {
    }

    public GroupEntityDto(String tok) {
        super(tok);
    }

    public String getTTL() {
        return ttl;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new list copied from the map's keys in the map's iteration order, so callers can
     * change it without affecting the group.
     */
    public LinkedList<String> getMembers() {
        Iterator<String> iter = members.keySet().iterator();
        LinkedList<String> ret = new LinkedList<String>();
        while (iter.hasNext()) {
            String key = iter.next();
            ret.add(key);
        }
        return ret;
    }

    public int getMembersSize() {
        return members.size();
    }

    public void setTTL(String ttl) {
        this.ttl = ttl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addMember(String member) {
        members.put(member, member);
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getReplayHistory() {
        return replayHistory;
    }

    public void setReplayHistory(String replayHistory) {
        this.replayHistory = replayHistory;
    }

    public boolean getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public String getOrgKey() {
        return orgKey;
    }

    public void setOrgKey(String orgKey) {
        this.orgKey = orgKey;
    }

    @Override
    public JSONObject toJson() {
        JSONObject j = new JSONObject();
        int grpsize = members.size();
        LinkedList<String> memberList = getMembers();
        try {
            // Only name, avatar, TTL and members are written, not isPublic, orgKey or
            // replayHistory. putOpt skips null values, so unset fields are left out rather than
            // written as null.
            j.putOpt("displayName", name);
            j.putOpt("avatarUrl", avatarUrl);
            j.putOpt("ttl", ttl);
            j.putOpt("grpsize", grpsize);
            // Bounded by both counts because the map can change between size() and getMembers().
            // With members {a, b} this writes "grpsize" 2, "mbr_0" and "mbr_1".
            for (int ii = 0; ii < grpsize && ii < memberList.size(); ++ii) {
                String mname = "mbr_" + ii;
                j.putOpt(mname, memberList.get(ii));
            }
        } catch (JSONException e) {
            TTLog.v(e);
        }
        return j;
    }

    @Override
    public void fromJson(JSONObject j) {
        name = j.optString("displayName", null);
        avatarUrl = j.optString("avatarUrl", null);
        ttl = j.optString("ttl", null);
        // A missing "grpsize" reads as 0, so no members are added. Missing "mbr_N" slots are
        // skipped, and tokens that are found are added to any members already present.
        int grpsize = j.optInt("grpsize");
        for (int ii = 0; ii < grpsize; ++ii) {
            String mname = "mbr_" + ii;
            String tok = j.optString(mname, null);
            if (tok != null) {
                members.put(tok, tok);
            }
        }
    }
}
