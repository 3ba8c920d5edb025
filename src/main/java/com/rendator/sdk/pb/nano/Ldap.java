/*
 * Protobuf-nano message classes that encode requests to an LDAP client and the events it reports
 * back, each turning itself into protocol buffer wire bytes and back. Requests travel inside
 * LdapApi, which holds up to six request sub-messages, most naming their target by an int client
 * handle; events travel inside LdapEvents, which carries entry results, state changes or errors
 * under a phone handle. Every class follows one cycle: the constructor calls clear to set
 * defaults, computeSerializedSize and writeTo cover the same fields in the same order, and
 * mergeFrom reads tags until its input ends. Int fields tied to a constant group keep only listed
 * values when parsed.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Ldap {

    /**
     * Error codes checked by OnErrorEvent.mergeFrom: only these four values are stored into
     * errorType, so a new code added here also needs a matching case there or parsed events
     * carrying it keep the old errorType.
     */
    int LdapError_NoError = 0;
    int LdapError_ConnectionError = 1;
    int LdapError_SearchError = 2;
    int LdapError_NoResults = 3;

    /**
     * Search scopes accepted by Search.mergeFrom for scopeSetting; any other number read from the
     * wire is dropped and scopeSetting keeps its previous value.
     */
    int LdapSearchScope_Base = 0;
    int LdapSearchScope_OneLevel = 1;
    int LdapSearchScope_SubTree = 2;
    int LdapSearchScope_Children = 3;

    /**
     * Connection states accepted by OnStateChangedEvent.mergeFrom; as with the other groups, a
     * value outside 0 to 2 is ignored during parsing, but nothing stops a sender from writing it.
     */
    int LdapState_Disconnected = 0;
    int LdapState_Connecting = 1;
    int LdapState_Connected = 2;

    /**
     * Thirteen string fields numbered 1 to 13 in declaration order. LdapDataEntry uses the same
     * numbers and types, so bytes written by one class decode field for field into the other.
     * SetDataMap embeds this class as its field 2.
     */
    final public static class LdapDataMap extends MessageNano {

        /**
         * Shared zero-length array, built on first request; volatile so a thread that sees it
         * non-null also sees a fully constructed array.
         */
        private static volatile LdapDataMap[] _emptyArray;
        /**
         * Double-checked lazy initialisation: the unlocked test skips the lock once the array
         * exists, and the second test inside the lock stops two racing threads from each creating
         * one. The lock object is shared by every message class here.
         */
        public static LdapDataMap[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new LdapDataMap[0]; }
                }
            }
            return _emptyArray;
        }

        /**
         * Each field maps to the wire field given by its position in this list: displayName is
         * field 1, jabber is field 13. The numbers in computeSerializedSize, writeTo and the tag
         * cases in mergeFrom must all agree with this mapping.
         */
        public String displayName;
        public String firstName;
        public String lastName;
        public String softphone;
        public String jobTitle;
        public String department;
        public String city;
        public String workPhone;
        public String officePhone;
        public String homePhone;
        public String mobilePhone;
        public String email;
        public String jabber;

        /**
         * Running clear here means no field starts as null; writeTo and computeSerializedSize hand
         * every string straight to the encoder without a null check.
         */
        public LdapDataMap() {
            clear();
        }

        /**
         * Wraps the array in a coded input and fills a fresh instance; malformed bytes surface as
         * InvalidProtocolBufferNanoException rather than a half-filled result.
         */
        public static LdapDataMap parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LdapDataMap(), data);
        }

        /**
         * Returns this so a caller can reset and reuse an instance in one expression, for example
         * msg.clear().mergeFrom(input) to parse without keeping old values.
         */
        public LdapDataMap clear() {
            displayName = "";
            firstName = "";
            lastName = "";
            softphone = "";
            jobTitle = "";
            department = "";
            city = "";
            workPhone = "";
            officePhone = "";
            homePhone = "";
            mobilePhone = "";
            email = "";
            jabber = "";
            // Minus one marks the cached serialized size as not yet computed, so a size cached for
            // earlier contents is not reused after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Every string is counted even when empty. Each field number here is below 16, so its
            // tag takes one byte; a string costs that byte, a length varint and its UTF-8 bytes. A
            // cleared map is 13 × 2 = 26 bytes, and displayName "Ann" adds 3 to make 29.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, displayName);
            size += CodedOutputByteBufferNano.computeStringSize(2, firstName);
            size += CodedOutputByteBufferNano.computeStringSize(3, lastName);
            size += CodedOutputByteBufferNano.computeStringSize(4, softphone);
            size += CodedOutputByteBufferNano.computeStringSize(5, jobTitle);
            size += CodedOutputByteBufferNano.computeStringSize(6, department);
            size += CodedOutputByteBufferNano.computeStringSize(7, city);
            size += CodedOutputByteBufferNano.computeStringSize(8, workPhone);
            size += CodedOutputByteBufferNano.computeStringSize(9, officePhone);
            size += CodedOutputByteBufferNano.computeStringSize(10, homePhone);
            size += CodedOutputByteBufferNano.computeStringSize(11, mobilePhone);
            size += CodedOutputByteBufferNano.computeStringSize(12, email);
            size += CodedOutputByteBufferNano.computeStringSize(13, jabber);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes all thirteen fields in ascending field order with no skipping of empty
            // values, so the byte count must match computeSerializedSize field for field; adding a
            // field means adding it to both methods and to clear.
            output.writeString(1, this.displayName);
            output.writeString(2, this.firstName);
            output.writeString(3, this.lastName);
            output.writeString(4, this.softphone);
            output.writeString(5, this.jobTitle);
            output.writeString(6, this.department);
            output.writeString(7, this.city);
            output.writeString(8, this.workPhone);
            output.writeString(9, this.officePhone);
            output.writeString(10, this.homePhone);
            output.writeString(11, this.mobilePhone);
            output.writeString(12, this.email);
            output.writeString(13, this.jabber);
            // Runs after this class's own fields, so whatever the base class writes follows them
            // in the output.
            super.writeTo(output);
        }

        /**
         * A new instance is used, so unlike calling mergeFrom on an existing object, no earlier
         * field values survive into the result.
         */
        public static LdapDataMap parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LdapDataMap().mergeFrom(input);
        }

        @Override
        public LdapDataMap mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads one tag per pass and dispatches on it; a later occurrence of the same string
            // field overwrites the earlier one, so the last value on the wire wins.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                // readTag yields 0 at the end of the buffer, and also at the end of an embedded
                // message's length limit when this message is read via readMessage.
                case 0:
                    return this;
                // Unknown field numbers are skipped and parsing continues; parseUnknownField
                // returns false only for a group end tag, which ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // A tag packs field number and wire type as (number << 3) | type. Here 10 = (1 <<
                // 3) | 2: field 1, length-delimited, so the case numbers step by 8 up to 106 for
                // field 13.
                case 10:
                    this.displayName = input.readString();
                    break;
                case 18:
                    this.firstName = input.readString();
                    break;
                case 26:
                    this.lastName = input.readString();
                    break;
                case 34:
                    this.softphone = input.readString();
                    break;
                case 42:
                    this.jobTitle = input.readString();
                    break;
                case 50:
                    this.department = input.readString();
                    break;
                case 58:
                    this.city = input.readString();
                    break;
                case 66:
                    this.workPhone = input.readString();
                    break;
                case 74:
                    this.officePhone = input.readString();
                    break;
                case 82:
                    this.homePhone = input.readString();
                    break;
                case 90:
                    this.mobilePhone = input.readString();
                    break;
                case 98:
                    this.email = input.readString();
                    break;
                case 106:
                    this.jabber = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Same thirteen-field layout and numbering as LdapDataMap; instances of this class are the
     * elements of OnLdapDataEvent.dataEntry.
     */
    final public static class LdapDataEntry extends MessageNano {

        /**
         * Also used by OnLdapDataEvent.clear as its default dataEntry value, so the same
         * zero-length array is shared across all cleared events.
         */
        private static volatile LdapDataEntry[] _emptyArray;
        public static LdapDataEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new LdapDataEntry[0]; }
                }
            }
            return _emptyArray;
        }

        public String displayName;
        public String firstName;
        public String lastName;
        public String softphone;
        public String jobTitle;
        public String department;
        public String city;
        public String workPhone;
        public String officePhone;
        public String homePhone;
        public String mobilePhone;
        public String email;
        public String jabber;

        /**
         * Defaults every string to empty, as in LdapDataMap.
         */
        public LdapDataEntry() {
            clear();
        }

        public static LdapDataEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LdapDataEntry(), data);
        }

        /**
         * Resets all strings to empty and invalidates the cached size; keep this field list in
         * step with the declarations above.
         */
        public LdapDataEntry clear() {
            displayName = "";
            firstName = "";
            lastName = "";
            softphone = "";
            jobTitle = "";
            department = "";
            city = "";
            workPhone = "";
            officePhone = "";
            homePhone = "";
            mobilePhone = "";
            email = "";
            jabber = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Same arithmetic as LdapDataMap: two bytes per empty string, 26 bytes for a cleared
            // entry.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, displayName);
            size += CodedOutputByteBufferNano.computeStringSize(2, firstName);
            size += CodedOutputByteBufferNano.computeStringSize(3, lastName);
            size += CodedOutputByteBufferNano.computeStringSize(4, softphone);
            size += CodedOutputByteBufferNano.computeStringSize(5, jobTitle);
            size += CodedOutputByteBufferNano.computeStringSize(6, department);
            size += CodedOutputByteBufferNano.computeStringSize(7, city);
            size += CodedOutputByteBufferNano.computeStringSize(8, workPhone);
            size += CodedOutputByteBufferNano.computeStringSize(9, officePhone);
            size += CodedOutputByteBufferNano.computeStringSize(10, homePhone);
            size += CodedOutputByteBufferNano.computeStringSize(11, mobilePhone);
            size += CodedOutputByteBufferNano.computeStringSize(12, email);
            size += CodedOutputByteBufferNano.computeStringSize(13, jabber);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field order and numbers mirror computeSerializedSize; a mismatch would make the
            // written length differ from the computed one.
            output.writeString(1, this.displayName);
            output.writeString(2, this.firstName);
            output.writeString(3, this.lastName);
            output.writeString(4, this.softphone);
            output.writeString(5, this.jobTitle);
            output.writeString(6, this.department);
            output.writeString(7, this.city);
            output.writeString(8, this.workPhone);
            output.writeString(9, this.officePhone);
            output.writeString(10, this.homePhone);
            output.writeString(11, this.mobilePhone);
            output.writeString(12, this.email);
            output.writeString(13, this.jabber);
            super.writeTo(output);
        }

        public static LdapDataEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LdapDataEntry().mergeFrom(input);
        }

        @Override
        public LdapDataEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags 10 through 106 select fields 1 to 13; anything else is skipped via
            // parseUnknownField, and tag 0 ends the entry.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    this.displayName = input.readString();
                    break;
                case 18:
                    this.firstName = input.readString();
                    break;
                case 26:
                    this.lastName = input.readString();
                    break;
                case 34:
                    this.softphone = input.readString();
                    break;
                case 42:
                    this.jobTitle = input.readString();
                    break;
                case 50:
                    this.department = input.readString();
                    break;
                case 58:
                    this.city = input.readString();
                    break;
                case 66:
                    this.workPhone = input.readString();
                    break;
                case 74:
                    this.officePhone = input.readString();
                    break;
                case 82:
                    this.homePhone = input.readString();
                    break;
                case 90:
                    this.mobilePhone = input.readString();
                    break;
                case 98:
                    this.email = input.readString();
                    break;
                case 106:
                    this.jabber = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Connection settings for one client: three strings plus three ints. ApplySettings carries it
     * as field 2.
     */
    final public static class LdapClientSettings extends MessageNano {

        /**
         * Allowed values for encryption; mergeFrom stores only these three.
         */
        public static final int LdapEncryption_None = 0;
        public static final int LdapEncryption_Ldaps = 1;
        public static final int LdapEncryption_Starttls = 2;

        /**
         * Allowed values for certStrategy; mergeFrom stores only these four.
         */
        public static final int LdapCertStrategy_Never = 0;
        public static final int LdapCertStrategy_Hard = 1;
        public static final int LdapCertStrategy_Demand = 2;
        public static final int LdapCertStrategy_Allow = 3;

        private static volatile LdapClientSettings[] _emptyArray;
        public static LdapClientSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new LdapClientSettings[0]; }
                }
            }
            return _emptyArray;
        }

        public String username;
        public String password;
        public String serverUrl;
        /**
         * encryption and certStrategy hold values from the constant groups above;
         * connectionTimeout is any int, its unit not fixed by this code.
         */
        public int encryption;
        public int certStrategy;
        public int connectionTimeout;

        public LdapClientSettings() {
            clear();
        }

        public static LdapClientSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LdapClientSettings(), data);
        }

        /**
         * All three ints reset to 0, which is both LdapEncryption_None and LdapCertStrategy_Never.
         */
        public LdapClientSettings clear() {
            username = "";
            password = "";
            serverUrl = "";
            encryption = 0;
            certStrategy = 0;
            connectionTimeout = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // A cleared instance is 12 bytes: 2 for each empty string and 2 for each zero int (one
            // tag byte, one varint byte).
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, username);
            size += CodedOutputByteBufferNano.computeStringSize(2, password);
            size += CodedOutputByteBufferNano.computeStringSize(3, serverUrl);
            size += CodedOutputByteBufferNano.computeInt32Size(4, encryption);
            size += CodedOutputByteBufferNano.computeInt32Size(5, certStrategy);
            size += CodedOutputByteBufferNano.computeInt32Size(6, connectionTimeout);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.username);
            output.writeString(2, this.password);
            output.writeString(3, this.serverUrl);
            // Ints go out as int32 varints, so a negative value such as -1 takes ten bytes plus
            // its tag; computeInt32Size counts the same way.
            output.writeInt32(4, this.encryption);
            output.writeInt32(5, this.certStrategy);
            output.writeInt32(6, this.connectionTimeout);
            super.writeTo(output);
        }

        public static LdapClientSettings parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LdapClientSettings().mergeFrom(input);
        }

        @Override
        public LdapClientSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // String fields use wire type 2 (tags 10, 18, 26); the int fields use wire type 0
            // (tags 32, 40, 48).
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10:
                    this.username = input.readString();
                    break;
                case 18:
                    this.password = input.readString();
                    break;
                case 26:
                    this.serverUrl = input.readString();
                    break;
                // Field 4, varint. The value is read into a local first so it can be checked
                // before it replaces this.encryption.
                case 32:
                    int encryption = input.readInt32();
                    switch (encryption) {
                    case LdapClientSettings.LdapEncryption_None:
                    case LdapClientSettings.LdapEncryption_Ldaps:
                    case LdapClientSettings.LdapEncryption_Starttls:
                        this.encryption = encryption;
                        break;
                    // An unlisted value, for example 7, is consumed from the input but discarded;
                    // encryption keeps what it held before, 0 on a fresh instance.
                    default:
                        break;
                    }
                    break;
                // Same filter for certStrategy: only 0 to 3 are stored.
                case 40:
                    int certStrategy = input.readInt32();
                    switch (certStrategy) {
                    case LdapClientSettings.LdapCertStrategy_Never:
                    case LdapClientSettings.LdapCertStrategy_Hard:
                    case LdapClientSettings.LdapCertStrategy_Demand:
                    case LdapClientSettings.LdapCertStrategy_Allow:
                        this.certStrategy = certStrategy;
                        break;
                    default:
                        break;
                    }
                    break;
                // No range check: any int32 on the wire, including negatives, is stored as is.
                case 48:
                    this.connectionTimeout = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * One event envelope: phoneHandle is always written, and each of the three event sub-messages
     * is written only when non-null.
     */
    final public static class LdapEvents extends MessageNano {

        private static volatile LdapEvents[] _emptyArray;
        public static LdapEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new LdapEvents[0]; }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1. The nested events each carry their own ldapClientHandle as well.
         */
        public int phoneHandle;
        public OnLdapDataEvent ldapData;
        public OnStateChangedEvent onStateChanged;
        public OnErrorEvent onError;

        public LdapEvents() {
            clear();
        }

        public static LdapEvents parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LdapEvents(), data);
        }

        /**
         * Sub-messages reset to null, which means absent: they are left out of the output and
         * created on demand when parsed.
         */
        public LdapEvents clear() {
            phoneHandle = 0;
            ldapData = null;
            onStateChanged = null;
            onError = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With all sub-messages null, only phoneHandle counts: 2 bytes for 0, 3 bytes for 300,
            // whose varint needs two bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.phoneHandle);
            // computeMessageSize counts tag, length prefix and the sub-message's own size; the
            // null checks must match those in writeTo.
            if (this.ldapData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.ldapData);
            }
            if (this.onStateChanged != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.onStateChanged);
            }
            if (this.onError != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.onError);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeTo emits every non-null sub-message, so more than one event can travel in one
            // envelope.
            output.writeInt32(1, this.phoneHandle);
            if (this.ldapData != null) {
                output.writeMessage(2, this.ldapData);
            }
            if (this.onStateChanged != null) {
                output.writeMessage(3, this.onStateChanged);
            }
            if (this.onError != null) {
                output.writeMessage(4, this.onError);
            }
            super.writeTo(output);
        }

        public static LdapEvents parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LdapEvents().mergeFrom(input);
        }

        @Override
        public LdapEvents mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    this.phoneHandle = input.readInt32();
                    break;
                // Tag 18 is field 2, length-delimited. An existing ldapData is reused and merged
                // into rather than replaced, so two field-2 occurrences combine into one object.
                case 18:
                    if (this.ldapData == null) {
                        this.ldapData = new OnLdapDataEvent();
                    }
                    input.readMessage(this.ldapData);
                    break;
                case 26:
                    // Same create-or-merge step for field 3.
                    if (this.onStateChanged == null) {
                        this.onStateChanged = new OnStateChangedEvent();
                    }
                    input.readMessage(this.onStateChanged);
                    break;
                case 34:
                    // Same create-or-merge step for field 4.
                    if (this.onError == null) {
                        this.onError = new OnErrorEvent();
                    }
                    input.readMessage(this.onError);
                    break;
                }
            }
        }

        /**
         * Search results for one client: its handle plus a repeated list of entries under field 2.
         */
        final public static class OnLdapDataEvent extends MessageNano {

            private static volatile OnLdapDataEvent[] _emptyArray;
            public static OnLdapDataEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new OnLdapDataEvent[0]; }
                    }
                }
                return _emptyArray;
            }

            public int ldapClientHandle;
            /**
             * Repeated field 2; may contain null slots, which serialization skips.
             */
            public LdapDataEntry[] dataEntry;

            public OnLdapDataEvent() {
                clear();
            }

            public static OnLdapDataEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new OnLdapDataEvent(), data);
            }

            public OnLdapDataEvent clear() {
                ldapClientHandle = 0;
                // Set to the shared empty array rather than null, so readers can take .length
                // without a null check.
                dataEntry = LdapDataEntry.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.ldapClientHandle);
                // The null and length checks allow a null array or empty array; null elements are
                // skipped, so three slots with one null count as two entries.
                if (this.dataEntry != null && this.dataEntry.length > 0) {
                    for (int ii = 0; ii < this.dataEntry.length; ii++) {
                        LdapDataEntry dataEntry = this.dataEntry[ii];
                        if (dataEntry != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, dataEntry);
                        }
                    }
                }

                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.ldapClientHandle);
                // Each non-null element is written as its own field-2 message, in array order;
                // this must skip exactly the slots skipped when computing the size.
                if (this.dataEntry != null && this.dataEntry.length > 0) {
                    for (int ii = 0; ii < this.dataEntry.length; ii++) {
                        LdapDataEntry dataEntry = this.dataEntry[ii];
                        if (dataEntry != null) {
                            output.writeMessage(2, dataEntry);
                        }
                    }
                }
                super.writeTo(output);
            }

            public static OnLdapDataEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new OnLdapDataEvent().mergeFrom(input);
            }

            @Override
            public OnLdapDataEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.ldapClientHandle = input.readInt32();
                        break;
                    case 18:
                        // Counts how many field-2 entries sit back to back starting here, then
                        // rewinds the input so they can be read. Matching entries already parsed
                        // are kept: new ones are appended.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int ii = this.dataEntry == null ? 0 : this.dataEntry.length;
                        // Example: with 2 entries already held and a run of 3 on the wire, ii is 2
                        // and the new array has 5 slots; slots 0 and 1 are copied from the old
                        // array.
                        LdapDataEntry[] dataEntry = new LdapDataEntry[ii + arrayLength];
                        if (ii != 0) {
                            System.arraycopy(this.dataEntry, 0, dataEntry, 0, ii);
                        }
                        // Fills every slot but the last: in the example, slots 2 and 3. After each
                        // entry the tag of the next entry in the run is consumed so the next
                        // readMessage starts at its length prefix.
                        while (ii < dataEntry.length - 1) {
                            dataEntry[ii] = new LdapDataEntry();
                            input.readMessage(dataEntry[ii]);
                            input.readTag();
                            ii++;
                        }
                        // The last entry, slot 4 in the example, is read without consuming a tag
                        // afterwards; the following tag is left for the outer loop's readTag to
                        // dispatch.
                        dataEntry[ii] = new LdapDataEntry();
                        input.readMessage(dataEntry[ii]);
                        this.dataEntry = dataEntry;
                        break;
                    }
                }
            }
        }

        /**
         * Client handle plus a state value from the LdapState_ constants.
         */
        final public static class OnStateChangedEvent extends MessageNano {

            private static volatile OnStateChangedEvent[] _emptyArray;
            public static OnStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new OnStateChangedEvent[0]; }
                    }
                }
                return _emptyArray;
            }

            public int ldapClientHandle;
            /**
             * Field 2; holds 0 to 2 when filled by mergeFrom, since other values are ignored
             * there.
             */
            public int state;

            public OnStateChangedEvent() {
                clear();
            }

            public static OnStateChangedEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new OnStateChangedEvent(), data);
            }

            public OnStateChangedEvent clear() {
                ldapClientHandle = 0;
                state = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.ldapClientHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.state);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.ldapClientHandle);
                output.writeInt32(2, this.state);
                super.writeTo(output);
            }

            public static OnStateChangedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new OnStateChangedEvent().mergeFrom(input);
            }

            @Override
            public OnStateChangedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.ldapClientHandle = input.readInt32();
                        break;
                    case 16:
                        // Read into a local first so the value can be checked; an unlisted state,
                        // for example 5, leaves this.state unchanged.
                        int state = input.readInt32();
                        switch (state) {
                        case LdapState_Disconnected:
                        case LdapState_Connecting:
                        case LdapState_Connected:
                            this.state = state;
                            break;
                        default:
                            break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Error report for one client: handle, an LdapError_ code and free text.
         */
        final public static class OnErrorEvent extends MessageNano {

            private static volatile OnErrorEvent[] _emptyArray;
            public static OnErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new OnErrorEvent[0]; }
                    }
                }
                return _emptyArray;
            }

            public int ldapClientHandle;
            public int errorType;
            /**
             * Field 3, reset to empty by clear.
             */
            public String errorText;

            public OnErrorEvent() {
                clear();
            }

            public static OnErrorEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new OnErrorEvent(), data);
            }

            /**
             * A cleared event encodes to 6 bytes: two zero ints and one empty string at 2 bytes
             * each.
             */
            public OnErrorEvent clear() {
                ldapClientHandle = 0;
                errorType = 0;
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.ldapClientHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.errorType);
                size += CodedOutputByteBufferNano.computeStringSize(3, this.errorText);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.ldapClientHandle);
                output.writeInt32(2, this.errorType);
                output.writeString(3, this.errorText);
                super.writeTo(output);
            }

            public static OnErrorEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new OnErrorEvent().mergeFrom(input);
            }

            @Override
            public OnErrorEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.ldapClientHandle = input.readInt32();
                        break;
                    case 16:
                        // Only the four LdapError_ codes are stored; any other code is read and
                        // dropped, leaving errorType as it was.
                        int errorType = input.readInt32();
                        switch (errorType) {
                        case Ldap.LdapError_NoError:
                        case Ldap.LdapError_ConnectionError:
                        case Ldap.LdapError_SearchError:
                        case Ldap.LdapError_NoResults:
                            this.errorType = errorType;
                            break;
                        default:
                            break;
                        }
                        break;
                    case 26:
                        this.errorText = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Request envelope: each member is a separate request type, written only when non-null. Field
     * numbers run from 2 to 7; input carrying field 1 falls to the default case and is skipped.
     */
    final public static class LdapApi extends MessageNano {

        private static volatile LdapApi[] _emptyArray;
        public static LdapApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) { _emptyArray = new LdapApi[0]; }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means the request is absent. writeTo emits all non-null members, so nothing here
         * limits a message to a single request.
         */
        public ApplySettings applySettings;
        public CreateClient createClient;
        public Connect connect;
        public Disconnect disconnect;
        public SetDataMap setDataMap;
        public Search search;

        public LdapApi() {
            clear();
        }

        public static LdapApi parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LdapApi(), data);
        }

        public LdapApi clear() {
            applySettings = null;
            createClient = null;
            connect = null;
            disconnect = null;
            setDataMap = null;
            search = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An envelope with every member null has size 0 here; each present request adds its
            // tag, length prefix and body.
            if (this.applySettings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.applySettings);
            }
            if (this.createClient != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.createClient);
            }
            if (this.connect != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.connect);
            }
            if (this.disconnect != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.disconnect);
            }
            if (this.setDataMap != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.setDataMap);
            }
            if (this.search != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.search);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Members are written in field order 2 to 7; the null checks must match those in
            // computeSerializedSize.
            if (this.applySettings != null) {
                output.writeMessage(2, this.applySettings);
            }
            if (this.createClient != null) {
                output.writeMessage(3, this.createClient);
            }
            if (this.connect != null) {
                output.writeMessage(4, this.connect);
            }
            if (this.disconnect != null) {
                output.writeMessage(5, this.disconnect);
            }
            if (this.setDataMap != null) {
                output.writeMessage(6, this.setDataMap);
            }
            if (this.search != null) {
                output.writeMessage(7, this.search);
            }
            super.writeTo(output);
        }

        public static LdapApi parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LdapApi().mergeFrom(input);
        }

        @Override
        public LdapApi mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tags 18 to 58 in steps of 8 are fields 2 to 7, all length-delimited. Each case
                // reuses an existing member and merges into it, so repeated occurrences combine.
                case 18:
                    if (this.applySettings == null) {
                        this.applySettings = new ApplySettings();
                    }
                    input.readMessage(this.applySettings);
                    break;
                case 26:
                    if (this.createClient == null) {
                        this.createClient = new CreateClient();
                    }
                    input.readMessage(this.createClient);
                    break;
                case 34:
                    if (this.connect == null) {
                        this.connect = new Connect();
                    }
                    input.readMessage(this.connect);
                    break;
                case 42:
                    if (this.disconnect == null) {
                        this.disconnect = new Disconnect();
                    }
                    input.readMessage(this.disconnect);
                    break;
                case 50:
                    if (this.setDataMap == null) {
                        this.setDataMap = new SetDataMap();
                    }
                    input.readMessage(this.setDataMap);
                    break;
                case 58:
                    if (this.search == null) {
                        this.search = new Search();
                    }
                    input.readMessage(this.search);
                    break;
                }
            }
        }

        /**
         * Search request: client handle, search pattern and root DN strings, a scope from
         * LdapSearchScope_, two int limits and a boolean flag, fields 1 to 7.
         */
        final public static class Search extends MessageNano {

            private static volatile Search[] _emptyArray;
            public static Search[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new Search[0]; }
                    }
                }
                return _emptyArray;
            }

            /**
             * timeout and maxsize are stored without checks; their units are not fixed by this
             * code.
             */
            public int ldapClientHandle;
            public String searchPattern;
            public String rootDn;
            public int scopeSetting;
            public int timeout;
            public int maxsize;
            public boolean opErrIgnore;

            public Search() {
                clear();
            }

            public static Search parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Search(), data);
            }

            /**
             * Scope resets to 0, which is LdapSearchScope_Base.
             */
            public Search clear() {
                ldapClientHandle = 0;
                searchPattern = "";
                rootDn = "";
                scopeSetting = 0;
                timeout = 0;
                maxsize = 0;
                opErrIgnore = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A cleared Search is 14 bytes: four zero ints, two empty strings and one false
                // bool at 2 bytes each.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.ldapClientHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, this.searchPattern);
                size += CodedOutputByteBufferNano.computeStringSize(3, this.rootDn);
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.scopeSetting);
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.timeout);
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.maxsize);
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.opErrIgnore);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.ldapClientHandle);
                output.writeString(2, this.searchPattern);
                output.writeString(3, this.rootDn);
                output.writeInt32(4, this.scopeSetting);
                output.writeInt32(5, this.timeout);
                output.writeInt32(6, this.maxsize);
                // A bool is one varint byte after its tag, 2 bytes in all.
                output.writeBool(7, this.opErrIgnore);
                super.writeTo(output);
            }

            public static Search parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Search().mergeFrom(input);
            }

            @Override
            public Search mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.ldapClientHandle = input.readInt32();
                        break;
                    case 18:
                        this.searchPattern = input.readString();
                        break;
                    case 26:
                        this.rootDn = input.readString();
                        break;
                    case 32:
                        // Scope is filtered against the four LdapSearchScope_ values; anything
                        // else, for example 9, is consumed but not stored.
                        int scopeSetting = input.readInt32();
                        switch (scopeSetting) {
                        case Ldap.LdapSearchScope_Base:
                        case Ldap.LdapSearchScope_OneLevel:
                        case Ldap.LdapSearchScope_SubTree:
                        case Ldap.LdapSearchScope_Children:
                            this.scopeSetting = scopeSetting;
                            break;
                        default:
                            break;
                        }
                        break;
                    case 40:
                        this.timeout = input.readInt32();
                        break;
                    case 48:
                        this.maxsize = input.readInt32();
                        break;
                    // Tag 56 is field 7 with wire type 0.
                    case 56:
                        this.opErrIgnore = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Assigns an LdapDataMap to the client named by ldapClientHandle.
         */
        final public static class SetDataMap extends MessageNano {

            private static volatile SetDataMap[] _emptyArray;
            public static SetDataMap[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new SetDataMap[0]; }
                    }
                }
                return _emptyArray;
            }

            public int ldapClientHandle;
            /**
             * Null means no map; it is then left out of the output and only the handle is written.
             */
            public LdapDataMap ldapDataMap;

            public SetDataMap() {
                clear();
            }

            public static SetDataMap parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetDataMap(), data);
            }

            public SetDataMap clear() {
                ldapClientHandle = 0;
                ldapDataMap = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.ldapClientHandle);
                if (this.ldapDataMap != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.ldapDataMap);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.ldapClientHandle);
                if (this.ldapDataMap != null) {
                    output.writeMessage(2, this.ldapDataMap);
                }
                super.writeTo(output);
            }

            public static SetDataMap parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetDataMap().mergeFrom(input);
            }

            @Override
            public SetDataMap mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.ldapClientHandle = input.readInt32();
                        break;
                    // Creates the map only when absent, so a second field-2 occurrence merges its
                    // strings into the same LdapDataMap with later values winning.
                    case 18:
                        if (this.ldapDataMap == null) {
                            this.ldapDataMap = new LdapDataMap();
                        }
                        input.readMessage(this.ldapDataMap);
                        break;
                    }
                }
            }
        }

        /**
         * Carries only the handle of the client to disconnect, as field 1.
         */
        final public static class Disconnect extends MessageNano {

            private static volatile Disconnect[] _emptyArray;
            public static Disconnect[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new Disconnect[0]; }
                    }
                }
                return _emptyArray;
            }

            public int ldapClientHandle;

            public Disconnect() {
                clear();
            }

            public static Disconnect parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Disconnect(), data);
            }

            public Disconnect clear() {
                ldapClientHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Always 2 bytes for handle 0; larger or negative handles grow as int32 varints.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.ldapClientHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.ldapClientHandle);
                super.writeTo(output);
            }

            public static Disconnect parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Disconnect().mergeFrom(input);
            }

            @Override
            public Disconnect mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.ldapClientHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Same single-field layout as Disconnect: the handle of the client to connect.
         */
        final public static class Connect extends MessageNano {

            private static volatile Connect[] _emptyArray;
            public static Connect[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new Connect[0]; }
                    }
                }
                return _emptyArray;
            }

            public int ldapClientHandle;

            public Connect() {
                clear();
            }

            public static Connect parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Connect(), data);
            }

            public Connect clear() {
                ldapClientHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.ldapClientHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.ldapClientHandle);
                super.writeTo(output);
            }

            public static Connect parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Connect().mergeFrom(input);
            }

            @Override
            public Connect mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.ldapClientHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Pairs a client handle with the LdapClientSettings to apply to it.
         */
        final public static class ApplySettings extends MessageNano {

            private static volatile ApplySettings[] _emptyArray;
            public static ApplySettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new ApplySettings[0]; }
                    }
                }
                return _emptyArray;
            }

            public int ldapClientHandle;
            /**
             * Null means absent; when present it is written as length-delimited field 2.
             */
            public LdapClientSettings settings;

            public ApplySettings() {
                clear();
            }

            public static ApplySettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ApplySettings(), data);
            }

            public ApplySettings clear() {
                ldapClientHandle = 0;
                settings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.ldapClientHandle);
                if (this.settings != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.settings);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.ldapClientHandle);
                if (this.settings != null) {
                    output.writeMessage(2, this.settings);
                }
                super.writeTo(output);
            }

            public static ApplySettings parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ApplySettings().mergeFrom(input);
            }

            @Override
            public ApplySettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.ldapClientHandle = input.readInt32();
                        break;
                    case 18:
                        // Existing settings are merged into, so string fields present in a later
                        // occurrence overwrite earlier ones while absent ones keep their values.
                        if (this.settings == null) {
                            this.settings = new LdapClientSettings();
                        }
                        input.readMessage(this.settings);
                        break;
                    }
                }
            }
        }

        /**
         * Has no fields of its own and does not override computeSerializedSize or writeTo, so
         * inside LdapApi it appears as field 3 with a zero-length body.
         */
        final public static class CreateClient extends MessageNano {

            private static volatile CreateClient[] _emptyArray;
            public static CreateClient[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) { _emptyArray = new CreateClient[0]; }
                    }
                }
                return _emptyArray;
            }

            public CreateClient() {
                clear();
            }

            public static CreateClient parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CreateClient(), data);
            }

            /**
             * Only the cached size is reset, since there are no fields to clear.
             */
            public CreateClient clear() {
                cachedSize = -1;
                return this;
            }

            public static CreateClient parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new CreateClient().mergeFrom(input);
            }

            /**
             * Every tag except 0 goes to the default case, so all incoming fields are skipped
             * until the input or its length limit ends.
             */
            @Override
            public CreateClient mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
}
