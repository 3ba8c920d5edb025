/*
 * Defines the video command, event and record messages that travel in protocol buffer wire format
 * through the nano runtime, plus the integer constants their enum-like fields use. VideoApi is an
 * envelope holding up to twenty-three optional command messages, each under its own field number
 * from 2 to 24. VideoEvents carries a phone handle with optional device-list and codec-list
 * updates, which are built from repeated VideoDeviceInfo and VideoCodecInfo records. Each class's
 * constructor calls clear to set defaults, and computeSerializedSize and writeTo must cover the
 * same fields under the same conditions. Each mergeFrom reads tags until the input ends,
 * overwriting scalar fields and merging into nested messages that already exist. Enum-like fields
 * keep only the listed constants when parsed and ignore any other value.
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
 * Holds int constants, which are implicitly public static final, and static nested message
 * classes. Each constant group matches the set of values that mergeFrom accepts for one or more of
 * the enum-like fields below, so a change to a group must be made in the matching switch or
 * comparison as well.
 */
public interface Video {
    /**
     * Image orientation values 1 to 3. SetCaptureImageOrientation defaults to 1 and its parser
     * stores only these three, so a 0 or 4 read from the wire is discarded.
     */
    int VideoImageOrientation_Default = 1;
    int VideoImageOrientation_Portrait = 2;
    int VideoImageOrientation_Landscape = 3;

    /**
     * The orientation values are the degree counts themselves, not indexes 0 to 3.
     * SetCaptureDeviceOrientation and VideoDeviceInfo store only these four when parsing, so a
     * wire value of 45 or 360 is dropped and the field keeps its prior value.
     */
    int VideoOrientation_0 = 0;
    int VideoOrientation_90 = 90;
    int VideoOrientation_180 = 180;
    int VideoOrientation_270 = 270;

    /**
     * Surface type values 0 to 2, accepted by both render-target commands. 0 is also the cleared
     * default, and those commands leave field 2 off the wire when it holds 0.
     */
    int VideoSurfaceType_Default = 0;
    int VideoSurfaceType_WindowsHWND = 1;
    int VideoSurfaceType_WindowsWpfControl = 2;

    /**
     * Resolution values 1 to 6. Both resolution fields below default to 1, and their parsers
     * accept exactly this range through a switch with one case per constant.
     */
    int VideoCaptureResolution_Low = 1;
    int VideoCaptureResolution_Standard = 2;
    int VideoCaptureResolution_High = 3;
    int VideoCaptureResolution_HD_1280x720p = 4;
    int VideoCaptureResolution_HD_1920x1080p = 5;
    int VideoCaptureResolution_MaxSupported = 6;

    /**
     * Command envelope: each non-null field holds one command, which is written as a
     * length-delimited nested message under its own field number, 2 through 24. Nothing in this
     * class limits a message to one command, so every non-null field is sized and written. Field
     * number 1 has no case in mergeFrom, so any data sent under it is skipped as unknown.
     */
    public static final class VideoApi extends MessageNano {
        /**
         * A lazily created zero-length array shared by all callers. It is volatile so that a
         * thread taking the unlocked fast path in emptyArray sees the fully published array.
         */
        private static volatile VideoApi[] _emptyArray;
        public QueryDeviceList queryDeviceList;
        public SetIncomingVideoRenderTarget setIncomingVideoRenderTarget;
        public SetLocalVideoRenderTarget setLocalVideoRenderTarget;
        public SetLocalVideoPreviewResolution setLocalVideoPreviewResolution;
        public StartCapture startCapture;
        public StopCapture stopCapture;
        public SetCaptureDevice setCaptureDevice;
        public SetCaptureDeviceOrientation setCaptureDeviceOrientation;
        public SetPreferredResolution setPreferredResolution;
        public QueryCodecList queryCodecList;
        public SetCodecEnabled setCodecEnabled;
        public SetCodecPriority setCodecPriority;
        public SetVideoApiEnabled setVideoApiEnabled;
        public SetVideoDscp setVideoDscp;
        public SetCodecEncodingHardwareAccelerationEnabled setCodecEncodingHardwareAccelerationEnabled;
        public SetCodecDecodingHardwareAccelerationEnabled setCodecDecodingHardwareAccelerationEnabled;
        public SetVideoMute setVideoMute;
        public SetCaptureImageOrientation setCaptureImageOrientation;
        public SetCodecPayloadType setCodecPayloadType;
        public SetCodecConfig setCodecConfig;
        public ConnectVideoStreams connectVideoStreams;
        public DisconnectVideoStreams disconnectVideoStreams;
        public RequestKeyFrame requestKeyFrame;

        /**
         * A command with no fields; its presence in VideoApi is the whole message. When nested as
         * field 2 it is encoded as tag 18 followed by a zero length.
         */
        public static final class QueryDeviceList extends MessageNano {
            private static volatile QueryDeviceList[] _emptyArray;

            /**
             * Double-checked locking: the unlocked null test lets later calls skip the lock, and
             * the second test inside the lock stops two racing threads from each creating an
             * array. A zero-length array has no elements to change, so one instance can serve
             * every caller.
             */
            public static QueryDeviceList[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new QueryDeviceList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Defaults are set only in clear, so a new instance and an instance reset through
             * clear start from the same state.
             */
            public QueryDeviceList() {
                clear();
            }

            /**
             * Parses a complete byte buffer into a fresh instance. Truncated or malformed bytes
             * raise InvalidProtocolBufferNanoException instead of returning a partly filled
             * message.
             */
            public static QueryDeviceList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new QueryDeviceList(), data);
            }

            public QueryDeviceList clear() {
                // -1 marks the cached serialized size as unknown, so the next size query
                // recomputes it instead of reusing a length from before the reset.
                this.cachedSize = -1;
                return this;
            }

            /**
             * Reads from the stream's current position until readTag reports the end of the input
             * or the current limit. This is the same entry point that readMessage relies on when
             * this message is nested inside another.
             */
            public static QueryDeviceList parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new QueryDeviceList().mergeFrom(input);
            }

            @Override
            public QueryDeviceList mergeFrom(CodedInputByteBufferNano code) throws IOException {
                // No fields are known here, so every tag is passed to parseUnknownField, which
                // skips that field's bytes. A false return, as for an end-group tag, ends the
                // parse early with the instance unchanged.
                while (true) {
                    int tag = code.readTag();
                    // readTag returns 0 once the input or the enclosing nested limit is exhausted,
                    // which is the normal way out of the loop.
                    if (tag == 0) {
                        return this;
                    }
                    if (!WireFormatNano.parseUnknownField(code, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * A command carrying a surface handle as field 1 and a surface type as field 2. The handle
         * is always written, while the type is written only when it is not 0.
         */
        public static final class SetIncomingVideoRenderTarget extends MessageNano {
            private static volatile SetIncomingVideoRenderTarget[] _emptyArray;
            /**
             * Encoded as an int32 varint, so a handle from 0 to 127 takes one value byte and a
             * negative handle takes ten, because int32 values are sign-extended to 64 bits on the
             * wire.
             */
            public int surfaceHandle;
            /**
             * Holds one of the VideoSurfaceType constants; 0 is both the default and the value
             * that is omitted when writing.
             */
            public int surfaceType;

            public static SetIncomingVideoRenderTarget[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetIncomingVideoRenderTarget[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetIncomingVideoRenderTarget() {
                clear();
            }

            public static SetIncomingVideoRenderTarget parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetIncomingVideoRenderTarget(), data);
            }

            /**
             * Both ints reset to 0, which matches what writeTo drops, so a written message with
             * type 0 parses back to the same state.
             */
            public SetIncomingVideoRenderTarget clear() {
                this.surfaceHandle = 0;
                this.surfaceType = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Must follow the same conditions as writeTo, because an enclosing message writes
                // this value as the length prefix before the bytes. Example: handle 5 and type 1
                // give 2 bytes for field 1 plus 2 for field 2, 4 in all; with type 0 the total is
                // 2.
                int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.surfaceHandle);
                if (this.surfaceType != 0) {
                    return size + CodedOutputByteBufferNano.computeInt32Size(2, this.surfaceType);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Fields are written in field-number order, with the base class's output appended
                // last.
                output.writeInt32(1, this.surfaceHandle);
                if (this.surfaceType != 0) {
                    output.writeInt32(2, this.surfaceType);
                }
                super.writeTo(output);
            }

            public static SetIncomingVideoRenderTarget parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetIncomingVideoRenderTarget().mergeFrom(input);
            }

            @Override
            public SetIncomingVideoRenderTarget mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0) and tag 16 is field 2.
                    // Any other tag, including field 1 sent with another wire type, goes to the
                    // unknown-field skipper.
                    if (tag != 0) {
                        if (tag == 8) {
                            this.surfaceHandle = code.readInt32();
                        } else if (tag == 16) {
                            int value = code.readInt32();
                            // A value outside 0, 1 and 2 is read and discarded, leaving
                            // surfaceType at its previous value; a 7 on the wire therefore leaves
                            // a fresh instance at 0.
                            if (value == 0 || value == 1 || value == 2) {
                                this.surfaceType = value;
                            }
                        } else if (!WireFormatNano.parseUnknownField(code, tag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }
        }

        /**
         * Same layout and checks as the incoming render-target command: a surface handle in field
         * 1 and a validated surface type in field 2. VideoApi tells the two apart only by field
         * number, 3 for the incoming target and 4 for this one.
         */
        public static final class SetLocalVideoRenderTarget extends MessageNano {
            private static volatile SetLocalVideoRenderTarget[] _emptyArray;
            public int surfaceHandle;
            public int surfaceType;

            public static SetLocalVideoRenderTarget[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetLocalVideoRenderTarget[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetLocalVideoRenderTarget() {
                clear();
            }

            public static SetLocalVideoRenderTarget parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetLocalVideoRenderTarget(), data);
            }

            public SetLocalVideoRenderTarget clear() {
                this.surfaceHandle = 0;
                this.surfaceType = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example: handle 300 needs a two-byte varint, so field 1 costs 3 bytes, tag
                // included; adding type 2 brings the total to 5.
                int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.surfaceHandle);
                if (this.surfaceType != 0) {
                    return size + CodedOutputByteBufferNano.computeInt32Size(2, this.surfaceType);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // The handle is written even when 0, so a default message is never empty: it is at
                // least tag 8 and a zero byte.
                output.writeInt32(1, this.surfaceHandle);
                if (this.surfaceType != 0) {
                    output.writeInt32(2, this.surfaceType);
                }
                super.writeTo(output);
            }

            public static SetLocalVideoRenderTarget parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetLocalVideoRenderTarget().mergeFrom(input);
            }

            @Override
            public SetLocalVideoRenderTarget mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.surfaceHandle = code.readInt32();
                        } else if (tag == 16) {
                            int value = code.readInt32();
                            // Only the three surface type constants are stored; anything else is
                            // consumed from the input and dropped, so the stream stays aligned on
                            // the next tag.
                            if (value == 0 || value == 1 || value == 2) {
                                this.surfaceType = value;
                            }
                        } else if (!WireFormatNano.parseUnknownField(code, tag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }
        }

        /**
         * A command with no fields that matters only by being present as field 5 of VideoApi. It
         * does not override computeSerializedSize or writeTo, so it uses MessageNano's versions.
         */
        public static final class StartCapture extends MessageNano {
            private static volatile StartCapture[] _emptyArray;

            public static StartCapture[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new StartCapture[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StartCapture() {
                clear();
            }

            public static StartCapture parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new StartCapture(), data);
            }

            public StartCapture clear() {
                this.cachedSize = -1;
                return this;
            }

            public static StartCapture parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new StartCapture().mergeFrom(input);
            }

            @Override
            public StartCapture mergeFrom(CodedInputByteBufferNano code) throws IOException {
                // Every tag is handed to the skipper, so extra fields in the input are consumed
                // without error rather than stopping the parse.
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (!WireFormatNano.parseUnknownField(code, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * A command with no fields, sent as field 6 of VideoApi; parsing only skips fields until
         * the input ends.
         */
        public static final class StopCapture extends MessageNano {
            private static volatile StopCapture[] _emptyArray;

            public static StopCapture[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new StopCapture[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StopCapture() {
                clear();
            }

            public static StopCapture parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new StopCapture(), data);
            }

            public StopCapture clear() {
                this.cachedSize = -1;
                return this;
            }

            public static StopCapture parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new StopCapture().mergeFrom(input);
            }

            @Override
            public StopCapture mergeFrom(CodedInputByteBufferNano code) throws IOException {
                // The loop exits either at the end of the input or when parseUnknownField refuses
                // a tag, returning the same empty instance either way.
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (!WireFormatNano.parseUnknownField(code, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * A command that selects a capture device by an integer id in field 1, which is always
         * written.
         */
        public static final class SetCaptureDevice extends MessageNano {
            private static volatile SetCaptureDevice[] _emptyArray;
            /**
             * Always written, so an id of 0 still costs 2 bytes on the wire: tag 8 followed by a
             * zero varint.
             */
            public int deviceId;

            public static SetCaptureDevice[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetCaptureDevice[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCaptureDevice() {
                clear();
            }

            public static SetCaptureDevice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetCaptureDevice(), data);
            }

            public SetCaptureDevice clear() {
                this.deviceId = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example: deviceId 3 gives one tag byte plus one value byte, 2 in all; nested in
                // VideoApi as field 7 it costs 4 bytes: tag 58, length 2 and the 2 content bytes.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.deviceId);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.deviceId);
                super.writeTo(output);
            }

            public static SetCaptureDevice parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetCaptureDevice().mergeFrom(input);
            }

            @Override
            public SetCaptureDevice mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    // A repeated field 1 overwrites the earlier value, so the last deviceId in the
                    // input wins.
                    if (tag != 0) {
                        if (tag == 8) {
                            this.deviceId = code.readInt32();
                        } else if (!WireFormatNano.parseUnknownField(code, tag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }
        }

        /**
         * A command carrying one VideoCaptureResolution value in field 1. In VideoApi it sits
         * under field 15, although it is declared fourth among the envelope's members.
         */
        public static final class SetLocalVideoPreviewResolution extends MessageNano {
            private static volatile SetLocalVideoPreviewResolution[] _emptyArray;
            public int resolution;

            public static SetLocalVideoPreviewResolution[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetLocalVideoPreviewResolution[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetLocalVideoPreviewResolution() {
                clear();
            }

            public static SetLocalVideoPreviewResolution parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetLocalVideoPreviewResolution(), data);
            }

            public SetLocalVideoPreviewResolution clear() {
                // Defaults to 1, the lowest resolution constant, not 0. Since writeTo always emits
                // the field, the receiver sees 1 even when the caller never set a value.
                this.resolution = 1;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Field 1 is always counted; values 1 to 6 each encode in a single byte, so a
                // message holding a valid value is 2 bytes.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resolution);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.resolution);
                super.writeTo(output);
            }

            public static SetLocalVideoPreviewResolution parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetLocalVideoPreviewResolution().mergeFrom(input);
            }

            @Override
            public SetLocalVideoPreviewResolution mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tags other than 8 are skipped, and tag 8 is checked through the switch below
                    // before it is stored.
                    if (tag != 8) {
                        if (!WireFormatNano.parseUnknownField(code, tag)) {
                            return this;
                        }
                    } else {
                        int value = code.readInt32();
                        // Cases 1 through 6 match the resolution constants. The default branch
                        // discards the value, so a 0 or 9 on the wire leaves a fresh instance at
                        // 1.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.resolution = value;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        /**
         * A command carrying a rotation in degrees as field 1, which parsing limits to 0, 90, 180
         * and 270.
         */
        public static final class SetCaptureDeviceOrientation extends MessageNano {
            private static volatile SetCaptureDeviceOrientation[] _emptyArray;
            public int orientation;

            public static SetCaptureDeviceOrientation[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetCaptureDeviceOrientation[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCaptureDeviceOrientation() {
                clear();
            }

            public static SetCaptureDeviceOrientation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetCaptureDeviceOrientation(), data);
            }

            public SetCaptureDeviceOrientation clear() {
                this.orientation = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // A varint holds 7 bits per byte, so 0 and 90 fit in one byte while 180 and 270
                // need two. The message is therefore 2 bytes for 0 or 90 and 3 bytes for 180 or
                // 270.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.orientation);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.orientation);
                super.writeTo(output);
            }

            public static SetCaptureDeviceOrientation parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetCaptureDeviceOrientation().mergeFrom(input);
            }

            @Override
            public SetCaptureDeviceOrientation mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (!WireFormatNano.parseUnknownField(code, tag)) {
                            return this;
                        }
                    } else {
                        int value = code.readInt32();
                        // Only the four right-angle values are stored; a raw 45 is read and
                        // discarded, and the field keeps its previous value.
                        switch (value) {
                            case 0:
                            case 90:
                            case 180:
                            case 270:
                                this.orientation = value;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        /**
         * A command pairing a codec id in field 1 with a VideoCaptureResolution value in field 2;
         * both are always written.
         */
        public static final class SetPreferredResolution extends MessageNano {
            private static volatile SetPreferredResolution[] _emptyArray;
            public int codecId;
            public int resolution;

            public static SetPreferredResolution[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetPreferredResolution[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetPreferredResolution() {
                clear();
            }

            public static SetPreferredResolution parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetPreferredResolution(), data);
            }

            public SetPreferredResolution clear() {
                this.codecId = 0;
                // The resolution starts at 1, like the preview command, so an unset preference is
                // sent as the lowest constant rather than as 0.
                this.resolution = 1;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Both fields are always counted: codecId 1 with resolution 4 gives 2 + 2 = 4
                // bytes.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.codecId) + CodedOutputByteBufferNano.computeInt32Size(2, this.resolution);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.codecId);
                output.writeInt32(2, this.resolution);
                super.writeTo(output);
            }

            public static SetPreferredResolution parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetPreferredResolution().mergeFrom(input);
            }

            @Override
            public SetPreferredResolution mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 8 reads codecId without any check, tag 16 goes through the resolution
                    // switch, and any other tag is skipped.
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(code, tag)) {
                                return this;
                            }
                        } else {
                            int value = code.readInt32();
                            // Each tag is handled on its own, so the codec id may come before or
                            // after the resolution; an out-of-range resolution is discarded
                            // whichever order they arrive in.
                            switch (value) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    this.resolution = value;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        this.codecId = code.readInt32();
                    }
                }
            }
        }

        /**
         * A command with no fields, sent as field 10 of VideoApi; like the other field-free
         * commands, it only skips input when parsed.
         */
        public static final class QueryCodecList extends MessageNano {
            private static volatile QueryCodecList[] _emptyArray;

            public static QueryCodecList[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new QueryCodecList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public QueryCodecList() {
                clear();
            }

            public static QueryCodecList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new QueryCodecList(), data);
            }

            public QueryCodecList clear() {
                this.cachedSize = -1;
                return this;
            }

            public static QueryCodecList parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new QueryCodecList().mergeFrom(input);
            }

            @Override
            public QueryCodecList mergeFrom(CodedInputByteBufferNano code) throws IOException {
                // Any tag here is unknown, so parsing simply advances past whatever bytes the
                // input holds until readTag returns 0.
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (!WireFormatNano.parseUnknownField(code, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * A command that toggles one codec: the codec id is field 1 and the flag is field 2, a
         * varint bool, and both are always written.
         */
        public static final class SetCodecEnabled extends MessageNano {
            private static volatile SetCodecEnabled[] _emptyArray;
            public int codecId;
            public boolean enabled;

            public static SetCodecEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetCodecEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCodecEnabled() {
                clear();
            }

            public static SetCodecEnabled parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetCodecEnabled(), data);
            }

            public SetCodecEnabled clear() {
                this.codecId = 0;
                this.enabled = false;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // A bool always takes one value byte, so with a codecId below 128 the message is 4
                // bytes whether enabled is true or false.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.codecId) + CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.codecId);
                output.writeBool(2, this.enabled);
                super.writeTo(output);
            }

            public static SetCodecEnabled parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetCodecEnabled().mergeFrom(input);
            }

            @Override
            public SetCodecEnabled mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(code, tag)) {
                                return this;
                            }
                        } else {
                            // readBool treats any nonzero varint as true, so a 2 on the wire also
                            // enables the codec.
                            this.enabled = code.readBool();
                        }
                    } else {
                        this.codecId = code.readInt32();
                    }
                }
            }
        }

        /**
         * A command that assigns an integer priority to a codec id. Neither value is range-checked
         * on write or parse, and both are always written.
         */
        public static final class SetCodecPriority extends MessageNano {
            private static volatile SetCodecPriority[] _emptyArray;
            public int codecId;
            public int priority;

            public static SetCodecPriority[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetCodecPriority[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCodecPriority() {
                clear();
            }

            public static SetCodecPriority parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetCodecPriority(), data);
            }

            public SetCodecPriority clear() {
                this.codecId = 0;
                this.priority = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example: codecId 2 and priority 10 give 2 + 2 = 4 bytes; a negative priority
                // would take 11 bytes for its field alone, one tag byte and ten value bytes.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.codecId) + CodedOutputByteBufferNano.computeInt32Size(2, this.priority);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.codecId);
                output.writeInt32(2, this.priority);
                super.writeTo(output);
            }

            public static SetCodecPriority parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetCodecPriority().mergeFrom(input);
            }

            @Override
            public SetCodecPriority mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(code, tag)) {
                                return this;
                            }
                        } else {
                            // If field 2 repeats in the input, the last value wins.
                            this.priority = code.readInt32();
                        }
                    } else {
                        this.codecId = code.readInt32();
                    }
                }
            }
        }

        /**
         * A command with one bool in field 1, always written, so a disabled message still carries
         * an explicit false.
         */
        public static final class SetVideoApiEnabled extends MessageNano {
            private static volatile SetVideoApiEnabled[] _emptyArray;
            public boolean enabled;

            public static SetVideoApiEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetVideoApiEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetVideoApiEnabled() {
                clear();
            }

            public static SetVideoApiEnabled parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetVideoApiEnabled(), data);
            }

            public SetVideoApiEnabled clear() {
                this.enabled = false;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Always 2 bytes plus whatever the base class adds: tag 8 and a single 0 or 1
                // byte.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeBool(1, this.enabled);
                super.writeTo(output);
            }

            public static SetVideoApiEnabled parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetVideoApiEnabled().mergeFrom(input);
            }

            @Override
            public SetVideoApiEnabled mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        // Any nonzero varint reads as true; a later field 1 overwrites an earlier
                        // one.
                        this.enabled = code.readBool();
                    } else if (!WireFormatNano.parseUnknownField(code, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * A command carrying one int32 in field 1, mediaDscp, which is always written. No range is
         * enforced on write or on parse.
         */
        public static final class SetVideoDscp extends MessageNano {
            private static volatile SetVideoDscp[] _emptyArray;
            public int mediaDscp;

            public static SetVideoDscp[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetVideoDscp[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetVideoDscp() {
                clear();
            }

            public static SetVideoDscp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetVideoDscp(), data);
            }

            public SetVideoDscp clear() {
                this.mediaDscp = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // A value from 0 to 127 costs 2 bytes with its tag; larger values grow by one byte
                // per 7 bits, and negative values take the full ten value bytes.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.mediaDscp);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.mediaDscp);
                super.writeTo(output);
            }

            public static SetVideoDscp parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetVideoDscp().mergeFrom(input);
            }

            @Override
            public SetVideoDscp mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        this.mediaDscp = code.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(code, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * Codec id plus bool, with exactly the same field layout as SetCodecEnabled. In VideoApi
         * it is field 16, whose tag 130 needs two varint bytes.
         */
        public static final class SetCodecEncodingHardwareAccelerationEnabled extends MessageNano {
            private static volatile SetCodecEncodingHardwareAccelerationEnabled[] _emptyArray;
            public int codecId;
            public boolean enabled;

            public static SetCodecEncodingHardwareAccelerationEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetCodecEncodingHardwareAccelerationEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCodecEncodingHardwareAccelerationEnabled() {
                clear();
            }

            public static SetCodecEncodingHardwareAccelerationEnabled parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetCodecEncodingHardwareAccelerationEnabled(), data);
            }

            public SetCodecEncodingHardwareAccelerationEnabled clear() {
                this.codecId = 0;
                this.enabled = false;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example: codecId 4 and enabled true give 2 bytes for tag 8 and 4 plus 2 for tag
                // 16 and 1, so 4 in all; nested as VideoApi field 16 it costs 2 tag bytes, 1
                // length byte and the 4, so 7.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.codecId) + CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.codecId);
                output.writeBool(2, this.enabled);
                super.writeTo(output);
            }

            public static SetCodecEncodingHardwareAccelerationEnabled parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetCodecEncodingHardwareAccelerationEnabled().mergeFrom(input);
            }

            @Override
            public SetCodecEncodingHardwareAccelerationEnabled mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(code, tag)) {
                                return this;
                            }
                        } else {
                            // A bool sent here with a length-delimited wire type would arrive as
                            // tag 18, not 16, and would be skipped instead of read.
                            this.enabled = code.readBool();
                        }
                    } else {
                        this.codecId = code.readInt32();
                    }
                }
            }
        }

        /**
         * The decoding counterpart, with the same fields and checks, carried as VideoApi field 20
         * under tag 162.
         */
        public static final class SetCodecDecodingHardwareAccelerationEnabled extends MessageNano {
            private static volatile SetCodecDecodingHardwareAccelerationEnabled[] _emptyArray;
            public int codecId;
            public boolean enabled;

            public static SetCodecDecodingHardwareAccelerationEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetCodecDecodingHardwareAccelerationEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCodecDecodingHardwareAccelerationEnabled() {
                clear();
            }

            public static SetCodecDecodingHardwareAccelerationEnabled parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetCodecDecodingHardwareAccelerationEnabled(), data);
            }

            public SetCodecDecodingHardwareAccelerationEnabled clear() {
                this.codecId = 0;
                this.enabled = false;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Sized exactly like the encoding variant: 4 bytes while codecId is between 0 and
                // 127.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.codecId) + CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.codecId);
                output.writeBool(2, this.enabled);
                super.writeTo(output);
            }

            public static SetCodecDecodingHardwareAccelerationEnabled parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetCodecDecodingHardwareAccelerationEnabled().mergeFrom(input);
            }

            @Override
            public SetCodecDecodingHardwareAccelerationEnabled mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // codecId arrives on tag 8 and enabled on tag 16; both are overwritten by
                    // later occurrences of the same tag.
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(code, tag)) {
                                return this;
                            }
                        } else {
                            this.enabled = code.readBool();
                        }
                    } else {
                        this.codecId = code.readInt32();
                    }
                }
            }
        }

        /**
         * A command with a single bool in field 1, always written; VideoApi carries it as field 17
         * under tag 138.
         */
        public static final class SetVideoMute extends MessageNano {
            private static volatile SetVideoMute[] _emptyArray;
            public boolean enabled;

            public static SetVideoMute[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetVideoMute[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetVideoMute() {
                clear();
            }

            public static SetVideoMute parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetVideoMute(), data);
            }

            public SetVideoMute clear() {
                this.enabled = false;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Always 2 bytes of its own, because the bool is written even when false.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeBool(1, this.enabled);
                super.writeTo(output);
            }

            public static SetVideoMute parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetVideoMute().mergeFrom(input);
            }

            @Override
            public SetVideoMute mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        // Any nonzero varint sets enabled, and a later occurrence overwrites an
                        // earlier one.
                        this.enabled = code.readBool();
                    } else if (!WireFormatNano.parseUnknownField(code, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * A command carrying one VideoImageOrientation value in field 1, defaulting to 1 and
         * always written.
         */
        public static final class SetCaptureImageOrientation extends MessageNano {
            private static volatile SetCaptureImageOrientation[] _emptyArray;
            public int orientation;

            public static SetCaptureImageOrientation[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetCaptureImageOrientation[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCaptureImageOrientation() {
                clear();
            }

            public static SetCaptureImageOrientation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetCaptureImageOrientation(), data);
            }

            public SetCaptureImageOrientation clear() {
                // Defaults to 1. 0 is not in the accepted set, so no parse can produce it, but
                // writeTo still sends whatever value is stored.
                this.orientation = 1;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Values 1 to 3 each need one byte, so a valid message is 2 bytes.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.orientation);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.orientation);
                super.writeTo(output);
            }

            public static SetCaptureImageOrientation parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetCaptureImageOrientation().mergeFrom(input);
            }

            @Override
            public SetCaptureImageOrientation mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (!WireFormatNano.parseUnknownField(code, tag)) {
                            return this;
                        }
                    } else {
                        int value = code.readInt32();
                        // Values 1, 2 and 3 are stored; a 0 or a 4 is consumed and dropped,
                        // leaving the prior value.
                        if (value == 1 || value == 2 || value == 3) {
                            this.orientation = value;
                        }
                    }
                }
            }
        }

        /**
         * A command that assigns an int32 payload type to a codec id; both fields are always
         * written and neither is checked.
         */
        public static final class SetCodecPayloadType extends MessageNano {
            private static volatile SetCodecPayloadType[] _emptyArray;
            public int codecId;
            public int payloadType;

            public static SetCodecPayloadType[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetCodecPayloadType[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCodecPayloadType() {
                clear();
            }

            public static SetCodecPayloadType parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetCodecPayloadType(), data);
            }

            public SetCodecPayloadType clear() {
                this.codecId = 0;
                this.payloadType = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example: codecId 1 with payload type 100 gives 2 + 2 = 4 bytes, since 100 still
                // fits in one varint byte; values of 128 and up take two.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.codecId) + CodedOutputByteBufferNano.computeInt32Size(2, this.payloadType);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.codecId);
                output.writeInt32(2, this.payloadType);
                super.writeTo(output);
            }

            public static SetCodecPayloadType parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetCodecPayloadType().mergeFrom(input);
            }

            @Override
            public SetCodecPayloadType mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(code, tag)) {
                                return this;
                            }
                        } else {
                            // Tag 16 fills payloadType and tag 8 fills codecId, and a repeated tag
                            // overwrites the earlier value.
                            this.payloadType = code.readInt32();
                        }
                    } else {
                        this.codecId = code.readInt32();
                    }
                }
            }
        }

        /**
         * A command carrying an optional nested H264Config as field 1; a null config is left off
         * the wire entirely.
         */
        public static final class SetCodecConfig extends MessageNano {
            private static volatile SetCodecConfig[] _emptyArray;
            public H264Config h264Config;

            public static SetCodecConfig[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetCodecConfig[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCodecConfig() {
                clear();
            }

            public static SetCodecConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetCodecConfig(), data);
            }

            public SetCodecConfig clear() {
                this.h264Config = null;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.h264Config != null) {
                    // computeMessageSize adds a tag byte and a length varint to the nested size.
                    // An H264Config holding its bool is 2 bytes, so this field costs 4.
                    return size + CodedOutputByteBufferNano.computeMessageSize(1, this.h264Config);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.h264Config != null) {
                    // writeMessage writes the length prefix from the nested message's size before
                    // its bytes, which is why H264Config must size and write the same fields.
                    output.writeMessage(1, this.h264Config);
                }
                super.writeTo(output);
            }

            public static SetCodecConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SetCodecConfig().mergeFrom(input);
            }

            @Override
            public SetCodecConfig mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2); any other
                    // tag is skipped.
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(code, tag)) {
                            return this;
                        }
                    } else {
                        // An existing config is reused, so a second field 1 in the input merges
                        // into it instead of replacing it; a new one starts from H264Config's own
                        // defaults.
                        if (this.h264Config == null) {
                            this.h264Config = new H264Config();
                        }
                        code.readMessage(this.h264Config);
                    }
                }
            }
        }

        /**
         * A command linking a receive stream id in field 1 to a send stream id in field 2; both
         * are always written.
         */
        public static final class ConnectVideoStreams extends MessageNano {
            private static volatile ConnectVideoStreams[] _emptyArray;
            public int recvVideoStreamId;
            public int sendVideoStreamId;

            public static ConnectVideoStreams[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ConnectVideoStreams[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConnectVideoStreams() {
                clear();
            }

            public static ConnectVideoStreams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ConnectVideoStreams(), data);
            }

            public ConnectVideoStreams clear() {
                this.recvVideoStreamId = 0;
                this.sendVideoStreamId = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example: ids 1 and 2 cost 2 bytes each, 4 in all; either id being negative adds
                // nine bytes to its field.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.recvVideoStreamId) + CodedOutputByteBufferNano.computeInt32Size(2, this.sendVideoStreamId);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.recvVideoStreamId);
                output.writeInt32(2, this.sendVideoStreamId);
                super.writeTo(output);
            }

            public static ConnectVideoStreams parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ConnectVideoStreams().mergeFrom(input);
            }

            @Override
            public ConnectVideoStreams mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 8 fills recvVideoStreamId and tag 16 fills sendVideoStreamId. Both are
                    // plain ints, so swapping these branches would silently swap the pair rather
                    // than fail.
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(code, tag)) {
                                return this;
                            }
                        } else {
                            this.sendVideoStreamId = code.readInt32();
                        }
                    } else {
                        this.recvVideoStreamId = code.readInt32();
                    }
                }
            }
        }

        /**
         * Carries the same two stream ids as ConnectVideoStreams under the same field numbers, and
         * is sent as VideoApi field 23.
         */
        public static final class DisconnectVideoStreams extends MessageNano {
            private static volatile DisconnectVideoStreams[] _emptyArray;
            public int recvVideoStreamId;
            public int sendVideoStreamId;

            public static DisconnectVideoStreams[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new DisconnectVideoStreams[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public DisconnectVideoStreams() {
                clear();
            }

            public static DisconnectVideoStreams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new DisconnectVideoStreams(), data);
            }

            public DisconnectVideoStreams clear() {
                this.recvVideoStreamId = 0;
                this.sendVideoStreamId = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Sized like the connect command: two always-present int32 fields, 4 bytes for ids
                // under 128.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.recvVideoStreamId) + CodedOutputByteBufferNano.computeInt32Size(2, this.sendVideoStreamId);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.recvVideoStreamId);
                output.writeInt32(2, this.sendVideoStreamId);
                super.writeTo(output);
            }

            public static DisconnectVideoStreams parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new DisconnectVideoStreams().mergeFrom(input);
            }

            @Override
            public DisconnectVideoStreams mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 8 fills the receive id and tag 16 the send id, matching the order
                    // writeTo uses.
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(code, tag)) {
                                return this;
                            }
                        } else {
                            this.sendVideoStreamId = code.readInt32();
                        }
                    } else {
                        this.recvVideoStreamId = code.readInt32();
                    }
                }
            }
        }

        /**
         * A command naming one receive stream id in field 1, always written; it is VideoApi field
         * 24, with tag 194.
         */
        public static final class RequestKeyFrame extends MessageNano {
            private static volatile RequestKeyFrame[] _emptyArray;
            public int recvVideoStreamId;

            public static RequestKeyFrame[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RequestKeyFrame[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestKeyFrame() {
                clear();
            }

            public static RequestKeyFrame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RequestKeyFrame(), data);
            }

            public RequestKeyFrame clear() {
                this.recvVideoStreamId = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example: id 7 gives 2 bytes; nested in VideoApi it adds two tag bytes and one
                // length byte, for 5.
                return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.recvVideoStreamId);
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                output.writeInt32(1, this.recvVideoStreamId);
                super.writeTo(output);
            }

            public static RequestKeyFrame parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RequestKeyFrame().mergeFrom(input);
            }

            @Override
            public RequestKeyFrame mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        // A later field 1 replaces the earlier id, so only one stream is named per
                        // message.
                        this.recvVideoStreamId = code.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(code, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * Shared zero-length VideoApi array, created under the runtime's lazy-init lock on the
         * first call.
         */
        public static VideoApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoApi() {
            clear();
        }

        /**
         * An input holding only unknown fields parses to an envelope with every command null.
         */
        public static VideoApi parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoApi(), data);
        }

        /**
         * Setting every command to null means a reused envelope carries no leftover command into
         * the next write or merge.
         */
        public VideoApi clear() {
            this.queryDeviceList = null;
            this.setIncomingVideoRenderTarget = null;
            this.setLocalVideoRenderTarget = null;
            this.setLocalVideoPreviewResolution = null;
            this.startCapture = null;
            this.stopCapture = null;
            this.setCaptureDevice = null;
            this.setCaptureDeviceOrientation = null;
            this.setPreferredResolution = null;
            this.queryCodecList = null;
            this.setCodecEnabled = null;
            this.setCodecPriority = null;
            this.setVideoApiEnabled = null;
            this.setVideoDscp = null;
            this.setCodecEncodingHardwareAccelerationEnabled = null;
            this.setCodecDecodingHardwareAccelerationEnabled = null;
            this.setVideoMute = null;
            this.setCaptureImageOrientation = null;
            this.setCodecPayloadType = null;
            this.setCodecConfig = null;
            this.connectVideoStreams = null;
            this.disconnectVideoStreams = null;
            this.requestKeyFrame = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Fields are checked in field-number order to mirror writeTo, so field 15 follows 14
            // here even though its member is declared fourth. Fields 2 to 15 use one-byte tags,
            // while 16 to 24 need two.
            int size = super.computeSerializedSize();
            if (this.queryDeviceList != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.queryDeviceList);
            }
            if (this.setIncomingVideoRenderTarget != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.setIncomingVideoRenderTarget);
            }
            if (this.setLocalVideoRenderTarget != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.setLocalVideoRenderTarget);
            }
            if (this.startCapture != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.startCapture);
            }
            if (this.stopCapture != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.stopCapture);
            }
            if (this.setCaptureDevice != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.setCaptureDevice);
            }
            if (this.setCaptureDeviceOrientation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.setCaptureDeviceOrientation);
            }
            if (this.setPreferredResolution != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.setPreferredResolution);
            }
            if (this.queryCodecList != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.queryCodecList);
            }
            if (this.setCodecEnabled != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.setCodecEnabled);
            }
            if (this.setCodecPriority != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.setCodecPriority);
            }
            if (this.setVideoApiEnabled != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.setVideoApiEnabled);
            }
            if (this.setVideoDscp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.setVideoDscp);
            }
            if (this.setLocalVideoPreviewResolution != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.setLocalVideoPreviewResolution);
            }
            if (this.setCodecEncodingHardwareAccelerationEnabled != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, this.setCodecEncodingHardwareAccelerationEnabled);
            }
            if (this.setVideoMute != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, this.setVideoMute);
            }
            if (this.setCaptureImageOrientation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, this.setCaptureImageOrientation);
            }
            if (this.setCodecPayloadType != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, this.setCodecPayloadType);
            }
            if (this.setCodecDecodingHardwareAccelerationEnabled != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, this.setCodecDecodingHardwareAccelerationEnabled);
            }
            if (this.setCodecConfig != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.setCodecConfig);
            }
            if (this.connectVideoStreams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, this.connectVideoStreams);
            }
            if (this.disconnectVideoStreams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.disconnectVideoStreams);
            }
            if (this.requestKeyFrame != null) {
                // The last check returns directly, so a field added after 24 must be summed before
                // this return, not after it.
                return size + CodedOutputByteBufferNano.computeMessageSize(24, this.requestKeyFrame);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes in the same order and under the same conditions as computeSerializedSize; a
            // change to one must be repeated in the other, or a buffer sized from it will not
            // match the bytes written.
            if (this.queryDeviceList != null) {
                output.writeMessage(2, this.queryDeviceList);
            }
            if (this.setIncomingVideoRenderTarget != null) {
                output.writeMessage(3, this.setIncomingVideoRenderTarget);
            }
            if (this.setLocalVideoRenderTarget != null) {
                output.writeMessage(4, this.setLocalVideoRenderTarget);
            }
            if (this.startCapture != null) {
                output.writeMessage(5, this.startCapture);
            }
            if (this.stopCapture != null) {
                output.writeMessage(6, this.stopCapture);
            }
            if (this.setCaptureDevice != null) {
                output.writeMessage(7, this.setCaptureDevice);
            }
            if (this.setCaptureDeviceOrientation != null) {
                output.writeMessage(8, this.setCaptureDeviceOrientation);
            }
            if (this.setPreferredResolution != null) {
                output.writeMessage(9, this.setPreferredResolution);
            }
            if (this.queryCodecList != null) {
                output.writeMessage(10, this.queryCodecList);
            }
            if (this.setCodecEnabled != null) {
                output.writeMessage(11, this.setCodecEnabled);
            }
            if (this.setCodecPriority != null) {
                output.writeMessage(12, this.setCodecPriority);
            }
            if (this.setVideoApiEnabled != null) {
                output.writeMessage(13, this.setVideoApiEnabled);
            }
            if (this.setVideoDscp != null) {
                output.writeMessage(14, this.setVideoDscp);
            }
            if (this.setLocalVideoPreviewResolution != null) {
                output.writeMessage(15, this.setLocalVideoPreviewResolution);
            }
            if (this.setCodecEncodingHardwareAccelerationEnabled != null) {
                output.writeMessage(16, this.setCodecEncodingHardwareAccelerationEnabled);
            }
            if (this.setVideoMute != null) {
                output.writeMessage(17, this.setVideoMute);
            }
            if (this.setCaptureImageOrientation != null) {
                output.writeMessage(18, this.setCaptureImageOrientation);
            }
            if (this.setCodecPayloadType != null) {
                output.writeMessage(19, this.setCodecPayloadType);
            }
            if (this.setCodecDecodingHardwareAccelerationEnabled != null) {
                output.writeMessage(20, this.setCodecDecodingHardwareAccelerationEnabled);
            }
            if (this.setCodecConfig != null) {
                output.writeMessage(21, this.setCodecConfig);
            }
            if (this.connectVideoStreams != null) {
                output.writeMessage(22, this.connectVideoStreams);
            }
            if (this.disconnectVideoStreams != null) {
                output.writeMessage(23, this.disconnectVideoStreams);
            }
            if (this.requestKeyFrame != null) {
                output.writeMessage(24, this.requestKeyFrame);
            }
            super.writeTo(output);
        }

        public static VideoApi parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoApi().mergeFrom(input);
        }

        @Override
        public VideoApi mergeFrom(CodedInputByteBufferNano code) throws IOException {
            // Each case tag is the field number shifted left 3 with wire type 2: 18 is field 2, 26
            // is field 3, and so on up to 194 for field 24.
            while (true) {
                int tag = code.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 18:
                        // A command that is already present is merged into, not replaced, so two
                        // field 2 entries in one input yield a single QueryDeviceList.
                        if (this.queryDeviceList == null) {
                            this.queryDeviceList = new QueryDeviceList();
                        }
                        code.readMessage(this.queryDeviceList);
                        break;
                    case 26:
                        if (this.setIncomingVideoRenderTarget == null) {
                            this.setIncomingVideoRenderTarget = new SetIncomingVideoRenderTarget();
                        }
                        code.readMessage(this.setIncomingVideoRenderTarget);
                        break;
                    case 34:
                        if (this.setLocalVideoRenderTarget == null) {
                            this.setLocalVideoRenderTarget = new SetLocalVideoRenderTarget();
                        }
                        code.readMessage(this.setLocalVideoRenderTarget);
                        break;
                    case 42:
                        if (this.startCapture == null) {
                            this.startCapture = new StartCapture();
                        }
                        code.readMessage(this.startCapture);
                        break;
                    case 50:
                        if (this.stopCapture == null) {
                            this.stopCapture = new StopCapture();
                        }
                        code.readMessage(this.stopCapture);
                        break;
                    case 58:
                        if (this.setCaptureDevice == null) {
                            this.setCaptureDevice = new SetCaptureDevice();
                        }
                        code.readMessage(this.setCaptureDevice);
                        break;
                    case 66:
                        if (this.setCaptureDeviceOrientation == null) {
                            this.setCaptureDeviceOrientation = new SetCaptureDeviceOrientation();
                        }
                        code.readMessage(this.setCaptureDeviceOrientation);
                        break;
                    case 74:
                        if (this.setPreferredResolution == null) {
                            this.setPreferredResolution = new SetPreferredResolution();
                        }
                        code.readMessage(this.setPreferredResolution);
                        break;
                    case 82:
                        if (this.queryCodecList == null) {
                            this.queryCodecList = new QueryCodecList();
                        }
                        code.readMessage(this.queryCodecList);
                        break;
                    case 90:
                        if (this.setCodecEnabled == null) {
                            this.setCodecEnabled = new SetCodecEnabled();
                        }
                        code.readMessage(this.setCodecEnabled);
                        break;
                    case 98:
                        if (this.setCodecPriority == null) {
                            this.setCodecPriority = new SetCodecPriority();
                        }
                        code.readMessage(this.setCodecPriority);
                        break;
                    case 106:
                        if (this.setVideoApiEnabled == null) {
                            this.setVideoApiEnabled = new SetVideoApiEnabled();
                        }
                        code.readMessage(this.setVideoApiEnabled);
                        break;
                    case 114:
                        if (this.setVideoDscp == null) {
                            this.setVideoDscp = new SetVideoDscp();
                        }
                        code.readMessage(this.setVideoDscp);
                        break;
                    case 122:
                        // Tag 122 is field 15, so the preview resolution command is read here
                        // although its member is declared near the top of the class.
                        if (this.setLocalVideoPreviewResolution == null) {
                            this.setLocalVideoPreviewResolution = new SetLocalVideoPreviewResolution();
                        }
                        code.readMessage(this.setLocalVideoPreviewResolution);
                        break;
                    // Tag 130 is the first two-byte tag; readTag returns the decoded value, so the
                    // case label is the plain number.
                    case 130:
                        if (this.setCodecEncodingHardwareAccelerationEnabled == null) {
                            this.setCodecEncodingHardwareAccelerationEnabled = new SetCodecEncodingHardwareAccelerationEnabled();
                        }
                        code.readMessage(this.setCodecEncodingHardwareAccelerationEnabled);
                        break;
                    case 138:
                        if (this.setVideoMute == null) {
                            this.setVideoMute = new SetVideoMute();
                        }
                        code.readMessage(this.setVideoMute);
                        break;
                    case 146:
                        if (this.setCaptureImageOrientation == null) {
                            this.setCaptureImageOrientation = new SetCaptureImageOrientation();
                        }
                        code.readMessage(this.setCaptureImageOrientation);
                        break;
                    case 154:
                        if (this.setCodecPayloadType == null) {
                            this.setCodecPayloadType = new SetCodecPayloadType();
                        }
                        code.readMessage(this.setCodecPayloadType);
                        break;
                    case 162:
                        if (this.setCodecDecodingHardwareAccelerationEnabled == null) {
                            this.setCodecDecodingHardwareAccelerationEnabled = new SetCodecDecodingHardwareAccelerationEnabled();
                        }
                        code.readMessage(this.setCodecDecodingHardwareAccelerationEnabled);
                        break;
                    case 170:
                        if (this.setCodecConfig == null) {
                            this.setCodecConfig = new SetCodecConfig();
                        }
                        code.readMessage(this.setCodecConfig);
                        break;
                    case 178:
                        if (this.connectVideoStreams == null) {
                            this.connectVideoStreams = new ConnectVideoStreams();
                        }
                        code.readMessage(this.connectVideoStreams);
                        break;
                    case 186:
                        if (this.disconnectVideoStreams == null) {
                            this.disconnectVideoStreams = new DisconnectVideoStreams();
                        }
                        code.readMessage(this.disconnectVideoStreams);
                        break;
                    case 194:
                        if (this.requestKeyFrame == null) {
                            this.requestKeyFrame = new RequestKeyFrame();
                        }
                        code.readMessage(this.requestKeyFrame);
                        break;
                    default:
                        // Unknown tags, including any data under field 1, are skipped; only a tag
                        // the skipper rejects ends the loop early.
                        if (WireFormatNano.parseUnknownField(code, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * A codec record: id in field 1 and payload type in field 7 are always written, while the
     * name, enabled flag, bandwidth bounds and priority are written only when they differ from
     * their defaults.
     */
    public static final class VideoCodecInfo extends MessageNano {
        private static volatile VideoCodecInfo[] _emptyArray;
        /**
         * Must not be null when sizing or writing, since both call equals on it; clear sets it to
         * an empty string.
         */
        public String codecName;
        public boolean enabled;
        public int id;
        public int maxBandwidth;
        public int minBandwidth;
        public int payloadType;
        public int priority;

        public static VideoCodecInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoCodecInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoCodecInfo() {
            clear();
        }

        public static VideoCodecInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoCodecInfo(), data);
        }

        public VideoCodecInfo clear() {
            this.id = 0;
            this.codecName = "";
            this.enabled = false;
            this.minBandwidth = 0;
            this.maxBandwidth = 0;
            this.priority = 0;
            this.payloadType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Example: id 1, a 3-byte ASCII name, enabled, priority 5 and payload type 100, with
            // both bandwidths 0: 2 + 5 + 2 + 2 + 2 = 13 bytes.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            if (!this.codecName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.codecName);
            }
            // A false flag is left out; clear also sets false, so the parsed result is the same.
            if (this.enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.enabled);
            }
            if (this.minBandwidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.minBandwidth);
            }
            if (this.maxBandwidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.maxBandwidth);
            }
            if (this.priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.priority);
            }
            // Field 7 is added unconditionally, unlike fields 2 to 6, so a payload type of 0 is
            // still sent explicitly.
            return size + CodedOutputByteBufferNano.computeInt32Size(7, this.payloadType);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.id);
            if (!this.codecName.equals("")) {
                output.writeString(2, this.codecName);
            }
            if (this.enabled) {
                output.writeBool(3, this.enabled);
            }
            if (this.minBandwidth != 0) {
                output.writeInt32(4, this.minBandwidth);
            }
            if (this.maxBandwidth != 0) {
                output.writeInt32(5, this.maxBandwidth);
            }
            if (this.priority != 0) {
                output.writeInt32(6, this.priority);
            }
            output.writeInt32(7, this.payloadType);
            super.writeTo(output);
        }

        public static VideoCodecInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoCodecInfo().mergeFrom(input);
        }

        @Override
        public VideoCodecInfo mergeFrom(CodedInputByteBufferNano code) throws IOException {
            while (true) {
                int tag = code.readTag();
                if (tag != 0) {
                    // The nested checks map tags 8, 18, 24, 32, 40, 48 and 56 to fields 1 through
                    // 7. Only 18 is length-delimited, for the name; all the others are varints.
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (tag != 40) {
                                        if (tag != 48) {
                                            if (tag != 56) {
                                                // A tag outside the seven is skipped, and a false
                                                // return from the skipper stops parsing.
                                                if (!WireFormatNano.parseUnknownField(code, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.payloadType = code.readInt32();
                                            }
                                        } else {
                                            this.priority = code.readInt32();
                                        }
                                    } else {
                                        this.maxBandwidth = code.readInt32();
                                    }
                                } else {
                                    this.minBandwidth = code.readInt32();
                                }
                            } else {
                                this.enabled = code.readBool();
                            }
                        } else {
                            // readString reads a length prefix and decodes that many bytes as
                            // UTF-8.
                            this.codecName = code.readString();
                        }
                    } else {
                        this.id = code.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * A capture device record: the id in field 1 is always written, while the friendly name,
     * orientation in degrees and camera index are written only when non-default.
     */
    public static final class VideoDeviceInfo extends MessageNano {
        private static volatile VideoDeviceInfo[] _emptyArray;
        public int cameraIndex;
        public String friendlyName;
        public int id;
        public int orientation;

        public static VideoDeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoDeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoDeviceInfo() {
            clear();
        }

        public static VideoDeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoDeviceInfo(), data);
        }

        public VideoDeviceInfo clear() {
            this.id = 0;
            this.friendlyName = "";
            this.orientation = 0;
            this.cameraIndex = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Example: id 2, a 6-byte name, orientation 90 and camera index 0 give 2 + 8 + 2 = 12
            // bytes.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            if (!this.friendlyName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.friendlyName);
            }
            // Orientation is not checked on write, so any stored int is sent, while a parse keeps
            // only the four right-angle values.
            if (this.orientation != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.orientation);
            }
            if (this.cameraIndex != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.cameraIndex);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.id);
            if (!this.friendlyName.equals("")) {
                output.writeString(2, this.friendlyName);
            }
            if (this.orientation != 0) {
                output.writeInt32(3, this.orientation);
            }
            if (this.cameraIndex != 0) {
                output.writeInt32(4, this.cameraIndex);
            }
            super.writeTo(output);
        }

        public static VideoDeviceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoDeviceInfo().mergeFrom(input);
        }

        @Override
        public VideoDeviceInfo mergeFrom(CodedInputByteBufferNano code) throws IOException {
            while (true) {
                int tag = code.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.id = code.readInt32();
                    } else if (tag == 18) {
                        this.friendlyName = code.readString();
                    } else if (tag == 24) {
                        // An orientation outside 0, 90, 180 and 270 is dropped, leaving the
                        // previous value.
                        int value = code.readInt32();
                        if (value == 0 || value == 90 || value == 180 || value == 270) {
                            this.orientation = value;
                        }
                    } else if (tag != 32) {
                        if (!WireFormatNano.parseUnknownField(code, tag)) {
                            return this;
                        }
                    } else {
                        this.cameraIndex = code.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Event envelope: a phone handle in field 1, always written, plus optional device-list and
     * codec-list updates in fields 2 and 3.
     */
    public static final class VideoEvents extends MessageNano {
        private static volatile VideoEvents[] _emptyArray;
        /**
         * Always written, so a handle of 0 still appears on the wire as tag 8 and a zero byte.
         */
        public int phoneHandle;
        public VideoCodecListUpdatedEvent videoCodecListUpdated;
        public VideoDeviceListUpdatedEvent videoDeviceListUpdated;

        /**
         * Carries the device list as repeated VideoDeviceInfo entries, each written as its own
         * field 1 record rather than as one packed block.
         */
        public static final class VideoDeviceListUpdatedEvent extends MessageNano {
            private static volatile VideoDeviceListUpdatedEvent[] _emptyArray;
            /**
             * Starts as the shared empty array after clear. The size, write and merge paths all
             * test for null, so a null value is treated as an empty list.
             */
            public VideoDeviceInfo[] deviceInfo;

            public static VideoDeviceListUpdatedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VideoDeviceListUpdatedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public VideoDeviceListUpdatedEvent() {
                clear();
            }

            public static VideoDeviceListUpdatedEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VideoDeviceListUpdatedEvent(), data);
            }

            public VideoDeviceListUpdatedEvent clear() {
                this.deviceInfo = VideoDeviceInfo.emptyArray();
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Null entries are skipped, so the written count can be lower than the array
                // length; each entry costs its own tag and length prefix.
                if (this.deviceInfo != null && this.deviceInfo.length > 0) {
                    for (int i = 0; i < this.deviceInfo.length; i++) {
                        VideoDeviceInfo element = this.deviceInfo[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.deviceInfo != null && this.deviceInfo.length > 0) {
                    for (int i = 0; i < this.deviceInfo.length; i++) {
                        VideoDeviceInfo element = this.deviceInfo[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            public static VideoDeviceListUpdatedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new VideoDeviceListUpdatedEvent().mergeFrom(input);
            }

            @Override
            public VideoDeviceListUpdatedEvent mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag != 0) {
                        if (tag != 10) {
                            if (!WireFormatNano.parseUnknownField(code, tag)) {
                                return this;
                            }
                        } else {
                            // getRepeatedFieldArrayLength counts how many tag 10 fields follow
                            // back to back, the current one included, then rewinds, so the array
                            // is grown once. Example: 2 entries already held and 3 new ones in a
                            // row give an array of 5, with the old 2 copied first.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(code, 10);
                            int i = this.deviceInfo == null ? 0 : this.deviceInfo.length;
                            VideoDeviceInfo[] infos = new VideoDeviceInfo[(i + arrayLength)];
                            if (i != 0) {
                                System.arraycopy(this.deviceInfo, 0, infos, 0, i);
                            }
                            // Every new entry but the last is read with a following readTag that
                            // consumes the next tag 10. In the example, indexes 2 and 3 each read
                            // a record and a tag, and index 4 is read below without one, so the
                            // outer loop's readTag sees the tag after the run.
                            while (i < infos.length - 1) {
                                infos[i] = new VideoDeviceInfo();
                                code.readMessage(infos[i]);
                                code.readTag();
                                i++;
                            }
                            // Existing entries are kept, so merging twice appends rather than
                            // replaces; a fresh list needs clear first.
                            infos[i] = new VideoDeviceInfo();
                            code.readMessage(infos[i]);
                            this.deviceInfo = infos;
                        }
                    } else {
                        return this;
                    }
                }
            }
        }

        /**
         * Same repeated-record layout as the device list, holding VideoCodecInfo entries under
         * field 1.
         */
        public static final class VideoCodecListUpdatedEvent extends MessageNano {
            private static volatile VideoCodecListUpdatedEvent[] _emptyArray;
            public VideoCodecInfo[] codecInfo;

            public static VideoCodecListUpdatedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new VideoCodecListUpdatedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public VideoCodecListUpdatedEvent() {
                clear();
            }

            public static VideoCodecListUpdatedEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new VideoCodecListUpdatedEvent(), data);
            }

            public VideoCodecListUpdatedEvent clear() {
                this.codecInfo = VideoCodecInfo.emptyArray();
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Example: two non-null codec records of 13 bytes each add 15 bytes apiece (tag,
                // length and content) for 30.
                if (this.codecInfo != null && this.codecInfo.length > 0) {
                    for (int i = 0; i < this.codecInfo.length; i++) {
                        VideoCodecInfo element = this.codecInfo[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.codecInfo != null && this.codecInfo.length > 0) {
                    for (int i = 0; i < this.codecInfo.length; i++) {
                        VideoCodecInfo element = this.codecInfo[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            public static VideoCodecListUpdatedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new VideoCodecListUpdatedEvent().mergeFrom(input);
            }

            @Override
            public VideoCodecListUpdatedEvent mergeFrom(CodedInputByteBufferNano code) throws IOException {
                while (true) {
                    int tag = code.readTag();
                    if (tag != 0) {
                        if (tag != 10) {
                            if (!WireFormatNano.parseUnknownField(code, tag)) {
                                return this;
                            }
                        } else {
                            // Sizes the new array to the old length plus the run of consecutive
                            // tag 10 fields; with nothing held and a run of 1, the result is a
                            // one-element array filled only by the final read below.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(code, 10);
                            int i = this.codecInfo == null ? 0 : this.codecInfo.length;
                            VideoCodecInfo[] infos = new VideoCodecInfo[(i + arrayLength)];
                            if (i != 0) {
                                System.arraycopy(this.codecInfo, 0, infos, 0, i);
                            }
                            // With a single new entry the loop body never runs, since i already
                            // equals infos.length - 1.
                            while (i < infos.length - 1) {
                                infos[i] = new VideoCodecInfo();
                                code.readMessage(infos[i]);
                                code.readTag();
                                i++;
                            }
                            infos[i] = new VideoCodecInfo();
                            code.readMessage(infos[i]);
                            // The new array replaces the field only after every entry in the run
                            // is read, so an IOException partway through leaves the old array in
                            // place.
                            this.codecInfo = infos;
                        }
                    } else {
                        return this;
                    }
                }
            }
        }

        public static VideoEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoEvents() {
            clear();
        }

        public static VideoEvents parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoEvents(), data);
        }

        /**
         * Both nested updates reset to null, so only updates actually present in the next parse or
         * set by the caller get written.
         */
        public VideoEvents clear() {
            this.phoneHandle = 0;
            this.videoDeviceListUpdated = null;
            this.videoCodecListUpdated = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Example: handle 1 plus a device list holding one 12-byte record: 2 bytes for the
            // handle, the list is 14 bytes, and field 2 wraps it as 1 + 1 + 14 = 16, for 18 in
            // all.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.phoneHandle);
            if (this.videoDeviceListUpdated != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.videoDeviceListUpdated);
            }
            if (this.videoCodecListUpdated != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.videoCodecListUpdated);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.phoneHandle);
            if (this.videoDeviceListUpdated != null) {
                output.writeMessage(2, this.videoDeviceListUpdated);
            }
            if (this.videoCodecListUpdated != null) {
                output.writeMessage(3, this.videoCodecListUpdated);
            }
            super.writeTo(output);
        }

        public static VideoEvents parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoEvents().mergeFrom(input);
        }

        @Override
        public VideoEvents mergeFrom(CodedInputByteBufferNano code) throws IOException {
            while (true) {
                int tag = code.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is the handle, 18 the device list and 26 the codec list. Nested updates
                // are merged into any existing instance, which appends their entries.
                if (tag == 8) {
                    this.phoneHandle = code.readInt32();
                } else if (tag == 18) {
                    if (this.videoDeviceListUpdated == null) {
                        this.videoDeviceListUpdated = new VideoDeviceListUpdatedEvent();
                    }
                    code.readMessage(this.videoDeviceListUpdated);
                } else if (tag == 26) {
                    if (this.videoCodecListUpdated == null) {
                        this.videoCodecListUpdated = new VideoCodecListUpdatedEvent();
                    }
                    code.readMessage(this.videoCodecListUpdated);
                } else if (!WireFormatNano.parseUnknownField(code, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A single bool option in field 1, defaulting to true and always written, so a default config
     * is 2 bytes: tag 8 and value 1.
     */
    public static final class H264Config extends MessageNano {
        private static volatile H264Config[] _emptyArray;
        public boolean enableNonInterleavedMode;

        public static H264Config[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new H264Config[0];
                    }
                }
            }
            return _emptyArray;
        }

        public H264Config() {
            clear();
        }

        public static H264Config parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new H264Config(), data);
        }

        public H264Config clear() {
            // The default is true, and mergeFrom starts from this cleared state, so a parsed
            // config with no field 1 also ends up true.
            this.enableNonInterleavedMode = true;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.enableNonInterleavedMode);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeBool(1, this.enableNonInterleavedMode);
            super.writeTo(output);
        }

        public static H264Config parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new H264Config().mergeFrom(input);
        }

        @Override
        public H264Config mergeFrom(CodedInputByteBufferNano code) throws IOException {
            while (true) {
                int tag = code.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Any nonzero varint reads as true; only an explicit 0 turns the default off.
                    this.enableNonInterleavedMode = code.readBool();
                } else if (!WireFormatNano.parseUnknownField(code, tag)) {
                    return this;
                }
            }
        }
    }
}
