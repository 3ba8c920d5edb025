package com.sylelio.dtos;

import org.json.JSONObject;

/**
 * Base for conversation details stored as JSON. The token has no setter and is null after the
 * no-arg constructor.
 */
public abstract class ConversationDetailsDto {
	/*
	 * Native database rowId of this record, or -1 if it does not exist in
	 * the database
	 */
	private long rowId = -1;
	public ConversationDetailsDto()
	{
	}
	
	public ConversationDetailsDto(String token) {
		this.token = token;
	}

	public void setRowId(long rowId) {
		this.rowId = rowId;
	}
	public long getRowId() {
		return this.rowId;
	}

	String token;
	public String getToken() {
		return token;
	}

	public abstract JSONObject toJson();
	public abstract void fromJson(JSONObject j);
	
}
