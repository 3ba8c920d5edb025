/*
 * Abstract base for one conversation participant, which may be a contact, group, distribution list
 * or public group. It holds the ConversationDetailsDto being wrapped and an organisation id.
 * Subclasses supply identity, naming, JSON conversion, avatar lookup and persistence through a
 * ConversationsDetailsDao.
 */
package com.sylelio.dtos;

import com.sylelio.daos.ConversationsDetailsDao;

import org.json.JSONObject;

public abstract class ConversationDetailsExt {
	
	/**
	 * Stays null when the no-argument constructor is used, until setDto is called.
	 */
	public ConversationDetailsDto dto;

	/**
	 * Null until setOrg is called; no method shown here reads it.
	 */
	public String org = null;
		
	public  ConversationDetailsExt ()
	{}
	
	public ConversationDetailsExt(ConversationDetailsDto dto)
	{
		this.dto = dto;
	}
	
	protected void setDto(ConversationDetailsDto dtoAccount)
	{
		this.dto = dtoAccount;
	}
	
	public  void setOrg (String orgId)
	{
		this.org = orgId;
	}
	
	public abstract String getCompositeKey();
	public abstract boolean isContact();
	public abstract boolean isGroup();
	public abstract boolean isDistributionList();
	public abstract boolean isPublicGroup();
	public abstract String getDisplayNameOrAlternate() ;
	public abstract String getUsername();
	public abstract String getFirstName();
	public abstract String getLastName();
	public abstract void fromJson(JSONObject j);
	public abstract JSONObject toJson();
	public abstract String getFirstNameOrAlternate();
	public abstract void persist(ConversationsDetailsDao dao);
	public abstract String getAvatarUrl();
}
