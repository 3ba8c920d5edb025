/*
 * Wraps generated nano message objects for presence status, publication and subscription in small
 * Java classes with chained accessors. Each wrapper holds one nano instance, and every getter and
 * setter goes straight to that instance's fields. The constructor that takes a nano object keeps
 * that reference, so setters write into the caller's object, while the no-argument constructor
 * builds a fresh one. Setters return the wrapper itself so calls chain, e.g. new
 * PresenceReadyToSendEvent().setSubscriptionHandle(3).setXml(x). The settings classes and
 * StatusUpdateParameters hand their message out through getNano, which is how setStatusUpdate
 * links a parameters wrapper into an event.
 */
package com.rendator.sdk.pb;

public interface Presence
{

	/**
	 * Canned status codes are plain int constants, implicitly public static final as interface
	 * fields; they run 100 apart from 1000 to 1800, then 2000 and 2100.
	 */
	int CannedStatus_Available = 1000;

	int CannedStatus_Busy = 1100;

	int CannedStatus_Away = 1200;

	int CannedStatus_OnThePhone = 1300;

	int CannedStatus_NotAvailable = 1400;

	int CannedStatus_DND = 1500;

	int CannedStatus_AppearOffline = 1600;

	int CannedStatus_Idle = 1700;

	int CannedStatus_Other = 1800;

	int CannedStatus_Lunch = 2000;

	int CannedStatus_Vacation = 2100;

	/**
	 * A member class of an interface is implicitly public and static; this one holds no state and
	 * only groups the event wrappers.
	 */
	class PresenceEvents
	{
		/**
		 * 
		 * Represents a PresenceEvents.IncomingPresenceStatusEvent.
		 * 
		 */
		public static class IncomingPresenceStatusEvent
		{
			/**
			 * Backing message: every getter reads it and every setter writes it, so it is shared
			 * with whoever supplied it to the constructor.
			 */
			private com.rendator.sdk.pb.nano.Presence.PresenceEvents.IncomingPresenceStatusEvent nano;

			/**
			 * Keeps the given message rather than copying it; a null argument is stored as is and
			 * makes every later accessor throw NullPointerException.
			 */
			public IncomingPresenceStatusEvent(
					com.rendator.sdk.pb.nano.Presence.PresenceEvents.IncomingPresenceStatusEvent nano)
			{
				this.nano = nano;
			}

			public int getStatus()
			{
				return nano.status;
			}

			public StatusUpdateParameters getStatusUpdate()
			{
				// Builds a new wrapper on each call around the same nested message, so edits made
				// through the returned wrapper appear in this event; yields null when no update is
				// set.
				return nano.statusUpdate == null ? null : new StatusUpdateParameters(
						nano.statusUpdate);
			}

			public int getSubscriptionHandle()
			{
				return nano.subscriptionHandle;
			}

			public String getXml()
			{
				return nano.xml;
			}

			public IncomingPresenceStatusEvent setStatus(int value)
			{
				nano.status = value;
				return this;
			}

			public IncomingPresenceStatusEvent setStatusUpdate(StatusUpdateParameters value)
			{
				// Stores the parameter wrapper's inner message, not a copy, so later setNote calls
				// on value still change this event; a null value throws NullPointerException.
				nano.statusUpdate = value.getNano();
				return this;
			}

			public IncomingPresenceStatusEvent setSubscriptionHandle(int value)
			{
				nano.subscriptionHandle = value;
				return this;
			}

			public IncomingPresenceStatusEvent setXml(String value)
			{
				nano.xml = value;
				return this;
			}

			public IncomingPresenceStatusEvent()
			{
				// Fresh message with the field defaults of the nano class.
				nano = new com.rendator.sdk.pb.nano.Presence.PresenceEvents.IncomingPresenceStatusEvent();
			}

		}

		// Subscription events
		/**
		 * 
		 * Represents a PresenceEvents.NewPresenceSubscriptionEvent.
		 * 
		 */
		public static class NewPresenceSubscriptionEvent
		{
			/**
			 * Backing message, shared with the constructor's caller in the same way as in the
			 * other event wrappers.
			 */
			private com.rendator.sdk.pb.nano.Presence.PresenceEvents.NewPresenceSubscriptionEvent nano;

			/**
			 * Wraps without copying; setters below change the supplied message.
			 */
			public NewPresenceSubscriptionEvent(
					com.rendator.sdk.pb.nano.Presence.PresenceEvents.NewPresenceSubscriptionEvent nano)
			{
				this.nano = nano;
			}

			public String getRemoteAddress()
			{
				return nano.remoteAddress;
			}

			public String getRemoteDisplayName()
			{
				return nano.remoteDisplayName;
			}

			public int getSubscriptionHandle()
			{
				return nano.subscriptionHandle;
			}

			public int getSubscriptionType()
			{
				return nano.subscriptionType;
			}

			public NewPresenceSubscriptionEvent setRemoteAddress(String value)
			{
				nano.remoteAddress = value;
				return this;
			}

			public NewPresenceSubscriptionEvent setRemoteDisplayName(String value)
			{
				nano.remoteDisplayName = value;
				return this;
			}

			public NewPresenceSubscriptionEvent setSubscriptionHandle(int value)
			{
				nano.subscriptionHandle = value;
				return this;
			}

			public NewPresenceSubscriptionEvent setSubscriptionType(int value)
			{
				nano.subscriptionType = value;
				return this;
			}

			public NewPresenceSubscriptionEvent()
			{
				// Starts from an empty message so the event can be filled through the chained
				// setters.
				nano = new com.rendator.sdk.pb.nano.Presence.PresenceEvents.NewPresenceSubscriptionEvent();
			}

		}

		/**
		 * 
		 * Represents a PresenceEvents.PresencePublicationFailureEvent.
		 * 
		 */
		public static class PresencePublicationFailureEvent
		{
			/**
			 * Backing message holding the publication handle and the int reason code.
			 */
			private com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresencePublicationFailureEvent nano;

			/**
			 * Wraps without copying, so the reason and handle read here are those of the supplied
			 * message.
			 */
			public PresencePublicationFailureEvent(
					com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresencePublicationFailureEvent nano)
			{
				this.nano = nano;
			}

			public int getPublicationHandle()
			{
				return nano.publicationHandle;
			}

			public int getReason()
			{
				return nano.reason;
			}

			public PresencePublicationFailureEvent setPublicationHandle(int value)
			{
				nano.publicationHandle = value;
				return this;
			}

			public PresencePublicationFailureEvent setReason(int value)
			{
				nano.reason = value;
				return this;
			}

			public PresencePublicationFailureEvent()
			{
				nano = new com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresencePublicationFailureEvent();
			}

		}

		/**
		 * 
		 * Represents a PresenceEvents.PresencePublicationRemoveEvent.
		 * 
		 */
		public static class PresencePublicationRemoveEvent
		{
			/**
			 * Backing message; its only field is the publication handle.
			 */
			private com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresencePublicationRemoveEvent nano;

			public PresencePublicationRemoveEvent(
					com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresencePublicationRemoveEvent nano)
			{
				this.nano = nano;
			}

			public int getPublicationHandle()
			{
				return nano.publicationHandle;
			}

			public PresencePublicationRemoveEvent setPublicationHandle(int value)
			{
				nano.publicationHandle = value;
				return this;
			}

			public PresencePublicationRemoveEvent()
			{
				nano = new com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresencePublicationRemoveEvent();
			}

		}

		/**
		 * 
		 * Represents a PresenceEvents.PresencePublicationSuccessEvent.
		 * 
		 */
		public static class PresencePublicationSuccessEvent
		{
			/**
			 * Backing message; its only field is the publication handle.
			 */
			private com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresencePublicationSuccessEvent nano;

			public PresencePublicationSuccessEvent(
					com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresencePublicationSuccessEvent nano)
			{
				this.nano = nano;
			}

			public int getPublicationHandle()
			{
				return nano.publicationHandle;
			}

			public PresencePublicationSuccessEvent setPublicationHandle(int value)
			{
				nano.publicationHandle = value;
				return this;
			}

			public PresencePublicationSuccessEvent()
			{
				nano = new com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresencePublicationSuccessEvent();
			}

		}

		/**
		 * 
		 * Represents a PresenceEvents.PresenceReadyToSendEvent.
		 * 
		 */
		public static class PresenceReadyToSendEvent
		{
			/**
			 * Backing message holding the subscription handle and the XML text.
			 */
			private com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresenceReadyToSendEvent nano;

			public PresenceReadyToSendEvent(
					com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresenceReadyToSendEvent nano)
			{
				this.nano = nano;
			}

			public int getSubscriptionHandle()
			{
				return nano.subscriptionHandle;
			}

			public String getXml()
			{
				return nano.xml;
			}

			public PresenceReadyToSendEvent setSubscriptionHandle(int value)
			{
				nano.subscriptionHandle = value;
				return this;
			}

			public PresenceReadyToSendEvent setXml(String value)
			{
				nano.xml = value;
				return this;
			}

			public PresenceReadyToSendEvent()
			{
				nano = new com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresenceReadyToSendEvent();
			}

		}

		/**
		 * 
		 * Represents a PresenceEvents.PresenceSubscriptionEndedEvent.
		 * 
		 */
		public static class PresenceSubscriptionEndedEvent
		{
			/**
			 * Backing message holding the end reason, retry time and subscription handle, all as
			 * ints.
			 */
			private com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresenceSubscriptionEndedEvent nano;

			public PresenceSubscriptionEndedEvent(
					com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresenceSubscriptionEndedEvent nano)
			{
				this.nano = nano;
			}

			public int getEndReason()
			{
				return nano.endReason;
			}

			/**
			 * Passes the retry time through unchanged; no unit conversion is done here.
			 */
			public int getRetryTime()
			{
				return nano.retryTime;
			}

			public int getSubscriptionHandle()
			{
				return nano.subscriptionHandle;
			}

			public PresenceSubscriptionEndedEvent setEndReason(int value)
			{
				nano.endReason = value;
				return this;
			}

			public PresenceSubscriptionEndedEvent setRetryTime(int value)
			{
				nano.retryTime = value;
				return this;
			}

			public PresenceSubscriptionEndedEvent setSubscriptionHandle(int value)
			{
				nano.subscriptionHandle = value;
				return this;
			}

			public PresenceSubscriptionEndedEvent()
			{
				nano = new com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresenceSubscriptionEndedEvent();
			}

		}

		/**
		 * 
		 * Represents a PresenceEvents.PresenceSubscriptionStateChangedEvent.
		 * 
		 */
		public static class PresenceSubscriptionStateChangedEvent
		{
			/**
			 * Backing message holding the subscription handle and its int state.
			 */
			private com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresenceSubscriptionStateChangedEvent nano;

			public PresenceSubscriptionStateChangedEvent(
					com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresenceSubscriptionStateChangedEvent nano)
			{
				this.nano = nano;
			}

			public int getSubscriptionHandle()
			{
				return nano.subscriptionHandle;
			}

			public int getSubscriptionState()
			{
				return nano.subscriptionState;
			}

			public PresenceSubscriptionStateChangedEvent setSubscriptionHandle(int value)
			{
				nano.subscriptionHandle = value;
				return this;
			}

			public PresenceSubscriptionStateChangedEvent setSubscriptionState(int value)
			{
				nano.subscriptionState = value;
				return this;
			}

			public PresenceSubscriptionStateChangedEvent()
			{
				nano = new com.rendator.sdk.pb.nano.Presence.PresenceEvents.PresenceSubscriptionStateChangedEvent();
			}

		}

	}

	/**
	 * Settings wrapper that always creates its own empty message; unlike the event wrappers it has
	 * no constructor taking a message, so getNano is the only way to reach it.
	 */
	class PresencePublicationSettings
	{
		private com.rendator.sdk.pb.nano.Presence.PresencePublicationSettings nano = new com.rendator.sdk.pb.nano.Presence.PresencePublicationSettings();

		public int getExpiresSeconds()
		{
			return nano.expiresSeconds;
		}

		/**
		 * Returns the live message, not a copy, so changes made to it show in getExpiresSeconds.
		 */
		public com.rendator.sdk.pb.nano.Presence.PresencePublicationSettings getNano()
		{
			return nano;
		}

		public PresencePublicationSettings setExpiresSeconds(int value)
		{
			nano.expiresSeconds = value;
			return this;
		}
	}

	/**
	 * Same pattern as the publication settings, with three int fields; no check ties the minimum
	 * and maximum resubscribe times together.
	 */
	class PresenceSubscriptionSettings
	{
		private com.rendator.sdk.pb.nano.Presence.PresenceSubscriptionSettings nano = new com.rendator.sdk.pb.nano.Presence.PresenceSubscriptionSettings();

		public int getExpiresSeconds()
		{
			return nano.expiresSeconds;
		}

		public int getMaxTimeBeforeResubscribeInSeconds()
		{
			return nano.maxTimeBeforeResubscribeInSeconds;
		}

		public int getMinTimeBeforeResubscribeInSeconds()
		{
			return nano.minTimeBeforeResubscribeInSeconds;
		}

		/**
		 * Live message, not a copy; edits to it are seen by the getters here.
		 */
		public com.rendator.sdk.pb.nano.Presence.PresenceSubscriptionSettings getNano()
		{
			return nano;
		}

		public PresenceSubscriptionSettings setExpiresSeconds(int value)
		{
			nano.expiresSeconds = value;
			return this;
		}

		public PresenceSubscriptionSettings setMaxTimeBeforeResubscribeInSeconds(int value)
		{
			nano.maxTimeBeforeResubscribeInSeconds = value;
			return this;
		}

		public PresenceSubscriptionSettings setMinTimeBeforeResubscribeInSeconds(int value)
		{
			nano.minTimeBeforeResubscribeInSeconds = value;
			return this;
		}
	}

	/**
	 * Has both constructors: the default one allocates a message, the other wraps an existing one,
	 * as getStatusUpdate does.
	 */
	class StatusUpdateParameters
	{
		private com.rendator.sdk.pb.nano.Presence.StatusUpdateParameters nano;

		public StatusUpdateParameters()
		{
			nano = new com.rendator.sdk.pb.nano.Presence.StatusUpdateParameters();
		}

		/**
		 * Used by setStatusUpdate to attach this message to an event, so both then share it.
		 */
		public com.rendator.sdk.pb.nano.Presence.StatusUpdateParameters getNano()
		{
			return nano;
		}

		public String getNote()
		{
			return nano.note;
		}

		public StatusUpdateParameters setNote(String value)
		{
			nano.note = value;
			return this;
		}

		/**
		 * Keeps the given message as is; setNote on this wrapper writes into it.
		 */
		public StatusUpdateParameters(
				com.rendator.sdk.pb.nano.Presence.StatusUpdateParameters nanoStatusUpdateParameters)
		{
			this.nano = nanoStatusUpdateParameters;
		}
	}
}
