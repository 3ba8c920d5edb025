/*
 * Wraps objects from the com.rendator.sdk.pb.nano.Xmppmultiuserchat package in small accessor
 * classes for multi-user chat events, room state, participants, bookmarks and configuration forms,
 * and defines int code groups for list types, errors, affiliations and roles. Every reading
 * wrapper keeps the object it was given and reads its fields at call time. Nested objects and
 * arrays are turned into new wrapper instances or new lists on each call, with nothing cached. The
 * state event builds XmppMultiUserChatStateInfo values, which pair a handle with an
 * XmppMultiUserChatState and then lead on to room, participant and configuration wrappers.
 * XmppMultiUserChatHistoryItem goes the other way, as a chained builder that fills a backing
 * object it creates itself.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields declared in an interface are implicitly public, static and final, so these are fixed int
 * codes. The four groups each restart at zero, so one number means different things in different
 * groups: 2 is MemberList, UserBanned, AffiliationMember and RoleParticipant. Compare a value only
 * against the group it belongs to.
 */
public interface Xmppmultiuserchat{
	public int VoiceList = 0;
	public int BanList = 1;
	public int MemberList = 2;
	public int ModeratorList = 3;
	public int OwnerList = 4;
	public int AdminList = 5;
	/**
	 * Error codes run from NoError at 0 to OtherError at 9. Nothing here maps an int onto this
	 * group or checks that a value falls in that range.
	 */
	public int NoError = 0;
	public int PasswordRequired = 1;
	public int UserBanned = 2;
	public int RoomNotFound = 3;
	public int CreationRestricted = 4;
	public int ReservedNicknameRequired = 5;
	public int NotAMember = 6;
	public int NicknameConflict = 7;
	public int MaximumUsersReached = 8;
	public int OtherError = 9;
	/**
	 * AffiliationOwner is 3 and AffiliationAdmin is 4, so test against the named constant rather
	 * than testing numeric ranges. AffiliationInvalid, at 5, is the highest code in the group.
	 */
	public int AffiliationNone = 0;
	public int AffiliationOutcast = 1;
	public int AffiliationMember = 2;
	public int AffiliationOwner = 3;
	public int AffiliationAdmin = 4;
	public int AffiliationInvalid = 5;
	/**
	 * Role codes run from RoleNone at 0 to RoleInvalid at 4.
	 */
	public int RoleNone = 0;
	public int RoleVisitor = 1;
	public int RoleParticipant = 2;
	public int RoleModerator = 3;
	public int RoleInvalid = 4;
	/**
	 * Each event class keeps a reference to the object passed to its constructor and never copies
	 * it. A change made to that object after the event is built shows up in later getter calls.
	 */
	public static class XmppMultiUserChatEvents{
		public static class ServiceAvailabilityEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent nano;
			/**
			 * No null check is made here. A null argument is stored and fails only when a getter
			 * dereferences it, with a NullPointerException.
			 */
			public ServiceAvailabilityEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent nano) {
				this.nano = nano;
			}

			public boolean getAvailable() {
				return nano.available;
			}

			public String getService() {
				return nano.service;
			}

		}

		public static class SendMessageSuccessEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent nano;
			public SendMessageSuccessEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent nano) {
				this.nano = nano;
			}

			public int getMessage() {
				return nano.message;
			}

			public String getMessageId() {
				return nano.messageId;
			}

		}

		public static class SendMessageFailureEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent nano;
			public SendMessageFailureEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent nano) {
				this.nano = nano;
			}

			public int getMessage() {
				return nano.message;
			}

		}

		/**
		 * The new-message event carries both plain and HTML bodies as separate fields. Its getters
		 * return each one as stored, with no conversion between them.
		 */
		public static class MultiUserChatNewMessageEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent nano;
			public MultiUserChatNewMessageEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent nano) {
				this.nano = nano;
			}

			public String getHtml() {
				return nano.html;
			}

			public boolean getIsDelayedDelivery() {
				return nano.isDelayedDelivery;
			}

			public boolean getIsPrivate() {
				return nano.isPrivate;
			}

			public String getJid() {
				return nano.jid;
			}

			public int getMessage() {
				return nano.message;
			}

			public String getMessageId() {
				return nano.messageId;
			}

			/**
			 * getMillisecond and getTimestamp read two separate stored fields, an int and a long.
			 * Nothing here combines them into one time value.
			 */
			public int getMillisecond() {
				return nano.millisecond;
			}

			public String getNickname() {
				return nano.nickname;
			}

			public String getPlain() {
				return nano.plain;
			}

			public long getTimestamp() {
				return nano.timestamp;
			}

		}

		public static class MultiUserChatInvitationReceivedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent nano;
			public MultiUserChatInvitationReceivedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent nano) {
				this.nano = nano;
			}

			public boolean getIsDelayedDelivery() {
				return nano.isDelayedDelivery;
			}

			public String getJid() {
				return nano.jid;
			}

			public int getMillisecond() {
				return nano.millisecond;
			}

			public String getPassword() {
				return nano.password;
			}

			public String getReason() {
				return nano.reason;
			}

			public String getRoom() {
				return nano.room;
			}

			/**
			 * The capital S makes this name differ from getTimestamp on the new-message event, but
			 * it reads the same-named timestamp field of its own backing object.
			 */
			public long getTimeStamp() {
				return nano.timestamp;
			}

		}

		public static class MultiUserChatInvitationDeclinedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent nano;
			public MultiUserChatInvitationDeclinedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent nano) {
				this.nano = nano;
			}

			public String getJid() {
				return nano.jid;
			}

			public String getReason() {
				return nano.reason;
			}

		}

		public static class MultiUserChatErrorEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent nano;
			public MultiUserChatErrorEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent nano) {
				this.nano = nano;
			}

			public String getError() {
				return nano.error;
			}

			public int getType() {
				return nano.type;
			}

		}

		public static class MultiUserChatRoomStateChangedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent nano;
			public MultiUserChatRoomStateChangedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent nano) {
				this.nano = nano;
			}

			/**
			 * Returns null when the backing state is absent. Otherwise it builds a new wrapper on
			 * every call, so two calls give distinct objects over the same state, and comparing
			 * them with == is false.
			 */
			public XmppMultiUserChatRoomState getState() {
				com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState obj = nano.state;
				return obj == null ? null : new XmppMultiUserChatRoomState(obj);
			}

		}

		public static class MultiUserChatListRequestedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent nano;
			public MultiUserChatListRequestedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent nano) {
				this.nano = nano;
			}

			/**
			 * Only the upper bound is checked. With three items, idx 3 returns null, and idx 1
			 * also returns null when that slot is null. A negative idx is not guarded and throws
			 * ArrayIndexOutOfBoundsException from the array access.
			 */
			public XmppMultiUserChatConfigurationsListItem getConfigurationsListItems(int idx) {
				return idx < nano.items.length && nano.items[idx] != null ? new XmppMultiUserChatConfigurationsListItem(nano.items[idx]) : null;
			}

			public int getConfigurationsListItemsCount() {
				// The list view has the same size as the items array, null slots included. A count
				// of 3 can therefore sit alongside getConfigurationsListItems(1) returning null.
				return java.util.Arrays.asList(nano.items).size();
			}

			/**
			 * Builds a fresh ArrayList on every call, keeping array order and null slots. The list
			 * is detached from the backing array, so adding or removing entries does not change
			 * the event.
			 */
			public List<XmppMultiUserChatConfigurationsListItem> getConfigurationsListItemsList() {
				List<XmppMultiUserChatConfigurationsListItem> list = new ArrayList<XmppMultiUserChatConfigurationsListItem>();
				for (com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem item : nano.items) {
					list.add(item == null ? null : new XmppMultiUserChatConfigurationsListItem(item));
				}
				return list;
			}

			/**
			 * Returns the stored type field under a longer name. No check ties it to the VoiceList
			 * through AdminList constants.
			 */
			public int getXmppMultiUserChatListType() {
				return nano.type;
			}

		}

		public static class MultiUserChatSubjectChangedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent nano;
			public MultiUserChatSubjectChangedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent nano) {
				this.nano = nano;
			}

			public String getNickname() {
				return nano.nickname;
			}

			public String getSubject() {
				return nano.subject;
			}

		}

		public static class RoomListRetrievedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent nano;
			public RoomListRetrievedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent nano) {
				this.nano = nano;
			}

			/**
			 * Same bounds rule as the other indexed getters: an idx at or past the length gives
			 * null, and a negative idx throws.
			 */
			public RoomListItem getRooms(int idx) {
				return idx < nano.rooms.length && nano.rooms[idx] != null ? new RoomListItem(nano.rooms[idx]) : null;
			}

			/**
			 * The count includes null slots, since it equals rooms.length.
			 */
			public int getRoomsCount() {
				return java.util.Arrays.asList(nano.rooms).size();
			}

			/**
			 * Builds a new list on every call and wraps each non-null room. A null slot stays null
			 * in the same position.
			 */
			public List<RoomListItem> getRoomsList() {
				List<RoomListItem> list = new ArrayList<RoomListItem>();
				for (com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem item : nano.rooms) {
					list.add(item == null ? null : new RoomListItem(item));
				}
				return list;
			}

		}

		public static class MultiUserChatConfigurationRequestedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent nano;
			public MultiUserChatConfigurationRequestedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent nano) {
				this.nano = nano;
			}

			/**
			 * Unlike the other event getters, this one and the data-form getter return the backing
			 * nano objects themselves rather than wrappers. Callers therefore hold live objects,
			 * and anything they change is what later calls return.
			 */
			public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations getConfigurations() {
				return nano.configurations;
			}

			public com.rendator.sdk.pb.nano.Xmpp.XmppDataForm getXmppDataForm() {
				return nano.dataform;
			}

		}

		public static class MultiUserChatReadyEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent nano;
			public MultiUserChatReadyEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent nano) {
				this.nano = nano;
			}

			public int getFeatures() {
				return nano.features;
			}

			public Boolean getIsNewRoom() {
				return nano.isNewRoom;
			}

			public String getRoom() {
				return nano.room;
			}

			public String getRoomJid() {
				return nano.roomjid;
			}

		}

		public static class LocalUserLeftEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent nano;
			public LocalUserLeftEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent nano) {
				this.nano = nano;
			}

			public String getReason() {
				return nano.reason;
			}

		}

		public static class ParticipantChatStateEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent nano;
			public ParticipantChatStateEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent nano) {
				this.nano = nano;
			}

			public String getJid() {
				return nano.jid;
			}

			/**
			 * The state is returned as a raw int. No constant group in this interface is defined
			 * for it.
			 */
			public int getState() {
				return nano.state;
			}

		}

		public static class RoomBookmarksReceivedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent nano;
			public RoomBookmarksReceivedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent nano) {
				this.nano = nano;
			}

			/**
			 * Bookmarks are exposed only as a whole list, built anew on each call. There is no
			 * count or indexed getter as there is for rooms.
			 */
			public List<RoomBookmark> getBookmarksList() {
				List<RoomBookmark> list = new ArrayList<RoomBookmark>();
				for (com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark item : nano.roomBookmarks) {
					list.add(item == null ? null : new RoomBookmark(item));
				}
				return list;
			}

		}

		public static class ParticipantSelfUpdatedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent nano;
			public ParticipantSelfUpdatedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent nano) {
				this.nano = nano;
			}

			public String getJid() {
				return nano.jid;
			}

			public String getReason() {
				return nano.reason;
			}

			/**
			 * Null-aware like the room-state getter: absent state gives null, and present state
			 * gives a new XmppParticipantState each call.
			 */
			public XmppParticipantState getState() {
				com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState obj = nano.state;
				return obj == null ? null : new XmppParticipantState(obj);
			}

		}

		public static class ParticipantUpdatedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent nano;
			public ParticipantUpdatedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent nano) {
				this.nano = nano;
			}

			public String getNickname() {
				return nano.nickname;
			}

			public String getReason() {
				return nano.reason;
			}

			/**
			 * Same null-aware wrapping as the self-update event's state.
			 */
			public XmppParticipantState getState() {
				com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState obj = nano.state;
				return obj == null ? null : new XmppParticipantState(obj);
			}

		}

		public static class ParticipantRemovedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent nano;
			public ParticipantRemovedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent nano) {
				this.nano = nano;
			}

			public String getJid() {
				return nano.jid;
			}

			public String getNickname() {
				return nano.nickname;
			}

			public String getReason() {
				return nano.reason;
			}

		}

		public static class ParticipantAddedEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent nano;
			public ParticipantAddedEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent nano) {
				this.nano = nano;
			}

			public String getNickname() {
				return nano.nickname;
			}

			/**
			 * Same null-aware wrapping as the other participant events.
			 */
			public XmppParticipantState getState() {
				com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState obj = nano.state;
				return obj == null ? null : new XmppParticipantState(obj);
			}

		}

	}

	public static class XmppMultiUserChatJsonEvents{
		public static class XmppMultiUserChatStateEvent {
			private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents.XmppMultiUserChatStateEvent nano;
			public XmppMultiUserChatStateEvent(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents.XmppMultiUserChatStateEvent nano) {
				this.nano = nano;
			}

			/**
			 * A null array yields an empty list instead of failing. Entries are dereferenced
			 * without a check, so every slot must be non-null. Each entry's state is wrapped even
			 * when it is null, so the wrapper is never null but its getters would throw. Two
			 * stored infos give a list of two XmppMultiUserChatStateInfo objects in the same
			 * order.
			 */
			public List<XmppMultiUserChatStateInfo> getXmppMultiUserChatStateInfos() {
				List<XmppMultiUserChatStateInfo> list = new ArrayList<XmppMultiUserChatStateInfo>();
				com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo[] list_ = nano.multiUserChatStates;
				if(list_ != null) {
					for (com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo item : list_) {
						list.add(new XmppMultiUserChatStateInfo(item.xmppMultiUserChatHandle,
							new XmppMultiUserChatState(item.state)));
					}
				}
				return list;
			}

		}

		/**
		 * A plain value holder set once in its constructor, with no setters. Unlike the other
		 * classes here, it holds already-extracted values instead of a backing nano object.
		 */
		public static class XmppMultiUserChatStateInfo {
			private int xmppMultiUserChatHandle;
			private XmppMultiUserChatState xmppMultiUserChatState;
			public XmppMultiUserChatStateInfo(
				final int xmppMultiUserChatHandle,
				final XmppMultiUserChatState xmppMultiUserChatState) {
				this.xmppMultiUserChatHandle = xmppMultiUserChatHandle;
				this.xmppMultiUserChatState = xmppMultiUserChatState;
			}

			public int getXmppMultiUserChatHandle() {
				return this.xmppMultiUserChatHandle;
			}

			public XmppMultiUserChatState getXmppMultiUserChatState() {
				return this.xmppMultiUserChatState;
			}

		}

	}

	/**
	 * Entry point for a whole chat's state. It gives out the room, the configurations, every
	 * participant and the local participant, each as a new wrapper per call.
	 */
	public static class XmppMultiUserChatState{
		private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState nano;
		public XmppMultiUserChatState(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState nano) {
			this.nano = nano;
		}

		public int getAccount() {
			return nano.account;
		}

		/**
		 * Wraps without a null check, so the result is never null even when configurations is
		 * absent. That absence surfaces later as a NullPointerException inside the wrapper's
		 * getters, unlike getSelf, which returns null.
		 */
		public XmppMultiUserChatConfigurations getConfigurations() {
			return new XmppMultiUserChatConfigurations(nano.configurations);
		}

		/**
		 * Only the upper bound is checked. Past the end, or at a null slot, it returns null, while
		 * a negative idx throws.
		 */
		public XmppParticipantState getParticipants(int idx) {
			return idx < nano.participants.length && nano.participants[idx] != null ? new XmppParticipantState(nano.participants[idx]) : null;
		}

		/**
		 * The count equals participants.length, null slots included, so it can exceed the number
		 * of non-null entries in getParticipantsList.
		 */
		public int getParticipantsCount() {
			return java.util.Arrays.asList(nano.participants).size();
		}

		public List<XmppParticipantState> getParticipantsList() {
			List<XmppParticipantState> list = new ArrayList<XmppParticipantState>();
			for (com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState item : nano.participants) {
				list.add(item == null ? null : new XmppParticipantState(item));
			}
			return list;
		}

		/**
		 * Like getConfigurations, this always returns a wrapper, even over a null room, so a null
		 * check on the result does not detect an absent room.
		 */
		public XmppMultiUserChatRoomState getRoom() {
			return new XmppMultiUserChatRoomState(nano.room);
		}

		/**
		 * Returns null when the local participant is absent, which is the check getRoom and
		 * getConfigurations do not make.
		 */
		public XmppParticipantState getSelf() {
			com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState obj = nano.self;
			return obj == null ? null : new XmppParticipantState(obj);
		}

	}

	/**
	 * Read-only view of one room. Every getter returns its stored field as is, with no derived
	 * values.
	 */
	public static class XmppMultiUserChatRoomState{
		private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState nano;
		public XmppMultiUserChatRoomState(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState nano) {
			this.nano = nano;
		}

		public int getAnonymousMode() {
			return nano.anonymousMode;
		}

		public String getCreation() {
			return nano.creation;
		}

		public String getDescription() {
			return nano.description;
		}

		public boolean getIsCreatedBySelf() {
			return nano.isCreatedBySelf;
		}

		public boolean getIsModerated() {
			return nano.isModerated;
		}

		public boolean getIsOpen() {
			return nano.isOpen;
		}

		/**
		 * The misspelled getter name reads the correctly spelled isPasswordProtected field.
		 * Renaming the getter would break its callers.
		 */
		public boolean getIsPasswordProteced() {
			return nano.isPasswordProtected;
		}

		public boolean getIsPersistent() {
			return nano.isPersistent;
		}

		public boolean getIsPublic() {
			return nano.isPublic;
		}

		public boolean getIsReady() {
			return nano.isReady;
		}

		public boolean getIsRecorded() {
			return nano.isRecorded;
		}

		public String getName() {
			return nano.name;
		}

		/**
		 * Returns the stored count. Nothing here checks it against the participant array's length
		 * in XmppMultiUserChatState.
		 */
		public int getNumberOfParticipants() {
			return nano.numOfParticipants;
		}

		public String getSubject() {
			return nano.subject;
		}

	}

	/**
	 * Each getter returns its stored field unchanged, the password included, with no masking.
	 */
	public static class RoomBookmark{
		private com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark nano;
		public RoomBookmark(com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark nano) {
			this.nano = nano;
		}

		public Boolean getAutoJoin() {
			return nano.autojoin;
		}

		public String getJid() {
			return nano.jid;
		}

		public String getName() {
			return nano.name;
		}

		public String getNickname() {
			return nano.nickname;
		}

		public String getPassword() {
			return nano.password;
		}

	}

	/**
	 * A room entry from a room listing, with stored jid, name and node.
	 */
	public static class RoomListItem{
		private com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem nano;
		public RoomListItem(com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem nano) {
			this.nano = nano;
		}

		public String getJid() {
			return nano.jid;
		}

		public String getName() {
			return nano.name;
		}

		public String getNode() {
			return nano.node;
		}

	}

	/**
	 * The only class here that creates its own backing object and writes to it rather than reading
	 * an object passed in.
	 */
	public static class XmppMultiUserChatHistoryItem{
		/**
		 * Created eagerly at construction, so setters never meet a null backing object.
		 */
		private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem nano = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem();
		public XmppMultiUserChatHistoryItem() {
		}

		/**
		 * Returns the live backing object, not a copy. Setters called after getNano still change
		 * the object already handed out.
		 */
		public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem getNano() {
			return this.nano;
		}

		/**
		 * Each setter returns this so calls chain, as in new
		 * XmppMultiUserChatHistoryItem().setFrom(a).setPlain(b).setTimestamp(t). Fields never set
		 * keep whatever the backing object starts with.
		 */
		public XmppMultiUserChatHistoryItem setFrom(String value) {
			nano.from = value;
			return this;
		}

		public XmppMultiUserChatHistoryItem setHtml(String value) {
			nano.html = value;
			return this;
		}

		/**
		 * Millisecond and timestamp are set independently, and nothing keeps them consistent with
		 * each other.
		 */
		public XmppMultiUserChatHistoryItem setMillisecond(int value) {
			nano.millisecond = value;
			return this;
		}

		public XmppMultiUserChatHistoryItem setPlain(String value) {
			nano.plain = value;
			return this;
		}

		public XmppMultiUserChatHistoryItem setTimestamp(long value) {
			nano.timestamp = value;
			return this;
		}

	}

	/**
	 * Affiliation, presence and role come back as raw ints. Nothing here checks them against the
	 * Affiliation or Role constant groups.
	 */
	public static class XmppParticipantState{
		private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState nano;
		public XmppParticipantState(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState nano) {
			this.nano = nano;
		}

		public int getAffiliation() {
			return nano.affiliation;
		}

		public boolean getIsBanned() {
			return nano.isBanned;
		}

		public boolean getIsKicked() {
			return nano.isKicked;
		}

		public boolean getIsRemoved() {
			return nano.isRemoved;
		}

		public String getJid() {
			return nano.jid;
		}

		public String getMessage() {
			return nano.message;
		}

		public String getNickname() {
			return nano.nickname;
		}

		public int getPresence() {
			return nano.presence;
		}

		public int getRole() {
			return nano.role;
		}

	}

	public static class XmppMultiUserChatConfigurations{
		private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations nano;
		public XmppMultiUserChatConfigurations(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations nano) {
			this.nano = nano;
		}

		/**
		 * Counts items through a list view, so the result equals items.length, null slots
		 * included.
		 */
		public int getConfigurationsCount() {
			return java.util.Arrays.asList(nano.items).size();
		}

		/**
		 * Arrays.asList returns a fixed-size list backed by the instructions array. A set call
		 * writes through into that array, while add or remove throws
		 * UnsupportedOperationException.
		 */
		public List<String> getInstructions() {
			return java.util.Arrays.asList(nano.instructions);
		}

		public String getTitle() {
			return nano.title;
		}

		/**
		 * The misspelled name reads the type field. Callers depend on the name as it stands.
		 */
		public int getTytpe() {
			return nano.type;
		}

		/**
		 * Only the upper bound is checked. An idx at or past the end, or a null slot, gives null,
		 * and a negative idx throws.
		 */
		public XmppMultiUserChatConfigurationItem getXmppMultiUserChatConfigurationItem(int idx) {
			return idx < nano.items.length && nano.items[idx] != null ? new XmppMultiUserChatConfigurationItem(nano.items[idx]) : null;
		}

		/**
		 * Builds a new detached list on every call, keeping order and null slots.
		 */
		public List<XmppMultiUserChatConfigurationItem> getXmppMultiUserChatConfigurationItemList() {
			List<XmppMultiUserChatConfigurationItem> list = new ArrayList<XmppMultiUserChatConfigurationItem>();
			for (com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem item : nano.items) {
				list.add(item == null ? null : new XmppMultiUserChatConfigurationItem(item));
			}
			return list;
		}

	}

	public static class XmppMultiUserChatConfigurationsListItem{
		private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem nano;
		public XmppMultiUserChatConfigurationsListItem(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem nano) {
			this.nano = nano;
		}

		public int getAffiliation() {
			return nano.affiliation;
		}

		public String getJid() {
			return nano.jid;
		}

		/**
		 * Exposes the backing object directly, so callers can read or change fields that have no
		 * getter here.
		 */
		public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem getNano() {
			return nano;
		}

		public String getNick() {
			return nano.nick;
		}

		public String getReason() {
			return nano.reason;
		}

		public int getRole() {
			return nano.role;
		}

	}

	public static class XmppMultiUserChatConfigurationItem{
		private com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem nano;
		public XmppMultiUserChatConfigurationItem(com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem nano) {
			this.nano = nano;
		}

		public boolean getIsRequired() {
			return nano.required;
		}

		public String getLabel() {
			return nano.label;
		}

		public String getName() {
			return nano.name;
		}

		public int getType() {
			return nano.type;
		}

		/**
		 * Like getInstructions, this returns a fixed-size list backed by the values array. Writes
		 * go through to the array, and structural changes throw UnsupportedOperationException.
		 */
		public List<String> getValies() {
			return java.util.Arrays.asList(nano.values);
		}

	}

}
