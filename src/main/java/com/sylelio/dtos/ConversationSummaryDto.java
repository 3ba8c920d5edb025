/*
 * Lightweight, sortable summary of one conversation: a composite key, display name, avatar URL,
 * organisation name, type code and database row id. toJson and fromJson carry only the display
 * name, avatar and type. Summaries sort by display name.
 */
package com.sylelio.dtos;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationSummaryDto implements Comparable<ConversationSummaryDto> {
	
	
	
	/**
	 * Values stored in conversationType and written to JSON as the "type" string, for example
	 * TYPE_GROUP becomes "1".
	 */
	public static final int TYPE_ACCOUNT = 0;
	public static final int TYPE_GROUP = 1;
	public static final int TYPE_LIST = 2;
	
	private String compositekey = null;

	private String displayName = "";
	private String avatarUrl = null;
	private String orgName = "";

	private int conversationType;
	/**
	 * Stays -1 until setRowId assigns a real row id.
	 */
	private long rowId = -1;

	public ConversationSummaryDto()
	{

	}
	
	public ConversationSummaryDto (final String compositekey, final String displayName, int type)
	{
		this.compositekey = compositekey;
		this.displayName = displayName;
		this.conversationType = type;
		
	
	}
		
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}


	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	
	public int getConversationType()
	{
		return conversationType;
	}

	public String getCompositeKey()
	{
		return compositekey;
	}

	public String getDisplayName()
	{
		return this.displayName;
	}

	public long getRowId()
	{
		return rowId;
	}

	public void setConversationType(int conversationType)
	{
		this.conversationType = conversationType;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public void setRowId(long rowId)
	{
		this.rowId = rowId;
	}

	/**
	 * The org id is derived from the composite key, not read from orgName.
	 */
	public String getOrgId() {
		return TTUtil.getOrgIdFromSuperToken(compositekey);
	}

	/**
	 * Adds fields to the caller's object and returns the text of that whole object, including any
	 * keys it already held. putOpt skips null values, so a null avatarUrl adds no key. A
	 * JSONException is only logged, and the text is still returned.
	 */
	public String toJson(JSONObject j)
	{
		try
		{
			j.putOpt("displayName", displayName);
			j.putOpt("avatarUrl", avatarUrl);
			j.putOpt("type", new Integer(conversationType).toString());
		}
		catch (JSONException e)
		{
			TTLog.v(e);
		}

		return j.toString();
	}

	/**
	 * A missing "type" falls back to "0", which is TYPE_ACCOUNT. A non-numeric type throws
	 * NumberFormatException. Missing names become null rather than the "" default.
	 */
	public void fromJson(JSONObject j){

		displayName = j.optString("displayName", null);
		avatarUrl = j.optString("avatarUrl", null);
		conversationType = new Integer (j.optString("type", "0"));
	}

	/**
	 * Orders by display name ignoring case, so "alice" and "Alice" compare equal.
	 */
	@Override
	public int compareTo(ConversationSummaryDto another)
	{
		return TTUtil.nullSafeCompareToIgnoreCase(this.getDisplayName(), another.getDisplayName());
	}
}
