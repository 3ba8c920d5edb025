package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Every nested message follows the same rules: clear() sets the defaults, computeSerializedSize()
 * and writeTo() must agree byte for byte, and mergeFrom() reads tags until the end of input.
 */
public interface Remotesync {
    final class RemoteSyncApi extends MessageNano {
        private static volatile RemoteSyncApi[] _emptyArray;
        /**
         * Carries callHistoryType as field 1 and itemState as field 2. Unlike UpdateItems, both
         * are written even when zero, so an all-default message still encodes to 4 bytes: one tag
         * byte and one value byte per field.
         */
        public static final class SetCallHistoryTypeBitsHelper extends MessageNano {
            /**
             * volatile, so a thread that sees a non-null reference also sees the finished array
             * under the double-checked lock below.
             */
            private static volatile SetCallHistoryTypeBitsHelper[] _emptyArray;
            public static SetCallHistoryTypeBitsHelper[] emptyArray() {
                // 延迟加载
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        // 要检查两次，以防在持有锁之前另一线程进行了处理
                        if (_emptyArray == null) {
                            _emptyArray = new SetCallHistoryTypeBitsHelper[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int callHistoryType;
            public int itemState;

            public SetCallHistoryTypeBitsHelper() {
                clear();
            }

            public static SetCallHistoryTypeBitsHelper parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetCallHistoryTypeBitsHelper(), data);
            }

            public SetCallHistoryTypeBitsHelper clear() {
                callHistoryType = 0;
                itemState = 0;
                // -1 marks the cached size as stale so the next size query recomputes it.
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Field numbers below 16 keep each tag to one byte. A negative int32 is
                // sign-extended to a 10-byte varint, so one negative value costs 11 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, callHistoryType);
                size += CodedOutputByteBufferNano.computeInt32Size(2, itemState);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, callHistoryType);
                output.writeInt32(2, itemState);
                super.writeTo(output);
            }

            public static SetCallHistoryTypeBitsHelper parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new SetCallHistoryTypeBitsHelper().mergeFrom(input);
            }

            @Override
            public SetCallHistoryTypeBitsHelper mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    // readTag returns 0 at the end of input, which ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Listed first, but only reached for tags with no case below. Unknown
                        // fields are skipped, and a false result, as for an end-group tag, stops
                        // parsing this message.
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                        case 8: {
                            // A value outside 0 to 11 is consumed and dropped, leaving the
                            // previous value (0 after clear) in place; it is not kept as an
                            // unknown field.
                            int value = input.readInt32();
                            // Only known call history type values are accepted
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
                                case 11: {
                                    callHistoryType = value;
                                    break;
                                }
                            }
                            break;
                        }
                        // Tag 16 is field 2 with varint wire type. itemState accepts any int32
                        // with no range check.
                        case 16: {
                            itemState = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Holds only itemState as field 1, which is written even when zero.
         */
        public static final class GetStateDeliveryStatusHelper extends MessageNano {
            private static volatile GetStateDeliveryStatusHelper[] _emptyArray;
            public static GetStateDeliveryStatusHelper[] emptyArray() {
                // 延迟加载
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        // 要检查两次，以防在持有锁之前另一线程进行了处理
                        if (_emptyArray == null) {
                            _emptyArray = new GetStateDeliveryStatusHelper[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int itemState;

            public GetStateDeliveryStatusHelper() {
                clear();
            }

            public static GetStateDeliveryStatusHelper parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetStateDeliveryStatusHelper(), data);
            }

            public GetStateDeliveryStatusHelper clear() {
                itemState = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, itemState);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, itemState);
                super.writeTo(output);
            }

            public static GetStateDeliveryStatusHelper parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new GetStateDeliveryStatusHelper().mergeFrom(input);
            }

            @Override
            public GetStateDeliveryStatusHelper mergeFrom(CodedInputByteBufferNano input)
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
                            itemState = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Same layout as SetCallHistoryTypeBitsHelper, with deliveryStatus as field 1. Both fields
         * are always written.
         */
        public static final class SetStateDeliveryBitsHelper extends MessageNano {
            private static volatile SetStateDeliveryBitsHelper[] _emptyArray;
            public static SetStateDeliveryBitsHelper[] emptyArray() {
                // 延迟加载
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        // 要检查两次，以防在持有锁之前另一线程进行了处理
                        if (_emptyArray == null) {
                            _emptyArray = new SetStateDeliveryBitsHelper[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int deliveryStatus;
            public int itemState;

            public SetStateDeliveryBitsHelper() {
                clear();
            }

            public static SetStateDeliveryBitsHelper parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetStateDeliveryBitsHelper(), data);
            }

            public SetStateDeliveryBitsHelper clear() {
                deliveryStatus = 0;
                itemState = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, deliveryStatus);
                size += CodedOutputByteBufferNano.computeInt32Size(2, itemState);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, deliveryStatus);
                output.writeInt32(2, itemState);
                super.writeTo(output);
            }

            public static SetStateDeliveryBitsHelper parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new SetStateDeliveryBitsHelper().mergeFrom(input);
            }

            @Override
            public SetStateDeliveryBitsHelper mergeFrom(CodedInputByteBufferNano input)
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
                            // A value outside 0 to 4 is consumed and dropped, leaving the previous
                            // deliveryStatus in place.
                            int value = input.readInt32();
                            // Only known delivery status values are accepted
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4: {
                                    deliveryStatus = value;
                                    break;
                                }
                            }
                            break;
                        }
                        case 16: {
                            itemState = input.readInt32();
                            break;
                        }
                    }
                }
            }
        }

        // The information struct for updating items.
        public static final class UpdateItems extends MessageNano {
            private static volatile UpdateItems[] _emptyArray;
            public static UpdateItems[] emptyArray() {
                // 延迟加载
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        // 要检查两次，以防在持有锁之前另一线程进行了处理
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateItems[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public int syncSession;
            // The read status of the items
            public boolean isRead;
            // The deleted status of the items
            public boolean isDeleted;
            // The account names
            public String[] accounts;
            // The item types
            public int[] itemTypes;
            // The conversation ids
            public String[] conversationIDs;
            // The server ids
            public long[] serverIDs;

            public UpdateItems() {
                clear();
            }

            public static UpdateItems parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateItems(), data);
            }

            public UpdateItems clear() {
                syncSession = 0;
                isRead = false;
                isDeleted = false;
                accounts = WireFormatNano.EMPTY_STRING_ARRAY;
                itemTypes = WireFormatNano.EMPTY_INT_ARRAY;
                conversationIDs = WireFormatNano.EMPTY_STRING_ARRAY;
                serverIDs = WireFormatNano.EMPTY_LONG_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // In this message default values (0, false, empty arrays) are omitted. Each check
                // here must mirror the one in writeTo so the cached size matches the bytes
                // written.
                if (syncSession != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, syncSession);
                }
                if (isRead) {
                    size += CodedOutputByteBufferNano.computeBoolSize(2, isRead);
                }
                if (isDeleted) {
                    size += CodedOutputByteBufferNano.computeBoolSize(3, isDeleted);
                }
                if (accounts != null && accounts.length > 0) {
                    // Null elements are neither counted nor written, so dataCount, not
                    // accounts.length, gives the number of tags.
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < accounts.length; i++) {
                        String element = accounts[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // Each element carries its own one-byte tag (34). For example, accounts {"ab",
                    // null} adds 1 tag + 1 length + 2 bytes = 4 bytes.
                    size += 1 * dataCount;
                }
                if (itemTypes != null && itemTypes.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < itemTypes.length; i++) {
                        int element = itemTypes[i];
                        dataSize += CodedOutputByteBufferNano
                                .computeInt32SizeNoTag(element);
                    }
                    size += dataSize;
                    // itemTypes is written unpacked, one tag per element. For example, {-1, 2}
                    // costs 1 + 10 for the sign-extended -1 plus 1 + 1 for 2, 13 bytes in all.
                    size += 1 * itemTypes.length;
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
                    size += 1 * dataCount;
                }
                if (serverIDs != null && serverIDs.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < serverIDs.length; i++) {
                        long element = serverIDs[i];
                        dataSize += CodedOutputByteBufferNano
                                .computeInt64SizeNoTag(element);
                    }
                    size += dataSize;
                    // For example, serverIDs {1, 300} costs 2 tag bytes + 1 + 2 varint bytes = 5
                    // bytes.
                    size += 1 * serverIDs.length;
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (syncSession != 0) {
                    output.writeInt32(1, syncSession);
                }
                if (isRead) {
                    output.writeBool(2, isRead);
                }
                if (isDeleted) {
                    output.writeBool(3, isDeleted);
                }
                if (accounts != null && accounts.length > 0) {
                    for (int i = 0; i < accounts.length; i++) {
                        String element = accounts[i];
                        if (element != null) {
                            output.writeString(4, element);
                        }
                    }
                }
                if (itemTypes != null && itemTypes.length > 0) {
                    for (int i = 0; i < itemTypes.length; i++) {
                        int element = itemTypes[i];
                        // Written unpacked as tag 40, while the parser accepts both this and the
                        // packed tag-42 form.
                        output.writeInt32(5, element);
                    }
                }
                if (conversationIDs != null && conversationIDs.length > 0) {
                    for (int i = 0; i < conversationIDs.length; i++) {
                        String element = conversationIDs[i];
                        if (element != null) {
                            output.writeString(6, element);
                        }
                    }
                }
                if (serverIDs != null && serverIDs.length > 0) {
                    for (int i = 0; i < serverIDs.length; i++) {
                        long element = serverIDs[i];
                        output.writeInt64(7, element);
                    }
                }
                super.writeTo(output);
            }

            public static UpdateItems parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new UpdateItems().mergeFrom(input);
            }

            @Override
            public UpdateItems mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Repeated fields are appended to whatever the arrays already hold, so merging
                // twice concatenates them, while scalars take the last value read.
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
                            isRead = input.readBool();
                            break;
                        }
                        case 24: {
                            isDeleted = input.readBool();
                            break;
                        }
                        case 34: {
                            // Counts the run of consecutive tag-34 entries starting with the one
                            // just read, so the count is at least 1 and newArray always has a last
                            // slot.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                    input, 34);
                            // A null array, possible only if a caller assigned one, is treated as
                            // empty.
                            int i = this.accounts == null ? 0 : this.accounts.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.accounts, 0, newArray, 0, i);
                            }
                            // The outer readTag already consumed the first tag, so a tag is
                            // skipped after every string but the last; the loop's next readTag
                            // then sees whatever field follows the run.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readString();
                            this.accounts = newArray;
                            break;
                        }
                        case 40: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                            // tmpArray holds only accepted values and j counts them, so values
                            // outside -1 to 4 are consumed and dropped, not kept as unknown
                            // fields.
                            int[] tmpArray = new int[arrayLength];
                            int i = 0;
                            int j = 0;
                            int value;
                            for (; i < arrayLength; i++) {
                                // The outer loop already consumed the first tag, so a tag is read
                                // before every element except the first, leaving the stream just
                                // past the last value.
                                if (i != 0) {
                                    input.readTag();
                                }
                                value = input.readInt32();
                                // Only known item type values are kept
                                switch (value) {
                                    case -1:
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4: {
                                        tmpArray[j++] = value;
                                        break;
                                    }
                                }
                            }
                            // If no value was accepted, itemTypes is left untouched.
                            if (j != 0) {
                                int k = this.itemTypes == null ? 0 : this.itemTypes.length;
                                // With no existing items and every value accepted, tmpArray is
                                // already exactly sized and is used directly instead of being
                                // copied.
                                if (k == 0 && j == arrayLength) {
                                    this.itemTypes = tmpArray;
                                    break;
                                }
                                int[] newArrays = new int[k + j];
                                if (k != 0) {
                                    System.arraycopy(this.itemTypes, 0, newArrays, 0, k);
                                }
                                System.arraycopy(tmpArray, 0, newArrays, k, j);
                                this.itemTypes = newArrays;
                            }
                            break;
                        }
                        case 42: {
                            // Packed form: a byte length followed by back-to-back varints.
                            // pushLimit confines reads to that payload until popLimit restores the
                            // outer limit.
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // First pass to compute array length.
                            int arrayLength = 0;
                            // Two passes: the first counts the accepted values so the array can be
                            // sized exactly, then the reader rewinds to startPos and reads the
                            // same values again.
                            int startPos = input.getPosition();
                            int value;
                            while (input.getBytesUntilLimit() > 0) {
                                value = input.readInt32();
                                switch (value) {
                                    case -1:
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4: {
                                        arrayLength++;
                                        break;
                                    }
                                }
                            }
                            // When nothing is accepted the payload has already been fully
                            // consumed, so no rewind is needed and itemTypes stays as it was.
                            if (arrayLength != 0) {
                                input.rewindToPosition(startPos);
                                int i = this.itemTypes == null ? 0 : this.itemTypes.length;
                                int[] newArray = new int[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(this.itemTypes, 0, newArray, 0, i);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    value = input.readInt32();
                                    switch (value) {
                                        case -1:
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4: {
                                            newArray[i++] = value;
                                            break;
                                        }
                                    }
                                }
                                this.itemTypes = newArray;
                            }
                            // This must run on both paths, otherwise later fields would still be
                            // read against the packed payload's limit.
                            input.popLimit(limit);
                            break;
                        }
                        case 50: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                    input, 50);
                            int i = this.conversationIDs == null ? 0 : this.conversationIDs.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.conversationIDs, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readString();
                            this.conversationIDs = newArray;
                            break;
                        }
                        case 56: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                    input, 56);
                            int i = this.serverIDs == null ? 0 : this.serverIDs.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.serverIDs, 0, newArray, 0, i);
                            }
                            // Same tag handling as accounts: one tag is skipped between values and
                            // none after the last.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readInt64();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readInt64();
                            this.serverIDs = newArray;
                            break;
                        }
                        // Packed form of serverIDs (field 7, wire type 2). Unlike item types,
                        // every value is kept, so the array grows by exactly the count from the
                        // first pass.
                        case 58: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // First pass to compute array length.
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                arrayLength++;
                            }
                            input.rewindToPosition(startPos);
                            int i = this.serverIDs == null ? 0 : this.serverIDs.length;
                            long[] newArray = new long[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.serverIDs, 0, newArray, 0, i);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                newArray[i++] = input.readInt64();
                            }
                            this.serverIDs = newArray;
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            }
        }
    }
}
