/*
 * Holds one recipient row for a list: a device contact, a directory contact, a conversation, or a
 * separator. Each typed setter stores its object and sets resultType to match, so the last setter
 * called decides the type. Earlier objects are not cleared.
 */
package com.sylelio.newui;

import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.Conversation;
import com.sylelio.library.service.model.DeviceContact;

public class RecipientSegment {

	/**
	 * Only MESSAGE_ANYONE_CONTACT has no typed setter; it can be set only through setResultType.
	 */
	public static enum Type {
		DEVICE_CONTACT, DIRECTORY_CONTACT, CONVERSTION, MESSAGE_ANYONE_CONTACT, SEPERATOR
	};

	protected AccountEntityExt foundFriend = null;
	protected Conversation rosterConversation = null;
	protected DeviceContact deviceContact = null;
	protected SeparatorObject seperator = null;
	protected Type resultType = null;

	public Conversation getRosterConversation() {
		return rosterConversation;
	}

	public void setRosterConversation(Conversation rosterConversation) {
		this.rosterConversation = rosterConversation;
		this.resultType = Type.CONVERSTION;
	}

	public AccountEntityExt getFoundFriend() {
		return foundFriend;
	}

	public void setFoundFriend(AccountEntityExt foundFriend) {
		this.foundFriend = foundFriend;
		this.resultType = Type.DIRECTORY_CONTACT;
	}

	public DeviceContact getDeviceContact() {
		return deviceContact;
	}

	public void setDeviceContact(DeviceContact deviceContact) {
		this.deviceContact = deviceContact;
		this.resultType = Type.DEVICE_CONTACT;
	}

	public SeparatorObject getSeperator() {
		return seperator;
	}

	public void setSeperator(SeparatorObject seperator) {
		this.seperator = seperator;
		this.resultType = Type.SEPERATOR;
	}

	public Type getResultType() {
		return resultType;
	}

	/**
	 * Overrides the type set by the last typed setter but leaves the stored objects alone.
	 */
	public void setResultType(Type resultType) {
		this.resultType = resultType;
	}

}
