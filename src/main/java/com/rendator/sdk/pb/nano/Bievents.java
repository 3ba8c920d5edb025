/*
 * Defines protocol-buffer messages, serialized with the nano runtime, for an exchange of commands
 * and events, each keyed by an int handle number. BIEventsApi wraps optional command messages, and
 * BIEvents wraps optional event messages. Every message follows the same cycle: clear() sets
 * defaults and invalidates cachedSize, computeSerializedSize() adds up tag and payload lengths,
 * writeTo() emits the fields in ascending field-number order, and mergeFrom() reads tags until the
 * input ends. While merging, scalars are overwritten, existing nested messages are merged into,
 * and repeated entries are appended. PostEvent nests a header and a body of name/value pairs, and
 * each BIValue marks its payload with one of the BIValueType codes.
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
 * Acts only as a namespace: its member classes are implicitly public and static, and its int
 * fields are implicitly public static final constants.
 */
public interface Bievents {

    /**
     * Event envelope tied to a handle number. Each of the four nested event messages is optional
     * and stays null when absent, while phoneHandle is written on every serialization, even when
     * it is 0.
     */
    final class BIEvents extends MessageNano {
        /**
         * Shared zero-length array, created lazily by emptyArray(). It is volatile so that the
         * double-checked locking publishes the finished array to other threads.
         */
        private static volatile BIEvents[] _emptyArray;
        public int phoneHandle;
        public OnErrorEvent onError;
        public OnPostSuccessEvent onPostSuccess;
        public OnPostFailureEvent onPostFailure;
        public OnServerInfoEvent onServerInfo;

        /**
         * Returns the same zero-length instance on every call after the first. The second null
         * check inside the lock stops two threads that both saw null from each creating an array.
         * Callers can use it as a default for repeated fields without allocating.
         */
        public static BIEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BIEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Relies on clear() for every default, so a new instance and a cleared one are
         * indistinguishable.
         */
        public BIEvents() {
            clear();
        }

        /**
         * Resets to the state mergeFrom starts from: 0 for the handle and null for every nested
         * event. Setting cachedSize to -1 marks any earlier computed size as stale, so the next
         * size query recomputes it. Returns this so calls can be chained.
         */
        public BIEvents clear() {
            phoneHandle = 0;
            onError = null;
            onPostSuccess = null;
            onPostFailure = null;
            onServerInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's share, then adds each field's tag plus its encoded
            // value.
            int size = super.computeSerializedSize();
            // The handle is counted unconditionally. A value of 0 costs 2 bytes (1 tag byte plus a
            // 1-byte varint), while a negative value such as -1 costs 11, because negative int32
            // values are sign-extended to a 10-byte varint.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.phoneHandle);
            // Null nested messages add nothing, and writeTo skips them under the same conditions.
            // Both methods must list the same fields with the same tests, because this total
            // becomes the length prefix when this message is itself nested.
            if (this.onError != null) {
                // computeMessageSize counts the tag, the length varint and the nested message's
                // own size. Computing it also caches that nested size, which writeMessage later
                // reads back as the length prefix.
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.onError);
            }
            if (this.onPostSuccess != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.onPostSuccess);
            }
            if (this.onPostFailure != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.onPostFailure);
            }
            if (this.onServerInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.onServerInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in the same order and under the same conditions as
            // computeSerializedSize. Nested length prefixes come from cached sizes, so sizes must
            // be computed before writing; MessageNano.toByteArray does this by querying the size
            // first.
            output.writeInt32(1, this.phoneHandle);
            if (this.onError != null) {
                output.writeMessage(2, this.onError);
            }
            if (this.onPostSuccess != null) {
                output.writeMessage(3, this.onPostSuccess);
            }
            if (this.onPostFailure != null) {
                output.writeMessage(4, this.onPostFailure);
            }
            if (this.onServerInfo != null) {
                output.writeMessage(5, this.onServerInfo);
            }
            super.writeTo(output);
        }

        @Override
        public BIEvents mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops over tags until readTag returns 0, which happens at the end of the buffer, or
            // at the end of the current limit when this message is read as a nested one.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Each tag is the field number shifted left by 3, combined with the wire type. So
                // 8 is field 1 as a varint, and 18, 26, 34 and 42 are fields 2 to 5
                // length-delimited; for example 18 = 2 << 3 | 2.
                switch (tag) {
                    case 8:
                        this.phoneHandle = input.readInt32();
                        break;
                    case 18:
                        // An existing nested message is reused, so a second occurrence of field 2
                        // merges into the first instead of replacing it. Values the later entry
                        // does not carry keep their earlier contents.
                        if (this.onError == null) {
                            this.onError = new OnErrorEvent();
                        }
                        // readMessage reads the length prefix and limits the input to that many
                        // bytes while the nested mergeFrom runs. It then restores the outer limit,
                        // so the nested loop sees tag 0 at its own end.
                        input.readMessage(this.onError);
                        break;
                    case 26:
                        if (this.onPostSuccess == null) {
                            this.onPostSuccess = new OnPostSuccessEvent();
                        }
                        input.readMessage(this.onPostSuccess);
                        break;
                    case 34:
                        if (this.onPostFailure == null) {
                            this.onPostFailure = new OnPostFailureEvent();
                        }
                        input.readMessage(this.onPostFailure);
                        break;
                    case 42:
                        if (this.onServerInfo == null) {
                            this.onServerInfo = new OnServerInfoEvent();
                        }
                        input.readMessage(this.onServerInfo);
                        break;
                    // Unknown fields are skipped and discarded, not kept. parseUnknownField
                    // returns false for an end-group tag, and that ends the merge at that point.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Builds a fresh instance and merges the whole array into it. The runtime also checks that
         * parsing stopped at the true end of the data, and malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static BIEvents parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BIEvents(), data);
        }

        /**
         * Reads until the input's end or its current limit, merging into a fresh instance. Unlike
         * the byte-array form, it makes no final check on how parsing stopped.
         */
        public static BIEvents parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BIEvents().mergeFrom(input);
        }

        /**
         * Error payload with a 64-bit code and a message. Both are serialized every time, even at
         * their defaults of 0 and the empty string.
         */
        public static final class OnErrorEvent extends MessageNano {
            private static volatile OnErrorEvent[] _emptyArray;
            public long errorCode;
            /**
             * clear() sets this to the empty string rather than null, and both the size path and
             * the write path use it unconditionally.
             */
            public String errorMessage;

            public static OnErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new OnErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnErrorEvent() {
                clear();
            }

            public OnErrorEvent clear() {
                errorCode = 0;
                errorMessage = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // computeInt64Size counts 1 tag byte plus the varint of the long. A code of 300
                // needs 2 varint bytes, so 3 bytes in all.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.errorCode);
                // String size is the tag byte, plus a length varint, plus the UTF-8 byte count.
                // For example "abc" on field 2 costs 1 + 1 + 3 = 5 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errorMessage);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt64(1, this.errorCode);
                output.writeString(2, this.errorMessage);
                super.writeTo(output);
            }

            @Override
            public OnErrorEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    switch (tag) {
                        // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited. A
                        // repeated occurrence simply overwrites the earlier one, so the last value
                        // in the input wins.
                        case 8:
                            this.errorCode = input.readInt64();
                            break;
                        case 18:
                            this.errorMessage = input.readString();
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            public static OnErrorEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new OnErrorEvent(), data);
            }

            public static OnErrorEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new OnErrorEvent().mergeFrom(input);
            }
        }

        /**
         * Carries a single string id as field 1. OnPostFailureEvent has the same layout, so the
         * two differ on the wire only by which BIEvents field holds them (3 versus 4).
         */
        public static final class OnPostSuccessEvent extends MessageNano {
            private static volatile OnPostSuccessEvent[] _emptyArray;
            public String id;

            public static OnPostSuccessEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new OnPostSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnPostSuccessEvent() {
                clear();
            }

            public OnPostSuccessEvent clear() {
                id = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeString(1, this.id);
                super.writeTo(output);
            }

            @Override
            public OnPostSuccessEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Only tag 10 (field 1, length-delimited) is recognized. Every other tag goes
                    // to parseUnknownField, and the loop then resumes with the next tag.
                    if (tag != 10) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        // Overwrites any earlier id, so if field 1 appears twice the later string
                        // is kept.
                        this.id = input.readString();
                    }
                }
            }

            public static OnPostSuccessEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new OnPostSuccessEvent(), data);
            }

            public static OnPostSuccessEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new OnPostSuccessEvent().mergeFrom(input);
            }
        }

        /**
         * Single string id on field 1, held in BIEvents field 4, and decoded exactly as
         * OnPostSuccessEvent is.
         */
        public static final class OnPostFailureEvent extends MessageNano {
            private static volatile OnPostFailureEvent[] _emptyArray;
            public String id;

            public static OnPostFailureEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new OnPostFailureEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnPostFailureEvent() {
                clear();
            }

            public OnPostFailureEvent clear() {
                id = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeString(1, this.id);
                super.writeTo(output);
            }

            @Override
            public OnPostFailureEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 10) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        this.id = input.readString();
                    }
                }
            }

            public static OnPostFailureEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new OnPostFailureEvent(), data);
            }

            public static OnPostFailureEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new OnPostFailureEvent().mergeFrom(input);
            }
        }

        /**
         * Holds one string, druid, on field 1. BIEvents places it in field 5.
         */
        public static final class OnServerInfoEvent extends MessageNano {
            private static volatile OnServerInfoEvent[] _emptyArray;
            public String druid;

            public static OnServerInfoEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new OnServerInfoEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnServerInfoEvent() {
                clear();
            }

            public OnServerInfoEvent clear() {
                druid = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeStringSize(1, this.druid);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeString(1, this.druid);
                super.writeTo(output);
            }

            @Override
            public OnServerInfoEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 10) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        this.druid = input.readString();
                    }
                }
            }

            public static OnServerInfoEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new OnServerInfoEvent(), data);
            }

            public static OnServerInfoEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new OnServerInfoEvent().mergeFrom(input);
            }
        }
    }

    /**
     * Command envelope whose fields 2 through 8 each hold an optional command message. This class
     * defines no field 1, so tags such as 8 or 10 are treated as unknown and skipped. Nothing here
     * limits how many commands are set at once; every non-null one is serialized.
     */
    final class BIEventsApi extends MessageNano {
        private static volatile BIEventsApi[] _emptyArray;
        public Create create;
        public ConfigureSettings configureSettings;
        public PurgeCache purgeCache;
        public Enable enable;
        public PostEvent postEvent;
        public Disable disable;
        public Destroy destroy;

        public static BIEventsApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BIEventsApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BIEventsApi() {
            clear();
        }

        /**
         * All seven command slots are reset to null, so a reused instance carries no leftover
         * command into its next serialization.
         */
        public BIEventsApi clear() {
            create = null;
            configureSettings = null;
            purgeCache = null;
            enable = null;
            postEvent = null;
            disable = null;
            destroy = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null command costs nothing. A present but field-less command such as Create still
            // costs 2 bytes: its tag plus a zero length.
            if (this.create != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.create);
            }
            if (this.configureSettings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.configureSettings);
            }
            if (this.purgeCache != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.purgeCache);
            }
            if (this.enable != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.enable);
            }
            if (this.postEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.postEvent);
            }
            if (this.disable != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.disable);
            }
            if (this.destroy != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.destroy);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes commands in field order 2 to 8 under the same null tests as the size method,
            // so the written bytes match the computed size.
            if (this.create != null) {
                output.writeMessage(2, this.create);
            }
            if (this.configureSettings != null) {
                output.writeMessage(3, this.configureSettings);
            }
            if (this.purgeCache != null) {
                output.writeMessage(4, this.purgeCache);
            }
            if (this.enable != null) {
                output.writeMessage(5, this.enable);
            }
            if (this.postEvent != null) {
                output.writeMessage(6, this.postEvent);
            }
            if (this.disable != null) {
                output.writeMessage(7, this.disable);
            }
            if (this.destroy != null) {
                output.writeMessage(8, this.destroy);
            }
            super.writeTo(output);
        }

        @Override
        public BIEventsApi mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // These tags step by 8 because each is (field << 3) | 2: field 2 gives 18 and
                // field 8 gives 66.
                switch (tag) {
                    case 18:
                        // Reuses an existing command instance, so repeated entries for the same
                        // field merge into one message instead of the last one replacing it.
                        if (this.create == null) {
                            this.create = new Create();
                        }
                        input.readMessage(this.create);
                        break;
                    case 26:
                        if (this.configureSettings == null) {
                            this.configureSettings = new ConfigureSettings();
                        }
                        input.readMessage(this.configureSettings);
                        break;
                    case 34:
                        if (this.purgeCache == null) {
                            this.purgeCache = new PurgeCache();
                        }
                        input.readMessage(this.purgeCache);
                        break;
                    case 42:
                        if (this.enable == null) {
                            this.enable = new Enable();
                        }
                        input.readMessage(this.enable);
                        break;
                    case 50:
                        if (this.postEvent == null) {
                            this.postEvent = new PostEvent();
                        }
                        input.readMessage(this.postEvent);
                        break;
                    case 58:
                        if (this.disable == null) {
                            this.disable = new Disable();
                        }
                        input.readMessage(this.disable);
                        break;
                    case 66:
                        if (this.destroy == null) {
                            this.destroy = new Destroy();
                        }
                        input.readMessage(this.destroy);
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static BIEventsApi parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BIEventsApi(), data);
        }

        public static BIEventsApi parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BIEventsApi().mergeFrom(input);
        }

        /**
         * Configuration record sent inside ConfigureSettings. All thirteen fields are written on
         * every serialization: strings as empty and ints as 0 when unset.
         */
        public static final class BIEventsSettings extends MessageNano {
            private static volatile BIEventsSettings[] _emptyArray;
            public String serverLocationURL;
            public String httpAuthUser;
            public String httpAuthPasswd;
            public String authUser;
            public String authPass;
            public String buildStamp;
            public String strettoUserNameOrID;
            /**
             * Fields 8 and 9 hold plain ints. The code stores and transfers them with no range or
             * unit check.
             */
            public int slidingWindowDeltaMillis;
            public int slidingWindowMaxMillis;
            /**
             * Fields 10 and 11, stored and sent without any validation.
             */
            public int cacheNumFiles;
            public int cacheFileSize;
            public String cacheDirectory;
            public String cacheFileName;

            public static BIEventsSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new BIEventsSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BIEventsSettings() {
                clear();
            }

            /**
             * Sets every string to empty and every int to 0, which is exactly what a settings
             * message with no fields present decodes to.
             */
            public BIEventsSettings clear() {
                serverLocationURL = "";
                httpAuthUser = "";
                httpAuthPasswd = "";
                authUser = "";
                authPass = "";
                buildStamp = "";
                strettoUserNameOrID = "";
                slidingWindowDeltaMillis = 0;
                slidingWindowMaxMillis = 0;
                cacheNumFiles = 0;
                cacheFileSize = 0;
                cacheDirectory = "";
                cacheFileName = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Each empty string costs 2 bytes (tag plus zero length) and each zero int also
                // costs 2 bytes (tag plus a 1-byte varint). So a cleared instance measures 13 × 2
                // = 26 bytes.
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeStringSize(1, this.serverLocationURL);
                size += CodedOutputByteBufferNano.computeStringSize(2, this.httpAuthUser);
                size += CodedOutputByteBufferNano.computeStringSize(3, this.httpAuthPasswd);
                size += CodedOutputByteBufferNano.computeStringSize(4, this.authUser);
                size += CodedOutputByteBufferNano.computeStringSize(5, this.authPass);
                size += CodedOutputByteBufferNano.computeStringSize(6, this.buildStamp);
                size += CodedOutputByteBufferNano.computeStringSize(7, this.strettoUserNameOrID);
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.slidingWindowDeltaMillis);
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.slidingWindowMaxMillis);
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.cacheNumFiles);
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.cacheFileSize);
                size += CodedOutputByteBufferNano.computeStringSize(12, this.cacheDirectory);
                size += CodedOutputByteBufferNano.computeStringSize(13, this.cacheFileName);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Every field is written regardless of value, in the same order the size method
                // counts them.
                output.writeString(1, this.serverLocationURL);
                output.writeString(2, this.httpAuthUser);
                output.writeString(3, this.httpAuthPasswd);
                output.writeString(4, this.authUser);
                output.writeString(5, this.authPass);
                output.writeString(6, this.buildStamp);
                output.writeString(7, this.strettoUserNameOrID);
                output.writeInt32(8, this.slidingWindowDeltaMillis);
                output.writeInt32(9, this.slidingWindowMaxMillis);
                output.writeInt32(10, this.cacheNumFiles);
                output.writeInt32(11, this.cacheFileSize);
                output.writeString(12, this.cacheDirectory);
                output.writeString(13, this.cacheFileName);
                super.writeTo(output);
            }

            @Override
            public BIEventsSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Here a switch handles case 0 for the end of input instead of a separate if
                // before it, with the same effect.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tags 10 to 58 in steps of 8 are string fields 1 to 7, each
                        // length-delimited.
                        case 10:
                            this.serverLocationURL = input.readString();
                            break;
                        case 18:
                            this.httpAuthUser = input.readString();
                            break;
                        case 26:
                            this.httpAuthPasswd = input.readString();
                            break;
                        case 34:
                            this.authUser = input.readString();
                            break;
                        case 42:
                            this.authPass = input.readString();
                            break;
                        case 50:
                            this.buildStamp = input.readString();
                            break;
                        case 58:
                            this.strettoUserNameOrID = input.readString();
                            break;
                        // Tags 64, 72, 80 and 88 are fields 8 to 11 as varints. Tags 98 and 106
                        // are fields 12 and 13 length-delimited, since 12 << 3 | 2 = 98.
                        case 64:
                            this.slidingWindowDeltaMillis = input.readInt32();
                            break;
                        case 72:
                            this.slidingWindowMaxMillis = input.readInt32();
                            break;
                        case 80:
                            this.cacheNumFiles = input.readInt32();
                            break;
                        case 88:
                            this.cacheFileSize = input.readInt32();
                            break;
                        case 98:
                            this.cacheDirectory = input.readString();
                            break;
                        case 106:
                            this.cacheFileName = input.readString();
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            public static BIEventsSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new BIEventsSettings(), data);
            }

            public static BIEventsSettings parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new BIEventsSettings().mergeFrom(input);
            }
        }

        /**
         * Header for a posted event: strings, two ints, a 64-bit millisSinceEpoch and a repeated
         * list of labels on field 7. Scalars are always serialized, while labels emits one field-7
         * entry per non-null element.
         */
        public static final class BIEventHeader extends MessageNano {
            private static volatile BIEventHeader[] _emptyArray;
            public String source;
            public String type;
            public int group;
            public int context;
            public String summary;
            public long millisSinceEpoch;
            /**
             * Defaults to the runtime's shared empty string array. The size and write paths skip
             * null entries, so nulls do not survive a round trip.
             */
            public String[] labels;

            public static BIEventHeader[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new BIEventHeader[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BIEventHeader() {
                clear();
            }

            public BIEventHeader clear() {
                source = "";
                type = "";
                group = 0;
                context = 0;
                summary = "";
                millisSinceEpoch = 0;
                // Uses the shared empty array instead of null, so the size and write paths see
                // length 0 and emit nothing for labels.
                labels = WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeStringSize(1, this.source);
                size += CodedOutputByteBufferNano.computeStringSize(2, this.type);
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.group);
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.context);
                size += CodedOutputByteBufferNano.computeStringSize(5, this.summary);
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.millisSinceEpoch);
                // Repeated strings are not packed, so each element carries its own tag. dataSize
                // adds up the length varint and bytes of each element, and dataCount counts only
                // non-null elements, so nulls add nothing.
                if (this.labels != null && this.labels.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (String element : this.labels) {
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // The field-7 tag fits in one byte, hence 1 per element. For example, labels
                    // {"a", null, "bc"} give dataSize (1+1) + (1+2) = 5, plus 2 tag bytes, 7 in
                    // all.
                    size += 1 * dataCount;
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeString(1, this.source);
                output.writeString(2, this.type);
                output.writeInt32(3, this.group);
                output.writeInt32(4, this.context);
                output.writeString(5, this.summary);
                output.writeInt64(6, this.millisSinceEpoch);
                // Skips the same null elements that the size method ignored, keeping the written
                // length equal to the computed one.
                if (this.labels != null && this.labels.length > 0) {
                    for (String element : this.labels) {
                        if (element != null) {
                            output.writeString(7, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public BIEventHeader mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // The nested if chain matches tags 10, 18, 24, 32, 42, 48 and 58 for fields 1
                    // to 7. Tags 24, 32 and 48 are varints (fields 3, 4 and 6); the rest are
                    // length-delimited.
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (tag != 42) {
                                        if (tag != 48) {
                                            if (tag != 58) {
                                                if (WireFormatNano.parseUnknownField(input, tag)) {
                                                    continue;
                                                } else {
                                                    return this;
                                                }
                                            } else {
                                                // Counts how many field-7 entries follow one
                                                // another, starting with the one whose tag was just
                                                // read. It then rewinds, so reading resumes at that
                                                // first element's value.
                                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                                                // Existing labels are kept and new ones appended.
                                                // With 2 labels already present and a run of 3,
                                                // newArray has 5 slots: indices 0 and 1 are copied,
                                                // and 2 to 4 are filled from the input.
                                                int i = this.labels == null ? 0 : this.labels.length;
                                                String[] newArray = new String[arrayLength + i];
                                                if (i != 0) {
                                                    System.arraycopy(this.labels, 0, newArray, 0, i);
                                                }
                                                // All but the last element are followed by another tag
                                                for (; i < newArray.length - 1; i++) {
                                                    newArray[i] = input.readString();
                                                    // Consumes the next element's tag, already known to
                                                    // be 58 from the count.
                                                    input.readTag();
                                                }
                                                // The last element is read without consuming the
                                                // following tag, which may belong to another field
                                                // and is left for the outer loop's readTag.
                                                newArray[i] = input.readString();
                                                // Assigned only after every read has succeeded. A
                                                // failure partway through throws and leaves the old
                                                // array in place.
                                                this.labels = newArray;
                                            }
                                        } else {
                                            // Tag 48 is field 6 as a varint. The long is stored as
                                            // read, with no check on its value.
                                            this.millisSinceEpoch = input.readInt64();
                                        }
                                    } else {
                                        this.summary = input.readString();
                                    }
                                } else {
                                    this.context = input.readInt32();
                                }
                            } else {
                                this.group = input.readInt32();
                            }
                        } else {
                            this.type = input.readString();
                        }
                    } else {
                        this.source = input.readString();
                    }
                }
            }

            public static BIEventHeader parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new BIEventHeader(), data);
            }

            public static BIEventHeader parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new BIEventHeader().mergeFrom(input);
            }
        }

        /**
         * List of BIPair entries on repeated field 1. Each entry is a length-delimited nested
         * message with its own tag.
         */
        public static final class BIEventBody extends MessageNano {
            private static volatile BIEventBody[] _emptyArray;
            public BIPair[] biPair;

            public static BIEventBody[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new BIEventBody[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BIEventBody() {
                clear();
            }

            public BIEventBody clear() {
                // Shares BIPair's empty array, so a cleared body allocates nothing. When entries
                // are read, the list is replaced with a larger array, never resized in place.
                biPair = BIPair.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.biPair != null && this.biPair.length > 0) {
                    for (BIPair element : this.biPair) {
                        if (element != null) {
                            // Each non-null entry costs a tag, a length varint and its own size.
                            // Computing them here caches the nested sizes that writeTo uses for
                            // the length prefixes.
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.biPair != null && this.biPair.length > 0) {
                    for (BIPair element : this.biPair) {
                        if (element != null) {
                            // Writes the same non-null entries in the same order as the size loop
                            // counted them.
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public BIEventBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 10) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        // Counts the consecutive tag-10 entries, then rewinds. Each counted entry
                        // becomes a fresh BIPair appended after any existing ones.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.biPair == null ? 0 : this.biPair.length;
                        BIPair[] newArray = new BIPair[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.biPair, 0, newArray, 0, i);
                        }
                        // All but the last element are followed by another tag
                        for (; i < newArray.length - 1; i++) {
                            // Uses a new BIPair for every entry. Unlike singular nested fields,
                            // repeated entries are never merged with earlier ones.
                            newArray[i] = new BIPair();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the following entry, which the count guarantees
                            // is 10, before the next pass of the loop.
                            input.readTag();
                        }
                        newArray[i] = new BIPair();
                        input.readMessage(newArray[i]);
                        this.biPair = newArray;
                    }
                }
            }

            public static BIEventBody parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new BIEventBody(), data);
            }

            public static BIEventBody parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new BIEventBody().mergeFrom(input);
            }
        }

        /**
         * Command with no fields. It does not override computeSerializedSize or writeTo, so the
         * base class versions apply and it adds no bytes of its own.
         */
        public static final class Create extends MessageNano {
            private static volatile Create[] _emptyArray;

            public static Create[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Create() {
                clear();
            }

            public Create clear() {
                cachedSize = -1;
                return this;
            }

            @Override
            public Create mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Every tag is unknown here. Reading stops only at the end of input, or when
                    // parseUnknownField returns false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }

            public static Create parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Create(), data);
            }

            public static Create parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Create().mergeFrom(input);
            }
        }

        /**
         * Pairs a handle number with an optional BIEventsSettings. The handle is always written;
         * settings only when non-null.
         */
        public static final class ConfigureSettings extends MessageNano {
            private static volatile ConfigureSettings[] _emptyArray;
            public int biEventsHandle;
            public BIEventsSettings settings;

            public static ConfigureSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ConfigureSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConfigureSettings() {
                clear();
            }

            public ConfigureSettings clear() {
                biEventsHandle = 0;
                // Settings start out null, so a configure command without them serializes only the
                // handle.
                settings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.biEventsHandle);
                if (this.settings != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.settings);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.biEventsHandle);
                if (this.settings != null) {
                    output.writeMessage(2, this.settings);
                }
                super.writeTo(output);
            }

            @Override
            public ConfigureSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited. This nested
                    // if/else chain is equivalent to the switch used in BIEvents.
                    if (tag != 8) {
                        if (tag != 18) {
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                continue;
                            } else {
                                return this;
                            }
                        } else {
                            // A second settings entry in the input merges into the first: fields
                            // it carries overwrite, and the others keep their earlier values.
                            if (this.settings == null) {
                                this.settings = new BIEventsSettings();
                            }
                            input.readMessage(this.settings);
                        }
                    } else {
                        this.biEventsHandle = input.readInt32();
                    }
                }
            }

            public static ConfigureSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ConfigureSettings(), data);
            }

            public static ConfigureSettings parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ConfigureSettings().mergeFrom(input);
            }
        }

        /**
         * Command carrying only a handle number on field 1. BIEventsApi holds it in field 4.
         */
        public static final class PurgeCache extends MessageNano {
            private static volatile PurgeCache[] _emptyArray;
            public int biEventsHandle;

            public static PurgeCache[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PurgeCache[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PurgeCache() {
                clear();
            }

            public PurgeCache clear() {
                biEventsHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A handle of 0 still costs 2 bytes, because the field is written unconditionally.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.biEventsHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.biEventsHandle);
                super.writeTo(output);
            }

            @Override
            public PurgeCache mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        this.biEventsHandle = input.readInt32();
                    }
                }
            }

            public static PurgeCache parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PurgeCache(), data);
            }

            public static PurgeCache parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new PurgeCache().mergeFrom(input);
            }
        }

        /**
         * Same single-field layout as PurgeCache, Disable and Destroy. Only the BIEventsApi field
         * that holds it (5) tells them apart on the wire.
         */
        public static final class Enable extends MessageNano {
            private static volatile Enable[] _emptyArray;
            public int biEventsHandle;

            public static Enable[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Enable[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Enable() {
                clear();
            }

            public Enable clear() {
                biEventsHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.biEventsHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.biEventsHandle);
                super.writeTo(output);
            }

            @Override
            public Enable mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        this.biEventsHandle = input.readInt32();
                    }
                }
            }

            public static Enable parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Enable(), data);
            }

            public static Enable parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Enable().mergeFrom(input);
            }
        }

        /**
         * Held in BIEventsApi field 7. It is encoded exactly as Enable is.
         */
        public static final class Disable extends MessageNano {
            private static volatile Disable[] _emptyArray;
            public int biEventsHandle;

            public static Disable[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Disable[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Disable() {
                clear();
            }

            public Disable clear() {
                biEventsHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.biEventsHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.biEventsHandle);
                super.writeTo(output);
            }

            @Override
            public Disable mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        this.biEventsHandle = input.readInt32();
                    }
                }
            }

            public static Disable parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Disable(), data);
            }

            public static Disable parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Disable().mergeFrom(input);
            }
        }

        /**
         * Posts one event for a handle: an optional header on field 2 and an optional body on
         * field 3.
         */
        public static final class PostEvent extends MessageNano {
            private static volatile PostEvent[] _emptyArray;
            public int biEventsHandle;
            public BIEventHeader eventHeader;
            public BIEventBody biEventBody;

            public static PostEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PostEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PostEvent() {
                clear();
            }

            public PostEvent clear() {
                // Resets the handle to 0 and drops the header and body, so only the handle would
                // be written afterwards.
                biEventsHandle = 0;
                eventHeader = null;
                biEventBody = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.biEventsHandle);
                // Header and body are each counted only when present, matching the null tests in
                // writeTo.
                if (this.eventHeader != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.eventHeader);
                }
                if (this.biEventBody != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, this.biEventBody);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.biEventsHandle);
                if (this.eventHeader != null) {
                    output.writeMessage(2, this.eventHeader);
                }
                if (this.biEventBody != null) {
                    output.writeMessage(3, this.biEventBody);
                }
                super.writeTo(output);
            }

            @Override
            public PostEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tags 8, 18 and 26 are fields 1 to 3. The header and body are
                    // length-delimited nested messages.
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (WireFormatNano.parseUnknownField(input, tag)) {
                                    continue;
                                } else {
                                    return this;
                                }
                            } else {
                                // An existing body is reused. A second field-3 entry therefore
                                // appends its BIPair entries to those already read, because
                                // BIEventBody appends repeated entries instead of replacing them.
                                if (this.biEventBody == null) {
                                    this.biEventBody = new BIEventBody();
                                }
                                input.readMessage(this.biEventBody);
                            }
                        } else {
                            // An existing header is reused, so a later header entry overwrites its
                            // scalars and appends to its labels.
                            if (this.eventHeader == null) {
                                this.eventHeader = new BIEventHeader();
                            }
                            input.readMessage(this.eventHeader);
                        }
                    } else {
                        this.biEventsHandle = input.readInt32();
                    }
                }
            }

            public static PostEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PostEvent(), data);
            }

            public static PostEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new PostEvent().mergeFrom(input);
            }
        }

        /**
         * Command carrying only a handle number, held in BIEventsApi field 8.
         */
        public static final class Destroy extends MessageNano {
            private static volatile Destroy[] _emptyArray;
            public int biEventsHandle;

            public static Destroy[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Destroy[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Destroy() {
                clear();
            }

            public Destroy clear() {
                biEventsHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.biEventsHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.biEventsHandle);
                super.writeTo(output);
            }

            @Override
            public Destroy mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        this.biEventsHandle = input.readInt32();
                    }
                }
            }

            public static Destroy parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Destroy(), data);
            }

            public static Destroy parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Destroy().mergeFrom(input);
            }
        }
    }

    /**
     * Codes for BIValue.valueType. BIValue.mergeFrom accepts only 1 to 4, and clear() defaults to
     * 1 (the bool code).
     */
    public static final int BIValueType_bool = 1;
    public static final int BIValueType_int = 2;
    public static final int BIValueType_double = 3;
    public static final int BIValueType_string = 4;

    /**
     * Named value: the name is always written on field 1, and the value on field 2 only when
     * non-null.
     */
    final class BIPair extends MessageNano {
        private static volatile BIPair[] _emptyArray;
        public String name;
        public BIValue value;

        public static BIPair[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BIPair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BIPair() {
            clear();
        }

        public BIPair clear() {
            name = "";
            // A pair without a value serializes only its name, and a reader then sees value as
            // null.
            value = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            if (this.value != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.name);
            if (this.value != null) {
                output.writeMessage(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        public BIPair mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        // Reuses an existing value, so a repeated field-2 entry merges its payload
                        // fields into the earlier one.
                        if (this.value == null) {
                            this.value = new BIValue();
                        }
                        input.readMessage(this.value);
                    }
                } else {
                    this.name = input.readString();
                }
            }
        }

        public static BIPair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BIPair(), data);
        }

        public static BIPair parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BIPair().mergeFrom(input);
        }
    }

    /**
     * Tagged value: valueType names which of the four payload fields is meant, but nothing here
     * enforces that only that field is set. Each payload is written whenever it differs from its
     * default.
     */
    final class BIValue extends MessageNano {
        private static volatile BIValue[] _emptyArray;
        public int valueType;
        public boolean boolValue;
        public long intValue;
        public double doubleValue;
        public String stringValue;

        public static BIValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BIValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BIValue() {
            clear();
        }

        public BIValue clear() {
            // valueType starts at 1 (BIValueType_bool), not 0, so a cleared value already holds
            // one of the accepted codes.
            valueType = 1;
            boolValue = false;
            intValue = 0;
            doubleValue = 0;
            stringValue = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // valueType is always counted. The payloads below are left out at their defaults, so a
            // false bool, 0, 0.0 or empty string decodes back as the default with no field
            // present.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.valueType);
            if (this.boolValue) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.boolValue);
            }
            if (this.intValue != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.intValue);
            }
            // Compares raw bit patterns rather than using ==. So -0.0 and NaN, whose bits differ
            // from those of 0.0, are written, and only a true 0.0 costs nothing.
            if (Double.doubleToLongBits(this.doubleValue) != Double.doubleToLongBits(0)) {
                // A double costs 1 tag byte plus 8 fixed bytes, 9 in all.
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.doubleValue);
            }
            // Calls equals on stringValue, which requires it to be non-null; clear() sets it to
            // the empty string.
            if (!this.stringValue.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.stringValue);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the fields under the same default tests as the size method, so the bytes
            // match the cached size.
            output.writeInt32(1, this.valueType);
            if (this.boolValue) {
                output.writeBool(2, this.boolValue);
            }
            if (this.intValue != 0) {
                output.writeInt64(3, this.intValue);
            }
            if (Double.doubleToLongBits(this.doubleValue) != Double.doubleToLongBits(0)) {
                output.writeDouble(4, this.doubleValue);
            }
            if (!this.stringValue.equals("")) {
                output.writeString(5, this.stringValue);
            }
            super.writeTo(output);
        }

        @Override
        public BIValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            // Tag 33 is field 4 with wire type 1 (64-bit fixed), that is 4 << 3 |
                            // 1, matching how writeDouble encodes. Tags 16 and 24 are fields 2 and
                            // 3 as varints.
                            if (tag != 33) {
                                if (tag != 42) {
                                    if (WireFormatNano.parseUnknownField(input, tag)) {
                                        continue;
                                    } else {
                                        return this;
                                    }
                                } else {
                                    this.stringValue = input.readString();
                                }
                            } else {
                                this.doubleValue = input.readDouble();
                            }
                        } else {
                            this.intValue = input.readInt64();
                        }
                    } else {
                        // Any nonzero varint reads as true.
                        this.boolValue = input.readBool();
                    }
                } else {
                    // Only values 1 to 4 are stored. Any other number is read and discarded, which
                    // leaves valueType at its previous value (1 after clear()).
                    int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.valueType = value;
                            break;
                    }
                }
            }
        }

        /**
         * Parses a standalone value. If the data has no field 1, valueType remains at the default
         * code 1.
         */
        public static BIValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BIValue(), data);
        }

        public static BIValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BIValue().mergeFrom(input);
        }
    }
}
