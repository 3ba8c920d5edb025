/*
 * Defines the message types for push-provider settings, device registration, notification
 * requests, registration events, device API calls and auth tokens, each encoded to and from the
 * protocol buffers wire format through the nano runtime's MessageNano base class. Every message
 * keeps its data in public fields, and clear() resets them to defaults and marks the cached size
 * stale. Where a message has fields, computeSerializedSize() and writeTo() emit them in
 * field-number order, and mergeFrom() reads tags until a zero tag, dispatching on each one and
 * handing unrecognised tags to the library to skip. Messages nest: PushNotificationApi carries
 * RegisterDevice, which holds a PushNotificationRegistrationInfo; PushNotificationEvents wraps the
 * success and failure events; PushNotificationRequest holds CustomData, a list of CustomDataField.
 * The int constants list the only values the network-type and data-type fields keep when parsed.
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
 * Groups the constants and message classes under one name; members of an interface are implicitly
 * public and static, so the constants are compile-time ints and each nested class is used as
 * Pushnotification.ClassName without an outer instance.
 */
public interface Pushnotification {
    /**
     * Values for CustomDataField.dataType; CustomDataField.mergeFrom keeps a parsed value only
     * when it is one of these four, 0 to 3, and leaves the field unchanged for anything else.
     */
    int CustomDataType_bool = 0;
    int CustomDataType_double = 2;
    int CustomDataType_int = 1;
    int CustomDataType_string = 3;
    /**
     * Values for the pushNetworkType fields of PushProviderSettings and
     * PushNotificationRegistrationInfo. Because the accepted values are 0, 10, 20 and 40 with gaps
     * between them, the parsers check each value one by one, so a value such as 15 is rejected
     * even though it lies between two accepted ones.
     */
    int PushNetworkType_Apple = 10;
    int PushNetworkType_FCM = 20;
    int PushNetworkType_Unknown = 0;
    int PushNetworkType_WS = 40;

    /**
     * Settings for one push provider: an int32 network type in field 1 and three strings in fields
     * 2 to 4. clear() sets each string to the empty string, so after construction none of them is
     * null, and every field is written on each serialization whether or not it holds its default.
     */
    final class PushProviderSettings extends MessageNano {
        /**
         * Shared zero-length array, created on the first emptyArray() call; volatile so that a
         * thread reading it without the lock sees a fully built array.
         */
        private static volatile PushProviderSettings[] _emptyArray;
        public int pushNetworkType;
        public String p8File;
        public String authKeyId;
        public String teamId;

        /**
         * Returns the same zero-length array on every call after the first, so it can serve as a
         * default for repeated fields without a new allocation each time; the null check and the
         * assignment run under the library's lazy-init lock so two threads cannot each create an
         * instance.
         */
        public static PushProviderSettings[] emptyArray() {
            PushProviderSettings[] result;
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushProviderSettings[0];
                }
                result = _emptyArray;
            }

            return result;
        }

        /**
         * Delegates to clear() so a newly built message and a cleared one hold the same defaults.
         */
        public PushProviderSettings() {
            this.clear();
        }

        /**
         * Resets every field to its default and sets cachedSize to -1, which marks any earlier
         * computed size as stale so the next getSerializedSize() recomputes it; returns this so
         * calls can be chained.
         */
        public PushProviderSettings clear() {
            this.pushNetworkType = 0;
            this.p8File = "";
            this.authKeyId = "";
            this.teamId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Sums the encoded size of each field, tag byte included, on top of the base-class total.
         * It must count exactly what writeTo writes, because a parent message writes this size as
         * the length prefix just before calling writeTo. Example: pushNetworkType 20 costs 1 tag
         * byte and 1 varint byte, and teamId "ABC" costs 1 tag byte, 1 length byte and 3 data
         * bytes, 2 plus 5 for those two fields.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.pushNetworkType);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.p8File);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.authKeyId);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.teamId);
            return size;
        }

        /**
         * Writes all four fields even when they hold defaults, so an empty message still produces
         * a tag and a zero or zero-length value for each; the order matches computeSerializedSize
         * and the base writeTo runs last.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.pushNetworkType);
            output.writeString(2, this.p8File);
            output.writeString(3, this.authKeyId);
            output.writeString(4, this.teamId);
            super.writeTo(output);
        }

        /**
         * Reads tags until readTag returns 0 at the end of the input and assigns each recognised
         * field, so fields absent from the input keep their current values and a field that
         * appears twice ends with the later value. A tag is the field number shifted left three
         * bits plus the wire type: 8 is field 1 as a varint, and 18, 26 and 34 are fields 2, 3 and
         * 4 as length-delimited strings.
         */
        public PushProviderSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        // unknown network types are ignored
                        int value = input.readInt32();
                        // Each accepted case falls through to the default break after assigning,
                        // so an accepted value replaces the field while any other value, such as
                        // 15 or -1, is read and dropped and the previous value stays.
                        switch(value) {
                            case 0:
                            case 10:
                            case 20:
                            case 40:
                                this.pushNetworkType = value;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        this.p8File = input.readString();
                        break;
                    case 26:
                        this.authKeyId = input.readString();
                        break;
                    case 34:
                        this.teamId = input.readString();
                        break;
                    // Any other tag is passed to the library, which skips the field's bytes; when
                    // it reports that it cannot continue, as with an end-group tag, parsing stops
                    // and returns the message as read so far.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }

        /**
         * Parses a whole buffer into a fresh message; truncated or malformed bytes come back from
         * the library helper as InvalidProtocolBufferNanoException.
         */
        public static PushProviderSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PushProviderSettings(), data);
        }

        /**
         * Reads from an already open stream into a fresh message until the stream reports end of
         * input or reaches its current limit.
         */
        public static PushProviderSettings parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PushProviderSettings()).mergeFrom(input);
        }
    }

    /**
     * A named, typed value: a dataType selector plus one slot for each value kind, bool in field
     * 3, int64 in field 4, double in field 5 and string in field 6. Every slot is written whatever
     * dataType holds, and dataType's accepted values match the CustomDataType constants.
     */
    final class CustomDataField extends MessageNano {
        private static volatile CustomDataField[] _emptyArray;
        public String name;
        public int dataType;
        public boolean boolVal;
        public long intVal;
        public double doubleVal;
        public String stringVal;

        public static CustomDataField[] emptyArray() {
            CustomDataField[] result;
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CustomDataField[0];
                }

                result = _emptyArray;
            }

            return result;
        }

        public CustomDataField() {
            this.clear();
        }

        /**
         * Empties the name and every value slot and sets dataType to 0, the value of
         * CustomDataType_bool.
         */
        public CustomDataField clear() {
            this.name = "";
            this.dataType = 0;
            this.boolVal = false;
            this.intVal = 0L;
            this.doubleVal = 0.0D;
            this.stringVal = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Adds each slot's encoded size regardless of dataType. Fixed-width slots cost the same
         * every time: boolVal is 2 bytes (tag plus one byte) and doubleVal is 9 bytes (tag plus
         * eight). intVal is a varint, so 300 costs 1 tag byte plus 2 value bytes, while any
         * negative value needs 10 value bytes, 11 in all.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.dataType);
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.boolVal);
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.intVal);
            size += CodedOutputByteBufferNano.computeDoubleSize(5, this.doubleVal);
            size += CodedOutputByteBufferNano.computeStringSize(6, this.stringVal);
            return size;
        }

        /**
         * Writes the six fields in field-number order, matching the sizes summed in
         * computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.name);
            output.writeInt32(2, this.dataType);
            output.writeBool(3, this.boolVal);
            output.writeInt64(4, this.intVal);
            output.writeDouble(5, this.doubleVal);
            output.writeString(6, this.stringVal);
            super.writeTo(output);
        }

        /**
         * Dispatches on tags 10, 16, 24, 32, 41 and 50, which are fields 1 to 6 with the wire type
         * each value needs: length-delimited for the strings, varint for dataType, boolVal and
         * intVal, and fixed 64-bit for doubleVal.
         */
        public CustomDataField mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 16:
                        // unknown data types are ignored
                        int value = input.readInt32();
                        // Values 0 to 3 are stored; any other value, for example 4, is read and
                        // dropped, leaving dataType as it was before this record.
                        switch(value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.dataType = value;
                            default:
                                break;
                        }
                        break;
                    case 24:
                        this.boolVal = input.readBool();
                        break;
                    case 32:
                        this.intVal = input.readInt64();
                        break;
                    // Tag 41 is field 5 with wire type 1, an eight-byte little-endian value that
                    // the library reads back as a double.
                    case 41:
                        this.doubleVal = input.readDouble();
                        break;
                    case 50:
                        this.stringVal = input.readString();
                        break;
                    // Tags this class does not handle are skipped by the library; parsing returns
                    // early only when the skip reports it cannot continue.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }

        public static CustomDataField parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CustomDataField(), data);
        }

        public static CustomDataField parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new CustomDataField()).mergeFrom(input);
        }
    }

    /**
     * A repeated list of CustomDataField messages under field 1. Null entries in the array are
     * skipped both when sizing and when writing, so they do not survive a write followed by a
     * parse.
     */
    final class CustomData extends MessageNano {
        private static volatile CustomData[] _emptyArray;
        /**
         * clear() sets this to the shared CustomDataField.emptyArray(), so its default is a
         * zero-length array rather than null; mergeFrom builds a new, longer array instead of
         * growing this one in place.
         */
        public CustomDataField[] customDataFields;

        public static CustomData[] emptyArray() {
            CustomData[] result;
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CustomData[0];
                }

                result = _emptyArray;
            }

            return result;
        }

        public CustomData() {
            this.clear();
        }

        /**
         * Installs the shared zero-length array rather than null, so code reading
         * customDataFields.length after clear() needs no null check.
         */
        public CustomData clear() {
            this.customDataFields = CustomDataField.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each non-null element costs one tag byte, a varint length and the element's own
         * serialized size. Example: an element whose own size is 12 adds 1 + 1 + 12 = 14 bytes; a
         * null element adds nothing.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null or empty array contributes nothing, so the message encodes to zero bytes of
            // its own.
            if (this.customDataFields != null && this.customDataFields.length > 0) {
                for(int i = 0; i < this.customDataFields.length; ++i) {
                    CustomDataField field = this.customDataFields[i];
                    if (field != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, field);
                    }
                }
            }

            return size;
        }

        /**
         * Writes each non-null element as a separate field-1 record; writeMessage writes the
         * length prefix from the element's serialized size, so the skips here must match those in
         * computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.customDataFields != null && this.customDataFields.length > 0) {
                for(int i = 0; i < this.customDataFields.length; ++i) {
                    CustomDataField field = this.customDataFields[i];
                    if (field != null) {
                        output.writeMessage(1, field);
                    }
                }
            }

            super.writeTo(output);
        }

        /**
         * Appends to customDataFields rather than replacing it, so merging two encoded lists
         * yields their concatenation in input order.
         */
        public CustomData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts how many field-1 records follow back to back, starting with the
                        // one whose tag was just read, and rewinds the input afterwards, so the
                        // array can be sized once for the whole run.
                        int addedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.customDataFields == null ? 0 : this.customDataFields.length;
                        // Example: with 2 existing elements and a run of 3 records, the new array
                        // has length 5; indexes 0 and 1 are copied, the loop fills 2 and 3, and
                        // the statement after the loop fills 4.
                        CustomDataField[] fields = new CustomDataField[i + addedCount];
                        if (i != 0) {
                            System.arraycopy(this.customDataFields, 0, fields, 0, i);
                        }

                        // Reads every record of the run but the last and consumes the tag that
                        // follows each one; that tag is 10, because the count covered only
                        // consecutive field-1 records.
                        for(; i < fields.length - 1; ++i) {
                            fields[i] = new CustomDataField();
                            input.readMessage(fields[i]);
                            input.readTag();
                        }

                        // The final record is read without consuming a tag, so the outer loop's
                        // readTag sees the tag that ended the run. Field-1 records that appear
                        // again after some other field start a second pass that appends once more.
                        fields[i] = new CustomDataField();
                        input.readMessage(fields[i]);
                        this.customDataFields = fields;
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }

        public static CustomData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CustomData(), data);
        }

        public static CustomData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new CustomData()).mergeFrom(input);
        }
    }

    /**
     * A notification request with a title key in field 1, repeated title arguments in field 2, a
     * body in field 3 and optional CustomData in field 4. The two strings and the argument array
     * are always present after clear(); customData is null until set or parsed.
     */
    final class PushNotificationRequest extends MessageNano {
        private static volatile PushNotificationRequest[] _emptyArray;
        public String titleLocKey;
        public String[] titleLocArgs;
        public String body;
        public CustomData customData;

        public static PushNotificationRequest[] emptyArray() {
            PushNotificationRequest[] result;
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushNotificationRequest[0];
                }

                result = _emptyArray;
            }

            return result;
        }

        public PushNotificationRequest() {
            this.clear();
        }

        public PushNotificationRequest clear() {
            this.titleLocKey = "";
            // The library's shared zero-length string array, so the default argument list is empty
            // rather than null.
            this.titleLocArgs = WireFormatNano.EMPTY_STRING_ARRAY;
            this.body = "";
            // Null means absent: sizing and writing omit field 4 entirely in that case.
            this.customData = null;
            this.cachedSize = -1;
            return this;
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.titleLocKey);
            // Arguments are not packed; each one is a separate field-2 record, so their payload is
            // summed without tags and one tag byte per element is added afterwards.
            if (this.titleLocArgs != null && this.titleLocArgs.length > 0) {
                int dataSize = 0;
                int count = 0;

                for(int i = 0; i < this.titleLocArgs.length; ++i) {
                    String arg = this.titleLocArgs[i];
                    // Only non-null arguments are counted, so the number of tag bytes added
                    // matches the records writeTo emits.
                    if (arg != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(arg);
                    }
                }

                size += dataSize;
                // Tag 18 fits in a single byte, hence one byte per counted element. Example:
                // arguments "a" and "bc" have untagged sizes 2 and 3, plus 2 tag bytes, 7 bytes in
                // all.
                size += 1 * count;
            }

            size += CodedOutputByteBufferNano.computeStringSize(3, this.body);
            // The nested message costs its tag, its varint length and its own size, and only when
            // present.
            if (this.customData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.customData);
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.titleLocKey);
            if (this.titleLocArgs != null && this.titleLocArgs.length > 0) {
                // Writes each non-null argument as its own field-2 record in array order; nulls
                // are dropped, so they are lost on a round trip.
                for(int i = 0; i < this.titleLocArgs.length; ++i) {
                    String arg = this.titleLocArgs[i];
                    if (arg != null) {
                        output.writeString(2, arg);
                    }
                }
            }

            output.writeString(3, this.body);
            if (this.customData != null) {
                output.writeMessage(4, this.customData);
            }

            super.writeTo(output);
        }

        /**
         * Reads fields until a zero tag; scalar strings are overwritten, title arguments are
         * appended and customData is merged into any existing instance.
         */
        public PushNotificationRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                int addedCount;
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        this.titleLocKey = input.readString();
                        break;
                    case 18:
                        // Counts the consecutive field-2 records from the current one, so the
                        // argument array is enlarged once for the whole run, as in
                        // CustomData.mergeFrom.
                        addedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.titleLocArgs == null ? 0 : this.titleLocArgs.length;
                        String[] args = new String[i + addedCount];
                        if (i != 0) {
                            System.arraycopy(this.titleLocArgs, 0, args, 0, i);
                        }

                        // Reads all but the last argument of the run, consuming the tag after
                        // each; the last is read after the loop without consuming a tag, leaving
                        // the next tag for the outer loop.
                        for(; i < args.length - 1; ++i) {
                            args[i] = input.readString();
                            input.readTag();
                        }

                        args[i] = input.readString();
                        this.titleLocArgs = args;
                        break;
                    case 26:
                        this.body = input.readString();
                        break;
                    case 34:
                        // Merges into an existing CustomData when there is one, so a second
                        // field-4 record appends its fields to the list instead of replacing it.
                        if (this.customData == null) {
                            this.customData = new CustomData();
                        }

                        input.readMessage(this.customData);
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }

        public static PushNotificationRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PushNotificationRequest(), data);
        }

        public static PushNotificationRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PushNotificationRequest()).mergeFrom(input);
        }
    }

    /**
     * Registration details for one device: an int32 network type in field 1, a device token in
     * field 2 and apnsTopic in field 3. RegisterDevice carries one of these as an optional nested
     * message.
     */
    final class PushNotificationRegistrationInfo extends MessageNano {
        private static volatile PushNotificationRegistrationInfo[] _emptyArray;
        public int pushNetworkType;
        public String deviceToken;
        public String apnsTopic;

        public static PushNotificationRegistrationInfo[] emptyArray() {
            PushNotificationRegistrationInfo[] result;
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushNotificationRegistrationInfo[0];
                }

                result = _emptyArray;
            }

            return result;
        }

        public PushNotificationRegistrationInfo() {
            this.clear();
        }

        /**
         * Resets the network type to 0, the value of PushNetworkType_Unknown, and both strings to
         * empty, so no field is null afterwards.
         */
        public PushNotificationRegistrationInfo clear() {
            this.pushNetworkType = 0;
            this.deviceToken = "";
            this.apnsTopic = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Always counts all three fields. Example: network type 10 with both strings empty costs 2
         * + 2 + 2 = 6 bytes, since each empty string still needs its tag and a zero length byte.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.pushNetworkType);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceToken);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.apnsTopic);
            return size;
        }

        /**
         * Writes fields 1 to 3 in order even when they hold defaults, consistent with the sizes
         * above.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.pushNetworkType);
            output.writeString(2, this.deviceToken);
            output.writeString(3, this.apnsTopic);
            super.writeTo(output);
        }

        /**
         * Tag 8 is field 1 as a varint; tags 18 and 26 are fields 2 and 3 as length-delimited
         * strings.
         */
        public PushNotificationRegistrationInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        // unknown network types are ignored
                        int value = input.readInt32();
                        // As in PushProviderSettings, only 0, 10, 20 and 40 are stored; any other
                        // value is read and dropped, leaving the previous network type.
                        switch(value) {
                            case 0:
                            case 10:
                            case 20:
                            case 40:
                                this.pushNetworkType = value;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        this.deviceToken = input.readString();
                        break;
                    case 26:
                        this.apnsTopic = input.readString();
                        break;
                    // Tags this class does not handle are skipped by the library, and parsing
                    // stops only when a skip cannot continue.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }

        public static PushNotificationRegistrationInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PushNotificationRegistrationInfo(), data);
        }

        public static PushNotificationRegistrationInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PushNotificationRegistrationInfo()).mergeFrom(input);
        }
    }

    /**
     * An event envelope: an int32 phoneHandle in field 1 plus an optional success wrapper in field
     * 2 and an optional failure wrapper in field 3. Each wrapper is null when absent, and nothing
     * in this class stops both from being set at once.
     */
    final class PushNotificationEvents extends MessageNano {
        private static volatile PushNotificationEvents[] _emptyArray;
        public int phoneHandle;
        public PushNotificationEvents.OnPushRegistrationSuccess onPushRegistrationSuccess;
        public PushNotificationEvents.OnPushRegistrationFailure onPushRegistrationFailure;

        public static PushNotificationEvents[] emptyArray() {
            PushNotificationEvents[] result;
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushNotificationEvents[0];
                }

                result = _emptyArray;
            }

            return result;
        }

        public PushNotificationEvents() {
            this.clear();
        }

        /**
         * Sets both wrappers to null, so a cleared envelope carries only phoneHandle 0 when
         * written.
         */
        public PushNotificationEvents clear() {
            this.phoneHandle = 0;
            this.onPushRegistrationSuccess = null;
            this.onPushRegistrationFailure = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * phoneHandle is always counted; each wrapper adds its tag, length and own size only when
         * non-null.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.phoneHandle);
            if (this.onPushRegistrationSuccess != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.onPushRegistrationSuccess);
            }

            if (this.onPushRegistrationFailure != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.onPushRegistrationFailure);
            }

            return size;
        }

        /**
         * Writes phoneHandle first and then whichever wrappers are present, in field order,
         * matching computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.phoneHandle);
            if (this.onPushRegistrationSuccess != null) {
                output.writeMessage(2, this.onPushRegistrationSuccess);
            }

            if (this.onPushRegistrationFailure != null) {
                output.writeMessage(3, this.onPushRegistrationFailure);
            }

            super.writeTo(output);
        }

        /**
         * Tag 8 is phoneHandle; tags 18 and 26 are the success and failure wrappers, each merged
         * into an existing instance when one is already set.
         */
        public PushNotificationEvents mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.phoneHandle = input.readInt32();
                        break;
                    case 18:
                        // The wrapper is created only on first sight, so a repeated field-2 record
                        // merges into the same object and later fields overwrite earlier ones.
                        if (this.onPushRegistrationSuccess == null) {
                            this.onPushRegistrationSuccess = new PushNotificationEvents.OnPushRegistrationSuccess();
                        }

                        input.readMessage(this.onPushRegistrationSuccess);
                        break;
                    case 26:
                        if (this.onPushRegistrationFailure == null) {
                            this.onPushRegistrationFailure = new PushNotificationEvents.OnPushRegistrationFailure();
                        }

                        input.readMessage(this.onPushRegistrationFailure);
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }

        public static PushNotificationEvents parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PushNotificationEvents(), data);
        }

        public static PushNotificationEvents parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PushNotificationEvents()).mergeFrom(input);
        }

        /**
         * Failure wrapper: an int32 endpointHandle in field 1 and an optional
         * PushRegistrationFailureEvent in field 2, which is null when absent.
         */
        public static final class OnPushRegistrationFailure extends MessageNano {
            private static volatile PushNotificationEvents.OnPushRegistrationFailure[] _emptyArray;
            public int endpointHandle;
            public PushRegistrationFailureEvent pushRegistrationFailureEvent;

            public static PushNotificationEvents.OnPushRegistrationFailure[] emptyArray() {
                PushNotificationEvents.OnPushRegistrationFailure[] result;
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PushNotificationEvents.OnPushRegistrationFailure[0];
                    }

                    result = _emptyArray;
                }

                return result;
            }

            public OnPushRegistrationFailure() {
                this.clear();
            }

            public PushNotificationEvents.OnPushRegistrationFailure clear() {
                this.endpointHandle = 0;
                this.pushRegistrationFailureEvent = null;
                this.cachedSize = -1;
                return this;
            }

            /**
             * endpointHandle is always counted; the nested event adds its tag and length even when
             * its own size is 0, so a present empty event costs 2 bytes and an absent one costs
             * none.
             */
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.endpointHandle);
                if (this.pushRegistrationFailureEvent != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.pushRegistrationFailureEvent);
                }

                return size;
            }

            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.endpointHandle);
                if (this.pushRegistrationFailureEvent != null) {
                    output.writeMessage(2, this.pushRegistrationFailureEvent);
                }

                super.writeTo(output);
            }

            /**
             * Tag 8 is endpointHandle; tag 18 merges into the nested failure event, created on
             * first sight.
             */
            public PushNotificationEvents.OnPushRegistrationFailure mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 8:
                            this.endpointHandle = input.readInt32();
                            break;
                        case 18:
                            if (this.pushRegistrationFailureEvent == null) {
                                this.pushRegistrationFailureEvent = new PushRegistrationFailureEvent();
                            }

                            input.readMessage(this.pushRegistrationFailureEvent);
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }

                            return this;
                    }
                }
            }

            /**
             * Parses a whole buffer into a fresh failure wrapper; malformed input surfaces as
             * InvalidProtocolBufferNanoException.
             */
            public static PushNotificationEvents.OnPushRegistrationFailure parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PushNotificationEvents.OnPushRegistrationFailure(), data);
            }

            public static PushNotificationEvents.OnPushRegistrationFailure parseFrom(CodedInputByteBufferNano input) throws IOException {
                return (new PushNotificationEvents.OnPushRegistrationFailure()).mergeFrom(input);
            }
        }

        /**
         * Success wrapper: an int32 endpointHandle in field 1 and an optional
         * PushRegistrationSuccessEvent in field 2, null when absent.
         */
        public static final class OnPushRegistrationSuccess extends MessageNano {
            private static volatile PushNotificationEvents.OnPushRegistrationSuccess[] _emptyArray;
            public int endpointHandle;
            public PushRegistrationSuccessEvent pushRegistrationSuccessEvent;

            public static PushNotificationEvents.OnPushRegistrationSuccess[] emptyArray() {
                PushNotificationEvents.OnPushRegistrationSuccess[] result;
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PushNotificationEvents.OnPushRegistrationSuccess[0];
                    }

                    result = _emptyArray;
                }

                return result;
            }

            public OnPushRegistrationSuccess() {
                this.clear();
            }

            public PushNotificationEvents.OnPushRegistrationSuccess clear() {
                this.endpointHandle = 0;
                this.pushRegistrationSuccessEvent = null;
                this.cachedSize = -1;
                return this;
            }

            /**
             * endpointHandle is always counted; the nested event adds its tag, varint length and
             * own size only when non-null.
             */
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.endpointHandle);
                if (this.pushRegistrationSuccessEvent != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.pushRegistrationSuccessEvent);
                }

                return size;
            }

            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.endpointHandle);
                if (this.pushRegistrationSuccessEvent != null) {
                    output.writeMessage(2, this.pushRegistrationSuccessEvent);
                }

                super.writeTo(output);
            }

            /**
             * Tag 8 is endpointHandle; tag 18 merges into the nested success event, so a later
             * endpointId overwrites an earlier one.
             */
            public PushNotificationEvents.OnPushRegistrationSuccess mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 8:
                            this.endpointHandle = input.readInt32();
                            break;
                        case 18:
                            if (this.pushRegistrationSuccessEvent == null) {
                                this.pushRegistrationSuccessEvent = new PushRegistrationSuccessEvent();
                            }

                            input.readMessage(this.pushRegistrationSuccessEvent);
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }

                            return this;
                    }
                }
            }

            /**
             * Parses a whole buffer into a fresh success wrapper; malformed input surfaces as
             * InvalidProtocolBufferNanoException.
             */
            public static PushNotificationEvents.OnPushRegistrationSuccess parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PushNotificationEvents.OnPushRegistrationSuccess(), data);
            }

            public static PushNotificationEvents.OnPushRegistrationSuccess parseFrom(CodedInputByteBufferNano input) throws IOException {
                return (new PushNotificationEvents.OnPushRegistrationSuccess()).mergeFrom(input);
            }
        }
    }

    /**
     * Success event carrying one string, endpointId, in field 1; clear() makes it empty rather
     * than null.
     */
    final class PushRegistrationSuccessEvent extends MessageNano {
        private static volatile PushRegistrationSuccessEvent[] _emptyArray;
        public String endpointId;

        public static PushRegistrationSuccessEvent[] emptyArray() {
            PushRegistrationSuccessEvent[] result;
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushRegistrationSuccessEvent[0];
                }

                result = _emptyArray;
            }

            return result;
        }

        public PushRegistrationSuccessEvent() {
            this.clear();
        }

        public PushRegistrationSuccessEvent clear() {
            this.endpointId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Always counts endpointId. Example: an 8-character ASCII id costs 1 tag byte, 1 length
         * byte and 8 data bytes, 10 in all.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.endpointId);
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.endpointId);
            super.writeTo(output);
        }

        /**
         * Tag 10 is field 1 as a length-delimited string; any other tag is skipped.
         */
        public PushRegistrationSuccessEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        this.endpointId = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }

        public static PushRegistrationSuccessEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PushRegistrationSuccessEvent(), data);
        }

        public static PushRegistrationSuccessEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PushRegistrationSuccessEvent()).mergeFrom(input);
        }
    }

    /**
     * Failure event with no fields of its own. It uses the inherited size and write methods, so an
     * instance encodes to zero bytes, and mergeFrom only skips whatever fields the input holds.
     */
    final class PushRegistrationFailureEvent extends MessageNano {
        private static volatile PushRegistrationFailureEvent[] _emptyArray;

        public static PushRegistrationFailureEvent[] emptyArray() {
            PushRegistrationFailureEvent[] result;
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushRegistrationFailureEvent[0];
                }

                result = _emptyArray;
            }

            return result;
        }

        public PushRegistrationFailureEvent() {
            this.clear();
        }

        public PushRegistrationFailureEvent clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Loops until a zero tag, passing every other tag to the library to skip; it returns early
         * only when a skip reports it cannot continue.
         */
        public PushRegistrationFailureEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            do {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            } while(true);
        }

        public static PushRegistrationFailureEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PushRegistrationFailureEvent(), data);
        }

        public static PushRegistrationFailureEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PushRegistrationFailureEvent()).mergeFrom(input);
        }
    }

    /**
     * API call envelope with four optional sub-messages in fields 2 to 5: createDevice,
     * registerDevice, unregisterDevice and getServiceId. Each is null when absent, and nothing
     * here limits the envelope to one of them.
     */
    final class PushNotificationApi extends MessageNano {
        private static volatile PushNotificationApi[] _emptyArray;
        public PushNotificationApi.CreateDevice createDevice;
        public PushNotificationApi.RegisterDevice registerDevice;
        public PushNotificationApi.UnregisterDevice unregisterDevice;
        public PushNotificationApi.GetServiceId getServiceId;

        public static PushNotificationApi[] emptyArray() {
            PushNotificationApi[] result;
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PushNotificationApi[0];
                }

                result = _emptyArray;
            }

            return result;
        }

        public PushNotificationApi() {
            this.clear();
        }

        /**
         * Sets all four sub-messages to null, so a cleared envelope encodes to zero bytes of its
         * own.
         */
        public PushNotificationApi clear() {
            this.createDevice = null;
            this.registerDevice = null;
            this.unregisterDevice = null;
            this.getServiceId = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each present sub-message costs its tag, a varint length and its own size. Example: a
         * present CreateDevice, which has no fields, adds 1 + 1 + 0 = 2 bytes, while an absent one
         * adds nothing.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.createDevice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.createDevice);
            }

            if (this.registerDevice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.registerDevice);
            }

            if (this.unregisterDevice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.unregisterDevice);
            }

            if (this.getServiceId != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.getServiceId);
            }

            return size;
        }

        /**
         * Writes the present sub-messages in field order 2 to 5, matching the checks in
         * computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.createDevice != null) {
                output.writeMessage(2, this.createDevice);
            }

            if (this.registerDevice != null) {
                output.writeMessage(3, this.registerDevice);
            }

            if (this.unregisterDevice != null) {
                output.writeMessage(4, this.unregisterDevice);
            }

            if (this.getServiceId != null) {
                output.writeMessage(5, this.getServiceId);
            }

            super.writeTo(output);
        }

        /**
         * Tags 18, 26, 34 and 42 are fields 2, 3, 4 and 5 as length-delimited messages; for
         * example 42 is 5 shifted left three bits plus wire type 2.
         */
        public PushNotificationApi mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 18:
                        // Each sub-message is created only the first time its field appears, so
                        // repeated records for the same field merge into one object.
                        if (this.createDevice == null) {
                            this.createDevice = new PushNotificationApi.CreateDevice();
                        }

                        input.readMessage(this.createDevice);
                        break;
                    case 26:
                        if (this.registerDevice == null) {
                            this.registerDevice = new PushNotificationApi.RegisterDevice();
                        }

                        input.readMessage(this.registerDevice);
                        break;
                    case 34:
                        if (this.unregisterDevice == null) {
                            this.unregisterDevice = new PushNotificationApi.UnregisterDevice();
                        }

                        input.readMessage(this.unregisterDevice);
                        break;
                    case 42:
                        if (this.getServiceId == null) {
                            this.getServiceId = new PushNotificationApi.GetServiceId();
                        }

                        input.readMessage(this.getServiceId);
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }

        public static PushNotificationApi parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PushNotificationApi(), data);
        }

        public static PushNotificationApi parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new PushNotificationApi()).mergeFrom(input);
        }

        /**
         * Empty request message: it has no fields, encodes to zero bytes and skips any fields
         * found while parsing.
         */
        public static final class GetServiceId extends MessageNano {
            private static volatile PushNotificationApi.GetServiceId[] _emptyArray;

            public static PushNotificationApi.GetServiceId[] emptyArray() {
                PushNotificationApi.GetServiceId[] result;
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PushNotificationApi.GetServiceId[0];
                    }

                    result = _emptyArray;
                }

                return result;
            }

            public GetServiceId() {
                this.clear();
            }

            public PushNotificationApi.GetServiceId clear() {
                this.cachedSize = -1;
                return this;
            }

            /**
             * Loops until a zero tag and lets the library skip every other field; it returns early
             * only when a skip cannot continue.
             */
            public PushNotificationApi.GetServiceId mergeFrom(CodedInputByteBufferNano input) throws IOException {
                do {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }

                            return this;
                    }
                } while(true);
            }

            public static PushNotificationApi.GetServiceId parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PushNotificationApi.GetServiceId(), data);
            }

            public static PushNotificationApi.GetServiceId parseFrom(CodedInputByteBufferNano input) throws IOException {
                return (new PushNotificationApi.GetServiceId()).mergeFrom(input);
            }
        }

        /**
         * Request holding one deviceHandle, encoded as an unsigned 64-bit varint in field 1.
         */
        public static final class UnregisterDevice extends MessageNano {
            private static volatile PushNotificationApi.UnregisterDevice[] _emptyArray;
            /**
             * Stored in a signed long; a uint64 value above Long.MAX_VALUE appears negative in
             * Java, and writeUInt64 and readUInt64 pass the same 64 bits through, so it survives a
             * round trip unchanged.
             */
            public long deviceHandle;

            public static PushNotificationApi.UnregisterDevice[] emptyArray() {
                PushNotificationApi.UnregisterDevice[] result;
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PushNotificationApi.UnregisterDevice[0];
                    }

                    result = _emptyArray;
                }

                return result;
            }

            public UnregisterDevice() {
                this.clear();
            }

            public PushNotificationApi.UnregisterDevice clear() {
                this.deviceHandle = 0L;
                this.cachedSize = -1;
                return this;
            }

            /**
             * Always counts deviceHandle: 0 costs 1 tag byte plus 1 value byte, while a value with
             * the top bit set needs 10 value bytes.
             */
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.deviceHandle);
                return size;
            }

            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeUInt64(1, this.deviceHandle);
                super.writeTo(output);
            }

            /**
             * Tag 8 is field 1 as a varint, read back with readUInt64 to match the writer.
             */
            public PushNotificationApi.UnregisterDevice mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 8:
                            this.deviceHandle = input.readUInt64();
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }

                            return this;
                    }
                }
            }

            public static PushNotificationApi.UnregisterDevice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PushNotificationApi.UnregisterDevice(), data);
            }

            public static PushNotificationApi.UnregisterDevice parseFrom(CodedInputByteBufferNano input) throws IOException {
                return (new PushNotificationApi.UnregisterDevice()).mergeFrom(input);
            }
        }

        /**
         * Request pairing a uint64 deviceHandle in field 1 with optional
         * PushNotificationRegistrationInfo in field 2, which is null when absent.
         */
        public static final class RegisterDevice extends MessageNano {
            private static volatile PushNotificationApi.RegisterDevice[] _emptyArray;
            public long deviceHandle;
            public PushNotificationRegistrationInfo registrationInfo;

            public static PushNotificationApi.RegisterDevice[] emptyArray() {
                PushNotificationApi.RegisterDevice[] result;
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PushNotificationApi.RegisterDevice[0];
                    }

                    result = _emptyArray;
                }

                return result;
            }

            public RegisterDevice() {
                this.clear();
            }

            public PushNotificationApi.RegisterDevice clear() {
                this.deviceHandle = 0L;
                this.registrationInfo = null;
                this.cachedSize = -1;
                return this;
            }

            /**
             * deviceHandle is always counted; registrationInfo adds its tag, varint length and own
             * size only when non-null.
             */
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.deviceHandle);
                if (this.registrationInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.registrationInfo);
                }

                return size;
            }

            /**
             * Writes deviceHandle and then, when present, the nested registration info, in the
             * same order computeSerializedSize counts them.
             */
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeUInt64(1, this.deviceHandle);
                if (this.registrationInfo != null) {
                    output.writeMessage(2, this.registrationInfo);
                }

                super.writeTo(output);
            }

            /**
             * Tag 8 reads deviceHandle as uint64; tag 18 merges into the nested registration info,
             * created on first sight so that a repeated record updates the same object.
             */
            public PushNotificationApi.RegisterDevice mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while(true) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 8:
                            this.deviceHandle = input.readUInt64();
                            break;
                        case 18:
                            if (this.registrationInfo == null) {
                                this.registrationInfo = new PushNotificationRegistrationInfo();
                            }

                            input.readMessage(this.registrationInfo);
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }

                            return this;
                    }
                }
            }

            public static PushNotificationApi.RegisterDevice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PushNotificationApi.RegisterDevice(), data);
            }

            public static PushNotificationApi.RegisterDevice parseFrom(CodedInputByteBufferNano input) throws IOException {
                return (new PushNotificationApi.RegisterDevice()).mergeFrom(input);
            }
        }

        /**
         * Empty request message: it has no fields, encodes to zero bytes and skips any fields
         * found while parsing.
         */
        public static final class CreateDevice extends MessageNano {
            private static volatile PushNotificationApi.CreateDevice[] _emptyArray;

            public static PushNotificationApi.CreateDevice[] emptyArray() {
                PushNotificationApi.CreateDevice[] result;
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PushNotificationApi.CreateDevice[0];
                    }

                    result = _emptyArray;
                }

                return result;
            }

            public CreateDevice() {
                this.clear();
            }

            public PushNotificationApi.CreateDevice clear() {
                this.cachedSize = -1;
                return this;
            }

            /**
             * Loops until a zero tag and lets the library skip every other field; it returns early
             * only when a skip cannot continue.
             */
            public PushNotificationApi.CreateDevice mergeFrom(CodedInputByteBufferNano input) throws IOException {
                do {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }

                            return this;
                    }
                } while(true);
            }

            public static PushNotificationApi.CreateDevice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new PushNotificationApi.CreateDevice(), data);
            }

            public static PushNotificationApi.CreateDevice parseFrom(CodedInputByteBufferNano input) throws IOException {
                return (new PushNotificationApi.CreateDevice()).mergeFrom(input);
            }
        }
    }

    /**
     * Holds three strings, authToken in field 1, cpUser in field 2 and deviceUuid in field 3; all
     * three are empty rather than null after clear() and are written on every serialization.
     */
    final class AuthToken extends MessageNano {
        private static volatile AuthToken[] _emptyArray;
        public String authToken;
        public String cpUser;
        public String deviceUuid;

        public static AuthToken[] emptyArray() {
            AuthToken[] result;
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuthToken[0];
                }

                result = _emptyArray;
            }

            return result;
        }

        public AuthToken() {
            this.clear();
        }

        public AuthToken clear() {
            this.authToken = "";
            this.cpUser = "";
            this.deviceUuid = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Always counts all three strings, so a cleared message still costs 6 bytes, a tag and a
         * zero length for each.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.authToken);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.cpUser);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceUuid);
            return size;
        }

        /**
         * Writes fields 1 to 3 in order, matching the sizes summed in computeSerializedSize.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.authToken);
            output.writeString(2, this.cpUser);
            output.writeString(3, this.deviceUuid);
            super.writeTo(output);
        }

        /**
         * Tags 10, 18 and 26 are fields 1 to 3 as length-delimited strings; a field repeated in
         * the input keeps its last value and unknown tags are skipped.
         */
        public AuthToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        this.authToken = input.readString();
                        break;
                    case 18:
                        this.cpUser = input.readString();
                        break;
                    case 26:
                        this.deviceUuid = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }

        /**
         * Parses a whole buffer into a fresh message; malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static AuthToken parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuthToken(), data);
        }

        public static AuthToken parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new AuthToken()).mergeFrom(input);
        }
    }
}
