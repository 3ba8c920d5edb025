/*
 * Wraps the chat messages from the nano classes as Java views: read-only event types, a Time value
 * with chained setters, and int constants for chat type, end reason, disposition notification
 * type, delivery status and display status. Each event wrapper takes an existing nano message and
 * only reads it, while Time can also create a message of its own. Embedded times are wrapped anew
 * on each getter call, and the int codes the events return are left for the caller to compare with
 * the constants.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.List;

/* Chat.proto pb wrapper */
public interface Chat {

	/**
	 * Event wrappers have no no-argument constructor and no setters, so each one needs a message
	 * that is already filled in.
	 */
	class ChatEvents {

		public static class NewChatEvent {

			/**
			 * The wrapper keeps the given message itself, so later changes to that message show
			 * through the getters.
			 */
			public NewChatEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.NewChatEvent nano) {
				this.nano = nano;
			}

			public int getChatType() {
				// Returns the raw int; nothing here checks that it equals ChatType_Incoming (1000)
				// or ChatType_Outgoing (1010).
				return nano.chatType;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.NewChatEvent nano;
		}

		public static class IsComposingMessageEvent {

			public IsComposingMessageEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.IsComposingMessageEvent nano) {
				this.nano = nano;
			}

			public Chat.Time getLastActive() {
				// Null when the message has no last-active time; otherwise a new Time sharing the
				// embedded message, so that Time's setters write into this event.
				return (nano.lastActive == null ? null : new Chat.Time(nano.lastActive));
			}

			public int getMimeType() {
				return nano.mimeType;
			}

			/**
			 * Raw composing state code; this interface declares no constants for it.
			 */
			public int getState() {
				return nano.state;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.IsComposingMessageEvent nano;
		}

		public static class NewMessageEvent {

			public NewMessageEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.NewMessageEvent nano) {
				this.nano = nano;
			}

			public Chat.Time getDatetime() {
				return (nano.datetime == null ? null : new Chat.Time(nano.datetime));
			}

			public String getFrom() {
				return nano.from;
			}

			public int getMimeType() {
				return nano.mimeType;
			}

			public String getChatMessageHandle() {
				return nano.chatMessageHandle;
			}

			public String getMessageContent() {
				return nano.messageContent;
			}

			public String getTo() {
				return nano.to;
			}

			/**
			 * A negative index passes the bound check and then fails at the array access with
			 * ArrayIndexOutOfBoundsException.
			 */
			public int getDispositionNotifications(final int index) {
				Integer toReturn;
				if (index < nano.dispositionNotifications.length) {
					toReturn = nano.dispositionNotifications[index];
				} else {
					toReturn = null;
				}

				// an index past the end unboxes null and throws
				return toReturn;
			}

			public int getDispositionNotificationsCount() {
				// A null array counts as zero notifications.
				return nano.dispositionNotifications == null ? 0 : nano.dispositionNotifications.length;
			}

			public List<Integer> getDispositionNotificationsList() {
				// Each call returns a new boxed copy, so edits to the list leave the message
				// untouched.
				final List<Integer> retList = new ArrayList<Integer>();

				for (final int value : nano.dispositionNotifications) {
					retList.add(Integer.valueOf(value));
				}

				return retList;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.NewMessageEvent nano;
		}

		public static class MessageDeliveredEvent {

			public MessageDeliveredEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.MessageDeliveredEvent nano) {
				this.nano = nano;
			}

			public Chat.Time getDatetime() {
				return (nano.datetime == null ? null : new Chat.Time(nano.datetime));
			}

			public String getChatMessageHandle() {
				return nano.chatMessageHandle;
			}

			public int getMessageDeliveryStatus() {
				return nano.messageDeliveryStatus;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.MessageDeliveredEvent nano;
		}

		public static class MessageDisplayedEvent {

			public MessageDisplayedEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.MessageDisplayedEvent nano) {
				this.nano = nano;
			}

			public Chat.Time getDatetime() {
				return (nano.datetime == null ? null : new Chat.Time(nano.datetime));
			}

			public String getChatMessageHandle() {
				return nano.chatMessageHandle;
			}

			public int getMessageDisplayStatus() {
				return nano.messageDisplayStatus;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.MessageDisplayedEvent nano;
		}

		/**
		 * The success and failure events carry only the message handle, so a caller can tell which
		 * sent message they refer to only by matching that string.
		 */
		public static class SendMessageSuccessEvent {

			public SendMessageSuccessEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.SendMessageSuccessEvent nano) {
				this.nano = nano;
			}

			public String getChatMessageHandle() {
				return nano.chatMessageHandle;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.SendMessageSuccessEvent nano;
		}

		public static class SendMessageFailureEvent {

			public SendMessageFailureEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.SendMessageFailureEvent nano) {
				this.nano = nano;
			}

			public String getChatMessageHandle() {
				return nano.chatMessageHandle;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.SendMessageFailureEvent nano;
		}

		public static class NotifyMessageDeliveredSuccessEvent {

			public NotifyMessageDeliveredSuccessEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.NotifyMessageDeliveredSuccessEvent nano) {
				this.nano = nano;
			}

			public String getChatMessageHandle() {
				return nano.chatMessageHandle;
			}

			public String getNotification() {
				return nano.notification;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.NotifyMessageDeliveredSuccessEvent nano;
		}

		public static class NotifyMessageDisplayedSuccessEvent {

			public NotifyMessageDisplayedSuccessEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.NotifyMessageDisplayedSuccessEvent nano) {
				this.nano = nano;
			}

			public String getChatMessageHandle() {
				return nano.chatMessageHandle;
			}

			public String getNotification() {
				return nano.notification;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.NotifyMessageDisplayedSuccessEvent nano;
		}

		public static class SetIsComposingMessageSuccessEvent {

			public SetIsComposingMessageSuccessEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.SetIsComposingMessageSuccessEvent nano) {
				this.nano = nano;
			}

			public int getState() {
				return nano.state;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.SetIsComposingMessageSuccessEvent nano;
		}

		public static class ChatEndedEvent {

			public ChatEndedEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.ChatEndedEvent nano) {
				this.nano = nano;
			}

			public int getEndReason() {
				// Raw int code; a value outside the four ChatEndReason constants is passed through
				// unchanged.
				return nano.endReason;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.ChatEndedEvent nano;
		}

		public static class ErrorEvent {

			public ErrorEvent(com.rendator.sdk.pb.nano.Chat.ChatEvents.ErrorEvent nano) {
				this.nano = nano;
			}

			public String getErrorText() {
				return nano.errorText;
			}

			private com.rendator.sdk.pb.nano.Chat.ChatEvents.ErrorEvent nano;
		}

	}

	public class Time {

		/**
		 * Starts from a new message, so each field keeps the message's default until a setter
		 * changes it.
		 */
		public Time() {
			nano = new com.rendator.sdk.pb.nano.Chat.Time();
		}

		public Time(com.rendator.sdk.pb.nano.Chat.Time nano) {
			this.nano = nano;
		}

		/**
		 * Returns the held message itself, so the caller and this wrapper see each other's
		 * changes.
		 */
		public com.rendator.sdk.pb.nano.Chat.Time getNano() {
			return nano;
		}

		/**
		 * Setters store values without range checks, so an hour of 25 is kept as given, and no
		 * field is ever adjusted to agree with another.
		 */
		public Time setTmHour(int value) {
			nano.tmHour = value;
			return this;
		}

		public Time setTmIsdst(int value) {
			nano.tmIsdst = value;
			return this;
		}

		public Time setTmMday(int value) {
			nano.tmMday = value;
			return this;
		}

		public Time setTmMin(int value) {
			nano.tmMin = value;
			return this;
		}

		public Time setTmMon(int value) {
			nano.tmMon = value;
			return this;
		}

		public Time setTmSec(int value) {
			nano.tmSec = value;
			return this;
		}

		public Time setTmWday(int value) {
			nano.tmWday = value;
			return this;
		}

		public Time setTmYday(int value) {
			nano.tmYday = value;
			return this;
		}

		public Time setTmYear(int value) {
			nano.tmYear = value;
			return this;
		}

		public int getTmHour() {
			return nano.tmHour;
		}

		public int getTmIsdst() {
			return nano.tmIsdst;
		}

		public int getTmMday() {
			return nano.tmMday;
		}

		public int getTmMin() {
			return nano.tmMin;
		}

		public int getTmMon() {
			return nano.tmMon;
		}

		public int getTmSec() {
			return nano.tmSec;
		}

		public int getTmWday() {
			return nano.tmWday;
		}

		public int getTmYday() {
			return nano.tmYday;
		}

		public int getTmYear() {
			return nano.tmYear;
		}

		private com.rendator.sdk.pb.nano.Chat.Time nano;
	}

	/**
	 * Chat type and end reason codes use separate ranges (1000 and 1010, 1100 to 1130), while the
	 * disposition, delivery and display codes each start at 1 and overlap; a value such as 2 means
	 * NegativeDelivery, Failed or Forbidden depending on which field it came from.
	 */
	public static final int ChatType_Incoming = 1000;

	public static final int ChatType_Outgoing = 1010;

	public static final int ChatEndReason_Unknown = 1100;

	public static final int ChatEndReason_UserTerminatedLocally = 1110;

	public static final int ChatEndReason_UserTerminatedRemotely = 1120;

	public static final int ChatEndReason_Rejected = 1130;

	public static final int DispositionNotificationType_PositiveDelivery = 1;

	public static final int DispositionNotificationType_NegativeDelivery = 2;

	public static final int DispositionNotificationType_Display = 3;

	public static final int MessageDeliveryStatus_Delivered = 1;

	public static final int MessageDeliveryStatus_Failed = 2;

	public static final int MessageDeliveryStatus_Forbidden = 3;

	public static final int MessageDeliveryStatus_Error = 4;

	public static final int MessageDisplayStatus_Displayed = 1;

	public static final int MessageDisplayStatus_Forbidden = 2;

	public static final int MessageDisplayStatus_Error = 3;
}
