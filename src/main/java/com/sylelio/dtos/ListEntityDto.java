/*
 * Holds a distribution list's display name, avatar and member tokens; only the display name is
 * written to and read from JSON.
 */
package com.sylelio.dtos;

import com.sylelio.library.activityutils.TTLog;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DTO for a distribution list.
 */
public class ListEntityDto extends ConversationDetailsDto {

    String displayName;     // for distribution list
    String avatar;          // for distribution list
    /**
     * A plain list: duplicates are kept and insertion order is preserved. getMembers hands out
     * this same list, so changes made by callers affect the dto.
     */
    LinkedList<String>   members = new LinkedList<String>();     // members of the list


    public ListEntityDto() {
    }

    public ListEntityDto(String tok) {
        super(tok);
    }


    public String getDisplayName() {
        return displayName;
    }

    public LinkedList<String> getMembers() {
        return members;
    }


    public void setDisplayName(String name) {
        displayName = name;
    }

    public void addMember(String member) {
        members.add(member);
    }

    public String getAvatarUrl() {
        return avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public JSONObject toJson() {
        // Members and avatar are not written. A null display name leaves the object empty, because
        // putOpt skips null values.
        JSONObject j = new JSONObject();
        try {
            j.putOpt("displayName", displayName);
        } catch (JSONException e) {
            TTLog.v(e);
        }
        return j;
    }

    @Override
    public void fromJson(JSONObject j) {
        displayName = j.optString("displayName", null);
    }

}
