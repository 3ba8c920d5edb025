package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Remotesync {
    public final static class RemoteSyncEvents extends MessageNano {

        private static volatile RemoteSyncEvents[] _emptyArray;

        /**
         * Event holding only requestID as field 1. With requestID 0 it encodes to zero bytes.
         */
        public static final class SetAccountsEvent extends MessageNano {

            private static volatile SetAccountsEvent[] _emptyArray;
            /**
             * Double-checked locking: the volatile field makes the fully built array visible to
             * other threads, and one shared zero-length instance serves all callers.
             */
            public static SetAccountsEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetAccountsEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // int64 requestID = 1;
            public long requestID;

            public SetAccountsEvent() {
                clear();
            }

            /**
             * Throws InvalidProtocolBufferNanoException when data is not a valid encoding of this
             * message.
             */
            public static SetAccountsEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetAccountsEvent(), data);
            }

            public SetAccountsEvent clear() {
                requestID = 0L;
                // -1 marks the cached size as stale, so the next size query recomputes it after
                // the fields were reset.
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A requestID of 0 is not written, so after parsing, 0 and absent look the same.
                // requestID 300 costs 1 tag byte plus 2 varint bytes, 3 in all; any negative value
                // costs 1 + 10 = 11 bytes.
                if (requestID != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, requestID);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // The conditions and field order here must match computeSerializedSize, or the
                // cached size will disagree with the bytes actually written.
                if (requestID != 0L) {
                    output.writeInt64(1, requestID);
                }
                super.writeTo(output);
            }

            @Override
            public SetAccountsEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends parsing normally.
                        case 0:
                            return this;
                        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint. If the tag
                        // appears again, the later value overwrites the earlier one.
                        case 8: {
                            requestID = input.readInt64();
                            break;
                        }
                        default: {
                            // Fields with any other tag are skipped, so input carrying fields not
                            // listed here still parses. A false return ends this message at once.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static SetAccountsEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new SetAccountsEvent().mergeFrom(input);
            }
        }

        /**
         * Event holding a repeated RemoteSyncItem list as field 1 and revision as field 2.
         */
        public static final class NotificationUpdateEvent extends MessageNano {

            private static volatile NotificationUpdateEvent[] _emptyArray;
            public static NotificationUpdateEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NotificationUpdateEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // repeated RemoteSyncItem items = 1;
            public RemoteSyncItem[] items;
            // int64 revision = 2;
            public long revision;

            public NotificationUpdateEvent() {
                clear();
            }

            public static NotificationUpdateEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NotificationUpdateEvent(), data);
            }

            public NotificationUpdateEvent clear() {
                revision = 0L;
                // items starts as the shared empty array rather than null, so callers can read its
                // length at once. Serialization still accepts null.
                items = RemoteSyncItem.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A null array and null elements are both skipped. A null element leaves no trace
                // in the output, so the parsed array can be shorter than the one written.
                if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        RemoteSyncItem element = items[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (revision != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, revision);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        RemoteSyncItem element = items[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (revision != 0L) {
                    output.writeInt64(2, revision);
                }
                super.writeTo(output);
            }

            @Override
            public NotificationUpdateEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited
                        // form used for each RemoteSyncItem element.
                        case 10: {
                            // Counts how many tag-10 entries follow one after another from here,
                            // so the array is grown once per run instead of once per element.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            // Existing items are kept and the new run is appended after them, so a
                            // field split across several runs, or a second merge into the same
                            // object, adds to the list rather than replacing it.
                            int i = items == null ? 0 : items.length;
                            RemoteSyncItem[] newArray = new RemoteSyncItem[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(items, 0, newArray, 0, i);
                            }
                            // Every element but the last is followed by another tag 10, which
                            // readTag consumes here. The tag after the last element is left for
                            // readTag at the top of the while loop. For a run of 3, this loop
                            // reads two messages and two tags.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new RemoteSyncItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new RemoteSyncItem();
                            input.readMessage(newArray[i]);
                            items = newArray;
                            break;
                        }
                        // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint.
                        case 16: {
                            revision = input.readInt64();
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static NotificationUpdateEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new NotificationUpdateEvent().mergeFrom(input);
            }
        }

        /**
         * Event holding requestID (field 1), a repeated RemoteSyncItemUpdate list (field 2) and
         * revision (field 3).
         */
        public static final class SyncItemsCompleteEvent extends MessageNano {

            private static volatile SyncItemsCompleteEvent[] _emptyArray;
            public static SyncItemsCompleteEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SyncItemsCompleteEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // int64 requestID = 1;
            public long requestID;
            // repeated RemoteSyncItemUpdate items = 2;
            public RemoteSyncItemUpdate[] items;
            // int64 revision = 3;
            public long revision;

            public SyncItemsCompleteEvent() {
                clear();
            }

            public static SyncItemsCompleteEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SyncItemsCompleteEvent(), data);
            }

            public SyncItemsCompleteEvent clear() {
                requestID = 0L;
                revision = 0L;
                // Starts as the shared empty array, not null, like items in
                // NotificationUpdateEvent.
                items = RemoteSyncItemUpdate.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (requestID != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, requestID);
                }
                // Null elements are skipped here and in writeTo alike, keeping the computed size
                // equal to the bytes written.
                if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        RemoteSyncItemUpdate element = items[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                if (revision != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, revision);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (requestID != 0L) {
                    output.writeInt64(1, requestID);
                }
                if (items != null && items.length > 0) {
                    for (int i = 0; i < items.length; i++) {
                        RemoteSyncItemUpdate element = items[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                if (revision != 0L) {
                    output.writeInt64(3, revision);
                }
                super.writeTo(output);
            }

            @Override
            public SyncItemsCompleteEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            requestID = input.readInt64();
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). Each occurrence is one
                        // RemoteSyncItemUpdate, read with the same append-and-batch scheme as
                        // items in NotificationUpdateEvent.
                        case 18: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = items == null ? 0 : items.length;
                            RemoteSyncItemUpdate[] newArray = new RemoteSyncItemUpdate[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(items, 0, newArray, 0, i);
                            }
                            // All but the last element are followed by a tag 18 that must be
                            // consumed here; the tag after the run belongs to the outer loop.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new RemoteSyncItemUpdate();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new RemoteSyncItemUpdate();
                            input.readMessage(newArray[i]);
                            items = newArray;
                            break;
                        }
                        // Tag 24 is field 3 with wire type 0 (3 << 3 | 0), a varint.
                        case 24: {
                            revision = input.readInt64();
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static SyncItemsCompleteEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new SyncItemsCompleteEvent().mergeFrom(input);
            }
        }

        /**
         * Event with requestID (field 1), a single RemoteSyncItemUpdate delta (field 2) and
         * revision (field 3). A null delta means absent.
         */
        public static final class UpdateItemCompleteEvent extends MessageNano {

            private static volatile UpdateItemCompleteEvent[] _emptyArray;
            public static UpdateItemCompleteEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateItemCompleteEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // int64 requestID = 1;
            public long requestID;
            // RemoteSyncItemUpdate delta = 2;
            public RemoteSyncItemUpdate delta;
            // int64 revision = 3;
            public long revision;

            public UpdateItemCompleteEvent() {
                clear();
            }

            public static UpdateItemCompleteEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateItemCompleteEvent(), data);
            }

            public UpdateItemCompleteEvent clear() {
                requestID = 0L;
                revision = 0L;
                delta = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (requestID != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, requestID);
                }
                // delta is written whenever it is non-null, even if all its own fields are zero.
                // It then still costs 2 bytes: the tag and a zero length.
                if (delta != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, delta);
                }
                if (revision != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, revision);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (requestID != 0L) {
                    output.writeInt64(1, requestID);
                }
                // Same non-null test as in computeSerializedSize, so the two stay in step.
                if (delta != null) {
                    output.writeMessage(2, delta);
                }
                if (revision != 0L) {
                    output.writeInt64(3, revision);
                }
                super.writeTo(output);
            }

            @Override
            public UpdateItemCompleteEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            requestID = input.readInt64();
                            break;
                        }
                        // Tag 18 is field 2, length-delimited. An existing delta is reused, so a
                        // second occurrence merges its fields into the first instead of replacing
                        // it.
                        case 18: {
                            if (delta == null) {
                                delta = new RemoteSyncItemUpdate();
                            }
                            input.readMessage(delta);
                            break;
                        }
                        case 24: {
                            revision = input.readInt64();
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static UpdateItemCompleteEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new UpdateItemCompleteEvent().mergeFrom(input);
            }
        }

    }

    /**
     * Request wrapper in which each kind of call is its own message field, numbered 2 to 24; null
     * means that field is not set. Nothing here stops more than one field from being set, and
     * every non-null one is counted in the size.
     */
    public final static class RemoteSyncApi extends MessageNano {

        private static volatile RemoteSyncApi[] _emptyArray;
        public static RemoteSyncApi[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RemoteSyncApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        // Create create = 2;
        public Create create;
        // AttachHandler attachHandler = 3;
        public AttachHandler attachHandler;
        // DetachHandler detachHandler = 4;
        public DetachHandler detachHandler;
        // ConfigureSettings configureSettings = 5;
        public ConfigureSettings configureSettings;
        // Connect connect = 6;
        public Connect connect;
        // Disconnect disconnect = 7;
        public Disconnect disconnect;
        // SetAccounts setAccounts = 8;
        public SetAccounts setAccounts;
        // SyncItem syncItem = 9;
        public SyncItem syncItem;
        // SyncItems syncItems = 10;
        public SyncItems syncItems;
        // FetchRangeRevision fetchRangeRevision = 11;
        public FetchRangeRevision fetchRangeRevision;
        // FetchConversations fetchConversations = 12;
        public FetchConversations fetchConversations;
        // UpdateItem updateItem = 13;
        public UpdateItem updateItem;
        // Process process = 14;
        public Process process;
        // UpdateConversation updateConversation = 15;
        public UpdateConversation updateConversation;
        // GetMessageCount getMessageCount = 16;
        public GetMessageCount getMessageCount;
        // FetchRangeCreatedTime fetchRangeCreatedTime = 17;
        public FetchRangeCreatedTime fetchRangeCreatedTime;
        // SetStateDeliveryBitsHelper setStateDeliveryBitsHelper = 18;
        public SetStateDeliveryBitsHelper setStateDeliveryBitsHelper;
        // GetStateDeliveryStatusHelper getStateDeliveryStatusHelper = 19;
        public GetStateDeliveryStatusHelper getStateDeliveryStatusHelper;
        // SetCallHistoryTypeBitsHelper setCallHistoryTypeBitsHelper = 20;
        public SetCallHistoryTypeBitsHelper setCallHistoryTypeBitsHelper;
        // GetCallHistoryTypeHelper getCallHistoryTypeHelper = 21;
        public GetCallHistoryTypeHelper getCallHistoryTypeHelper;
        // SetCallFeatureUtilizationBitsHelper setCallFeatureUtilizationBitsHelper = 22;
        public SetCallFeatureUtilizationBitsHelper setCallFeatureUtilizationBitsHelper;
        // HasCallFeatureUtilizationHelper hasCallFeatureUtilizationHelper = 23;
        public HasCallFeatureUtilizationHelper hasCallFeatureUtilizationHelper;
        // UpdateItems updateItems = 24;
        public UpdateItems updateItems;

        public RemoteSyncApi() {
            clear();
        }

        public static RemoteSyncApi parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoteSyncApi(), data);
        }

        /**
         * Every request field is reset to null, updateItems included even though it is listed last
         * among the fields. A field added later must be cleared here too, or a reused object keeps
         * a stale request.
         */
        public RemoteSyncApi clear() {
            create = null;
            attachHandler = null;
            detachHandler = null;
            configureSettings = null;
            connect = null;
            disconnect = null;
            setAccounts = null;
            syncItem = null;
            syncItems = null;
            fetchRangeRevision = null;
            fetchConversations = null;
            updateItem = null;
            process = null;
            updateConversation = null;
            getMessageCount = null;
            fetchRangeCreatedTime = null;
            updateItems = null;
            setStateDeliveryBitsHelper = null;
            getStateDeliveryStatusHelper = null;
            setCallHistoryTypeBitsHelper = null;
            getCallHistoryTypeHelper = null;
            setCallFeatureUtilizationBitsHelper = null;
            hasCallFeatureUtilizationHelper = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each set field costs its tag, a length prefix and its body. Fields 2 to 15 need a
            // 1-byte tag (15 << 3 | 2 = 122); fields 16 to 24 need 2 bytes because 16 << 3 = 128
            // no longer fits in 7 bits.
            if (create != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, create);
            }
            if (attachHandler != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, attachHandler);
            }
            if (detachHandler != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, detachHandler);
            }
            if (configureSettings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, configureSettings);
            }
            if (connect != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, connect);
            }
            if (disconnect != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, disconnect);
            }
            if (setAccounts != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, setAccounts);
            }
            if (syncItem != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, syncItem);
            }
            if (syncItems != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, syncItems);
            }
            if (fetchRangeRevision != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, fetchRangeRevision);
            }
            if (fetchConversations != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, fetchConversations);
            }
            if (updateItem != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, updateItem);
            }
            if (process != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, process);
            }
            if (updateConversation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, updateConversation);
            }
            if (getMessageCount != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, getMessageCount);
            }
            if (fetchRangeCreatedTime != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, fetchRangeCreatedTime);
            }
            if (setStateDeliveryBitsHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, setStateDeliveryBitsHelper);
            }
            if (getStateDeliveryStatusHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, getStateDeliveryStatusHelper);
            }
            if (setCallHistoryTypeBitsHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, setCallHistoryTypeBitsHelper);
            }
            if (getCallHistoryTypeHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, getCallHistoryTypeHelper);
            }
            if (setCallFeatureUtilizationBitsHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, setCallFeatureUtilizationBitsHelper);
            }
            if (hasCallFeatureUtilizationHelper != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, hasCallFeatureUtilizationHelper);
            }
            // Field 24 is sized last, though updateItems is cleared last in clear() and declared
            // last among the fields. Its position here follows field number order.
            if (updateItems != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, updateItems);
            }
            return size;
        }

    }
}
