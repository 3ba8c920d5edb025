/*
 * Wraps a ListEntityDto as a distribution-list conversation, with fixed type flags, names and
 * avatar taken from the dto, ordering by display name, and JSON that carries only the org under
 * "lstorg".
 */
package com.sylelio.dtos;

import com.sylelio.daos.ConversationsDetailsDao;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extended DTO for the ListEntityDto.
 */
public class ListEntityExt extends ConversationDetailsExt implements Comparable<ListEntityExt> {

    public ListEntityDto dto;

    public ListEntityExt(ListEntityDto listEntityDto) {
        super(listEntityDto);
        dto = listEntityDto;
    }

    @Override
    public String getDisplayNameOrAlternate() {
        // When TTUtil.isEmpty reports the name as empty, "" is returned in its place.
        return TTUtil.isEmpty(dto.getDisplayName())?"":dto.getDisplayName();
    }

    @Override
    public String getAvatarUrl() {
        return dto.getAvatarUrl();
    }
    @Override
    public boolean isDistributionList() {
        return true;
    }

    @Override
    public boolean isContact() {
        return false;
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public boolean isPublicGroup() {
        return false;
    }

    @Override
    public String getUsername() {
        return dto.getDisplayName();
    }

    @Override
    public void persist(ConversationsDetailsDao dao) {
        dao.save(this);
    }
    @Override
    public int compareTo(ListEntityExt another) {
        // Orders lists by their display-name-or-alternate values, ignoring case, through TTUtil.
        return TTUtil.nullSafeCompareToIgnoreCase(this.getDisplayNameOrAlternate(), another.getDisplayNameOrAlternate());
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
        return dto.getDisplayName();
    }

    @Override
    public String getCompositeKey() {
        // Joined directly, without ConversationSuperKey's checks, so no exception is thrown. A
        // null org becomes the text "null" in the key, as in "null@t-1".
        return org + "@" + dto.getToken();
    }

    @Override
    public void fromJson(JSONObject j) {
        // Reads only the org; the dto keeps whatever it already holds.
        org = j.optString("lstorg", null);
    }

    @Override
    public JSONObject toJson() {
        JSONObject j =  new JSONObject();
        try {
            j.putOpt("lstorg", org);
        } catch (JSONException e) {
            TTLog.v(e);
        }
        return j;
    }
}
