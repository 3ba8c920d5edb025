/*
 * Defines protocol buffer nano message classes for an XMPP agent: a container with seven optional
 * sub-message fields, each a small message with its own fields, plus a remote-sync result, an
 * event wrapper that carries it, and push registration details. clear() sets defaults and marks
 * the cached size stale. In each class that declares fields, computeSerializedSize() and writeTo()
 * walk those fields in the same order under the same null checks, so the computed size matches the
 * bytes written. mergeFrom() reads tags until a 0 tag, creating nested message fields on first
 * sight and reusing them afterwards, so repeated occurrences merge into one object. Each class
 * also keeps one lazily built zero-length array behind the library's shared init lock.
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
 * Acts only as a namespace: it declares no methods, and its message classes are reached as
 * Xmppagent.Name. Classes from sibling namespaces such as Remotesync and Pushnotification are
 * referred to by qualified names in the same way.
 */
public interface Xmppagent {

    /**
     * Holds seven nullable sub-message fields numbered 2 through 8; field number 1 is never read
     * or written. A null field means the sub-message is absent and contributes no bytes. Nothing
     * here limits how many fields are set at once: every non-null field is sized and written, and
     * a parse fills whichever fields appear in the input.
     */
    public static final class XmppAgentApi extends
            MessageNano {

        /**
         * Declared volatile because emptyArray reads it outside the lock; volatile guarantees that
         * a thread seeing a non-null reference also sees the fully built array.
         */
        private static volatile XmppAgentApi[] _emptyArray;
        /**
         * Field 2, sent as a length-delimited message, so its wire tag is 2 << 3 | 2 = 18, the
         * value mergeFrom switches on. The other fields follow the same rule: field n gets tag 8n
         * + 2, up to field 8 with tag 66.
         */
        public GetServiceId getServiceId;
        public CreatePushNotificationDevice createPushNotificationDevice;
        public RegisterForPushNotifications registerForPushNotifications;
        public UnregisterForPushNotifications unregisterForPushNotifications;
        public RequestEventHistory requestEventHistory;
        public RegisterForRemoteSync registerForRemoteSync;
        public CreatePushNotificationDevice1 createPushNotificationDevice1;

        /**
         * Returns one shared zero-length array to every caller. A zero-length array has no slots
         * to change, so one instance can serve everyone without passing state between callers.
         */
        public static XmppAgentApi[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the library-wide InternalNano.LAZY_INIT_LOCK rather than on a per-class
                // object, so every message class that uses this pattern contends on the same
                // monitor during first-time initialization.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have assigned the
                    // array between the unlocked check and taking the monitor; the recheck keeps
                    // the array created only once.
                    if (_emptyArray == null) {
                        _emptyArray = new XmppAgentApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to clear so that the constructor and later resets share one set of defaults.
         */
        public XmppAgentApi() {
            clear();
        }

        /**
         * Resets every sub-message to null and returns this, which allows chaining. The old
         * sub-message objects are dropped, not cleared, so any other reference to them keeps its
         * contents.
         */
        public XmppAgentApi clear() {
            getServiceId = null;
            createPushNotificationDevice = null;
            registerForPushNotifications = null;
            unregisterForPushNotifications = null;
            requestEventHistory = null;
            registerForRemoteSync = null;
            createPushNotificationDevice1 = null;
            // A cachedSize of -1 tells MessageNano that the stored size is stale. The next
            // getSerializedSize call then runs computeSerializedSize again instead of reporting
            // the size of earlier contents.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class count, so whatever MessageNano itself contributes is
            // included before this class adds its own fields.
            int size = super.computeSerializedSize();
            if (getServiceId != null) {
                // computeMessageSize adds the tag, a length varint and the nested message's own
                // size. An empty GetServiceId has size 0, so this field costs 1 tag byte plus 1
                // length byte, 2 bytes in all.
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        getServiceId);
            }
            if (createPushNotificationDevice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3,
                        createPushNotificationDevice);
            }
            if (registerForPushNotifications != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4,
                        registerForPushNotifications);
            }
            if (unregisterForPushNotifications != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5,
                        unregisterForPushNotifications);
            }
            if (requestEventHistory != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6,
                        requestEventHistory);
            }
            if (registerForRemoteSync != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7,
                        registerForRemoteSync);
            }
            if (createPushNotificationDevice1 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8,
                        createPushNotificationDevice1);
            }
            // The set of fields and the null checks here must match writeTo exactly. If one side
            // counts a field that the other skips, a buffer sized from this value will not fit the
            // bytes written.
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes fields in ascending field-number order under the same null checks as
            // computeSerializedSize. writeMessage prefixes each sub-message with its cached size,
            // so the size pass must run first; MessageNano.toByteArray does this by calling
            // getSerializedSize before writeTo.
            if (getServiceId != null) {
                output.writeMessage(2, getServiceId);
            }
            if (createPushNotificationDevice != null) {
                output.writeMessage(3, createPushNotificationDevice);
            }
            if (registerForPushNotifications != null) {
                output.writeMessage(4, registerForPushNotifications);
            }
            if (unregisterForPushNotifications != null) {
                output.writeMessage(5, unregisterForPushNotifications);
            }
            if (requestEventHistory != null) {
                output.writeMessage(6, requestEventHistory);
            }
            if (registerForRemoteSync != null) {
                output.writeMessage(7, registerForRemoteSync);
            }
            if (createPushNotificationDevice1 != null) {
                output.writeMessage(8, createPushNotificationDevice1);
            }
            // Called after this class's own fields, so anything the base class writes follows them
            // in the output.
            super.writeTo(output);
        }

        /**
         * Merges into the current state rather than replacing it: fields absent from the input
         * keep their values. Call clear first, or use parseFrom, to get a message that holds only
         * what the input contains.
         */
        @Override
        public XmppAgentApi mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the buffer and also at the end of a limit pushed
                // by readMessage; this is how a nested parse knows its sub-message is finished.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognized tags are skipped and not stored, so they are lost and
                        // writeTo will not reproduce them. A false return, which comes from a
                        // group-end tag, stops the parse and keeps the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 18: {
                        // Reuses an existing sub-message, so a second occurrence of field 2 merges
                        // into the first rather than replacing it. This matches the protobuf rule
                        // for singular message fields that appear more than once.
                        if (getServiceId == null) {
                            getServiceId = new GetServiceId();
                        }
                        // readMessage reads the length prefix, limits the input to that many
                        // bytes, runs the sub-message's mergeFrom and then restores the outer
                        // limit.
                        input.readMessage(getServiceId);
                        break;
                    }
                    case 26: {
                        if (createPushNotificationDevice == null) {
                            createPushNotificationDevice = new CreatePushNotificationDevice();
                        }
                        input.readMessage(createPushNotificationDevice);
                        break;
                    }
                    case 34: {
                        if (registerForPushNotifications == null) {
                            registerForPushNotifications = new RegisterForPushNotifications();
                        }
                        input.readMessage(registerForPushNotifications);
                        break;
                    }
                    case 42: {
                        if (unregisterForPushNotifications == null) {
                            unregisterForPushNotifications = new UnregisterForPushNotifications();
                        }
                        input.readMessage(unregisterForPushNotifications);
                        break;
                    }
                    case 50: {
                        if (requestEventHistory == null) {
                            requestEventHistory = new RequestEventHistory();
                        }
                        input.readMessage(requestEventHistory);
                        break;
                    }
                    case 58: {
                        if (registerForRemoteSync == null) {
                            registerForRemoteSync = new RegisterForRemoteSync();
                        }
                        input.readMessage(registerForRemoteSync);
                        break;
                    }
                    // Tag 66 is field 8 with wire type 2 (8 * 8 + 2), the highest field number
                    // this message uses.
                    case 66: {
                        if (createPushNotificationDevice1 == null) {
                            createPushNotificationDevice1 = new CreatePushNotificationDevice1();
                        }
                        input.readMessage(createPushNotificationDevice1);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance through MessageNano.mergeFrom, which
         * reports malformed input as InvalidProtocolBufferNanoException.
         */
        public static XmppAgentApi parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new XmppAgentApi(), data);
        }

        /**
         * Reads from an already positioned stream into a new instance. Parsing stops at the first
         * 0 tag, so the limit the caller has set on the stream decides how much of it belongs to
         * this message.
         */
        public static XmppAgentApi parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new XmppAgentApi().mergeFrom(input);
        }

        /**
         * <pre>
         * No Arguments
         * </pre>
         */
        public static final class GetServiceId extends
                MessageNano {

            private static volatile GetServiceId[] _emptyArray;

            public static GetServiceId[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GetServiceId[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetServiceId() {
                clear();
            }

            /**
             * With no fields to reset, clearing only marks the cached size stale.
             */
            public GetServiceId clear() {
                cachedSize = -1;
                return this;
            }

            /**
             * This message declares no fields, so every tag other than 0 falls to the default
             * branch and is skipped, and any well-formed payload parses to an equivalent empty
             * message. Size and writing come from the inherited MessageNano methods.
             */
            @Override
            public GetServiceId mergeFrom(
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
                    }
                }
            }

            /**
             * The result carries no data, so this call mainly confirms that the bytes parse as
             * protobuf without error.
             */
            public static GetServiceId parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetServiceId(), data);
            }

            public static GetServiceId parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new GetServiceId().mergeFrom(input);
            }
        }

        /**
         * <pre>
         * No Arguments
         * </pre>
         */
        public static final class CreatePushNotificationDevice extends
                MessageNano {

            private static volatile CreatePushNotificationDevice[] _emptyArray;

            public static CreatePushNotificationDevice[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CreatePushNotificationDevice[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CreatePushNotificationDevice() {
                clear();
            }

            public CreatePushNotificationDevice clear() {
                cachedSize = -1;
                return this;
            }

            /**
             * Like GetServiceId, this message has no fields, so parsing only walks and skips tags
             * until the end of the current limit.
             */
            @Override
            public CreatePushNotificationDevice mergeFrom(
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
                    }
                }
            }

            public static CreatePushNotificationDevice parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano
                        .mergeFrom(new CreatePushNotificationDevice(), data);
            }

            public static CreatePushNotificationDevice parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new CreatePushNotificationDevice().mergeFrom(input);
            }
        }

        /**
         * Pairs registrationHandle, a uint64 held in a Java long, with an optional
         * XmppPushRegistrationInfo. The handle is always written, even when 0, while the info
         * sub-message is written only when non-null.
         */
        public static final class RegisterForPushNotifications extends
                MessageNano {

            private static volatile RegisterForPushNotifications[] _emptyArray;
            /**
             * <code>uint64 registrationHandle = 1;</code>
             */
            public long registrationHandle;
            /**
             * <code>.XmppPushRegistrationInfo xmppPushRegistrationInfo = 2;
             * </code>
             */
            public XmppPushRegistrationInfo xmppPushRegistrationInfo;

            public static RegisterForPushNotifications[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RegisterForPushNotifications[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RegisterForPushNotifications() {
                clear();
            }

            /**
             * Zeroes the handle and drops the info object. A zero handle is still encoded, so a
             * cleared message is not empty on the wire.
             */
            public RegisterForPushNotifications clear() {
                registrationHandle = 0L;
                xmppPushRegistrationInfo = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The handle is counted unconditionally. A value of 0 costs 1 tag byte and 1
                // varint byte, and 300 costs 1 + 2 bytes. A long with the top bit set, meaning a
                // uint64 above Long.MAX_VALUE, needs all 10 varint bytes, 11 bytes in all.
                size += CodedOutputByteBufferNano.computeUInt64Size(1,
                        registrationHandle);
                if (xmppPushRegistrationInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2,
                            xmppPushRegistrationInfo);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Written with no zero check, to match the unconditional count in
                // computeSerializedSize.
                output.writeUInt64(1, registrationHandle);
                if (xmppPushRegistrationInfo != null) {
                    output.writeMessage(2, xmppPushRegistrationInfo);
                }
                super.writeTo(output);
            }

            @Override
            public RegisterForPushNotifications mergeFrom(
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
                        // Tag 8 is field 1 with varint wire type 0. A repeated occurrence
                        // overwrites the earlier value, so the last handle in the input wins.
                        case 8: {
                            // readUInt64 returns the raw 64 bits, so handles above Long.MAX_VALUE
                            // appear here as negative longs; compare them with
                            // Long.compareUnsigned rather than with the signed operators.
                            registrationHandle = input.readUInt64();
                            break;
                        }
                        case 18: {
                            // Created on first sight and reused afterwards, so two field-2 entries
                            // merge into one info object: later scalar values overwrite earlier
                            // ones, and strings are replaced.
                            if (xmppPushRegistrationInfo == null) {
                                xmppPushRegistrationInfo = new XmppPushRegistrationInfo();
                            }
                            input.readMessage(xmppPushRegistrationInfo);
                            break;
                        }
                    }
                }
            }

            public static RegisterForPushNotifications parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano
                        .mergeFrom(new RegisterForPushNotifications(), data);
            }

            public static RegisterForPushNotifications parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new RegisterForPushNotifications().mergeFrom(input);
            }
        }

        /**
         * Carries only the uint64 registrationHandle in field 1, so a default instance still
         * serializes to 2 bytes: tag 8 followed by a 0 varint.
         */
        public static final class UnregisterForPushNotifications extends
                MessageNano {

            private static volatile UnregisterForPushNotifications[] _emptyArray;
            /**
             * <code>uint64 registrationHandle = 1;</code>
             */
            public long registrationHandle;

            public static UnregisterForPushNotifications[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UnregisterForPushNotifications[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public UnregisterForPushNotifications() {
                clear();
            }

            public UnregisterForPushNotifications clear() {
                registrationHandle = 0L;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Counted with no zero check; writeTo writes the handle the same way, which keeps
                // the size and the output in step.
                size += CodedOutputByteBufferNano.computeUInt64Size(1,
                        registrationHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeUInt64(1, registrationHandle);
                super.writeTo(output);
            }

            @Override
            public UnregisterForPushNotifications mergeFrom(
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
                        // Each read simply overwrites the field, so the last occurrence of field 1
                        // wins.
                        case 8: {
                            registrationHandle = input.readUInt64();
                            break;
                        }
                    }
                }
            }

            public static UnregisterForPushNotifications parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano
                        .mergeFrom(new UnregisterForPushNotifications(), data);
            }

            public static UnregisterForPushNotifications parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new UnregisterForPushNotifications().mergeFrom(input);
            }
        }

        /**
         * Has the same single-field layout as UnregisterForPushNotifications: registrationHandle
         * as uint64 field 1, always present on the wire. The two classes encode identically, so
         * only the enclosing XmppAgentApi field number (6 versus 5) tells them apart.
         */
        public static final class RequestEventHistory extends
                MessageNano {

            private static volatile RequestEventHistory[] _emptyArray;
            /**
             * <code>uint64 registrationHandle = 1;</code>
             */
            public long registrationHandle;

            public static RequestEventHistory[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RequestEventHistory[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestEventHistory() {
                clear();
            }

            public RequestEventHistory clear() {
                registrationHandle = 0L;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeUInt64Size(1,
                        registrationHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Always emits the handle, so this message is never zero bytes long, even when
                // freshly cleared.
                output.writeUInt64(1, registrationHandle);
                super.writeTo(output);
            }

            @Override
            public RequestEventHistory mergeFrom(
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
                        // Field 1 as a varint; an unexpected wire type for this field number gives
                        // a different tag and falls to the skipping default branch.
                        case 8: {
                            registrationHandle = input.readUInt64();
                            break;
                        }
                    }
                }
            }

            public static RequestEventHistory parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RequestEventHistory(), data);
            }

            public static RequestEventHistory parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new RequestEventHistory().mergeFrom(input);
            }
        }

        /**
         * Combines the uint64 registrationHandle with an optional RemoteSyncSettings from the
         * Remotesync namespace. That class defines the settings' own encoding; here the settings
         * are only sized, written and merged as length-delimited field 2.
         */
        public static final class RegisterForRemoteSync extends
                MessageNano {

            private static volatile RegisterForRemoteSync[] _emptyArray;
            /**
             * <code>uint64 registrationHandle = 1;</code>
             */
            public long registrationHandle;
            /**
             * <code>.RemoteSyncSettings remoteSyncSettings = 2;</code>
             */
            public Remotesync.RemoteSyncSettings remoteSyncSettings;

            public static RegisterForRemoteSync[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RegisterForRemoteSync[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RegisterForRemoteSync() {
                clear();
            }

            public RegisterForRemoteSync clear() {
                registrationHandle = 0L;
                remoteSyncSettings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The handle always costs at least 2 bytes; the settings add their own size plus a
                // tag byte and a length varint only when non-null.
                size += CodedOutputByteBufferNano.computeUInt64Size(1,
                        registrationHandle);
                if (remoteSyncSettings != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2,
                            remoteSyncSettings);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeUInt64(1, registrationHandle);
                if (remoteSyncSettings != null) {
                    output.writeMessage(2, remoteSyncSettings);
                }
                super.writeTo(output);
            }

            @Override
            public RegisterForRemoteSync mergeFrom(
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
                            registrationHandle = input.readUInt64();
                            break;
                        }
                        case 18: {
                            // Reuses an existing settings object, so parsing into an instance that
                            // was not cleared merges the new settings into the old ones.
                            if (remoteSyncSettings == null) {
                                remoteSyncSettings = new Remotesync.RemoteSyncSettings();
                            }
                            input.readMessage(remoteSyncSettings);
                            break;
                        }
                    }
                }
            }

            public static RegisterForRemoteSync parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RegisterForRemoteSync(), data);
            }

            public static RegisterForRemoteSync parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new RegisterForRemoteSync().mergeFrom(input);
            }
        }

        /**
         * Holds only an optional AuthToken from the Pushnotification namespace in field 1. Unlike
         * the field-less CreatePushNotificationDevice, a non-null token adds a length-delimited
         * entry; with the token null, this message encodes to zero bytes.
         */
        public static final class CreatePushNotificationDevice1 extends
                MessageNano {

            private static volatile CreatePushNotificationDevice1[] _emptyArray;
            /**
             * <code>.AuthToken authToken = 1;</code>
             */
            public Pushnotification.AuthToken authToken;

            public static CreatePushNotificationDevice1[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CreatePushNotificationDevice1[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CreatePushNotificationDevice1() {
                clear();
            }

            public CreatePushNotificationDevice1 clear() {
                authToken = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The only field is optional, so the size stays at the base count when the token
                // is null.
                if (authToken != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1,
                            authToken);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (authToken != null) {
                    output.writeMessage(1, authToken);
                }
                super.writeTo(output);
            }

            @Override
            public CreatePushNotificationDevice1 mergeFrom(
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
                        // Tag 10 is field 1 with wire type 2 (1 * 8 + 2), because the token is a
                        // nested message rather than a varint.
                        case 10: {
                            if (authToken == null) {
                                authToken = new Pushnotification.AuthToken();
                            }
                            input.readMessage(authToken);
                            break;
                        }
                    }
                }
            }

            public static CreatePushNotificationDevice1 parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano
                        .mergeFrom(new CreatePushNotificationDevice1(), data);
            }

            public static CreatePushNotificationDevice1 parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new CreatePushNotificationDevice1().mergeFrom(input);
            }
        }
    }

    /**
     * Holds a single signed 32-bit sessionHandle in field 1, which is always written. The class is
     * used on its own and also nested inside XmppAgentEvents.OnRemoteSyncRegisterResult as
     * length-delimited field 2.
     */
    public static final class XmppAgentRemoteSyncRegisterResult extends
            MessageNano {

        private static volatile XmppAgentRemoteSyncRegisterResult[] _emptyArray;
        public int sessionHandle;

        public static XmppAgentRemoteSyncRegisterResult[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppAgentRemoteSyncRegisterResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppAgentRemoteSyncRegisterResult() {
            clear();
        }

        public XmppAgentRemoteSyncRegisterResult clear() {
            sessionHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeInt32Size sign-extends negative values to 64 bits, so -1 costs 1 tag byte
            // plus 10 varint bytes, while 0 costs 2 bytes and 150 costs 3.
            size += CodedOutputByteBufferNano.computeInt32Size(1,
                    sessionHandle);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, sessionHandle);
            super.writeTo(output);
        }

        @Override
        public XmppAgentRemoteSyncRegisterResult mergeFrom(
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
                        // readInt32 keeps the low 32 bits of the varint, so a negative value
                        // written by writeInt32 reads back unchanged.
                        sessionHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static XmppAgentRemoteSyncRegisterResult parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new XmppAgentRemoteSyncRegisterResult(), data);
        }

        public static XmppAgentRemoteSyncRegisterResult parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new XmppAgentRemoteSyncRegisterResult()
                    .mergeFrom(input);
        }
    }

    /**
     * Carries phoneHandle in field 1, always written, and an optional OnRemoteSyncRegisterResult
     * in field 2. A remote-sync result therefore sits two levels deep: XmppAgentEvents, then
     * OnRemoteSyncRegisterResult, then XmppAgentRemoteSyncRegisterResult with its sessionHandle.
     */
    public static final class XmppAgentEvents extends
            MessageNano {

        private static volatile XmppAgentEvents[] _emptyArray;
        public int phoneHandle;
        public OnRemoteSyncRegisterResult onRemoteSyncRegisterResult;

        public static XmppAgentEvents[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppAgentEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppAgentEvents() {
            clear();
        }

        public XmppAgentEvents clear() {
            phoneHandle = 0;
            onRemoteSyncRegisterResult = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // phoneHandle is counted even when 0, so an XmppAgentEvents with no event set still
            // encodes to 2 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, phoneHandle);
            if (onRemoteSyncRegisterResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2,
                        onRemoteSyncRegisterResult);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, phoneHandle);
            if (onRemoteSyncRegisterResult != null) {
                output.writeMessage(2, onRemoteSyncRegisterResult);
            }
            super.writeTo(output);
        }

        @Override
        public XmppAgentEvents mergeFrom(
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
                        phoneHandle = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2 as a nested message; an existing event object is reused,
                    // so repeated entries merge rather than replace.
                    case 18: {
                        if (onRemoteSyncRegisterResult == null) {
                            onRemoteSyncRegisterResult = new OnRemoteSyncRegisterResult();
                        }
                        input.readMessage(onRemoteSyncRegisterResult);
                        break;
                    }
                }
            }
        }

        public static XmppAgentEvents parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new XmppAgentEvents(), data);
        }

        public static XmppAgentEvents parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new XmppAgentEvents().mergeFrom(input);
        }

        /**
         * Pairs a signed 32-bit registrationHandle in field 1 with the optional
         * XmppAgentRemoteSyncRegisterResult in field 2. The handle is always written; the result
         * is written only when non-null.
         */
        public static final class OnRemoteSyncRegisterResult extends
                MessageNano {

            private static volatile OnRemoteSyncRegisterResult[] _emptyArray;
            public XmppAgentRemoteSyncRegisterResult xmppAgentRemoteSyncRegisterResult;
            public int registrationHandle;

            public static OnRemoteSyncRegisterResult[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new OnRemoteSyncRegisterResult[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnRemoteSyncRegisterResult() {
                clear();
            }

            public OnRemoteSyncRegisterResult clear() {
                registrationHandle = 0;
                xmppAgentRemoteSyncRegisterResult = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Uses the int32 size rule, so a negative registrationHandle costs 11 bytes here,
                // the same as a negative sessionHandle in the nested result.
                size += CodedOutputByteBufferNano.computeInt32Size(1,
                        registrationHandle);
                if (xmppAgentRemoteSyncRegisterResult != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2,
                            xmppAgentRemoteSyncRegisterResult);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Writes field 1 before field 2, the same order in which computeSerializedSize
                // counts them.
                output.writeInt32(1, registrationHandle);
                if (xmppAgentRemoteSyncRegisterResult != null) {
                    output.writeMessage(2, xmppAgentRemoteSyncRegisterResult);
                }
                super.writeTo(output);
            }

            @Override
            public OnRemoteSyncRegisterResult mergeFrom(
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
                            registrationHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            // Reuses an existing result object, so a second field-2 entry
                            // overwrites only the sessionHandle inside it.
                            if (xmppAgentRemoteSyncRegisterResult == null) {
                                xmppAgentRemoteSyncRegisterResult = new XmppAgentRemoteSyncRegisterResult();
                            }
                            input.readMessage(xmppAgentRemoteSyncRegisterResult);
                            break;
                        }
                    }
                }
            }

            public static OnRemoteSyncRegisterResult parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(
                        new OnRemoteSyncRegisterResult(), data);
            }

            public static OnRemoteSyncRegisterResult parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new OnRemoteSyncRegisterResult().mergeFrom(input);
            }
        }
    }

    /**
     * Describes a push registration with an int32 account handle in field 1 and two strings in
     * fields 2 and 3. All three are written on every call, defaults included.
     */
    public static final class XmppPushRegistrationInfo extends
            MessageNano {

        private static volatile XmppPushRegistrationInfo[] _emptyArray;
        public int xmppAccountHandle;
        public String deviceHandle;
        public String pushServerUrl;

        public static XmppPushRegistrationInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppPushRegistrationInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppPushRegistrationInfo() {
            clear();
        }

        public XmppPushRegistrationInfo clear() {
            xmppAccountHandle = 0;
            // Both strings default to empty rather than null. computeSerializedSize and writeTo
            // pass them on with no null check, so code that sets them is expected to keep a String
            // in place.
            deviceHandle = "";
            pushServerUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1,
                    xmppAccountHandle);
            // computeStringSize counts the tag, a length varint and the UTF-8 byte length: a
            // 5-character ASCII string costs 1 + 1 + 5 = 7 bytes, and an empty one costs 2 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, deviceHandle);
            size += CodedOutputByteBufferNano.computeStringSize(3, pushServerUrl);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, xmppAccountHandle);
            // Fields are written in the order 1, 2, 3, matching the order in which
            // computeSerializedSize counts them.
            output.writeString(2, deviceHandle);
            output.writeString(3, pushServerUrl);
            super.writeTo(output);
        }

        @Override
        public XmppPushRegistrationInfo mergeFrom(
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
                        xmppAccountHandle = input.readInt32();
                        break;
                    }
                    case 18: {
                        // readString decodes the length-delimited bytes as UTF-8; a repeated field
                        // 2 replaces the earlier string rather than appending to it.
                        deviceHandle = input.readString();
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2 (3 * 8 + 2), since strings are
                    // length-delimited.
                    case 26: {
                        pushServerUrl = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh instance, so the result starts from empty strings and a zero account
         * handle before the input is applied.
         */
        public static XmppPushRegistrationInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new XmppPushRegistrationInfo(), data);
        }

        public static XmppPushRegistrationInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new XmppPushRegistrationInfo().mergeFrom(input);
        }
    }
}
