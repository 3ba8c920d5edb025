/*
 * Defines nano protobuf messages that carry network-change manager commands and events, each able
 * to serialize itself to protobuf wire format and parse itself back. NetworkChangeManagerApi wraps
 * up to two optional command sub-messages, Create (no fields) and Process (a timeout).
 * NetworkChangeManagerEvents pairs a phone handle with an optional OnNetworkChange carrying a
 * transport code. Writing goes computeSerializedSize then writeTo, with cachedSize reset to -1 by
 * clear so sizes are recomputed after edits. Parsing goes through parseFrom, which builds a
 * cleared instance and runs a tag loop in mergeFrom that fills known fields and skips others.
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
 * Declares no methods of its own and only groups the message classes below under one namespace.
 */
public interface Networkchangemanager {

    
    /**
     * Command envelope: create and process are independent optional fields, so a message may carry
     * neither, one or both, and nothing here requires exactly one.
     */
    public final static class NetworkChangeManagerApi extends
            MessageNano {

        /**
         * Declared volatile so the double-checked lock in emptyArray publishes the shared
         * zero-length array to other threads fully built.
         */
        private static volatile NetworkChangeManagerApi[] _emptyArray;
        public Create create;
        public Process process;

        public static NetworkChangeManagerApi[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Every message class here locks the same library-wide object, so first calls to
                // different emptyArray methods briefly serialize against each other.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NetworkChangeManagerApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NetworkChangeManagerApi() {
            clear();
        }

        public NetworkChangeManagerApi clear() {
            create = null;
            process = null;
            // A value of -1 tells MessageNano that the cached serialized size is stale and must be
            // recomputed before the next write.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null sub-message is omitted entirely, while a present but empty Create still costs
            // 2 bytes: the tag byte for field 2 plus a zero length byte.
            if (this.create != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.create);
            }
            if (this.process != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.process);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in ascending field-number order, the same fields and conditions
            // used by computeSerializedSize, so the precomputed length matches the bytes written.
            if (this.create != null) {
                output.writeMessage(2, this.create);
            }
            if (this.process != null) {
                output.writeMessage(3, this.process);
            }
            super.writeTo(output);
        }

        // message Create -------------------------------------------------

        public final static class Create extends
                MessageNano {

            private static volatile Create[] _emptyArray;

            public static Create[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Create() {
                clear();
            }

            /**
             * Create has no fields, so clearing only invalidates the cached size.
             */
            public Create clear() {
                cachedSize = -1;
                return this;
            }

            public static Create parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException {
                // Throws InvalidProtocolBufferNanoException when the bytes are not valid wire
                // data, rather than returning a partly filled message silently.
                return MessageNano.mergeFrom(new Create(), data);
            }

            public static Create parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new Create().mergeFrom(input);
            }

            @Override
            public Create mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                // No known fields: skip everything until the end or an unparseable tag
                int tag;
                // readTag returns 0 at the end of input, which ends the loop normally; a false
                // from parseUnknownField ends parsing early with whatever was read so far.
                while ((tag = input.readTag()) != 0) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
                return this;
            }
        }

        // message Process -------------------------------------------------

        public final static class Process extends
                MessageNano {

            private static volatile Process[] _emptyArray;

            public static Process[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Process[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Sent as field 1; its unit is not defined in this code, and 0 is both the cleared
             * default and a value that is still written.
             */
            public int timeout;

            public Process() {
                clear();
            }

            public Process clear() {
                timeout = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Always counted, even when zero: a timeout of 30 takes 2 bytes (tag 0x08, value
                // 0x1E), while any negative value is sign-extended to a 10-byte varint, giving 11.
                size += CodedOutputByteBufferNano.computeInt32Size(1,
                        this.timeout);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                output.writeInt32(1, this.timeout);
                super.writeTo(output);
            }

            public static Process parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Process(), data);
            }

            public static Process parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new Process().mergeFrom(input);
            }

            @Override
            public Process mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); if it appears more
                        // than once, the last value read wins.
                        case 8: {
                            this.timeout = input.readInt32();
                            break;
                        }
                    }
                }
                return this;
            }
        }

        public static NetworkChangeManagerApi parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NetworkChangeManagerApi(), data);
        }

        public static NetworkChangeManagerApi parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads until the stream reports end of input, so a caller parsing a length-prefixed
            // message must bound the stream to that length first.
            return new NetworkChangeManagerApi().mergeFrom(input);
        }

        @Override
        public NetworkChangeManagerApi mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 18 is field 2 as a length-delimited message (2 << 3 | 2); an existing
                    // Create is reused so repeated occurrences merge into one object instead of
                    // replacing it.
                    case 18: {
                        if (this.create == null) {
                            this.create = new Create();
                        }
                        input.readMessage(this.create);
                        break;
                    }
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2); a Process with timeout 30
                    // arrives as 0x1A 0x02 0x08 0x1E, four bytes in all.
                    case 26: {
                        if (this.process == null) {
                            this.process = new Process();
                        }
                        input.readMessage(this.process);
                        break;
                    }
                }
            }
            return this;
        }
    }

    // message NetworkChangeManagerEvents ------------------------------------

    public final static class NetworkChangeManagerEvents extends
            MessageNano
    {

        /**
         * Accepted values for OnNetworkChange.networkTransport; 0 also equals the default that
         * clear sets, so an unset transport reads as None.
         */
        public final static int NetworkTransport_None = 0;
        public final static int NetworkTransport_WiFi = 1;
        public final static int NetworkTransport_WWAN = 2;

        private static volatile NetworkChangeManagerEvents[] _emptyArray;
        /**
         * Serialized as field 1 on every write, including when it is 0.
         */
        public int phoneHandle;
        public OnNetworkChange onNetworkChange;

        public static NetworkChangeManagerEvents[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new NetworkChangeManagerEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NetworkChangeManagerEvents()
        {
            clear();
        }

        public NetworkChangeManagerEvents clear() {
            phoneHandle = 0;
            onNetworkChange = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // phoneHandle is counted unconditionally, mirroring writeTo, whereas onNetworkChange
            // adds bytes only when non-null.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.phoneHandle);
            if (this.onNetworkChange != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.onNetworkChange);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, this.phoneHandle);
            if (this.onNetworkChange != null) {
                output.writeMessage(2, this.onNetworkChange);
            }
            super.writeTo(output);
        }

        // nested types ----------------------------------------------------------

        // message OnNetworkChange -------------------------------------------------

        public final static class OnNetworkChange extends
                MessageNano
        {

            private static volatile OnNetworkChange[] _emptyArray;

            public static OnNetworkChange[] emptyArray()
            {
                // Lazily initializes the empty array
                if (_emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null) {
                            _emptyArray = new OnNetworkChange[0];
                        }
                }
                }
                return _emptyArray;
            }

            /**
             * Holds one of the NetworkTransport constants when set by parsing, but writeTo sends
             * whatever int is stored without checking it.
             */
            public int networkTransport;

            public OnNetworkChange()
            {
                clear();
            }

            public OnNetworkChange clear()
            {
                networkTransport = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.networkTransport);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException
            {
                output.writeInt32(1, this.networkTransport);
                super.writeTo(output);
            }

            public static OnNetworkChange parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new OnNetworkChange(), data);
            }

            public static OnNetworkChange parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException
            {
                return new OnNetworkChange().mergeFrom(input);
            }

            @Override
            public OnNetworkChange mergeFrom(
                    CodedInputByteBufferNano input) throws IOException
            {
                int tag;
                while ((tag = input.readTag()) != 0)
                {
                    switch (tag)
                    {
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag))
                            {
                                return this;
                            }
                            break;
                        case 8:
                        {
                            // Unknown transport values are ignored
                            int value = input.readInt32();
                            // A value such as 5 read here leaves networkTransport unchanged, so a
                            // freshly parsed message keeps 0; writing 5 and reading it back
                            // therefore yields None.
                            if (value == NetworkTransport_None
                                    || value == NetworkTransport_WiFi
                                    || value == NetworkTransport_WWAN)
                            {
                                this.networkTransport = value;
                            }
                            break;
                        }
                    }
                }
                return this;
            }
        }

        public static NetworkChangeManagerEvents parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new NetworkChangeManagerEvents(), data);
        }

        public static NetworkChangeManagerEvents parseFrom(
                CodedInputByteBufferNano input)
                throws IOException
        {
            return new NetworkChangeManagerEvents().mergeFrom(input);
        }

        @Override
        public NetworkChangeManagerEvents mergeFrom(
                CodedInputByteBufferNano input) throws IOException
        {
            int tag;
            while ((tag = input.readTag()) != 0)
            {
                switch (tag)
                {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag))
                        {
                            return this;
                        }
                        break;
                    // Field 1 as a varint; with repeated occurrences the last phoneHandle read is
                    // kept.
                    case 8:
                    {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    // Field 2, length-delimited; reusing an existing OnNetworkChange makes a
                    // repeated field 2 merge into it, with its later valid transport overriding
                    // the earlier one.
                    case 18:
                    {
                        if (this.onNetworkChange == null)
                        {
                            this.onNetworkChange = new OnNetworkChange();
                        }
                        input.readMessage(this.onNetworkChange);
                        break;
                    }
                }
            }
            return this;
        }
    }

}
