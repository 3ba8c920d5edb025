/*
 * Holds connection settings for a websocket client as a nano protocol buffer message, with eight
 * fields covering the URL, ping and retry intervals, certificate verification mode and three
 * flags. A new instance starts from the defaults set in clear(). mergeFrom overlays whatever
 * fields appear in the encoded input onto those values, and parseFrom wraps that step.
 * computeSerializedSize and writeTo walk the same eight fields in field-number order.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Websocketsettings {
    public static final class WebSocketSettings extends MessageNano {
        /**
         * Volatile so that the array created inside the lock is seen by threads that take the
         * unlocked fast path in emptyArray().
         */
        private static volatile WebSocketSettings[] _emptyArray;
        /**
         * Allowed values for certMode; mergeFrom only accepts 1 through 4, and clear() defaults to
         * 2 (Peer).
         */
        public static final int CertVerificationMode_Client_Once = 4;
        public static final int CertVerificationMode_Fail_If_No_Peer_Cert = 3;
        public static final int CertVerificationMode_None = 1;
        public static final int CertVerificationMode_Peer = 2;
        public boolean backgroundSocketsIfPossible;
        public int certMode;
        public int initialRetryIntervalSeconds;
        public boolean isLoginRequired;
        public boolean logJSONPayload;
        public int maxRetryIntervalSeconds;
        public int pingIntervalSeconds;
        public String webSocketURL;

        public static WebSocketSettings[] emptyArray() {
            // Double-checked locking: the second null check stops two threads that both saw null
            // from each creating an array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WebSocketSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WebSocketSettings() {
            clear();
        }

        /**
         * Resets every field to its default and sets cachedSize to -1, which marks the serialized
         * size as not yet computed.
         */
        public WebSocketSettings clear() {
            this.webSocketURL = "";
            this.pingIntervalSeconds = 55;
            this.initialRetryIntervalSeconds = 5;
            this.maxRetryIntervalSeconds = 900;
            this.certMode = 2;
            this.logJSONPayload = true;
            this.backgroundSocketsIfPossible = false;
            this.isLoginRequired = true;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Counts every field, including those still at their defaults. For example,
            // pingIntervalSeconds 55 under field 2 takes one tag byte plus one varint byte, so 2
            // bytes.
            return (((((((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.webSocketURL)) + CodedOutputByteBufferNano.computeInt32Size(2, this.pingIntervalSeconds)) + CodedOutputByteBufferNano.computeInt32Size(3, this.initialRetryIntervalSeconds)) + CodedOutputByteBufferNano.computeInt32Size(4, this.maxRetryIntervalSeconds)) + CodedOutputByteBufferNano.computeInt32Size(5, this.certMode)) + CodedOutputByteBufferNano.computeBoolSize(6, this.logJSONPayload)) + CodedOutputByteBufferNano.computeBoolSize(7, this.backgroundSocketsIfPossible)) + CodedOutputByteBufferNano.computeBoolSize(8, this.isLoginRequired);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes all eight fields, even default values, in the same order the size was
            // computed in; super.writeTo runs last.
            output.writeString(1, this.webSocketURL);
            output.writeInt32(2, this.pingIntervalSeconds);
            output.writeInt32(3, this.initialRetryIntervalSeconds);
            output.writeInt32(4, this.maxRetryIntervalSeconds);
            output.writeInt32(5, this.certMode);
            output.writeBool(6, this.logJSONPayload);
            output.writeBool(7, this.backgroundSocketsIfPossible);
            output.writeBool(8, this.isLoginRequired);
            super.writeTo(output);
        }

        @Override
        public WebSocketSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag packs the field number shifted left by three with the wire type, so 40 is
                // field 5 as a varint; 0 means the input has ended.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                        this.webSocketURL = input.readString();
                        break;
                    case 16:
                        this.pingIntervalSeconds = input.readInt32();
                        break;
                    case 24:
                        this.initialRetryIntervalSeconds = input.readInt32();
                        break;
                    case 32:
                        this.maxRetryIntervalSeconds = input.readInt32();
                        break;
                    case 40:
                        // Any value outside 1 to 4 is read and then dropped, so certMode keeps
                        // whatever it held before.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.certMode = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 48:
                        this.logJSONPayload = input.readBool();
                        break;
                    case 56:
                        this.backgroundSocketsIfPossible = input.readBool();
                        break;
                    case 64:
                        this.isLoginRequired = input.readBool();
                        break;
                    default:
                        // Unrecognised tags are skipped; when parseUnknownField returns false,
                        // parsing stops and the fields read so far are kept.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Starts from the defaults in clear(), so any field missing from data keeps its default
         * value.
         */
        public static WebSocketSettings parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WebSocketSettings(), data);
        }

        public static WebSocketSettings parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WebSocketSettings().mergeFrom(input);
        }
    }
}
