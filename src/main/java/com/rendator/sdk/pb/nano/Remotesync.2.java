package com.rendator.sdk.pb.nano;

public interface Remotesync {

    public static final class RemoteSyncEvents extends
    com.google.protobuf.nano.MessageNano {

    private static volatile RemoteSyncEvents[] _emptyArray;

// --- ItemsUpdatedEvent ---
public static final class ItemsUpdatedEvent extends
com.google.protobuf.nano.MessageNano {

    private static volatile ItemsUpdatedEvent[] _emptyArray;
    /**
     * Double-checked locking: the volatile field lets readers skip the lock once the array exists,
     * and the second null check stops two threads from each creating one.
     */
    public static ItemsUpdatedEvent[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ItemsUpdatedEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * mergeFrom overwrites these scalar fields but appends to the four arrays.
     */
    public boolean isRead;

    public boolean isDeleted;

    public String[] accounts;

    public int[] itemTypes;

    public String[] conversationIDs;

    public long[] serverIDs;

    public ItemsUpdatedEvent() {
        clear();
    }

    /**
     * Resets every field to its default. The arrays then point at shared empty arrays, so they
     * must be replaced, never written into.
     */
    public ItemsUpdatedEvent clear() {
        isRead = false;
        isDeleted = false;
        accounts = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        itemTypes = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
        conversationIDs = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        serverIDs = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
        // -1 marks the cached size as stale so the size is computed again on next use.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (isRead != false) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeBoolSize(1, isRead);
        }
        if (isDeleted != false) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeBoolSize(2, isDeleted);
        }
        if (accounts != null && accounts.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < accounts.length; i++) {
                String element = accounts[i];
                if (element != null) {
                    dataCount++;
                    dataSize += com.google.protobuf.nano
                            .CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Field numbers 3 to 6 are below 16, so each tag fits in one byte, one per non-null
            // element. Example: accounts {"ab", null} adds 1 tag + 1 length + 2 chars = 4 bytes.
            size += 1 * dataCount;
        }
        if (itemTypes != null && itemTypes.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < itemTypes.length; i++) {
                int element = itemTypes[i];
                // A negative int32 is sign-extended to ten varint bytes, so -1 costs 11 bytes with
                // its tag.
                dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
            }
            size += dataSize;
            size += 1 * itemTypes.length;
        }
        if (conversationIDs != null && conversationIDs.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < conversationIDs.length; i++) {
                String element = conversationIDs[i];
                if (element != null) {
                    dataCount++;
                    dataSize += com.google.protobuf.nano
                            .CodedOutputByteBufferNano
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
                dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64SizeNoTag(element);
            }
            size += dataSize;
            size += 1 * serverIDs.length;
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Booleans are written only when true. False is the default, and a missing field reads
        // back as false.
        if (isRead != false) {
            output.writeBool(1, isRead);
        }
        if (isDeleted != false) {
            output.writeBool(2, isDeleted);
        }
        // Null elements are skipped here and in computeSerializedSize alike. Both must stay in
        // step or the computed size will not match the bytes written.
        if (accounts != null && accounts.length > 0) {
            for (int i = 0; i < accounts.length; i++) {
                String element = accounts[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        // Repeated numbers are always written unpacked, one tag per element, even though mergeFrom
        // also accepts the packed form.
        if (itemTypes != null && itemTypes.length > 0) {
            for (int i = 0; i < itemTypes.length; i++) {
                output.writeInt32(4, itemTypes[i]);
            }
        }
        if (conversationIDs != null && conversationIDs.length > 0) {
            for (int i = 0; i < conversationIDs.length; i++) {
                String element = conversationIDs[i];
                if (element != null) {
                    output.writeString(5, element);
                }
            }
        }
        if (serverIDs != null && serverIDs.length > 0) {
            for (int i = 0; i < serverIDs.length; i++) {
                output.writeInt64(6, serverIDs[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public ItemsUpdatedEvent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped. A false return, as for an end-group tag, ends
                    // this message.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    isRead = input.readBool();
                    break;
                }
                case 16: {
                    isDeleted = input.readBool();
                    break;
                }
                case 26: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    int i = accounts == null ? 0 : accounts.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(accounts, 0, newArray, 0, i);
                    }
                    // getRepeatedFieldArrayLength counts consecutive records with this tag, whose
                    // first tag has already been read. Every element but the last is followed by
                    // its repeated tag, which is consumed here. The tag after the last element
                    // belongs to the main loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readString();
                    accounts = newArray;
                    break;
                }
                case 32: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 32);
                    int[] tempArray = new int[arrayLength];
                    int valueCount = 0;
                    for (int j = 0; j < arrayLength; j++) {
                        if (j != 0) {
                            input.readTag();
                        }
                        int value = input.readInt32();
                        // Only the values -1 through 4 are kept. Any other value is read and
                        // silently dropped, so the array can end up shorter than the number of
                        // tags on the wire.
                        switch (value) {
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                tempArray[valueCount++] = value;
                                break;
                        }
                    }
                    if (valueCount != 0) {
                        int j = itemTypes == null ? 0 : itemTypes.length;
                        // The scratch array is used as-is only when nothing was stored before and
                        // every value was accepted. Otherwise it is trimmed to valueCount and
                        // appended after the existing entries.
                        if (j != 0 || valueCount != tempArray.length) {
                            int[] newArray = new int[j + valueCount];
                            if (j != 0) {
                                java.lang.System.arraycopy(
                                        itemTypes, 0, newArray, 0, j);
                            }
                            java.lang.System.arraycopy(
                                    tempArray, 0, newArray, j, valueCount);
                            itemTypes = newArray;
                        } else {
                            itemTypes = tempArray;
                        }
                    }
                    break;
                }
                // Tag 34 is field 4 in packed form (4 << 3 | 2): a length prefix followed by bare
                // varints. The first pass only counts accepted values so the array can be sized
                // exactly; the stream is then rewound to the start and read again.
                case 34: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        int c = input.readInt32();
                        switch (c) {
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                arrayLength++;
                                break;
                            default:
                                continue;
                        }
                    }
                    // When no value in the packed run is accepted, itemTypes is left unchanged,
                    // but the limit must still be popped below.
                    if (arrayLength != 0) {
                        input.rewindToPosition(startPos);
                        int i = itemTypes == null ? 0 : itemTypes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(
                                    itemTypes, 0, newArray, 0, i);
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
                                    newArray[i++] = value;
                                    break;
                            }
                        }
                        itemTypes = newArray;
                    }
                    input.popLimit(limit);
                    break;
                }
                case 42: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 42);
                    int i = conversationIDs == null ? 0 : conversationIDs.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(
                                conversationIDs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readString();
                    conversationIDs = newArray;
                    break;
                }
                // Unpacked field 6. Values are appended after any already present, so merging
                // twice accumulates entries.
                case 48: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 48);
                    int i = serverIDs == null ? 0 : serverIDs.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(serverIDs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readInt64();
                    serverIDs = newArray;
                    break;
                }
                // Packed form of field 6 (6 << 3 | 2). Unlike itemTypes, every int64 is kept, so
                // the counting pass and the filling pass see the same number of values.
                case 50: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = serverIDs == null ? 0 : serverIDs.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(serverIDs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt64();
                    }
                    serverIDs = newArray;
                    input.popLimit(limit);
                    break;
                }
            }
        }
    }

    /**
     * Parses into a fresh instance, so nothing carries over from earlier data.
     */
    public static ItemsUpdatedEvent parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(
                new ItemsUpdatedEvent(), data);
    }

    public static ItemsUpdatedEvent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
        return new ItemsUpdatedEvent().mergeFrom(input);
    }
}
}
}
