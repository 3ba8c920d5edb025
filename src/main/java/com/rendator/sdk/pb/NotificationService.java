/*
 * Wraps nano notification-service messages. ChannelSettings is a chainable builder for web socket,
 * authentication, build and device-ID fields, and three event classes expose error, channel-state
 * and notification data through read-only getters. The builder's string setters turn null into
 * empty strings before writing, so they never put a null string into the nano message. getNano
 * hands out the live message object, so later setter calls still affect it.
 */
package com.rendator.sdk.pb;

import com.rendator.sdk.pb.nano.Notificationservice;

public interface NotificationService {

    public static class ChannelSettings {
        /**
         * Created with the builder; its setters write straight into this object and into its
         * authInfo and buildInfo sub-messages.
         */
        private Notificationservice.ChannelSettings nano = new Notificationservice.ChannelSettings();

        public void ChannelSettings() {
            this.nano = null;
            this.nano = new Notificationservice.ChannelSettings();
        }

        public ChannelSettings setWebSocketSettings(WebSocketSettings value) {
            // A null argument is replaced with a newly constructed WebSocketSettings, and that
            // wrapper's nano object is stored.
            if (value == null) {
                value = new WebSocketSettings();
            }
            this.nano.wsSettings = value.getNano();
            return this;
        }

        public WebSocketSettings getWebSocketSettings() {
            // Each call builds a new wrapper around the stored nano web socket settings rather
            // than returning the object given to the setter.
            return new WebSocketSettings(this.nano.wsSettings);
        }

        /**
         * All three credentials are written together, so passing null for one clears that field to
         * an empty string instead of keeping its earlier value.
         */
        public ChannelSettings setAuthInfo(String groupName, String userName, String password) {
            if (groupName == null) {
                this.nano.authInfo.groupName = "";
            } else {
                this.nano.authInfo.groupName = groupName;
            }
            if (userName == null) {
                this.nano.authInfo.userName = "";
            } else {
                this.nano.authInfo.userName = userName;
            }
            if (password == null) {
                this.nano.authInfo.password = "";
            } else {
                this.nano.authInfo.password = password;
            }
            return this;
        }

        /**
         * Sets all four build fields in one call, with the same null-to-empty rule; applicationId
         * is stored in the applicationID field.
         */
        public ChannelSettings setBuildInfo(String productCode, String licenseKey, String locale, String applicationId) {
            if (productCode == null) {
                this.nano.buildInfo.productCode = "";
            } else {
                this.nano.buildInfo.productCode = productCode;
            }
            if (licenseKey == null) {
                this.nano.buildInfo.licenseKey = "";
            } else {
                this.nano.buildInfo.licenseKey = licenseKey;
            }
            if (locale == null) {
                this.nano.buildInfo.locale = "";
            } else {
                this.nano.buildInfo.locale = locale;
            }
            if (applicationId == null) {
                this.nano.buildInfo.applicationID = "";
            } else {
                this.nano.buildInfo.applicationID = applicationId;
            }
            return this;
        }

        public ChannelSettings setDeviceUUID(String value) {
            // Null clears the device identifier to an empty string.
            if (value == null) {
                this.nano.deviceUUID = "";
            } else {
                this.nano.deviceUUID = value;
            }
            return this;
        }

        public Notificationservice.ChannelSettings getNano() {
            return this.nano;
        }
    }

    /**
     * Has only the adopting constructor, so it serves only to read an error that arrives as a nano
     * event; getErrNo returns the errNum field.
     */
    public static class onErrorEvent {
        private Notificationservice.NotificationHandlerEvents.OnErrorEvent nano;

        public onErrorEvent(Notificationservice.NotificationHandlerEvents.OnErrorEvent nano) {
            this.nano = null;
            this.nano = nano;
        }

        public int getErrNo() {
            return this.nano.errNum;
        }

        public String getErrorText() {
            return this.nano.errorText;
        }
    }

    public static class OnChannelStateChangedEvent {
        private Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent nano;

        public OnChannelStateChangedEvent() {
            this.nano = null;
            this.nano = new Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent();
        }

        public OnChannelStateChangedEvent(Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent nano) {
            this.nano = null;
            this.nano = nano;
        }

        /**
         * Old and new states are raw ints read straight from the nano event, with no mapping.
         */
        public int getOldState() {
            return this.nano.oldState;
        }

        public int getNewState() {
            return this.nano.newState;
        }
    }

    /**
     * Like the error wrapper, it can only adopt an existing nano event. The date is a long
     * millisecond value, and the type and data strings are returned as stored.
     */
    public static class OnNotificationEvent {
        private Notificationservice.NotificationHandlerEvents.OnNotificationEvent nano;

        public OnNotificationEvent(Notificationservice.NotificationHandlerEvents.OnNotificationEvent nano) {
            this.nano = null;
            this.nano = nano;
        }

        public long getEventDateMillis() {
            return this.nano.eventDateMillis;
        }

        public String getEventData() {
            return this.nano.eventData;
        }

        public String getEventType() {
            return this.nano.eventType;
        }
    }
}
