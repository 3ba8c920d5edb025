/*
 * Encodes and decodes, with the protobuf nano runtime, requests to and events from a stretto uem
 * service, plus the settings and general-info records they embed. StrettoUemApi is an envelope
 * whose non-null Open, Close, SendReport and DecodeProvisioningResponse parts become fields 2 to
 * 5. StrettoUemEvents pairs a phone handle with connection-failure and report-response parts. In
 * every class the constructor calls clear(), computeSerializedSize() and writeTo() must cover the
 * same fields, and mergeFrom() reads tags until the input ends, skipping unknown ones. The only
 * shared state is each class's lazily built empty array, guarded by the library-wide init lock.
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
 * Classes nested in an interface are implicitly public and static, so each is created and
 * referenced as Strettouem.X without any outer instance.
 */
public interface Strettouem {

    /**
     * Messages used to get stretto uem settings.
     */
    final class StrettoUemApi extends MessageNano {

        /**
         * Carries one string at field 1, written even when empty. Its nested Result holds the
         * settings decoded from such a response.
         */
        public static final class DecodeProvisioningResponse extends MessageNano {
            /**
             * Result of StrettoUEM provisioning
             */
            public static final class Result extends MessageNano {

                /**
                 * Volatile so that a thread reading a non-null array after the locked write also
                 * sees it fully built.
                 */
                private static volatile Result[] _emptyArray;
                /**
                 * Encoded as field 2 only when non-null. Null after clear() means the settings are
                 * absent, and mergeFrom creates an instance on the first matching tag.
                 */
                public StrettoUemSettings outSettings;

                /**
                 * Calling clear() here sets the field defaults and marks the size cache stale, so
                 * a fresh instance encodes to zero bytes until outSettings is set.
                 */
                public Result() {
                    clear();
                }

                /**
                 * Returns the same zero-length array on every call after the first. It uses
                 * double-checked locking, so only calls that still see null ever take the lock.
                 */
                public static Result[] emptyArray() {
                    // Lazily initializes the empty array
                    if (_emptyArray == null) {
                        // Synchronizes on one lock object shared by the whole nano library, so
                        // first-time initialization is serialized across all message classes.
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            // The second null check stops a thread that waited on the lock from
                            // replacing an array that another thread already stored.
                            if (_emptyArray == null) {
                                _emptyArray = new Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                /**
                 * Delegates to the library helper, which fills the new instance from the whole
                 * array and reports malformed input as InvalidProtocolBufferNanoException.
                 */
                public static Result parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Result(), data);
                }

                /**
                 * Returns this so that calls can be chained. Resetting cachedSize is required
                 * because any previously computed encoded size no longer matches the fields.
                 */
                public Result clear() {
                    outSettings = null;
                    // -1 marks the cached size as unknown, so the next size request recomputes it
                    // through computeSerializedSize().
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    // Starts from the base class total and adds each present field. This sum must
                    // match exactly what writeTo emits, because an enclosing message writes it as
                    // this message's length prefix.
                    int size = super.computeSerializedSize();
                    if (outSettings != null) {
                        // A nested message costs a tag, a varint length and its body. Settings
                        // holding four empty strings have an 8-byte body, so this field adds 1 + 1
                        // + 8 = 10 bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, outSettings);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (outSettings != null) {
                        // writeMessage emits the tag, then the nested size, then the body. A size
                        // that disagrees with the body would corrupt every byte a reader parses
                        // after it.
                        output.writeMessage(2, outSettings);
                    }
                    // Lets the base class write whatever it contributes after this message's own
                    // fields, in step with the base call in computeSerializedSize.
                    super.writeTo(output);
                }

                /**
                 * Parses until the input reports tag 0. When the stream is limited to a nested
                 * message, parsing stops at that message's end.
                 */
                public static Result parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new Result().mergeFrom(input);
                }

                @Override
                public Result mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        // readTag returns 0 at the end of the input or of the current length
                        // limit, which is the loop's only normal exit.
                        int tag = input.readTag();
                        if (tag == 0) {
                            break;
                        }
                        switch (tag) {
                            default: {
                                // Skips a field this class does not know. skipField returns false
                                // only for an end-group tag, which ends parsing of this message
                                // early.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                            // Tag 18 is (2 << 3) | 2: field 2 with wire type 2, length-delimited.
                            // Any other tag, including one for field 1, goes to the default
                            // branch.
                            case 18: {   // parse StrettoUemSettings on 2 tag
                                // Because an existing instance is reused, a second occurrence of
                                // field 2 is merged into the first rather than replacing it.
                                if (outSettings == null) {
                                    outSettings = new StrettoUemSettings();
                                }
                                // readMessage reads the length prefix and limits the input to that
                                // many bytes while the nested mergeFrom runs. It then restores the
                                // outer limit.
                                input.readMessage(outSettings);
                                break;
                            }
                        }
                    }
                    return this;
                }
            }
            private static volatile DecodeProvisioningResponse[] _emptyArray;
            /**
             * Empty after clear(). It is written even when empty, which costs 2 bytes: one tag
             * byte and a zero length.
             */
            public String provisioningResponse;


            public DecodeProvisioningResponse() {
                clear();
            }

            public static DecodeProvisioningResponse[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new DecodeProvisioningResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static DecodeProvisioningResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                // Unlike the stream overload, this one requires the array to hold exactly one
                // message of this type. Trailing bytes are read as further fields.
                return MessageNano.mergeFrom(new DecodeProvisioningResponse(), data);
            }

            public DecodeProvisioningResponse clear() {
                provisioningResponse = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // computeStringSize counts UTF-8 bytes, not chars. "abc" gives 1 + 1 + 3 = 5
                // bytes, and a string whose characters need several bytes each costs more.
                size += CodedOutputByteBufferNano.computeStringSize(1, provisioningResponse);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Written unconditionally, so a decoder always sees field 1, even when the string
                // is empty.
                output.writeString(1, provisioningResponse);
                super.writeTo(output);
            }

            public static DecodeProvisioningResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new DecodeProvisioningResponse().mergeFrom(input);
            }

            @Override
            public DecodeProvisioningResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    switch (tag) {
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is (1 << 3) | 2. Each occurrence overwrites the previous string,
                        // so the last one in the input wins.
                        case 10: {   // parse String on 1 tag
                            this.provisioningResponse = input.readString();
                            break;
                        }
                    }
                }
                return this;
            }
        }

        /**
         * Carries optional general info at field 1 and settings at field 2. Each is written only
         * when non-null, so a cleared Open encodes to zero bytes.
         */
        public static final class Open extends MessageNano {

            private static volatile Open[] _emptyArray;
            /// optional general info, e.g. timezone, client version, installation date
            public StrettoUemGeneral general;

            /**
             * Null unless assigned or parsed. writeTo skips it when null, so the receiver gets no
             * settings field at all.
             */
            public StrettoUemSettings settings;
            public Open() {
                clear();
            }

            public static Open[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Open[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Open parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Open(), data);
            }

            /**
             * Nulls both nested parts. The next size request then recomputes from zero, because
             * cachedSize is reset.
             */
            public Open clear() {
                settings = null;
                general = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Counts fields in ascending number order, the same order in which writeTo writes
                // them. With general holding a default record of 7 bytes, this field adds 1 + 1 +
                // 7 = 9 bytes.
                if (general != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, general);
                }
                if (settings != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, settings);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes field 1 before field 2. Decoders accept any order, but the size and write
                // paths must cover the same set of fields.
                if (this.general != null) {
                    output.writeMessage(1, this.general);
                }
                if (settings != null) {
                    output.writeMessage(2, settings);
                }
                super.writeTo(output);
            }

            public static Open parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Open().mergeFrom(input);
            }

            @Override
            public Open mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    switch (tag) {
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1, length-delimited. The general record is reused when
                        // already present, so repeated entries merge into it.
                        case 10: {
                            if(general == null) {
                                general = new StrettoUemGeneral();
                            }
                            input.readMessage(general);
                            break;
                        }
                        case 18: {   // parse StrettoUemSettings on 2 tag
                            if (settings == null) {
                                settings = new StrettoUemSettings();
                            }
                            input.readMessage(settings);
                            break;
                        }
                    }
                }
                return this;
            }
        }
        /**
         * Holds a single int32 handle at field 1, written even when it is 0.
         */
        public static final class Close extends MessageNano {
            private static volatile Close[] _emptyArray;
            /// handle of strettouem session previously opened with Open()

            public int strettoUemHandle;

            public Close() {
                clear();
            }

            public static Close[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Close[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Close parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Close(), data);
            }

            public Close clear() {
                // 0 is the reset value, and it is still written. After clear() a Close therefore
                // encodes to 2 bytes, not zero.
                strettoUemHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // An int32 costs one tag byte plus its varint. Handle 0 or 127 gives 2 bytes and
                // 300 gives 3. Any negative handle is sign-extended to a 10-byte varint, 11 bytes
                // in total.
                size += CodedOutputByteBufferNano.computeInt32Size(1, strettoUemHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Written unconditionally, so a zero handle is still sent rather than left
                // implicit.
                output.writeInt32(1, strettoUemHandle);
                super.writeTo(output);
            }

            public static Close parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Close().mergeFrom(input);
            }

            @Override
            public Close mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    switch (tag) {
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is (1 << 3) | 0: field 1 as a varint. readInt32 keeps the low 32
                        // bits, so a sign-extended negative handle reads back unchanged.
                        case 8: {        // parse Int32 on 1 tag
                            this.strettoUemHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }
        }

        /**
         * Encodes identically to Close, with one int32 handle at field 1. The two can be told
         * apart only by the field number the StrettoUemApi envelope stores them under: 3 for
         * Close, 4 for SendReport.
         */
        public static final class SendReport extends MessageNano {
            private static volatile SendReport[] _emptyArray;
            public int strettoUemHandle;

            public SendReport() {
                clear();
            }

            public static SendReport[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SendReport[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static SendReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SendReport(), data);
            }

            public SendReport clear() {
                strettoUemHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // With handle 1 this counts 2 bytes. Wrapped at field 4 of the envelope it becomes
                // 1 + 1 + 2 = 4 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, strettoUemHandle);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, strettoUemHandle);
                super.writeTo(output);
            }

            public static SendReport parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SendReport().mergeFrom(input);
            }

            @Override
            public SendReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    switch (tag) {
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {        // parse Int32 on 1 tag
                            // Only tag 8 is recognized. A later duplicate of it overwrites the
                            // handle read earlier.
                            this.strettoUemHandle = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }
        }

        private static volatile StrettoUemApi[] _emptyArray;
        /**
         * Field 2 of the envelope. The four request slots are independent, and nothing in this
         * class stops several of them from being set and encoded together.
         */
        public Open open;

        public Close close;

        public SendReport sendReport;
        public DecodeProvisioningResponse decodeProvisioningResponse;



        public StrettoUemApi() {
            clear();
        }

        public static StrettoUemApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrettoUemApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StrettoUemApi parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrettoUemApi(), data);
        }

        /**
         * Nulls all four request slots, so a cleared envelope encodes to zero bytes.
         */
        public StrettoUemApi clear() {
            open = null;
            close = null;
            sendReport = null;
            decodeProvisioningResponse = null;

            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Adds one length-delimited field for each non-null request. An envelope holding only
            // a Close with handle 5 is 1 tag + 1 length + 2 body = 4 bytes.
            int size = super.computeSerializedSize();
            if (open != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, open);
            }
            if (close != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, close);
            }
            if(sendReport != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, sendReport);
            }
            if (decodeProvisioningResponse != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, decodeProvisioningResponse);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field order 2, 3, 4, 5, the same order in which computeSerializedSize
            // counts them.
            if (open != null) {
                output.writeMessage(2, open);
            }

            if (close != null) {
                output.writeMessage(3, close);
            }

            if (sendReport != null) {
                output.writeMessage(4, sendReport);
            }

            if (decodeProvisioningResponse != null) {
                output.writeMessage(5, decodeProvisioningResponse);
            }
            super.writeTo(output);
        }

        public static StrettoUemApi parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StrettoUemApi().mergeFrom(input);
        }

        @Override
        public StrettoUemApi mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 18, 26, 34 and 42 are fields 2 to 5, each built as (n << 3) | 2 for
                    // length-delimited data. A field-1 tag is skipped by the default branch.
                    case 18: {   // parse Open on 2 tag
                        if (open == null) {
                            open = new Open();
                        }
                        input.readMessage(open);
                        break;
                    }

                    case 26: {   // parse Close on 3 tag
                        if (close == null) {
                            close = new Close();
                        }
                        input.readMessage(close);
                        break;
                    }
                    // Tag 34 is (4 << 3) | 2, the SendReport slot. An existing instance is reused,
                    // so repeated slots merge.
                    case 34: {
                        if (sendReport == null) {
                            sendReport = new SendReport();
                        }
                        input.readMessage(sendReport);
                        break;
                    }

                    // Tag 42 is (5 << 3) | 2. The nested response is parsed within its own length
                    // limit, as the other slots are.
                    case 42: {
                        if (decodeProvisioningResponse == null) {
                            decodeProvisioningResponse = new DecodeProvisioningResponse();
                        }
                        input.readMessage(decodeProvisioningResponse);
                        break;
                    }
                }
            }
            return this;
        }




    }


    /**
     * Events from stretto uem service.
     */
    final class StrettoUemEvents extends MessageNano {


        /**
         * Handle at field 1, error number at field 2 and error text at field 3. All three are
         * written even when they are zero or empty.
         */
        public static final class OnStrettoUemConnectionFailed extends MessageNano {
            private static volatile OnStrettoUemConnectionFailed[] _emptyArray;

            public int handle;
            public int errorNo;
            public String errorValue;

            public OnStrettoUemConnectionFailed() {
                clear();
            }

            public static OnStrettoUemConnectionFailed[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new OnStrettoUemConnectionFailed[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static OnStrettoUemConnectionFailed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new OnStrettoUemConnectionFailed(), data);
            }

            public OnStrettoUemConnectionFailed clear() {
                handle = 0;
                errorNo = 0;
                errorValue = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // With all defaults the message body is 2 + 2 + 2 = 6 bytes. Each zero int32 and
                // the empty string cost one tag byte plus one byte.
                size += CodedOutputByteBufferNano.computeInt32Size(1, handle);
                size += CodedOutputByteBufferNano.computeInt32Size(2, errorNo);
                size += CodedOutputByteBufferNano.computeStringSize(3, errorValue);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Fields go out in the order 1, 2, 3, matching the size sum above.
                output.writeInt32(1, handle);
                output.writeInt32(2, errorNo);
                output.writeString(3, errorValue);
                super.writeTo(output);
            }

            public static OnStrettoUemConnectionFailed parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new OnStrettoUemConnectionFailed().mergeFrom(input);
            }

            @Override
            public OnStrettoUemConnectionFailed mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    switch (tag) {
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {        // parse Int32 on 1 tag
                            this.handle = input.readInt32();
                            break;
                        }

                        // Tag 16 is (2 << 3) | 0: the error number, read as a varint.
                        case 16: {        // parse Int32 on 2 tag
                            this.errorNo = input.readInt32();
                            break;
                        }

                        // Tag 26 is (3 << 3) | 2: the length-delimited error text. The last
                        // occurrence wins.
                        case 26: {   // parse String on 3 tag
                            this.errorValue = input.readString();
                            break;
                        }
                    }
                }
                return this;
            }
        }

        /**
         * Same wire layout as the connection-failure event, with the response code in field 2.
         * Only the field number it is stored under in StrettoUemEvents tells the two apart.
         */
        public static final class OnStrettoUemReportResponse extends MessageNano {

            private static volatile OnStrettoUemReportResponse[] _emptyArray;
            /**
             * Declaration order differs from field numbers. errorValue is declared first but is
             * field 3, and encoding follows the numbers used in writeTo.
             */
            public String errorValue;
            public int responseCode;
            public int handle;
            public OnStrettoUemReportResponse() {
                clear();
            }

            public static OnStrettoUemReportResponse[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new OnStrettoUemReportResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static OnStrettoUemReportResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new OnStrettoUemReportResponse(), data);
            }

            public OnStrettoUemReportResponse clear() {
                handle = 0;
                responseCode = 0;
                errorValue = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, handle);
                // The response code is a plain int32. A negative code therefore costs 11 bytes,
                // like any sign-extended int32.
                size += CodedOutputByteBufferNano.computeInt32Size(2, responseCode);
                size += CodedOutputByteBufferNano.computeStringSize(3, errorValue);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, handle);
                output.writeInt32(2, responseCode);
                output.writeString(3, errorValue);
                super.writeTo(output);
            }

            public static OnStrettoUemReportResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new OnStrettoUemReportResponse().mergeFrom(input);
            }

            @Override
            public OnStrettoUemReportResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    switch (tag) {
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {        // parse Int32 on 1 tag
                            this.handle = input.readInt32();
                            break;
                        }

                        case 16: {        // parse Int32 on 2 tag
                            // Tag 16 carries the response code, and tag 26 below the error text.
                            // Unrecognized tags are skipped.
                            this.responseCode = input.readInt32();
                            break;
                        }

                        case 26: {   // parse String on 3 tag
                            this.errorValue = input.readString();
                            break;
                        }
                    }
                }
                return this;
            }
        }

        private static volatile StrettoUemEvents[] _emptyArray;
        /// sdk phone handle
        public int phoneHandle;

        public OnStrettoUemConnectionFailed onStrettoUemConnectionFailed;

        public OnStrettoUemReportResponse onStrettoUemReportResponse;

        public StrettoUemEvents() {
            clear();
        }

        public static StrettoUemEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrettoUemEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StrettoUemEvents parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrettoUemEvents(), data);
        }

        public StrettoUemEvents clear() {
            // Resets the handle to 0 and drops both events, leaving a message that still encodes
            // to 2 bytes because field 1 is always written.
            phoneHandle = 0;
            onStrettoUemConnectionFailed = null;
            onStrettoUemReportResponse = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With only a zero phone handle the message is 2 bytes. A default connection-failure
            // event adds 1 + 1 + 6 = 8 more, for 10 in total.
            size += CodedOutputByteBufferNano.computeInt32Size(1, phoneHandle);
            if (onStrettoUemConnectionFailed != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, onStrettoUemConnectionFailed);
            }
            if (onStrettoUemReportResponse != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, onStrettoUemReportResponse);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The phone handle goes first, then the optional events in field order, mirroring
            // computeSerializedSize.
            output.writeInt32(1, this.phoneHandle);
            if(onStrettoUemConnectionFailed != null) {
                output.writeMessage(2, onStrettoUemConnectionFailed);
            }

            if(onStrettoUemReportResponse != null) {
                output.writeMessage(3, onStrettoUemReportResponse);
            }

            super.writeTo(output);
        }

        public static StrettoUemEvents parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StrettoUemEvents().mergeFrom(input);
        }

        @Override
        public StrettoUemEvents mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is the varint phone handle. The event tags 18 and 26 follow the
                    // length-delimited pattern (n << 3) | 2.
                    case 8: {        // parse Int32 on 1 tag
                        this.phoneHandle = input.readInt32();
                        break;
                    }

                    case 18: {   // parse OnStrettoUemConnectionFailed on 2 tag
                        if (onStrettoUemConnectionFailed == null) {
                            onStrettoUemConnectionFailed = new OnStrettoUemConnectionFailed();
                        }
                        input.readMessage(onStrettoUemConnectionFailed);
                        break;
                    }

                    case 26: {   // parse OnStrettoUemReportResponse on 3 tag
                        if (onStrettoUemReportResponse == null) {
                            onStrettoUemReportResponse = new OnStrettoUemReportResponse();
                        }
                        input.readMessage(onStrettoUemReportResponse);
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Wraps a DecodeProvisioningResponse.Result as field 1. The Result holds its settings at field
     * 2, so the settings sit two length prefixes deep.
     */
    final class StrettoUemDecodeProvisioningResult extends MessageNano {
        private static volatile StrettoUemDecodeProvisioningResult[] _emptyArray;
        /**
         * Null after clear(), in which case this message encodes to zero bytes.
         */
        public StrettoUemApi.DecodeProvisioningResponse.Result getDecodeProvisioningSettings;


        public StrettoUemDecodeProvisioningResult() {
            clear();
        }

        public static StrettoUemDecodeProvisioningResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrettoUemDecodeProvisioningResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StrettoUemDecodeProvisioningResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrettoUemDecodeProvisioningResult(), data);
        }

        public StrettoUemDecodeProvisioningResult clear() {
            getDecodeProvisioningSettings = null;

            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With a Result holding default settings, whose body is 10 bytes, this field adds 1 +
            // 1 + 10 = 12 bytes.
            if (getDecodeProvisioningSettings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, getDecodeProvisioningSettings);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (getDecodeProvisioningSettings != null) {
                output.writeMessage(1, getDecodeProvisioningSettings);
            }
            super.writeTo(output);
        }

        public static StrettoUemDecodeProvisioningResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StrettoUemDecodeProvisioningResult().mergeFrom(input);
        }

        @Override
        public StrettoUemDecodeProvisioningResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is (1 << 3) | 2. The Result is reused when present, so repeated
                    // field-1 entries merge into one.
                    case 10: {
                        if (getDecodeProvisioningSettings == null) {
                            getDecodeProvisioningSettings = new StrettoUemApi.DecodeProvisioningResponse.Result();
                        }
                        input.readMessage(getDecodeProvisioningSettings);
                        break;
                    }
                }
            }
            return this;
        }
    }



    /**
     * Four strings at fields 1 to 4, all written on every encode. Open and
     * DecodeProvisioningResponse.Result embed this record.
     */
    final class StrettoUemSettings extends MessageNano {
        private static volatile StrettoUemSettings[] _emptyArray;
        public String serverUrl;
        public String httpUserName;
        public String httpPassword;
        public String strettoUserName;


        public StrettoUemSettings() {
            clear();
        }

        public static StrettoUemSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrettoUemSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StrettoUemSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrettoUemSettings(), data);
        }

        public StrettoUemSettings clear() {
            // All four start as empty strings, so a cleared record encodes to 8 bytes: two per
            // field.
            serverUrl = "";
            httpUserName = "";
            httpPassword = "";
            strettoUserName = "";


            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each string costs its tag, a varint length and its UTF-8 bytes. A 20-character ASCII
            // serverUrl adds 1 + 1 + 20 = 22 bytes, and a string of 128 bytes or more needs a
            // 2-byte length.
            size += CodedOutputByteBufferNano.computeStringSize(1, serverUrl);
            size += CodedOutputByteBufferNano.computeStringSize(2, httpUserName);
            size += CodedOutputByteBufferNano.computeStringSize(3, httpPassword);
            size += CodedOutputByteBufferNano.computeStringSize(4, strettoUserName);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field order 1 to 4, the same order in which the size is summed.
            output.writeString(1, this.serverUrl);
            output.writeString(2, this.httpUserName);
            output.writeString(3,this.httpPassword);
            output.writeString(4, this.strettoUserName);
            super.writeTo(output);
        }

        public static StrettoUemSettings parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StrettoUemSettings().mergeFrom(input);
        }

        @Override
        public StrettoUemSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 10, 18, 26 and 34 are fields 1 to 4, each (n << 3) | 2. A repeated tag
                    // overwrites the string read earlier.
                    case 10:
                        this.serverUrl = input.readString();
                        break;

                    case 18:
                        this.httpUserName = input.readString();
                        break;

                    case 26:
                        this.httpPassword = input.readString();
                        break;

                    case 34:
                        this.strettoUserName = input.readString();
                        break;

                }
            }
            return this;
        }
    }

    /**
     * Client version string at field 1, a 64-bit value at field 2 and an int32 at field 3. All
     * three are written on every encode.
     */
    final class StrettoUemGeneral extends MessageNano {
        private static volatile StrettoUemGeneral[] _emptyArray;
        public String clientVersion;
        /**
         * A 64-bit value encoded as a varint at field 2. It is 0 after clear() and is still
         * written in that case.
         */
        public long installationDate;

        /**
         * A negative value such as -60 costs 11 bytes with its tag, because negative int32 values
         * are sign-extended to a 10-byte varint. Values 0 to 127 cost 2.
         */
        public int utcTimezonOffsetMinutes;



        public StrettoUemGeneral() {
            clear();
        }

        public static StrettoUemGeneral[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrettoUemGeneral[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StrettoUemGeneral parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrettoUemGeneral(), data);
        }

        public StrettoUemGeneral clear() {
            clientVersion = "";
            installationDate = 0;
            utcTimezonOffsetMinutes = 0;


            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, clientVersion);
            // A varint holds 7 bits per byte. 1,000,000 needs 3 bytes, or 4 with the tag, and the
            // largest long values need 10.
            size += CodedOutputByteBufferNano.computeInt64Size(2, installationDate);
            size += CodedOutputByteBufferNano.computeInt32Size(3, utcTimezonOffsetMinutes);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {

            output.writeString(1, clientVersion);
            // Written in field order 1, 2, 3, as summed above. A default record encodes to 2 + 2 +
            // 2 = 6 bytes.
            output.writeInt64(2, installationDate);
            output.writeInt32(3, utcTimezonOffsetMinutes);
            super.writeTo(output);
        }

        public static StrettoUemGeneral parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StrettoUemGeneral().mergeFrom(input);
        }

        @Override
        public StrettoUemGeneral mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                        clientVersion = input.readString();
                        break;

                    // Tag 16 is (2 << 3) | 0, a varint. readInt64 reads up to ten bytes, so any
                    // long written by writeInt64 reads back unchanged.
                    case 16:
                        installationDate = input.readInt64();
                        break;

                    // Tag 24 is (3 << 3) | 0. The int32 read keeps the low 32 bits, so negative
                    // values round-trip.
                    case 24:
                        utcTimezonOffsetMinutes = input.readInt32();
                        break;


                }
            }
            return this;
        }
    }
}
