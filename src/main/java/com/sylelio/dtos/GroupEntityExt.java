/*
 * Wraps a GroupEntityDto with the conversation-level behaviour of ConversationDetailsExt: fixed
 * type flags that mark it as a group, name and avatar lookups passed through to the dto, and a
 * composite key built from the inherited org plus the dto's token. A separate map caches each
 * member's AccountEntityExt by token; addMember fills it and getMemberAccountExt reads it. Its
 * JSON is the dto's JSON with the org added under "grporg".
 */
package com.sylelio.dtos;

import com.sylelio.daos.ConversationsDetailsDao;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extended DTO for the GroupEntityDto.
 */
public class GroupEntityExt extends ConversationDetailsExt {

    /**
     * One entry per token, so adding a second account with the same token replaces the first.
     */
    private Map<String, AccountEntityExt> groupMembersByToken = new ConcurrentHashMap<String, AccountEntityExt>();
    public GroupEntityDto dto;

    public GroupEntityExt() {
    }

    public GroupEntityExt(GroupEntityDto groupEntityDto) {
        super(groupEntityDto);
        dto = groupEntityDto;
    }

    public void addMember(AccountEntityExt accext) {
        groupMembersByToken.put(accext.getToken(), accext);
    }

    public AccountEntityExt getMemberAccountExt(String token) {
        return groupMembersByToken.get(token);
    }

    public LinkedList<String> getGroupMembers() {
        LinkedList<String> members = null;
        // isGroup always returns true in this class, so this always returns the dto's member
        // tokens as a fresh list.
        if (this.isGroup()) {
            GroupEntityDto grpdto = dto;
            members = grpdto.getMembers();
        }
        return members;
    }

    public String getGroupOrgID() {
        return dto.getOrgKey();
    }

    public void setDto(GroupEntityDto groupEntityDto) {
        super.setDto(groupEntityDto);
        dto = groupEntityDto;
    }

    @Override
    public String getDisplayNameOrAlternate() {
        return TTUtil.isEmpty(dto.name)?"":dto.name;
    }

    @Override
    public String getAvatarUrl() {
        return dto.getAvatarUrl();
    }
    @Override
    public boolean isDistributionList() {
        return false;
    }

    @Override
    public boolean isContact() {
        return false;
    }

    @Override
    public boolean isGroup() {
        return true;
    }


    @Override
    public boolean isPublicGroup() {
        return dto.getIsPublic();
    }

    @Override
    public String getUsername() {
        return dto.getName();
    }

    @Override
    public String getFirstName() {
        return null;
    }

    @Override
    public String getLastName() {
        return null;
    }

    @Override
    public String getFirstNameOrAlternate() {
        return dto.getName();
    }

    @Override
    public void persist(ConversationsDetailsDao dao) {
        dao.save(this);
    }

    @Override
    public String getCompositeKey() {
        // Building the key through ConversationSuperKey applies its checks, so an org that is
        // null, empty or contains '-' throws IllegalArgumentException here.
        return new ConversationSuperKey(org, dto.getToken()).getCompositeKey();
    }

    @Override
    public void fromJson(JSONObject j) {
        // Reads only the org; none of the dto's fields are filled from this object.
        org = j.optString("grporg", null);
    }

    @Override
    public JSONObject toJson() {
        JSONObject j = dto.toJson();
        try {
            j.putOpt("grporg", org);
        } catch (JSONException e) {
            TTLog.v(e);
        }
        return j;
    }
}
