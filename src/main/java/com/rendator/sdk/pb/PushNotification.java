/*
 * Wraps the generated nano protobuf messages for push notifications in small mutable objects with
 * chaining setters. Each wrapper holds exactly one nano message and reads and writes its fields
 * directly, so the wrapper and whoever else holds that message share the same state. The default
 * constructors build a new message and fill in defaults; the wrapping constructors adopt an
 * existing one. CustomDataField values are collected into CustomData, which a PushRequest carries
 * next to its title key, arguments and body, while AuthToken holds three strings and the event
 * classes only read registration results.
 */
package com.rendator.sdk.pb;

import com.rendator.sdk.pb.nano.Pushnotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface PushNotification {


    /**
     * Declaration order matches the integer codes 0 to 3 that setDataType writes and
     * getCustomDataType reads back.
     */
    enum CustomDataType {
        CustomDataType_Bool,
        CustomDataType_Int,
        CustomDataType_Double,
        CustomDataType_String;

    }

    class CustomDataField {

        private com.rendator.sdk.pb.nano.Pushnotification.CustomDataField nano;

        /**
         * Sets every field explicitly, so a fresh field is typed Bool (code 0) with a false, zero
         * or empty value in each slot.
         */
        public CustomDataField() {
            nano = new com.rendator.sdk.pb.nano.Pushnotification.CustomDataField();
            setName("");
            setDataType(CustomDataType.CustomDataType_Bool);
            setBoolVal(false);
            setIntVal(0L);
            setDoubleVal(0.0);
            setStringVal("");
        }

        /**
         * Adopts the given message as is, so setter calls here change that same object; with a
         * null argument every getter and setter throws NullPointerException.
         */
        public CustomDataField(com.rendator.sdk.pb.nano.Pushnotification.CustomDataField nano) {
            this.nano = nano;
        }

        /**
         * Private, yet CustomData.setCustomDataFields can call it because both are nested in the
         * same top-level interface.
         */
        private com.rendator.sdk.pb.nano.Pushnotification.CustomDataField getNano() {
            return this.nano;
        }

        public String getName() {
            return nano.name;
        }

        public CustomDataField setName(String name) {
            nano.name = name;
            return this;
        }

        public boolean getBoolVal() {
            return nano.boolVal;
        }

        public CustomDataField setBoolVal(boolean boolVal) {
            nano.boolVal = boolVal;
            return this;
        }

        public long getIntVal() {
            return nano.intVal;
        }

        public CustomDataField setIntVal(long intVal) {
            nano.intVal = intVal;
            return this;
        }

        public double getDoubleVal() {
            return nano.doubleVal;
        }

        public CustomDataField setDoubleVal(double doubleVal) {
            nano.doubleVal = doubleVal;
            return this;
        }

        public String getStringVal() {
            return nano.stringVal;
        }

        public CustomDataField setStringVal(String stringVal) {
            nano.stringVal = stringVal;
            return this;
        }

        /**
         * A null argument matches no branch and leaves the previous code unchanged.
         */
        public CustomDataField setDataType(CustomDataType dataType) {
            if (dataType == CustomDataType.CustomDataType_Bool) nano.dataType = 0;
            if (dataType == CustomDataType.CustomDataType_Int) nano.dataType = 1;
            if (dataType == CustomDataType.CustomDataType_Double) nano.dataType = 2;
            if (dataType == CustomDataType.CustomDataType_String) nano.dataType = 3;
            return this;
        }

        /**
         * Starts from Bool and lets each later test override it, so code 0 and any value outside 1
         * to 3 both map to Bool; for example a stored 7 gives CustomDataType_Bool.
         */
        public CustomDataType getCustomDataType() {
            CustomDataType type = CustomDataType.CustomDataType_Bool;
            type = (nano.dataType == 1) ? CustomDataType.CustomDataType_Int : type;
            type = (nano.dataType == 2) ? CustomDataType.CustomDataType_Double : type;
            type = (nano.dataType == 3) ? CustomDataType.CustomDataType_String : type;
            return type;
        }

    }

    class CustomData {

        private com.rendator.sdk.pb.nano.Pushnotification.CustomData nano;

        public CustomData() {
            nano = new com.rendator.sdk.pb.nano.Pushnotification.CustomData();
            // Passing null resets the array to length zero, so the getters below start from an
            // empty array rather than whatever the new message held.
            setCustomDataFields(null);
        }

        public CustomData(com.rendator.sdk.pb.nano.Pushnotification.CustomData nano) {
            this.nano = nano;
        }

        public com.rendator.sdk.pb.nano.Pushnotification.CustomData getNano() {
            return this.nano;
        }


        /**
         * Appends instead of replacing: with stored fields [a] and argument [b, c] the message
         * ends up holding [a, b, c]. Only a null argument clears the stored fields.
         */
        public CustomData setCustomDataFields(PushNotification.CustomDataField[] customDataFields) {

            List<com.rendator.sdk.pb.nano.Pushnotification.CustomDataField> list = new ArrayList<>(Arrays.asList(nano.customDataFields));
            if (list.isEmpty()) {
                list = new ArrayList<>();
            }
            if (customDataFields == null) {
                nano.customDataFields = new com.rendator.sdk.pb.nano.Pushnotification.CustomDataField[0];
            } else {
                for (int i = 0; i < customDataFields.length; i++) {
                    // Stores each field's own message rather than a copy, so editing that
                    // CustomDataField later also changes this CustomData; a null element throws
                    // NullPointerException here.
                    list.add(customDataFields[i].getNano());
                }
                nano.customDataFields = list.toArray(new com.rendator.sdk.pb.nano.Pushnotification.CustomDataField[list.size()]);
            }
            return this;
        }

        /**
         * Builds new wrappers on every call, but each one shares the stored message, so edits made
         * through them reach this CustomData. Null entries stay null at the same index.
         */
        public List<PushNotification.CustomDataField> getCustomDataFields() {

            List<PushNotification.CustomDataField> list = new ArrayList<>();

            for(int i = 0; i < nano.customDataFields.length; i++) {
                list.add(nano.customDataFields[i] == null
                        ? null
                        : new PushNotification.CustomDataField(nano.customDataFields[i])
                );
            }
            return list;
        }

        /**
         * An index at or past the end gives null, but a negative index fails the first test and
         * then throws ArrayIndexOutOfBoundsException when the array is read.
         */
        public PushNotification.CustomDataField getCustomDataField(int i) {

            return i >= nano.customDataFields.length || nano.customDataFields[i] == null
                    ? null
                    : new PushNotification.CustomDataField(nano.customDataFields[i]);
        }

        public int getCustomDataFieldsCount() {

            // Always equal to nano.customDataFields.length.
            return Arrays.asList(nano.customDataFields).size();

        }

    }

    class PushRequest {

        private com.rendator.sdk.pb.nano.Pushnotification.PushNotificationRequest nano;

        /**
         * Order matters only in that each setter needs nano to exist first; the null arguments
         * leave an empty argument array and an empty custom-data message.
         */
        public PushRequest() {
            nano = new com.rendator.sdk.pb.nano.Pushnotification.PushNotificationRequest();
            setTitleLocKey("");
            setBody("");
            setTitleLocArgs(null);
            setCustomData(null);
        }

        public PushRequest(com.rendator.sdk.pb.nano.Pushnotification.PushNotificationRequest nano) {
            this.nano = nano;
        }

        public com.rendator.sdk.pb.nano.Pushnotification.PushNotificationRequest getNano() {
            return this.nano;
        }

        /**
         * Same append rule as setCustomDataFields: stored ["x"] plus argument ["y"] gives ["x",
         * "y"], and only null clears the array.
         */
        public PushRequest setTitleLocArgs(String[] titleLocArgs) {

            List<String> list = new ArrayList<>(Arrays.asList(nano.titleLocArgs));

            if (list.isEmpty()) {
                list = new ArrayList<>();
            }

            if (titleLocArgs == null) {
                nano.titleLocArgs = new String[0];
            } else {
                for (int i = 0; i < titleLocArgs.length; i++) {
                    list.add(titleLocArgs[i]);
                }
                nano.titleLocArgs = list.toArray(new String[list.size()]);
            }
            return this;
        }

        /**
         * Returns the stored array itself, so writing into it changes the request.
         */
        public String[] getTitleLocArgs() {

            return nano.titleLocArgs;
        }

        /**
         * Null becomes an empty string, so this setter never stores null.
         */
        public PushRequest setTitleLocKey(String titleLocKey) {
            if (titleLocKey == null) {
                nano.titleLocKey = new String("");
            } else {
                nano.titleLocKey = titleLocKey;
            }
            return this;
        }

        public String getTitleLocKey() {

            return nano.titleLocKey;
        }

        public PushRequest setBody(String body) {
            if (body == null) {
                nano.body = new String("");
            } else {
                nano.body = body;
            }
            return this;
        }

        public String getBody() {

            return nano.body;
        }

        /**
         * Null installs a fresh empty CustomData message. Otherwise the request shares the
         * wrapper's message, so later setCustomDataFields calls on that wrapper still change this
         * request.
         */
        public PushRequest setCustomData(PushNotification.CustomData customData) {
            if (customData == null) {
                nano.customData = new com.rendator.sdk.pb.nano.Pushnotification.CustomData();
            } else {
                nano.customData = customData.getNano();

            }
            return this;
        }
    }

    /**
     * Each setter turns null into an empty string, so after the default constructor none of the
     * three fields holds null.
     */
    class AuthToken {

        private com.rendator.sdk.pb.nano.Pushnotification.AuthToken nano;

        public AuthToken() {
            nano = new com.rendator.sdk.pb.nano.Pushnotification.AuthToken();
            setAuthToken("");
            setCpUser("");
            setDeviceUuid("");
        }

        public AuthToken(com.rendator.sdk.pb.nano.Pushnotification.AuthToken nano) {
            this.nano = nano;
        }

        public com.rendator.sdk.pb.nano.Pushnotification.AuthToken getNano() {
            return this.nano;
        }

        public AuthToken setAuthToken(String token) {
            if (token == null) {
                nano.authToken = new String("");
            } else {
                nano.authToken = token;
            }
            return this;
        }

        public String getAuthToken() {
            return nano.authToken;
        }

        public AuthToken setCpUser(String cpUser) {
            if (cpUser == null) {
                nano.cpUser = new String("");
            } else {
                nano.cpUser = cpUser;
            }
            return this;
        }

        public String getCpUser() {
            return nano.cpUser;
        }

        public AuthToken setDeviceUuid(String deviceUuid) {
            if (deviceUuid == null) {
                nano.deviceUuid = new String("");
            } else {
                nano.deviceUuid = deviceUuid;
            }
            return this;
        }

        public String getDeviceUuid() {
            return nano.deviceUuid;
        }
    }

    /**
     * Groups two read-only wrappers for incoming registration results; neither one has setters.
     */
    class PushNotificationEvents {

        public static class PushRegistrationSuccessEvent {

            private com.rendator.sdk.pb.nano.Pushnotification.PushNotificationEvents.OnPushRegistrationSuccess nano;

            public PushRegistrationSuccessEvent() {
                nano  = new Pushnotification.PushNotificationEvents.OnPushRegistrationSuccess();
            }

            public PushRegistrationSuccessEvent(com.rendator.sdk.pb.nano.Pushnotification.PushNotificationEvents.OnPushRegistrationSuccess nano) {

                this.nano = nano;
            }

            /**
             * Returns -1 when no message is wrapped; otherwise it returns the stored handle
             * unchanged.
             */
            public long getEndpointHandle() {
                return this.nano == null ?
                        -1 :
                        this.nano.endpointHandle;
            }

            /**
             * Gives null when no message is wrapped or the nested success payload is absent;
             * otherwise reads the id from that payload.
             */
            public String getEndpointId() {
                return this.nano == null || this.nano.pushRegistrationSuccessEvent == null ?
                        null:
                        this.nano.pushRegistrationSuccessEvent.endpointId;
            }

        }

        public static class PushRegistrationFailureEvent {

            private com.rendator.sdk.pb.nano.Pushnotification.PushNotificationEvents.OnPushRegistrationFailure nano;

            public PushRegistrationFailureEvent() {
                nano  = new Pushnotification.PushNotificationEvents.OnPushRegistrationFailure();
            }

            public PushRegistrationFailureEvent(com.rendator.sdk.pb.nano.Pushnotification.PushNotificationEvents.OnPushRegistrationFailure nano) {

                this.nano = nano;
            }

            /**
             * Same -1 fallback as in the success event, but it returns an int because the failure
             * message's handle is read as an int.
             */
            public int getEndpointHandle() {
                return this.nano == null ?
                        -1 :
                        this.nano.endpointHandle;
            }

        }

    }

}
