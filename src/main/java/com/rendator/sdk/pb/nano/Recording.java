/*
 * Defines the recording messages in protobuf nano form, plus int constants for the recorded
 * streams and the stop reason. RecordingApi wraps recorder requests, RecordingEvents carries stop
 * and filename events, and RecorderFilenameInfo describes one file in a filenames event. Every
 * message follows the same cycle: the constructor calls clear to set defaults,
 * computeSerializedSize and writeTo emit fields in ascending field-number order, and mergeFrom
 * reads tags until the input ends. The stream and stop-reason constants are also used in mergeFrom
 * to filter the enum values that get stored. Parsing into a message that already has content
 * merges into it rather than replacing it.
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
 * The constant groups are plain ints, not Java enums. RecordingStreams works as a bitfield: Both
 * (3) is Local (1) OR Remote (2). The mergeFrom methods of RecordingStoppedEvent and
 * RecorderFilenameInfo store only the values listed here.
 */
public interface Recording {

    /**
     * Bitfield defining the media streams included in the recording.
     */
    int RecordingStreams_None = 0;
    /**
     * Local media
     */
    int RecordingStreams_Local = 1;
    /**
     * Remote media
     */
    int RecordingStreams_Remote = 2;
    /**
     * Local + remote media
     */
    int RecordingStreams_Both = 3;

    /**
     * Reason why the recording has been stopped.
     */
    int RecordingStopReason_Unknown = 0;
    /**
     * Insufficient space available to continue recording.
     */
    int RecordingStopReason_NoSpace = 1;
    /**
     * The target file can't be opened/written.
     */
    int RecordingStopReason_BadFile = 2;

    /**
     * Recording-based container for API messages.
     */
    final class RecordingApi extends MessageNano {
        /**
         * Holds one shared zero-length array that emptyArray creates lazily. It is volatile so a
         * thread that reads it as non-null also sees the finished array under the double-checked
         * locking below.
         */
        private static volatile RecordingApi[] _emptyArray;

        /**
         * Each of these seven request fields is optional: null means absent. Only non-null fields
         * are sized and written, and a field is created only when its tag is parsed. Field numbers
         * run from 2 for this field to 8 for getRecorderFilenames, in declaration order.
         */
        public AudioRecorderCreate audioRecorderCreate;

        public RecorderAddConversation recorderAddConversation;

        public RecorderRemoveConversation recorderRemoveConversation;

        public RecorderStart recorderStart;

        public RecorderPause recorderPause;

        public RecorderDestroy recorderDestroy;

        public GetRecorderFilenames getRecorderFilenames;

        /**
         * Returns the same zero-length array on every call, so callers can use it as a default
         * without allocating. Sharing is harmless because an array of length zero has no slots to
         * change.
         */
        public static RecordingApi[] emptyArray() {
            // The first check, without the lock, keeps the common path lock-free. The second check
            // inside the lock stops two threads that both saw null from each building an array.
            if (_emptyArray == null) {
                // Synchronizes on the library-wide InternalNano.LAZY_INIT_LOCK object rather than
                // on a lock owned by this class.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecordingApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * A new instance starts from the cleared state: every request field null and the cached
         * size marked stale.
         */
        public RecordingApi() {
            clear();
        }

        /**
         * Parses one complete serialized RecordingApi from a byte array. MessageNano.mergeFrom
         * reads up to the end of the data and throws InvalidProtocolBufferNanoException if the
         * bytes are malformed.
         */
        public static RecordingApi parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordingApi(), data);
        }

        /**
         * Resets the message for reuse and returns this so calls can be chained. Nested requests
         * are dropped rather than cleared, so a later mergeFrom builds fresh ones.
         */
        public RecordingApi clear() {
            audioRecorderCreate = null;
            recorderAddConversation = null;
            recorderRemoveConversation = null;
            recorderStart = null;
            recorderPause = null;
            recorderDestroy = null;
            getRecorderFilenames = null;
            // Setting -1 marks the size cached by MessageNano as stale. The next size query then
            // calls computeSerializedSize again instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Must count exactly the bytes writeTo emits, under the same null checks. An enclosing
         * message writes this number as the length prefix ahead of the bytes, so any mismatch
         * would corrupt the stream.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (audioRecorderCreate != null) {
                // computeMessageSize covers the tag, the varint length prefix and the nested body.
                // For example, a RecorderStart with handle 5 has a 2-byte body (tag plus value),
                // so it costs 4 bytes here.
                size += CodedOutputByteBufferNano.computeMessageSize(2, audioRecorderCreate);
            }
            if (recorderAddConversation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, recorderAddConversation);
            }
            if (recorderRemoveConversation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, recorderRemoveConversation);
            }
            if (recorderStart != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, recorderStart);
            }
            if (recorderPause != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, recorderPause);
            }
            if (recorderDestroy != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, recorderDestroy);
            }
            if (getRecorderFilenames != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, getRecorderFilenames);
            }
            return size;
        }

        /**
         * Writes the non-null requests in ascending field-number order, the same order and
         * conditions computeSerializedSize uses.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (audioRecorderCreate != null) {
                output.writeMessage(2, audioRecorderCreate);
            }
            if (recorderAddConversation != null) {
                output.writeMessage(3, recorderAddConversation);
            }
            if (recorderRemoveConversation != null) {
                output.writeMessage(4, recorderRemoveConversation);
            }
            if (recorderStart != null) {
                output.writeMessage(5, recorderStart);
            }
            if (recorderPause != null) {
                output.writeMessage(6, recorderPause);
            }
            if (recorderDestroy != null) {
                output.writeMessage(7, recorderDestroy);
            }
            if (getRecorderFilenames != null) {
                output.writeMessage(8, getRecorderFilenames);
            }
            // Base-class output, if any, goes after the declared fields.
            super.writeTo(output);
        }

        /**
         * Loops over tags until the input runs out. Calling it on a populated message merges:
         * scalar fields take the last value read, and nested messages are merged into rather than
         * replaced.
         */
        @Override
        public RecordingApi mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits, ORed with the wire type. Case
                // 18 below is field 2 with wire type 2 (length-delimited): 2 << 3 | 2 = 18.
                int tag = input.readTag();
                switch (tag) {
                    // readTag reports 0 when the input or the current limit is exhausted, so this
                    // is the normal exit.
                    case 0:
                        return this;
                    default: {
                        // Unrecognized tags, including any field number outside 2 to 8, are
                        // skipped and their data is discarded. parseUnknownField returns false
                        // only for an end-group tag, which ends this message's parse.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 18: {
                        // An existing nested message is reused, so a repeated occurrence of the
                        // field merges into it instead of discarding its earlier content.
                        if (audioRecorderCreate == null) {
                            audioRecorderCreate = new AudioRecorderCreate();
                        }
                        // readMessage reads the length prefix and limits the nested mergeFrom to
                        // that many bytes, so the nested parse stops at its own end.
                        input.readMessage(audioRecorderCreate);
                        break;
                    }
                    // Tag 26 is field 3 (3 << 3 | 2). The cases through tag 66 follow the same
                    // pattern up to field 8, each step adding 8.
                    case 26: {
                        if (recorderAddConversation == null) {
                            recorderAddConversation = new RecorderAddConversation();
                        }
                        input.readMessage(recorderAddConversation);
                        break;
                    }
                    case 34: {
                        if (recorderRemoveConversation == null) {
                            recorderRemoveConversation = new RecorderRemoveConversation();
                        }
                        input.readMessage(recorderRemoveConversation);
                        break;
                    }
                    case 42: {
                        if (recorderStart == null) {
                            recorderStart = new RecorderStart();
                        }
                        input.readMessage(recorderStart);
                        break;
                    }
                    case 50: {
                        if (recorderPause == null) {
                            recorderPause = new RecorderPause();
                        }
                        input.readMessage(recorderPause);
                        break;
                    }
                    case 58: {
                        if (recorderDestroy == null) {
                            recorderDestroy = new RecorderDestroy();
                        }
                        input.readMessage(recorderDestroy);
                        break;
                    }
                    case 66: {
                        if (getRecorderFilenames == null) {
                            getRecorderFilenames = new GetRecorderFilenames();
                        }
                        input.readMessage(getRecorderFilenames);
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a coded stream into a fresh instance. Reading stops at the end of the
         * buffer, at the current pushed limit, or at an end-group tag.
         */
        public static RecordingApi parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new RecordingApi().mergeFrom(input);
        }

        /**
         * Create a file recorder.
         */
        public static final class AudioRecorderCreate extends
                MessageNano {
            /**
             * Shared empty array for AudioRecorderCreate, created on first use by emptyArray
             * below.
             */
            private static volatile AudioRecorderCreate[] _emptyArray;

            /**
             * Base file path.
             */
            public String filePath;

            /**
             * Flag indicating if the recording should be split by media.
             */
            public boolean splitMedia;

            /**
             * Same double-checked lazy creation as RecordingApi.emptyArray, typed for this
             * message.
             */
            public static AudioRecorderCreate[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AudioRecorderCreate[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Sets the defaults through clear, so filePath is never null on a new instance.
             */
            public AudioRecorderCreate() {
                clear();
            }

            /**
             * Parses a standalone AudioRecorderCreate from a whole byte array. A malformed array
             * throws InvalidProtocolBufferNanoException.
             */
            public static AudioRecorderCreate parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AudioRecorderCreate(), data);
            }

            /**
             * Restores the defaults and invalidates the cached size. filePath is set to a non-null
             * string and splitMedia to false.
             */
            public AudioRecorderCreate clear() {
                filePath = "";
                splitMedia = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Both fields are always counted, even at their defaults. computeStringSize adds
                // the tag, the length varint and the UTF-8 bytes, so filePath "rec" costs 1 + 1 +
                // 3 = 5 bytes. A bool is the tag plus one byte, so splitMedia adds 2 bytes whether
                // true or false.
                size += CodedOutputByteBufferNano.computeStringSize(1, filePath);
                size += CodedOutputByteBufferNano.computeBoolSize(2, splitMedia);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Written without a presence check, field 1 then field 2, mirroring
                // computeSerializedSize.
                output.writeString(1, filePath);
                output.writeBool(2, splitMedia);
                super.writeTo(output);
            }

            /**
             * Same tag loop as RecordingApi.mergeFrom, with two known fields. A later occurrence
             * of either field overwrites the earlier value.
             */
            @Override
            public AudioRecorderCreate mergeFrom(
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
                        // Tag 10 is field 1, a length-delimited string (1 << 3 | 2).
                        case 10: {
                            filePath = input.readString();
                            break;
                        }
                        // Tag 16 is field 2, a varint (2 << 3 | 0). readBool treats any nonzero
                        // varint as true.
                        case 16: {
                            splitMedia = input.readBool();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom. It builds a new instance and merges the input into it.
             */
            public static AudioRecorderCreate parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new AudioRecorderCreate().mergeFrom(input);
            }
        }

        /**
         * Add an audio conversation.
         */
        public static final class RecorderAddConversation extends
                MessageNano {
            /**
             * Shared empty array for RecorderAddConversation.
             */
            private static volatile RecorderAddConversation[] _emptyArray;

            /**
             * The recorder the audio conversation should be added to
             */
            public int recorderHandle;

            /**
             * The audio conversation to be added to the recorder.
             */
            public int sipConversationHandle;

            /**
             * Lazily creates the shared empty array once, under the library lock.
             */
            public static RecorderAddConversation[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RecorderAddConversation[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Both handles start at 0 through clear.
             */
            public RecorderAddConversation() {
                clear();
            }

            public static RecorderAddConversation parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RecorderAddConversation(), data);
            }

            /**
             * Zeroes both handles and marks the cached size stale.
             */
            public RecorderAddConversation clear() {
                recorderHandle = 0;
                sipConversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // computeInt32Size is the tag plus a varint. A value from 0 to 127 takes one byte,
                // so handle 5 costs 2 bytes. A negative handle is sign-extended to ten varint
                // bytes and costs 11.
                size += CodedOutputByteBufferNano.computeInt32Size(1, recorderHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, sipConversationHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Both handles are always written, zero included, unlike the null-checked message
                // fields of RecordingApi.
                output.writeInt32(1, recorderHandle);
                output.writeInt32(2, sipConversationHandle);
                super.writeTo(output);
            }

            /**
             * Reads the two varint handles; unknown fields are skipped.
             */
            @Override
            public RecorderAddConversation mergeFrom(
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
                        // Tag 8 is field 1 as a varint (1 << 3 | 0). Tag 16 below is field 2.
                        case 8: {
                            recorderHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            sipConversationHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom into a fresh instance.
             */
            public static RecorderAddConversation parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new RecorderAddConversation().mergeFrom(input);
            }
        }

        /**
         * Remove an audio conversation.
         */
        public static final class RecorderRemoveConversation extends
                MessageNano {
            /**
             * Shared empty array for RecorderRemoveConversation.
             */
            private static volatile RecorderRemoveConversation[] _emptyArray;

            /**
             * The recorder from which the audio conversation should be removed
             */
            public int recorderHandle;

            /**
             * The audio conversation to be removed from the recorder.
             */
            public int sipConversationHandle;

            public static RecorderRemoveConversation[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RecorderRemoveConversation[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Both handles start at 0 through clear.
             */
            public RecorderRemoveConversation() {
                clear();
            }

            /**
             * Parses a standalone RecorderRemoveConversation from a whole byte array.
             */
            public static RecorderRemoveConversation parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RecorderRemoveConversation(), data);
            }

            /**
             * Zeroes both handles and marks the cached size stale.
             */
            public RecorderRemoveConversation clear() {
                recorderHandle = 0;
                sipConversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Same wire layout as RecorderAddConversation: two int32 varints, fields 1 and 2,
                // each always counted.
                size += CodedOutputByteBufferNano.computeInt32Size(1, recorderHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, sipConversationHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Written in field order, unconditionally, to match computeSerializedSize.
                output.writeInt32(1, recorderHandle);
                output.writeInt32(2, sipConversationHandle);
                super.writeTo(output);
            }

            /**
             * Same tag loop as RecorderAddConversation.mergeFrom; the last value read for each
             * field wins.
             */
            @Override
            public RecorderRemoveConversation mergeFrom(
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
                        // Tag 8 carries recorderHandle; tag 16 carries sipConversationHandle.
                        case 8: {
                            recorderHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            sipConversationHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom.
             */
            public static RecorderRemoveConversation parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new RecorderRemoveConversation().mergeFrom(input);
            }
        }

        /**
         * Start a recorder.
         */
        public static final class RecorderStart extends
                MessageNano {
            /**
             * Shared empty array for RecorderStart.
             */
            private static volatile RecorderStart[] _emptyArray;

            /**
             * The recorder to be started.
             */
            public int recorderHandle;

            /**
             * Lazily creates the shared empty array once, under the library lock.
             */
            public static RecorderStart[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RecorderStart[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * recorderHandle starts at 0 through clear.
             */
            public RecorderStart() {
                clear();
            }

            public static RecorderStart parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RecorderStart(), data);
            }

            /**
             * Zeroes the handle and marks the cached size stale.
             */
            public RecorderStart clear() {
                recorderHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The single int32 field is always counted. Handle 0 still costs 2 bytes: one tag
                // byte and one value byte.
                size += CodedOutputByteBufferNano.computeInt32Size(1, recorderHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Always written, even when the handle is 0.
                output.writeInt32(1, recorderHandle);
                super.writeTo(output);
            }

            /**
             * Only tag 8 (field 1, varint) is recognized; anything else is skipped.
             */
            @Override
            public RecorderStart mergeFrom(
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
                            recorderHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom.
             */
            public static RecorderStart parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new RecorderStart().mergeFrom(input);
            }
        }

        /**
         * Pause a recorder.
         */
        public static final class RecorderPause extends
                MessageNano {
            /**
             * Shared empty array for RecorderPause.
             */
            private static volatile RecorderPause[] _emptyArray;

            /**
             * The recorder to be paused.
             */
            public int recorderHandle;

            /**
             * Lazily creates the shared empty array once, under the library lock.
             */
            public static RecorderPause[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RecorderPause[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * recorderHandle starts at 0 through clear.
             */
            public RecorderPause() {
                clear();
            }

            /**
             * Parses a standalone RecorderPause from a whole byte array.
             */
            public static RecorderPause parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RecorderPause(), data);
            }

            /**
             * Zeroes the handle and marks the cached size stale.
             */
            public RecorderPause clear() {
                recorderHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Same one-field layout as RecorderStart: the tag plus the varint of
                // recorderHandle.
                size += CodedOutputByteBufferNano.computeInt32Size(1, recorderHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Written unconditionally, mirroring computeSerializedSize.
                output.writeInt32(1, recorderHandle);
                super.writeTo(output);
            }

            /**
             * Reads tag 8 into recorderHandle and skips other fields until the end of input.
             */
            @Override
            public RecorderPause mergeFrom(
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
                            recorderHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom.
             */
            public static RecorderPause parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new RecorderPause().mergeFrom(input);
            }
        }

        /**
         * Destroy a recorder.
         */
        public static final class RecorderDestroy extends
                MessageNano {
            /**
             * Shared empty array for RecorderDestroy.
             */
            private static volatile RecorderDestroy[] _emptyArray;

            /**
             * The recorder to be destroyed.
             */
            public int recorderHandle;

            /**
             * Lazily creates the shared empty array once, under the library lock.
             */
            public static RecorderDestroy[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RecorderDestroy[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * recorderHandle starts at 0 through clear.
             */
            public RecorderDestroy() {
                clear();
            }

            public static RecorderDestroy parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RecorderDestroy(), data);
            }

            /**
             * Zeroes the handle and marks the cached size stale.
             */
            public RecorderDestroy clear() {
                recorderHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // One int32 field, always counted. Sizes range from 2 bytes for small non-negative
                // handles to 11 for negative ones.
                size += CodedOutputByteBufferNano.computeInt32Size(1, recorderHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Written without a presence check.
                output.writeInt32(1, recorderHandle);
                super.writeTo(output);
            }

            /**
             * Recognizes only tag 8; other tags are skipped, and an end-group tag stops the parse.
             */
            @Override
            public RecorderDestroy mergeFrom(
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
                            recorderHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom.
             */
            public static RecorderDestroy parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new RecorderDestroy().mergeFrom(input);
            }
        }

        /**
         * Get the filenames for a recorder.
         */
        public static final class GetRecorderFilenames extends
                MessageNano {
            /**
             * Shared empty array for GetRecorderFilenames.
             */
            private static volatile GetRecorderFilenames[] _emptyArray;

            /**
             * The recorder to be queried.
             */
            public int recorderHandle;

            /**
             * Lazily creates the shared empty array once, under the library lock.
             */
            public static GetRecorderFilenames[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetRecorderFilenames[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * recorderHandle starts at 0 through clear.
             */
            public GetRecorderFilenames() {
                clear();
            }

            public static GetRecorderFilenames parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetRecorderFilenames(), data);
            }

            /**
             * Zeroes the handle and marks the cached size stale.
             */
            public GetRecorderFilenames clear() {
                recorderHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Same single-field layout as the other one-handle requests.
                size += CodedOutputByteBufferNano.computeInt32Size(1, recorderHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Always written, even at 0.
                output.writeInt32(1, recorderHandle);
                super.writeTo(output);
            }

            /**
             * Reads tag 8 into recorderHandle; a repeated tag 8 overwrites the earlier value.
             */
            @Override
            public GetRecorderFilenames mergeFrom(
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
                            recorderHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom.
             */
            public static GetRecorderFilenames parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new GetRecorderFilenames().mergeFrom(input);
            }
        }
    }

    /**
     * Recording-based events.
     */
    final class RecordingEvents extends MessageNano {
        /**
         * Shared empty array for RecordingEvents.
         */
        private static volatile RecordingEvents[] _emptyArray;

        /**
         * Handle of the phone context.
         */
        public int phoneHandle;

        /**
         * Handle of the recorder for this event.
         */
        public int recorderHandle;

        /**
         * Optional stop event at field 3, written only when non-null.
         */
        public RecordingStoppedEvent recordingStopped;

        /**
         * Optional filenames event at field 4, written only when non-null.
         */
        public RecorderFilenamesEvent recorderFilenames;

        /**
         * Lazily creates the shared empty array once, under the library lock.
         */
        public static RecordingEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecordingEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both handles start at 0 and both nested events at null, through clear.
         */
        public RecordingEvents() {
            clear();
        }

        /**
         * Parses a complete RecordingEvents from a byte array. A malformed array throws
         * InvalidProtocolBufferNanoException.
         */
        public static RecordingEvents parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordingEvents(), data);
        }

        /**
         * Resets the handles to 0 and drops both nested events so a later parse creates them
         * afresh.
         */
        public RecordingEvents clear() {
            phoneHandle = 0;
            recorderHandle = 0;
            recordingStopped = null;
            recorderFilenames = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The two handles are always counted; the nested events only when present. With
            // phoneHandle 1, recorderHandle 2 and no events the total is 2 + 2 = 4 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, phoneHandle);
            size += CodedOutputByteBufferNano.computeInt32Size(2, recorderHandle);
            if (recordingStopped != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, recordingStopped);
            }
            if (recorderFilenames != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, recorderFilenames);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Handles first, then the present events, in field order 1 to 4, the same order
            // computeSerializedSize counts.
            output.writeInt32(1, phoneHandle);
            output.writeInt32(2, recorderHandle);
            if (recordingStopped != null) {
                output.writeMessage(3, recordingStopped);
            }
            if (recorderFilenames != null) {
                output.writeMessage(4, recorderFilenames);
            }
            super.writeTo(output);
        }

        @Override
        public RecordingEvents mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Tags 8 and 16 are varint fields 1 and 2. Tags 26 and 34 are length-delimited fields
            // 3 and 4.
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
                    case 16: {
                        recorderHandle = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Reuses an existing event so a repeated field 3 merges into it.
                        if (recordingStopped == null) {
                            recordingStopped = new RecordingStoppedEvent();
                        }
                        input.readMessage(recordingStopped);
                        break;
                    }
                    case 34: {
                        // Reuses an existing filenames event, so a repeated field 4 appends more
                        // files to its array rather than starting over.
                        if (recorderFilenames == null) {
                            recorderFilenames = new RecorderFilenamesEvent();
                        }
                        input.readMessage(recorderFilenames);
                        break;
                    }
                }
            }
        }

        /**
         * Stream variant of parseFrom into a fresh instance.
         */
        public static RecordingEvents parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new RecordingEvents().mergeFrom(input);
        }

        /**
         * Event sent when a recording has stopped.
         */
        public static final class RecordingStoppedEvent extends
                MessageNano {
            /**
             * Shared empty array for RecordingStoppedEvent.
             */
            private static volatile RecordingStoppedEvent[] _emptyArray;

            /**
             * The recorder ID for this event.
             */
            public int recorderHandle;

            /**
             * The reason the recording has been stopped
             */
            public int reason;

            /**
             * Lazily creates the shared empty array once, under the library lock.
             */
            public static RecordingStoppedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RecordingStoppedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Both fields start at 0 through clear, which is RecordingStopReason_Unknown for
             * reason.
             */
            public RecordingStoppedEvent() {
                clear();
            }

            public static RecordingStoppedEvent parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RecordingStoppedEvent(), data);
            }

            /**
             * Zeroes the handle and the reason and marks the cached size stale.
             */
            public RecordingStoppedEvent clear() {
                recorderHandle = 0;
                reason = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Both fields are always counted as int32 varints, so a stop with handle 3 and
                // reason NoSpace costs 4 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, recorderHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, reason);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Written in field order, unconditionally. reason is written as whatever int it
                // holds, with no check against the constants.
                output.writeInt32(1, recorderHandle);
                output.writeInt32(2, reason);
                super.writeTo(output);
            }

            /**
             * Same tag loop as the other messages. The enum case below filters the reason values
             * it accepts.
             */
            @Override
            public RecordingStoppedEvent mergeFrom(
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
                        // Tag 8 is field 1, recorderHandle.
                        case 8: {
                            recorderHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            // The raw value is checked against the RecordingStopReason constants,
                            // and only 0, 1 or 2 is stored. Any other value, such as 7, is read
                            // and dropped, so reason keeps its previous value (0 after clear).
                            int value = input.readInt32();
                            switch (value) {
                                case RecordingStopReason_Unknown:
                                case RecordingStopReason_NoSpace:
                                case RecordingStopReason_BadFile: {
                                    reason = value;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom.
             */
            public static RecordingStoppedEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new RecordingStoppedEvent().mergeFrom(input);
            }
        }

        /**
         * Event providing the filenames for the recorder.
         */
        public static final class RecorderFilenamesEvent extends
                MessageNano {
            /**
             * Shared empty array for RecorderFilenamesEvent.
             */
            private static volatile RecorderFilenamesEvent[] _emptyArray;

            /**
             * The filenames for the recorder.
             */
            public RecorderFilenameInfo[] files;

            /**
             * Lazily creates the shared empty array once, under the library lock.
             */
            public static RecorderFilenamesEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RecorderFilenamesEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * files starts as the shared empty RecorderFilenameInfo array through clear.
             */
            public RecorderFilenamesEvent() {
                clear();
            }

            /**
             * Parses a standalone RecorderFilenamesEvent from a whole byte array.
             */
            public static RecorderFilenamesEvent parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RecorderFilenamesEvent(), data);
            }

            /**
             * Sets files to the shared zero-length array rather than null, so a first parse
             * appends onto length zero.
             */
            public RecorderFilenamesEvent clear() {
                files = RecorderFilenameInfo.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Each non-null element is its own field-1 record, the unpacked form for repeated
                // messages. Null slots are skipped here and in writeTo, so the two stay in step.
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        RecorderFilenameInfo element = files[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Writes the elements in array order, which is the order mergeFrom restores them.
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        RecorderFilenameInfo element = files[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            /**
             * Entries accumulate across repeated calls. Use clear first to replace the list rather
             * than extend it.
             */
            @Override
            public RecorderFilenamesEvent mergeFrom(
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
                        // Tag 10 is field 1, length-delimited. Consecutive entries are read
                        // together in one batch.
                        case 10: {
                            // getRepeatedFieldArrayLength counts how many field-1 records follow
                            // back to back, starting with the current one. It then rewinds to the
                            // current position, so the count sizes the array without consuming
                            // data.
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 10);
                            // Entries from an earlier batch or an earlier mergeFrom are kept, and
                            // new ones are placed after them.
                            int i = files == null ? 0 : files.length;
                            // For example, with 2 existing files and 3 new records, the new array
                            // has length 5 and its first 2 slots are copied over.
                            RecorderFilenameInfo[] newArray = new RecorderFilenameInfo[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(files, 0, newArray, 0, i);
                            }
                            // Every record except the last is followed by its repeated tag, which
                            // readTag consumes so the next readMessage starts at the length
                            // prefix. In the 2-plus-3 example, i runs through 2 and 3 and stops at
                            // 4.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new RecorderFilenameInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new RecorderFilenameInfo();
                            // The last record skips readTag because the tag after it belongs to
                            // whatever follows, and the outer loop reads it.
                            input.readMessage(newArray[i]);
                            // files is replaced only after every read in the batch succeeds, so an
                            // exception partway leaves the old array in place.
                            files = newArray;
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom.
             */
            public static RecorderFilenamesEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new RecorderFilenamesEvent().mergeFrom(input);
            }
        }
    }

    /**
     * Filename information in RecordingEvents.RecorderFilenamesEvent.
     */
    final class RecorderFilenameInfo extends MessageNano {
        /**
         * Shared empty array for RecorderFilenameInfo. It is also the default value of
         * RecorderFilenamesEvent.files.
         */
        private static volatile RecorderFilenameInfo[] _emptyArray;

        /**
         * Field 1, a bool that is always written, false included.
         */
        public boolean completed;

        /**
         * Bitfield indicating which streams are being recorded.
         */
        public int includedStreams;

        /**
         * Filename for the recording.
         */
        public String filename;

        /**
         * Lazily creates the shared empty array once, under the library lock.
         */
        public static RecorderFilenameInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecorderFilenameInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Fields start at false, 0 and a non-null filename through clear.
         */
        public RecorderFilenameInfo() {
            clear();
        }

        /**
         * Parses a standalone RecorderFilenameInfo from a whole byte array.
         */
        public static RecorderFilenameInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecorderFilenameInfo(), data);
        }

        /**
         * Restores the defaults: includedStreams becomes RecordingStreams_None and filename a
         * non-null string.
         */
        public RecorderFilenameInfo clear() {
            completed = false;
            includedStreams = 0;
            filename = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // All three fields are always counted. With completed true, includedStreams 3 and
            // filename "a.wav", the total is 2 + 2 + (1 + 1 + 5) = 11 bytes.
            size += CodedOutputByteBufferNano.computeBoolSize(1, completed);
            size += CodedOutputByteBufferNano.computeInt32Size(2, includedStreams);
            size += CodedOutputByteBufferNano.computeStringSize(3, filename);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written in field order 1, 2, 3 without presence checks. includedStreams goes out as
            // whatever int it holds.
            output.writeBool(1, completed);
            output.writeInt32(2, includedStreams);
            output.writeString(3, filename);
            super.writeTo(output);
        }

        /**
         * Same tag loop as the other messages, with an enum filter on field 2.
         */
        @Override
        public RecorderFilenameInfo mergeFrom(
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
                    // Tag 8 is field 1; readBool treats any nonzero varint as true.
                    case 8: {
                        completed = input.readBool();
                        break;
                    }
                    case 16: {
                        // Only the four RecordingStreams values 0 to 3 are stored. A value such as
                        // 4 is consumed but ignored, leaving includedStreams as it was.
                        int value = input.readInt32();
                        switch (value) {
                            case RecordingStreams_None:
                            case RecordingStreams_Local:
                            case RecordingStreams_Remote:
                            case RecordingStreams_Both: {
                                includedStreams = value;
                                break;
                            }
                        }
                        break;
                    }
                    // Tag 26 is field 3, a length-delimited string. A later occurrence overwrites
                    // the earlier filename.
                    case 26: {
                        filename = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Stream variant of parseFrom into a fresh instance.
         */
        public static RecorderFilenameInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new RecorderFilenameInfo().mergeFrom(input);
        }
    }
}
