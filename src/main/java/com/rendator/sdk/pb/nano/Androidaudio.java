package com.rendator.sdk.pb.nano;

public interface Androidaudio {

    final class AndroidAudioApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetAudioSource setAudioSource;
        public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled setHardwareAutomaticGainControlEnabled;
        public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled setHardwareEchoCancellationEnabled;
        public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled setHardwareNoiseSuppressionEnabled;
        public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled setLowLatencyAudioTrackEnabled;
        public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled setLowLatencyPlayoutEnabled;

        public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AndroidAudioApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi clear() {
            setAudioSource = null;
            setHardwareAutomaticGainControlEnabled = null;
            setHardwareEchoCancellationEnabled = null;
            setHardwareNoiseSuppressionEnabled = null;
            setLowLatencyAudioTrackEnabled = null;
            setLowLatencyPlayoutEnabled = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.setAudioSource != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.setAudioSource);
            }
            if (this.setHardwareAutomaticGainControlEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.setHardwareAutomaticGainControlEnabled);
            }
            if (this.setHardwareEchoCancellationEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.setHardwareEchoCancellationEnabled);
            }
            if (this.setHardwareNoiseSuppressionEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.setHardwareNoiseSuppressionEnabled);
            }
            if (this.setLowLatencyAudioTrackEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.setLowLatencyAudioTrackEnabled);
            }
            if (this.setLowLatencyPlayoutEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.setLowLatencyPlayoutEnabled);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.setAudioSource != null) {
                output.writeMessage(1, this.setAudioSource);
            }
            if (this.setHardwareAutomaticGainControlEnabled != null) {
                output.writeMessage(2, this.setHardwareAutomaticGainControlEnabled);
            }
            if (this.setHardwareEchoCancellationEnabled != null) {
                output.writeMessage(3, this.setHardwareEchoCancellationEnabled);
            }
            if (this.setHardwareNoiseSuppressionEnabled != null) {
                output.writeMessage(4, this.setHardwareNoiseSuppressionEnabled);
            }
            if (this.setLowLatencyAudioTrackEnabled != null) {
                output.writeMessage(5, this.setLowLatencyAudioTrackEnabled);
            }
            if (this.setLowLatencyPlayoutEnabled != null) {
                output.writeMessage(6, this.setLowLatencyPlayoutEnabled);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi mergeFrom(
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
                    case 10: {
                        if (this.setAudioSource == null) {
                            this.setAudioSource = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetAudioSource();
                        }
                        input.readMessage(this.setAudioSource);
                        break;
                    }
                    case 18: {
                        if (this.setHardwareAutomaticGainControlEnabled == null) {
                            this.setHardwareAutomaticGainControlEnabled = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled();
                        }
                        input.readMessage(this.setHardwareAutomaticGainControlEnabled);
                        break;
                    }
                    case 26: {
                        if (this.setHardwareEchoCancellationEnabled == null) {
                            this.setHardwareEchoCancellationEnabled = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled();
                        }
                        input.readMessage(this.setHardwareEchoCancellationEnabled);
                        break;
                    }
                    case 34: {
                        if (this.setHardwareNoiseSuppressionEnabled == null) {
                            this.setHardwareNoiseSuppressionEnabled = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled();
                        }
                        input.readMessage(this.setHardwareNoiseSuppressionEnabled);
                        break;
                    }
                    case 42: {
                        if (this.setLowLatencyAudioTrackEnabled == null) {
                            this.setLowLatencyAudioTrackEnabled = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled();
                        }
                        input.readMessage(this.setLowLatencyAudioTrackEnabled);
                        break;
                    }
                    case 50: {
                        if (this.setLowLatencyPlayoutEnabled == null) {
                            this.setLowLatencyPlayoutEnabled = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled();
                        }
                        input.readMessage(this.setLowLatencyPlayoutEnabled);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi().mergeFrom(input);
        }

        public static final class SetAudioSource extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetAudioSource[] _emptyArray;
            public int audioSource;

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetAudioSource[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetAudioSource[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetAudioSource() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetAudioSource clear() {
                audioSource = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.audioSource != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.audioSource);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.audioSource != 0) {
                    output.writeInt32(1, this.audioSource);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetAudioSource mergeFrom(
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
                            this.audioSource = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetAudioSource parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetAudioSource(), data);
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetAudioSource parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetAudioSource().mergeFrom(input);
            }
        }

        public static final class SetHardwareAutomaticGainControlEnabled extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetHardwareAutomaticGainControlEnabled() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled clear() {
                enabled = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.enabled != false) {
                    output.writeBool(1, this.enabled);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled mergeFrom(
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
                            this.enabled = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareAutomaticGainControlEnabled().mergeFrom(input);
            }
        }

        public static final class SetHardwareEchoCancellationEnabled extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetHardwareEchoCancellationEnabled() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled clear() {
                enabled = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.enabled != false) {
                    output.writeBool(1, this.enabled);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled mergeFrom(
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
                            this.enabled = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareEchoCancellationEnabled().mergeFrom(input);
            }
        }

        public static final class SetHardwareNoiseSuppressionEnabled extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetHardwareNoiseSuppressionEnabled() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled clear() {
                enabled = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.enabled != false) {
                    output.writeBool(1, this.enabled);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled mergeFrom(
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
                            this.enabled = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetHardwareNoiseSuppressionEnabled().mergeFrom(input);
            }
        }

        public static final class SetLowLatencyAudioTrackEnabled extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetLowLatencyAudioTrackEnabled() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled clear() {
                enabled = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.enabled != false) {
                    output.writeBool(1, this.enabled);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled mergeFrom(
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
                            this.enabled = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyAudioTrackEnabled().mergeFrom(input);
            }
        }

        public static final class SetLowLatencyPlayoutEnabled extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetLowLatencyPlayoutEnabled() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled clear() {
                enabled = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.enabled != false) {
                    output.writeBool(1, this.enabled);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled mergeFrom(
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
                            this.enabled = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi.SetLowLatencyPlayoutEnabled().mergeFrom(input);
            }
        }
    }
}
