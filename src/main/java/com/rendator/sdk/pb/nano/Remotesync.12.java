package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Remotesync {

    /**
     * Message holding the filter for a remote-sync fetch. Each field is written only when it
     * differs from its default, so a cleared instance serializes to zero bytes.
     */
    public static final class RemoteSyncFetchRange extends
            MessageNano {
        /**
         * Volatile, so the double-checked lazy init in emptyArray() publishes a fully built array
         * to other threads.
         */
        private static volatile RemoteSyncFetchRange[] _emptyArray;
        public long timeRangeOldest;
        public long timeRangeNewest;
        public int[] itemTypes;
        public java.lang.String conversationID;
        public java.lang.String account;
        public int count;
        public int offset;
        public boolean ascending;

        /**
         * Returns one shared zero-length array, created once under the library-wide lazy-init
         * lock.
         */
        public static RemoteSyncFetchRange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RemoteSyncFetchRange[0];
                    }
                }
            }
            return _emptyArray;
        }
        public RemoteSyncFetchRange() {
            clear();
        }

        /**
         * Resets every field to its default and sets cachedSize to -1, so the next size query
         * recomputes it instead of reusing a stale value.
         */
        public RemoteSyncFetchRange clear() {
            timeRangeOldest = 0L;
            timeRangeNewest = 0L;
            itemTypes = WireFormatNano.EMPTY_INT_ARRAY;
            conversationID = "";
            account = "";
            count = 0;
            offset = 0;
            ascending = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in field-number order. The skip conditions must match
         * computeSerializedSize() exactly, or the declared size and the written bytes disagree.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.timeRangeOldest != 0L) {
                output.writeInt64(1, this.timeRangeOldest);
            }
            if (this.timeRangeNewest != 0L) {
                output.writeInt64(2, this.timeRangeNewest);
            }
            // itemTypes is written unpacked: one tag plus one varint per element. A negative value
            // such as -1 is sign-extended to a 10-byte varint.
            if (this.itemTypes != null && this.itemTypes.length > 0) {
                for (int i = 0; i < this.itemTypes.length; i++) {
                    output.writeInt32(3, this.itemTypes[i]);
                }
            }
            if (!this.conversationID.equals("")) {
                output.writeString(4, this.conversationID);
            }
            if (!this.account.equals("")) {
                output.writeString(5, this.account);
            }
            if (this.count != 0) {
                output.writeInt32(6, this.count);
            }
            if (this.offset != 0) {
                output.writeInt32(7, this.offset);
            }
            if (this.ascending != false) {
                output.writeBool(8, this.ascending);
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly the bytes writeTo() emits.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timeRangeOldest != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.timeRangeOldest);
            }
            if (this.timeRangeNewest != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.timeRangeNewest);
            }
            if (this.itemTypes != null && this.itemTypes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.itemTypes.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.itemTypes[i]);
                }
                size += dataSize;
                // Each element has its own tag. The tag for field 3 as a varint is (3 << 3) | 0 =
                // 24, which fits in one byte, hence one byte per element.
                size += 1 * this.itemTypes.length;
            }
            if (!this.conversationID.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.conversationID);
            }
            if (!this.account.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.account);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.count);
            }
            if (this.offset != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.offset);
            }
            if (this.ascending != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.ascending);
            }
            return size;
        }

        /**
         * Scalar and string fields take the last value seen. itemTypes values are appended to
         * whatever the array already holds.
         */
        @Override
        public RemoteSyncFetchRange mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        return this;
                    default: {
                        // Skips fields with unknown numbers. A false result signals an end-group
                        // tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each case value is (field number << 3) | wire type; for example, field 2 as
                    // a varint gives (2 << 3) | 0 = 16.
                    case 8: {
                        this.timeRangeOldest = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.timeRangeNewest = input.readInt64();
                        break;
                    }
                    // Unpacked itemTypes (field 3, varint). The library counts the run of
                    // consecutive tag-24 entries starting here, so that many values are read in
                    // one go.
                    case 24: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int[] values = new int[arrayLength];
                        int validCount = 0;
                        for (int i = 0; i < arrayLength; i++) {
                            // The first tag was already consumed by readTag() above. Every later
                            // element in the run is preceded by its own tag, which is skipped
                            // here.
                            if (i != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            // Only values -1 through 4 are kept. Any other value is read and then
                            // dropped, so validCount can be smaller than arrayLength.
                            switch (value) {
                                case -1:
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    values[validCount++] = value;
                                    break;
                            }
                        }
                        if (validCount != 0) {
                            // offset here is the count of elements already in itemTypes, not the
                            // offset field.
                            int offset = this.itemTypes == null ? 0 : this.itemTypes.length;
                            // When nothing is stored yet and no value was dropped, the scratch
                            // array is used directly and the copy is avoided.
                            if (offset == 0 && validCount == values.length) {
                                this.itemTypes = values;
                                break;
                            }
                            int[] newArray = new int[offset + validCount];
                            if (offset != 0) {
                                java.lang.System.arraycopy(this.itemTypes, 0, newArray, 0, offset);
                            }
                            java.lang.System.arraycopy(values, 0, newArray, offset, validCount);
                            this.itemTypes = newArray;
                        }
                        break;
                    }
                    // Packed itemTypes (field 3, length-delimited: (3 << 3) | 2 = 26). Reads are
                    // bounded to the declared length by pushLimit, and popLimit must run
                    // afterwards to restore the outer limit.
                    case 26: {
                        int length = input.readRawVarint32();
                        int oldLimit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        // The first pass only counts the values in range -1 through 4. The
                        // position is saved so the second pass can re-read the same bytes into an
                        // array sized exactly.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                                case -1:
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    arrayLength++;
                                    break;
                            }
                        }
                        // If no value in the block is in range, the bytes stay consumed and
                        // itemTypes is left unchanged.
                        if (arrayLength != 0) {
                            input.rewindToPosition(startPos);
                            int offset = this.itemTypes == null ? 0 : this.itemTypes.length;
                            int[] newArray = new int[offset + arrayLength];
                            if (offset != 0) {
                                java.lang.System.arraycopy(this.itemTypes, 0, newArray, 0, offset);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch (value) {
                                    case -1:
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        newArray[offset++] = value;
                                        break;
                                }
                            }
                            this.itemTypes = newArray;
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 34: {
                        this.conversationID = input.readString();
                        break;
                    }
                    case 42: {
                        this.account = input.readString();
                        break;
                    }
                    case 48: {
                        this.count = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.offset = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.ascending = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a new instance. Malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static RemoteSyncFetchRange parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoteSyncFetchRange(), data);
        }

        /**
         * Reads from the stream until a zero tag or an end-group tag.
         */
        public static RemoteSyncFetchRange parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new RemoteSyncFetchRange().mergeFrom(input);
        }
    }

    /**
     * Message describing a change to one synced item. Field numbers do not follow declaration
     * order: clientCreatedTime is field 3 and itemDeleted is field 7.
     */
    public static final class RemoteSyncItemUpdate extends
            MessageNano {
        private static volatile RemoteSyncItemUpdate[] _emptyArray;
        public long serverID;
        public java.lang.String clientID;
        public boolean itemRead;
        public boolean itemDeleted;
        public int itemState;
        public boolean preexists;
        public long clientCreatedTime;
        public int statusCode;
        public int callDuration;
        public java.lang.String primaryDeviceHash;

        public static RemoteSyncItemUpdate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RemoteSyncItemUpdate[0];
                    }
                }
            }
            return _emptyArray;
        }
        public RemoteSyncItemUpdate() {
            clear();
        }

        public RemoteSyncItemUpdate clear() {
            serverID = 0L;
            clientID = "";
            itemRead = false;
            itemDeleted = false;
            itemState = 0;
            preexists = false;
            clientCreatedTime = 0L;
            statusCode = 0;
            callDuration = 0;
            primaryDeviceHash = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Output is ordered by field number, not by declaration order. The skip conditions must
         * stay in step with computeSerializedSize().
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.serverID != 0L) {
                output.writeInt64(1, this.serverID);
            }
            if (!this.clientID.equals("")) {
                output.writeString(2, this.clientID);
            }
            if (this.clientCreatedTime != 0L) {
                output.writeInt64(3, this.clientCreatedTime);
            }
            if (this.itemRead != false) {
                output.writeBool(4, this.itemRead);
            }
            // Any int is accepted here. Unlike itemTypes above, itemState is not range-filtered,
            // on either write or read.
            if (this.itemState != 0) {
                output.writeInt32(5, this.itemState);
            }
            if (this.preexists != false) {
                output.writeBool(6, this.preexists);
            }
            if (this.itemDeleted != false) {
                output.writeBool(7, this.itemDeleted);
            }
            if (this.statusCode != 0) {
                output.writeInt32(8, this.statusCode);
            }
            if (this.callDuration != 0) {
                output.writeInt32(9, this.callDuration);
            }
            if (!this.primaryDeviceHash.equals("")) {
                output.writeString(10, this.primaryDeviceHash);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.serverID != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.serverID);
            }
            if (!this.clientID.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.clientID);
            }
            if (this.clientCreatedTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.clientCreatedTime);
            }
            if (this.itemRead != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.itemRead);
            }
            if (this.itemState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.itemState);
            }
            if (this.preexists != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.preexists);
            }
            if (this.itemDeleted != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.itemDeleted);
            }
            if (this.statusCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.statusCode);
            }
            if (this.callDuration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.callDuration);
            }
            if (!this.primaryDeviceHash.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.primaryDeviceHash);
            }
            return size;
        }

        /**
         * Unknown fields are skipped. A repeated occurrence of a known field overwrites the
         * earlier value.
         */
        @Override
        public RemoteSyncItemUpdate mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        this.serverID = input.readInt64();
                        break;
                    }
                    case 18: {
                        this.clientID = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 as a varint, which is clientCreatedTime.
                    case 24: {
                        this.clientCreatedTime = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.itemRead = input.readBool();
                        break;
                    }
                    case 40: {
                        this.itemState = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.preexists = input.readBool();
                        break;
                    }
                    // Tag 56 is field 7, which is itemDeleted.
                    case 56: {
                        this.itemDeleted = input.readBool();
                        break;
                    }
                    case 64: {
                        this.statusCode = input.readInt32();
                        break;
                    }
                    case 72: {
                        this.callDuration = input.readInt32();
                        break;
                    }
                    // Tag 82 is field 10, length-delimited: (10 << 3) | 2.
                    case 82: {
                        this.primaryDeviceHash = input.readString();
                        break;
                    }
                }
            }
        }

        public static RemoteSyncItemUpdate parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoteSyncItemUpdate(), data);
        }

        public static RemoteSyncItemUpdate parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new RemoteSyncItemUpdate().mergeFrom(input);
        }
    }


}
