/*
 * Declares what UI and storage code need from any conversation-like entry. This covers identity
 * keys, messages and unread state, names and contact details, group membership, and
 * per-conversation DOR and TTL settings. Extending Comparable and SearchResultItem lets
 * implementations be sorted and shown in search results.
 */
package com.sylelio.dtos;

import android.content.Context;

import com.sylelio.newui.SearchResultItem;

import java.util.LinkedList;
import java.util.SortedSet;

public interface Conversation extends Comparable<Conversation>, SearchResultItem {
	boolean isGroup();
	String getCompositeKey();
	String getOrgId();
	String getUniqueId();
	boolean isPublicGroup();
	String getToken();
	SortedSet<MessageExt> getMessages();
	int getUnreadCount();
	boolean matches(String filter);
	void persist(Context context);
	boolean hasUnreadMessage();
	String getFirstName();
	String getLastName();
	String getDisplayNameOrAlternate();
	String getFirstNameOrAlternateName();
	String getAvatarUrl();
	String getEmailAddress();
	String getStatus();
	boolean isOnline();
	String getUsername();
	int getDefaultAvatarRes();
	int getGroupSize();
	LinkedList<String> getGroupMembers();
	void processLogout();
	void setDOR(boolean bDisableOnRead);
	/**
	 * The FromOrgOrConversation getters take a Context, while the ConversationSpecific getters
	 * need none.
	 */
	boolean getDORFromOrgOrConversation(Context context);
	boolean getDORConversationSpecific();
	void setTTL(int ttl);
	int getTTLFromOrgOrConversation(Context context);
	int getTTLConversationSpecific();
	boolean isTransient();
	void setTransient(boolean bIsTransient);
	boolean hasFailedToSendMessage();
	Message getSummaryMessage();
	boolean isDoNotDisturbOn();
	public boolean isGroupTtlSettingsUpdateNeeded();
	public void setGroupTtlSettingsUpdateNeeded(boolean groupTtlSettingsUpdateNeeded);

	int getConversationType();
	void setDisplayName(String displayName);


	String getPhoneNumber();
}
