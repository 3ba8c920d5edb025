/*
 * Wraps the provisioning nano messages used for Stretto provisioning settings and events.
 * StrettoProvisioningSettings owns one ProvisioningSettings message and links in AuthInfo and
 * BuildInfo by storing their underlying messages, so those wrappers and the settings share state
 * after setAuthInfo or setBuildInfo. AuthInfo and BuildInfo accept a null message by substituting
 * an empty one, and their string setters turn null into an empty string. The event classes wrap a
 * received message and only read from it.
 */
package com.rendator.sdk.pb;

public interface Strettoprovisioning {
	public class StrettoProvisioningSettings {
		private com.rendator.sdk.pb.nano.Cpprovisioning.ProvisioningSettings nano = new com.rendator.sdk.pb.nano.Cpprovisioning.ProvisioningSettings();

		public AuthInfo getAuthInfo() {
			// Creates a new wrapper on each call. If authInfo is unset, the wrapper gets a fresh
			// message that is not stored back, so setters on it do not reach these settings until
			// it is passed to setAuthInfo.
			return new AuthInfo(nano.authInfo);
		}

		/**
		 * Follows the same rule as getAuthInfo, applied to buildInfo.
		 */
		public BuildInfo getBuildInfo() {
			return new BuildInfo(nano.buildInfo);
		}

		public int getCPCertVerificationMode() {
			return nano.certMode;
		}

		public boolean getLogJSONPayload() {
			return nano.logJSONPayload;
		}

		public com.rendator.sdk.pb.nano.Cpprovisioning.ProvisioningSettings getNano() {
			return nano;
		}

		public StrettoProvisioningSettings setAuthInfo(AuthInfo authInfo) {
			// Stores the wrapper's message by reference, so later setters on that AuthInfo still
			// change these settings; a null argument throws NullPointerException at getNano().
			nano.authInfo = authInfo.getNano();

			return this;
		}

		public StrettoProvisioningSettings setBuildInfo(BuildInfo buildInfo) {
			nano.buildInfo = buildInfo.getNano();

			return this;
		}

		public StrettoProvisioningSettings setCPCertVerificationMode(int certMode) {
			nano.certMode = certMode;

			return this;
		}

		public StrettoProvisioningSettings setLogJSONPayload(boolean logJSONPayload) {
			nano.logJSONPayload = logJSONPayload;

			return this;
		}
	}

	public class BuildInfo {
		private com.rendator.sdk.pb.nano.Cpprovisioning.BuildInfo nano;

		public BuildInfo() {
			this.nano = new com.rendator.sdk.pb.nano.Cpprovisioning.BuildInfo();
		}

		public BuildInfo(com.rendator.sdk.pb.nano.Cpprovisioning.BuildInfo nano) {
			// A null message is replaced by a new empty one, so the getters never dereference
			// null.
			this.nano = nano != null ? nano : new com.rendator.sdk.pb.nano.Cpprovisioning.BuildInfo();
		}

		public com.rendator.sdk.pb.nano.Cpprovisioning.BuildInfo getNano() {
			return nano;
		}

		public String getVersionString() {
			return nano.versionString;
		}

		public BuildInfo setVersionString(String versionString) {
			// Null is stored as a new empty string, so this setter never leaves the message field
			// null; any other value is stored as given.
			if (versionString == null) {
				nano.versionString = new String("");
			} else {
				nano.versionString = versionString;
			}

			return this;
		}
	}

	public class AuthInfo {
		private com.rendator.sdk.pb.nano.Cpprovisioning.AuthInfo nano;

		public AuthInfo() {
			this.nano = new com.rendator.sdk.pb.nano.Cpprovisioning.AuthInfo();
		}

		public AuthInfo(com.rendator.sdk.pb.nano.Cpprovisioning.AuthInfo nano) {
			this.nano = nano != null ? nano : new com.rendator.sdk.pb.nano.Cpprovisioning.AuthInfo();
		}

		public com.rendator.sdk.pb.nano.Cpprovisioning.AuthInfo getNano() {
			return nano;
		}

		public String getPassword() {
			return nano.password;
		}

		public String getSpid() {
			return nano.spid;
		}

		public String getUserName() {
			return nano.userName;
		}

		public AuthInfo setPassword(String password) {
			// Same null rule as setVersionString, used by all three string setters here.
			if (password == null) {
				nano.password = new String("");
			} else {
				nano.password = password;
			}

			return this;
		}

		public AuthInfo setSpid(String spid) {
			if (spid == null) {
				nano.spid = new String("");
			} else {
				nano.spid = spid;
			}

			return this;
		}

		public AuthInfo setUserName(String userName) {
			if (userName == null) {
				nano.userName = new String("");
			} else {
				nano.userName = userName;
			}

			return this;
		}
	}

	public class StrettoProvisioningEvents {
		public static class onErrorEvent {
			/**
			 * Unlike AuthInfo and BuildInfo, the event wrappers keep the message as given, with no
			 * empty substitute for null.
			 */
			private com.rendator.sdk.pb.nano.Cpprovisioning.ProvisioningEvents.onErrorEvent nano;

			public onErrorEvent(com.rendator.sdk.pb.nano.Cpprovisioning.ProvisioningEvents.onErrorEvent nano) {
				this.nano = nano;
			}

			public int getErrNo() {
				// Reads the message field errNum.
				return nano.errNum;
			}

			public String getErrorText() {
				return nano.errorText;
			}
		}

		public static class OnProvisioningErrorEvent {
			private com.rendator.sdk.pb.nano.Cpprovisioning.ProvisioningEvents.OnProvisioningError nano;

			public OnProvisioningErrorEvent(com.rendator.sdk.pb.nano.Cpprovisioning.ProvisioningEvents.OnProvisioningError nano) {
				this.nano = nano;
			}

			public int getErrorType() {
				return nano.errorType;
			}

			public int getHttpResponseCode() {
				return nano.httpResponseCode;
			}
		}

		public static class OnProvisioningSuccess {
			private com.rendator.sdk.pb.nano.Cpprovisioning.ProvisioningEvents.OnProvisioningSuccess nano;

			public OnProvisioningSuccess(com.rendator.sdk.pb.nano.Cpprovisioning.ProvisioningEvents.OnProvisioningSuccess nano) {
				this.nano = nano;
			}

			public String getDocument() {
				return nano.document;
			}
		}
	}
}
