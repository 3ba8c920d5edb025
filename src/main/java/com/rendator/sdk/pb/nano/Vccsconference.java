package com.rendator.sdk.pb.nano;

public interface Vccsconference {

    final class ConferenceConfigEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent[] _emptyArray;
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent.Config config;

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceConfigEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent clear() {
            config = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.config != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.config);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.config != null) {
                output.writeMessage(1, this.config);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent mergeFrom(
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
                        if (this.config == null) {
                            this.config = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent.Config();
                        }
                        input.readMessage(this.config);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent().mergeFrom(input);
        }

        public static final class Config extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent.Config[] _emptyArray;
            public boolean autoRecord;
            public String dropBoxToken;
            public int frameRate;
            public boolean isModerated;
            public String moderatorPin;
            public int noModeratorOverrunMinutes;
            public String participantPin;
            public boolean recordAudioOnly;
            public boolean sendSummaryEmail;
            public int videoLayout;

            public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent.Config[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent.Config[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Config() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent.Config clear() {
                autoRecord = false;
                dropBoxToken = "";
                frameRate = 0;
                isModerated = false;
                moderatorPin = "";
                noModeratorOverrunMinutes = 0;
                participantPin = "";
                recordAudioOnly = false;
                sendSummaryEmail = false;
                videoLayout = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.autoRecord != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.autoRecord);
                }
                if (!this.dropBoxToken.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.dropBoxToken);
                }
                if (this.frameRate != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.frameRate);
                }
                if (this.isModerated != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.isModerated);
                }
                if (!this.moderatorPin.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.moderatorPin);
                }
                if (this.noModeratorOverrunMinutes != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.noModeratorOverrunMinutes);
                }
                if (!this.participantPin.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.participantPin);
                }
                if (this.recordAudioOnly != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, this.recordAudioOnly);
                }
                if (this.sendSummaryEmail != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, this.sendSummaryEmail);
                }
                if (this.videoLayout != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.videoLayout);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.autoRecord != false) {
                    output.writeBool(1, this.autoRecord);
                }
                if (!this.dropBoxToken.equals("")) {
                    output.writeString(2, this.dropBoxToken);
                }
                if (this.frameRate != 0) {
                    output.writeInt32(3, this.frameRate);
                }
                if (this.isModerated != false) {
                    output.writeBool(4, this.isModerated);
                }
                if (!this.moderatorPin.equals("")) {
                    output.writeString(5, this.moderatorPin);
                }
                if (this.noModeratorOverrunMinutes != 0) {
                    output.writeInt32(6, this.noModeratorOverrunMinutes);
                }
                if (!this.participantPin.equals("")) {
                    output.writeString(7, this.participantPin);
                }
                if (this.recordAudioOnly != false) {
                    output.writeBool(8, this.recordAudioOnly);
                }
                if (this.sendSummaryEmail != false) {
                    output.writeBool(9, this.sendSummaryEmail);
                }
                if (this.videoLayout != 0) {
                    output.writeInt32(10, this.videoLayout);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent.Config mergeFrom(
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
                            this.autoRecord = input.readBool();
                            break;
                        }
                        case 18: {
                            this.dropBoxToken = input.readString();
                            break;
                        }
                        case 24: {
                            this.frameRate = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.isModerated = input.readBool();
                            break;
                        }
                        case 42: {
                            this.moderatorPin = input.readString();
                            break;
                        }
                        case 48: {
                            this.noModeratorOverrunMinutes = input.readInt32();
                            break;
                        }
                        case 58: {
                            this.participantPin = input.readString();
                            break;
                        }
                        case 64: {
                            this.recordAudioOnly = input.readBool();
                            break;
                        }
                        case 72: {
                            this.sendSummaryEmail = input.readBool();
                            break;
                        }
                        case 80: {
                            this.videoLayout = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent.Config parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent.Config(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent.Config parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent.Config().mergeFrom(input);
            }
        }
    }

    final class ConferenceConfiguration extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration[] _emptyArray;
        public boolean autoRecord;
        public String dropBoxToken;
        public int frameRate;
        public boolean isModerated;
        public String moderatorPin;
        public int noModeratorOverrunMinutes;
        public String participantPin;
        public boolean recordAudioOnly;
        public boolean sendSummaryEmail;
        public int videoLayout;

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceConfiguration() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration clear() {
            autoRecord = false;
            dropBoxToken = "";
            frameRate = 0;
            isModerated = false;
            moderatorPin = "";
            noModeratorOverrunMinutes = 0;
            participantPin = "";
            recordAudioOnly = false;
            sendSummaryEmail = false;
            videoLayout = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.autoRecord != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.autoRecord);
            }
            if (!this.dropBoxToken.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.dropBoxToken);
            }
            if (this.frameRate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.frameRate);
            }
            if (this.isModerated != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.isModerated);
            }
            if (!this.moderatorPin.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.moderatorPin);
            }
            if (this.noModeratorOverrunMinutes != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.noModeratorOverrunMinutes);
            }
            if (!this.participantPin.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.participantPin);
            }
            if (this.recordAudioOnly != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, this.recordAudioOnly);
            }
            if (this.sendSummaryEmail != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, this.sendSummaryEmail);
            }
            if (this.videoLayout != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.videoLayout);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.autoRecord != false) {
                output.writeBool(1, this.autoRecord);
            }
            if (!this.dropBoxToken.equals("")) {
                output.writeString(2, this.dropBoxToken);
            }
            if (this.frameRate != 0) {
                output.writeInt32(3, this.frameRate);
            }
            if (this.isModerated != false) {
                output.writeBool(4, this.isModerated);
            }
            if (!this.moderatorPin.equals("")) {
                output.writeString(5, this.moderatorPin);
            }
            if (this.noModeratorOverrunMinutes != 0) {
                output.writeInt32(6, this.noModeratorOverrunMinutes);
            }
            if (!this.participantPin.equals("")) {
                output.writeString(7, this.participantPin);
            }
            if (this.recordAudioOnly != false) {
                output.writeBool(8, this.recordAudioOnly);
            }
            if (this.sendSummaryEmail != false) {
                output.writeBool(9, this.sendSummaryEmail);
            }
            if (this.videoLayout != 0) {
                output.writeInt32(10, this.videoLayout);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration mergeFrom(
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
                        this.autoRecord = input.readBool();
                        break;
                    }
                    case 18: {
                        this.dropBoxToken = input.readString();
                        break;
                    }
                    case 24: {
                        this.frameRate = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.isModerated = input.readBool();
                        break;
                    }
                    case 42: {
                        this.moderatorPin = input.readString();
                        break;
                    }
                    case 48: {
                        this.noModeratorOverrunMinutes = input.readInt32();
                        break;
                    }
                    case 58: {
                        this.participantPin = input.readString();
                        break;
                    }
                    case 64: {
                        this.recordAudioOnly = input.readBool();
                        break;
                    }
                    case 72: {
                        this.sendSummaryEmail = input.readBool();
                        break;
                    }
                    case 80: {
                        this.videoLayout = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration().mergeFrom(input);
        }
    }

    final class ConferenceConfigurationSet extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet[] _emptyArray;
        public boolean autoRecord;
        public boolean dropBoxToken;
        public boolean frameRate;
        public boolean isModerated;
        public boolean moderatorPin;
        public boolean noModeratorOverrunMinutes;
        public boolean participantPin;
        public boolean recordAudioOnly;
        public boolean sendSummaryEmail;
        public boolean videoLayout;

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceConfigurationSet() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet clear() {
            autoRecord = false;
            dropBoxToken = false;
            frameRate = false;
            isModerated = false;
            moderatorPin = false;
            noModeratorOverrunMinutes = false;
            participantPin = false;
            recordAudioOnly = false;
            sendSummaryEmail = false;
            videoLayout = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.autoRecord != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.autoRecord);
            }
            if (this.dropBoxToken != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.dropBoxToken);
            }
            if (this.frameRate != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.frameRate);
            }
            if (this.isModerated != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.isModerated);
            }
            if (this.moderatorPin != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(5, this.moderatorPin);
            }
            if (this.noModeratorOverrunMinutes != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(6, this.noModeratorOverrunMinutes);
            }
            if (this.participantPin != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(7, this.participantPin);
            }
            if (this.recordAudioOnly != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, this.recordAudioOnly);
            }
            if (this.sendSummaryEmail != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, this.sendSummaryEmail);
            }
            if (this.videoLayout != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, this.videoLayout);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.autoRecord != false) {
                output.writeBool(1, this.autoRecord);
            }
            if (this.dropBoxToken != false) {
                output.writeBool(2, this.dropBoxToken);
            }
            if (this.frameRate != false) {
                output.writeBool(3, this.frameRate);
            }
            if (this.isModerated != false) {
                output.writeBool(4, this.isModerated);
            }
            if (this.moderatorPin != false) {
                output.writeBool(5, this.moderatorPin);
            }
            if (this.noModeratorOverrunMinutes != false) {
                output.writeBool(6, this.noModeratorOverrunMinutes);
            }
            if (this.participantPin != false) {
                output.writeBool(7, this.participantPin);
            }
            if (this.recordAudioOnly != false) {
                output.writeBool(8, this.recordAudioOnly);
            }
            if (this.sendSummaryEmail != false) {
                output.writeBool(9, this.sendSummaryEmail);
            }
            if (this.videoLayout != false) {
                output.writeBool(10, this.videoLayout);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet mergeFrom(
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
                        this.autoRecord = input.readBool();
                        break;
                    }
                    case 16: {
                        this.dropBoxToken = input.readBool();
                        break;
                    }
                    case 24: {
                        this.frameRate = input.readBool();
                        break;
                    }
                    case 32: {
                        this.isModerated = input.readBool();
                        break;
                    }
                    case 40: {
                        this.moderatorPin = input.readBool();
                        break;
                    }
                    case 48: {
                        this.noModeratorOverrunMinutes = input.readBool();
                        break;
                    }
                    case 56: {
                        this.participantPin = input.readBool();
                        break;
                    }
                    case 64: {
                        this.recordAudioOnly = input.readBool();
                        break;
                    }
                    case 72: {
                        this.sendSummaryEmail = input.readBool();
                        break;
                    }
                    case 80: {
                        this.videoLayout = input.readBool();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet().mergeFrom(input);
        }
    }

    final class ConferenceConnectionInfoEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ConferenceConnectionInfoEvent[] _emptyArray;
        public String bridge;
        public String group;
        public String lobby;
        public boolean pinRequired;
        public int vccsConferenceHandle;

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConnectionInfoEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConnectionInfoEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceConnectionInfoEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConnectionInfoEvent clear() {
            bridge = "";
            group = "";
            lobby = "";
            pinRequired = false;
            vccsConferenceHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.bridge.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.bridge);
            }
            if (!this.group.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.group);
            }
            if (!this.lobby.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.lobby);
            }
            if (this.pinRequired != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.pinRequired);
            }
            if (this.vccsConferenceHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.vccsConferenceHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.bridge.equals("")) {
                output.writeString(1, this.bridge);
            }
            if (!this.group.equals("")) {
                output.writeString(2, this.group);
            }
            if (!this.lobby.equals("")) {
                output.writeString(3, this.lobby);
            }
            if (this.pinRequired != false) {
                output.writeBool(4, this.pinRequired);
            }
            if (this.vccsConferenceHandle != 0) {
                output.writeInt32(5, this.vccsConferenceHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConnectionInfoEvent mergeFrom(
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
                        this.bridge = input.readString();
                        break;
                    }
                    case 18: {
                        this.group = input.readString();
                        break;
                    }
                    case 26: {
                        this.lobby = input.readString();
                        break;
                    }
                    case 32: {
                        this.pinRequired = input.readBool();
                        break;
                    }
                    case 40: {
                        this.vccsConferenceHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConnectionInfoEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConnectionInfoEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceConnectionInfoEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConnectionInfoEvent().mergeFrom(input);
        }
    }

    final class ConferenceDetails extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ConferenceDetails[] _emptyArray;
        public boolean active;
        public boolean audioActive;
        public String bridgeNumber;
        public long createdDate;
        public int currentVideoLayout;
        public String description;
        public long ended;
        public boolean entryTone;
        public boolean exitTone;
        public boolean hostInConference;
        public boolean hosted;
        public long id;
        public boolean isConferenceLive;
        public boolean isRecording;
        public String lobbySipAddress;
        public String moderatorPin;
        public String moderatorSipAddress;
        public boolean muteLocked;
        public int noModeratorOverrunMinutes;
        public boolean participantLocked;
        public String participantPin;
        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus[] participants;
        public int presenterNumber;
        public boolean recordNames;
        public String screenshareUrl;
        public String sipAddress;
        public boolean socketModerator;
        public int socketParticipantNumber;
        public long started;
        public boolean supportAudio;
        public boolean supportMessaging;
        public boolean supportScreensharing;
        public boolean supportVideo;
        public String title;
        public long updated;
        public boolean videoActive;
        public String xmppChatRoomJid;

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceDetails[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceDetails[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceDetails() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceDetails clear() {
            active = false;
            audioActive = false;
            bridgeNumber = "";
            createdDate = 0L;
            currentVideoLayout = 0;
            description = "";
            ended = 0L;
            entryTone = false;
            exitTone = false;
            hostInConference = false;
            hosted = false;
            id = 0L;
            isConferenceLive = false;
            isRecording = false;
            lobbySipAddress = "";
            moderatorPin = "";
            moderatorSipAddress = "";
            muteLocked = false;
            noModeratorOverrunMinutes = 0;
            participantLocked = false;
            participantPin = "";
            participants = com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus.emptyArray();
            presenterNumber = 0;
            recordNames = false;
            screenshareUrl = "";
            sipAddress = "";
            socketModerator = false;
            socketParticipantNumber = 0;
            started = 0L;
            supportAudio = false;
            supportMessaging = false;
            supportScreensharing = false;
            supportVideo = false;
            title = "";
            updated = 0L;
            videoActive = false;
            xmppChatRoomJid = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.active != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.active);
            }
            if (this.audioActive != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.audioActive);
            }
            if (!this.bridgeNumber.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.bridgeNumber);
            }
            if (this.createdDate != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.createdDate);
            }
            if (this.currentVideoLayout != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.currentVideoLayout);
            }
            if (!this.description.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.description);
            }
            if (this.ended != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(7, this.ended);
            }
            if (this.entryTone != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, this.entryTone);
            }
            if (this.exitTone != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, this.exitTone);
            }
            if (this.hostInConference != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, this.hostInConference);
            }
            if (this.hosted != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(11, this.hosted);
            }
            if (this.id != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(12, this.id);
            }
            if (this.isConferenceLive != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(13, this.isConferenceLive);
            }
            if (this.isRecording != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(14, this.isRecording);
            }
            if (!this.lobbySipAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(15, this.lobbySipAddress);
            }
            if (!this.moderatorPin.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(16, this.moderatorPin);
            }
            if (!this.moderatorSipAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(17, this.moderatorSipAddress);
            }
            if (this.muteLocked != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(18, this.muteLocked);
            }
            if (this.noModeratorOverrunMinutes != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(19, this.noModeratorOverrunMinutes);
            }
            if (this.participantLocked != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(20, this.participantLocked);
            }
            if (!this.participantPin.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(21, this.participantPin);
            }
            if (this.participants != null && this.participants.length > 0) {
                for (int i = 0; i < this.participants.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus element = this.participants[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(22, element);
                    }
                }
            }
            if (this.presenterNumber != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(23, this.presenterNumber);
            }
            if (this.recordNames != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(24, this.recordNames);
            }
            if (!this.screenshareUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(25, this.screenshareUrl);
            }
            if (!this.sipAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(26, this.sipAddress);
            }
            if (this.socketModerator != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(27, this.socketModerator);
            }
            if (this.socketParticipantNumber != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(28, this.socketParticipantNumber);
            }
            if (this.started != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(29, this.started);
            }
            if (this.supportAudio != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(30, this.supportAudio);
            }
            if (this.supportMessaging != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(31, this.supportMessaging);
            }
            if (this.supportScreensharing != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(32, this.supportScreensharing);
            }
            if (this.supportVideo != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(33, this.supportVideo);
            }
            if (!this.title.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(34, this.title);
            }
            if (this.updated != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(35, this.updated);
            }
            if (this.videoActive != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(36, this.videoActive);
            }
            if (!this.xmppChatRoomJid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(37, this.xmppChatRoomJid);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.active != false) {
                output.writeBool(1, this.active);
            }
            if (this.audioActive != false) {
                output.writeBool(2, this.audioActive);
            }
            if (!this.bridgeNumber.equals("")) {
                output.writeString(3, this.bridgeNumber);
            }
            if (this.createdDate != 0L) {
                output.writeInt64(4, this.createdDate);
            }
            if (this.currentVideoLayout != 0) {
                output.writeInt32(5, this.currentVideoLayout);
            }
            if (!this.description.equals("")) {
                output.writeString(6, this.description);
            }
            if (this.ended != 0L) {
                output.writeInt64(7, this.ended);
            }
            if (this.entryTone != false) {
                output.writeBool(8, this.entryTone);
            }
            if (this.exitTone != false) {
                output.writeBool(9, this.exitTone);
            }
            if (this.hostInConference != false) {
                output.writeBool(10, this.hostInConference);
            }
            if (this.hosted != false) {
                output.writeBool(11, this.hosted);
            }
            if (this.id != 0L) {
                output.writeInt64(12, this.id);
            }
            if (this.isConferenceLive != false) {
                output.writeBool(13, this.isConferenceLive);
            }
            if (this.isRecording != false) {
                output.writeBool(14, this.isRecording);
            }
            if (!this.lobbySipAddress.equals("")) {
                output.writeString(15, this.lobbySipAddress);
            }
            if (!this.moderatorPin.equals("")) {
                output.writeString(16, this.moderatorPin);
            }
            if (!this.moderatorSipAddress.equals("")) {
                output.writeString(17, this.moderatorSipAddress);
            }
            if (this.muteLocked != false) {
                output.writeBool(18, this.muteLocked);
            }
            if (this.noModeratorOverrunMinutes != 0) {
                output.writeInt32(19, this.noModeratorOverrunMinutes);
            }
            if (this.participantLocked != false) {
                output.writeBool(20, this.participantLocked);
            }
            if (!this.participantPin.equals("")) {
                output.writeString(21, this.participantPin);
            }
            if (this.participants != null && this.participants.length > 0) {
                for (int i = 0; i < this.participants.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus element = this.participants[i];
                    if (element != null) {
                        output.writeMessage(22, element);
                    }
                }
            }
            if (this.presenterNumber != 0) {
                output.writeInt32(23, this.presenterNumber);
            }
            if (this.recordNames != false) {
                output.writeBool(24, this.recordNames);
            }
            if (!this.screenshareUrl.equals("")) {
                output.writeString(25, this.screenshareUrl);
            }
            if (!this.sipAddress.equals("")) {
                output.writeString(26, this.sipAddress);
            }
            if (this.socketModerator != false) {
                output.writeBool(27, this.socketModerator);
            }
            if (this.socketParticipantNumber != 0) {
                output.writeInt32(28, this.socketParticipantNumber);
            }
            if (this.started != 0L) {
                output.writeInt64(29, this.started);
            }
            if (this.supportAudio != false) {
                output.writeBool(30, this.supportAudio);
            }
            if (this.supportMessaging != false) {
                output.writeBool(31, this.supportMessaging);
            }
            if (this.supportScreensharing != false) {
                output.writeBool(32, this.supportScreensharing);
            }
            if (this.supportVideo != false) {
                output.writeBool(33, this.supportVideo);
            }
            if (!this.title.equals("")) {
                output.writeString(34, this.title);
            }
            if (this.updated != 0L) {
                output.writeInt64(35, this.updated);
            }
            if (this.videoActive != false) {
                output.writeBool(36, this.videoActive);
            }
            if (!this.xmppChatRoomJid.equals("")) {
                output.writeString(37, this.xmppChatRoomJid);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceDetails mergeFrom(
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
                        this.active = input.readBool();
                        break;
                    }
                    case 16: {
                        this.audioActive = input.readBool();
                        break;
                    }
                    case 26: {
                        this.bridgeNumber = input.readString();
                        break;
                    }
                    case 32: {
                        this.createdDate = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.currentVideoLayout = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.description = input.readString();
                        break;
                    }
                    case 56: {
                        this.ended = input.readInt64();
                        break;
                    }
                    case 64: {
                        this.entryTone = input.readBool();
                        break;
                    }
                    case 72: {
                        this.exitTone = input.readBool();
                        break;
                    }
                    case 80: {
                        this.hostInConference = input.readBool();
                        break;
                    }
                    case 88: {
                        this.hosted = input.readBool();
                        break;
                    }
                    case 96: {
                        this.id = input.readInt64();
                        break;
                    }
                    case 104: {
                        this.isConferenceLive = input.readBool();
                        break;
                    }
                    case 112: {
                        this.isRecording = input.readBool();
                        break;
                    }
                    case 122: {
                        this.lobbySipAddress = input.readString();
                        break;
                    }
                    case 130: {
                        this.moderatorPin = input.readString();
                        break;
                    }
                    case 138: {
                        this.moderatorSipAddress = input.readString();
                        break;
                    }
                    case 144: {
                        this.muteLocked = input.readBool();
                        break;
                    }
                    case 152: {
                        this.noModeratorOverrunMinutes = input.readInt32();
                        break;
                    }
                    case 160: {
                        this.participantLocked = input.readBool();
                        break;
                    }
                    case 170: {
                        this.participantPin = input.readString();
                        break;
                    }
                    case 178: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 178);
                        int i = this.participants == null ? 0 : this.participants.length;
                        com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus[] newArray = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.participants, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus();
                        input.readMessage(newArray[i]);
                        this.participants = newArray;
                        break;
                    }
                    case 184: {
                        this.presenterNumber = input.readInt32();
                        break;
                    }
                    case 192: {
                        this.recordNames = input.readBool();
                        break;
                    }
                    case 202: {
                        this.screenshareUrl = input.readString();
                        break;
                    }
                    case 210: {
                        this.sipAddress = input.readString();
                        break;
                    }
                    case 216: {
                        this.socketModerator = input.readBool();
                        break;
                    }
                    case 224: {
                        this.socketParticipantNumber = input.readInt32();
                        break;
                    }
                    case 232: {
                        this.started = input.readInt64();
                        break;
                    }
                    case 240: {
                        this.supportAudio = input.readBool();
                        break;
                    }
                    case 248: {
                        this.supportMessaging = input.readBool();
                        break;
                    }
                    case 256: {
                        this.supportScreensharing = input.readBool();
                        break;
                    }
                    case 264: {
                        this.supportVideo = input.readBool();
                        break;
                    }
                    case 274: {
                        this.title = input.readString();
                        break;
                    }
                    case 280: {
                        this.updated = input.readInt64();
                        break;
                    }
                    case 288: {
                        this.videoActive = input.readBool();
                        break;
                    }
                    case 298: {
                        this.xmppChatRoomJid = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceDetails parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ConferenceDetails(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceDetails parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ConferenceDetails().mergeFrom(input);
        }
    }

    final class ConferenceFailureEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent[] _emptyArray;
        public int errorCode;
        public String reasonText;

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceFailureEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent clear() {
            errorCode = 0;
            reasonText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.errorCode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
            }
            if (!this.reasonText.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.reasonText);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.errorCode != 0) {
                output.writeInt32(1, this.errorCode);
            }
            if (!this.reasonText.equals("")) {
                output.writeString(2, this.reasonText);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent mergeFrom(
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
                        this.errorCode = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.reasonText = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent().mergeFrom(input);
        }
    }

    final class ConferenceHistoryEntry extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry[] _emptyArray;
        public long conferenceEnd;
        public long conferenceStart;
        public long desktopCount;
        public long dialInParticipantCount;
        public int historyID;
        public long kickedParticipants;
        public long mobileCount;
        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry[] participants;
        public String recordingUrl;
        public long screenshareUsage;
        public long tabletCount;
        public long totalParticipants;
        public long webParticipantCount;

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceHistoryEntry() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry clear() {
            conferenceEnd = 0L;
            conferenceStart = 0L;
            desktopCount = 0L;
            dialInParticipantCount = 0L;
            historyID = 0;
            kickedParticipants = 0L;
            mobileCount = 0L;
            participants = com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry.emptyArray();
            recordingUrl = "";
            screenshareUsage = 0L;
            tabletCount = 0L;
            totalParticipants = 0L;
            webParticipantCount = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.conferenceEnd != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.conferenceEnd);
            }
            if (this.conferenceStart != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, this.conferenceStart);
            }
            if (this.desktopCount != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, this.desktopCount);
            }
            if (this.dialInParticipantCount != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.dialInParticipantCount);
            }
            if (this.historyID != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.historyID);
            }
            if (this.kickedParticipants != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, this.kickedParticipants);
            }
            if (this.mobileCount != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(7, this.mobileCount);
            }
            if (this.participants != null && this.participants.length > 0) {
                for (int i = 0; i < this.participants.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry element = this.participants[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (!this.recordingUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, this.recordingUrl);
            }
            if (this.screenshareUsage != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(10, this.screenshareUsage);
            }
            if (this.tabletCount != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(11, this.tabletCount);
            }
            if (this.totalParticipants != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(12, this.totalParticipants);
            }
            if (this.webParticipantCount != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(13, this.webParticipantCount);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.conferenceEnd != 0L) {
                output.writeInt64(1, this.conferenceEnd);
            }
            if (this.conferenceStart != 0L) {
                output.writeInt64(2, this.conferenceStart);
            }
            if (this.desktopCount != 0L) {
                output.writeInt64(3, this.desktopCount);
            }
            if (this.dialInParticipantCount != 0L) {
                output.writeInt64(4, this.dialInParticipantCount);
            }
            if (this.historyID != 0) {
                output.writeInt32(5, this.historyID);
            }
            if (this.kickedParticipants != 0L) {
                output.writeInt64(6, this.kickedParticipants);
            }
            if (this.mobileCount != 0L) {
                output.writeInt64(7, this.mobileCount);
            }
            if (this.participants != null && this.participants.length > 0) {
                for (int i = 0; i < this.participants.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry element = this.participants[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (!this.recordingUrl.equals("")) {
                output.writeString(9, this.recordingUrl);
            }
            if (this.screenshareUsage != 0L) {
                output.writeInt64(10, this.screenshareUsage);
            }
            if (this.tabletCount != 0L) {
                output.writeInt64(11, this.tabletCount);
            }
            if (this.totalParticipants != 0L) {
                output.writeInt64(12, this.totalParticipants);
            }
            if (this.webParticipantCount != 0L) {
                output.writeInt64(13, this.webParticipantCount);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry mergeFrom(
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
                        this.conferenceEnd = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.conferenceStart = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.desktopCount = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.dialInParticipantCount = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.historyID = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.kickedParticipants = input.readInt64();
                        break;
                    }
                    case 56: {
                        this.mobileCount = input.readInt64();
                        break;
                    }
                    case 66: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = this.participants == null ? 0 : this.participants.length;
                        com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry[] newArray = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.participants, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry();
                        input.readMessage(newArray[i]);
                        this.participants = newArray;
                        break;
                    }
                    case 74: {
                        this.recordingUrl = input.readString();
                        break;
                    }
                    case 80: {
                        this.screenshareUsage = input.readInt64();
                        break;
                    }
                    case 88: {
                        this.tabletCount = input.readInt64();
                        break;
                    }
                    case 96: {
                        this.totalParticipants = input.readInt64();
                        break;
                    }
                    case 104: {
                        this.webParticipantCount = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry().mergeFrom(input);
        }
    }

    final class ConferenceHistoryEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEvent[] _emptyArray;
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry[] conferenceHistoryEntry;

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceHistoryEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEvent clear() {
            conferenceHistoryEntry = com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.conferenceHistoryEntry != null && this.conferenceHistoryEntry.length > 0) {
                for (int i = 0; i < this.conferenceHistoryEntry.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry element = this.conferenceHistoryEntry[i];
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
            if (this.conferenceHistoryEntry != null && this.conferenceHistoryEntry.length > 0) {
                for (int i = 0; i < this.conferenceHistoryEntry.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry element = this.conferenceHistoryEntry[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEvent mergeFrom(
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
                        int i = this.conferenceHistoryEntry == null ? 0 : this.conferenceHistoryEntry.length;
                        com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry[] newArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.conferenceHistoryEntry, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEntry();
                        input.readMessage(newArray[i]);
                        this.conferenceHistoryEntry = newArray;
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEvent().mergeFrom(input);
        }
    }

    final class ConferenceListChange extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange[] _emptyArray;
        public int changeType;
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceDetails conference;

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceListChange() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange clear() {
            changeType = 0;
            conference = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.changeType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.changeType);
            }
            if (this.conference != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.conference);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.changeType != 0) {
                output.writeInt32(1, this.changeType);
            }
            if (this.conference != null) {
                output.writeMessage(2, this.conference);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange mergeFrom(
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
                        this.changeType = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (this.conference == null) {
                            this.conference = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceDetails();
                        }
                        input.readMessage(this.conference);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange().mergeFrom(input);
        }
    }

    final class ConferenceListUpdatedEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ConferenceListUpdatedEvent[] _emptyArray;
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange[] changes;

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceListUpdatedEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceListUpdatedEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceListUpdatedEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceListUpdatedEvent clear() {
            changes = com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.changes != null && this.changes.length > 0) {
                for (int i = 0; i < this.changes.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange element = this.changes[i];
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
            if (this.changes != null && this.changes.length > 0) {
                for (int i = 0; i < this.changes.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange element = this.changes[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ConferenceListUpdatedEvent mergeFrom(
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
                        int i = this.changes == null ? 0 : this.changes.length;
                        com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange[] newArray = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.changes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceListChange();
                        input.readMessage(newArray[i]);
                        this.changes = newArray;
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceListUpdatedEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ConferenceListUpdatedEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ConferenceListUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ConferenceListUpdatedEvent().mergeFrom(input);
        }
    }

    final class HistoryID extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.HistoryID[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Vccsconference.HistoryID[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.HistoryID[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HistoryID() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.HistoryID clear() {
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
        public com.rendator.sdk.pb.nano.Vccsconference.HistoryID mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Vccsconference.HistoryID parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.HistoryID(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.HistoryID parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.HistoryID().mergeFrom(input);
        }
    }

    final class ParticipantFailureEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent[] _emptyArray;
        public int errorCode;
        public String reasonText;
        public int vccsConferenceParticipantHandle;

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ParticipantFailureEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent clear() {
            errorCode = 0;
            reasonText = "";
            vccsConferenceParticipantHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.errorCode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
            }
            if (!this.reasonText.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.reasonText);
            }
            if (this.vccsConferenceParticipantHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceParticipantHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.errorCode != 0) {
                output.writeInt32(1, this.errorCode);
            }
            if (!this.reasonText.equals("")) {
                output.writeString(2, this.reasonText);
            }
            if (this.vccsConferenceParticipantHandle != 0) {
                output.writeInt32(3, this.vccsConferenceParticipantHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent mergeFrom(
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
                        this.errorCode = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.reasonText = input.readString();
                        break;
                    }
                    case 24: {
                        this.vccsConferenceParticipantHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent().mergeFrom(input);
        }
    }

    final class ParticipantHistoryEntry extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry[] _emptyArray;
        public long callEndTime;
        public long callStartTime;
        public long capabilities;
        public String displayName;
        public boolean moderator;
        public boolean owner;
        public int participantNumber;
        public int participantType;
        public boolean presenter;
        public boolean recorded;
        public String sipAddress;
        public String userName;
        public String xmppJid;

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ParticipantHistoryEntry() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry clear() {
            callEndTime = 0L;
            callStartTime = 0L;
            capabilities = 0L;
            displayName = "";
            moderator = false;
            owner = false;
            participantNumber = 0;
            participantType = 0;
            presenter = false;
            recorded = false;
            sipAddress = "";
            userName = "";
            xmppJid = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.callEndTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, this.callEndTime);
            }
            if (this.callStartTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, this.callStartTime);
            }
            if (this.capabilities != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, this.capabilities);
            }
            if (!this.displayName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.displayName);
            }
            if (this.moderator != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(5, this.moderator);
            }
            if (this.owner != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(6, this.owner);
            }
            if (this.participantNumber != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.participantNumber);
            }
            if (this.participantType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.participantType);
            }
            if (this.presenter != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, this.presenter);
            }
            if (this.recorded != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, this.recorded);
            }
            if (!this.sipAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, this.sipAddress);
            }
            if (!this.userName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(12, this.userName);
            }
            if (!this.xmppJid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(13, this.xmppJid);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.callEndTime != 0L) {
                output.writeInt64(1, this.callEndTime);
            }
            if (this.callStartTime != 0L) {
                output.writeInt64(2, this.callStartTime);
            }
            if (this.capabilities != 0L) {
                output.writeInt64(3, this.capabilities);
            }
            if (!this.displayName.equals("")) {
                output.writeString(4, this.displayName);
            }
            if (this.moderator != false) {
                output.writeBool(5, this.moderator);
            }
            if (this.owner != false) {
                output.writeBool(6, this.owner);
            }
            if (this.participantNumber != 0) {
                output.writeInt32(7, this.participantNumber);
            }
            if (this.participantType != 0) {
                output.writeInt32(8, this.participantType);
            }
            if (this.presenter != false) {
                output.writeBool(9, this.presenter);
            }
            if (this.recorded != false) {
                output.writeBool(10, this.recorded);
            }
            if (!this.sipAddress.equals("")) {
                output.writeString(11, this.sipAddress);
            }
            if (!this.userName.equals("")) {
                output.writeString(12, this.userName);
            }
            if (!this.xmppJid.equals("")) {
                output.writeString(13, this.xmppJid);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry mergeFrom(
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
                        this.callEndTime = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.callStartTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.capabilities = input.readInt64();
                        break;
                    }
                    case 34: {
                        this.displayName = input.readString();
                        break;
                    }
                    case 40: {
                        this.moderator = input.readBool();
                        break;
                    }
                    case 48: {
                        this.owner = input.readBool();
                        break;
                    }
                    case 56: {
                        this.participantNumber = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.participantType = input.readInt32();
                        break;
                    }
                    case 72: {
                        this.presenter = input.readBool();
                        break;
                    }
                    case 80: {
                        this.recorded = input.readBool();
                        break;
                    }
                    case 90: {
                        this.sipAddress = input.readString();
                        break;
                    }
                    case 98: {
                        this.userName = input.readString();
                        break;
                    }
                    case 106: {
                        this.xmppJid = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ParticipantHistoryEntry().mergeFrom(input);
        }
    }

    final class ParticipantListChange extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange[] _emptyArray;
        public int changeType;
        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus participant;

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ParticipantListChange() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange clear() {
            changeType = 0;
            participant = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.changeType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.changeType);
            }
            if (this.participant != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.participant);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.changeType != 0) {
                output.writeInt32(1, this.changeType);
            }
            if (this.participant != null) {
                output.writeMessage(2, this.participant);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange mergeFrom(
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
                        this.changeType = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (this.participant == null) {
                            this.participant = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus();
                        }
                        input.readMessage(this.participant);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange().mergeFrom(input);
        }
    }

    final class ParticipantListUpdatedEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ParticipantListUpdatedEvent[] _emptyArray;
        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange[] changes;

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantListUpdatedEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantListUpdatedEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ParticipantListUpdatedEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantListUpdatedEvent clear() {
            changes = com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.changes != null && this.changes.length > 0) {
                for (int i = 0; i < this.changes.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange element = this.changes[i];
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
            if (this.changes != null && this.changes.length > 0) {
                for (int i = 0; i < this.changes.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange element = this.changes[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantListUpdatedEvent mergeFrom(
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
                        int i = this.changes == null ? 0 : this.changes.length;
                        com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange[] newArray = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.changes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantListChange();
                        input.readMessage(newArray[i]);
                        this.changes = newArray;
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantListUpdatedEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ParticipantListUpdatedEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantListUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ParticipantListUpdatedEvent().mergeFrom(input);
        }
    }

    final class ParticipantStatus extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus[] _emptyArray;
        public String callSessionID;
        public int callStatus;
        public int capabilites;
        public String displayName;
        public String emailAddress;
        public long endTime;
        public boolean hasVideoFloor;
        public boolean isModerator;
        public boolean isMuted;
        public boolean isRecording;
        public int participantNumber;
        public int participantType;
        public String recordingURI;
        public String sipAddress;
        public String sipUsername;
        public long startTime;
        public long userId;
        public long xmppUserId;
        public String xmppUsername;

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ParticipantStatus() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus clear() {
            callSessionID = "";
            callStatus = 0;
            capabilites = 0;
            displayName = "";
            emailAddress = "";
            endTime = 0L;
            hasVideoFloor = false;
            isModerator = false;
            isMuted = false;
            isRecording = false;
            participantNumber = 0;
            participantType = 0;
            recordingURI = "";
            sipAddress = "";
            sipUsername = "";
            startTime = 0L;
            userId = 0L;
            xmppUserId = 0L;
            xmppUsername = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.callSessionID.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.callSessionID);
            }
            if (this.callStatus != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.callStatus);
            }
            if (this.capabilites != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.capabilites);
            }
            if (!this.displayName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.displayName);
            }
            if (!this.emailAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.emailAddress);
            }
            if (this.endTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, this.endTime);
            }
            if (this.hasVideoFloor != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(7, this.hasVideoFloor);
            }
            if (this.isModerator != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, this.isModerator);
            }
            if (this.isMuted != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, this.isMuted);
            }
            if (this.isRecording != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, this.isRecording);
            }
            if (this.participantNumber != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, this.participantNumber);
            }
            if (this.participantType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, this.participantType);
            }
            if (!this.recordingURI.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(13, this.recordingURI);
            }
            if (!this.sipAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(14, this.sipAddress);
            }
            if (!this.sipUsername.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(15, this.sipUsername);
            }
            if (this.startTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(16, this.startTime);
            }
            if (this.userId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(17, this.userId);
            }
            if (this.xmppUserId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(18, this.xmppUserId);
            }
            if (!this.xmppUsername.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(19, this.xmppUsername);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.callSessionID.equals("")) {
                output.writeString(1, this.callSessionID);
            }
            if (this.callStatus != 0) {
                output.writeInt32(2, this.callStatus);
            }
            if (this.capabilites != 0) {
                output.writeInt32(3, this.capabilites);
            }
            if (!this.displayName.equals("")) {
                output.writeString(4, this.displayName);
            }
            if (!this.emailAddress.equals("")) {
                output.writeString(5, this.emailAddress);
            }
            if (this.endTime != 0L) {
                output.writeInt64(6, this.endTime);
            }
            if (this.hasVideoFloor != false) {
                output.writeBool(7, this.hasVideoFloor);
            }
            if (this.isModerator != false) {
                output.writeBool(8, this.isModerator);
            }
            if (this.isMuted != false) {
                output.writeBool(9, this.isMuted);
            }
            if (this.isRecording != false) {
                output.writeBool(10, this.isRecording);
            }
            if (this.participantNumber != 0) {
                output.writeInt32(11, this.participantNumber);
            }
            if (this.participantType != 0) {
                output.writeInt32(12, this.participantType);
            }
            if (!this.recordingURI.equals("")) {
                output.writeString(13, this.recordingURI);
            }
            if (!this.sipAddress.equals("")) {
                output.writeString(14, this.sipAddress);
            }
            if (!this.sipUsername.equals("")) {
                output.writeString(15, this.sipUsername);
            }
            if (this.startTime != 0L) {
                output.writeInt64(16, this.startTime);
            }
            if (this.userId != 0L) {
                output.writeInt64(17, this.userId);
            }
            if (this.xmppUserId != 0L) {
                output.writeInt64(18, this.xmppUserId);
            }
            if (!this.xmppUsername.equals("")) {
                output.writeString(19, this.xmppUsername);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus mergeFrom(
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
                        this.callSessionID = input.readString();
                        break;
                    }
                    case 16: {
                        this.callStatus = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.capabilites = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.displayName = input.readString();
                        break;
                    }
                    case 42: {
                        this.emailAddress = input.readString();
                        break;
                    }
                    case 48: {
                        this.endTime = input.readInt64();
                        break;
                    }
                    case 56: {
                        this.hasVideoFloor = input.readBool();
                        break;
                    }
                    case 64: {
                        this.isModerator = input.readBool();
                        break;
                    }
                    case 72: {
                        this.isMuted = input.readBool();
                        break;
                    }
                    case 80: {
                        this.isRecording = input.readBool();
                        break;
                    }
                    case 88: {
                        this.participantNumber = input.readInt32();
                        break;
                    }
                    case 96: {
                        this.participantType = input.readInt32();
                        break;
                    }
                    case 106: {
                        this.recordingURI = input.readString();
                        break;
                    }
                    case 114: {
                        this.sipAddress = input.readString();
                        break;
                    }
                    case 122: {
                        this.sipUsername = input.readString();
                        break;
                    }
                    case 128: {
                        this.startTime = input.readInt64();
                        break;
                    }
                    case 136: {
                        this.userId = input.readInt64();
                        break;
                    }
                    case 144: {
                        this.xmppUserId = input.readInt64();
                        break;
                    }
                    case 154: {
                        this.xmppUsername = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ParticipantStatus().mergeFrom(input);
        }
    }

    final class ScreenShareConfigEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ScreenShareConfigEvent[] _emptyArray;
        public com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo[] configList;
        public boolean screenShareActive;
        public String screenShareURL;
        public int vccsConferenceParticipantHandle;

        public static com.rendator.sdk.pb.nano.Vccsconference.ScreenShareConfigEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ScreenShareConfigEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ScreenShareConfigEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ScreenShareConfigEvent clear() {
            configList = com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo.emptyArray();
            screenShareActive = false;
            screenShareURL = "";
            vccsConferenceParticipantHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.configList != null && this.configList.length > 0) {
                for (int i = 0; i < this.configList.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo element = this.configList[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.screenShareActive != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.screenShareActive);
            }
            if (!this.screenShareURL.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.screenShareURL);
            }
            if (this.vccsConferenceParticipantHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.vccsConferenceParticipantHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.configList != null && this.configList.length > 0) {
                for (int i = 0; i < this.configList.length; i++) {
                    com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo element = this.configList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.screenShareActive != false) {
                output.writeBool(2, this.screenShareActive);
            }
            if (!this.screenShareURL.equals("")) {
                output.writeString(3, this.screenShareURL);
            }
            if (this.vccsConferenceParticipantHandle != 0) {
                output.writeInt32(4, this.vccsConferenceParticipantHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ScreenShareConfigEvent mergeFrom(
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
                        int i = this.configList == null ? 0 : this.configList.length;
                        com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo[] newArray = new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.configList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo();
                        input.readMessage(newArray[i]);
                        this.configList = newArray;
                        break;
                    }
                    case 16: {
                        this.screenShareActive = input.readBool();
                        break;
                    }
                    case 26: {
                        this.screenShareURL = input.readString();
                        break;
                    }
                    case 32: {
                        this.vccsConferenceParticipantHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ScreenShareConfigEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ScreenShareConfigEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ScreenShareConfigEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ScreenShareConfigEvent().mergeFrom(input);
        }
    }

    final class ScreenSharePresenterEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ScreenSharePresenterEvent[] _emptyArray;
        public int vccsConferenceParticipantHandle;

        public static com.rendator.sdk.pb.nano.Vccsconference.ScreenSharePresenterEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharePresenterEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ScreenSharePresenterEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ScreenSharePresenterEvent clear() {
            vccsConferenceParticipantHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vccsConferenceParticipantHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsConferenceParticipantHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.vccsConferenceParticipantHandle != 0) {
                output.writeInt32(1, this.vccsConferenceParticipantHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ScreenSharePresenterEvent mergeFrom(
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
                        this.vccsConferenceParticipantHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ScreenSharePresenterEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharePresenterEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ScreenSharePresenterEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharePresenterEvent().mergeFrom(input);
        }
    }

    final class ScreenSharingInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo[] _emptyArray;
        public String name;
        public String value;

        public static com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ScreenSharingInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo clear() {
            name = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.value.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo mergeFrom(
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
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo().mergeFrom(input);
        }
    }

    final class SubscribeEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.SubscribeEvent[] _emptyArray;
        public String directSIPAddress;
        public String directSIPPassword;
        public String directSIPProvisioning;
        public String directSIPProxy;
        public String directSIPUsername;
        public String directSIPWebsocketServer;
        public int vccsConferenceHandle;

        public static com.rendator.sdk.pb.nano.Vccsconference.SubscribeEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.SubscribeEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SubscribeEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.SubscribeEvent clear() {
            directSIPAddress = "";
            directSIPPassword = "";
            directSIPProvisioning = "";
            directSIPProxy = "";
            directSIPUsername = "";
            directSIPWebsocketServer = "";
            vccsConferenceHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.directSIPAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.directSIPAddress);
            }
            if (!this.directSIPPassword.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.directSIPPassword);
            }
            if (!this.directSIPProvisioning.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.directSIPProvisioning);
            }
            if (!this.directSIPProxy.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.directSIPProxy);
            }
            if (!this.directSIPUsername.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.directSIPUsername);
            }
            if (!this.directSIPWebsocketServer.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.directSIPWebsocketServer);
            }
            if (this.vccsConferenceHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.vccsConferenceHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.directSIPAddress.equals("")) {
                output.writeString(1, this.directSIPAddress);
            }
            if (!this.directSIPPassword.equals("")) {
                output.writeString(2, this.directSIPPassword);
            }
            if (!this.directSIPProvisioning.equals("")) {
                output.writeString(3, this.directSIPProvisioning);
            }
            if (!this.directSIPProxy.equals("")) {
                output.writeString(4, this.directSIPProxy);
            }
            if (!this.directSIPUsername.equals("")) {
                output.writeString(5, this.directSIPUsername);
            }
            if (!this.directSIPWebsocketServer.equals("")) {
                output.writeString(6, this.directSIPWebsocketServer);
            }
            if (this.vccsConferenceHandle != 0) {
                output.writeInt32(7, this.vccsConferenceHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.SubscribeEvent mergeFrom(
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
                        this.directSIPAddress = input.readString();
                        break;
                    }
                    case 18: {
                        this.directSIPPassword = input.readString();
                        break;
                    }
                    case 26: {
                        this.directSIPProvisioning = input.readString();
                        break;
                    }
                    case 34: {
                        this.directSIPProxy = input.readString();
                        break;
                    }
                    case 42: {
                        this.directSIPUsername = input.readString();
                        break;
                    }
                    case 50: {
                        this.directSIPWebsocketServer = input.readString();
                        break;
                    }
                    case 56: {
                        this.vccsConferenceHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.SubscribeEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.SubscribeEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.SubscribeEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.SubscribeEvent().mergeFrom(input);
        }
    }

    final class SubscriptionInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo[] _emptyArray;
        public String applicationID;
        public String bridge;
        public int capabilities;
        public String conferenceCode;
        public int participantType;
        public String pin;
        public String sipAor;

        public static com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SubscriptionInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo clear() {
            applicationID = "";
            bridge = "";
            capabilities = 0;
            conferenceCode = "";
            participantType = 0;
            pin = "";
            sipAor = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.applicationID.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.applicationID);
            }
            if (!this.bridge.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.bridge);
            }
            if (this.capabilities != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.capabilities);
            }
            if (!this.conferenceCode.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.conferenceCode);
            }
            if (this.participantType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.participantType);
            }
            if (!this.pin.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.pin);
            }
            if (!this.sipAor.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.sipAor);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.applicationID.equals("")) {
                output.writeString(1, this.applicationID);
            }
            if (!this.bridge.equals("")) {
                output.writeString(2, this.bridge);
            }
            if (this.capabilities != 0) {
                output.writeInt32(3, this.capabilities);
            }
            if (!this.conferenceCode.equals("")) {
                output.writeString(4, this.conferenceCode);
            }
            if (this.participantType != 0) {
                output.writeInt32(5, this.participantType);
            }
            if (!this.pin.equals("")) {
                output.writeString(6, this.pin);
            }
            if (!this.sipAor.equals("")) {
                output.writeString(7, this.sipAor);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo mergeFrom(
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
                        this.applicationID = input.readString();
                        break;
                    }
                    case 18: {
                        this.bridge = input.readString();
                        break;
                    }
                    case 24: {
                        this.capabilities = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.conferenceCode = input.readString();
                        break;
                    }
                    case 40: {
                        this.participantType = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.pin = input.readString();
                        break;
                    }
                    case 58: {
                        this.sipAor = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo().mergeFrom(input);
        }
    }

    final class VccsConferenceApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.AttachAccount attachAccount;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DeleteConferenceHistory deleteConferenceHistory;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DetachAccount detachAccount;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetConferenceConnectionInfo getConferenceConnectionInfo;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetXMPPAccountInfo getXMPPAccountInfo;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.KickParticipant kickParticipant;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.MuteParticipant muteParticipant;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceConfig queryConferenceConfig;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceDetails queryConferenceDetails;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceHistory queryConferenceHistory;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceInvite queryConferenceInvite;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceList queryConferenceList;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetAudioOnlyRecording setAudioOnlyRecording;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetConferenceConfig setConferenceConfig;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetEntryExitTonesEnabled setEntryExitTonesEnabled;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetHosted setHosted;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetIsRecording setIsRecording;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteLock setMuteLock;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteOthers setMuteOthers;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetParticipantLock setParticipantLock;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetRecording setRecording;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetScreenSharePresenter setScreenSharePresenter;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFloorParticipant setVideoFloorParticipant;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFrameRate setVideoFrameRate;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoLayout setVideoLayout;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StartScreenShare startScreenShare;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StopScreenShare stopScreenShare;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe subscribe;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe2 subscribe2;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe3 subscribe3;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Unsubscribe unsubscribe;

        public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VccsConferenceApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi clear() {
            attachAccount = null;
            deleteConferenceHistory = null;
            detachAccount = null;
            getConferenceConnectionInfo = null;
            getXMPPAccountInfo = null;
            kickParticipant = null;
            muteParticipant = null;
            queryConferenceConfig = null;
            queryConferenceDetails = null;
            queryConferenceHistory = null;
            queryConferenceInvite = null;
            queryConferenceList = null;
            setAudioOnlyRecording = null;
            setConferenceConfig = null;
            setEntryExitTonesEnabled = null;
            setHosted = null;
            setIsRecording = null;
            setMuteLock = null;
            setMuteOthers = null;
            setParticipantLock = null;
            setRecording = null;
            setScreenSharePresenter = null;
            setVideoFloorParticipant = null;
            setVideoFrameRate = null;
            setVideoLayout = null;
            startScreenShare = null;
            stopScreenShare = null;
            subscribe = null;
            subscribe2 = null;
            subscribe3 = null;
            unsubscribe = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.attachAccount != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.attachAccount);
            }
            if (this.deleteConferenceHistory != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.deleteConferenceHistory);
            }
            if (this.detachAccount != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.detachAccount);
            }
            if (this.getConferenceConnectionInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.getConferenceConnectionInfo);
            }
            if (this.getXMPPAccountInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.getXMPPAccountInfo);
            }
            if (this.kickParticipant != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.kickParticipant);
            }
            if (this.muteParticipant != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.muteParticipant);
            }
            if (this.queryConferenceConfig != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.queryConferenceConfig);
            }
            if (this.queryConferenceDetails != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.queryConferenceDetails);
            }
            if (this.queryConferenceHistory != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.queryConferenceHistory);
            }
            if (this.queryConferenceInvite != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.queryConferenceInvite);
            }
            if (this.queryConferenceList != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.queryConferenceList);
            }
            if (this.setAudioOnlyRecording != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.setAudioOnlyRecording);
            }
            if (this.setConferenceConfig != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.setConferenceConfig);
            }
            if (this.setEntryExitTonesEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.setEntryExitTonesEnabled);
            }
            if (this.setHosted != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, this.setHosted);
            }
            if (this.setIsRecording != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, this.setIsRecording);
            }
            if (this.setMuteLock != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, this.setMuteLock);
            }
            if (this.setMuteOthers != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, this.setMuteOthers);
            }
            if (this.setParticipantLock != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(20, this.setParticipantLock);
            }
            if (this.setRecording != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(21, this.setRecording);
            }
            if (this.setScreenSharePresenter != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(22, this.setScreenSharePresenter);
            }
            if (this.setVideoFloorParticipant != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(23, this.setVideoFloorParticipant);
            }
            if (this.setVideoFrameRate != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(24, this.setVideoFrameRate);
            }
            if (this.setVideoLayout != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(25, this.setVideoLayout);
            }
            if (this.startScreenShare != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(26, this.startScreenShare);
            }
            if (this.stopScreenShare != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(27, this.stopScreenShare);
            }
            if (this.subscribe != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(28, this.subscribe);
            }
            if (this.subscribe2 != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(29, this.subscribe2);
            }
            if (this.subscribe3 != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(30, this.subscribe3);
            }
            if (this.unsubscribe != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(31, this.unsubscribe);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.attachAccount != null) {
                output.writeMessage(1, this.attachAccount);
            }
            if (this.deleteConferenceHistory != null) {
                output.writeMessage(2, this.deleteConferenceHistory);
            }
            if (this.detachAccount != null) {
                output.writeMessage(3, this.detachAccount);
            }
            if (this.getConferenceConnectionInfo != null) {
                output.writeMessage(4, this.getConferenceConnectionInfo);
            }
            if (this.getXMPPAccountInfo != null) {
                output.writeMessage(5, this.getXMPPAccountInfo);
            }
            if (this.kickParticipant != null) {
                output.writeMessage(6, this.kickParticipant);
            }
            if (this.muteParticipant != null) {
                output.writeMessage(7, this.muteParticipant);
            }
            if (this.queryConferenceConfig != null) {
                output.writeMessage(8, this.queryConferenceConfig);
            }
            if (this.queryConferenceDetails != null) {
                output.writeMessage(9, this.queryConferenceDetails);
            }
            if (this.queryConferenceHistory != null) {
                output.writeMessage(10, this.queryConferenceHistory);
            }
            if (this.queryConferenceInvite != null) {
                output.writeMessage(11, this.queryConferenceInvite);
            }
            if (this.queryConferenceList != null) {
                output.writeMessage(12, this.queryConferenceList);
            }
            if (this.setAudioOnlyRecording != null) {
                output.writeMessage(13, this.setAudioOnlyRecording);
            }
            if (this.setConferenceConfig != null) {
                output.writeMessage(14, this.setConferenceConfig);
            }
            if (this.setEntryExitTonesEnabled != null) {
                output.writeMessage(15, this.setEntryExitTonesEnabled);
            }
            if (this.setHosted != null) {
                output.writeMessage(16, this.setHosted);
            }
            if (this.setIsRecording != null) {
                output.writeMessage(17, this.setIsRecording);
            }
            if (this.setMuteLock != null) {
                output.writeMessage(18, this.setMuteLock);
            }
            if (this.setMuteOthers != null) {
                output.writeMessage(19, this.setMuteOthers);
            }
            if (this.setParticipantLock != null) {
                output.writeMessage(20, this.setParticipantLock);
            }
            if (this.setRecording != null) {
                output.writeMessage(21, this.setRecording);
            }
            if (this.setScreenSharePresenter != null) {
                output.writeMessage(22, this.setScreenSharePresenter);
            }
            if (this.setVideoFloorParticipant != null) {
                output.writeMessage(23, this.setVideoFloorParticipant);
            }
            if (this.setVideoFrameRate != null) {
                output.writeMessage(24, this.setVideoFrameRate);
            }
            if (this.setVideoLayout != null) {
                output.writeMessage(25, this.setVideoLayout);
            }
            if (this.startScreenShare != null) {
                output.writeMessage(26, this.startScreenShare);
            }
            if (this.stopScreenShare != null) {
                output.writeMessage(27, this.stopScreenShare);
            }
            if (this.subscribe != null) {
                output.writeMessage(28, this.subscribe);
            }
            if (this.subscribe2 != null) {
                output.writeMessage(29, this.subscribe2);
            }
            if (this.subscribe3 != null) {
                output.writeMessage(30, this.subscribe3);
            }
            if (this.unsubscribe != null) {
                output.writeMessage(31, this.unsubscribe);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi mergeFrom(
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
                        if (this.attachAccount == null) {
                            this.attachAccount = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.AttachAccount();
                        }
                        input.readMessage(this.attachAccount);
                        break;
                    }
                    case 18: {
                        if (this.deleteConferenceHistory == null) {
                            this.deleteConferenceHistory = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DeleteConferenceHistory();
                        }
                        input.readMessage(this.deleteConferenceHistory);
                        break;
                    }
                    case 26: {
                        if (this.detachAccount == null) {
                            this.detachAccount = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DetachAccount();
                        }
                        input.readMessage(this.detachAccount);
                        break;
                    }
                    case 34: {
                        if (this.getConferenceConnectionInfo == null) {
                            this.getConferenceConnectionInfo = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetConferenceConnectionInfo();
                        }
                        input.readMessage(this.getConferenceConnectionInfo);
                        break;
                    }
                    case 42: {
                        if (this.getXMPPAccountInfo == null) {
                            this.getXMPPAccountInfo = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetXMPPAccountInfo();
                        }
                        input.readMessage(this.getXMPPAccountInfo);
                        break;
                    }
                    case 50: {
                        if (this.kickParticipant == null) {
                            this.kickParticipant = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.KickParticipant();
                        }
                        input.readMessage(this.kickParticipant);
                        break;
                    }
                    case 58: {
                        if (this.muteParticipant == null) {
                            this.muteParticipant = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.MuteParticipant();
                        }
                        input.readMessage(this.muteParticipant);
                        break;
                    }
                    case 66: {
                        if (this.queryConferenceConfig == null) {
                            this.queryConferenceConfig = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceConfig();
                        }
                        input.readMessage(this.queryConferenceConfig);
                        break;
                    }
                    case 74: {
                        if (this.queryConferenceDetails == null) {
                            this.queryConferenceDetails = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceDetails();
                        }
                        input.readMessage(this.queryConferenceDetails);
                        break;
                    }
                    case 82: {
                        if (this.queryConferenceHistory == null) {
                            this.queryConferenceHistory = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceHistory();
                        }
                        input.readMessage(this.queryConferenceHistory);
                        break;
                    }
                    case 90: {
                        if (this.queryConferenceInvite == null) {
                            this.queryConferenceInvite = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceInvite();
                        }
                        input.readMessage(this.queryConferenceInvite);
                        break;
                    }
                    case 98: {
                        if (this.queryConferenceList == null) {
                            this.queryConferenceList = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceList();
                        }
                        input.readMessage(this.queryConferenceList);
                        break;
                    }
                    case 106: {
                        if (this.setAudioOnlyRecording == null) {
                            this.setAudioOnlyRecording = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetAudioOnlyRecording();
                        }
                        input.readMessage(this.setAudioOnlyRecording);
                        break;
                    }
                    case 114: {
                        if (this.setConferenceConfig == null) {
                            this.setConferenceConfig = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetConferenceConfig();
                        }
                        input.readMessage(this.setConferenceConfig);
                        break;
                    }
                    case 122: {
                        if (this.setEntryExitTonesEnabled == null) {
                            this.setEntryExitTonesEnabled = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetEntryExitTonesEnabled();
                        }
                        input.readMessage(this.setEntryExitTonesEnabled);
                        break;
                    }
                    case 130: {
                        if (this.setHosted == null) {
                            this.setHosted = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetHosted();
                        }
                        input.readMessage(this.setHosted);
                        break;
                    }
                    case 138: {
                        if (this.setIsRecording == null) {
                            this.setIsRecording = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetIsRecording();
                        }
                        input.readMessage(this.setIsRecording);
                        break;
                    }
                    case 146: {
                        if (this.setMuteLock == null) {
                            this.setMuteLock = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteLock();
                        }
                        input.readMessage(this.setMuteLock);
                        break;
                    }
                    case 154: {
                        if (this.setMuteOthers == null) {
                            this.setMuteOthers = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteOthers();
                        }
                        input.readMessage(this.setMuteOthers);
                        break;
                    }
                    case 162: {
                        if (this.setParticipantLock == null) {
                            this.setParticipantLock = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetParticipantLock();
                        }
                        input.readMessage(this.setParticipantLock);
                        break;
                    }
                    case 170: {
                        if (this.setRecording == null) {
                            this.setRecording = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetRecording();
                        }
                        input.readMessage(this.setRecording);
                        break;
                    }
                    case 178: {
                        if (this.setScreenSharePresenter == null) {
                            this.setScreenSharePresenter = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetScreenSharePresenter();
                        }
                        input.readMessage(this.setScreenSharePresenter);
                        break;
                    }
                    case 186: {
                        if (this.setVideoFloorParticipant == null) {
                            this.setVideoFloorParticipant = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFloorParticipant();
                        }
                        input.readMessage(this.setVideoFloorParticipant);
                        break;
                    }
                    case 194: {
                        if (this.setVideoFrameRate == null) {
                            this.setVideoFrameRate = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFrameRate();
                        }
                        input.readMessage(this.setVideoFrameRate);
                        break;
                    }
                    case 202: {
                        if (this.setVideoLayout == null) {
                            this.setVideoLayout = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoLayout();
                        }
                        input.readMessage(this.setVideoLayout);
                        break;
                    }
                    case 210: {
                        if (this.startScreenShare == null) {
                            this.startScreenShare = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StartScreenShare();
                        }
                        input.readMessage(this.startScreenShare);
                        break;
                    }
                    case 218: {
                        if (this.stopScreenShare == null) {
                            this.stopScreenShare = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StopScreenShare();
                        }
                        input.readMessage(this.stopScreenShare);
                        break;
                    }
                    case 226: {
                        if (this.subscribe == null) {
                            this.subscribe = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe();
                        }
                        input.readMessage(this.subscribe);
                        break;
                    }
                    case 234: {
                        if (this.subscribe2 == null) {
                            this.subscribe2 = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe2();
                        }
                        input.readMessage(this.subscribe2);
                        break;
                    }
                    case 242: {
                        if (this.subscribe3 == null) {
                            this.subscribe3 = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe3();
                        }
                        input.readMessage(this.subscribe3);
                        break;
                    }
                    case 250: {
                        if (this.unsubscribe == null) {
                            this.unsubscribe = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Unsubscribe();
                        }
                        input.readMessage(this.unsubscribe);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi().mergeFrom(input);
        }

        public static final class AttachAccount extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.AttachAccount[] _emptyArray;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.AttachAccount[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.AttachAccount[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AttachAccount() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.AttachAccount clear() {
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.AttachAccount mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.AttachAccount parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.AttachAccount(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.AttachAccount parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.AttachAccount().mergeFrom(input);
            }
        }

        public static final class DeleteConferenceHistory extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DeleteConferenceHistory[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.HistoryID[] historyIDs;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DeleteConferenceHistory[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DeleteConferenceHistory[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public DeleteConferenceHistory() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DeleteConferenceHistory clear() {
                historyIDs = com.rendator.sdk.pb.nano.Vccsconference.HistoryID.emptyArray();
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.historyIDs != null && this.historyIDs.length > 0) {
                    for (int i = 0; i < this.historyIDs.length; i++) {
                        com.rendator.sdk.pb.nano.Vccsconference.HistoryID element = this.historyIDs[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.historyIDs != null && this.historyIDs.length > 0) {
                    for (int i = 0; i < this.historyIDs.length; i++) {
                        com.rendator.sdk.pb.nano.Vccsconference.HistoryID element = this.historyIDs[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DeleteConferenceHistory mergeFrom(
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
                            int i = this.historyIDs == null ? 0 : this.historyIDs.length;
                            com.rendator.sdk.pb.nano.Vccsconference.HistoryID[] newArray = new com.rendator.sdk.pb.nano.Vccsconference.HistoryID[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.historyIDs, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.HistoryID();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.HistoryID();
                            input.readMessage(newArray[i]);
                            this.historyIDs = newArray;
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DeleteConferenceHistory parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DeleteConferenceHistory(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DeleteConferenceHistory parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DeleteConferenceHistory().mergeFrom(input);
            }
        }

        public static final class DetachAccount extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DetachAccount[] _emptyArray;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DetachAccount[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DetachAccount[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public DetachAccount() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DetachAccount clear() {
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DetachAccount mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DetachAccount parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DetachAccount(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DetachAccount parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.DetachAccount().mergeFrom(input);
            }
        }

        public static final class GetConferenceConnectionInfo extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetConferenceConnectionInfo[] _emptyArray;
            public String conferenceCode;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetConferenceConnectionInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetConferenceConnectionInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetConferenceConnectionInfo() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetConferenceConnectionInfo clear() {
                conferenceCode = "";
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.conferenceCode.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.conferenceCode);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.conferenceCode.equals("")) {
                    output.writeString(1, this.conferenceCode);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetConferenceConnectionInfo mergeFrom(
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
                            this.conferenceCode = input.readString();
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetConferenceConnectionInfo parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetConferenceConnectionInfo(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetConferenceConnectionInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetConferenceConnectionInfo().mergeFrom(input);
            }
        }

        public static final class GetXMPPAccountInfo extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetXMPPAccountInfo[] _emptyArray;
            public boolean guestAccount;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetXMPPAccountInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetXMPPAccountInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetXMPPAccountInfo() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetXMPPAccountInfo clear() {
                guestAccount = false;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.guestAccount != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.guestAccount);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.guestAccount != false) {
                    output.writeBool(1, this.guestAccount);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetXMPPAccountInfo mergeFrom(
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
                            this.guestAccount = input.readBool();
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetXMPPAccountInfo parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetXMPPAccountInfo(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetXMPPAccountInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.GetXMPPAccountInfo().mergeFrom(input);
            }
        }

        public static final class KickParticipant extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.KickParticipant[] _emptyArray;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;
            public int vccsConferenceParticipantHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.KickParticipant[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.KickParticipant[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public KickParticipant() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.KickParticipant clear() {
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                vccsConferenceParticipantHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceParticipantHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceParticipantHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.KickParticipant mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceParticipantHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.KickParticipant parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.KickParticipant(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.KickParticipant parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.KickParticipant().mergeFrom(input);
            }
        }

        public static final class MuteParticipant extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.MuteParticipant[] _emptyArray;
            public boolean mute;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;
            public int vccsConferenceParticipantHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.MuteParticipant[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.MuteParticipant[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MuteParticipant() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.MuteParticipant clear() {
                mute = false;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                vccsConferenceParticipantHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.mute != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.mute);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.vccsConferenceParticipantHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.mute != false) {
                    output.writeBool(1, this.mute);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    output.writeInt32(4, this.vccsConferenceParticipantHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.MuteParticipant mergeFrom(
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
                            this.mute = input.readBool();
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.vccsConferenceParticipantHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.MuteParticipant parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.MuteParticipant(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.MuteParticipant parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.MuteParticipant().mergeFrom(input);
            }
        }

        public static final class QueryConferenceConfig extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceConfig[] _emptyArray;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceConfig[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceConfig[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public QueryConferenceConfig() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceConfig clear() {
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceConfig mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceConfig parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceConfig(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceConfig parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceConfig().mergeFrom(input);
            }
        }

        public static final class QueryConferenceDetails extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceDetails[] _emptyArray;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceDetails[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceDetails[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public QueryConferenceDetails() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceDetails clear() {
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceDetails mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceDetails parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceDetails(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceDetails parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceDetails().mergeFrom(input);
            }
        }

        public static final class QueryConferenceHistory extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceHistory[] _emptyArray;
            public int count;
            public com.rendator.sdk.pb.nano.Vccsconference.HistoryID historyID;
            public boolean includeParticipants;
            public int offset;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceHistory[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceHistory[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public QueryConferenceHistory() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceHistory clear() {
                count = 0;
                historyID = null;
                includeParticipants = false;
                offset = 0;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.count != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.count);
                }
                if (this.historyID != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.historyID);
                }
                if (this.includeParticipants != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.includeParticipants);
                }
                if (this.offset != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.offset);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.count != 0) {
                    output.writeInt32(1, this.count);
                }
                if (this.historyID != null) {
                    output.writeMessage(2, this.historyID);
                }
                if (this.includeParticipants != false) {
                    output.writeBool(3, this.includeParticipants);
                }
                if (this.offset != 0) {
                    output.writeInt32(4, this.offset);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(5, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(6, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceHistory mergeFrom(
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
                            this.count = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.historyID == null) {
                                this.historyID = new com.rendator.sdk.pb.nano.Vccsconference.HistoryID();
                            }
                            input.readMessage(this.historyID);
                            break;
                        }
                        case 24: {
                            this.includeParticipants = input.readBool();
                            break;
                        }
                        case 32: {
                            this.offset = input.readInt32();
                            break;
                        }
                        case 40: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 48: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceHistory parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceHistory(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceHistory parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceHistory().mergeFrom(input);
            }
        }

        public static final class QueryConferenceInvite extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceInvite[] _emptyArray;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceInvite[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceInvite[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public QueryConferenceInvite() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceInvite clear() {
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceInvite mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceInvite parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceInvite(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceInvite parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceInvite().mergeFrom(input);
            }
        }

        public static final class QueryConferenceList extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceList[] _emptyArray;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceList[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public QueryConferenceList() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceList clear() {
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceList mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceList parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceList(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.QueryConferenceList().mergeFrom(input);
            }
        }

        public static final class SetAudioOnlyRecording extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetAudioOnlyRecording[] _emptyArray;
            public boolean enabled;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetAudioOnlyRecording[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetAudioOnlyRecording[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetAudioOnlyRecording() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetAudioOnlyRecording clear() {
                enabled = false;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.enabled != false) {
                    output.writeBool(1, this.enabled);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetAudioOnlyRecording mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetAudioOnlyRecording parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetAudioOnlyRecording(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetAudioOnlyRecording parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetAudioOnlyRecording().mergeFrom(input);
            }
        }

        public static final class SetConferenceConfig extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetConferenceConfig[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration conferenceConfig;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet conferenceConfigSet;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetConferenceConfig[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetConferenceConfig[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetConferenceConfig() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetConferenceConfig clear() {
                conferenceConfig = null;
                conferenceConfigSet = null;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceConfig != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceConfig);
                }
                if (this.conferenceConfigSet != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.conferenceConfigSet);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceConfig != null) {
                    output.writeMessage(1, this.conferenceConfig);
                }
                if (this.conferenceConfigSet != null) {
                    output.writeMessage(2, this.conferenceConfigSet);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(3, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(4, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetConferenceConfig mergeFrom(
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
                            if (this.conferenceConfig == null) {
                                this.conferenceConfig = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration();
                            }
                            input.readMessage(this.conferenceConfig);
                            break;
                        }
                        case 18: {
                            if (this.conferenceConfigSet == null) {
                                this.conferenceConfigSet = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet();
                            }
                            input.readMessage(this.conferenceConfigSet);
                            break;
                        }
                        case 24: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetConferenceConfig parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetConferenceConfig(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetConferenceConfig parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetConferenceConfig().mergeFrom(input);
            }
        }

        public static final class SetEntryExitTonesEnabled extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetEntryExitTonesEnabled[] _emptyArray;
            public boolean enabled;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetEntryExitTonesEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetEntryExitTonesEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetEntryExitTonesEnabled() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetEntryExitTonesEnabled clear() {
                enabled = false;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.enabled != false) {
                    output.writeBool(1, this.enabled);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetEntryExitTonesEnabled mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetEntryExitTonesEnabled parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetEntryExitTonesEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetEntryExitTonesEnabled parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetEntryExitTonesEnabled().mergeFrom(input);
            }
        }

        public static final class SetHosted extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetHosted[] _emptyArray;
            public boolean hosted;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetHosted[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetHosted[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetHosted() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetHosted clear() {
                hosted = false;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.hosted != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.hosted);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.hosted != false) {
                    output.writeBool(1, this.hosted);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetHosted mergeFrom(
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
                            this.hosted = input.readBool();
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetHosted parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetHosted(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetHosted parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetHosted().mergeFrom(input);
            }
        }

        public static final class SetIsRecording extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetIsRecording[] _emptyArray;
            public boolean isRecording;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;
            public int vccsConferenceParticipantHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetIsRecording[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetIsRecording[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetIsRecording() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetIsRecording clear() {
                isRecording = false;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                vccsConferenceParticipantHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.isRecording != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.isRecording);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.vccsConferenceParticipantHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.isRecording != false) {
                    output.writeBool(1, this.isRecording);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    output.writeInt32(4, this.vccsConferenceParticipantHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetIsRecording mergeFrom(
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
                            this.isRecording = input.readBool();
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.vccsConferenceParticipantHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetIsRecording parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetIsRecording(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetIsRecording parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetIsRecording().mergeFrom(input);
            }
        }

        public static final class SetMuteLock extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteLock[] _emptyArray;
            public boolean mute;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteLock[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteLock[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetMuteLock() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteLock clear() {
                mute = false;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.mute != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.mute);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.mute != false) {
                    output.writeBool(1, this.mute);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteLock mergeFrom(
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
                            this.mute = input.readBool();
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteLock parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteLock(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteLock parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteLock().mergeFrom(input);
            }
        }

        public static final class SetMuteOthers extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteOthers[] _emptyArray;
            public boolean mute;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteOthers[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteOthers[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetMuteOthers() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteOthers clear() {
                mute = false;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.mute != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.mute);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.mute != false) {
                    output.writeBool(1, this.mute);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteOthers mergeFrom(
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
                            this.mute = input.readBool();
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteOthers parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteOthers(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteOthers parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetMuteOthers().mergeFrom(input);
            }
        }

        public static final class SetParticipantLock extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetParticipantLock[] _emptyArray;
            public boolean locked;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetParticipantLock[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetParticipantLock[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetParticipantLock() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetParticipantLock clear() {
                locked = false;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.locked != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.locked);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.locked != false) {
                    output.writeBool(1, this.locked);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetParticipantLock mergeFrom(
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
                            this.locked = input.readBool();
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetParticipantLock parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetParticipantLock(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetParticipantLock parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetParticipantLock().mergeFrom(input);
            }
        }

        public static final class SetRecording extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetRecording[] _emptyArray;
            public boolean enabled;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetRecording[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetRecording[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetRecording() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetRecording clear() {
                enabled = false;
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.enabled != false) {
                    output.writeBool(1, this.enabled);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetRecording mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetRecording parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetRecording(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetRecording parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetRecording().mergeFrom(input);
            }
        }

        public static final class SetScreenSharePresenter extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetScreenSharePresenter[] _emptyArray;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;
            public int vccsConferenceParticipantHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetScreenSharePresenter[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetScreenSharePresenter[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetScreenSharePresenter() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetScreenSharePresenter clear() {
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                vccsConferenceParticipantHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceParticipantHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceParticipantHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetScreenSharePresenter mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceParticipantHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetScreenSharePresenter parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetScreenSharePresenter(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetScreenSharePresenter parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetScreenSharePresenter().mergeFrom(input);
            }
        }

        public static final class SetVideoFloorParticipant extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFloorParticipant[] _emptyArray;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;
            public int vccsConferenceParticipantHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFloorParticipant[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFloorParticipant[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetVideoFloorParticipant() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFloorParticipant clear() {
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                vccsConferenceParticipantHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceParticipantHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceParticipantHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFloorParticipant mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceParticipantHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFloorParticipant parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFloorParticipant(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFloorParticipant parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFloorParticipant().mergeFrom(input);
            }
        }

        public static final class SetVideoFrameRate extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFrameRate[] _emptyArray;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;
            public int videoFrameRate;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFrameRate[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFrameRate[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetVideoFrameRate() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFrameRate clear() {
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                videoFrameRate = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                if (this.videoFrameRate != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.videoFrameRate);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                if (this.videoFrameRate != 0) {
                    output.writeInt32(3, this.videoFrameRate);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFrameRate mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.videoFrameRate = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFrameRate parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFrameRate(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFrameRate parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoFrameRate().mergeFrom(input);
            }
        }

        public static final class SetVideoLayout extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoLayout[] _emptyArray;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;
            public int videoLayoutType;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoLayout[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoLayout[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetVideoLayout() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoLayout clear() {
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                videoLayoutType = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                if (this.videoLayoutType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.videoLayoutType);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                if (this.videoLayoutType != 0) {
                    output.writeInt32(3, this.videoLayoutType);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoLayout mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.videoLayoutType = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoLayout parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoLayout(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoLayout parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.SetVideoLayout().mergeFrom(input);
            }
        }

        public static final class StartScreenShare extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StartScreenShare[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo[] infoList;
            public String screenSharingURL;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;
            public int vccsConferenceParticipantHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StartScreenShare[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StartScreenShare[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StartScreenShare() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StartScreenShare clear() {
                infoList = com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo.emptyArray();
                screenSharingURL = "";
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                vccsConferenceParticipantHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.infoList != null && this.infoList.length > 0) {
                    for (int i = 0; i < this.infoList.length; i++) {
                        com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo element = this.infoList[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (!this.screenSharingURL.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.screenSharingURL);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.vccsConferenceParticipantHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.infoList != null && this.infoList.length > 0) {
                    for (int i = 0; i < this.infoList.length; i++) {
                        com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo element = this.infoList[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (!this.screenSharingURL.equals("")) {
                    output.writeString(2, this.screenSharingURL);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(3, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(4, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    output.writeInt32(5, this.vccsConferenceParticipantHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StartScreenShare mergeFrom(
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
                            int i = this.infoList == null ? 0 : this.infoList.length;
                            com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo[] newArray = new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.infoList, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo();
                            input.readMessage(newArray[i]);
                            this.infoList = newArray;
                            break;
                        }
                        case 18: {
                            this.screenSharingURL = input.readString();
                            break;
                        }
                        case 24: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                        case 40: {
                            this.vccsConferenceParticipantHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StartScreenShare parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StartScreenShare(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StartScreenShare parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StartScreenShare().mergeFrom(input);
            }
        }

        public static final class StopScreenShare extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StopScreenShare[] _emptyArray;
            public int vccsAccountHandle;
            public int vccsConferenceHandle;
            public int vccsConferenceParticipantHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StopScreenShare[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StopScreenShare[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StopScreenShare() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StopScreenShare clear() {
                vccsAccountHandle = 0;
                vccsConferenceHandle = 0;
                vccsConferenceParticipantHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.vccsConferenceParticipantHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                if (this.vccsConferenceParticipantHandle != 0) {
                    output.writeInt32(3, this.vccsConferenceParticipantHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StopScreenShare mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.vccsConferenceParticipantHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StopScreenShare parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StopScreenShare(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StopScreenShare parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.StopScreenShare().mergeFrom(input);
            }
        }

        public static final class Subscribe extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe[] _emptyArray;
            public String bridge;
            public int capabilities;
            public int participantType;
            public String pin;
            public String sipAor;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Subscribe() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe clear() {
                bridge = "";
                capabilities = 0;
                participantType = 0;
                pin = "";
                sipAor = "";
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.bridge.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.bridge);
                }
                if (this.capabilities != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.capabilities);
                }
                if (this.participantType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.participantType);
                }
                if (!this.pin.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.pin);
                }
                if (!this.sipAor.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.sipAor);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.bridge.equals("")) {
                    output.writeString(1, this.bridge);
                }
                if (this.capabilities != 0) {
                    output.writeInt32(2, this.capabilities);
                }
                if (this.participantType != 0) {
                    output.writeInt32(3, this.participantType);
                }
                if (!this.pin.equals("")) {
                    output.writeString(4, this.pin);
                }
                if (!this.sipAor.equals("")) {
                    output.writeString(5, this.sipAor);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(6, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe mergeFrom(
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
                            this.bridge = input.readString();
                            break;
                        }
                        case 16: {
                            this.capabilities = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.participantType = input.readInt32();
                            break;
                        }
                        case 34: {
                            this.pin = input.readString();
                            break;
                        }
                        case 42: {
                            this.sipAor = input.readString();
                            break;
                        }
                        case 48: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe().mergeFrom(input);
            }
        }

        public static final class Subscribe2 extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe2[] _emptyArray;
            public int capabilities;
            public String conferenceCode;
            public int participantType;
            public String pin;
            public String sipAor;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe2[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe2[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Subscribe2() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe2 clear() {
                capabilities = 0;
                conferenceCode = "";
                participantType = 0;
                pin = "";
                sipAor = "";
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.capabilities != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.capabilities);
                }
                if (!this.conferenceCode.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.conferenceCode);
                }
                if (this.participantType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.participantType);
                }
                if (!this.pin.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.pin);
                }
                if (!this.sipAor.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.sipAor);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.capabilities != 0) {
                    output.writeInt32(1, this.capabilities);
                }
                if (!this.conferenceCode.equals("")) {
                    output.writeString(2, this.conferenceCode);
                }
                if (this.participantType != 0) {
                    output.writeInt32(3, this.participantType);
                }
                if (!this.pin.equals("")) {
                    output.writeString(4, this.pin);
                }
                if (!this.sipAor.equals("")) {
                    output.writeString(5, this.sipAor);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(6, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe2 mergeFrom(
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
                            this.capabilities = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.conferenceCode = input.readString();
                            break;
                        }
                        case 24: {
                            this.participantType = input.readInt32();
                            break;
                        }
                        case 34: {
                            this.pin = input.readString();
                            break;
                        }
                        case 42: {
                            this.sipAor = input.readString();
                            break;
                        }
                        case 48: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe2 parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe2(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe2().mergeFrom(input);
            }
        }

        public static final class Subscribe3 extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe3[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo subscriptionInfo;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe3[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe3[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Subscribe3() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe3 clear() {
                subscriptionInfo = null;
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.subscriptionInfo != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.subscriptionInfo);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.subscriptionInfo != null) {
                    output.writeMessage(1, this.subscriptionInfo);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe3 mergeFrom(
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
                            if (this.subscriptionInfo == null) {
                                this.subscriptionInfo = new com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo();
                            }
                            input.readMessage(this.subscriptionInfo);
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe3 parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe3(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe3 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Subscribe3().mergeFrom(input);
            }
        }

        public static final class Unsubscribe extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Unsubscribe[] _emptyArray;
            public String bridge;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Unsubscribe[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Unsubscribe[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Unsubscribe() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Unsubscribe clear() {
                bridge = "";
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.bridge.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.bridge);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.bridge.equals("")) {
                    output.writeString(1, this.bridge);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Unsubscribe mergeFrom(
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
                            this.bridge = input.readString();
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Unsubscribe parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Unsubscribe(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Unsubscribe parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi.Unsubscribe().mergeFrom(input);
            }
        }
    }

    final class VccsConferenceEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents[] _emptyArray;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo onConferenceConnectionInfo;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure onConferenceConnectionInfoFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceListUpdated onConferenceListUpdated;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory onDeleteConferenceHistory;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure onDeleteConferenceHistoryFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnKickParticipantFailure onKickParticipantFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure onMixerOptionsCommandFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure onMuteParticipantFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnParticipantListUpdated onParticipantListUpdated;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig onQueryConferenceConfig;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure onQueryConferenceConfigFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory onQueryConferenceHistory;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure onQueryConferenceHistoryFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite onQueryConferenceInvite;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure onQueryConferenceInviteFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure onQueryConferenceListFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure onScreenShareCommandFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged onScreenShareConfigChanged;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfig onSetConferenceConfig;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure onSetConferenceConfigFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure onSetConferenceModeFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure onSetIsRecordingFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter onSetScreenSharePresenter;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribe onSubscribe;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribeFailure onSubscribeFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribe onUnsubscribe;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure onUnsubscribeFailure;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged onVoiceActivityChanged;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo onXMPPAccountInfo;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure onXMPPAccountInfoFailure;
        public int phoneHandle;

        public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VccsConferenceEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents clear() {
            onConferenceConnectionInfo = null;
            onConferenceConnectionInfoFailure = null;
            onConferenceListUpdated = null;
            onDeleteConferenceHistory = null;
            onDeleteConferenceHistoryFailure = null;
            onKickParticipantFailure = null;
            onMixerOptionsCommandFailure = null;
            onMuteParticipantFailure = null;
            onParticipantListUpdated = null;
            onQueryConferenceConfig = null;
            onQueryConferenceConfigFailure = null;
            onQueryConferenceHistory = null;
            onQueryConferenceHistoryFailure = null;
            onQueryConferenceInvite = null;
            onQueryConferenceInviteFailure = null;
            onQueryConferenceListFailure = null;
            onScreenShareCommandFailure = null;
            onScreenShareConfigChanged = null;
            onSetConferenceConfig = null;
            onSetConferenceConfigFailure = null;
            onSetConferenceModeFailure = null;
            onSetIsRecordingFailure = null;
            onSetScreenSharePresenter = null;
            onSubscribe = null;
            onSubscribeFailure = null;
            onUnsubscribe = null;
            onUnsubscribeFailure = null;
            onVoiceActivityChanged = null;
            onXMPPAccountInfo = null;
            onXMPPAccountInfoFailure = null;
            phoneHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.onConferenceConnectionInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.onConferenceConnectionInfo);
            }
            if (this.onConferenceConnectionInfoFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.onConferenceConnectionInfoFailure);
            }
            if (this.onConferenceListUpdated != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.onConferenceListUpdated);
            }
            if (this.onDeleteConferenceHistory != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.onDeleteConferenceHistory);
            }
            if (this.onDeleteConferenceHistoryFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.onDeleteConferenceHistoryFailure);
            }
            if (this.onKickParticipantFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.onKickParticipantFailure);
            }
            if (this.onMixerOptionsCommandFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.onMixerOptionsCommandFailure);
            }
            if (this.onMuteParticipantFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.onMuteParticipantFailure);
            }
            if (this.onParticipantListUpdated != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.onParticipantListUpdated);
            }
            if (this.onQueryConferenceConfig != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.onQueryConferenceConfig);
            }
            if (this.onQueryConferenceConfigFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.onQueryConferenceConfigFailure);
            }
            if (this.onQueryConferenceHistory != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.onQueryConferenceHistory);
            }
            if (this.onQueryConferenceHistoryFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.onQueryConferenceHistoryFailure);
            }
            if (this.onQueryConferenceInvite != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.onQueryConferenceInvite);
            }
            if (this.onQueryConferenceInviteFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.onQueryConferenceInviteFailure);
            }
            if (this.onQueryConferenceListFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, this.onQueryConferenceListFailure);
            }
            if (this.onScreenShareCommandFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, this.onScreenShareCommandFailure);
            }
            if (this.onScreenShareConfigChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, this.onScreenShareConfigChanged);
            }
            if (this.onSetConferenceConfig != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, this.onSetConferenceConfig);
            }
            if (this.onSetConferenceConfigFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(20, this.onSetConferenceConfigFailure);
            }
            if (this.onSetConferenceModeFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(21, this.onSetConferenceModeFailure);
            }
            if (this.onSetIsRecordingFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(22, this.onSetIsRecordingFailure);
            }
            if (this.onSetScreenSharePresenter != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(23, this.onSetScreenSharePresenter);
            }
            if (this.onSubscribe != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(24, this.onSubscribe);
            }
            if (this.onSubscribeFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(25, this.onSubscribeFailure);
            }
            if (this.onUnsubscribe != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(26, this.onUnsubscribe);
            }
            if (this.onUnsubscribeFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(27, this.onUnsubscribeFailure);
            }
            if (this.onVoiceActivityChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(28, this.onVoiceActivityChanged);
            }
            if (this.onXMPPAccountInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(29, this.onXMPPAccountInfo);
            }
            if (this.onXMPPAccountInfoFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(30, this.onXMPPAccountInfoFailure);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(31, this.phoneHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.onConferenceConnectionInfo != null) {
                output.writeMessage(1, this.onConferenceConnectionInfo);
            }
            if (this.onConferenceConnectionInfoFailure != null) {
                output.writeMessage(2, this.onConferenceConnectionInfoFailure);
            }
            if (this.onConferenceListUpdated != null) {
                output.writeMessage(3, this.onConferenceListUpdated);
            }
            if (this.onDeleteConferenceHistory != null) {
                output.writeMessage(4, this.onDeleteConferenceHistory);
            }
            if (this.onDeleteConferenceHistoryFailure != null) {
                output.writeMessage(5, this.onDeleteConferenceHistoryFailure);
            }
            if (this.onKickParticipantFailure != null) {
                output.writeMessage(6, this.onKickParticipantFailure);
            }
            if (this.onMixerOptionsCommandFailure != null) {
                output.writeMessage(7, this.onMixerOptionsCommandFailure);
            }
            if (this.onMuteParticipantFailure != null) {
                output.writeMessage(8, this.onMuteParticipantFailure);
            }
            if (this.onParticipantListUpdated != null) {
                output.writeMessage(9, this.onParticipantListUpdated);
            }
            if (this.onQueryConferenceConfig != null) {
                output.writeMessage(10, this.onQueryConferenceConfig);
            }
            if (this.onQueryConferenceConfigFailure != null) {
                output.writeMessage(11, this.onQueryConferenceConfigFailure);
            }
            if (this.onQueryConferenceHistory != null) {
                output.writeMessage(12, this.onQueryConferenceHistory);
            }
            if (this.onQueryConferenceHistoryFailure != null) {
                output.writeMessage(13, this.onQueryConferenceHistoryFailure);
            }
            if (this.onQueryConferenceInvite != null) {
                output.writeMessage(14, this.onQueryConferenceInvite);
            }
            if (this.onQueryConferenceInviteFailure != null) {
                output.writeMessage(15, this.onQueryConferenceInviteFailure);
            }
            if (this.onQueryConferenceListFailure != null) {
                output.writeMessage(16, this.onQueryConferenceListFailure);
            }
            if (this.onScreenShareCommandFailure != null) {
                output.writeMessage(17, this.onScreenShareCommandFailure);
            }
            if (this.onScreenShareConfigChanged != null) {
                output.writeMessage(18, this.onScreenShareConfigChanged);
            }
            if (this.onSetConferenceConfig != null) {
                output.writeMessage(19, this.onSetConferenceConfig);
            }
            if (this.onSetConferenceConfigFailure != null) {
                output.writeMessage(20, this.onSetConferenceConfigFailure);
            }
            if (this.onSetConferenceModeFailure != null) {
                output.writeMessage(21, this.onSetConferenceModeFailure);
            }
            if (this.onSetIsRecordingFailure != null) {
                output.writeMessage(22, this.onSetIsRecordingFailure);
            }
            if (this.onSetScreenSharePresenter != null) {
                output.writeMessage(23, this.onSetScreenSharePresenter);
            }
            if (this.onSubscribe != null) {
                output.writeMessage(24, this.onSubscribe);
            }
            if (this.onSubscribeFailure != null) {
                output.writeMessage(25, this.onSubscribeFailure);
            }
            if (this.onUnsubscribe != null) {
                output.writeMessage(26, this.onUnsubscribe);
            }
            if (this.onUnsubscribeFailure != null) {
                output.writeMessage(27, this.onUnsubscribeFailure);
            }
            if (this.onVoiceActivityChanged != null) {
                output.writeMessage(28, this.onVoiceActivityChanged);
            }
            if (this.onXMPPAccountInfo != null) {
                output.writeMessage(29, this.onXMPPAccountInfo);
            }
            if (this.onXMPPAccountInfoFailure != null) {
                output.writeMessage(30, this.onXMPPAccountInfoFailure);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(31, this.phoneHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents mergeFrom(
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
                        if (this.onConferenceConnectionInfo == null) {
                            this.onConferenceConnectionInfo = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo();
                        }
                        input.readMessage(this.onConferenceConnectionInfo);
                        break;
                    }
                    case 18: {
                        if (this.onConferenceConnectionInfoFailure == null) {
                            this.onConferenceConnectionInfoFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure();
                        }
                        input.readMessage(this.onConferenceConnectionInfoFailure);
                        break;
                    }
                    case 26: {
                        if (this.onConferenceListUpdated == null) {
                            this.onConferenceListUpdated = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceListUpdated();
                        }
                        input.readMessage(this.onConferenceListUpdated);
                        break;
                    }
                    case 34: {
                        if (this.onDeleteConferenceHistory == null) {
                            this.onDeleteConferenceHistory = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory();
                        }
                        input.readMessage(this.onDeleteConferenceHistory);
                        break;
                    }
                    case 42: {
                        if (this.onDeleteConferenceHistoryFailure == null) {
                            this.onDeleteConferenceHistoryFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure();
                        }
                        input.readMessage(this.onDeleteConferenceHistoryFailure);
                        break;
                    }
                    case 50: {
                        if (this.onKickParticipantFailure == null) {
                            this.onKickParticipantFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnKickParticipantFailure();
                        }
                        input.readMessage(this.onKickParticipantFailure);
                        break;
                    }
                    case 58: {
                        if (this.onMixerOptionsCommandFailure == null) {
                            this.onMixerOptionsCommandFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure();
                        }
                        input.readMessage(this.onMixerOptionsCommandFailure);
                        break;
                    }
                    case 66: {
                        if (this.onMuteParticipantFailure == null) {
                            this.onMuteParticipantFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure();
                        }
                        input.readMessage(this.onMuteParticipantFailure);
                        break;
                    }
                    case 74: {
                        if (this.onParticipantListUpdated == null) {
                            this.onParticipantListUpdated = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnParticipantListUpdated();
                        }
                        input.readMessage(this.onParticipantListUpdated);
                        break;
                    }
                    case 82: {
                        if (this.onQueryConferenceConfig == null) {
                            this.onQueryConferenceConfig = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig();
                        }
                        input.readMessage(this.onQueryConferenceConfig);
                        break;
                    }
                    case 90: {
                        if (this.onQueryConferenceConfigFailure == null) {
                            this.onQueryConferenceConfigFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure();
                        }
                        input.readMessage(this.onQueryConferenceConfigFailure);
                        break;
                    }
                    case 98: {
                        if (this.onQueryConferenceHistory == null) {
                            this.onQueryConferenceHistory = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory();
                        }
                        input.readMessage(this.onQueryConferenceHistory);
                        break;
                    }
                    case 106: {
                        if (this.onQueryConferenceHistoryFailure == null) {
                            this.onQueryConferenceHistoryFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure();
                        }
                        input.readMessage(this.onQueryConferenceHistoryFailure);
                        break;
                    }
                    case 114: {
                        if (this.onQueryConferenceInvite == null) {
                            this.onQueryConferenceInvite = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite();
                        }
                        input.readMessage(this.onQueryConferenceInvite);
                        break;
                    }
                    case 122: {
                        if (this.onQueryConferenceInviteFailure == null) {
                            this.onQueryConferenceInviteFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure();
                        }
                        input.readMessage(this.onQueryConferenceInviteFailure);
                        break;
                    }
                    case 130: {
                        if (this.onQueryConferenceListFailure == null) {
                            this.onQueryConferenceListFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure();
                        }
                        input.readMessage(this.onQueryConferenceListFailure);
                        break;
                    }
                    case 138: {
                        if (this.onScreenShareCommandFailure == null) {
                            this.onScreenShareCommandFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure();
                        }
                        input.readMessage(this.onScreenShareCommandFailure);
                        break;
                    }
                    case 146: {
                        if (this.onScreenShareConfigChanged == null) {
                            this.onScreenShareConfigChanged = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged();
                        }
                        input.readMessage(this.onScreenShareConfigChanged);
                        break;
                    }
                    case 154: {
                        if (this.onSetConferenceConfig == null) {
                            this.onSetConferenceConfig = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfig();
                        }
                        input.readMessage(this.onSetConferenceConfig);
                        break;
                    }
                    case 162: {
                        if (this.onSetConferenceConfigFailure == null) {
                            this.onSetConferenceConfigFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure();
                        }
                        input.readMessage(this.onSetConferenceConfigFailure);
                        break;
                    }
                    case 170: {
                        if (this.onSetConferenceModeFailure == null) {
                            this.onSetConferenceModeFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure();
                        }
                        input.readMessage(this.onSetConferenceModeFailure);
                        break;
                    }
                    case 178: {
                        if (this.onSetIsRecordingFailure == null) {
                            this.onSetIsRecordingFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure();
                        }
                        input.readMessage(this.onSetIsRecordingFailure);
                        break;
                    }
                    case 186: {
                        if (this.onSetScreenSharePresenter == null) {
                            this.onSetScreenSharePresenter = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter();
                        }
                        input.readMessage(this.onSetScreenSharePresenter);
                        break;
                    }
                    case 194: {
                        if (this.onSubscribe == null) {
                            this.onSubscribe = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribe();
                        }
                        input.readMessage(this.onSubscribe);
                        break;
                    }
                    case 202: {
                        if (this.onSubscribeFailure == null) {
                            this.onSubscribeFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribeFailure();
                        }
                        input.readMessage(this.onSubscribeFailure);
                        break;
                    }
                    case 210: {
                        if (this.onUnsubscribe == null) {
                            this.onUnsubscribe = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribe();
                        }
                        input.readMessage(this.onUnsubscribe);
                        break;
                    }
                    case 218: {
                        if (this.onUnsubscribeFailure == null) {
                            this.onUnsubscribeFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure();
                        }
                        input.readMessage(this.onUnsubscribeFailure);
                        break;
                    }
                    case 226: {
                        if (this.onVoiceActivityChanged == null) {
                            this.onVoiceActivityChanged = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged();
                        }
                        input.readMessage(this.onVoiceActivityChanged);
                        break;
                    }
                    case 234: {
                        if (this.onXMPPAccountInfo == null) {
                            this.onXMPPAccountInfo = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo();
                        }
                        input.readMessage(this.onXMPPAccountInfo);
                        break;
                    }
                    case 242: {
                        if (this.onXMPPAccountInfoFailure == null) {
                            this.onXMPPAccountInfoFailure = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure();
                        }
                        input.readMessage(this.onXMPPAccountInfoFailure);
                        break;
                    }
                    case 248: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents().mergeFrom(input);
        }

        public static final class OnConferenceConnectionInfo extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConnectionInfoEvent conferenceConnectionInfoEvent;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnConferenceConnectionInfo() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo clear() {
                conferenceConnectionInfoEvent = null;
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceConnectionInfoEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceConnectionInfoEvent);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceConnectionInfoEvent != null) {
                    output.writeMessage(1, this.conferenceConnectionInfoEvent);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo mergeFrom(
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
                            if (this.conferenceConnectionInfoEvent == null) {
                                this.conferenceConnectionInfoEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConnectionInfoEvent();
                            }
                            input.readMessage(this.conferenceConnectionInfoEvent);
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfo().mergeFrom(input);
            }
        }

        public static final class OnConferenceConnectionInfoFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnConferenceConnectionInfoFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure clear() {
                conferenceFailureEvent = null;
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceConnectionInfoFailure().mergeFrom(input);
            }
        }

        public static final class OnConferenceListUpdated extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceListUpdated[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceListUpdatedEvent conferenceListUpdatedEvent;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceListUpdated[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceListUpdated[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnConferenceListUpdated() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceListUpdated clear() {
                conferenceListUpdatedEvent = null;
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceListUpdatedEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceListUpdatedEvent);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceListUpdatedEvent != null) {
                    output.writeMessage(1, this.conferenceListUpdatedEvent);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceListUpdated mergeFrom(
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
                            if (this.conferenceListUpdatedEvent == null) {
                                this.conferenceListUpdatedEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceListUpdatedEvent();
                            }
                            input.readMessage(this.conferenceListUpdatedEvent);
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceListUpdated parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceListUpdated(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceListUpdated parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceListUpdated().mergeFrom(input);
            }
        }

        public static final class OnConferenceModeUpdated extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated.ConferenceModeEvent conferenceModeEvent;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnConferenceModeUpdated() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated clear() {
                conferenceModeEvent = null;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceModeEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceModeEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceModeEvent != null) {
                    output.writeMessage(1, this.conferenceModeEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated mergeFrom(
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
                            if (this.conferenceModeEvent == null) {
                                this.conferenceModeEvent = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated.ConferenceModeEvent();
                            }
                            input.readMessage(this.conferenceModeEvent);
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated().mergeFrom(input);
            }

            public static final class ConferenceModeEvent extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated.ConferenceModeEvent[] _emptyArray;
                public boolean audioOnlyRecording;
                public boolean audioOnlyRecordingChanged;
                public boolean entryExitTonesEnabled;
                public boolean entryExitTonesEnabledChanged;
                public boolean hosted;
                public boolean hostedChanged;
                public boolean muteAll;
                public boolean muteAllChanged;
                public boolean muteLock;
                public boolean muteLockChanged;
                public boolean participantLock;
                public boolean participantLockChanged;
                public boolean recording;
                public boolean recordingChanged;

                public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated.ConferenceModeEvent[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated.ConferenceModeEvent[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public ConferenceModeEvent() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated.ConferenceModeEvent clear() {
                    audioOnlyRecording = false;
                    audioOnlyRecordingChanged = false;
                    entryExitTonesEnabled = false;
                    entryExitTonesEnabledChanged = false;
                    hosted = false;
                    hostedChanged = false;
                    muteAll = false;
                    muteAllChanged = false;
                    muteLock = false;
                    muteLockChanged = false;
                    participantLock = false;
                    participantLockChanged = false;
                    recording = false;
                    recordingChanged = false;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.audioOnlyRecording != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.audioOnlyRecording);
                    }
                    if (this.audioOnlyRecordingChanged != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.audioOnlyRecordingChanged);
                    }
                    if (this.entryExitTonesEnabled != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.entryExitTonesEnabled);
                    }
                    if (this.entryExitTonesEnabledChanged != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.entryExitTonesEnabledChanged);
                    }
                    if (this.hosted != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(5, this.hosted);
                    }
                    if (this.hostedChanged != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(6, this.hostedChanged);
                    }
                    if (this.muteAll != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(7, this.muteAll);
                    }
                    if (this.muteAllChanged != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, this.muteAllChanged);
                    }
                    if (this.muteLock != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, this.muteLock);
                    }
                    if (this.muteLockChanged != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, this.muteLockChanged);
                    }
                    if (this.participantLock != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(11, this.participantLock);
                    }
                    if (this.participantLockChanged != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(12, this.participantLockChanged);
                    }
                    if (this.recording != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(13, this.recording);
                    }
                    if (this.recordingChanged != false) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(14, this.recordingChanged);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (this.audioOnlyRecording != false) {
                        output.writeBool(1, this.audioOnlyRecording);
                    }
                    if (this.audioOnlyRecordingChanged != false) {
                        output.writeBool(2, this.audioOnlyRecordingChanged);
                    }
                    if (this.entryExitTonesEnabled != false) {
                        output.writeBool(3, this.entryExitTonesEnabled);
                    }
                    if (this.entryExitTonesEnabledChanged != false) {
                        output.writeBool(4, this.entryExitTonesEnabledChanged);
                    }
                    if (this.hosted != false) {
                        output.writeBool(5, this.hosted);
                    }
                    if (this.hostedChanged != false) {
                        output.writeBool(6, this.hostedChanged);
                    }
                    if (this.muteAll != false) {
                        output.writeBool(7, this.muteAll);
                    }
                    if (this.muteAllChanged != false) {
                        output.writeBool(8, this.muteAllChanged);
                    }
                    if (this.muteLock != false) {
                        output.writeBool(9, this.muteLock);
                    }
                    if (this.muteLockChanged != false) {
                        output.writeBool(10, this.muteLockChanged);
                    }
                    if (this.participantLock != false) {
                        output.writeBool(11, this.participantLock);
                    }
                    if (this.participantLockChanged != false) {
                        output.writeBool(12, this.participantLockChanged);
                    }
                    if (this.recording != false) {
                        output.writeBool(13, this.recording);
                    }
                    if (this.recordingChanged != false) {
                        output.writeBool(14, this.recordingChanged);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated.ConferenceModeEvent mergeFrom(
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
                                this.audioOnlyRecording = input.readBool();
                                break;
                            }
                            case 16: {
                                this.audioOnlyRecordingChanged = input.readBool();
                                break;
                            }
                            case 24: {
                                this.entryExitTonesEnabled = input.readBool();
                                break;
                            }
                            case 32: {
                                this.entryExitTonesEnabledChanged = input.readBool();
                                break;
                            }
                            case 40: {
                                this.hosted = input.readBool();
                                break;
                            }
                            case 48: {
                                this.hostedChanged = input.readBool();
                                break;
                            }
                            case 56: {
                                this.muteAll = input.readBool();
                                break;
                            }
                            case 64: {
                                this.muteAllChanged = input.readBool();
                                break;
                            }
                            case 72: {
                                this.muteLock = input.readBool();
                                break;
                            }
                            case 80: {
                                this.muteLockChanged = input.readBool();
                                break;
                            }
                            case 88: {
                                this.participantLock = input.readBool();
                                break;
                            }
                            case 96: {
                                this.participantLockChanged = input.readBool();
                                break;
                            }
                            case 104: {
                                this.recording = input.readBool();
                                break;
                            }
                            case 112: {
                                this.recordingChanged = input.readBool();
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated.ConferenceModeEvent parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated.ConferenceModeEvent(), data);
                }

                public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated.ConferenceModeEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnConferenceModeUpdated.ConferenceModeEvent().mergeFrom(input);
                }
            }
        }

        public static final class OnDeleteConferenceHistory extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory[] _emptyArray;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnDeleteConferenceHistory() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory clear() {
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(1, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory mergeFrom(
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
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistory().mergeFrom(input);
            }
        }

        public static final class OnDeleteConferenceHistoryFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnDeleteConferenceHistoryFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure clear() {
                conferenceFailureEvent = null;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnDeleteConferenceHistoryFailure().mergeFrom(input);
            }
        }

        public static final class OnKickParticipantFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnKickParticipantFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent participantFailureEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnKickParticipantFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnKickParticipantFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnKickParticipantFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnKickParticipantFailure clear() {
                participantFailureEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.participantFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.participantFailureEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.participantFailureEvent != null) {
                    output.writeMessage(1, this.participantFailureEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnKickParticipantFailure mergeFrom(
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
                            if (this.participantFailureEvent == null) {
                                this.participantFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent();
                            }
                            input.readMessage(this.participantFailureEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnKickParticipantFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnKickParticipantFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnKickParticipantFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnKickParticipantFailure().mergeFrom(input);
            }
        }

        public static final class OnMixerOptionsCommandFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnMixerOptionsCommandFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure clear() {
                conferenceFailureEvent = null;
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMixerOptionsCommandFailure().mergeFrom(input);
            }
        }

        public static final class OnMuteParticipantFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent participantFailureEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnMuteParticipantFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure clear() {
                participantFailureEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.participantFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.participantFailureEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.participantFailureEvent != null) {
                    output.writeMessage(1, this.participantFailureEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure mergeFrom(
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
                            if (this.participantFailureEvent == null) {
                                this.participantFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent();
                            }
                            input.readMessage(this.participantFailureEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnMuteParticipantFailure().mergeFrom(input);
            }
        }

        public static final class OnParticipantListUpdated extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnParticipantListUpdated[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ParticipantListUpdatedEvent participantListUpdatedEvent;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnParticipantListUpdated[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnParticipantListUpdated[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnParticipantListUpdated() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnParticipantListUpdated clear() {
                participantListUpdatedEvent = null;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.participantListUpdatedEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.participantListUpdatedEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.participantListUpdatedEvent != null) {
                    output.writeMessage(1, this.participantListUpdatedEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnParticipantListUpdated mergeFrom(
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
                            if (this.participantListUpdatedEvent == null) {
                                this.participantListUpdatedEvent = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantListUpdatedEvent();
                            }
                            input.readMessage(this.participantListUpdatedEvent);
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnParticipantListUpdated parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnParticipantListUpdated(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnParticipantListUpdated parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnParticipantListUpdated().mergeFrom(input);
            }
        }

        public static final class OnQueryConferenceConfig extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent conferenceConfigEvent;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnQueryConferenceConfig() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig clear() {
                conferenceConfigEvent = null;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceConfigEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceConfigEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceConfigEvent != null) {
                    output.writeMessage(1, this.conferenceConfigEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig mergeFrom(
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
                            if (this.conferenceConfigEvent == null) {
                                this.conferenceConfigEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigEvent();
                            }
                            input.readMessage(this.conferenceConfigEvent);
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfig().mergeFrom(input);
            }
        }

        public static final class OnQueryConferenceConfigFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnQueryConferenceConfigFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure clear() {
                conferenceFailureEvent = null;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceConfigFailure().mergeFrom(input);
            }
        }

        public static final class OnQueryConferenceHistory extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEvent conferenceHistoryEvent;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnQueryConferenceHistory() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory clear() {
                conferenceHistoryEvent = null;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceHistoryEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceHistoryEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceHistoryEvent != null) {
                    output.writeMessage(1, this.conferenceHistoryEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory mergeFrom(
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
                            if (this.conferenceHistoryEvent == null) {
                                this.conferenceHistoryEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceHistoryEvent();
                            }
                            input.readMessage(this.conferenceHistoryEvent);
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistory().mergeFrom(input);
            }
        }

        public static final class OnQueryConferenceHistoryFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnQueryConferenceHistoryFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure clear() {
                conferenceFailureEvent = null;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceHistoryFailure().mergeFrom(input);
            }
        }

        public static final class OnQueryConferenceInvite extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite.ConferenceInviteEvent conferenceInviteEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnQueryConferenceInvite() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite clear() {
                conferenceInviteEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceInviteEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceInviteEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceInviteEvent != null) {
                    output.writeMessage(1, this.conferenceInviteEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite mergeFrom(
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
                            if (this.conferenceInviteEvent == null) {
                                this.conferenceInviteEvent = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite.ConferenceInviteEvent();
                            }
                            input.readMessage(this.conferenceInviteEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite().mergeFrom(input);
            }

            public static final class ConferenceInviteEvent extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite.ConferenceInviteEvent[] _emptyArray;
                public String htmlInvite;
                public String joinUrl;
                public String textInvite;

                public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite.ConferenceInviteEvent[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite.ConferenceInviteEvent[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public ConferenceInviteEvent() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite.ConferenceInviteEvent clear() {
                    htmlInvite = "";
                    joinUrl = "";
                    textInvite = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (!this.htmlInvite.equals("")) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.htmlInvite);
                    }
                    if (!this.joinUrl.equals("")) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.joinUrl);
                    }
                    if (!this.textInvite.equals("")) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.textInvite);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (!this.htmlInvite.equals("")) {
                        output.writeString(1, this.htmlInvite);
                    }
                    if (!this.joinUrl.equals("")) {
                        output.writeString(2, this.joinUrl);
                    }
                    if (!this.textInvite.equals("")) {
                        output.writeString(3, this.textInvite);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite.ConferenceInviteEvent mergeFrom(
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
                                this.htmlInvite = input.readString();
                                break;
                            }
                            case 18: {
                                this.joinUrl = input.readString();
                                break;
                            }
                            case 26: {
                                this.textInvite = input.readString();
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite.ConferenceInviteEvent parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite.ConferenceInviteEvent(), data);
                }

                public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite.ConferenceInviteEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInvite.ConferenceInviteEvent().mergeFrom(input);
                }
            }
        }

        public static final class OnQueryConferenceInviteFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnQueryConferenceInviteFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure clear() {
                conferenceFailureEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceInviteFailure().mergeFrom(input);
            }
        }

        public static final class OnQueryConferenceListFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnQueryConferenceListFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure clear() {
                conferenceFailureEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnQueryConferenceListFailure().mergeFrom(input);
            }
        }

        public static final class OnScreenShareCommandFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent participantFailureEvent;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnScreenShareCommandFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure clear() {
                participantFailureEvent = null;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.participantFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.participantFailureEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.participantFailureEvent != null) {
                    output.writeMessage(1, this.participantFailureEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure mergeFrom(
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
                            if (this.participantFailureEvent == null) {
                                this.participantFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent();
                            }
                            input.readMessage(this.participantFailureEvent);
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareCommandFailure().mergeFrom(input);
            }
        }

        public static final class OnScreenShareConfigChanged extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ScreenShareConfigEvent screenShareConfigEvent;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnScreenShareConfigChanged() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged clear() {
                screenShareConfigEvent = null;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.screenShareConfigEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.screenShareConfigEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.screenShareConfigEvent != null) {
                    output.writeMessage(1, this.screenShareConfigEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged mergeFrom(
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
                            if (this.screenShareConfigEvent == null) {
                                this.screenShareConfigEvent = new com.rendator.sdk.pb.nano.Vccsconference.ScreenShareConfigEvent();
                            }
                            input.readMessage(this.screenShareConfigEvent);
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnScreenShareConfigChanged().mergeFrom(input);
            }
        }

        public static final class OnSetConferenceConfig extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfig[] _emptyArray;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfig[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfig[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnSetConferenceConfig() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfig clear() {
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(1, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfig mergeFrom(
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
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfig parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfig(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfig parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfig().mergeFrom(input);
            }
        }

        public static final class OnSetConferenceConfigFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnSetConferenceConfigFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure clear() {
                conferenceFailureEvent = null;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceConfigFailure().mergeFrom(input);
            }
        }

        public static final class OnSetConferenceModeFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnSetConferenceModeFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure clear() {
                conferenceFailureEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetConferenceModeFailure().mergeFrom(input);
            }
        }

        public static final class OnSetIsRecordingFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent participantFailureEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnSetIsRecordingFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure clear() {
                participantFailureEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.participantFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.participantFailureEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.participantFailureEvent != null) {
                    output.writeMessage(1, this.participantFailureEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure mergeFrom(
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
                            if (this.participantFailureEvent == null) {
                                this.participantFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ParticipantFailureEvent();
                            }
                            input.readMessage(this.participantFailureEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetIsRecordingFailure().mergeFrom(input);
            }
        }

        public static final class OnSetScreenSharePresenter extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ScreenSharePresenterEvent screenSharePresenterEvent;
            public int vccsConferenceHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnSetScreenSharePresenter() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter clear() {
                screenSharePresenterEvent = null;
                vccsConferenceHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.screenSharePresenterEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.screenSharePresenterEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsConferenceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.screenSharePresenterEvent != null) {
                    output.writeMessage(1, this.screenSharePresenterEvent);
                }
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(2, this.vccsConferenceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter mergeFrom(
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
                            if (this.screenSharePresenterEvent == null) {
                                this.screenSharePresenterEvent = new com.rendator.sdk.pb.nano.Vccsconference.ScreenSharePresenterEvent();
                            }
                            input.readMessage(this.screenSharePresenterEvent);
                            break;
                        }
                        case 16: {
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSetScreenSharePresenter().mergeFrom(input);
            }
        }

        public static final class OnSubscribe extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribe[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.SubscribeEvent subscribeEvent;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribe[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribe[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnSubscribe() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribe clear() {
                subscribeEvent = null;
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.subscribeEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.subscribeEvent);
                }
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.subscribeEvent != null) {
                    output.writeMessage(1, this.subscribeEvent);
                }
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(2, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribe mergeFrom(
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
                            if (this.subscribeEvent == null) {
                                this.subscribeEvent = new com.rendator.sdk.pb.nano.Vccsconference.SubscribeEvent();
                            }
                            input.readMessage(this.subscribeEvent);
                            break;
                        }
                        case 16: {
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribe parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribe(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribe parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribe().mergeFrom(input);
            }
        }

        public static final class OnSubscribeFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribeFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribeFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribeFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnSubscribeFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribeFailure clear() {
                conferenceFailureEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribeFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribeFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribeFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribeFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnSubscribeFailure().mergeFrom(input);
            }
        }

        public static final class OnUnsubscribe extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribe[] _emptyArray;
            public int vccsAccountHandle;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribe[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribe[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnUnsubscribe() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribe clear() {
                vccsAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsAccountHandle != 0) {
                    output.writeInt32(1, this.vccsAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribe mergeFrom(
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
                            this.vccsAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribe parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribe(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribe parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribe().mergeFrom(input);
            }
        }

        public static final class OnUnsubscribeFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnUnsubscribeFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure clear() {
                conferenceFailureEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnUnsubscribeFailure().mergeFrom(input);
            }
        }

        public static final class OnVoiceActivityChanged extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged[] _emptyArray;
            public int vccsConferenceHandle;
            public com.rendator.sdk.pb.nano.Vccsconference.VoiceActivityEvent voiceActivityEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnVoiceActivityChanged() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged clear() {
                vccsConferenceHandle = 0;
                voiceActivityEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.vccsConferenceHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.vccsConferenceHandle);
                }
                if (this.voiceActivityEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.voiceActivityEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.vccsConferenceHandle != 0) {
                    output.writeInt32(1, this.vccsConferenceHandle);
                }
                if (this.voiceActivityEvent != null) {
                    output.writeMessage(2, this.voiceActivityEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged mergeFrom(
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
                            this.vccsConferenceHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.voiceActivityEvent == null) {
                                this.voiceActivityEvent = new com.rendator.sdk.pb.nano.Vccsconference.VoiceActivityEvent();
                            }
                            input.readMessage(this.voiceActivityEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnVoiceActivityChanged().mergeFrom(input);
            }
        }

        public static final class OnXMPPAccountInfo extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.XMPPAccountInfoEvent xMPPAccountInfoEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnXMPPAccountInfo() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo clear() {
                xMPPAccountInfoEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.xMPPAccountInfoEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.xMPPAccountInfoEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.xMPPAccountInfoEvent != null) {
                    output.writeMessage(1, this.xMPPAccountInfoEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo mergeFrom(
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
                            if (this.xMPPAccountInfoEvent == null) {
                                this.xMPPAccountInfoEvent = new com.rendator.sdk.pb.nano.Vccsconference.XMPPAccountInfoEvent();
                            }
                            input.readMessage(this.xMPPAccountInfoEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfo().mergeFrom(input);
            }
        }

        public static final class OnXMPPAccountInfoFailure extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure[] _emptyArray;
            public com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent conferenceFailureEvent;

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnXMPPAccountInfoFailure() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure clear() {
                conferenceFailureEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conferenceFailureEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conferenceFailureEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conferenceFailureEvent != null) {
                    output.writeMessage(1, this.conferenceFailureEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure mergeFrom(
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
                            if (this.conferenceFailureEvent == null) {
                                this.conferenceFailureEvent = new com.rendator.sdk.pb.nano.Vccsconference.ConferenceFailureEvent();
                            }
                            input.readMessage(this.conferenceFailureEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure(), data);
            }

            public static com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents.OnXMPPAccountInfoFailure().mergeFrom(input);
            }
        }
    }

    final class VoiceActivityEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.VoiceActivityEvent[] _emptyArray;
        public int energyLevel;
        public boolean hasAudioFloor;
        public boolean isTalking;
        public int vccsConferenceParticipantHandle;

        public static com.rendator.sdk.pb.nano.Vccsconference.VoiceActivityEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.VoiceActivityEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoiceActivityEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.VoiceActivityEvent clear() {
            energyLevel = 0;
            hasAudioFloor = false;
            isTalking = false;
            vccsConferenceParticipantHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.energyLevel != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.energyLevel);
            }
            if (this.hasAudioFloor != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.hasAudioFloor);
            }
            if (this.isTalking != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.isTalking);
            }
            if (this.vccsConferenceParticipantHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.vccsConferenceParticipantHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.energyLevel != 0) {
                output.writeInt32(1, this.energyLevel);
            }
            if (this.hasAudioFloor != false) {
                output.writeBool(2, this.hasAudioFloor);
            }
            if (this.isTalking != false) {
                output.writeBool(3, this.isTalking);
            }
            if (this.vccsConferenceParticipantHandle != 0) {
                output.writeInt32(4, this.vccsConferenceParticipantHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.VoiceActivityEvent mergeFrom(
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
                        this.energyLevel = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.hasAudioFloor = input.readBool();
                        break;
                    }
                    case 24: {
                        this.isTalking = input.readBool();
                        break;
                    }
                    case 32: {
                        this.vccsConferenceParticipantHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.VoiceActivityEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.VoiceActivityEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.VoiceActivityEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.VoiceActivityEvent().mergeFrom(input);
        }
    }

    final class XMPPAccountInfoEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Vccsconference.XMPPAccountInfoEvent[] _emptyArray;
        public String chatRoomJid;
        public String displayName;
        public String domain;
        public String password;
        public int port;
        public String proxy;
        public String username;

        public static com.rendator.sdk.pb.nano.Vccsconference.XMPPAccountInfoEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Vccsconference.XMPPAccountInfoEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XMPPAccountInfoEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Vccsconference.XMPPAccountInfoEvent clear() {
            chatRoomJid = "";
            displayName = "";
            domain = "";
            password = "";
            port = 0;
            proxy = "";
            username = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.chatRoomJid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.chatRoomJid);
            }
            if (!this.displayName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.displayName);
            }
            if (!this.domain.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.domain);
            }
            if (!this.password.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.password);
            }
            if (this.port != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.port);
            }
            if (!this.proxy.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.proxy);
            }
            if (!this.username.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.username);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.chatRoomJid.equals("")) {
                output.writeString(1, this.chatRoomJid);
            }
            if (!this.displayName.equals("")) {
                output.writeString(2, this.displayName);
            }
            if (!this.domain.equals("")) {
                output.writeString(3, this.domain);
            }
            if (!this.password.equals("")) {
                output.writeString(4, this.password);
            }
            if (this.port != 0) {
                output.writeInt32(5, this.port);
            }
            if (!this.proxy.equals("")) {
                output.writeString(6, this.proxy);
            }
            if (!this.username.equals("")) {
                output.writeString(7, this.username);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Vccsconference.XMPPAccountInfoEvent mergeFrom(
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
                        this.chatRoomJid = input.readString();
                        break;
                    }
                    case 18: {
                        this.displayName = input.readString();
                        break;
                    }
                    case 26: {
                        this.domain = input.readString();
                        break;
                    }
                    case 34: {
                        this.password = input.readString();
                        break;
                    }
                    case 40: {
                        this.port = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.proxy = input.readString();
                        break;
                    }
                    case 58: {
                        this.username = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.XMPPAccountInfoEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Vccsconference.XMPPAccountInfoEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Vccsconference.XMPPAccountInfoEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Vccsconference.XMPPAccountInfoEvent().mergeFrom(input);
        }
    }
}
