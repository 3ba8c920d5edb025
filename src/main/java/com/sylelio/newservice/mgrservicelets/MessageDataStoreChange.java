/*
 * Collects one batch of data-store changes (organizations created; conversations updated, deleted
 * or with changed presence; messages created, updated or deleted; and a conversation-order flag)
 * so they can be handed together to a listener such as the service's fireMessageDataStoreChanged,
 * as OobaManager does. Each add method only inserts into a HashSet, so adding an equal object
 * twice leaves one entry, and the getters hand out the live sets.
 */
package com.sylelio.newservice.mgrservicelets;

import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.Message;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.util.HashSet;
import java.util.Set;

public class MessageDataStoreChange
{
	Set<Organization> organizationsCreated = new HashSet<Organization>();

	Set<Conversation> conversationsUpdated = new HashSet<Conversation>();

	//conversation's online / offline status has changed
	Set<Conversation> conversationsPresenceChanged = new HashSet<Conversation>();

	/**
	 * Deleted conversations are recorded by their token string rather than by a Conversation
	 * object.
	 */
	Set<String> conversationsDeleted = new HashSet<String>();

	/**
	 * Once set by setConversationOrderChanged it is never cleared, and this class has no getter
	 * for it.
	 */
	boolean conversationOrderChanged = false;

	Set<Message> messagesCreated = new HashSet<Message>();

	Set<Message> messagesDeleted = new HashSet<Message>();

	Set<Message> messagesUpdated = new HashSet<Message>();

	public MessageDataStoreChange()
	{
	}

	public void addOrganizationCreated(Organization c)
	{
		organizationsCreated.add(c);
	}

	public void addConversationUpdated(Conversation c)
	{
		conversationsUpdated.add(c);
	}

	public void addConversationDeleted(String token)
	{
		conversationsDeleted.add(token);
	}

	public void addConversationPresenseChanged(Conversation c)
	{
		conversationsPresenceChanged.add(c);
	}

	public void addMessageDeleted(Message m)
	{
		messagesDeleted.add(m);
		// Every message change also marks the message's conversation as updated, so a listener
		// sees one new message as both a created message and an updated conversation.
		conversationsUpdated.add(m.getConversation());
	}

	public void addMessageUpdated(Message m)
	{
		messagesUpdated.add(m);
		conversationsUpdated.add(m.getConversation());
	}

	public void addMessageCreated(Message m)
	{
		messagesCreated.add(m);
		conversationsUpdated.add(m.getConversation());
	}

	public void setConversationOrderChanged()
	{
		conversationOrderChanged = true;
	}

	public Set<Organization> getOrganizationsCreated()
	{
		return organizationsCreated;
	}

	public Set<String> getConversationsDeleted()
	{
		return conversationsDeleted;
	}

	public Set<Conversation> getConversationsUpdated()
	{
		return conversationsUpdated;
	}

	public Set<Conversation> getConversationsPresenceChanged()
	{
		return conversationsPresenceChanged;
	}

	public Set<Message> getMessagesCreated()
	{
		return messagesCreated;
	}

	public Set<Message> getMessagesDeleted()
	{
		return messagesDeleted;
	}

	public Set<Message> getMessagesUpdated()
	{
		return messagesUpdated;
	}
}
