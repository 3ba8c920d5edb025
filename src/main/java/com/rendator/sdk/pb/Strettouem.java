/*
 * Wraps the Strettouem nano messages for UEM settings, general client data and UEM events.
 * StrettoUemSettings and StrettoUemGeneral each own one message, either created empty or taken
 * from the caller with null replaced by an empty message. They expose getters, chained setters
 * that return this, and getNano for the live message. Their string setters store an empty string
 * in place of null. The event classes wrap a received message and only read from it.
 */
package com.rendator.sdk.pb;

public interface Strettouem {
	/**
	 * Decode uem provisioning result.
	 */
	public class StrettoUemDecodeProvisioningResult {

	}

	/**
	 * UEM settings.
	 */
	public class StrettoUemSettings {
		private com.rendator.sdk.pb.nano.Strettouem.StrettoUemSettings nano;

		public StrettoUemSettings() {
			this.nano = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemSettings();
		}

		public StrettoUemSettings(com.rendator.sdk.pb.nano.Strettouem.StrettoUemSettings nano) {
			// A null argument gets a new empty message, so the getters below never see a null
			// nano.
			this.nano = nano != null ? nano : new com.rendator.sdk.pb.nano.Strettouem.StrettoUemSettings();
		}

		public String getHttpPassword() {
			return nano.httpPassword;
		}

		public String getHttpUserName() {
			return nano.httpUserName;
		}

		/**
		 * Returns the held message itself, so it reflects every setter called before or after.
		 */
		public com.rendator.sdk.pb.nano.Strettouem.StrettoUemSettings getNano() {
			return nano;
		}

		public String getServerUrl() {
			return nano.serverUrl;
		}

		public String getStrettoUserName() {
			return nano.strettoUserName;
		}

		public StrettoUemSettings setHttpPassword(String httpPassword) {
			// Null becomes a new empty string, so these string setters never leave a message field
			// null; other values are stored as given.
			if (httpPassword == null) {
				nano.httpPassword = new String("");
			} else {
				nano.httpPassword = httpPassword;
			}

			return this;
		}

		public StrettoUemSettings setHttpUserName(String httpUserName) {
			if (httpUserName == null) {
				nano.httpUserName = new String("");
			} else {
				nano.httpUserName = httpUserName;
			}

			return this;
		}

		public StrettoUemSettings setServerUrl(String serverUrl) {
			if (serverUrl == null) {
				nano.serverUrl = new String("");
			} else {
				nano.serverUrl = serverUrl;
			}

			return this;
		}

		public StrettoUemSettings setStrettoUserName(String strettoUserName) {
			if (strettoUserName == null) {
				nano.strettoUserName = new String("");
			} else {
				nano.strettoUserName = strettoUserName;
			}

			return this;
		}
	}

	/**
	 * The UEM general settings.
	 */
	public class StrettoUemGeneral {
		private com.rendator.sdk.pb.nano.Strettouem.StrettoUemGeneral nano;

		public StrettoUemGeneral() {
			this.nano = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemGeneral();
		}

		public StrettoUemGeneral(com.rendator.sdk.pb.nano.Strettouem.StrettoUemGeneral nano) {
			// Same null substitution as the StrettoUemSettings constructor.
			this.nano = nano != null ? nano : new com.rendator.sdk.pb.nano.Strettouem.StrettoUemGeneral();
		}

		public String getClientVersion() {
			return nano.clientVersion;
		}

		/**
		 * Passed through as the raw long from the message; no unit conversion is done here.
		 */
		public long getInstallationDate() {
			return nano.installationDate;
		}

		public com.rendator.sdk.pb.nano.Strettouem.StrettoUemGeneral getNano() {
			return nano;
		}

		public int getUtcTimezonOffsetMinutes() {
			return nano.utcTimezonOffsetMinutes;
		}

		public StrettoUemGeneral setClientVersion(String clientVersion) {
			if (clientVersion == null) {
				nano.clientVersion = new String("");
			} else {
				nano.clientVersion = clientVersion;
			}

			return this;
		}

		/**
		 * Stores the value unchanged and returns this for chaining; there is no range or sign
		 * check, and the same holds for the offset setter below.
		 */
		public StrettoUemGeneral setSetInstallationDate(long installationDate) {
			nano.installationDate = installationDate;

			return this;
		}

		public StrettoUemGeneral setUtcTimezonOffsetMinutes(int utcTimezonOffsetMinutes) {
			nano.utcTimezonOffsetMinutes = utcTimezonOffsetMinutes;

			return this;
		}
	}

	public class StrettoUemEvents {
		public static class OnStrettoUemConnectionFailed {
			/**
			 * Keeps the message as given, without the null substitute the settings classes use, so
			 * a null message makes the getters throw NullPointerException.
			 */
			private com.rendator.sdk.pb.nano.Strettouem.StrettoUemEvents.OnStrettoUemConnectionFailed nano;

			public OnStrettoUemConnectionFailed(com.rendator.sdk.pb.nano.Strettouem.StrettoUemEvents.OnStrettoUemConnectionFailed nano) {
				this.nano = nano;
			}

			public int getErrorNo() {
				return nano.errorNo;
			}

			public String getErrorValue() {
				return nano.errorValue;
			}
		}

		public static class OnStrettoUemReportResponse {
			private com.rendator.sdk.pb.nano.Strettouem.StrettoUemEvents.OnStrettoUemReportResponse nano;

			public OnStrettoUemReportResponse(com.rendator.sdk.pb.nano.Strettouem.StrettoUemEvents.OnStrettoUemReportResponse nano) {
				this.nano = nano;
			}

			public String getErrorValue() {
				return nano.errorValue;
			}

			/**
			 * Returns the raw response code from the message, neither checked nor mapped here.
			 */
			public int getResponseCode() {
				return nano.responseCode;
			}
		}
	}
}
