/*
 * Wraps an AccountEntityDto so an account can act as a contact entry in conversation lists and
 * search results. It derives names, phone, e-mail and keys from the wrapped dto. Names fall back
 * from the display name to "first last" and then to the username. toJson writes the dto's JSON
 * plus the org under "accorg", but fromJson reads only that org back, so the dto must be filled
 * separately. The no-argument constructor leaves dto null, and most getters dereference it.
 */
package com.sylelio.dtos;

import com.sylelio.daos.ConversationsDetailsDao;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newui.SearchResultItem;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountEntityExt extends ConversationDetailsExt implements Comparable<AccountEntityExt>, SearchResultItem {
	public AccountEntityDto dto;
	private boolean selected = false;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String getFirstName() {
		return dto.firstName;
	}
	
	@Override
	public String getLastName() {
		return dto.lastName;
	}

	@Override
	public String getFirstNameOrAlternate() {
		// Uses displayName whenever firstName is empty.
		return (!TTUtil.isEmpty(dto.firstName)) 
			? dto.firstName : dto.displayName;
	}

	/*
	 *  Preference is firstName, lastName
	 *  if both are available.
	 */
	private String getFirstNameLastName() {
		// First "Ann" with last "" gives "Ann"; first "" with last "Lee" gives "Lee", with no
		// leading space.
		StringBuilder b = new StringBuilder();
		if (!TTUtil.isEmpty(dto.firstName))
			b.append(dto.firstName);
		if (!TTUtil.isEmpty(dto.lastName))
		{
			if (b.length()>0)
				b.append(" ");
			b.append(dto.lastName);
		}
		return b.toString();
	}
	
	@Override
	public String getDisplayNameOrAlternate() {
		// With displayName "", first "Ann" and last "Lee" this gives "Ann Lee"; if all of these
		// and the username are empty, it gives "".
		return (!TTUtil.isEmpty(dto.displayName)) 
			? dto.displayName : ((!TTUtil.isEmpty(getFirstNameLastName()))
				? getFirstNameLastName() : ((!TTUtil.isEmpty(dto.username)) 
			 ? dto.username : ""));
	}

	@Override
	public String getAvatarUrl() {
		return dto.getAvatarUrl();
	}
	
	@Override
	public int compareTo(AccountEntityExt another) {
		// Orders accounts by the same fallback name shown to users, ignoring case.
		return TTUtil.nullSafeCompareToIgnoreCase(getDisplayNameOrAlternate(),
				another.getDisplayNameOrAlternate());
	}

	@Override
	public boolean isDistributionList() {
		return false;
	}

	@Override
	public boolean isContact() {
		return true;
	}

	@Override
	public boolean isGroup() {
		return false;
	}

	@Override
	public String getUsername() {
		return dto.getUsername();
	}

	@Override
	public void persist(ConversationsDetailsDao dao) {
		dao.save(this);
	}


	public AccountEntityExt(AccountEntityDto accountEntityDto) {
		super(accountEntityDto);
		this.dto = accountEntityDto;
	}
	
	public AccountEntityExt()
	{
		
	}

	@Override
	public String getLineTwo() {
		return getDisplayNameOrAlternate();
	}

	@Override
	public String getDisplayName() {
		return getDisplayNameOrAlternate();
	}

	@Override
	public String getPhone() {
		return dto.getFirstPhoneNumber();
	}

	@Override
	public boolean isDoNotDisturbOn() {
		// Do-not-disturb counts as on only when the stored value is exactly "1"; null or any other
		// text means off.
		return "1".equals(dto.getDND());
	}

	@Override
	public boolean isPublicGroup() {
		return false;
	}

	@Override
	/*
	 * Accounts carry no unread message count
	 */
	public int getUnreadMessageCount() {
		return 0;
	}

	@Override
	public String getEmailAddress() {
		return dto.getFirstEmailAddress();
	}
	
	public ArrayList<AccountEntityDto.EMailData> getEmailAddresses()
	{
		return dto.getEMailList();
	}

	public ArrayList<AccountEntityDto.PhoneNumberData> getPhoneNumbers()
	{
		return dto.getPhoneList();
	}
	
	@Override
	public int getType() {
		return TYPE_SOLMERO;
	}

	@Override
	public int getMessageStatus() {
		return 0;
	}

	@Override
	public Boolean isLastMessageFromMe() {
		return false;
	}

	@Override
	public Calendar getLastInteractionDate() {
		return null;
	}

	@Override
	public String getAvatar() {
		return getAvatarUrl();
	}

	@Override
	public String getOrgId() {
		return org;
	}

	@Override
	public String getOrgName() {
		return null;
	}
	
	@Override
	public String getToken() {
		return dto.getToken();
	}

	@Override
	public String getCompositeKey() {
		// The key combines org and token, so one token under two orgs gives two keys; getUniqueId
		// reuses this key.
		ConversationSuperKey convKey = new ConversationSuperKey(org, dto.getToken());
		return convKey.getCompositeKey();
	}
	
	@Override
	public String getUniqueId() {
		return getCompositeKey();
	}

	@Override
	/*
	 * Move everything from JSONObject j to 'this'
	 */
	public void fromJson(JSONObject j) {
		// Only the org is read; the dto's fields are not touched here.
		if (j != null)
			org = j.optString("accorg", null);
	}

	@Override
	/*
	 * Move everything from 'this' to 'JSONObject j'
	 */
	public JSONObject toJson() {
		JSONObject j = dto.toJson();
		
		try {
			// putOpt leaves accorg out when org is null.
			j.putOpt("accorg", org);
		} catch (JSONException e) {
			TTLog.v(e);
		}
		
		return j;
	}
	
	public JSONArray getOrgs()
	{
		return dto.getOrgs();
	}
}
