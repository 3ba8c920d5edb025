/*
 * Wraps the call quality report messages held in the nano classes: a reporter config built through
 * chained setters, and three read-only events that carry a generated report, a success or a
 * failure, each with a reporter handle. Each wrapper holds one nano message and reads and writes
 * that message's fields directly. The config's getNano hands out that same message, so setters
 * called afterwards still change what its holder sees.
 */
package com.rendator.sdk.pb;

import com.rendator.sdk.pb.nano.Callqualityreport;

/* Callqualityreport.proto pb wrapper */
public interface CallQualityReport {

	class CallQualityReporterConfig {

		/**
		 * Adopts the given message as is rather than copying it, so later setter calls write into
		 * it and a caller that kept the message sees them.
		 */
		public CallQualityReporterConfig(Callqualityreport.CallQualityReporterConfig nano) {
			this.nano = nano;
		}

		public CallQualityReporterConfig() {
			this.nano = new Callqualityreport.CallQualityReporterConfig();
		}

		/**
		 * Null is stored as an empty string, so after this call the field holds a non-null value;
		 * a message passed to the first constructor can still arrive holding null.
		 */
		public CallQualityReporterConfig setReportingServiceSipUri(String value) {
			if (value == null) {
				nano.reportingServiceSipUri = new String("");
			} else {
				nano.reportingServiceSipUri = value;
			}

			return this;
		}

		public CallQualityReporterConfig setIgnoreFailures(boolean value) {
			nano.ignoreFailures = value;
			return this;
		}

		/**
		 * Stored without any range check, so zero or negative intervals reach the message
		 * unchanged.
		 */
		public CallQualityReporterConfig setReportingIntervalSeconds(int value) {
			nano.reportingIntervalSeconds = value;
			return this;
		}

		public CallQualityReporterConfig setAccountHandle(int value) {
			nano.accountHandle = value;
			return this;
		}

		public String getReportingServiceSipUri() {
			return nano.reportingServiceSipUri;
		}

		public boolean getIgnoreFailures() {
			return nano.ignoreFailures;
		}

		public int getReportingIntervalSeconds() {
			return nano.reportingIntervalSeconds;
		}

		public int getAccountHandle() {
			return nano.accountHandle;
		}

		/**
		 * Returns the held message itself, so edits made through it and through this wrapper land
		 * in the same object.
		 */
		public Callqualityreport.CallQualityReporterConfig getNano() {
			return nano;
		}

		private Callqualityreport.CallQualityReporterConfig nano;
	}

	class CallQualityReportGeneratedEvent {

		public CallQualityReportGeneratedEvent(Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent nano) {
			this.nano = nano;
		}

		public CallQualityReportGeneratedEvent() {
			this.nano = new Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent();
		}

		public String getCallQualityReport() {
			return nano.callQualityReport;
		}

		public int getCallQualityReporterHandle() {
			return nano.callQualityReporterHandle;
		}

		private Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent nano;
	}

	class CallQualityReportSuccessEvent {

		public CallQualityReportSuccessEvent(Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent nano) {
			this.nano = nano;
		}

		public CallQualityReportSuccessEvent() {
			this.nano = new Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent();
		}

		public int getCallQualityReporterHandle() {
			return nano.callQualityReporterHandle;
		}

		private Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent nano;
	}

	/**
	 * Like the other two event wrappers it has getters only, so its fields can be set only by
	 * filling the nano message before wrapping it.
	 */
	class CallQualityReportFailureEvent {

		public CallQualityReportFailureEvent(Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent nano) {
			this.nano = nano;
		}

		public CallQualityReportFailureEvent() {
			this.nano = new Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent();
		}

		public int getCallQualityReporterHandle() {
			return nano.callQualityReporterHandle;
		}

		public long getErrorCode() {
			return nano.errorCode;
		}

		public String getSipErrorDetails() {
			return nano.sipErrorDetails;
		}

		public long getSipResponseCode() {
			return nano.sipResponseCode;
		}

		private Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent nano;
	}

}
