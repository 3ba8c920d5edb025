/*
 * Declares the nano protocol buffer messages for a chat service: ChatApi carries requests keyed by
 * account and chat handles, ChatEvents carries notifications keyed by phone, account and chat
 * handles, and Time is a nine-field timestamp nested in several of both. Every message class runs
 * the same cycle: clear() sets defaults and marks the size as not yet computed,
 * computeSerializedSize() and writeTo() must agree field for field, and mergeFrom() reads wire
 * tags until it meets tag 0. The size result matters beyond this class, because the library writes
 * it as the length prefix when the message is nested inside another. The integer constants on the
 * interface are the enum values that mergeFrom accepts, and a decoded value outside a field's set
 * leaves that field unchanged. Decoding merges into the target object, so a nested message that is
 * already present is filled in place rather than replaced.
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
 * Groups the enum constants and all message classes. As interface members, the constants are
 * implicitly public static final and the nested classes are implicitly public static, so callers
 * name them as Chat.ChatApi or Chat.Time without needing any instance.
 */
public interface Chat {

    /**
     * Chat end reasons run from 1100 to 1130 in steps of ten. ChatEndedEvent.mergeFrom keeps a
     * decoded endReason only when it equals one of these four values, and its default of 1100
     * equals ChatEndReason_Unknown.
     */
    int ChatEndReason_Rejected = 1130;
    int ChatEndReason_Unknown = 1100;
    int ChatEndReason_UserTerminatedLocally = 1110;
    int ChatEndReason_UserTerminatedRemotely = 1120;
    /**
     * Chat direction values checked by NewChatEvent.mergeFrom: only 1000 and 1010 are stored. Any
     * other decoded number leaves chatType as it was, which is 1000 on a freshly built event.
     */
    int ChatType_Incoming = 1000;
    int ChatType_Outgoing = 1010;
    /**
     * Disposition notification kinds 1 to 3. Both dispositionNotifications arrays are filtered
     * against exactly this range on decode. Because 0 is never a valid kind, the unpacked decoder
     * can use 0 inside its scratch array to mark an element it will drop.
     */
    int DispositionNotificationType_Display = 3;
    int DispositionNotificationType_NegativeDelivery = 2;
    int DispositionNotificationType_PositiveDelivery = 1;
    /**
     * Delivery statuses 1 to 4, the set accepted for messageDeliveryStatus in
     * NotifyMessageDelivered and MessageDeliveredEvent; both fields default to 1, the Delivered
     * value.
     */
    int MessageDeliveryStatus_Delivered = 1;
    int MessageDeliveryStatus_Error = 4;
    int MessageDeliveryStatus_Failed = 2;
    int MessageDeliveryStatus_Forbidden = 3;
    /**
     * Display statuses 1 to 3, accepted for messageDisplayStatus in NotifyMessageDisplayed and
     * MessageDisplayedEvent. The numbering differs from the delivery statuses: Forbidden is 2 here
     * but 3 there, so the two sets must not be mixed.
     */
    int MessageDisplayStatus_Displayed = 1;
    int MessageDisplayStatus_Error = 3;
    int MessageDisplayStatus_Forbidden = 2;

    /**
     * Request envelope with two integer handles in fields 2 and 3 and ten optional sub-messages in
     * fields 4 to 13; field number 1 is not used. Nothing here limits how many sub-messages are
     * set: each one that is non-null is counted, written and read back independently.
     */
    final class ChatApi extends MessageNano {
        /**
         * Field 2 is written on every call, even when it is 0, so a receiver always finds it on
         * the wire.
         */
        public int accountHandle = 0;

        /**
         * Field 3 is skipped when 0. A reader of this class then keeps its default 0, so the
         * absent case and the zero case decode the same way.
         */
        public int chatHandle = 0;

        /**
         * For each sub-message field, null means not sent. mergeFrom creates the object the first
         * time its tag appears and merges any later occurrence into that same object.
         */
        public CreateChat createChat = null;

        public AddParticipant addParticipant = null;

        public Start start = null;

        public End end = null;

        public SendMessage sendMessage = null;

        public Accept accept = null;

        public Reject reject = null;

        public NotifyMessageDelivered notifyMessageDelivered = null;

        public NotifyMessageDisplayed notifyMessageDisplayed = null;

        public SetIsComposingMessage setIsComposingMessage = null;

        /**
         * Holds the shared zero-length array. The field is volatile so that the double-checked
         * creation in emptyArray() publishes a fully built array to other threads.
         */
        private static volatile ChatApi[] _emptyArray;

        /**
         * Returns one shared zero-length ChatApi array, created on first use. The unlocked null
         * check keeps later calls cheap. The second check, under the library-wide LAZY_INIT_LOCK,
         * stops two racing threads from each assigning their own array.
         */
        public static ChatApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so that construction and reuse start from identical defaults, including the
         * -1 cached size.
         */
        public ChatApi() {
            clear();
        }

        /**
         * Resets every field to its default and returns this, so a caller can write
         * msg.clear().mergeFrom(input) to reuse an object without keeping values from an earlier
         * parse.
         */
        public ChatApi clear() {
            accountHandle = 0;
            chatHandle = 0;
            createChat = null;
            addParticipant = null;
            start = null;
            end = null;
            sendMessage = null;
            accept = null;
            reject = null;
            notifyMessageDelivered = null;
            notifyMessageDisplayed = null;
            setIsComposingMessage = null;
            // A cached size of -1 means the size has not been computed. Leaving an old value here
            // would give a stale length prefix if this object were nested and written again after
            // its fields changed.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // The base class contributes its own share, which this message adds to rather than
            // replaces.
            int size = super.computeSerializedSize();
            // An int32 costs one tag byte plus its varint. For example, accountHandle 5 gives 1 +
            // 1 = 2 bytes. A negative value is sign-extended to ten varint bytes, so -1 costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.accountHandle);
            // This zero test must stay identical to the one in writeTo, or the counted size and
            // the written bytes drift apart by the field's cost.
            if (this.chatHandle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.chatHandle);
            }
            if (this.createChat != null) {
                // computeMessageSize counts the tag, the nested length varint and the nested body,
                // and the nested call also stores the sub-message's cached size, which the later
                // write uses as its prefix.
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.createChat);
            }
            if (this.addParticipant != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.addParticipant);
            }
            if (this.start != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.start);
            }
            if (this.end != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.end);
            }
            if (this.sendMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.sendMessage);
            }
            if (this.accept != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.accept);
            }
            if (this.reject != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.reject);
            }
            if (this.notifyMessageDelivered != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.notifyMessageDelivered);
            }
            if (this.notifyMessageDisplayed != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.notifyMessageDisplayed);
            }
            if (this.setIsComposingMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.setIsComposingMessage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written even when 0, matching the unconditional size term for field 2.
            output.writeInt32(2, this.accountHandle);
            if (this.chatHandle != 0) {
                output.writeInt32(3, this.chatHandle);
            }
            if (this.createChat != null) {
                // writeMessage writes tag 34, then the nested length, then the nested fields, so
                // createChat must not change between the size pass and this call.
                output.writeMessage(4, this.createChat);
            }
            if (this.addParticipant != null) {
                output.writeMessage(5, this.addParticipant);
            }
            if (this.start != null) {
                output.writeMessage(6, this.start);
            }
            if (this.end != null) {
                output.writeMessage(7, this.end);
            }
            if (this.sendMessage != null) {
                output.writeMessage(8, this.sendMessage);
            }
            if (this.accept != null) {
                output.writeMessage(9, this.accept);
            }
            if (this.reject != null) {
                output.writeMessage(10, this.reject);
            }
            if (this.notifyMessageDelivered != null) {
                output.writeMessage(11, this.notifyMessageDelivered);
            }
            if (this.notifyMessageDisplayed != null) {
                output.writeMessage(12, this.notifyMessageDisplayed);
            }
            if (this.setIsComposingMessage != null) {
                output.writeMessage(13, this.setIsComposingMessage);
            }
            // The base class writes its part last, after all the fields listed here.
            super.writeTo(output);
        }

        @Override
        public ChatApi mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits, ORed with the wire type. 16
                // is field 2 as varint (2<<3|0), and 34 is field 4 as length-delimited (4<<3|2).
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 ends the message. A well-formed stream never encodes field 0, so 0
                    // serves as the end marker.
                    case 0:
                        return this;
                    case 16:
                        this.accountHandle = input.readInt32();
                        break;
                    case 24:
                        // Any value is accepted for the handle, including 0 and negatives. No
                        // range check is applied.
                        this.chatHandle = input.readInt32();
                        break;
                    case 34:
                        // An object is created only if absent, so two field-4 entries in one
                        // stream merge into a single CreateChat, and the later accountHandle wins.
                        if (this.createChat == null) {
                            this.createChat = new CreateChat();
                        }
                        // readMessage reads the length varint, confines the input to that many
                        // bytes and runs the nested mergeFrom inside that limit, so the nested
                        // loop stops at its own end and not at the end of the outer message.
                        input.readMessage(this.createChat);
                        break;
                    case 42:
                        if (this.addParticipant == null) {
                            this.addParticipant = new AddParticipant();
                        }
                        input.readMessage(this.addParticipant);
                        break;
                    case 50:
                        if (this.start == null) {
                            this.start = new Start();
                        }
                        input.readMessage(this.start);
                        break;
                    case 58:
                        if (this.end == null) {
                            this.end = new End();
                        }
                        input.readMessage(this.end);
                        break;
                    case 66:
                        if (this.sendMessage == null) {
                            this.sendMessage = new SendMessage();
                        }
                        input.readMessage(this.sendMessage);
                        break;
                    case 74:
                        if (this.accept == null) {
                            this.accept = new Accept();
                        }
                        input.readMessage(this.accept);
                        break;
                    case 82:
                        if (this.reject == null) {
                            this.reject = new Reject();
                        }
                        input.readMessage(this.reject);
                        break;
                    case 90:
                        if (this.notifyMessageDelivered == null) {
                            this.notifyMessageDelivered = new NotifyMessageDelivered();
                        }
                        input.readMessage(this.notifyMessageDelivered);
                        break;
                    case 98:
                        if (this.notifyMessageDisplayed == null) {
                            this.notifyMessageDisplayed = new NotifyMessageDisplayed();
                        }
                        input.readMessage(this.notifyMessageDisplayed);
                        break;
                    case 106:
                        if (this.setIsComposingMessage == null) {
                            this.setIsComposingMessage = new SetIsComposingMessage();
                        }
                        input.readMessage(this.setIsComposingMessage);
                        break;
                    // Any tag not listed here, including a known field number sent with an
                    // unexpected wire type, goes to the library. The library skips the field's
                    // bytes, so the value is not kept on this object.
                    default:
                        // parseUnknownField returns false for an end-group tag, and mergeFrom then
                        // stops and returns what it has read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Builds a fresh ChatApi and decodes the whole array into it. Malformed bytes surface as
         * InvalidProtocolBufferNanoException instead of a plain IOException.
         */
        public static ChatApi parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatApi(), data);
        }

        /**
         * Decodes from the stream's current position up to its end or current limit into a new
         * object, leaving the caller's stream positioned after the last consumed tag.
         */
        public static ChatApi parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChatApi().mergeFrom(input);
        }

        /**
         * Single-field request whose field 1 carries an account handle. The field is written even
         * when it is 0, so an encoded CreateChat is never empty.
         */
        public static final class CreateChat extends MessageNano {
            public int accountHandle = 0;

            private static volatile CreateChat[] _emptyArray;

            /**
             * Lazily builds one shared empty CreateChat array under the library lock, using the
             * same double-checked pattern as the outer class.
             */
            public static CreateChat[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CreateChat[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Sets the default handle and marks the size as uncomputed before first use.
             */
            public CreateChat() {
                clear();
            }

            /**
             * Returns to the freshly constructed state and hands back the same object for
             * chaining.
             */
            public CreateChat clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Counted unconditionally. A default CreateChat therefore measures 2 bytes (tag 8
                // and a zero varint), and 4 bytes once nested in ChatApi with tag 34 and a length
                // byte.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Written even when 0, which keeps the output in step with the unconditional size
                // term above.
                output.writeInt32(1, this.accountHandle);
                super.writeTo(output);
            }

            @Override
            public CreateChat mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Keeps only field 1; every other field is skipped by the library, and the loop
                // ends at tag 0.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1 with wire type 0 (varint).
                        case 8:
                            this.accountHandle = input.readInt32();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a standalone CreateChat from bytes, throwing
             * InvalidProtocolBufferNanoException if they are malformed.
             */
            public static CreateChat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CreateChat(), data);
            }

            /**
             * Reads into a new CreateChat until the stream reports tag 0.
             */
            public static CreateChat parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new CreateChat().mergeFrom(input);
            }
        }

        /**
         * Request to add a participant, pairing a chat handle in field 1 with an address string in
         * field 2. Both fields are always written.
         */
        public static final class AddParticipant extends MessageNano {
            public int chatHandle = 0;

            /**
             * Defaults to the empty string rather than null, so writeString and computeStringSize
             * always receive a string object unless a caller assigns null.
             */
            public String participantAddress = "";

            private static volatile AddParticipant[] _emptyArray;

            /**
             * Shared zero-length AddParticipant array, created once under the library-wide lock.
             */
            public static AddParticipant[] emptyArray() {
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
             * Starts from the defaults set by clear().
             */
            public AddParticipant() {
                clear();
            }

            /**
             * Restores both defaults and invalidates the cached size.
             */
            public AddParticipant clear() {
                chatHandle = 0;
                participantAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chatHandle);
                // A string costs a tag byte, a length varint and its UTF-8 bytes; for example
                // "abc" in field 2 is 1 + 1 + 3 = 5 bytes. Non-ASCII characters take two to four
                // bytes each.
                size += CodedOutputByteBufferNano.computeStringSize(2, this.participantAddress);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.chatHandle);
                // The address is encoded as UTF-8 behind its byte length, matching the count in
                // computeStringSize.
                output.writeString(2, this.participantAddress);
                super.writeTo(output);
            }

            @Override
            public AddParticipant mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.chatHandle = input.readInt32();
                            break;
                        // Tag 18 is field 2 with wire type 2, the length-delimited form used for
                        // strings.
                        case 18:
                            // readString decodes the length-prefixed UTF-8 bytes into a new
                            // String, which replaces any earlier value.
                            this.participantAddress = input.readString();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Byte-array entry point for AddParticipant; malformed input raises
             * InvalidProtocolBufferNanoException.
             */
            public static AddParticipant parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AddParticipant(), data);
            }

            /**
             * Stream entry point, which returns a new object filled until tag 0.
             */
            public static AddParticipant parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new AddParticipant().mergeFrom(input);
            }
        }

        /**
         * Request carrying only a chat handle in field 1. Its encoding is byte-for-byte the same
         * shape as End and Accept, and only the enclosing ChatApi field number (6 here) tells them
         * apart.
         */
        public static final class Start extends MessageNano {
            public int chatHandle = 0;

            private static volatile Start[] _emptyArray;

            /**
             * Lazily created empty Start array, shared through the volatile field and guarded by
             * the library lock.
             */
            public static Start[] emptyArray() {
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
             * Constructor runs clear() to set chatHandle 0 and cachedSize -1.
             */
            public Start() {
                clear();
            }

            /**
             * Resets the handle and marks the size stale.
             */
            public Start clear() {
                chatHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Always counted, even when the handle is 0; a handle of 300 needs two varint
                // bytes, so that case costs 3 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chatHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Unconditional write, consistent with the size term above.
                output.writeInt32(1, this.chatHandle);
                super.writeTo(output);
            }

            @Override
            public Start mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Reads field 1 (tag 8) and skips everything else until tag 0.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.chatHandle = input.readInt32();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Decodes a Start from a complete byte array.
             */
            public static Start parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Start(), data);
            }

            /**
             * Decodes a Start from an open stream, up to its current end or limit.
             */
            public static Start parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Start().mergeFrom(input);
            }
        }

        /**
         * Request to end a chat. It holds a single chat handle in field 1 and reaches the receiver
         * inside ChatApi field 7 (tag 58).
         */
        public static final class End extends MessageNano {
            public int chatHandle = 0;

            private static volatile End[] _emptyArray;

            /**
             * One shared empty End array, built lazily with the double-checked lock.
             */
            public static End[] emptyArray() {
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
             * Initialises through clear(), so defaults are set in one place.
             */
            public End() {
                clear();
            }

            /**
             * Sets the handle back to 0 and invalidates the cached size.
             */
            public End clear() {
                chatHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Field 1 is always included; the default End encodes to the 2 bytes of tag 8
                // followed by 0.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chatHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Written unconditionally to keep the size and the output equal.
                output.writeInt32(1, this.chatHandle);
                super.writeTo(output);
            }

            @Override
            public End mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Only tag 8 is recognised; other tags are skipped, and tag 0 ends the read.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.chatHandle = input.readInt32();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses an End from bytes, reporting malformed data as
             * InvalidProtocolBufferNanoException.
             */
            public static End parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new End(), data);
            }

            /**
             * Parses an End from the stream into a new object.
             */
            public static End parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new End().mergeFrom(input);
            }
        }

        /**
         * Request to send a message. It holds the chat handle, text content, a MIME type number,
         * an optional Time and a list of disposition notification kinds. The list is written one
         * entry per element but read in both the one-per-element form and the packed form.
         */
        public static final class SendMessage extends MessageNano {
            public int chatHandle = 0;

            /**
             * Always written even when empty, so the content field is present on the wire in every
             * encoding.
             */
            public String messageContent = "";

            /**
             * Defaults to 1 and on decode accepts only 1, 2 or 3. No constants for these numbers
             * are declared on the interface.
             */
            public int mimeType = 1;

            /**
             * Optional. When null, field 4 is neither counted nor written, and mergeFrom creates a
             * Time when tag 34 appears.
             */
            public Time datetime = null;

            /**
             * Starts as the library's shared empty int array, so the default can be tested by
             * length without a null check. The writer sends the elements as they are; a reader of
             * these classes keeps only the values 1 to 3.
             */
            public int[] dispositionNotifications = WireFormatNano.EMPTY_INT_ARRAY;

            private static volatile SendMessage[] _emptyArray;

            /**
             * Shared empty SendMessage array, lazily created under the library lock.
             */
            public static SendMessage[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SendMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Applies defaults through clear(), including the non-zero mimeType of 1.
             */
            public SendMessage() {
                clear();
            }

            /**
             * Resets every field. Clearing points the list back at the shared empty array rather
             * than emptying the current array, which the caller may still hold.
             */
            public SendMessage clear() {
                chatHandle = 0;
                messageContent = "";
                mimeType = 1;
                datetime = null;
                dispositionNotifications = WireFormatNano.EMPTY_INT_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The handle, content and MIME type are always counted. A default message costs 2
                // (field 1) + 2 (field 2, zero length) + 2 (field 3 with value 1) = 6 bytes before
                // the optional parts.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chatHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, this.messageContent);
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.mimeType);
                // Counted only when present, using the same null test as writeTo.
                if (this.datetime != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, this.datetime);
                }
                // A null or zero-length list adds nothing to the size and, in writeTo, emits
                // nothing.
                if (this.dispositionNotifications != null && this.dispositionNotifications.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.dispositionNotifications.length; i++) {
                        // Sums the varint length of each value without tags. Values 1 to 3 take
                        // one byte each, while a negative value would take ten.
                        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.dispositionNotifications[i]);
                    }
                    size += dataSize;
                    // Each element carries its own tag 40, and 40 is below 128, so every tag costs
                    // exactly one byte. For the list [1, 3] the total is 2 data bytes + 2 tag
                    // bytes = 4.
                    size += 1 * this.dispositionNotifications.length;
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Fields 1 to 3 are emitted in every case, mirroring the three unconditional size
                // terms.
                output.writeInt32(1, this.chatHandle);
                output.writeString(2, this.messageContent);
                output.writeInt32(3, this.mimeType);
                if (this.datetime != null) {
                    output.writeMessage(4, this.datetime);
                }
                if (this.dispositionNotifications != null && this.dispositionNotifications.length > 0) {
                    // Writes each element as its own tag-40 varint, not as a packed block, which
                    // is why the size pass adds one tag byte per element.
                    for (int i = 0; i < this.dispositionNotifications.length; i++) {
                        output.writeInt32(5, this.dispositionNotifications[i]);
                    }
                }
                super.writeTo(output);
            }

            @Override
            public SendMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.chatHandle = input.readInt32();
                            break;
                        case 18:
                            this.messageContent = input.readString();
                            break;
                        case 24:
                            // Reads the value first and stores it only if it is 1, 2 or 3. For
                            // example, a 7 on the wire leaves mimeType at its previous value (1 on
                            // a fresh object).
                            int temp24 = input.readInt32();
                            switch (temp24) {
                                case 1:
                                case 2:
                                case 3:
                                    this.mimeType = temp24;
                                    break;
                            }
                            break;
                        case 34:
                            // Reuses an existing Time, so a second tag-34 entry merges its fields
                            // into the first instead of replacing it.
                            if (this.datetime == null) {
                                this.datetime = new Time();
                            }
                            input.readMessage(this.datetime);
                            break;
                        // Tag 40 is field 5 in unpacked varint form. Consecutive tag-40 entries
                        // are collected into one array in a single pass.
                        case 40:
                            // The library counts how many consecutive tag-40 entries follow,
                            // starting with the one already read, then rewinds. The scratch array
                            // can therefore be sized once.
                            int n40 = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                            int i = 0;
                            int[] temp40 = new int[n40];
                            int e40 = 0;
                            while (i < n40) {
                                // The first value's tag was already consumed by the readTag call
                                // at the top of the loop. Each later value still has its own
                                // tag-40 byte, which must be read off before the value.
                                if (i != 0) {
                                    input.readTag();
                                }
                                temp40[i] = input.readInt32();
                                switch (temp40[i]) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        e40++;
                                        break;
                                    // Marks an out-of-range value with 0 so the copy step below
                                    // can drop it. This works only because 0 is never a valid
                                    // kind.
                                    default:
                                        temp40[i] = 0;
                                        break;
                                }
                                i++;
                            }
                            // If no value in this run was valid, the existing list is left
                            // untouched.
                            if (e40 != 0) {
                                int tempLength = this.dispositionNotifications == null ? 0 : this.dispositionNotifications.length;
                                // Fast path: when the list was empty and every value was valid,
                                // the scratch array becomes the list with no copying.
                                if (tempLength == 0 && e40 == temp40.length) {
                                    this.dispositionNotifications = temp40;
                                } else {
                                    // The new array holds the old elements plus the valid new
                                    // ones. For example, an existing list [2] with incoming 1, 9,
                                    // 3 gives a scratch array [1, 0, 3], e40 = 2, and a result of
                                    // [2, 1, 3].
                                    int[] result = new int[tempLength + e40];
                                    if (tempLength != 0) {
                                        System.arraycopy(this.dispositionNotifications, 0, result, 0, tempLength);
                                    }
                                    for (int j = 0; j < temp40.length; j++) {
                                        if (temp40[j] != 0) {
                                            result[tempLength++] = temp40[j];
                                        }
                                    }
                                    this.dispositionNotifications = result;
                                }
                            }
                            break;
                        // Tag 42 is field 5 in packed form (wire type 2): a single byte length
                        // followed by varints with no tags between them.
                        case 42:
                            // readRawVarint32 gives the packed byte length. pushLimit stops reads
                            // at the end of that block and returns the previous limit, which is
                            // saved for popLimit.
                            int length42 = input.pushLimit(input.readRawVarint32());
                            // Remembers where the packed values start so that the second pass can
                            // reread them.
                            int start42 = input.getPosition();
                            int count42 = 0;
                            // First pass only counts the valid values, which lets the result array
                            // be allocated at its exact length.
                            while (input.getBytesUntilLimit() > 0) {
                                int value42 = input.readInt32();
                                switch (value42) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        count42++;
                                        break;
                                }
                            }
                            // When no value is valid, there is no rewind; the block has already
                            // been consumed, so only the limit is restored.
                            if (count42 != 0) {
                                // Moves back to the first packed value for the copying pass.
                                input.rewindToPosition(start42);
                                int tempLength = this.dispositionNotifications == null ? 0 : this.dispositionNotifications.length;
                                int[] result = new int[tempLength + count42];
                                if (tempLength != 0) {
                                    System.arraycopy(this.dispositionNotifications, 0, result, 0, tempLength);
                                }
                                // Second pass appends the valid values after the existing
                                // elements. For example, the block 01 05 02 yields count 2 and
                                // appends 1 and 2, skipping 5.
                                while (input.getBytesUntilLimit() > 0) {
                                    int value42 = input.readInt32();
                                    switch (value42) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            result[tempLength++] = value42;
                                            break;
                                    }
                                }
                                this.dispositionNotifications = result;
                            }
                            // Restores the outer limit so that the main loop continues with the
                            // next tag of this message instead of stopping at the end of the
                            // packed block.
                            input.popLimit(length42);
                            break;
                        default:
                            // An unknown tag is skipped; an end-group tag stops the parse and
                            // returns the partial message.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a SendMessage from a complete byte array. Both the unpacked and the packed
             * list forms are accepted.
             */
            public static SendMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SendMessage(), data);
            }

            /**
             * Parses a SendMessage from a stream up to its end or current limit.
             */
            public static SendMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SendMessage().mergeFrom(input);
            }
        }

        /**
         * Request to accept a chat. It holds one chat handle in field 1 and travels as ChatApi
         * field 9 (tag 74).
         */
        public static final class Accept extends MessageNano {
            public int chatHandle = 0;

            private static volatile Accept[] _emptyArray;

            /**
             * Shared empty Accept array with lazy, lock-guarded creation.
             */
            public static Accept[] emptyArray() {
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
             * Defaults come from clear().
             */
            public Accept() {
                clear();
            }

            /**
             * Zeroes the handle and invalidates the cached size.
             */
            public Accept clear() {
                chatHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Always counted; the minimum encoding is 2 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chatHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Written even when 0 to match the size pass.
                output.writeInt32(1, this.chatHandle);
                super.writeTo(output);
            }

            @Override
            public Accept mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Accepts tag 8 for the handle and ignores the rest until tag 0.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.chatHandle = input.readInt32();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Byte-array parse for Accept.
             */
            public static Accept parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Accept(), data);
            }

            /**
             * Stream parse for Accept.
             */
            public static Accept parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Accept().mergeFrom(input);
            }
        }

        /**
         * Request to reject a chat. It pairs the handle in field 1 with a reject reason in field
         * 2, and both are always written.
         */
        public static final class Reject extends MessageNano {
            public int chatHandle = 0;

            /**
             * Stored as a plain int with no enum check on decode, so any number the sender chose
             * survives a round trip unchanged.
             */
            public int rejectReason = 0;

            private static volatile Reject[] _emptyArray;

            /**
             * Lazily built shared empty Reject array.
             */
            public static Reject[] emptyArray() {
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
             * Initialises both fields through clear().
             */
            public Reject() {
                clear();
            }

            /**
             * Sets both integers back to 0 and marks the size stale.
             */
            public Reject clear() {
                chatHandle = 0;
                rejectReason = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chatHandle);
                // Both terms are unconditional; a default Reject is 4 bytes: tag 8 with 0, then
                // tag 16 with 0.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.rejectReason);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Both fields are written in field-number order, even when zero.
                output.writeInt32(1, this.chatHandle);
                output.writeInt32(2, this.rejectReason);
                super.writeTo(output);
            }

            @Override
            public Reject mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.chatHandle = input.readInt32();
                            break;
                        case 16:
                            this.rejectReason = input.readInt32();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a Reject from bytes.
             */
            public static Reject parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Reject(), data);
            }

            /**
             * Parses a Reject from a stream.
             */
            public static Reject parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Reject().mergeFrom(input);
            }
        }

        /**
         * Request to report delivery of a received message. It carries the chat handle, the
         * message handle string and a delivery status that defaults to 1.
         */
        public static final class NotifyMessageDelivered extends MessageNano {
            public int chatHandle = 0;

            /**
             * The message is identified by a string rather than an integer handle, encoded as
             * UTF-8 in field 2.
             */
            public String chatMessageHandle = "";

            /**
             * Defaults to 1 and on decode keeps only 1 to 4, the MessageDeliveryStatus constants.
             */
            public int messageDeliveryStatus = 1;

            private static volatile NotifyMessageDelivered[] _emptyArray;

            /**
             * Shared empty NotifyMessageDelivered array, created once under the library lock.
             */
            public static NotifyMessageDelivered[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NotifyMessageDelivered[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Constructor delegates to clear() for defaults.
             */
            public NotifyMessageDelivered() {
                clear();
            }

            /**
             * Restores the handle, the message handle string and status 1, and invalidates the
             * size.
             */
            public NotifyMessageDelivered clear() {
                chatHandle = 0;
                chatMessageHandle = "";
                messageDeliveryStatus = 1;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // All three fields are always counted; a default object is 2 + 2 + 2 = 6 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chatHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, this.chatMessageHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.messageDeliveryStatus);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes fields 1, 2 and 3 unconditionally, in the same order as the size pass.
                output.writeInt32(1, this.chatHandle);
                output.writeString(2, this.chatMessageHandle);
                output.writeInt32(3, this.messageDeliveryStatus);
                super.writeTo(output);
            }

            @Override
            public NotifyMessageDelivered mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.chatHandle = input.readInt32();
                            break;
                        case 18:
                            this.chatMessageHandle = input.readString();
                            break;
                        case 24:
                            // The status is checked before storing: a 5 on the wire is ignored and
                            // the field keeps its previous value.
                            int temp24 = input.readInt32();
                            switch (temp24) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.messageDeliveryStatus = temp24;
                                    break;
                            }
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a NotifyMessageDelivered from bytes.
             */
            public static NotifyMessageDelivered parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NotifyMessageDelivered(), data);
            }

            /**
             * Parses a NotifyMessageDelivered from a stream.
             */
            public static NotifyMessageDelivered parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NotifyMessageDelivered().mergeFrom(input);
            }
        }

        /**
         * Request to report that a message was displayed. It has the same layout as
         * NotifyMessageDelivered, but the status field accepts only 1 to 3.
         */
        public static final class NotifyMessageDisplayed extends MessageNano {
            public int chatHandle = 0;

            public String chatMessageHandle = "";

            /**
             * Defaults to 1; decode accepts the three MessageDisplayStatus values.
             */
            public int messageDisplayStatus = 1;

            private static volatile NotifyMessageDisplayed[] _emptyArray;

            /**
             * Lazily created shared empty NotifyMessageDisplayed array.
             */
            public static NotifyMessageDisplayed[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NotifyMessageDisplayed[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Defaults via clear().
             */
            public NotifyMessageDisplayed() {
                clear();
            }

            /**
             * Resets to handle 0, the default string and status 1, and marks the size stale.
             */
            public NotifyMessageDisplayed clear() {
                chatHandle = 0;
                chatMessageHandle = "";
                messageDisplayStatus = 1;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Three unconditional terms; a message handle of "abc" with other defaults gives 2
                // + 5 + 2 = 9 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chatHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, this.chatMessageHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.messageDisplayStatus);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Always writes all three fields in order.
                output.writeInt32(1, this.chatHandle);
                output.writeString(2, this.chatMessageHandle);
                output.writeInt32(3, this.messageDisplayStatus);
                super.writeTo(output);
            }

            @Override
            public NotifyMessageDisplayed mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.chatHandle = input.readInt32();
                            break;
                        case 18:
                            this.chatMessageHandle = input.readString();
                            break;
                        case 24:
                            // Only 1, 2 or 3 is stored; a 4, which is valid for delivery status,
                            // is rejected here.
                            int temp24 = input.readInt32();
                            switch (temp24) {
                                case 1:
                                case 2:
                                case 3:
                                    this.messageDisplayStatus = temp24;
                                    break;
                            }
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a NotifyMessageDisplayed from bytes.
             */
            public static NotifyMessageDisplayed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NotifyMessageDisplayed(), data);
            }

            /**
             * Parses a NotifyMessageDisplayed from a stream.
             */
            public static NotifyMessageDisplayed parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NotifyMessageDisplayed().mergeFrom(input);
            }
        }

        /**
         * Request to set the composing indicator. It holds the chat handle, a MIME type, an
         * optional Time and two interval integers with non-zero defaults, all written except the
         * Time when it is null.
         */
        public static final class SetIsComposingMessage extends MessageNano {
            public int chatHandle = 0;

            public int mimeType = 1;

            public Time datetime = null;

            /**
             * Defaults to 90 and is written even at that value. The decoder accepts any integer
             * here.
             */
            public int refreshInterval = 90;

            /**
             * Defaults to 15; like refreshInterval, it is taken from the wire without a range
             * check.
             */
            public int idleInterval = 15;

            private static volatile SetIsComposingMessage[] _emptyArray;

            /**
             * Shared empty SetIsComposingMessage array, created lazily under the lock.
             */
            public static SetIsComposingMessage[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetIsComposingMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Runs clear() so that the interval defaults of 90 and 15 are applied.
             */
            public SetIsComposingMessage() {
                clear();
            }

            /**
             * Restores both interval defaults as well as the zero and null fields, and invalidates
             * the size.
             */
            public SetIsComposingMessage clear() {
                chatHandle = 0;
                mimeType = 1;
                datetime = null;
                refreshInterval = 90;
                idleInterval = 15;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chatHandle);
                // The MIME type is always counted; the default 1 costs 2 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.mimeType);
                // Field 3 is added only when a Time is present, matching the null test in writeTo.
                if (this.datetime != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, this.datetime);
                }
                // Both intervals are counted unconditionally; 90 and 15 are each below 128, so
                // each field costs 2 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.refreshInterval);
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.idleInterval);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes fields in ascending order, skipping only the absent Time.
                output.writeInt32(1, this.chatHandle);
                output.writeInt32(2, this.mimeType);
                if (this.datetime != null) {
                    output.writeMessage(3, this.datetime);
                }
                output.writeInt32(4, this.refreshInterval);
                output.writeInt32(5, this.idleInterval);
                super.writeTo(output);
            }

            @Override
            public SetIsComposingMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.chatHandle = input.readInt32();
                            break;
                        case 16:
                            // Tag 16 is field 2 as varint. Values outside 1 to 3 leave the MIME
                            // type unchanged.
                            int temp16 = input.readInt32();
                            switch (temp16) {
                                case 1:
                                case 2:
                                case 3:
                                    this.mimeType = temp16;
                                    break;
                            }
                            break;
                        case 26:
                            // Merges into an existing Time when one is already set.
                            if (this.datetime == null) {
                                this.datetime = new Time();
                            }
                            input.readMessage(this.datetime);
                            break;
                        // Tag 32 is field 4 and tag 40 below is field 5, both plain varints stored
                        // as they arrive.
                        case 32:
                            this.refreshInterval = input.readInt32();
                            break;
                        case 40:
                            this.idleInterval = input.readInt32();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a SetIsComposingMessage from bytes.
             */
            public static SetIsComposingMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetIsComposingMessage(), data);
            }

            /**
             * Parses a SetIsComposingMessage from a stream.
             */
            public static SetIsComposingMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetIsComposingMessage().mergeFrom(input);
            }
        }
    }

    /**
     * Event envelope with phone, account and chat handles in fields 1 to 3, always written,
     * followed by twelve optional event sub-messages in fields 4 to 15. Each non-null sub-message
     * is encoded, and nothing here prevents several from being set together.
     */
    final class ChatEvents extends MessageNano {
        /**
         * Field 1, always written, so even a zero handle appears on the wire.
         */
        public int phoneHandle = 0;

        public int accountHandle = 0;

        public int chatHandle = 0;

        /**
         * For every event field, null means absent; mergeFrom allocates the object on the first
         * matching tag and merges any repeats into it.
         */
        public NewChatEvent newChat = null;

        public IsComposingMessageEvent isComposingMessage = null;

        public NewMessageEvent newMessage = null;

        public MessageDeliveredEvent messageDelivered = null;

        public MessageDisplayedEvent messageDisplayed = null;

        public SendMessageSuccessEvent sendMessageSuccess = null;

        public SendMessageFailureEvent sendMessageFailure = null;

        public NotifyMessageDeliveredSuccessEvent notifyMessageDeliveredSuccess = null;

        public NotifyMessageDisplayedSuccessEvent notifyMessageDisplayedSuccess = null;

        public SetIsComposingMessageSuccessEvent setIsComposingMessageSuccess = null;

        public ChatEndedEvent chatEnded = null;

        public ErrorEvent errorEvent = null;

        private static volatile ChatEvents[] _emptyArray;

        /**
         * Shared empty ChatEvents array, lazily created with the double-checked lock.
         */
        public static ChatEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() to start with three zero handles, every event null and the size uncomputed.
         */
        public ChatEvents() {
            clear();
        }

        /**
         * Nulls out every event, so a reused envelope carries no event from a previous parse.
         */
        public ChatEvents clear() {
            phoneHandle = 0;
            accountHandle = 0;
            chatHandle = 0;
            newChat = null;
            isComposingMessage = null;
            newMessage = null;
            messageDelivered = null;
            messageDisplayed = null;
            sendMessageSuccess = null;
            sendMessageFailure = null;
            notifyMessageDeliveredSuccess = null;
            notifyMessageDisplayedSuccess = null;
            setIsComposingMessageSuccess = null;
            chatEnded = null;
            errorEvent = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The three handles are always counted, so a ChatEvents with no event still takes 6
            // bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.phoneHandle);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.accountHandle);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.chatHandle);
            // Each event is counted with its tag, length varint and body only when non-null; the
            // nested size computed here is stored on the event for the write.
            if (this.newChat != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.newChat);
            }
            if (this.isComposingMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.isComposingMessage);
            }
            if (this.newMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.newMessage);
            }
            if (this.messageDelivered != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.messageDelivered);
            }
            if (this.messageDisplayed != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.messageDisplayed);
            }
            if (this.sendMessageSuccess != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.sendMessageSuccess);
            }
            if (this.sendMessageFailure != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.sendMessageFailure);
            }
            if (this.notifyMessageDeliveredSuccess != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.notifyMessageDeliveredSuccess);
            }
            if (this.notifyMessageDisplayedSuccess != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.notifyMessageDisplayedSuccess);
            }
            if (this.setIsComposingMessageSuccess != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.setIsComposingMessageSuccess);
            }
            if (this.chatEnded != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.chatEnded);
            }
            if (this.errorEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.errorEvent);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Handles are written unconditionally, then each present event in field order 4 to 15.
            output.writeInt32(1, this.phoneHandle);
            output.writeInt32(2, this.accountHandle);
            output.writeInt32(3, this.chatHandle);
            if (this.newChat != null) {
                output.writeMessage(4, this.newChat);
            }
            if (this.isComposingMessage != null) {
                output.writeMessage(5, this.isComposingMessage);
            }
            if (this.newMessage != null) {
                output.writeMessage(6, this.newMessage);
            }
            if (this.messageDelivered != null) {
                output.writeMessage(7, this.messageDelivered);
            }
            if (this.messageDisplayed != null) {
                output.writeMessage(8, this.messageDisplayed);
            }
            if (this.sendMessageSuccess != null) {
                output.writeMessage(9, this.sendMessageSuccess);
            }
            if (this.sendMessageFailure != null) {
                output.writeMessage(10, this.sendMessageFailure);
            }
            if (this.notifyMessageDeliveredSuccess != null) {
                output.writeMessage(11, this.notifyMessageDeliveredSuccess);
            }
            if (this.notifyMessageDisplayedSuccess != null) {
                output.writeMessage(12, this.notifyMessageDisplayedSuccess);
            }
            if (this.setIsComposingMessageSuccess != null) {
                output.writeMessage(13, this.setIsComposingMessageSuccess);
            }
            if (this.chatEnded != null) {
                output.writeMessage(14, this.chatEnded);
            }
            if (this.errorEvent != null) {
                output.writeMessage(15, this.errorEvent);
            }
            // The base class writes its part after the events.
            super.writeTo(output);
        }

        @Override
        public ChatEvents mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.phoneHandle = input.readInt32();
                        break;
                    case 16:
                        this.accountHandle = input.readInt32();
                        break;
                    case 24:
                        this.chatHandle = input.readInt32();
                        break;
                    case 34:
                        // The event object is created only when absent, so duplicate field-4
                        // entries merge into one NewChatEvent.
                        if (this.newChat == null) {
                            this.newChat = new NewChatEvent();
                        }
                        // The nested read is confined to the length prefix, so the event's own
                        // loop ends at its last byte.
                        input.readMessage(this.newChat);
                        break;
                    case 42:
                        if (this.isComposingMessage == null) {
                            this.isComposingMessage = new IsComposingMessageEvent();
                        }
                        input.readMessage(this.isComposingMessage);
                        break;
                    case 50:
                        if (this.newMessage == null) {
                            this.newMessage = new NewMessageEvent();
                        }
                        input.readMessage(this.newMessage);
                        break;
                    case 58:
                        if (this.messageDelivered == null) {
                            this.messageDelivered = new MessageDeliveredEvent();
                        }
                        input.readMessage(this.messageDelivered);
                        break;
                    case 66:
                        if (this.messageDisplayed == null) {
                            this.messageDisplayed = new MessageDisplayedEvent();
                        }
                        input.readMessage(this.messageDisplayed);
                        break;
                    case 74:
                        if (this.sendMessageSuccess == null) {
                            this.sendMessageSuccess = new SendMessageSuccessEvent();
                        }
                        input.readMessage(this.sendMessageSuccess);
                        break;
                    case 82:
                        if (this.sendMessageFailure == null) {
                            this.sendMessageFailure = new SendMessageFailureEvent();
                        }
                        input.readMessage(this.sendMessageFailure);
                        break;
                    case 90:
                        if (this.notifyMessageDeliveredSuccess == null) {
                            this.notifyMessageDeliveredSuccess = new NotifyMessageDeliveredSuccessEvent();
                        }
                        input.readMessage(this.notifyMessageDeliveredSuccess);
                        break;
                    case 98:
                        if (this.notifyMessageDisplayedSuccess == null) {
                            this.notifyMessageDisplayedSuccess = new NotifyMessageDisplayedSuccessEvent();
                        }
                        input.readMessage(this.notifyMessageDisplayedSuccess);
                        break;
                    case 106:
                        if (this.setIsComposingMessageSuccess == null) {
                            this.setIsComposingMessageSuccess = new SetIsComposingMessageSuccessEvent();
                        }
                        input.readMessage(this.setIsComposingMessageSuccess);
                        break;
                    // Tag 114 is field 14 (14<<3|2), and tag 122 below is field 15.
                    case 114:
                        if (this.chatEnded == null) {
                            this.chatEnded = new ChatEndedEvent();
                        }
                        input.readMessage(this.chatEnded);
                        break;
                    case 122:
                        if (this.errorEvent == null) {
                            this.errorEvent = new ErrorEvent();
                        }
                        input.readMessage(this.errorEvent);
                        break;
                    default:
                        // Unknown fields are skipped; an end-group tag stops the loop early with
                        // whatever has been decoded.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a ChatEvents envelope from a byte array.
         */
        public static ChatEvents parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatEvents(), data);
        }

        /**
         * Parses a ChatEvents envelope from a stream.
         */
        public static ChatEvents parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChatEvents().mergeFrom(input);
        }

        /**
         * Event for a new chat; its only field holds the chat direction.
         */
        public static final class NewChatEvent extends MessageNano {
            /**
             * Defaults to 1000 and on decode keeps only 1000 or 1010, the ChatType constants.
             */
            public int chatType = 1000;

            private static volatile NewChatEvent[] _emptyArray;

            /**
             * Lazily built shared empty NewChatEvent array.
             */
            public static NewChatEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NewChatEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Sets the default direction through clear().
             */
            public NewChatEvent() {
                clear();
            }

            /**
             * Restores 1000 rather than 0, since 0 is not one of the accepted values.
             */
            public NewChatEvent clear() {
                chatType = 1000;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Always counted; 1000 needs two varint bytes, so the field costs 3 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.chatType);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Written even at the default value.
                output.writeInt32(1, this.chatType);
                super.writeTo(output);
            }

            @Override
            public NewChatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // Any number other than 1000 or 1010 is discarded and chatType keeps
                            // its current value.
                            int temp8 = input.readInt32();
                            switch (temp8) {
                                case 1000:
                                case 1010:
                                    this.chatType = temp8;
                                    break;
                            }
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a NewChatEvent from bytes.
             */
            public static NewChatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NewChatEvent(), data);
            }

            /**
             * Parses a NewChatEvent from a stream.
             */
            public static NewChatEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NewChatEvent().mergeFrom(input);
            }
        }

        /**
         * Event reporting the remote side's composing state, with a state number, a MIME type and
         * an optional last-active Time.
         */
        public static final class IsComposingMessageEvent extends MessageNano {
            /**
             * Defaults to 0, and decode accepts 0, 1 or 2; no interface constants name these
             * values.
             */
            public int state = 0;

            public int mimeType = 1;

            public Time lastActive = null;

            private static volatile IsComposingMessageEvent[] _emptyArray;

            /**
             * Shared empty IsComposingMessageEvent array, created once under the lock.
             */
            public static IsComposingMessageEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new IsComposingMessageEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Applies the defaults of state 0, MIME type 1 and no time.
             */
            public IsComposingMessageEvent() {
                clear();
            }

            /**
             * Restores the defaults and invalidates the cached size.
             */
            public IsComposingMessageEvent clear() {
                state = 0;
                mimeType = 1;
                lastActive = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // State and MIME type are always counted; a default event without a Time is 4
                // bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.mimeType);
                // Adds field 3 only when lastActive is set.
                if (this.lastActive != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, this.lastActive);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes state then MIME type unconditionally, then the Time if present.
                output.writeInt32(1, this.state);
                output.writeInt32(2, this.mimeType);
                if (this.lastActive != null) {
                    output.writeMessage(3, this.lastActive);
                }
                super.writeTo(output);
            }

            @Override
            public IsComposingMessageEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // A state outside 0 to 2 is read and dropped; for example, a 3 leaves
                            // state unchanged.
                            int temp8 = input.readInt32();
                            switch (temp8) {
                                case 0:
                                case 1:
                                case 2:
                                    this.state = temp8;
                                    break;
                            }
                            break;
                        case 16:
                            // A MIME type outside 1 to 3 is read and dropped.
                            int temp16 = input.readInt32();
                            switch (temp16) {
                                case 1:
                                case 2:
                                case 3:
                                    this.mimeType = temp16;
                                    break;
                            }
                            break;
                        case 26:
                            // Merges into an existing Time when present.
                            if (this.lastActive == null) {
                                this.lastActive = new Time();
                            }
                            input.readMessage(this.lastActive);
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses an IsComposingMessageEvent from bytes.
             */
            public static IsComposingMessageEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new IsComposingMessageEvent(), data);
            }

            /**
             * Parses an IsComposingMessageEvent from a stream.
             */
            public static IsComposingMessageEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new IsComposingMessageEvent().mergeFrom(input);
            }
        }

        /**
         * Event for an incoming message. It carries the message handle, sender and recipient
         * strings, an optional Time, a MIME type, the content and a disposition notification list
         * in field 7. The list is read in both unpacked (tag 56) and packed (tag 58) form.
         */
        public static final class NewMessageEvent extends MessageNano {
            public String chatMessageHandle = "";

            /**
             * Sender string, written on every call even when unset.
             */
            public String from = "";

            /**
             * Recipient string, also written unconditionally.
             */
            public String to = "";

            public Time datetime = null;

            /**
             * Defaults to 1; values other than 1 to 3 are ignored on decode.
             */
            public int mimeType = 1;

            public String messageContent = "";

            /**
             * Begins as the library's shared empty int array; decoded entries are limited to 1 to
             * 3.
             */
            public int[] dispositionNotifications = WireFormatNano.EMPTY_INT_ARRAY;

            private static volatile NewMessageEvent[] _emptyArray;

            /**
             * Lazily created shared empty NewMessageEvent array.
             */
            public static NewMessageEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NewMessageEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Constructor applies clear() defaults.
             */
            public NewMessageEvent() {
                clear();
            }

            /**
             * Resets all seven fields, pointing the list back at the shared empty array.
             */
            public NewMessageEvent clear() {
                chatMessageHandle = "";
                from = "";
                to = "";
                datetime = null;
                mimeType = 1;
                messageContent = "";
                dispositionNotifications = WireFormatNano.EMPTY_INT_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The four strings and the MIME type are always counted; a default event is 2 × 4
                // + 2 = 10 bytes before the Time and the list.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.chatMessageHandle);
                size += CodedOutputByteBufferNano.computeStringSize(2, this.from);
                size += CodedOutputByteBufferNano.computeStringSize(3, this.to);
                if (this.datetime != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, this.datetime);
                }
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.mimeType);
                size += CodedOutputByteBufferNano.computeStringSize(6, this.messageContent);
                // An empty or null list contributes nothing, matching the skip in writeTo.
                if (this.dispositionNotifications != null && this.dispositionNotifications.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.dispositionNotifications.length; i++) {
                        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.dispositionNotifications[i]);
                    }
                    size += dataSize;
                    // Tag 56 fits in one byte, so each element adds exactly one tag byte to its
                    // varint; for example, [1, 2, 3] costs 3 + 3 = 6.
                    size += 1 * this.dispositionNotifications.length;
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Fields are written in number order; the Time is written only when present.
                output.writeString(1, this.chatMessageHandle);
                output.writeString(2, this.from);
                output.writeString(3, this.to);
                if (this.datetime != null) {
                    output.writeMessage(4, this.datetime);
                }
                output.writeInt32(5, this.mimeType);
                output.writeString(6, this.messageContent);
                if (this.dispositionNotifications != null && this.dispositionNotifications.length > 0) {
                    for (int i = 0; i < this.dispositionNotifications.length; i++) {
                        // Each element is written under its own tag 56, not packed, matching the
                        // one tag byte per element in the size pass.
                        output.writeInt32(7, this.dispositionNotifications[i]);
                    }
                }
                super.writeTo(output);
            }

            @Override
            public NewMessageEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.chatMessageHandle = input.readString();
                            break;
                        case 18:
                            this.from = input.readString();
                            break;
                        case 26:
                            this.to = input.readString();
                            break;
                        case 34:
                            if (this.datetime == null) {
                                this.datetime = new Time();
                            }
                            input.readMessage(this.datetime);
                            break;
                        case 40:
                            // Tag 40 here is field 5 (the MIME type), not a list, since the field
                            // numbers differ from SendMessage.
                            int temp40 = input.readInt32();
                            switch (temp40) {
                                case 1:
                                case 2:
                                case 3:
                                    this.mimeType = temp40;
                                    break;
                            }
                            break;
                        case 50:
                            this.messageContent = input.readString();
                            break;
                        // Tag 56 is field 7 unpacked; a run of consecutive tag-56 entries is
                        // decoded in one go.
                        case 56:
                            // Counts the consecutive tag-56 entries, including the one just read,
                            // and rewinds, so the scratch array has one slot per value.
                            int n56 = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                            int i = 0;
                            int[] temp56 = new int[n56];
                            int e56 = 0;
                            while (i < n56) {
                                // Every value after the first is preceded by its own tag byte,
                                // which must be consumed before the value.
                                if (i != 0) {
                                    input.readTag();
                                }
                                temp56[i] = input.readInt32();
                                switch (temp56[i]) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        e56++;
                                        break;
                                    // A rejected value becomes 0 in the scratch array and is left
                                    // out of the copy.
                                    default:
                                        temp56[i] = 0;
                                        break;
                                }
                                i++;
                            }
                            if (e56 != 0) {
                                int tempLength = this.dispositionNotifications == null ? 0 : this.dispositionNotifications.length;
                                // When the list was empty and all values passed, the scratch array
                                // is adopted directly.
                                if (tempLength == 0 && e56 == temp56.length) {
                                    this.dispositionNotifications = temp56;
                                } else {
                                    // For example, an empty list with incoming 3, 0, 1 gives
                                    // scratch [3, 0, 1], e56 = 2 and a result of [3, 1]; an
                                    // incoming 0 is invalid as well.
                                    int[] result = new int[tempLength + e56];
                                    if (tempLength != 0) {
                                        System.arraycopy(this.dispositionNotifications, 0, result, 0, tempLength);
                                    }
                                    for (int j = 0; j < temp56.length; j++) {
                                        if (temp56[j] != 0) {
                                            result[tempLength++] = temp56[j];
                                        }
                                    }
                                    this.dispositionNotifications = result;
                                }
                            }
                            break;
                        // Tag 58 is field 7 packed: one length prefix, then tagless varints.
                        case 58:
                            // Limits reading to the packed block and keeps the old limit for
                            // popLimit.
                            int length58 = input.pushLimit(input.readRawVarint32());
                            int start58 = input.getPosition();
                            int count58 = 0;
                            // First pass counts the accepted values so the result can be allocated
                            // exactly.
                            while (input.getBytesUntilLimit() > 0) {
                                int value58 = input.readInt32();
                                switch (value58) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        count58++;
                                        break;
                                }
                            }
                            // When nothing was accepted there is no rewind or copy; the block was
                            // consumed by the counting pass.
                            if (count58 != 0) {
                                input.rewindToPosition(start58);
                                int tempLength = this.dispositionNotifications == null ? 0 : this.dispositionNotifications.length;
                                int[] result = new int[tempLength + count58];
                                if (tempLength != 0) {
                                    System.arraycopy(this.dispositionNotifications, 0, result, 0, tempLength);
                                }
                                // Second pass rereads the block and appends the accepted values
                                // after the existing ones.
                                while (input.getBytesUntilLimit() > 0) {
                                    int value58 = input.readInt32();
                                    switch (value58) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            result[tempLength++] = value58;
                                            break;
                                    }
                                }
                                this.dispositionNotifications = result;
                            }
                            // Returns to the enclosing limit so that decoding continues with this
                            // message's next tag.
                            input.popLimit(length58);
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a NewMessageEvent from bytes.
             */
            public static NewMessageEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NewMessageEvent(), data);
            }

            /**
             * Parses a NewMessageEvent from a stream.
             */
            public static NewMessageEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NewMessageEvent().mergeFrom(input);
            }
        }

        /**
         * Event reporting the delivery status of a sent message, keyed by its string handle and
         * optionally timestamped.
         */
        public static final class MessageDeliveredEvent extends MessageNano {
            public String chatMessageHandle = "";

            /**
             * Defaults to 1; decode accepts 1 to 4.
             */
            public int messageDeliveryStatus = 1;

            public Time datetime = null;

            private static volatile MessageDeliveredEvent[] _emptyArray;

            /**
             * Shared empty MessageDeliveredEvent array, created lazily.
             */
            public static MessageDeliveredEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MessageDeliveredEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Defaults through clear().
             */
            public MessageDeliveredEvent() {
                clear();
            }

            /**
             * Resets the handle, status and time, and invalidates the size.
             */
            public MessageDeliveredEvent clear() {
                chatMessageHandle = "";
                messageDeliveryStatus = 1;
                datetime = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The handle and status are always counted, 2 + 2 bytes at defaults; the Time is
                // added only when set.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.chatMessageHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.messageDeliveryStatus);
                if (this.datetime != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, this.datetime);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes the handle and status unconditionally, then the optional Time.
                output.writeString(1, this.chatMessageHandle);
                output.writeInt32(2, this.messageDeliveryStatus);
                if (this.datetime != null) {
                    output.writeMessage(3, this.datetime);
                }
                super.writeTo(output);
            }

            @Override
            public MessageDeliveredEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.chatMessageHandle = input.readString();
                            break;
                        case 16:
                            // A status outside 1 to 4 is read and dropped.
                            int temp16 = input.readInt32();
                            switch (temp16) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.messageDeliveryStatus = temp16;
                                    break;
                            }
                            break;
                        case 26:
                            // An existing Time is merged into rather than replaced.
                            if (this.datetime == null) {
                                this.datetime = new Time();
                            }
                            input.readMessage(this.datetime);
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a MessageDeliveredEvent from bytes.
             */
            public static MessageDeliveredEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MessageDeliveredEvent(), data);
            }

            /**
             * Parses a MessageDeliveredEvent from a stream.
             */
            public static MessageDeliveredEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MessageDeliveredEvent().mergeFrom(input);
            }
        }

        /**
         * Event reporting the display status of a sent message, using the same layout as
         * MessageDeliveredEvent but with the narrower status set.
         */
        public static final class MessageDisplayedEvent extends MessageNano {
            public String chatMessageHandle = "";

            /**
             * Defaults to 1; only 1 to 3 survive decoding.
             */
            public int messageDisplayStatus = 1;

            public Time datetime = null;

            private static volatile MessageDisplayedEvent[] _emptyArray;

            /**
             * Shared empty MessageDisplayedEvent array, created lazily under the lock.
             */
            public static MessageDisplayedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MessageDisplayedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Defaults through clear().
             */
            public MessageDisplayedEvent() {
                clear();
            }

            /**
             * Resets the three fields and marks the size stale.
             */
            public MessageDisplayedEvent clear() {
                chatMessageHandle = "";
                messageDisplayStatus = 1;
                datetime = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Handle and status are unconditional; the Time is conditional on being non-null.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.chatMessageHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.messageDisplayStatus);
                if (this.datetime != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, this.datetime);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Output order is handle, status, then the optional Time.
                output.writeString(1, this.chatMessageHandle);
                output.writeInt32(2, this.messageDisplayStatus);
                if (this.datetime != null) {
                    output.writeMessage(3, this.datetime);
                }
                super.writeTo(output);
            }

            @Override
            public MessageDisplayedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.chatMessageHandle = input.readString();
                            break;
                        case 16:
                            // A 4 on the wire is rejected here even though delivery status accepts
                            // it.
                            int temp16 = input.readInt32();
                            switch (temp16) {
                                case 1:
                                case 2:
                                case 3:
                                    this.messageDisplayStatus = temp16;
                                    break;
                            }
                            break;
                        case 26:
                            if (this.datetime == null) {
                                this.datetime = new Time();
                            }
                            input.readMessage(this.datetime);
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a MessageDisplayedEvent from bytes.
             */
            public static MessageDisplayedEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MessageDisplayedEvent(), data);
            }

            /**
             * Parses a MessageDisplayedEvent from a stream.
             */
            public static MessageDisplayedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MessageDisplayedEvent().mergeFrom(input);
            }
        }

        /**
         * Event confirming that a send succeeded, identified only by the message handle in field
         * 1.
         */
        public static final class SendMessageSuccessEvent extends MessageNano {
            public String chatMessageHandle = "";

            private static volatile SendMessageSuccessEvent[] _emptyArray;

            /**
             * Shared empty SendMessageSuccessEvent array, lazily created.
             */
            public static SendMessageSuccessEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SendMessageSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Defaults via clear().
             */
            public SendMessageSuccessEvent() {
                clear();
            }

            /**
             * Resets the handle string and invalidates the size.
             */
            public SendMessageSuccessEvent clear() {
                chatMessageHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Always counted; with "abc" the event is 1 + 1 + 3 = 5 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.chatMessageHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Written even when empty.
                output.writeString(1, this.chatMessageHandle);
                super.writeTo(output);
            }

            @Override
            public SendMessageSuccessEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.chatMessageHandle = input.readString();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a SendMessageSuccessEvent from bytes.
             */
            public static SendMessageSuccessEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SendMessageSuccessEvent(), data);
            }

            /**
             * Parses a SendMessageSuccessEvent from a stream.
             */
            public static SendMessageSuccessEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SendMessageSuccessEvent().mergeFrom(input);
            }
        }

        /**
         * Event reporting that a send failed. Its layout matches SendMessageSuccessEvent, and only
         * the ChatEvents field number (10, tag 82 rather than 9, tag 74) distinguishes the two.
         */
        public static final class SendMessageFailureEvent extends MessageNano {
            public String chatMessageHandle = "";

            private static volatile SendMessageFailureEvent[] _emptyArray;

            /**
             * Shared empty SendMessageFailureEvent array.
             */
            public static SendMessageFailureEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SendMessageFailureEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Defaults via clear().
             */
            public SendMessageFailureEvent() {
                clear();
            }

            /**
             * Resets the handle string and invalidates the cached size.
             */
            public SendMessageFailureEvent clear() {
                chatMessageHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // One unconditional string term.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.chatMessageHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // The handle is always emitted.
                output.writeString(1, this.chatMessageHandle);
                super.writeTo(output);
            }

            @Override
            public SendMessageFailureEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.chatMessageHandle = input.readString();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a SendMessageFailureEvent from bytes.
             */
            public static SendMessageFailureEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SendMessageFailureEvent(), data);
            }

            /**
             * Parses a SendMessageFailureEvent from a stream.
             */
            public static SendMessageFailureEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SendMessageFailureEvent().mergeFrom(input);
            }
        }

        /**
         * Event confirming a delivery notification, with a notification string in field 1 and the
         * message handle in field 2.
         */
        public static final class NotifyMessageDeliveredSuccessEvent extends MessageNano {
            /**
             * Taken as a UTF-8 string with no further structure checked here.
             */
            public String notification = "";

            public String chatMessageHandle = "";

            private static volatile NotifyMessageDeliveredSuccessEvent[] _emptyArray;

            /**
             * Shared empty NotifyMessageDeliveredSuccessEvent array, lazily created.
             */
            public static NotifyMessageDeliveredSuccessEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NotifyMessageDeliveredSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Defaults via clear().
             */
            public NotifyMessageDeliveredSuccessEvent() {
                clear();
            }

            /**
             * Resets both strings and invalidates the size.
             */
            public NotifyMessageDeliveredSuccessEvent clear() {
                notification = "";
                chatMessageHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Both strings are always counted, field 1 before field 2.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.notification);
                size += CodedOutputByteBufferNano.computeStringSize(2, this.chatMessageHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Both strings are written unconditionally.
                output.writeString(1, this.notification);
                output.writeString(2, this.chatMessageHandle);
                super.writeTo(output);
            }

            @Override
            public NotifyMessageDeliveredSuccessEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.notification = input.readString();
                            break;
                        case 18:
                            this.chatMessageHandle = input.readString();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a NotifyMessageDeliveredSuccessEvent from bytes.
             */
            public static NotifyMessageDeliveredSuccessEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NotifyMessageDeliveredSuccessEvent(), data);
            }

            /**
             * Parses a NotifyMessageDeliveredSuccessEvent from a stream.
             */
            public static NotifyMessageDeliveredSuccessEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NotifyMessageDeliveredSuccessEvent().mergeFrom(input);
            }
        }

        /**
         * Event confirming a display notification, laid out like its delivery counterpart but sent
         * under ChatEvents field 12.
         */
        public static final class NotifyMessageDisplayedSuccessEvent extends MessageNano {
            public String notification = "";

            public String chatMessageHandle = "";

            private static volatile NotifyMessageDisplayedSuccessEvent[] _emptyArray;

            /**
             * Shared empty NotifyMessageDisplayedSuccessEvent array.
             */
            public static NotifyMessageDisplayedSuccessEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NotifyMessageDisplayedSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Defaults via clear().
             */
            public NotifyMessageDisplayedSuccessEvent() {
                clear();
            }

            /**
             * Resets both strings and marks the size stale.
             */
            public NotifyMessageDisplayedSuccessEvent clear() {
                notification = "";
                chatMessageHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Two unconditional string terms.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.notification);
                size += CodedOutputByteBufferNano.computeStringSize(2, this.chatMessageHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes both strings in field order.
                output.writeString(1, this.notification);
                output.writeString(2, this.chatMessageHandle);
                super.writeTo(output);
            }

            @Override
            public NotifyMessageDisplayedSuccessEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.notification = input.readString();
                            break;
                        case 18:
                            this.chatMessageHandle = input.readString();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a NotifyMessageDisplayedSuccessEvent from bytes.
             */
            public static NotifyMessageDisplayedSuccessEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NotifyMessageDisplayedSuccessEvent(), data);
            }

            /**
             * Parses a NotifyMessageDisplayedSuccessEvent from a stream.
             */
            public static NotifyMessageDisplayedSuccessEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NotifyMessageDisplayedSuccessEvent().mergeFrom(input);
            }
        }

        /**
         * Event confirming a composing-state change, holding one state number.
         */
        public static final class SetIsComposingMessageSuccessEvent extends MessageNano {
            /**
             * Defaults to 0; decode keeps only 0, 1 or 2, the same set as
             * IsComposingMessageEvent.state.
             */
            public int state = 0;

            private static volatile SetIsComposingMessageSuccessEvent[] _emptyArray;

            /**
             * Shared empty SetIsComposingMessageSuccessEvent array.
             */
            public static SetIsComposingMessageSuccessEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetIsComposingMessageSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Defaults via clear().
             */
            public SetIsComposingMessageSuccessEvent() {
                clear();
            }

            /**
             * Resets the state to 0 and invalidates the size.
             */
            public SetIsComposingMessageSuccessEvent clear() {
                state = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Always counted, so a default event is 2 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Written even when 0.
                output.writeInt32(1, this.state);
                super.writeTo(output);
            }

            @Override
            public SetIsComposingMessageSuccessEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // A value outside 0 to 2 is discarded and the state keeps its current
                            // value.
                            int temp8 = input.readInt32();
                            switch (temp8) {
                                case 0:
                                case 1:
                                case 2:
                                    this.state = temp8;
                                    break;
                            }
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a SetIsComposingMessageSuccessEvent from bytes.
             */
            public static SetIsComposingMessageSuccessEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetIsComposingMessageSuccessEvent(), data);
            }

            /**
             * Parses a SetIsComposingMessageSuccessEvent from a stream.
             */
            public static SetIsComposingMessageSuccessEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetIsComposingMessageSuccessEvent().mergeFrom(input);
            }
        }

        /**
         * Event marking the end of a chat. Its single reason sits in field 2, and field number 1
         * is unused.
         */
        public static final class ChatEndedEvent extends MessageNano {
            /**
             * Defaults to 1100; decode keeps only the four ChatEndReason values.
             */
            public int endReason = 1100;

            private static volatile ChatEndedEvent[] _emptyArray;

            /**
             * Shared empty ChatEndedEvent array, created lazily.
             */
            public static ChatEndedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ChatEndedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Defaults via clear().
             */
            public ChatEndedEvent() {
                clear();
            }

            /**
             * Restores 1100 rather than 0, since 0 is not an accepted reason.
             */
            public ChatEndedEvent clear() {
                endReason = 1100;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Field 2 is always counted; 1100 takes two varint bytes, so the field costs 3
                // bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.endReason);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Written at field number 2 with tag 16, which the decoder must match.
                output.writeInt32(2, this.endReason);
                super.writeTo(output);
            }

            @Override
            public ChatEndedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 16:
                            // Tag 16 is field 2 as varint. Any reason other than 1100, 1110, 1120
                            // or 1130 is dropped.
                            int temp16 = input.readInt32();
                            switch (temp16) {
                                case 1100:
                                case 1110:
                                case 1120:
                                case 1130:
                                    this.endReason = temp16;
                                    break;
                            }
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses a ChatEndedEvent from bytes.
             */
            public static ChatEndedEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ChatEndedEvent(), data);
            }

            /**
             * Parses a ChatEndedEvent from a stream.
             */
            public static ChatEndedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ChatEndedEvent().mergeFrom(input);
            }
        }

        /**
         * Event carrying an error description string in field 1.
         */
        public static final class ErrorEvent extends MessageNano {
            public String errorText = "";

            private static volatile ErrorEvent[] _emptyArray;

            /**
             * Shared empty ErrorEvent array, lazily created.
             */
            public static ErrorEvent[] emptyArray() {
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
             * Defaults via clear().
             */
            public ErrorEvent() {
                clear();
            }

            /**
             * Resets the text and invalidates the size.
             */
            public ErrorEvent clear() {
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Always counted, so the text field is present even when empty.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.errorText);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Text is written as a length-prefixed UTF-8 string.
                output.writeString(1, this.errorText);
                super.writeTo(output);
            }

            @Override
            public ErrorEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.errorText = input.readString();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Parses an ErrorEvent from bytes.
             */
            public static ErrorEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ErrorEvent(), data);
            }

            /**
             * Parses an ErrorEvent from a stream.
             */
            public static ErrorEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ErrorEvent().mergeFrom(input);
            }
        }
    }

    /**
     * Timestamp message with nine int32 fields numbered 1 to 9, all written on every call and read
     * without range checks. Nested in SendMessage, SetIsComposingMessage and several events, it is
     * counted only when its holder's reference is non-null.
     */
    final class Time extends MessageNano {
        public int tmSec = 0;

        public int tmMin = 0;

        public int tmHour = 0;

        public int tmMday = 0;

        public int tmMon = 0;

        public int tmYear = 0;

        public int tmWday = 0;

        public int tmYday = 0;

        public int tmIsdst = 0;

        /**
         * Holds the lazily created shared empty Time array.
         */
        private static volatile Time[] _emptyArray;

        /**
         * Returns one zero-length Time array, created once under the library-wide lock.
         */
        public static Time[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Time[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with all nine fields at 0 through clear().
         */
        public Time() {
            clear();
        }

        /**
         * Zeroes every field and marks the size uncomputed.
         */
        public Time clear() {
            tmSec = 0;
            tmMin = 0;
            tmHour = 0;
            tmMday = 0;
            tmMon = 0;
            tmYear = 0;
            tmWday = 0;
            tmYday = 0;
            tmIsdst = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // All nine fields are counted unconditionally. An all-zero Time is 9 × 2 = 18 bytes,
            // and 20 bytes once nested with its tag and length byte.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.tmSec);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.tmMin);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.tmHour);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.tmMday);
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.tmMon);
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.tmYear);
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.tmWday);
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.tmYday);
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.tmIsdst);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the fields in order 1 to 9, each even when 0, matching the nine size terms.
            output.writeInt32(1, this.tmSec);
            output.writeInt32(2, this.tmMin);
            output.writeInt32(3, this.tmHour);
            output.writeInt32(4, this.tmMday);
            output.writeInt32(5, this.tmMon);
            output.writeInt32(6, this.tmYear);
            output.writeInt32(7, this.tmWday);
            output.writeInt32(8, this.tmYday);
            output.writeInt32(9, this.tmIsdst);
            super.writeTo(output);
        }

        @Override
        public Time mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.tmSec = input.readInt32();
                        break;
                    case 16:
                        this.tmMin = input.readInt32();
                        break;
                    case 24:
                        this.tmHour = input.readInt32();
                        break;
                    case 32:
                        this.tmMday = input.readInt32();
                        break;
                    case 40:
                        this.tmMon = input.readInt32();
                        break;
                    case 48:
                        this.tmYear = input.readInt32();
                        break;
                    case 56:
                        this.tmWday = input.readInt32();
                        break;
                    case 64:
                        this.tmYday = input.readInt32();
                        break;
                    case 72:
                        this.tmIsdst = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a Time from bytes.
         */
        public static Time parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Time(), data);
        }

        /**
         * Parses a Time from a stream, stopping at the end or at the enclosing length limit.
         */
        public static Time parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Time().mergeFrom(input);
        }
    }
}
