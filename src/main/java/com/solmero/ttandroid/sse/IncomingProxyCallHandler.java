/*
 * Turns an incoming proxy call event into a CallData and publishes it as "incoming_proxy_call",
 * unless the duplicate filter drops it. CallData is filled only through its Builder. Its status
 * helpers compare the raw status string with fixed values.
 */
package com.solmero.ttandroid.sse;

import androidx.annotation.CheckResult;

import com.solmero.ttandroid.api.TT;

import org.json.JSONObject;

import timber.log.Timber;

public class IncomingProxyCallHandler {

    @CheckResult
    static boolean handleProxyCall(JSONObject eventData) {
        Timber.i("IncomingProxyCallHandler");

        buildAndPublishCall(eventData);
        return true;
    }

    /**
     * Absent fields become "" through optString. The timestamp is the local receive time, not a
     * value from the event, and queuedTime is left unset.
     */
    static void buildAndPublishCall(JSONObject eventData) {
        String  caller_name = eventData.optString("caller_name");
        String  caller_number = eventData.optString("caller_number");
        String  caller_token = eventData.optString("caller_token");
        String  status = eventData.optString("status");

        CallData data = new CallData.Builder()
                .setCallerDisplayName(caller_name)
                .setCallerPhoneNumber(caller_number)
                .setCallerId(caller_token)
                .setCallerAvatar(eventData.optString("caller_avatar"))
                .setCallerOrgId(eventData.optString("organization_id"))
                .setTimestamp(System.currentTimeMillis())
                .setCallStatus(status)
                .build();

        // The filter keys on caller token plus status. A repeated "start" within a second is
        // dropped, but "start" followed by "end" both go through.
        if (C2CDuplicateEventsFilter.shouldClickToCallEventBeIgnored(data)) {
            return;
        }

        TT.getInstance().getTTPubSub().publishEvent("incoming_proxy_call", data);
    }

    /**
     * Small class to hold Call information
     */
    public static class CallData {

        private String callerDisplayName;
        private String callerPhoneNumber;
        private String callerId;
        private String callerOrgId;
        private String callerAvatar;
        /**
         * Milliseconds since the epoch, as set from System.currentTimeMillis.
         */
        private long timestamp;
        private String callStatus;
        /**
         * Set only through setQueuedTime, and null otherwise.
         */
        private String queuedTime;

        private CallData() { /* builder use only */ }

        public String getCallerAvatar() {
            return callerAvatar;
        }

        public String getCallerDisplayName() {
            return callerDisplayName;
        }

        public String getCallerId() {
            return callerId;
        }

        public String getCallerOrgId() {
            return callerOrgId;
        }

        public String getCallerPhoneNumber() {
            return callerPhoneNumber;
        }

        public String getQueuedTime() {
            return queuedTime;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Package-private; read by the duplicate filter to build its key.
         */
        String getCallStatus() {
            return callStatus;
        }

        /**
         * These checks are exact and case-sensitive. A null or unlisted status makes all four
         * false.
         */
        public boolean isCallEnded() {
            return "end".equals(callStatus);
        }

        public boolean isCallStarted() {
            return "start".equals(callStatus);
        }

        public boolean isCancelledCall() {
            return "cancelled".equals(callStatus);
        }

        public boolean isMissedCall() {
            return "missed".equals(callStatus);
        }

        /**
         * Every setter writes into one shared instance, and build returns that same instance
         * rather than a copy. Calling setters after build therefore changes the built object.
         */
        static public class Builder {

            private CallData callData = new CallData();

            public CallData build() {
                return callData;
            }

            public Builder setCallStatus(String callStatus) {
                callData.callStatus = callStatus;
                return this;
            }

            public Builder setCallerAvatar(String callerAvatar) {
                callData.callerAvatar = callerAvatar;
                return this;
            }

            public Builder setCallerDisplayName(String callerDisplayName) {
                callData.callerDisplayName = callerDisplayName;
                return this;
            }

            public Builder setCallerId(String callerId) {
                callData.callerId = callerId;
                return this;
            }

            public Builder setCallerOrgId(String callerOrgId) {
                callData.callerOrgId = callerOrgId;
                return this;
            }

            public Builder setCallerPhoneNumber(String callerPhoneNumber) {
                callData.callerPhoneNumber = callerPhoneNumber;
                return this;
            }

            public Builder setQueuedTime(String queuedTime) {
                callData.queuedTime = queuedTime;
                return this;
            }

            public Builder setTimestamp(long timestamp) {
                callData.timestamp = timestamp;
                return this;
            }
        }
    }
}
