/*
 * Defines the wire messages and integer enum values for an XMPP file-transfer API, using the
 * protobuf nano runtime. XmppFileTransferApi bundles the request messages. XmppFileTransferEvents
 * bundles the event messages. Record types such as XmppFileTransferGetState and
 * XmppFileTransferItemDetail are shared by both sides, and item details appear in configure
 * requests, state results, new-transfer events and item-info records. Every message class works
 * the same way: clear() defines the defaults, computeSerializedSize counts the bytes, writeTo
 * emits fields in field-number order, and mergeFrom reads tags until the input ends. For
 * enum-typed fields, mergeFrom keeps only the listed constant values and leaves the field
 * unchanged for any other number. computeSerializedSize and writeTo must test the same fields
 * under the same conditions, because the runtime frames each nested message with its computed
 * size.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Acts only as a namespace. It declares no methods, just int constants used as enum values and the
 * static nested message classes, so other code refers to them as Xmppfiletransfer.Name.
 */
public interface Xmppfiletransfer {

    /**
     * Enumeration: FileTransferStreamType
     * 
     * This enum defines the stream type
     * for a filetransfer item.
     */
    public static final int FileTransferStreamType_Socks5 = 1;

    /**
     * The four stream-type values are distinct powers of two (1, 2, 4, 8), so they can be OR-ed
     * into one bit mask. For example, Socks5 with XEP0363 gives 1 | 8 = 9, and a single type is
     * tested with (mask & FileTransferStreamType_InBand) != 0.
     */
    public static final int FileTransferStreamType_InBand = 2;

    public static final int FileTransferStreamType_OutOfBand = 4;

    public static final int FileTransferStreamType_XEP0363 = 8;

    // This is the default value for the stream type
    public static final int FileTransferStreamType_Auto = 255;

    /**
     * Auto and All share the value 255, which sets the low eight bits and so covers every stream
     * bit (1 + 2 + 4 + 8 = 15) and more. Because the two are equal, no code here can tell them
     * apart. An item whose streamTypes is All is left off the wire exactly like one left at the
     * Auto default.
     */
    public static final int FileTransferStreamType_All = 255;

    /**
     * Enumeration: XmppFileTransferState
     * 
     * This enum defines the state
     * of a filetransfer.
     */
    public static final int XmppFileTransferState_None = 0;

    /**
     * The transfer states are None (0) and 1000 through 1060 in steps of ten. Each mergeFrom that
     * reads a state accepts exactly these six values and drops any other number. A new state
     * therefore has to appear in those switch statements too, or incoming messages carrying it are
     * ignored.
     */
    public static final int XmppFileTransferState_LocalOriginated = 1000;

    public static final int XmppFileTransferState_RemoteOriginated = 1010;

    public static final int XmppFileTransferState_Connected = 1040;

    /**
     * States are only matched exactly and never compared by size anywhere in this file. Early
     * having a larger number than Connected implies no ordering here.
     */
    public static final int XmppFileTransferState_Early = 1050;

    public static final int XmppFileTransferState_Ended = 1060;

    /**
     * Enumeration: XmppFileTransferEndReason
     * 
     * This enum defines the end reason
     * of a filetransfer.
     */
    public static final int XmppFileTransferEndReason_Unknown = 1100;

    /**
     * Transfer end reasons run from 1100 (Unknown) to 1140 in steps of ten. Unknown is the cleared
     * default of both endReason fields typed with these values, so a message that omits the field
     * still reads as Unknown.
     */
    public static final int XmppFileTransferEndReason_UserTerminatedLocally = 1110;

    public static final int XmppFileTransferEndReason_UserTerminatedRemotely = 1120;

    public static final int XmppFileTransferEndReason_ServerError = 1130;

    public static final int XmppFileTransferEndReason_ServerRejected = 1140;

    /**
     * Enumeration: XmppFileTransferType
     * 
     * This enum defines the direction of
     * the filetransfer.
     */
    public static final int XmppFileTransferType_Incoming = 1200;

    /**
     * The direction values are 1200 and 1210. Incoming is the default that clear() sets for
     * fileTransferType, and mergeFrom keeps the previous value when any other number arrives.
     */
    public static final int XmppFileTransferType_Outgoing = 1210;

    /**
     * Enumeration: XmppFileTransferItemEndReason
     * 
     * This enum defines the end reason of a filetransfer item.
     */
    public static final int XmppFileTransferItemEndReason_Complete = 1300;

    /**
     * Item end reasons span 1300 to 1399. The cleared default of
     * FileTransferItemEndedEvent.endReason is Complete, not Unknown. An item-ended event that
     * omits field 2, or carries a number outside this list, therefore reads as Complete after a
     * fresh parse.
     */
    public static final int XmppFileTransferItemEndReason_Interrupted = 1310;

    public static final int XmppFileTransferItemEndReason_Failed = 1320;

    public static final int XmppFileTransferItemEndReason_LocalCancel = 1330;

    public static final int XmppFileTransferItemEndReason_RemoteCancel = 1340;

    public static final int XmppFileTransferItemEndReason_BadFile = 1350;

    public static final int XmppFileTransferItemEndReason_BadConnection = 1360;

    public static final int XmppFileTransferItemEndReason_FileTooLarge = 1370;

    /**
     * Unknown is 1399 rather than the next ten-step after 1370. mergeFrom lists it explicitly, so
     * it is accepted like the others.
     */
    public static final int XmppFileTransferItemEndReason_Unknown = 1399;

    /**
     * This enum defines the accepted state of a filetransfer item.
     */
    // This is the default state of the filetransferItem.
    public static final int XmppFtitem_notprocessed = 1400;

    /**
     * Accepted states are 1400, 1410 and 1420, and notprocessed is the cleared default of
     * XmppFileTransferItemDetail.acceptedState. Since 1400 needs two varint bytes, that field
     * costs three bytes on the wire even at its default, because it is always written.
     */
    public static final int XmppFtitem_accepted = 1410;

    public static final int XmppFtitem_rejected = 1420;

    /**
     * Carries a GetState result as its only field, number 1. A null getState serializes to zero
     * bytes, and parsing an empty buffer yields an instance whose getState stays null.
     */
    public final static class XmppFileTransferResult extends MessageNano {
        /**
         * Holds the one shared zero-length array for this type. volatile makes the reference
         * stored under the lock visible to threads that later read it without locking.
         */
        private static volatile XmppFileTransferResult[] _emptyArray;

        /**
         * Creates the array lazily with double-checked locking. The unlocked test skips locking
         * once the array exists, and the second test inside the lock stops two racing threads from
         * each installing their own instance. A zero-length array can hold no elements, so one
         * instance can be shared by every caller.
         */
        public static XmppFileTransferResult[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock object belongs to the nano runtime and is shared by every message type,
                // so this block is kept to a single allocation.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppFileTransferResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's count so the total stays in step with writeTo, which
            // also ends by calling super.writeTo.
            int size = super.computeSerializedSize();
            if (getState != null) {
                // A nested message costs one tag byte, a varint length and its own size. A Result
                // whose state is null has size 0, so this field then adds 1 + 1 + 0 = 2 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, getState);
            }
            return size;
        }

        /**
         * Null means the field is absent. Both computeSerializedSize and writeTo skip it under the
         * same null test.
         */
        public XmppFileTransferApi.GetState.Result getState;

        public XmppFileTransferResult() {
            // Routing the constructor through clear() keeps the defaults defined in one place, so
            // a new field only needs a line in clear().
            clear();
        }

        public XmppFileTransferResult clear() {
            getState = null;
            // Setting cachedSize to -1 marks any stored size as stale, so the runtime calls
            // computeSerializedSize again instead of reusing a size measured before the fields
            // changed. Every clear() in this file does the same and returns this so calls can be
            // chained.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
            // Must use the same test as computeSerializedSize. When this message is nested, its
            // length prefix comes from the computed size, so a field counted in one method and not
            // the other would make the prefix disagree with the bytes actually written.
            if (getState != null) {
                output.writeMessage(1, getState);
            }
            super.writeTo(output);
        }

        @Override
        public XmppFileTransferResult mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws IOException {
            // Reads one tag per pass until readTag returns 0. The input reports 0 at the end of
            // the data, or at the current length limit when this message is being read as a nested
            // field.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    // Tags this class does not know are skipped by parseUnknownField and their
                    // contents are dropped. It returns false only for an end-group tag, which also
                    // ends this message.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 shifted left by three, OR wire type 2 (length-delimited): 1 <<
                // 3 | 2 = 10.
                case 10: {
                    // Reusing an existing object makes a second field-1 entry merge into the first
                    // instead of replacing it. A later entry overwrites the fields it sets and
                    // leaves its absent fields with their earlier values.
                    if (getState == null) {
                        getState = new XmppFileTransferApi.GetState.Result();
                    }
                    input.readMessage(getState);
                    break;
                }
                }
            }
        }

        public static XmppFileTransferResult parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Fills a fresh instance from a complete byte array. Malformed bytes surface as
            // InvalidProtocolBufferNanoException rather than a plain IOException.
            return MessageNano.mergeFrom(new XmppFileTransferResult(), data);
        }

        public static XmppFileTransferResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws IOException {
            // Reads from an already positioned input until its end or current limit, so the caller
            // decides where the message stops.
            return new XmppFileTransferResult().mergeFrom(input);
        }
    }

    /**
     * Request envelope: accountHandle at field 2 plus one optional sub-message per operation at
     * fields 3 to 7 and 9 to 13. A caller sets the operations it wants and leaves the others null;
     * null sub-messages add no bytes.
     */
    public final static class XmppFileTransferApi extends MessageNano {
        private static volatile XmppFileTransferApi[] _emptyArray;

        /**
         * Same lazily created shared empty array pattern as XmppFileTransferResult, with its own
         * field so each type gets an array of its own element class.
         */
        public static XmppFileTransferApi[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppFileTransferApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * CreateFileTransfer
         * 
         * Create a filetransfer.
         */
        public static final class CreateFileTransfer extends MessageNano {
            private static volatile CreateFileTransfer[] _emptyArray;

            public static CreateFileTransfer[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CreateFileTransfer[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * The account handle is the only field. It is written even when 0 and reads back as 0
             * when absent, so a receiver cannot tell an unset handle from handle 0.
             */
            public int accountHandle;

            public CreateFileTransfer() {
                clear();
            }

            public CreateFileTransfer clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // An int32 is always counted, even at 0: one tag byte plus the varint. A value of
                // 0 costs 2 bytes and 300 costs 3. A negative value such as -1 is sign-extended to
                // 64 bits and costs 1 + 10 = 11.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, accountHandle);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                // Written unconditionally, matching the unconditional count in
                // computeSerializedSize.
                output.writeInt32(1, accountHandle);
                super.writeTo(output);
            }

            @Override
            public CreateFileTransfer mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    // Same tag loop as every mergeFrom in this file: tag 0 ends the message and
                    // unknown tags are skipped.
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0 (varint). A repeated entry simply
                    // overwrites the earlier value.
                    case 8: {
                        accountHandle = input.readInt32();
                        break;
                    }
                    }
                }
            }

            public static CreateFileTransfer parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                // Equivalent to building an instance and merging the whole array into it, so the
                // result holds only what the bytes set on top of the defaults.
                return MessageNano.mergeFrom(new CreateFileTransfer(), data);
            }

            public static CreateFileTransfer parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new CreateFileTransfer().mergeFrom(input);
            }
        }

        /**
         * CreateFileTransferItem
         * 
         * Create a filetransfer item.
         */
        public static final class CreateFileTransferItem extends MessageNano {
            private static volatile CreateFileTransferItem[] _emptyArray;

            public static CreateFileTransferItem[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CreateFileTransferItem[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Like CreateFileTransfer, this message carries only an account handle at field 1 and
             * no transfer handle. The bytes of the two messages are identical, so only the
             * envelope field they sit in (3 or 4) tells them apart.
             */
            public int accountHandle;

            public CreateFileTransferItem() {
                clear();
            }

            public CreateFileTransferItem clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Same sizing rule as CreateFileTransfer: 2 bytes for handle 0, more for large or
                // negative handles.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, accountHandle);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, accountHandle);
                super.writeTo(output);
            }

            @Override
            public CreateFileTransferItem mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // The last field-1 value read wins.
                        accountHandle = input.readInt32();
                        break;
                    }
                    }
                }
            }

            public static CreateFileTransferItem parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CreateFileTransferItem(), data);
            }

            public static CreateFileTransferItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new CreateFileTransferItem().mergeFrom(input);
            }
        }

        /**
         * AddParticipant
         * 
         * Add remote party to a filetransfer.
         */
        public static final class AddParticipant extends MessageNano {
            private static volatile AddParticipant[] _emptyArray;

            public static AddParticipant[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AddParticipant[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Handle of the transfer the remote party joins, sent at field 1 as a varint.
             */
            public int fileTransferHandle;

            /**
             * This is the remote party that needs to be added to the filetransfer. 
             */
            public String targetAddress;

            public AddParticipant() {
                clear();
            }

            public AddParticipant clear() {
                fileTransferHandle = 0;
                // Strings start as "" rather than null, so the size and write calls have a value
                // to encode straight after construction.
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferHandle);
                // Counted even when empty: one tag byte, a varint byte count and the UTF-8 bytes.
                // An empty address costs 2 bytes and an 11-character ASCII address costs 1 + 1 +
                // 11 = 13. Characters outside ASCII take two to four bytes each.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, targetAddress);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, fileTransferHandle);
                // Unlike Reject.reason, this string is written with no emptiness test, so a
                // receiver always sees field 2.
                output.writeString(2, targetAddress);
                super.writeTo(output);
            }

            @Override
            public AddParticipant mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        fileTransferHandle = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2. Each occurrence replaces the string, so
                    // the last one wins.
                    case 18: {
                        targetAddress = input.readString();
                        break;
                    }
                    }
                }
            }

            public static AddParticipant parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AddParticipant(), data);
            }

            public static AddParticipant parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new AddParticipant().mergeFrom(input);
            }
        }

        /**
         * Start
         * 
         * Start the filetransfer.
         */
        public static final class Start extends MessageNano {
            private static volatile Start[] _emptyArray;

            public static Start[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Start[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Handle of the transfer to start. The message holds nothing else, so the operation is
             * picked by the envelope field it sits in (6).
             */
            public int fileTransferHandle;

            public Start() {
                clear();
            }

            public Start clear() {
                fileTransferHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // With handle 9 this message is 2 bytes, and the envelope adds 2 more for its
                // field-6 tag and length.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferHandle);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, fileTransferHandle);
                super.writeTo(output);
            }

            @Override
            public Start mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8 carries the handle; other tags are skipped by the default branch.
                        fileTransferHandle = input.readInt32();
                        break;
                    }
                    }
                }
            }

            public static Start parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Start(), data);
            }

            public static Start parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new Start().mergeFrom(input);
            }
        }

        /**
         * End
         * 
         * End the filetransfer.
         */
        public static final class End extends MessageNano {
            private static volatile End[] _emptyArray;

            public static End[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new End[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Handle of the transfer to end, carried in envelope field 7. The layout matches Start
             * and Accept, which also hold only a transfer handle.
             */
            public int fileTransferHandle;

            public End() {
                clear();
            }

            public End clear() {
                fileTransferHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Always counted, like every plain int32 in this file.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferHandle);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, fileTransferHandle);
                super.writeTo(output);
            }

            @Override
            public End mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        fileTransferHandle = input.readInt32();
                        break;
                    }
                    }
                }
            }

            public static End parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new End(), data);
            }

            public static End parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new End().mergeFrom(input);
            }
        }

        /**
         * Accept.
         * 
         * Local party accepts the filetransfer.
         */
        public static final class Accept extends MessageNano {
            private static volatile Accept[] _emptyArray;

            public static Accept[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Accept[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Handle of the transfer the local party accepts, carried in envelope field 9.
             */
            public int fileTransferHandle;

            public Accept() {
                clear();
            }

            public Accept clear() {
                fileTransferHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A handle of 0 still costs 2 bytes here because int32 fields are never skipped.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferHandle);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, fileTransferHandle);
                super.writeTo(output);
            }

            @Override
            public Accept mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        fileTransferHandle = input.readInt32();
                        break;
                    }
                    }
                }
            }

            public static Accept parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Accept(), data);
            }

            public static Accept parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new Accept().mergeFrom(input);
            }
        }

        /**
         * Reject.
         * 
         * Local party rejects the filetransfer.
         */
        public static final class Reject extends MessageNano {
            private static volatile Reject[] _emptyArray;

            public static Reject[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Reject[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Handle of the transfer being rejected, at field 1.
             */
            public int fileTransferHandle;

            /**
             * This is the reason for rejecting the filetransfer.
             */
            public String reason;

            public Reject() {
                clear();
            }

            public Reject clear() {
                fileTransferHandle = 0;
                // Must stay non-null, because computeSerializedSize and writeTo call equals on it.
                // clear() supplies "" for that reason.
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferHandle);
                // An empty reason adds nothing. With handle 7 and reason "", the message is 2
                // bytes; with reason "busy", it is 2 + 1 + 1 + 4 = 8.
                if (!reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, fileTransferHandle);
                // The write test mirrors the size test exactly. If only one of them changed, the
                // framed length would no longer match the bytes written.
                if (!reason.equals("")) {
                    output.writeString(2, reason);
                }
                super.writeTo(output);
            }

            @Override
            public Reject mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        fileTransferHandle = input.readInt32();
                        break;
                    }
                    // Because an empty reason is never written, an absent field 2 leaves reason at
                    // its cleared "" value, so empty and absent read back the same.
                    case 18: {
                        reason = input.readString();
                        break;
                    }
                    }
                }
            }

            public static Reject parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Reject(), data);
            }

            public static Reject parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new Reject().mergeFrom(input);
            }
        }

        /**
         * CancelItem.
         * 
         * This API cancels an item of a filetransfer.
         */
        public static final class CancelItem extends MessageNano {
            private static volatile CancelItem[] _emptyArray;

            public static CancelItem[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CancelItem[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int fileTransferHandle;

            /**
             * Identifies the item within the transfer named by fileTransferHandle. Both handles
             * travel together, at fields 1 and 2.
             */
            public int fileTransferItemHandle;

            public CancelItem() {
                clear();
            }

            public CancelItem clear() {
                fileTransferHandle = 0;
                fileTransferItemHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferHandle);
                // Both handles are always counted. With handles 3 and 5, the message is 2 + 2 = 4
                // bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, fileTransferItemHandle);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, fileTransferHandle);
                output.writeInt32(2, fileTransferItemHandle);
                super.writeTo(output);
            }

            @Override
            public CancelItem mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        fileTransferHandle = input.readInt32();
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0.
                    case 16: {
                        fileTransferItemHandle = input.readInt32();
                        break;
                    }
                    }
                }
            }

            public static CancelItem parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CancelItem(), data);
            }

            public static CancelItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new CancelItem().mergeFrom(input);
            }
        }

        /**
         * ConfigureFileTransferItems
         * 
         * Configure the items of a filetransfer.
         */
        public static final class ConfigureFileTransferItems extends MessageNano {
            private static volatile ConfigureFileTransferItems[] _emptyArray;

            public static ConfigureFileTransferItems[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ConfigureFileTransferItems[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Handle of the transfer whose items are configured, at field 1.
             */
            public int fileTransferHandle;

            /**
             * file transfer items of the filetransfer. Multiple items can be
             * given in a single call.
             */
            public XmppFileTransferItemDetail[] fileItems;

            public ConfigureFileTransferItems() {
                clear();
            }

            public ConfigureFileTransferItems clear() {
                fileTransferHandle = 0;
                // Starts as the shared zero-length array rather than null. mergeFrom appends to
                // it, and since its length is 0 nothing is copied from it.
                fileItems = XmppFileTransferItemDetail.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferHandle);
                // Each non-null element becomes its own field-2 entry and null slots are skipped.
                // An array such as {a, null, b} is sized and written as two entries and reads back
                // with length 2.
                if (fileItems != null && fileItems.length > 0) {
                    for (int i = 0; i < fileItems.length; i++) {
                        XmppFileTransferItemDetail element = fileItems[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                    .computeMessageSize(2, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, fileTransferHandle);
                // Walks the array with the same null skip as computeSerializedSize, keeping the
                // two in agreement.
                if (fileItems != null && fileItems.length > 0) {
                    for (int i = 0; i < fileItems.length; i++) {
                        XmppFileTransferItemDetail element = fileItems[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public ConfigureFileTransferItems mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        fileTransferHandle = input.readInt32();
                        break;
                    }
                    case 18: {
                        // Counts how many field-18 entries follow back to back, then rewinds the
                        // input to the first of them, so one array can be sized for the whole run.
                        // The count is at least 1, because the tag just read is already one entry.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input,
                                18);
                        // Appends to items read earlier, since field 2 may arrive in several
                        // separate runs. A null array counts as length 0.
                        int i = fileItems == null ? 0 : fileItems.length;
                        XmppFileTransferItemDetail[] newArray = new XmppFileTransferItemDetail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(fileItems, 0, newArray, 0, i);
                        }
                        // Each pass reads one item and then the next tag, which within the run is
                        // known to be 18 again. With 2 items already held and a run of 3, newArray
                        // has 5 slots: slots 0 and 1 are copied, the loop fills slots 2 and 3, and
                        // the lines below fill slot 4.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new XmppFileTransferItemDetail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new XmppFileTransferItemDetail();
                        // The last item is read without fetching a tag, so the outer loop's
                        // readTag picks up whatever field follows the run.
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every item has been read. If
                        // readMessage throws partway, fileItems still refers to the old array.
                        fileItems = newArray;
                        break;
                    }
                    }
                }
            }

            public static ConfigureFileTransferItems parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ConfigureFileTransferItems(), data);
            }

            public static ConfigureFileTransferItems parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new ConfigureFileTransferItems().mergeFrom(input);
            }
        }

        /**
         * GetState
         * 
         * This API is invoked by client to retrieve the state of an XMPP filetransfer.
         */
        public static final class GetState extends MessageNano {
            private static volatile GetState[] _emptyArray;

            public static GetState[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Reply to a GetState request: one optional XmppFileTransferGetState at field 1.
             * XmppFileTransferResult in turn carries an instance of this class.
             */
            public static final class Result extends MessageNano {
                private static volatile Result[] _emptyArray;

                public static Result[] emptyArray() {
                    // Lazily initializes the empty array
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                /**
                 * Null means no state was returned. mergeFrom creates it on the first tag 10 and
                 * merges any later tag-10 entries into the same object.
                 */
                public XmppFileTransferGetState state;

                public Result() {
                    clear();
                }

                public Result clear() {
                    state = null;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (state != null) {
                        // A null state adds no bytes, so an empty Result has size 0 and costs 2
                        // bytes when nested.
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, state);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                    if (state != null) {
                        output.writeMessage(1, state);
                    }
                    super.writeTo(output);
                }

                @Override
                public Result mergeFrom(
                        com.google.protobuf.nano.CodedInputByteBufferNano input)
                                throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            // Creates the nested state only when it first arrives; a state already
                            // present is merged into rather than replaced.
                            if (state == null) {
                                state = new XmppFileTransferGetState();
                            }
                            input.readMessage(state);
                            break;
                        }
                        }
                    }
                }

                public static Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Result(), data);
                }

                public static Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws IOException {
                    return new Result().mergeFrom(input);
                }
            }

            /**
             * Handle of the transfer whose state is requested, at field 1 as a varint. It has a
             * different name from the fileTransferHandle fields of the other requests but is
             * encoded the same way.
             */
            public int xmppFileTransferHandle;

            public GetState() {
                clear();
            }

            public GetState clear() {
                xmppFileTransferHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Always counted, so a GetState for handle 0 is still 2 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, xmppFileTransferHandle);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppFileTransferHandle);
                super.writeTo(output);
            }

            @Override
            public GetState mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8 sets the requested handle; the last value read wins.
                        xmppFileTransferHandle = input.readInt32();
                        break;
                    }
                    }
                }
            }

            public static GetState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetState(), data);
            }

            public static GetState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new GetState().mergeFrom(input);
            }
        }

        /**
         * Account handle at field 2. Field 1 is not used by this message, so a tag 8 falls to the
         * default branch and is skipped.
         */
        public int accountHandle;

        /**
         * Operation sub-messages. Each is null unless the caller sets it or it is read from input,
         * and no code here limits how many are set at once.
         */
        public CreateFileTransfer createFileTransfer;

        public CreateFileTransferItem createFileTransferItem;

        public AddParticipant addParticipant;

        public Start start;

        public End end;

        public Accept accept;

        public Reject reject;

        public CancelItem cancelItem;

        public ConfigureFileTransferItems configureFileTransferItems;

        /**
         * The GetState request, at field 13.
         */
        public GetState getState;

        public XmppFileTransferApi() {
            clear();
        }

        public XmppFileTransferApi clear() {
            // Resets every operation to null, dropping any sub-message objects held before.
            accountHandle = 0;
            createFileTransfer = null;
            createFileTransferItem = null;
            addParticipant = null;
            start = null;
            end = null;
            accept = null;
            reject = null;
            cancelItem = null;
            configureFileTransferItems = null;
            getState = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Always counted. With accountHandle 3 and only start set to handle 9, the total is 2
            // for field 2 plus 1 + 1 + 2 = 4 for field 6, so 6 bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, accountHandle);
            if (createFileTransfer != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, createFileTransfer);
            }
            if (createFileTransferItem != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4,
                        createFileTransferItem);
            }
            if (addParticipant != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, addParticipant);
            }
            if (start != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, start);
            }
            if (end != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, end);
            }
            if (accept != null) {
                // Field 8 is not used, so accept follows end at field 9 and the size and write
                // sequences both skip from 7 to 9.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, accept);
            }
            if (reject != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, reject);
            }
            if (cancelItem != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, cancelItem);
            }
            if (configureFileTransferItems != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12,
                        configureFileTransferItems);
            }
            if (getState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, getState);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending field-number order. mergeFrom does not rely on this
            // order, since its switch handles tags as they arrive.
            output.writeInt32(2, accountHandle);
            if (createFileTransfer != null) {
                output.writeMessage(3, createFileTransfer);
            }
            if (createFileTransferItem != null) {
                output.writeMessage(4, createFileTransferItem);
            }
            if (addParticipant != null) {
                output.writeMessage(5, addParticipant);
            }
            if (start != null) {
                output.writeMessage(6, start);
            }
            if (end != null) {
                output.writeMessage(7, end);
            }
            if (accept != null) {
                output.writeMessage(9, accept);
            }
            if (reject != null) {
                output.writeMessage(10, reject);
            }
            if (cancelItem != null) {
                output.writeMessage(11, cancelItem);
            }
            if (configureFileTransferItems != null) {
                output.writeMessage(12, configureFileTransferItems);
            }
            if (getState != null) {
                output.writeMessage(13, getState);
            }
            super.writeTo(output);
        }

        @Override
        public XmppFileTransferApi mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 with wire type 0.
                    accountHandle = input.readInt32();
                    break;
                }
                // Sub-message tags are field number times 8 plus 2: 26 for field 3, up to 106 for
                // field 13.
                case 26: {
                    // Creates the sub-message on first sight; a repeated field-3 entry merges into
                    // the same object.
                    if (createFileTransfer == null) {
                        createFileTransfer = new CreateFileTransfer();
                    }
                    input.readMessage(createFileTransfer);
                    break;
                }
                case 34: {
                    if (createFileTransferItem == null) {
                        createFileTransferItem = new CreateFileTransferItem();
                    }
                    input.readMessage(createFileTransferItem);
                    break;
                }
                case 42: {
                    if (addParticipant == null) {
                        addParticipant = new AddParticipant();
                    }
                    input.readMessage(addParticipant);
                    break;
                }
                case 50: {
                    if (start == null) {
                        start = new Start();
                    }
                    input.readMessage(start);
                    break;
                }
                case 58: {
                    if (end == null) {
                        end = new End();
                    }
                    input.readMessage(end);
                    break;
                }
                // Tag 74 is field 9 (9 * 8 + 2), following field 7 at tag 58.
                case 74: {
                    if (accept == null) {
                        accept = new Accept();
                    }
                    input.readMessage(accept);
                    break;
                }
                case 82: {
                    if (reject == null) {
                        reject = new Reject();
                    }
                    input.readMessage(reject);
                    break;
                }
                case 90: {
                    if (cancelItem == null) {
                        cancelItem = new CancelItem();
                    }
                    input.readMessage(cancelItem);
                    break;
                }
                case 98: {
                    if (configureFileTransferItems == null) {
                        configureFileTransferItems = new ConfigureFileTransferItems();
                    }
                    input.readMessage(configureFileTransferItems);
                    break;
                }
                // Tag 106 is field 13 (13 * 8 + 2).
                case 106: {
                    if (getState == null) {
                        getState = new GetState();
                    }
                    input.readMessage(getState);
                    break;
                }
                }
            }
        }

        public static XmppFileTransferApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parses a whole request envelope from bytes; fields not present keep the defaults
            // that clear() set.
            return MessageNano.mergeFrom(new XmppFileTransferApi(), data);
        }

        public static XmppFileTransferApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws IOException {
            return new XmppFileTransferApi().mergeFrom(input);
        }
    }

    /**
     * 
     * This struct defines an XMPP file transfer item information.
     */
    final public static class XmppFileTransferItemInfo extends MessageNano {
        private static volatile XmppFileTransferItemInfo[] _emptyArray;

        public static XmppFileTransferItemInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppFileTransferItemInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Single nested item detail at field 1; null when absent.
         */
        public XmppFileTransferItemDetail detail;

        public XmppFileTransferItemInfo() {
            clear();
        }

        public XmppFileTransferItemInfo clear() {
            detail = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (detail != null) {
                // An item detail with handle 4 and all other fields at their defaults is 5 bytes,
                // so this field then costs 1 + 1 + 5 = 7.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, detail);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
            if (detail != null) {
                output.writeMessage(1, detail);
            }
            super.writeTo(output);
        }

        @Override
        public XmppFileTransferItemInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Creates the detail on the first tag 10; later tag-10 entries merge into it.
                    if (detail == null) {
                        detail = new XmppFileTransferItemDetail();
                    }
                    input.readMessage(detail);
                    break;
                }
                }
            }
        }

        public static XmppFileTransferItemInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new XmppFileTransferItemInfo(), data);
        }

        public static XmppFileTransferItemInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws IOException {
            return new XmppFileTransferItemInfo().mergeFrom(input);
        }
    }

    /**
     * 
     * This struct defines an XMPP file transfer information.
     */
    final public static class XmppFileTransferInfo extends MessageNano {
        private static volatile XmppFileTransferInfo[] _emptyArray;

        public static XmppFileTransferInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppFileTransferInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Opaque handle to this file transfer
         */
        public int fileTransferHandle;

        /**
         * Account handle associated with this file transfer.
         */
        public int accountHandle;

        /**
         * List of transfer items associated with this file transfer.
         */
        public XmppFileTransferItemInfo[] transferItems;

        public XmppFileTransferInfo() {
            clear();
        }

        public XmppFileTransferInfo clear() {
            fileTransferHandle = 0;
            accountHandle = 0;
            // Starts as the shared empty array, so the item loops see length 0 and add nothing.
            transferItems = XmppFileTransferItemInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Both handles are always counted: 2 bytes each for small non-negative values.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferHandle);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, accountHandle);
            // Each non-null item is sized as its own field-3 entry; null slots are skipped.
            if (transferItems != null && transferItems.length > 0) {
                for (int i = 0; i < transferItems.length; i++) {
                    XmppFileTransferItemInfo element = transferItems[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, fileTransferHandle);
            output.writeInt32(2, accountHandle);
            // Writes the items in array order, skipping nulls exactly as the size pass does.
            if (transferItems != null && transferItems.length > 0) {
                for (int i = 0; i < transferItems.length; i++) {
                    XmppFileTransferItemInfo element = transferItems[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public XmppFileTransferInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    fileTransferHandle = input.readInt32();
                    break;
                }
                case 16: {
                    accountHandle = input.readInt32();
                    break;
                }
                case 26: {
                    // Same run-counting and append logic as ConfigureFileTransferItems, here for
                    // tag 26 (field 3, length-delimited).
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = transferItems == null ? 0 : transferItems.length;
                    XmppFileTransferItemInfo[] newArray = new XmppFileTransferItemInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(transferItems, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new XmppFileTransferItemInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new XmppFileTransferItemInfo();
                    input.readMessage(newArray[i]);
                    // Assigned only after the whole run has been read, so a failed read leaves the
                    // earlier array in place.
                    transferItems = newArray;
                    break;
                }
                }
            }
        }

        public static XmppFileTransferInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new XmppFileTransferInfo(), data);
        }

        public static XmppFileTransferInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws IOException {
            return new XmppFileTransferInfo().mergeFrom(input);
        }
    }

    /**
     * State of an XMPP filetransfer.
     */
    final public static class XmppFileTransferGetState extends MessageNano {
        private static volatile XmppFileTransferGetState[] _emptyArray;

        public static XmppFileTransferGetState[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppFileTransferGetState[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * This is the accountHandle associated with the filetransfer.
         */
        public int account;

        /**
         * This is the filetransfer state.
         */
        public int fileTransferState;

        /**
         * This value can be 'incoming' or 'outgoing'.
         */
        public int fileTransferType;

        /**
         * This is the remote party address associated with this filetransfer.
         */
        public String remoteAddress;

        /**
         * This is display name string used to display remote information.
         */
        public String remoteDisplayName;

        /**
         * This is the reason the filetransfer ended.
         */
        public int endReason;

        /**
         * File transfer item details associated with this file transfer.
         */
        public XmppFileTransferItemDetail[] fileItems;

        public XmppFileTransferGetState() {
            clear();
        }

        public XmppFileTransferGetState clear() {
            account = 0;
            fileTransferState = 0;
            // 1200 is the value of XmppFileTransferType_Incoming written as a number, so the
            // cleared direction is Incoming.
            fileTransferType = 1200;
            remoteAddress = "";
            remoteDisplayName = "";
            // Defaults to the Unknown end reason (1100), not to 0, which is not among the
            // end-reason values.
            endReason = com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_Unknown;
            fileItems = XmppFileTransferItemDetail.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // All six scalar and string fields are counted whatever their value; only the item
            // array depends on content.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, account);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, fileTransferState);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, fileTransferType);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, remoteAddress);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, remoteDisplayName);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, endReason);
            if (fileItems != null && fileItems.length > 0) {
                for (int i = 0; i < fileItems.length; i++) {
                    XmppFileTransferItemDetail element = fileItems[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, account);
            // writeTo does not check the enum-typed fields. A number outside their lists is still
            // sent, but mergeFrom here drops it again on the receiving side.
            output.writeInt32(2, fileTransferState);
            output.writeInt32(3, fileTransferType);
            output.writeString(4, remoteAddress);
            output.writeString(5, remoteDisplayName);
            output.writeInt32(6, endReason);
            if (fileItems != null && fileItems.length > 0) {
                for (int i = 0; i < fileItems.length; i++) {
                    XmppFileTransferItemDetail element = fileItems[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public XmppFileTransferGetState mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    account = input.readInt32();
                    break;
                }
                case 16: {
                    // Tag 16 (field 2): the number is read first and stored only if it is one of
                    // the six state constants. Any other number, such as 1020, is consumed and
                    // dropped, leaving fileTransferState at its previous value, 0 for a fresh
                    // message.
                    int value = input.readInt32();
                    switch (value) {
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_None:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_LocalOriginated:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_RemoteOriginated:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_Connected:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_Early:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_Ended:
                        fileTransferState = value;
                        break;
                    }
                    break;
                }
                case 24: {
                    // Only 1200 and 1210 are kept. Another number leaves fileTransferType
                    // unchanged, which is Incoming on a fresh message.
                    int value = input.readInt32();
                    switch (value) {
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferType_Incoming:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferType_Outgoing:
                        fileTransferType = value;
                        break;
                    }
                    break;
                }
                case 34: {
                    // Tags 34 and 42 are fields 4 and 5 as strings, stored without checks.
                    remoteAddress = input.readString();
                    break;
                }
                case 42: {
                    remoteDisplayName = input.readString();
                    break;
                }
                case 48: {
                    // Tag 48 is field 6 as a varint. End reasons outside 1100 to 1140 are dropped
                    // in the same way, so a fresh message keeps Unknown.
                    int value = input.readInt32();
                    switch (value) {
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_Unknown:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_UserTerminatedLocally:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_UserTerminatedRemotely:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_ServerError:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_ServerRejected:
                        endReason = value;
                        break;
                    }
                    break;
                }
                case 58: {
                    // Tag 58 is field 7, length-delimited. Items are appended run by run as in
                    // ConfigureFileTransferItems.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = fileItems == null ? 0 : fileItems.length;
                    XmppFileTransferItemDetail[] newArray = new XmppFileTransferItemDetail[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(fileItems, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new XmppFileTransferItemDetail();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new XmppFileTransferItemDetail();
                    input.readMessage(newArray[i]);
                    fileItems = newArray;
                    break;
                }
                }
            }
        }

        public static XmppFileTransferGetState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new XmppFileTransferGetState(), data);
        }

        public static XmppFileTransferGetState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws IOException {
            return new XmppFileTransferGetState().mergeFrom(input);
        }
    }

    /**
     * These are the XMPP file transfer events.
     */
    final public static class XmppFileTransferEvents extends MessageNano {
        private static volatile XmppFileTransferEvents[] _emptyArray;

        public static XmppFileTransferEvents[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppFileTransferEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Describes a newly seen transfer: state, direction, remote party, account and its items
         * at fields 1 to 6. The transfer's own handle is not here but in the enclosing
         * XmppFileTransferEvents.
         */
        final public static class NewFileTransferEvent extends MessageNano {
            private static volatile NewFileTransferEvent[] _emptyArray;

            public static NewFileTransferEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NewFileTransferEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * This is the current state of the file transfer.
             */
            public int fileTransferState;

            /**
             * This value indicates if the filetransfer is incoming or outgoing.
             */
            public int fileTransferType;

            /**
             * This is the remote party address associated with this filetransfer.
             */
            public String remoteAddress;

            /**
             * This is display name string used to display remote information.
             */
            public String remoteDisplayName;

            /**
             * This is the accountHandle associated with this filetransfer.
             */
            public int account;

            /**
             * List of file transfer items in the filetransfer.
             */
            public XmppFileTransferItemDetail[] fileItems;

            public NewFileTransferEvent() {
                clear();
            }

            public NewFileTransferEvent clear() {
                fileTransferState = 0;
                // Same direction default as XmppFileTransferGetState, here written with the
                // constant.
                fileTransferType = com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferType_Incoming;
                remoteAddress = "";
                remoteDisplayName = "";
                account = 0;
                fileItems = XmppFileTransferItemDetail.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Every scalar and string field is counted regardless of value. Only the item loop
                // below depends on content.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferState);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, fileTransferType);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, remoteAddress);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, remoteDisplayName);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, account);
                if (fileItems != null && fileItems.length > 0) {
                    for (int i = 0; i < fileItems.length; i++) {
                        XmppFileTransferItemDetail element = fileItems[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, fileTransferState);
                output.writeInt32(2, fileTransferType);
                output.writeString(3, remoteAddress);
                output.writeString(4, remoteDisplayName);
                output.writeInt32(5, account);
                if (fileItems != null && fileItems.length > 0) {
                    for (int i = 0; i < fileItems.length; i++) {
                        XmppFileTransferItemDetail element = fileItems[i];
                        if (element != null) {
                            output.writeMessage(6, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public NewFileTransferEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8 is field 1, the state here rather than field 2. Values outside the
                        // six state constants are dropped.
                        int value = input.readInt32();
                        switch (value) {
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_None:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_LocalOriginated:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_RemoteOriginated:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_Connected:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_Early:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_Ended:
                            fileTransferState = value;
                            break;
                        }
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2, the direction. Only Incoming or Outgoing replaces the
                        // current value.
                        int value = input.readInt32();
                        switch (value) {
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferType_Incoming:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferType_Outgoing:
                            fileTransferType = value;
                            break;
                        }
                        break;
                    }
                    case 26: {
                        remoteAddress = input.readString();
                        break;
                    }
                    case 34: {
                        remoteDisplayName = input.readString();
                        break;
                    }
                    case 40: {
                        // Tag 40 is field 5 (5 * 8 + 0), the account handle, stored unchecked.
                        account = input.readInt32();
                        break;
                    }
                    case 50: {
                        // Tag 50 is field 6. Items are appended in runs, with the last item of
                        // each run read without a following tag.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = fileItems == null ? 0 : fileItems.length;
                        XmppFileTransferItemDetail[] newArray = new XmppFileTransferItemDetail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(fileItems, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new XmppFileTransferItemDetail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new XmppFileTransferItemDetail();
                        input.readMessage(newArray[i]);
                        fileItems = newArray;
                        break;
                    }
                    }
                }
            }

            public static NewFileTransferEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NewFileTransferEvent(), data);
            }

            public static NewFileTransferEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new NewFileTransferEvent().mergeFrom(input);
            }
        }

        /**
         * Reports that one item ended: item handle, end reason, stream types tried and remote file
         * URI at fields 1 to 4. It carries no transfer handle of its own; that comes from the
         * enclosing envelope.
         */
        final public static class FileTransferItemEndedEvent extends MessageNano {
            private static volatile FileTransferItemEndedEvent[] _emptyArray;

            public static FileTransferItemEndedEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new FileTransferItemEndedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * This is the ended 'fileTransferItemHandle'.
             */
            public int fileTransferItemHandle;

            /**
             * This value gives the reason the item ended.
             */
            public int endReason;

            /**
             * This value gives the stream types attempted for the item, as a bit mask.
             */
            public int streamTypeAttempted;

            /**
             * This is the remote file URI of the item.
             */
            public String remoteFileURI;

            public FileTransferItemEndedEvent() {
                clear();
            }

            public FileTransferItemEndedEvent clear() {
                fileTransferItemHandle = 0;
                // Defaults to Complete (1300), so an event lacking a valid field 2 reports the
                // item as complete.
                endReason = com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemEndReason_Complete;
                streamTypeAttempted = 0;
                remoteFileURI = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferItemHandle);
                // Always counted. Complete (1300) needs two varint bytes, so this field costs 3
                // bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, endReason);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, streamTypeAttempted);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, remoteFileURI);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, fileTransferItemHandle);
                output.writeInt32(2, endReason);
                output.writeInt32(3, streamTypeAttempted);
                output.writeString(4, remoteFileURI);
                super.writeTo(output);
            }

            @Override
            public FileTransferItemEndedEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        fileTransferItemHandle = input.readInt32();
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // All nine item end reasons are accepted; other numbers leave endReason as
                        // it was.
                        switch (value) {
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemEndReason_Complete:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemEndReason_Interrupted:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemEndReason_Failed:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemEndReason_LocalCancel:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemEndReason_RemoteCancel:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemEndReason_BadFile:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemEndReason_BadConnection:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemEndReason_FileTooLarge:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferItemEndReason_Unknown:
                            endReason = value;
                            break;
                        }
                        break;
                    }
                    case 24: {
                        // Tag 24: the stream mask is stored as read, without checking its bits
                        // against the stream-type constants.
                        streamTypeAttempted = input.readInt32();
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4, the remote file URI, stored as received.
                        remoteFileURI = input.readString();
                        break;
                    }
                    }
                }
            }

            public static FileTransferItemEndedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new FileTransferItemEndedEvent(), data);
            }

            public static FileTransferItemEndedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new FileTransferItemEndedEvent().mergeFrom(input);
            }
        }

        /**
         * Reports the end of a whole transfer: final state, end reason, XMPP response code and two
         * signalling strings at fields 1 to 5.
         */
        final public static class FileTransferEndedEvent extends MessageNano {
            private static volatile FileTransferEndedEvent[] _emptyArray;

            public static FileTransferEndedEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new FileTransferEndedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * This is the ended filetransfer state.
             */
            public int fileTransferState;

            /**
             * This is an enum value that provides information about why the filetransfer has ended.
             */
            public int endReason;

            /**
             * This is the XMPP response code that resulted in the filetransfer being ended.
             */
            public int xmppResponseCode;

            /**
             * This holds the xmpp event that ended the filetransfer.
             */
            public String signallingEndEvent;

            /**
             * This is the reason (for the xmpp end event) that ended the filetransfer.
             */
            public String signallingEndReason;

            public FileTransferEndedEvent() {
                clear();
            }

            public FileTransferEndedEvent clear() {
                fileTransferState = 0;
                // Defaults to Unknown like the other transfer-level end reason.
                endReason = com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_Unknown;
                xmppResponseCode = 0;
                signallingEndEvent = "";
                signallingEndReason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferState);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, endReason);
                // The response code is always counted, and 0 is both its default and a value that
                // can be sent.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, xmppResponseCode);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, signallingEndEvent);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, signallingEndReason);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, fileTransferState);
                output.writeInt32(2, endReason);
                output.writeInt32(3, xmppResponseCode);
                output.writeString(4, signallingEndEvent);
                output.writeString(5, signallingEndReason);
                super.writeTo(output);
            }

            @Override
            public FileTransferEndedEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8 is field 1, the state, filtered against the six state constants.
                        int value = input.readInt32();
                        switch (value) {
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_None:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_LocalOriginated:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_RemoteOriginated:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_Connected:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_Early:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferState_Ended:
                            fileTransferState = value;
                            break;
                        }
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2, the end reason, filtered against the five transfer
                        // end-reason constants.
                        int value = input.readInt32();
                        switch (value) {
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_Unknown:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_UserTerminatedLocally:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_UserTerminatedRemotely:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_ServerError:
                        case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEndReason_ServerRejected:
                            endReason = value;
                            break;
                        }
                        break;
                    }
                    case 24: {
                        // Tag 24 sets the response code with no range check.
                        xmppResponseCode = input.readInt32();
                        break;
                    }
                    case 34: {
                        // Tags 34 and 42 carry the two signalling strings, fields 4 and 5.
                        signallingEndEvent = input.readString();
                        break;
                    }
                    case 42: {
                        signallingEndReason = input.readString();
                        break;
                    }
                    }
                }
            }

            public static FileTransferEndedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new FileTransferEndedEvent(), data);
            }

            public static FileTransferEndedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new FileTransferEndedEvent().mergeFrom(input);
            }
        }

        /**
         * Reports progress for one item: its handle at field 1 and a percent value at field 2.
         */
        final public static class FileTransferItemProgressEvent extends MessageNano {
            private static volatile FileTransferItemProgressEvent[] _emptyArray;

            public static FileTransferItemProgressEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new FileTransferItemProgressEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * This is the 'fileTransferItemHandle' of the item in progress.
             */
            public int fileTransferItemHandle;

            /**
             * This value provides the percentage completion for a transfer item
             */
            public int percent;

            public FileTransferItemProgressEvent() {
                clear();
            }

            public FileTransferItemProgressEvent clear() {
                fileTransferItemHandle = 0;
                percent = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferItemHandle);
                // percent is always counted: 2 bytes for values 0 to 127, which covers 0 to 100.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, percent);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, fileTransferItemHandle);
                output.writeInt32(2, percent);
                super.writeTo(output);
            }

            @Override
            public FileTransferItemProgressEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        fileTransferItemHandle = input.readInt32();
                        break;
                    }
                    case 16: {
                        // Stored as read; nothing here limits percent to 0 to 100.
                        percent = input.readInt32();
                        break;
                    }
                    }
                }
            }

            public static FileTransferItemProgressEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new FileTransferItemProgressEvent(), data);
            }

            public static FileTransferItemProgressEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new FileTransferItemProgressEvent().mergeFrom(input);
            }
        }

        /**
         * Carries only an error text at field 1. It is always written, even when empty, costing 2
         * bytes then.
         */
        final public static class ErrorEvent extends MessageNano {
            private static volatile ErrorEvent[] _emptyArray;

            public static ErrorEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Contains the error text.
             */
            public String errorText;

            public ErrorEvent() {
                clear();
            }

            public ErrorEvent clear() {
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // An error text of n ASCII characters, with n below 128, costs 1 + 1 + n bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, errorText);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeString(1, errorText);
                super.writeTo(output);
            }

            @Override
            public ErrorEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 as a string; the last value read wins.
                        errorText = input.readString();
                        break;
                    }
                    }
                }
            }

            public static ErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ErrorEvent(), data);
            }

            public static ErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new ErrorEvent().mergeFrom(input);
            }
        }

        /**
         * Reports the XEP-0363 service status: an availability flag, the service address and a
         * maximum file size at fields 1 to 3.
         */
        final public static class ServiceAvailabilityEvent extends MessageNano {
            private static volatile ServiceAvailabilityEvent[] _emptyArray;

            public static ServiceAvailabilityEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ServiceAvailabilityEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * This value is true when the XEP-0363 Service is available.
             */
            public boolean xEP0363Available;

            /**
             * When XEP0363 Service is available, this value gives the address of the service.
             */
            public String xEP0363Service;

            /**
             * This provides the max file size in bytes.
             */
            public long xEP0363MaxFileSize;

            public ServiceAvailabilityEvent() {
                clear();
            }

            public ServiceAvailabilityEvent clear() {
                xEP0363Available = false;
                xEP0363Service = "";
                xEP0363MaxFileSize = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A bool always costs 2 bytes: the tag plus one byte for 0 or 1.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, xEP0363Available);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, xEP0363Service);
                // The size is encoded as an unsigned 64-bit varint of the long's bits. For
                // example, 1048576 (2^20) needs 21 bits and so 3 bytes, plus the tag.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(3, xEP0363MaxFileSize);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
                output.writeBool(1, xEP0363Available);
                output.writeString(2, xEP0363Service);
                output.writeUInt64(3, xEP0363MaxFileSize);
                super.writeTo(output);
            }

            @Override
            public ServiceAvailabilityEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                            throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8 is field 1 read as a bool.
                        xEP0363Available = input.readBool();
                        break;
                    }
                    case 18: {
                        xEP0363Service = input.readString();
                        break;
                    }
                    case 24: {
                        // Values above Long.MAX_VALUE arrive as negative longs, since Java has no
                        // unsigned 64-bit type.
                        xEP0363MaxFileSize = input.readUInt64();
                        break;
                    }
                    }
                }
            }

            public static ServiceAvailabilityEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ServiceAvailabilityEvent(), data);
            }

            public static ServiceAvailabilityEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws IOException {
                return new ServiceAvailabilityEvent().mergeFrom(input);
            }
        }

        /**
         * This is the 'phoneHandle' associated with this filetransfer.
         */
        public int phoneHandle;

        /**
         * This is the 'accountHandle' associated with this filetransfer.
         */
        public int accountHandle;

        /**
         * This is the 'fileTransferHandle' of this filetransfer.
         */
        public int fileTransferHandle;

        /**
         * The header fields 1 to 3 (phone, account and transfer handles) are always sent. Each
         * event kind is an optional sub-message that is null when absent, at fields 4 and 6 to 10,
         * and no code here limits how many are set at once.
         */
        public NewFileTransferEvent newFileTransfer;

        public FileTransferItemEndedEvent fileTransferItemEnded;

        public FileTransferEndedEvent fileTransferEnded;

        public FileTransferItemProgressEvent fileTransferItemProgress;

        public ErrorEvent errorEvent;

        public ServiceAvailabilityEvent serviceAvailabilityEvent;

        public XmppFileTransferEvents() {
            clear();
        }

        public XmppFileTransferEvents clear() {
            // Resets the header handles to 0 and every event to null.
            phoneHandle = 0;
            accountHandle = 0;
            fileTransferHandle = 0;
            newFileTransfer = null;
            fileTransferItemEnded = null;
            fileTransferEnded = null;
            fileTransferItemProgress = null;
            errorEvent = null;
            serviceAvailabilityEvent = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The header handles are always counted, so an envelope with three zero handles and no
            // events is 6 bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, phoneHandle);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, accountHandle);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, fileTransferHandle);
            if (newFileTransfer != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, newFileTransfer);
            }
            if (fileTransferItemEnded != null) {
                // Field 5 is not used, so item-ended events sit at field 6 and the sequence then
                // runs without gaps to field 10.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6,
                        fileTransferItemEnded);
            }
            if (fileTransferEnded != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, fileTransferEnded);
            }
            if (fileTransferItemProgress != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8,
                        fileTransferItemProgress);
            }
            if (errorEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, errorEvent);
            }
            if (serviceAvailabilityEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10,
                        serviceAvailabilityEvent);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
            // Header fields are written first, then each non-null event in ascending field order.
            output.writeInt32(1, phoneHandle);
            output.writeInt32(2, accountHandle);
            output.writeInt32(3, fileTransferHandle);
            if (newFileTransfer != null) {
                output.writeMessage(4, newFileTransfer);
            }
            if (fileTransferItemEnded != null) {
                output.writeMessage(6, fileTransferItemEnded);
            }
            if (fileTransferEnded != null) {
                output.writeMessage(7, fileTransferEnded);
            }
            if (fileTransferItemProgress != null) {
                output.writeMessage(8, fileTransferItemProgress);
            }
            if (errorEvent != null) {
                output.writeMessage(9, errorEvent);
            }
            if (serviceAvailabilityEvent != null) {
                output.writeMessage(10, serviceAvailabilityEvent);
            }
            super.writeTo(output);
        }

        @Override
        public XmppFileTransferEvents mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Tags 8, 16 and 24 are header fields 1 to 3 as varints.
                    phoneHandle = input.readInt32();
                    break;
                }
                case 16: {
                    accountHandle = input.readInt32();
                    break;
                }
                case 24: {
                    fileTransferHandle = input.readInt32();
                    break;
                }
                // Tag 34 is field 4 (4 * 8 + 2), the new-transfer event.
                case 34: {
                    if (newFileTransfer == null) {
                        newFileTransfer = new NewFileTransferEvent();
                    }
                    input.readMessage(newFileTransfer);
                    break;
                }
                // Tag 50 is field 6 (6 * 8 + 2). The following event tags step by 8: 58, 66, 74
                // and 82 for fields 7 to 10.
                case 50: {
                    if (fileTransferItemEnded == null) {
                        fileTransferItemEnded = new FileTransferItemEndedEvent();
                    }
                    input.readMessage(fileTransferItemEnded);
                    break;
                }
                case 58: {
                    if (fileTransferEnded == null) {
                        fileTransferEnded = new FileTransferEndedEvent();
                    }
                    input.readMessage(fileTransferEnded);
                    break;
                }
                case 66: {
                    if (fileTransferItemProgress == null) {
                        fileTransferItemProgress = new FileTransferItemProgressEvent();
                    }
                    input.readMessage(fileTransferItemProgress);
                    break;
                }
                case 74: {
                    if (errorEvent == null) {
                        errorEvent = new ErrorEvent();
                    }
                    input.readMessage(errorEvent);
                    break;
                }
                case 82: {
                    // Each event sub-message is created on first sight and merged into on repeats,
                    // like the operations in XmppFileTransferApi.
                    if (serviceAvailabilityEvent == null) {
                        serviceAvailabilityEvent = new ServiceAvailabilityEvent();
                    }
                    input.readMessage(serviceAvailabilityEvent);
                    break;
                }
                }
            }
        }

        public static XmppFileTransferEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parses a complete event envelope from bytes. Event fields absent from the bytes stay
            // null.
            return MessageNano.mergeFrom(new XmppFileTransferEvents(), data);
        }

        public static XmppFileTransferEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws IOException {
            return new XmppFileTransferEvents().mergeFrom(input);
        }
    }

    /**
     * 
     * This struct defines an XMPP file transfer item details
     * This is result data for GetState API
     */
    final public static class XmppFileTransferItemDetail extends MessageNano {
        private static volatile XmppFileTransferItemDetail[] _emptyArray;

        public static XmppFileTransferItemDetail[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppFileTransferItemDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * This is the 'fileTransferItemHandle' associated with this file transfer item.
         */
        public int fileTransferItemHandle;

        /**
         * This is the local file path.
         */
        public String localfilePath;

        /**
         * This is the local file name.
         */
        public String localfileName;

        /**
         * This is the remote file name.
         */
        public String remotefileName;

        /**
         * This is the size of the file in bytes.
         */
        public long fileSizeBytes;

        /**
         * This is true if the file in transfer is incoming, false if the file 
         * is outgoing.
         */
        public boolean isIncoming;

        /**
         * This is the accepted state of the filetransferItem.
         */
        public int acceptedState;

        /**
         * This is the percentage completion for this fileTransferItem.
         */
        public int percentComplete;

        /**
         * This is the stream types for this filetransferItem, as a bit mask of
         * FileTransferStreamType values.
         */
        public int streamTypes;

        /**
         * Starts from the defaults in clear(), which define both a new empty item and the meaning
         * of each field the writer leaves out.
         */
        public XmppFileTransferItemDetail() {
            clear();
        }

        public XmppFileTransferItemDetail clear() {
            fileTransferItemHandle = 0;
            localfilePath = "";
            localfileName = "";
            remotefileName = "";
            fileSizeBytes = 0;
            isIncoming = false;
            // Two defaults are non-zero, acceptedState (notprocessed) and streamTypes (Auto), so a
            // fresh item is not all zeros.
            acceptedState = com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFtitem_notprocessed;
            percentComplete = 0;
            streamTypes = com.rendator.sdk.pb.nano.Xmppfiletransfer.FileTransferStreamType_Auto;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The handle and acceptedState are always counted. With handle 4 and notprocessed
            // (1400, two varint bytes), this is 2 + 3 = 5 bytes, the whole size of an otherwise
            // default item.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, fileTransferItemHandle);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, acceptedState);
            // From field 3 on, each field is counted only when it differs from its cleared
            // default, so a default value costs nothing and reads back as the same default.
            if (!localfilePath.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, localfilePath);
            }
            if (!localfileName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, localfileName);
            }
            if (!remotefileName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, remotefileName);
            }
            if (fileSizeBytes != 0L) {
                // A file size of 1000 needs 10 bits, so it adds 1 + 2 = 3 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(6, fileSizeBytes);
            }
            if (isIncoming != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(7, isIncoming);
            }
            if (percentComplete != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, percentComplete);
            }
            // Compared against Auto, the cleared default, rather than 0. A mask of 0 is therefore
            // sent, while 255 is left off and restored by clear() on the receiving side.
            if (streamTypes != com.rendator.sdk.pb.nano.Xmppfiletransfer.FileTransferStreamType_Auto) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, streamTypes);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
            // Field order on the wire is 1 to 9. mergeFrom accepts the fields in any order.
            output.writeInt32(1, fileTransferItemHandle);
            output.writeInt32(2, acceptedState);
            if (!localfilePath.equals("")) {
                output.writeString(3, localfilePath);
            }
            if (!localfileName.equals("")) {
                output.writeString(4, localfileName);
            }
            if (!remotefileName.equals("")) {
                output.writeString(5, remotefileName);
            }
            if (fileSizeBytes != 0L) {
                output.writeUInt64(6, fileSizeBytes);
            }
            if (isIncoming != false) {
                output.writeBool(7, isIncoming);
            }
            if (percentComplete != 0) {
                output.writeInt32(8, percentComplete);
            }
            // Mirrors the size test exactly, so an omitted mask is neither counted nor written.
            if (streamTypes != com.rendator.sdk.pb.nano.Xmppfiletransfer.FileTransferStreamType_Auto) {
                output.writeInt32(9, streamTypes);
            }
            super.writeTo(output);
        }

        @Override
        public XmppFileTransferItemDetail mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    fileTransferItemHandle = input.readInt32();
                    break;
                }
                case 16: {
                    // acceptedState keeps only the three accepted-state values; any other number
                    // leaves it at notprocessed on a fresh item.
                    int value = input.readInt32();
                    switch (value) {
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFtitem_notprocessed:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFtitem_accepted:
                    case com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFtitem_rejected:
                        acceptedState = value;
                        break;
                    }
                    break;
                }
                case 26: {
                    localfilePath = input.readString();
                    break;
                }
                case 34: {
                    localfileName = input.readString();
                    break;
                }
                case 42: {
                    remotefileName = input.readString();
                    break;
                }
                case 48: {
                    // Tag 48 is field 6 read as an unsigned 64-bit varint into a long. Sizes above
                    // Long.MAX_VALUE would read as negative.
                    fileSizeBytes = input.readUInt64();
                    break;
                }
                case 56: {
                    isIncoming = input.readBool();
                    break;
                }
                case 64: {
                    percentComplete = input.readInt32();
                    break;
                }
                case 72: {
                    // Tag 72 is field 9. The stream mask is stored without checking its bits, so
                    // any combination, including 0, is kept.
                    streamTypes = input.readInt32();
                    break;
                }
                }
            }
        }

        public static XmppFileTransferItemDetail parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parses one item from bytes. Fields the writer skipped as defaults come back with the
            // same defaults because clear() ran first.
            return MessageNano.mergeFrom(new XmppFileTransferItemDetail(), data);
        }

        public static XmppFileTransferItemDetail parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws IOException {
            return new XmppFileTransferItemDetail().mergeFrom(input);
        }
    }
}
