package com.sylelio.dtos;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.RosterManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BangMessageExt implements Comparable<BangMessageExt> {

	public BangMessageDto dto;

	/*
	 *  Conversation key read while unmarshalling
	 */
	String conversationToken = null;
	/*
	 *  The conversation to which this
	 *  message is targeted
	 */
	ConversationSummaryExt csext = null;
	private String body = "";
	private boolean allAccDetailsAvl = false;
	
	/**
	 * New objects start dirty.
	 */
	boolean isDirty = true;
	
	/* The rowId links a BangMessageExt object to
	 * its data persisted in the database
	 */
	long rowId = -1;

	public BangMessageExt()
	{
		
	}
	
	public BangMessageExt(ConversationSummaryExt c, BangMessageDto d)
	{
		csext = c;
		dto = d;
		isDirty = true;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public boolean isAllAccDetailsAvl() {
		return allAccDetailsAvl;
	}

	public void setAllAccDetailsAvl(boolean allAccDetailsAvl) {
		this.allAccDetailsAvl = allAccDetailsAvl;
	}


	public boolean isDirty() {
		return isDirty;
	}

	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}
	
	public long getRowId()
	{
		return rowId;
	}
	
	public void setRowId(long rowId)
	{
		this.rowId = rowId;
	}

	/**
	 * The method body is empty, so calling it changes nothing.
	 */
	public void updateBody(RosterManager rmgr)
	{
	}

	/*
	 * Return a JSONObject containing all our 
	 * object data
	 */
	public JSONObject toJson() {
		JSONObject j = new JSONObject();
		dto.toJson(j);
		try {
			// csext must be set. "cid" holds the conversation's composite key, not its token.
			j.putOpt("cid", csext.getCompositeKey());
			j.putOpt("body", body);
			j.putOpt("detavl", allAccDetailsAvl);
		} catch (JSONException e) {
			TTLog.v(e);
		}
		return j;
	}

	/*
	 * Retrieve all our values from the
	 * given JSONObject
	 */
	public void fromJson(JSONObject j) {
		// dto must already be non-null, which the no-arg constructor does not ensure. The "cid"
		// value is kept only as conversationToken, and csext is not set.
		dto.fromJson(j);
		conversationToken = j.optString("cid", null);
		allAccDetailsAvl = j.optBoolean("detavl", false);
		body = j.optString("body","");
	}

	@Override
	/*
	 * Compare the sort series, then the sort numbers.
	 * Messages without any sort values sort after
	 * those that have them.
	 */
	public int compareTo(BangMessageExt another) {
		// Starts at 1, or at 0 when they have no sort values. This result stands when our series or
		// number is higher, or when we have no sort values at all.
		int rs = (another.getSortSeries() == 0 && another.getSortNumber() == 0) ? 0 : 1;
		if (getSortSeries() != 0 || getSortNumber() != 0) {
			if (another.getSortSeries() == 0 && another.getSortNumber() == 0) {
				/*
				 * They have no sort values, so we sort ahead of them.
				 */
				rs = -1;
			} else {
				/*
				 * Look at series...
				 */
				if (getSortSeries() <= another.getSortSeries()) {
					if (getSortSeries() < another.getSortSeries())
						/*
						 * Our series is lower, so we sort ahead
						 */
						rs = -1;
					else {
						/*
						 * Our series matches theirs ... check number
						 */
						if (getSortNumber() <= another.getSortNumber()) {
							if (getSortNumber() < another.getSortNumber())
								rs = -1;
							else
								rs = 0;
						}
					}
				}
			}
		}
		return rs;
	}

	public long getSortSeries() {
		return dto.getSortSeries();
	}

	public long getSortNumber() {
		return dto.getSortNumber();
	}

	public String getMessageText() {
		return body;
	}

	public String getClientIdOrServerId() {
		return dto.getId();
	}

	public ConversationSummaryExt getConversation() {
		return csext;
	}
}
