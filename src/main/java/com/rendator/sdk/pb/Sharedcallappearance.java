/*
 * Wraps the generated nano message types for shared call appearance in small Java classes. The two
 * settings classes each create their own empty message and fill it through chained setters that
 * return this, and getNano hands that same message object out. The state, call-info and event
 * classes instead take an existing message in their constructor and expose read-only getters.
 * Those getters wrap nested messages on demand: a set state yields per-appearance states, each
 * state and each state-changed event yields call infos, and a call info yields its dialog.
 * Repeated fields are read straight from the message arrays, so counts include null slots.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface Sharedcallappearance {
	public class SharedCallAppearanceSetSettings {
		/**
		 * Created eagerly with each wrapper and never replaced, so every setter writes into this
		 * one message and getNano always returns it.
		 */
		private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings nano = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings();

		/**
		 * Returns the held message itself, with no copy made here, so setters called after this
		 * still change what the caller holds.
		 */
		public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings getNano() {
			return nano;
		}

		public SharedCallAppearanceSetSettings setConferenceFactoryUri(String conferenceFactoryUri) {
			nano.conferenceFactoryUri = conferenceFactoryUri;
			return this;
		}

		public SharedCallAppearanceSetSettings setExpires(int expires) {
			nano.expires = expires;
			return this;
		}

		public SharedCallAppearanceSetSettings setScapHoldUri(String scapHoldUri) {
			nano.scapHoldUri = scapHoldUri;
			return this;
		}
	}

	/**
	 * Shared call appearance settings.
	 */
	public class SharedCallAppearanceSettings {
		private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings nano = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings();

		public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings getNano() {
			return nano;
		}

		/**
		 * Like the other setters in these settings classes, it writes straight into the shared
		 * message and returns this so calls chain, e.g. new
		 * SharedCallAppearanceSettings().setAllowScapBridgeIn(true).setAllowScapHoldJoin(false).
		 */
		public SharedCallAppearanceSettings setAllowMakeExclusiveCalls(boolean allowMakeExclusiveCalls) {
			nano.allowMakeExclusiveCalls = allowMakeExclusiveCalls;
			return this;
		}

		public SharedCallAppearanceSettings setAllowScapBridgeIn(boolean allowScapBridgeIn) {
			nano.allowScapBridgeIn = allowScapBridgeIn;
			return this;
		}

		public SharedCallAppearanceSettings setAllowScapHoldJoin(boolean allowScapHoldJoin) {
			nano.allowScapHoldJoin = allowScapHoldJoin;
			return this;
		}
	}

	public class SharedCallAppearanceSetState {
		/**
		 * Held by reference as passed in, with no null check, so a null message makes every getter
		 * throw NullPointerException.
		 */
		private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState nano;

		public SharedCallAppearanceSetState(com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState nano) {
			this.nano = nano;
		}

		/**
		 * Returns null both when index is at or past the end of scaStates and when that slot holds
		 * null; e.g. with two entries, index 2 gives null. A negative index passes the length
		 * check and throws ArrayIndexOutOfBoundsException on the array read. Each call builds a
		 * new wrapper.
		 */
		public SharedCallAppearanceState getScaStates(int index) {
			com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState[] array = nano.scaStates;

			return index < array.length && array[index] != null ? new SharedCallAppearanceState(array[index]) : null;
		}

		public int getScaStatesCount() {
			// Arrays.asList views the array without copying, so this equals scaStates.length, null
			// slots included.
			return Arrays.asList(nano.scaStates).size();
		}

		/**
		 * Builds a fresh list on every call and keeps null slots as null, so positions match
		 * getScaStates(index); changes to the list do not reach the message.
		 */
		public List<SharedCallAppearanceState> getScaStatesList() {
			List<SharedCallAppearanceState> list = new ArrayList<SharedCallAppearanceState>();
			for (com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState item : nano.scaStates) {
				list.add(item == null ? null : new SharedCallAppearanceState(item));
			}

			return list;
		}

		public int getSharedCallAppearanceSetHandle() {
			return nano.sharedCallAppearanceSetHandle;
		}

		public int getAccountHandle() {
			return nano.accountHandle;
		}
	}

	public class SharedCallAppearanceState {
		private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState nano;

		public SharedCallAppearanceState(com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState nano) {
			this.nano = nano;
		}

		/**
		 * Same bounds rule as getScaStates: null past the end or for a null slot, an exception for
		 * a negative index.
		 */
		public SharedCallAppearanceCallInfo getCalls(int index) {
			com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo[] array = nano.calls;

			return index < array.length && array[index] != null ? new SharedCallAppearanceCallInfo(array[index]) : null;
		}

		public int getCallsCount() {
			return Arrays.asList(nano.calls).size();
		}

		/**
		 * A new list of new wrappers on each call, with null entries kept in place so list
		 * positions match getCalls(index).
		 */
		public List<SharedCallAppearanceCallInfo> getCallsList() {
			List<SharedCallAppearanceCallInfo> list = new ArrayList<SharedCallAppearanceCallInfo>();
			for (com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo item : nano.calls) {
				list.add(item == null ? null : new SharedCallAppearanceCallInfo(item));
			}

			return list;
		}

		public String getSharedCallAppearanceHandle() {
			return nano.sharedCallAppearanceHandle;
		}

		public boolean getSubscriptionStarted() {
			return nano.subscriptionStarted;
		}

		/**
		 * The int is passed through unchanged; this wrapper does not map it to any named state.
		 */
		public int subscriptionState() {
			return nano.subscriptionState;
		}
	}

	public class SharedCallAppearanceCallInfo {
		private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo nano;

		public SharedCallAppearanceCallInfo(com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo nano) {
			this.nano = nano;
		}

		/**
		 * Returns null when the message has no dialog, otherwise a new Dialogevent.DialogInfo
		 * wrapper around the same nested message.
		 */
		public Dialogevent.DialogInfo getDialog() {
			com.rendator.sdk.pb.nano.Dialogevent.DialogInfo dialog = nano.dialog;
			return dialog == null ? null : new Dialogevent.DialogInfo(dialog);
		}

		public boolean getIsHeld() {
			return nano.isHeld;
		}

		public boolean getIsParked() {
			return nano.isParked;
		}

		public boolean getIsScapHeld() {
			return nano.isScapHeld;
		}

		public String getSharedCallAppearanceHandle() {
			return nano.sharedCallAppearanceHandle;
		}
	}

	/**
	 * Interface fields are implicitly public static final; these two ints give the call-type
	 * values 0 and 1 to code that handles call types as plain ints.
	 */
	public final static int SharedCallAppearanceCallType_Incoming = 0;
	public final static int SharedCallAppearanceCallType_Outgoing = 1;

	/**
	 * A class declared inside an interface is implicitly static, so these nested static event
	 * classes are built directly, e.g. new SharedCallAppearanceEvents.ErrorEvent(msg).
	 */
	public class SharedCallAppearanceEvents {
		public static class ErrorEvent {
			private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent nano;

			public ErrorEvent(com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent nano) {
				this.nano = nano;
			}

			public String getErrorText() {
				return nano.errorText;
			}

			public String getSipSharedCallAppearanceHandle() {
				return nano.sipSharedCallAppearanceHandle;
			}
		}

		public static class SharedCallAppearanceMakeExclusiveFailureEvent {
			private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent nano;

			public SharedCallAppearanceMakeExclusiveFailureEvent(com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent nano) {
				this.nano = nano;
			}

			public String getSipSharedCallAppearanceHandle() {
				return nano.sipSharedCallAppearanceHandle;
			}
		}

		public static class SharedCallAppearanceMakeExclusiveSuccessEvent {
			private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent nano;

			public SharedCallAppearanceMakeExclusiveSuccessEvent(com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent nano) {
				this.nano = nano;
			}

			public String getSipSharedCallAppearanceHandle() {
				return nano.sipSharedCallAppearanceHandle;
			}
		}

		public static class SharedCallAppearanceStateChangedEvent {
			private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent nano;

			public SharedCallAppearanceStateChangedEvent(com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent nano) {
				this.nano = nano;
			}

			/**
			 * Reads the calls carried by the event itself, with the same bounds and null rules as
			 * SharedCallAppearanceState.getCalls.
			 */
			public SharedCallAppearanceCallInfo getCalls(int index) {
				com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo[] array = nano.calls;

				return index < array.length && array[index] != null ? new SharedCallAppearanceCallInfo(array[index]) : null;
			}

			public int getCallsCount() {
				return Arrays.asList(nano.calls).size();
			}

			public List<SharedCallAppearanceCallInfo> getCallsList() {
				List<SharedCallAppearanceCallInfo> list = new ArrayList<SharedCallAppearanceCallInfo>();
				for (com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo item : nano.calls) {
					list.add(item == null ? null : new SharedCallAppearanceCallInfo(item));
				}

				return list;
			}

			public String getSipSharedCallAppearanceHandle() {
				return nano.sipSharedCallAppearanceHandle;
			}
		}

		public static class SharedCallAppearanceSubscriptionEndedEvent {
			private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent nano;

			public SharedCallAppearanceSubscriptionEndedEvent(com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent nano) {
				this.nano = nano;
			}

			/**
			 * Passes the end reason through as a raw int; no mapping is done here.
			 */
			public int getEndReason() {
				return nano.endReason;
			}

			public String getSipSharedCallAppearanceHandle() {
				return nano.sipSharedCallAppearanceHandle;
			}
		}

		public static class SharedCallAppearanceSubscriptionStateChangedEvent {
			private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent nano;

			public SharedCallAppearanceSubscriptionStateChangedEvent(com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent nano) {
				this.nano = nano;
			}

			public String getSipSharedCallAppearanceHandle() {
				return nano.sipSharedCallAppearanceHandle;
			}

			public int getSubscriptionState() {
				return nano.subscriptionState;
			}
		}

		public static class SharedCallAppearanceNewSubscriptionEvent {
			private com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent nano;

			public SharedCallAppearanceNewSubscriptionEvent(com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent nano) {
				this.nano = nano;
			}

			public String getSipSharedCallAppearanceHandle() {
				return nano.sipSharedCallAppearanceHandle;
			}
		}
	}
}
