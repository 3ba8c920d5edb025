package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The message classes below are grouped under this interface, and none of them adds behaviour
 * beyond encoding and decoding.
 */
public interface Remotesync {
    /**
     * The request messages nested here each carry a syncSession in field 1.
     */
    public static final class RemoteSyncApi extends MessageNano {
        private static volatile RemoteSyncApi[] _emptyArray;


        /**
         * Field numbers 1 to 7 are fixed by the wire format, so changing one breaks compatibility
         * with existing peers.
         */
        public static final class UpdateItem extends MessageNano {
            private static volatile UpdateItem[] _emptyArray;
            public int syncSession;
            public long serverID;
            public String clientID;
            public boolean itemRead;
            public boolean itemDeleted;
            public int itemState;
            public int callDuration;


            /**
             * Double-checked lazy initialisation. The volatile field lets callers outside the lock
             * see the fully built array, and the same zero-length instance is returned on every
             * call.
             */
            public static UpdateItem[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateItem[0];
                        }
                    }
                }
                return _emptyArray;
            }
            /**
             * Fields start at their defaults, so a fresh instance serialises to zero bytes.
             */
            public UpdateItem() {
                clear();
            }

            /**
             * Restores every field to its protobuf default and returns this so calls can be
             * chained. Parsing relies on these defaults for fields that are absent.
             */
            public UpdateItem clear() {
                syncSession = 0;
                serverID = 0L;
                clientID = "";
                itemRead = false;
                itemDeleted = false;
                itemState = 0;
                callDuration = 0;
                // -1 marks the serialized size as not yet computed. Any mutation through clear()
                // has to reset it, so a stale size is never reused.
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // A field equal to its default is omitted. A reader then gets the same default
                // back, because clear() sets it before parsing.
                if (syncSession != 0) {
                    output.writeInt32(1, syncSession);
                }
                if (serverID != 0L) {
                    output.writeInt64(2, serverID);
                }
                // clientID must not be null here, since equals is called on it. clear() makes it
                // "" rather than null.
                if (!clientID.equals("")) {
                    output.writeString(3, clientID);
                }
                if (itemRead != false) {
                    output.writeBool(4, itemRead);
                }
                if (itemDeleted != false) {
                    output.writeBool(5, itemDeleted);
                }
                if (itemState != 0) {
                    output.writeInt32(6, itemState);
                }
                if (callDuration != 0) {
                    output.writeInt32(7, callDuration);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                // Every condition below must mirror writeTo exactly, or the cached size will
                // disagree with the bytes actually written.
                int size = super.computeSerializedSize();
                if (syncSession != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, syncSession);
                }
                if (serverID != 0L) {
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(2, serverID);
                }
                if (!clientID.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, clientID);
                }
                if (itemRead != false) {
                    size += CodedOutputByteBufferNano.computeBoolSize(4, itemRead);
                }
                if (itemDeleted != false) {
                    size += CodedOutputByteBufferNano.computeBoolSize(5, itemDeleted);
                }
                if (itemState != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(6, itemState);
                }
                if (callDuration != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(7, callDuration);
                }
                return size;
            }

            /**
             * This merges into the current values rather than resetting them. A scalar seen again
             * takes the later value.
             */
            @Override
            public UpdateItem mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // A tag packs the field number and wire type as (field << 3) | type. For
                    // example, 16 is field 2 as a varint and 26 is field 3 as a length-delimited
                    // value.
                    int tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 means the input is exhausted, so parsing stops with whatever
                        // has been merged so far.
                        case 0:
                            return this;
                        default: {
                            // Unrecognised fields are skipped so that newer senders stay readable.
                            // A false result ends this message, as for an end-group tag.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Each case number is (field << 3) | 0 for a varint field. For example, 56
                        // is field 7.
                        case 8: {
                            syncSession = input.readInt32();
                            break;
                        }
                        case 16: {
                            serverID = input.readInt64();
                            break;
                        }
                        case 26: {
                            clientID = input.readString();
                            break;
                        }
                        case 32: {
                            itemRead = input.readBool();
                            break;
                        }
                        case 40: {
                            itemDeleted = input.readBool();
                            break;
                        }
                        case 48: {
                            itemState = input.readInt32();
                            break;
                        }
                        case 56: {
                            callDuration = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Throws InvalidProtocolBufferNanoException when data is not a well-formed encoding of
             * this message.
             */
            public static UpdateItem parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateItem(), data);
            }

            /**
             * Reads from the stream's current position up to its end or its current limit.
             */
            public static UpdateItem parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new UpdateItem().mergeFrom(input);
            }
        }

        /**
         * The types field takes only the values -1 to 4 when parsed. Values outside that range are
         * silently dropped on input.
         */
        public static final class GetMessageCount extends MessageNano {
            private static volatile GetMessageCount[] _emptyArray;
            public int syncSession;
            public String accountID;
            /**
             * This may hold duplicates, and it holds them in arrival order.
             */
            public int[] types;


            public static GetMessageCount[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetMessageCount[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public GetMessageCount() {
                clear();
            }

            public GetMessageCount clear() {
                syncSession = 0;
                accountID = "";
                // The shared empty array is used instead of null. The null check in writeTo still
                // guards against a caller assigning null.
                types = WireFormatNano.EMPTY_INT_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (syncSession != 0) {
                    output.writeInt32(1, syncSession);
                }
                if (!accountID.equals("")) {
                    output.writeString(2, accountID);
                }
                // Every element is written under its own tag, never packed, to match the
                // one-tag-per-element count in computeSerializedSize.
                if (types != null && types.length > 0) {
                    for (int i = 0; i < types.length; i++) {
                        output.writeInt32(3, types[i]);
                    }
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (syncSession != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, syncSession);
                }
                if (!accountID.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, accountID);
                }
                if (types != null && types.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < types.length; i++) {
                        int element = types[i];
                        dataSize += CodedOutputByteBufferNano
                                .computeInt32SizeNoTag(element);
                    }
                    size += dataSize;
                    // Field 3 is written unpacked, one tag per element, and its tag fits in one
                    // byte. For example, {1, 2} costs 2 value bytes plus 2 tag bytes, while {-1}
                    // costs 10 bytes for the negative varint plus 1.
                    size += 1 * types.length;
                }
                return size;
            }

            @Override
            public GetMessageCount mergeFrom(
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
                            syncSession = input.readInt32();
                            break;
                        }
                        case 18: {
                            accountID = input.readString();
                            break;
                        }
                        case 24: {
                            // This counts the run of consecutive tag-24 entries starting here,
                            // which is always at least one. Every entry after the first carries
                            // its own tag, which is why the loop below reads one.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                            int[] newArray = new int[arrayLength];
                            int offset = 0;
                            int newArrayCount = 0;
                            for (; offset < arrayLength; offset++) {
                                if (offset != 0) {
                                    input.readTag();
                                }
                                int val = input.readInt32();
                                // Only -1 through 4 are kept. Any other value is read and dropped,
                                // so an unknown type never reaches the types array.
                                switch (val) {
                                    case -1:
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        newArray[newArrayCount++] = val;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            if (newArrayCount != 0) {
                                int i = types == null ? 0 : types.length;
                                // The new array is used directly only when no types came before
                                // and every value was accepted. Otherwise its unused tail slots
                                // must not be exposed.
                                if (i == 0 && newArrayCount == newArray.length) {
                                    types = newArray;
                                    break;
                                }
                                // Repeated occurrences add to the existing types rather than
                                // replacing them. For example, {1} followed by a run of {2, 3}
                                // gives {1, 2, 3}.
                                int[] newTypes =
                                        new int[i + newArrayCount];
                                if (i != 0) {
                                    System.arraycopy(types, 0, newTypes, 0, i);
                                }
                                System.arraycopy(newArray, 0, newTypes, i, newArrayCount);
                                types = newTypes;
                            }
                            break;
                        }
                        // Tag 26 is field 3 sent packed (3 << 3 | 2): one length prefix, then bare
                        // varints. Both this and the unpacked form must be accepted, because
                        // either may arrive for the same field.
                        case 26: {
                            int length = input.readRawVarint32();
                            final int oldLimit = input.pushLimit(length);
                            int arrayLength = 0;
                            // The first pass only counts accepted values, so the array can be
                            // sized exactly. Rejected values are consumed but not counted.
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                switch (input.readInt32()) {
                                    case -1:
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        arrayLength++;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            if (arrayLength != 0) {
                                // The second pass rereads the same bytes and copies only the
                                // values that the first pass counted. The two switch statements
                                // must accept the same set, or the array will be overrun or left
                                // with unfilled slots.
                                input.rewindToPosition(startPos);
                                int i = types == null ? 0 : types.length;
                                int[] newArray = new int[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(types, 0, newArray, 0, i);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    int val = input.readInt32();
                                    switch (val) {
                                        case -1:
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                            newArray[i++] = val;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                types = newArray;
                            }
                            // The outer limit is restored whether or not anything was kept, so the
                            // rest of the message is read against the enclosing bounds again.
                            input.popLimit(oldLimit);
                            break;
                        }
                    }
                }
            }

            public static GetMessageCount parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetMessageCount(), data);
            }

            public static GetMessageCount parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GetMessageCount().mergeFrom(input);
            }
        }

        /**
         * This uses field numbers 1 to 6, with tags 8, 18, 26, 32, 40 and 48.
         */
        public static final class UpdateConversation extends MessageNano {
            private static volatile UpdateConversation[] _emptyArray;
            public int syncSession;
            public String accountID;
            public String conversationID;
            public long highestClientCreatedTime;
            public boolean setItemsRead;
            public boolean setItemsDeleted;


            public static UpdateConversation[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateConversation[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public UpdateConversation() {
                clear();
            }

            public UpdateConversation clear() {
                syncSession = 0;
                accountID = "";
                conversationID = "";
                highestClientCreatedTime = 0L;
                setItemsRead = false;
                setItemsDeleted = false;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (syncSession != 0) {
                    output.writeInt32(1, syncSession);
                }
                if (!accountID.equals("")) {
                    output.writeString(2, accountID);
                }
                if (!conversationID.equals("")) {
                    output.writeString(3, conversationID);
                }
                if (highestClientCreatedTime != 0L) {
                    output.writeInt64(4, highestClientCreatedTime);
                }
                if (setItemsRead != false) {
                    output.writeBool(5, setItemsRead);
                }
                if (setItemsDeleted != false) {
                    output.writeBool(6, setItemsDeleted);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (syncSession != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, syncSession);
                }
                if (!accountID.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, accountID);
                }
                if (!conversationID.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, conversationID);
                }
                if (highestClientCreatedTime != 0L) {
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(4, highestClientCreatedTime);
                }
                if (setItemsRead != false) {
                    size += CodedOutputByteBufferNano.computeBoolSize(5, setItemsRead);
                }
                if (setItemsDeleted != false) {
                    size += CodedOutputByteBufferNano.computeBoolSize(6, setItemsDeleted);
                }
                return size;
            }

            @Override
            public UpdateConversation mergeFrom(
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
                            syncSession = input.readInt32();
                            break;
                        }
                        case 18: {
                            accountID = input.readString();
                            break;
                        }
                        case 26: {
                            conversationID = input.readString();
                            break;
                        }
                        case 32: {
                            highestClientCreatedTime = input.readInt64();
                            break;
                        }
                        case 40: {
                            setItemsRead = input.readBool();
                            break;
                        }
                        case 48: {
                            setItemsDeleted = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static UpdateConversation parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateConversation(), data);
            }

            public static UpdateConversation parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new UpdateConversation().mergeFrom(input);
            }
        }

        /**
         * Field numbers are not in declaration order: highestClientCreatedTime is field 6, after
         * conversationIDs at field 5.
         */
        public static final class FetchConversations extends MessageNano {
            private static volatile FetchConversations[] _emptyArray;
            public int syncSession;
            public long lowestClientCreatedTime;
            public long highestClientCreatedTime;
            public int count;
            public int offset;
            /**
             * Parsing may grow this array by appending to it, never shrinking it.
             */
            public String[] conversationIDs;


            public static FetchConversations[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new FetchConversations[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public FetchConversations() {
                clear();
            }

            public FetchConversations clear() {
                syncSession = 0;
                lowestClientCreatedTime = 0L;
                highestClientCreatedTime = 0L;
                count = 0;
                offset = 0;
                conversationIDs = WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (syncSession != 0) {
                    output.writeInt32(1, syncSession);
                }
                if (lowestClientCreatedTime != 0L) {
                    output.writeInt64(2, lowestClientCreatedTime);
                }
                if (count != 0) {
                    output.writeInt32(3, count);
                }
                if (offset != 0) {
                    output.writeInt32(4, offset);
                }
                // Null entries are skipped, and the size computation skips them too. That keeps
                // the cached size equal to the bytes written.
                if (conversationIDs != null && conversationIDs.length > 0) {
                    for (int i = 0; i < conversationIDs.length; i++) {
                        String element = conversationIDs[i];
                        if (element != null) {
                            output.writeString(5, element);
                        }
                    }
                }
                // Field 6 is written after field 5, in field-number order. Its declaration order
                // in the class does not decide where it goes.
                if (highestClientCreatedTime != 0L) {
                    output.writeInt64(6, highestClientCreatedTime);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (syncSession != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, syncSession);
                }
                if (lowestClientCreatedTime != 0L) {
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(2, lowestClientCreatedTime);
                }
                if (count != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, count);
                }
                if (offset != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, offset);
                }
                if (conversationIDs != null && conversationIDs.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < conversationIDs.length; i++) {
                        String element = conversationIDs[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // The string tag for field 5 is one byte, and only non-null entries are
                    // counted. For example, {"ab", null} adds 1 + 1 + 2 = 4 bytes.
                    size += 1 * dataCount;
                }
                if (highestClientCreatedTime != 0L) {
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(6, highestClientCreatedTime);
                }
                return size;
            }

            @Override
            public FetchConversations mergeFrom(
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
                            syncSession = input.readInt32();
                            break;
                        }
                        case 16: {
                            lowestClientCreatedTime = input.readInt64();
                            break;
                        }
                        case 24: {
                            count = input.readInt32();
                            break;
                        }
                        case 32: {
                            offset = input.readInt32();
                            break;
                        }
                        // Tag 42 is field 5, length-delimited (5 << 3 | 2), with each ID under its
                        // own tag.
                        case 42: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                            // New IDs are appended after any already present, so a message that
                            // repeats field 5 in separate runs keeps all of them in order.
                            int i = conversationIDs == null ? 0 : conversationIDs.length;
                            String[] newArray =
                                    new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(conversationIDs, 0, newArray, 0, i);
                            }
                            // The tag between two strings is consumed here. The last string is
                            // read without a following tag read, so the enclosing loop's readTag
                            // picks up whatever field comes next.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            // The last slot is filled here, which is safe because arrayLength is
                            // always at least one.
                            newArray[i] = input.readString();
                            conversationIDs = newArray;
                            break;
                        }
                        case 48: {
                            highestClientCreatedTime = input.readInt64();
                            break;
                        }
                    }
                }
            }

            public static FetchConversations parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new FetchConversations(), data);
            }

            public static FetchConversations parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new FetchConversations().mergeFrom(input);
            }
        }

    }
}
