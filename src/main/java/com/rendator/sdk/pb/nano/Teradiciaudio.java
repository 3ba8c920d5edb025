package com.rendator.sdk.pb.nano;

public interface Teradiciaudio {

    final class TeradiciAudioCodecInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo[] _emptyArray;
        public String codecName;
        public boolean enabled;
        public int id;
        public int maxBandwidth;
        public int minBandwidth;
        public int priority;
        public int samplingRate;

        public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TeradiciAudioCodecInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo clear() {
            codecName = "";
            enabled = false;
            id = 0;
            maxBandwidth = 0;
            minBandwidth = 0;
            priority = 0;
            samplingRate = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.codecName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.codecName);
            }
            if (this.enabled != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            }
            if (this.id != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.id);
            }
            if (this.maxBandwidth != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.maxBandwidth);
            }
            if (this.minBandwidth != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.minBandwidth);
            }
            if (this.priority != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.priority);
            }
            if (this.samplingRate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.samplingRate);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.codecName.equals("")) {
                output.writeString(1, this.codecName);
            }
            if (this.enabled != false) {
                output.writeBool(2, this.enabled);
            }
            if (this.id != 0) {
                output.writeInt32(3, this.id);
            }
            if (this.maxBandwidth != 0) {
                output.writeInt32(4, this.maxBandwidth);
            }
            if (this.minBandwidth != 0) {
                output.writeInt32(5, this.minBandwidth);
            }
            if (this.priority != 0) {
                output.writeInt32(6, this.priority);
            }
            if (this.samplingRate != 0) {
                output.writeInt32(7, this.samplingRate);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo mergeFrom(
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
                        this.codecName = input.readString();
                        break;
                    }
                    case 16: {
                        this.enabled = input.readBool();
                        break;
                    }
                    case 24: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.maxBandwidth = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.minBandwidth = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.priority = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.samplingRate = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo().mergeFrom(input);
        }
    }

    final class TeradiciAudioDeviceInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo[] _emptyArray;
        public int deviceType;
        public String friendlyName;
        public int id;
        public boolean internalMuteSupported;
        public boolean internalRingSupported;
        public boolean internalVolumeSupported;
        public int role;

        public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TeradiciAudioDeviceInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo clear() {
            deviceType = 0;
            friendlyName = "";
            id = 0;
            internalMuteSupported = false;
            internalRingSupported = false;
            internalVolumeSupported = false;
            role = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.deviceType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.deviceType);
            }
            if (!this.friendlyName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.friendlyName);
            }
            if (this.id != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.id);
            }
            if (this.internalMuteSupported != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.internalMuteSupported);
            }
            if (this.internalRingSupported != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(5, this.internalRingSupported);
            }
            if (this.internalVolumeSupported != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(6, this.internalVolumeSupported);
            }
            if (this.role != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.role);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.deviceType != 0) {
                output.writeInt32(1, this.deviceType);
            }
            if (!this.friendlyName.equals("")) {
                output.writeString(2, this.friendlyName);
            }
            if (this.id != 0) {
                output.writeInt32(3, this.id);
            }
            if (this.internalMuteSupported != false) {
                output.writeBool(4, this.internalMuteSupported);
            }
            if (this.internalRingSupported != false) {
                output.writeBool(5, this.internalRingSupported);
            }
            if (this.internalVolumeSupported != false) {
                output.writeBool(6, this.internalVolumeSupported);
            }
            if (this.role != 0) {
                output.writeInt32(7, this.role);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo mergeFrom(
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
                        this.deviceType = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.friendlyName = input.readString();
                        break;
                    }
                    case 24: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.internalMuteSupported = input.readBool();
                        break;
                    }
                    case 40: {
                        this.internalRingSupported = input.readBool();
                        break;
                    }
                    case 48: {
                        this.internalVolumeSupported = input.readBool();
                        break;
                    }
                    case 56: {
                        this.role = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo().mergeFrom(input);
        }
    }

    final class TeradiciAudioEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TeradiciAudioEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents mergeFrom(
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
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents().mergeFrom(input);
        }

        public static final class TeradiciAudioCodecListUpdatedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioCodecListUpdatedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo[] codecInfo;

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioCodecListUpdatedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioCodecListUpdatedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TeradiciAudioCodecListUpdatedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioCodecListUpdatedEvent clear() {
                codecInfo = com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.codecInfo != null && this.codecInfo.length > 0) {
                    for (int i = 0; i < this.codecInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo element = this.codecInfo[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.codecInfo != null && this.codecInfo.length > 0) {
                    for (int i = 0; i < this.codecInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo element = this.codecInfo[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioCodecListUpdatedEvent mergeFrom(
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
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = this.codecInfo == null ? 0 : this.codecInfo.length;
                            com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo[] newArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.codecInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioCodecInfo();
                            input.readMessage(newArray[i]);
                            this.codecInfo = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioCodecListUpdatedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioCodecListUpdatedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioCodecListUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioCodecListUpdatedEvent().mergeFrom(input);
            }
        }

        public static final class TeradiciAudioDeviceHookStateEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceHookStateEvent[] _emptyArray;
            public boolean onHook;

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceHookStateEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceHookStateEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TeradiciAudioDeviceHookStateEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceHookStateEvent clear() {
                onHook = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.onHook != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.onHook);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.onHook != false) {
                    output.writeBool(1, this.onHook);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceHookStateEvent mergeFrom(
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
                            this.onHook = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceHookStateEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceHookStateEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceHookStateEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceHookStateEvent().mergeFrom(input);
            }
        }

        public static final class TeradiciAudioDeviceKeyPressEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceKeyPressEvent[] _emptyArray;
            public int keyPressed;

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceKeyPressEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceKeyPressEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TeradiciAudioDeviceKeyPressEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceKeyPressEvent clear() {
                keyPressed = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.keyPressed != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.keyPressed);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.keyPressed != 0) {
                    output.writeInt32(1, this.keyPressed);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceKeyPressEvent mergeFrom(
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
                            this.keyPressed = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceKeyPressEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceKeyPressEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceKeyPressEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceKeyPressEvent().mergeFrom(input);
            }
        }

        public static final class TeradiciAudioDeviceListUpdatedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceListUpdatedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo[] deviceInfo;

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceListUpdatedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceListUpdatedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TeradiciAudioDeviceListUpdatedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceListUpdatedEvent clear() {
                deviceInfo = com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.deviceInfo != null && this.deviceInfo.length > 0) {
                    for (int i = 0; i < this.deviceInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo element = this.deviceInfo[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.deviceInfo != null && this.deviceInfo.length > 0) {
                    for (int i = 0; i < this.deviceInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo element = this.deviceInfo[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceListUpdatedEvent mergeFrom(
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
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = this.deviceInfo == null ? 0 : this.deviceInfo.length;
                            com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo[] newArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.deviceInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioDeviceInfo();
                            input.readMessage(newArray[i]);
                            this.deviceInfo = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceListUpdatedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceListUpdatedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceListUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceListUpdatedEvent().mergeFrom(input);
            }
        }

        public static final class TeradiciAudioDeviceVolumeEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceVolumeEvent[] _emptyArray;
            public boolean micMuted;
            public int micVolumeLevel;
            public boolean speakerMuted;
            public int speakerVolumeLevel;

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceVolumeEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceVolumeEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TeradiciAudioDeviceVolumeEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceVolumeEvent clear() {
                micMuted = false;
                micVolumeLevel = 0;
                speakerMuted = false;
                speakerVolumeLevel = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.micMuted != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.micMuted);
                }
                if (this.micVolumeLevel != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.micVolumeLevel);
                }
                if (this.speakerMuted != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.speakerMuted);
                }
                if (this.speakerVolumeLevel != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.speakerVolumeLevel);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.micMuted != false) {
                    output.writeBool(1, this.micMuted);
                }
                if (this.micVolumeLevel != 0) {
                    output.writeInt32(2, this.micVolumeLevel);
                }
                if (this.speakerMuted != false) {
                    output.writeBool(3, this.speakerMuted);
                }
                if (this.speakerVolumeLevel != 0) {
                    output.writeInt32(4, this.speakerVolumeLevel);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceVolumeEvent mergeFrom(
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
                            this.micMuted = input.readBool();
                            break;
                        }
                        case 16: {
                            this.micVolumeLevel = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.speakerMuted = input.readBool();
                            break;
                        }
                        case 32: {
                            this.speakerVolumeLevel = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceVolumeEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceVolumeEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceVolumeEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciAudioDeviceVolumeEvent().mergeFrom(input);
            }
        }

        public static final class TeradiciPlaySoundCompleteEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundCompleteEvent[] _emptyArray;
            public int soundHandle;

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundCompleteEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundCompleteEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TeradiciPlaySoundCompleteEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundCompleteEvent clear() {
                soundHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.soundHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.soundHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.soundHandle != 0) {
                    output.writeInt32(1, this.soundHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundCompleteEvent mergeFrom(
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
                            this.soundHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundCompleteEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundCompleteEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundCompleteEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundCompleteEvent().mergeFrom(input);
            }
        }

        public static final class TeradiciPlaySoundFailureEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundFailureEvent[] _emptyArray;
            public int soundHandle;

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundFailureEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundFailureEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TeradiciPlaySoundFailureEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundFailureEvent clear() {
                soundHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.soundHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.soundHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.soundHandle != 0) {
                    output.writeInt32(1, this.soundHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundFailureEvent mergeFrom(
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
                            this.soundHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundFailureEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundFailureEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundFailureEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Teradiciaudio.TeradiciAudioEvents.TeradiciPlaySoundFailureEvent().mergeFrom(input);
            }
        }
    }
}
