package com.rendator.sdk.pb.nano;

public interface Media {

    final class MediaApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Media.MediaApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack initializeMediaStack;
        public com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile setDevicePerformanceProfile;
        public com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled setMoHEnabled;
        public com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled setRtcpXrStatisticsSummaryReportsEnabled;
        public com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled setRtcpXrVoIPMetricsReportsEnabled;
        public com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds setRtpKeepAliveIntervalSeconds;
        public com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings updateMediaSettings;

        public static com.rendator.sdk.pb.nano.Media.MediaApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Media.MediaApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MediaApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Media.MediaApi clear() {
            initializeMediaStack = null;
            setDevicePerformanceProfile = null;
            setMoHEnabled = null;
            setRtcpXrStatisticsSummaryReportsEnabled = null;
            setRtcpXrVoIPMetricsReportsEnabled = null;
            setRtpKeepAliveIntervalSeconds = null;
            updateMediaSettings = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.initializeMediaStack != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.initializeMediaStack);
            }
            if (this.setDevicePerformanceProfile != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.setDevicePerformanceProfile);
            }
            if (this.setMoHEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.setMoHEnabled);
            }
            if (this.setRtcpXrStatisticsSummaryReportsEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.setRtcpXrStatisticsSummaryReportsEnabled);
            }
            if (this.setRtcpXrVoIPMetricsReportsEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.setRtcpXrVoIPMetricsReportsEnabled);
            }
            if (this.setRtpKeepAliveIntervalSeconds != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.setRtpKeepAliveIntervalSeconds);
            }
            if (this.updateMediaSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.updateMediaSettings);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.initializeMediaStack != null) {
                output.writeMessage(1, this.initializeMediaStack);
            }
            if (this.setDevicePerformanceProfile != null) {
                output.writeMessage(2, this.setDevicePerformanceProfile);
            }
            if (this.setMoHEnabled != null) {
                output.writeMessage(3, this.setMoHEnabled);
            }
            if (this.setRtcpXrStatisticsSummaryReportsEnabled != null) {
                output.writeMessage(4, this.setRtcpXrStatisticsSummaryReportsEnabled);
            }
            if (this.setRtcpXrVoIPMetricsReportsEnabled != null) {
                output.writeMessage(5, this.setRtcpXrVoIPMetricsReportsEnabled);
            }
            if (this.setRtpKeepAliveIntervalSeconds != null) {
                output.writeMessage(6, this.setRtpKeepAliveIntervalSeconds);
            }
            if (this.updateMediaSettings != null) {
                output.writeMessage(7, this.updateMediaSettings);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Media.MediaApi mergeFrom(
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
                        if (this.initializeMediaStack == null) {
                            this.initializeMediaStack = new com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack();
                        }
                        input.readMessage(this.initializeMediaStack);
                        break;
                    }
                    case 18: {
                        if (this.setDevicePerformanceProfile == null) {
                            this.setDevicePerformanceProfile = new com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile();
                        }
                        input.readMessage(this.setDevicePerformanceProfile);
                        break;
                    }
                    case 26: {
                        if (this.setMoHEnabled == null) {
                            this.setMoHEnabled = new com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled();
                        }
                        input.readMessage(this.setMoHEnabled);
                        break;
                    }
                    case 34: {
                        if (this.setRtcpXrStatisticsSummaryReportsEnabled == null) {
                            this.setRtcpXrStatisticsSummaryReportsEnabled = new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled();
                        }
                        input.readMessage(this.setRtcpXrStatisticsSummaryReportsEnabled);
                        break;
                    }
                    case 42: {
                        if (this.setRtcpXrVoIPMetricsReportsEnabled == null) {
                            this.setRtcpXrVoIPMetricsReportsEnabled = new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled();
                        }
                        input.readMessage(this.setRtcpXrVoIPMetricsReportsEnabled);
                        break;
                    }
                    case 50: {
                        if (this.setRtpKeepAliveIntervalSeconds == null) {
                            this.setRtpKeepAliveIntervalSeconds = new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds();
                        }
                        input.readMessage(this.setRtpKeepAliveIntervalSeconds);
                        break;
                    }
                    case 58: {
                        if (this.updateMediaSettings == null) {
                            this.updateMediaSettings = new com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings();
                        }
                        input.readMessage(this.updateMediaSettings);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Media.MediaApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Media.MediaApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Media.MediaApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Media.MediaApi().mergeFrom(input);
        }

        public static final class InitializeMediaStack extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack[] _emptyArray;
            public com.rendator.sdk.pb.nano.Media.MediaStackSettings settings;

            public static com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public InitializeMediaStack() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack clear() {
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
            public com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack mergeFrom(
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
                                this.settings = new com.rendator.sdk.pb.nano.Media.MediaStackSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack(), data);
            }

            public static com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Media.MediaApi.InitializeMediaStack().mergeFrom(input);
            }
        }

        public static final class SetDevicePerformanceProfile extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile[] _emptyArray;
            public int profile;

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetDevicePerformanceProfile() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile clear() {
                profile = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.profile != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.profile);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.profile != 0) {
                    output.writeInt32(1, this.profile);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile mergeFrom(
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
                            this.profile = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile(), data);
            }

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Media.MediaApi.SetDevicePerformanceProfile().mergeFrom(input);
            }
        }

        public static final class SetMoHEnabled extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetMoHEnabled() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled clear() {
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
            public com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Media.MediaApi.SetMoHEnabled().mergeFrom(input);
            }
        }

        public static final class SetRtcpXrStatisticsSummaryReportsEnabled extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetRtcpXrStatisticsSummaryReportsEnabled() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled clear() {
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
            public com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrStatisticsSummaryReportsEnabled().mergeFrom(input);
            }
        }

        public static final class SetRtcpXrVoIPMetricsReportsEnabled extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled[] _emptyArray;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetRtcpXrVoIPMetricsReportsEnabled() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled clear() {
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
            public com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtcpXrVoIPMetricsReportsEnabled().mergeFrom(input);
            }
        }

        public static final class SetRtpKeepAliveIntervalSeconds extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds[] _emptyArray;
            public int rtpKeepAliveIntervalSeconds;

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetRtpKeepAliveIntervalSeconds() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds clear() {
                rtpKeepAliveIntervalSeconds = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.rtpKeepAliveIntervalSeconds != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.rtpKeepAliveIntervalSeconds);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.rtpKeepAliveIntervalSeconds != 0) {
                    output.writeInt32(1, this.rtpKeepAliveIntervalSeconds);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds mergeFrom(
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
                            this.rtpKeepAliveIntervalSeconds = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds(), data);
            }

            public static com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Media.MediaApi.SetRtpKeepAliveIntervalSeconds().mergeFrom(input);
            }
        }

        public static final class UpdateMediaSettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings[] _emptyArray;
            public com.rendator.sdk.pb.nano.Media.MediaStackSettings settings;

            public static com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public UpdateMediaSettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings clear() {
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
            public com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings mergeFrom(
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
                                this.settings = new com.rendator.sdk.pb.nano.Media.MediaStackSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Media.MediaApi.UpdateMediaSettings().mergeFrom(input);
            }
        }
    }

    final class MediaStackSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Media.MediaStackSettings[] _emptyArray;
        public int audioLayer;
        public int audioSource;
        public int streamType;

        public static com.rendator.sdk.pb.nano.Media.MediaStackSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Media.MediaStackSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MediaStackSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Media.MediaStackSettings clear() {
            audioLayer = 0;
            audioSource = 0;
            streamType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.audioLayer != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.audioLayer);
            }
            if (this.audioSource != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.audioSource);
            }
            if (this.streamType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.streamType);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.audioLayer != 0) {
                output.writeInt32(1, this.audioLayer);
            }
            if (this.audioSource != 0) {
                output.writeInt32(2, this.audioSource);
            }
            if (this.streamType != 0) {
                output.writeInt32(3, this.streamType);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Media.MediaStackSettings mergeFrom(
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
                        this.audioLayer = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.audioSource = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.streamType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Media.MediaStackSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Media.MediaStackSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Media.MediaStackSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Media.MediaStackSettings().mergeFrom(input);
        }
    }
}
