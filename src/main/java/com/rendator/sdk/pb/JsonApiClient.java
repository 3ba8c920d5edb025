/*
 * Maps a nano status-change event for the JSON API client to a Java enum. The event wrapper
 * exposes the login handle unchanged and turns the raw int status into JsonApiClientStatus on each
 * read.
 */
package com.rendator.sdk.pb;

@SuppressWarnings("WeakerAccess")
public interface JsonApiClient {

	/**
	 * Each constant's value must match the case that converts it back in
	 * convertToJsonApiClientStatus; adding a constant needs a new case there too.
	 */
	enum JsonApiClientStatus {
		Connected(0),
		Connecting(1),
		Failed(2),
		Disconnected(3);

		private final int value;

		JsonApiClientStatus(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	class OnStatusChangedEvent {
		private com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents.OnStatusChangedEvent nano;

		public OnStatusChangedEvent(com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents.OnStatusChangedEvent nano) {
			this.nano = nano;
		}

		/**
		 * Translates 0 to 3 into the four statuses; any other int, e.g. 4 or -1, throws
		 * IllegalArgumentException naming the bad value.
		 */
		private JsonApiClientStatus convertToJsonApiClientStatus(int value) {
			JsonApiClientStatus result;
			switch (value) {
				case 0:
					result = JsonApiClientStatus.Connected;
					break;
				case 1:
					result = JsonApiClientStatus.Connecting;
					break;
				case 2:
					result = JsonApiClientStatus.Failed;
					break;
				case 3:
					result = JsonApiClientStatus.Disconnected;
					break;
				default:
					throw new IllegalArgumentException("JsonApiClientStatus invalid = " + value);
			}
			return result;
		}


		public int getJsonApiLoginHandle() {
			return nano.jsonApiLoginHandle;
		}

		/**
		 * Converts on every call and keeps nothing, so an out-of-range status throws each time it
		 * is read.
		 */
		public JsonApiClientStatus getJsonApiClientStatus() {
			return convertToJsonApiClientStatus(nano.status);
		}
	}

}
