/*
 * Declares integer codes for licensing error reasons, transports and log levels, and wraps the
 * nano Phone messages for log, licensing-error and error events, license details and name/address
 * pairs. Each wrapper holds one nano object, and its getters and setters read and write that
 * object's fields directly, with setters returning the wrapper for chaining. LicenseInfo is the
 * only class that changes data on the way in or out: its setters turn null into an empty string,
 * and getNano replaces a null key or document location with an empty string before handing out the
 * object.
 */
package com.rendator.sdk.pb;

@SuppressWarnings("PMD")
public interface Phone {
    
    /**
     * Interface fields are implicitly public static final. The LicensingErrorReason codes run from
     * 1 to 5 with no 0, and they are plain ints that setLicensingErrorReason stores unchecked.
     */
    int LicensingErrorReason_Invalid = 1;

    
    int LicensingErrorReason_Expired = 2;

    
    /**
     * Transport codes run from 0 to 2. Only the name prefix groups them, because declarations of
     * the different groups are interleaved.
     */
    int TransportNone = 0;

    
    int TransportWiFi = 1;

    
    int LicensingErrorReason_ServerError = 4;

    
    /**
     * Level codes run from LevelNone (0) to LevelMax (5), although they are not declared in
     * numeric order.
     */
    int LevelWarning = 2;

    
    int LevelMax = 5;

    
    int TransportWWAN = 2;

    
    int LevelInfo = 3;

    
    int LevelDebug = 4;

    
    int LicensingErrorReason_Rejected = 3;

    
    int LicensingErrorReason_Unknown = 5;

    
    int LevelNone = 0;

    
    int LevelError = 1;


    /**
     * These event wrappers have setters and a no-argument constructor, so an event can be built
     * locally as well as wrapped from a received nano object.
     */
    public static class PhoneEvents {

        /**
         * Each setter stores its argument as given, including null, and returns this; each getter
         * returns what was stored.
         */
        public static class PhoneLogEvent {
            private com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent nano ;

            public PhoneLogEvent(com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent nano) {
                this.nano = nano;
            }

            public PhoneLogEvent() {
                this(new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent());
            }

            public String getAppName() {
                return nano.appName;
            }

            public String getFile() {
                return nano.file;
            }

            public int getLevel() {
                return nano.level;
            }

            public int getLine() {
                return nano.line;
            }

            public String getLogMessage() {
                return nano.logMessage;
            }

            public String getMessageWithHeaders() {
                return nano.messageWithHeaders;
            }

            public String getSubsystem() {
                return nano.subsystem;
            }

            public PhoneLogEvent setAppName(final String appName) {
                nano.appName = appName;
                return this;
            }

            public PhoneLogEvent setFile(final String file) {
                nano.file = file;
                return this;
            }

            /**
             * Stores any int; no range check is made.
             */
            public PhoneLogEvent setLevel(final int level) {
                nano.level = level;
                return this;
            }

            public PhoneLogEvent setLine(final int line) {
                nano.line = line;
                return this;
            }

            public PhoneLogEvent setLogMessage(final String logMessage) {
                nano.logMessage = logMessage;
                return this;
            }

            public PhoneLogEvent setMessageWithHeaders(final String messageWithHeaders) {
                nano.messageWithHeaders = messageWithHeaders;
                return this;
            }

            public PhoneLogEvent setSubsystem(final String subsystem) {
                nano.subsystem = subsystem;
                return this;
            }

        }

        /**
         * The reason is a plain int with no validation, so a value outside 1 to 5 is kept and
         * returned unchanged.
         */
        public static class PhoneLicensingErrorEvent {
            private com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent nano ;

            public PhoneLicensingErrorEvent(com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent nano) {
                this.nano = nano;
            }

            public PhoneLicensingErrorEvent() {
                this(new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent());
            }

            public String getErrorText() {
                return nano.errorText;
            }

            public int getLicensingErrorReason() {
                return nano.licensingErrorReason;
            }

            public PhoneLicensingErrorEvent setErrorText(final String errorText) {
                nano.errorText = errorText;
                return this;
            }

            public PhoneLicensingErrorEvent setLicensingErrorReason(final int licensingErrorReason) {
                nano.licensingErrorReason = licensingErrorReason;
                return this;
            }

        }

        /**
         * Both text fields are stored as given, with no replacement of null.
         */
        public static class PhoneErrorEvent {
            private com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent nano ;

            public PhoneErrorEvent(com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent nano) {
                this.nano = nano;
            }

            public PhoneErrorEvent() {
                this(new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent());
            }

            public String getErrorText() {
                return nano.errorText;
            }

            public String getSourceModule() {
                return nano.sourceModule;
            }

            public PhoneErrorEvent setErrorText(final String errorText) {
                nano.errorText = errorText;
                return this;
            }

            public PhoneErrorEvent setSourceModule(final String sourceModule) {
                nano.sourceModule = sourceModule;
                return this;
            }

        }

    }

    /**
     * The no-argument constructor sets no fields; null values are only cleared later by validate
     * inside getNano.
     */
    public class LicenseInfo {
        private com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo nano ;

        public LicenseInfo(com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo nano) {
            this.nano = nano;
        }

        public LicenseInfo() {
            this(new com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo());
        }

        /**
         * Runs on every getNano call, so the returned object never has a null licenseKey or
         * licenseDocumentLocation. licenseAor is not checked here; only its setter guards it.
         */
        private void validate(){
            if(nano.licenseKey == null){
                this.setLicenseKey("");
            }
            if(nano.licenseDocumentLocation == null){
                this.setLicenseDocumentLocation("");
            }
        }

        /**
         * Because validate runs first, this getter changes the wrapped object: a key that was
         * never set becomes an empty string in this wrapper too.
         */
        public com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo getNano() {
            validate();
            return nano;
        }

        public LicenseInfo setLicenseAor(final String licenseAor) {
            if( licenseAor == null ){
                nano.licenseAor = new String("");
            } else {
                nano.licenseAor = licenseAor;
            }
            return this;
        }

        public LicenseInfo setLicenseDocumentLocation(final String licenseDocumentLocation) {
            if( licenseDocumentLocation == null ){
                nano.licenseDocumentLocation = new String("");
            } else {
                nano.licenseDocumentLocation = licenseDocumentLocation;
            }
            return this;
        }

        public LicenseInfo setLicenseKey(final String licenseKey) {
            if( licenseKey == null ){
                nano.licenseKey = new String("");
            } else {
                nano.licenseKey = licenseKey;
            }
            return this;
        }

    }

    /**
     * Setters store null unchanged, and getNano returns the live object rather than a copy.
     */
    public class NameAddress {
        private com.rendator.sdk.pb.nano.Phone.NameAddress nano ;

        public NameAddress(com.rendator.sdk.pb.nano.Phone.NameAddress nano) {
            this.nano = nano;
        }

        public NameAddress() {
            this(new com.rendator.sdk.pb.nano.Phone.NameAddress());
        }

        public com.rendator.sdk.pb.nano.Phone.NameAddress getNano() {
            return nano;
        }

        public String getAddress() {
            return nano.address;
        }

        public String getDisplayName() {
            return nano.displayName;
        }

        public NameAddress setAddress(final String address) {
            nano.address = address;
            return this;
        }

        public NameAddress setDisplayName(final String displayName) {
            nano.displayName = displayName;
            return this;
        }

    }
}
