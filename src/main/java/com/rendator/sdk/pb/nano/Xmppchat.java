/*
 * Defines protocol-buffer nano message classes for two envelopes. XmppChatApi holds an account
 * handle and optional nested messages that each carry a handle and a few arguments. XmppChatEvents
 * holds phone, account and chat handles plus optional nested event payloads. Each message class
 * follows one cycle: the constructor calls clear() to load defaults, computeSerializedSize() and
 * writeTo() emit fields in ascending field-number order, and mergeFrom() reads tags until the
 * input ends. Scalars are overwritten on read and nested messages are merged into. Int fields
 * bound to the interface's constants are filtered on read, so an unlisted value leaves the field
 * as it was.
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
 * The interface serves as a namespace. Its int fields are implicitly public static final
 * compile-time constants, and its nested classes are implicitly public and static. This lets the
 * message classes use the constants unqualified as switch labels and default values. Some
 * constants are declared lower in the body than the code that reads them; that is allowed because
 * scope inside a type body does not depend on declaration order.
 */
public interface Xmppchat {
    /**
     * These message-type values run 0 through 3. As compile-time constants they are inlined into
     * any code that reads them, so changing a value means recompiling those readers, not just this
     * interface.
     */
    int XmppMessageType_MessageDeliveredNotification = 0;
    int XmppMessageType_MessageDisplayedNotification = 1;
    int XmppMessageType_IsComposingNotification = 2;
    int XmppMessageType_Message = 3;

    /**
     * Request envelope. accountHandle is a plain int written on every serialization. Each nested
     * message, at fields 3 to 17, is present only when its reference is non-null. Nothing in this
     * class limits how many nested messages are set: writeTo emits every non-null one in field
     * order, and mergeFrom accepts any combination from the input. A new nested field has to be
     * added in four places together: clear, computeSerializedSize, writeTo and mergeFrom.
     */
    final class XmppChatApi extends MessageNano {
        private static volatile XmppChatApi[] _emptyArray;

        /**
         * Returns one shared zero-length array for this type, created on the first call through
         * double-checked locking. Because the field is volatile, another thread that sees it
         * non-null also sees a fully built array. The lock is the library's shared lazy-init
         * monitor, which every message type in this namespace uses. Threads only contend for it
         * while the field is still null.
         */
        public static XmppChatApi[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // This second test inside the lock stops two threads that both passed the
                    // outer check from each creating and publishing a separate array.
                    if (_emptyArray == null) {
                        _emptyArray = new XmppChatApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 accountHandle = 2;
        public int accountHandle;

        // optional CreateChat createChat = 3;
        public CreateChat createChat;

        // optional AddParticipant addParticipant = 4;
        public AddParticipant addParticipant;

        // optional Start start = 5;
        public Start start;

        // optional End end = 6;
        public End end;

        // optional SendMessage sendMessage = 7;
        public SendMessage sendMessage;

        // optional Accept accept = 8;
        public Accept accept;

        // optional Reject reject = 9;
        public Reject reject;

        // optional NotifyMessageDelivered notifyMessageDelivered = 10;
        public NotifyMessageDelivered notifyMessageDelivered;

        // optional NotifyMessageDisplayed notifyMessageDisplayed = 11;
        public NotifyMessageDisplayed notifyMessageDisplayed;

        // optional SetIsComposingMessage setIsComposingMessage = 12;
        public SetIsComposingMessage setIsComposingMessage;

        // optional GetRemoteSyncFromID getRemoteSyncFromID = 13;
        public GetRemoteSyncFromID getRemoteSyncFromID;

        // optional GetRemoteSyncToID getRemoteSyncToID = 14;
        public GetRemoteSyncToID getRemoteSyncToID;

        // optional GetRemoteSyncConversationID getRemoteSyncConversationID = 15;
        public GetRemoteSyncConversationID getRemoteSyncConversationID;

        // optional GetRemoteSyncUniqueID2 getRemoteSyncUniqueID2 = 16;
        public GetRemoteSyncUniqueID2 getRemoteSyncUniqueID2;

        // optional ValidateChatHandle validateChatHandle = 17;
        public ValidateChatHandle validateChatHandle;

        /**
         * Runs clear() so a new instance starts in the same state a reused one reaches:
         * accountHandle 0, every nested message null, cachedSize -1.
         */
        public XmppChatApi() {
            clear();
        }

        /**
         * Resets the object for reuse and returns it for chaining, for example to clear an
         * instance before calling mergeFrom on fresh input. Nested messages are dropped by nulling
         * the reference, not cleared in place. A caller still holding an old nested instance
         * therefore keeps its contents, and the next parse creates new objects.
         */
        public XmppChatApi clear() {
            accountHandle = 0;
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
            getRemoteSyncFromID = null;
            getRemoteSyncToID = null;
            getRemoteSyncConversationID = null;
            getRemoteSyncUniqueID2 = null;
            validateChatHandle = null;
            // A negative cachedSize marks any stored size as stale, so the library recomputes it
            // the next time one is needed. The length prefix written for a nested message comes
            // from that message's cached size. Changing nested fields between sizing and writing
            // would therefore produce a prefix that no longer matches the bytes.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starting from the base class's count keeps this method in step with writeTo, which
            // hands over to the base class at the end.
            int size = super.computeSerializedSize();
            // accountHandle is counted even at zero, matching the unconditional write. Worked
            // sizes: 0 costs 1 tag byte plus 1 varint byte, 2 in total. 300 needs a 2-byte varint,
            // 3 in total. A negative value such as -1 is sign-extended to a 10-byte varint, 11 in
            // total.
            size += CodedOutputByteBufferNano.computeInt32Size(2, accountHandle);
            // Each nested message adds its tag, a varint length and its own serialized size, and
            // only when non-null. These null tests must cover exactly the fields writeTo tests, or
            // the computed total will differ from the bytes written. Fields 3 to 15 fit a one-byte
            // tag; fields 16 and 17 need two-byte tags. An empty CreateChat with handle 0 adds 1 +
            // 1 + 2 = 4 bytes here.
            if (createChat != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, createChat);
            }
            if (addParticipant != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, addParticipant);
            }
            if (start != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, start);
            }
            if (end != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, end);
            }
            if (sendMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, sendMessage);
            }
            if (accept != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, accept);
            }
            if (reject != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, reject);
            }
            if (notifyMessageDelivered != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, notifyMessageDelivered);
            }
            if (notifyMessageDisplayed != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, notifyMessageDisplayed);
            }
            if (setIsComposingMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, setIsComposingMessage);
            }
            if (getRemoteSyncFromID != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, getRemoteSyncFromID);
            }
            if (getRemoteSyncToID != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, getRemoteSyncToID);
            }
            if (getRemoteSyncConversationID != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, getRemoteSyncConversationID);
            }
            if (getRemoteSyncUniqueID2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, getRemoteSyncUniqueID2);
            }
            if (validateChatHandle != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, validateChatHandle);
            }
            return size;
        }

        /**
         * Emits fields in ascending field number, the same order computeSerializedSize counts
         * them. mergeFrom does not depend on this order, because it dispatches each tag wherever
         * it appears. writeMessage frames each nested body with the length that body last
         * computed, so nested fields must not change between sizing and writing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written with no zero check. Even a default account handle produces two bytes on the
            // wire: tag 16, then 0.
            output.writeInt32(2, accountHandle);
            if (createChat != null) {
                output.writeMessage(3, createChat);
            }
            if (addParticipant != null) {
                output.writeMessage(4, addParticipant);
            }
            if (start != null) {
                output.writeMessage(5, start);
            }
            if (end != null) {
                output.writeMessage(6, end);
            }
            if (sendMessage != null) {
                output.writeMessage(7, sendMessage);
            }
            if (accept != null) {
                output.writeMessage(8, accept);
            }
            if (reject != null) {
                output.writeMessage(9, reject);
            }
            if (notifyMessageDelivered != null) {
                output.writeMessage(10, notifyMessageDelivered);
            }
            if (notifyMessageDisplayed != null) {
                output.writeMessage(11, notifyMessageDisplayed);
            }
            if (setIsComposingMessage != null) {
                output.writeMessage(12, setIsComposingMessage);
            }
            if (getRemoteSyncFromID != null) {
                output.writeMessage(13, getRemoteSyncFromID);
            }
            if (getRemoteSyncToID != null) {
                output.writeMessage(14, getRemoteSyncToID);
            }
            if (getRemoteSyncConversationID != null) {
                output.writeMessage(15, getRemoteSyncConversationID);
            }
            if (getRemoteSyncUniqueID2 != null) {
                output.writeMessage(16, getRemoteSyncUniqueID2);
            }
            if (validateChatHandle != null) {
                output.writeMessage(17, validateChatHandle);
            }
            // Appends anything the base class contributes after this class's own fields. The size
            // method counts that contribution first, so the totals agree even though the positions
            // differ.
            super.writeTo(output);
        }

        /**
         * Reads one tag at a time and dispatches on the whole tag value, which is the field number
         * shifted left three bits, ORed with the wire type. Scalars are overwritten, so when a
         * field repeats the last value wins. Nested messages that already exist are merged into
         * rather than replaced. Calling this on an object that was not cleared first combines its
         * old state with the new input.
         */
        @Override
        public XmppChatApi mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer, or at the end of the current
                    // length-limited nested message. This is the normal exit from the loop.
                    case 0:
                        return this;
                    // Tags not listed here are skipped by the library and discarded, since this
                    // class keeps no store of unknown fields. That includes a known field number
                    // arriving with an unexpected wire type. A false return means an end-group tag
                    // was read, and parsing of this message stops there.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 16 is field 2 with the varint wire type: (2 << 3) | 0.
                    case 16: {
                        accountHandle = input.readInt32();
                        break;
                    }
                    // 26 is field 3 as length-delimited: (3 << 3) | 2. The nested object is
                    // created on its first occurrence. A second occurrence in the same input is
                    // read into that same object, so values from the first survive unless the
                    // second overwrites them.
                    case 26: {
                        if (createChat == null) {
                            createChat = new CreateChat();
                        }
                        input.readMessage(createChat);
                        break;
                    }
                    case 34: {
                        if (addParticipant == null) {
                            addParticipant = new AddParticipant();
                        }
                        input.readMessage(addParticipant);
                        break;
                    }
                    case 42: {
                        if (start == null) {
                            start = new Start();
                        }
                        input.readMessage(start);
                        break;
                    }
                    case 50: {
                        if (end == null) {
                            end = new End();
                        }
                        input.readMessage(end);
                        break;
                    }
                    case 58: {
                        if (sendMessage == null) {
                            sendMessage = new SendMessage();
                        }
                        input.readMessage(sendMessage);
                        break;
                    }
                    case 66: {
                        if (accept == null) {
                            accept = new Accept();
                        }
                        input.readMessage(accept);
                        break;
                    }
                    case 74: {
                        if (reject == null) {
                            reject = new Reject();
                        }
                        input.readMessage(reject);
                        break;
                    }
                    case 82: {
                        if (notifyMessageDelivered == null) {
                            notifyMessageDelivered = new NotifyMessageDelivered();
                        }
                        input.readMessage(notifyMessageDelivered);
                        break;
                    }
                    case 90: {
                        if (notifyMessageDisplayed == null) {
                            notifyMessageDisplayed = new NotifyMessageDisplayed();
                        }
                        input.readMessage(notifyMessageDisplayed);
                        break;
                    }
                    case 98: {
                        if (setIsComposingMessage == null) {
                            setIsComposingMessage = new SetIsComposingMessage();
                        }
                        input.readMessage(setIsComposingMessage);
                        break;
                    }
                    case 106: {
                        if (getRemoteSyncFromID == null) {
                            getRemoteSyncFromID = new GetRemoteSyncFromID();
                        }
                        input.readMessage(getRemoteSyncFromID);
                        break;
                    }
                    case 114: {
                        if (getRemoteSyncToID == null) {
                            getRemoteSyncToID = new GetRemoteSyncToID();
                        }
                        input.readMessage(getRemoteSyncToID);
                        break;
                    }
                    case 122: {
                        if (getRemoteSyncConversationID == null) {
                            getRemoteSyncConversationID = new GetRemoteSyncConversationID();
                        }
                        input.readMessage(getRemoteSyncConversationID);
                        break;
                    }
                    // From field 16 on, the tag no longer fits in one varint byte: (16 << 3) | 2 =
                    // 130, and field 17 gives 138. readTag decodes the multi-byte varint, so the
                    // switch still compares plain ints.
                    case 130: {
                        if (getRemoteSyncUniqueID2 == null) {
                            getRemoteSyncUniqueID2 = new GetRemoteSyncUniqueID2();
                        }

                        input.readMessage(getRemoteSyncUniqueID2);
                        break;
                    }
                    case 138: {
                        if (validateChatHandle == null) {
                            validateChatHandle = new ValidateChatHandle();
                        }

                        input.readMessage(validateChatHandle);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a fresh instance through the library helper. After the
         * loop, the helper checks that parsing stopped at a real end rather than at an end-group
         * tag. It throws InvalidProtocolBufferNanoException for that case and for malformed or
         * truncated data. An empty array yields a cleared object.
         */
        public static XmppChatApi parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new XmppChatApi(), input);
        }

        /**
         * Stream variant. It reads until a 0 tag or an end-group tag and performs no end check, so
         * the caller owns the input position and any check for trailing data.
         */
        public static XmppChatApi parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new XmppChatApi().mergeFrom(input);
        }

        /**
         * Holds a single int at field 1, tag 8 = (1 << 3) | 0, written even at its cleared value
         * 0. A handle of 5 serializes to the two bytes 8 and 5. Inside XmppChatApi it is framed as
         * tag 26, length 2, then those bytes: four bytes in all.
         */
        public static final class CreateChat extends MessageNano {
            private static volatile CreateChat[] _emptyArray;

            public static CreateChat[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CreateChat[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppAccountHandle = 1;
            public int xmppAccountHandle;

            public CreateChat() {
                clear();
            }

            public CreateChat clear() {
                xmppAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppAccountHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppAccountHandle);
                super.writeTo(output);
            }

            @Override
            public CreateChat mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Tag 8 is field 1 as a varint. readInt32 accepts the 10-byte form that
                        // negative values use and keeps the low 32 bits, so a handle of -1 written
                        // by writeTo reads back as -1.
                        case 8: {
                            xmppAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Worked case: the bytes 8, 5 give xmppAccountHandle 5. An empty array gives a cleared
             * object with handle 0. The bytes 8, 5, 8, 7 give 7, because the later occurrence
             * overwrites the earlier one.
             */
            public static CreateChat parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CreateChat(), input);
            }

            public static CreateChat parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new CreateChat().mergeFrom(input);
            }
        }

        /**
         * Pairs an int at field 1 with a string at field 2. clear() sets the string to "" rather
         * than null. Both the size and write paths pass the string to the library with no null
         * test, so this field is expected to hold a String whenever the object is sized or
         * written.
         */
        public static final class AddParticipant extends MessageNano {
            private static volatile AddParticipant[] _emptyArray;

            public static AddParticipant[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AddParticipant[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            // optional string participantAddress = 2;
            public String participantAddress;

            public AddParticipant() {
                clear();
            }

            public AddParticipant clear() {
                xmppChatHandle = 0;
                participantAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                // String size is the tag, a varint length and the UTF-8 byte count, not the char
                // count. "ab" costs 1 + 1 + 2 = 4 bytes and an empty string costs 2. A
                // two-character string with one two-byte UTF-8 letter has a 3-byte body, 5 bytes
                // in all.
                size += CodedOutputByteBufferNano.computeStringSize(2, participantAddress);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                output.writeString(2, participantAddress);
                super.writeTo(output);
            }

            @Override
            public AddParticipant mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                        // 18 is field 2 as length-delimited: (2 << 3) | 2. If field 2 arrives as a
                        // varint instead (tag 16), it matches no case here. It falls to the
                        // default branch and is skipped, leaving participantAddress unchanged.
                        case 18: {
                            participantAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            public static AddParticipant parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AddParticipant(), input);
            }

            public static AddParticipant parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new AddParticipant().mergeFrom(input);
            }
        }

        /**
         * Carries one int at field 1. End, Accept, Reject, CreateChat, ValidateChatHandle and
         * GetRemoteSyncConversationID share this layout, so their encoded bodies are
         * interchangeable byte for byte. Only the enclosing field number in XmppChatApi tells them
         * apart; for this class that is field 5, tag 42.
         */
        public static final class Start extends MessageNano {
            private static volatile Start[] _emptyArray;

            public static Start[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Start[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            public Start() {
                clear();
            }

            public Start clear() {
                xmppChatHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                super.writeTo(output);
            }

            @Override
            public Start mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static Start parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Start(), input);
            }

            public static Start parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Start().mergeFrom(input);
            }
        }

        /**
         * Same one-int layout as Start, carried as field 6 of XmppChatApi with tag 50 = (6 << 3) |
         * 2. A handle of 0 still produces the two-byte body 8, 0, because the field is written
         * unconditionally.
         */
        public static final class End extends MessageNano {
            private static volatile End[] _emptyArray;

            public static End[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new End[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            public End() {
                clear();
            }

            public End clear() {
                xmppChatHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                super.writeTo(output);
            }

            @Override
            public End mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static End parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new End(), input);
            }

            public static End parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new End().mergeFrom(input);
            }
        }

        /**
         * Holds a handle at field 1 and text at field 2. The text is encoded as UTF-8 with a
         * varint length, so its byte size, not length(), decides the prefix. 100 ASCII characters
         * need a one-byte length (1 + 1 + 100 = 102 bytes for the field), while 200 need a
         * two-byte length (1 + 2 + 200 = 203 bytes).
         */
        public static final class SendMessage extends MessageNano {
            private static volatile SendMessage[] _emptyArray;

            public static SendMessage[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SendMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            // optional string messageContent = 2;
            public String messageContent;

            public SendMessage() {
                clear();
            }

            public SendMessage clear() {
                xmppChatHandle = 0;
                messageContent = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                // Counted even when empty: a default messageContent adds 2 bytes, a tag and a zero
                // length. The total for a cleared SendMessage is therefore 4 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(2, messageContent);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                output.writeString(2, messageContent);
                super.writeTo(output);
            }

            @Override
            public SendMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                        // Reading replaces the whole string. If field 2 appears twice, only the
                        // last occurrence is kept; the two are not concatenated.
                        case 18: {
                            messageContent = input.readString();
                            break;
                        }
                    }
                }
            }

            public static SendMessage parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SendMessage(), input);
            }

            public static SendMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SendMessage().mergeFrom(input);
            }
        }

        /**
         * Same layout as Start. Only its slot in XmppChatApi, field 8 with tag 66, distinguishes
         * it on the wire.
         */
        public static final class Accept extends MessageNano {
            private static volatile Accept[] _emptyArray;

            public static Accept[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Accept[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            public Accept() {
                clear();
            }

            public Accept clear() {
                xmppChatHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                super.writeTo(output);
            }

            @Override
            public Accept mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static Accept parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Accept(), input);
            }

            public static Accept parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Accept().mergeFrom(input);
            }
        }

        /**
         * Same one-int layout again, at field 9 of XmppChatApi with tag 74. clear() returns the
         * handle to 0, and that 0 is still written.
         */
        public static final class Reject extends MessageNano {
            private static volatile Reject[] _emptyArray;

            public static Reject[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Reject[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            public Reject() {
                clear();
            }

            public Reject clear() {
                xmppChatHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                super.writeTo(output);
            }

            @Override
            public Reject mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static Reject parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Reject(), input);
            }

            public static Reject parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Reject().mergeFrom(input);
            }
        }

        /**
         * Three int fields. The third is limited on read to the delivery-status constants and
         * starts at XmppMessageDeliveryStatus_Delivered, value 1, rather than 0. Because writeTo
         * emits it unconditionally, a sender that never assigns it transmits 1. With all defaults
         * the body is 2 + 2 + 2 = 6 bytes.
         */
        public static final class NotifyMessageDelivered extends MessageNano {
            private static volatile NotifyMessageDelivered[] _emptyArray;

            public static NotifyMessageDelivered[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NotifyMessageDelivered[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            // optional int32 message = 2;
            public int message;

            // optional int32 messageDeliveryStatus = 3 [default = XmppMessageDeliveryStatus_Delivered];
            public int messageDeliveryStatus;

            public NotifyMessageDelivered() {
                clear();
            }

            public NotifyMessageDelivered clear() {
                xmppChatHandle = 0;
                message = 0;
                // The default comes from the interface constant, so a fresh object and a cleared
                // one both start at 1. The write path applies no range check to this field; only
                // mergeFrom filters incoming values.
                messageDeliveryStatus = XmppMessageDeliveryStatus_Delivered;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, message);
                size += CodedOutputByteBufferNano.computeInt32Size(3, messageDeliveryStatus);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                output.writeInt32(2, message);
                output.writeInt32(3, messageDeliveryStatus);
                super.writeTo(output);
            }

            @Override
            public NotifyMessageDelivered mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            message = input.readInt32();
                            break;
                        }
                        // Field 3 as a varint. The value is always consumed from the input but
                        // stored only when it equals 1 or 2. Any other number, for example 0 or 7,
                        // is dropped and the field keeps what it held before, which is 1 on a
                        // freshly cleared object.
                        case 24: {
                            int value = input.readInt32();
                            switch (value) {
                                case XmppMessageDeliveryStatus_Delivered:
                                case XmppMessageDeliveryStatus_Error: {
                                    messageDeliveryStatus = value;
                                    break;
                                }
                                // The empty default branch discards unmatched values silently; no
                                // exception is raised, and the loop goes on to the next tag.
                                default: {
                                }
                            }
                            break;
                        }
                    }
                }
            }

            public static NotifyMessageDelivered parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NotifyMessageDelivered(), input);
            }

            public static NotifyMessageDelivered parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NotifyMessageDelivered().mergeFrom(input);
            }
        }

        /**
         * Same shape as NotifyMessageDelivered, but the status on field 3 accepts a single value
         * on read: XmppMessageDisplayStatus_Displayed, 1, which is also its default. It travels as
         * field 11 of XmppChatApi, tag 90.
         */
        public static final class NotifyMessageDisplayed extends MessageNano {
            private static volatile NotifyMessageDisplayed[] _emptyArray;

            public static NotifyMessageDisplayed[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NotifyMessageDisplayed[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            // optional int32 message = 2;
            public int message;

            // optional int32 messageDisplayStatus = 3 [default = XmppMessageDisplayStatus_Displayed];
            public int messageDisplayStatus;

            public NotifyMessageDisplayed() {
                clear();
            }

            public NotifyMessageDisplayed clear() {
                xmppChatHandle = 0;
                message = 0;
                messageDisplayStatus = XmppMessageDisplayStatus_Displayed;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, message);
                size += CodedOutputByteBufferNano.computeInt32Size(3, messageDisplayStatus);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                output.writeInt32(2, message);
                output.writeInt32(3, messageDisplayStatus);
                super.writeTo(output);
            }

            @Override
            public NotifyMessageDisplayed mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            message = input.readInt32();
                            break;
                        }
                        case 24: {
                            int value = input.readInt32();
                            switch (value) {
                                // Only 1 matches. With no default branch every other value is read
                                // and discarded, so parsing into a cleared object leaves the
                                // status at 1 whatever number arrived. An object assigned some
                                // other value beforehand keeps that value.
                                case XmppMessageDisplayStatus_Displayed: {
                                    messageDisplayStatus = value;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            public static NotifyMessageDisplayed parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NotifyMessageDisplayed(), input);
            }

            public static NotifyMessageDisplayed parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NotifyMessageDisplayed().mergeFrom(input);
            }
        }

        /**
         * The two interval fields start at 90 and 15 rather than 0. Both are written
         * unconditionally, so a message built with only the handle set still carries 90 and 15.
         * Each is below 128 and takes a one-byte varint, so with handle 0 the default body is 2 +
         * 2 + 2 = 6 bytes.
         */
        public static final class SetIsComposingMessage extends MessageNano {
            private static volatile SetIsComposingMessage[] _emptyArray;

            public static SetIsComposingMessage[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetIsComposingMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            // optional int32 refreshInterval = 2 [default = 90];
            public int refreshInterval;

            // optional int32 idleInterval = 3 [default = 15];
            public int idleInterval;

            public SetIsComposingMessage() {
                clear();
            }

            public SetIsComposingMessage clear() {
                xmppChatHandle = 0;
                // clear() restores these defaults each time it runs. Unlike the status fields
                // elsewhere, the reads for these two apply no range check, so zero or negative
                // intervals from the input are stored as given.
                refreshInterval = 90;
                idleInterval = 15;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Worked sizes: refreshInterval 90 costs 2 bytes. Raising it to 200 costs 3, since
                // values from 128 need a second varint byte. A negative interval costs 11 bytes
                // because of sign extension.
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, refreshInterval);
                size += CodedOutputByteBufferNano.computeInt32Size(3, idleInterval);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                output.writeInt32(2, refreshInterval);
                output.writeInt32(3, idleInterval);
                super.writeTo(output);
            }

            @Override
            public SetIsComposingMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            refreshInterval = input.readInt32();
                            break;
                        }
                        case 24: {
                            idleInterval = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static SetIsComposingMessage parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetIsComposingMessage(), input);
            }

            public static SetIsComposingMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetIsComposingMessage().mergeFrom(input);
            }
        }

        /**
         * A handle at field 1 and a second int at field 2, both varints written even at zero, so
         * the default body is 4 bytes. GetRemoteSyncToID has the identical layout. Within
         * XmppChatApi the two differ only by field, 13 here versus 14.
         */
        public static final class GetRemoteSyncFromID extends MessageNano {
            private static volatile GetRemoteSyncFromID[] _emptyArray;

            public static GetRemoteSyncFromID[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetRemoteSyncFromID[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            // optional int32 message = 2;
            public int message;

            public GetRemoteSyncFromID() {
                clear();
            }

            public GetRemoteSyncFromID clear() {
                xmppChatHandle = 0;
                message = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, message);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                output.writeInt32(2, message);
                super.writeTo(output);
            }

            @Override
            public GetRemoteSyncFromID mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                        // 16 is field 2 as a varint. If field 2 repeats, the last value is kept.
                        case 16: {
                            message = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static GetRemoteSyncFromID parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetRemoteSyncFromID(), input);
            }

            public static GetRemoteSyncFromID parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new GetRemoteSyncFromID().mergeFrom(input);
            }
        }

        /**
         * Same two-int layout as GetRemoteSyncFromID. In XmppChatApi it occupies field 14, tag 114
         * = (14 << 3) | 2.
         */
        public static final class GetRemoteSyncToID extends MessageNano {
            private static volatile GetRemoteSyncToID[] _emptyArray;

            public static GetRemoteSyncToID[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetRemoteSyncToID[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            // optional int32 message = 2;
            public int message;

            public GetRemoteSyncToID() {
                clear();
            }

            public GetRemoteSyncToID clear() {
                xmppChatHandle = 0;
                message = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, message);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                output.writeInt32(2, message);
                super.writeTo(output);
            }

            @Override
            public GetRemoteSyncToID mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            message = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static GetRemoteSyncToID parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetRemoteSyncToID(), input);
            }

            public static GetRemoteSyncToID parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new GetRemoteSyncToID().mergeFrom(input);
            }
        }

        /**
         * One-int layout like Start, carried as field 15 of XmppChatApi with tag 122. That is the
         * highest field number whose length-delimited tag still fits in one byte, since (15 << 3)
         * | 2 = 122 is below 128.
         */
        public static final class GetRemoteSyncConversationID extends MessageNano {
            private static volatile GetRemoteSyncConversationID[] _emptyArray;

            public static GetRemoteSyncConversationID[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetRemoteSyncConversationID[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            public GetRemoteSyncConversationID() {
                clear();
            }

            public GetRemoteSyncConversationID clear() {
                xmppChatHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                super.writeTo(output);
            }

            @Override
            public GetRemoteSyncConversationID mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static GetRemoteSyncConversationID parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetRemoteSyncConversationID(), input);
            }

            public static GetRemoteSyncConversationID parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new GetRemoteSyncConversationID().mergeFrom(input);
            }
        }

        /**
         * A handle plus two strings at fields 2 and 3, with tags 18 and 26. Both strings default
         * to "" and are written even when empty, adding 2 bytes each, so the minimum body is 6
         * bytes. It sits at field 16 of XmppChatApi, one of the two slots that need a two-byte tag
         * there.
         */
        public static final class GetRemoteSyncUniqueID2 extends MessageNano {
            private static volatile GetRemoteSyncUniqueID2[] _emptyArray;

            public static GetRemoteSyncUniqueID2[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetRemoteSyncUniqueID2[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            // optional string stanzaID = 2;
            public String stanzaID;

            // optional string threadID = 3;
            public String threadID;

            public GetRemoteSyncUniqueID2() {
                clear();
            }

            public GetRemoteSyncUniqueID2 clear() {
                xmppChatHandle = 0;
                stanzaID = "";
                threadID = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                // Both strings go through the library with no null test, so each must hold a
                // String when the object is sized. Their byte counts follow UTF-8 encoding, as in
                // AddParticipant.
                size += CodedOutputByteBufferNano.computeStringSize(2, stanzaID);
                size += CodedOutputByteBufferNano.computeStringSize(3, threadID);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                output.writeString(2, stanzaID);
                output.writeString(3, threadID);
                super.writeTo(output);
            }

            @Override
            public GetRemoteSyncUniqueID2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            stanzaID = input.readString();
                            break;
                        }
                        case 26: {
                            threadID = input.readString();
                            break;
                        }
                    }
                }
            }

            public static GetRemoteSyncUniqueID2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetRemoteSyncUniqueID2(), input);
            }

            public static GetRemoteSyncUniqueID2 parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new GetRemoteSyncUniqueID2().mergeFrom(input);
            }
        }

        /**
         * One-int layout like Start, at field 17 of XmppChatApi with tag 138. Its emptyArray
         * performs the same double-checked creation as the other types, under the same shared
         * lock.
         */
        public static final class ValidateChatHandle extends MessageNano {
            private static volatile ValidateChatHandle[] _emptyArray;

            public static ValidateChatHandle[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ValidateChatHandle[0];
                        }
                    }
                }

                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            public ValidateChatHandle() {
                clear();
            }

            public ValidateChatHandle clear() {
                xmppChatHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                super.writeTo(output);
            }

            @Override
            public ValidateChatHandle mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static ValidateChatHandle parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ValidateChatHandle(), input);
            }

            /**
             * Reads one ValidateChatHandle from a stream positioned at its first tag. It stops at
             * a 0 tag or an end-group tag; the caller handles anything beyond that point.
             */
            public static ValidateChatHandle parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ValidateChatHandle().mergeFrom(input);
            }
        }
    }

    // values of IsComposingMessageEvent.state
    int XmppIsComposingMessageState_Unknown = 0;
    /**
     * Composing-state values run 0 to 2. IsComposingMessageEvent accepts exactly these three on
     * read, and its default of 0 equals the first of them.
     */
    int XmppIsComposingMessageState_Idle = 1;
    int XmppIsComposingMessageState_Active = 2;

    // values of MessageDisplayedEvent.messageDisplayStatus
    int XmppMessageDisplayStatus_Displayed = 1;

    // values of MessageDeliveredEvent.messageDeliveryStatus
    int XmppMessageDeliveryStatus_Delivered = 1;
    /**
     * Status 2 is the second value accepted by the delivery-status filters in
     * NotifyMessageDelivered, MessageDeliveredEvent and MessageDeliveryErrorEvent. Those readers
     * drop any status other than 1 and 2.
     */
    int XmppMessageDeliveryStatus_Error = 2;

    // values of NewChatEvent.chatType
    int XmppChatType_Incoming = 1000;
    /**
     * The chat-type values 1000 and 1010 are both at least 128. Each therefore encodes as a
     * two-byte varint, and a chatType field costs 3 bytes with its tag.
     */
    int XmppChatType_Outgoing = 1010;

    // values of ChatEndedEvent.endReason
    int XmppChatEndReason_Unknown = 1100;
    /**
     * End reasons start at 1100 and step by 10. ChatEndedEvent accepts exactly these four on read
     * and defaults to 1100. Each fits a two-byte varint, since all lie between 128 and 16383.
     */
    int XmppChatEndReason_UserTerminatedLocally = 1110;
    int XmppChatEndReason_UserTerminatedRemotely = 1120;
    int XmppChatEndReason_Rejected = 1130;

    /**
     * Event envelope. Three int handles at fields 1 to 3 are written every time, and nested event
     * messages at fields 4 to 16 are written only when non-null. As with XmppChatApi, nothing here
     * restricts a message to a single payload: writeTo emits every non-null payload, and mergeFrom
     * fills whichever ones appear in the input.
     */
    final class XmppChatEvents extends MessageNano {
        private static volatile XmppChatEvents[] _emptyArray;

        public static XmppChatEvents[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppChatEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 phoneHandle = 1;
        public int phoneHandle;

        // optional int32 accountHandle = 2;
        public int accountHandle;

        // optional int32 xmppChatHandle = 3;
        public int xmppChatHandle;

        // optional NewChatEvent newChat = 4;
        public NewChatEvent newChat;

        // optional IsComposingMessageEvent isComposingMessage = 5;
        public IsComposingMessageEvent isComposingMessage;

        // optional NewMessageEvent newMessage = 6;
        public NewMessageEvent newMessage;

        // optional MessageDeliveredEvent messageDelivered = 7;
        public MessageDeliveredEvent messageDelivered;

        // optional MessageDisplayedEvent messageDisplayed = 8;
        public MessageDisplayedEvent messageDisplayed;

        // optional SendMessageSuccessEvent sendMessageSuccess = 9;
        public SendMessageSuccessEvent sendMessageSuccess;

        // optional SendMessageFailureEvent sendMessageFailure = 10;
        public SendMessageFailureEvent sendMessageFailure;

        // optional NotifyMessageDeliveredSuccessEvent notifyMessageDeliveredSuccess = 11;
        public NotifyMessageDeliveredSuccessEvent notifyMessageDeliveredSuccess;

        // optional NotifyMessageDisplayedSuccessEvent notifyMessageDisplayedSuccess = 12;
        public NotifyMessageDisplayedSuccessEvent notifyMessageDisplayedSuccess;

        // optional ChatEndedEvent chatEnded = 13;
        public ChatEndedEvent chatEnded;

        // optional ErrorEvent error = 14;
        public ErrorEvent error;

        // optional MessageDeliveryErrorEvent messageDeliveryError = 15;
        public MessageDeliveryErrorEvent messageDeliveryError;

        // optional ValidateChatHandleResultEvent validateChatHandleResult = 16;
        public ValidateChatHandleResultEvent validateChatHandleResult;

        /**
         * Runs clear() so a new event starts with all three handles at 0, every payload null and
         * no cached size.
         */
        public XmppChatEvents() {
            clear();
        }

        /**
         * Resets every field, though not in declaration order: messageDeliveryError is reset
         * beside messageDelivered. The order has no effect because each assignment stands alone.
         * Every field must appear here, or a reused object would carry a payload over from the
         * previous event.
         */
        public XmppChatEvents clear() {
            phoneHandle = 0;
            accountHandle = 0;
            xmppChatHandle = 0;
            newChat = null;
            isComposingMessage = null;
            newMessage = null;
            messageDelivered = null;
            messageDeliveryError = null;
            messageDisplayed = null;
            sendMessageSuccess = null;
            sendMessageFailure = null;
            notifyMessageDeliveredSuccess = null;
            notifyMessageDisplayedSuccess = null;
            chatEnded = null;
            error = null;
            validateChatHandleResult = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The three handles are counted unconditionally. An event with all handles 0 and no
            // payload still measures 6 bytes: three pairs of one tag byte and one zero byte.
            size += CodedOutputByteBufferNano.computeInt32Size(1, phoneHandle);
            size += CodedOutputByteBufferNano.computeInt32Size(2, accountHandle);
            size += CodedOutputByteBufferNano.computeInt32Size(3, xmppChatHandle);
            if (newChat != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, newChat);
            }
            if (isComposingMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, isComposingMessage);
            }
            if (newMessage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, newMessage);
            }
            if (messageDelivered != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, messageDelivered);
            }
            if (messageDisplayed != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, messageDisplayed);
            }
            if (sendMessageSuccess != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, sendMessageSuccess);
            }
            if (sendMessageFailure != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, sendMessageFailure);
            }
            if (notifyMessageDeliveredSuccess != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, notifyMessageDeliveredSuccess);
            }
            if (notifyMessageDisplayedSuccess != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, notifyMessageDisplayedSuccess);
            }
            if (chatEnded != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, chatEnded);
            }
            if (error != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, error);
            }
            if (messageDeliveryError != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, messageDeliveryError);
            }
            // Field 16 needs the two-byte tag 130, so this payload costs one more tag byte than
            // those at fields 4 to 15.
            if (validateChatHandleResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, validateChatHandleResult);
            }
            return size;
        }

        /**
         * Writes the handles, then the payloads in field order 1 to 16, using the same null tests
         * as the size method. A payload set to null is left out entirely rather than written as an
         * empty message.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, phoneHandle);
            output.writeInt32(2, accountHandle);
            output.writeInt32(3, xmppChatHandle);
            if (newChat != null) {
                output.writeMessage(4, newChat);
            }
            if (isComposingMessage != null) {
                output.writeMessage(5, isComposingMessage);
            }
            if (newMessage != null) {
                output.writeMessage(6, newMessage);
            }
            if (messageDelivered != null) {
                output.writeMessage(7, messageDelivered);
            }
            if (messageDisplayed != null) {
                output.writeMessage(8, messageDisplayed);
            }
            if (sendMessageSuccess != null) {
                output.writeMessage(9, sendMessageSuccess);
            }
            if (sendMessageFailure != null) {
                output.writeMessage(10, sendMessageFailure);
            }
            if (notifyMessageDeliveredSuccess != null) {
                output.writeMessage(11, notifyMessageDeliveredSuccess);
            }
            if (notifyMessageDisplayedSuccess != null) {
                output.writeMessage(12, notifyMessageDisplayedSuccess);
            }
            if (chatEnded != null) {
                output.writeMessage(13, chatEnded);
            }
            if (error != null) {
                output.writeMessage(14, error);
            }
            if (messageDeliveryError != null) {
                output.writeMessage(15, messageDeliveryError);
            }
            if (validateChatHandleResult != null) {
                output.writeMessage(16, validateChatHandleResult);
            }
            super.writeTo(output);
        }

        /**
         * Tags 8, 16 and 24 are the three varint handles. Tags 34 through 122 step by 8 for fields
         * 4 to 15 as length-delimited, and 130 is field 16. The switch matches fields in any order
         * of appearance. A payload seen twice is merged into one object.
         */
        @Override
        public XmppChatEvents mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        accountHandle = input.readInt32();
                        break;
                    }
                    case 24: {
                        xmppChatHandle = input.readInt32();
                        break;
                    }
                    case 34: {
                        if (newChat == null) {
                            newChat = new NewChatEvent();
                        }
                        input.readMessage(newChat);
                        break;
                    }
                    case 42: {
                        if (isComposingMessage == null) {
                            isComposingMessage = new IsComposingMessageEvent();
                        }
                        input.readMessage(isComposingMessage);
                        break;
                    }
                    case 50: {
                        if (newMessage == null) {
                            newMessage = new NewMessageEvent();
                        }
                        input.readMessage(newMessage);
                        break;
                    }
                    case 58: {
                        if (messageDelivered == null) {
                            messageDelivered = new MessageDeliveredEvent();
                        }
                        input.readMessage(messageDelivered);
                        break;
                    }
                    case 66: {
                        if (messageDisplayed == null) {
                            messageDisplayed = new MessageDisplayedEvent();
                        }
                        input.readMessage(messageDisplayed);
                        break;
                    }
                    case 74: {
                        if (sendMessageSuccess == null) {
                            sendMessageSuccess = new SendMessageSuccessEvent();
                        }
                        input.readMessage(sendMessageSuccess);
                        break;
                    }
                    case 82: {
                        if (sendMessageFailure == null) {
                            sendMessageFailure = new SendMessageFailureEvent();
                        }
                        input.readMessage(sendMessageFailure);
                        break;
                    }
                    case 90: {
                        if (notifyMessageDeliveredSuccess == null) {
                            notifyMessageDeliveredSuccess = new NotifyMessageDeliveredSuccessEvent();
                        }
                        input.readMessage(notifyMessageDeliveredSuccess);
                        break;
                    }
                    case 98: {
                        if (notifyMessageDisplayedSuccess == null) {
                            notifyMessageDisplayedSuccess = new NotifyMessageDisplayedSuccessEvent();
                        }
                        input.readMessage(notifyMessageDisplayedSuccess);
                        break;
                    }
                    case 106: {
                        if (chatEnded == null) {
                            chatEnded = new ChatEndedEvent();
                        }
                        input.readMessage(chatEnded);
                        break;
                    }
                    case 114: {
                        if (error == null) {
                            error = new ErrorEvent();
                        }
                        input.readMessage(error);
                        break;
                    }
                    case 122: {
                        if (messageDeliveryError == null) {
                            messageDeliveryError = new MessageDeliveryErrorEvent();
                        }
                        input.readMessage(messageDeliveryError);
                        break;
                    }
                    case 130: {
                        if (validateChatHandleResult == null) {
                            validateChatHandleResult = new ValidateChatHandleResultEvent();
                        }
                        input.readMessage(validateChatHandleResult);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole event buffer. The library helper throws
         * InvalidProtocolBufferNanoException on truncated or malformed input, or when parsing
         * stops at an end-group tag. An empty array yields handles 0 and no payloads.
         */
        public static XmppChatEvents parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new XmppChatEvents(), input);
        }

        public static XmppChatEvents parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new XmppChatEvents().mergeFrom(input);
        }

        /**
         * The chat type at field 1 defaults to XmppChatType_Incoming, 1000, and is filtered on
         * read. remote is a string at field 2. Field 3 holds an account handle separate from the
         * envelope's own accountHandle. With defaults the body is 3 + 2 + 2 = 7 bytes.
         */
        public static final class NewChatEvent extends MessageNano {
            private static volatile NewChatEvent[] _emptyArray;

            public static NewChatEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NewChatEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 chatType = 1 [default = XmppChatType_Incoming];
            public int chatType;

            // optional string remote = 2;
            public String remote;

            // optional int32 accountHandle = 3;
            public int accountHandle;

            public NewChatEvent() {
                clear();
            }

            public NewChatEvent clear() {
                chatType = XmppChatType_Incoming;
                remote = "";
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, chatType);
                size += CodedOutputByteBufferNano.computeStringSize(2, remote);
                size += CodedOutputByteBufferNano.computeInt32Size(3, accountHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, chatType);
                output.writeString(2, remote);
                output.writeInt32(3, accountHandle);
                super.writeTo(output);
            }

            @Override
            public NewChatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Tag 8 carries the chat type. Only 1000 and 1010 are stored. Any other
                        // value, such as 0 or 1005, is consumed and ignored, so the field keeps
                        // its previous value, which is 1000 after clear().
                        case 8: {
                            int value = input.readInt32();
                            switch (value) {
                                case XmppChatType_Incoming:
                                case XmppChatType_Outgoing: {
                                    chatType = value;
                                    break;
                                }
                                default: {
                                }
                            }
                            break;
                        }
                        case 18: {
                            remote = input.readString();
                            break;
                        }
                        case 24: {
                            accountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static NewChatEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NewChatEvent(), input);
            }

            public static NewChatEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NewChatEvent().mergeFrom(input);
            }
        }

        /**
         * A single filtered int at field 1 whose default is 0, the Unknown state. With the
         * default, the body is tag 8 followed by 0, two bytes.
         */
        public static final class IsComposingMessageEvent extends MessageNano {
            private static volatile IsComposingMessageEvent[] _emptyArray;

            public static IsComposingMessageEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new IsComposingMessageEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 state = 1 [default = 0];
            public int state;

            public IsComposingMessageEvent() {
                clear();
            }

            public IsComposingMessageEvent clear() {
                state = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, state);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, state);
                super.writeTo(output);
            }

            @Override
            public IsComposingMessageEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Accepts 0, 1 and 2. With no default branch, a value such as 3 or -1 is
                        // read and discarded, leaving state unchanged.
                        case 8: {
                            int value = input.readInt32();
                            switch (value) {
                                case XmppIsComposingMessageState_Unknown:
                                case XmppIsComposingMessageState_Idle:
                                case XmppIsComposingMessageState_Active: {
                                    state = value;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            public static IsComposingMessageEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new IsComposingMessageEvent(), input);
            }

            public static IsComposingMessageEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new IsComposingMessageEvent().mergeFrom(input);
            }
        }

        /**
         * Eleven fields: two int32s, seven strings, an int64 and a bool, each written regardless
         * of value. With all defaults the body is 22 bytes: 2 each for the two int32s, the int64
         * and the bool, plus 2 for each of the seven empty strings.
         */
        public static final class NewMessageEvent extends MessageNano {
            private static volatile NewMessageEvent[] _emptyArray;

            public static NewMessageEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NewMessageEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 message = 1;
            public int message;

            // optional string from = 2;
            public String from;

            // optional string to = 3;
            public String to;

            // optional string messageContent = 4;
            public String messageContent;

            // optional string htmlText = 5;
            public String htmlText;

            // optional string subject = 6;
            public String subject;

            // optional int64 timestamp = 7;
            public long timestamp;

            // optional string messageId = 8;
            public String messageId;

            // optional string threadId = 9;
            public String threadId;

            // optional int32 millisecond = 10;
            public int millisecond;

            // optional bool isDelayedDelivery = 11;
            public boolean isDelayedDelivery;

            public NewMessageEvent() {
                clear();
            }

            /**
             * Assignments here follow a different order from the field numbers. That is harmless
             * because each one is independent, but every field must be listed, or a reused object
             * would keep text from the last message parsed into it.
             */
            public NewMessageEvent clear() {
                message = 0;
                messageId = "";
                threadId = "";
                from = "";
                to = "";
                messageContent = "";
                htmlText = "";
                subject = "";
                timestamp = 0L;
                millisecond = 0;
                isDelayedDelivery = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, message);
                size += CodedOutputByteBufferNano.computeStringSize(2, from);
                size += CodedOutputByteBufferNano.computeStringSize(3, to);
                size += CodedOutputByteBufferNano.computeStringSize(4, messageContent);
                size += CodedOutputByteBufferNano.computeStringSize(5, htmlText);
                size += CodedOutputByteBufferNano.computeStringSize(6, subject);
                // The int64 is sized as a varint of up to 10 bytes. 0 costs 1 value byte, and a
                // positive value around 10^12 occupies 40 bits and needs 6 bytes.
                size += CodedOutputByteBufferNano.computeInt64Size(7, timestamp);
                size += CodedOutputByteBufferNano.computeStringSize(8, messageId);
                size += CodedOutputByteBufferNano.computeStringSize(9, threadId);
                size += CodedOutputByteBufferNano.computeInt32Size(10, millisecond);
                // A bool always takes one value byte, so field 11 costs 2 bytes whether it is true
                // or false.
                size += CodedOutputByteBufferNano.computeBoolSize(11, isDelayedDelivery);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, message);
                output.writeString(2, from);
                output.writeString(3, to);
                output.writeString(4, messageContent);
                output.writeString(5, htmlText);
                output.writeString(6, subject);
                output.writeInt64(7, timestamp);
                output.writeString(8, messageId);
                output.writeString(9, threadId);
                output.writeInt32(10, millisecond);
                output.writeBool(11, isDelayedDelivery);
                super.writeTo(output);
            }

            @Override
            public NewMessageEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            message = input.readInt32();
                            break;
                        }
                        case 18: {
                            from = input.readString();
                            break;
                        }
                        case 26: {
                            to = input.readString();
                            break;
                        }
                        case 34: {
                            messageContent = input.readString();
                            break;
                        }
                        case 42: {
                            htmlText = input.readString();
                            break;
                        }
                        case 50: {
                            subject = input.readString();
                            break;
                        }
                        // 56 is field 7 as a varint: (7 << 3) | 0. readInt64 keeps the full 64-bit
                        // value.
                        case 56: {
                            timestamp = input.readInt64();
                            break;
                        }
                        case 66: {
                            messageId = input.readString();
                            break;
                        }
                        case 74: {
                            threadId = input.readString();
                            break;
                        }
                        // 80 and the following 88 are fields 10 and 11 as varints. readBool treats
                        // any nonzero varint as true.
                        case 80: {
                            millisecond = input.readInt32();
                            break;
                        }
                        case 88: {
                            isDelayedDelivery = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static NewMessageEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NewMessageEvent(), input);
            }

            public static NewMessageEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NewMessageEvent().mergeFrom(input);
            }
        }

        /**
         * The status at field 2 starts at the literal 1, the same value as
         * XmppMessageDeliveryStatus_Delivered, and on read accepts only 1 and 2. The layout (int
         * at 1, filtered int at 2, string at 3) matches MessageDeliveryErrorEvent exactly, so
         * bytes from one parse as the other. Only the envelope slot, field 7 or field 15, tells
         * them apart.
         */
        public static final class MessageDeliveredEvent extends MessageNano {
            private static volatile MessageDeliveredEvent[] _emptyArray;

            public static MessageDeliveredEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MessageDeliveredEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 message = 1;
            public int message;

            // optional int32 messageDeliveryStatus = 2;
            public int messageDeliveryStatus;

            // optional string from = 3;
            public String from;

            public MessageDeliveredEvent() {
                clear();
            }

            public MessageDeliveredEvent clear() {
                message = 0;
                messageDeliveryStatus = 1;
                from = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // With defaults the body is 2 + 2 + 2 = 6 bytes. A non-empty from string adds its
                // UTF-8 byte count, plus an extra length byte from 128 bytes on.
                size += CodedOutputByteBufferNano.computeInt32Size(1, message);
                size += CodedOutputByteBufferNano.computeInt32Size(2, messageDeliveryStatus);
                size += CodedOutputByteBufferNano.computeStringSize(3, from);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, message);
                output.writeInt32(2, messageDeliveryStatus);
                output.writeString(3, from);
                super.writeTo(output);
            }

            @Override
            public MessageDeliveredEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            message = input.readInt32();
                            break;
                        }
                        // Field 2 as a varint, filtered to 1 or 2; other values are dropped. This
                        // switch has no explicit empty default, but the outcome is the same as in
                        // NotifyMessageDelivered.
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                case XmppMessageDeliveryStatus_Delivered:
                                case XmppMessageDeliveryStatus_Error: {
                                    messageDeliveryStatus = value;
                                    break;
                                }
                            }
                            break;
                        }
                        case 26: {
                            from = input.readString();
                            break;
                        }
                    }
                }
            }

            public static MessageDeliveredEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MessageDeliveredEvent(), input);
            }

            public static MessageDeliveredEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MessageDeliveredEvent().mergeFrom(input);
            }
        }

        /**
         * Same fields, defaults and read filter as MessageDeliveredEvent. It travels in field 15
         * of XmppChatEvents with tag 122.
         */
        public static final class MessageDeliveryErrorEvent extends MessageNano {
            private static volatile MessageDeliveryErrorEvent[] _emptyArray;

            public static MessageDeliveryErrorEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MessageDeliveryErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 message = 1;
            public int message;

            // optional int32 messageDeliveryStatus = 2;
            public int messageDeliveryStatus;

            // optional string from = 3;
            public String from;

            public MessageDeliveryErrorEvent() {
                clear();
            }

            public MessageDeliveryErrorEvent clear() {
                message = 0;
                messageDeliveryStatus = 1;
                from = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, message);
                size += CodedOutputByteBufferNano.computeInt32Size(2, messageDeliveryStatus);
                size += CodedOutputByteBufferNano.computeStringSize(3, from);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, message);
                output.writeInt32(2, messageDeliveryStatus);
                output.writeString(3, from);
                super.writeTo(output);
            }

            @Override
            public MessageDeliveryErrorEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            message = input.readInt32();
                            break;
                        }
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                case XmppMessageDeliveryStatus_Delivered:
                                case XmppMessageDeliveryStatus_Error: {
                                    messageDeliveryStatus = value;
                                    break;
                                }
                            }
                            break;
                        }
                        case 26: {
                            from = input.readString();
                            break;
                        }
                    }
                }
            }

            public static MessageDeliveryErrorEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MessageDeliveryErrorEvent(), input);
            }

            public static MessageDeliveryErrorEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MessageDeliveryErrorEvent().mergeFrom(input);
            }
        }

        /**
         * Like MessageDeliveredEvent, but the status at field 2 accepts only 1, which is also the
         * literal default. Parsing into a cleared object therefore leaves the status at 1 whatever
         * value arrived.
         */
        public static final class MessageDisplayedEvent extends MessageNano {
            private static volatile MessageDisplayedEvent[] _emptyArray;

            public static MessageDisplayedEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MessageDisplayedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 message = 1;
            public int message;

            // optional int32 messageDisplayStatus = 2;
            public int messageDisplayStatus;

            // optional string from = 3;
            public String from;

            public MessageDisplayedEvent() {
                clear();
            }

            public MessageDisplayedEvent clear() {
                message = 0;
                messageDisplayStatus = 1;
                from = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, message);
                size += CodedOutputByteBufferNano.computeInt32Size(2, messageDisplayStatus);
                size += CodedOutputByteBufferNano.computeStringSize(3, from);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, message);
                output.writeInt32(2, messageDisplayStatus);
                output.writeString(3, from);
                super.writeTo(output);
            }

            @Override
            public MessageDisplayedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            message = input.readInt32();
                            break;
                        }
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                // The single accepted display status. With no default branch,
                                // other values are consumed and ignored.
                                case XmppMessageDisplayStatus_Displayed: {
                                    messageDisplayStatus = value;
                                    break;
                                }
                            }
                            break;
                        }
                        case 26: {
                            from = input.readString();
                            break;
                        }
                    }
                }
            }

            public static MessageDisplayedEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MessageDisplayedEvent(), input);
            }

            public static MessageDisplayedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MessageDisplayedEvent().mergeFrom(input);
            }
        }

        /**
         * An int at field 1 and two strings at fields 2 and 3, all written, so the default body is
         * 6 bytes. The layout and tags match GetRemoteSyncUniqueID2 (an int, then two strings), so
         * the two bodies are interchangeable on the wire.
         */
        public static final class SendMessageSuccessEvent extends MessageNano {
            private static volatile SendMessageSuccessEvent[] _emptyArray;

            public static SendMessageSuccessEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SendMessageSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 message = 1;
            public int message;

            // optional string messageId = 2;
            public String messageId;

            // optional string threadId = 3;
            public String threadId;

            public SendMessageSuccessEvent() {
                clear();
            }

            public SendMessageSuccessEvent clear() {
                message = 0;
                messageId = "";
                threadId = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, message);
                size += CodedOutputByteBufferNano.computeStringSize(2, messageId);
                size += CodedOutputByteBufferNano.computeStringSize(3, threadId);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, message);
                output.writeString(2, messageId);
                output.writeString(3, threadId);
                super.writeTo(output);
            }

            @Override
            public SendMessageSuccessEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            message = input.readInt32();
                            break;
                        }
                        case 18: {
                            messageId = input.readString();
                            break;
                        }
                        case 26: {
                            threadId = input.readString();
                            break;
                        }
                    }
                }
            }

            public static SendMessageSuccessEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SendMessageSuccessEvent(), input);
            }

            public static SendMessageSuccessEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SendMessageSuccessEvent().mergeFrom(input);
            }
        }

        /**
         * A single int at field 1. With the default 0 the body is tag 8 then 0. Inside
         * XmppChatEvents it is framed as tag 82, length 2, then those bytes: four bytes in all.
         */
        public static final class SendMessageFailureEvent extends MessageNano {
            private static volatile SendMessageFailureEvent[] _emptyArray;

            public static SendMessageFailureEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SendMessageFailureEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 message = 1;
            public int message;

            public SendMessageFailureEvent() {
                clear();
            }

            public SendMessageFailureEvent clear() {
                message = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, message);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, message);
                super.writeTo(output);
            }

            @Override
            public SendMessageFailureEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            message = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static SendMessageFailureEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SendMessageFailureEvent(), input);
            }

            public static SendMessageFailureEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SendMessageFailureEvent().mergeFrom(input);
            }
        }

        /**
         * Two unfiltered ints at fields 1 and 2, the same layout as
         * NotifyMessageDisplayedSuccessEvent and GetRemoteSyncFromID. The envelope field, 11 here
         * with tag 90, is what tells them apart.
         */
        public static final class NotifyMessageDeliveredSuccessEvent extends MessageNano {
            private static volatile NotifyMessageDeliveredSuccessEvent[] _emptyArray;

            public static NotifyMessageDeliveredSuccessEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NotifyMessageDeliveredSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 notification = 1;
            public int notification;

            // optional int32 message = 2;
            public int message;

            public NotifyMessageDeliveredSuccessEvent() {
                clear();
            }

            public NotifyMessageDeliveredSuccessEvent clear() {
                notification = 0;
                message = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, notification);
                size += CodedOutputByteBufferNano.computeInt32Size(2, message);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, notification);
                output.writeInt32(2, message);
                super.writeTo(output);
            }

            @Override
            public NotifyMessageDeliveredSuccessEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            notification = input.readInt32();
                            break;
                        }
                        case 16: {
                            message = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static NotifyMessageDeliveredSuccessEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NotifyMessageDeliveredSuccessEvent(), input);
            }

            public static NotifyMessageDeliveredSuccessEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NotifyMessageDeliveredSuccessEvent().mergeFrom(input);
            }
        }

        /**
         * Same two-int layout, carried at envelope field 12 with tag 98 = (12 << 3) | 2. Neither
         * int is range-checked on read.
         */
        public static final class NotifyMessageDisplayedSuccessEvent extends MessageNano {
            private static volatile NotifyMessageDisplayedSuccessEvent[] _emptyArray;

            public static NotifyMessageDisplayedSuccessEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NotifyMessageDisplayedSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 notification = 1;
            public int notification;

            // optional int32 message = 2;
            public int message;

            public NotifyMessageDisplayedSuccessEvent() {
                clear();
            }

            public NotifyMessageDisplayedSuccessEvent clear() {
                notification = 0;
                message = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, notification);
                size += CodedOutputByteBufferNano.computeInt32Size(2, message);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, notification);
                output.writeInt32(2, message);
                super.writeTo(output);
            }

            @Override
            public NotifyMessageDisplayedSuccessEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            notification = input.readInt32();
                            break;
                        }
                        case 16: {
                            message = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static NotifyMessageDisplayedSuccessEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NotifyMessageDisplayedSuccessEvent(), input);
            }

            public static NotifyMessageDisplayedSuccessEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NotifyMessageDisplayedSuccessEvent().mergeFrom(input);
            }
        }

        /**
         * A handle at field 1 and an end reason at field 2 that defaults to 1100. With handle 0
         * the default body is 2 + 3 = 5 bytes, since 1100 needs a two-byte varint.
         */
        public static final class ChatEndedEvent extends MessageNano {
            private static volatile ChatEndedEvent[] _emptyArray;

            public static ChatEndedEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ChatEndedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 xmppChatHandle = 1;
            public int xmppChatHandle;

            // optional int32 endReason = 2 [default = XmppChatEndReason_Unknown];
            public int endReason;

            public ChatEndedEvent() {
                clear();
            }

            public ChatEndedEvent clear() {
                xmppChatHandle = 0;
                endReason = XmppChatEndReason_Unknown;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, xmppChatHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, endReason);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, xmppChatHandle);
                output.writeInt32(2, endReason);
                super.writeTo(output);
            }

            @Override
            public ChatEndedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            xmppChatHandle = input.readInt32();
                            break;
                        }
                        // Accepts exactly 1100, 1110, 1120 and 1130. A value between them, such as
                        // 1105, or any other number, is read and discarded, leaving the previous
                        // reason in place; after clear() that is 1100.
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                case XmppChatEndReason_Unknown:
                                case XmppChatEndReason_UserTerminatedLocally:
                                case XmppChatEndReason_UserTerminatedRemotely:
                                case XmppChatEndReason_Rejected: {
                                    endReason = value;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            public static ChatEndedEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ChatEndedEvent(), input);
            }

            public static ChatEndedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ChatEndedEvent().mergeFrom(input);
            }
        }

        /**
         * A single string at field 1, so its tag is 10 = (1 << 3) | 2. Empty text still writes 2
         * bytes, and the field is expected to hold a String whenever the object is sized or
         * written.
         */
        public static final class ErrorEvent extends MessageNano {
            private static volatile ErrorEvent[] _emptyArray;

            public static ErrorEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional string errorText = 1;
            public String errorText;

            public ErrorEvent() {
                clear();
            }

            public ErrorEvent clear() {
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeStringSize(1, errorText);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeString(1, errorText);
                super.writeTo(output);
            }

            @Override
            public ErrorEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            errorText = input.readString();
                            break;
                        }
                    }
                }
            }

            public static ErrorEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ErrorEvent(), input);
            }

            public static ErrorEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ErrorEvent().mergeFrom(input);
            }
        }

        /**
         * A single bool at field 1, tag 8, default false. false is written as 8 then 0 and true as
         * 8 then 1. On read, any nonzero varint becomes true. It sits at envelope field 16, behind
         * the two-byte tag 130.
         */
        public static final class ValidateChatHandleResultEvent extends MessageNano {
            private static volatile ValidateChatHandleResultEvent[] _emptyArray;

            public static ValidateChatHandleResultEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ValidateChatHandleResultEvent[0];
                        }
                    }
                }

                return _emptyArray;
            }

            // optional bool chatHandleValid = 1;
            public boolean chatHandleValid;

            public ValidateChatHandleResultEvent() {
                clear();
            }

            public ValidateChatHandleResultEvent clear() {
                chatHandleValid = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeBoolSize(1, chatHandleValid);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeBool(1, chatHandleValid);
                super.writeTo(output);
            }

            @Override
            public ValidateChatHandleResultEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                            chatHandleValid = input.readBool();
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a whole buffer into a fresh instance. An empty array yields chatHandleValid
             * false; the bytes 8, 1 yield true; truncated input makes the library helper throw
             * InvalidProtocolBufferNanoException.
             */
            public static ValidateChatHandleResultEvent parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ValidateChatHandleResultEvent(), input);
            }

            public static ValidateChatHandleResultEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ValidateChatHandleResultEvent().mergeFrom(input);
            }
        }
    }
}
