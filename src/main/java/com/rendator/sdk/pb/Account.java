/*
 * Wraps generated nano message objects for SIP account settings and account events behind
 * chainable Java getters and setters, and defines the int codes those messages carry. Each wrapper
 * holds one private nano instance. The no-argument constructor creates a fresh instance and the
 * one-argument constructor adopts an existing one. Getters read its fields, and setters write them
 * and return the wrapper. Nested messages such as TunnelConfig, SipParameterType and
 * SipTLSConnectionInfo are rewrapped on each read around the same nano object, so edits through
 * any wrapper change the shared message. Repeated fields are plain arrays that the add and set
 * methods replace with new arrays, and getNano and the static toNano helpers hand the live nano
 * objects back to callers.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Serves as a namespace: it declares no abstract methods, so its constants and nested static
 * classes are used as Account.Name without implementing it. Interface fields are implicitly public
 * static final, so the modifiers below change nothing.
 */
public interface Account {

    /**
     * Transport codes run from 1 to 5, so 0 matches none of them, and Unknown is the highest
     * value.
     */
    public static final int TransportType_Auto = 1;
    public static final int TransportType_UDP = 2;
    public static final int TransportType_TCP = 3;
    public static final int TransportType_TLS = 4;
    public static final int TransportType_Unknown = 5;

    /**
     * IP version codes start at 0 with V4, and both Auto variants are numbered after V6.
     */
    public static final int IpVersion_V4 = 0;
    public static final int IpVersion_V6 = 1;
    public static final int IpVersion_Auto = 2;
    public static final int IpVersion_Auto_PreferV6 = 3;

    /**
     * Three keep-alive modes numbered 0 to 2, with Default at 0.
     */
    public static final int KeepAliveMode_Default = 0;
    public static final int KeepAliveMode_NoKeepAlives = 1;
    public static final int KeepAliveMode_CRLFCRLF = 2;

    /**
     * Session timer modes run from 1 to 4, so 0 is not among them.
     */
    public static final int SipAccountSessionTimerMode_Inactive = 1;
    public static final int SipAccountSessionTimerMode_Optional = 2;
    public static final int SipAccountSessionTimerMode_Required = 3;
    public static final int SipAccountSessionTimerMode_Always = 4;

    /**
     * Tunnel transport codes run from 0 to 4 with Auto at 0, and they are numbered apart from the
     * TransportType_ codes: UDP is 1 here but 2 there. DTLS appears only in this group.
     */
    public static final int TunnelTransport_Auto = 0;
    public static final int TunnelTransport_UDP = 1;
    public static final int TunnelTransport_TCP = 2;
    public static final int TunnelTransport_TLS = 3;
    public static final int TunnelTransport_DTLS = 4;

    /**
     * Media transport preference codes for the tunnel run from 0 to 4, with Default at 0.
     */
    public static final int TunnelMediaTransport_Default = 0;
    public static final int TunnelMediaTransport_DatagramPreferred = 1;
    public static final int TunnelMediaTransport_DatagramOnly = 2;
    public static final int TunnelMediaTransport_StreamPreferred = 3;
    public static final int TunnelMediaTransport_Stream_Only = 4;

    /**
     * Tunnel type codes run from 0 to 2, with Unknown last.
     */
    public static final int TunnelType_TSCF = 0;
    public static final int TunnelType_StrettoTunnel = 1;
    public static final int TunnelType_Unknown = 2;

        /**
         * TLS_DEFAULT (-1), SSL_HIGHEST (1000) and TLS_NON_DEPRECATED (1001) all lie outside the 0
         * to 6 range of SSL_NONE and the numbered protocol versions, so none of them equals a
         * specific version.
         */
        public static final int TLS_NON_DEPRECATED = 1001;
        public static final int TLS_DEFAULT = -1;
    /**
     * Version codes ascend from SSL_V2 at 1 to TLS_V1_3 at 6, so a larger code here names a newer
     * protocol.
     */
    public static final int SSL_V2 = 1;
    public static final int SSL_V3 = 2;
    public static final int TLS_V1_0 = 3;
    public static final int TLS_V1_1 = 4;
    public static final int TLS_V1_2 = 5;
    public static final int TLS_V1_3 = 6;
    public static final int SSL_HIGHEST = 1000;
    public static final int SSL_NONE = 0;

    /**
     * Account status codes run from 1 to 7, so 0 is not a status.
     */
    public static final int AccountStatus_Registered = 1;
    public static final int AccountStatus_Failure = 2;
    public static final int AccountStatus_Unregistered = 3;
    public static final int AccountStatus_Registering = 4;
    public static final int AccountStatus_Unregistering = 5;
    public static final int AccountStatus_WaitingToRegister = 6;
    public static final int AccountStatus_Refreshing = 7;

    /**
     * Reason codes run from 0 to 10, with None at 0.
     */
    public static final int AccountReason_None = 0;
    public static final int AccountReason_No_Network = 1;
    public static final int AccountReason_Restricted_Network = 2;
    public static final int AccountReason_New_Network = 3;
    public static final int AccountReason_Server_Response = 4;
    public static final int AccountReason_Local_Timeout = 5;
    public static final int AccountReason_NetworkDeregistered = 6;
    public static final int AccountReason_Tunnel_Failure = 7;
    public static final int AccountReason_Dns_Failure = 8;
    public static final int AccountReason_Transport_Protocol_Mismatch = 9;
    public static final int AccountReason_No_Route_To_Host = 10;

    /**
     * Ok is 0, and each other value is a separate power of two from 1 to 128, so combined values
     * stay distinct. For example, 12 can only be 4|8, Revoked and Expired, and a single flag is
     * tested with a bitwise AND against its constant.
     */
    public static final int CertificateStatus_Ok =0;
    public static final int CertificateStatus_Invalid =1;
    public static final int CertificateStatus_SignerUnknown =2;
    public static final int CertificateStatus_Revoked =4;
    public static final int CertificateStatus_Expired =8;
    public static final int CertificateStatus_NotActive =16;
    public static final int CertificateStatus_WrongPeer =32;
    public static final int CertificateStatus_CertSignerNotCa =64;
    public static final int CertificateStatus_WrongPubKey =128;

    /**
     * STUN server source codes run from 0 to 2, with None at 0.
     */
    public static final int StunServerSourceType_None =0;
    public static final int StunServerSourceType_SRV =1;
    public static final int StunServerSourceType_Custom =2;

    /**
     * Only groups the event wrappers; it holds no state of its own.
     */
    public static class AccountEvents {

        /**
         * Chainable wrapper over one status-change nano message. Every accessor reads or writes
         * that message directly, and no int code is checked against the constants above.
         */
        public static class AccountStatusChangedEvent {

            /**
             * When adopted through the one-argument constructor, this object is the caller's own.
             * Changes made here are therefore visible to the caller, and changes made by the
             * caller are visible here.
             */
            private com.rendator.sdk.pb.nano.Account.AccountEvents.AccountStatusChangedEvent nano;

            /**
             * Adopts m without copying it. A null m is accepted here, but every later accessor
             * then throws NullPointerException.
             */
            public AccountStatusChangedEvent(com.rendator.sdk.pb.nano.Account.AccountEvents.AccountStatusChangedEvent m) {
                this.nano = m;
            }

            public AccountStatusChangedEvent() {
                // Starts from a newly created message, so the fields hold whatever defaults the
                // nano type gives them.
                this.nano = new com.rendator.sdk.pb.nano.Account.AccountEvents.AccountStatusChangedEvent();
            }

            // accountHandle
            public int getAccountHandle() {
                return this.nano.accountHandle;
            }

            // accountHandle
            public AccountStatusChangedEvent setAccountHandle(int accountHandle) {
                this.nano.accountHandle = accountHandle;
                // Returning this lets setters chain, for example new
                // AccountStatusChangedEvent().setAccountHandle(3).setAccountStatus(AccountStatus_Registered).
                return this;
            }

            // accountStatus
            public int getAccountStatus() {
                return this.nano.accountStatus;
            }

            // accountStatus
            public AccountStatusChangedEvent setAccountStatus(int accountStatus) {
                this.nano.accountStatus = accountStatus;
                return this;
            }

            // accountReason
            public int getAccountReason() {
                return this.nano.accountReason;
            }

            // accountReason
            public AccountStatusChangedEvent setAccountReason(int accountReason) {
                // Stored as given, with no check that the value is one of the AccountReason_
                // codes.
                this.nano.accountReason = accountReason;
                return this;
            }

            // accountBindingIpAddress
            public String getAccountBindingIpAddress() {
                return this.nano.accountBindingIpAddress;
            }

            // accountBindingIpAddress
            public AccountStatusChangedEvent setAccountBindingIpAddress(String accountBindingIpAddress) {
                this.nano.accountBindingIpAddress = accountBindingIpAddress;
                return this;
            }

            // transportType
            public int getTransportType() {
                return this.nano.transportType;
            }

            // transportType
            public AccountStatusChangedEvent setTransportType(int transportType) {
                this.nano.transportType = transportType;
                return this;
            }

            // failureRetryAfterSecs
            public int getFailureRetryAfterSecs() {
                return this.nano.failureRetryAfterSecs;
            }

            // failureRetryAfterSecs
            public AccountStatusChangedEvent setFailureRetryAfterSecs(int failureRetryAfterSecs) {
                // Stored as given; there is no range check, so 0 or a negative number passes
                // through unchanged.
                this.nano.failureRetryAfterSecs = failureRetryAfterSecs;
                return this;
            }

            // ipVersionInUse
            public int getIpVersionInUse() {
                // This class has no setter for this field, so the value is whatever the wrapped
                // message already holds.
                return this.nano.ipVersionInUse;
            }



            // signalingStatusCode
            public int getSignalingStatusCode() {
                return this.nano.signalingStatusCode;
            }

            // signalingStatusCode
            public AccountStatusChangedEvent setSignalingStatusCode(int signalingStatusCode) {
                this.nano.signalingStatusCode = signalingStatusCode;
                return this;
            }

            // signalingResponseText
            public String getSignalingResponseText() {
                return this.nano.signalingResponseText;
            }

            // signalingResponseText
            public AccountStatusChangedEvent setSignalingResponseText(String signalingResponseText) {
                this.nano.signalingResponseText = signalingResponseText;
                return this;
            }

            // sipTLSConnectionInfo
            public SipTLSConnectionInfo getTlsInfo() {
                // Builds a new SipTLSConnectionInfo wrapper on every call around the same nested
                // message, so two calls return distinct wrappers over one shared object. Returns
                // null when the message carries no nested TLS details.
                return nano.sipTLSConnectionInfo == null ? null : new SipTLSConnectionInfo(nano.sipTLSConnectionInfo);
            }

        }

        /**
         * Wraps an adornment event message in the same way as the status event: adopt-or-create
         * constructors, plain field access, and setters that return this.
         */
        public static class AccountAdornmentEvent {

            private com.rendator.sdk.pb.nano.Account.AccountEvents.AccountAdornmentEvent nano;

            public AccountAdornmentEvent(com.rendator.sdk.pb.nano.Account.AccountEvents.AccountAdornmentEvent m) {
                // Adopts m without copying it, so this wrapper and the caller share one message.
                this.nano = m;
            }

            public AccountAdornmentEvent() {
                // Creates its own message, which is reachable only through this wrapper's
                // accessors.
                this.nano = new com.rendator.sdk.pb.nano.Account.AccountEvents.AccountAdornmentEvent();
            }

            // accountHandle
            public int getAccountHandle() {
                return this.nano.accountHandle;
            }

            // accountHandle
            public AccountAdornmentEvent setAccountHandle(int accountHandle) {
                this.nano.accountHandle = accountHandle;
                return this;
            }

            // method
            public String getMethod() {
                return this.nano.method;
            }

            // method
            public AccountAdornmentEvent setMethod(String method) {
                this.nano.method = method;
                return this;
            }

            // target
            public String getTarget() {
                return this.nano.target;
            }

            // target
            public AccountAdornmentEvent setTarget(String target) {
                this.nano.target = target;
                return this;
            }

            // responseCode
            public int getResponseCode() {
                return this.nano.responseCode;
            }

            // responseCode
            public AccountAdornmentEvent setResponseCode(int responseCode) {
                // The code is stored as given and is not checked against any range.
                this.nano.responseCode = responseCode;
                return this;
            }

            // adornmentMessageId
            public int getAdornmentMessageId() {
                return this.nano.adornmentMessageId;
            }

            // adornmentMessageId
            public AccountAdornmentEvent setAdornmentMessageId(int adornmentMessageId) {
                this.nano.adornmentMessageId = adornmentMessageId;
                return this;
            }

            // message
            public String getMessage() {
                return this.nano.message;
            }

            // message
            public AccountAdornmentEvent setMessage(String message) {
                this.nano.message = message;
                return this;
            }
        }




        /**
         * Wraps a licensing error message with an account handle and an error text, using the same
         * adopt-or-create pattern as the other events.
         */
        public static class LicensingErrorEvent {

            private com.rendator.sdk.pb.nano.Account.AccountEvents.LicensingErrorEvent nano;

            public LicensingErrorEvent(com.rendator.sdk.pb.nano.Account.AccountEvents.LicensingErrorEvent m) {
                // Adopts m directly; a null m makes both getters throw NullPointerException.
                this.nano = m;
            }

            public LicensingErrorEvent() {
                this.nano = new com.rendator.sdk.pb.nano.Account.AccountEvents.LicensingErrorEvent();
            }

            // accountHandle
            public int getAccountHandle() {
                return this.nano.accountHandle;
            }

            // accountHandle
            public LicensingErrorEvent setAccountHandle(int accountHandle) {
                this.nano.accountHandle = accountHandle;
                return this;
            }

            // errorText
            public String getErrorText() {
                return this.nano.errorText;
            }

            // errorText
            public LicensingErrorEvent setErrorText(String errorText) {
                this.nano.errorText = errorText;
                return this;
            }
        }
    }

    /**
     * AccountSettings - This contains information for a SIP account.
     */
    public static class AccountSettings {

        /**
         * Starts from a new nano settings message, so each field holds the nano type's default
         * until a setter changes it.
         */
        public AccountSettings() {
            this.nano = new com.rendator.sdk.pb.nano.Account.AccountSettings();
        }

        /**
         * The single store for every setting. All getters read from it and all setters write to
         * it, including the array-replacing add, set and clear methods.
         */
        private com.rendator.sdk.pb.nano.Account.AccountSettings nano;

        /**
         * Appends by copying the current array into a list, adding the item's nano message and
         * writing back a new array one entry longer; for example, 2 entries become a new 3-entry
         * array. The item's own nano object is stored, not a copy, so later edits through that
         * SipParameterType change these settings. A null item throws NullPointerException before
         * anything changes.
         */
        public AccountSettings addAdditionalFromParameters(final SipParameterType arrayItem) {
            Objects.requireNonNull(arrayItem);
            final List<com.rendator.sdk.pb.nano.Account.SipParameterType> l = new ArrayList<>();
            final com.rendator.sdk.pb.nano.Account.SipParameterType[] a = nano.additionalFromParameters;
            // The loop reads every old entry, so the current array must not be null.
            for (final com.rendator.sdk.pb.nano.Account.SipParameterType old : a)
                l.add(old);

            l.add(arrayItem.getNano());
            nano.additionalFromParameters = l.toArray(new com.rendator.sdk.pb.nano.Account.SipParameterType[l.size()]);
            return this;
        }

        /**
         * Arrays.asList returns a fixed-size view, so it is wrapped in an ArrayList before add. A
         * list returned earlier by getAdditionalNameServersList keeps viewing the old array and
         * does not see the new entry.
         */
        public AccountSettings addAdditionalNameServers(final String arrayItem) {
            Objects.requireNonNull(arrayItem);
            final List<String> l = new ArrayList<>(Arrays.asList(nano.additionalNameServers));
            l.add(arrayItem);
            nano.additionalNameServers = l.toArray(new String[l.size()]);
            return this;
        }

        /**
         * Same copy-append-replace steps as addAdditionalFromParameters, applied to the
         * capabilities array. The stored entry is the item's live nano message.
         */
        public AccountSettings addCapabilities(final SipParameterType arrayItem) {
            Objects.requireNonNull(arrayItem);
            final List<com.rendator.sdk.pb.nano.Account.SipParameterType> l = new ArrayList<>();
            final com.rendator.sdk.pb.nano.Account.SipParameterType[] a = nano.capabilities;
            for (final com.rendator.sdk.pb.nano.Account.SipParameterType old : a)
                l.add(old);

            l.add(arrayItem.getNano());
            nano.capabilities = l.toArray(new com.rendator.sdk.pb.nano.Account.SipParameterType[l.size()]);
            return this;
        }

        /**
         * Copies the current name server array into a growable list, appends the item and installs
         * a new array. A null item is rejected with NullPointerException.
         */
        public AccountSettings addNameServers(final String arrayItem) {
            Objects.requireNonNull(arrayItem);
            final List<String> l = new ArrayList<>(Arrays.asList(nano.nameServers));
            l.add(arrayItem);
            nano.nameServers = l.toArray(new String[l.size()]);
            return this;
        }

        /**
         * Appends the response type's live nano message as the last entry of a new array. Earlier
         * entries keep their order and positions.
         */
        public AccountSettings addReRegisterOnResponseTypes(final SipResponseType arrayItem) {
            Objects.requireNonNull(arrayItem);
            final List<com.rendator.sdk.pb.nano.Account.SipResponseType> l = new ArrayList<>();
            final com.rendator.sdk.pb.nano.Account.SipResponseType[] a = nano.reRegisterOnResponseTypes;
            for (final com.rendator.sdk.pb.nano.Account.SipResponseType old : a)
                l.add(old);

            l.add(arrayItem.getNano());
            nano.reRegisterOnResponseTypes = l.toArray(new com.rendator.sdk.pb.nano.Account.SipResponseType[l.size()]);
            return this;
        }

        public AccountSettings clearAdditionalNameServers() {
            // Installs an empty array rather than null, so the count, list, add and indexed
            // methods keep working afterwards and report zero entries.
            nano.additionalNameServers = new String[0];
            return this;
        }

        public AccountSettings clearNameServers() {
            // Installs a new empty array. Lists obtained earlier from getNameServersList still
            // view the previous array.
            nano.nameServers = new String[0];
            return this;
        }

        public AccountSettings clearReRegisterOnResponseTypes() {
            // Empties the response type list by installing a zero-length array, after which
            // getReRegisterOnResponseTypesCount returns 0.
            nano.reRegisterOnResponseTypes = new com.rendator.sdk.pb.nano.Account.SipResponseType[0];
            return this;
        }

        /**
         * Returns the stored array itself, so writing into it changes the settings directly.
         */
        public String[] getAcceptedCertPublicKeys() {
            return nano.acceptedCertPublicKeys;
        }

        public String[] getAdditionalCertPeerNames() {
            return nano.additionalCertPeerNames;
        }

        /**
         * Returns null for an index at or past the end, and for a null slot; otherwise it returns
         * a new wrapper over the stored message. For example, index 1 of a 1-entry array gives
         * null.
         */
        public SipParameterType getAdditionalFromParameters(final int index) {
            final com.rendator.sdk.pb.nano.Account.SipParameterType[] a = nano.additionalFromParameters;
            return (index < a.length) ? (a[index] == null ? null : new SipParameterType(a[index])) : null;
        }

        public int getAdditionalFromParametersCount() {
            // Arrays.asList only wraps the array, so this equals the array's length.
            return Arrays.asList(nano.additionalFromParameters).size();
        }

        /**
         * Builds a new list of new wrappers in array order, keeping null slots as null. Adding to
         * or removing from this list leaves the settings unchanged, but editing a wrapper edits
         * the stored message.
         */
        public List<SipParameterType> getAdditionalFromParametersList() {
            final List<SipParameterType> lj = new ArrayList<>();
            for (final com.rendator.sdk.pb.nano.Account.SipParameterType x : nano.additionalFromParameters)
                lj.add((x == null ? null : new SipParameterType(x)));

            return lj;
        }

        public String getAdditionalNameServers(final int index) {
            // Returns null when the index is at or past the end; otherwise it returns the string
            // at that position.
            final String[] a = nano.additionalNameServers;
            return (index < a.length) ? a[index] : null;
        }

        public int getAdditionalNameServersCount() {
            return Arrays.asList(nano.additionalNameServers).size();
        }

        public List<String> getAdditionalNameServersList() {
            // Returns a fixed-size view backed by the current array. set writes through to the
            // settings, while add and remove throw UnsupportedOperationException. The view goes
            // stale once an add or clear method installs a new array.
            return Arrays.asList(nano.additionalNameServers);
        }

        public boolean getAlwaysRouteViaOutboundProxy() {
            return nano.alwaysRouteViaOutboundProxy;
        }

        public String getAuthRealm() {
            return nano.authRealm;
        }

        public String getAuthUsername() {
            return nano.authUsername;
        }

        public boolean getAutoRetryOnTransportDisconnect() {
            return nano.autoRetryOnTransportDisconnect;
        }

        public SipParameterType getCapabilities(final int index) {
            final com.rendator.sdk.pb.nano.Account.SipParameterType[] a = nano.capabilities;
            return (index < a.length) ? (a[index] == null ? null : new SipParameterType(a[index])) : null;
        }

        public int getCapabilitiesCount() {
            return Arrays.asList(nano.capabilities).size();
        }

        public List<SipParameterType> getCapabilitiesList() {
            // Wraps each stored capability in a new SipParameterType, in array order, and returns
            // the wrappers in a fresh list.
            final List<SipParameterType> lj = new ArrayList<>();
            for (final com.rendator.sdk.pb.nano.Account.SipParameterType x : nano.capabilities)
                lj.add((x == null ? null : new SipParameterType(x)));

            return lj;
        }

        public String getDisplayName() {
            return nano.displayName;
        }

        public String getDomain() {
            return nano.domain;
        }

        public boolean getEnableAuthResetUponDNSReset() {
            return nano.enableAuthResetUponDNSReset;
        }

        public boolean getEnableDNSResetOnRegistrationRefresh() {
            return nano.enableDNSResetOnRegistrationRefresh;
        }

        public boolean getEnableNat64Support() {
            return nano.enableNat64Support;
        }

        public boolean getEnableRegeventDeregistration() {
            return nano.enableRegeventDeregistration;
        }

        public boolean getExcludeEncryptedTransports() {
            return nano.excludeEncryptedTransports;
        }

        public boolean getIgnoreCertVerification() {
            return nano.ignoreCertVerification;
        }

        public int getIpVersion() {
            return nano.ipVersion;
        }

        public int getKeepAliveMode() {
            return nano.keepAliveMode;
        }

        public String getLocalGroup() {
            return nano.localGroup;
        }

        public int getMaxSipPort() {
            return nano.maxSipPort;
        }

        public int getMaximumRegistrationIntervalSeconds() {
            return nano.maximumRegistrationIntervalSeconds;
        }

        public int getMinSipPort() {
            return nano.minSipPort;
        }

        public int getMinimumRegistrationIntervalSeconds() {
            return nano.minimumRegistrationIntervalSeconds;
        }

        public String getNameServers(final int index) {
            // Any index at or past the end gives null instead of an exception.
            final String[] a = nano.nameServers;
            return (index < a.length) ? a[index] : null;
        }

        public int getNameServersCount() {
            return Arrays.asList(nano.nameServers).size();
        }

        public List<String> getNameServersList() {
            // Like getAdditionalNameServersList, this is a write-through view of the current
            // array, and it is replaced rather than updated by add and clear.
            return Arrays.asList(nano.nameServers);
        }

        /**
         * Hands out the live message, not a copy, so its holder sees every later setter call on
         * this wrapper.
         */
        public com.rendator.sdk.pb.nano.Account.AccountSettings getNano() {
            return nano;
        }

        /**
         * Collects each element's live nano message in iteration order. A null element throws
         * NullPointerException, and an empty collection gives an empty list.
         */
        public static Collection<com.rendator.sdk.pb.nano.Account.AccountSettings> toNano(final Collection<AccountSettings> c) {
            final ArrayList<com.rendator.sdk.pb.nano.Account.AccountSettings> l = new ArrayList<>();
            for (final AccountSettings x : c)
                l.add(x.getNano());

            return l;
        }

        public int getOptionsPingInterval() {
            return nano.optionsPingInterval;
        }

        public String getOtherNonEscapedCharsInUri() {
            return nano.otherNonEscapedCharsInUri;
        }

        public String getOutboundProxy() {
            return nano.outboundProxy;
        }

        public String getPassword() {
            return nano.password;
        }

        public boolean getPreferPAssertedIdentity() {
            return nano.preferPAssertedIdentity;
        }

        /**
         * Backed by the useRinstance field, which setRInstance writes.
         */
        public boolean getRInstance() {
            return nano.useRinstance;
        }

        /**
         * Returns null for any index outside 0 to length minus 1 and for a null slot. For example,
         * both -1 and 5 give null for a 3-entry array.
         */
        public SipResponseType getReRegisterOnResponseTypes(final int index) {
            final com.rendator.sdk.pb.nano.Account.SipResponseType[] a = nano.reRegisterOnResponseTypes;
            return (index >= 0 && index < a.length) ? (a[index] == null ? null : new SipResponseType(a[index])) : null;
        }

        public int getReRegisterOnResponseTypesCount() {
            return Arrays.asList(nano.reRegisterOnResponseTypes).size();
        }

        /**
         * Returns a fresh list of new wrappers over the stored response type messages, in array
         * order.
         */
        public List<SipResponseType> getReRegisterOnResponseTypesList() {
            final List<SipResponseType> lj = new ArrayList<>();
            for (final com.rendator.sdk.pb.nano.Account.SipResponseType x : nano.reRegisterOnResponseTypes)
                lj.add((x == null ? null : new SipResponseType(x)));

            return lj;
        }

        public int getRegistrationIntervalSeconds() {
            return nano.registrationIntervalSeconds;
        }

        /**
         * Returns the stored array without copying it.
         */
        public String[] getRequiredCertPublicKeys() {
            return nano.requiredCertPublicKeys;
        }

        public int getSSLVersion() {
            return nano.sslVersion;
        }

        public int getSessionTimeSeconds() {
            return nano.sessionTimeSeconds;
        }

        public int getSessionTimerMode() {
            return nano.sessionTimerMode;
        }

        public int getSipQosSettings() {
            return nano.sipQosSettings;
        }

        public int getSipTransportType() {
            return nano.sipTransportType;
        }

        public String getSourceAddress() {
            return nano.sourceAddress;
        }

        public String getStunServer() {
            return nano.stunServer;
        }

        public int getStunServerSource() {
            return nano.stunServerSource;
        }

        public int getTcpKeepAliveTime() {
            return nano.tcpKeepAliveTime;
        }

        /**
         * Creates a new wrapper around the stored nested message on each call, or returns null if
         * none is set. Changes made through the returned wrapper go straight into these settings.
         */
        public TunnelConfig getTunnelConfig() {
            return nano.tunnelConfig == null ? null : new TunnelConfig(nano.tunnelConfig);
        }

        public int getUdpKeepAliveTime() {
            return nano.udpKeepAliveTime;
        }

        public boolean getUseGruu() {
            return nano.useGruu;
        }

        public boolean getUseImsAuthHeader() {
            return nano.useImsAuthHeader;
        }

        public boolean getUseInstanceId() {
            return nano.useInstanceId;
        }

        public boolean getUseMethodParamInReferTo() {
            return nano.useMethodParamInReferTo;
        }

        public boolean getUseOptionsPing() {
            return nano.useOptionsPing;
        }

        public boolean getUseOutbound() {
            return nano.useOutbound;
        }

        public boolean getUsePrivacyHeaderOnlyForAnonymous() {
            return nano.usePrivacyHeaderOnlyForAnonymous;
        }

        public boolean getUseRegistrar() {
            return nano.useRegistrar;
        }

        public boolean getUseRport() {
            return nano.useRport;
        }

        public String getUserAgent() {
            return nano.userAgent;
        }

        public String getUserCertificatePEM() {
            return nano.userCertificatePEM;
        }

        public String getUserPrivateKeyPEM() {
            return nano.userPrivateKeyPEM;
        }

        public String getUsername() {
            return nano.username;
        }

        public String getXCAPRoot() {
            return nano.xCAPRoot;
        }

        public AccountSettings setAcceptedCertPublicKeys(final String[] t) {
            // Stores the caller's array reference, so later writes into that array change the
            // settings.
            nano.acceptedCertPublicKeys = t;
            return this;
        }

        public AccountSettings setAdditionalCertPeerNames(final String[] t) {
            // Keeps the given array as is; passing null stores null.
            nano.additionalCertPeerNames = t;
            return this;
        }

        /**
         * Replaces one entry without growing the array, so arrayIndex must be from 0 to length
         * minus 1, or ArrayList.set throws IndexOutOfBoundsException. For example, with 2 entries
         * index 1 replaces the last one and index 2 throws. The array is then replaced by a new
         * copy.
         */
        public AccountSettings setAdditionalFromParameters(final int arrayIndex, final SipParameterType arrayItem) {
            Objects.requireNonNull(arrayItem);
            final List<com.rendator.sdk.pb.nano.Account.SipParameterType> l = new ArrayList<>();
            final com.rendator.sdk.pb.nano.Account.SipParameterType[] a = nano.additionalFromParameters;
            for (final com.rendator.sdk.pb.nano.Account.SipParameterType old : a)
                l.add(old);

            l.set(arrayIndex, arrayItem.getNano());
            nano.additionalFromParameters = l.toArray(new com.rendator.sdk.pb.nano.Account.SipParameterType[l.size()]);
            return this;
        }

        /**
         * Arrays.asList writes through to the current array before that array is copied, so a list
         * obtained earlier from getAdditionalNameServersList also sees the new value; the field
         * then points at the copy. An out-of-range index throws ArrayIndexOutOfBoundsException and
         * leaves the array unchanged.
         */
        public AccountSettings setAdditionalNameServers(final int arrayIndex, final String arrayItem) {
            Objects.requireNonNull(arrayItem);
            final List<String> l = Arrays.asList(nano.additionalNameServers);
            l.set(arrayIndex, arrayItem);
            nano.additionalNameServers = l.toArray(new String[l.size()]);
            return this;
        }

        public AccountSettings setAlwaysRouteViaOutboundProxy(final boolean t) {
            nano.alwaysRouteViaOutboundProxy = t;
            return this;
        }

        public AccountSettings setAuthRealm(final String t) {
            nano.authRealm = t;
            return this;
        }

        public AccountSettings setAuthUsername(final String t) {
            nano.authUsername = t;
            return this;
        }

        public AccountSettings setAutoRetryOnTransportDisconnect(final boolean t) {
            nano.autoRetryOnTransportDisconnect = t;
            return this;
        }

        /**
         * Overwrites the capability at arrayIndex with the item's live nano message. The index
         * must already exist, because the list is not grown before set.
         */
        public AccountSettings setCapabilities(final int arrayIndex, final SipParameterType arrayItem) {
            Objects.requireNonNull(arrayItem);
            final List<com.rendator.sdk.pb.nano.Account.SipParameterType> l = new ArrayList<>();
            final com.rendator.sdk.pb.nano.Account.SipParameterType[] a = nano.capabilities;
            for (final com.rendator.sdk.pb.nano.Account.SipParameterType old : a)
                l.add(old);

            l.set(arrayIndex, arrayItem.getNano());
            nano.capabilities = l.toArray(new com.rendator.sdk.pb.nano.Account.SipParameterType[l.size()]);
            return this;
        }

        public AccountSettings setDisplayName(final String t) {
            nano.displayName = t;
            return this;
        }

        public AccountSettings setDomain(final String t) {
            nano.domain = t;
            return this;
        }

        public AccountSettings setEnableAuthResetUponDNSReset(final boolean t) {
            nano.enableAuthResetUponDNSReset = t;
            return this;
        }

        public AccountSettings setEnableDNSResetOnRegistrationRefresh(final boolean t) {
            nano.enableDNSResetOnRegistrationRefresh = t;
            return this;
        }

        public AccountSettings setEnableNat64Support(final boolean t) {
            nano.enableNat64Support = t;
            return this;
        }

        public AccountSettings setEnableRegeventDeregistration(final boolean t) {
            nano.enableRegeventDeregistration = t;
            return this;
        }

        public AccountSettings setExcludeEncryptedTransports(final boolean t) {
            nano.excludeEncryptedTransports = t;
            return this;
        }

        public AccountSettings setIgnoreCertVerification(final boolean t) {
            nano.ignoreCertVerification = t;
            return this;
        }

        public AccountSettings setIpVersion(final int t) {
            // Stored unchecked; any int is accepted, not only the IpVersion_ codes.
            nano.ipVersion = t;
            return this;
        }

        public AccountSettings setKeepAliveMode(final int t) {
            nano.keepAliveMode = t;
            return this;
        }

        public AccountSettings setLocalGroup(final String t) {
            nano.localGroup = t;
            return this;
        }

        /**
         * Stored independently of the minimum port, with no check between the two values.
         */
        public AccountSettings setMaxSipPort(final int t) {
            nano.maxSipPort = t;
            return this;
        }

        /**
         * No ordering against the minimum or the plain registration interval is enforced here.
         */
        public AccountSettings setMaximumRegistrationIntervalSeconds(final int t) {
            nano.maximumRegistrationIntervalSeconds = t;
            return this;
        }

        public AccountSettings setMinSipPort(final int t) {
            nano.minSipPort = t;
            return this;
        }

        public AccountSettings setMinimumRegistrationIntervalSeconds(final int t) {
            nano.minimumRegistrationIntervalSeconds = t;
            return this;
        }

        /**
         * Writes through the current array in place and then installs a copy. A list obtained
         * earlier from getNameServersList therefore reflects the change but does not track later
         * replacements. An index at or past the end throws ArrayIndexOutOfBoundsException.
         */
        public AccountSettings setNameServers(final int arrayIndex, final String arrayItem) {
            Objects.requireNonNull(arrayItem);
            final List<String> l = Arrays.asList(nano.nameServers);
            l.set(arrayIndex, arrayItem);
            nano.nameServers = l.toArray(new String[l.size()]);
            return this;
        }

        /**
         * Adopts m directly, so this wrapper and the caller edit the same settings message.
         */
        public AccountSettings(com.rendator.sdk.pb.nano.Account.AccountSettings m) {
            this.nano = m;
        }

        public AccountSettings setOptionsPingInterval(final int t) {
            nano.optionsPingInterval = t;
            return this;
        }

        public AccountSettings setOtherNonEscapedCharsInUri(final String t) {
            nano.otherNonEscapedCharsInUri = t;
            return this;
        }

        public AccountSettings setOutboundProxy(final String t) {
            nano.outboundProxy = t;
            return this;
        }

        public AccountSettings setPassword(final String t) {
            nano.password = t;
            return this;
        }

        public AccountSettings setPreferPAssertedIdentity(final boolean t) {
            nano.preferPAssertedIdentity = t;
            return this;
        }

        public AccountSettings setRInstance(final boolean t) {
            nano.useRinstance = t;
            return this;
        }

        /**
         * Replaces an existing entry only; arrayIndex outside 0 to length minus 1 throws
         * IndexOutOfBoundsException. A null item throws NullPointerException first.
         */
        public AccountSettings setReRegisterOnResponseTypes(final int arrayIndex, final SipResponseType arrayItem) {
            Objects.requireNonNull(arrayItem);
            final List<com.rendator.sdk.pb.nano.Account.SipResponseType> l = new ArrayList<>();
            final com.rendator.sdk.pb.nano.Account.SipResponseType[] a = nano.reRegisterOnResponseTypes;
            for (final com.rendator.sdk.pb.nano.Account.SipResponseType old : a)
                l.add(old);

            l.set(arrayIndex, arrayItem.getNano());
            nano.reRegisterOnResponseTypes = l.toArray(new com.rendator.sdk.pb.nano.Account.SipResponseType[l.size()]);
            return this;
        }

        public AccountSettings setRegistrationIntervalSeconds(final int t) {
            nano.registrationIntervalSeconds = t;
            return this;
        }

        /**
         * Stores the caller's array reference without copying it.
         */
        public AccountSettings setRequiredCertPublicKeys(final String[] t) {
            nano.requiredCertPublicKeys = t;
            return this;
        }

        public AccountSettings setSSLVersion(final int t) {
            // Any int is stored; the value is not matched against the SSL_ and TLS_ codes here.
            nano.sslVersion = t;
            return this;
        }

        public AccountSettings setSessionTimeSeconds(final int t) {
            nano.sessionTimeSeconds = t;
            return this;
        }

        public AccountSettings setSessionTimerMode(final int t) {
            nano.sessionTimerMode = t;
            return this;
        }

        public AccountSettings setSipQosSettings(final int t) {
            nano.sipQosSettings = t;
            return this;
        }

        public AccountSettings setSipTransportType(final int t) {
            nano.sipTransportType = t;
            return this;
        }

        public AccountSettings setSourceAddress(final String t) {
            nano.sourceAddress = t;
            return this;
        }

        public AccountSettings setStunServer(final String t) {
            nano.stunServer = t;
            return this;
        }

        public AccountSettings setStunServerSource(final int t) {
            nano.stunServerSource = t;
            return this;
        }

        public AccountSettings setTcpKeepAliveTime(final int t) {
            nano.tcpKeepAliveTime = t;
            return this;
        }

        public AccountSettings setTunnelConfig(final TunnelConfig t) {
            // Stores the config's live nano message, so later edits through that TunnelConfig
            // change these settings. A null argument throws NullPointerException at t.getNano().
            nano.tunnelConfig = t.getNano();
            return this;
        }

        public AccountSettings setUdpKeepAliveTime(final int t) {
            nano.udpKeepAliveTime = t;
            return this;
        }

        public AccountSettings setUseGruu(final boolean t) {
            nano.useGruu = t;
            return this;
        }

        public AccountSettings setUseImsAuthHeader(final boolean t) {
            nano.useImsAuthHeader = t;
            return this;
        }

        public AccountSettings setUseInstanceId(final boolean t) {
            nano.useInstanceId = t;
            return this;
        }

        public AccountSettings setUseMethodParamInReferTo(final boolean t) {
            nano.useMethodParamInReferTo = t;
            return this;
        }

        public AccountSettings setUseOptionsPing(final boolean t) {
            nano.useOptionsPing = t;
            return this;
        }

        public AccountSettings setUseOutbound(final boolean t) {
            nano.useOutbound = t;
            return this;
        }

        public AccountSettings setUsePrivacyHeaderOnlyForAnonymous(final boolean t) {
            nano.usePrivacyHeaderOnlyForAnonymous = t;
            return this;
        }

        public AccountSettings setUseRegistrar(final boolean t) {
            nano.useRegistrar = t;
            return this;
        }

        public AccountSettings setUseRport(final boolean t) {
            nano.useRport = t;
            return this;
        }

        public AccountSettings setUserAgent(final String t) {
            nano.userAgent = t;
            return this;
        }

        public AccountSettings setUserCertificatePEM(final String t) {
            // Kept as the given string; no parsing or validation happens here.
            nano.userCertificatePEM = t;
            return this;
        }

        public AccountSettings setUserPrivateKeyPEM(final String t) {
            nano.userPrivateKeyPEM = t;
            return this;
        }

        public AccountSettings setUsername(final String t) {
            nano.username = t;
            return this;
        }

        public AccountSettings setXCAPRoot(final String t) {
            nano.xCAPRoot = t;
            return this;
        }

    }

/**
 * SIP parameter given as a name and a value.
 */
    public static class SipParameterType {

        /**
         * Starts from a fresh nano message. Adding it to a settings list stores that same object,
         * so later setName or setValue calls show up in the settings.
         */
        public SipParameterType() {
            this.nano = new com.rendator.sdk.pb.nano.Account.SipParameterType();
        }

        /**
         * May be shared with an AccountSettings array entry, because both getters and adders pass
         * this object along without copying it.
         */
        private com.rendator.sdk.pb.nano.Account.SipParameterType nano;

        public String getName() {
            return nano.name;
        }

        /**
         * Returns the live message; the AccountSettings add and set methods store exactly this
         * object.
         */
        public com.rendator.sdk.pb.nano.Account.SipParameterType getNano() {
            return nano;
        }

        public String getValue() {
            return nano.value;
        }

        public SipParameterType setName(final String t) {
            nano.name = t;
            return this;
        }

        public SipParameterType setValue(final String t) {
            nano.value = t;
            return this;
        }

        /**
         * Adopts m directly; the AccountSettings indexed getters use this to wrap stored entries.
         */
        public SipParameterType(com.rendator.sdk.pb.nano.Account.SipParameterType m) {
            this.nano = m;
        }

    }
    /**
     * method - The SIP method.
     * responseCode - The numeric value of a SIP response.
     */
    public static class SipResponseType {

        /**
         * Creates a new message; once it is added to AccountSettings, the settings and this
         * wrapper share it.
         */
        public SipResponseType() {
            this.nano = new com.rendator.sdk.pb.nano.Account.SipResponseType();

        }

        private com.rendator.sdk.pb.nano.Account.SipResponseType nano;

        public String getMethod(final String key) {
            return nano.method;
        }

        public com.rendator.sdk.pb.nano.Account.SipResponseType getNano() {
            return nano;
        }

        public int getResponseCode(final int index) {
            return nano.responseCode;
        }

        public SipResponseType setMethod(final String t) {
            nano.method = t;
            return this;
        }

        public SipResponseType setResponseCode(final int t) {
            nano.responseCode = t;
            return this;
        }

        /**
         * Wraps m without copying it, which is how AccountSettings returns its stored response
         * types.
         */
        public SipResponseType(com.rendator.sdk.pb.nano.Account.SipResponseType m) {
            this.nano = m;
        }

    }
    /**
     * SipHeader - A SIP header name and its value.
     */
    public static class SipHeader {

        /**
         * Starts from a fresh header message holding a header name and a value.
         */
        public SipHeader() {
            nano = new com.rendator.sdk.pb.nano.Account.SipHeader();
        }

        private com.rendator.sdk.pb.nano.Account.SipHeader nano;

        public String getHeader() {
            return nano.header;
        }

        /**
         * Returns the live message rather than a copy.
         */
        public com.rendator.sdk.pb.nano.Account.SipHeader getNano() {
            return nano;
        }

        /**
         * Gathers each header's live nano message in iteration order. A null element throws
         * NullPointerException, and an empty collection gives an empty list.
         */
        public static Collection<com.rendator.sdk.pb.nano.Account.SipHeader> toNano(final Collection<SipHeader> c) {
            final ArrayList<com.rendator.sdk.pb.nano.Account.SipHeader> l = new ArrayList<>();
            for (final SipHeader x : c)
                l.add(x.getNano());

            return l;
        }

        public String getValue() {
            return nano.value;
        }

        public SipHeader setHeader(final String t) {
            nano.header = t;
            return this;
        }

        public SipHeader setValue(final String t) {
            nano.value = t;
            return this;
        }

    }
    /**
     * SipTLSConnectionInfo - Details of the TLS connection reported with an account status change.
     */
    public static class SipTLSConnectionInfo {

        /**
         * Read-only wrapper; all accessors return fields of the adopted message unchanged.
         */
        public String cipher() {
            return nano.cipher;
        }

        public String compression() {
            return nano.compression;
        }

        public int getCertificateStatus() {
            return nano.certificateStatus;
        }

        public String getIssuer() {
            return nano.issuer;
        }

        /**
         * Returns the stored array itself, without copying it.
         */
        public String[] getPeerNames() {
            return nano.peerNames;
        }

        public int getSSLVersion() {
            return nano.sslVersion;
        }

        public String getServer() {
            return nano.server;
        }

        /**
         * The only constructor adopts an existing message. getTlsInfo uses it, so every instance
         * views TLS details already held by an event.
         */
        public SipTLSConnectionInfo(com.rendator.sdk.pb.nano.Account.SipTLSConnectionInfo m) {
            this.nano = m;
        }

        private com.rendator.sdk.pb.nano.Account.SipTLSConnectionInfo nano;

        public String protocol() {
            return nano.protocol;
        }

        public String publicKey() {
            return nano.publicKey;
        }

    }
    /**
     * Chainable wrapper over a tunnel configuration message, reached from AccountSettings through
     * getTunnelConfig and setTunnelConfig.
     */
    public static class TunnelConfig {

        public TunnelConfig() {
            // Creates its own message, which setTunnelConfig later shares with the settings rather
            // than copying it.
            this.nano = new com.rendator.sdk.pb.nano.Account.TunnelConfig();
        }

        private com.rendator.sdk.pb.nano.Account.TunnelConfig nano;

        public boolean getDisableNagleAlgorithm() {
            return nano.disableNagleAlgorithm;
        }

        public boolean getDoLoadBalancing() {
            return nano.doLoadBalancing;
        }

        public boolean getIgnoreCertVerification() {
            return nano.ignoreCertVerification;
        }

        public int getMediaTransportType() {
            return nano.mediaTransportType;
        }

        /**
         * Returns the live message, which setTunnelConfig stores directly into the settings.
         */
        public com.rendator.sdk.pb.nano.Account.TunnelConfig getNano() {
            return nano;
        }

        public int getRedundancyFactor() {
            return nano.redundancyFactor;
        }

        public String getServer() {
            return nano.server;
        }

        public String getStrettoTunnelSessionID() {
            return nano.strettoTunnelSessionID;
        }

        public boolean getStrettoTunnelTestConnection() {
            return nano.strettoTunnelTestConnection;
        }

        public String getStrettoTunnelToken() {
            return nano.strettoTunnelToken;
        }

        public String getStrettoTunnelURL() {
            return nano.strettoTunnelURL;
        }

        public int getTransportType() {
            return nano.transportType;
        }

        public int getTunnelType() {
            return nano.tunnelType;
        }

        public boolean getUseTunnel() {
            return nano.useTunnel;
        }

        public TunnelConfig setDisableNagleAlgorithm(final boolean t) {
            nano.disableNagleAlgorithm = t;
            return this;
        }

        public TunnelConfig setDoLoadBalancing(final boolean t) {
            nano.doLoadBalancing = t;
            return this;
        }

        public TunnelConfig setIgnoreCertVerification(final boolean t) {
            nano.ignoreCertVerification = t;
            return this;
        }

        public TunnelConfig setMediaTransportType(final int t) {
            nano.mediaTransportType = t;
            return this;
        }

        public TunnelConfig setRedundancyFactor(final int t) {
            // Stored as given, with no lower or upper bound.
            nano.redundancyFactor = t;
            return this;
        }

        public TunnelConfig setServer(final String t) {
            nano.server = t;
            return this;
        }

        public TunnelConfig setStrettoTunnelSessionID(final String arg) {
            // Maps null to an empty string, so after this call the field is never null; any other
            // value is stored as given.
            if (arg == null)
                nano.strettoTunnelSessionID = new String("");
            else
                nano.strettoTunnelSessionID = arg;
            return this;
        }

        public TunnelConfig setStrettoTunnelTestConnection(final boolean t) {
            nano.strettoTunnelTestConnection = t;
            return this;
        }

        public TunnelConfig setStrettoTunnelToken(final String arg) {
            // Applies the same null-to-empty rule, so a cleared token reads back as an empty
            // string, not null.
            if (arg == null)
                nano.strettoTunnelToken = new String("");
            else
                nano.strettoTunnelToken = arg;
            return this;
        }

        public TunnelConfig setStrettoTunnelURL(final String arg) {
            // Null becomes an empty string here too, keeping all three of these string fields
            // non-null once they have been set.
            if (arg == null)
                nano.strettoTunnelURL = new String("");
            else
                nano.strettoTunnelURL = arg;
            return this;
        }

        public TunnelConfig setTransportType(final int t) {
            nano.transportType = t;
            return this;
        }

        public TunnelConfig setTunnelType(final int t) {
            // Any int is stored; there is no check against the TunnelType_ codes.
            nano.tunnelType = t;
            return this;
        }

        public TunnelConfig setUseTunnel(final boolean t) {
            nano.useTunnel = t;
            return this;
        }


        /**
         * Adopts m directly; getTunnelConfig wraps the settings' own nested message through this
         * constructor.
         */
        public TunnelConfig(com.rendator.sdk.pb.nano.Account.TunnelConfig m) {
            this.nano = m;
        }
    }

}
