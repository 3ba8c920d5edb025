/*
 * Declares int code constants for push-to-talk service types, identity types, session errors,
 * session states, service statuses and service reasons. It also declares wrapper classes that give
 * chained getters and setters over the matching Pushtotalk message types. Each wrapper holds one
 * message, either freshly made by its no-argument constructor or the one passed in, and reads and
 * writes that message's fields directly. So getNano hands back the same object, and changes made
 * through either side are seen by both. Repeated fields are held as arrays, and every add, set or
 * clear stores a new array.
 */
package com.rendator.sdk.pb;

import com.rendator.sdk.pb.nano.Pushtotalk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public interface PushToTalk {

    /**
     * Fields of an interface are implicitly public static final, so these are constant ints.
     * Nothing in the wrappers below checks that a stored int is one of these codes.
     */
    public static int PttServiceType_LAN = 0;
    public static int PttServiceType_WAN = 1;

    /**
     * PttIdentity.setIdentityType accepts any int; these two are the only named values.
     */
    public static int PttIdentityType_SIP = 0;
    public static int PttIdentityType_XMPP = 1;

    /**
     * PttSessionErrorEvent.getErrorCode returns its stored int as is, with no mapping to these
     * names.
     */
    public static int PttSessionError_SetupTimeout = 0;
    public static int PttSessionError_ConnectionTimeout = 1;
    public static int PttSessionError_CallOverride = 2;
    public static int PttSessionError_ChannelOverride = 3;
    public static int PttSessionError_OfferResponseTimeout = 4;

    /**
     * PttIncomingCallEvent, PttReceiverDisconnectedEvent and PttSessionStateChangedEvent expose
     * their states only as raw ints.
     */
    public static int PttSessionState_Idle = 0;
    public static int PttSessionState_Initiated = 1;
    public static int PttSessionState_Active = 2;
    public static int PttSessionState_Talking = 3;
    public static int PttSessionState_Ending = 4;

    /**
     * PttServiceStatusChangedEvent.getServiceStatus returns a raw int; these seven names cover
     * values 0 through 6.
     */
    public static int PttServiceStatus_Disabled = 0;
    public static int PttServiceStatus_Connecting = 1;
    public static int PttServiceStatus_Authenticating = 2;
    public static int PttServiceStatus_Connected = 3;
    public static int PttServiceStatus_Disconnecting = 4;
    public static int PttServiceStatus_Disconnected = 5;
    public static int PttServiceStatus_Failure = 6;

    /**
     * PttServiceStatusChangedEvent.getServiceReason returns a raw int; these six names cover
     * values 0 through 5.
     */
    public static int PttServiceReason_None = 0;
    public static int PttServiceReason_ConnectionFailure = 1;
    public static int PttServiceReason_AuthenticationFailure = 2;
    public static int PttServiceReason_LocalError = 3;
    public static int PttServiceReason_ServerError = 4;
    public static int PttServiceReason_NetworkChange = 5;

    /**
     * Classes nested in an interface are implicitly static, so this can be built without an
     * enclosing instance. It holds start and end address strings, and nothing here parses them or
     * checks that start comes before end.
     */
    public class PushToTalkIpAddressRange {
        /**
         * Never reassigned after construction, so every setter changes the same object an earlier
         * getNano call returned. If a null message is passed to the constructor, every accessor
         * throws NullPointerException.
         */
        private Pushtotalk.PushToTalkIpAddressRange nano;

        public PushToTalkIpAddressRange() {
            nano = new Pushtotalk.PushToTalkIpAddressRange();
        }

        /**
         * Wraps the given message without copying it, so the caller and this wrapper share its
         * fields.
         */
        public PushToTalkIpAddressRange(Pushtotalk.PushToTalkIpAddressRange nano) {
            this.nano = nano;
        }

        public Pushtotalk.PushToTalkIpAddressRange getNano() {
            return nano;
        }

        public String getIpAddrEnd() {
            return nano.ipAddrEnd;
        }

        /**
         * A null end address is stored as an empty string, so getIpAddrEnd returns "" rather than
         * null afterwards. Returning this allows chaining, e.g. new
         * PushToTalkIpAddressRange().setIpAddrStart(a).setIpAddrEnd(b).
         */
        public PushToTalkIpAddressRange setIpAddrEnd(String ipAddrEnd) {
            if (ipAddrEnd == null) {
                nano.ipAddrEnd = new String("");
            } else {
                nano.ipAddrEnd = ipAddrEnd;
            }

            return this;
        }

        public String getIpAddrStart() {
            return nano.ipAddrStart;
        }

        /**
         * Same null-to-empty rule as setIpAddrEnd.
         */
        public PushToTalkIpAddressRange setIpAddrStart(String ipAddrStart) {
            if (ipAddrStart == null) {
                nano.ipAddrStart = new String("");
            } else {
                nano.ipAddrStart = ipAddrStart;
            }

            return this;
        }

    }

    /**
     * The event getters in this file also return this wrapper for caller, receiver and local
     * identities. They wrap the event's own message, so edits made through such a wrapper change
     * the event.
     */
    public class PttIdentity {

        private Pushtotalk.PttIdentity nano;

        public PttIdentity() {
            nano = new Pushtotalk.PttIdentity();
        }

        /**
         * Shares the given message rather than copying it.
         */
        public PttIdentity(Pushtotalk.PttIdentity nano) {
            this.nano = nano;
        }

        public Pushtotalk.PttIdentity getNano() {
            return nano;
        }

        public String getDisplayName() {
            return nano.displayName;
        }

        /**
         * Null becomes an empty string here, as in the other string setters of this class.
         */
        public PttIdentity setDisplayName(String displayName) {
            if (displayName == null) {
                nano.displayName = new String("");
            } else {
                nano.displayName = displayName;
            }

            return this;
        }

        public int getIdentityType() {
            return nano.identityType;
        }

        /**
         * Stored without checking it against PttIdentityType_SIP or PttIdentityType_XMPP.
         */
        public PttIdentity setIdentityType(int identityType) {
            nano.identityType = identityType;

            return this;
        }

        public String getIpAddress() {
            return nano.ipAddress;
        }

        public PttIdentity setIpAddress(String ipAddress) {
            if (ipAddress == null) {
                nano.ipAddress = new String("");
            } else {
                nano.ipAddress = ipAddress;
            }

            return this;
        }

        public String getUserName() {
            return nano.userName;
        }

        public PttIdentity setUserName(String userName) {
            if (userName == null) {
                nano.userName = new String("");
            } else {
                nano.userName = userName;
            }

            return this;
        }

    }

    /**
     * Gathers strings, ports, flags and two repeated fields (local identities and unicast IP
     * ranges). Ports and limits are stored as given, with no range check, so zero or negative
     * values pass through unchanged.
     */
    public class PushToTalkServiceSettings {
        
        private Pushtotalk.PushToTalkServiceSettings nano;

        public PushToTalkServiceSettings() {
            nano = new Pushtotalk.PushToTalkServiceSettings();
        }

        public PushToTalkServiceSettings(Pushtotalk.PushToTalkServiceSettings nano) {
            this.nano = nano;
        }

        public Pushtotalk.PushToTalkServiceSettings getNano() {
            return nano;
        }

        public String getAuthServiceAddress() {
            return nano.authServiceAddress;
        }

        public PushToTalkServiceSettings setAuthServiceAddress(String authServiceAddress) {
            if (authServiceAddress == null) {
                nano.authServiceAddress = new String("");
            } else {
                nano.authServiceAddress = authServiceAddress;
            }

            return this;
        }

        public String getAuthServiceApiKey() {
            return nano.authServiceApiKey;
        }

        public PushToTalkServiceSettings setAuthServiceApiKey(String authServiceApiKey) {
            if (authServiceApiKey == null) {
                nano.authServiceApiKey = new String("");
            } else {
                nano.authServiceApiKey = authServiceApiKey;
            }

            return this;
        }

        public String getConfServiceAddress() {
            return nano.confServiceAddress;
        }

        public PushToTalkServiceSettings setConfServiceAddress(String confServiceAddress) {
            if (confServiceAddress == null) {
                nano.confServiceAddress = new String("");
            } else {
                nano.confServiceAddress = confServiceAddress;
            }

            return this;
        }

        public boolean getEndpointListAutoUpdateEnabled() {
            return nano.endpointListAutoUpdateEnabled;
        }

        public PushToTalkServiceSettings setEndpointListAutoUpdateEnabled
                (boolean endpointListAutoUpdateEnabled) {
            nano.endpointListAutoUpdateEnabled = endpointListAutoUpdateEnabled;

            return this;
        }

        public int getEndpointListFetchLimit() {
            return nano.endpointListFetchLimit;
        }

        public PushToTalkServiceSettings setEndpointListFetchLimit(int endpointListFetchLimit) {
            nano.endpointListFetchLimit = endpointListFetchLimit;

            return this;
        }

        public int getHttpPort() {
            return nano.httpPort;
        }

        public PushToTalkServiceSettings setHttpPort(int httpPort) {
            nano.httpPort = httpPort;

            return this;
        }

        public boolean getKeepAliveEnabled() {
            return nano.keepAliveEnabled;
        }

        public PushToTalkServiceSettings setKeepAliveEnabled(boolean keepAliveEnabled) {
            nano.keepAliveEnabled = keepAliveEnabled;

            return this;
        }

        /**
         * Copies the current array into an ArrayList, appends, and writes back a new array one
         * longer (2 identities become 3). Each call therefore costs time in proportion to the
         * count. The element's message is stored by reference, so later setters on the same
         * PttIdentity change the stored entry. A null argument throws NullPointerException before
         * anything changes.
         */
        public PushToTalkServiceSettings addLocalIdentities(PttIdentity localIdentityElem) {
            Objects.requireNonNull(localIdentityElem);

            List<Pushtotalk.PttIdentity> pbList
                    = new ArrayList<Pushtotalk.PttIdentity>(Arrays.asList(nano.localIdentities));
            pbList.add(localIdentityElem.getNano());
            nano.localIdentities = pbList.toArray(new Pushtotalk.PttIdentity
                    [pbList.size()]);

            return this;
        }

        /**
         * Replaces one entry in a copy and writes back a new array of the same length. An index
         * outside 0 to length-1 makes the list's set throw IndexOutOfBoundsException, leaving the
         * stored array unchanged.
         */
        public PushToTalkServiceSettings setLocalIdentities
                (int index, PttIdentity localIdentityElem) {
            Objects.requireNonNull(localIdentityElem);

            List<Pushtotalk.PttIdentity> pbList
                    = new ArrayList<Pushtotalk.PttIdentity>(Arrays.asList(nano.localIdentities));
            pbList.set(index, localIdentityElem.getNano());
            nano.localIdentities = pbList.toArray(new Pushtotalk.PttIdentity
                    [pbList.size()]);

            return this;
        }

        /**
         * Uses an empty array rather than null, so later adds, copies and counts still have an
         * array to work from.
         */
        public PushToTalkServiceSettings clearLocalIdentities() {
            nano.localIdentities = new Pushtotalk.PttIdentity[0];

            return this;
        }

        public String getMulticastAddress() {
            return nano.multicastAddress;
        }

        public PushToTalkServiceSettings setMulticastAddress(String multicastAddress) {
            if (multicastAddress == null) {
                nano.multicastAddress = new String("");
            } else {
                nano.multicastAddress = multicastAddress;
            }

            return this;
        }

        public int getMulticastPort() {
            return nano.multicastPort;
        }

        public PushToTalkServiceSettings setMulticastPort(int multicastPort) {
            nano.multicastPort = multicastPort;

            return this;
        }

        public String getPassword() {
            return nano.password;
        }

        public PushToTalkServiceSettings setPassword(String password) {
            if (password == null) {
                nano.password = new String("");
            } else {
                nano.password = password;
            }

            return this;
        }

        /**
         * Returns null when no sender is set. Otherwise each call builds a new wrapper, so two
         * calls give distinct wrappers that share one message.
         */
        public PttIdentity getSenderIdentity() {
            return nano.senderIdentity == null ? null
                    : new PttIdentity(nano.senderIdentity);
        }

        /**
         * Stores the argument's message by reference. A null argument throws NullPointerException
         * from the getNano call.
         */
        public PushToTalkServiceSettings setSenderIdentity(PttIdentity senderIdentity) {
            nano.senderIdentity = senderIdentity.getNano();

            return this;
        }

        public int getServiceType() {
            return nano.serviceType;
        }

        /**
         * Any int is stored; PttServiceType_LAN and PttServiceType_WAN are the named values.
         */
        public PushToTalkServiceSettings setServiceType(int serviceType) {
            nano.serviceType = serviceType;

            return this;
        }

        /**
         * Returns the raw message, not a wrapper. An index equal to or past the length gives null,
         * while a negative index still throws from the array access. With 2 ranges, index 1
         * returns the second and index 2 returns null.
         */
        public Pushtotalk.PushToTalkIpAddressRange getUnicastIpRanges(int index) {
            return index < nano.unicastIpRanges.length ? nano.unicastIpRanges[index] : null;
        }

        /**
         * Equals the array length, since Arrays.asList only views the array.
         */
        public int getUnicastIpRangesCount() {
            return Arrays.asList(nano.unicastIpRanges).size();
        }

        /**
         * Returns a fixed-size list backed by the current array. Its set writes through into these
         * settings, and its add or remove throw UnsupportedOperationException. After a later add,
         * set or clear stores a new array, this list no longer reflects the settings.
         */
        public List<Pushtotalk.PushToTalkIpAddressRange>
                getUnicastIpRangesList() {
            return Arrays.asList(nano.unicastIpRanges);
        }

        /**
         * Same append-by-copy steps as addLocalIdentities, and the range's message is likewise
         * shared, not copied.
         */
        public PushToTalkServiceSettings addUnicastIpRanges(PushToTalkIpAddressRange unicastIpRangesElem) {
            Objects.requireNonNull(unicastIpRangesElem);

            List<Pushtotalk.PushToTalkIpAddressRange> pbList
                    = new ArrayList<Pushtotalk.PushToTalkIpAddressRange>(Arrays.asList(nano.unicastIpRanges));
            pbList.add(unicastIpRangesElem.getNano());
            nano.unicastIpRanges = pbList.toArray(new Pushtotalk.PushToTalkIpAddressRange
                    [pbList.size()]);

            return this;
        }

        /**
         * Unlike setLocalIdentities, this list is the fixed-size view from Arrays.asList. So set
         * writes the new entry straight into the current array before toArray copies it into a
         * fresh array of equal length. Anyone holding the old array or an earlier
         * getUnicastIpRangesList result sees the change. An index outside 0 to length-1 throws
         * IndexOutOfBoundsException.
         */
        public PushToTalkServiceSettings setUnicastIpRanges
                (int index, PushToTalkIpAddressRange unicastIpRangesElem) {
            Objects.requireNonNull(unicastIpRangesElem);

            List<Pushtotalk.PushToTalkIpAddressRange> pbList
                    = Arrays.asList(nano.unicastIpRanges);
            pbList.set(index, unicastIpRangesElem.getNano());
            nano.unicastIpRanges = pbList.toArray(new Pushtotalk.PushToTalkIpAddressRange
                    [pbList.size()]);

            return this;
        }

        /**
         * An empty array, not null, so getUnicastIpRangesCount then returns 0.
         */
        public PushToTalkServiceSettings clearUnicastIpRanges() {
            nano.unicastIpRanges = new Pushtotalk.PushToTalkIpAddressRange[0];

            return this;
        }

        public int getUnicastPort() {
            return nano.unicastPort;
        }

        public PushToTalkServiceSettings setUnicastPort(int unicastPort) {
            nano.unicastPort = unicastPort;

            return this;
        }

        public String getUsername() {
            return nano.username;
        }

        public PushToTalkServiceSettings setUsername(String username) {
            if (username == null) {
                nano.username = new String("");
            } else {
                nano.username = username;
            }

            return this;
        }

    }

    /**
     * A grouping type with no state of its own. Each nested event class is static and wraps one
     * event message.
     */
    public class PushToTalkEvents {

        /**
         * Only getters follow the constructors, so an instance built with the no-argument
         * constructor keeps its message's own defaults.
         */
        public static class PttSessionErrorEvent {

            private Pushtotalk.PushToTalkEvents.PttSessionErrorEvent nano;

            public PttSessionErrorEvent() {
                nano = new Pushtotalk.PushToTalkEvents.PttSessionErrorEvent();
            }

            public PttSessionErrorEvent(Pushtotalk.PushToTalkEvents.PttSessionErrorEvent nano) {
                this.nano = nano;
            }

            public Pushtotalk.PushToTalkEvents.PttSessionErrorEvent getNano() {
                return nano;
            }

            /**
             * Null when the event carries no caller; otherwise a new wrapper that shares the
             * event's identity message.
             */
            public PttIdentity getCallerIdentity() {
                return nano.callerIdentity == null ? null
                        : new PttIdentity(nano.callerIdentity);
            }

            public String getChannelId() {
                return nano.channelId;
            }

            /**
             * Raw int; compare it with the PttSessionError_ constants.
             */
            public int getErrorCode() {
                return nano.errorCode;
            }
        }

        /**
         * Holds an endpoints array alongside separately stored offset and total-count ints.
         * Nothing here ties those ints to the array, so getEndpointCount and getTotalEndpointCount
         * can differ.
         */
        public static class PttEndpointListEvent {

            private Pushtotalk.PushToTalkEvents.PttEndpointListEvent nano;

            public PttEndpointListEvent() {
                nano = new Pushtotalk.PushToTalkEvents.PttEndpointListEvent();
            }

            public PttEndpointListEvent(Pushtotalk.PushToTalkEvents.PttEndpointListEvent nano) {
                this.nano = nano;
            }

            public Pushtotalk.PushToTalkEvents.PttEndpointListEvent getNano() {
                return nano;
            }

            /**
             * Equals the endpoints array length.
             */
            public int getEndpointCount() {
                return Arrays.asList(nano.endpoints).size();
            }

            /**
             * Returns the raw message for an index below the length, and null past the end. A
             * negative index throws.
             */
            public Pushtotalk.PttIdentity getEndpoints(int index) {
                return index < nano.endpoints.length ? nano.endpoints[index] : null;
            }

            /**
             * Fixed-size view backed by the current array; adds through it throw
             * UnsupportedOperationException.
             */
            public List<Pushtotalk.PttIdentity>
                    getEndpointsList() {
                return Arrays.asList(nano.endpoints);
            }

            public PttIdentity getLocalIdentity() {
                return nano.localIdentity == null ? null
                        : new PttIdentity(nano.localIdentity);
            }
 
            public int getOffset() {
                return nano.offset;
            }

            public int getTotalEndpointCount() {
                return nano.totalEndpointCount;
            }

            /**
             * Appends by copying into a new array one longer. The identity's message is shared,
             * and a null argument throws before any change.
             */
            public PttEndpointListEvent addEndpoints(PttIdentity endpointsElem) {
                Objects.requireNonNull(endpointsElem);

                List<Pushtotalk.PttIdentity> pbList
                        = new ArrayList<Pushtotalk.PttIdentity>(Arrays.asList(nano.endpoints));
                pbList.add(endpointsElem.getNano());
                nano.endpoints = pbList.toArray(new Pushtotalk.PttIdentity[pbList.size()]);

                return this;
            }

            /**
             * Replaces one entry in a copy, so the array length stays the same. An out-of-range
             * index throws IndexOutOfBoundsException and leaves the event unchanged.
             */
            public PttEndpointListEvent setEndpoints(int index, PttIdentity endpointsElem) {
                Objects.requireNonNull(endpointsElem);

                List<Pushtotalk.PttIdentity> pbList
                        = new ArrayList<Pushtotalk.PttIdentity>(Arrays.asList(nano.endpoints));
                pbList.set(index, endpointsElem.getNano());
                nano.endpoints = pbList.toArray(new Pushtotalk.PttIdentity[pbList.size()]);

                return this;
            }

            /**
             * Leaves an empty array, so getEndpointCount returns 0 and getEndpoints returns null
             * for any index of 0 or more.
             */
            public PttEndpointListEvent clearEndpoints() {
                nano.endpoints = new Pushtotalk.PttIdentity[0];

                return this;
            }

            /**
             * A null argument throws NullPointerException from getNano; otherwise the message is
             * shared.
             */
            public PttEndpointListEvent setLocalIdentity(PttIdentity localIdentity) {
                nano.localIdentity = localIdentity.getNano();

                return this;
            }

        }

        /**
         * Both getters and setters are offered here, so an event can be built up from the
         * no-argument constructor.
         */
        public static class PttIncomingCallEvent {

            private Pushtotalk.PushToTalkEvents.PttIncomingCallEvent nano;

            public PttIncomingCallEvent() {
                nano = new Pushtotalk.PushToTalkEvents.PttIncomingCallEvent();
            }
            
            public PttIncomingCallEvent(Pushtotalk.PushToTalkEvents.PttIncomingCallEvent nano) {
                this.nano = nano;
            }

            public PttIdentity getCallerIdentity() {
                return nano.callerIdentity == null ? null
                        : new PttIdentity(nano.callerIdentity);
            }

            /**
             * A null argument throws NullPointerException from getNano.
             */
            public PttIncomingCallEvent setCallerIdentity(PttIdentity callerIdentity) {
                nano.callerIdentity = callerIdentity.getNano();

                return this;
            }

            public String getChannelId() {
                return nano.channelId;
            }

            /**
             * Unlike most string setters in this file, this one stores null as given, so
             * getChannelId can then return null.
             */
            public PttIncomingCallEvent setChannelId(String channelId) {
                nano.channelId = channelId;

                return this;
            }

            public int getCurrentState() {
                return nano.currentState;
            }

            /**
             * Any int is stored, whether or not it matches a PttSessionState_ constant.
             */
            public PttIncomingCallEvent setCurrentState(int currentState) {
                nano.currentState = currentState;

                return this;
            }

            public int getService() {
                return nano.service;
            }

            public PttIncomingCallEvent setService(int service) {
                nano.service = service;

                return this;
            }

            public Pushtotalk.PushToTalkEvents.PttIncomingCallEvent getNano() {
                return nano;
            }
        }

        /**
         * Read-only view: connected and total call counts are separate stored ints, and the
         * receiver identity is wrapped anew on each getReceiverIdentity call.
         */
        public static class PttReceiverDisconnectedEvent {

            private Pushtotalk.PushToTalkEvents.PttReceiverDisconnectedEvent nano;

            public PttReceiverDisconnectedEvent() {
                nano = new Pushtotalk.PushToTalkEvents.PttReceiverDisconnectedEvent();
            }

            public PttReceiverDisconnectedEvent(Pushtotalk.PushToTalkEvents.PttReceiverDisconnectedEvent nano) {
                this.nano = nano;
            }

            public String getChannelId() {
                return nano.channelId;
            }

            public int getConnectedCalls() {
                return nano.connectedCalls;
            }

            public int getCurrentState() {
                return nano.currentState;
            }

            public Pushtotalk.PushToTalkEvents.PttReceiverDisconnectedEvent getNano() {
                return nano;
            }

            public PttIdentity getReceiverIdentity() {
                return nano.receiverIdentity == null ? null
                        : new PttIdentity(nano.receiverIdentity);
            }

            public int getTotalCalls() {
                return nano.totalCalls;
            }
        }

        /**
         * Read-only view of startup counts and a success flag. Nothing here relates the counts to
         * one another.
         */
        public static class PttServiceStartedEvent {

            private Pushtotalk.PushToTalkEvents.PttServiceStartedEvent nano;

            public PttServiceStartedEvent() {
                nano = new Pushtotalk.PushToTalkEvents.PttServiceStartedEvent();
            }

            public PttServiceStartedEvent(Pushtotalk.PushToTalkEvents.PttServiceStartedEvent nano) {
                this.nano = nano;
            }

            public int getDiscoveryRequestsSent() {
                return nano.discoveryRequestsSent;
            }

            public int getDiscoveryResponsesReceived() {
                return nano.discoveryResponsesReceived;
            }

            public Pushtotalk.PushToTalkEvents.PttServiceStartedEvent getNano() {
                return nano;
            }

            public int getEndpointsDiscovered() {
                return nano.endpointsDiscovered;
            }

            public boolean getStartupSuccessful() {
                return nano.startupSuccessful;
            }
        }

        /**
         * Read-only view. Status and reason come back as raw ints, and getTransport returns an int
         * that no constant in this file names.
         */
        public static class PttServiceStatusChangedEvent {

            private Pushtotalk.PushToTalkEvents.PttServiceStatusChangedEvent nano;

            public PttServiceStatusChangedEvent() {
                nano = new Pushtotalk.PushToTalkEvents.PttServiceStatusChangedEvent();
            }

            public PttServiceStatusChangedEvent(Pushtotalk.PushToTalkEvents.PttServiceStatusChangedEvent nano) {
                this.nano = nano;
            }

            public Pushtotalk.PushToTalkEvents.PttServiceStatusChangedEvent getNano() {
                return nano;
            }

            public int getServiceReason() {
                return nano.serviceReason;
            }

            public int getServiceStatus() {
                return nano.serviceStatus;
            }

            public String getStatusDescription() {
                return nano.statusDescription;
            }

            public int getTransport() {
                return nano.transport;
            }
        }

        /**
         * Read-only view that gives both previous and current state as raw ints, next to call and
         * media counters.
         */
        public static class PttSessionStateChangedEvent {

            private Pushtotalk.PushToTalkEvents.PttSessionStateChangedEvent nano;

            public PttSessionStateChangedEvent() {
                nano = new Pushtotalk.PushToTalkEvents.PttSessionStateChangedEvent();
            }

            public PttSessionStateChangedEvent(Pushtotalk.PushToTalkEvents.PttSessionStateChangedEvent nano) {
                this.nano = nano;
            }

            public String getChannelId() {
                return nano.channelId;
            }

            public int getConnectedCalls() {
                return nano.connectedCalls;
            }

            public int getCurrentState() {
                return nano.currentState;
            }

            public int getMediaInfoReceived() {
                return nano.mediaInfoReceived;
            }
 
            public int getMediaInfoSent() {
                return nano.mediaInfoSent;
            }

            public Pushtotalk.PushToTalkEvents.PttSessionStateChangedEvent getNano() {
                return nano;
            }

            public int getPreviousState() {
                return nano.previousState;
            }

            public int getTotalCalls() {
                return nano.totalCalls;
            }
        }
    }

}
