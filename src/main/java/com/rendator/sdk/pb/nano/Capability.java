/*
 * Declares the protobuf-nano message classes for a capability service. CapabilityApi pairs an
 * account handle with one optional sub-message per request kind, CapabilityResult carries replies,
 * CapabilityEvents carries notifications, and RcsCapabilityStatus and
 * RcsCapabilityDiscoverySettings are the records nested inside them. Every class follows one
 * cycle: the constructor calls clear() to set defaults, writeTo emits fields in ascending
 * field-number order, computeSerializedSize counts exactly the bytes writeTo emits, and mergeFrom
 * reads tags until the input ends. Nested messages are parsed into existing instances and repeated
 * fields are appended to, so merging twice combines data rather than replacing it.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Holds the two enum numbers used by GetContactCapabilityStatus.Result.completionMode; that parser
 * stores only these two values and drops any other number it reads.
 */
public interface Capability {
    /**
     * The default and the value that Result.writeTo leaves out, so a Result parsed without field 1
     * reads back as this mode.
     */
    final static public int SynchronizationMode_Sync = 0;
    /**
     * The only non-zero mode, so it is the only one that Result puts on the wire.
     */
    final static public int SynchronizationMode_Async = 1;

    /**
     * Event envelope that names a phone and an account by integer handle and carries an optional
     * payload on field 3; both handles are written on every serialization, while the payload is
     * written only when present.
     */
    final public static class CapabilityEvents extends MessageNano {
        /**
         * Field 1, written even when 0; int32 values are varints, so a negative handle is
         * sign-extended and takes 10 value bytes.
         */
        public int phoneHandle;
        /**
         * Field 2, written unconditionally like phoneHandle, so the receiver always gets both
         * handles.
         */
        public int accountHandle;

        /**
         * Payload that pairs a signaling status code with the contact status it refers to; it is
         * nested in the envelope as a length-delimited field 3.
         */
        public static final class RcsOnContactCapabilityStatusChangedEvent extends MessageNano {

            /**
             * Field 1 (wire tag 8); written on every writeTo, so a receiver cannot tell an
             * explicit 0 from an unset value.
             */
            public int signalingStatusCode;
            /**
             * Field 2 (wire tag 18, length-delimited); null means absent and nothing is written
             * for it.
             */
            public RcsCapabilityStatus status;

            /**
             * Returns one shared zero-length array that is created on first use, so callers
             * needing an empty array of this type do not allocate one each time.
             */
            public static RcsOnContactCapabilityStatusChangedEvent[] emptyArray() {
                // Double-checked lazy initialization: the unsynchronized read is the fast path,
                // and the second check inside the lock keeps two racing threads from each creating
                // an array.
                if (_emptyArray == null) {
                    // Every message type here locks the same library-wide object, so only the
                    // first creation of each array contends.
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RcsOnContactCapabilityStatusChangedEvent[0];
                        }
                    }
                }
                // Reads the volatile field again; by this point it is guaranteed non-null.
                return _emptyArray;
            }
            /**
             * volatile makes the array created under the lock visible to threads that read it on
             * the unsynchronized fast path.
             */
            private static volatile RcsOnContactCapabilityStatusChangedEvent[] _emptyArray;

            public RcsOnContactCapabilityStatusChangedEvent() {
                super();
                // Calling clear() here gives a new instance the same defaults as a reset one, so
                // both serialize identically.
                clear();
            }

            /**
             * Resets to defaults and returns this for chaining; the nested status reference is
             * dropped rather than cleared in place, so the object it pointed to keeps its
             * contents.
             */
            public RcsOnContactCapabilityStatusChangedEvent clear() {
                signalingStatusCode = 0;
                status = null;
                // -1 marks the cached serialized size as unknown, so the next size query
                // recomputes it instead of reusing a value from before the reset.
                cachedSize = -1;
                return this;
            }

            /**
             * Emits fields in field-number order; it must agree with computeSerializedSize,
             * because an enclosing message's writeMessage writes the length prefix from that size
             * before calling this.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Example: a code of 200 writes tag byte 8 and then the varint 200 as two bytes
                // (200 is above 127), three bytes in all.
                output.writeInt32(1, signalingStatusCode);
                // The status is written only when set; computeSerializedSize uses the same null
                // test so both sides count the same bytes.
                if (this.status != null) {
                    output.writeMessage(2, this.status);
                }
                // The base class's output comes after the declared fields.
                super.writeTo(output);
            }

            /**
             * Sums tag and value bytes field by field in the same order and under the same
             * conditions as writeTo.
             */
            @Override
            protected int computeSerializedSize() {
                // Starts from the base class's size so anything it writes is included.
                int size = super.computeSerializedSize();
                // computeInt32Size includes the one-byte tag; for a code of 0 it yields 2, the tag
                // plus a single zero byte.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, signalingStatusCode);
                // computeMessageSize counts the tag, the length varint and the nested message's
                // own serialized size.
                if (this.status != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, this.status);
                }
                return size;
            }

            /**
             * Reads tags until the input ends: a known tag overwrites a scalar or merges into a
             * nested message, an unknown one is skipped, so fields may arrive in any order and a
             * repeated scalar keeps its last value.
             */
            @Override
            public RcsOnContactCapabilityStatusChangedEvent mergeFrom(
                    CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    // A tag is (field number << 3) | wire type; readTag returns 0 when no bytes
                    // remain.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means no more data, so the message is complete.
                        case 0:
                            return this;
                        // Unknown tag: parseUnknownField skips over its value, and a false result
                        // (an end-group tag) also ends this message.
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Field 1 as a varint: 1 << 3 | 0 = 8.
                        case 8: {
                            signalingStatusCode = input.readInt32();
                            break;
                        }
                        // Field 2 length-delimited: 2 << 3 | 2 = 18.
                        case 18: {
                            // An existing status object is reused, so a second field-2 record
                            // merges into the first instead of replacing it.
                            if (this.status == null) {
                                this.status = new RcsCapabilityStatus();
                            }
                            // readMessage reads the length prefix and parses exactly that many
                            // bytes into the status.
                            input.readMessage(this.status);
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a whole byte array into a fresh instance; malformed bytes raise
             * InvalidProtocolBufferNanoException.
             */
            public static RcsOnContactCapabilityStatusChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano
                        .mergeFrom(new RcsOnContactCapabilityStatusChangedEvent(), data);
            }

            /**
             * Reads from a stream at its current position until it ends or hits an end-group tag.
             */
            public static RcsOnContactCapabilityStatusChangedEvent parseFrom(
                    CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new RcsOnContactCapabilityStatusChangedEvent().mergeFrom(input);
            }
        }

        /**
         * Field 3 of the envelope; null when the event carries no status-change payload.
         */
        public RcsOnContactCapabilityStatusChangedEvent rcsOnContactCapabilityStatusChanged;

        /**
         * Shared zero-length array of envelopes, created with the same double-checked locking as
         * the payload type.
         */
        public static CapabilityEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CapabilityEvents[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile CapabilityEvents[] _emptyArray;

        public CapabilityEvents() {
            super();
            clear();
        }

        /**
         * Both handles go back to 0 and the payload reference is dropped.
         */
        public CapabilityEvents clear() {
            phoneHandle = 0;
            accountHandle = 0;
            rcsOnContactCapabilityStatusChanged = null;
            // Marks the cached size stale after the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes both handles unconditionally and then the payload only if present; with handles 1
         * and 2 and no payload the declared fields produce the four bytes 8, 1, 16, 2.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeInt32(1, phoneHandle);
            output.writeInt32(2, accountHandle);
            if (this.rcsOnContactCapabilityStatusChanged != null) {
                // Field 3 length-delimited, tag 26.
                output.writeMessage(3, this.rcsOnContactCapabilityStatusChanged);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: two always-present int32 fields plus the optional payload.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // phoneHandle 1 contributes 2 bytes; a negative handle would contribute 11, one tag
            // byte plus ten value bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, phoneHandle);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, accountHandle);
            if (this.rcsOnContactCapabilityStatusChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, this.rcsOnContactCapabilityStatusChanged);
            }
            return size;
        }

        /**
         * Tags 8 and 16 are the handle varints (fields 1 and 2); tag 26 is field 3
         * length-delimited.
         */
        @Override
        public CapabilityEvents mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Any other tag, such as a field added by a newer sender, is skipped
                        // without failing the parse.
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
                        accountHandle = input.readInt32();
                        break;
                    }
                    // Merges into an existing payload, so two field-3 records combine, with later
                    // scalars winning.
                    case 26: {
                        if (this.rcsOnContactCapabilityStatusChanged == null) {
                            this.rcsOnContactCapabilityStatusChanged = new RcsOnContactCapabilityStatusChangedEvent();
                        }
                        input.readMessage(this.rcsOnContactCapabilityStatusChanged);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete envelope from bytes; the payload stays null if field 3 is absent.
         */
        public static CapabilityEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CapabilityEvents(), data);
        }

        public static CapabilityEvents parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CapabilityEvents().mergeFrom(input);
        }
    }

    /**
     * Reply holder with one optional result per query kind; each non-null result is written, and
     * nothing here stops both being set at once.
     */
    final public static class CapabilityResult extends MessageNano {
        /**
         * Field 1 (tag 10): the list returned for an export request.
         */
        public CapabilityApi.ExportFromCache.Result exportFromCache;
        /**
         * Field 2 (tag 18): the status returned for a single-contact lookup.
         */
        public CapabilityApi.GetContactCapabilityStatus.Result getContactCapabilityStatus;

        public static CapabilityResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CapabilityResult[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile CapabilityResult[] _emptyArray;

        public CapabilityResult() {
            super();
            clear();
        }

        /**
         * Both results drop to null, which writeTo treats as absent.
         */
        public CapabilityResult clear() {
            exportFromCache = null;
            getContactCapabilityStatus = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes only non-null results; an instance with both null produces no field bytes at all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.exportFromCache != null) {
                output.writeMessage(1, this.exportFromCache);
            }
            if (this.getContactCapabilityStatus != null) {
                output.writeMessage(2, this.getContactCapabilityStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each branch repeats writeTo's null test so the size stays exact.
            int size = super.computeSerializedSize();
            if (this.exportFromCache != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, this.exportFromCache);
            }
            if (this.getContactCapabilityStatus != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, this.getContactCapabilityStatus);
            }
            return size;
        }

        /**
         * Tags 10 and 18 are fields 1 and 2 length-delimited; each result object is created on
         * first sight and later copies merge into it.
         */
        @Override
        public CapabilityResult mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        if (this.exportFromCache == null) {
                            this.exportFromCache = new CapabilityApi.ExportFromCache.Result();
                        }
                        input.readMessage(this.exportFromCache);
                        break;
                    }
                    case 18: {
                        if (this.getContactCapabilityStatus == null) {
                            this.getContactCapabilityStatus = new CapabilityApi.GetContactCapabilityStatus.Result();
                        }
                        input.readMessage(this.getContactCapabilityStatus);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a reply from bytes; absent results remain null, so callers must null-check each
         * one.
         */
        public static CapabilityResult parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CapabilityResult(), data);
        }

        public static CapabilityResult parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CapabilityResult().mergeFrom(input);
        }
    }

    /**
     * Request envelope: accountHandle on field 2 plus one optional sub-message per operation on
     * fields 3 to 10. Which operation is meant is shown by which sub-message is non-null; writeTo
     * emits every non-null one, and nothing here limits how many are set.
     */
    final public static class CapabilityApi extends MessageNano {
        /**
         * Field 2, written on every writeTo even when 0.
         */
        public int accountHandle;
        public ImportToCache importToCache;
        public ExportFromCache exportFromCache;
        public AddContact addContact;
        public RemoveContact removeContact;
        public SynchronizeAllContacts synchronizeAllContacts;
        public GetContactCapabilityStatus getContactCapabilityStatus;
        public SetMyCapabilities setMyCapabilities;
        public UpdateSettings updateSettings;

        /**
         * Request to replace capability discovery settings; the settings travel as field 1.
         */
        public static final class UpdateSettings extends MessageNano {
            public RcsCapabilityDiscoverySettings rcsCapabilityDiscoverySettings;

            public static UpdateSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UpdateSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }
            private static volatile UpdateSettings[] _emptyArray;

            public UpdateSettings() {
                super();
                clear();
            }

            /**
             * Null settings mean field 1 is left out entirely.
             */
            public UpdateSettings clear() {
                rcsCapabilityDiscoverySettings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Field 1 length-delimited, tag 10, followed by the settings' own bytes.
                if (this.rcsCapabilityDiscoverySettings != null) {
                    output.writeMessage(1, this.rcsCapabilityDiscoverySettings);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.rcsCapabilityDiscoverySettings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(1, this.rcsCapabilityDiscoverySettings);
                }
                return size;
            }

            /**
             * Tag 10 is field 1 length-delimited; the settings object is reused across repeats, so
             * a later partial copy overrides only the fields it carries.
             */
            @Override
            public UpdateSettings mergeFrom(
                    CodedInputByteBufferNano input)
                    throws java.io.IOException {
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
                            if (this.rcsCapabilityDiscoverySettings == null) {
                                this.rcsCapabilityDiscoverySettings = new RcsCapabilityDiscoverySettings();
                            }
                            input.readMessage(this.rcsCapabilityDiscoverySettings);
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a settings update from bytes; with no field 1 the result holds null settings.
             */
            public static UpdateSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UpdateSettings(), data);
            }

            public static UpdateSettings parseFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new UpdateSettings().mergeFrom(input);
            }
        }

        /**
         * Request carrying a list of int32 capability codes; it writes them unpacked (one tag per
         * value) but reads both packed and unpacked forms.
         */
        public static final class SetMyCapabilities extends MessageNano {
            /**
             * The shared empty array after clear(); parsing appends to it, so merging two messages
             * concatenates their lists.
             */
            public int[] caps;

            public static SetMyCapabilities[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetMyCapabilities[0];
                        }
                    }
                }
                return _emptyArray;
            }
            private static volatile SetMyCapabilities[] _emptyArray;

            public SetMyCapabilities() {
                super();
                clear();
            }

            /**
             * Uses the library's shared empty int array, so a cleared instance allocates nothing.
             */
            public SetMyCapabilities clear() {
                caps = WireFormatNano.EMPTY_INT_ARRAY;
                cachedSize = -1;
                return this;
            }

            /**
             * Writes each element as its own field-1 varint record; an empty array writes nothing.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.caps != null && this.caps.length > 0) {
                    for (int i = 0; i < this.caps.length; i++) {
                        output.writeInt32(1, this.caps[i]);
                    }
                }
                super.writeTo(output);
            }

            /**
             * Counts each value's varint bytes plus one tag byte per element. Example: caps {1,
             * 300} give dataSize 1 + 2 = 3 and 2 tag bytes, 5 bytes in all.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.caps != null && this.caps.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.caps.length; i++) {
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeInt32SizeNoTag(this.caps[i]);
                    }
                    size += dataSize;
                    // One byte per element because tag 8 for field 1 is below 128, so its varint
                    // is a single byte.
                    size += 1 * this.caps.length;
                }
                return size;
            }

            /**
             * Accepts field 1 unpacked (tag 8, one value per record) or packed (tag 10, one
             * length-prefixed run of varints); either way values are appended after any already
             * held.
             */
            @Override
            public SetMyCapabilities mergeFrom(
                    CodedInputByteBufferNano input)
                    throws java.io.IOException {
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
                            // getRepeatedFieldArrayLength counts how many tag-8 records follow
                            // back to back, the current one included, then rewinds so the values
                            // can be read. Example: tags 8, 8, 8 then 16 give 3.
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 8);
                            // Writing starts after the existing elements, so repeated records and
                            // merges append.
                            int i = this.caps == null ? 0 : this.caps.length;
                            // A new array is allocated for each run; the old array is not changed
                            // in place.
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.caps, 0, newArray, 0, i);
                            }
                            // Every value but the last is followed by readTag to consume the next
                            // tag 8, which the count above guaranteed is present; the last value
                            // is read without it so the outer loop reads the tag that ends the
                            // run.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readInt32();
                                input.readTag();
                            }
                            newArray[i] = input.readInt32();
                            this.caps = newArray;
                            break;
                        }
                        case 10: {
                            // Packed form: a byte length, then varints filling exactly that many
                            // bytes.
                            int length = input.readRawVarint32();
                            // pushLimit confines reads to the packed payload and returns the
                            // previous limit, which popLimit restores after the run.
                            int limit = input.pushLimit(length);
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            // The first pass only counts values so the new array can be sized
                            // exactly; readInt32 is called just to move past each varint.
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt32();
                                arrayLength++;
                            }
                            // Rewind to the payload start so the second pass reads the same values
                            // into the array.
                            input.rewindToPosition(startPos);
                            int i = this.caps == null ? 0 : this.caps.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.caps, 0, newArray, 0, i);
                            }
                            // Fills the new slots; the limit keeps reads inside the payload.
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readInt32();
                            }
                            this.caps = newArray;
                            // The outer limit is restored only after all reads, so they cannot run
                            // into the enclosing message's bytes.
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            }

            public static SetMyCapabilities parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetMyCapabilities(), data);
            }

            public static SetMyCapabilities parseFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new SetMyCapabilities().mergeFrom(input);
            }
        }

        /**
         * Single-address lookup request in CapabilityApi's field 8; its nested Result is the reply
         * shape carried in CapabilityResult's field 2.
         */
        public static final class GetContactCapabilityStatus extends MessageNano {
            /**
             * Reply that says how the lookup completes and, when available, the status found.
             */
            public static final class Result extends MessageNano {

                /**
                 * Holds SynchronizationMode_Sync or SynchronizationMode_Async; the parser stores
                 * no other value.
                 */
                public int completionMode;

                /**
                 * Field 2; null when no status was attached.
                 */
                public RcsCapabilityStatus syncStatus;

                public static Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }
                private static volatile Result[] _emptyArray;

                public Result() {
                    super();
                    clear();
                }

                /**
                 * completionMode returns to 0, which is Sync, and the status reference is dropped.
                 */
                public Result clear() {
                    completionMode = 0;
                    syncStatus = null;
                    cachedSize = -1;
                    return this;
                }

                /**
                 * Unlike the int32 fields of the other messages here, completionMode is written
                 * only when non-zero, so Sync (0) is omitted and a reader keeps its cleared
                 * default of 0.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (completionMode != 0) {
                        output.writeInt32(1, completionMode);
                    }
                    if (this.syncStatus != null) {
                        output.writeMessage(2, this.syncStatus);
                    }
                    super.writeTo(output);
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // Same non-zero test as writeTo; an Async Result with no status sizes to 2
                    // bytes, tag 8 and value 1.
                    if (completionMode != 0) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeInt32Size(1, completionMode);
                    }
                    if (this.syncStatus != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, this.syncStatus);
                    }
                    return size;
                }

                @Override
                public Result mergeFrom(
                        CodedInputByteBufferNano input)
                        throws java.io.IOException {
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
                            // Only known enum numbers are stored; an unknown number such as 7 is
                            // read, dropped, and leaves completionMode as it was.
                            case 8: {
                                int value = input.readInt32();
                                switch (value) {
                                    case SynchronizationMode_Sync:
                                    case SynchronizationMode_Async:
                                        // The assignment is the last statement of the inner
                                        // switch, so the outer break that follows ends this case
                                        // for all paths.
                                        completionMode = value;
                                }
                                break;
                            }
                            case 18: {
                                // The status is created on first sight and merged into on later
                                // field-2 records.
                                if (this.syncStatus == null) {
                                    this.syncStatus = new RcsCapabilityStatus();
                                }
                                input.readMessage(this.syncStatus);
                                break;
                            }
                        }
                    }
                }

                /**
                 * Parses a lookup reply from bytes.
                 */
                public static Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Result(), data);
                }

                public static Result parseFrom(CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new Result().mergeFrom(input);
                }
            }

            public static GetContactCapabilityStatus[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetContactCapabilityStatus[0];
                        }
                    }
                }
                return _emptyArray;
            }
            private static volatile GetContactCapabilityStatus[] _emptyArray;

            public GetContactCapabilityStatus() {
                super();
                clear();
            }

            /**
             * targetAddress is reset to the empty string rather than null, so writeTo can write it
             * without a null check.
             */
            public GetContactCapabilityStatus clear() {
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Written every time, including at its empty default.
                output.writeString(1, this.targetAddress);
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Counts tag, length varint and UTF-8 bytes of the address.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.targetAddress);
                return size;
            }

            /**
             * Tag 10 is field 1 length-delimited; a later occurrence replaces the earlier string
             * outright instead of merging.
             */
            @Override
            public GetContactCapabilityStatus mergeFrom(
                    CodedInputByteBufferNano input)
                    throws java.io.IOException {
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
                            this.targetAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Declared after the methods; declaration order in Java has no effect on the wire,
             * where only field number 1 matters.
             */
            public String targetAddress;

            public static GetContactCapabilityStatus parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetContactCapabilityStatus(), data);
            }

            public static GetContactCapabilityStatus parseFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new GetContactCapabilityStatus().mergeFrom(input);
            }
        }

        /**
         * Request naming many contact addresses at once, each as its own field-1 string record,
         * carried in CapabilityApi's field 7.
         */
        public static final class SynchronizeAllContacts extends MessageNano {
            public static SynchronizeAllContacts[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SynchronizeAllContacts[0];
                        }
                    }
                }
                return _emptyArray;
            }
            private static volatile SynchronizeAllContacts[] _emptyArray;

            public SynchronizeAllContacts() {
                super();
                clear();
            }

            /**
             * Starts as the library's shared empty string array.
             */
            public SynchronizeAllContacts clear() {
                targetAddresses = WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Null entries are skipped, so the number of records written can be less than the
                // array length.
                if (this.targetAddresses != null && this.targetAddresses.length > 0) {
                    for (int i = 0; i < this.targetAddresses.length; i++) {
                        String element = this.targetAddresses[i];
                        if (element != null) {
                            output.writeString(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.targetAddresses != null && this.targetAddresses.length > 0) {
                    // dataCount counts only non-null elements so the tag bytes match what writeTo
                    // emits. Example: {"a", null} gives 1 tag byte plus 2 bytes for the string
                    // (one length byte and one character byte), 3 in all.
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < this.targetAddresses.length; i++) {
                        String element = this.targetAddresses[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // One byte per tag because tag 10 for field 1 is below 128.
                    size += 1 * dataCount;
                }
                return size;
            }

            @Override
            public SynchronizeAllContacts mergeFrom(
                    CodedInputByteBufferNano input)
                    throws java.io.IOException {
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
                            // Counts consecutive tag-10 records; strings are only ever read in
                            // this unpacked form, since string fields cannot be packed.
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 10);
                            int i = this.targetAddresses == null ? 0 : this.targetAddresses.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.targetAddresses, 0, newArray, 0, i);
                            }
                            // Same pattern as the int lists: after each string except the last,
                            // consume the next tag of the run.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            // The final string is read without a following readTag so the outer
                            // loop sees the tag that ends the run.
                            newArray[i] = input.readString();
                            this.targetAddresses = newArray;
                            break;
                        }
                    }
                }
            }

            /**
             * Grows on every parse that sees field 1; clear() resets it to the empty array.
             */
            public String[] targetAddresses;

            public static SynchronizeAllContacts parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SynchronizeAllContacts(), data);
            }

            public static SynchronizeAllContacts parseFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new SynchronizeAllContacts().mergeFrom(input);
            }
        }

        /**
         * Single-address request in CapabilityApi's field 6; it has the same layout as AddContact
         * and GetContactCapabilityStatus, so only the enclosing field number tells them apart.
         */
        public static final class RemoveContact extends MessageNano {
            public static RemoveContact[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RemoveContact[0];
                        }
                    }
                }
                return _emptyArray;
            }
            private static volatile RemoveContact[] _emptyArray;

            public RemoveContact() {
                super();
                clear();
            }

            /**
             * Empty-string default lets writeTo skip a null check.
             */
            public RemoveContact clear() {
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // The address is written even when empty, since there is no default test.
                output.writeString(1, this.targetAddress);
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.targetAddress);
                return size;
            }

            @Override
            public RemoveContact mergeFrom(
                    CodedInputByteBufferNano input)
                    throws java.io.IOException {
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
                        // A repeated field 1 replaces the earlier address.
                        case 10: {
                            this.targetAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            public String targetAddress;

            public static RemoveContact parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RemoveContact(), data);
            }

            public static RemoveContact parseFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new RemoveContact().mergeFrom(input);
            }
        }

        /**
         * Single-address request in CapabilityApi's field 5; its wire bytes match RemoveContact's
         * for the same address.
         */
        public static final class AddContact extends MessageNano {

            public static AddContact[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AddContact[0];
                        }
                    }
                }
                return _emptyArray;
            }
            private static volatile AddContact[] _emptyArray;

            public AddContact() {
                super();
                clear();
            }

            /**
             * Same empty-string default as the other single-address requests.
             */
            public AddContact clear() {
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeString(1, this.targetAddress);
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.targetAddress);
                return size;
            }

            @Override
            public AddContact mergeFrom(
                    CodedInputByteBufferNano input)
                    throws java.io.IOException {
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
                        // Tag 10, field 1 length-delimited; the last occurrence wins.
                        case 10: {
                            this.targetAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            public String targetAddress;

            public static AddContact parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AddContact(), data);
            }

            public static AddContact parseFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new AddContact().mergeFrom(input);
            }
        }

        /**
         * Request with no fields of its own, so its presence in CapabilityApi's field 4 is the
         * whole request. It overrides neither writeTo nor computeSerializedSize, so both come from
         * the base class.
         */
        public static final class ExportFromCache extends MessageNano {
            /**
             * Reply listing status records, each written as its own field-1 sub-message.
             */
            public static final class Result extends MessageNano {

                public static Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }
                private static volatile Result[] _emptyArray;

                public Result() {
                    super();
                    clear();
                }

                /**
                 * Defaults to the shared empty RcsCapabilityStatus array, so the field is not null
                 * after clear().
                 */
                public Result clear() {
                    cache = RcsCapabilityStatus.emptyArray();
                    cachedSize = -1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    // Null elements are skipped here and in computeSerializedSize alike, which
                    // keeps the two in agreement.
                    if (this.cache != null && this.cache.length > 0) {
                        for (int i = 0; i < this.cache.length; i++) {
                            RcsCapabilityStatus element = this.cache[i];
                            if (element != null) {
                                output.writeMessage(1, element);
                            }
                        }
                    }
                    super.writeTo(output);
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.cache != null && this.cache.length > 0) {
                        for (int i = 0; i < this.cache.length; i++) {
                            RcsCapabilityStatus element = this.cache[i];
                            if (element != null) {
                                // Each element adds its tag, its length varint and its own
                                // serialized size.
                                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                        .computeMessageSize(1, element);
                            }
                        }
                    }
                    return size;
                }

                @Override
                public Result mergeFrom(
                        CodedInputByteBufferNano input)
                        throws java.io.IOException {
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
                            // Each tag-10 record becomes a new RcsCapabilityStatus appended to the
                            // list; unlike single message fields, repeated entries are not merged
                            // into one another.
                            case 10: {
                                int arrayLength = WireFormatNano
                                        .getRepeatedFieldArrayLength(input, 10);
                                // Existing entries are kept in front of the new ones.
                                int i = this.cache == null ? 0 : this.cache.length;
                                RcsCapabilityStatus[] newArray = new RcsCapabilityStatus[i
                                        + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(this.cache, 0, newArray, 0, i);
                                }
                                for (; i < newArray.length - 1; i++) {
                                    newArray[i] = new RcsCapabilityStatus();
                                    input.readMessage(newArray[i]);
                                    // Consumes the tag of the next record in the counted run.
                                    input.readTag();
                                }
                                newArray[i] = new RcsCapabilityStatus();
                                input.readMessage(newArray[i]);
                                // The grown array replaces the old reference only after all of the
                                // run's elements are read.
                                this.cache = newArray;
                                break;
                            }
                        }
                    }
                }

                public RcsCapabilityStatus[] cache;

                public static Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Result(), data);
                }

                public static Result parseFrom(CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new Result().mergeFrom(input);
                }
            }

            public static ExportFromCache[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ExportFromCache[0];
                        }
                    }
                }
                return _emptyArray;
            }
            private static volatile ExportFromCache[] _emptyArray;

            public ExportFromCache() {
                super();
                clear();
            }

            /**
             * There are no fields to reset, only the cached size.
             */
            public ExportFromCache clear() {
                cachedSize = -1;
                return this;
            }

            /**
             * Reads and discards everything: every non-zero tag goes to parseUnknownField, so any
             * content sent in this message is skipped.
             */
            @Override
            public ExportFromCache mergeFrom(
                    CodedInputByteBufferNano input)
                    throws java.io.IOException {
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
                    }
                }
            }

            public static ExportFromCache parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ExportFromCache(), data);
            }

            public static ExportFromCache parseFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new ExportFromCache().mergeFrom(input);
            }
        }

        /**
         * Request carrying status records, carried in CapabilityApi's field 3; its layout is the
         * same as ExportFromCache.Result, a repeated RcsCapabilityStatus on field 1.
         */
        public static final class ImportToCache extends MessageNano {
            public static ImportToCache[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ImportToCache[0];
                        }
                    }
                }
                return _emptyArray;
            }
            private static volatile ImportToCache[] _emptyArray;

            public ImportToCache() {
                super();
                clear();
            }

            public ImportToCache clear() {
                // Same shared empty default as ExportFromCache.Result.cache.
                cache = RcsCapabilityStatus.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Writes one field-1 record per non-null element.
                if (this.cache != null && this.cache.length > 0) {
                    for (int i = 0; i < this.cache.length; i++) {
                        RcsCapabilityStatus element = this.cache[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.cache != null && this.cache.length > 0) {
                    for (int i = 0; i < this.cache.length; i++) {
                        RcsCapabilityStatus element = this.cache[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                    .computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public ImportToCache mergeFrom(
                    CodedInputByteBufferNano input)
                    throws java.io.IOException {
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
                        // Appends after existing entries, so parsing two ImportToCache records
                        // into one instance yields the combined list.
                        case 10: {
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 10);
                            int i = this.cache == null ? 0 : this.cache.length;
                            RcsCapabilityStatus[] newArray = new RcsCapabilityStatus[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(this.cache, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new RcsCapabilityStatus();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // The last record of the run is read without consuming a following
                            // tag.
                            newArray[i] = new RcsCapabilityStatus();
                            input.readMessage(newArray[i]);
                            this.cache = newArray;
                            break;
                        }
                    }
                }
            }

            public RcsCapabilityStatus[] cache;

            public static ImportToCache parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ImportToCache(), data);
            }

            public static ImportToCache parseFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new ImportToCache().mergeFrom(input);
            }
        }

        /**
         * Shared zero-length array of request envelopes.
         */
        public static CapabilityApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CapabilityApi[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile CapabilityApi[] _emptyArray;

        public CapabilityApi() {
            super();
            clear();
        }

        /**
         * Resets the handle and drops every sub-request, leaving an envelope that writes only
         * accountHandle.
         */
        public CapabilityApi clear() {
            accountHandle = 0;
            importToCache = null;
            exportFromCache = null;
            addContact = null;
            removeContact = null;
            synchronizeAllContacts = null;
            getContactCapabilityStatus = null;
            setMyCapabilities = null;
            updateSettings = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Field 2 first, then each present sub-request in field order 3 to 10.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Written unconditionally, so even an envelope with no sub-request carries the handle.
            output.writeInt32(2, accountHandle);
            if (this.importToCache != null) {
                output.writeMessage(3, this.importToCache);
            }
            if (this.exportFromCache != null) {
                output.writeMessage(4, this.exportFromCache);
            }
            if (this.addContact != null) {
                output.writeMessage(5, this.addContact);
            }
            if (this.removeContact != null) {
                output.writeMessage(6, this.removeContact);
            }
            if (this.synchronizeAllContacts != null) {
                output.writeMessage(7, this.synchronizeAllContacts);
            }
            if (this.getContactCapabilityStatus != null) {
                output.writeMessage(8, this.getContactCapabilityStatus);
            }
            if (this.setMyCapabilities != null) {
                output.writeMessage(9, this.setMyCapabilities);
            }
            if (this.updateSettings != null) {
                output.writeMessage(10, this.updateSettings);
            }
            super.writeTo(output);
        }

        /**
         * Each branch pairs with the same test in writeTo; adding a sub-request means changing
         * clear, writeTo, this method and mergeFrom together.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, accountHandle);
            if (this.importToCache != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, this.importToCache);
            }
            if (this.exportFromCache != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(4, this.exportFromCache);
            }
            if (this.addContact != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(5, this.addContact);
            }
            if (this.removeContact != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(6, this.removeContact);
            }
            if (this.synchronizeAllContacts != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(7, this.synchronizeAllContacts);
            }
            if (this.getContactCapabilityStatus != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(8, this.getContactCapabilityStatus);
            }
            if (this.setMyCapabilities != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(9, this.setMyCapabilities);
            }
            if (this.updateSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(10, this.updateSettings);
            }
            return size;
        }

        /**
         * Sub-request tags are field << 3 | 2: 26 is field 3, 34 field 4, and so on up to 82 for
         * field 10; 16 is field 2 as a varint.
         */
        @Override
        public CapabilityApi mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    case 16: {
                        accountHandle = input.readInt32();
                        break;
                    }
                    // Each sub-request is created on first sight and merged into afterwards.
                    case 26: {
                        if (this.importToCache == null) {
                            this.importToCache = new ImportToCache();
                        }
                        input.readMessage(this.importToCache);
                        break;
                    }
                    case 34: {
                        if (this.exportFromCache == null) {
                            this.exportFromCache = new ExportFromCache();
                        }
                        input.readMessage(this.exportFromCache);
                        break;
                    }
                    case 42: {
                        if (this.addContact == null) {
                            this.addContact = new AddContact();
                        }
                        input.readMessage(this.addContact);
                        break;
                    }
                    case 50: {
                        if (this.removeContact == null) {
                            this.removeContact = new RemoveContact();
                        }
                        input.readMessage(this.removeContact);
                        break;
                    }
                    case 58: {
                        if (this.synchronizeAllContacts == null) {
                            this.synchronizeAllContacts = new SynchronizeAllContacts();
                        }
                        input.readMessage(this.synchronizeAllContacts);
                        break;
                    }
                    case 66: {
                        if (this.getContactCapabilityStatus == null) {
                            this.getContactCapabilityStatus = new GetContactCapabilityStatus();
                        }
                        input.readMessage(this.getContactCapabilityStatus);
                        break;
                    }
                    case 74: {
                        if (this.setMyCapabilities == null) {
                            this.setMyCapabilities = new SetMyCapabilities();
                        }
                        input.readMessage(this.setMyCapabilities);
                        break;
                    }
                    // Field 10, tag 82, holding the settings update.
                    case 82: {
                        if (this.updateSettings == null) {
                            this.updateSettings = new UpdateSettings();
                        }
                        input.readMessage(this.updateSettings);
                        break;
                    }
                }
            }
        }

        public static CapabilityApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CapabilityApi(), data);
        }

        public static CapabilityApi parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CapabilityApi().mergeFrom(input);
        }
    }

    /**
     * Tuning values for capability discovery: six int32 fields and one bool, each written on every
     * writeTo even at 0 or false.
     */
    final public static class RcsCapabilityDiscoverySettings extends MessageNano {
        /**
         * Field 1. No range check is applied here; negative values are stored and sent as they
         * are, costing 10 value bytes each.
         */
        public int pollingPeriodMs;
        public int pollingRate;
        public int pollingRatePeriodMs;
        public int capInfoExpiryMs;
        public int defaultDisc;
        public int capDiscCommonStack;
        /**
         * Field 7, a bool sent as a one-byte varint.
         */
        public boolean isIMCapAlwaysON;

        public static RcsCapabilityDiscoverySettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RcsCapabilityDiscoverySettings[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile RcsCapabilityDiscoverySettings[] _emptyArray;

        public RcsCapabilityDiscoverySettings() {
            super();
            clear();
        }

        /**
         * Everything returns to 0 or false, which writeTo still emits.
         */
        public RcsCapabilityDiscoverySettings clear() {
            pollingPeriodMs = 0;
            pollingRate = 0;
            pollingRatePeriodMs = 0;
            capInfoExpiryMs = 0;
            defaultDisc = 0;
            capDiscCommonStack = 0;
            isIMCapAlwaysON = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeInt32(1, pollingPeriodMs);
            output.writeInt32(2, pollingRate);
            output.writeInt32(3, pollingRatePeriodMs);
            output.writeInt32(4, capInfoExpiryMs);
            output.writeInt32(5, defaultDisc);
            output.writeInt32(6, capDiscCommonStack);
            // Field 7 as bool: tag 56 followed by one value byte.
            output.writeBool(7, isIMCapAlwaysON);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Seven always-present fields: with all zeros and false the declared fields size to 14
            // bytes, two per field.
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, pollingPeriodMs);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, pollingRate);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, pollingRatePeriodMs);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(4, capInfoExpiryMs);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(5, defaultDisc);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(6, capDiscCommonStack);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeBoolSize(7, isIMCapAlwaysON);
            return size;
        }

        @Override
        public RcsCapabilityDiscoverySettings mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 8 to 48 step by 8 for varint fields 1 to 6; 56 is field 7.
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
                        pollingPeriodMs = input.readInt32();
                        break;
                    }
                    case 16: {
                        pollingRate = input.readInt32();
                        break;
                    }
                    case 24: {
                        pollingRatePeriodMs = input.readInt32();
                        break;
                    }
                    case 32: {
                        capInfoExpiryMs = input.readInt32();
                        break;
                    }
                    case 40: {
                        defaultDisc = input.readInt32();
                        break;
                    }
                    case 48: {
                        capDiscCommonStack = input.readInt32();
                        break;
                    }
                    case 56: {
                        // readBool treats any non-zero varint as true.
                        isIMCapAlwaysON = input.readBool();
                        break;
                    }
                }
            }
        }

        public static RcsCapabilityDiscoverySettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RcsCapabilityDiscoverySettings(), data);
        }

        public static RcsCapabilityDiscoverySettings parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RcsCapabilityDiscoverySettings().mergeFrom(input);
        }
    }

    /**
     * Status record for one contact address: a list of int32 capability codes, a flag, and a
     * 64-bit value on field 4.
     */
    final public static class RcsCapabilityStatus extends MessageNano {
        /**
         * Field 1, always written even at its empty default.
         */
        public String targetAddress;
        /**
         * Field 2, repeated int32, appended to on parse just like SetMyCapabilities.caps.
         */
        public int[] caps;
        public boolean isRcsCapable;
        /**
         * Field 4, sent as uint64: the long's bits are encoded unsigned, so a negative value takes
         * 10 bytes.
         */
        public long lastUpdated;

        public static RcsCapabilityStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RcsCapabilityStatus[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile RcsCapabilityStatus[] _emptyArray;

        public RcsCapabilityStatus() {
            super();
            clear();
        }

        /**
         * Resets every field; caps points back to the library's shared empty int array.
         */
        public RcsCapabilityStatus clear() {
            targetAddress = "";
            caps = WireFormatNano.EMPTY_INT_ARRAY;
            isRcsCapable = false;
            lastUpdated = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields go out in order 1 to 4, matching computeSerializedSize term by term.
            output.writeString(1, this.targetAddress);
            if (this.caps != null && this.caps.length > 0) {
                for (int i = 0; i < this.caps.length; i++) {
                    // Unpacked: tag 16 before each value.
                    output.writeInt32(2, this.caps[i]);
                }
            }
            output.writeBool(3, isRcsCapable);
            output.writeUInt64(4, lastUpdated);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.targetAddress);
            if (this.caps != null && this.caps.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.caps.length; i++) {
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.caps[i]);
                }
                size += dataSize;
                // Tag 16 for field 2 is below 128, so each element's tag is one byte.
                size += 1 * this.caps.length;
            }
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeBoolSize(3, isRcsCapable);
            // Example: lastUpdated 1 adds 2 bytes, tag 32 and value 1; 0 also adds 2, since the
            // field is always written.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(4, lastUpdated);
            return size;
        }

        @Override
        public RcsCapabilityStatus mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        // A repeated field 1 replaces the earlier address.
                        this.targetAddress = input.readString();
                        break;
                    }
                    // Unpacked field 2: tag 2 << 3 | 0 = 16.
                    case 16: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 16);
                        int i = this.caps == null ? 0 : this.caps.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.caps, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.caps = newArray;
                        break;
                    }
                    // Packed field 2: tag 2 << 3 | 2 = 18, handled with the same count, rewind and
                    // fill steps as SetMyCapabilities.
                    case 18: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.caps == null ? 0 : this.caps.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.caps, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.caps = newArray;
                        // The enclosing limit is restored only after the packed run is fully read.
                        input.popLimit(limit);
                        break;
                    }
                    case 24: {
                        isRcsCapable = input.readBool();
                        break;
                    }
                    // readUInt64 returns the raw 64 bits, so values above Long.MAX_VALUE show up
                    // negative here.
                    case 32: {
                        lastUpdated = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static RcsCapabilityStatus parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RcsCapabilityStatus(), data);
        }

        public static RcsCapabilityStatus parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RcsCapabilityStatus().mergeFrom(input);
        }
    }

}
