/*
 * Defines protocol buffer nano message classes for watcher-info subscriptions: command envelopes
 * sent toward the SIP stack, event envelopes coming from it, and the state and watcher-list
 * records both of them embed. WatcherInfoApi and WatcherInfoEvents each hold handle fields plus
 * one nullable submessage per command or event kind, and each kind has its own field number.
 * Notify, Accept and IncomingWatcherInfoEvent embed WatcherInfoEventState, which nests
 * WatcherInformation; that holds repeated WatcherList entries, which hold repeated Watcher
 * records. Every class runs the same cycle: clear sets defaults and invalidates the cached size,
 * computeSerializedSize and writeTo walk the same fields in ascending field-number order, and
 * mergeFrom dispatches on wire tags and skips unknown ones. The int constants at the end name the
 * five subscription-state values that SubscriptionStateChangedEvent accepts when parsing.
 */
package com.rendator.sdk.pb.nano;

/**
 * The Watcherinfo interface is used as a namespace to nest other
 * classes.
 */
public interface Watcherinfo {

    /**
     * The WatcherInfoApi class provides the data for watcher info commands.
     * Each command is represented as an optional submessage.
     */
    public final class WatcherInfoApi extends com.google.protobuf.nano.MessageNano {

        /**
         * Holds the shared zero-length array that emptyArray hands out. It is volatile, so a
         * thread that reads it as non-null also sees the array that another thread assigned under
         * the lock.
         */
        private static volatile Watcherinfo.WatcherInfoApi[] _emptyArray;
        /**
         * The SIP account to which the subscription belongs, or should belong.
         */
        public int accountHandle;
        /**
         * The event server with which to register the URI specified by the target
         * parameter.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.SetEventServer setEventServer;
        /**
         * Requests the SIP stack to start the watcherinfo subscription.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.Start start;
        /**
         * Requests the SIP stack to end the subscription that is relevant
         * to the procedure.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.End end;
        /**
         * Requests the SIP stack to send a NOTIFY message with the state of the
         * subscription relevant to the procedure.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.Notify notify;
        /**
         * Requests the SIP stack to reject an incoming request to establish
         * a subscription.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.Reject reject;
        /**
         * Requests the SIP stack to accept a request to establish a subscription.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.Accept accept;
        /**
         * Request to allow or deny a subscription subject to presence authentication.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules setPresenceAuthenticationRules;
        /**
         * Request to add a participant to a subscription.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.AddParticipant addParticipant;
        /**
         * Request to apply settings to a subscription.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.ApplySubscriptionSettings applySubscriptionSettings;
        /**
         * Add-watcher command, encoded as field 13 with tag 106 (13 << 3 | 2). Null means absent,
         * and the field then adds no bytes to the size or the output.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.AddWatcher addWatcher;
        /**
         * Remove-watcher command, encoded as field 14 with tag 114 (14 << 3 | 2). Its payload has
         * the same layout as AddWatcher, so this field number is the only thing on the wire that
         * tells the two apart.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.RemoveWatcher removeWatcher;
        /**
         * The CreateSubscription message is used to create
         * a watcher info subscription.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi.CreateSubscription createSubscription;

        /**
         * Returns one shared empty array, created on the first call by double-checked locking on
         * the library-wide LAZY_INIT_LOCK. Every later call returns that same instance and takes
         * no lock. A zero-length array has no slots, so callers who share it cannot pass state to
         * each other through it.
         */
        public static WatcherInfoApi[] emptyArray() {
            // This first check runs without the lock, so once the array exists no caller has to
            // synchronize.
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    // This second check runs under the lock. It stops two threads that both saw
                    // null from each creating and publishing a different array.
                    if (_emptyArray == null) {
                        _emptyArray = new Watcherinfo.WatcherInfoApi[0];
                    }
                }
            }
            // After the first call, this returns the same instance every time.
            return _emptyArray;
        }

        /**
         * The constructor delegates to clear, so a new envelope starts with accountHandle 0 and
         * every command null. That is the same state clear restores when an instance is reused.
         */
        public WatcherInfoApi() {
            clear();
        }

        /**
         * Resets every field to its default and returns this, so calls can be chained. mergeFrom
         * alone merges into existing contents, so a reused instance must be cleared before it
         * parses a new message.
         */
        public WatcherInfoApi clear() {
            accountHandle = 0;
            createSubscription = null;
            applySubscriptionSettings = null;
            addParticipant = null;
            setEventServer = null;
            start = null;
            end = null;
            notify = null;
            reject = null;
            accept = null;
            setPresenceAuthenticationRules = null;
            addWatcher = null;
            removeWatcher = null;
            // Setting cachedSize to -1 marks the cached serialized length as stale. The next size
            // query then recomputes it instead of reusing a length measured before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Sums the encoded length of exactly the fields writeTo will emit. The library caches this
         * length and writes it as the length prefix when this message is nested, so every branch
         * here must match the corresponding writeTo branch in field number and condition.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base MessageNano contribution and then adds each known field.
            int size = super.computeSerializedSize();
            // accountHandle is counted without a zero check, so it always contributes. With value
            // 0 that is 1 tag byte plus 1 varint byte, 2 bytes in total. A negative handle takes
            // the sign-extended 10-byte int32 varint, 11 bytes in total.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, this.accountHandle);
            // Each command counts only when it is non-null, as 1 tag byte, a length varint and its
            // own body size. For example, an empty CreateSubscription adds 1 + 1 + 0 = 2 bytes.
            if (this.createSubscription != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, this.createSubscription);
            }
            if (this.applySubscriptionSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(4, this.applySubscriptionSettings);
            }
            if (this.addParticipant != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(5, this.addParticipant);
            }
            // setEventServer is declared first among the commands but uses field 6. The size and
            // write order follows field numbers, not declaration order.
            if (this.setEventServer != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(6, this.setEventServer);
            }
            if (this.start != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(7, this.start);
            }
            if (this.end != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(8, this.end);
            }
            if (this.notify != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(9, this.notify);
            }
            if (this.reject != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(10, this.reject);
            }
            if (this.accept != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(11, this.accept);
            }
            if (this.setPresenceAuthenticationRules != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(12, this.setPresenceAuthenticationRules);
            }
            // The size order must stay 2 through 14 to mirror writeTo. A reordering in only one of
            // the two methods would not change the total, but a missing or extra branch would
            // break the length prefix.
            if (this.addWatcher != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(13, this.addWatcher);
            }
            if (this.removeWatcher != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(14, this.removeWatcher);
            }
            return size;
        }

        /**
         * Serializes the envelope in ascending field order, 2 through 14, mirroring
         * computeSerializedSize. If an enclosing message relies on the cached size, the fields
         * must not change between sizing and writing.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The account handle is written unconditionally. Even an envelope with no command
            // therefore serializes the handle, and a reader receives an explicit 0 rather than an
            // absent field.
            output.writeInt32(2, this.accountHandle);
            // Nothing in this class limits how many commands are set at once. Each non-null
            // command is written in turn, so one envelope can carry several.
            if (this.createSubscription != null) {
                output.writeMessage(3, this.createSubscription);
            }
            if (this.applySubscriptionSettings != null) {
                output.writeMessage(4, this.applySubscriptionSettings);
            }
            if (this.addParticipant != null) {
                output.writeMessage(5, this.addParticipant);
            }
            if (this.setEventServer != null) {
                output.writeMessage(6, this.setEventServer);
            }
            // Start uses field 7. Like every command branch, it writes tag, length and body only
            // when the field is non-null.
            if (this.start != null) {
                output.writeMessage(7, this.start);
            }
            if (this.end != null) {
                output.writeMessage(8, this.end);
            }
            if (this.notify != null) {
                output.writeMessage(9, this.notify);
            }
            if (this.reject != null) {
                output.writeMessage(10, this.reject);
            }
            if (this.accept != null) {
                output.writeMessage(11, this.accept);
            }
            if (this.setPresenceAuthenticationRules != null) {
                output.writeMessage(12, this.setPresenceAuthenticationRules);
            }
            if (this.addWatcher != null) {
                output.writeMessage(13, this.addWatcher);
            }
            if (this.removeWatcher != null) {
                output.writeMessage(14, this.removeWatcher);
            }
            // The base class output is appended after all known fields.
            super.writeTo(output);
        }

        /**
         * Reads tag after tag and fills this instance in place. A repeated scalar is overwritten
         * by the last value read. A command that is already present is merged into rather than
         * replaced, so two occurrences of the same command combine field by field.
         */
        @Override
        public Watcherinfo.WatcherInfoApi mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // The loop has no exit condition of its own. It ends only through a return at tag 0 or
            // at a tag that parseUnknownField refuses.
            while (true) {
                // readTag returns 0 at the end of the buffer, or at the end of the length limit an
                // enclosing readMessage has set, so nested parsing stops at its own boundary.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means there is nothing left to read for this message, so the instance
                    // is returned with whatever fields were seen.
                    case 0:
                        return this;
                    // The default branch is listed first, but Java matches case labels regardless
                    // of their position. It runs only for tags that no case below names.
                    default: {
                        // An unrecognized field is skipped and its contents are discarded, since
                        // this class keeps no unknown-field store. A false return, which the
                        // library gives for an end-group tag, stops parsing here.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0, varint: 2 << 3 | 0 = 16. A second
                    // occurrence overwrites the first.
                    case 16: {
                        this.accountHandle = input.readInt32();
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2, length-delimited: 3 << 3 | 2 = 26. Each
                    // command case follows the same rule up to 114 for field 14.
                    case 26: {
                        // The submessage is created only when it is absent. A later occurrence of
                        // the same field therefore merges into the earlier one instead of
                        // discarding it.
                        if (this.createSubscription == null) {
                            this.createSubscription =
                              new Watcherinfo.WatcherInfoApi.CreateSubscription();
                        }
                        // readMessage reads the length prefix and limits the input to that many
                        // bytes while the submessage parses. It then restores the outer limit, so
                        // the submessage cannot consume bytes that belong to the envelope.
                        input.readMessage(this.createSubscription);
                        break;
                    }
                    case 34: {
                        if (this.applySubscriptionSettings == null) {
                            this.applySubscriptionSettings =
                              new Watcherinfo.WatcherInfoApi.ApplySubscriptionSettings();
                        }
                        input.readMessage(this.applySubscriptionSettings);
                        break;
                    }
                    case 42: {
                        if (this.addParticipant == null) {
                            this.addParticipant = new Watcherinfo.WatcherInfoApi.AddParticipant();
                        }
                        input.readMessage(this.addParticipant);
                        break;
                    }
                    // Tag 50 is field 6, setEventServer: 6 << 3 | 2 = 50.
                    case 50: {
                        if (this.setEventServer == null) {
                            this.setEventServer =
                              new Watcherinfo.WatcherInfoApi.SetEventServer();
                        }
                        input.readMessage(this.setEventServer);
                        break;
                    }
                    case 58: {
                        if (this.start == null) {
                            this.start = new Watcherinfo.WatcherInfoApi.Start();
                        }
                        input.readMessage(this.start);
                        break;
                    }
                    case 66: {
                        if (this.end == null) {
                            this.end = new Watcherinfo.WatcherInfoApi.End();
                        }
                        input.readMessage(this.end);
                        break;
                    }
                    case 74: {
                        if (this.notify == null) {
                            this.notify = new Watcherinfo.WatcherInfoApi.Notify();
                        }
                        input.readMessage(this.notify);
                        break;
                    }
                    case 82: {
                        if (this.reject == null) {
                            this.reject = new Watcherinfo.WatcherInfoApi.Reject();
                        }
                        input.readMessage(this.reject);
                        break;
                    }
                    case 90: {
                        if (this.accept == null) {
                            this.accept = new Watcherinfo.WatcherInfoApi.Accept();
                        }
                        input.readMessage(this.accept);
                        break;
                    }
                    case 98: {
                        if (this.setPresenceAuthenticationRules == null) {
                            this.setPresenceAuthenticationRules =
                              new Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules();
                        }
                        input.readMessage(this.setPresenceAuthenticationRules);
                        break;
                    }
                    // Tag 106 is field 13, addWatcher: 13 << 3 | 2 = 106.
                    case 106: {
                        if (this.addWatcher == null) {
                            this.addWatcher = new Watcherinfo.WatcherInfoApi.AddWatcher();
                        }
                        input.readMessage(this.addWatcher);
                        break;
                    }
                    // Tag 114 is field 14, removeWatcher, the highest field this envelope knows.
                    case 114: {
                        if (this.removeWatcher == null) {
                            this.removeWatcher = new Watcherinfo.WatcherInfoApi.RemoveWatcher();
                        }
                        input.readMessage(this.removeWatcher);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh envelope. The library throws
         * InvalidProtocolBufferNanoException when the bytes are malformed or truncated, and it
         * also checks that parsing ended at the end of the data.
         */
        public static WatcherInfoApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi(), data);
        }

        /**
         * Parses from the stream's current position into a fresh envelope. It reads until readTag
         * yields 0 or parseUnknownField stops it, and any I/O failure propagates as IOException.
         */
        public static Watcherinfo.WatcherInfoApi parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // The new instance already holds the defaults from clear, so fields missing from the
            // input keep them.
            return new Watcherinfo.WatcherInfoApi().mergeFrom(input);
        }

        /**
         * Command carrying only the account for a new subscription, in field 1. An account of 0
         * encodes to no bytes, so the envelope then carries just its tag and a 0 length.
         */
        public static final class CreateSubscription extends
                com.google.protobuf.nano.MessageNano {

            /**
             * Lazily created shared empty array returned by emptyArray.
             */
            private static volatile Watcherinfo.WatcherInfoApi.CreateSubscription[] _emptyArray;
            /**
             * The SIP account to which the subscription should belong.
             */
            public int account;

            /**
             * Double-checked lazy creation, guarded by the same library-wide lock the envelope
             * uses. Repeated calls return one instance.
             */
            public static CreateSubscription[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.CreateSubscription[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * The constructor runs clear, so account starts at 0.
             */
            public CreateSubscription() {
                clear();
            }

            /**
             * Resets account and invalidates the cached size so the next size query recomputes it.
             */
            public CreateSubscription clear() {
                account = 0;
                // -1 means no valid cached size, so a nested write recomputes the length.
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // 0 is the default and is omitted. A parsed message with no field 1 reads back as
                // 0, so a receiver cannot distinguish an explicit 0 from an absent account.
                if (this.account != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.account);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // The condition matches the size computation exactly, which keeps the cached
                // length equal to the bytes written.
                if (this.account != 0) {
                    output.writeInt32(1, this.account);
                }
                super.writeTo(output);
            }

            /**
             * Reads tags until 0 or an unrecognized end-group tag. Only field 1 is known here.
             */
            @Override
            public Watcherinfo.WatcherInfoApi.CreateSubscription mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 as a varint (1 << 3 | 0). A repeated occurrence
                        // overwrites the earlier value.
                        case 8: {
                            this.account = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a whole byte array into a new CreateSubscription and throws
             * InvalidProtocolBufferNanoException on malformed input.
             */
            public static CreateSubscription parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.CreateSubscription(), data);
            }

            /**
             * Stream variant. It starts from a cleared instance, so an input with no field 1
             * yields account 0.
             */
            public static Watcherinfo.WatcherInfoApi.CreateSubscription parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.CreateSubscription().mergeFrom(input);
            }
        }

        /**
         * Command pairing a subscription handle in field 1 with nested
         * WatcherInfoEventSubscriptionSettings in field 2. Either part is left off the wire when
         * it is 0 or null.
         */
        public static final class ApplySubscriptionSettings extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoApi.ApplySubscriptionSettings[] _emptyArray;
            /**
             * Handle of the subscription the settings apply to. 0 counts as unset and is not
             * written.
             */
            public int subscription;
            /**
             * See WatcherInfoEventSubscriptionSettings.
             */
            public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoEventSubscriptionSettings watcherInfoEventSubscriptionSettings;

            public static ApplySubscriptionSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.ApplySubscriptionSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ApplySubscriptionSettings() {
                clear();
            }

            /**
             * Resets both fields; the nested settings object is dropped rather than cleared, so a
             * later parse creates a new one.
             */
            public ApplySubscriptionSettings clear() {
                subscription = 0;
                watcherInfoEventSubscriptionSettings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A handle of 0 adds nothing. A handle of 300 adds 1 tag byte plus 2 varint bytes,
                // 3 in total.
                if (this.subscription != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.subscription);
                }
                // The nested settings contribute tag, length varint and their own size. Computing
                // that size also caches it on the nested object for use by writeTo.
                if (this.watcherInfoEventSubscriptionSettings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, this.watcherInfoEventSubscriptionSettings);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // The handle is written first, before the nested settings, matching the size
                // order.
                if (this.subscription != 0) {
                    output.writeInt32(1, this.subscription);
                }
                // writeMessage writes the length prefix from the nested object's cached size and
                // then its body.
                if (this.watcherInfoEventSubscriptionSettings != null) {
                    output.writeMessage(2, this.watcherInfoEventSubscriptionSettings);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoApi.ApplySubscriptionSettings mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                // Parses field 1 as a varint and field 2 as a nested message; other tags are
                // skipped.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            this.subscription = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2, length-delimited (2 << 3 | 2). Existing settings are
                        // merged into, so a later partial occurrence overrides only the fields it
                        // contains.
                        case 18: {
                            if (this.watcherInfoEventSubscriptionSettings == null) {
                                this.watcherInfoEventSubscriptionSettings =
                                        new WatcherInfoEventSubscriptionSettings();
                            }
                            // The nested parse is bounded by its length prefix and returns control
                            // to this loop at the next outer tag.
                            input.readMessage(this.watcherInfoEventSubscriptionSettings);
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a complete array into a fresh ApplySubscriptionSettings, whose settings stay
             * null if field 2 is absent.
             */
            public static ApplySubscriptionSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.ApplySubscriptionSettings(), data);
            }

        /**
         * Stream variant building a fresh instance. Errors from the underlying input propagate as
         * IOException.
         */
        public static Watcherinfo.WatcherInfoApi.ApplySubscriptionSettings parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.ApplySubscriptionSettings().mergeFrom(input);
            }
        }

        /**
         * Command adding a participant. It carries the subscription handle in field 1 and the
         * target URI string in field 2, and each is omitted when 0 or empty.
         */
        public static final class AddParticipant extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoApi.AddParticipant[] _emptyArray;
            /**
             * An absolute URI identifying the remote party.
             */
            public String targetAddress;
            /**
             * Handle of the subscription the participant joins. It is written as field 1 even
             * though it is declared after targetAddress.
             */
            public int subscription;

            public static AddParticipant[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.AddParticipant[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AddParticipant() {
                clear();
            }

            /**
             * Resets the handle to 0 and the address to an empty string, never null.
             */
            public AddParticipant clear() {
                subscription = 0;
                // targetAddress starts as an empty string because sizing and writing call equals
                // on it. A null assigned later would make those calls throw NullPointerException.
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.subscription != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.subscription);
                }
                // An empty string is the default and is skipped. A 10-character ASCII address
                // costs 1 tag byte, 1 length byte and 10 UTF-8 bytes, 12 in total.
                if (!this.targetAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(2, this.targetAddress);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Field 1 is written before field 2, matching the size computation.
                if (this.subscription != 0) {
                    output.writeInt32(1, this.subscription);
                }
                // The string is written as a length-prefixed UTF-8 sequence.
                if (!this.targetAddress.equals("")) {
                    output.writeString(2, this.targetAddress);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoApi.AddParticipant mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1, the subscription handle, read as an int32 varint.
                        case 8: {
                            this.subscription = input.readInt32();
                            break;
                        }
                        case 18: {
                            // readString replaces the whole string, so of two tag-18 fields the
                            // second wins.
                            this.targetAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Byte-array parse into a new AddParticipant. An absent address stays an empty string
             * rather than null.
             */
            public static AddParticipant parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.AddParticipant(), data);
            }

            public static Watcherinfo.WatcherInfoApi.AddParticipant parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.AddParticipant().mergeFrom(input);
            }
        }

        /**
         * Command naming an account (field 1) and a watcher URI (field 2) to add. RemoveWatcher
         * has the same layout, so only the envelope field number, 13 here versus 14, distinguishes
         * them.
         */
        public static final class AddWatcher extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoApi.AddWatcher[] _emptyArray;
            /**
             * Account the watcher is added to. 0 is not written.
             */
            public int account;
            /**
             * An absolute URI identifying the watcher.
             */
            public String uri;

            public static AddWatcher[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.AddWatcher[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AddWatcher() {
                clear();
            }

            /**
             * Sets account to 0 and uri to an empty string. The non-null string is required by the
             * equals checks in sizing and writing.
             */
            public AddWatcher clear() {
                account = 0;
                uri = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The account contributes only when it is non-zero, mirroring the write below.
                if (this.account != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.account);
                }
                // A non-empty uri adds its tag, a length varint and its UTF-8 bytes. A 130-byte
                // uri needs a 2-byte length, so it costs 1 + 2 + 130 = 133 bytes.
                if (!this.uri.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(2, this.uri);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.account != 0) {
                    output.writeInt32(1, this.account);
                }
                // The uri is written after the account, in field-number order.
                if (!this.uri.equals("")) {
                    output.writeString(2, this.uri);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoApi.AddWatcher mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 carries the account as a varint.
                        case 8: {
                            this.account = input.readInt32();
                            break;
                        }
                        case 18: {
                            // Tag 18 carries the uri; a later occurrence replaces an earlier one.
                            this.uri = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a full array into a new AddWatcher.
             */
            public static AddWatcher parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.AddWatcher(), data);
            }

        /**
         * Reads an AddWatcher from the stream's current position, bounded by any limit already set
         * on the input.
         */
        public static Watcherinfo.WatcherInfoApi.AddWatcher parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.AddWatcher().mergeFrom(input);
            }
        }

        /**
         * Same fields and tags as AddWatcher. It is sent as envelope field 14 with the account in
         * field 1 and the watcher URI in field 2.
         */
        public static final class RemoveWatcher extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoApi.RemoveWatcher[] _emptyArray;
            /**
             * Account the watcher is removed from. 0 is omitted on the wire.
             */
            public int account;
            /**
             * An absolute URI identifying the watcher.
             */
            public String uri;

            public static RemoveWatcher[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.RemoveWatcher[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RemoveWatcher() {
                clear();
            }

            /**
             * Restores an account of 0 and an empty uri, and invalidates the cached size.
             */
            public RemoveWatcher clear() {
                account = 0;
                uri = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.account != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.account);
                }
                // Counts the uri only when it is non-empty; its length prefix grows past 1 byte
                // once the UTF-8 form exceeds 127 bytes.
                if (!this.uri.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(2, this.uri);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.account != 0) {
                    output.writeInt32(1, this.account);
                }
                // The write condition equals the size condition, so the cached length matches the
                // output.
                if (!this.uri.equals("")) {
                    output.writeString(2, this.uri);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoApi.RemoveWatcher mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            this.account = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2, length-delimited; the string replaces any earlier
                        // value.
                        case 18: {
                            this.uri = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a whole array into a fresh RemoveWatcher.
             */
            public static RemoveWatcher parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.RemoveWatcher(), data);
            }

        /**
         * Parses from a stream into a fresh RemoveWatcher.
         */
        public static Watcherinfo.WatcherInfoApi.RemoveWatcher parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.RemoveWatcher().mergeFrom(input);
            }
        }

        /**
         * Command holding a subscription handle in field 1 and a target address in field 2. Both
         * are optional on the wire, omitted at 0 and empty string respectively.
         */
        public static final class SetEventServer extends
                com.google.protobuf.nano.MessageNano {

            /**
             * Shared empty-array holder, filled on the first call to emptyArray.
             */
            private static volatile Watcherinfo.WatcherInfoApi.SetEventServer[] _emptyArray;
            /**
             * An already-established subscription handle.
             */
            public int subscription;
            /**
             * An absolute URI identifying the remote party.
             */
            public String targetAddress;

            public static SetEventServer[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.SetEventServer[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetEventServer() {
                clear();
            }

            /**
             * The address is reset to an empty string rather than null, because sizing and writing
             * call equals on it.
             */
            public SetEventServer clear() {
                subscription = 0;
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A zero handle is not counted, mirroring writeTo.
                if (this.subscription != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.subscription);
                }
                // An empty address contributes no bytes. A non-empty one adds tag, length and
                // UTF-8 bytes.
                if (!this.targetAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(2, this.targetAddress);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // The handle is written first, since its field number is lower.
                if (this.subscription != 0) {
                    output.writeInt32(1, this.subscription);
                }
                // The address is written as field 2 only when non-empty.
                if (!this.targetAddress.equals("")) {
                    output.writeString(2, this.targetAddress);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoApi.SetEventServer mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is the handle as a varint.
                        case 8: {
                            this.subscription = input.readInt32();
                            break;
                        }
                        case 18: {
                            // Tag 18 is the address; the last occurrence wins.
                            this.targetAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Byte-array parse into a new SetEventServer.
             */
            public static SetEventServer parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.SetEventServer(), data);
            }

            /**
             * Stream parse into a new SetEventServer.
             */
            public static Watcherinfo.WatcherInfoApi.SetEventServer parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.SetEventServer().mergeFrom(input);
            }
        }

        /**
         * Requests the SIP stack to start the watcherinfo subscription.
         */
        public static final class Start extends com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoApi.Start[] _emptyArray;
            /**
             * Identifies the subscription to start.
             */
            public int subscription;

            /**
             * Returns one shared zero-length Start array, created lazily under the library lock.
             */
            public static Start[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.Start[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Start() {
                clear();
            }

            /**
             * Resets the handle to 0 and marks the cached size stale.
             */
            public Start clear() {
                subscription = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A handle of 0 makes Start serialize to zero bytes, so inside the envelope it
                // costs only tag 58 and a 0 length, 2 bytes.
                if (this.subscription != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.subscription);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Writes field 1 only for a non-zero handle.
                if (this.subscription != 0) {
                    output.writeInt32(1, this.subscription);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoApi.Start mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1; a repeat overwrites the earlier handle.
                        case 8: {
                            this.subscription = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a byte array into a new Start.
             */
            public static Start parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.Start(), data);
            }

            /**
             * Parses a stream into a new Start.
             */
            public static Watcherinfo.WatcherInfoApi.Start parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.Start().mergeFrom(input);
            }
        }

        /**
         * Requests the SIP stack to end the subscription that is relevant
         * to the procedure.
         */
        public static final class End extends com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoApi.End[] _emptyArray;
            /**
             * Handle of the subscription to end. 0 is treated as unset and is not written.
             */
            public int subscription;

            public static End[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.End[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public End() {
                clear();
            }

            /**
             * Returns End to its default, a 0 handle with no cached size.
             */
            public End clear() {
                subscription = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Only a non-zero handle is counted. A handle of 5 adds 1 tag byte plus 1 varint
                // byte.
                if (this.subscription != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.subscription);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.subscription != 0) {
                    output.writeInt32(1, this.subscription);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoApi.End mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 reads the handle as an int32 varint.
                        case 8: {
                            this.subscription = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Byte-array parse into a fresh End.
             */
            public static End parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.End(), data);
            }

            /**
             * Stream parse into a fresh End.
             */
            public static Watcherinfo.WatcherInfoApi.End parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.End().mergeFrom(input);
            }
        }

        /**
         * Requests the SIP stack to send a NOTIFY message with the state of the
         * subscription relevant to the procedure.
         */
        public static final class Notify extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoApi.Notify[] _emptyArray;
            /**
             * Identifies the subscription that should send the notify.
             */
            public int subscription;
            /**
             * State document sent with the notify, as field 2. Null omits it, and parsing merges
             * repeated occurrences into one instance.
             */
            public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoEventState watcherInfoEventState;

            public static Notify[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.Notify[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Notify() {
                clear();
            }

            /**
             * Drops any state object rather than clearing it, so the next parse allocates a new
             * one.
             */
            public Notify clear() {
                subscription = 0;
                watcherInfoEventState = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.subscription != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.subscription);
                }
                // The nested state adds its tag, a length varint and its own size, which is cached
                // on it for the write.
                if (this.watcherInfoEventState != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, this.watcherInfoEventState);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.subscription != 0) {
                    output.writeInt32(1, this.subscription);
                }
                // Writes the nested state after the handle using the cached size as the length
                // prefix.
                if (this.watcherInfoEventState != null) {
                    output.writeMessage(2, this.watcherInfoEventState);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoApi.Notify mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            this.subscription = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2. A missing state object is created, and an existing
                        // one is merged into.
                        case 18: {
                            if (this.watcherInfoEventState == null) {
                                this.watcherInfoEventState =
                                        new WatcherInfoEventState();
                            }
                            // The nested read is confined to the state's length prefix.
                            input.readMessage(this.watcherInfoEventState);
                            break;
                        }
                    }
                }
            }

            public static Notify parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.Notify(), data);
            }

            /**
             * Stream parse into a fresh Notify.
             */
            public static Watcherinfo.WatcherInfoApi.Notify parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.Notify().mergeFrom(input);
            }
        }

        /**
         * Requests the SIP stack to reject an incoming request to establish
         * a subscription.
         */
        public static final class Reject extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoApi.Reject[] _emptyArray;
            /**
             * Handle of the subscription being rejected. 0 is not written.
             */
            public int subscription;
            /**
             * Reason code carried as a plain int in field 2. Parsing accepts any value, unlike the
             * value-checked fields in the event messages, and 0 is not written.
             */
            public int rejectReason;

            public static Reject[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.Reject[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Reject() {
                clear();
            }

            /**
             * Resets both ints to 0 and invalidates the cached size.
             */
            public Reject clear() {
                subscription = 0;
                rejectReason = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.subscription != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.subscription);
                }
                // The reason counts only when it is non-zero. A reason of 403 needs a 2-byte
                // varint, so it adds 3 bytes.
                if (this.rejectReason != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(2, this.rejectReason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.subscription != 0) {
                    output.writeInt32(1, this.subscription);
                }
                // The reason follows the handle in field order.
                if (this.rejectReason != 0) {
                    output.writeInt32(2, this.rejectReason);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoApi.Reject mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            this.subscription = input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2 as a varint (2 << 3 | 0). The value is stored without
                        // any range check.
                        case 16: {
                            this.rejectReason = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a full array into a new Reject.
             */
            public static Reject parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.Reject(), data);
            }

            public static Watcherinfo.WatcherInfoApi.Reject parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.Reject().mergeFrom(input);
            }
        }

        /**
         * Requests the SIP stack to accept a request to establish a subscription.
         */
        public static final class Accept extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoApi.Accept[] _emptyArray;
            /**
             * Handle of the subscription being accepted. 0 is omitted.
             */
            public int subscription;
            /**
             * Optional initial state sent with the acceptance, in field 2. Accept has the same
             * layout as Notify, so only the envelope field number, 11 versus 9, separates them.
             */
            public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoEventState watcherInfoEventState;

            public static Accept[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.Accept[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Accept() {
                clear();
            }

            /**
             * Resets the handle and drops the nested state.
             */
            public Accept clear() {
                subscription = 0;
                watcherInfoEventState = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.subscription != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.subscription);
                }
                // The state is counted only when present; its nested size is cached by this call.
                if (this.watcherInfoEventState != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, this.watcherInfoEventState);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.subscription != 0) {
                    output.writeInt32(1, this.subscription);
                }
                if (this.watcherInfoEventState != null) {
                    output.writeMessage(2, this.watcherInfoEventState);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoApi.Accept mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            this.subscription = input.readInt32();
                            break;
                        }
                        // Tag 18 creates the state on first sight and merges later occurrences
                        // into it.
                        case 18: {
                            if (this.watcherInfoEventState == null) {
                                this.watcherInfoEventState =
                                        new WatcherInfoEventState();
                            }
                            input.readMessage(this.watcherInfoEventState);
                            break;
                        }
                    }
                }
            }

            /**
             * Byte-array parse into a fresh Accept.
             */
            public static Accept parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.Accept(), data);
            }

            public static Watcherinfo.WatcherInfoApi.Accept parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.Accept().mergeFrom(input);
            }
        }

        /**
         * Request to allow or deny a subscription subject to presence authentication.
         */
        public static final class SetPresenceAuthenticationRules extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules[] _emptyArray;
            /**
             * Account whose rules are set, in field 1. 0 is not written.
             */
            public int account;
            /**
             * The presence authentication rules XML document.
             */
            public String presRulesXml;

            public static SetPresenceAuthenticationRules[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetPresenceAuthenticationRules() {
                clear();
            }

            /**
             * Resets the account to 0 and the document to an empty string, which the equals checks
             * require to be non-null.
             */
            public SetPresenceAuthenticationRules clear() {
                account = 0;
                presRulesXml = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.account != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.account);
                }
                // The document is counted only when non-empty. A 200-byte document needs a 2-byte
                // length varint, so it costs 1 + 2 + 200 = 203 bytes.
                if (!this.presRulesXml.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(2, this.presRulesXml);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.account != 0) {
                    output.writeInt32(1, this.account);
                }
                // The whole document is written as one length-prefixed UTF-8 string in field 2.
                if (!this.presRulesXml.equals("")) {
                    output.writeString(2, this.presRulesXml);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            this.account = input.readInt32();
                            break;
                        }
                        // Tag 18 reads the document. A second occurrence replaces the first rather
                        // than appending to it.
                        case 18: {
                            this.presRulesXml = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a complete array into a new SetPresenceAuthenticationRules.
             */
            public static SetPresenceAuthenticationRules parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules(), data);
            }

        /**
         * Stream variant of the parse above.
         */
        public static Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules().mergeFrom(input);
            }
        }
    }

    /**
     * The WatcherInfoEvents class provides the data for watcher info events.
     */
    public final class WatcherInfoEvents extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array for WatcherInfoEvents, assigned once under the library lock.
         */
        private static volatile Watcherinfo.WatcherInfoEvents[] _emptyArray;
        /**
         * The SIP account to which the subscription belongs.
         */
        public int accountHandle;
        /**
         * The SIP phone handle.
         */
        public int phoneHandle;
        /**
         * Handle of the watcher subscription.
         */
        public int watcherInfoSubscriptionHandle;
        /**
         * Indicates a new subscription was added to an account.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoEvents.NewSubscriptionEvent newSubscription;
        /**
         * Indicates that the subscription has ended.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoEvents.SubscriptionEndedEvent subscriptionEndedEvent;
        /**
         * Indicates that the state of the subscription has changed.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoEvents.SubscriptionStateChangedEvent subscriptionStateChangedEvent;
        /**
         * Event indicating the current list of watchers.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoEvents.IncomingWatcherInfoEvent incomingWatcherInfo;
        /**
         * Indicates that the SIP client has successfully sent a NOTIFY message.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoSuccessEvent notifyWatcherInfoSuccess;
        /**
         * Indicates that an error occured when sending a NOTIFY message.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoFailureEvent notifyWatcherInfoFailure;
        /**
         * Provides details of general errors.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoEvents.ErrorEvent error;

        /**
         * Double-checked lazy creation of the shared empty array; later calls skip the lock.
         */
        public static WatcherInfoEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Watcherinfo.WatcherInfoEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WatcherInfoEvents() {
            clear();
        }

        /**
         * Zeroes all three handles, drops every event submessage and invalidates the cached size.
         */
        public WatcherInfoEvents clear() {
            phoneHandle = 0;
            accountHandle = 0;
            watcherInfoSubscriptionHandle = 0;
            newSubscription = null;
            subscriptionEndedEvent = null;
            subscriptionStateChangedEvent = null;
            incomingWatcherInfo = null;
            notifyWatcherInfoSuccess = null;
            notifyWatcherInfoFailure = null;
            error = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The three handles in fields 1 to 3 are always counted. An event with nothing else
            // set is therefore at least 6 bytes, 2 per handle, when all handles are between 0 and
            // 127.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, this.phoneHandle);
            // accountHandle is field 2 and phoneHandle is field 1 here, while the command envelope
            // puts accountHandle at field 2 with no field 1.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, this.accountHandle);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, this.watcherInfoSubscriptionHandle);
            // Event submessages occupy fields 4 to 10. Each is counted only when non-null, and the
            // code allows several to be present at once.
            if (this.newSubscription != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(4, this.newSubscription);
            }
            if (this.subscriptionEndedEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(5, this.subscriptionEndedEvent);
            }
            if (this.subscriptionStateChangedEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(6, this.subscriptionStateChangedEvent);
            }
            if (this.incomingWatcherInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(7, this.incomingWatcherInfo);
            }
            if (this.notifyWatcherInfoSuccess != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(8, this.notifyWatcherInfoSuccess);
            }
            if (this.notifyWatcherInfoFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(9, this.notifyWatcherInfoFailure);
            }
            if (this.error != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(10, this.error);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The handles are written before any event, unconditionally, in the order 1, 2, 3, so
            // a zero handle still appears on the wire.
            output.writeInt32(1, this.phoneHandle);
            output.writeInt32(2, this.accountHandle);
            output.writeInt32(3, this.watcherInfoSubscriptionHandle);
            // newSubscription goes under field 4, tag 34, when set.
            if (this.newSubscription != null) {
                output.writeMessage(4, this.newSubscription);
            }
            if (this.subscriptionEndedEvent != null) {
                output.writeMessage(5, this.subscriptionEndedEvent);
            }
            if (this.subscriptionStateChangedEvent != null) {
                output.writeMessage(6, this.subscriptionStateChangedEvent);
            }
            if (this.incomingWatcherInfo != null) {
                output.writeMessage(7, this.incomingWatcherInfo);
            }
            if (this.notifyWatcherInfoSuccess != null) {
                output.writeMessage(8, this.notifyWatcherInfoSuccess);
            }
            if (this.notifyWatcherInfoFailure != null) {
                output.writeMessage(9, this.notifyWatcherInfoFailure);
            }
            if (this.error != null) {
                output.writeMessage(10, this.error);
            }
            // Any base-class output follows the known fields.
            super.writeTo(output);
        }

        /**
         * Reads tags until end of input. Handles overwrite, and event submessages are created on
         * first sight and merged into afterwards.
         */
        @Override
        public WatcherInfoEvents mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // A 0 tag ends this message at the buffer end or at the limit of an enclosing
                // message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1, phoneHandle, as a varint.
                    case 8: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.accountHandle = input.readInt32();
                        break;
                    }
                    // Tag 24 is field 3 as a varint (3 << 3 | 0), the subscription handle.
                    case 24: {
                        this.watcherInfoSubscriptionHandle = input.readInt32();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited (4 << 3 | 2), the new-subscription
                    // event.
                    case 34: {
                        if (this.newSubscription == null) {
                            this.newSubscription =
                              new Watcherinfo.WatcherInfoEvents.NewSubscriptionEvent();
                        }
                        input.readMessage(this.newSubscription);
                        break;
                    }
                    case 42: {
                        if (this.subscriptionEndedEvent == null) {
                            this.subscriptionEndedEvent =
                              new Watcherinfo.WatcherInfoEvents.SubscriptionEndedEvent();
                        }
                        input.readMessage(this.subscriptionEndedEvent);
                        break;
                    }
                    case 50: {
                        if (this.subscriptionStateChangedEvent == null) {
                            this.subscriptionStateChangedEvent =
                              new Watcherinfo.WatcherInfoEvents.SubscriptionStateChangedEvent();
                        }
                        input.readMessage(this.subscriptionStateChangedEvent);
                        break;
                    }
                    case 58: {
                        if (this.incomingWatcherInfo == null) {
                            this.incomingWatcherInfo =
                              new Watcherinfo.WatcherInfoEvents.IncomingWatcherInfoEvent();
                        }
                        input.readMessage(this.incomingWatcherInfo);
                        break;
                    }
                    case 66: {
                        if (this.notifyWatcherInfoSuccess == null) {
                            this.notifyWatcherInfoSuccess =
                              new Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoSuccessEvent();
                        }
                        input.readMessage(this.notifyWatcherInfoSuccess);
                        break;
                    }
                    case 74: {
                        if (this.notifyWatcherInfoFailure == null) {
                            this.notifyWatcherInfoFailure =
                              new Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoFailureEvent();
                        }
                        input.readMessage(this.notifyWatcherInfoFailure);
                        break;
                    }
                    // Tag 82 is field 10 (10 << 3 | 2), the error event, the highest field this
                    // envelope knows.
                    case 82: {
                        if (this.error == null) {
                            this.error = new Watcherinfo.WatcherInfoEvents.ErrorEvent();
                        }
                        input.readMessage(this.error);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a fresh WatcherInfoEvents. Absent handles read back as 0 and
         * absent events as null.
         */
        public static WatcherInfoEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoEvents(), data);
        }

        /**
         * Stream parse into a fresh WatcherInfoEvents.
         */
        public static Watcherinfo.WatcherInfoEvents parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Watcherinfo.WatcherInfoEvents().mergeFrom(input);
        }

        /**
         * Event carrying one errorText string in field 1. An empty text encodes to nothing, so
         * such an error serializes inside the envelope as just tag 82 and a 0 length.
         */
        public static final class ErrorEvent extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoEvents.ErrorEvent[] _emptyArray;
            /**
             * The text describing the exception condition.
             */
            public String errorText;

            public static ErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoEvents.ErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ErrorEvent() {
                clear();
            }

            /**
             * The text is reset to an empty string, never null, because sizing and writing call
             * equals on it.
             */
            public ErrorEvent clear() {
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A non-empty text costs 1 tag byte, a length varint and its UTF-8 bytes.
                // Non-ASCII characters take more than one byte each.
                if (!this.errorText.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(1, this.errorText);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.errorText.equals("")) {
                    output.writeString(1, this.errorText);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoEvents.ErrorEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1, length-delimited (1 << 3 | 2); the last text read
                        // wins.
                        case 10: {
                            this.errorText = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Byte-array parse into a fresh ErrorEvent.
             */
            public static ErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoEvents.ErrorEvent(), data);
            }

            public static Watcherinfo.WatcherInfoEvents.ErrorEvent parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoEvents.ErrorEvent().mergeFrom(input);
            }
        }

        /**
         * Carries a SIP response code in field 1. NotifyWatcherInfoSuccessEvent has exactly the
         * same layout, so only the envelope field number, 9 here versus 8, tells them apart.
         */
        public static final class NotifyWatcherInfoFailureEvent extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoFailureEvent[] _emptyArray;
            /**
             * SIP response to a watcher info NOTIFY message.
             */
            public int sipResponseCode;

            public static NotifyWatcherInfoFailureEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoFailureEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public NotifyWatcherInfoFailureEvent() {
                clear();
            }

            public NotifyWatcherInfoFailureEvent clear() {
                // The code resets to 0, which is also the value that is not written.
                sipResponseCode = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A code of 0 is omitted. A three-digit code such as 404 exceeds 127, needs a
                // 2-byte varint, and costs 3 bytes with its tag.
                if (this.sipResponseCode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.sipResponseCode);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.sipResponseCode != 0) {
                    output.writeInt32(1, this.sipResponseCode);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoFailureEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 reads the code. Any int is accepted without a range check.
                        case 8: {
                            this.sipResponseCode = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static NotifyWatcherInfoFailureEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoFailureEvent(), data);
            }

        /**
         * Stream parse into a fresh NotifyWatcherInfoFailureEvent.
         */
        public static Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoFailureEvent parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoFailureEvent().mergeFrom(input);
            }
        }

        /**
         * Success counterpart of the failure event, with the response code in field 1. It is sent
         * as envelope field 8.
         */
        public static final class NotifyWatcherInfoSuccessEvent extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoSuccessEvent[] _emptyArray;
            /**
             * SIP response to a watcher info NOTIFY message.
             */
            public int sipResponseCode;

            public static NotifyWatcherInfoSuccessEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public NotifyWatcherInfoSuccessEvent() {
                clear();
            }

            public NotifyWatcherInfoSuccessEvent clear() {
                sipResponseCode = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A code of 200 also exceeds 127, so it adds 1 tag byte plus 2 varint bytes.
                if (this.sipResponseCode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.sipResponseCode);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Written under the same condition as the size above.
                if (this.sipResponseCode != 0) {
                    output.writeInt32(1, this.sipResponseCode);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoSuccessEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 carries the response code; a repeat overwrites it.
                        case 8: {
                            this.sipResponseCode = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static NotifyWatcherInfoSuccessEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoSuccessEvent(), data);
            }

           /**
            * Stream parse into a fresh NotifyWatcherInfoSuccessEvent.
            */
           public static Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoSuccessEvent parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoEvents.NotifyWatcherInfoSuccessEvent().mergeFrom(input);
            }
        }

        /**
         * Event wrapping a WatcherInfoEventState in field 1, the same state type that Notify and
         * Accept carry in their field 2.
         */
        public static final class IncomingWatcherInfoEvent extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoEvents.IncomingWatcherInfoEvent[] _emptyArray;
            /**
             * Incoming watcher-info state. Null means none was received, and it serializes to
             * nothing.
             */
            public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoEventState watcherInfoEventState;

            public static IncomingWatcherInfoEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoEvents.IncomingWatcherInfoEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public IncomingWatcherInfoEvent() {
                clear();
            }

            /**
             * Drops the nested state so the next parse builds a fresh one.
             */
            public IncomingWatcherInfoEvent clear() {
                watcherInfoEventState = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The nested state adds tag, length and body, and its size is cached for the write
                // that follows.
                if (this.watcherInfoEventState != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(1, this.watcherInfoEventState);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Written from the cached nested size, so the state must not change between sizing
                // and writing.
                if (this.watcherInfoEventState != null) {
                    output.writeMessage(1, this.watcherInfoEventState);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoEvents.IncomingWatcherInfoEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1, length-delimited. An existing state is merged into
                        // instead of replaced.
                        case 10: {
                            if (this.watcherInfoEventState == null) {
                                this.watcherInfoEventState =
                                        new WatcherInfoEventState();
                            }
                            input.readMessage(this.watcherInfoEventState);
                            break;
                        }
                    }
                }
            }

            /**
             * Byte-array parse into a fresh IncomingWatcherInfoEvent.
             */
            public static IncomingWatcherInfoEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoEvents.IncomingWatcherInfoEvent(), data);
            }

            /**
             * Stream parse into a fresh IncomingWatcherInfoEvent.
             */
            public static Watcherinfo.WatcherInfoEvents.IncomingWatcherInfoEvent parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoEvents.IncomingWatcherInfoEvent().mergeFrom(input);
            }
        }

        /**
         * Event holding one subscription state in field 1. Its default is 1400, the value of
         * WatcherInfoSubscriptionState_NotStarted, rather than 0.
         */
        public static final class SubscriptionStateChangedEvent extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoEvents.SubscriptionStateChangedEvent[] _emptyArray;
            /**
             * The new state of the subscription.
             */
            public int watcherInfoSubscriptionState;

            public static SubscriptionStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoEvents.SubscriptionStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SubscriptionStateChangedEvent() {
                clear();
            }

            public SubscriptionStateChangedEvent clear() {
                // The default is 1400, so a fresh or cleared event reports NotStarted.
                watcherInfoSubscriptionState = 1400;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The value 1400 is omitted, not 0. A NotStarted event produces no bytes, and a
                // reader gets 1400 back from the clear its constructor runs. A state of 0 would be
                // written.
                if (this.watcherInfoSubscriptionState != 1400) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.watcherInfoSubscriptionState);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Same 1400 test as the size computation, so the two stay in step.
                if (this.watcherInfoSubscriptionState != 1400) {
                    output.writeInt32(1, this.watcherInfoSubscriptionState);
                }
                super.writeTo(output);
            }

            /**
             * Parses the state, keeping only values on the accepted list.
             */
            @Override
            public Watcherinfo.WatcherInfoEvents.SubscriptionStateChangedEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // The value is read before it is checked, so its bytes are consumed
                            // whether or not it is kept.
                            int value = input.readInt32();
                            // Only the five values that the WatcherInfoSubscriptionState constants
                            // name are accepted.
                            switch (value) {
                                case 1400:
                                case 1410:
                                case 1420:
                                case 1430:
                                case 1440: {
                                    this.watcherInfoSubscriptionState = value;
                                    break;
                                }
                                // An unlisted value is dropped here. The field keeps what it held
                                // before, which is 1400 on a fresh instance.
                                default: {
                                    // continue restarts the outer read loop, skipping the
                                    // assignment. An input of 1450 leaves the state unchanged and
                                    // parsing goes on with the next tag.
                                    continue;
                                }
                            }
                            // After an accepted value, break leaves the tag switch and returns to
                            // the read loop.
                            break;
                        }
                    }
                }
            }

            /**
             * Byte-array parse. A missing or rejected state reads back as 1400.
             */
            public static SubscriptionStateChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoEvents.SubscriptionStateChangedEvent(), data);
            }

        /**
         * Stream parse into a fresh SubscriptionStateChangedEvent.
         */
        public static Watcherinfo.WatcherInfoEvents.SubscriptionStateChangedEvent parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoEvents.SubscriptionStateChangedEvent().mergeFrom(input);
            }
        }

        /**
         * Event carrying an end reason in field 1, whose default and omitted value is 1200.
         * Parsing keeps only 1200, 1210 or 1220.
         */
        public static final class SubscriptionEndedEvent extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoEvents.SubscriptionEndedEvent[] _emptyArray;
            /**
             * The reason the subscription ended.
             */
            public int subscriptionEndReason;

            public static SubscriptionEndedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoEvents.SubscriptionEndedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SubscriptionEndedEvent() {
                clear();
            }

            public SubscriptionEndedEvent clear() {
                // The default reason is 1200, not 0, and clear restores it.
                subscriptionEndReason = 1200;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The reason is counted only when it differs from 1200; 0 would be counted and
                // written.
                if (this.subscriptionEndReason != 1200) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.subscriptionEndReason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Same 1200 condition as the size computation.
                if (this.subscriptionEndReason != 1200) {
                    output.writeInt32(1, this.subscriptionEndReason);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoEvents.SubscriptionEndedEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // The reason is read in full first, then tested against the three
                            // accepted values.
                            int value = input.readInt32();
                            switch (value) {
                                case 1200:
                                case 1210:
                                case 1220: {
                                    this.subscriptionEndReason = value;
                                    break;
                                }
                                // Any other reason, such as 1230, is discarded and the field keeps
                                // its previous value.
                                default: {
                                    // Jumps to the next tag without assigning.
                                    continue;
                                }
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Byte-array parse into a fresh SubscriptionEndedEvent.
             */
            public static SubscriptionEndedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoEvents.SubscriptionEndedEvent(), data);
            }

           /**
            * Stream parse into a fresh SubscriptionEndedEvent.
            */
           public static Watcherinfo.WatcherInfoEvents.SubscriptionEndedEvent parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoEvents.SubscriptionEndedEvent().mergeFrom(input);
            }
        }

        /**
         * Event for a new subscription. It carries the account in field 1, a type value in field 2
         * that defaults to 1300 and accepts only 1300 or 1310, and the remote address string in
         * field 3.
         */
        public static final class NewSubscriptionEvent extends
                com.google.protobuf.nano.MessageNano {

            private static volatile Watcherinfo.WatcherInfoEvents.NewSubscriptionEvent[] _emptyArray;
            /**
             * The SIP account of the new subscription.
             */
            public int account;
            /**
             * The type of subscription.
             */
            public int subscriptionType;
            /**
             * The requestor's remote address.
             */
            public String remoteAddress;

            public static NewSubscriptionEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Watcherinfo.WatcherInfoEvents.NewSubscriptionEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public NewSubscriptionEvent() {
                clear();
            }

            public NewSubscriptionEvent clear() {
                account = 0;
                // The type defaults to 1300 rather than 0, so 1300 is the value left off the wire.
                subscriptionType = 1300;
                remoteAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // The account adds bytes only when non-zero.
                if (this.account != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.account);
                }
                // A type of 1310 adds 1 tag byte plus a 2-byte varint, 3 in total. A type of 1300
                // adds nothing.
                if (this.subscriptionType != 1300) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(2, this.subscriptionType);
                }
                // The remote address counts only when non-empty, as tag, length and UTF-8 bytes.
                if (!this.remoteAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(3, this.remoteAddress);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.account != 0) {
                    output.writeInt32(1, this.account);
                }
                // Written under the same 1300 test as the size.
                if (this.subscriptionType != 1300) {
                    output.writeInt32(2, this.subscriptionType);
                }
                if (!this.remoteAddress.equals("")) {
                    output.writeString(3, this.remoteAddress);
                }
                super.writeTo(output);
            }

            @Override
            public Watcherinfo.WatcherInfoEvents.NewSubscriptionEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            this.account = input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2, the type, read as a varint and then checked against
                        // the two accepted values.
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                case 1300:
                                case 1310: {
                                    this.subscriptionType = value;
                                    break;
                                }
                                // An unlisted type is dropped. Later fields are still read, so
                                // account and remoteAddress parse normally even when the type is
                                // rejected.
                                default: {
                                    continue;
                                }
                            }
                            break;
                        }
                        // Tag 26 is field 3, length-delimited; the last address read wins.
                        case 26: {
                            this.remoteAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Byte-array parse. A missing or rejected type reads back as 1300.
             */
            public static NewSubscriptionEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoEvents.NewSubscriptionEvent(), data);
            }

            /**
             * Stream parse into a fresh NewSubscriptionEvent.
             */
            public static Watcherinfo.WatcherInfoEvents.NewSubscriptionEvent parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Watcherinfo.WatcherInfoEvents.NewSubscriptionEvent().mergeFrom(input);
            }
        }
    }

    /**
     * Settings embedded in ApplySubscriptionSettings: an expiry in seconds, an event package name
     * and the eow flag, in fields 1 to 3. It is declared without public, but as a member of an
     * interface it is implicitly public and static.
     */
    final class WatcherInfoEventSubscriptionSettings extends
            com.google.protobuf.nano.MessageNano {

        private static volatile Watcherinfo.WatcherInfoEventSubscriptionSettings[] _emptyArray;
        /**
         * The time out interval in seconds.
         */
        public int expiresSeconds;
        /**
         * Specifies an event package for which watcher info data has to be reported.
         */
        public String package_;
        /**
         * Boolean in field 3. Only true is written, as a 1-byte tag plus a 1-byte value.
         */
        public boolean eow;

        public static WatcherInfoEventSubscriptionSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Watcherinfo.WatcherInfoEventSubscriptionSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WatcherInfoEventSubscriptionSettings() {
            clear();
        }

        /**
         * Resets all three fields to their defaults, 0, an empty string and false, and invalidates
         * the cached size.
         */
        public WatcherInfoEventSubscriptionSettings clear() {
            expiresSeconds = 0;
            package_ = "";
            eow = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The expiry is counted only when non-zero. 3600 seconds exceeds 127 but stays under
            // 16384, so it adds 1 + 2 = 3 bytes.
            if (this.expiresSeconds != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.expiresSeconds);
            }
            // package is a reserved word in Java, so the field name carries a trailing underscore.
            // It must stay non-null for this equals call.
            if (!this.package_.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.package_);
            }
            // false is the default and contributes nothing; true adds 2 bytes.
            if (this.eow != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(3, this.eow);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in order 1, 2, 3, each under the same condition used for sizing.
            if (this.expiresSeconds != 0) {
                output.writeInt32(1, this.expiresSeconds);
            }
            if (!this.package_.equals("")) {
                output.writeString(2, this.package_);
            }
            // Writes the flag only when it is true.
            if (this.eow != false) {
                output.writeBool(3, this.eow);
            }
            super.writeTo(output);
        }

        @Override
        public Watcherinfo.WatcherInfoEventSubscriptionSettings mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is the expiry as a varint.
                    case 8: {
                        this.expiresSeconds = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.package_ = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 as a varint (3 << 3 | 0). readBool treats any non-zero
                    // varint as true.
                    case 24: {
                        this.eow = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse into fresh settings.
         */
        public static WatcherInfoEventSubscriptionSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoEventSubscriptionSettings(), data);
        }

        /**
         * Stream parse into fresh settings.
         */
        public static Watcherinfo.WatcherInfoEventSubscriptionSettings parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Watcherinfo.WatcherInfoEventSubscriptionSettings().mergeFrom(input);
        }
    }

    /**
     * State document carried by Notify, Accept and IncomingWatcherInfoEvent. It holds the MIME
     * type and subtype strings, the event package, an expiry in milliseconds and the nested
     * WatcherInformation, in fields 1 to 5.
     */
    final class WatcherInfoEventState extends
            com.google.protobuf.nano.MessageNano {

        private static volatile Watcherinfo.WatcherInfoEventState[] _emptyArray;
        /**
         * The type field of the MIME type portion of the
         * watcher info document content-type header.
         * The type field provides the top level content type definition.
         */
        public String mimeType;
        /**
         * The event package to which this notification belongs.
         */
        public String eventPackage;
        /**
         * The watcher information document.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInformation watcherInformation;
        /**
         * The subtype field of the MIME type portion of the
         * Watcher info document content-type header.
         */
        public String mimeSubType;
        /**
         * The time in milliseconds until this notification expires.
         */
        public int expiresTimeMs;

        public static WatcherInfoEventState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Watcherinfo.WatcherInfoEventState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WatcherInfoEventState() {
            clear();
        }

        /**
         * All three strings become empty rather than null, the expiry becomes 0, and the nested
         * information is dropped.
         */
        public WatcherInfoEventState clear() {
            mimeType = "";
            mimeSubType = "";
            eventPackage = "";
            expiresTimeMs = 0;
            watcherInformation = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The subtype is declared after watcherInformation but is field 2, so it is sized and
            // written second.
            if (!this.mimeType.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.mimeType);
            }
            // An empty subtype is skipped, like the other strings.
            if (!this.mimeSubType.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.mimeSubType);
            }
            if (!this.eventPackage.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.eventPackage);
            }
            // The expiry is an int of milliseconds, so it can hold at most 2,147,483,647 ms, about
            // 24.8 days. Larger durations do not fit this field.
            if (this.expiresTimeMs != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, this.expiresTimeMs);
            }
            // The nested information is counted only when present, and its size is cached for the
            // write.
            if (this.watcherInformation != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(5, this.watcherInformation);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.mimeType.equals("")) {
                output.writeString(1, this.mimeType);
            }
            if (!this.mimeSubType.equals("")) {
                output.writeString(2, this.mimeSubType);
            }
            if (!this.eventPackage.equals("")) {
                output.writeString(3, this.eventPackage);
            }
            if (this.expiresTimeMs != 0) {
                output.writeInt32(4, this.expiresTimeMs);
            }
            // Written last as field 5, from the size cached above.
            if (this.watcherInformation != null) {
                output.writeMessage(5, this.watcherInformation);
            }
            super.writeTo(output);
        }

        @Override
        public Watcherinfo.WatcherInfoEventState mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1, the MIME type string.
                    case 10: {
                        this.mimeType = input.readString();
                        break;
                    }
                    case 18: {
                        this.mimeSubType = input.readString();
                        break;
                    }
                    case 26: {
                        this.eventPackage = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 as a varint (4 << 3 | 0), the expiry in milliseconds.
                    case 32: {
                        this.expiresTimeMs = input.readInt32();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited (5 << 3 | 2). The nested information is
                    // created once and merged into on later occurrences.
                    case 42: {
                        if (this.watcherInformation == null) {
                            this.watcherInformation =
                              new Watcherinfo.WatcherInformation();
                        }
                        input.readMessage(this.watcherInformation);
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse into a fresh WatcherInfoEventState.
         */
        public static WatcherInfoEventState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInfoEventState(), data);
        }

        /**
         * Stream parse into a fresh WatcherInfoEventState.
         */
        public static Watcherinfo.WatcherInfoEventState parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Watcherinfo.WatcherInfoEventState().mergeFrom(input);
        }
    }

    /**
     * Watcher information document with a version, a state string, repeated WatcherList entries
     * and the eow flag. The repeated field is parsed by counting each run of consecutive entries
     * and growing the array once per run.
     */
    final class WatcherInformation extends com.google.protobuf.nano.MessageNano {

        private static volatile Watcherinfo.WatcherInformation[] _emptyArray;
        /**
         * Version 0 or greater of the list.
         */
        public int version;
        /**
         * Specifies the state of the watcher information XML document.
         */
        public String state;
        /**
         * Boolean in field 4. It is written only when true.
         */
        public boolean eow;
        /**
         * Repeated field 3. After clear it is the shared empty array, never null, and parsing
         * appends to it. Null elements are skipped when sizing and writing.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherList[] watcherLists;

        public static WatcherInformation[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Watcherinfo.WatcherInformation[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WatcherInformation() {
            clear();
        }

        /**
         * Restores every field, including the list array, to its default.
         */
        public WatcherInformation clear() {
            version = 0;
            state = "";
            // Uses the shared empty array, so a cleared message allocates nothing for the list.
            // mergeFrom always builds a new array rather than writing into this one.
            watcherLists = com.rendator.sdk.pb.nano.Watcherinfo.WatcherList.emptyArray();
            eow = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Version 0 is omitted; any other value adds a tag and a varint.
            if (this.version != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.version);
            }
            // The state string is counted only when non-empty.
            if (!this.state.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.state);
            }
            // Each non-null element is a separate field-3 record with its own tag, length and
            // body. Two lists of 10 and 20 bytes cost (1 + 1 + 10) + (1 + 1 + 20) = 34 bytes.
            if (this.watcherLists != null && this.watcherLists.length > 0) {
                for (int i = 0; i < this.watcherLists.length; i++) {
                    com.rendator.sdk.pb.nano.Watcherinfo.WatcherList element = this.watcherLists[i];
                    // A null slot contributes nothing here and is also skipped by writeTo, so
                    // sizes stay consistent.
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (this.eow != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(4, this.eow);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.version != 0) {
                output.writeInt32(1, this.version);
            }
            if (!this.state.equals("")) {
                output.writeString(2, this.state);
            }
            // Elements are written in array order, which is the order a reader appends them in.
            if (this.watcherLists != null && this.watcherLists.length > 0) {
                for (int i = 0; i < this.watcherLists.length; i++) {
                    com.rendator.sdk.pb.nano.Watcherinfo.WatcherList element = this.watcherLists[i];
                    if (element != null) {
                        // Each element's length prefix comes from the size cached while computing
                        // this message's size.
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.eow != false) {
                output.writeBool(4, this.eow);
            }
            super.writeTo(output);
        }

        @Override
        public Watcherinfo.WatcherInformation mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is the version as a varint.
                    case 8: {
                        this.version = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.state = input.readString();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited. The whole run of consecutive field-3
                    // records is read here in one pass.
                    case 26: {
                        // getRepeatedFieldArrayLength counts how many tag-26 records follow in a
                        // row, starting with the current one, then rewinds the input to where it
                        // was.
                        int arrayLength =
                                com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(
                                        input, 26);
                        // Existing entries are kept, so merging appends to the current array
                        // instead of replacing it.
                        int i =
                          this.watcherLists == null ? 0 : this.watcherLists.length;
                        // Example: with 2 existing lists and a run of 3 records, newArray has 5
                        // slots. Slots 0 and 1 are copied and slots 2 to 4 are filled below.
                        com.rendator.sdk.pb.nano.Watcherinfo.WatcherList[] newArray =
                          new com.rendator.sdk.pb.nano.Watcherinfo.WatcherList[i
                                + arrayLength];
                        // Nothing is copied when the array is empty, which is the case after
                        // clear.
                        if (i != 0) {
                            java.lang.System.arraycopy(this.watcherLists, 0, newArray, 0, i);
                        }
                        // Every record except the last is followed by another tag 26. In the
                        // example this loop reads slots 2 and 3.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] =
                              new com.rendator.sdk.pb.nano.Watcherinfo.WatcherList();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag 26 so that the following readMessage starts at
                            // that record's length prefix.
                            input.readTag();
                        }
                        // The last record, slot 4 in the example, is read without consuming a
                        // following tag. The next tag is left for the outer loop's readTag.
                        newArray[i] =
                          new com.rendator.sdk.pb.nano.Watcherinfo.WatcherList();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after the whole run has been read. If a read
                        // throws, watcherLists still holds the old array.
                        this.watcherLists = newArray;
                        break;
                    }
                    // Tag 32 is field 4, the eow flag, read as a varint.
                    case 32: {
                        this.eow = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse. An input with no lists leaves the shared empty array in place.
         */
        public static WatcherInformation parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherInformation(), data);
        }

        /**
         * Stream parse into a fresh WatcherInformation.
         */
        public static Watcherinfo.WatcherInformation parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Watcherinfo.WatcherInformation().mergeFrom(input);
        }
    }

    /**
     * One resource's entry: the resource URI and package strings in fields 1 and 2, and repeated
     * Watcher records in field 3. The records are parsed with the same run-counting append as in
     * WatcherInformation.
     */
    final class WatcherList extends com.google.protobuf.nano.MessageNano {

        private static volatile Watcherinfo.WatcherList[] _emptyArray;
        /**
         * An URI identifying a resource...
         */
        public String resource;
        /**
         * A string that denotes the package of the event.
         */
        public String package_;
        /**
         * Repeated field 3. It starts as the shared empty Watcher array and grows by one new array
         * per run of records read.
         */
        public com.rendator.sdk.pb.nano.Watcherinfo.Watcher[] watchers;

        public static WatcherList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Watcherinfo.WatcherList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WatcherList() {
            clear();
        }

        /**
         * Resets both strings to empty and the watcher array to the shared empty instance.
         */
        public WatcherList clear() {
            resource = "";
            package_ = "";
            // Sharing the empty array is possible because mergeFrom never stores into the existing
            // array, only into a newly allocated one.
            watchers = com.rendator.sdk.pb.nano.Watcherinfo.Watcher.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.resource.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.resource);
            }
            if (!this.package_.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.package_);
            }
            // Each non-null watcher adds tag, length and body. A null element is left out of both
            // size and output.
            if (this.watchers != null && this.watchers.length > 0) {
                for (int i = 0; i < this.watchers.length; i++) {
                    com.rendator.sdk.pb.nano.Watcherinfo.Watcher element = this.watchers[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.resource.equals("")) {
                output.writeString(1, this.resource);
            }
            if (!this.package_.equals("")) {
                output.writeString(2, this.package_);
            }
            // Watchers are written in array order, one field-3 record each.
            if (this.watchers != null && this.watchers.length > 0) {
                for (int i = 0; i < this.watchers.length; i++) {
                    com.rendator.sdk.pb.nano.Watcherinfo.Watcher element = this.watchers[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public Watcherinfo.WatcherList mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is the resource string, replaced by any later occurrence.
                    case 10: {
                        this.resource = input.readString();
                        break;
                    }
                    case 18: {
                        this.package_ = input.readString();
                        break;
                    }
                    // Tag 26 starts a run of Watcher records.
                    case 26: {
                        // Counts the run of consecutive tag-26 records and rewinds, so this case
                        // knows the final array length before reading any record.
                        int arrayLength =
                                com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(
                                        input, 26);
                        // The current length is the starting index, so new watchers are appended
                        // after the existing ones.
                        int i = this.watchers == null ? 0 : this.watchers.length;
                        com.rendator.sdk.pb.nano.Watcherinfo.Watcher[] newArray =
                          new com.rendator.sdk.pb.nano.Watcherinfo.Watcher[i
                                + arrayLength];
                        // Copies the existing watchers into the front of the larger array.
                        if (i != 0) {
                            java.lang.System.arraycopy(this.watchers, 0, newArray, 0, i);
                        }
                        // Reads all records of the run except the last. Three existing watchers
                        // and a run of 2 give a 5-slot array, and this loop fills slot 3.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] =
                              new com.rendator.sdk.pb.nano.Watcherinfo.Watcher();
                            input.readMessage(newArray[i]);
                            // Consumes the tag-26 that precedes the next record in the run.
                            input.readTag();
                        }
                        // The final record, slot 4 in that example, leaves the next tag for the
                        // outer loop.
                        newArray[i] = new com.rendator.sdk.pb.nano.Watcherinfo.Watcher();
                        input.readMessage(newArray[i]);
                        // Assigned only after the run succeeds, so a failed read leaves the
                        // previous array in place.
                        this.watchers = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse into a fresh WatcherList.
         */
        public static WatcherList parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.WatcherList(), data);
        }

        /**
         * Stream parse into a fresh WatcherList.
         */
        public static Watcherinfo.WatcherList parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Watcherinfo.WatcherList().mergeFrom(input);
        }
    }

    /**
     * One watcher record of seven fields: five strings in fields 1 to 5 and two ints in fields 6
     * and 7. Wire order follows field numbers, so expiration and durationSubscribed are written
     * after all five strings.
     */
    final class Watcher extends com.google.protobuf.nano.MessageNano {

        private static volatile Watcherinfo.Watcher[] _emptyArray;

        /**
         * An identifier unique across this subscription.
         */
        public String id;
        /**
         * Status value.
         */
        public String status;
        /**
         * Int in field 7, the last field written. 0 is omitted.
         */
        public int durationSubscribed;
        /**
         * String in field 3. It stays an empty string, never null, after clear.
         */
        public String event;
        /**
         * Int in field 6. A value of 0 is not written.
         */
        public int expiration;
        /**
         * String in field 4, written after event and before watcherURI.
         */
        public String displayName;
        /**
         * An URI identifying the watcher.
         */
        public String watcherURI;

        public static Watcher[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Watcherinfo.Watcher[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Watcher() {
            clear();
        }

        /**
         * Every string starts empty rather than null because sizing and writing call equals on
         * each one.
         */
        public Watcher clear() {
            id = "";
            status = "";
            event = "";
            displayName = "";
            watcherURI = "";
            expiration = 0;
            durationSubscribed = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-empty string adds tag, length and UTF-8 bytes. An id of 8 ASCII characters
            // costs 1 + 1 + 8 = 10 bytes.
            if (!this.id.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.id);
            }
            if (!this.status.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.status);
            }
            if (!this.event.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.event);
            }
            if (!this.displayName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, this.displayName);
            }
            if (!this.watcherURI.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, this.watcherURI);
            }
            // Each int adds bytes only when non-zero. An expiration of 3600 adds 1 + 2 = 3 bytes.
            if (this.expiration != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(6, this.expiration);
            }
            if (this.durationSubscribed != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(7, this.durationSubscribed);
            }
            return size;
        }

        /**
         * Writes strings 1 to 5 and then ints 6 and 7, each under the same condition as in the
         * size computation.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.status.equals("")) {
                output.writeString(2, this.status);
            }
            if (!this.event.equals("")) {
                output.writeString(3, this.event);
            }
            if (!this.displayName.equals("")) {
                output.writeString(4, this.displayName);
            }
            if (!this.watcherURI.equals("")) {
                output.writeString(5, this.watcherURI);
            }
            if (this.expiration != 0) {
                output.writeInt32(6, this.expiration);
            }
            if (this.durationSubscribed != 0) {
                output.writeInt32(7, this.durationSubscribed);
            }
            super.writeTo(output);
        }

        /**
         * Reads the seven known tags, each overwriting its field, and skips all other tags.
         */
        @Override
        public Watcherinfo.Watcher mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1, the id.
                    case 10: {
                        this.id = input.readString();
                        break;
                    }
                    case 18: {
                        this.status = input.readString();
                        break;
                    }
                    case 26: {
                        this.event = input.readString();
                        break;
                    }
                    case 34: {
                        this.displayName = input.readString();
                        break;
                    }
                    // Tag 42 is field 5, the watcher URI (5 << 3 | 2).
                    case 42: {
                        this.watcherURI = input.readString();
                        break;
                    }
                    // Tag 48 is field 6 as a varint (6 << 3 | 0), the expiration.
                    case 48: {
                        this.expiration = input.readInt32();
                        break;
                    }
                    // Tag 56 is field 7 as a varint (7 << 3 | 0), the subscribed duration.
                    case 56: {
                        this.durationSubscribed = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse into a fresh Watcher. Absent strings stay empty and absent ints stay 0.
         */
        public static Watcher parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Watcherinfo.Watcher(), data);
        }

        /**
         * Stream parse into a fresh Watcher.
         */
        public static Watcherinfo.Watcher parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Watcherinfo.Watcher().mergeFrom(input);
        }
    }

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants.
     * 1400 is also the default that SubscriptionStateChangedEvent.clear assigns and the value its
     * size and write steps omit.
     */
    int WatcherInfoSubscriptionState_NotStarted = 1400;

    /**
     * One of the five values SubscriptionStateChangedEvent.mergeFrom keeps. A state of 1410 is
     * written as tag 8 plus a 2-byte varint.
     */
    int WatcherInfoSubscriptionState_Pending = 1410;

    /**
     * Accepted by the state parser. Like every state other than 1400, it is always written,
     * costing 3 bytes.
     */
    int WatcherInfoSubscriptionState_Active = 1420;

    /**
     * Accepted by the state parser and written whenever it is set, since only 1400 is omitted.
     */
    int WatcherInfoSubscriptionState_Terminated = 1430;

    /**
     * The highest value the state parser accepts. A received 1450 or anything else unlisted is
     * dropped.
     */
    int WatcherInfoSubscriptionState_Waiting = 1440;
}
