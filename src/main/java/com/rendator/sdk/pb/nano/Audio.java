package com.rendator.sdk.pb.nano;

public interface Audio {

    final class AudioApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound playSound;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList queryCodecList;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList queryDeviceList;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume queryDeviceVolume;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp setAudioDscp;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice setCaptureDevice;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled setCodecEnabled;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType setCodecPayloadType;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority setCodecPriority;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode setEchoCancellationMode;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB setG729AnnexB;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261 setG729Rfc7261;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings setGainSettings;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute setMicMute;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume setMicSoftwareVolume;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume setMicVolume;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode setNoiseSuppressionMode;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice setRenderDevice;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute setSpeakerMute;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume setSpeakerVolume;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType setTelephoneEventPayloadType;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode setVadMode;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels startMonitoringCaptureDeviceLevels;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels startMonitoringRenderDeviceLevels;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels stopMonitoringCaptureDeviceLevels;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels stopMonitoringRenderDeviceLevels;
        public com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound stopPlaySound;

        public static com.rendator.sdk.pb.nano.Audio.AudioApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Audio.AudioApi clear() {
            playSound = null;
            queryCodecList = null;
            queryDeviceList = null;
            queryDeviceVolume = null;
            setAudioDscp = null;
            setCaptureDevice = null;
            setCodecEnabled = null;
            setCodecPayloadType = null;
            setCodecPriority = null;
            setEchoCancellationMode = null;
            setG729AnnexB = null;
            setG729Rfc7261 = null;
            setGainSettings = null;
            setMicMute = null;
            setMicSoftwareVolume = null;
            setMicVolume = null;
            setNoiseSuppressionMode = null;
            setRenderDevice = null;
            setSpeakerMute = null;
            setSpeakerVolume = null;
            setTelephoneEventPayloadType = null;
            setVadMode = null;
            startMonitoringCaptureDeviceLevels = null;
            startMonitoringRenderDeviceLevels = null;
            stopMonitoringCaptureDeviceLevels = null;
            stopMonitoringRenderDeviceLevels = null;
            stopPlaySound = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playSound != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.playSound);
            }
            if (this.queryCodecList != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.queryCodecList);
            }
            if (this.queryDeviceList != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.queryDeviceList);
            }
            if (this.queryDeviceVolume != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.queryDeviceVolume);
            }
            if (this.setAudioDscp != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.setAudioDscp);
            }
            if (this.setCaptureDevice != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.setCaptureDevice);
            }
            if (this.setCodecEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.setCodecEnabled);
            }
            if (this.setCodecPayloadType != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.setCodecPayloadType);
            }
            if (this.setCodecPriority != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.setCodecPriority);
            }
            if (this.setEchoCancellationMode != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.setEchoCancellationMode);
            }
            if (this.setG729AnnexB != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.setG729AnnexB);
            }
            if (this.setG729Rfc7261 != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.setG729Rfc7261);
            }
            if (this.setGainSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.setGainSettings);
            }
            if (this.setMicMute != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.setMicMute);
            }
            if (this.setMicSoftwareVolume != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.setMicSoftwareVolume);
            }
            if (this.setMicVolume != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, this.setMicVolume);
            }
            if (this.setNoiseSuppressionMode != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, this.setNoiseSuppressionMode);
            }
            if (this.setRenderDevice != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, this.setRenderDevice);
            }
            if (this.setSpeakerMute != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, this.setSpeakerMute);
            }
            if (this.setSpeakerVolume != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(20, this.setSpeakerVolume);
            }
            if (this.setTelephoneEventPayloadType != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(21, this.setTelephoneEventPayloadType);
            }
            if (this.setVadMode != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(22, this.setVadMode);
            }
            if (this.startMonitoringCaptureDeviceLevels != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(23, this.startMonitoringCaptureDeviceLevels);
            }
            if (this.startMonitoringRenderDeviceLevels != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(24, this.startMonitoringRenderDeviceLevels);
            }
            if (this.stopMonitoringCaptureDeviceLevels != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(25, this.stopMonitoringCaptureDeviceLevels);
            }
            if (this.stopMonitoringRenderDeviceLevels != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(26, this.stopMonitoringRenderDeviceLevels);
            }
            if (this.stopPlaySound != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(27, this.stopPlaySound);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.playSound != null) {
                output.writeMessage(1, this.playSound);
            }
            if (this.queryCodecList != null) {
                output.writeMessage(2, this.queryCodecList);
            }
            if (this.queryDeviceList != null) {
                output.writeMessage(3, this.queryDeviceList);
            }
            if (this.queryDeviceVolume != null) {
                output.writeMessage(4, this.queryDeviceVolume);
            }
            if (this.setAudioDscp != null) {
                output.writeMessage(5, this.setAudioDscp);
            }
            if (this.setCaptureDevice != null) {
                output.writeMessage(6, this.setCaptureDevice);
            }
            if (this.setCodecEnabled != null) {
                output.writeMessage(7, this.setCodecEnabled);
            }
            if (this.setCodecPayloadType != null) {
                output.writeMessage(8, this.setCodecPayloadType);
            }
            if (this.setCodecPriority != null) {
                output.writeMessage(9, this.setCodecPriority);
            }
            if (this.setEchoCancellationMode != null) {
                output.writeMessage(10, this.setEchoCancellationMode);
            }
            if (this.setG729AnnexB != null) {
                output.writeMessage(11, this.setG729AnnexB);
            }
            if (this.setG729Rfc7261 != null) {
                output.writeMessage(12, this.setG729Rfc7261);
            }
            if (this.setGainSettings != null) {
                output.writeMessage(13, this.setGainSettings);
            }
            if (this.setMicMute != null) {
                output.writeMessage(14, this.setMicMute);
            }
            if (this.setMicSoftwareVolume != null) {
                output.writeMessage(15, this.setMicSoftwareVolume);
            }
            if (this.setMicVolume != null) {
                output.writeMessage(16, this.setMicVolume);
            }
            if (this.setNoiseSuppressionMode != null) {
                output.writeMessage(17, this.setNoiseSuppressionMode);
            }
            if (this.setRenderDevice != null) {
                output.writeMessage(18, this.setRenderDevice);
            }
            if (this.setSpeakerMute != null) {
                output.writeMessage(19, this.setSpeakerMute);
            }
            if (this.setSpeakerVolume != null) {
                output.writeMessage(20, this.setSpeakerVolume);
            }
            if (this.setTelephoneEventPayloadType != null) {
                output.writeMessage(21, this.setTelephoneEventPayloadType);
            }
            if (this.setVadMode != null) {
                output.writeMessage(22, this.setVadMode);
            }
            if (this.startMonitoringCaptureDeviceLevels != null) {
                output.writeMessage(23, this.startMonitoringCaptureDeviceLevels);
            }
            if (this.startMonitoringRenderDeviceLevels != null) {
                output.writeMessage(24, this.startMonitoringRenderDeviceLevels);
            }
            if (this.stopMonitoringCaptureDeviceLevels != null) {
                output.writeMessage(25, this.stopMonitoringCaptureDeviceLevels);
            }
            if (this.stopMonitoringRenderDeviceLevels != null) {
                output.writeMessage(26, this.stopMonitoringRenderDeviceLevels);
            }
            if (this.stopPlaySound != null) {
                output.writeMessage(27, this.stopPlaySound);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Audio.AudioApi mergeFrom(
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
                        if (this.playSound == null) {
                            this.playSound = new com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound();
                        }
                        input.readMessage(this.playSound);
                        break;
                    }
                    case 18: {
                        if (this.queryCodecList == null) {
                            this.queryCodecList = new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList();
                        }
                        input.readMessage(this.queryCodecList);
                        break;
                    }
                    case 26: {
                        if (this.queryDeviceList == null) {
                            this.queryDeviceList = new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList();
                        }
                        input.readMessage(this.queryDeviceList);
                        break;
                    }
                    case 34: {
                        if (this.queryDeviceVolume == null) {
                            this.queryDeviceVolume = new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume();
                        }
                        input.readMessage(this.queryDeviceVolume);
                        break;
                    }
                    case 42: {
                        if (this.setAudioDscp == null) {
                            this.setAudioDscp = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp();
                        }
                        input.readMessage(this.setAudioDscp);
                        break;
                    }
                    case 50: {
                        if (this.setCaptureDevice == null) {
                            this.setCaptureDevice = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice();
                        }
                        input.readMessage(this.setCaptureDevice);
                        break;
                    }
                    case 58: {
                        if (this.setCodecEnabled == null) {
                            this.setCodecEnabled = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled();
                        }
                        input.readMessage(this.setCodecEnabled);
                        break;
                    }
                    case 66: {
                        if (this.setCodecPayloadType == null) {
                            this.setCodecPayloadType = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType();
                        }
                        input.readMessage(this.setCodecPayloadType);
                        break;
                    }
                    case 74: {
                        if (this.setCodecPriority == null) {
                            this.setCodecPriority = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority();
                        }
                        input.readMessage(this.setCodecPriority);
                        break;
                    }
                    case 82: {
                        if (this.setEchoCancellationMode == null) {
                            this.setEchoCancellationMode = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode();
                        }
                        input.readMessage(this.setEchoCancellationMode);
                        break;
                    }
                    case 90: {
                        if (this.setG729AnnexB == null) {
                            this.setG729AnnexB = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB();
                        }
                        input.readMessage(this.setG729AnnexB);
                        break;
                    }
                    case 98: {
                        if (this.setG729Rfc7261 == null) {
                            this.setG729Rfc7261 = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261();
                        }
                        input.readMessage(this.setG729Rfc7261);
                        break;
                    }
                    case 106: {
                        if (this.setGainSettings == null) {
                            this.setGainSettings = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings();
                        }
                        input.readMessage(this.setGainSettings);
                        break;
                    }
                    case 114: {
                        if (this.setMicMute == null) {
                            this.setMicMute = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute();
                        }
                        input.readMessage(this.setMicMute);
                        break;
                    }
                    case 122: {
                        if (this.setMicSoftwareVolume == null) {
                            this.setMicSoftwareVolume = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume();
                        }
                        input.readMessage(this.setMicSoftwareVolume);
                        break;
                    }
                    case 130: {
                        if (this.setMicVolume == null) {
                            this.setMicVolume = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume();
                        }
                        input.readMessage(this.setMicVolume);
                        break;
                    }
                    case 138: {
                        if (this.setNoiseSuppressionMode == null) {
                            this.setNoiseSuppressionMode = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode();
                        }
                        input.readMessage(this.setNoiseSuppressionMode);
                        break;
                    }
                    case 146: {
                        if (this.setRenderDevice == null) {
                            this.setRenderDevice = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice();
                        }
                        input.readMessage(this.setRenderDevice);
                        break;
                    }
                    case 154: {
                        if (this.setSpeakerMute == null) {
                            this.setSpeakerMute = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute();
                        }
                        input.readMessage(this.setSpeakerMute);
                        break;
                    }
                    case 162: {
                        if (this.setSpeakerVolume == null) {
                            this.setSpeakerVolume = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume();
                        }
                        input.readMessage(this.setSpeakerVolume);
                        break;
                    }
                    case 170: {
                        if (this.setTelephoneEventPayloadType == null) {
                            this.setTelephoneEventPayloadType = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType();
                        }
                        input.readMessage(this.setTelephoneEventPayloadType);
                        break;
                    }
                    case 178: {
                        if (this.setVadMode == null) {
                            this.setVadMode = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode();
                        }
                        input.readMessage(this.setVadMode);
                        break;
                    }
                    case 186: {
                        if (this.startMonitoringCaptureDeviceLevels == null) {
                            this.startMonitoringCaptureDeviceLevels = new com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels();
                        }
                        input.readMessage(this.startMonitoringCaptureDeviceLevels);
                        break;
                    }
                    case 194: {
                        if (this.startMonitoringRenderDeviceLevels == null) {
                            this.startMonitoringRenderDeviceLevels = new com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels();
                        }
                        input.readMessage(this.startMonitoringRenderDeviceLevels);
                        break;
                    }
                    case 202: {
                        if (this.stopMonitoringCaptureDeviceLevels == null) {
                            this.stopMonitoringCaptureDeviceLevels = new com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels();
                        }
                        input.readMessage(this.stopMonitoringCaptureDeviceLevels);
                        break;
                    }
                    case 210: {
                        if (this.stopMonitoringRenderDeviceLevels == null) {
                            this.stopMonitoringRenderDeviceLevels = new com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels();
                        }
                        input.readMessage(this.stopMonitoringRenderDeviceLevels);
                        break;
                    }
                    case 218: {
                        if (this.stopPlaySound == null) {
                            this.stopPlaySound = new com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound();
                        }
                        input.readMessage(this.stopPlaySound);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Audio.AudioApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Audio.AudioApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Audio.AudioApi().mergeFrom(input);
        }

        public static final class PlaySound extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound[] _emptyArray;
            public int audioUsage;
            public boolean repeat;
            public String resourceUri;
            public int role;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PlaySound() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound clear() {
                audioUsage = 0;
                repeat = false;
                resourceUri = "";
                role = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.audioUsage != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.audioUsage);
                }
                if (this.repeat != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.repeat);
                }
                if (!this.resourceUri.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.resourceUri);
                }
                if (this.role != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.role);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.audioUsage != 0) {
                    output.writeInt32(1, this.audioUsage);
                }
                if (this.repeat != false) {
                    output.writeBool(2, this.repeat);
                }
                if (!this.resourceUri.equals("")) {
                    output.writeString(3, this.resourceUri);
                }
                if (this.role != 0) {
                    output.writeInt32(4, this.role);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound mergeFrom(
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
                            this.audioUsage = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.repeat = input.readBool();
                            break;
                        }
                        case 26: {
                            this.resourceUri = input.readString();
                            break;
                        }
                        case 32: {
                            this.role = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.PlaySound().mergeFrom(input);
            }
        }

        public static final class QueryCodecList extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public QueryCodecList() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryCodecList().mergeFrom(input);
            }
        }

        public static final class QueryDeviceList extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public QueryDeviceList() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceList().mergeFrom(input);
            }
        }

        public static final class QueryDeviceVolume extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public QueryDeviceVolume() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.QueryDeviceVolume().mergeFrom(input);
            }
        }

        public static final class SetAudioDscp extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp[] _emptyArray;
            public int mediaDscp;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetAudioDscp() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp clear() {
                mediaDscp = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.mediaDscp != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.mediaDscp);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.mediaDscp != 0) {
                    output.writeInt32(1, this.mediaDscp);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp mergeFrom(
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
                            this.mediaDscp = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetAudioDscp().mergeFrom(input);
            }
        }

        public static final class SetCaptureDevice extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice[] _emptyArray;
            public int deviceId;
            public int role;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCaptureDevice() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice clear() {
                deviceId = 0;
                role = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.deviceId != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.deviceId);
                }
                if (this.role != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.role);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.deviceId != 0) {
                    output.writeInt32(1, this.deviceId);
                }
                if (this.role != 0) {
                    output.writeInt32(2, this.role);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice mergeFrom(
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
                            this.deviceId = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.role = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCaptureDevice().mergeFrom(input);
            }
        }

        public static final class SetCodecEnabled extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled[] _emptyArray;
            public int codecId;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCodecEnabled() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled clear() {
                codecId = 0;
                enabled = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.codecId != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.codecId);
                }
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.codecId != 0) {
                    output.writeInt32(1, this.codecId);
                }
                if (this.enabled != false) {
                    output.writeBool(2, this.enabled);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled mergeFrom(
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
                            this.codecId = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.enabled = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecEnabled().mergeFrom(input);
            }
        }

        public static final class SetCodecPayloadType extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType[] _emptyArray;
            public int codecId;
            public int payloadType;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCodecPayloadType() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType clear() {
                codecId = 0;
                payloadType = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.codecId != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.codecId);
                }
                if (this.payloadType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.payloadType);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.codecId != 0) {
                    output.writeInt32(1, this.codecId);
                }
                if (this.payloadType != 0) {
                    output.writeInt32(2, this.payloadType);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType mergeFrom(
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
                            this.codecId = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.payloadType = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPayloadType().mergeFrom(input);
            }
        }

        public static final class SetCodecPriority extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority[] _emptyArray;
            public int codecId;
            public int priority;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCodecPriority() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority clear() {
                codecId = 0;
                priority = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.codecId != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.codecId);
                }
                if (this.priority != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.priority);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.codecId != 0) {
                    output.writeInt32(1, this.codecId);
                }
                if (this.priority != 0) {
                    output.writeInt32(2, this.priority);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority mergeFrom(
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
                            this.codecId = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.priority = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetCodecPriority().mergeFrom(input);
            }
        }

        public static final class SetEchoCancellationMode extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode[] _emptyArray;
            public int mode;
            public int role;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetEchoCancellationMode() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode clear() {
                mode = 0;
                role = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.mode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
                }
                if (this.role != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.role);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.mode != 0) {
                    output.writeInt32(1, this.mode);
                }
                if (this.role != 0) {
                    output.writeInt32(2, this.role);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode mergeFrom(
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
                            this.mode = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.role = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetEchoCancellationMode().mergeFrom(input);
            }
        }

        public static final class SetG729AnnexB extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetG729AnnexB() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729AnnexB().mergeFrom(input);
            }
        }

        public static final class SetG729Rfc7261 extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetG729Rfc7261() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261 clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261 mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261 parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetG729Rfc7261().mergeFrom(input);
            }
        }

        public static final class SetGainSettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings[] _emptyArray;
            public com.rendator.sdk.pb.nano.Audio.GainSettings settings;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetGainSettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings clear() {
                settings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.settings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.settings);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.settings != null) {
                    output.writeMessage(1, this.settings);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings mergeFrom(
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
                            if (this.settings == null) {
                                this.settings = new com.rendator.sdk.pb.nano.Audio.GainSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetGainSettings().mergeFrom(input);
            }
        }

        public static final class SetMicMute extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetMicMute() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicMute().mergeFrom(input);
            }
        }

        public static final class SetMicSoftwareVolume extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume[] _emptyArray;
            public boolean enabled;
            public int level;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetMicSoftwareVolume() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume clear() {
                enabled = false;
                level = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
                }
                if (this.level != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.level);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.enabled != false) {
                    output.writeBool(1, this.enabled);
                }
                if (this.level != 0) {
                    output.writeInt32(2, this.level);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume mergeFrom(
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
                        case 16: {
                            this.level = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicSoftwareVolume().mergeFrom(input);
            }
        }

        public static final class SetMicVolume extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume[] _emptyArray;
            public int level;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetMicVolume() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume clear() {
                level = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.level != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.level);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.level != 0) {
                    output.writeInt32(1, this.level);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume mergeFrom(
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
                            this.level = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetMicVolume().mergeFrom(input);
            }
        }

        public static final class SetNoiseSuppressionMode extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode[] _emptyArray;
            public int mode;
            public int role;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetNoiseSuppressionMode() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode clear() {
                mode = 0;
                role = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.mode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
                }
                if (this.role != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.role);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.mode != 0) {
                    output.writeInt32(1, this.mode);
                }
                if (this.role != 0) {
                    output.writeInt32(2, this.role);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode mergeFrom(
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
                            this.mode = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.role = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetNoiseSuppressionMode().mergeFrom(input);
            }
        }

        public static final class SetRenderDevice extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice[] _emptyArray;
            public int deviceId;
            public int role;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetRenderDevice() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice clear() {
                deviceId = 0;
                role = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.deviceId != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.deviceId);
                }
                if (this.role != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.role);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.deviceId != 0) {
                    output.writeInt32(1, this.deviceId);
                }
                if (this.role != 0) {
                    output.writeInt32(2, this.role);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice mergeFrom(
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
                            this.deviceId = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.role = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetRenderDevice().mergeFrom(input);
            }
        }

        public static final class SetSpeakerMute extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetSpeakerMute() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerMute().mergeFrom(input);
            }
        }

        public static final class SetSpeakerVolume extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume[] _emptyArray;
            public int level;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetSpeakerVolume() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume clear() {
                level = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.level != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.level);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.level != 0) {
                    output.writeInt32(1, this.level);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume mergeFrom(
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
                            this.level = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetSpeakerVolume().mergeFrom(input);
            }
        }

        public static final class SetTelephoneEventPayloadType extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType[] _emptyArray;
            public int payloadType;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetTelephoneEventPayloadType() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType clear() {
                payloadType = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.payloadType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.payloadType);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.payloadType != 0) {
                    output.writeInt32(1, this.payloadType);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType mergeFrom(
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
                            this.payloadType = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetTelephoneEventPayloadType().mergeFrom(input);
            }
        }

        public static final class SetVadMode extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode[] _emptyArray;
            public int mode;
            public int role;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetVadMode() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode clear() {
                mode = 0;
                role = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.mode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
                }
                if (this.role != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.role);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.mode != 0) {
                    output.writeInt32(1, this.mode);
                }
                if (this.role != 0) {
                    output.writeInt32(2, this.role);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode mergeFrom(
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
                            this.mode = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.role = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.SetVadMode().mergeFrom(input);
            }
        }

        public static final class StartMonitoringCaptureDeviceLevels extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels[] _emptyArray;
            public int deviceId;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StartMonitoringCaptureDeviceLevels() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels clear() {
                deviceId = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.deviceId != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.deviceId);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.deviceId != 0) {
                    output.writeInt32(1, this.deviceId);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels mergeFrom(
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
                            this.deviceId = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringCaptureDeviceLevels().mergeFrom(input);
            }
        }

        public static final class StartMonitoringRenderDeviceLevels extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels[] _emptyArray;
            public int deviceId;
            public String resourceUri;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StartMonitoringRenderDeviceLevels() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels clear() {
                deviceId = 0;
                resourceUri = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.deviceId != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.deviceId);
                }
                if (!this.resourceUri.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.resourceUri);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.deviceId != 0) {
                    output.writeInt32(1, this.deviceId);
                }
                if (!this.resourceUri.equals("")) {
                    output.writeString(2, this.resourceUri);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels mergeFrom(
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
                            this.deviceId = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.resourceUri = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.StartMonitoringRenderDeviceLevels().mergeFrom(input);
            }
        }

        public static final class StopMonitoringCaptureDeviceLevels extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StopMonitoringCaptureDeviceLevels() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringCaptureDeviceLevels().mergeFrom(input);
            }
        }

        public static final class StopMonitoringRenderDeviceLevels extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StopMonitoringRenderDeviceLevels() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.StopMonitoringRenderDeviceLevels().mergeFrom(input);
            }
        }

        public static final class StopPlaySound extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound[] _emptyArray;
            public int soundHandle;

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StopPlaySound() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioApi.StopPlaySound().mergeFrom(input);
            }
        }
    }

    final class AudioCodecInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Audio.AudioCodecInfo[] _emptyArray;
        public String codecName;
        public boolean enabled;
        public int id;
        public int maxBandwidth;
        public int minBandwidth;
        public int payloadType;
        public int priority;
        public int samplingRate;

        public static com.rendator.sdk.pb.nano.Audio.AudioCodecInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioCodecInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioCodecInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Audio.AudioCodecInfo clear() {
            codecName = "";
            enabled = false;
            id = 0;
            maxBandwidth = 0;
            minBandwidth = 0;
            payloadType = 0;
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
            if (this.payloadType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.payloadType);
            }
            if (this.priority != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.priority);
            }
            if (this.samplingRate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.samplingRate);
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
            if (this.payloadType != 0) {
                output.writeInt32(6, this.payloadType);
            }
            if (this.priority != 0) {
                output.writeInt32(7, this.priority);
            }
            if (this.samplingRate != 0) {
                output.writeInt32(8, this.samplingRate);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Audio.AudioCodecInfo mergeFrom(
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
                        this.payloadType = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.priority = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.samplingRate = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Audio.AudioCodecInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioCodecInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Audio.AudioCodecInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Audio.AudioCodecInfo().mergeFrom(input);
        }
    }

    final class AudioDeviceInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo[] _emptyArray;
        public boolean defaultSystemCommDevice;
        public boolean defaultSystemDevice;
        public int deviceType;
        public String friendlyName;
        public int id;
        public int role;

        public static com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioDeviceInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo clear() {
            defaultSystemCommDevice = false;
            defaultSystemDevice = false;
            deviceType = 0;
            friendlyName = "";
            id = 0;
            role = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.defaultSystemCommDevice != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.defaultSystemCommDevice);
            }
            if (this.defaultSystemDevice != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.defaultSystemDevice);
            }
            if (this.deviceType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.deviceType);
            }
            if (!this.friendlyName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.friendlyName);
            }
            if (this.id != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.id);
            }
            if (this.role != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.role);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.defaultSystemCommDevice != false) {
                output.writeBool(1, this.defaultSystemCommDevice);
            }
            if (this.defaultSystemDevice != false) {
                output.writeBool(2, this.defaultSystemDevice);
            }
            if (this.deviceType != 0) {
                output.writeInt32(3, this.deviceType);
            }
            if (!this.friendlyName.equals("")) {
                output.writeString(4, this.friendlyName);
            }
            if (this.id != 0) {
                output.writeInt32(5, this.id);
            }
            if (this.role != 0) {
                output.writeInt32(6, this.role);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo mergeFrom(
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
                        this.defaultSystemCommDevice = input.readBool();
                        break;
                    }
                    case 16: {
                        this.defaultSystemDevice = input.readBool();
                        break;
                    }
                    case 24: {
                        this.deviceType = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.friendlyName = input.readString();
                        break;
                    }
                    case 40: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.role = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo().mergeFrom(input);
        }
    }

    final class AudioEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents[] _emptyArray;
        public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent audioCodecListUpdated;
        public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent audioDeviceLevelChange;
        public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent audioDeviceListUpdated;
        public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent audioDeviceVolume;
        public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent btHeadsetStatusChanged;
        public int phoneHandle;
        public com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent playSoundComplete;
        public com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent playSoundFailure;
        public com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent systemAudioServiceErrorEvent;

        public static com.rendator.sdk.pb.nano.Audio.AudioEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Audio.AudioEvents clear() {
            audioCodecListUpdated = null;
            audioDeviceLevelChange = null;
            audioDeviceListUpdated = null;
            audioDeviceVolume = null;
            btHeadsetStatusChanged = null;
            phoneHandle = 0;
            playSoundComplete = null;
            playSoundFailure = null;
            systemAudioServiceErrorEvent = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.audioCodecListUpdated != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.audioCodecListUpdated);
            }
            if (this.audioDeviceLevelChange != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.audioDeviceLevelChange);
            }
            if (this.audioDeviceListUpdated != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.audioDeviceListUpdated);
            }
            if (this.audioDeviceVolume != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.audioDeviceVolume);
            }
            if (this.btHeadsetStatusChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.btHeadsetStatusChanged);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.phoneHandle);
            }
            if (this.playSoundComplete != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.playSoundComplete);
            }
            if (this.playSoundFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.playSoundFailure);
            }
            if (this.systemAudioServiceErrorEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.systemAudioServiceErrorEvent);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.audioCodecListUpdated != null) {
                output.writeMessage(1, this.audioCodecListUpdated);
            }
            if (this.audioDeviceLevelChange != null) {
                output.writeMessage(2, this.audioDeviceLevelChange);
            }
            if (this.audioDeviceListUpdated != null) {
                output.writeMessage(3, this.audioDeviceListUpdated);
            }
            if (this.audioDeviceVolume != null) {
                output.writeMessage(4, this.audioDeviceVolume);
            }
            if (this.btHeadsetStatusChanged != null) {
                output.writeMessage(5, this.btHeadsetStatusChanged);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(6, this.phoneHandle);
            }
            if (this.playSoundComplete != null) {
                output.writeMessage(7, this.playSoundComplete);
            }
            if (this.playSoundFailure != null) {
                output.writeMessage(8, this.playSoundFailure);
            }
            if (this.systemAudioServiceErrorEvent != null) {
                output.writeMessage(9, this.systemAudioServiceErrorEvent);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Audio.AudioEvents mergeFrom(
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
                        if (this.audioCodecListUpdated == null) {
                            this.audioCodecListUpdated = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent();
                        }
                        input.readMessage(this.audioCodecListUpdated);
                        break;
                    }
                    case 18: {
                        if (this.audioDeviceLevelChange == null) {
                            this.audioDeviceLevelChange = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent();
                        }
                        input.readMessage(this.audioDeviceLevelChange);
                        break;
                    }
                    case 26: {
                        if (this.audioDeviceListUpdated == null) {
                            this.audioDeviceListUpdated = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent();
                        }
                        input.readMessage(this.audioDeviceListUpdated);
                        break;
                    }
                    case 34: {
                        if (this.audioDeviceVolume == null) {
                            this.audioDeviceVolume = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent();
                        }
                        input.readMessage(this.audioDeviceVolume);
                        break;
                    }
                    case 42: {
                        if (this.btHeadsetStatusChanged == null) {
                            this.btHeadsetStatusChanged = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent();
                        }
                        input.readMessage(this.btHeadsetStatusChanged);
                        break;
                    }
                    case 48: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 58: {
                        if (this.playSoundComplete == null) {
                            this.playSoundComplete = new com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent();
                        }
                        input.readMessage(this.playSoundComplete);
                        break;
                    }
                    case 66: {
                        if (this.playSoundFailure == null) {
                            this.playSoundFailure = new com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent();
                        }
                        input.readMessage(this.playSoundFailure);
                        break;
                    }
                    case 74: {
                        if (this.systemAudioServiceErrorEvent == null) {
                            this.systemAudioServiceErrorEvent = new com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent();
                        }
                        input.readMessage(this.systemAudioServiceErrorEvent);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Audio.AudioEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Audio.AudioEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Audio.AudioEvents().mergeFrom(input);
        }

        public static final class AudioCodecListUpdatedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Audio.AudioCodecInfo[] codecInfo;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AudioCodecListUpdatedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent clear() {
                codecInfo = com.rendator.sdk.pb.nano.Audio.AudioCodecInfo.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.codecInfo != null && this.codecInfo.length > 0) {
                    for (int i = 0; i < this.codecInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Audio.AudioCodecInfo element = this.codecInfo[i];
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
                        com.rendator.sdk.pb.nano.Audio.AudioCodecInfo element = this.codecInfo[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent mergeFrom(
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
                            com.rendator.sdk.pb.nano.Audio.AudioCodecInfo[] newArray = new com.rendator.sdk.pb.nano.Audio.AudioCodecInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.codecInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Audio.AudioCodecInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Audio.AudioCodecInfo();
                            input.readMessage(newArray[i]);
                            this.codecInfo = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioCodecListUpdatedEvent().mergeFrom(input);
            }
        }

        public static final class AudioDeviceLevelChangeEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent[] _emptyArray;
            public int inputDeviceLevel;
            public int outputDeviceLevel;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AudioDeviceLevelChangeEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent clear() {
                inputDeviceLevel = 0;
                outputDeviceLevel = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.inputDeviceLevel != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.inputDeviceLevel);
                }
                if (this.outputDeviceLevel != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.outputDeviceLevel);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.inputDeviceLevel != 0) {
                    output.writeInt32(1, this.inputDeviceLevel);
                }
                if (this.outputDeviceLevel != 0) {
                    output.writeInt32(2, this.outputDeviceLevel);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent mergeFrom(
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
                            this.inputDeviceLevel = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.outputDeviceLevel = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceLevelChangeEvent().mergeFrom(input);
            }
        }

        public static final class AudioDeviceListUpdatedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo[] deviceInfo;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AudioDeviceListUpdatedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent clear() {
                deviceInfo = com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.deviceInfo != null && this.deviceInfo.length > 0) {
                    for (int i = 0; i < this.deviceInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo element = this.deviceInfo[i];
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
                        com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo element = this.deviceInfo[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent mergeFrom(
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
                            com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo[] newArray = new com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.deviceInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Audio.AudioDeviceInfo();
                            input.readMessage(newArray[i]);
                            this.deviceInfo = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceListUpdatedEvent().mergeFrom(input);
            }
        }

        public static final class AudioDeviceVolumeEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent[] _emptyArray;
            public boolean micMuted;
            public int micVolumeLevel;
            public boolean speakerMuted;
            public int speakerVolumeLevel;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AudioDeviceVolumeEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.AudioDeviceVolumeEvent().mergeFrom(input);
            }
        }

        public static final class BTAudioState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.BTAudioState[] _emptyArray;
            public int microphoneVolume;
            public int speakerVolume;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTAudioState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTAudioState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BTAudioState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTAudioState clear() {
                microphoneVolume = 0;
                speakerVolume = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.microphoneVolume != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.microphoneVolume);
                }
                if (this.speakerVolume != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.speakerVolume);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.microphoneVolume != 0) {
                    output.writeInt32(1, this.microphoneVolume);
                }
                if (this.speakerVolume != 0) {
                    output.writeInt32(2, this.speakerVolume);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTAudioState mergeFrom(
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
                            this.microphoneVolume = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.speakerVolume = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTAudioState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTAudioState(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTAudioState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTAudioState().mergeFrom(input);
            }
        }

        public static final class BTBattery extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.BTBattery[] _emptyArray;
            public int charging;
            public int level;
            public int minutes;
            public int numberOfLevels;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTBattery[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTBattery[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BTBattery() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTBattery clear() {
                charging = 0;
                level = 0;
                minutes = 0;
                numberOfLevels = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.charging != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.charging);
                }
                if (this.level != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.level);
                }
                if (this.minutes != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.minutes);
                }
                if (this.numberOfLevels != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.numberOfLevels);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.charging != 0) {
                    output.writeInt32(1, this.charging);
                }
                if (this.level != 0) {
                    output.writeInt32(2, this.level);
                }
                if (this.minutes != 0) {
                    output.writeInt32(3, this.minutes);
                }
                if (this.numberOfLevels != 0) {
                    output.writeInt32(4, this.numberOfLevels);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTBattery mergeFrom(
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
                            this.charging = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.level = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.minutes = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.numberOfLevels = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTBattery parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTBattery(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTBattery parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTBattery().mergeFrom(input);
            }
        }

        public static final class BTButtonPressed extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.BTButtonPressed[] _emptyArray;
            public int logical;
            public int presstype;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTButtonPressed[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTButtonPressed[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BTButtonPressed() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTButtonPressed clear() {
                logical = 0;
                presstype = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.logical != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.logical);
                }
                if (this.presstype != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.presstype);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.logical != 0) {
                    output.writeInt32(1, this.logical);
                }
                if (this.presstype != 0) {
                    output.writeInt32(2, this.presstype);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTButtonPressed mergeFrom(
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
                            this.logical = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.presstype = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTButtonPressed parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTButtonPressed(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTButtonPressed parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTButtonPressed().mergeFrom(input);
            }
        }

        public static final class BTHeadsetStatusChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTAudioState audio;
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTBattery battery;
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTButtonPressed buttonpressed;
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTUserAgent useragent;
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTWearingState wearing;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BTHeadsetStatusChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent clear() {
                audio = null;
                battery = null;
                buttonpressed = null;
                useragent = null;
                wearing = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.audio != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.audio);
                }
                if (this.battery != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.battery);
                }
                if (this.buttonpressed != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.buttonpressed);
                }
                if (this.useragent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.useragent);
                }
                if (this.wearing != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.wearing);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.audio != null) {
                    output.writeMessage(1, this.audio);
                }
                if (this.battery != null) {
                    output.writeMessage(2, this.battery);
                }
                if (this.buttonpressed != null) {
                    output.writeMessage(3, this.buttonpressed);
                }
                if (this.useragent != null) {
                    output.writeMessage(4, this.useragent);
                }
                if (this.wearing != null) {
                    output.writeMessage(5, this.wearing);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent mergeFrom(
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
                            if (this.audio == null) {
                                this.audio = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTAudioState();
                            }
                            input.readMessage(this.audio);
                            break;
                        }
                        case 18: {
                            if (this.battery == null) {
                                this.battery = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTBattery();
                            }
                            input.readMessage(this.battery);
                            break;
                        }
                        case 26: {
                            if (this.buttonpressed == null) {
                                this.buttonpressed = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTButtonPressed();
                            }
                            input.readMessage(this.buttonpressed);
                            break;
                        }
                        case 34: {
                            if (this.useragent == null) {
                                this.useragent = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTUserAgent();
                            }
                            input.readMessage(this.useragent);
                            break;
                        }
                        case 42: {
                            if (this.wearing == null) {
                                this.wearing = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTWearingState();
                            }
                            input.readMessage(this.wearing);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTHeadsetStatusChangedEvent().mergeFrom(input);
            }
        }

        public static final class BTUserAgent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.BTUserAgent[] _emptyArray;
            public String device;
            public String manufacture;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTUserAgent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTUserAgent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BTUserAgent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTUserAgent clear() {
                device = "";
                manufacture = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.device.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.device);
                }
                if (!this.manufacture.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.manufacture);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.device.equals("")) {
                    output.writeString(1, this.device);
                }
                if (!this.manufacture.equals("")) {
                    output.writeString(2, this.manufacture);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTUserAgent mergeFrom(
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
                            this.device = input.readString();
                            break;
                        }
                        case 18: {
                            this.manufacture = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTUserAgent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTUserAgent(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTUserAgent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTUserAgent().mergeFrom(input);
            }
        }

        public static final class BTWearingState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.BTWearingState[] _emptyArray;
            public boolean on;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTWearingState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTWearingState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BTWearingState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTWearingState clear() {
                on = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.on != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.on);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.on != false) {
                    output.writeBool(1, this.on);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.BTWearingState mergeFrom(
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
                            this.on = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTWearingState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTWearingState(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.BTWearingState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.BTWearingState().mergeFrom(input);
            }
        }

        public static final class PlaySoundCompleteEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent[] _emptyArray;
            public int soundHandle;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PlaySoundCompleteEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundCompleteEvent().mergeFrom(input);
            }
        }

        public static final class PlaySoundFailureEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent[] _emptyArray;
            public int soundHandle;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PlaySoundFailureEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent clear() {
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
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.PlaySoundFailureEvent().mergeFrom(input);
            }
        }

        public static final class SystemAudioServiceErrorEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent[] _emptyArray;
            public int errorLevel;

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SystemAudioServiceErrorEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent clear() {
                errorLevel = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.errorLevel != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.errorLevel);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.errorLevel != 0) {
                    output.writeInt32(1, this.errorLevel);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent mergeFrom(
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
                            this.errorLevel = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.AudioEvents.SystemAudioServiceErrorEvent().mergeFrom(input);
            }
        }
    }

    final class GainSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Audio.GainSettings[] _emptyArray;
        public com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig rxConfig;
        public com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig spkConfig;
        public com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig txConfig;

        public static com.rendator.sdk.pb.nano.Audio.GainSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Audio.GainSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GainSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Audio.GainSettings clear() {
            rxConfig = null;
            spkConfig = null;
            txConfig = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.rxConfig != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.rxConfig);
            }
            if (this.spkConfig != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.spkConfig);
            }
            if (this.txConfig != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.txConfig);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.rxConfig != null) {
                output.writeMessage(1, this.rxConfig);
            }
            if (this.spkConfig != null) {
                output.writeMessage(2, this.spkConfig);
            }
            if (this.txConfig != null) {
                output.writeMessage(3, this.txConfig);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Audio.GainSettings mergeFrom(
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
                        if (this.rxConfig == null) {
                            this.rxConfig = new com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig();
                        }
                        input.readMessage(this.rxConfig);
                        break;
                    }
                    case 18: {
                        if (this.spkConfig == null) {
                            this.spkConfig = new com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig();
                        }
                        input.readMessage(this.spkConfig);
                        break;
                    }
                    case 26: {
                        if (this.txConfig == null) {
                            this.txConfig = new com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig();
                        }
                        input.readMessage(this.txConfig);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Audio.GainSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.GainSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Audio.GainSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Audio.GainSettings().mergeFrom(input);
        }

        public static final class GainConfig extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig[] _emptyArray;
            public int compressionGaindB;
            public int mode;
            public int targetLeveldB;

            public static com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GainConfig() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig clear() {
                compressionGaindB = 0;
                mode = 0;
                targetLeveldB = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.compressionGaindB != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.compressionGaindB);
                }
                if (this.mode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.mode);
                }
                if (this.targetLeveldB != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.targetLeveldB);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.compressionGaindB != 0) {
                    output.writeInt32(1, this.compressionGaindB);
                }
                if (this.mode != 0) {
                    output.writeInt32(2, this.mode);
                }
                if (this.targetLeveldB != 0) {
                    output.writeInt32(3, this.targetLeveldB);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig mergeFrom(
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
                            this.compressionGaindB = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.mode = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.targetLeveldB = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.GainSettings.GainConfig().mergeFrom(input);
            }
        }

        public static final class SpeakerGainConfig extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig[] _emptyArray;
            public boolean enabled;
            public float scale;

            public static com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SpeakerGainConfig() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig clear() {
                enabled = false;
                scale = 0F;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
                }
                if (java.lang.Float.floatToIntBits(this.scale) != java.lang.Float.floatToIntBits(0F)) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeFloatSize(2, this.scale);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.enabled != false) {
                    output.writeBool(1, this.enabled);
                }
                if (java.lang.Float.floatToIntBits(this.scale) != java.lang.Float.floatToIntBits(0F)) {
                    output.writeFloat(2, this.scale);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig mergeFrom(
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
                        case 21: {
                            this.scale = input.readFloat();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig(), data);
            }

            public static com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Audio.GainSettings.SpeakerGainConfig().mergeFrom(input);
            }
        }
    }
}
