/*
 * Defines nano protobuf messages for getting and setting the SIP presence model, plus the int
 * constants naming the accepted models. SipPresenceConfigurationApi is an envelope whose optional
 * SetSipPresenceModel and GetSipPresenceModel sub-messages select the request; the setter carries
 * a model value and the getter has no fields. Each class sizes itself in computeSerializedSize,
 * writes in writeTo, and reads through parseFrom into a tag-dispatching mergeFrom loop. clear
 * resets fields and marks the cached size stale, and the constructors call it so new instances
 * start from those defaults.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Sippresencecfg {
    /**
     * Only these two values are accepted by SetSipPresenceModel parsing; default_presence_model
     * being 0 means a cleared or never-set model reads as the default.
     */
    public static final int default_presence_model   = 0;
    public static final int genband_presence_model   = 1;

    // message SipPresenceConfigurationApi ----------------------------------------------------

    public final static class SipPresenceConfigurationApi extends
            MessageNano
    {

        private static volatile SipPresenceConfigurationApi[] _emptyArray;
        /**
         * Sent as field 2 when non-null; nothing stops both requests from being set in one
         * message.
         */
        public SetSipPresenceModel setSipPresenceModel;
        /**
         * Sent as field 3 when non-null; an empty GetSipPresenceModel still costs 2 bytes (tag
         * 0x1A and a zero length).
         */
        public GetSipPresenceModel getSipPresenceModel;

        public static SipPresenceConfigurationApi[] emptyArray()
        {
            // Lazily initializes the empty array
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new SipPresenceConfigurationApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SipPresenceConfigurationApi()
        {
            clear();
        }

        public SipPresenceConfigurationApi clear()
        {
            setSipPresenceModel = null;
            getSipPresenceModel = null;
            // Marks the size cache stale so the next serialization recomputes it from the now-null
            // fields.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // Only non-null sub-messages are counted, matching the conditions in writeTo so the
            // length prefix agrees with the bytes written.
            if (this.setSipPresenceModel != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.setSipPresenceModel);
            }
            if (this.getSipPresenceModel != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.getSipPresenceModel);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (this.setSipPresenceModel != null)
            {
                output.writeMessage(2, this.setSipPresenceModel);
            }
            if (this.getSipPresenceModel != null)
            {
                output.writeMessage(3, this.getSipPresenceModel);
            }
            super.writeTo(output);
        }

        // nested types ----------------------------------------------------------

        // message SetSipPresenceModel ----------------------------------------------------

        public final static class SetSipPresenceModel extends
                MessageNano
        {

            private static volatile SetSipPresenceModel[] _emptyArray;
            /**
             * Expected to be one of the presence model constants, but writeTo sends any stored int
             * unchecked.
             */
            public int model;

            public static SetSipPresenceModel[] emptyArray()
            {
                // Lazily initializes the empty array
                if (_emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new SetSipPresenceModel[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetSipPresenceModel()
            {
                clear();
            }

            public SetSipPresenceModel clear()
            {
                model = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                // Counted even when 0: model 1 takes 2 bytes (tag 0x08, value 0x01), and a
                // negative model would take 11.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.model);
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException
            {
                output.writeInt32(1, this.model);
                super.writeTo(output);
            }

            public static SetSipPresenceModel parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new SetSipPresenceModel(), data);
            }

            public static SetSipPresenceModel parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException
            {
                return new SetSipPresenceModel().mergeFrom(input);
            }

            @Override
            public SetSipPresenceModel mergeFrom(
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
                        // Tag 8 is field 1 with varint wire type; a repeated field keeps the last
                        // accepted value.
                        case 8:
                        {
                            // Unknown presence model values are ignored
                            int value = input.readInt32();
                            // A value such as 3 is read and dropped, so a fresh parse leaves model
                            // at 0; a round trip of 3 therefore comes back as
                            // default_presence_model.
                            if (value == default_presence_model
                                    || value == genband_presence_model)
                            {
                                this.model = value;
                            }
                            break;
                        }
                    }
                }
                return this;
            }
        }

        // message GetSipPresenceModel ----------------------------------------------------

        public final static class GetSipPresenceModel extends
                MessageNano
        {

            private static volatile GetSipPresenceModel[] _emptyArray;

            public static GetSipPresenceModel[] emptyArray()
            {
                // Lazily initializes the empty array
                if (_emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new GetSipPresenceModel[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetSipPresenceModel()
            {
                clear();
            }

            public GetSipPresenceModel clear()
            {
                // GetSipPresenceModel has no fields, so clearing only resets the cached size.
                cachedSize = -1;
                return this;
            }

            public static GetSipPresenceModel parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new GetSipPresenceModel(), data);
            }

            public static GetSipPresenceModel parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException
            {
                return new GetSipPresenceModel().mergeFrom(input);
            }

            @Override
            public GetSipPresenceModel mergeFrom(
                    CodedInputByteBufferNano input) throws IOException
            {
                // No known fields: skip everything until the end or an unparseable tag
                int tag;
                // Ends normally when readTag returns 0 at end of input; a false from
                // parseUnknownField returns early with no error.
                while ((tag = input.readTag()) != 0)
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                }
                return this;
            }
        }

        public static SipPresenceConfigurationApi parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new SipPresenceConfigurationApi(), data);
        }

        public static SipPresenceConfigurationApi parseFrom(
                CodedInputByteBufferNano input)
                throws IOException
        {
            // Consumes the stream up to its end, so a caller must limit the stream to this
            // message's bytes when more data follows.
            return new SipPresenceConfigurationApi().mergeFrom(input);
        }

        @Override
        public SipPresenceConfigurationApi mergeFrom(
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
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2); the existing setter object
                    // is reused so a repeated field 2 merges into it.
                    case 18:
                    {
                        if (this.setSipPresenceModel == null)
                        {
                            this.setSipPresenceModel = new SetSipPresenceModel();
                        }
                        input.readMessage(this.setSipPresenceModel);
                        break;
                    }
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2); its presence alone marks a
                    // get request, since the message carries no data.
                    case 26:
                    {
                        if (this.getSipPresenceModel == null)
                        {
                            this.getSipPresenceModel = new GetSipPresenceModel();
                        }
                        input.readMessage(this.getSipPresenceModel);
                        break;
                    }
                }
            }
            return this;
        }
    }

}
