/*
 * Defines protocol-buffer nano messages for account events, account API requests, an API result
 * and account settings, together with int constants for account states and state reasons. Each
 * message class keeps its data in public fields, resets them in clear(), adds up their encoded
 * sizes in computeSerializedSize(), reads tagged fields in mergeFrom() and writes the same fields
 * in the same order in writeTo(). VccsAccountApi and VccsAccountEvents act as envelopes whose
 * nested request or event messages are nullable fields, created only when first read.
 * VccsAccountResult wraps CrackVCCSURL.Result, and ConfigureDefaultAccountSettings embeds
 * VccsAccountSettings, which in turn embeds a WebSocketSettings message.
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
 * Serves only as a namespace: Java makes the int fields of an interface implicitly public static
 * final and its member classes implicitly public and static, so callers reach them as
 * Vccsaccount.VccsAccountApi, Vccsaccount.VccsAccountState_Registered and so on.
 */
public interface Vccsaccount {

    /**
     * The six account-state values run from 0 to 5 with no gaps.
     * VccsAccountStateChangedEvent.mergeFrom accepts exactly this set for oldState and newState.
     * Adding a state here without adding it to those switch statements would make incoming events
     * with the new value be dropped.
     */
    public final static int
            VccsAccountState_Unregistered = 0,
            VccsAccountState_Registering = 1,
            VccsAccountState_Registered = 2,
            VccsAccountState_Unregistering = 3,
            VccsAccountState_WaitingToRegister = 4,
            VccsAccountState_Suspended = 5;

    /**
     * Apart from 0, the reason codes form the contiguous range 4100 to 4104. The state-changed
     * event only stores a decoded reason if it is one of these six values. Because 0 is the
     * default, the event encoder omits the reason field when it is 0.
     */
    public final static int
            VccsStateReason_None = 0,
            VccsStateReason_InvalidCredentials = 4100,
            VccsStateReason_LockedOut = 4101,
            VccsStateReason_UserGroupSuspended = 4102,
            VccsStateReason_GroupUnconfigured = 4103,
            VccsStateReason_ModeratorKicked = 4104;

    /**
     * An event envelope that carries a phone handle plus up to two optional nested events. Both
     * nested fields may be set at the same time, and neither may be set; nothing in this class
     * chooses between them.
     */
    final class VccsAccountEvents extends
            MessageNano {
        /**
         * Declared volatile so that a thread reading it outside the lock in emptyArray() sees a
         * fully built array once another thread has stored it.
         */
        private static volatile VccsAccountEvents[] _emptyArray;

        /**
         * Returns one shared zero-length array per class, created on the first call. The unlocked
         * null check keeps later calls cheap. The second check under the library-wide
         * InternalNano.LAZY_INIT_LOCK stops two racing threads from each storing their own array.
         * A zero-length array has no elements to change, so sharing it is harmless.
         */
        public static VccsAccountEvents[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is the library's shared init lock, not one owned by this class, so
                // every generated class in the process uses the same lock for this one-time step.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VccsAccountEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 phoneHandle = 1;
        public int phoneHandle;

        // optional .VccsAccountEvents.VccsAccountStateChangedEvent
        // vccsAccountStateChangedEvent = 2;
        public VccsAccountEvents.VccsAccountStateChangedEvent vccsAccountStateChangedEvent;

        // optional .VccsAccountEvents.onErrorEvent onError = 3;
        public VccsAccountEvents.onErrorEvent onError;

        /**
         * Calling clear() here gives a new instance the same defaults as a cleared one: handle 0,
         * no nested events and no cached size.
         */
        public VccsAccountEvents() {
            clear();
        }

        /**
         * Resets every field to its default and sets cachedSize to -1. That value marks the stored
         * size as unknown, so the next size request recomputes it and does not reuse a length that
         * may be stale after the fields have changed. Returning this lets callers chain the call,
         * for example new VccsAccountEvents().clear().
         */
        public VccsAccountEvents clear() {
            phoneHandle = 0;
            vccsAccountStateChangedEvent = null;
            onError = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The handle is always counted, even when it is 0. A value of 0 costs 2 bytes: 1 for
            // the tag and 1 for the varint. A negative int32 is sign-extended to a 10-byte varint,
            // so a handle of -1 costs 11 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, phoneHandle);
            // A null nested event adds nothing. A set one costs its tag, a varint holding its body
            // length, and the body itself. For example, a 6-byte body costs 1 + 1 + 6 = 8 bytes.
            if (vccsAccountStateChangedEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        2,
                        vccsAccountStateChangedEvent);
            }
            if (onError != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, onError);
            }
            return size;
        }

        /**
         * Parses a whole byte array into a fresh instance. If the bytes are truncated or badly
         * formed, the library reports it as InvalidProtocolBufferNanoException rather than
         * returning a partly filled object.
         */
        public static VccsAccountEvents parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VccsAccountEvents(), data);
        }

        /**
         * Reads from a stream the caller already has, which is positioned at the start of this
         * message. Reading stops at the end of input or at the stream's current limit, and any
         * IOException is passed on to the caller.
         */
        public static VccsAccountEvents parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new VccsAccountEvents().mergeFrom(input);
        }

        @Override
        public VccsAccountEvents mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Each tag is (fieldNumber << 3) | wireType. Fields may arrive in any order and may
            // repeat. A repeated scalar field keeps the last value read.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 when there is no more input, or when an enclosing
                    // readMessage limit has been reached. This is the normal way out of the loop.
                    case 0:
                        return this;
                    // 8 = field 1 << 3 | wire type 0 (varint).
                    case 8:
                        phoneHandle = input.readInt32();
                        break;
                    // 18 = field 2 << 3 | wire type 2 (length-delimited). If the field appears
                    // more than once, the existing object is reused, so later occurrences merge
                    // into it instead of replacing it.
                    case 18: {
                        if (vccsAccountStateChangedEvent == null) {
                            vccsAccountStateChangedEvent = new VccsAccountEvents.VccsAccountStateChangedEvent();
                        }
                        // readMessage reads the length prefix, limits the input to that many
                        // bytes, runs the nested mergeFrom and then restores the outer limit. A
                        // nested message therefore cannot read past its own bytes.
                        input.readMessage(vccsAccountStateChangedEvent);
                        break;
                    }
                    // 26 = field 3 << 3 | 2. This follows the same create-if-null-then-merge
                    // pattern as the state-changed event.
                    case 26: {
                        if (onError == null) {
                            onError = new VccsAccountEvents.onErrorEvent();
                        }
                        input.readMessage(onError);
                        break;
                    }
                    // Unrecognised tags are skipped, and their bytes are not kept anywhere, so
                    // writeTo will not write them back out. parseUnknownField returns false only
                    // on an end-group tag, which ends this message so that an enclosing group
                    // reader can continue.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order, and the same fields are included as in
            // computeSerializedSize. If the two methods disagree, the length prefix written by a
            // parent would not match the bytes that follow it. The handle is written even when it
            // is 0.
            output.writeInt32(1, phoneHandle);
            if (vccsAccountStateChangedEvent != null) {
                output.writeMessage(2, vccsAccountStateChangedEvent);
            }
            if (onError != null) {
                output.writeMessage(3, onError);
            }
            super.writeTo(output);
        }

        /**
         * Carries an account handle and an error message. Both fields are always encoded, so a
         * receiver cannot tell an unset field from a handle of 0 or an empty text.
         */
        public static final class onErrorEvent extends
                MessageNano {
            /**
             * Each nested class has its own lazily created empty array, guarded the same way as
             * the outer class.
             */
            private static volatile VccsAccountEvents.onErrorEvent[] _emptyArray;

            public static VccsAccountEvents.onErrorEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VccsAccountEvents.onErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 vccsAccountHandle = 1;
            public int vccsAccountHandle;

            // optional string errorText = 2;
            public String errorText;

            /**
             * Runs clear() so that errorText starts as an empty string rather than null.
             */
            public onErrorEvent() {
                clear();
            }

            /**
             * errorText is reset to "" rather than null. computeSerializedSize and writeTo pass it
             * straight to the string encoders without any null check.
             */
            public VccsAccountEvents.onErrorEvent clear() {
                vccsAccountHandle = 0;
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The handle costs 1 tag byte plus its varint length. For example, 5 costs 2 bytes
                // and 300 costs 3 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, vccsAccountHandle);
                // A string costs a tag, a varint length, and its UTF-8 bytes. An empty text still
                // costs 2 bytes, and "timeout" costs 1 + 1 + 7 = 9 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(2, errorText);
                return size;
            }

            /**
             * Gives a standalone way to decode this message, separate from the envelope that
             * normally holds it.
             */
            public static VccsAccountEvents.onErrorEvent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VccsAccountEvents.onErrorEvent(), data);
            }

            public static VccsAccountEvents.onErrorEvent parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new VccsAccountEvents.onErrorEvent().mergeFrom(input);
            }

            @Override
            public VccsAccountEvents.onErrorEvent mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // The loop follows the same tag-driven pattern as the outer class. Here tag 18 is
                // a string rather than a nested message, because both use wire type 2.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // 8 = field 1, varint.
                        case 8:
                            vccsAccountHandle = input.readInt32();
                            break;
                        // 18 = field 2 << 3 | 2. readString decodes the length-prefixed bytes as
                        // UTF-8.
                        case 18:
                            errorText = input.readString();
                            break;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Both fields are written unconditionally, in the same order that
             * computeSerializedSize counts them.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, vccsAccountHandle);
                output.writeString(2, errorText);
                super.writeTo(output);
            }
        }

        /**
         * Reports a change of account state. oldState and newState hold VccsAccountState_* values,
         * and reason holds a VccsStateReason_* value, all stored as plain ints.
         */
        public static final class VccsAccountStateChangedEvent extends
                MessageNano {
            private static volatile VccsAccountEvents.VccsAccountStateChangedEvent[] _emptyArray;

            public static VccsAccountEvents.VccsAccountStateChangedEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VccsAccountEvents.VccsAccountStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 vccsAccountHandle = 1;
            public int vccsAccountHandle;

            // optional .VccsAccountState oldState = 2;
            public int oldState;

            // optional .VccsAccountState newState = 3;
            public int newState;

            // optional .VccsStateReason reason = 4;
            public int reason;

            /**
             * After construction, every field is 0. That reads as Unregistered to Unregistered
             * with reason None.
             */
            public VccsAccountStateChangedEvent() {
                clear();
            }

            /**
             * Zero is a valid member of both constant sets, so a cleared event stays within the
             * values that mergeFrom accepts.
             */
            public VccsAccountEvents.VccsAccountStateChangedEvent clear() {
                vccsAccountHandle = 0;
                oldState = 0;
                newState = 0;
                reason = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The handle and both states are always counted. A state costs 2 bytes, because
                // each state value is below 128 and fits in one varint byte.
                size += CodedOutputByteBufferNano.computeInt32Size(1, vccsAccountHandle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, oldState);
                size += CodedOutputByteBufferNano.computeInt32Size(3, newState);
                // The reason is counted only when it is not 0, so an event with no reason is 3
                // bytes shorter. For example, 4101 (LockedOut) needs a 2-byte varint because it
                // lies between 128 and 16383, so the field costs 3 bytes.
                if (reason != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, reason);
                }
                return size;
            }

            /**
             * Decodes the event from a complete byte array into a new instance.
             */
            public static VccsAccountEvents.VccsAccountStateChangedEvent parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(
                        new VccsAccountEvents.VccsAccountStateChangedEvent(),
                        data);
            }

            /**
             * Decodes the event from an open stream into a new instance.
             */
            public static VccsAccountEvents.VccsAccountStateChangedEvent parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new VccsAccountEvents.VccsAccountStateChangedEvent().mergeFrom(
                        input);
            }

            @Override
            public VccsAccountEvents.VccsAccountStateChangedEvent mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            vccsAccountHandle = input.readInt32();
                            break;
                        // 16 = field 2 << 3 | 0. The varint is always consumed, but it is stored
                        // only if it is a known state from 0 to 5. Any other value, such as 7, is
                        // dropped, and oldState keeps its previous value (0 on a fresh instance).
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    oldState = value;
                                    break;
                            }
                            break;
                        }
                        // 24 = field 3 << 3 | 0. This applies the same whitelist as oldState, so
                        // an unknown newState value leaves the field unchanged.
                        case 24: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    newState = value;
                                    break;
                            }
                            break;
                        }
                        // 32 = field 4 << 3 | 0. Only 0 and 4100 to 4104 are stored. A value such
                        // as 4105 is read and then discarded, so reason stays at its earlier
                        // value.
                        case 32: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 4100:
                                case 4101:
                                case 4102:
                                case 4103:
                                case 4104:
                                    reason = value;
                                    break;
                            }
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

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Mirrors computeSerializedSize exactly, including leaving out reason when it is
                // 0. A decoder that sees no reason field keeps its default of 0, so the meaning is
                // preserved.
                output.writeInt32(1, vccsAccountHandle);
                output.writeInt32(2, oldState);
                output.writeInt32(3, newState);
                if (reason != 0) {
                    output.writeInt32(4, reason);
                }
                super.writeTo(output);
            }
        }
    }

    /**
     * A request envelope with nine optional sub-requests on field numbers 2 to 10; no field uses
     * number 1. Several sub-requests may be set at once, and each one that is set is encoded. The
     * class itself does not require exactly one.
     */
    final class VccsAccountApi extends MessageNano {
        private static volatile VccsAccountApi[] _emptyArray;

        /**
         * Returns the shared empty array for the envelope type, using the same double-checked lazy
         * creation as the other classes.
         */
        public static VccsAccountApi[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VccsAccountApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .VccsAccountApi.Create create = 2;
        public VccsAccountApi.Create create;

        // optional .VccsAccountApi.ConfigureDefaultAccountSettings
        // configureDefaultAccountSettings = 3;
        public VccsAccountApi.ConfigureDefaultAccountSettings configureDefaultAccountSettings;

        // optional .VccsAccountApi.ApplySettings applySettings = 4;
        public VccsAccountApi.ApplySettings applySettings;

        // optional .VccsAccountApi.Destroy destroy = 5;
        public VccsAccountApi.Destroy destroy;

        // optional .VccsAccountApi.Enable enable = 6;
        public VccsAccountApi.Enable enable;

        // optional .VccsAccountApi.Disable disable = 7;
        public VccsAccountApi.Disable disable;

        // optional .VccsAccountApi.CrackVCCSURL crackVCCSURL = 8;
        public VccsAccountApi.CrackVCCSURL crackVCCSURL;

        // optional .VccsAccountApi.SetSuspendable setSuspendable = 9;
        public VccsAccountApi.SetSuspendable setSuspendable;

        // optional .VccsAccountApi.Process process = 10;
        public VccsAccountApi.Process process;

        /**
         * Starts with every sub-request set to null, so an unused envelope encodes to zero bytes.
         */
        public VccsAccountApi() {
            clear();
        }

        /**
         * Nulling all nine references also drops any nested objects the envelope held. The next
         * mergeFrom therefore builds new ones rather than merging into old data.
         */
        public VccsAccountApi clear() {
            create = null;
            configureDefaultAccountSettings = null;
            applySettings = null;
            destroy = null;
            enable = null;
            disable = null;
            crackVCCSURL = null;
            setSuspendable = null;
            process = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Only non-null sub-requests are counted. For example, an envelope holding just a
            // Process with timeout 0 costs 1 tag + 1 length + 2 body bytes = 4 bytes.
            int size = super.computeSerializedSize();
            if (create != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, create);
            }
            if (configureDefaultAccountSettings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3,
                        configureDefaultAccountSettings);
            }
            if (applySettings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        4,
                        applySettings);
            }
            if (destroy != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, destroy);
            }
            if (enable != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, enable);
            }
            if (disable != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, disable);
            }
            if (crackVCCSURL != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        8,
                        crackVCCSURL);
            }
            if (setSuspendable != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        9,
                        setSuspendable);
            }
            if (process != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, process);
            }
            return size;
        }

        /**
         * Decodes a complete envelope from a byte array into a new instance.
         */
        public static VccsAccountApi parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VccsAccountApi(), data);
        }

        /**
         * Decodes an envelope from an open stream into a new instance.
         */
        public static VccsAccountApi parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new VccsAccountApi().mergeFrom(input);
        }

        @Override
        public VccsAccountApi mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // All nine cases are length-delimited nested messages, so each tag is fieldNumber * 8
            // + 2. That gives 18 for create, rising by 8 up to 82 for process (10 * 8 + 2).
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // If the same sub-request appears twice, the second occurrence merges into the
                    // object created for the first.
                    case 18: {
                        if (create == null) {
                            create = new VccsAccountApi.Create();
                        }
                        input.readMessage(create);
                        break;
                    }
                    // 26 = field 3 << 3 | 2, which holds the default-settings request and its
                    // embedded account settings.
                    case 26: {
                        if (configureDefaultAccountSettings == null) {
                            configureDefaultAccountSettings = new VccsAccountApi.ConfigureDefaultAccountSettings();
                        }
                        input.readMessage(
                                configureDefaultAccountSettings);
                        break;
                    }
                    // 34 = field 4 << 3 | 2.
                    case 34: {
                        if (applySettings == null) {
                            applySettings = new VccsAccountApi.ApplySettings();
                        }
                        input.readMessage(applySettings);
                        break;
                    }
                    // 42 = field 5 << 3 | 2.
                    case 42: {
                        if (destroy == null) {
                            destroy = new VccsAccountApi.Destroy();
                        }
                        input.readMessage(destroy);
                        break;
                    }
                    // 50 = field 6 << 3 | 2.
                    case 50: {
                        if (enable == null) {
                            enable = new VccsAccountApi.Enable();
                        }
                        input.readMessage(enable);
                        break;
                    }
                    // 58 = field 7 << 3 | 2.
                    case 58: {
                        if (disable == null) {
                            disable = new VccsAccountApi.Disable();
                        }
                        input.readMessage(disable);
                        break;
                    }
                    // 66 = field 8 << 3 | 2.
                    case 66: {
                        if (crackVCCSURL == null) {
                            crackVCCSURL = new VccsAccountApi.CrackVCCSURL();
                        }
                        input.readMessage(crackVCCSURL);
                        break;
                    }
                    // 74 = field 9 << 3 | 2.
                    case 74: {
                        if (setSuspendable == null) {
                            setSuspendable = new VccsAccountApi.SetSuspendable();
                        }
                        input.readMessage(setSuspendable);
                        break;
                    }
                    // 82 = field 10 << 3 | 2.
                    case 82: {
                        if (process == null) {
                            process = new VccsAccountApi.Process();
                        }
                        input.readMessage(process);
                        break;
                    }
                    // Any other field number, including 1, is skipped and not retained.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Writes only the non-null sub-requests, in ascending field order. The null checks must
         * match those in computeSerializedSize so that the length a parent computes matches what
         * is written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (create != null) {
                output.writeMessage(2, create);
            }
            if (configureDefaultAccountSettings != null) {
                output.writeMessage(3, configureDefaultAccountSettings);
            }
            if (applySettings != null) {
                output.writeMessage(4, applySettings);
            }
            if (destroy != null) {
                output.writeMessage(5, destroy);
            }
            if (enable != null) {
                output.writeMessage(6, enable);
            }
            if (disable != null) {
                output.writeMessage(7, disable);
            }
            if (crackVCCSURL != null) {
                output.writeMessage(8, crackVCCSURL);
            }
            if (setSuspendable != null) {
                output.writeMessage(9, setSuspendable);
            }
            if (process != null) {
                output.writeMessage(10, process);
            }
            super.writeTo(output);
        }

        /**
         * A sub-request that carries only an account handle, which is always encoded.
         */
        public static final class ApplySettings extends
                MessageNano {
            private static volatile VccsAccountApi.ApplySettings[] _emptyArray;

            public static VccsAccountApi.ApplySettings[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VccsAccountApi.ApplySettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 vccsAccountHandle = 1;
            public int vccsAccountHandle;

            /**
             * Runs clear() so the handle starts at 0.
             */
            public ApplySettings() {
                clear();
            }

            /**
             * Resets the handle and marks the cached size as unknown.
             */
            public VccsAccountApi.ApplySettings clear() {
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // The size is always the handle's tag plus its varint, for example 2 bytes for
                // handle 1.
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, vccsAccountHandle);
                return size;
            }

            /**
             * Decodes a complete ApplySettings message from a byte array.
             */
            public static VccsAccountApi.ApplySettings parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VccsAccountApi.ApplySettings(), data);
            }

            /**
             * Decodes an ApplySettings message from an open stream.
             */
            public static VccsAccountApi.ApplySettings parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new VccsAccountApi.ApplySettings().mergeFrom(input);
            }

            @Override
            public VccsAccountApi.ApplySettings mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Only field 1 (tag 8) is recognised. Every other tag is skipped.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            vccsAccountHandle = input.readInt32();
                            break;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * The handle is written even when it is 0.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, vccsAccountHandle);
                super.writeTo(output);
            }
        }

        /**
         * Pairs an account handle with an optional VccsAccountSettings. The settings are counted
         * and written only when they are non-null.
         */
        public static final class ConfigureDefaultAccountSettings extends
                MessageNano {
            private static volatile VccsAccountApi.ConfigureDefaultAccountSettings[] _emptyArray;

            public static VccsAccountApi.ConfigureDefaultAccountSettings[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VccsAccountApi.ConfigureDefaultAccountSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 vccsAccountHandle = 1;
            public int vccsAccountHandle;

            // optional .VccsAccountSettings vccsAccountSettings = 2;
            public VccsAccountSettings vccsAccountSettings;

            /**
             * Runs clear() so the handle is 0 and there are no settings.
             */
            public ConfigureDefaultAccountSettings() {
                clear();
            }

            /**
             * Setting the settings reference to null means a later merge creates a new
             * VccsAccountSettings rather than adding to the old one.
             */
            public VccsAccountApi.ConfigureDefaultAccountSettings clear() {
                vccsAccountHandle = 0;
                vccsAccountSettings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // The handle is always counted. The nested settings add a tag, a length varint and
                // their own computed size.
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, vccsAccountHandle);
                if (vccsAccountSettings != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(
                            2,
                            vccsAccountSettings);
                }
                return size;
            }

            /**
             * Decodes a complete ConfigureDefaultAccountSettings message from a byte array.
             */
            public static VccsAccountApi.ConfigureDefaultAccountSettings parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(
                        new VccsAccountApi.ConfigureDefaultAccountSettings(),
                        data);
            }

            /**
             * Decodes a ConfigureDefaultAccountSettings message from an open stream.
             */
            public static VccsAccountApi.ConfigureDefaultAccountSettings parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new VccsAccountApi.ConfigureDefaultAccountSettings().mergeFrom(
                        input);
            }

            @Override
            public VccsAccountApi.ConfigureDefaultAccountSettings mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                // Recognises tag 8 for the handle and tag 18 for the embedded settings. Other tags
                // are skipped.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            vccsAccountHandle = input.readInt32();
                            break;
                        // 18 = field 2 << 3 | 2. Repeated occurrences merge into one
                        // VccsAccountSettings instance, so a later string field overrides an
                        // earlier one and a later wsSettings merges into it.
                        case 18: {
                            if (vccsAccountSettings == null) {
                                vccsAccountSettings = new VccsAccountSettings();
                            }
                            input.readMessage(vccsAccountSettings);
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

            /**
             * Writes the handle, then the settings if they are present, in the order that
             * computeSerializedSize counts them.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, vccsAccountHandle);
                if (vccsAccountSettings != null) {
                    output.writeMessage(2, vccsAccountSettings);
                }
                super.writeTo(output);
            }
        }

        /**
         * Same shape as ApplySettings: a single account handle that is always encoded.
         */
        public static final class Create extends MessageNano {
            private static volatile VccsAccountApi.Create[] _emptyArray;

            /**
             * Returns the shared empty Create array, created on first use.
             */
            public static VccsAccountApi.Create[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VccsAccountApi.Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 vccsAccountHandle = 1;
            public int vccsAccountHandle;

            /**
             * Runs clear() so the handle starts at 0.
             */
            public Create() {
                clear();
            }

            /**
             * Resets the handle to 0 and marks the cached size as unknown.
             */
            public VccsAccountApi.Create clear() {
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Always 1 tag byte plus the handle's varint.
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, vccsAccountHandle);
                return size;
            }

            /**
             * Decodes a complete Create message from a byte array.
             */
            public static VccsAccountApi.Create parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VccsAccountApi.Create(), data);
            }

            /**
             * Decodes a Create message from an open stream.
             */
            public static VccsAccountApi.Create parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new VccsAccountApi.Create().mergeFrom(input);
            }

            @Override
            public VccsAccountApi.Create mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Only tag 8 (field 1, varint) is stored. Other tags are skipped.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            vccsAccountHandle = input.readInt32();
                            break;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Writes the handle even when it is 0.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, vccsAccountHandle);
                super.writeTo(output);
            }
        }

        /**
         * Same single-handle shape as Create and ApplySettings.
         */
        public static final class Destroy extends
                MessageNano {
            private static volatile VccsAccountApi.Destroy[] _emptyArray;

            public static VccsAccountApi.Destroy[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VccsAccountApi.Destroy[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 vccsAccountHandle = 1;
            public int vccsAccountHandle;

            /**
             * Runs clear() so the handle starts at 0.
             */
            public Destroy() {
                clear();
            }

            /**
             * Resets the handle and the cached size.
             */
            public VccsAccountApi.Destroy clear() {
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Always counts the handle, so the body is never empty.
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, vccsAccountHandle);
                return size;
            }

            /**
             * Decodes a complete Destroy message from a byte array.
             */
            public static VccsAccountApi.Destroy parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VccsAccountApi.Destroy(), data);
            }

            /**
             * Decodes a Destroy message from an open stream.
             */
            public static VccsAccountApi.Destroy parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new VccsAccountApi.Destroy().mergeFrom(input);
            }

            @Override
            public VccsAccountApi.Destroy mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Only the handle (tag 8) is recognised.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            vccsAccountHandle = input.readInt32();
                            break;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Writes the handle unconditionally.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, vccsAccountHandle);
                super.writeTo(output);
            }
        }

        /**
         * Same single-handle shape as the other lifecycle sub-requests.
         */
        public static final class Enable extends MessageNano {
            private static volatile VccsAccountApi.Enable[] _emptyArray;

            public static VccsAccountApi.Enable[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VccsAccountApi.Enable[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 vccsAccountHandle = 1;
            public int vccsAccountHandle;

            /**
             * Runs clear() so the handle starts at 0.
             */
            public Enable() {
                clear();
            }

            /**
             * Resets the handle and the cached size.
             */
            public VccsAccountApi.Enable clear() {
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // The size is the handle's tag plus its varint.
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, vccsAccountHandle);
                return size;
            }

            /**
             * Decodes a complete Enable message from a byte array.
             */
            public static VccsAccountApi.Enable parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VccsAccountApi.Enable(), data);
            }

            /**
             * Decodes an Enable message from an open stream.
             */
            public static VccsAccountApi.Enable parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new VccsAccountApi.Enable().mergeFrom(input);
            }

            @Override
            public VccsAccountApi.Enable mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Only tag 8 is stored. Other tags are skipped.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            vccsAccountHandle = input.readInt32();
                            break;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Writes the handle unconditionally.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, vccsAccountHandle);
                super.writeTo(output);
            }
        }

        /**
         * Adds a boolean force flag to the handle. The flag uses field number 5 rather than 2, so
         * its tag is 40.
         */
        public static final class Disable extends MessageNano {
            private static volatile VccsAccountApi.Disable[] _emptyArray;

            public static VccsAccountApi.Disable[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VccsAccountApi.Disable[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 vccsAccountHandle = 1;
            public int vccsAccountHandle;

            // optional bool force = 5;
            public boolean force;

            /**
             * Runs clear() so the handle is 0 and force is false.
             */
            public Disable() {
                clear();
            }

            /**
             * Clears force to false along with the handle.
             */
            public VccsAccountApi.Disable clear() {
                vccsAccountHandle = 0;
                force = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, vccsAccountHandle);
                // A bool is always 2 bytes: 1 tag byte plus a 1-byte varint. It is counted even
                // when false, so this message body is never shorter than 4 bytes.
                size += CodedOutputByteBufferNano.computeBoolSize(5, force);
                return size;
            }

            /**
             * Decodes a complete Disable message from a byte array.
             */
            public static VccsAccountApi.Disable parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VccsAccountApi.Disable(), data);
            }

            /**
             * Decodes a Disable message from an open stream.
             */
            public static VccsAccountApi.Disable parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new VccsAccountApi.Disable().mergeFrom(input);
            }

            @Override
            public VccsAccountApi.Disable mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Recognises tag 8 for the handle and tag 40 for force. Other tags are skipped.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            vccsAccountHandle = input.readInt32();
                            break;
                        // 40 = field 5 << 3 | 0. readBool treats any non-zero varint as true.
                        case 40:
                            force = input.readBool();
                            break;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Writes force after the handle, in the order that computeSerializedSize counts them.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, vccsAccountHandle);
                output.writeBool(5, force);
                super.writeTo(output);
            }
        }

        /**
         * A request carrying an input URL string and a flag. Its nested Result class holds the
         * values returned for it, and VccsAccountResult.getUrl carries that Result.
         */
        public static final class CrackVCCSURL extends
                MessageNano {
            private static volatile VccsAccountApi.CrackVCCSURL[] _emptyArray;

            public static VccsAccountApi.CrackVCCSURL[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VccsAccountApi.CrackVCCSURL[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional string inURL = 1;
            public String inURL;

            // optional bool secureWebSocketRequired = 2;
            public boolean secureWebSocketRequired;

            /**
             * Runs clear() so inURL is an empty string rather than null.
             */
            public CrackVCCSURL() {
                clear();
            }

            /**
             * inURL defaults to "" because the encoders below are given the field directly,
             * without a null check.
             */
            public VccsAccountApi.CrackVCCSURL clear() {
                inURL = "";
                secureWebSocketRequired = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // An empty inURL still costs 2 bytes, and the flag costs another 2. For example, a
                // 20-byte ASCII URL with the flag set costs 1 + 1 + 20 + 2 = 24 bytes.
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeStringSize(1, inURL);
                size += CodedOutputByteBufferNano.computeBoolSize(2, secureWebSocketRequired);
                return size;
            }

            /**
             * Decodes a complete CrackVCCSURL request from a byte array.
             */
            public static VccsAccountApi.CrackVCCSURL parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VccsAccountApi.CrackVCCSURL(), data);
            }

            /**
             * Decodes a CrackVCCSURL request from an open stream.
             */
            public static VccsAccountApi.CrackVCCSURL parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new VccsAccountApi.CrackVCCSURL().mergeFrom(input);
            }

            @Override
            public VccsAccountApi.CrackVCCSURL mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // The field numbers are 1 and 2, so the tags are 10 for the string and 16 for the
                // bool.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // 10 = field 1 << 3 | 2, a UTF-8 string.
                        case 10:
                            inURL = input.readString();
                            break;
                        // 16 = field 2 << 3 | 0. A non-zero varint reads as true.
                        case 16:
                            secureWebSocketRequired = input.readBool();
                            break;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Both fields are written even when they hold their defaults.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeString(1, inURL);
                output.writeBool(2, secureWebSocketRequired);
                super.writeTo(output);
            }

            /**
             * Holds the parts produced for a CrackVCCSURL request: four strings and a port number.
             * All five fields are always encoded.
             */
            public static final class Result extends
                    MessageNano {
                private static volatile Result[] _emptyArray;

                /**
                 * Returns the shared empty Result array, created lazily under the library lock.
                 */
                public static Result[] emptyArray() {
                    // Lazily initializes the empty array
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                // optional string outWebSocketURL = 1;
                public String outWebSocketURL;

                // optional string outServerName = 2;
                public String outServerName;

                // optional int32 outPortNumber = 3;
                public int outPortNumber;

                // optional string outGroupName = 4;
                public String outGroupName;

                // optional string outSubscriptionCode = 5;
                public String outSubscriptionCode;

                /**
                 * Runs clear() so every string starts as "" and the port as 0.
                 */
                public Result() {
                    clear();
                }

                /**
                 * Each string is reset to "" so that the unconditional string encoders below
                 * always receive a value.
                 */
                public VccsAccountApi.CrackVCCSURL.Result clear() {
                    outWebSocketURL = "";
                    outServerName = "";
                    outPortNumber = 0;
                    outGroupName = "";
                    outSubscriptionCode = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    // Each of the four strings costs at least 2 bytes, even when empty. The port
                    // costs its tag plus its varint, for example 1 + 2 = 3 bytes for 443.
                    int size = super.computeSerializedSize();
                    size += CodedOutputByteBufferNano.computeStringSize(1, outWebSocketURL);
                    size += CodedOutputByteBufferNano.computeStringSize(2, outServerName);
                    size += CodedOutputByteBufferNano.computeInt32Size(3, outPortNumber);
                    size += CodedOutputByteBufferNano.computeStringSize(4, outGroupName);
                    size += CodedOutputByteBufferNano.computeStringSize(5, outSubscriptionCode);
                    return size;
                }

                /**
                 * Decodes a complete Result from a byte array.
                 */
                public static VccsAccountApi.CrackVCCSURL.Result parseFrom(
                        byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(
                            new VccsAccountApi.CrackVCCSURL.Result(),
                            data);
                }

                /**
                 * Decodes a Result from an open stream.
                 */
                public static VccsAccountApi.CrackVCCSURL.Result parseFrom(
                        CodedInputByteBufferNano input) throws IOException {
                    return new VccsAccountApi.CrackVCCSURL.Result().mergeFrom(input);
                }

                @Override
                public VccsAccountApi.CrackVCCSURL.Result mergeFrom(
                        CodedInputByteBufferNano input) throws IOException {
                    // Tags 10, 18, 34 and 42 are the length-delimited strings on fields 1, 2, 4
                    // and 5. Tag 24 is the varint port on field 3.
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            case 10:
                                outWebSocketURL = input.readString();
                                break;
                            case 18:
                                outServerName = input.readString();
                                break;
                            // 24 = field 3 << 3 | 0. A negative port would take a 10-byte varint
                            // on the wire.
                            case 24:
                                outPortNumber = input.readInt32();
                                break;
                            case 34:
                                outGroupName = input.readString();
                                break;
                            case 42:
                                outSubscriptionCode = input.readString();
                                break;
                            default: {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                        }
                    }
                }

                /**
                 * Writes all five fields in field-number order, matching computeSerializedSize.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    output.writeString(1, outWebSocketURL);
                    output.writeString(2, outServerName);
                    output.writeInt32(3, outPortNumber);
                    output.writeString(4, outGroupName);
                    output.writeString(5, outSubscriptionCode);
                    super.writeTo(output);
                }
            }
        }

        /**
         * Pairs an account handle with an isSuspendable flag. Both are always encoded.
         */
        public static final class SetSuspendable extends
                MessageNano {
            private static volatile VccsAccountApi.SetSuspendable[] _emptyArray;

            public static VccsAccountApi.SetSuspendable[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VccsAccountApi.SetSuspendable[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 vccsAccountHandle = 1;
            public int vccsAccountHandle;

            // optional bool isSuspendable = 2;
            public boolean isSuspendable;

            /**
             * Runs clear() so the handle is 0 and the flag is false.
             */
            public SetSuspendable() {
                clear();
            }

            /**
             * Resets both fields and marks the cached size as unknown.
             */
            public VccsAccountApi.SetSuspendable clear() {
                vccsAccountHandle = 0;
                isSuspendable = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // The body is at least 4 bytes: 2 for the handle and 2 for the bool.
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, vccsAccountHandle);
                size += CodedOutputByteBufferNano.computeBoolSize(2, isSuspendable);
                return size;
            }

            /**
             * Decodes a complete SetSuspendable message from a byte array.
             */
            public static VccsAccountApi.SetSuspendable parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(
                        new VccsAccountApi.SetSuspendable(),
                        data);
            }

            /**
             * Decodes a SetSuspendable message from an open stream.
             */
            public static VccsAccountApi.SetSuspendable parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new VccsAccountApi.SetSuspendable().mergeFrom(input);
            }

            @Override
            public VccsAccountApi.SetSuspendable mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Recognises tag 8 for the handle and tag 16 for the flag (field 2, varint).
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            vccsAccountHandle = input.readInt32();
                            break;
                        case 16:
                            isSuspendable = input.readBool();
                            break;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Writes the handle, then the flag.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, vccsAccountHandle);
                output.writeBool(2, isSuspendable);
                super.writeTo(output);
            }
        }

        /**
         * Carries only a timeout value and no account handle. It is the sub-request on field 10 of
         * the envelope.
         */
        public static final class Process extends
                MessageNano {
            private static volatile VccsAccountApi.Process[] _emptyArray;

            /**
             * Returns the shared empty Process array, created on the first call.
             */
            public static VccsAccountApi.Process[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VccsAccountApi.Process[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 timeout = 1;
            public int timeout;

            /**
             * Runs clear() so the timeout starts at 0.
             */
            public Process() {
                clear();
            }

            /**
             * Resets the timeout to 0 and marks the cached size as unknown.
             */
            public VccsAccountApi.Process clear() {
                timeout = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // The timeout is always counted. A value of 0 costs 2 bytes, and any negative
                // value costs 11 bytes because int32 is sign-extended to 10 varint bytes.
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, timeout);
                return size;
            }

            /**
             * Decodes a complete Process message from a byte array.
             */
            public static VccsAccountApi.Process parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VccsAccountApi.Process(), data);
            }

            /**
             * Decodes a Process message from an open stream.
             */
            public static VccsAccountApi.Process parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new VccsAccountApi.Process().mergeFrom(input);
            }

            @Override
            public VccsAccountApi.Process mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Only tag 8 (field 1, varint) is stored. Other tags are skipped.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            timeout = input.readInt32();
                            break;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Writes the timeout even when it is 0.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, timeout);
                super.writeTo(output);
            }
        }
    }

    /**
     * A result wrapper whose only field, getUrl on field 1, is a CrackVCCSURL.Result. When the
     * field is null, the message encodes to zero bytes.
     */
    final class VccsAccountResult extends MessageNano {
        private static volatile VccsAccountResult[] _emptyArray;

        /**
         * Returns the shared empty VccsAccountResult array, created lazily under the library lock.
         */
        public static VccsAccountResult[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VccsAccountResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .VccsAccountApi.CrackVCCSURL.Result getUrl = 1;
        public VccsAccountApi.CrackVCCSURL.Result getUrl;

        /**
         * Runs clear() so getUrl starts as null.
         */
        public VccsAccountResult() {
            clear();
        }

        /**
         * Nulling getUrl means the next merge builds a new Result rather than adding to the old
         * one.
         */
        public VccsAccountResult clear() {
            getUrl = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Counts the nested Result only when it is present, as a tag, a length and its five
            // fields.
            int size = super.computeSerializedSize();
            if (getUrl != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, getUrl);
            }
            return size;
        }

        /**
         * Decodes a complete VccsAccountResult from a byte array.
         */
        public static VccsAccountResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VccsAccountResult(), data);
        }

        /**
         * Decodes a VccsAccountResult from an open stream.
         */
        public static VccsAccountResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new VccsAccountResult().mergeFrom(input);
        }

        @Override
        public VccsAccountResult mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Only tag 10 is recognised; everything else is skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = field 1 << 3 | 2. If the field appears more than once, the occurrences
                    // merge into one Result.
                    case 10: {
                        if (getUrl == null) {
                            getUrl = new VccsAccountApi.CrackVCCSURL.Result();
                        }
                        input.readMessage(getUrl);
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

        /**
         * Writes getUrl only when it is non-null, matching the size computation.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (getUrl != null) {
                output.writeMessage(1, getUrl);
            }
            super.writeTo(output);
        }
    }

    /**
     * Holds account settings: five strings on fields 1 to 5 and an optional WebSocketSettings
     * message on field 6. All five strings are always encoded.
     */
    final class VccsAccountSettings extends MessageNano {
        private static volatile VccsAccountSettings[] _emptyArray;

        /**
         * Returns the shared empty VccsAccountSettings array, created on the first call.
         */
        public static VccsAccountSettings[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VccsAccountSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string group = 1;
        public String group;

        // optional string userName = 2;
        public String userName;

        // optional string password = 3;
        public String password;

        // optional string displayName = 4;
        public String displayName;

        // optional string xmppUserName = 5;
        public String xmppUserName;

        // optional .WebSocketSettings wsSettings = 6;
        public Websocketsettings.WebSocketSettings wsSettings;

        /**
         * These certificate-verification constants, 0 to 3, belong to this class rather than to
         * the outer interface, so callers refer to them as
         * VccsAccountSettings.CertVerificationMode_Peer and so on.
         */
        public final static int
                CertVerificationMode_None = 0,
                CertVerificationMode_Peer = 1,
                CertVerificationMode_Fail_If_No_Peer_Cert
                        = 2,
                CertVerificationMode_Client_Once = 3;

        /**
         * Runs clear() so every string is "" and wsSettings is null.
         */
        public VccsAccountSettings() {
            clear();
        }

        /**
         * Each string is set to "" because the encoders take the fields without a null check.
         * wsSettings is nulled so that a later merge starts from a new object.
         */
        public VccsAccountSettings clear() {
            group = "";
            userName = "";
            password = "";
            displayName = "";
            xmppUserName = "";
            wsSettings = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // With every string empty and no wsSettings, the size is 5 × 2 = 10 bytes. Each
            // non-empty string adds its UTF-8 byte count, plus 1 more once its length reaches 128.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, group);
            size += CodedOutputByteBufferNano.computeStringSize(2, userName);
            size += CodedOutputByteBufferNano.computeStringSize(3, password);
            size += CodedOutputByteBufferNano.computeStringSize(4, displayName);
            size += CodedOutputByteBufferNano.computeStringSize(5, xmppUserName);
            if (wsSettings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, wsSettings);
            }
            return size;
        }

        /**
         * Decodes a complete VccsAccountSettings message from a byte array.
         */
        public static VccsAccountSettings parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VccsAccountSettings(), data);
        }

        /**
         * Decodes a VccsAccountSettings message from an open stream.
         */
        public static VccsAccountSettings parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new VccsAccountSettings().mergeFrom(input);
        }

        @Override
        public VccsAccountSettings mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // String fields 1 to 5 use tags 10, 18, 26, 34 and 42, each being fieldNumber * 8 + 2.
            // A repeated string keeps the last value read.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        group = input.readString();
                        break;
                    case 18:
                        userName = input.readString();
                        break;
                    case 26:
                        password = input.readString();
                        break;
                    case 34:
                        displayName = input.readString();
                        break;
                    case 42:
                        xmppUserName = input.readString();
                        break;
                    // 50 = field 6 << 3 | 2. The nested settings object is created on first sight
                    // and reused on repeats, so the occurrences merge into it.
                    case 50: {
                        if (wsSettings == null) {
                            wsSettings = new Websocketsettings.WebSocketSettings();
                        }
                        input.readMessage(wsSettings);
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

        /**
         * Writes the five strings unconditionally, then wsSettings if present, matching the order
         * and null check in computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, group);
            output.writeString(2, userName);
            output.writeString(3, password);
            output.writeString(4, displayName);
            output.writeString(5, xmppUserName);
            if (wsSettings != null) {
                output.writeMessage(6, wsSettings);
            }
            super.writeTo(output);
        }
    }
}
