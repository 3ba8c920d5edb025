/*
 * Defines protocol buffer messages for the nano runtime that carry call-control requests, incoming
 * events and results. GenbandCallApi holds an account handle plus optional request sub-messages,
 * each pairing a GenbandHeader with a GenbandBody. GenbandCallEvents holds three handles and an
 * OnIncomingCommand wrapping a GenbandNotification, and GenbandCallResult wraps a GenbandResult
 * code and message. Every class follows one cycle: the constructor calls clear to set defaults,
 * computeSerializedSize and writeTo cover the same fields in ascending field order, and mergeFrom
 * reads tags until end of input, skipping unknown ones.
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
 * Has no members of its own and serves only as a namespace: classes nested in an interface are
 * implicitly public and static, so callers name them as Genbandcall.GenbandCallApi and so on, with
 * no enclosing instance.
 */
public interface Genbandcall {

    /**
     * Service requests.
     */
    final class GenbandCallApi extends MessageNano {

        /**
         * Cached zero-length array for this type, built on first use by emptyArray; volatile so a
         * thread that sees it non-null also sees the finished array.
         */
        private static volatile GenbandCallApi[] _emptyArray;
        /**
         * Field 2, varint. It is counted and written even when zero, so every serialized request
         * carries it; a handle of 5, for example, adds the tag byte 16 and the value byte 5.
         */
        public int accountHandle;
        /**
         * This and the nine request fields after it are null when absent. Nothing in the class
         * limits how many are set at once; computeSerializedSize and writeTo include every
         * non-null one, fields 3 to 12 in order.
         */
        public MakeCall makeCall;
        public RejectCall rejectCall;
        public ForwardCall forwardCall;
        public PlaceOnHold placeOnHold;
        public EndCall endCall;
        public ConferenceCall conferenceCall;
        public Subscribe subscribe;
        public ExtendSubscribtion extendSubscribtion;
        /**
         * Field 11, holding an Unsubscribe. The field is spelled unsubcribe in clear,
         * computeSerializedSize, writeTo and mergeFrom alike, so a rename has to change all four
         * together.
         */
        public Unsubscribe unsubcribe;
        public AnswerCall answerCall;

        /**
         * Delegates to clear, so a new instance starts with accountHandle 0, every sub-message
         * null and no cached size.
         */
        public GenbandCallApi() {
            clear();
        }

        /**
         * Returns one shared zero-length array per class, usable as a non-null default wherever an
         * array of this type is expected. Double-checked locking stores at most one array even
         * when several threads race here on first use.
         */
        public static GenbandCallApi[] emptyArray() {
            if (_emptyArray == null) {
                // InternalNano.LAZY_INIT_LOCK is one lock the nano runtime shares across message
                // classes; it is taken only while the cache is still empty.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenbandCallApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Builds a fresh instance and fills it from the whole array through the runtime's static
         * mergeFrom, which throws InvalidProtocolBufferNanoException when the bytes are not a
         * well-formed message.
         */
        public static GenbandCallApi parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GenbandCallApi(), data);
        }

        /**
         * Reads from the stream's current position until its end or current limit; unlike the
         * byte-array form it declares the wider IOException.
         */
        public static GenbandCallApi parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GenbandCallApi().mergeFrom(input);
        }

        /**
         * Resets every field to its default and returns this, so calls chain, as in new
         * GenbandCallApi().clear().mergeFrom(input). Sub-messages are dropped rather than cleared
         * in place, so other holders of the old objects keep their contents.
         */
        public GenbandCallApi clear() {
            accountHandle = 0;
            makeCall = null;
            rejectCall = null;
            forwardCall = null;
            placeOnHold = null;
            endCall = null;
            conferenceCall = null;
            subscribe = null;
            extendSubscribtion = null;
            unsubcribe = null;
            answerCall = null;
            // A cachedSize of -1 marks the size as not computed, so the next size query runs
            // computeSerializedSize instead of reusing a figure from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's size so that this total stays matched with writeTo,
            // which also ends by calling the base class.
            int size = super.computeSerializedSize();
            // An int32 field costs one tag byte plus its varint: a handle from 0 to 127 adds 2
            // bytes, 300 adds 3, and any negative value is sign-extended to 10 bytes, adding 11.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.accountHandle);
            if (this.makeCall != null) {
                // A nested message costs a tag byte, a varint length and its body. A MakeCall
                // holding only a default header measures 6 bytes (tag, length, then the header's
                // 4), so here it adds 1 + 1 + 6 = 8.
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.makeCall);
            }
            if (this.rejectCall != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.rejectCall);
            }
            if (this.forwardCall != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.forwardCall);
            }
            if (this.placeOnHold != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.placeOnHold);
            }
            if (this.endCall != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.endCall);
            }
            if (this.conferenceCall != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.conferenceCall);
            }
            if (this.subscribe != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.subscribe);
            }
            if (this.extendSubscribtion != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.extendSubscribtion);
            }
            if (this.unsubcribe != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.unsubcribe);
            }
            if (this.answerCall != null) {
                // Each tag here fits in one byte because fields 1 to 15 encode that way; a field
                // numbered 16 or higher would take two tag bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.answerCall);
            }
            // This total has to equal exactly what writeTo emits, because the runtime sizes output
            // buffers and the length prefixes of nested messages from it.
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields go out in the same order and under the same null checks that
            // computeSerializedSize uses. A field added to one method must be added to the other,
            // or the length prefix written for this message inside a parent will disagree with its
            // bytes.
            output.writeInt32(2, this.accountHandle);
            if (this.makeCall != null) {
                // The runtime writes a nested message's length from the size cached at the last
                // size computation, so a sub-message should not change between sizing and writing.
                output.writeMessage(3, this.makeCall);
            }
            if (this.rejectCall != null) {
                output.writeMessage(4, this.rejectCall);
            }
            if (this.forwardCall != null) {
                output.writeMessage(5, this.forwardCall);
            }
            if (this.placeOnHold != null) {
                output.writeMessage(6, this.placeOnHold);
            }
            if (this.endCall != null) {
                output.writeMessage(7, this.endCall);
            }
            if (this.conferenceCall != null) {
                output.writeMessage(8, this.conferenceCall);
            }
            if (this.subscribe != null) {
                output.writeMessage(9, this.subscribe);
            }
            if (this.extendSubscribtion != null) {
                output.writeMessage(10, this.extendSubscribtion);
            }
            if (this.unsubcribe != null) {
                output.writeMessage(11, this.unsubcribe);
            }
            if (this.answerCall != null) {
                output.writeMessage(12, this.answerCall);
            }
            // Calls the base class last, matching the base size that computeSerializedSize counted
            // first.
            super.writeTo(output);
        }

        @Override
        public GenbandCallApi mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges into the current values rather than replacing them: fields absent from the
            // input keep what they had, so parse into a fresh or cleared instance when older
            // values must not carry over.
            while (true) {
                // A tag packs field number and wire type as number * 8 + type. readTag returns 0
                // at the end of input or of the current length limit, which is how a nested read
                // stops.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // Normal end of this message; the runtime's readMessage relies on this
                        // return when it reads this class as a sub-message.
                        return this;
                    default: {
                        // Java picks the matching case regardless of source order, so default
                        // coming first changes nothing. Unrecognized tags land here, as do known
                        // field numbers sent with an unexpected wire type; the field is skipped
                        // and not kept, so it is gone on re-serialization. A false result, which
                        // the runtime gives for an end-group tag, stops the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2 with wire type 0 (2 * 8 + 0). When the field appears
                        // more than once, the last value read wins.
                        this.accountHandle = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, length-delimited (3 * 8 + 2). The sub-message is
                        // created only when missing, so a second occurrence merges into the first
                        // instead of replacing it. Because the object is attached before reading,
                        // a read that fails partway leaves it attached and partly filled.
                        if (this.makeCall == null) {
                            this.makeCall = new MakeCall();
                        }
                        input.readMessage(this.makeCall);
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4 (4 * 8 + 2); like every sub-message case here, an
                        // existing RejectCall is reused and merged into.
                        if (this.rejectCall == null) {
                            this.rejectCall = new RejectCall();
                        }
                        input.readMessage(this.rejectCall);
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5 (5 * 8 + 2).
                        if (this.forwardCall == null) {
                            this.forwardCall = new ForwardCall();
                        }
                        input.readMessage(this.forwardCall);
                        break;
                    }
                    case 50: {
                        // Tag 50 is field 6 (6 * 8 + 2).
                        if (this.placeOnHold == null) {
                            this.placeOnHold = new PlaceOnHold();
                        }
                        input.readMessage(this.placeOnHold);
                        break;
                    }
                    case 58: {
                        // Tag 58 is field 7 (7 * 8 + 2).
                        if (this.endCall == null) {
                            this.endCall = new EndCall();
                        }
                        input.readMessage(this.endCall);
                        break;
                    }
                    case 66: {
                        // Tag 66 is field 8 (8 * 8 + 2).
                        if (this.conferenceCall == null) {
                            this.conferenceCall = new ConferenceCall();
                        }
                        input.readMessage(this.conferenceCall);
                        break;
                    }
                    case 74: {
                        // Tag 74 is field 9 (9 * 8 + 2).
                        if (this.subscribe == null) {
                            this.subscribe = new Subscribe();
                        }
                        input.readMessage(this.subscribe);
                        break;
                    }
                    case 82: {
                        // Tag 82 is field 10 (10 * 8 + 2).
                        if (this.extendSubscribtion == null) {
                            this.extendSubscribtion = new ExtendSubscribtion();
                        }
                        input.readMessage(this.extendSubscribtion);
                        break;
                    }
                    case 90: {
                        // Tag 90 is field 11 (11 * 8 + 2) and fills the unsubcribe field.
                        if (this.unsubcribe == null) {
                            this.unsubcribe = new Unsubscribe();
                        }
                        input.readMessage(this.unsubcribe);
                        break;
                    }
                    case 98: {
                        // Tag 98 is field 12 (12 * 8 + 2), still below 128 and therefore a
                        // one-byte tag.
                        if (this.answerCall == null) {
                            this.answerCall = new AnswerCall();
                        }
                        input.readMessage(this.answerCall);
                        break;
                    }
                }
            }
        }

        /**
         * Request payload stored in GenbandCallApi field 3, with an optional GenbandHeader as
         * field 1 and an optional GenbandBody as field 2, each written only when non-null. With
         * both null it serializes to zero bytes, and the parent still frames it as tag 26 and
         * length 0, so its presence survives a round trip.
         */
        public static final class MakeCall extends MessageNano {

            private static volatile MakeCall[] _emptyArray;
            /**
             * Field 1; null means absent and costs nothing on the wire.
             */
            public GenbandHeader header;
            public GenbandBody body;

            public MakeCall() {
                clear();
            }

            /**
             * Each nested class keeps its own cache, so the arrays returned by MakeCall and by
             * AnswerCall are distinct objects of distinct types.
             */
            public static MakeCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MakeCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static MakeCall parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // A zero-length array parses without error into a MakeCall whose header and body
                // are both null, since the first readTag returns 0.
                return MessageNano.mergeFrom(new MakeCall(), data);
            }

            public static MakeCall parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new MakeCall().mergeFrom(input);
            }

            public MakeCall clear() {
                // References are dropped, not cleared, so a header or body shared with another
                // message is left intact.
                header = null;
                body = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.header != null) {
                    // Example: a header with userAgent "ab" and an empty authorization measures 4
                    // + 2 = 6 bytes, so it adds 1 + 1 + 6 = 8 here.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
                }
                if (this.body != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.header != null) {
                    // Same order as the size computation, header before body; a reader accepts
                    // either order, but the size must match what is written.
                    output.writeMessage(1, this.header);
                }
                if (this.body != null) {
                    output.writeMessage(2, this.body);
                }
                super.writeTo(output);
            }

            @Override
            public MakeCall mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // Only tags 10 and 18 are recognized, that is fields 1 and 2 as
                    // length-delimited (1 * 8 + 2 and 2 * 8 + 2).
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
                            if (this.header == null) {
                                // A header appearing twice merges: GenbandHeader's mergeFrom
                                // assigns each string it reads, so the later copy's values
                                // overwrite the earlier ones.
                                this.header = new GenbandHeader();
                            }
                            input.readMessage(this.header);
                            break;
                        }
                        case 18: {
                            if (this.body == null) {
                                this.body = new GenbandBody();
                            }
                            input.readMessage(this.body);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Request payload stored in GenbandCallApi field 12 under tag 98, with the same
         * header-and-body layout as the other request classes. Example: a body with url "x" and an
         * empty body string measures 3 bytes, so it adds 1 + 1 + 3 = 5 here.
         */
        public static final class AnswerCall extends MessageNano {

            /**
             * Separate per-class cache, filled on the first emptyArray call.
             */
            private static volatile AnswerCall[] _emptyArray;
            public GenbandHeader header;
            public GenbandBody body;

            public AnswerCall() {
                // After construction both parts are null, so an AnswerCall sent unchanged carries
                // no header or body at all.
                clear();
            }

            public static AnswerCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AnswerCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static AnswerCall parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // Any unknown fields in the bytes are skipped during this parse and not retained.
                return MessageNano.mergeFrom(new AnswerCall(), data);
            }

            public static AnswerCall parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new AnswerCall().mergeFrom(input);
            }

            public AnswerCall clear() {
                // Returning this lets a reused instance be reset and refilled in one expression
                // before a new parse.
                header = null;
                body = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.header != null) {
                    // A body whose url is 200 bytes long needs a two-byte length varint, since 200
                    // is above 127: the body then measures 1 + 2 + 200 = 203 bytes, and wrapping
                    // it here adds 1 + 2 + 203 = 206.
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
                }
                if (this.body != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.header != null) {
                    // Null parts are skipped rather than written as empty messages, so null and an
                    // empty sub-message differ on the wire.
                    output.writeMessage(1, this.header);
                }
                if (this.body != null) {
                    output.writeMessage(2, this.body);
                }
                super.writeTo(output);
            }

            @Override
            public AnswerCall mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // Each readMessage below pushes a length limit, so the nested mergeFrom sees
                    // tag 0 at the end of that sub-message and returns here.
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
                            if (this.header == null) {
                                this.header = new GenbandHeader();
                            }
                            input.readMessage(this.header);
                            break;
                        }
                        case 18: {
                            if (this.body == null) {
                                this.body = new GenbandBody();
                            }
                            input.readMessage(this.body);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Request payload stored in GenbandCallApi field 4 under tag 34. Example with both parts
         * at their defaults: the header measures 4 bytes and adds 6, the body measures 2 and adds
         * 4, so this message measures 10 and the parent adds 1 + 1 + 10 = 12.
         */
        public static final class RejectCall extends MessageNano {

            private static volatile RejectCall[] _emptyArray;
            /**
             * Field 1; mergeFrom creates it only when a tag 10 arrives.
             */
            public GenbandHeader header;
            public GenbandBody body;

            public RejectCall() {
                // Establishes the cleared state, including the uncomputed cachedSize of -1.
                clear();
            }

            public static RejectCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RejectCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static RejectCall parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // Equivalent to clearing a new RejectCall and merging the bytes into it.
                return MessageNano.mergeFrom(new RejectCall(), data);
            }

            public static RejectCall parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new RejectCall().mergeFrom(input);
            }

            public RejectCall clear() {
                // Dropping both references is enough to return this message to its zero-byte
                // encoding.
                header = null;
                body = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Base size first, then each non-null part; a message with only a body set has no
                // header bytes here at all.
                int size = super.computeSerializedSize();
                if (this.header != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
                }
                if (this.body != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.header != null) {
                    // Both branches must stay in step with computeSerializedSize, because a parent
                    // writes this message's length prefix before calling this method.
                    output.writeMessage(1, this.header);
                }
                if (this.body != null) {
                    output.writeMessage(2, this.body);
                }
                super.writeTo(output);
            }

            @Override
            public RejectCall mergeFrom(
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
                        case 10: {
                            // The empty GenbandHeader created here keeps its "" strings for any
                            // field the input omits.
                            if (this.header == null) {
                                this.header = new GenbandHeader();
                            }
                            input.readMessage(this.header);
                            break;
                        }
                        case 18: {
                            if (this.body == null) {
                                this.body = new GenbandBody();
                            }
                            input.readMessage(this.body);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Request payload stored in GenbandCallApi field 5 under tag 42. Parsing the same bytes
         * twice into one instance merges the second copy into the existing header and body rather
         * than creating new ones.
         */
        public static final class ForwardCall extends MessageNano {

            private static volatile ForwardCall[] _emptyArray;
            /**
             * Field 1, optional; the other side of the connection sees no header at all while this
             * is null.
             */
            public GenbandHeader header;
            public GenbandBody body;

            public ForwardCall() {
                // Leaves header and body null until set by the caller or by mergeFrom.
                clear();
            }

            public static ForwardCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ForwardCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static ForwardCall parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // A truncated length prefix or a field running past the end of the array makes
                // this throw instead of returning a partial message.
                return MessageNano.mergeFrom(new ForwardCall(), data);
            }

            public static ForwardCall parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new ForwardCall().mergeFrom(input);
            }

            public ForwardCall clear() {
                // Unlike the parent's accountHandle, there is no scalar here, so clearing leaves
                // nothing that is always written.
                header = null;
                body = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // A header with authorization text "é" counts that string as 2 UTF-8 bytes: 1 + 1
                // + 2 = 4, plus 2 for the empty userAgent, for 6 in all.
                int size = super.computeSerializedSize();
                if (this.header != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
                }
                if (this.body != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.header != null) {
                    // Header, then body, the same sequence the size pass uses.
                    output.writeMessage(1, this.header);
                }
                if (this.body != null) {
                    output.writeMessage(2, this.body);
                }
                super.writeTo(output);
            }

            @Override
            public ForwardCall mergeFrom(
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
                        case 10: {
                            // A second tag 10 in the same input merges into this header rather
                            // than allocating another.
                            if (this.header == null) {
                                this.header = new GenbandHeader();
                            }
                            input.readMessage(this.header);
                            break;
                        }
                        case 18: {
                            if (this.body == null) {
                                this.body = new GenbandBody();
                            }
                            input.readMessage(this.body);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Request payload stored in GenbandCallApi field 6 under tag 50; encoded with only a
         * default body it measures 1 + 1 + 2 = 4 bytes.
         */
        public static final class PlaceOnHold extends MessageNano {

            private static volatile PlaceOnHold[] _emptyArray;
            /**
             * Field 1; left null, it contributes nothing to size or output.
             */
            public GenbandHeader header;
            public GenbandBody body;

            public PlaceOnHold() {
                // Calling clear here means the field defaults live in one place for both
                // construction and reuse.
                clear();
            }

            public static PlaceOnHold[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PlaceOnHold[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static PlaceOnHold parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // The returned instance is new; the caller owns it and nothing else refers to it.
                return MessageNano.mergeFrom(new PlaceOnHold(), data);
            }

            public static PlaceOnHold parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new PlaceOnHold().mergeFrom(input);
            }

            public PlaceOnHold clear() {
                // Resets both references; the size cache is invalidated in the same step.
                header = null;
                body = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Adds nothing for absent parts, so the minimum size of this message is 0.
                int size = super.computeSerializedSize();
                if (this.header != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
                }
                if (this.body != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.header != null) {
                    // An IOException from the output, for example when its buffer is too small,
                    // leaves the output partly written.
                    output.writeMessage(1, this.header);
                }
                if (this.body != null) {
                    output.writeMessage(2, this.body);
                }
                super.writeTo(output);
            }

            @Override
            public PlaceOnHold mergeFrom(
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
                        case 10: {
                            // Allocation happens only on the first header tag; the nested read
                            // fills it within the pushed length limit.
                            if (this.header == null) {
                                this.header = new GenbandHeader();
                            }
                            input.readMessage(this.header);
                            break;
                        }
                        case 18: {
                            if (this.body == null) {
                                this.body = new GenbandBody();
                            }
                            input.readMessage(this.body);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Request payload stored in GenbandCallApi field 7 under tag 58, laid out like the other
         * request classes as a header in field 1 and a body in field 2.
         */
        public static final class EndCall extends MessageNano {

            private static volatile EndCall[] _emptyArray;
            /**
             * Field 1, optional header for this request.
             */
            public GenbandHeader header;
            public GenbandBody body;

            public EndCall() {
                // New instances have no parts set and need no further setup to be serialized.
                clear();
            }

            public static EndCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new EndCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static EndCall parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // A zero-length array yields an EndCall with header and body null, not an error.
                return MessageNano.mergeFrom(new EndCall(), data);
            }

            public static EndCall parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new EndCall().mergeFrom(input);
            }

            public EndCall clear() {
                // Nulling the parts means any later size query counts nothing for them.
                header = null;
                body = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example with only a body whose url is "end" (3 bytes): the body measures 5, and
                // this adds 1 + 1 + 5 = 7.
                int size = super.computeSerializedSize();
                if (this.header != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
                }
                if (this.body != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.header != null) {
                    // Writing follows the same null checks as sizing, so an absent part costs no
                    // bytes in either pass.
                    output.writeMessage(1, this.header);
                }
                if (this.body != null) {
                    output.writeMessage(2, this.body);
                }
                super.writeTo(output);
            }

            @Override
            public EndCall mergeFrom(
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
                        case 10: {
                            // Reuses an existing header when one is already set before this merge,
                            // so earlier values fill in anything the input lacks.
                            if (this.header == null) {
                                this.header = new GenbandHeader();
                            }
                            input.readMessage(this.header);
                            break;
                        }
                        case 18: {
                            if (this.body == null) {
                                this.body = new GenbandBody();
                            }
                            input.readMessage(this.body);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Request payload stored in GenbandCallApi field 8 under tag 66, with the same header and
         * body layout as the other requests.
         */
        public static final class ConferenceCall extends MessageNano {

            private static volatile ConferenceCall[] _emptyArray;
            /**
             * Field 1, null when absent.
             */
            public GenbandHeader header;
            public GenbandBody body;

            public ConferenceCall() {
                // Both parts start null.
                clear();
            }

            public static ConferenceCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ConferenceCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static ConferenceCall parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // Decodes the whole array as one ConferenceCall; trailing bytes are read as
                // further fields, not ignored.
                return MessageNano.mergeFrom(new ConferenceCall(), data);
            }

            public static ConferenceCall parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new ConferenceCall().mergeFrom(input);
            }

            public ConferenceCall clear() {
                // After this, the message encodes to zero bytes until a part is set again.
                header = null;
                body = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // With a default header and a default body, the total is 6 + 4 = 10 bytes.
                int size = super.computeSerializedSize();
                if (this.header != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
                }
                if (this.body != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.header != null) {
                    // The header goes out before the body; a reader handles either order, but
                    // sizing assumes this one.
                    output.writeMessage(1, this.header);
                }
                if (this.body != null) {
                    output.writeMessage(2, this.body);
                }
                super.writeTo(output);
            }

            @Override
            public ConferenceCall mergeFrom(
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
                        case 10: {
                            // Tag 10 here is field 1, length-delimited, parsed as a GenbandHeader.
                            if (this.header == null) {
                                this.header = new GenbandHeader();
                            }
                            input.readMessage(this.header);
                            break;
                        }
                        case 18: {
                            if (this.body == null) {
                                this.body = new GenbandBody();
                            }
                            input.readMessage(this.body);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Request payload stored in GenbandCallApi field 9 under tag 74, following the shared
         * header-and-body layout.
         */
        public static final class Subscribe extends MessageNano {

            private static volatile Subscribe[] _emptyArray;
            /**
             * Field 1; absent until set.
             */
            public GenbandHeader header;
            public GenbandBody body;

            public Subscribe() {
                // Initializes through clear, like every class in this namespace.
                clear();
            }

            public static Subscribe[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Subscribe[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Subscribe parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // An input whose fields all have unrecognized numbers still parses, yielding a
                // Subscribe with both parts null.
                return MessageNano.mergeFrom(new Subscribe(), data);
            }

            public static Subscribe parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Subscribe().mergeFrom(input);
            }

            public Subscribe clear() {
                // Resets header and body to null and invalidates the cached size.
                header = null;
                body = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example: a header with userAgent "abc" and authorization "de" measures 5 + 4 = 9
                // bytes, so it adds 1 + 1 + 9 = 11.
                int size = super.computeSerializedSize();
                if (this.header != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
                }
                if (this.body != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.header != null) {
                    // Emits the same parts, in the same order, as the size pass.
                    output.writeMessage(1, this.header);
                }
                if (this.body != null) {
                    output.writeMessage(2, this.body);
                }
                super.writeTo(output);
            }

            @Override
            public Subscribe mergeFrom(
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
                        case 10: {
                            // Tag 10, field 1; an existing header is merged into rather than
                            // replaced.
                            if (this.header == null) {
                                this.header = new GenbandHeader();
                            }
                            input.readMessage(this.header);
                            break;
                        }
                        case 18: {
                            if (this.body == null) {
                                this.body = new GenbandBody();
                            }
                            input.readMessage(this.body);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Request payload stored in GenbandCallApi field 10 under tag 82; the type name is used as
         * it stands by the parent's field, size, write and merge code.
         */
        public static final class ExtendSubscribtion extends MessageNano {

            private static volatile ExtendSubscribtion[] _emptyArray;
            /**
             * Field 1, optional.
             */
            public GenbandHeader header;
            public GenbandBody body;

            public ExtendSubscribtion() {
                // Starts empty, with no cached size.
                clear();
            }

            public static ExtendSubscribtion[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ExtendSubscribtion[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static ExtendSubscribtion parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // Throws InvalidProtocolBufferNanoException on malformed input instead of
                // returning partial data.
                return MessageNano.mergeFrom(new ExtendSubscribtion(), data);
            }

            public static ExtendSubscribtion parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new ExtendSubscribtion().mergeFrom(input);
            }

            public ExtendSubscribtion clear() {
                // Clears both references so the message encodes to zero bytes.
                header = null;
                body = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // A body whose body text is 130 bytes and whose url is empty measures 2 + (1 + 2 +
                // 130) = 135 bytes, since a 130-byte length needs a two-byte varint; wrapping it
                // here adds 1 + 2 + 135 = 138.
                int size = super.computeSerializedSize();
                if (this.header != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
                }
                if (this.body != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.header != null) {
                    // Matches the sizing order so a parent's length prefix agrees with the bytes
                    // written here.
                    output.writeMessage(1, this.header);
                }
                if (this.body != null) {
                    output.writeMessage(2, this.body);
                }
                super.writeTo(output);
            }

            @Override
            public ExtendSubscribtion mergeFrom(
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
                        case 10: {
                            // Created on the first tag 10 only; later occurrences merge into it.
                            if (this.header == null) {
                                this.header = new GenbandHeader();
                            }
                            input.readMessage(this.header);
                            break;
                        }
                        case 18: {
                            if (this.body == null) {
                                this.body = new GenbandBody();
                            }
                            input.readMessage(this.body);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Request payload stored in GenbandCallApi field 11 under tag 90, where the parent holds
         * it in its unsubcribe field.
         */
        public static final class Unsubscribe extends MessageNano {

            private static volatile Unsubscribe[] _emptyArray;
            /**
             * Field 1, null when absent.
             */
            public GenbandHeader header;
            public GenbandBody body;

            public Unsubscribe() {
                // Sets up the cleared state on construction.
                clear();
            }

            public static Unsubscribe[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Unsubscribe[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Unsubscribe parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // Returns a new instance filled from all of the given bytes.
                return MessageNano.mergeFrom(new Unsubscribe(), data);
            }

            public static Unsubscribe parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Unsubscribe().mergeFrom(input);
            }

            public Unsubscribe clear() {
                // Drops header and body; the cached size is reset with them.
                header = null;
                body = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Both parts absent gives 0, and the parent still spends 2 bytes on the tag and
                // the zero length.
                int size = super.computeSerializedSize();
                if (this.header != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
                }
                if (this.body != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.header != null) {
                    // Writes only non-null parts, header first.
                    output.writeMessage(1, this.header);
                }
                if (this.body != null) {
                    output.writeMessage(2, this.body);
                }
                super.writeTo(output);
            }

            @Override
            public Unsubscribe mergeFrom(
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
                        case 10: {
                            // Tag 10 reads field 1 as a GenbandHeader.
                            if (this.header == null) {
                                this.header = new GenbandHeader();
                            }
                            input.readMessage(this.header);
                            break;
                        }
                        case 18: {
                            if (this.body == null) {
                                this.body = new GenbandBody();
                            }
                            input.readMessage(this.body);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Service Events
     */
    final class GenbandCallEvents extends MessageNano {

        /**
         * Per-class zero-length array cache, created lazily.
         */
        private static volatile GenbandCallEvents[] _emptyArray;
        /**
         * Field 1, varint, always written; with the next two handles, a default event carries at
         * least 6 bytes of handles.
         */
        public int phoneHandle;
        /**
         * Field 2, varint, always written.
         */
        public int accountHandle;
        /**
         * Field 3, varint, always written, 0 included.
         */
        public int subscriptionHandle;
        /**
         * Field 4, optional; null means the event carries no command.
         */
        public OnIncomingCommand onIncomingCommand;

        public GenbandCallEvents() {
            // Starts with all three handles at 0 and no command.
            clear();
        }

        public static GenbandCallEvents[] emptyArray() {
            // Double-checked lazy creation of one shared empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenbandCallEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GenbandCallEvents parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Fills a new event from the whole array; the three handles keep 0 when their tags are
            // absent.
            return MessageNano.mergeFrom(new GenbandCallEvents(), data);
        }

        public static GenbandCallEvents parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Stream variant; stops at the stream's end or its current limit.
            return new GenbandCallEvents().mergeFrom(input);
        }

        public GenbandCallEvents clear() {
            // Resets all three handles to 0, drops the command and invalidates the cached size.
            phoneHandle = 0;
            accountHandle = 0;
            subscriptionHandle = 0;
            onIncomingCommand = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Base size first, to match writeTo's final call to the base class.
            int size = super.computeSerializedSize();
            // With handles 1, 2 and 3, each costs 2 bytes, so the handles alone total 6; a
            // negative handle would cost 11 on its own.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.phoneHandle);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.accountHandle);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.subscriptionHandle);
            // A command holding a default notification measures 1 + 1 + 4 = 6 bytes, so this adds
            // 1 + 1 + 6 = 8.
            if (this.onIncomingCommand != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.onIncomingCommand);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Handles go out unconditionally in field order, the same way computeSerializedSize
            // counts them.
            output.writeInt32(1, this.phoneHandle);
            output.writeInt32(2, this.accountHandle);
            output.writeInt32(3, this.subscriptionHandle);
            if (this.onIncomingCommand != null) {
                output.writeMessage(4, this.onIncomingCommand);
            }
            // Base class last, after every field of this message.
            super.writeTo(output);
        }

        @Override
        public GenbandCallEvents mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges into existing values; handles absent from the input keep their current
            // numbers.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown or mistyped fields are skipped and not kept.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0 (1 * 8 + 0).
                    case 8: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    // Tag 16 is field 2 (2 * 8 + 0).
                    case 16: {
                        this.accountHandle = input.readInt32();
                        break;
                    }
                    // Tag 24 is field 3 (3 * 8 + 0).
                    case 24: {
                        this.subscriptionHandle = input.readInt32();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited (4 * 8 + 2); tags are interpreted per
                    // class, so this is unrelated to tag 34 inside GenbandCallApi.
                    case 34: {
                        if (this.onIncomingCommand == null) {
                            this.onIncomingCommand = new OnIncomingCommand();
                        }
                        input.readMessage(this.onIncomingCommand);
                        break;
                    }
                }
            }
        }

        /**
         * Event payload in GenbandCallEvents field 4, wrapping a single optional
         * GenbandNotification as its field 1; with the notification null it serializes to zero
         * bytes.
         */
        public static final class OnIncomingCommand extends MessageNano {

            private static volatile OnIncomingCommand[] _emptyArray;
            /**
             * Field 1, null when absent.
             */
            public GenbandNotification notification;

            public OnIncomingCommand() {
                // Starts with no notification.
                clear();
            }

            public static OnIncomingCommand[] emptyArray() {
                // Lazily builds one shared empty array for this type.
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new OnIncomingCommand[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static OnIncomingCommand parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // A zero-length array gives an OnIncomingCommand whose notification is null.
                return MessageNano.mergeFrom(new OnIncomingCommand(), data);
            }

            public static OnIncomingCommand parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new OnIncomingCommand().mergeFrom(input);
            }

            public OnIncomingCommand clear() {
                // Drops the notification reference and invalidates the cached size.
                notification = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A notification with header "h" and body "bb" measures 3 + 4 = 7 bytes, so it
                // adds 1 + 1 + 7 = 9 here.
                if (this.notification != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.notification);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Written only when present, in step with the size pass.
                if (this.notification != null) {
                    output.writeMessage(1, this.notification);
                }
                super.writeTo(output);
            }

            @Override
            public OnIncomingCommand mergeFrom(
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
                        case 10: {
                            // Tag 10 is field 1; a second occurrence merges into the existing
                            // notification, and its strings overwrite.
                            if (this.notification == null) {
                                this.notification = new GenbandNotification();
                            }
                            input.readMessage(this.notification);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * String pair used as the body part of every request: url is always written, while body is
     * written only when non-empty. Because an empty body is omitted, an empty body and an absent
     * body look the same on the wire and both parse back as "".
     */
    final class GenbandBody extends MessageNano {

        /**
         * Shared zero-length array for this type, created on first use.
         */
        private static volatile GenbandBody[] _emptyArray;
        /**
         * Field 1, string; always written, so "" still costs 2 bytes.
         */
        public String url;
        /**
         * Field 2, string; must stay non-null, since size and write call equals on it, which would
         * throw NullPointerException on null.
         */
        public String body;

        public GenbandBody() {
            // Sets both strings to "" so the equals check on body has a non-null receiver from the
            // start.
            clear();
        }

        public static GenbandBody[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenbandBody[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GenbandBody parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes the whole array; strings missing from it stay "".
            return MessageNano.mergeFrom(new GenbandBody(), data);
        }

        public static GenbandBody parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads from the stream until its end or current limit.
            return new GenbandBody().mergeFrom(input);
        }

        public GenbandBody clear() {
            // Strings reset to "" rather than null, which the body check in size and write relies
            // on.
            url = "";
            body = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // String size is tag plus varint length plus UTF-8 byte count: url "café" has 5 UTF-8
            // bytes, so it costs 1 + 1 + 5 = 7.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
            // An empty body is skipped entirely; a body "hi" adds 1 + 1 + 2 = 4.
            if (!this.body.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.body);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // url unconditionally, then body under the same emptiness check as the size pass.
            output.writeString(1, this.url);
            if (!this.body.equals("")) {
                output.writeString(2, this.body);
            }
            // Base class after the fields, matching computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        public GenbandBody mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges over current values; a string missing from the input keeps what it had.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips unknown fields without storing them.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 (1 * 8 + 2); the bytes are decoded as UTF-8, and the
                        // last occurrence wins.
                        this.url = input.readString();
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 (2 * 8 + 2).
                        this.body = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * String pair used as the header part of every request. Both strings are always written, so
     * even a default header measures 2 + 2 = 4 bytes and wraps to 6 inside its request.
     */
    final class GenbandHeader extends MessageNano {

        /**
         * Per-class empty-array cache.
         */
        private static volatile GenbandHeader[] _emptyArray;
        /**
         * Field 1, string, always written.
         */
        public String userAgent;
        /**
         * Field 2, string, always written, even when empty.
         */
        public String authorization;

        public GenbandHeader() {
            // Both strings start as "".
            clear();
        }

        public static GenbandHeader[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenbandHeader[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GenbandHeader parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Fills a new header from the whole array, throwing on malformed bytes.
            return MessageNano.mergeFrom(new GenbandHeader(), data);
        }

        public static GenbandHeader parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Stream variant of parsing.
            return new GenbandHeader().mergeFrom(input);
        }

        public GenbandHeader clear() {
            // Resets both strings to "" and invalidates the cached size.
            userAgent = "";
            authorization = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // userAgent "sdk" costs 1 + 1 + 3 = 5 bytes; an empty authorization adds 2 more, 7 in
            // total.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userAgent);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.authorization);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Both strings written in field order, matching the size pass.
            output.writeString(1, this.userAgent);
            output.writeString(2, this.authorization);
            super.writeTo(output);
        }

        @Override
        public GenbandHeader mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges; each string tag read replaces the previous value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and dropped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 (1 * 8 + 2), read as UTF-8.
                        this.userAgent = input.readString();
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 (2 * 8 + 2).
                        this.authorization = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Notification payload carried by OnIncomingCommand; here header and body are plain strings,
     * unlike the message-typed parts of the request classes. Both are always written, so a default
     * notification measures 4 bytes.
     */
    final class GenbandNotification extends MessageNano {

        /**
         * Lazily created empty array for this type.
         */
        private static volatile GenbandNotification[] _emptyArray;
        /**
         * Field 1, string, always written.
         */
        public String header;
        /**
         * Field 2, string, always written.
         */
        public String body;

        public GenbandNotification() {
            // Initializes both strings to "".
            clear();
        }

        public static GenbandNotification[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenbandNotification[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GenbandNotification parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Decodes the whole array into a new notification.
            return MessageNano.mergeFrom(new GenbandNotification(), data);
        }

        public static GenbandNotification parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Stream variant; reads up to the current limit.
            return new GenbandNotification().mergeFrom(input);
        }

        public GenbandNotification clear() {
            // Both strings back to "", with the size cache reset.
            header = "";
            body = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A 300-byte header string needs a two-byte length: 1 + 2 + 300 = 303 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.header);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.body);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes both strings unconditionally, in field order.
            output.writeString(1, this.header);
            output.writeString(2, this.body);
            super.writeTo(output);
        }

        @Override
        public GenbandNotification mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges; strings absent from the input keep their prior values.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped, not kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10 reads field 1.
                        this.header = input.readString();
                        break;
                    }
                    case 18: {
                        // Tag 18 reads field 2; the last occurrence wins.
                        this.body = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Service responses to above requests.
     */
    final class GenbandResult extends MessageNano {

        /**
         * Per-class zero-length array cache.
         */
        private static volatile GenbandResult[] _emptyArray;
        /**
         * Field 1, varint, always written; 0 is sent explicitly, not omitted.
         */
        public int resultCode;
        /**
         * Field 2, string, written only when non-empty; must stay non-null because equals is
         * called on it.
         */
        public String resultMessage;

        public GenbandResult() {
            // Starts with code 0 and an empty message.
            clear();
        }

        public static GenbandResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenbandResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GenbandResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parsing an empty array gives code 0 and message "", the same as a result that
            // explicitly sent those values.
            return MessageNano.mergeFrom(new GenbandResult(), data);
        }

        public static GenbandResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads from the stream until its end or limit.
            return new GenbandResult().mergeFrom(input);
        }

        public GenbandResult clear() {
            // Resets the code to 0 and the message to "", keeping the message non-null for the
            // equals checks.
            resultCode = 0;
            resultMessage = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Code 0 with an empty message measures 2 bytes; code -1 alone measures 11, because
            // negative int32 values are sign-extended to 10 varint bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
            // A message "ok" adds 1 + 1 + 2 = 4 bytes; an empty one adds nothing.
            if (!this.resultMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.resultMessage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Code always, message only when non-empty, in step with the size pass.
            output.writeInt32(1, this.resultCode);
            if (!this.resultMessage.equals("")) {
                output.writeString(2, this.resultMessage);
            }
            super.writeTo(output);
        }

        @Override
        public GenbandResult mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Merges; a missing message keeps its previous text.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips and drops unrecognized fields.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8 is field 1 with wire type 0 (1 * 8 + 0).
                        this.resultCode = input.readInt32();
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2, length-delimited (2 * 8 + 2).
                        this.resultMessage = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Envelope holding one optional GenbandResult as field 1. When the result is null it
     * serializes to zero bytes, and parsing those bytes leaves result null, so readers must check
     * for null before reading resultCode.
     */
    final class GenbandCallResult extends MessageNano {

        /**
         * Lazily built empty array for this type.
         */
        private static volatile GenbandCallResult[] _emptyArray;
        /**
         * Field 1; null when absent.
         */
        public GenbandResult result;

        public GenbandCallResult() {
            // Starts with no result.
            clear();
        }

        public static GenbandCallResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GenbandCallResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GenbandCallResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // A zero-length array gives an instance whose result is null.
            return MessageNano.mergeFrom(new GenbandCallResult(), data);
        }

        public static GenbandCallResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Stream variant of parsing.
            return new GenbandCallResult().mergeFrom(input);
        }

        public GenbandCallResult clear() {
            // Drops the result and invalidates the cached size.
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A result with code 0 and no message measures 2 bytes, so this adds 1 + 1 + 2 = 4.
            if (this.result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.result);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written only when present, matching the size pass.
            if (this.result != null) {
                output.writeMessage(1, this.result);
            }
            super.writeTo(output);
        }

        @Override
        public GenbandCallResult mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and dropped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1; an existing result is merged into, so a later code or
                        // message overwrites the earlier one.
                        if (this.result == null) {
                            this.result = new GenbandResult();
                        }
                        input.readMessage(this.result);
                        break;
                    }
                }
            }
        }
    }
}
