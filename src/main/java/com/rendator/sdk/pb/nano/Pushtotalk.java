/*
 * Defines protobuf nano message classes for a push-to-talk interface, plus the int codes their
 * enum-typed fields use. PushToTalkApi is a command envelope whose optional nested requests mostly
 * carry a service or session handle. PushToTalkEvents is an event envelope carrying phone, service
 * and session handles beside optional event payloads. PushToTalkServiceSettings,
 * PushToTalkIpAddressRange and PttIdentity are shared pieces nested in both. Every class follows
 * one cycle: the constructor calls clear() to set defaults, computeSerializedSize() sums encoded
 * bytes, writeTo() emits fields in field-number order, and mergeFrom() reads tag by tag and skips
 * unknown tags. Sizes must be computed before writing, because writeMessage prefixes each nested
 * message with its cached size.
 */
package com.rendator.sdk.pb.nano;

/**
 * Serves only as a namespace. Members of an interface are implicitly public and static, so each
 * nested message class and each int constant is reached as Pushtotalk.Name without any instance.
 */
public interface Pushtotalk {

    /**
     * Command envelope with 18 optional fields, numbers 3 to 20, each holding one nested request
     * message. A null field is left off the wire. Nothing here limits how many commands are set at
     * once: writeTo emits every non-null one in field order, and mergeFrom fills whichever ones it
     * meets.
     */
    static final public class PushToTalkApi extends com.google.protobuf.nano.MessageNano {

        // Nested classes
        static final public class QueryEndpointList extends com.google.protobuf.nano.MessageNano {
            /**
             * Request holding only a service handle; it travels in PushToTalkApi field 5, tag 42.
             * The volatile array below backs emptyArray(), and volatile makes a thread that reads
             * a non-null reference also see the finished array.
             */
            private static volatile QueryEndpointList[] _emptyArray;
            /**
             * Returns one shared zero-length array, built on the first call. The outer null test
             * skips the lock once the array exists. The inner test, under the library-wide
             * LAZY_INIT_LOCK, stops two racing first callers from each building one. A zero-length
             * array has no slots to change, so every caller can share it.
             */
            public static QueryEndpointList[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new QueryEndpointList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkServiceHandle = 1;
            public int pushToTalkServiceHandle;

            /**
             * Starts from the defaults set in clear(), so a new instance and a cleared one cannot
             * be told apart.
             */
            public QueryEndpointList() {
                clear();
            }

            /**
             * Returns this, so a reused instance can be reset and handed to mergeFrom in one
             * expression. Without clear(), mergeFrom would merge onto the old values instead of
             * replacing them.
             */
            public QueryEndpointList clear() {
                pushToTalkServiceHandle = 0;
                // -1 marks the cached serialized size as not yet computed, so MessageNano computes
                // it afresh on the next request instead of reusing a size from the old contents.
                cachedSize = -1;
                return this;
            }

            /**
             * Adds the handle's size to the base class's size, which is 0 for a plain MessageNano.
             * The handle is counted even when 0, matching writeTo, which writes it
             * unconditionally. Handle 5 costs 2 bytes: tag 8 plus one varint byte. Handle 300
             * costs 3 bytes. Any negative handle costs 11 bytes, because int32 negatives are
             * sign-extended to ten varint bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkServiceHandle);
                return size;
            }

            /**
             * Must emit exactly the bytes computeSerializedSize counted. An enclosing
             * PushToTalkApi writes this message's cached size as a length prefix before calling
             * writeTo, so any mismatch would break the framing of every field after it.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkServiceHandle);
                super.writeTo(output);
            }

            /**
             * Reads tags until the input ends, overwriting the handle each time tag 8 appears, so
             * with duplicate tags the last value wins. It merges rather than resets: fields absent
             * from the input keep their old values, which is why a fresh parse starts from a new
             * or cleared instance.
             */
            @Override
            public QueryEndpointList mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                // readTag returns 0 when the current limit is reached. That ends the loop both for
                // a whole buffer and for a nested message whose length limit readMessage pushed.
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            // Unknown fields are skipped and dropped rather than stored, so
                            // re-serializing a parsed message loses them. parseUnknownField
                            // returns false only on an end-group tag, which ends this message's
                            // parse at that point.
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
                        case 8: {
                            pushToTalkServiceHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Parses a whole byte array into a new instance. MessageNano.mergeFrom also checks
             * that parsing stopped at the end of the data, and reports malformed input as
             * InvalidProtocolBufferNanoException.
             */
            public static QueryEndpointList parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryEndpointList(), data);
            }

            /**
             * Parses from an open stream up to its current limit, without the end-of-data check
             * the byte-array overload performs.
             */
            public static QueryEndpointList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new QueryEndpointList().mergeFrom(input);
            }
        }

        static final public class ConfigureEndpointListAutoUpdate extends com.google.protobuf.nano.MessageNano {
            /**
             * Request pairing a service handle with an on/off flag; it travels in PushToTalkApi
             * field 6, tag 50. Its empty-array cache uses the same double-checked pattern as
             * QueryEndpointList.
             */
            private static volatile ConfigureEndpointListAutoUpdate[] _emptyArray;
            public static ConfigureEndpointListAutoUpdate[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ConfigureEndpointListAutoUpdate[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkServiceHandle = 1;
            public int pushToTalkServiceHandle;

            // optional bool autoUpdate = 2;
            public boolean autoUpdate;

            /**
             * Applies clear(), so a new request starts with handle 0 and autoUpdate false.
             */
            public ConfigureEndpointListAutoUpdate() {
                clear();
            }

            /**
             * Both defaults are still written by writeTo, so a receiver sees an explicit false
             * rather than an absent field.
             */
            public ConfigureEndpointListAutoUpdate clear() {
                pushToTalkServiceHandle = 0;
                autoUpdate = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Both fields are counted unconditionally. A bool takes one tag byte and one value
             * byte, so handle 3 with autoUpdate true gives 2 + 2 = 4 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkServiceHandle);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, autoUpdate);
                return size;
            }

            /**
             * Writes field 1 and then field 2. mergeFrom accepts them in any order, but the byte
             * total must equal what computeSerializedSize returned.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkServiceHandle);
                output.writeBool(2, autoUpdate);
                super.writeTo(output);
            }

            /**
             * Each field is overwritten on every occurrence, so repeated tags leave the last value
             * of each.
             */
            @Override
            public ConfigureEndpointListAutoUpdate mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkServiceHandle = input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2 as a varint: (2 << 3) | 0 = 16. readBool treats any
                        // nonzero varint as true.
                        case 16: {
                            autoUpdate = input.readBool();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array entry point with the end-of-data check; PushToTalkApi reads this type
             * through readMessage and the stream overload path instead.
             */
            public static ConfigureEndpointListAutoUpdate parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new ConfigureEndpointListAutoUpdate(), data);
            }

            public static ConfigureEndpointListAutoUpdate parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new ConfigureEndpointListAutoUpdate().mergeFrom(input);
            }
        }

        static final public class StartService extends com.google.protobuf.nano.MessageNano {
            /**
             * Request holding only a service handle, carried in PushToTalkApi field 7, tag 58. Its
             * encoding matches QueryEndpointList byte for byte; only the enclosing field number
             * tells the two apart.
             */
            private static volatile StartService[] _emptyArray;
            public static StartService[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new StartService[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkServiceHandle = 1;
            public int pushToTalkServiceHandle;

            /**
             * Applies clear(), so a new StartService has handle 0, which is still sent.
             */
            public StartService() {
                clear();
            }

            /**
             * Resetting the handle and cachedSize lets one instance be reused between parses.
             */
            public StartService clear() {
                pushToTalkServiceHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Size is one tag byte plus the varint of the handle: 2 bytes for 0 to 127, 3 bytes
             * for 128 to 16383, and 11 bytes for any negative handle.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkServiceHandle);
                return size;
            }

            /**
             * Writes the handle even when it is 0. computeSerializedSize counts it the same way,
             * which keeps the length prefix written by an enclosing PushToTalkApi correct.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkServiceHandle);
                super.writeTo(output);
            }

            /**
             * Keeps the last value of field 1 and skips every other tag, until the enclosing limit
             * or an end-group tag.
             */
            @Override
            public StartService mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkServiceHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Standalone parse of a serialized StartService. Inside a PushToTalkApi it is read by
             * that class's mergeFrom through readMessage instead.
             */
            public static StartService parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new StartService(), data);
            }

            /**
             * Stream parse bounded by whatever limit the caller has pushed.
             */
            public static StartService parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new StartService().mergeFrom(input);
            }
        }

        static final public class ShutdownService extends com.google.protobuf.nano.MessageNano {
            /**
             * Request holding only a service handle, carried in PushToTalkApi field 8, tag 66. Its
             * wire form is identical to StartService, so the enclosing field number is the only
             * thing that distinguishes the two requests.
             */
            private static volatile ShutdownService[] _emptyArray;
            public static ShutdownService[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ShutdownService[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkServiceHandle = 1;
            public int pushToTalkServiceHandle;

            /**
             * Applies clear() so the handle starts at 0.
             */
            public ShutdownService() {
                clear();
            }

            /**
             * Returns the same instance, which mergeFrom can then fill without allocating a new
             * object.
             */
            public ShutdownService clear() {
                pushToTalkServiceHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Example: handle 200 exceeds 127 and needs two varint bytes, so the size is 1 + 2 = 3
             * bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkServiceHandle);
                return size;
            }

            /**
             * Writes field 1 unconditionally, mirroring the size pass.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkServiceHandle);
                super.writeTo(output);
            }

            /**
             * Only tag 8 is recognised; a later occurrence replaces an earlier handle.
             */
            @Override
            public ShutdownService mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkServiceHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * An empty array is a valid input: readTag returns 0 at once and the result keeps
             * handle 0.
             */
            public static ShutdownService parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new ShutdownService(), data);
            }

            public static ShutdownService parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new ShutdownService().mergeFrom(input);
            }
        }

        static final public class CreatePttService extends com.google.protobuf.nano.MessageNano {
            /**
             * Request with no fields, carried in PushToTalkApi field 3, tag 26, where its presence
             * alone is the content. It inherits computeSerializedSize and writeTo from
             * MessageNano, so it encodes to zero bytes.
             */
            private static volatile CreatePttService[] _emptyArray;
            public static CreatePttService[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CreatePttService[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Only resets cachedSize, since there are no fields to default.
             */
            public CreatePttService() {
                clear();
            }

            /**
             * With no fields, clear() only marks the size for recomputation and returns this.
             */
            public CreatePttService clear() {
                cachedSize = -1;
                return this;
            }

            /**
             * Every tag is unknown to this class, so each one is skipped and discarded; extra
             * fields a sender adds do not survive a parse and re-write.
             */
            @Override
            public CreatePttService mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        // A false result means an end-group tag ended this message, so parsing
                        // returns at that point.
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * An empty array is a complete encoding and yields an instance holding only defaults.
             */
            public static CreatePttService parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new CreatePttService(), data);
            }

            /**
             * Stream parse that reads and discards fields until the limit.
             */
            public static CreatePttService parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new CreatePttService().mergeFrom(input);
            }
        }

        static final public class ConfigureService extends com.google.protobuf.nano.MessageNano {
            /**
             * Request that pairs a service handle with a full PushToTalkServiceSettings; carried
             * in PushToTalkApi field 4, tag 34. The settings reference is optional and left off
             * the wire when null.
             */
            private static volatile ConfigureService[] _emptyArray;
            public static ConfigureService[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ConfigureService[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkServiceHandle = 1;
            public int pushToTalkServiceHandle;

            // optional .PushToTalkServiceSettings pushToTalkServiceSettings = 2;
            public Pushtotalk.PushToTalkServiceSettings pushToTalkServiceSettings;

            /**
             * Applies clear(), so settings start as null rather than as an empty settings object.
             */
            public ConfigureService() {
                clear();
            }

            /**
             * Settings go back to null, so after clear() nothing is written for field 2 and only
             * the handle is sent.
             */
            public ConfigureService clear() {
                pushToTalkServiceHandle = 0;
                pushToTalkServiceSettings = null;
                cachedSize = -1;
                return this;
            }

            /**
             * The nested settings count as tag byte, length varint and body. Example: a 40-byte
             * settings body adds 1 + 1 + 40 = 42 bytes, and handle 0 adds 2 more, for 44.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkServiceHandle);
                // computeMessageSize calls getSerializedSize on the settings, refreshing their
                // cached size, which writeMessage in writeTo later reads for the length prefix.
                if (pushToTalkServiceSettings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, pushToTalkServiceSettings);
                }
                return size;
            }

            /**
             * The null test must match the one in computeSerializedSize. The two methods must skip
             * the same fields, or the length an enclosing message writes will not match the bytes
             * that follow.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkServiceHandle);
                // writeMessage writes tag 18, then the settings' cached size, then their fields,
                // so the size pass must have run on this message first.
                if (pushToTalkServiceSettings != null) {
                    output.writeMessage(2, pushToTalkServiceSettings);
                }
                super.writeTo(output);
            }

            /**
             * Repeated occurrences of field 2 merge into one settings object instead of replacing
             * it, so a later occurrence overrides only the fields it carries.
             */
            @Override
            public ConfigureService mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkServiceHandle = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2 (length-delimited): (2 << 3) | 2 =
                        // 18. The settings object is created only when absent, which is what makes
                        // repeated occurrences merge.
                        case 18: {
                            if (pushToTalkServiceSettings == null) {
                                pushToTalkServiceSettings = new Pushtotalk.PushToTalkServiceSettings();
                            }
                            // readMessage pushes a limit equal to the embedded length. The nested
                            // mergeFrom therefore stops at the end of the settings bytes instead
                            // of consuming the rest of this message.
                            input.readMessage(pushToTalkServiceSettings);
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a ConfigureService, nested settings included.
             */
            public static ConfigureService parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new ConfigureService(), data);
            }

            public static ConfigureService parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new ConfigureService().mergeFrom(input);
            }
        }

        static final public class CreatePttSession extends com.google.protobuf.nano.MessageNano {
            /**
             * Request naming a service by handle, carried in PushToTalkApi field 9, tag 74. The
             * session-level requests that follow carry a pushToTalkSessionHandle instead of this
             * service handle.
             */
            private static volatile CreatePttSession[] _emptyArray;
            public static CreatePttSession[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CreatePttSession[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkServiceHandle = 1;
            public int pushToTalkServiceHandle;

            public CreatePttSession() {
                clear();
            }

            /**
             * Handle 0 is the default and is still sent by writeTo.
             */
            public CreatePttSession clear() {
                pushToTalkServiceHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * One int32 field, so the size is a tag byte plus a varint: 2 bytes for handle 1.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkServiceHandle);
                return size;
            }

            /**
             * Writes field 1 unconditionally, matching the size pass.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkServiceHandle);
                super.writeTo(output);
            }

            /**
             * The last tag-8 value wins, and every other tag is skipped.
             */
            @Override
            public CreatePttSession mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkServiceHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a CreatePttSession.
             */
            public static CreatePttSession parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new CreatePttSession(), data);
            }

            public static CreatePttSession parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new CreatePttSession().mergeFrom(input);
            }
        }

        static final public class AddRecipient extends com.google.protobuf.nano.MessageNano {
            /**
             * Session-level request that attaches one PttIdentity to the session named by
             * pushToTalkSessionHandle; carried in PushToTalkApi field 10, tag 82. identity is a
             * single optional field, so one AddRecipient holds at most one identity.
             */
            private static volatile AddRecipient[] _emptyArray;
            public static AddRecipient[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AddRecipient[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkSessionHandle = 1;
            public int pushToTalkSessionHandle;

            // optional .PttIdentity identity = 2;
            public Pushtotalk.PttIdentity identity;

            public AddRecipient() {
                clear();
            }

            /**
             * identity returns to null, so a cleared message writes only the session handle.
             */
            public AddRecipient clear() {
                pushToTalkSessionHandle = 0;
                identity = null;
                cachedSize = -1;
                return this;
            }

            /**
             * The handle is counted always. identity is counted with tag, length and body only
             * when non-null.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkSessionHandle);
                // computeMessageSize refreshes the identity's cached size, which writeMessage in
                // writeTo depends on for the length prefix.
                if (identity != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, identity);
                }
                return size;
            }

            /**
             * Skips identity under the same null test as the size pass, keeping the two methods in
             * step.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkSessionHandle);
                if (identity != null) {
                    output.writeMessage(2, identity);
                }
                super.writeTo(output);
            }

            /**
             * A second identity occurrence merges into the first instead of adding another
             * recipient, so fields of the later identity override those of the earlier one.
             */
            @Override
            public AddRecipient mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkSessionHandle = input.readInt32();
                            break;
                        }
                        // Tag 18: field 2, length-delimited. The identity is parsed by
                        // PttIdentity.mergeFrom under a pushed length limit.
                        case 18: {
                            if (identity == null) {
                                identity = new Pushtotalk.PttIdentity();
                            }
                            input.readMessage(identity);
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of an AddRecipient.
             */
            public static AddRecipient parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new AddRecipient(), data);
            }

            public static AddRecipient parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new AddRecipient().mergeFrom(input);
            }
        }

        static final public class SetChannel extends com.google.protobuf.nano.MessageNano {
            /**
             * Session-level request carrying a channel string for a session handle; carried in
             * PushToTalkApi field 11, tag 90.
             */
            private static volatile SetChannel[] _emptyArray;
            public static SetChannel[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetChannel[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkSessionHandle = 1;
            public int pushToTalkSessionHandle;

            // optional string channel = 2;
            public String channel;

            public SetChannel() {
                clear();
            }

            /**
             * channel defaults to the empty string, not null, so the unconditional writeString and
             * computeStringSize calls always have a value to encode.
             */
            public SetChannel clear() {
                pushToTalkSessionHandle = 0;
                channel = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Both fields are always counted. A string costs a tag byte, a length varint and its
             * UTF-8 bytes: channel "ops" with handle 1 gives (1 + 1 + 3) + 2 = 7 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkSessionHandle);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, channel);
                return size;
            }

            /**
             * Writes the channel even when empty, as tag 18 followed by length 0.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkSessionHandle);
                output.writeString(2, channel);
                super.writeTo(output);
            }

            /**
             * channel is replaced, not appended, on each occurrence of tag 18.
             */
            @Override
            public SetChannel mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkSessionHandle = input.readInt32();
                            break;
                        }
                        // Tag 18 here carries a string: field 2, wire type 2. readString decodes
                        // the bytes as UTF-8.
                        case 18: {
                            channel = input.readString();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a SetChannel.
             */
            public static SetChannel parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new SetChannel(), data);
            }

            public static SetChannel parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new SetChannel().mergeFrom(input);
            }
        }

        static final public class Start extends com.google.protobuf.nano.MessageNano {
            /**
             * Session-level request holding only a session handle, carried in PushToTalkApi field
             * 12, tag 98.
             */
            private static volatile Start[] _emptyArray;
            public static Start[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Start[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkSessionHandle = 1;
            public int pushToTalkSessionHandle;

            public Start() {
                clear();
            }

            /**
             * Handle 0 after clear(); writeTo still sends it.
             */
            public Start clear() {
                pushToTalkSessionHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Size is a tag byte plus the varint of the session handle, e.g. 2 bytes for handle 9.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkSessionHandle);
                return size;
            }

            /**
             * Field 1 is written unconditionally.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkSessionHandle);
                super.writeTo(output);
            }

            /**
             * The last value of field 1 wins; other tags are skipped.
             */
            @Override
            public Start mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkSessionHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a Start.
             */
            public static Start parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Start(), data);
            }

            public static Start parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Start().mergeFrom(input);
            }
        }

        static final public class End extends com.google.protobuf.nano.MessageNano {
            /**
             * Session-level request holding only a session handle, carried in PushToTalkApi field
             * 13, tag 106. It is encoded the same way as Start.
             */
            private static volatile End[] _emptyArray;
            public static End[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new End[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkSessionHandle = 1;
            public int pushToTalkSessionHandle;

            public End() {
                clear();
            }

            /**
             * Resets the session handle to 0 and marks the size stale.
             */
            public End clear() {
                pushToTalkSessionHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Example: session handle 1000 needs two varint bytes, so the size is 3.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkSessionHandle);
                return size;
            }

            /**
             * Unconditional write of field 1, consistent with the size pass.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkSessionHandle);
                super.writeTo(output);
            }

            /**
             * Last tag-8 value wins.
             */
            @Override
            public End mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkSessionHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of an End.
             */
            public static End parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new End(), data);
            }

            public static End parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new End().mergeFrom(input);
            }
        }

        static final public class StartTalkSpurt extends com.google.protobuf.nano.MessageNano {
            /**
             * Session-level request holding only a session handle, carried in PushToTalkApi field
             * 14, tag 114.
             */
            private static volatile StartTalkSpurt[] _emptyArray;
            public static StartTalkSpurt[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new StartTalkSpurt[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkSessionHandle = 1;
            public int pushToTalkSessionHandle;

            public StartTalkSpurt() {
                clear();
            }

            /**
             * Resets the handle so a reused instance does not carry an old session forward.
             */
            public StartTalkSpurt clear() {
                pushToTalkSessionHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Handle 0 still costs 2 bytes, because it is always written.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkSessionHandle);
                return size;
            }

            /**
             * Writes the session handle unconditionally.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkSessionHandle);
                super.writeTo(output);
            }

            /**
             * Keeps the last handle read; other tags are dropped.
             */
            @Override
            public StartTalkSpurt mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkSessionHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a StartTalkSpurt.
             */
            public static StartTalkSpurt parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new StartTalkSpurt(), data);
            }

            public static StartTalkSpurt parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new StartTalkSpurt().mergeFrom(input);
            }
        }

        static final public class EndTalkSpurt extends com.google.protobuf.nano.MessageNano {
            /**
             * Session-level request holding only a session handle, carried in PushToTalkApi field
             * 15, tag 122, the last command tag that fits in one varint byte.
             */
            private static volatile EndTalkSpurt[] _emptyArray;
            public static EndTalkSpurt[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new EndTalkSpurt[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkSessionHandle = 1;
            public int pushToTalkSessionHandle;

            public EndTalkSpurt() {
                clear();
            }

            /**
             * Resets the handle and the cached size.
             */
            public EndTalkSpurt clear() {
                pushToTalkSessionHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Size is a tag byte plus the varint of the handle.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkSessionHandle);
                return size;
            }

            /**
             * Writes field 1 even when 0.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkSessionHandle);
                super.writeTo(output);
            }

            /**
             * Last tag-8 value wins.
             */
            @Override
            public EndTalkSpurt mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkSessionHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of an EndTalkSpurt.
             */
            public static EndTalkSpurt parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new EndTalkSpurt(), data);
            }

            public static EndTalkSpurt parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new EndTalkSpurt().mergeFrom(input);
            }
        }

        static final public class Accept extends com.google.protobuf.nano.MessageNano {
            /**
             * Session-level request holding only a session handle, carried in PushToTalkApi field
             * 16, tag 130. That tag exceeds 127, so it takes two varint bytes in the envelope.
             */
            private static volatile Accept[] _emptyArray;
            public static Accept[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Accept[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkSessionHandle = 1;
            public int pushToTalkSessionHandle;

            public Accept() {
                clear();
            }

            /**
             * Resets the handle and the cached size.
             */
            public Accept clear() {
                pushToTalkSessionHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Inside this message the field-1 tag still takes one byte; only the envelope's tag
             * for this message takes two.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkSessionHandle);
                return size;
            }

            /**
             * Writes field 1 unconditionally.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkSessionHandle);
                super.writeTo(output);
            }

            /**
             * Last tag-8 value wins.
             */
            @Override
            public Accept mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkSessionHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of an Accept.
             */
            public static Accept parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Accept(), data);
            }

            public static Accept parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Accept().mergeFrom(input);
            }
        }

        static final public class Reject extends com.google.protobuf.nano.MessageNano {
            /**
             * Session-level request holding only a session handle, carried in PushToTalkApi field
             * 17, tag 138. Its bytes match Accept, so the envelope field number tells them apart.
             */
            private static volatile Reject[] _emptyArray;
            public static Reject[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Reject[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkSessionHandle = 1;
            public int pushToTalkSessionHandle;

            public Reject() {
                clear();
            }

            /**
             * Resets the handle and the cached size.
             */
            public Reject clear() {
                pushToTalkSessionHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Size is a tag byte plus the varint of the handle.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkSessionHandle);
                return size;
            }

            /**
             * Writes field 1 unconditionally.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkSessionHandle);
                super.writeTo(output);
            }

            /**
             * Last tag-8 value wins.
             */
            @Override
            public Reject mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkSessionHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a Reject.
             */
            public static Reject parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new Reject(), data);
            }

            public static Reject parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new Reject().mergeFrom(input);
            }
        }

        static final public class SetAudioInputDevice extends com.google.protobuf.nano.MessageNano {
            /**
             * Request carrying a device id rather than a handle, carried in PushToTalkApi field
             * 18, tag 146. The id is declared uint32 but held in a Java int.
             */
            private static volatile SetAudioInputDevice[] _emptyArray;
            public static SetAudioInputDevice[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetAudioInputDevice[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional uint32 deviceId = 1;
            public int deviceId;

            public SetAudioInputDevice() {
                clear();
            }

            /**
             * deviceId returns to 0, which is still written.
             */
            public SetAudioInputDevice clear() {
                deviceId = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * uint32 sizing treats the int as unsigned. Ids 0 to 127 cost 1 value byte. An id
             * above 2147483647, which Java stores as a negative int, costs 5 bytes rather than the
             * 10 an int32 would.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, deviceId);
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                // writeUInt32 sends the int's 32 bits as unsigned, the counterpart of readUInt32
                // in mergeFrom.
                output.writeUInt32(1, deviceId);
                super.writeTo(output);
            }

            @Override
            public SetAudioInputDevice mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // readUInt32 returns the raw 32 bits, so large ids come back negative in
                        // Java but round-trip unchanged.
                        case 8: {
                            deviceId = input.readUInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a SetAudioInputDevice.
             */
            public static SetAudioInputDevice parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new SetAudioInputDevice(), data);
            }

            public static SetAudioInputDevice parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new SetAudioInputDevice().mergeFrom(input);
            }
        }

        static final public class SetAudioOutputDevice extends com.google.protobuf.nano.MessageNano {
            /**
             * Same layout as SetAudioInputDevice, carried in PushToTalkApi field 19, tag 154.
             */
            private static volatile SetAudioOutputDevice[] _emptyArray;
            public static SetAudioOutputDevice[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetAudioOutputDevice[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional uint32 deviceId = 1;
            public int deviceId;

            public SetAudioOutputDevice() {
                clear();
            }

            /**
             * deviceId returns to 0.
             */
            public SetAudioOutputDevice clear() {
                deviceId = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Unsigned sizing: 1 to 5 value bytes plus the tag byte.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, deviceId);
                return size;
            }

            /**
             * Writes the id as an unsigned varint, even when 0.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeUInt32(1, deviceId);
                super.writeTo(output);
            }

            /**
             * Last tag-8 value wins; the id keeps all 32 bits.
             */
            @Override
            public SetAudioOutputDevice mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            deviceId = input.readUInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a SetAudioOutputDevice.
             */
            public static SetAudioOutputDevice parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new SetAudioOutputDevice(), data);
            }

            public static SetAudioOutputDevice parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new SetAudioOutputDevice().mergeFrom(input);
            }
        }

        static final public class SetChannelSubscriptions extends com.google.protobuf.nano.MessageNano {
            /**
             * Service-level request carrying a list of channel names; carried in PushToTalkApi
             * field 20, tag 162. Channels are sent unpacked, as one tag-18 entry per non-null
             * string.
             */
            private static volatile SetChannelSubscriptions[] _emptyArray;
            public static SetChannelSubscriptions[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetChannelSubscriptions[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int32 pushToTalkServiceHandle = 1;
            public int pushToTalkServiceHandle;

            // repeated string channels = 2;
            public String[] channels;

            public SetChannelSubscriptions() {
                clear();
            }

            /**
             * channels starts as the library's shared empty string array, so the loops see length
             * 0 rather than null.
             */
            public SetChannelSubscriptions clear() {
                pushToTalkServiceHandle = 0;
                // The shared empty array is never written into, because mergeFrom builds a new
                // array before storing entries.
                channels = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            /**
             * Walks channels once, summing each non-null string's length-prefixed size and
             * counting them. It then adds one tag byte per counted string, because tag 18 fits in
             * a single varint byte.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, pushToTalkServiceHandle);
                if (channels != null && channels.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < channels.length; i++) {
                        String element = channels[i];
                        // Null entries are skipped here and in writeTo alike, so they cost no
                        // bytes and do not appear on the wire.
                        if (element != null) {
                            dataCount++;
                            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // Example: {"a", null, "bc"} gives dataSize (1 + 1) + (1 + 2) = 5 and
                    // dataCount 2, so 7 bytes are added.
                    size += 1 * dataCount;
                }
                return size;
            }

            /**
             * Emits the handle, then each non-null channel as its own field-2 entry in array
             * order.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, pushToTalkServiceHandle);
                if (channels != null && channels.length > 0) {
                    for (int i = 0; i < channels.length; i++) {
                        String element = channels[i];
                        if (element != null) {
                            output.writeString(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            /**
             * Each tag 18 starts a batch read of all consecutive field-2 entries, appended after
             * any channels already present.
             */
            @Override
            public SetChannelSubscriptions mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            pushToTalkServiceHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            // getRepeatedFieldArrayLength skips ahead to count this entry plus
                            // every directly following tag-18 entry, then rewinds, so the result
                            // is at least 1.
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = channels == null ? 0 : channels.length;
                            // Example: two existing channels and a run of three give a five-slot
                            // array, with the old two copied into slots 0 and 1.
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(channels, 0, newArray, 0, i);
                            }
                            // Slots 2 and 3 each read a string and then consume the next tag,
                            // which the count says is 18. Slot 4 leaves the following tag for the
                            // outer loop's readTag.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readString();
                            // Assigning only after every entry is read means a read that throws
                            // leaves channels holding the old array.
                            channels = newArray;
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a SetChannelSubscriptions.
             */
            public static SetChannelSubscriptions parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new SetChannelSubscriptions(), data);
            }

            public static SetChannelSubscriptions parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new SetChannelSubscriptions().mergeFrom(input);
            }
        }

        // Fields
        // optional .PushToTalkApi.CreatePttService createPttService = 3;
        public Pushtotalk.PushToTalkApi.CreatePttService createPttService;

        // optional .PushToTalkApi.ConfigureService configureService = 4;
        public Pushtotalk.PushToTalkApi.ConfigureService configureService;

        // optional .PushToTalkApi.QueryEndpointList queryEndpointList = 5;
        public Pushtotalk.PushToTalkApi.QueryEndpointList queryEndpointList;

        // optional .PushToTalkApi.ConfigureEndpointListAutoUpdate configureEndpointListAutoUpdate = 6;
        public Pushtotalk.PushToTalkApi.ConfigureEndpointListAutoUpdate configureEndpointListAutoUpdate;

        // optional .PushToTalkApi.StartService startService = 7;
        public Pushtotalk.PushToTalkApi.StartService startService;

        // optional .PushToTalkApi.ShutdownService shutdownService = 8;
        public Pushtotalk.PushToTalkApi.ShutdownService shutdownService;

        // optional .PushToTalkApi.CreatePttSession createPttSession = 9;
        public Pushtotalk.PushToTalkApi.CreatePttSession createPttSession;

        // optional .PushToTalkApi.AddRecipient addRecipient = 10;
        public Pushtotalk.PushToTalkApi.AddRecipient addRecipient;

        // optional .PushToTalkApi.SetChannel setChannel = 11;
        public Pushtotalk.PushToTalkApi.SetChannel setChannel;

        // optional .PushToTalkApi.Start start = 12;
        public Pushtotalk.PushToTalkApi.Start start;

        // optional .PushToTalkApi.End end = 13;
        public Pushtotalk.PushToTalkApi.End end;

        // optional .PushToTalkApi.StartTalkSpurt startTalkSpurt = 14;
        public Pushtotalk.PushToTalkApi.StartTalkSpurt startTalkSpurt;

        // optional .PushToTalkApi.EndTalkSpurt endTalkSpurt = 15;
        public Pushtotalk.PushToTalkApi.EndTalkSpurt endTalkSpurt;

        // optional .PushToTalkApi.Accept accept = 16;
        public Pushtotalk.PushToTalkApi.Accept accept;

        // optional .PushToTalkApi.Reject reject = 17;
        public Pushtotalk.PushToTalkApi.Reject reject;

        // optional .PushToTalkApi.SetAudioInputDevice setAudioInputDevice = 18;
        public Pushtotalk.PushToTalkApi.SetAudioInputDevice setAudioInputDevice;

        // optional .PushToTalkApi.SetAudioOutputDevice setAudioOutputDevice = 19;
        public Pushtotalk.PushToTalkApi.SetAudioOutputDevice setAudioOutputDevice;

        // optional .PushToTalkApi.SetChannelSubscriptions setChannelSubscriptions = 20;
        public Pushtotalk.PushToTalkApi.SetChannelSubscriptions setChannelSubscriptions;

        /**
         * All 18 command fields start null, so a fresh envelope encodes to zero bytes.
         */
        public PushToTalkApi() {
            clear();
        }

        /**
         * Drops every command reference without clearing the nested messages, so objects
         * previously attached are left as they were.
         */
        public PushToTalkApi clear() {
            createPttService = null;
            configureService = null;
            queryEndpointList = null;
            configureEndpointListAutoUpdate = null;
            startService = null;
            shutdownService = null;
            createPttSession = null;
            addRecipient = null;
            setChannel = null;
            start = null;
            end = null;
            startTalkSpurt = null;
            endTalkSpurt = null;
            accept = null;
            reject = null;
            setAudioInputDevice = null;
            setAudioOutputDevice = null;
            setChannelSubscriptions = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Sums tag, length prefix and body for each non-null command. Fields 3 to 15 use a
         * one-byte tag and fields 16 to 20 a two-byte tag, because tags of 128 and up need two
         * varint bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: a CreatePttService with no fields costs 1 + 1 + 0 = 2 bytes here: tag 26
            // and length 0.
            if (createPttService != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, createPttService);
            }
            if (configureService != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, configureService);
            }
            if (queryEndpointList != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, queryEndpointList);
            }
            if (configureEndpointListAutoUpdate != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, configureEndpointListAutoUpdate);
            }
            if (startService != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, startService);
            }
            if (shutdownService != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, shutdownService);
            }
            if (createPttSession != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, createPttSession);
            }
            if (addRecipient != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, addRecipient);
            }
            if (setChannel != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, setChannel);
            }
            if (start != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, start);
            }
            if (end != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, end);
            }
            if (startTalkSpurt != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, startTalkSpurt);
            }
            if (endTalkSpurt != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, endTalkSpurt);
            }
            if (accept != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, accept);
            }
            if (reject != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, reject);
            }
            if (setAudioInputDevice != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, setAudioInputDevice);
            }
            if (setAudioOutputDevice != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, setAudioOutputDevice);
            }
            if (setChannelSubscriptions != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(20, setChannelSubscriptions);
            }
            return size;
        }

        /**
         * Writes non-null commands in field-number order, each prefixed by the cached size that
         * computeSerializedSize refreshed. Call getSerializedSize first, as
         * MessageNano.toByteArray does, before writeTo.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (createPttService != null) {
                output.writeMessage(3, createPttService);
            }
            if (configureService != null) {
                output.writeMessage(4, configureService);
            }
            if (queryEndpointList != null) {
                output.writeMessage(5, queryEndpointList);
            }
            if (configureEndpointListAutoUpdate != null) {
                output.writeMessage(6, configureEndpointListAutoUpdate);
            }
            if (startService != null) {
                output.writeMessage(7, startService);
            }
            if (shutdownService != null) {
                output.writeMessage(8, shutdownService);
            }
            if (createPttSession != null) {
                output.writeMessage(9, createPttSession);
            }
            if (addRecipient != null) {
                output.writeMessage(10, addRecipient);
            }
            if (setChannel != null) {
                output.writeMessage(11, setChannel);
            }
            if (start != null) {
                output.writeMessage(12, start);
            }
            if (end != null) {
                output.writeMessage(13, end);
            }
            if (startTalkSpurt != null) {
                output.writeMessage(14, startTalkSpurt);
            }
            if (endTalkSpurt != null) {
                output.writeMessage(15, endTalkSpurt);
            }
            if (accept != null) {
                output.writeMessage(16, accept);
            }
            if (reject != null) {
                output.writeMessage(17, reject);
            }
            if (setAudioInputDevice != null) {
                output.writeMessage(18, setAudioInputDevice);
            }
            if (setAudioOutputDevice != null) {
                output.writeMessage(19, setAudioOutputDevice);
            }
            if (setChannelSubscriptions != null) {
                output.writeMessage(20, setChannelSubscriptions);
            }
            super.writeTo(output);
        }

        /**
         * Dispatches each length-delimited tag to its command, creating the nested object on first
         * sight and merging into it on later occurrences. A known field number arriving with
         * another wire type gives a different tag, falls to default and is skipped.
         */
        @Override
        public PushToTalkApi mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2: field 3, length-delimited. The same formula gives 34,
                    // 42 and so on, in steps of 8, for fields 4 to 20.
                    case 26: {
                        if (createPttService == null) {
                            createPttService = new Pushtotalk.PushToTalkApi.CreatePttService();
                        }
                        input.readMessage(createPttService);
                        break;
                    }
                    case 34: {
                        if (configureService == null) {
                            configureService = new Pushtotalk.PushToTalkApi.ConfigureService();
                        }
                        input.readMessage(configureService);
                        break;
                    }
                    case 42: {
                        if (queryEndpointList == null) {
                            queryEndpointList = new Pushtotalk.PushToTalkApi.QueryEndpointList();
                        }
                        input.readMessage(queryEndpointList);
                        break;
                    }
                    case 50: {
                        if (configureEndpointListAutoUpdate == null) {
                            configureEndpointListAutoUpdate = new Pushtotalk.PushToTalkApi.ConfigureEndpointListAutoUpdate();
                        }
                        input.readMessage(configureEndpointListAutoUpdate);
                        break;
                    }
                    case 58: {
                        if (startService == null) {
                            startService = new Pushtotalk.PushToTalkApi.StartService();
                        }
                        input.readMessage(startService);
                        break;
                    }
                    case 66: {
                        if (shutdownService == null) {
                            shutdownService = new Pushtotalk.PushToTalkApi.ShutdownService();
                        }
                        input.readMessage(shutdownService);
                        break;
                    }
                    case 74: {
                        if (createPttSession == null) {
                            createPttSession = new Pushtotalk.PushToTalkApi.CreatePttSession();
                        }
                        input.readMessage(createPttSession);
                        break;
                    }
                    case 82: {
                        if (addRecipient == null) {
                            addRecipient = new Pushtotalk.PushToTalkApi.AddRecipient();
                        }
                        input.readMessage(addRecipient);
                        break;
                    }
                    case 90: {
                        if (setChannel == null) {
                            setChannel = new Pushtotalk.PushToTalkApi.SetChannel();
                        }
                        input.readMessage(setChannel);
                        break;
                    }
                    case 98: {
                        if (start == null) {
                            start = new Pushtotalk.PushToTalkApi.Start();
                        }
                        input.readMessage(start);
                        break;
                    }
                    case 106: {
                        if (end == null) {
                            end = new Pushtotalk.PushToTalkApi.End();
                        }
                        input.readMessage(end);
                        break;
                    }
                    case 114: {
                        if (startTalkSpurt == null) {
                            startTalkSpurt = new Pushtotalk.PushToTalkApi.StartTalkSpurt();
                        }
                        input.readMessage(startTalkSpurt);
                        break;
                    }
                    case 122: {
                        if (endTalkSpurt == null) {
                            endTalkSpurt = new Pushtotalk.PushToTalkApi.EndTalkSpurt();
                        }
                        input.readMessage(endTalkSpurt);
                        break;
                    }
                    // Tag 130 = (16 << 3) | 2, the first command tag that readTag decodes from two
                    // bytes.
                    case 130: {
                        if (accept == null) {
                            accept = new Pushtotalk.PushToTalkApi.Accept();
                        }
                        input.readMessage(accept);
                        break;
                    }
                    case 138: {
                        if (reject == null) {
                            reject = new Pushtotalk.PushToTalkApi.Reject();
                        }
                        input.readMessage(reject);
                        break;
                    }
                    case 146: {
                        if (setAudioInputDevice == null) {
                            setAudioInputDevice = new Pushtotalk.PushToTalkApi.SetAudioInputDevice();
                        }
                        input.readMessage(setAudioInputDevice);
                        break;
                    }
                    case 154: {
                        if (setAudioOutputDevice == null) {
                            setAudioOutputDevice = new Pushtotalk.PushToTalkApi.SetAudioOutputDevice();
                        }
                        input.readMessage(setAudioOutputDevice);
                        break;
                    }
                    // Tag 162 = (20 << 3) | 2 for SetChannelSubscriptions, whose own mergeFrom
                    // appends channel batches across occurrences.
                    case 162: {
                        if (setChannelSubscriptions == null) {
                            setChannelSubscriptions = new Pushtotalk.PushToTalkApi.SetChannelSubscriptions();
                        }
                        input.readMessage(setChannelSubscriptions);
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Byte-array parse of a full command envelope, with the end-of-data check.
         */
        public static PushToTalkApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PushToTalkApi(), data);
        }

        /**
         * Stream parse up to the current limit.
         */
        public static PushToTalkApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PushToTalkApi().mergeFrom(input);
        }
    }

    /**
     * Settings message nested in ConfigureService. It holds a sender identity, a multicast address
     * and ports, repeated address ranges and local identities, two flags, a fetch limit, five
     * strings and a service type. Fields 2 to 5 are always written, the repeated fields are
     * written element by element, and fields 8 to 16 are written only when they differ from the
     * defaults set in clear().
     */
    static final public class PushToTalkServiceSettings extends com.google.protobuf.nano.MessageNano {
        /**
         * Backs emptyArray() with the same double-checked lazy pattern used throughout.
         */
        private static volatile PushToTalkServiceSettings[] _emptyArray;
        public static PushToTalkServiceSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PushToTalkServiceSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .PttIdentity senderIdentity = 1;
        public Pushtotalk.PttIdentity senderIdentity;

        // optional string multicastAddress = 2;
        public String multicastAddress;

        // optional int32 multicastPort = 3;
        public int multicastPort;

        // optional int32 unicastPort = 4;
        public int unicastPort;

        // optional int32 httpPort = 5;
        public int httpPort;

        // repeated .PushToTalkIpAddressRange unicastIpRanges = 6;
        public Pushtotalk.PushToTalkIpAddressRange[] unicastIpRanges;

        // repeated .PttIdentity localIdentities = 7;
        public Pushtotalk.PttIdentity[] localIdentities;

        // optional bool keepAliveEnabled = 8;
        public boolean keepAliveEnabled;

        // optional bool endpointListAutoUpdateEnabled = 9;
        public boolean endpointListAutoUpdateEnabled;

        // optional uint32 endpointListFetchLimit = 10;
        public int endpointListFetchLimit;

        // optional string authServiceAddress = 11;
        public String authServiceAddress;

        // optional string confServiceAddress = 12;
        public String confServiceAddress;

        // optional string username = 13;
        public String username;

        // optional string password = 14;
        public String password;

        // optional string authServiceApiKey = 15;
        public String authServiceApiKey;

        // optional .PttServiceType serviceType = 16;
        public int serviceType;

        /**
         * Applies clear(), which sets two non-zero defaults.
         */
        public PushToTalkServiceSettings() {
            clear();
        }

        /**
         * Sets keepAliveEnabled to true and endpointListFetchLimit to 50. The writers compare
         * against these same values, so changing a default here also means changing the matching
         * tests in computeSerializedSize and writeTo.
         */
        public PushToTalkServiceSettings clear() {
            senderIdentity = null;
            multicastAddress = "";
            multicastPort = 0;
            unicastPort = 0;
            httpPort = 0;
            // The repeated fields start as shared empty arrays, so the writers loop zero times and
            // mergeFrom's append path starts at length 0.
            unicastIpRanges = Pushtotalk.PushToTalkIpAddressRange.emptyArray();
            localIdentities = Pushtotalk.PttIdentity.emptyArray();
            keepAliveEnabled = true;
            endpointListAutoUpdateEnabled = false;
            // A limit of 50 is left off the wire, and this class's own parse leaves it at 50 when
            // field 10 is absent, so the value survives a round trip.
            endpointListFetchLimit = 50;
            authServiceAddress = "";
            confServiceAddress = "";
            username = "";
            password = "";
            authServiceApiKey = "";
            // serviceType 0 equals PttServiceType_LAN among the constants at the end of the
            // interface.
            serviceType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Adds sizes field by field, in the same order and under the same conditions as writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // senderIdentity is counted only when set, and counting it refreshes its cached size
            // for the later length prefix.
            if (senderIdentity != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, senderIdentity);
            }
            // Fields 2 to 5 are counted even at their defaults: an empty multicast address still
            // costs 2 bytes, and each zero port costs 2 bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, multicastAddress);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, multicastPort);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, unicastPort);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, httpPort);
            // Each non-null range is its own field-6 entry with tag, length and body; a null
            // element costs nothing.
            if (unicastIpRanges != null && unicastIpRanges.length > 0) {
                for (int i = 0; i < unicastIpRanges.length; i++) {
                    Pushtotalk.PushToTalkIpAddressRange element = unicastIpRanges[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (localIdentities != null && localIdentities.length > 0) {
                for (int i = 0; i < localIdentities.length; i++) {
                    Pushtotalk.PttIdentity element = localIdentities[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            // From here on, fields at their default are left out. keepAliveEnabled is sent only
            // when false, costing 2 bytes.
            if (keepAliveEnabled != true) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, keepAliveEnabled);
            }
            if (endpointListAutoUpdateEnabled != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, endpointListAutoUpdateEnabled);
            }
            // Example: limit 200 costs 1 tag byte plus 2 varint bytes, so 3 bytes; limit 50 costs
            // nothing.
            if (endpointListFetchLimit != 50) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(10, endpointListFetchLimit);
            }
            // These five string fields must be non-null, because equals is called on them; an
            // empty string means the field is omitted.
            if (!authServiceAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, authServiceAddress);
            }
            if (!confServiceAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(12, confServiceAddress);
            }
            if (!username.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(13, username);
            }
            if (!password.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(14, password);
            }
            if (!authServiceApiKey.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(15, authServiceApiKey);
            }
            // serviceType 0 is omitted. A value of 1 costs 3 bytes, because field 16's tag, 128,
            // takes two varint bytes.
            if (serviceType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(16, serviceType);
            }
            return size;
        }

        /**
         * Mirrors computeSerializedSize test for test; any change to which fields are skipped must
         * be made in both methods.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if (senderIdentity != null) {
                output.writeMessage(1, senderIdentity);
            }
            // Fields 2 to 5 are written even when empty or zero, unlike fields 8 to 16.
            output.writeString(2, multicastAddress);
            output.writeInt32(3, multicastPort);
            output.writeInt32(4, unicastPort);
            output.writeInt32(5, httpPort);
            // Range entries are written in array order and nulls are skipped, so a parsed copy has
            // no null elements and may be shorter than the source array.
            if (unicastIpRanges != null && unicastIpRanges.length > 0) {
                for (int i = 0; i < unicastIpRanges.length; i++) {
                    Pushtotalk.PushToTalkIpAddressRange element = unicastIpRanges[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (localIdentities != null && localIdentities.length > 0) {
                for (int i = 0; i < localIdentities.length; i++) {
                    Pushtotalk.PttIdentity element = localIdentities[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            // Comparing against true writes field 8 only when keep-alive is turned off.
            if (keepAliveEnabled != true) {
                output.writeBool(8, keepAliveEnabled);
            }
            if (endpointListAutoUpdateEnabled != false) {
                output.writeBool(9, endpointListAutoUpdateEnabled);
            }
            if (endpointListFetchLimit != 50) {
                output.writeUInt32(10, endpointListFetchLimit);
            }
            // Strings 11 to 15 are written only when non-empty, matching the size pass.
            if (!authServiceAddress.equals("")) {
                output.writeString(11, authServiceAddress);
            }
            if (!confServiceAddress.equals("")) {
                output.writeString(12, confServiceAddress);
            }
            if (!username.equals("")) {
                output.writeString(13, username);
            }
            if (!password.equals("")) {
                output.writeString(14, password);
            }
            if (!authServiceApiKey.equals("")) {
                output.writeString(15, authServiceApiKey);
            }
            if (serviceType != 0) {
                output.writeInt32(16, serviceType);
            }
            super.writeTo(output);
        }

        /**
         * Reads settings tag by tag. Scalars and strings are overwritten, senderIdentity merges
         * across occurrences, and the two repeated fields grow by appending batches.
         */
        @Override
        public PushToTalkServiceSettings mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = (1 << 3) | 2: the sender identity, created on its first occurrence.
                    case 10: {
                        if (senderIdentity == null) {
                            senderIdentity = new Pushtotalk.PttIdentity();
                        }
                        input.readMessage(senderIdentity);
                        break;
                    }
                    case 18: {
                        multicastAddress = input.readString();
                        break;
                    }
                    case 24: {
                        multicastPort = input.readInt32();
                        break;
                    }
                    case 32: {
                        unicastPort = input.readInt32();
                        break;
                    }
                    case 40: {
                        httpPort = input.readInt32();
                        break;
                    }
                    // Tag 50 is field 6, length-delimited; a run of consecutive range entries is
                    // read in one pass.
                    case 50: {
                        // Counts this entry and every directly following tag-50 entry, then
                        // rewinds, so the count is at least 1.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = unicastIpRanges == null ? 0 : unicastIpRanges.length;
                        Pushtotalk.PushToTalkIpAddressRange[] newArray =
                                new Pushtotalk.PushToTalkIpAddressRange[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(unicastIpRanges, 0, newArray, 0, i);
                        }
                        // Every slot but the last gets a fresh range, reads it under a pushed
                        // length limit, then consumes the next tag, which the count guarantees is
                        // 50 again.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Pushtotalk.PushToTalkIpAddressRange();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Pushtotalk.PushToTalkIpAddressRange();
                        input.readMessage(newArray[i]);
                        // Old entries keep their places at the front, so batches append in wire
                        // order.
                        unicastIpRanges = newArray;
                        break;
                    }
                    // Tag 58 = (7 << 3) | 2: local identities, appended in the same batch fashion
                    // as the ranges.
                    case 58: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = localIdentities == null ? 0 : localIdentities.length;
                        Pushtotalk.PttIdentity[] newArray = new Pushtotalk.PttIdentity[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(localIdentities, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Pushtotalk.PttIdentity();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Pushtotalk.PttIdentity();
                        input.readMessage(newArray[i]);
                        localIdentities = newArray;
                        break;
                    }
                    // Tag 64 is field 8 as a varint; an explicit false overrides the true default.
                    case 64: {
                        keepAliveEnabled = input.readBool();
                        break;
                    }
                    case 72: {
                        endpointListAutoUpdateEnabled = input.readBool();
                        break;
                    }
                    // Tag 80 is field 10. readUInt32 keeps all 32 bits, so a limit above
                    // 2147483647 appears negative in Java.
                    case 80: {
                        endpointListFetchLimit = input.readUInt32();
                        break;
                    }
                    case 90: {
                        authServiceAddress = input.readString();
                        break;
                    }
                    case 98: {
                        confServiceAddress = input.readString();
                        break;
                    }
                    case 106: {
                        username = input.readString();
                        break;
                    }
                    case 114: {
                        password = input.readString();
                        break;
                    }
                    case 122: {
                        authServiceApiKey = input.readString();
                        break;
                    }
                    // Tag 128 = (16 << 3) | 0, field 16 as a varint.
                    case 128: {
                        int value = input.readInt32();
                        // Only codes 0 and 1 are accepted. Any other value is read and discarded,
                        // leaving serviceType unchanged; on a fresh instance an incoming 2 leaves
                        // it at 0.
                        switch (value) {
                            case 0:
                            case 1:
                                serviceType = value;
                                break;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Byte-array parse of a settings message.
         */
        public static PushToTalkServiceSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PushToTalkServiceSettings(), data);
        }

        public static PushToTalkServiceSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PushToTalkServiceSettings().mergeFrom(input);
        }
    }

    /**
     * Pair of strings named ipAddrStart and ipAddrEnd, used as repeated field 6 of
     * PushToTalkServiceSettings. Neither string is checked or parsed here.
     */
    static final public class PushToTalkIpAddressRange extends com.google.protobuf.nano.MessageNano {
        private static volatile PushToTalkIpAddressRange[] _emptyArray;
        public static PushToTalkIpAddressRange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PushToTalkIpAddressRange[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string ipAddrStart = 1;
        public String ipAddrStart;

        // optional string ipAddrEnd = 2;
        public String ipAddrEnd;

        public PushToTalkIpAddressRange() {
            clear();
        }

        /**
         * Both strings default to empty and are still written, so an empty range encodes to 4
         * bytes.
         */
        public PushToTalkIpAddressRange clear() {
            ipAddrStart = "";
            ipAddrEnd = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Two string fields, each a tag byte plus a length varint plus UTF-8 bytes. A 7-character
         * ASCII start value costs 1 + 1 + 7 = 9 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, ipAddrStart);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, ipAddrEnd);
            return size;
        }

        /**
         * Writes both strings unconditionally, in field order.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, ipAddrStart);
            output.writeString(2, ipAddrEnd);
            super.writeTo(output);
        }

        /**
         * Each string is replaced on every occurrence of its tag.
         */
        @Override
        public PushToTalkIpAddressRange mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 as a string, and tag 18 below is field 2.
                    case 10: {
                        ipAddrStart = input.readString();
                        break;
                    }
                    case 18: {
                        ipAddrEnd = input.readString();
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Byte-array parse of a single range.
         */
        public static PushToTalkIpAddressRange parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PushToTalkIpAddressRange(), data);
        }

        public static PushToTalkIpAddressRange parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PushToTalkIpAddressRange().mergeFrom(input);
        }
    }

    /**
     * Identity record used as AddRecipient's recipient, the settings' sender and local identities,
     * the caller in incoming-call and error events, the receiver in disconnect events, and the
     * entries of endpoint lists. identityType holds a PttIdentityType code.
     */
    static final public class PttIdentity extends com.google.protobuf.nano.MessageNano {
        private static volatile PttIdentity[] _emptyArray;
        public static PttIdentity[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PttIdentity[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .PttIdentityType identityType = 1;
        public int identityType;

        // optional string userName = 2;
        public String userName;

        // optional string displayName = 3;
        public String displayName;

        // optional string ipAddress = 4;
        public String ipAddress;

        public PttIdentity() {
            clear();
        }

        /**
         * identityType 0 equals PttIdentityType_SIP; the three strings default to empty.
         */
        public PttIdentity clear() {
            identityType = 0;
            userName = "";
            displayName = "";
            ipAddress = "";
            cachedSize = -1;
            return this;
        }

        /**
         * identityType, userName and displayName are counted unconditionally and ipAddress only
         * when non-empty, so a default identity costs 2 + 2 + 2 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, identityType);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, userName);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, displayName);
            // ipAddress must be non-null, because equals is called on it.
            if (!ipAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, ipAddress);
            }
            return size;
        }

        /**
         * Uses the same conditions as the size pass, so the length prefix an enclosing message
         * writes matches.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeInt32(1, identityType);
            output.writeString(2, userName);
            output.writeString(3, displayName);
            if (!ipAddress.equals("")) {
                output.writeString(4, ipAddress);
            }
            super.writeTo(output);
        }

        /**
         * Strings are replaced on each occurrence; identityType is filtered against the known
         * codes.
         */
        @Override
        public PttIdentity mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 carries the identity type as a varint.
                    case 8: {
                        int value = input.readInt32();
                        // Codes 0 and 1 match PttIdentityType_SIP and PttIdentityType_XMPP. Any
                        // other value is dropped, and the previous type is kept.
                        switch (value) {
                            case 0:
                            case 1:
                                identityType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        userName = input.readString();
                        break;
                    }
                    case 26: {
                        displayName = input.readString();
                        break;
                    }
                    case 34: {
                        ipAddress = input.readString();
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Byte-array parse of one identity.
         */
        public static PttIdentity parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PttIdentity(), data);
        }

        public static PttIdentity parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PttIdentity().mergeFrom(input);
        }
    }

    /**
     * Event envelope: three handles for phone, service and session, plus seven optional event
     * messages in fields 4 to 10. The handles are always written and each event only when
     * non-null; nothing here limits how many events are set at once.
     */
    static final public class PushToTalkEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile PushToTalkEvents[] _emptyArray;
        /**
         * Lazily built shared empty array, same double-checked pattern as the other classes.
         */
        public static PushToTalkEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PushToTalkEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        // Nested classes
        static final public class PttServiceStatusChangedEvent extends com.google.protobuf.nano.MessageNano {
            /**
             * Service status report. serviceStatus uses the PttServiceStatus codes and
             * serviceReason the PttServiceReason codes; transport and a free-text description
             * follow. Carried in PushToTalkEvents field 10, tag 82.
             */
            private static volatile PttServiceStatusChangedEvent[] _emptyArray;
            public static PttServiceStatusChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PttServiceStatusChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional .PttServiceStatus serviceStatus = 1;
            public int serviceStatus;

            // optional .PttServiceReason serviceReason = 2;
            public int serviceReason;

            // transport = 3, accepts values 0 to 2
            public int transport;

            // optional string statusDescription = 4;
            public String statusDescription;

            public PttServiceStatusChangedEvent() {
                clear();
            }

            /**
             * All codes reset to 0 and the description to empty; after that only serviceStatus is
             * written.
             */
            public PttServiceStatusChangedEvent clear() {
                serviceStatus = 0;
                serviceReason = 0;
                transport = 0;
                statusDescription = "";
                cachedSize = -1;
                return this;
            }

            /**
             * serviceStatus is always counted; reason, transport and description only when
             * non-default. A default event therefore costs 2 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, serviceStatus);
                // A zero reason, PttServiceReason_None, is omitted.
                if (serviceReason != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, serviceReason);
                }
                if (transport != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, transport);
                }
                if (!statusDescription.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, statusDescription);
                }
                return size;
            }

            /**
             * Writes under the same conditions as the size pass.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, serviceStatus);
                if (serviceReason != 0) {
                    output.writeInt32(2, serviceReason);
                }
                if (transport != 0) {
                    output.writeInt32(3, transport);
                }
                if (!statusDescription.equals("")) {
                    output.writeString(4, statusDescription);
                }
                super.writeTo(output);
            }

            /**
             * All three code fields are filtered against fixed ranges. Out-of-range values are
             * read and discarded, and the field keeps its previous value.
             */
            @Override
            public PttServiceStatusChangedEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Codes 0 to 6 match PttServiceStatus_Disabled through
                        // PttServiceStatus_Failure. Example: an incoming 9 on a fresh event leaves
                        // serviceStatus at 0.
                        case 8: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    serviceStatus = value;
                                    break;
                            }
                            break;
                        }
                        // Tag 16 accepts reason codes 0 to 5, PttServiceReason_None through
                        // PttServiceReason_NetworkChange.
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    serviceReason = value;
                                    break;
                            }
                            break;
                        }
                        // Tag 24 is field 3 as a varint; the value is read in full, then stored
                        // only if it is in range.
                        case 24: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                    transport = value;
                                    break;
                            }
                            break;
                        }
                        // Tag 34 = (4 << 3) | 2: the description string.
                        case 34: {
                            statusDescription = input.readString();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a status event.
             */
            public static PttServiceStatusChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new PttServiceStatusChangedEvent(), data);
            }

            public static PttServiceStatusChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new PttServiceStatusChangedEvent().mergeFrom(input);
            }
        }

        /**
         * Start-up report with three unsigned counters and a success flag; carried in
         * PushToTalkEvents field 4, tag 34.
         */
        static final public class PttServiceStartedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile PttServiceStartedEvent[] _emptyArray;
            public static PttServiceStartedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PttServiceStartedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional uint32 endpointsDiscovered = 1;
            public int endpointsDiscovered;

            // optional uint32 discoveryRequestsSent = 2;
            public int discoveryRequestsSent;

            // optional uint32 discoveryResponsesReceived = 3;
            public int discoveryResponsesReceived;

            // optional bool startupSuccessful = 4;
            public boolean startupSuccessful;

            public PttServiceStartedEvent() {
                clear();
            }

            /**
             * Counters reset to 0 and the flag to false.
             */
            public PttServiceStartedEvent clear() {
                endpointsDiscovered = 0;
                discoveryRequestsSent = 0;
                discoveryResponsesReceived = 0;
                startupSuccessful = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Counters are always counted and the flag only when true. Example: counters 3, 10 and
             * 3 with success true cost 2 + 2 + 2 + 2 = 8 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, endpointsDiscovered);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(2, discoveryRequestsSent);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(3, discoveryResponsesReceived);
                // A false flag is omitted, so when field 4 is absent a freshly parsed event reads
                // false from its clear() default.
                if (startupSuccessful != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, startupSuccessful);
                }
                return size;
            }

            /**
             * Counters are written as unsigned varints, even when 0.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeUInt32(1, endpointsDiscovered);
                output.writeUInt32(2, discoveryRequestsSent);
                output.writeUInt32(3, discoveryResponsesReceived);
                if (startupSuccessful != false) {
                    output.writeBool(4, startupSuccessful);
                }
                super.writeTo(output);
            }

            /**
             * Each counter and the flag are overwritten on every occurrence; no code filtering
             * applies here.
             */
            @Override
            public PttServiceStartedEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            endpointsDiscovered = input.readUInt32();
                            break;
                        }
                        case 16: {
                            discoveryRequestsSent = input.readUInt32();
                            break;
                        }
                        case 24: {
                            discoveryResponsesReceived = input.readUInt32();
                            break;
                        }
                        case 32: {
                            startupSuccessful = input.readBool();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a start-up report.
             */
            public static PttServiceStartedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new PttServiceStartedEvent(), data);
            }

            public static PttServiceStartedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new PttServiceStartedEvent().mergeFrom(input);
            }
        }

        /**
         * Session transition report: current and previous PttSessionState codes, a channel id and
         * four unsigned counters. Carried in PushToTalkEvents field 5, tag 42. Every field is
         * written unconditionally.
         */
        static final public class PttSessionStateChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile PttSessionStateChangedEvent[] _emptyArray;
            public static PttSessionStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PttSessionStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional .PttSessionState currentState = 1;
            public int currentState;

            // optional .PttSessionState previousState = 2;
            public int previousState;

            // optional string channelId = 3;
            public String channelId;

            // optional uint32 connectedCalls = 4;
            public int connectedCalls;

            // optional uint32 mediaInfoSent = 5;
            public int mediaInfoSent;

            // optional uint32 mediaInfoReceived = 6;
            public int mediaInfoReceived;

            // optional uint32 totalCalls = 7;
            public int totalCalls;

            public PttSessionStateChangedEvent() {
                clear();
            }

            /**
             * Both states reset to 0, PttSessionState_Idle.
             */
            public PttSessionStateChangedEvent clear() {
                currentState = 0;
                previousState = 0;
                channelId = "";
                connectedCalls = 0;
                mediaInfoSent = 0;
                mediaInfoReceived = 0;
                totalCalls = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * All seven fields are counted, so a default event costs 2 bytes per field, 14 in
             * total.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, currentState);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, previousState);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, channelId);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(4, connectedCalls);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(5, mediaInfoSent);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(6, mediaInfoReceived);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(7, totalCalls);
                return size;
            }

            /**
             * Writes all seven fields in field order, matching the size pass.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, currentState);
                output.writeInt32(2, previousState);
                output.writeString(3, channelId);
                output.writeUInt32(4, connectedCalls);
                output.writeUInt32(5, mediaInfoSent);
                output.writeUInt32(6, mediaInfoReceived);
                output.writeUInt32(7, totalCalls);
                super.writeTo(output);
            }

            /**
             * State codes are filtered; counters and the channel id are overwritten on each
             * occurrence.
             */
            @Override
            public PttSessionStateChangedEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Codes 0 to 4 match PttSessionState_Idle through PttSessionState_Ending;
                        // any other code leaves currentState unchanged.
                        case 8: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    currentState = value;
                                    break;
                            }
                            break;
                        }
                        // previousState uses the same 0-to-4 filter as currentState.
                        case 16: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    previousState = value;
                                    break;
                            }
                            break;
                        }
                        // Tag 26 = (3 << 3) | 2: the channel id string.
                        case 26: {
                            channelId = input.readString();
                            break;
                        }
                        case 32: {
                            connectedCalls = input.readUInt32();
                            break;
                        }
                        case 40: {
                            mediaInfoSent = input.readUInt32();
                            break;
                        }
                        case 48: {
                            mediaInfoReceived = input.readUInt32();
                            break;
                        }
                        case 56: {
                            totalCalls = input.readUInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a session state event.
             */
            public static PttSessionStateChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new PttSessionStateChangedEvent(), data);
            }

            public static PttSessionStateChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new PttSessionStateChangedEvent().mergeFrom(input);
            }
        }

        /**
         * Incoming call report: session state, channel id, caller identity and a service int.
         * Carried in PushToTalkEvents field 6, tag 50.
         */
        static final public class PttIncomingCallEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile PttIncomingCallEvent[] _emptyArray;
            public static PttIncomingCallEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PttIncomingCallEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional .PttSessionState currentState = 1;
            public int currentState;

            // optional string channelId = 2;
            public String channelId;

            // optional .PttIdentity callerIdentity = 3;
            public Pushtotalk.PttIdentity callerIdentity;

            // optional int32 service = 4;
            public int service;

            public PttIncomingCallEvent() {
                clear();
            }

            /**
             * callerIdentity returns to null; the other three fields are still written at their
             * defaults.
             */
            public PttIncomingCallEvent clear() {
                currentState = 0;
                channelId = "";
                callerIdentity = null;
                service = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * State, channel and service are always counted and the caller only when non-null, so
             * a default event costs 6 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, currentState);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, channelId);
                if (callerIdentity != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, callerIdentity);
                }
                // service is a plain int32 with no code filter, unlike currentState.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, service);
                return size;
            }

            /**
             * Writes fields 1 to 4 in order, including the caller only when it is set.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, currentState);
                output.writeString(2, channelId);
                if (callerIdentity != null) {
                    output.writeMessage(3, callerIdentity);
                }
                output.writeInt32(4, service);
                super.writeTo(output);
            }

            /**
             * Caller occurrences merge into one PttIdentity; the other fields are overwritten.
             */
            @Override
            public PttIncomingCallEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // The state is filtered to codes 0 to 4.
                        case 8: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    currentState = value;
                                    break;
                            }
                            break;
                        }
                        case 18: {
                            channelId = input.readString();
                            break;
                        }
                        // Tag 26 is field 3, length-delimited: the caller identity, created on its
                        // first occurrence.
                        case 26: {
                            if (callerIdentity == null) {
                                callerIdentity = new Pushtotalk.PttIdentity();
                            }
                            input.readMessage(callerIdentity);
                            break;
                        }
                        case 32: {
                            service = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of an incoming call event.
             */
            public static PttIncomingCallEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new PttIncomingCallEvent(), data);
            }

            public static PttIncomingCallEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new PttIncomingCallEvent().mergeFrom(input);
            }
        }

        /**
         * Session error report: errorCode uses the PttSessionError codes, with an optional channel
         * id and caller identity. Carried in PushToTalkEvents field 7, tag 58.
         */
        static final public class PttSessionErrorEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile PttSessionErrorEvent[] _emptyArray;
            public static PttSessionErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PttSessionErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional .PttSessionError errorCode = 1;
            public int errorCode;

            // optional string channelId = 2;
            public String channelId;

            // optional .PttIdentity callerIdentity = 3;
            public Pushtotalk.PttIdentity callerIdentity;

            public PttSessionErrorEvent() {
                clear();
            }

            /**
             * errorCode 0 after clear() equals PttSessionError_SetupTimeout, and it is still
             * written.
             */
            public PttSessionErrorEvent clear() {
                errorCode = 0;
                channelId = "";
                callerIdentity = null;
                cachedSize = -1;
                return this;
            }

            /**
             * errorCode is always counted; channelId only when non-empty and callerIdentity only
             * when non-null.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, errorCode);
                // channelId must be non-null, because equals is called on it.
                if (!channelId.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, channelId);
                }
                if (callerIdentity != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, callerIdentity);
                }
                return size;
            }

            /**
             * Uses the same three conditions as the size pass.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                output.writeInt32(1, errorCode);
                if (!channelId.equals("")) {
                    output.writeString(2, channelId);
                }
                if (callerIdentity != null) {
                    output.writeMessage(3, callerIdentity);
                }
                super.writeTo(output);
            }

            @Override
            public PttSessionErrorEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Codes 0 to 4 match PttSessionError_SetupTimeout through
                        // PttSessionError_OfferResponseTimeout; any other code is dropped and
                        // errorCode stays as it was.
                        case 8: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    errorCode = value;
                                    break;
                            }
                            break;
                        }
                        case 18: {
                            channelId = input.readString();
                            break;
                        }
                        // The caller identity merges across occurrences.
                        case 26: {
                            if (callerIdentity == null) {
                                callerIdentity = new Pushtotalk.PttIdentity();
                            }
                            input.readMessage(callerIdentity);
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of an error event.
             */
            public static PttSessionErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new PttSessionErrorEvent(), data);
            }

            public static PttSessionErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new PttSessionErrorEvent().mergeFrom(input);
            }
        }

        /**
         * Receiver disconnect report: receiver identity, channel id, two unsigned counters and the
         * current session state. Carried in PushToTalkEvents field 8, tag 66.
         */
        static final public class PttReceiverDisconnectedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile PttReceiverDisconnectedEvent[] _emptyArray;
            public static PttReceiverDisconnectedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PttReceiverDisconnectedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional .PttIdentity receiverIdentity = 1;
            public Pushtotalk.PttIdentity receiverIdentity;

            // optional string channelId = 2;
            public String channelId;

            // optional uint32 connectedCalls = 3;
            public int connectedCalls;

            // optional uint32 totalCalls = 4;
            public int totalCalls;

            // optional .PttSessionState currentState = 5;
            public int currentState;

            public PttReceiverDisconnectedEvent() {
                clear();
            }

            /**
             * The identity returns to null; the other fields return to zero or empty and are still
             * written.
             */
            public PttReceiverDisconnectedEvent clear() {
                receiverIdentity = null;
                channelId = "";
                connectedCalls = 0;
                totalCalls = 0;
                currentState = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * The identity is counted only when set; the other four fields always.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (receiverIdentity != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, receiverIdentity);
                }
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, channelId);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(3, connectedCalls);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(4, totalCalls);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, currentState);
                return size;
            }

            /**
             * Writes the identity first when present, then fields 2 to 5.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                if (receiverIdentity != null) {
                    output.writeMessage(1, receiverIdentity);
                }
                output.writeString(2, channelId);
                output.writeUInt32(3, connectedCalls);
                output.writeUInt32(4, totalCalls);
                output.writeInt32(5, currentState);
                super.writeTo(output);
            }

            /**
             * The identity merges, the counters and channel are overwritten, and the state is
             * filtered.
             */
            @Override
            public PttReceiverDisconnectedEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 = (1 << 3) | 2 for the receiver identity.
                        case 10: {
                            if (receiverIdentity == null) {
                                receiverIdentity = new Pushtotalk.PttIdentity();
                            }
                            input.readMessage(receiverIdentity);
                            break;
                        }
                        case 18: {
                            channelId = input.readString();
                            break;
                        }
                        case 24: {
                            connectedCalls = input.readUInt32();
                            break;
                        }
                        case 32: {
                            totalCalls = input.readUInt32();
                            break;
                        }
                        // Tag 40 = (5 << 3) | 0; only session state codes 0 to 4 are stored.
                        case 40: {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    currentState = value;
                                    break;
                            }
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of a disconnect event.
             */
            public static PttReceiverDisconnectedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new PttReceiverDisconnectedEvent(), data);
            }

            public static PttReceiverDisconnectedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new PttReceiverDisconnectedEvent().mergeFrom(input);
            }
        }

        /**
         * Endpoint list report: the local identity, a batch of endpoint identities, and two
         * unsigned values named totalEndpointCount and offset. Carried in PushToTalkEvents field
         * 9, tag 74.
         */
        static final public class PttEndpointListEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile PttEndpointListEvent[] _emptyArray;
            public static PttEndpointListEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new PttEndpointListEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional .PttIdentity localIdentity = 1;
            public Pushtotalk.PttIdentity localIdentity;

            // repeated .PttIdentity endpoints = 2;
            public Pushtotalk.PttIdentity[] endpoints;

            // optional uint32 totalEndpointCount = 3;
            public int totalEndpointCount;

            // optional uint32 offset = 4;
            public int offset;

            public PttEndpointListEvent() {
                clear();
            }

            /**
             * endpoints starts as the shared empty PttIdentity array, so the writers loop zero
             * times.
             */
            public PttEndpointListEvent clear() {
                localIdentity = null;
                endpoints = Pushtotalk.PttIdentity.emptyArray();
                totalEndpointCount = 0;
                offset = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Each non-null endpoint is its own field-2 entry; totalEndpointCount and offset are
             * always counted.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (localIdentity != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, localIdentity);
                }
                // Example: two default endpoints of 6 bytes each add (1 + 1 + 6) × 2 = 16 bytes.
                if (endpoints != null && endpoints.length > 0) {
                    for (int i = 0; i < endpoints.length; i++) {
                        Pushtotalk.PttIdentity element = endpoints[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(3, totalEndpointCount);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(4, offset);
                return size;
            }

            /**
             * Endpoints are written in array order, with nulls skipped.
             */
            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
                if (localIdentity != null) {
                    output.writeMessage(1, localIdentity);
                }
                if (endpoints != null && endpoints.length > 0) {
                    for (int i = 0; i < endpoints.length; i++) {
                        Pushtotalk.PttIdentity element = endpoints[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                output.writeUInt32(3, totalEndpointCount);
                output.writeUInt32(4, offset);
                super.writeTo(output);
            }

            /**
             * Endpoint batches append, localIdentity merges, and the two counts are overwritten.
             */
            @Override
            public PttEndpointListEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            if (localIdentity == null) {
                                localIdentity = new Pushtotalk.PttIdentity();
                            }
                            input.readMessage(localIdentity);
                            break;
                        }
                        // Tag 18 starts a batch of consecutive endpoint entries, counted ahead by
                        // getRepeatedFieldArrayLength.
                        case 18: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = endpoints == null ? 0 : endpoints.length;
                            Pushtotalk.PttIdentity[] newArray = new Pushtotalk.PttIdentity[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(endpoints, 0, newArray, 0, i);
                            }
                            // Every slot but the last reads an identity, then consumes the next
                            // tag 18; the last slot leaves the following tag to the outer loop.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new Pushtotalk.PttIdentity();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new Pushtotalk.PttIdentity();
                            input.readMessage(newArray[i]);
                            // Assigning after the loop keeps the old array if a read fails
                            // partway.
                            endpoints = newArray;
                            break;
                        }
                        case 24: {
                            totalEndpointCount = input.readUInt32();
                            break;
                        }
                        case 32: {
                            offset = input.readUInt32();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Byte-array parse of an endpoint list event.
             */
            public static PttEndpointListEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new PttEndpointListEvent(), data);
            }

            public static PttEndpointListEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new PttEndpointListEvent().mergeFrom(input);
            }
        }

        // Fields
        // optional int32 phoneHandle = 1;
        public int phoneHandle;

        // optional int32 pushToTalkServiceHandle = 2;
        public int pushToTalkServiceHandle;

        // optional int32 pushToTalkSessionHandle = 3;
        public int pushToTalkSessionHandle;

        // optional .PushToTalkEvents.PttServiceStartedEvent pttServiceStartedEvent = 4;
        public Pushtotalk.PushToTalkEvents.PttServiceStartedEvent pttServiceStartedEvent;

        // optional .PushToTalkEvents.PttSessionStateChangedEvent pttSessionStateChangedEvent = 5;
        public Pushtotalk.PushToTalkEvents.PttSessionStateChangedEvent pttSessionStateChangedEvent;

        // optional .PushToTalkEvents.PttIncomingCallEvent pttIncomingCallEvent = 6;
        public Pushtotalk.PushToTalkEvents.PttIncomingCallEvent pttIncomingCallEvent;

        // optional .PushToTalkEvents.PttSessionErrorEvent pttSessionErrorEvent = 7;
        public Pushtotalk.PushToTalkEvents.PttSessionErrorEvent pttSessionErrorEvent;

        // optional .PushToTalkEvents.PttReceiverDisconnectedEvent pttReceiverDisconnectedEvent = 8;
        public Pushtotalk.PushToTalkEvents.PttReceiverDisconnectedEvent pttReceiverDisconnectedEvent;

        // optional .PushToTalkEvents.PttEndpointListEvent pttEndpointListEvent = 9;
        public Pushtotalk.PushToTalkEvents.PttEndpointListEvent pttEndpointListEvent;

        // optional .PushToTalkEvents.PttServiceStatusChangedEvent pttServiceStatusChangedEvent = 10;
        public Pushtotalk.PushToTalkEvents.PttServiceStatusChangedEvent pttServiceStatusChangedEvent;

        /**
         * Handles start at 0 and events at null.
         */
        public PushToTalkEvents() {
            clear();
        }

        /**
         * Drops only the references; event objects attached earlier are not cleared.
         */
        public PushToTalkEvents clear() {
            phoneHandle = 0;
            pushToTalkServiceHandle = 0;
            pushToTalkSessionHandle = 0;
            pttServiceStartedEvent = null;
            pttSessionStateChangedEvent = null;
            pttIncomingCallEvent = null;
            pttSessionErrorEvent = null;
            pttReceiverDisconnectedEvent = null;
            pttEndpointListEvent = null;
            pttServiceStatusChangedEvent = null;
            cachedSize = -1;
            return this;
        }

        /**
         * The three handles are always counted and each event only when non-null, so a default
         * envelope costs 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, phoneHandle);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, pushToTalkServiceHandle);
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, pushToTalkSessionHandle);
            if (pttServiceStartedEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, pttServiceStartedEvent);
            }
            if (pttSessionStateChangedEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, pttSessionStateChangedEvent);
            }
            if (pttIncomingCallEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, pttIncomingCallEvent);
            }
            if (pttSessionErrorEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, pttSessionErrorEvent);
            }
            if (pttReceiverDisconnectedEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, pttReceiverDisconnectedEvent);
            }
            if (pttEndpointListEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, pttEndpointListEvent);
            }
            if (pttServiceStatusChangedEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, pttServiceStatusChangedEvent);
            }
            return size;
        }

        /**
         * Writes the handles first, then the events in field order, each event prefixed by the
         * cached size that the size pass refreshed.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeInt32(1, phoneHandle);
            output.writeInt32(2, pushToTalkServiceHandle);
            output.writeInt32(3, pushToTalkSessionHandle);
            if (pttServiceStartedEvent != null) {
                output.writeMessage(4, pttServiceStartedEvent);
            }
            if (pttSessionStateChangedEvent != null) {
                output.writeMessage(5, pttSessionStateChangedEvent);
            }
            if (pttIncomingCallEvent != null) {
                output.writeMessage(6, pttIncomingCallEvent);
            }
            if (pttSessionErrorEvent != null) {
                output.writeMessage(7, pttSessionErrorEvent);
            }
            if (pttReceiverDisconnectedEvent != null) {
                output.writeMessage(8, pttReceiverDisconnectedEvent);
            }
            if (pttEndpointListEvent != null) {
                output.writeMessage(9, pttEndpointListEvent);
            }
            if (pttServiceStatusChangedEvent != null) {
                output.writeMessage(10, pttServiceStatusChangedEvent);
            }
            super.writeTo(output);
        }

        /**
         * Handles are overwritten on each occurrence; each event merges into an existing object or
         * is created on first sight.
         */
        @Override
        public PushToTalkEvents mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 8, 16 and 24 are fields 1 to 3 as varints.
                    case 8: {
                        phoneHandle = input.readInt32();
                        break;
                    }
                    case 16: {
                        pushToTalkServiceHandle = input.readInt32();
                        break;
                    }
                    case 24: {
                        pushToTalkSessionHandle = input.readInt32();
                        break;
                    }
                    // Tag 34 = (4 << 3) | 2; the event tags rise in steps of 8, up to 82 for field
                    // 10.
                    case 34: {
                        if (pttServiceStartedEvent == null) {
                            pttServiceStartedEvent = new Pushtotalk.PushToTalkEvents.PttServiceStartedEvent();
                        }
                        input.readMessage(pttServiceStartedEvent);
                        break;
                    }
                    case 42: {
                        if (pttSessionStateChangedEvent == null) {
                            pttSessionStateChangedEvent = new Pushtotalk.PushToTalkEvents.PttSessionStateChangedEvent();
                        }
                        input.readMessage(pttSessionStateChangedEvent);
                        break;
                    }
                    case 50: {
                        if (pttIncomingCallEvent == null) {
                            pttIncomingCallEvent = new Pushtotalk.PushToTalkEvents.PttIncomingCallEvent();
                        }
                        input.readMessage(pttIncomingCallEvent);
                        break;
                    }
                    case 58: {
                        if (pttSessionErrorEvent == null) {
                            pttSessionErrorEvent = new Pushtotalk.PushToTalkEvents.PttSessionErrorEvent();
                        }
                        input.readMessage(pttSessionErrorEvent);
                        break;
                    }
                    case 66: {
                        if (pttReceiverDisconnectedEvent == null) {
                            pttReceiverDisconnectedEvent = new Pushtotalk.PushToTalkEvents.PttReceiverDisconnectedEvent();
                        }
                        input.readMessage(pttReceiverDisconnectedEvent);
                        break;
                    }
                    case 74: {
                        if (pttEndpointListEvent == null) {
                            pttEndpointListEvent = new Pushtotalk.PushToTalkEvents.PttEndpointListEvent();
                        }
                        input.readMessage(pttEndpointListEvent);
                        break;
                    }
                    case 82: {
                        if (pttServiceStatusChangedEvent == null) {
                            pttServiceStatusChangedEvent = new Pushtotalk.PushToTalkEvents.PttServiceStatusChangedEvent();
                        }
                        input.readMessage(pttServiceStatusChangedEvent);
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Byte-array parse of an event envelope.
         */
        public static PushToTalkEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PushToTalkEvents(), data);
        }

        /**
         * Stream parse up to the current limit.
         */
        public static PushToTalkEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PushToTalkEvents().mergeFrom(input);
        }
    }

    /**
     * Codes for PttServiceStatusChangedEvent.serviceStatus; its mergeFrom accepts exactly this
     * range, 0 to 6.
     */
    public static final int PttServiceStatus_Disabled = 0;
    public static final int PttServiceStatus_Connecting = 1;
    public static final int PttServiceStatus_Authenticating = 2;
    public static final int PttServiceStatus_Connected = 3;
    public static final int PttServiceStatus_Disconnecting = 4;
    public static final int PttServiceStatus_Disconnected = 5;
    public static final int PttServiceStatus_Failure = 6;
    /**
     * Codes for serviceReason, 0 to 5, the range its parser accepts; 0 is omitted on the wire.
     */
    public static final int PttServiceReason_None = 0;
    public static final int PttServiceReason_ConnectionFailure = 1;
    public static final int PttServiceReason_AuthenticationFailure = 2;
    public static final int PttServiceReason_LocalError = 3;
    public static final int PttServiceReason_ServerError = 4;
    public static final int PttServiceReason_NetworkChange = 5;
    /**
     * Codes for PushToTalkServiceSettings.serviceType; 0 is the default and is left off the wire.
     */
    public static final int PttServiceType_LAN = 0;
    public static final int PttServiceType_WAN = 1;
    /**
     * Codes for PttIdentity.identityType; 0 is the default.
     */
    public static final int PttIdentityType_SIP = 0;
    public static final int PttIdentityType_XMPP = 1;
    /**
     * Codes for every session-state field: currentState and previousState in
     * PttSessionStateChangedEvent, and currentState in PttIncomingCallEvent and
     * PttReceiverDisconnectedEvent, each filtered to 0 to 4.
     */
    public static final int PttSessionState_Idle = 0;
    public static final int PttSessionState_Initiated = 1;
    public static final int PttSessionState_Active = 2;
    public static final int PttSessionState_Talking = 3;
    public static final int PttSessionState_Ending = 4;
    /**
     * Codes for PttSessionErrorEvent.errorCode; 0 is also the value after clear().
     */
    public static final int PttSessionError_SetupTimeout = 0;
    public static final int PttSessionError_ConnectionTimeout = 1;
    public static final int PttSessionError_CallOverride = 2;
    public static final int PttSessionError_ChannelOverride = 3;
    public static final int PttSessionError_OfferResponseTimeout = 4;
}
