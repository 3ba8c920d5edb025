/*
 * Encodes and decodes, in the protobuf nano wire format, the messages a host exchanges with a
 * phone component. PhoneApi bundles request sub-messages such as Create, Process or SetLogLevel,
 * PhoneEvents bundles event sub-messages for errors, log lines, licensing errors and permission
 * requests, and NameAddress pairs an address with a display name. Every message class follows one
 * cycle: the constructor calls clear() to set defaults and mark the cached size stale,
 * computeSerializedSize() counts the bytes that writeTo() will emit, writeTo() writes fields in
 * ascending field-number order, and mergeFrom() reads tags in a loop until the input ends.
 * computeSerializedSize() and writeTo() must include or skip exactly the same fields, because a
 * nested message is written behind a length prefix taken from its size count. The int constants at
 * the end stand in for enum values, and a parser keeps an incoming enum value only when it matches
 * one of the listed constants for that field.
 */
package com.rendator.sdk.pb.nano;

/**
 * Acts only as a namespace: every nested class is implicitly public and static, and every int
 * field is implicitly public static final, so callers write forms such as Phone.PhoneApi or
 * Phone.LevelInfo.
 */
public interface Phone {

    /**
     * Envelope for requests: each of its ten nullable fields holds one request sub-message under
     * field numbers 1 to 10 in declaration order, and a null field is neither counted nor written.
     * Nothing here stops several fields from being set at once; each non-null one is encoded, and
     * each one present in the input is decoded.
     */
    final class PhoneApi extends com.google.protobuf.nano.MessageNano {
        /**
         * Shared zero-length array created lazily by emptyArray(); volatile, so a thread that sees
         * it non-null also sees a fully built array under the double-checked locking there.
         */
        private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi[] _emptyArray;
        /**
         * Field 1, wire tag 10: the field number shifted left three bits, plus wire type 2 for
         * length-delimited data. Each later field adds 8 to the tag, up to create1 at field 10
         * with tag 82.
         */
        public com.rendator.sdk.pb.nano.Phone.PhoneApi.Create create;
        public com.rendator.sdk.pb.nano.Phone.PhoneApi.Destroy destroy;
        public com.rendator.sdk.pb.nano.Phone.PhoneApi.Process process;
        public com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion getVersion;
        public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled setLoggingEnabled;
        public com.rendator.sdk.pb.nano.Phone.PhoneApi.GetInstanceId getInstanceId;
        public com.rendator.sdk.pb.nano.Phone.PhoneApi.ExternalLog externalLog;
        public com.rendator.sdk.pb.nano.Phone.PhoneApi.OnRequestPermissionsResult onRequestPermissionsResult;
        public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLogLevel setLogLevel;
        /**
         * Field 10, tag 82; Create and Create1 are separate fields, 1 and 10, and an instance may
         * carry either, both or neither.
         */
        public com.rendator.sdk.pb.nano.Phone.PhoneApi.Create1 create1;

        /**
         * Returns one cached zero-length array for callers that need an empty PhoneApi[]; the
         * outer check skips the lock once the array exists.
         */
        public static com.rendator.sdk.pb.nano.Phone.PhoneApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    // Second check inside the lock: a thread that waited while another thread
                    // created the array must not replace it with a new one, so every caller gets
                    // the same instance.
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear() here puts every field at its default and marks the size cache stale, so
         * a new instance encodes no field bytes of its own.
         */
        public PhoneApi() {
            clear();
        }

        /**
         * Resets every request field to null and returns this so calls can chain; afterwards
         * computeSerializedSize() and writeTo() skip all ten fields. Reusing an instance for a new
         * parse should start here, since mergeFrom() merges into whatever is already set.
         */
        public com.rendator.sdk.pb.nano.Phone.PhoneApi clear() {
            create = null;
            destroy = null;
            process = null;
            getVersion = null;
            setLoggingEnabled = null;
            getInstanceId = null;
            externalLog = null;
            onRequestPermissionsResult = null;
            setLogLevel = null;
            create1 = null;
            // -1 marks the cached size as not yet computed, so the next size query recounts
            // instead of returning a stale value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from whatever the base class counts, then adds each present field; the null
            // checks below must match those in writeTo() one for one, or an enclosing length
            // prefix would disagree with the bytes actually written.
            int size = super.computeSerializedSize();
            if (this.create != null) {
                // computeMessageSize counts the one-byte tag, the varint length prefix and the
                // nested message's own size; for example a Process whose phoneHandle is 5 takes 2
                // bytes itself, so with tag and a one-byte length it adds 4 here.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, this.create);
            }
            // The remaining sub-messages follow the same rule with field numbers 2 to 10; tags for
            // fields up to 15 fit in one byte, so each present field costs 1 tag byte plus its
            // length prefix plus its content.
            if (this.destroy != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, this.destroy);
            }
            if (this.process != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, this.process);
            }
            if (this.getVersion != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(4, this.getVersion);
            }
            if (this.setLoggingEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(5, this.setLoggingEnabled);
            }
            if (this.getInstanceId != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(6, this.getInstanceId);
            }
            if (this.externalLog != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(7, this.externalLog);
            }
            if (this.onRequestPermissionsResult != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(8, this.onRequestPermissionsResult);
            }
            if (this.setLogLevel != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(9, this.setLogLevel);
            }
            if (this.create1 != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(10, this.create1);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields go out in field-number order 1 to 10, each only when non-null, under the same
            // conditions used in computeSerializedSize().
            if (this.create != null) {
                output.writeMessage(1, this.create);
            }
            if (this.destroy != null) {
                output.writeMessage(2, this.destroy);
            }
            if (this.process != null) {
                output.writeMessage(3, this.process);
            }
            if (this.getVersion != null) {
                output.writeMessage(4, this.getVersion);
            }
            if (this.setLoggingEnabled != null) {
                output.writeMessage(5, this.setLoggingEnabled);
            }
            if (this.getInstanceId != null) {
                output.writeMessage(6, this.getInstanceId);
            }
            if (this.externalLog != null) {
                output.writeMessage(7, this.externalLog);
            }
            if (this.onRequestPermissionsResult != null) {
                output.writeMessage(8, this.onRequestPermissionsResult);
            }
            if (this.setLogLevel != null) {
                output.writeMessage(9, this.setLogLevel);
            }
            if (this.create1 != null) {
                output.writeMessage(10, this.create1);
            }
            // The base class writes its own part after the known fields.
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Phone.PhoneApi mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Loops one tag at a time; each case consumes its field's payload and breaks back to
            // the loop, and the only exits are the return on tag 0 and the return when the default
            // branch reports the message has ended.
            while (true) {
                // readTag() yields 0 when the input or the current limit is exhausted, which the
                // first case treats as the end of this message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // An existing sub-message is reused rather than replaced, so if field 1
                    // appears twice the second occurrence merges into the first: fields it carries
                    // overwrite, and fields it lacks keep their earlier values.
                    case 10: {
                        if (this.create == null) {
                            this.create = new com.rendator.sdk.pb.nano.Phone.PhoneApi.Create();
                        }
                        input.readMessage(this.create);
                        break;
                    }
                    // Tag 18, field 2 with wire type 2; the cases through tag 82 differ only in
                    // which field they fill and which type they create.
                    case 18: {
                        if (this.destroy == null) {
                            this.destroy = new com.rendator.sdk.pb.nano.Phone.PhoneApi.Destroy();
                        }
                        input.readMessage(this.destroy);
                        break;
                    }
                    case 26: {
                        if (this.process == null) {
                            this.process = new com.rendator.sdk.pb.nano.Phone.PhoneApi.Process();
                        }
                        input.readMessage(this.process);
                        break;
                    }
                    case 34: {
                        if (this.getVersion == null) {
                            this.getVersion = new com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion();
                        }
                        input.readMessage(this.getVersion);
                        break;
                    }
                    case 42: {
                        if (this.setLoggingEnabled == null) {
                            this.setLoggingEnabled = new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled();
                        }
                        input.readMessage(this.setLoggingEnabled);
                        break;
                    }
                    case 50: {
                        if (this.getInstanceId == null) {
                            this.getInstanceId = new com.rendator.sdk.pb.nano.Phone.PhoneApi.GetInstanceId();
                        }
                        input.readMessage(this.getInstanceId);
                        break;
                    }
                    case 58: {
                        if (this.externalLog == null) {
                            this.externalLog = new com.rendator.sdk.pb.nano.Phone.PhoneApi.ExternalLog();
                        }
                        input.readMessage(this.externalLog);
                        break;
                    }
                    case 66: {
                        if (this.onRequestPermissionsResult == null) {
                            this.onRequestPermissionsResult = new com.rendator.sdk.pb.nano.Phone.PhoneApi.OnRequestPermissionsResult();
                        }
                        input.readMessage(this.onRequestPermissionsResult);
                        break;
                    }
                    case 74: {
                        if (this.setLogLevel == null) {
                            this.setLogLevel = new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLogLevel();
                        }
                        input.readMessage(this.setLogLevel);
                        break;
                    }
                    case 82: {
                        if (this.create1 == null) {
                            this.create1 = new com.rendator.sdk.pb.nano.Phone.PhoneApi.Create1();
                        }
                        input.readMessage(this.create1);
                        break;
                    }
                    // Any tag not listed, including a known field number arriving with an
                    // unexpected wire type, is handed to parseUnknownField to skip its payload; a
                    // false result ends this message and returns what has been read so far.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a complete byte array into a fresh PhoneApi; problems with the bytes surface as
         * InvalidProtocolBufferNanoException, as the throws clause declares.
         */
        public static com.rendator.sdk.pb.nano.Phone.PhoneApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano
                    .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi(), data);
        }

        /**
         * Creates a fresh instance and merges from the caller's stream, so parsing stops wherever
         * mergeFrom() stops: at tag 0, which includes reaching any limit the caller has pushed.
         */
        public static com.rendator.sdk.pb.nano.Phone.PhoneApi parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Phone.PhoneApi()
                    .mergeFrom(input);
        }

        /**
         * Request message with a phone handle, a nested LicenseInfo, a network flag, an
         * application version and an external resolver setting. Every field is left out of the
         * encoding while it holds its default, so a freshly cleared Create1 encodes no field bytes
         * at all.
         */
        public static final class Create1 extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.Create1[] _emptyArray;
            /**
             * Field 1, varint tag 8; encoded only when non-zero, so after a round trip a handle of
             * 0 cannot be told apart from an absent one.
             */
            public int phoneHandle;
            /**
             * Field 2, tag 18; null means absent, while a non-null but empty LicenseInfo is still
             * written, because presence is decided by the reference and not by its content.
             */
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo licenseInfo;
            public boolean useNetworkChangeManager;
            /**
             * Field 4, tag 34; must not be null, because both computeSerializedSize() and
             * writeTo() call equals on it directly.
             */
            public String appVersion;
            /**
             * Field 5, tag 40; holds one of the ExternalResolverUsage_ constants, and only those
             * two values are accepted when parsing.
             */
            public int externalResolverUsage;

            /**
             * Same lazy, double-checked pattern as PhoneApi.emptyArray(), with this class's own
             * _emptyArray, so each message type caches its own empty array.
             */
            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Create1[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.Create1[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Create1() {
                clear();
            }

            /**
             * Restores the values the encoder treats as absent, so each field is omitted from the
             * next encoding until it is given a non-default value.
             */
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.Create1 clear() {
                phoneHandle = 0;
                licenseInfo = null;
                useNetworkChangeManager = false;
                appVersion = "";
                // The default is the Disable constant, 0, which both the size count and writeTo()
                // skip, so an explicit Disable costs nothing on the wire.
                externalResolverUsage = com.rendator.sdk.pb.nano.Phone.ExternalResolverUsage_Disable;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Each field is counted under the same condition writeTo() uses; phoneHandle 300
                // adds 1 tag byte plus a 2-byte varint, 3 bytes, while a negative handle adds 11,
                // because a negative int32 is encoded as a ten-byte varint.
                if (this.phoneHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(1, this.phoneHandle);
                }
                if (this.licenseInfo != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, this.licenseInfo);
                }
                if (this.useNetworkChangeManager != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeBoolSize(3, this.useNetworkChangeManager);
                }
                // appVersion "abc" adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all; the
                // default value adds nothing.
                if (!this.appVersion.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(4, this.appVersion);
                }
                // Enable, which is 1, adds 2 bytes here: tag 40 and a one-byte value.
                if (this.externalResolverUsage != com.rendator.sdk.pb.nano.Phone.ExternalResolverUsage_Disable) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(5, this.externalResolverUsage);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Writes fields 1 to 5 in order under the same skip rules as the size count; a
                // mismatch between the two would corrupt an enclosing PhoneApi, whose length
                // prefix for create1 comes from that count.
                if (this.phoneHandle != 0) {
                    output.writeInt32(1, this.phoneHandle);
                }
                if (this.licenseInfo != null) {
                    output.writeMessage(2, this.licenseInfo);
                }
                if (this.useNetworkChangeManager != false) {
                    output.writeBool(3, this.useNetworkChangeManager);
                }
                if (!this.appVersion.equals("")) {
                    output.writeString(4, this.appVersion);
                }
                if (this.externalResolverUsage != com.rendator.sdk.pb.nano.Phone.ExternalResolverUsage_Disable) {
                    output.writeInt32(5, this.externalResolverUsage);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.Create1 mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8: field 1 as a varint; a later occurrence overwrites an earlier
                        // one.
                        case 8: {
                            this.phoneHandle = input.readInt32();
                            break;
                        }
                        // Tag 18: reuses an existing LicenseInfo, so repeated occurrences merge
                        // field by field instead of replacing it.
                        case 18: {
                            if (this.licenseInfo == null) {
                                this.licenseInfo = new com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo();
                            }
                            input.readMessage(this.licenseInfo);
                            break;
                        }
                        // Tag 24: field 3 as a varint boolean.
                        case 24: {
                            this.useNetworkChangeManager = input.readBool();
                            break;
                        }
                        case 34: {
                            this.appVersion = input.readString();
                            break;
                        }
                        // Tag 40: the raw value is read first and stored only if it equals one of
                        // the two known constants; a 2 on the wire is consumed and dropped,
                        // leaving the previous value, which is Disable after clear().
                        case 40: {
                            int value = input.readInt32();
                            switch (value) {
                                case com.rendator.sdk.pb.nano.Phone.ExternalResolverUsage_Disable:
                                case com.rendator.sdk.pb.nano.Phone.ExternalResolverUsage_Enable:
                                    this.externalResolverUsage = value;
                                    break;
                            }
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Byte-array parse of a standalone Create1; one nested inside PhoneApi is read instead
             * by the enclosing mergeFrom() through readMessage.
             */
            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Create1 parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.Create1(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Create1 parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneApi.Create1()
                        .mergeFrom(input);
            }
        }

        /**
         * Request message whose license and licenseDocumentLocation strings are encoded even when
         * empty, while phoneHandle, appVersion and licenseAor are left out at their defaults. Its
         * field numbers differ from Create1: phoneHandle is field 3 here and field 1 there, so
         * bytes of one do not map onto the other's fields.
         */
        public static final class Create extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.Create[] _emptyArray;
            public int phoneHandle;
            /**
             * Field 1, tag 10; encoded even when empty, then costing 2 bytes for the tag and a
             * zero length.
             */
            public String license;
            /**
             * Field 2, tag 18, encoded without a condition like license.
             */
            public String licenseDocumentLocation;
            /**
             * Field 5, tag 42; written only when non-empty, and must not be null since equals is
             * called on it.
             */
            public String licenseAor;
            /**
             * Field 4, tag 34, under the same non-empty and non-null rule as licenseAor.
             */
            public String appVersion;

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Create[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Runs clear() so the three optional fields start at the values the encoder skips.
             */
            public Create() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneApi.Create clear() {
                phoneHandle = 0;
                license = "";
                licenseDocumentLocation = "";
                licenseAor = "";
                appVersion = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // license and licenseDocumentLocation are counted with no condition; with both at
                // their defaults they still contribute 4 bytes, 2 each.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.license);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.licenseDocumentLocation);
                // A phoneHandle of 0 is skipped; 7 would add 2 bytes, tag 24 and one value byte.
                if (this.phoneHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(3, this.phoneHandle);
                }
                if (!this.appVersion.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(4, this.appVersion);
                }
                if (!this.licenseAor.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(5, this.licenseAor);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Output follows field numbers 1 to 5, not the order of the Java field
                // declarations; each tag carries its number, so the reader below accepts the
                // fields in any order.
                output.writeString(1, this.license);
                output.writeString(2, this.licenseDocumentLocation);
                if (this.phoneHandle != 0) {
                    output.writeInt32(3, this.phoneHandle);
                }
                if (!this.appVersion.equals("")) {
                    output.writeString(4, this.appVersion);
                }
                if (!this.licenseAor.equals("")) {
                    output.writeString(5, this.licenseAor);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.Create mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10: {
                            this.license = input.readString();
                            break;
                        }
                        case 18: {
                            this.licenseDocumentLocation = input.readString();
                            break;
                        }
                        // Tag 24 is field 3 with varint wire type, so on the wire phoneHandle sits
                        // between the two license strings and appVersion.
                        case 24: {
                            this.phoneHandle = input.readInt32();
                            break;
                        }
                        case 34: {
                            this.appVersion = input.readString();
                            break;
                        }
                        case 42: {
                            this.licenseAor = input.readString();
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Decodes a standalone Create from a byte array into a fresh instance, so no earlier
             * state is merged in.
             */
            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Create parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.Create(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Create parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneApi.Create().mergeFrom(input);
            }
        }

        /**
         * Message holding a request code, an int array of permission codes and a boolean array of
         * results; nothing here requires the two arrays to have the same length. Both arrays are
         * written unpacked, one tag per element, and are read in either unpacked or packed form,
         * appending to whatever is already held.
         */
        public static final class OnRequestPermissionsResult extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.OnRequestPermissionsResult[] _emptyArray;
            /**
             * Field 1, tag 8; counted and written even when 0.
             */
            public int requestCode;
            /**
             * Field 2; written with tag 16 per element and read as tag 16 for single elements or
             * tag 18 for a packed run. It is not null after clear(), and if a caller sets it to
             * null the size and write steps skip it.
             */
            public int[] permissions;
            /**
             * Field 3; written with tag 24 per element and read as tag 24 or as the packed tag 26.
             */
            public boolean[] result;

            /**
             * Lazily creates and caches this type's own zero-length array under the shared library
             * lock.
             */
            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.OnRequestPermissionsResult[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.OnRequestPermissionsResult[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Runs clear() so both arrays start as empty arrays rather than null.
             */
            public OnRequestPermissionsResult() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneApi.OnRequestPermissionsResult clear() {
                requestCode = 0;
                // Starts as the library's shared empty array rather than null, so mergeFrom() sees
                // length 0 and appends from index 0.
                permissions = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
                result = com.google.protobuf.nano.WireFormatNano.EMPTY_BOOLEAN_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // requestCode is counted without a check, so a value of 0 still costs 2 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.requestCode);
                // Null and empty arrays add nothing; writeTo() skips them under the same test.
                if (this.permissions != null && this.permissions.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.permissions.length; i++) {
                        int element = this.permissions[i];
                        // NoTag counts only the varint value; the tag bytes are added in one step
                        // after the loop.
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeInt32SizeNoTag(element);
                    }
                    size += dataSize;
                    // Each element carries its own tag byte, 16, which fits in one byte;
                    // permissions {1, 300} give 1 + 2 = 3 data bytes plus 2 tag bytes, 5 in all.
                    size += 1 * this.permissions.length;
                }
                if (this.result != null && this.result.length > 0) {
                    // Each boolean value is one varint byte, 0 or 1, and each tag byte 24 is one
                    // more, so this line and the next together add 2 bytes per element; {true,
                    // false} adds 4.
                    size += 1 * this.result.length;
                    size += 1 * this.result.length;
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Unpacked encoding: one tag and value per element, in array order; with
                // requestCode 0, permissions {1, 2} and result {true} the output is 2 + 4 + 2 = 8
                // bytes.
                output.writeInt32(1, this.requestCode);
                if (this.permissions != null && this.permissions.length > 0) {
                    for (int i = 0; i < this.permissions.length; i++) {
                        output.writeInt32(2, this.permissions[i]);
                    }
                }
                if (this.result != null && this.result.length > 0) {
                    for (int i = 0; i < this.result.length; i++) {
                        output.writeBool(3, this.result[i]);
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.OnRequestPermissionsResult mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            this.requestCode = input.readInt32();
                            break;
                        }
                        // Tag 16: one unpacked permission element, possibly the first of a run of
                        // consecutive elements with the same tag.
                        case 16: {
                            // Counts how many consecutive fields carry tag 16, starting with the
                            // one just read, so the whole run is stored with a single array
                            // allocation; the loop below consumes exactly that many values.
                            int arrayLength = com.google.protobuf.nano.WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 16);
                            // Existing elements are kept and the run is appended after them, so
                            // elements split across separate runs still end up together in arrival
                            // order.
                            int i = this.permissions == null ? 0 : this.permissions.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.permissions, 0, newArray, 0, i);
                            }
                            // Reads each value and then the tag of the next element in the run;
                            // with an existing length of 1 and a run of 3, indexes 1 and 2 are
                            // each followed by a readTag, and index 3 is read after the loop
                            // without one.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readInt32();
                                input.readTag();
                            }
                            // The last value is read without consuming another tag, so the outer
                            // loop's readTag() picks up whatever field follows the run.
                            newArray[i] = input.readInt32();
                            this.permissions = newArray;
                            break;
                        }
                        // Tag 18: the packed form, field 2 with wire type 2, where one length
                        // prefix covers a sequence of varints with no per-element tags.
                        case 18: {
                            int length = input.readRawVarint32();
                            // pushLimit confines reads to the packed bytes and returns the old
                            // limit, which popLimit restores once the values are stored.
                            int limit = input.pushLimit(length);
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            // The first pass only counts values, since varints vary in length and
                            // the element count is not known from the byte length alone; 3 bytes
                            // could hold {1, 300} or {1, 2, 3}.
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt32();
                                arrayLength++;
                            }
                            // Rewinds to the first packed byte so the second pass reads the same
                            // values into the sized array.
                            input.rewindToPosition(startPos);
                            int i = this.permissions == null ? 0 : this.permissions.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.permissions, 0, newArray, 0, i);
                            }
                            // The second pass fills from the old length to the end with no tag
                            // reads, since packed elements carry none.
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readInt32();
                            }
                            this.permissions = newArray;
                            // Restores the enclosing limit; without it the outer readTag() would
                            // see the exhausted limit as the end of this message and drop any
                            // fields that follow.
                            input.popLimit(limit);
                            break;
                        }
                        // Tag 24: unpacked results, handled like tag 16 but storing booleans.
                        case 24: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 24);
                            int i = this.result == null ? 0 : this.result.length;
                            boolean[] newArray = new boolean[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.result, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readBool();
                                input.readTag();
                            }
                            newArray[i] = input.readBool();
                            this.result = newArray;
                            break;
                        }
                        // Tag 26: packed results; the count, rewind and fill steps mirror tag 18,
                        // and with single-byte booleans a 4-byte payload yields 4 results.
                        case 26: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readBool();
                                arrayLength++;
                            }
                            input.rewindToPosition(startPos);
                            int i = this.result == null ? 0 : this.result.length;
                            boolean[] newArray = new boolean[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.result, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readBool();
                            }
                            this.result = newArray;
                            input.popLimit(limit);
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * Decodes from bytes into a fresh instance, so both arrays start empty and hold only
             * what the input supplies.
             */
            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.OnRequestPermissionsResult parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.OnRequestPermissionsResult(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.OnRequestPermissionsResult parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneApi.OnRequestPermissionsResult()
                        .mergeFrom(input);
            }
        }

        /**
         * Request message naming a phone handle and a log level; both fields are encoded even at
         * their defaults, so a cleared instance encodes to 4 bytes, 2 for each field.
         */
        public static final class SetLogLevel extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLogLevel[] _emptyArray;
            public int phoneHandle;
            /**
             * Field 2, tag 16; holds one of the Level constants, LevelNone through LevelMax.
             */
            public int level;

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLogLevel[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLogLevel[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Runs clear() so level starts at LevelNone and phoneHandle at 0.
             */
            public SetLogLevel() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLogLevel clear() {
                phoneHandle = 0;
                // LevelNone is 0, and writeTo() has no default check, so a cleared instance sends
                // level 0 explicitly rather than omitting it.
                level = com.rendator.sdk.pb.nano.Phone.LevelNone;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Both fields are counted unconditionally; phoneHandle 3 with LevelDebug gives 2 +
                // 2 = 4 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.phoneHandle);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, this.level);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, this.phoneHandle);
                output.writeInt32(2, this.level);
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLogLevel mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            this.phoneHandle = input.readInt32();
                            break;
                        }
                        // Tag 16: the value is stored only when it matches one of the six Level
                        // constants, 0 to 5; any other number, such as 9, is consumed and ignored,
                        // leaving level as it was.
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                case com.rendator.sdk.pb.nano.Phone.LevelNone:
                                case com.rendator.sdk.pb.nano.Phone.LevelError:
                                case com.rendator.sdk.pb.nano.Phone.LevelWarning:
                                case com.rendator.sdk.pb.nano.Phone.LevelInfo:
                                case com.rendator.sdk.pb.nano.Phone.LevelDebug:
                                case com.rendator.sdk.pb.nano.Phone.LevelMax:
                                    this.level = value;
                                    break;
                            } 
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLogLevel parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLogLevel(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLogLevel parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLogLevel()
                        .mergeFrom(input);
            }
        }

        /**
         * Request message pairing a log level with a message string; both are encoded without
         * conditions.
         */
        public static final class ExternalLog extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.ExternalLog[] _emptyArray;
            /**
             * Field 1, tag 8; one of the Level constants.
             */
            public int logLevel;
            /**
             * Field 2, tag 18; must not be left null by callers, since clear() sets it to a
             * non-null default and writeTo() writes it without a check.
             */
            public String message;

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.ExternalLog[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.ExternalLog[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ExternalLog() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneApi.ExternalLog clear() {
                // Starts at LevelNone, 0, which is still written because nothing here skips
                // defaults.
                logLevel = com.rendator.sdk.pb.nano.Phone.LevelNone;
                message = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.logLevel);
                // message is counted without a check; a 10-character ASCII message takes 12 bytes:
                // tag, one length byte and 10 data bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, this.logLevel);
                output.writeString(2, this.message);
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.ExternalLog mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 filters the level the same way as SetLogLevel: values 0 to 5 are
                        // kept, and others are read past without changing logLevel.
                        case 8: {
                            int value = input.readInt32();
                            switch (value) {
                                case com.rendator.sdk.pb.nano.Phone.LevelNone:
                                case com.rendator.sdk.pb.nano.Phone.LevelError:
                                case com.rendator.sdk.pb.nano.Phone.LevelWarning:
                                case com.rendator.sdk.pb.nano.Phone.LevelInfo:
                                case com.rendator.sdk.pb.nano.Phone.LevelDebug:
                                case com.rendator.sdk.pb.nano.Phone.LevelMax:
                                    this.logLevel = value;
                                    break;
                            }
                            break;
                        }
                        // Tag 18: a later message string replaces an earlier one.
                        case 18: {
                            this.message = input.readString();
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.ExternalLog parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.ExternalLog(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.ExternalLog parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneApi.ExternalLog()
                        .mergeFrom(input);
            }
        }

        /**
         * Request message holding only a phone handle in field 1, encoded even when 0, so its
         * smallest encoding is 2 bytes.
         */
        public static final class GetInstanceId extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.GetInstanceId[] _emptyArray;
            public int phoneHandle;

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.GetInstanceId[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.GetInstanceId[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetInstanceId() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneApi.GetInstanceId clear() {
                phoneHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A handle of 1 costs 2 bytes and a handle of 200 costs 3, since values from 128
                // up need a second varint byte.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.phoneHandle);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, this.phoneHandle);
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.GetInstanceId mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is the only field read; any other tag goes to the default branch
                        // and is skipped.
                        case 8: {
                            this.phoneHandle = input.readInt32();
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.GetInstanceId parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.GetInstanceId(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.GetInstanceId parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneApi.GetInstanceId()
                        .mergeFrom(input);
            }
        }

        /**
         * Request message with a phone handle and two optional nested settings, callback logging
         * and file logging; each nested message is sent only while its reference is non-null, so
         * leaving one null leaves that setting out of the message.
         */
        public static final class SetLoggingEnabled extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled[] _emptyArray;
            public int phoneHandle;
            /**
             * Field 2, tag 18; null means not sent.
             */
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.CallbackLogging callbackLogging;
            /**
             * Field 3, tag 26; null means not sent.
             */
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.FileLogging fileLogging;

            /**
             * Nested setting with an id string in field 1 and an enabled flag in field 2, both
             * encoded without conditions, so a cleared instance encodes to 4 bytes.
             */
            public static final class FileLogging extends
                    com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.FileLogging[] _emptyArray;
                public String id;
                public boolean enabled;

                public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.FileLogging[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (
                                com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.FileLogging[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public FileLogging() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.FileLogging clear() {
                    id = "";
                    enabled = false;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // id "main" adds 6 bytes: tag 10, length 4 and four bytes of text; the enabled
                    // flag adds 2 more whether true or false.
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(1, this.id);
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeBoolSize(2, this.enabled);
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    output.writeString(1, this.id);
                    output.writeBool(2, this.enabled);
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.FileLogging mergeFrom(
                        com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            // Tag 10 reads the id; tag 16 below reads enabled as a varint boolean.
                            case 10: {
                                this.id = input.readString();
                                break;
                            }
                            case 16: {
                                this.enabled = input.readBool();
                                break;
                            }
                            default: {
                                if (!com.google.protobuf.nano.WireFormatNano
                                        .parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.FileLogging parseFrom(
                        byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano
                            .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.FileLogging(), data);
                }

                public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.FileLogging parseFrom(
                        com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.FileLogging()
                            .mergeFrom(input);
                }
            }

            /**
             * Nested setting with a single enabled flag stored under field number 2, tag 16; no
             * field 1 is read or written, so a field 1 in the input goes to the default branch.
             */
            public static final class CallbackLogging extends
                    com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.CallbackLogging[] _emptyArray;
                public boolean enabled;

                public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.CallbackLogging[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (
                                com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.CallbackLogging[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public CallbackLogging() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.CallbackLogging clear() {
                    enabled = false;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // Encoded even when false, so this field takes 2 bytes whether the flag is
                    // true or false.
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeBoolSize(2, this.enabled);
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    output.writeBool(2, this.enabled);
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.CallbackLogging mergeFrom(
                        com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            // Tag 16 is field 2 with varint wire type, matching the number used by
                            // computeSerializedSize() and writeTo().
                            case 16: {
                                this.enabled = input.readBool();
                                break;
                            }
                            default: {
                                if (!com.google.protobuf.nano.WireFormatNano
                                        .parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.CallbackLogging parseFrom(
                        byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano
                            .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.CallbackLogging(), data);
                }

                public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.CallbackLogging parseFrom(
                        com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.CallbackLogging()
                            .mergeFrom(input);
                }
            }

            /**
             * Declared after the nested classes but independent of them; FileLogging and
             * CallbackLogging each keep their own _emptyArray and emptyArray().
             */
            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetLoggingEnabled() {
                clear();
            }

            /**
             * Both nested settings start null, so a cleared instance encodes only the phone
             * handle.
             */
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled clear() {
                phoneHandle = 0;
                callbackLogging = null;
                fileLogging = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // phoneHandle has no default check here, unlike Create1, so 0 is still written as
                // 2 bytes.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.phoneHandle);
                if (this.callbackLogging != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, this.callbackLogging);
                }
                if (this.fileLogging != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(3, this.fileLogging);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, this.phoneHandle);
                if (this.callbackLogging != null) {
                    output.writeMessage(2, this.callbackLogging);
                }
                if (this.fileLogging != null) {
                    output.writeMessage(3, this.fileLogging);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            this.phoneHandle = input.readInt32();
                            break;
                        }
                        // Tag 18 merges into an existing CallbackLogging when one is already set,
                        // so two occurrences combine rather than the second replacing the first.
                        case 18: {
                            if (this.callbackLogging == null) {
                                this.callbackLogging = new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.CallbackLogging();
                            }
                            input.readMessage(this.callbackLogging);
                            break;
                        }
                        // Tag 26 does the same for FileLogging; an id in the second occurrence
                        // overwrites the first, while an enabled flag missing from it leaves the
                        // earlier one.
                        case 26: {
                            if (this.fileLogging == null) {
                                this.fileLogging = new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled.FileLogging();
                            }
                            input.readMessage(this.fileLogging);
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneApi.SetLoggingEnabled()
                        .mergeFrom(input);
            }
        }

        /**
         * Request message with no fields of its own; it overrides neither computeSerializedSize()
         * nor writeTo(), so its encoding is whatever the base class produces. Its nested Result
         * holds a version string.
         */
        public static final class GetVersion extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion[] _emptyArray;

            /**
             * Holds a version string in field 1, tag 10, written only when non-empty, so a cleared
             * Result contributes no field bytes.
             */
            public static final class Result extends
                    com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion.Result[] _emptyArray;
                public String version;

                public static com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (
                                com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion.Result clear() {
                    version = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // A version of "abcde" adds 7 bytes: tag, length 5 and the five characters;
                    // version must not be null since equals is called on it.
                    if (!this.version.equals("")) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSize(1, this.version);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (!this.version.equals("")) {
                        output.writeString(1, this.version);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion.Result mergeFrom(
                        com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            case 10: {
                                this.version = input.readString();
                                break;
                            }
                            default: {
                                if (!com.google.protobuf.nano.WireFormatNano
                                        .parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion.Result parseFrom(
                        byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano
                            .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion.Result parseFrom(
                        com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion.Result()
                            .mergeFrom(input);
                }
            }

            /**
             * Caches the empty GetVersion[] separately from the one kept by the nested Result.
             */
            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetVersion() {
                clear();
            }

            /**
             * With no fields to reset, clear() only marks the size cache stale.
             */
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion clear() {
                cachedSize = -1;
                return this;
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                // Every nonzero tag falls to the default branch, so any content in the input is
                // skipped and the instance stays empty.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneApi.GetVersion()
                        .mergeFrom(input);
            }
        }

        /**
         * Request message carrying just a phone handle in field 1, laid out exactly like
         * GetInstanceId and Destroy, so bytes written by any of these three parse as either of the
         * other two.
         */
        public static final class Process extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.Process[] _emptyArray;
            public int phoneHandle;

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Process[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.Process[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Process() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneApi.Process clear() {
                phoneHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.phoneHandle);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // The handle is written without a default check, so the encoding holds at least
                // the tag and one value byte.
                output.writeInt32(1, this.phoneHandle);
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.Process mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8: the last occurrence of the handle in the input wins.
                        case 8: {
                            this.phoneHandle = input.readInt32();
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Process parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.Process(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Process parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneApi.Process()
                        .mergeFrom(input);
            }
        }

        /**
         * Request message holding a phone handle as field 1, tag 8; a handle of -1 takes 11 bytes,
         * because negative int32 values are sign-extended to ten-byte varints.
         */
        public static final class Destroy extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.Destroy[] _emptyArray;
            public int phoneHandle;

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Destroy[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.Destroy[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Destroy() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneApi.Destroy clear() {
                phoneHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.phoneHandle);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Written unconditionally, matching the unconditional count in
                // computeSerializedSize().
                output.writeInt32(1, this.phoneHandle);
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.Destroy mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            this.phoneHandle = input.readInt32();
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Destroy parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.Destroy(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.Destroy parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneApi.Destroy()
                        .mergeFrom(input);
            }
        }

        /**
         * Nested licence details used by Create1: licenseKey and licenseDocumentLocation are
         * encoded without conditions, licenseAor only when non-empty. The numbering differs from
         * the matching strings in Create, where licenseAor is field 5 rather than 3.
         */
        public static final class LicenseInfo extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo[] _emptyArray;
            public String licenseKey;
            public String licenseDocumentLocation;
            /**
             * Field 3, tag 26; must not be null because equals is called on it.
             */
            public String licenseAor;

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public LicenseInfo() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo clear() {
                licenseKey = "";
                licenseDocumentLocation = "";
                licenseAor = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // With all three strings at their defaults the size is 4: two bytes each for the
                // first two fields and nothing for licenseAor.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.licenseKey);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.licenseDocumentLocation);
                if (!this.licenseAor.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSize(3, this.licenseAor);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeString(1, this.licenseKey);
                output.writeString(2, this.licenseDocumentLocation);
                if (!this.licenseAor.equals("")) {
                    output.writeString(3, this.licenseAor);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tags 10, 18 and 26 are fields 1, 2 and 3, each a length-delimited
                        // string; a repeated field overwrites the earlier value.
                        case 10: {
                            this.licenseKey = input.readString();
                            break;
                        }
                        case 18: {
                            this.licenseDocumentLocation = input.readString();
                            break;
                        }
                        case 26: {
                            this.licenseAor = input.readString();
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneApi.LicenseInfo()
                        .mergeFrom(input);
            }
        }
    }

    /**
     * Envelope for events, carrying a phone handle plus up to four nullable event sub-messages;
     * the handle is encoded even when 0, and each sub-message only when non-null.
     */
    final class PhoneEvents extends
            com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Phone.PhoneEvents[] _emptyArray;
        /**
         * Field 1, tag 8, written without a default check.
         */
        public int phoneHandle;
        /**
         * Fields 2 to 5 follow in declaration order, error, logEvent, licensingErrorEvent and
         * requestPermissions, with tags 18, 26, 34 and 42.
         */
        public com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent error;
        public com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent logEvent;
        public com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent licensingErrorEvent;
        public com.rendator.sdk.pb.nano.Phone.PhoneEvents.RequestPermissions requestPermissions;

        /**
         * Event message listing permission names as strings under a request code; the strings are
         * written one tag each, null elements are skipped, and parsing appends incoming strings to
         * any already held.
         */
        public static final class RequestPermissions extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneEvents.RequestPermissions[] _emptyArray;
            public int requestCode;
            /**
             * Field 2, tag 18; repeated strings have no packed form, so tag 18 is the only tag
             * read for them.
             */
            public String[] permissions;

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.RequestPermissions[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneEvents.RequestPermissions[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestPermissions() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneEvents.RequestPermissions clear() {
                requestCode = 0;
                // Starts as the library's shared empty string array, so mergeFrom() appends from
                // index 0.
                permissions = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.requestCode);
                // A null array and null elements both add nothing to the size.
                if (this.permissions != null && this.permissions.length > 0) {
                    // dataCount counts only non-null elements, because writeTo() skips nulls and
                    // emits tags only for the rest; counting the array length would overstate the
                    // size. For {"a", null, "bc"} dataSize is 2 + 3 = 5 and dataCount is 2, so 7
                    // bytes are added.
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < this.permissions.length; i++) {
                        String element = this.permissions[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, this.requestCode);
                if (this.permissions != null && this.permissions.length > 0) {
                    for (int i = 0; i < this.permissions.length; i++) {
                        String element = this.permissions[i];
                        if (element != null) {
                            output.writeString(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneEvents.RequestPermissions mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8: {
                            this.requestCode = input.readInt32();
                            break;
                        }
                        case 18: {
                            // Counts the run of consecutive tag-18 fields starting with the one
                            // just read; each string in the loop is read and followed by the next
                            // tag, except the last.
                            int arrayLength = com.google.protobuf.nano.WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 18);
                            // Appends to the existing array, treating a null array as length 0.
                            int i = this.permissions == null ? 0 : this.permissions.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.permissions, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            newArray[i] = input.readString();
                            this.permissions = newArray;
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.RequestPermissions parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneEvents.RequestPermissions(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.RequestPermissions parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneEvents.RequestPermissions()
                        .mergeFrom(input);
            }
        }

        /**
         * Event message describing one log entry: level, subsystem, app name, file, line,
         * logMessage and messageWithHeaders. All seven fields are encoded with no default checks,
         * so even a cleared event writes 14 bytes, 2 per field.
         */
        public static final class PhoneLogEvent extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent[] _emptyArray;
            public int level;
            public String subsystem;
            public String appName;
            public String file;
            /**
             * Field 5, tag 40, a varint int32.
             */
            public int line;
            public String logMessage;
            /**
             * Field 7, tag 58, the last field in writing order.
             */
            public String messageWithHeaders;

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PhoneLogEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent clear() {
                level = com.rendator.sdk.pb.nano.Phone.LevelNone;
                subsystem = "";
                appName = "";
                file = "";
                line = 0;
                logMessage = "";
                messageWithHeaders = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.level);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.subsystem);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.appName);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, this.file);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, this.line);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, this.logMessage);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(7, this.messageWithHeaders);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, this.level);
                output.writeString(2, this.subsystem);
                output.writeString(3, this.appName);
                output.writeString(4, this.file);
                output.writeInt32(5, this.line);
                output.writeString(6, this.logMessage);
                output.writeString(7, this.messageWithHeaders);
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8: only the six Level values 0 to 5 are stored; others are consumed
                        // and leave level unchanged.
                        case 8: {
                            int value = input.readInt32();
                            switch (value) {
                                case com.rendator.sdk.pb.nano.Phone.LevelNone:
                                case com.rendator.sdk.pb.nano.Phone.LevelError:
                                case com.rendator.sdk.pb.nano.Phone.LevelWarning:
                                case com.rendator.sdk.pb.nano.Phone.LevelInfo:
                                case com.rendator.sdk.pb.nano.Phone.LevelDebug:
                                case com.rendator.sdk.pb.nano.Phone.LevelMax:
                                    this.level = value;
                                    break;
                            }
                            break;
                        }
                        case 18: {
                            this.subsystem = input.readString();
                            break;
                        }
                        case 26: {
                            this.appName = input.readString();
                            break;
                        }
                        case 34: {
                            this.file = input.readString();
                            break;
                        }
                        // Tag 40 reads line with no range check, so negative numbers pass through
                        // unchanged.
                        case 40: {
                            this.line = input.readInt32();
                            break;
                        }
                        case 50: {
                            this.logMessage = input.readString();
                            break;
                        }
                        case 58: {
                            this.messageWithHeaders = input.readString();
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent()
                        .mergeFrom(input);
            }
        }

        /**
         * Event message with an error text in field 1 and a reason code in field 2 drawn from the
         * LicensingErrorReason_ constants; both are written without conditions.
         */
        public static final class PhoneLicensingErrorEvent extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent[] _emptyArray;
            public String errorText;
            /**
             * Field 2, tag 16; its default is LicensingErrorReason_Invalid, which is 1, not 0.
             */
            public int licensingErrorReason;

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PhoneLicensingErrorEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent clear() {
                errorText = "";
                // Because this default is 1, a cleared event still writes a nonzero reason: tag 16
                // followed by the byte 1.
                licensingErrorReason = com.rendator.sdk.pb.nano.Phone.LicensingErrorReason_Invalid;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.errorText);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, this.licensingErrorReason);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeString(1, this.errorText);
                output.writeInt32(2, this.licensingErrorReason);
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10: {
                            this.errorText = input.readString();
                            break;
                        }
                        // Tag 16 accepts only the five reason values 1 to 5; a 0 on the wire is
                        // read and discarded, so the field keeps Invalid after clear().
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                case com.rendator.sdk.pb.nano.Phone.LicensingErrorReason_Invalid:
                                case com.rendator.sdk.pb.nano.Phone.LicensingErrorReason_Expired:
                                case com.rendator.sdk.pb.nano.Phone.LicensingErrorReason_Rejected:
                                case com.rendator.sdk.pb.nano.Phone.LicensingErrorReason_ServerError:
                                case com.rendator.sdk.pb.nano.Phone.LicensingErrorReason_Unknown:
                                    this.licensingErrorReason = value;
                                    break;
                            }
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent()
                        .mergeFrom(input);
            }
        }

        /**
         * Event message with a source module name in field 1 and an error text in field 2, both
         * written even when empty.
         */
        public static final class PhoneErrorEvent extends
                com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent[] _emptyArray;
            public String sourceModule;
            public String errorText;

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PhoneErrorEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent clear() {
                sourceModule = "";
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.sourceModule);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.errorText);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // For sourceModule "net" and errorText "timeout" the output is 5 + 9 = 14 bytes,
                // plus whatever the base class adds.
                output.writeString(1, this.sourceModule);
                output.writeString(2, this.errorText);
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10: {
                            this.sourceModule = input.readString();
                            break;
                        }
                        case 18: {
                            this.errorText = input.readString();
                            break;
                        }
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano
                                    .parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano
                        .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent parseFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent()
                        .mergeFrom(input);
            }
        }

        /**
         * Caches the empty PhoneEvents[] apart from the arrays kept by each nested event class.
         */
        public static com.rendator.sdk.pb.nano.Phone.PhoneEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Phone.PhoneEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PhoneEvents() {
            clear();
        }

        /**
         * The handle returns to 0 and all four event slots to null, so only the handle is encoded
         * afterwards.
         */
        public com.rendator.sdk.pb.nano.Phone.PhoneEvents clear() {
            phoneHandle = 0;
            error = null;
            logEvent = null;
            licensingErrorEvent = null;
            requestPermissions = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The handle is counted without a check; each event sub-message present adds its tag,
            // its length prefix and its own size.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, this.phoneHandle);
            if (this.error != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, this.error);
            }
            if (this.logEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, this.logEvent);
            }
            if (this.licensingErrorEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(4, this.licensingErrorEvent);
            }
            if (this.requestPermissions != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(5, this.requestPermissions);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes the handle first, then each present event in field order 2 to 5.
            output.writeInt32(1, this.phoneHandle);
            if (this.error != null) {
                output.writeMessage(2, this.error);
            }
            if (this.logEvent != null) {
                output.writeMessage(3, this.logEvent);
            }
            if (this.licensingErrorEvent != null) {
                output.writeMessage(4, this.licensingErrorEvent);
            }
            if (this.requestPermissions != null) {
                output.writeMessage(5, this.requestPermissions);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Phone.PhoneEvents mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    // Tag 18 merges into an existing error event rather than replacing it, as the
                    // other three sub-message cases below also do.
                    case 18: {
                        if (this.error == null) {
                            this.error = new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneErrorEvent();
                        }
                        input.readMessage(this.error);
                        break;
                    }
                    case 26: {
                        if (this.logEvent == null) {
                            this.logEvent = new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLogEvent();
                        }
                        input.readMessage(this.logEvent);
                        break;
                    }
                    case 34: {
                        if (this.licensingErrorEvent == null) {
                            this.licensingErrorEvent = new com.rendator.sdk.pb.nano.Phone.PhoneEvents.PhoneLicensingErrorEvent();
                        }
                        input.readMessage(this.licensingErrorEvent);
                        break;
                    }
                    case 42: {
                        if (this.requestPermissions == null) {
                            this.requestPermissions = new com.rendator.sdk.pb.nano.Phone.PhoneEvents.RequestPermissions();
                        }
                        input.readMessage(this.requestPermissions);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a complete byte array into a fresh PhoneEvents, so no event from an earlier
         * parse carries over.
         */
        public static com.rendator.sdk.pb.nano.Phone.PhoneEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano
                    .mergeFrom(new com.rendator.sdk.pb.nano.Phone.PhoneEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Phone.PhoneEvents parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Phone.PhoneEvents()
                    .mergeFrom(input);
        }
    }

    /**
     * Message pairing an address in field 1 with a display name in field 2, both written even when
     * empty.
     */
    final class NameAddress extends
            com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Phone.NameAddress[] _emptyArray;
        public String address;
        public String displayName;

        public static com.rendator.sdk.pb.nano.Phone.NameAddress[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Phone.NameAddress[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NameAddress() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Phone.NameAddress clear() {
            address = "";
            displayName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.address);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, this.displayName);
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // For address "a@b" and displayName "" the output is 5 + 2 = 7 bytes.
            output.writeString(1, this.address);
            output.writeString(2, this.displayName);
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Phone.NameAddress mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10 and 18 are the two length-delimited string fields; any other tag is
                    // skipped by the default branch.
                    case 10: {
                        this.address = input.readString();
                        break;
                    }
                    case 18: {
                        this.displayName = input.readString();
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Phone.NameAddress parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano
                    .mergeFrom(new com.rendator.sdk.pb.nano.Phone.NameAddress(), data);
        }

        public static com.rendator.sdk.pb.nano.Phone.NameAddress parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Phone.NameAddress()
                    .mergeFrom(input);
        }
    }

    /**
     * Values for Create1.externalResolverUsage; Create1 accepts only these two when parsing and
     * omits Disable when writing.
     */
    public static final int ExternalResolverUsage_Disable = 0;
    public static final int ExternalResolverUsage_Enable = 1;


    /**
     * Permission codes as plain ints starting with PermissionUnknown at 0;
     * OnRequestPermissionsResult.mergeFrom() stores its int permission values without checking
     * them against these codes.
     */
    public static final int PermissionUnknown = 0;
    public static final int PermissionMicrophone = 1;
    public static final int PermissionCamera = 2;
    public static final int PermissionReadFiles = 3;
    public static final int PermissionWriteFiles = 4;
    public static final int PermissionAndroidReadPhoneState = 5;


    /**
     * Three transport codes numbered from 0; no message in this interface parses a field against
     * them.
     */
    public static final int TransportNone = 0;
    public static final int TransportWiFi = 1;
    public static final int TransportWWAN = 2;


    /**
     * Reason codes for PhoneLicensingErrorEvent, numbered from 1; because none is 0, that event's
     * parser drops a reason of 0.
     */
    public static final int LicensingErrorReason_Invalid = 1;
    public static final int LicensingErrorReason_Expired = 2;
    public static final int LicensingErrorReason_Rejected = 3;
    public static final int LicensingErrorReason_ServerError = 4;
    public static final int LicensingErrorReason_Unknown = 5;


    /**
     * Log levels 0 to 5 used by SetLogLevel, ExternalLog and PhoneLogEvent; each of those parsers
     * stores a level only if it equals one of these six values.
     */
    public static final int LevelNone = 0;
    public static final int LevelError = 1;
    public static final int LevelWarning = 2;
    public static final int LevelInfo = 3;
    public static final int LevelDebug = 4;
    public static final int LevelMax = 5;

}
