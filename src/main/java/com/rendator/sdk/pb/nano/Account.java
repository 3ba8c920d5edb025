/*
 * Declares protocol buffer nano messages and integer constants for an account interface. Request
 * messages create, enable, configure and remove accounts by integer handle and carry the settings
 * and tunnel data they need. Event messages report status changes, licensing errors and adornment
 * results. Every message class resets its public fields in clear(), sizes itself in
 * computeSerializedSize(), writes in writeTo() and reads in mergeFrom() by switching on wire tags.
 * Sizing and writing must test the same conditions, because a nested message's length prefix comes
 * from its computed size. Many int fields are checked on read against the constant sets at the
 * top.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only serves as a namespace. Its int fields are implicitly public static final and
 * its nested classes implicitly public static, so callers write Account.TLS_V1_2 or new
 * Account.AccountSettings() without any instance of Account.
 */
public interface Account {
    /**
     * Constants are sorted by name, not by value, and each name prefix forms one value set. The
     * AccountReason set runs from 0 to 11 without gaps, which is exactly what
     * AccountStatusChangedEvent.mergeFrom accepts for accountReason. A reason added here also
     * needs a case in that switch; otherwise an incoming event carrying it keeps the reason the
     * instance already had.
     */
    int AccountReason_Dns_Lookup = 8;
    int AccountReason_Local_Timeout = 5;
    int AccountReason_NetworkDeregistered = 6;
    int AccountReason_New_Network = 3;
    int AccountReason_No_Network = 1;
    int AccountReason_No_Route_To_Host = 10;
    int AccountReason_None = 0;
    int AccountReason_Restricted_Network = 2;
    int AccountReason_Server_Response = 4;
    int AccountReason_TLS_Cipher_Mismatch = 11;
    int AccountReason_Transport_Protocol_Mismatch = 9;
    int AccountReason_Tunnel_Failure = 7;
    /**
     * AccountStatus values run from 1 to 7 with no zero entry. AccountStatusChangedEvent sets
     * accountStatus to 1 (Registered) in clear(), and its reader drops anything outside 1 to 7,
     * including 0.
     */
    int AccountStatus_Failure = 2;
    int AccountStatus_Refreshing = 7;
    int AccountStatus_Registered = 1;
    int AccountStatus_Registering = 4;
    int AccountStatus_Unregistered = 3;
    int AccountStatus_Unregistering = 5;
    int AccountStatus_WaitingToRegister = 6;
    /**
     * IpVersion values 0 to 3 are the only ones accepted on read for AccountSettings.ipVersion and
     * AccountStatusChangedEvent.ipVersionInUse. 0 (V4) is the default in both classes, so a V4
     * value is never written to the wire.
     */
    int IpVersion_Auto = 2;
    int IpVersion_Auto_PreferV6 = 3;
    int IpVersion_V4 = 0;
    int IpVersion_V6 = 1;
    /**
     * KeepAliveMode values 0 to 2 match the switch for AccountSettings.keepAliveMode. Default (0)
     * is the value clear() assigns, so writeTo leaves it out.
     */
    int KeepAliveMode_CRLFCRLF = 2;
    int KeepAliveMode_Default = 0;
    int KeepAliveMode_NoKeepAlives = 1;
    /**
     * The SSL_ and TLS_ constants share one value space, used by AccountSettings.sslVersion and
     * SipTLSConnectionInfo.sslVersion: -1, 0 through 6, 1000 and 1001. Both readers accept exactly
     * these ten values, so a new entry needs a case in both switches. SSL_HIGHEST (1000) needs 10
     * bits and so takes two varint bytes when written.
     */
    int SSL_HIGHEST = 1000;
    int SSL_NONE = 0;
    int SSL_V2 = 1;
    int SSL_V3 = 2;
    /**
     * The certificate status values are 0 plus distinct powers of two from 1 to 128, so they can
     * be combined with bitwise OR; Expired | WrongPeer gives 8 | 32 = 40.
     * SipTLSConnectionInfo.mergeFrom stores certificateStatus without a range check, so such a
     * combined value survives a round trip unchanged.
     */
    int SipAccountCertificateStatus_CertSignerNotCa = 64;
    int SipAccountCertificateStatus_Expired = 8;
    int SipAccountCertificateStatus_Invalid = 1;
    int SipAccountCertificateStatus_NotActive = 16;
    int SipAccountCertificateStatus_Ok = 0;
    int SipAccountCertificateStatus_Revoked = 4;
    int SipAccountCertificateStatus_SignerUnknown = 2;
    int SipAccountCertificateStatus_WrongPeer = 32;
    int SipAccountCertificateStatus_WrongPubKey = 128;
    /**
     * Session timer modes run from 1 to 4 with no zero. AccountSettings sets sessionTimerMode to 1
     * (Inactive) in clear() and omits it when it is 1. Its reader drops 0 and anything above 4.
     */
    int SipAccountSessionTimerMode_Always = 4;
    int SipAccountSessionTimerMode_Inactive = 1;
    int SipAccountSessionTimerMode_Optional = 2;
    int SipAccountSessionTimerMode_Required = 3;
    /**
     * STUN source values run from 0 to 2. None (0) is the default for
     * AccountSettings.stunServerSource and is not written.
     */
    int StunServerSourceType_Custom = 2;
    int StunServerSourceType_None = 0;
    int StunServerSourceType_SRV = 1;
    /**
     * TLS_DEFAULT is -1, the default for both sslVersion fields. An int32 varint sign-extends a
     * negative to 64 bits, so writing -1 would cost ten bytes plus the tag. Both writers skip the
     * field when it equals -1, so the default costs nothing on the wire.
     */
    int TLS_DEFAULT = -1;
    int TLS_NON_DEPRECATED = 1001;
    int TLS_V1_0 = 3;
    int TLS_V1_1 = 4;
    int TLS_V1_2 = 5;
    int TLS_V1_3 = 6;
    /**
     * TransportType runs from 1 to 5. AccountSettings.sipTransportType defaults to 1 (Auto) and
     * AccountStatusChangedEvent.transportType defaults to 2 (UDP); each writer omits its own
     * default. Both readers accept only 1 to 5, so Unknown (5) is kept on read but 0 is dropped.
     */
    int TransportType_Auto = 1;
    int TransportType_TCP = 3;
    int TransportType_TLS = 4;
    int TransportType_UDP = 2;
    int TransportType_Unknown = 5;
    /**
     * TunnelMediaTransport values 0 to 4 are the set TunnelConfig.mergeFrom accepts for
     * mediaTransportType. Default is 0, the value TunnelConfig.clear() assigns.
     */
    int TunnelMediaTransport_DatagramOnly = 2;
    int TunnelMediaTransport_DatagramPreferred = 1;
    int TunnelMediaTransport_Default = 0;
    int TunnelMediaTransport_StreamPreferred = 3;
    int TunnelMediaTransport_Stream_Only = 4;
    /**
     * TunnelTransport values 0 to 4 are the set TunnelConfig.mergeFrom accepts for transportType.
     * This numbering differs from TransportType, the set for SIP transports: TCP is 2 here but 3
     * there, so the two sets cannot be mixed.
     */
    int TunnelTransport_Auto = 0;
    int TunnelTransport_DTLS = 4;
    int TunnelTransport_TCP = 2;
    int TunnelTransport_TLS = 3;
    int TunnelTransport_UDP = 1;
    /**
     * TunnelType values 0 to 2 are the set TunnelConfig.mergeFrom accepts for tunnelType. 0 is the
     * value clear() assigns and is still written, because TunnelConfig writes every field.
     */
    int TunnelType_StrettoTunnel = 1;
    int TunnelType_TSCF = 0;
    int TunnelType_Unknown = 2;


    /**
     * Wraps one DecodeProvisioningResponse.Result under field 1, so the decoded list of
     * AccountSettings travels as a single nested, length-prefixed message. The field stays null
     * until it is assigned or read.
     */
    final class SipAccountDecodeProvisioningResult extends MessageNano {

        /**
         * Volatile, so a thread that sees a non-null reference outside the lock also sees the
         * fully built array published inside it.
         */
        private static volatile SipAccountDecodeProvisioningResult[] _emptyArray;
        /**
         * Returns one shared zero-length array per class for callers that need an empty list of
         * this type. A zero-length array has no slots, so sharing it cannot carry data between
         * messages.
         */
        public static SipAccountDecodeProvisioningResult[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is InternalNano.LAZY_INIT_LOCK, shared by the library's generated
                // classes. The second null test inside it stops two threads that both saw null
                // from each assigning their own array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SipAccountDecodeProvisioningResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means absent: the sizing and writing code skip it, and mergeFrom creates an
         * instance the first time tag 10 appears.
         */
        public AccountApi.DecodeProvisioningResponse.Result getDecodeProvisioningSettings;

        /**
         * Building through clear() keeps the defaults in one place, so a new instance and a reset
         * one hold the same values.
         */
        public SipAccountDecodeProvisioningResult() {
            clear();
        }

        public SipAccountDecodeProvisioningResult clear() {
            getDecodeProvisioningSettings = null;
            // Setting cachedSize to -1 marks any stored size as unknown. The next getCachedSize()
            // call then recomputes it instead of returning the size of the fields that were just
            // discarded.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // The count starts from the base class's own contribution and then adds each present
            // field.
            int size = super.computeSerializedSize();
            if (getDecodeProvisioningSettings != null) {
                // computeMessageSize adds the one-byte tag for field 1, a varint holding the
                // nested size, and the nested size itself. A nested message of 130 bytes therefore
                // costs 1 + 2 + 130 = 133, since 130 needs a two-byte length varint.
                size += CodedOutputByteBufferNano.computeMessageSize(
                        1, getDecodeProvisioningSettings);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the field under the same null test as computeSerializedSize. The length
            // prefix written before the nested bytes is the nested message's cached size, so the
            // nested message must not change between sizing and writing.
            if (getDecodeProvisioningSettings != null) {
                output.writeMessage(1, getDecodeProvisioningSettings);
            }
            // super.writeTo runs after the known fields, mirroring the call to
            // super.computeSerializedSize() at the start of the sizing method.
            super.writeTo(output);
        }

        @Override
        public SipAccountDecodeProvisioningResult mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the buffer or at the limit set for an enclosing
                // nested message; that is the normal way this loop ends.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips unrecognised tags, including fields added by a
                        // newer sender, and returns false only for an end-group tag, which stops
                        // parsing here. The default label is placed first, but Java still picks
                        // the case by value, so this does not change which branch runs.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 shifted left by three with wire type 2 (length-delimited):
                    // 1 << 3 | 2 = 10. An existing instance is reused, so a second occurrence of
                    // the field merges into the first instead of replacing it.
                    case 10: {
                        if (getDecodeProvisioningSettings == null) {
                            getDecodeProvisioningSettings = new AccountApi.DecodeProvisioningResponse.Result();
                        }
                        input.readMessage(getDecodeProvisioningSettings);
                        break;
                    }
                }
            }
        }

        /**
         * MessageNano.mergeFrom builds a reader over the whole array and runs this class's
         * mergeFrom. Malformed input is reported as InvalidProtocolBufferNanoException.
         */
        public static SipAccountDecodeProvisioningResult parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SipAccountDecodeProvisioningResult(), data);
        }

        /**
         * Reads until readTag returns 0. If anything else follows in the same buffer, the caller
         * must first limit the input to this message's bytes.
         */
        public static SipAccountDecodeProvisioningResult parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SipAccountDecodeProvisioningResult().mergeFrom(input);
        }
    }


    /**
     * Request envelope holding one optional sub-message per account command, in fields 3 through
     * 21. Each command is null when absent and then costs nothing on the wire. The class does not
     * check how many are set, so one envelope can carry several commands and a reader sees each
     * non-null one.
     */
    final class AccountApi extends MessageNano {

        private static volatile AccountApi[] _emptyArray;
        public static AccountApi[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field numbers follow declaration order, from 3 for create to 21 for discardRegistration.
         * The read tags therefore rise in steps of 8, from 26 (3 << 3 | 2) to 170 (21 << 3 | 2).
         */
        public AccountApi.Create create;
        public AccountApi.Enable enable;
        public AccountApi.Disable disable;
        public AccountApi.Destroy destroy;
        public AccountApi.RequestRegistrationRefresh requestRegistrationRefresh;
        public AccountApi.AdornMessage adornMessage;
        public AccountApi.ApplySettings applySettings;
        public AccountApi.ConfigureDefaultAccountSettings configureDefaultAccountSettings;
        public AccountApi.ConfigureTransportAccountSettings configureTransportAccountSettings;
        public AccountApi.AddRestrictedNetwork addRestrictedNetwork;
        public AccountApi.RemoveRestrictedNetwork removeRestrictedNetwork;
        public AccountApi.SetT1TimerValueMs setT1TimerValueMs;
        public AccountApi.SetT2TimerValueMs setT2TimerValueMs;
        public AccountApi.SetT4TimerValueMs setT4TimerValueMs;
        public AccountApi.SetTDTimerValueMs setTDTimerValueMs;
        public AccountApi.SetUseAlias setUseAlias;
        public AccountApi.DecodeProvisioningResponse decodeProvisioningResponse;
        public AccountApi.SetTFTimerValueMs setTFTimerValueMs;
        public AccountApi.DiscardRegistration discardRegistration;

        public AccountApi() {
            clear();
        }

        /**
         * Only drops the references. Sub-message objects that were attached are not cleared
         * themselves, so any other holder of them still sees their fields.
         */
        public AccountApi clear() {
            create = null;
            enable = null;
            disable = null;
            destroy = null;
            requestRegistrationRefresh = null;
            adornMessage = null;
            applySettings = null;
            configureDefaultAccountSettings = null;
            configureTransportAccountSettings = null;
            addRestrictedNetwork = null;
            removeRestrictedNetwork = null;
            setT1TimerValueMs = null;
            setT2TimerValueMs = null;
            setT4TimerValueMs = null;
            setTDTimerValueMs = null;
            setUseAlias = null;
            decodeProvisioningResponse = null;
            setTFTimerValueMs = null;
            discardRegistration = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Each non-null command adds computeMessageSize for its own field number. Fields up to
            // 15 need a one-byte tag and fields from 16 need two; the library helper accounts for
            // this from the field number passed in.
            int size = super.computeSerializedSize();
            if (create != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3, create);
            }
            if (enable != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        4, enable);
            }
            if (disable != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        5, disable);
            }
            if (destroy != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        6, destroy);
            }
            if (requestRegistrationRefresh != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        7, requestRegistrationRefresh);
            }
            if (adornMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        8, adornMessage);
            }
            if (applySettings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        9, applySettings);
            }
            if (configureDefaultAccountSettings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        10, configureDefaultAccountSettings);
            }
            if (configureTransportAccountSettings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        11, configureTransportAccountSettings);
            }
            if (addRestrictedNetwork != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        12, addRestrictedNetwork);
            }
            if (removeRestrictedNetwork != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        13, removeRestrictedNetwork);
            }
            if (setT1TimerValueMs != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        14, setT1TimerValueMs);
            }
            if (setT2TimerValueMs != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        15, setT2TimerValueMs);
            }
            // From here on the tags need two bytes. setT4TimerValueMs is field 16, whose tag 16 <<
            // 3 | 2 = 130 exceeds 127 and so spans two varint bytes.
            if (setT4TimerValueMs != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        16, setT4TimerValueMs);
            }
            if (setTDTimerValueMs != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        17, setTDTimerValueMs);
            }
            if (setUseAlias != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        18, setUseAlias);
            }
            if (decodeProvisioningResponse != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        19, decodeProvisioningResponse);
            }
            if (setTFTimerValueMs != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        20, setTFTimerValueMs);
            }
            if (discardRegistration != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        21, discardRegistration);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Commands are written in ascending field-number order, the same order as the sizing
            // pass. Only the set of fields, not their order, changes the total, but a field
            // written here without being counted there would corrupt a parent's length prefix.
            if (create != null) {
                output.writeMessage(3, create);
            }
            if (enable != null) {
                output.writeMessage(4, enable);
            }
            if (disable != null) {
                output.writeMessage(5, disable);
            }
            if (destroy != null) {
                output.writeMessage(6, destroy);
            }
            if (requestRegistrationRefresh != null) {
                output.writeMessage(7, requestRegistrationRefresh);
            }
            if (adornMessage != null) {
                output.writeMessage(8, adornMessage);
            }
            if (applySettings != null) {
                output.writeMessage(9, applySettings);
            }
            if (configureDefaultAccountSettings != null) {
                output.writeMessage(10, configureDefaultAccountSettings);
            }
            if (configureTransportAccountSettings != null) {
                output.writeMessage(11, configureTransportAccountSettings);
            }
            if (addRestrictedNetwork != null) {
                output.writeMessage(12, addRestrictedNetwork);
            }
            if (removeRestrictedNetwork != null) {
                output.writeMessage(13, removeRestrictedNetwork);
            }
            if (setT1TimerValueMs != null) {
                output.writeMessage(14, setT1TimerValueMs);
            }
            if (setT2TimerValueMs != null) {
                output.writeMessage(15, setT2TimerValueMs);
            }
            if (setT4TimerValueMs != null) {
                output.writeMessage(16, setT4TimerValueMs);
            }
            if (setTDTimerValueMs != null) {
                output.writeMessage(17, setTDTimerValueMs);
            }
            if (setUseAlias != null) {
                output.writeMessage(18, setUseAlias);
            }
            if (decodeProvisioningResponse != null) {
                output.writeMessage(19, decodeProvisioningResponse);
            }
            if (setTFTimerValueMs != null) {
                output.writeMessage(20, setTFTimerValueMs);
            }
            if (discardRegistration != null) {
                output.writeMessage(21, discardRegistration);
            }
            super.writeTo(output);
        }

        @Override
        public AccountApi mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each command tag below creates its sub-message on first sight and merges any
                // later copy into it. The loop ends when readTag returns 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 26 is field 3 (create). readMessage reads a length, limits the input to
                    // that many bytes, runs the sub-message's mergeFrom inside the limit, and then
                    // restores the outer limit.
                    case 26: {
                        if (create == null) {
                            create = new AccountApi.Create();
                        }
                        input.readMessage(create);
                        break;
                    }
                    case 34: {
                        if (enable == null) {
                            enable = new AccountApi.Enable();
                        }
                        input.readMessage(enable);
                        break;
                    }
                    case 42: {
                        if (disable == null) {
                            disable = new AccountApi.Disable();
                        }
                        input.readMessage(disable);
                        break;
                    }
                    case 50: {
                        if (destroy == null) {
                            destroy = new AccountApi.Destroy();
                        }
                        input.readMessage(destroy);
                        break;
                    }
                    case 58: {
                        if (requestRegistrationRefresh == null) {
                            requestRegistrationRefresh = new AccountApi.RequestRegistrationRefresh();
                        }
                        input.readMessage(requestRegistrationRefresh);
                        break;
                    }
                    case 66: {
                        if (adornMessage == null) {
                            adornMessage = new AccountApi.AdornMessage();
                        }
                        input.readMessage(adornMessage);
                        break;
                    }
                    case 74: {
                        if (applySettings == null) {
                            applySettings = new AccountApi.ApplySettings();
                        }
                        input.readMessage(applySettings);
                        break;
                    }
                    case 82: {
                        if (configureDefaultAccountSettings == null) {
                            configureDefaultAccountSettings = new AccountApi.ConfigureDefaultAccountSettings();
                        }
                        input.readMessage(configureDefaultAccountSettings);
                        break;
                    }
                    case 90: {
                        if (configureTransportAccountSettings == null) {
                            configureTransportAccountSettings = new AccountApi.ConfigureTransportAccountSettings();
                        }
                        input.readMessage(configureTransportAccountSettings);
                        break;
                    }
                    case 98: {
                        if (addRestrictedNetwork == null) {
                            addRestrictedNetwork = new AccountApi.AddRestrictedNetwork();
                        }
                        input.readMessage(addRestrictedNetwork);
                        break;
                    }
                    case 106: {
                        if (removeRestrictedNetwork == null) {
                            removeRestrictedNetwork = new AccountApi.RemoveRestrictedNetwork();
                        }
                        input.readMessage(removeRestrictedNetwork);
                        break;
                    }
                    case 114: {
                        if (setT1TimerValueMs == null) {
                            setT1TimerValueMs = new AccountApi.SetT1TimerValueMs();
                        }
                        input.readMessage(setT1TimerValueMs);
                        break;
                    }
                    case 122: {
                        if (setT2TimerValueMs == null) {
                            setT2TimerValueMs = new AccountApi.SetT2TimerValueMs();
                        }
                        input.readMessage(setT2TimerValueMs);
                        break;
                    }
                    // First of the two-byte tags: 130 = 16 << 3 | 2. The switch compares the fully
                    // decoded tag value, so multi-byte tags need no special handling.
                    case 130: {
                        if (setT4TimerValueMs == null) {
                            setT4TimerValueMs = new AccountApi.SetT4TimerValueMs();
                        }
                        input.readMessage(setT4TimerValueMs);
                        break;
                    }
                    case 138: {
                        if (setTDTimerValueMs == null) {
                            setTDTimerValueMs = new AccountApi.SetTDTimerValueMs();
                        }
                        input.readMessage(setTDTimerValueMs);
                        break;
                    }
                    case 146: {
                        if (setUseAlias == null) {
                            setUseAlias = new AccountApi.SetUseAlias();
                        }
                        input.readMessage(setUseAlias);
                        break;
                    }
                    case 154: {
                        if (decodeProvisioningResponse == null) {
                            decodeProvisioningResponse = new AccountApi.DecodeProvisioningResponse();
                        }
                        input.readMessage(decodeProvisioningResponse);
                        break;
                    }
                    case 162: {
                        if (setTFTimerValueMs == null) {
                            setTFTimerValueMs = new AccountApi.SetTFTimerValueMs();
                        }
                        input.readMessage(setTFTimerValueMs);
                        break;
                    }
                    case 170: {
                        if (discardRegistration == null) {
                            discardRegistration = new AccountApi.DiscardRegistration();
                        }
                        input.readMessage(discardRegistration);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete envelope from a byte array. Errors surface as
         * InvalidProtocolBufferNanoException; commands missing from the data stay null.
         */
        public static AccountApi parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountApi(), data);
        }

        /**
         * Same parse over an existing reader, which must already be bounded to this envelope's
         * bytes.
         */
        public static AccountApi parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AccountApi().mergeFrom(input);
        }

        /**
         * Command carrying only an account handle in field 1. Unlike Create, the handle is written
         * even when it is 0.
         */
        public static final class DiscardRegistration extends MessageNano {

            private static volatile DiscardRegistration[] _emptyArray;
            public static DiscardRegistration[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new DiscardRegistration[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;

            public DiscardRegistration() {
                clear();
            }

            public DiscardRegistration clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // computeInt32Size counts the one-byte tag plus the varint. A handle of 0 gives 2
                // bytes and 300 gives 3, since 300 needs 9 bits. Any negative handle gives 11,
                // because negatives are sign-extended to ten varint bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Written unconditionally, matching the unconditional size above, so a receiver
                // always finds field 1.
                output.writeInt32(1, accountHandle);
                super.writeTo(output);
            }

            @Override
            public DiscardRegistration mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8.
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static DiscardRegistration parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new DiscardRegistration(), data);
            }

            public static DiscardRegistration parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new DiscardRegistration().mergeFrom(input);
            }
        }

        /**
         * Carries the provisioning text to decode in field 1, and declares the nested Result type
         * that holds a list of AccountSettings.
         */
        public static final class DecodeProvisioningResponse extends MessageNano {

            private static volatile DecodeProvisioningResponse[] _emptyArray;
            public static DecodeProvisioningResponse[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new DecodeProvisioningResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Never null after clear(). It starts as the empty string and is written even when
             * empty.
             */
            public String provisioningResponse;

            public DecodeProvisioningResponse() {
                clear();
            }

            public DecodeProvisioningResponse clear() {
                // Even an empty string produces two bytes on the wire: tag 10 and a zero length.
                provisioningResponse = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // computeStringSize adds the tag byte, a varint length and the UTF-8 byte count.
                // "abc" costs 1 + 1 + 3 = 5 bytes; a character outside ASCII counts as two or more
                // bytes.
                size += CodedOutputByteBufferNano.computeStringSize(
                        1, provisioningResponse);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Always written, so a receiver cannot tell an empty text from one that was never
                // set.
                output.writeString(1, provisioningResponse);
                super.writeTo(output);
            }

            @Override
            public DecodeProvisioningResponse mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            // Tag 10 is field 1, length-delimited. readString decodes the bytes as
                            // UTF-8 and replaces any earlier value instead of appending to it.
                            provisioningResponse = input.readString();
                            break;
                        }
                    }
                }
            }

            public static DecodeProvisioningResponse parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new DecodeProvisioningResponse(), data);
            }

            public static DecodeProvisioningResponse parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new DecodeProvisioningResponse().mergeFrom(input);
            }

            /**
             * Holds a list of AccountSettings in repeated field 2.
             * SipAccountDecodeProvisioningResult carries one of these as its only field.
             */
            public static final class Result extends MessageNano {

                private static volatile Result[] _emptyArray;
                public static Result[] emptyArray() {
                    // Lazily initializes the empty array
                    if (_emptyArray == null) {
                        synchronized (
                                InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                /**
                 * Starts as the shared empty array. Elements may be null; the sizing and writing
                 * loops both skip null slots.
                 */
                public AccountSettings[] outsettings;

                public Result() {
                    clear();
                }

                public Result clear() {
                    // Uses the shared zero-length array rather than null, so callers can read
                    // outsettings.length without a null test.
                    outsettings = AccountSettings.emptyArray();
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // Each non-null element is a separate field-2 entry with its own tag (18) and
                    // length prefix. Two elements of 40 and 200 bytes give (1 + 1 + 40) + (1 + 2 +
                    // 200) = 245, because 200 needs a two-byte length.
                    if (outsettings != null && outsettings.length > 0) {
                        for (int i = 0; i < outsettings.length; i++) {
                            AccountSettings element = outsettings[i];
                            if (element != null) {
                                size += CodedOutputByteBufferNano.computeMessageSize(
                                        2, element);
                            }
                        }
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (outsettings != null && outsettings.length > 0) {
                        for (int i = 0; i < outsettings.length; i++) {
                            AccountSettings element = outsettings[i];
                            if (element != null) {
                                // Uses the same null test as the sizing loop, so the computed
                                // total and the bytes written agree.
                                output.writeMessage(2, element);
                            }
                        }
                    }
                    super.writeTo(output);
                }

                @Override
                public Result mergeFrom(
                        CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default: {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                            // Tag 18 is field 2, length-delimited. getRepeatedFieldArrayLength
                            // counts how many tags in an unbroken run, starting with this one, are
                            // 18, then rewinds to where it started. This lets one pass size the
                            // new array once.
                            case 18: {
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                                // Merging appends: elements read earlier, whether from this input
                                // or a previous merge, stay in front of the new ones.
                                int i = outsettings == null ? 0 : outsettings.length;
                                // With 2 existing elements and a run of 3, newArray has length 5.
                                // The loop fills slots 2 and 3, and the final read fills slot 4.
                                AccountSettings[] newArray = new AccountSettings[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(outsettings, 0, newArray, 0, i);
                                }
                                // Each element except the last is followed by readTag, which
                                // consumes the next tag already known to be 18. The last element
                                // skips it, so the outer loop's readTag sees whatever tag follows
                                // the run.
                                for (; i < newArray.length - 1; i++) {
                                    newArray[i] = new AccountSettings();
                                    input.readMessage(newArray[i]);
                                    input.readTag();
                                }
                                // Last slot of the run; at this point i equals newArray.length -
                                // 1.
                                newArray[i] = new AccountSettings();
                                input.readMessage(newArray[i]);
                                // The new array is assigned only after every element has been
                                // read, so an IOException part-way through leaves the previous
                                // outsettings in place.
                                outsettings = newArray;
                                break;
                            }
                        }
                    }
                }

                public static Result parseFrom(
                        byte[] data)
                        throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Result(), data);
                }

                public static Result parseFrom(
                        CodedInputByteBufferNano input)
                        throws IOException {
                    return new Result().mergeFrom(input);
                }
            }
        }

        /**
         * Command with an account handle and a boolean, both always written. Even a default
         * instance therefore encodes to 4 bytes rather than to nothing.
         */
        public static final class SetUseAlias extends MessageNano {

            private static volatile SetUseAlias[] _emptyArray;
            public static SetUseAlias[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetUseAlias[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            public boolean useAlias;

            public SetUseAlias() {
                clear();
            }

            public SetUseAlias clear() {
                accountHandle = 0;
                useAlias = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                // computeBoolSize is the one-byte tag plus one value byte: 2 bytes whether the
                // value is true or false.
                size += CodedOutputByteBufferNano.computeBoolSize(
                        2, useAlias);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                // Written even when false, unlike Disable.force, which is left out when false.
                output.writeBool(2, useAlias);
                super.writeTo(output);
            }

            @Override
            public SetUseAlias mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            // Tag 16 is field 2, varint. readBool treats any non-zero varint as
                            // true, so a sender writing 2 still sets useAlias.
                            useAlias = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static SetUseAlias parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetUseAlias(), data);
            }

            public static SetUseAlias parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new SetUseAlias().mergeFrom(input);
            }
        }

        /**
         * Command pairing an account handle with a millisecond value in field 2. Both fields are
         * written every time, and the value is not range-checked on either side.
         */
        public static final class SetTFTimerValueMs extends MessageNano {

            private static volatile SetTFTimerValueMs[] _emptyArray;
            public static SetTFTimerValueMs[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetTFTimerValueMs[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            /**
             * 32000 needs 15 bits, so its varint takes three bytes; with handle 1 the message is 1
             * + 1 + 1 + 3 = 6 bytes.
             */
            public int tfTimerValueMs;

            public SetTFTimerValueMs() {
                clear();
            }

            public SetTFTimerValueMs clear() {
                accountHandle = 0;
                tfTimerValueMs = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, tfTimerValueMs);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                // No default test here: 0 is sent explicitly, and a negative value costs eleven
                // bytes including its tag.
                output.writeInt32(2, tfTimerValueMs);
                super.writeTo(output);
            }

            @Override
            public SetTFTimerValueMs mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            // The value is stored exactly as read. A later field-2 entry in the
                            // same input overwrites an earlier one.
                            tfTimerValueMs = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static SetTFTimerValueMs parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetTFTimerValueMs(), data);
            }

            public static SetTFTimerValueMs parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new SetTFTimerValueMs().mergeFrom(input);
            }
        }

        /**
         * Same shape as SetTFTimerValueMs: an account handle and a millisecond value, both always
         * written and neither range-checked.
         */
        public static final class SetTDTimerValueMs extends MessageNano {

            private static volatile SetTDTimerValueMs[] _emptyArray;
            public static SetTDTimerValueMs[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetTDTimerValueMs[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            /**
             * 4000 has 12 significant bits, so its varint takes two bytes and the field costs 3
             * bytes with its tag.
             */
            public int tdTimerValueMs;

            public SetTDTimerValueMs() {
                clear();
            }

            public SetTDTimerValueMs clear() {
                accountHandle = 0;
                tdTimerValueMs = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, tdTimerValueMs);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                // Written in the same order as the sizing method. The receiver matches by tag, not
                // position, so the two methods must agree on which fields appear, not on their
                // order.
                output.writeInt32(2, tdTimerValueMs);
                super.writeTo(output);
            }

            @Override
            public SetTDTimerValueMs mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            // Any int is accepted here, including 0 and negative values.
                            tdTimerValueMs = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static SetTDTimerValueMs parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetTDTimerValueMs(), data);
            }

            public static SetTDTimerValueMs parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new SetTDTimerValueMs().mergeFrom(input);
            }
        }

        /**
         * Handle-plus-milliseconds command for the t4TimerValueMs value in field 2; its structure
         * is identical to the other timer setters in this class.
         */
        public static final class SetT4TimerValueMs extends MessageNano {

            private static volatile SetT4TimerValueMs[] _emptyArray;
            public static SetT4TimerValueMs[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetT4TimerValueMs[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            /**
             * 5000 needs 13 bits, so its varint takes two bytes; a full message with handle 7 is
             * then 2 + 3 = 5 bytes.
             */
            public int t4TimerValueMs;

            public SetT4TimerValueMs() {
                clear();
            }

            public SetT4TimerValueMs clear() {
                accountHandle = 0;
                t4TimerValueMs = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, t4TimerValueMs);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                // Always written. The 0 assigned by clear() is sent too, so receivers cannot tell
                // an unset value from an explicit 0.
                output.writeInt32(2, t4TimerValueMs);
                super.writeTo(output);
            }

            @Override
            public SetT4TimerValueMs mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            // Stored as read; when field 2 appears twice in one input, the last
                            // value wins.
                            t4TimerValueMs = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static SetT4TimerValueMs parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetT4TimerValueMs(), data);
            }

            public static SetT4TimerValueMs parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new SetT4TimerValueMs().mergeFrom(input);
            }
        }

        /**
         * Handle-plus-milliseconds command for the t2TimerValueMs value in field 2, sized, written
         * and read like the other timer setters.
         */
        public static final class SetT2TimerValueMs extends MessageNano {

            private static volatile SetT2TimerValueMs[] _emptyArray;
            public static SetT2TimerValueMs[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetT2TimerValueMs[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            /**
             * Values up to 127 fit in one varint byte: 100 costs 2 bytes with its tag, while 128
             * already costs 3.
             */
            public int t2TimerValueMs;

            public SetT2TimerValueMs() {
                clear();
            }

            public SetT2TimerValueMs clear() {
                accountHandle = 0;
                t2TimerValueMs = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, t2TimerValueMs);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                output.writeInt32(2, t2TimerValueMs);
                super.writeTo(output);
            }

            @Override
            public SetT2TimerValueMs mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            // No range check: a negative value read here is stored as is and would
                            // be sent back with a ten-byte varint.
                            t2TimerValueMs = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static SetT2TimerValueMs parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetT2TimerValueMs(), data);
            }

            public static SetT2TimerValueMs parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new SetT2TimerValueMs().mergeFrom(input);
            }
        }

        /**
         * Handle-plus-milliseconds command for the t1TimerValueMs value in field 2. Every timer
         * setter in this class sizes, writes and reads its two fields the same way.
         */
        public static final class SetT1TimerValueMs extends MessageNano {

            private static volatile SetT1TimerValueMs[] _emptyArray;
            public static SetT1TimerValueMs[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetT1TimerValueMs[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            /**
             * 500 needs 9 bits and so two varint bytes; the message with handle 1 is 2 + 3 = 5
             * bytes.
             */
            public int t1TimerValueMs;

            public SetT1TimerValueMs() {
                clear();
            }

            public SetT1TimerValueMs clear() {
                accountHandle = 0;
                t1TimerValueMs = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, t1TimerValueMs);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                output.writeInt32(2, t1TimerValueMs);
                super.writeTo(output);
            }

            @Override
            public SetT1TimerValueMs mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            // Tag 16 is field 2, varint: 2 << 3 | 0 = 16.
                            t1TimerValueMs = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static SetT1TimerValueMs parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetT1TimerValueMs(), data);
            }

            public static SetT1TimerValueMs parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new SetT1TimerValueMs().mergeFrom(input);
            }
        }

        /**
         * Command pairing an account handle with a network type. On read, networkType accepts only
         * 0, 1 or 2.
         */
        public static final class RemoveRestrictedNetwork extends MessageNano {

            private static volatile RemoveRestrictedNetwork[] _emptyArray;
            public static RemoveRestrictedNetwork[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RemoveRestrictedNetwork[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            /**
             * The 0 to 2 range is enforced only by mergeFrom; writeTo sends whatever int is
             * stored.
             */
            public int networkType;

            public RemoveRestrictedNetwork() {
                clear();
            }

            public RemoveRestrictedNetwork clear() {
                accountHandle = 0;
                networkType = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, networkType);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                output.writeInt32(2, networkType);
                super.writeTo(output);
            }

            @Override
            public RemoveRestrictedNetwork mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            // A value outside 0 to 2, such as 3, matches no case. The field keeps
                            // its previous value (0 after clear()), but the varint has already
                            // been consumed, so parsing continues at the next tag.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                    networkType = value;
                                    break;
                            }
                            break;
                        }
                    }
                }
            }

            public static RemoveRestrictedNetwork parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoveRestrictedNetwork(), data);
            }

            public static RemoveRestrictedNetwork parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new RemoveRestrictedNetwork().mergeFrom(input);
            }
        }

        /**
         * Counterpart of RemoveRestrictedNetwork, with the same two fields, the same tags and the
         * same 0 to 2 check on networkType.
         */
        public static final class AddRestrictedNetwork extends MessageNano {

            private static volatile AddRestrictedNetwork[] _emptyArray;
            public static AddRestrictedNetwork[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AddRestrictedNetwork[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            public int networkType;

            public AddRestrictedNetwork() {
                clear();
            }

            /**
             * Both fields reset to 0. Since both are always written, a default instance still
             * encodes to 4 bytes.
             */
            public AddRestrictedNetwork clear() {
                accountHandle = 0;
                networkType = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, networkType);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                output.writeInt32(2, networkType);
                super.writeTo(output);
            }

            @Override
            public AddRestrictedNetwork mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            // Same filter as RemoveRestrictedNetwork: 0, 1 and 2 are stored,
                            // anything else is read and discarded.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                    networkType = value;
                                    break;
                            }
                            break;
                        }
                    }
                }
            }

            public static AddRestrictedNetwork parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AddRestrictedNetwork(), data);
            }

            public static AddRestrictedNetwork parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new AddRestrictedNetwork().mergeFrom(input);
            }
        }

        /**
         * Command carrying an account handle, an optional AccountSettings and a network type. The
         * settings are written only when non-null; the two ints are written every time.
         */
        public static final class ConfigureTransportAccountSettings extends MessageNano {

            private static volatile ConfigureTransportAccountSettings[] _emptyArray;
            public static ConfigureTransportAccountSettings[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ConfigureTransportAccountSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            /**
             * Null means no settings are sent; on read the instance is created when tag 18 first
             * appears.
             */
            public AccountSettings settings;
            public int networkType;

            public ConfigureTransportAccountSettings() {
                clear();
            }

            public ConfigureTransportAccountSettings clear() {
                accountHandle = 0;
                settings = null;
                networkType = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                if (settings != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(
                            2, settings);
                }
                // networkType is written without a range check. A reader using this class stores
                // only 0 to 2 and keeps its earlier value for anything else.
                size += CodedOutputByteBufferNano.computeInt32Size(
                        3, networkType);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                if (settings != null) {
                    output.writeMessage(2, settings);
                }
                output.writeInt32(3, networkType);
                super.writeTo(output);
            }

            @Override
            public ConfigureTransportAccountSettings mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2, length-delimited. A second settings entry merges into
                        // the first, so its scalar fields override and its repeated lists are
                        // appended.
                        case 18: {
                            if (settings == null) {
                                settings = new AccountSettings();
                            }
                            input.readMessage(settings);
                            break;
                        }
                        case 24: {
                            // Tag 24 is field 3, varint. Values outside 0 to 2 are read and
                            // dropped, as in the restricted-network commands.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                    networkType = value;
                                    break;
                            }
                            break;
                        }
                    }
                }
            }

            public static ConfigureTransportAccountSettings parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ConfigureTransportAccountSettings(), data);
            }

            public static ConfigureTransportAccountSettings parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new ConfigureTransportAccountSettings().mergeFrom(input);
            }
        }

        /**
         * Command carrying an account handle and an optional AccountSettings: the same pair as
         * ConfigureTransportAccountSettings, without the network type.
         */
        public static final class ConfigureDefaultAccountSettings extends MessageNano {

            private static volatile ConfigureDefaultAccountSettings[] _emptyArray;
            public static ConfigureDefaultAccountSettings[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ConfigureDefaultAccountSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            public AccountSettings settings;

            public ConfigureDefaultAccountSettings() {
                clear();
            }

            public ConfigureDefaultAccountSettings clear() {
                accountHandle = 0;
                settings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                // Null settings add nothing. Otherwise the two-part tag and length prefix are
                // added together with the settings' own size.
                if (settings != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(
                            2, settings);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                if (settings != null) {
                    output.writeMessage(2, settings);
                }
                super.writeTo(output);
            }

            @Override
            public ConfigureDefaultAccountSettings mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        // Merges into existing settings if present, so reading two settings
                        // entries combines them rather than keeping only the last.
                        case 18: {
                            if (settings == null) {
                                settings = new AccountSettings();
                            }
                            input.readMessage(settings);
                            break;
                        }
                    }
                }
            }

            public static ConfigureDefaultAccountSettings parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ConfigureDefaultAccountSettings(), data);
            }

            public static ConfigureDefaultAccountSettings parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new ConfigureDefaultAccountSettings().mergeFrom(input);
            }
        }

        /**
         * Command that carries only an account handle in field 1, always written.
         */
        public static final class ApplySettings extends MessageNano {

            private static volatile ApplySettings[] _emptyArray;
            public static ApplySettings[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ApplySettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;

            public ApplySettings() {
                clear();
            }

            public ApplySettings clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                super.writeTo(output);
            }

            @Override
            public ApplySettings mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static ApplySettings parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ApplySettings(), data);
            }

            public static ApplySettings parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new ApplySettings().mergeFrom(input);
            }
        }

        /**
         * Command with an account handle, a message id and a repeated list of SipHeader entries in
         * field 3.
         */
        public static final class AdornMessage extends MessageNano {

            private static volatile AdornMessage[] _emptyArray;
            public static AdornMessage[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AdornMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            public int adornmentMessageId;
            /**
             * Starts as the shared empty array; null entries are skipped when sizing and writing.
             */
            public SipHeader[] customHeaders;

            public AdornMessage() {
                clear();
            }

            public AdornMessage clear() {
                accountHandle = 0;
                adornmentMessageId = 0;
                customHeaders = SipHeader.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, adornmentMessageId);
                // Each non-null header adds tag 26, a length varint and its own size. A header
                // "X-A" with value "1" has size (2 + 3) + (2 + 1) = 8, so it adds 1 + 1 + 8 = 10.
                if (customHeaders != null && customHeaders.length > 0) {
                    for (int i = 0; i < customHeaders.length; i++) {
                        SipHeader element = customHeaders[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(
                                    3, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                output.writeInt32(2, adornmentMessageId);
                if (customHeaders != null && customHeaders.length > 0) {
                    for (int i = 0; i < customHeaders.length; i++) {
                        SipHeader element = customHeaders[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public AdornMessage mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            adornmentMessageId = input.readInt32();
                            break;
                        }
                        // Tag 26 is field 3, length-delimited. The same look-ahead, copy and
                        // append steps as Result.outsettings apply here, so each merge grows the
                        // list.
                        case 26: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = customHeaders == null ? 0 : customHeaders.length;
                            SipHeader[] newArray = new SipHeader[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(customHeaders, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new SipHeader();
                                input.readMessage(newArray[i]);
                                // Consumes the next tag of the run, already known to be 26 from
                                // the look-ahead.
                                input.readTag();
                            }
                            newArray[i] = new SipHeader();
                            input.readMessage(newArray[i]);
                            // Assigned only after the whole run has been read, so a failed read
                            // keeps the old list.
                            customHeaders = newArray;
                            break;
                        }
                    }
                }
            }

            public static AdornMessage parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AdornMessage(), data);
            }

            public static AdornMessage parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new AdornMessage().mergeFrom(input);
            }
        }

        /**
         * Command with an account handle and a deadline in seconds, both always written. The
         * deadline is stored as read, without a range check.
         */
        public static final class RequestRegistrationRefresh extends MessageNano {

            private static volatile RequestRegistrationRefresh[] _emptyArray;
            public static RequestRegistrationRefresh[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RequestRegistrationRefresh[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            public int deadlineSecondsFromNow;

            public RequestRegistrationRefresh() {
                clear();
            }

            public RequestRegistrationRefresh clear() {
                accountHandle = 0;
                deadlineSecondsFromNow = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                // A deadline of 0 still costs 2 bytes, because no default test guards this field.
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, deadlineSecondsFromNow);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                output.writeInt32(2, deadlineSecondsFromNow);
                super.writeTo(output);
            }

            @Override
            public RequestRegistrationRefresh mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            deadlineSecondsFromNow = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static RequestRegistrationRefresh parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RequestRegistrationRefresh(), data);
            }

            public static RequestRegistrationRefresh parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new RequestRegistrationRefresh().mergeFrom(input);
            }
        }

        /**
         * Command carrying only an account handle in field 1, written on every call.
         */
        public static final class Destroy extends MessageNano {

            private static volatile Destroy[] _emptyArray;
            public static Destroy[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Destroy[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;

            public Destroy() {
                clear();
            }

            public Destroy clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                super.writeTo(output);
            }

            @Override
            public Destroy mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static Destroy parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Destroy(), data);
            }

            public static Destroy parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new Destroy().mergeFrom(input);
            }
        }

        /**
         * Command with an account handle and a force flag; the flag is written only when true.
         */
        public static final class Disable extends MessageNano {

            private static volatile Disable[] _emptyArray;
            public static Disable[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Disable[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            public boolean force;

            public Disable() {
                clear();
            }

            public Disable clear() {
                accountHandle = 0;
                force = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                // When force is false the field is left out, and a reader keeps the false from
                // clear(), so both values round-trip; true adds 2 bytes.
                if (force != false) {
                    size += CodedOutputByteBufferNano.computeBoolSize(
                            2, force);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                if (force != false) {
                    output.writeBool(2, force);
                }
                super.writeTo(output);
            }

            @Override
            public Disable mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2, varint; any non-zero value reads as true.
                        case 16: {
                            force = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static Disable parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Disable(), data);
            }

            public static Disable parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new Disable().mergeFrom(input);
            }
        }

        /**
         * Command carrying only an account handle in field 1; it is sized, written and read
         * exactly like Destroy.
         */
        public static final class Enable extends MessageNano {

            private static volatile Enable[] _emptyArray;
            public static Enable[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Enable[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;

            public Enable() {
                clear();
            }

            public Enable clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                super.writeTo(output);
            }

            @Override
            public Enable mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static Enable parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Enable(), data);
            }

            public static Enable parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new Enable().mergeFrom(input);
            }
        }

        /**
         * Command carrying optional settings in field 1 and an account handle in field 2. The
         * handle is left out when 0, so a reader gets 0 either way.
         */
        public static final class Create extends MessageNano {

            private static volatile Create[] _emptyArray;
            public static Create[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AccountSettings settings;
            public int accountHandle;

            public Create() {
                clear();
            }

            public Create clear() {
                settings = null;
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (settings != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(
                            1, settings);
                }
                // Unlike the other commands, which always send the handle, Create omits a handle
                // of 0. A fresh Create with no settings therefore writes no bytes of its own.
                if (accountHandle != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(
                            2, accountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (settings != null) {
                    output.writeMessage(1, settings);
                }
                if (accountHandle != 0) {
                    output.writeInt32(2, accountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public Create mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1 (settings) and is merged into any existing instance;
                        // tag 16 below is field 2, varint.
                        case 10: {
                            if (settings == null) {
                                settings = new AccountSettings();
                            }
                            input.readMessage(settings);
                            break;
                        }
                        case 16: {
                            accountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static Create parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Create(), data);
            }

            public static Create parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new Create().mergeFrom(input);
            }
        }
    }


    /**
     * Name/value pair used as a custom header in AdornMessage. Both strings are written every
     * time, even when empty.
     */
    final class SipHeader extends MessageNano {

        private static volatile SipHeader[] _emptyArray;
        public static SipHeader[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SipHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String header;
        public String value;

        public SipHeader() {
            clear();
        }

        public SipHeader clear() {
            header = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The minimum size is 4 bytes: two one-byte tags and two zero lengths.
            size += CodedOutputByteBufferNano.computeStringSize(
                    1, header);
            size += CodedOutputByteBufferNano.computeStringSize(
                    2, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, header);
            output.writeString(2, value);
            super.writeTo(output);
        }

        @Override
        public SipHeader mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited strings;
                        // each read replaces the earlier value.
                        header = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                }
            }
        }

        public static SipHeader parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SipHeader(), data);
        }

        public static SipHeader parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SipHeader().mergeFrom(input);
        }
    }


    /**
     * Account configuration of fifty-nine fields. A field equal to its clear() default is left off
     * the wire, and the reader relies on clear() to restore it. So each default appears three
     * times: in clear(), in computeSerializedSize() and in writeTo(). If the copies disagree, a
     * value equal to one default but not the other is lost or changed in a round trip. Enum-like
     * ints are filtered on read, and repeated fields append.
     */
    final class AccountSettings extends MessageNano {

        private static volatile AccountSettings[] _emptyArray;
        public static AccountSettings[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field numbers do not follow declaration order: username through authUsername are fields
         * 1 to 5, but authRealm is 29 and localGroup 61. Numbers 10 and 21 are not used, so
         * entries with those numbers fall to the default case and are skipped.
         */
        public String username;
        public String domain;
        public String password;
        public String displayName;
        public String authUsername;
        /**
         * Defaults to true, so it is written only when false.
         */
        public boolean useRegistrar;
        public String outboundProxy;
        public boolean alwaysRouteViaOutboundProxy;
        public int registrationIntervalSeconds;
        public int minimumRegistrationIntervalSeconds;
        public boolean useRport;
        public int sipTransportType;
        public boolean excludeEncryptedTransports;
        public String userAgent;
        public int udpKeepAliveTime;
        public int tcpKeepAliveTime;
        public boolean useOutbound;
        public boolean useGruu;
        public String otherNonEscapedCharsInUri;
        /**
         * Repeated string field 18. Each element is written with its own two-byte tag 146.
         */
        public String[] nameServers;
        public int sessionTimerMode;
        public int sessionTimeSeconds;
        public int stunServerSource;
        public String stunServer;
        public boolean ignoreCertVerification;
        public int sipQosSettings;
        public boolean useImsAuthHeader;
        public String authRealm;
        public int minSipPort;
        public int maxSipPort;
        public boolean useInstanceId;
        public int ipVersion;
        /**
         * Repeated SipResponseType messages in field 34; elements read are appended after any
         * already present.
         */
        public SipResponseType[] reRegisterOnResponseTypes;
        public boolean enableRegeventDeregistration;
        public String xCAPRoot;
        /**
         * Nested TunnelConfig, null until set or read. Unlike most fields here it has no default
         * object and is simply omitted when null.
         */
        public TunnelConfig tunnelConfig;
        public SipParameterType[] capabilities;
        public String sourceAddress;
        public boolean autoRetryOnTransportDisconnect;
        public SipParameterType[] additionalFromParameters;
        public int keepAliveMode;
        public String[] additionalNameServers;
        public String[] additionalCertPeerNames;
        public String[] acceptedCertPublicKeys;
        public String[] requiredCertPublicKeys;
        public boolean preferPAssertedIdentity;
        public int maximumRegistrationIntervalSeconds;
        /**
         * Holds one of the SSL_/TLS_ values. -1 (TLS_DEFAULT) is the default and is not written.
         */
        public int sslVersion;
        public boolean useMethodParamInReferTo;
        public boolean useRinstance;
        public boolean enableNat64Support;
        public boolean usePrivacyHeaderOnlyForAnonymous;
        public boolean useOptionsPing;
        public int optionsPingInterval;
        /**
         * The certificate text defaults to the literal "none", not to an empty string; the size
         * and write tests compare against "none".
         */
        public String userCertificatePEM;
        public String userPrivateKeyPEM;
        public boolean enableDNSResetOnRegistrationRefresh;
        public boolean enableAuthResetUponDNSReset;
        public String localGroup;

        public AccountSettings() {
            clear();
        }

        /**
         * Every default below must match the comparison used for its field in
         * computeSerializedSize and writeTo. For example, registrationIntervalSeconds = 3600 here
         * pairs with the != 3600 tests there.
         */
        public AccountSettings clear() {
            username = "";
            domain = "";
            password = "";
            displayName = "";
            authUsername = "";
            authRealm = "";
            // Together with useRport, useRinstance and enableNat64Support, this is one of four
            // booleans that default to true; each is written only as false.
            useRegistrar = true;
            outboundProxy = "";
            alwaysRouteViaOutboundProxy = false;
            // 3600 needs 12 bits and 5 needs 3, so if written they would take two and one varint
            // bytes respectively.
            registrationIntervalSeconds = 3600;
            minimumRegistrationIntervalSeconds = 5;
            useRport = true;
            // 1 is TransportType_Auto; the reader accepts only 1 to 5 for this field.
            sipTransportType = 1;
            excludeEncryptedTransports = false;
            // The default user-agent text is compared by value in both the size and write methods,
            // so all three copies of the string must stay identical.
            userAgent = "CPCAPI2-based UA";
            udpKeepAliveTime = 30;
            tcpKeepAliveTime = 120;
            useOutbound = false;
            useGruu = false;
            otherNonEscapedCharsInUri = "";
            // Shared empty string array from WireFormatNano, also used for the other four repeated
            // string fields. Merging replaces the array rather than writing into it.
            nameServers = WireFormatNano.EMPTY_STRING_ARRAY;
            // 1 is SipAccountSessionTimerMode_Inactive, so an inactive timer mode never reaches
            // the wire.
            sessionTimerMode = 1;
            sessionTimeSeconds = 0;
            stunServerSource = 0;
            stunServer = "";
            ignoreCertVerification = false;
            // Defaults to 40 and is written only when different, costing the two-byte tag 208 (26
            // << 3) plus the value.
            sipQosSettings = 40;
            useImsAuthHeader = false;
            minSipPort = 0;
            maxSipPort = 0;
            useInstanceId = false;
            ipVersion = 0;
            reRegisterOnResponseTypes = SipResponseType.emptyArray();
            enableRegeventDeregistration = false;
            enableDNSResetOnRegistrationRefresh = false;
            enableAuthResetUponDNSReset = false;
            xCAPRoot = "";
            tunnelConfig = null;
            capabilities = SipParameterType.emptyArray();
            sourceAddress = "";
            autoRetryOnTransportDisconnect = false;
            additionalFromParameters = SipParameterType.emptyArray();
            keepAliveMode = 0;
            additionalNameServers = WireFormatNano.EMPTY_STRING_ARRAY;
            additionalCertPeerNames = WireFormatNano.EMPTY_STRING_ARRAY;
            acceptedCertPublicKeys = WireFormatNano.EMPTY_STRING_ARRAY;
            requiredCertPublicKeys = WireFormatNano.EMPTY_STRING_ARRAY;
            preferPAssertedIdentity = false;
            maximumRegistrationIntervalSeconds = 3600;
            // -1 is TLS_DEFAULT, matching the != -1 tests in both writers.
            sslVersion = -1;
            useMethodParamInReferTo = false;
            useRinstance = true;
            enableNat64Support = true;
            usePrivacyHeaderOnlyForAnonymous = false;
            useOptionsPing = false;
            // The default is the expression 60*1000, that is 60000, and the same expression is
            // compared in both writers. A non-default such as 30000 costs the two-byte tag 448
            // plus three varint bytes, since 30000 needs 15 bits.
            optionsPingInterval = 60*1000;
            userCertificatePEM = "none";
            userPrivateKeyPEM = "";
            localGroup = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // From here each field is tested against its clear() default. A fresh instance with
            // only username set to "u1" therefore writes 1 + 1 + 2 = 4 bytes of its own fields.
            if (!username.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        1, username);
            }
            if (!domain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        2, domain);
            }
            if (!password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        3, password);
            }
            if (!displayName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        4, displayName);
            }
            if (!authUsername.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        5, authUsername);
            }
            // The test is != true, so only false is sent: 2 bytes with tag 48.
            if (useRegistrar != true) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        6, useRegistrar);
            }
            if (!outboundProxy.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        7, outboundProxy);
            }
            // 3600 is omitted. 3601 costs 1 tag byte plus 2 varint bytes, because values from 128
            // to 16383 take two bytes.
            if (registrationIntervalSeconds != 3600) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        8, registrationIntervalSeconds);
            }
            if (minimumRegistrationIntervalSeconds != 5) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        9, minimumRegistrationIntervalSeconds);
            }
            // Field 11, tag 88. Field 10 is not used by this message.
            if (useRport != true) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        11, useRport);
            }
            if (sipTransportType != 1) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        12, sipTransportType);
            }
            if (!userAgent.equals("CPCAPI2-based UA")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        13, userAgent);
            }
            if (udpKeepAliveTime != 30) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        14, udpKeepAliveTime);
            }
            if (tcpKeepAliveTime != 120) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        15, tcpKeepAliveTime);
            }
            // Field 16 is the first here with a two-byte tag (128), so this bool adds 3 bytes when
            // true.
            if (useOutbound != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        16, useOutbound);
            }
            if (!otherNonEscapedCharsInUri.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        17, otherNonEscapedCharsInUri);
            }
            // Repeated strings are sized by hand. dataSize sums each element's length varint plus
            // its UTF-8 bytes, and 2 * dataCount adds the two-byte tag 146 once per element. For
            // ["a", "bc"] that is (1 + 1) + (1 + 2) + 2 * 2 = 9. Null elements add nothing,
            // matching writeTo.
            if (nameServers != null && nameServers.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < nameServers.length; i++) {
                    String element = nameServers[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 2 * dataCount;
            }
            // Omitted at its default 1; field 19, tag 152.
            if (sessionTimerMode != 1) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        19, sessionTimerMode);
            }
            if (sessionTimeSeconds != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        20, sessionTimeSeconds);
            }
            // Field 22 is written before 23, although declared later, because writers follow field
            // numbers; field 21 does not exist here.
            if (ignoreCertVerification != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        22, ignoreCertVerification);
            }
            if (stunServerSource != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        23, stunServerSource);
            }
            if (!stunServer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        24, stunServer);
            }
            if (useGruu != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        25, useGruu);
            }
            // Omitted at 40, the same literal clear() assigns.
            if (sipQosSettings != 40) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        26, sipQosSettings);
            }
            if (alwaysRouteViaOutboundProxy != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        27, alwaysRouteViaOutboundProxy);
            }
            if (useImsAuthHeader != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        28, useImsAuthHeader);
            }
            if (!authRealm.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        29, authRealm);
            }
            if (minSipPort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        30, minSipPort);
            }
            if (maxSipPort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        31, maxSipPort);
            }
            if (useInstanceId != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        32, useInstanceId);
            }
            if (ipVersion != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        33, ipVersion);
            }
            // Each non-null SipResponseType adds the two-byte tag 274, a length varint and its own
            // size; nulls are skipped here and in writeTo.
            if (reRegisterOnResponseTypes != null && reRegisterOnResponseTypes.length > 0) {
                for (int i = 0; i < reRegisterOnResponseTypes.length; i++) {
                    SipResponseType element = reRegisterOnResponseTypes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                34, element);
                    }
                }
            }
            if (enableRegeventDeregistration != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        35, enableRegeventDeregistration);
            }
            if (excludeEncryptedTransports != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        36, excludeEncryptedTransports);
            }
            if (!xCAPRoot.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        37, xCAPRoot);
            }
            // The nested TunnelConfig writes all of its fields, so even a default-valued one costs
            // 29 bytes here: the two-byte tag 306, a one-byte length and a 26-byte body.
            if (tunnelConfig != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        38, tunnelConfig);
            }
            // Field 39 (tag 314); each non-null element is its own length-prefixed entry.
            if (capabilities != null && capabilities.length > 0) {
                for (int i = 0; i < capabilities.length; i++) {
                    SipParameterType element = capabilities[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                39, element);
                    }
                }
            }
            if (!sourceAddress.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        40, sourceAddress);
            }
            if (autoRetryOnTransportDisconnect != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        41, autoRetryOnTransportDisconnect);
            }
            // Field 42 (tag 338): a separate list from capabilities, though of the same element
            // type.
            if (additionalFromParameters != null && additionalFromParameters.length > 0) {
                for (int i = 0; i < additionalFromParameters.length; i++) {
                    SipParameterType element = additionalFromParameters[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                42, element);
                    }
                }
            }
            if (keepAliveMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        43, keepAliveMode);
            }
            // Fields 44 to 47 (tags 354, 362, 370 and 378) are all above 127, so each element
            // again costs a two-byte tag. That is why the factor 2 used for nameServers appears
            // again here.
            if (additionalNameServers != null && additionalNameServers.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < additionalNameServers.length; i++) {
                    String element = additionalNameServers[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 2 * dataCount;
            }
            if (additionalCertPeerNames != null && additionalCertPeerNames.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < additionalCertPeerNames.length; i++) {
                    String element = additionalCertPeerNames[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 2 * dataCount;
            }
            // Same sizing as additionalNameServers with tag 370; an empty string element is
            // counted too, as 1 length byte plus 2 tag bytes.
            if (acceptedCertPublicKeys != null && acceptedCertPublicKeys.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < acceptedCertPublicKeys.length; i++) {
                    String element = acceptedCertPublicKeys[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 2 * dataCount;
            }
            if (requiredCertPublicKeys != null && requiredCertPublicKeys.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < requiredCertPublicKeys.length; i++) {
                    String element = requiredCertPublicKeys[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 2 * dataCount;
            }
            if (preferPAssertedIdentity != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        48, preferPAssertedIdentity);
            }
            if (maximumRegistrationIntervalSeconds != 3600) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        49, maximumRegistrationIntervalSeconds);
            }
            // Omitted at -1. TLS_V1_2 (5) costs 2 + 1 = 3 bytes with the two-byte tag 400.
            if (sslVersion != -1) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        50, sslVersion);
            }
            if (useMethodParamInReferTo != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        51, useMethodParamInReferTo);
            }
            // useRinstance and enableNat64Support both default to true, so these two tests send
            // only false.
            if (useRinstance != true) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        52, useRinstance);
            }
            if (enableNat64Support != true) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        53, enableNat64Support);
            }
            if (usePrivacyHeaderOnlyForAnonymous != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        54, usePrivacyHeaderOnlyForAnonymous);
            }
            if (useOptionsPing != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        55, useOptionsPing);
            }
            // Compared with the same 60*1000 expression clear() uses, so the two stay in step only
            // if both are edited together.
            if (optionsPingInterval != 60*1000) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        56, optionsPingInterval);
            }
            // Compared with "none", so an empty certificate string is not treated as the default.
            // It is written as field 57 with zero length: 3 bytes, the two-byte tag 458 plus a
            // zero length byte.
            if (!userCertificatePEM.equals("none")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        57, userCertificatePEM);
            }
            if (!userPrivateKeyPEM.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        58, userPrivateKeyPEM);
            }
            if (enableDNSResetOnRegistrationRefresh != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        59, enableDNSResetOnRegistrationRefresh);
            }
            if (enableAuthResetUponDNSReset != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(
                        60, enableAuthResetUponDNSReset);
            }
            // Field 61 with tag 490, the highest field number in this message.
            if (!localGroup.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        61, localGroup);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeTo repeats each test from computeSerializedSize. A field written here but not
            // counted there would make a parent's length prefix for this message wrong.
            if (!username.equals("")) {
                output.writeString(1, username);
            }
            if (!domain.equals("")) {
                output.writeString(2, domain);
            }
            if (!password.equals("")) {
                output.writeString(3, password);
            }
            if (!displayName.equals("")) {
                output.writeString(4, displayName);
            }
            if (!authUsername.equals("")) {
                output.writeString(5, authUsername);
            }
            if (useRegistrar != true) {
                output.writeBool(6, useRegistrar);
            }
            if (!outboundProxy.equals("")) {
                output.writeString(7, outboundProxy);
            }
            if (registrationIntervalSeconds != 3600) {
                output.writeInt32(8, registrationIntervalSeconds);
            }
            if (minimumRegistrationIntervalSeconds != 5) {
                output.writeInt32(9, minimumRegistrationIntervalSeconds);
            }
            if (useRport != true) {
                output.writeBool(11, useRport);
            }
            if (sipTransportType != 1) {
                output.writeInt32(12, sipTransportType);
            }
            if (!userAgent.equals("CPCAPI2-based UA")) {
                output.writeString(13, userAgent);
            }
            if (udpKeepAliveTime != 30) {
                output.writeInt32(14, udpKeepAliveTime);
            }
            if (tcpKeepAliveTime != 120) {
                output.writeInt32(15, tcpKeepAliveTime);
            }
            if (useOutbound != false) {
                output.writeBool(16, useOutbound);
            }
            if (!otherNonEscapedCharsInUri.equals("")) {
                output.writeString(17, otherNonEscapedCharsInUri);
            }
            // One writeString per non-null element, each with tag 146, which is what the 2 *
            // dataCount term counted.
            if (nameServers != null && nameServers.length > 0) {
                for (int i = 0; i < nameServers.length; i++) {
                    String element = nameServers[i];
                    if (element != null) {
                        output.writeString(18, element);
                    }
                }
            }
            if (sessionTimerMode != 1) {
                output.writeInt32(19, sessionTimerMode);
            }
            if (sessionTimeSeconds != 0) {
                output.writeInt32(20, sessionTimeSeconds);
            }
            if (ignoreCertVerification != false) {
                output.writeBool(22, ignoreCertVerification);
            }
            if (stunServerSource != 0) {
                output.writeInt32(23, stunServerSource);
            }
            if (!stunServer.equals("")) {
                output.writeString(24, stunServer);
            }
            if (useGruu != false) {
                output.writeBool(25, useGruu);
            }
            if (sipQosSettings != 40) {
                output.writeInt32(26, sipQosSettings);
            }
            if (alwaysRouteViaOutboundProxy != false) {
                output.writeBool(27, alwaysRouteViaOutboundProxy);
            }
            if (useImsAuthHeader != false) {
                output.writeBool(28, useImsAuthHeader);
            }
            if (!authRealm.equals("")) {
                output.writeString(29, authRealm);
            }
            if (minSipPort != 0) {
                output.writeInt32(30, minSipPort);
            }
            if (maxSipPort != 0) {
                output.writeInt32(31, maxSipPort);
            }
            if (useInstanceId != false) {
                output.writeBool(32, useInstanceId);
            }
            if (ipVersion != 0) {
                output.writeInt32(33, ipVersion);
            }
            // Writes each non-null SipResponseType as a separate field-34 entry; the order of the
            // array is kept on the wire.
            if (reRegisterOnResponseTypes != null && reRegisterOnResponseTypes.length > 0) {
                for (int i = 0; i < reRegisterOnResponseTypes.length; i++) {
                    SipResponseType element = reRegisterOnResponseTypes[i];
                    if (element != null) {
                        output.writeMessage(34, element);
                    }
                }
            }
            if (enableRegeventDeregistration != false) {
                output.writeBool(35, enableRegeventDeregistration);
            }
            if (excludeEncryptedTransports != false) {
                output.writeBool(36, excludeEncryptedTransports);
            }
            if (!xCAPRoot.equals("")) {
                output.writeString(37, xCAPRoot);
            }
            // Writes the nested tunnel settings only when present; its length prefix comes from
            // the size computed for it during the sizing pass.
            if (tunnelConfig != null) {
                output.writeMessage(38, tunnelConfig);
            }
            if (capabilities != null && capabilities.length > 0) {
                for (int i = 0; i < capabilities.length; i++) {
                    SipParameterType element = capabilities[i];
                    if (element != null) {
                        output.writeMessage(39, element);
                    }
                }
            }
            if (!sourceAddress.equals("")) {
                output.writeString(40, sourceAddress);
            }
            if (autoRetryOnTransportDisconnect != false) {
                output.writeBool(41, autoRetryOnTransportDisconnect);
            }
            if (additionalFromParameters != null && additionalFromParameters.length > 0) {
                for (int i = 0; i < additionalFromParameters.length; i++) {
                    SipParameterType element = additionalFromParameters[i];
                    if (element != null) {
                        output.writeMessage(42, element);
                    }
                }
            }
            if (keepAliveMode != 0) {
                output.writeInt32(43, keepAliveMode);
            }
            if (additionalNameServers != null && additionalNameServers.length > 0) {
                for (int i = 0; i < additionalNameServers.length; i++) {
                    String element = additionalNameServers[i];
                    if (element != null) {
                        output.writeString(44, element);
                    }
                }
            }
            if (additionalCertPeerNames != null && additionalCertPeerNames.length > 0) {
                for (int i = 0; i < additionalCertPeerNames.length; i++) {
                    String element = additionalCertPeerNames[i];
                    if (element != null) {
                        output.writeString(45, element);
                    }
                }
            }
            if (acceptedCertPublicKeys != null && acceptedCertPublicKeys.length > 0) {
                for (int i = 0; i < acceptedCertPublicKeys.length; i++) {
                    String element = acceptedCertPublicKeys[i];
                    if (element != null) {
                        output.writeString(46, element);
                    }
                }
            }
            if (requiredCertPublicKeys != null && requiredCertPublicKeys.length > 0) {
                for (int i = 0; i < requiredCertPublicKeys.length; i++) {
                    String element = requiredCertPublicKeys[i];
                    if (element != null) {
                        output.writeString(47, element);
                    }
                }
            }
            if (preferPAssertedIdentity != false) {
                output.writeBool(48, preferPAssertedIdentity);
            }
            if (maximumRegistrationIntervalSeconds != 3600) {
                output.writeInt32(49, maximumRegistrationIntervalSeconds);
            }
            // Skipped at -1; any other value is written, even one outside the ten accepted on
            // read.
            if (sslVersion != -1) {
                output.writeInt32(50, sslVersion);
            }
            if (useMethodParamInReferTo != false) {
                output.writeBool(51, useMethodParamInReferTo);
            }
            if (useRinstance != true) {
                output.writeBool(52, useRinstance);
            }
            if (enableNat64Support != true) {
                output.writeBool(53, enableNat64Support);
            }
            if (usePrivacyHeaderOnlyForAnonymous != false) {
                output.writeBool(54, usePrivacyHeaderOnlyForAnonymous);
            }
            if (useOptionsPing != false) {
                output.writeBool(55, useOptionsPing);
            }
            if (optionsPingInterval != 60*1000) {
                output.writeInt32(56, optionsPingInterval);
            }
            // The same "none" comparison as the sizing method, so an empty string is written here
            // too.
            if (!userCertificatePEM.equals("none")) {
                output.writeString(57, userCertificatePEM);
            }
            if (!userPrivateKeyPEM.equals("")) {
                output.writeString(58, userPrivateKeyPEM);
            }
            if (enableDNSResetOnRegistrationRefresh != false) {
                output.writeBool(59, enableDNSResetOnRegistrationRefresh);
            }
            if (enableAuthResetUponDNSReset != false) {
                output.writeBool(60, enableAuthResetUponDNSReset);
            }
            if (!localGroup.equals("")) {
                output.writeString(61, localGroup);
            }
            super.writeTo(output);
        }

        @Override
        public AccountSettings mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reading starts from whatever this instance holds: clear() defaults for a new one.
            // Fields absent from the input keep those values, which is how omitted defaults are
            // restored.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 10 through 58 below are fields 1 to 7 with their wire types. String
                    // fields replace any earlier value rather than appending.
                    case 10: {
                        username = input.readString();
                        break;
                    }
                    case 18: {
                        domain = input.readString();
                        break;
                    }
                    case 26: {
                        password = input.readString();
                        break;
                    }
                    case 34: {
                        displayName = input.readString();
                        break;
                    }
                    case 42: {
                        authUsername = input.readString();
                        break;
                    }
                    // Tag 48 is 6 << 3 | 0, the useRegistrar varint. A received false overrides
                    // the true default.
                    case 48: {
                        useRegistrar = input.readBool();
                        break;
                    }
                    case 58: {
                        outboundProxy = input.readString();
                        break;
                    }
                    case 64: {
                        registrationIntervalSeconds = input.readInt32();
                        break;
                    }
                    case 72: {
                        minimumRegistrationIntervalSeconds = input.readInt32();
                        break;
                    }
                    case 88: {
                        useRport = input.readBool();
                        break;
                    }
                    case 96: {
                        // Only 1 to 5 are stored. A 0, for example, is read and dropped, leaving
                        // sipTransportType at its earlier value, 1 by default.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                sipTransportType = value;
                                break;
                        }
                        break;
                    }
                    case 106: {
                        userAgent = input.readString();
                        break;
                    }
                    case 112: {
                        udpKeepAliveTime = input.readInt32();
                        break;
                    }
                    case 120: {
                        tcpKeepAliveTime = input.readInt32();
                        break;
                    }
                    // Tag 128 is field 16, the first two-byte tag in this switch.
                    case 128: {
                        useOutbound = input.readBool();
                        break;
                    }
                    case 138: {
                        otherNonEscapedCharsInUri = input.readString();
                        break;
                    }
                    // Tag 146 is field 18, length-delimited. The look-ahead counts the run of
                    // consecutive 146 tags, and each string but the last is followed by readTag to
                    // consume the next one. The new array replaces nameServers only after the
                    // whole run is read.
                    case 146: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                        int i = nameServers == null ? 0 : nameServers.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(nameServers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        nameServers = newArray;
                        break;
                    }
                    // Accepts 1 to 4 only; 0 is dropped, so the mode cannot be cleared to 0
                    // through the wire.
                    case 152: {
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                sessionTimerMode = value;
                                break;
                        }
                        break;
                    }
                    case 160: {
                        sessionTimeSeconds = input.readInt32();
                        break;
                    }
                    case 176: {
                        ignoreCertVerification = input.readBool();
                        break;
                    }
                    // Accepts 0 to 2, the StunServerSourceType values.
                    case 184: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                stunServerSource = value;
                                break;
                        }
                        break;
                    }
                    case 194: {
                        stunServer = input.readString();
                        break;
                    }
                    case 200: {
                        useGruu = input.readBool();
                        break;
                    }
                    case 208: {
                        sipQosSettings = input.readInt32();
                        break;
                    }
                    case 216: {
                        alwaysRouteViaOutboundProxy = input.readBool();
                        break;
                    }
                    case 224: {
                        useImsAuthHeader = input.readBool();
                        break;
                    }
                    case 234: {
                        authRealm = input.readString();
                        break;
                    }
                    case 240: {
                        minSipPort = input.readInt32();
                        break;
                    }
                    case 248: {
                        maxSipPort = input.readInt32();
                        break;
                    }
                    // Tag 256 is field 32, varint: 32 << 3 = 256.
                    case 256: {
                        useInstanceId = input.readBool();
                        break;
                    }
                    // Accepts 0 to 3, the IpVersion values.
                    case 264: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                ipVersion = value;
                                break;
                        }
                        break;
                    }
                    // Tag 274 is field 34, length-delimited. Each SipResponseType is read into a
                    // new instance within its own length limit and appended after existing
                    // elements.
                    case 274: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 274);
                        int i = reRegisterOnResponseTypes == null ? 0 : reRegisterOnResponseTypes.length;
                        SipResponseType[] newArray = new SipResponseType[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(reRegisterOnResponseTypes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SipResponseType();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SipResponseType();
                        input.readMessage(newArray[i]);
                        reRegisterOnResponseTypes = newArray;
                        break;
                    }
                    case 280: {
                        enableRegeventDeregistration = input.readBool();
                        break;
                    }
                    case 288: {
                        excludeEncryptedTransports = input.readBool();
                        break;
                    }
                    case 298: {
                        xCAPRoot = input.readString();
                        break;
                    }
                    // Tag 306 is field 38. It is merged into an existing tunnelConfig if one is
                    // present.
                    case 306: {
                        if (tunnelConfig == null) {
                            tunnelConfig = new TunnelConfig();
                        }
                        input.readMessage(tunnelConfig);
                        break;
                    }
                    // Tag 314 is 39 << 3 | 2. The same look-ahead, copy and append steps as
                    // nameServers apply, with message elements instead of strings.
                    case 314: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 314);
                        int i = capabilities == null ? 0 : capabilities.length;
                        SipParameterType[] newArray = new SipParameterType[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(capabilities, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SipParameterType();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SipParameterType();
                        input.readMessage(newArray[i]);
                        capabilities = newArray;
                        break;
                    }
                    case 322: {
                        sourceAddress = input.readString();
                        break;
                    }
                    case 328: {
                        autoRetryOnTransportDisconnect = input.readBool();
                        break;
                    }
                    // Tag 338 is 42 << 3 | 2; these elements go to additionalFromParameters, not
                    // to capabilities.
                    case 338: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 338);
                        int i = additionalFromParameters == null ? 0 : additionalFromParameters.length;
                        SipParameterType[] newArray = new SipParameterType[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(additionalFromParameters, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new SipParameterType();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SipParameterType();
                        input.readMessage(newArray[i]);
                        additionalFromParameters = newArray;
                        break;
                    }
                    // Accepts 0 to 2, the KeepAliveMode values.
                    case 344: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                keepAliveMode = value;
                                break;
                        }
                        break;
                    }
                    // Tag 354 is 44 << 3 | 2; the steps are the same as for nameServers.
                    case 354: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 354);
                        int i = additionalNameServers == null ? 0 : additionalNameServers.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(additionalNameServers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        additionalNameServers = newArray;
                        break;
                    }
                    // Tag 362 is field 45; the steps are the same as for nameServers.
                    case 362: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 362);
                        int i = additionalCertPeerNames == null ? 0 : additionalCertPeerNames.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(additionalCertPeerNames, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        additionalCertPeerNames = newArray;
                        break;
                    }
                    // Tag 370 is field 46; the steps are the same as for nameServers.
                    case 370: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 370);
                        int i = acceptedCertPublicKeys == null ? 0 : acceptedCertPublicKeys.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(acceptedCertPublicKeys, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        acceptedCertPublicKeys = newArray;
                        break;
                    }
                    // Tag 378 is field 47; the steps are the same as for nameServers.
                    case 378: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 378);
                        int i = requiredCertPublicKeys == null ? 0 : requiredCertPublicKeys.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(requiredCertPublicKeys, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        requiredCertPublicKeys = newArray;
                        break;
                    }
                    case 384: {
                        preferPAssertedIdentity = input.readBool();
                        break;
                    }
                    case 392: {
                        maximumRegistrationIntervalSeconds = input.readInt32();
                        break;
                    }
                    // Tag 400 is field 50. A -1 arrives as a ten-byte varint, which readInt32
                    // truncates back to -1; only the ten listed values are stored.
                    case 400: {
                        int value = input.readInt32();
                        switch (value) {
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 1000:
                            case 1001:
                                sslVersion = value;
                                break;
                        }
                        break;
                    }
                    case 408: {
                        useMethodParamInReferTo = input.readBool();
                        break;
                    }
                    case 416: {
                        useRinstance = input.readBool();
                        break;
                    }
                    case 424: {
                        enableNat64Support = input.readBool();
                        break;
                    }
                    case 432: {
                        usePrivacyHeaderOnlyForAnonymous = input.readBool();
                        break;
                    }
                    case 440: {
                        useOptionsPing = input.readBool();
                        break;
                    }
                    // Any int is stored, including 0 and negatives.
                    case 448: {
                        optionsPingInterval = input.readInt32();
                        break;
                    }
                    // A received empty string replaces "none", and because it no longer equals
                    // "none" a later write sends it back.
                    case 458: {
                        userCertificatePEM = input.readString();
                        break;
                    }
                    case 466: {
                        userPrivateKeyPEM = input.readString();
                        break;
                    }
                    case 472: {
                        enableDNSResetOnRegistrationRefresh = input.readBool();
                        break;
                    }
                    case 480: {
                        enableAuthResetUponDNSReset = input.readBool();
                        break;
                    }
                    // Tag 490 is 61 << 3 | 2, the highest tag this switch handles.
                    case 490: {
                        localGroup = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full AccountSettings; fields absent from the data keep their clear() defaults.
         */
        public static AccountSettings parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountSettings(), data);
        }

        public static AccountSettings parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new AccountSettings().mergeFrom(input);
        }
    }


    /**
     * Tunnel configuration, nested in AccountSettings as field 38. Unlike AccountSettings, every
     * field is written every time, defaults included. Field number 11 has no field here.
     */
    final class TunnelConfig extends MessageNano {

        private static volatile TunnelConfig[] _emptyArray;
        public static TunnelConfig[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TunnelConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean useTunnel;
        public int tunnelType;
        public String server;
        public int transportType;
        public int redundancyFactor;
        public boolean doLoadBalancing;
        public boolean ignoreCertVerification;
        public boolean disableNagleAlgorithm;
        public String strettoTunnelURL;
        public String strettoTunnelToken;
        public String strettoTunnelSessionID;
        public int mediaTransportType;
        public boolean strettoTunnelTestConnection;

        public TunnelConfig() {
            clear();
        }

        /**
         * All defaults are zero, false or empty. Since writeTo sends every field anyway, these
         * defaults only decide the value of fields missing from the input.
         */
        public TunnelConfig clear() {
            useTunnel = false;
            tunnelType = 0;
            server = "";
            transportType = 0;
            redundancyFactor = 0;
            doLoadBalancing = false;
            ignoreCertVerification = false;
            disableNagleAlgorithm = false;
            strettoTunnelURL = "";
            strettoTunnelToken = "";
            strettoTunnelSessionID = "";
            mediaTransportType = 0;
            strettoTunnelTestConnection = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With all defaults the body is 26 bytes: five bools, four ints and four empty strings
            // at 2 bytes each. All field numbers are at most 14, so every tag fits in one byte.
            size += CodedOutputByteBufferNano.computeBoolSize(
                    1, useTunnel);
            size += CodedOutputByteBufferNano.computeInt32Size(
                    2, tunnelType);
            size += CodedOutputByteBufferNano.computeStringSize(
                    3, server);
            size += CodedOutputByteBufferNano.computeInt32Size(
                    4, transportType);
            size += CodedOutputByteBufferNano.computeInt32Size(
                    5, redundancyFactor);
            size += CodedOutputByteBufferNano.computeBoolSize(
                    6, doLoadBalancing);
            size += CodedOutputByteBufferNano.computeBoolSize(
                    7, ignoreCertVerification);
            size += CodedOutputByteBufferNano.computeBoolSize(
                    8, disableNagleAlgorithm);
            size += CodedOutputByteBufferNano.computeStringSize(
                    9, strettoTunnelURL);
            size += CodedOutputByteBufferNano.computeStringSize(
                    10, strettoTunnelToken);
            // Field 12 follows field 10; there is no field 11.
            size += CodedOutputByteBufferNano.computeStringSize(
                    12, strettoTunnelSessionID);
            size += CodedOutputByteBufferNano.computeInt32Size(
                    13, mediaTransportType);
            size += CodedOutputByteBufferNano.computeBoolSize(
                    14, strettoTunnelTestConnection);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field-number order and unconditionally, mirroring the sizing above.
            output.writeBool(1, useTunnel);
            output.writeInt32(2, tunnelType);
            output.writeString(3, server);
            output.writeInt32(4, transportType);
            output.writeInt32(5, redundancyFactor);
            output.writeBool(6, doLoadBalancing);
            output.writeBool(7, ignoreCertVerification);
            output.writeBool(8, disableNagleAlgorithm);
            output.writeString(9, strettoTunnelURL);
            output.writeString(10, strettoTunnelToken);
            output.writeString(12, strettoTunnelSessionID);
            output.writeInt32(13, mediaTransportType);
            output.writeBool(14, strettoTunnelTestConnection);
            super.writeTo(output);
        }

        @Override
        public TunnelConfig mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        useTunnel = input.readBool();
                        break;
                    }
                    // Accepts 0 to 2, the TunnelType values; anything else is read and dropped.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                tunnelType = value;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        server = input.readString();
                        break;
                    }
                    // Accepts 0 to 4, the TunnelTransport values, not the TransportType ones.
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                transportType = value;
                                break;
                        }
                        break;
                    }
                    case 40: {
                        redundancyFactor = input.readInt32();
                        break;
                    }
                    case 48: {
                        doLoadBalancing = input.readBool();
                        break;
                    }
                    case 56: {
                        ignoreCertVerification = input.readBool();
                        break;
                    }
                    case 64: {
                        disableNagleAlgorithm = input.readBool();
                        break;
                    }
                    case 74: {
                        strettoTunnelURL = input.readString();
                        break;
                    }
                    case 82: {
                        strettoTunnelToken = input.readString();
                        break;
                    }
                    // Tag 98 is field 12 (12 << 3 | 2). A field-11 entry would hit the default
                    // case and be skipped.
                    case 98: {
                        strettoTunnelSessionID = input.readString();
                        break;
                    }
                    // Tag 104 is field 13, varint; accepts 0 to 4, the TunnelMediaTransport
                    // values.
                    case 104: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                mediaTransportType = value;
                                break;
                        }
                        break;
                    }
                    // Tag 112 is 14 << 3, the last field of this message.
                    case 112: {
                        strettoTunnelTestConnection = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a standalone TunnelConfig; missing fields keep their zero defaults.
         */
        public static TunnelConfig parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TunnelConfig(), data);
        }

        public static TunnelConfig parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new TunnelConfig().mergeFrom(input);
        }
    }


    /**
     * Name/value string pair used by AccountSettings for capabilities and
     * additionalFromParameters. Both fields are written every time.
     */
    final class SipParameterType extends MessageNano {

        private static volatile SipParameterType[] _emptyArray;
        public static SipParameterType[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SipParameterType[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String name;
        public String value;

        public SipParameterType() {
            clear();
        }

        public SipParameterType clear() {
            name = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(
                    1, name);
            // Two empty strings still cost 4 bytes, because neither field is guarded by a default
            // test.
            size += CodedOutputByteBufferNano.computeStringSize(
                    2, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, name);
            output.writeString(2, value);
            super.writeTo(output);
        }

        @Override
        public SipParameterType mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                }
            }
        }

        public static SipParameterType parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SipParameterType(), data);
        }

        public static SipParameterType parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SipParameterType().mergeFrom(input);
        }
    }


    /**
     * A method string and a response code, used in AccountSettings.reRegisterOnResponseTypes. Both
     * fields are always written, and the code is not range-checked.
     */
    final class SipResponseType extends MessageNano {

        private static volatile SipResponseType[] _emptyArray;
        public static SipResponseType[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SipResponseType[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String method;
        public int responseCode;

        public SipResponseType() {
            clear();
        }

        public SipResponseType clear() {
            method = "";
            responseCode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(
                    1, method);
            // A code of 200 needs 8 bits, so with its tag it costs 1 + 2 = 3 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(
                    2, responseCode);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, method);
            output.writeInt32(2, responseCode);
            super.writeTo(output);
        }

        @Override
        public SipResponseType mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        method = input.readString();
                        break;
                    }
                    case 16: {
                        responseCode = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static SipResponseType parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SipResponseType(), data);
        }

        public static SipResponseType parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SipResponseType().mergeFrom(input);
        }
    }


    /**
     * Details of a TLS connection, carried in AccountStatusChangedEvent field 9. Fields at their
     * defaults are omitted, as in AccountSettings.
     */
    final class SipTLSConnectionInfo extends MessageNano {

        private static volatile SipTLSConnectionInfo[] _emptyArray;
        public static SipTLSConnectionInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SipTLSConnectionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int certificateStatus;
        public String issuer;
        public String server;
        public String[] peerNames;
        public String protocol;
        public String cipher;
        public String compression;
        public String publicKey;
        public int sslVersion;

        public SipTLSConnectionInfo() {
            clear();
        }

        public SipTLSConnectionInfo clear() {
            certificateStatus = 0;
            issuer = "";
            server = "";
            peerNames = WireFormatNano.EMPTY_STRING_ARRAY;
            protocol = "";
            cipher = "";
            compression = "";
            publicKey = "";
            // -1 is TLS_DEFAULT; the size and write tests compare against the same -1.
            sslVersion = -1;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (certificateStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, certificateStatus);
            }
            if (!issuer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        2, issuer);
            }
            if (!server.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        3, server);
            }
            // Same hand-sized repeated-string pattern as AccountSettings, but field 4 has the
            // one-byte tag 34. The per-element tag cost is therefore 1 * dataCount rather than 2,
            // so ["a", "bc"] gives 5 + 2 = 7.
            if (peerNames != null && peerNames.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < peerNames.length; i++) {
                    String element = peerNames[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            if (!protocol.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        5, protocol);
            }
            if (!cipher.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        6, cipher);
            }
            if (!compression.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        7, compression);
            }
            if (!publicKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(
                        8, publicKey);
            }
            if (sslVersion != -1) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        9, sslVersion);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (certificateStatus != 0) {
                output.writeInt32(1, certificateStatus);
            }
            if (!issuer.equals("")) {
                output.writeString(2, issuer);
            }
            if (!server.equals("")) {
                output.writeString(3, server);
            }
            if (peerNames != null && peerNames.length > 0) {
                for (int i = 0; i < peerNames.length; i++) {
                    String element = peerNames[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (!protocol.equals("")) {
                output.writeString(5, protocol);
            }
            if (!cipher.equals("")) {
                output.writeString(6, cipher);
            }
            if (!compression.equals("")) {
                output.writeString(7, compression);
            }
            if (!publicKey.equals("")) {
                output.writeString(8, publicKey);
            }
            if (sslVersion != -1) {
                output.writeInt32(9, sslVersion);
            }
            super.writeTo(output);
        }

        @Override
        public SipTLSConnectionInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Stored without a range check, so combined flag values pass through
                        // unchanged.
                        certificateStatus = input.readInt32();
                        break;
                    }
                    case 18: {
                        issuer = input.readString();
                        break;
                    }
                    case 26: {
                        server = input.readString();
                        break;
                    }
                    // Tag 34 is field 4. Strings are appended to any peerNames already held, using
                    // the same look-ahead steps as the other repeated strings.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = peerNames == null ? 0 : peerNames.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(peerNames, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        peerNames = newArray;
                        break;
                    }
                    case 42: {
                        protocol = input.readString();
                        break;
                    }
                    case 50: {
                        cipher = input.readString();
                        break;
                    }
                    case 58: {
                        compression = input.readString();
                        break;
                    }
                    case 66: {
                        publicKey = input.readString();
                        break;
                    }
                    // Tag 72 is 9 << 3; accepts the same ten values as AccountSettings.sslVersion.
                    case 72: {
                        int value = input.readInt32();
                        switch (value) {
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 1000:
                            case 1001:
                                sslVersion = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static SipTLSConnectionInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SipTLSConnectionInfo(), data);
        }

        public static SipTLSConnectionInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new SipTLSConnectionInfo().mergeFrom(input);
        }
    }


    /**
     * Event envelope: a phone handle always written in field 1, then up to three optional events,
     * each null when absent.
     */
    final class AccountEvents extends MessageNano {

        private static volatile AccountEvents[] _emptyArray;
        public static AccountEvents[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AccountEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int phoneHandle;
        public AccountEvents.AccountStatusChangedEvent accountStatusChanged;
        public AccountEvents.LicensingErrorEvent licensingError;
        public AccountEvents.AccountAdornmentEvent accountAdornment;

        public AccountEvents() {
            clear();
        }

        public AccountEvents clear() {
            phoneHandle = 0;
            accountStatusChanged = null;
            licensingError = null;
            accountAdornment = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // phoneHandle is always counted, so even an envelope with no events encodes to 2
            // bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(
                    1, phoneHandle);
            if (accountStatusChanged != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        2, accountStatusChanged);
            }
            if (licensingError != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3, licensingError);
            }
            if (accountAdornment != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        4, accountAdornment);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, phoneHandle);
            if (accountStatusChanged != null) {
                output.writeMessage(2, accountStatusChanged);
            }
            if (licensingError != null) {
                output.writeMessage(3, licensingError);
            }
            if (accountAdornment != null) {
                output.writeMessage(4, accountAdornment);
            }
            super.writeTo(output);
        }

        @Override
        public AccountEvents mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        phoneHandle = input.readInt32();
                        break;
                    }
                    // Tags 18, 26 and 34 are fields 2, 3 and 4. Each creates its event on first
                    // sight and merges repeats into it.
                    case 18: {
                        if (accountStatusChanged == null) {
                            accountStatusChanged = new AccountEvents.AccountStatusChangedEvent();
                        }
                        input.readMessage(accountStatusChanged);
                        break;
                    }
                    case 26: {
                        if (licensingError == null) {
                            licensingError = new AccountEvents.LicensingErrorEvent();
                        }
                        input.readMessage(licensingError);
                        break;
                    }
                    case 34: {
                        if (accountAdornment == null) {
                            accountAdornment = new AccountEvents.AccountAdornmentEvent();
                        }
                        input.readMessage(accountAdornment);
                        break;
                    }
                }
            }
        }

        public static AccountEvents parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AccountEvents(), data);
        }

        public static AccountEvents parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new AccountEvents().mergeFrom(input);
        }

        /**
         * Event reporting an adornment result; all six fields are written every time.
         */
        public static final class AccountAdornmentEvent extends MessageNano {

            private static volatile AccountAdornmentEvent[] _emptyArray;
            public static AccountAdornmentEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AccountAdornmentEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            public int adornmentMessageId;
            public String target;
            public String method;
            public int responseCode;
            public String message;

            public AccountAdornmentEvent() {
                clear();
            }

            public AccountAdornmentEvent clear() {
                accountHandle = 0;
                adornmentMessageId = 0;
                target = "";
                method = "";
                responseCode = 0;
                message = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // With defaults the body is 12 bytes: three int32 fields and three empty strings
                // at 2 bytes each.
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, adornmentMessageId);
                size += CodedOutputByteBufferNano.computeStringSize(
                        3, target);
                size += CodedOutputByteBufferNano.computeStringSize(
                        4, method);
                size += CodedOutputByteBufferNano.computeInt32Size(
                        5, responseCode);
                size += CodedOutputByteBufferNano.computeStringSize(
                        6, message);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                output.writeInt32(2, adornmentMessageId);
                output.writeString(3, target);
                output.writeString(4, method);
                output.writeInt32(5, responseCode);
                output.writeString(6, message);
                super.writeTo(output);
            }

            @Override
            public AccountAdornmentEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            adornmentMessageId = input.readInt32();
                            break;
                        }
                        case 26: {
                            target = input.readString();
                            break;
                        }
                        case 34: {
                            method = input.readString();
                            break;
                        }
                        case 40: {
                            responseCode = input.readInt32();
                            break;
                        }
                        case 50: {
                            message = input.readString();
                            break;
                        }
                    }
                }
            }

            public static AccountAdornmentEvent parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AccountAdornmentEvent(), data);
            }

            public static AccountAdornmentEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new AccountAdornmentEvent().mergeFrom(input);
            }
        }

        /**
         * Event with an account handle and error text, both written every time.
         */
        public static final class LicensingErrorEvent extends MessageNano {

            private static volatile LicensingErrorEvent[] _emptyArray;
            public static LicensingErrorEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new LicensingErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            public String errorText;

            public LicensingErrorEvent() {
                clear();
            }

            public LicensingErrorEvent clear() {
                accountHandle = 0;
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                // An empty errorText still costs 2 bytes: tag 18 and a zero length.
                size += CodedOutputByteBufferNano.computeStringSize(
                        2, errorText);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                output.writeString(2, errorText);
                super.writeTo(output);
            }

            @Override
            public LicensingErrorEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            errorText = input.readString();
                            break;
                        }
                    }
                }
            }

            public static LicensingErrorEvent parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new LicensingErrorEvent(), data);
            }

            public static LicensingErrorEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new LicensingErrorEvent().mergeFrom(input);
            }
        }

        /**
         * Status-change event. The handle, status, signalingStatusCode and signalingResponseText
         * are always written; the other fields are left out at their clear() defaults, which the
         * reader then restores.
         */
        public static final class AccountStatusChangedEvent extends MessageNano {

            private static volatile AccountStatusChangedEvent[] _emptyArray;
            public static AccountStatusChangedEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AccountStatusChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int accountHandle;
            public int accountStatus;
            public int accountReason;
            public int signalingStatusCode;
            public int failureRetryAfterSecs;
            public String signalingResponseText;
            public String accountBindingIpAddress;
            public int transportType;
            public SipTLSConnectionInfo sipTLSConnectionInfo;
            public int ipVersionInUse;

            public AccountStatusChangedEvent() {
                clear();
            }

            public AccountStatusChangedEvent clear() {
                accountHandle = 0;
                // accountStatus starts at 1 (Registered) but is always written. transportType
                // starts at 2 (UDP), the value writeTo leaves out.
                accountStatus = 1;
                accountReason = 0;
                signalingStatusCode = 0;
                failureRetryAfterSecs = 0;
                signalingResponseText = "";
                accountBindingIpAddress = "";
                transportType = 2;
                sipTLSConnectionInfo = null;
                ipVersionInUse = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, accountHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, accountStatus);
                // Omitted at 0 (AccountReason_None).
                if (accountReason != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(
                            3, accountReason);
                }
                size += CodedOutputByteBufferNano.computeInt32Size(
                        4, signalingStatusCode);
                if (failureRetryAfterSecs != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(
                            5, failureRetryAfterSecs);
                }
                size += CodedOutputByteBufferNano.computeStringSize(
                        6, signalingResponseText);
                if (!accountBindingIpAddress.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(
                            7, accountBindingIpAddress);
                }
                // Omitted at 2, not 0: a receiver that sees no field 8 gets 2 back from clear().
                if (transportType != 2) {
                    size += CodedOutputByteBufferNano.computeInt32Size(
                            8, transportType);
                }
                if (sipTLSConnectionInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(
                            9, sipTLSConnectionInfo);
                }
                if (ipVersionInUse != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(
                            10, ipVersionInUse);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                output.writeInt32(2, accountStatus);
                if (accountReason != 0) {
                    output.writeInt32(3, accountReason);
                }
                output.writeInt32(4, signalingStatusCode);
                if (failureRetryAfterSecs != 0) {
                    output.writeInt32(5, failureRetryAfterSecs);
                }
                output.writeString(6, signalingResponseText);
                if (!accountBindingIpAddress.equals("")) {
                    output.writeString(7, accountBindingIpAddress);
                }
                if (transportType != 2) {
                    output.writeInt32(8, transportType);
                }
                if (sipTLSConnectionInfo != null) {
                    output.writeMessage(9, sipTLSConnectionInfo);
                }
                if (ipVersionInUse != 0) {
                    output.writeInt32(10, ipVersionInUse);
                }
                super.writeTo(output);
            }

            @Override
            public AccountStatusChangedEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            accountHandle = input.readInt32();
                            break;
                        }
                        // Accepts 1 to 7 only; a received 0 is dropped, leaving the status at 1
                        // after clear().
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    accountStatus = value;
                                    break;
                            }
                            break;
                        }
                        // Accepts 0 to 11, the full AccountReason set.
                        case 24: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                    accountReason = value;
                                    break;
                            }
                            break;
                        }
                        case 32: {
                            signalingStatusCode = input.readInt32();
                            break;
                        }
                        case 40: {
                            failureRetryAfterSecs = input.readInt32();
                            break;
                        }
                        case 50: {
                            signalingResponseText = input.readString();
                            break;
                        }
                        case 58: {
                            accountBindingIpAddress = input.readString();
                            break;
                        }
                        // Accepts 1 to 5; a received 0 is dropped, leaving the default 2.
                        case 64: {
                            int value = input.readInt32();
                            switch (value) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    transportType = value;
                                    break;
                            }
                            break;
                        }
                        // Tag 74 is field 9. It is merged into an existing SipTLSConnectionInfo if
                        // one is present.
                        case 74: {
                            if (sipTLSConnectionInfo == null) {
                                sipTLSConnectionInfo = new SipTLSConnectionInfo();
                            }
                            input.readMessage(sipTLSConnectionInfo);
                            break;
                        }
                        // Accepts 0 to 3, the IpVersion values.
                        case 80: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    ipVersionInUse = value;
                                    break;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a standalone status event; absent optional fields take their clear()
             * defaults, including status 1 and transport 2.
             */
            public static AccountStatusChangedEvent parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AccountStatusChangedEvent(), data);
            }

            public static AccountStatusChangedEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new AccountStatusChangedEvent().mergeFrom(input);
            }
        }
    }
}
