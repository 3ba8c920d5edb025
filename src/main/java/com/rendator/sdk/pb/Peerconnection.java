/*
 * Wraps the nano Peerconnection message classes in small Java classes and enums. Each wrapper
 * holds one nano instance, and its getters and setters read and write that object's fields
 * directly. Setters return the wrapper so calls can be chained, and getNano hands out the live
 * object rather than a copy. Each enum carries the integer code that its setter writes into a nano
 * field, and SessionDescription is the only class here that turns a code back into an enum. The
 * event classes expose getters only and wrap a nano event given to their constructor.
 */
package com.rendator.sdk.pb;

@SuppressWarnings("PMD")
public interface Peerconnection {

    /**
     * Each event wrapper stores the nano event passed to its constructor without copying it, and
     * its getters read that event's fields at the time of the call.
     */
    public static class PeerConnectionEvents {

        public static class OnErrorEvent {
            private com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.OnErrorEvent nano;

            public OnErrorEvent(com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.OnErrorEvent nano) {
                this.nano = nano;
            }
        }

        public static class OnSetRemoteSessionDescriptionResult {
            private com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.OnSetRemoteSessionDescriptionResult nano;

            public OnSetRemoteSessionDescriptionResult(com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.OnSetRemoteSessionDescriptionResult nano) {
                this.nano = nano;
            }

            /**
             * Returns the handle int from the nano event as stored, with no lookup or check.
             */
            public int getPeerConnectionHandle() {
                return nano.peerConnectionHandle;
            }

        }

        public static class SetLocalSessionDescriptionResult {
            private com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.SetLocalSessionDescriptionResult nano;

            public SetLocalSessionDescriptionResult(com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.SetLocalSessionDescriptionResult nano) {
                this.nano = nano;
            }

            public int getPeerConnectionHandle() {
                return nano.peerConnectionHandle;
            }

        }

        public static class SignalingStateChange {
            private com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.SignalingStateChange nano;

            public SignalingStateChange(com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.SignalingStateChange nano) {
                this.nano = nano;
            }

            /**
             * Returns the state as the raw nano int; no enum in this code maps it, so callers
             * compare numbers.
             */
            public int getNewState() {
                return nano.newState;
            }

            public int getPeerConnectionHandle() {
                return nano.peerConnectionHandle;
            }

        }

        public static class CreateAnswerResult {
            private com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.CreateAnswerResult nano;

            public CreateAnswerResult(com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.CreateAnswerResult nano) {
                this.nano = nano;
            }

            public int getPeerConnectionHandle() {
                return nano.peerConnectionHandle;
            }

            /**
             * Every call builds a new wrapper around the same nano sdp object, so two calls give
             * distinct wrappers that share data, and setters on either change the event's
             * description. A missing sdp gives null, not an empty description.
             */
            public Peerconnection.SessionDescription getSdp() {
                return nano.sdp == null ? null : new Peerconnection.SessionDescription(nano.sdp);
            }

        }

        public static class CreateOfferResult {
            private com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.CreateOfferResult nano;

            public CreateOfferResult(com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents.CreateOfferResult nano) {
                this.nano = nano;
            }

            public int getPeerConnectionHandle() {
                return nano.peerConnectionHandle;
            }

            /**
             * Behaves like CreateAnswerResult.getSdp: a fresh wrapper on each call over the shared
             * nano sdp, or null when it is absent.
             */
            public Peerconnection.SessionDescription getSdp() {
                return nano.sdp == null ? null : new Peerconnection.SessionDescription(nano.sdp);
            }

        }

    }

    /**
     * PeerConnectionSettings.setNatTraversalServerType writes these value codes (0, 1, 2), not the
     * ordinals, although the two coincide here.
     */
    public enum PCNatTraversalServerType {
        StunAndTurn(0),
        StunOnly(1),
        TurnOnly(2)
        ;

        private final int value;

        PCNatTraversalServerType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * As a member of an interface this class is implicitly static, so it can be built without an
     * outer instance.
     */
    public class SessionDescription {
        private com.rendator.sdk.pb.nano.Peerconnection.SessionDescription nano ;

        public SessionDescription(com.rendator.sdk.pb.nano.Peerconnection.SessionDescription nano) {
            this.nano = nano;
        }

        /**
         * Fills every field, so a new description holds an empty SDP with length 0 and type Offer
         * (code 0) instead of whatever the fresh nano object starts with.
         */
        public SessionDescription() {
            this(new com.rendator.sdk.pb.nano.Peerconnection.SessionDescription());
            this.setSdpString("");
            this.setSdpLen(0);
            this.setSdpType(PCSessionDescriptionType.Offer);
        }

        /**
         * Reverses PCSessionDescriptionType.getValue, mapping 0, 1 and 2 to Offer, Answer and
         * Pranswer. Any other code, such as 3 in a received message, throws
         * IllegalArgumentException, and the exception passes out of getSdpType.
         */
        private PCSessionDescriptionType ConvertInt2DescriptionType(int value) {
            switch (value) {
                case 0: return PCSessionDescriptionType.Offer;
                case 1: return PCSessionDescriptionType.Answer;
                case 2: return PCSessionDescriptionType.Pranswer;
                default:
                    throw new IllegalArgumentException("PCSessionDescriptionType invalid = " + value);
            }
        }

        /**
         * Hands out the live nano object, so changes made through it show in this wrapper and the
         * reverse.
         */
        public com.rendator.sdk.pb.nano.Peerconnection.SessionDescription getNano() {
            return nano;
        }

        /**
         * sdpLen is stored apart from sdpString, and neither setter updates the other field, so a
         * caller who changes the string sets the length as well.
         */
        public int getSdpLen() {
            return nano.sdpLen;
        }

        public String getSdpString() {
            return nano.sdpString;
        }

        public PCSessionDescriptionType getSdpType() {
            return ConvertInt2DescriptionType(nano.sdpType);
        }

        public SessionDescription setSdpLen(final int sdpLen) {
            nano.sdpLen = sdpLen;
            return this;
        }

        /**
         * A null argument is replaced by an empty string, so after this call the nano field is not
         * null.
         */
        public SessionDescription setSdpString(final String sdpString) {
            if( sdpString == null ){
                nano.sdpString = new String("");
            } else {
                nano.sdpString = sdpString;
            }
            return this;
        }

        /**
         * Writes the enum's code. A null argument throws NullPointerException when getValue is
         * called.
         */
        public SessionDescription setSdpType(final PCSessionDescriptionType sdpType) {
            nano.sdpType = sdpType.getValue();;
            return this;
        }

    }

    /**
     * ConvertInt2DescriptionType decodes these codes by number, so a constant added here without a
     * matching case there makes getSdpType throw for it.
     */
    public enum PCSessionDescriptionType {
        Offer(0),
        Answer(1),
        Pranswer(2)
        ;

        private final int value;

        PCSessionDescriptionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * PeerConnectionSettings.setNatTraversalMode writes these codes (0 to 4); None (0) is the
     * settings default.
     */
    public enum PCNatTraversalMode {
        None(0),
        Auto(1),
        Stun(2),
        Turn(3),
        ICE(4)
        ;

        private final int value;

        PCNatTraversalMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The no-argument constructor sets Audio, SendRecv, default encryption options and stream
     * handle 0.
     */
    public class MediaInfo {
        private com.rendator.sdk.pb.nano.Peerconnection.PCMediaInfo nano ;

        public MediaInfo(com.rendator.sdk.pb.nano.Peerconnection.PCMediaInfo nano) {
            this.nano = nano;
        }

        /**
         * The nested options come from a new MediaEncryptionOptions, whose own constructor fills
         * in its defaults first.
         */
        public MediaInfo() {
            this(new com.rendator.sdk.pb.nano.Peerconnection.PCMediaInfo());
            this.setMediaType(PCMediaType.Audio);
            this.setMediaDirection(PCMediaDirection.SendRecv);
            this.setMediaEncryptionOptions(new MediaEncryptionOptions());
            this.setMediaStreamHandle(0);
        }

        public com.rendator.sdk.pb.nano.Peerconnection.PCMediaInfo getNano() {
            return nano;
        }

        public MediaInfo setMediaDirection(final PCMediaDirection mediaDirection) {
            nano.mediaDirection = mediaDirection.getValue();;
            return this;
        }

        /**
         * Stores the options' nano object by reference. Later setter calls on that same
         * MediaEncryptionOptions still change this media info, and two MediaInfo objects given one
         * options instance share its data.
         */
        public MediaInfo setMediaEncryptionOptions(final MediaEncryptionOptions mediaEncryptionOptions) {
            nano.mediaEncryptionOptions = mediaEncryptionOptions.getNano();
            return this;
        }

        public MediaInfo setMediaStreamHandle(final int mediaStreamHandle) {
            nano.mediaStreamHandle = mediaStreamHandle;
            return this;
        }

        public MediaInfo setMediaType(final PCMediaType mediaType) {
            nano.mediaType = mediaType.getValue();;
            return this;
        }

    }

    /**
     * Codes run 1, 2 and 4 rather than starting at 0, so a nano field holding 0 matches none of
     * these constants.
     */
    public enum PCMediaEncryptionMode {
        Unencrypted(1),
        SRTP_SDES_Encrypted(2),
        SRTP_DTLS_Encrypted(4)
        ;

        private final int value;

        PCMediaEncryptionMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public class MediaEncryptionOptions {
        private com.rendator.sdk.pb.nano.Peerconnection.PCMediaEncryptionOptions nano ;

        public MediaEncryptionOptions(com.rendator.sdk.pb.nano.Peerconnection.PCMediaEncryptionOptions nano) {
            this.nano = nano;
        }

        /**
         * Defaults are Unencrypted, secure media not required, and crypto suite
         * AES_CM_128_HMAC_SHA1_80 (code 1).
         */
        public MediaEncryptionOptions() {
            this(new com.rendator.sdk.pb.nano.Peerconnection.PCMediaEncryptionOptions());
            this.setMediaEncryptionMode(PCMediaEncryptionMode.Unencrypted);
            this.setSecureMediaRequired(false);
            this.setMediaCryptoSuite(PCMediaCryptoSuite.AES_CM_128_HMAC_SHA1_80);
        }

        public com.rendator.sdk.pb.nano.Peerconnection.PCMediaEncryptionOptions getNano() {
            return nano;
        }

        public MediaEncryptionOptions setMediaCryptoSuite(final PCMediaCryptoSuite mediaCryptoSuite) {
            nano.mediaCryptoSuite = mediaCryptoSuite.getValue();;
            return this;
        }

        public MediaEncryptionOptions setMediaEncryptionMode(final PCMediaEncryptionMode mediaEncryptionMode) {
            nano.mediaEncryptionMode = mediaEncryptionMode.getValue();;
            return this;
        }

        public MediaEncryptionOptions setSecureMediaRequired(final boolean secureMediaRequired) {
            nano.secureMediaRequired = secureMediaRequired;
            return this;
        }

    }

    /**
     * Codes 0 to 3 are written by MediaEncryptionOptions.setMediaCryptoSuite.
     */
    public enum PCMediaCryptoSuite {
        AES_CM_128_HMAC_SHA1_32(0),
        AES_CM_128_HMAC_SHA1_80(1),
        AES_CM_256_HMAC_SHA1_32(2),
        AES_CM_256_HMAC_SHA1_80(3)
        ;

        private final int value;

        PCMediaCryptoSuite(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Has only a no-argument constructor, so it always starts from a fresh nano object with the
     * defaults below and cannot wrap an existing one.
     */
    public class PeerConnectionSettings {
        private com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionSettings nano ;

        /**
         * Fields that are not set here keep whatever value the fresh nano object starts with.
         */
        public PeerConnectionSettings() {
            nano = new com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionSettings();
            this.setSessionName("");
            this.setSecureMediaRequired(false);
            this.setSecureMediaMode(PCSecureMediaMode.None);
            this.setCertAor("");
            this.setNatTraversalMode(PCNatTraversalMode.None);
            this.setNatTraversalServerHostname("");
            this.setNatTraversalServerPort(0);
            this.setLocalInterface("");
            this.setUseUnixDomainSockets(false);
        }

        public com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionSettings getNano() {
            return nano;
        }

        /**
         * A null argument is stored as an empty string, the same as in setLocalInterface and
         * setNatTraversalServerHostname.
         */
        public PeerConnectionSettings setCertAor(final String certAor) {
            if( certAor == null ){
                nano.certAor = new String("");
            } else {
                nano.certAor = certAor;
            }
            return this;
        }

        public PeerConnectionSettings setLocalInterface(final String localInterface) {
            if( localInterface == null ){
                nano.localInterface = new String("");
            } else {
                nano.localInterface = localInterface;
            }
            return this;
        }

        public PeerConnectionSettings setNatTraversalMode(final PCNatTraversalMode natTraversalMode) {
            nano.natTraversalMode = natTraversalMode.getValue();;
            return this;
        }

        public PeerConnectionSettings setNatTraversalServerHostname(final String natTraversalServerHostname) {
            if( natTraversalServerHostname == null ){
                nano.natTraversalServerHostname = new String("");
            } else {
                nano.natTraversalServerHostname = natTraversalServerHostname;
            }
            return this;
        }

        /**
         * Stores the port as given with no range check, so 0 (the default) and values above 65535
         * both pass through.
         */
        public PeerConnectionSettings setNatTraversalServerPort(final int natTraversalServerPort) {
            nano.natTraversalServerPort = natTraversalServerPort;
            return this;
        }

        public PeerConnectionSettings setNatTraversalServerType(final PCNatTraversalServerType natTraversalServerType) {
            nano.natTraversalServerType = natTraversalServerType.getValue();;
            return this;
        }

        public PeerConnectionSettings setSecureMediaMode(final PCSecureMediaMode secureMediaMode) {
            nano.secureMediaMode = secureMediaMode.getValue();;
            return this;
        }

        public PeerConnectionSettings setSecureMediaRequired(final boolean secureMediaRequired) {
            nano.secureMediaRequired = secureMediaRequired;
            return this;
        }

        /**
         * Stores the argument as given. Unlike the other string setters in this class, it does not
         * replace null with an empty string.
         */
        public PeerConnectionSettings setSessionName(final String sessionName) {
            nano.sessionName = sessionName;
            return this;
        }

        public PeerConnectionSettings setUseUnixDomainSockets(final boolean useUnixDomainSockets) {
            nano.useUnixDomainSockets = useUnixDomainSockets;
            return this;
        }

    }

    /**
     * setSecureMediaMode writes these codes (0 to 2); None is the settings default.
     */
    public enum PCSecureMediaMode {
        None(0),
        SDES(1),
        DTLS(2)
        ;

        private final int value;

        PCSecureMediaMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes run 0 to 4, and MediaInfo defaults to SendRecv (1).
     */
    public enum PCMediaDirection {
        None(0),
        SendRecv(1),
        SendOnly(2),
        RecvOnly(3),
        Inactive(4)
        ;

        private final int value;

        PCMediaDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Audio (0) is the MediaInfo default.
     */
    public enum PCMediaType {
        Audio(0),
        Video(1)
        ;

        private final int value;

        PCMediaType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
