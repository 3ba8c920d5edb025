/*
 * Wraps the RCS capability messages from the nano classes: a status-changed event that embeds a
 * capability status, discovery settings built through chained setters, and the capability status
 * itself with its repeated list of capability codes. Every wrapper reads and writes one nano
 * message, and a nested status is wrapped anew on each access rather than cached. The repeated
 * caps field is a plain int array, and every edit replaces it with a newly built array.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.List;

/* Capability.proto pb wrapper */
public interface Capability {

	class CapabilityEvents {

		public static class RcsOnContactCapabilityStatusChangedEvent {

			public RcsOnContactCapabilityStatusChangedEvent(
					com.rendator.sdk.pb.nano.Capability.CapabilityEvents.RcsOnContactCapabilityStatusChangedEvent nano) {
				this.nano = nano;
			}

			public RcsOnContactCapabilityStatusChangedEvent() {
				this.nano = new com.rendator.sdk.pb.nano.Capability.CapabilityEvents.RcsOnContactCapabilityStatusChangedEvent();
			}

			/**
			 * A null status clears the embedded message; otherwise the event stores the message
			 * held by the given wrapper, so later edits through that wrapper show up in the event.
			 */
			public RcsOnContactCapabilityStatusChangedEvent setStatus(Capability.RcsCapabilityStatus value) {
				nano.status = (value == null ? null : value.getNano());

				return this;
			}

			public RcsOnContactCapabilityStatusChangedEvent setSignalingStatusCode(int value) {
				nano.signalingStatusCode = value;
				return this;
			}

			/**
			 * Each call builds a fresh wrapper around the same embedded message, so two results
			 * are different objects, yet edits through either one change the event.
			 */
			public Capability.RcsCapabilityStatus getStatus() {
				return (nano.status == null ? null : new Capability.RcsCapabilityStatus(nano.status));
			}

			public int getSignalingStatusCode() {
				return nano.signalingStatusCode;
			}

			private com.rendator.sdk.pb.nano.Capability.CapabilityEvents.RcsOnContactCapabilityStatusChangedEvent nano;
		}

	}

	/**
	 * Settings for RCS Contacts Capability Discovery
	 */
	class RcsCapabilityDiscoverySettings {

		/**
		 * This class has only the no-argument constructor and no getters, so values set here can
		 * be read back only through the message returned by getNano.
		 */
		public RcsCapabilityDiscoverySettings() {
			nano = new com.rendator.sdk.pb.nano.Capability.RcsCapabilityDiscoverySettings();
		}

		public com.rendator.sdk.pb.nano.Capability.RcsCapabilityDiscoverySettings getNano() {
			return nano;
		}

		public RcsCapabilityDiscoverySettings setCapDiscCommonStack(int value) {
			nano.capDiscCommonStack = value;
			return this;
		}

		public RcsCapabilityDiscoverySettings setCapInfoExpiryMs(int value) {
			nano.capInfoExpiryMs = value;
			return this;
		}

		public RcsCapabilityDiscoverySettings setDefaultDisc(int value) {
			nano.defaultDisc = value;
			return this;
		}

		public RcsCapabilityDiscoverySettings setPollingPeriodMs(int value) {
			nano.pollingPeriodMs = value;
			return this;
		}

		public RcsCapabilityDiscoverySettings setPollingRate(int value) {
			nano.pollingRate = value;
			return this;
		}

		public RcsCapabilityDiscoverySettings setPollingRatePeriodMs(int value) {
			nano.pollingRatePeriodMs = value;
			return this;
		}

		/**
		 * Stores the flag into the message and returns this builder for chaining, like the other
		 * setters.
		 */
		public RcsCapabilityDiscoverySettings getIsIMCapAlwaysON(boolean value) {
			nano.isIMCapAlwaysON = value;
			return this;
		}

		private com.rendator.sdk.pb.nano.Capability.RcsCapabilityDiscoverySettings nano;
	}

	class RcsCapabilityStatus {

		public RcsCapabilityStatus() {
			nano = new com.rendator.sdk.pb.nano.Capability.RcsCapabilityStatus();
		}

		public RcsCapabilityStatus(com.rendator.sdk.pb.nano.Capability.RcsCapabilityStatus nano) {
			this.nano = nano;
		}

		public RcsCapabilityStatus setTargetAddress(String value) {
			nano.targetAddress = value;
			return this;
		}

		public RcsCapabilityStatus setLastUpdated(long value) {
			nano.lastUpdated = value;
			return this;
		}

		public RcsCapabilityStatus setIsRcsCapable(boolean value) {
			nano.isRcsCapable = value;
			return this;
		}

		/**
		 * Copies the array into a list, appends, and rebuilds a new array, so each call costs time
		 * in proportion to the current length; with caps [3, 5], addCaps(7) leaves [3, 5, 7].
		 */
		public RcsCapabilityStatus addCaps(int value) {
			List<Integer> list = new ArrayList<Integer>();
			for (int currentValue : nano.caps) {
				list.add(Integer.valueOf(currentValue));
			}

			list.add(Integer.valueOf(value));
			nano.caps = new int[list.size()];
			for (int i=0; i<list.size(); i++) {
				nano.caps[i] = list.get(i).intValue();
			}

			return this;
		}

		/**
		 * The index must lie from 0 to one less than the length, or List.set throws
		 * IndexOutOfBoundsException before the array is replaced; with caps [3, 5, 7], setCaps(1,
		 * 9) gives [3, 9, 7].
		 */
		public RcsCapabilityStatus setCaps(int index, int value) {
			List<Integer> list = new ArrayList<Integer>();
			for (int currentValue : nano.caps) {
				list.add(Integer.valueOf(currentValue));
			}

			list.set(index, Integer.valueOf(value));
			nano.caps = new int[list.size()];
			for (int i=0; i<list.size(); i++) {
				nano.caps[i] = list.get(i).intValue();
			}

			return this;
		}

		/**
		 * Uses an empty array rather than null, so the loops in addCaps, setCaps and getCapsList
		 * still run over it.
		 */
		public RcsCapabilityStatus clearCaps() {
			this.nano.caps = new int[0];
			return this;
		}

		public String getTargetAddress() {
			return nano.targetAddress;
		}

		public long getLastUpdated() {
			return nano.lastUpdated;
		}

		public boolean getIsRcsCapable() {
			return nano.isRcsCapable;
		}

		public int getCaps(final int index) {
			Integer toReturn;
			// A negative index passes this check and then fails at the array access with
			// ArrayIndexOutOfBoundsException.
			if (index < nano.caps.length) {
				toReturn = nano.caps[index];
			} else {
				toReturn = null;
			}

			// an index past the end unboxes null and throws
			return toReturn;
		}

		public int getCapsCount() {
			// A null array counts as zero entries.
			return nano.caps == null ? 0 : nano.caps.length;
		}

		public List<Integer> getCapsList() {
			// Returns a new boxed copy on each call, so changing the list leaves the message
			// untouched.
			final List<Integer> retList = new ArrayList<Integer>();

			for (final int value : nano.caps) {
				retList.add(Integer.valueOf(value));
			}

			return retList;
		}

		public com.rendator.sdk.pb.nano.Capability.RcsCapabilityStatus getNano() {
			return nano;
		}

		private com.rendator.sdk.pb.nano.Capability.RcsCapabilityStatus nano;
	}

	static final int SynchronizationMode_Sync = 0;
	static final int SynchronizationMode_Async = 1;
}
