package com.rendator.sdk.pb.nano;

public interface Analytics {

    final class AnalyticsApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Analytics.AnalyticsApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.Open open;
        public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SendReport sendReport;
        public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetPresenceStats setPresenceStats;
        public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetProvisioningStats setProvisioningStats;
        public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetStabilityStats setStabilityStats;

        public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnalyticsApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi clear() {
            open = null;
            sendReport = null;
            setPresenceStats = null;
            setProvisioningStats = null;
            setStabilityStats = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.open != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.open);
            }
            if (this.sendReport != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.sendReport);
            }
            if (this.setPresenceStats != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.setPresenceStats);
            }
            if (this.setProvisioningStats != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.setProvisioningStats);
            }
            if (this.setStabilityStats != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.setStabilityStats);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.open != null) {
                output.writeMessage(1, this.open);
            }
            if (this.sendReport != null) {
                output.writeMessage(2, this.sendReport);
            }
            if (this.setPresenceStats != null) {
                output.writeMessage(3, this.setPresenceStats);
            }
            if (this.setProvisioningStats != null) {
                output.writeMessage(4, this.setProvisioningStats);
            }
            if (this.setStabilityStats != null) {
                output.writeMessage(5, this.setStabilityStats);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi mergeFrom(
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
                        if (this.open == null) {
                            this.open = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.Open();
                        }
                        input.readMessage(this.open);
                        break;
                    }
                    case 18: {
                        if (this.sendReport == null) {
                            this.sendReport = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SendReport();
                        }
                        input.readMessage(this.sendReport);
                        break;
                    }
                    case 26: {
                        if (this.setPresenceStats == null) {
                            this.setPresenceStats = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetPresenceStats();
                        }
                        input.readMessage(this.setPresenceStats);
                        break;
                    }
                    case 34: {
                        if (this.setProvisioningStats == null) {
                            this.setProvisioningStats = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetProvisioningStats();
                        }
                        input.readMessage(this.setProvisioningStats);
                        break;
                    }
                    case 42: {
                        if (this.setStabilityStats == null) {
                            this.setStabilityStats = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetStabilityStats();
                        }
                        input.readMessage(this.setStabilityStats);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi().mergeFrom(input);
        }

        public static final class Open extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.Open[] _emptyArray;
            public com.rendator.sdk.pb.nano.Analytics.GeneralStats general;
            public int serverHandle;
            public com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings settings;

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.Open[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.Open[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Open() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.Open clear() {
                general = null;
                serverHandle = 0;
                settings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.general != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.general);
                }
                if (this.serverHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.serverHandle);
                }
                if (this.settings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.settings);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.general != null) {
                    output.writeMessage(1, this.general);
                }
                if (this.serverHandle != 0) {
                    output.writeInt32(2, this.serverHandle);
                }
                if (this.settings != null) {
                    output.writeMessage(3, this.settings);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.Open mergeFrom(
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
                            if (this.general == null) {
                                this.general = new com.rendator.sdk.pb.nano.Analytics.GeneralStats();
                            }
                            input.readMessage(this.general);
                            break;
                        }
                        case 16: {
                            this.serverHandle = input.readInt32();
                            break;
                        }
                        case 26: {
                            if (this.settings == null) {
                                this.settings = new com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.Open parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.Open(), data);
            }

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.Open parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.Open().mergeFrom(input);
            }
        }

        public static final class SendReport extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SendReport[] _emptyArray;
            public int serverHandle;

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SendReport[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SendReport[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SendReport() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SendReport clear() {
                serverHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.serverHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.serverHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.serverHandle != 0) {
                    output.writeInt32(1, this.serverHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SendReport mergeFrom(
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
                            this.serverHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SendReport parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SendReport(), data);
            }

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SendReport parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SendReport().mergeFrom(input);
            }
        }

        public static final class SetPresenceStats extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetPresenceStats[] _emptyArray;
            public int serverHandle;
            public com.rendator.sdk.pb.nano.Analytics.PresenceStats stats;

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetPresenceStats[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetPresenceStats[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetPresenceStats() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetPresenceStats clear() {
                serverHandle = 0;
                stats = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.serverHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.serverHandle);
                }
                if (this.stats != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.stats);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.serverHandle != 0) {
                    output.writeInt32(1, this.serverHandle);
                }
                if (this.stats != null) {
                    output.writeMessage(2, this.stats);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetPresenceStats mergeFrom(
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
                            this.serverHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.stats == null) {
                                this.stats = new com.rendator.sdk.pb.nano.Analytics.PresenceStats();
                            }
                            input.readMessage(this.stats);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetPresenceStats parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetPresenceStats(), data);
            }

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetPresenceStats parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetPresenceStats().mergeFrom(input);
            }
        }

        public static final class SetProvisioningStats extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetProvisioningStats[] _emptyArray;
            public int serverHandle;
            public com.rendator.sdk.pb.nano.Analytics.ProvisioningStats stats;

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetProvisioningStats[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetProvisioningStats[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetProvisioningStats() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetProvisioningStats clear() {
                serverHandle = 0;
                stats = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.serverHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.serverHandle);
                }
                if (this.stats != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.stats);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.serverHandle != 0) {
                    output.writeInt32(1, this.serverHandle);
                }
                if (this.stats != null) {
                    output.writeMessage(2, this.stats);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetProvisioningStats mergeFrom(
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
                            this.serverHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.stats == null) {
                                this.stats = new com.rendator.sdk.pb.nano.Analytics.ProvisioningStats();
                            }
                            input.readMessage(this.stats);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetProvisioningStats parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetProvisioningStats(), data);
            }

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetProvisioningStats parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetProvisioningStats().mergeFrom(input);
            }
        }

        public static final class SetStabilityStats extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetStabilityStats[] _emptyArray;
            public int serverHandle;
            public com.rendator.sdk.pb.nano.Analytics.StabilityStats stats;

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetStabilityStats[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetStabilityStats[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetStabilityStats() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetStabilityStats clear() {
                serverHandle = 0;
                stats = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.serverHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.serverHandle);
                }
                if (this.stats != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.stats);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.serverHandle != 0) {
                    output.writeInt32(1, this.serverHandle);
                }
                if (this.stats != null) {
                    output.writeMessage(2, this.stats);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetStabilityStats mergeFrom(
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
                            this.serverHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.stats == null) {
                                this.stats = new com.rendator.sdk.pb.nano.Analytics.StabilityStats();
                            }
                            input.readMessage(this.stats);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetStabilityStats parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetStabilityStats(), data);
            }

            public static com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetStabilityStats parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi.SetStabilityStats().mergeFrom(input);
            }
        }
    }

    final class AnalyticsEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Analytics.AnalyticsEvents[] _emptyArray;
        public com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent onConnectionFailedEvent;
        public com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent onReportResponseEvent;
        public int phoneHandle;

        public static com.rendator.sdk.pb.nano.Analytics.AnalyticsEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Analytics.AnalyticsEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnalyticsEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Analytics.AnalyticsEvents clear() {
            onConnectionFailedEvent = null;
            onReportResponseEvent = null;
            phoneHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.onConnectionFailedEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.onConnectionFailedEvent);
            }
            if (this.onReportResponseEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.onReportResponseEvent);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.phoneHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.onConnectionFailedEvent != null) {
                output.writeMessage(1, this.onConnectionFailedEvent);
            }
            if (this.onReportResponseEvent != null) {
                output.writeMessage(2, this.onReportResponseEvent);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(3, this.phoneHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Analytics.AnalyticsEvents mergeFrom(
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
                        if (this.onConnectionFailedEvent == null) {
                            this.onConnectionFailedEvent = new com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent();
                        }
                        input.readMessage(this.onConnectionFailedEvent);
                        break;
                    }
                    case 18: {
                        if (this.onReportResponseEvent == null) {
                            this.onReportResponseEvent = new com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent();
                        }
                        input.readMessage(this.onReportResponseEvent);
                        break;
                    }
                    case 24: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Analytics.AnalyticsEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.AnalyticsEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Analytics.AnalyticsEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Analytics.AnalyticsEvents().mergeFrom(input);
        }
    }

    final class AnalyticsSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AnalyticsSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings clear() {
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
        public com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings().mergeFrom(input);
        }
    }

    final class GeneralStats extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Analytics.GeneralStats[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Analytics.GeneralStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Analytics.GeneralStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GeneralStats() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Analytics.GeneralStats clear() {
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
        public com.rendator.sdk.pb.nano.Analytics.GeneralStats mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Analytics.GeneralStats parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.GeneralStats(), data);
        }

        public static com.rendator.sdk.pb.nano.Analytics.GeneralStats parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Analytics.GeneralStats().mergeFrom(input);
        }
    }

    final class OnConnectionFailedEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OnConnectionFailedEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent clear() {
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
        public com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent().mergeFrom(input);
        }
    }

    final class OnReportResponseEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OnReportResponseEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent clear() {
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
        public com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent().mergeFrom(input);
        }
    }

    final class PresenceStats extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Analytics.PresenceStats[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Analytics.PresenceStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Analytics.PresenceStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PresenceStats() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Analytics.PresenceStats clear() {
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
        public com.rendator.sdk.pb.nano.Analytics.PresenceStats mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Analytics.PresenceStats parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.PresenceStats(), data);
        }

        public static com.rendator.sdk.pb.nano.Analytics.PresenceStats parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Analytics.PresenceStats().mergeFrom(input);
        }
    }

    final class ProvisioningStats extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Analytics.ProvisioningStats[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Analytics.ProvisioningStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Analytics.ProvisioningStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProvisioningStats() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Analytics.ProvisioningStats clear() {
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
        public com.rendator.sdk.pb.nano.Analytics.ProvisioningStats mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Analytics.ProvisioningStats parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.ProvisioningStats(), data);
        }

        public static com.rendator.sdk.pb.nano.Analytics.ProvisioningStats parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Analytics.ProvisioningStats().mergeFrom(input);
        }
    }

    final class StabilityStats extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Analytics.StabilityStats[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Analytics.StabilityStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Analytics.StabilityStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StabilityStats() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Analytics.StabilityStats clear() {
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
        public com.rendator.sdk.pb.nano.Analytics.StabilityStats mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Analytics.StabilityStats parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Analytics.StabilityStats(), data);
        }

        public static com.rendator.sdk.pb.nano.Analytics.StabilityStats parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Analytics.StabilityStats().mergeFrom(input);
        }
    }
}
