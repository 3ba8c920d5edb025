package com.rendator.sdk.pb.nano;

public interface Callqualityreport {

    final class CallQualityReportApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter configureCallQualityReporter;
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.CreateCallQualityReporter createCallQualityReporter;
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StartCallQualityReporter startCallQualityReporter;
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StopCallQualityReporter stopCallQualityReporter;

        public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CallQualityReportApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi clear() {
            configureCallQualityReporter = null;
            createCallQualityReporter = null;
            startCallQualityReporter = null;
            stopCallQualityReporter = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.configureCallQualityReporter != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.configureCallQualityReporter);
            }
            if (this.createCallQualityReporter != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.createCallQualityReporter);
            }
            if (this.startCallQualityReporter != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.startCallQualityReporter);
            }
            if (this.stopCallQualityReporter != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.stopCallQualityReporter);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.configureCallQualityReporter != null) {
                output.writeMessage(1, this.configureCallQualityReporter);
            }
            if (this.createCallQualityReporter != null) {
                output.writeMessage(2, this.createCallQualityReporter);
            }
            if (this.startCallQualityReporter != null) {
                output.writeMessage(3, this.startCallQualityReporter);
            }
            if (this.stopCallQualityReporter != null) {
                output.writeMessage(4, this.stopCallQualityReporter);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi mergeFrom(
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
                        if (this.configureCallQualityReporter == null) {
                            this.configureCallQualityReporter = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter();
                        }
                        input.readMessage(this.configureCallQualityReporter);
                        break;
                    }
                    case 18: {
                        if (this.createCallQualityReporter == null) {
                            this.createCallQualityReporter = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.CreateCallQualityReporter();
                        }
                        input.readMessage(this.createCallQualityReporter);
                        break;
                    }
                    case 26: {
                        if (this.startCallQualityReporter == null) {
                            this.startCallQualityReporter = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StartCallQualityReporter();
                        }
                        input.readMessage(this.startCallQualityReporter);
                        break;
                    }
                    case 34: {
                        if (this.stopCallQualityReporter == null) {
                            this.stopCallQualityReporter = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StopCallQualityReporter();
                        }
                        input.readMessage(this.stopCallQualityReporter);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi().mergeFrom(input);
        }

        public static final class ConfigureCallQualityReporter extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter[] _emptyArray;
            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReporterConfig callQualityReporterConfig;
            public int callQualityReporterHandle;

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConfigureCallQualityReporter() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter clear() {
                callQualityReporterConfig = null;
                callQualityReporterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.callQualityReporterConfig != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.callQualityReporterConfig);
                }
                if (this.callQualityReporterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.callQualityReporterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.callQualityReporterConfig != null) {
                    output.writeMessage(1, this.callQualityReporterConfig);
                }
                if (this.callQualityReporterHandle != 0) {
                    output.writeInt32(2, this.callQualityReporterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter mergeFrom(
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
                            if (this.callQualityReporterConfig == null) {
                                this.callQualityReporterConfig = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReporterConfig();
                            }
                            input.readMessage(this.callQualityReporterConfig);
                            break;
                        }
                        case 16: {
                            this.callQualityReporterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter(), data);
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.ConfigureCallQualityReporter().mergeFrom(input);
            }
        }

        public static final class CreateCallQualityReporter extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.CreateCallQualityReporter[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.CreateCallQualityReporter[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.CreateCallQualityReporter[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CreateCallQualityReporter() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.CreateCallQualityReporter clear() {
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
            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.CreateCallQualityReporter mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.CreateCallQualityReporter parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.CreateCallQualityReporter(), data);
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.CreateCallQualityReporter parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.CreateCallQualityReporter().mergeFrom(input);
            }
        }

        public static final class StartCallQualityReporter extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StartCallQualityReporter[] _emptyArray;
            public int callQualityReporterHandle;

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StartCallQualityReporter[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StartCallQualityReporter[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StartCallQualityReporter() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StartCallQualityReporter clear() {
                callQualityReporterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.callQualityReporterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.callQualityReporterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.callQualityReporterHandle != 0) {
                    output.writeInt32(1, this.callQualityReporterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StartCallQualityReporter mergeFrom(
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
                            this.callQualityReporterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StartCallQualityReporter parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StartCallQualityReporter(), data);
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StartCallQualityReporter parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StartCallQualityReporter().mergeFrom(input);
            }
        }

        public static final class StopCallQualityReporter extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StopCallQualityReporter[] _emptyArray;
            public int callQualityReporterHandle;

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StopCallQualityReporter[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StopCallQualityReporter[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StopCallQualityReporter() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StopCallQualityReporter clear() {
                callQualityReporterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.callQualityReporterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.callQualityReporterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.callQualityReporterHandle != 0) {
                    output.writeInt32(1, this.callQualityReporterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StopCallQualityReporter mergeFrom(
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
                            this.callQualityReporterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StopCallQualityReporter parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StopCallQualityReporter(), data);
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StopCallQualityReporter parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi.StopCallQualityReporter().mergeFrom(input);
            }
        }
    }

    final class CallQualityReportEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents[] _emptyArray;
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent callQualityReportFailureEvent;
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent callQualityReportGeneratedEvent;
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent callQualityReportSuccessEvent;
        public int phoneHandle;

        public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CallQualityReportEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents clear() {
            callQualityReportFailureEvent = null;
            callQualityReportGeneratedEvent = null;
            callQualityReportSuccessEvent = null;
            phoneHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.callQualityReportFailureEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.callQualityReportFailureEvent);
            }
            if (this.callQualityReportGeneratedEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.callQualityReportGeneratedEvent);
            }
            if (this.callQualityReportSuccessEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.callQualityReportSuccessEvent);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.phoneHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.callQualityReportFailureEvent != null) {
                output.writeMessage(1, this.callQualityReportFailureEvent);
            }
            if (this.callQualityReportGeneratedEvent != null) {
                output.writeMessage(2, this.callQualityReportGeneratedEvent);
            }
            if (this.callQualityReportSuccessEvent != null) {
                output.writeMessage(3, this.callQualityReportSuccessEvent);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(4, this.phoneHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents mergeFrom(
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
                        if (this.callQualityReportFailureEvent == null) {
                            this.callQualityReportFailureEvent = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent();
                        }
                        input.readMessage(this.callQualityReportFailureEvent);
                        break;
                    }
                    case 18: {
                        if (this.callQualityReportGeneratedEvent == null) {
                            this.callQualityReportGeneratedEvent = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent();
                        }
                        input.readMessage(this.callQualityReportGeneratedEvent);
                        break;
                    }
                    case 26: {
                        if (this.callQualityReportSuccessEvent == null) {
                            this.callQualityReportSuccessEvent = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent();
                        }
                        input.readMessage(this.callQualityReportSuccessEvent);
                        break;
                    }
                    case 32: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents().mergeFrom(input);
        }

        public static final class CallQualityReportFailureEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent[] _emptyArray;
            public int callQualityReporterHandle;
            public long errorCode;
            public String sipErrorDetails;
            public long sipResponseCode;

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CallQualityReportFailureEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent clear() {
                callQualityReporterHandle = 0;
                errorCode = 0L;
                sipErrorDetails = "";
                sipResponseCode = 0L;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.callQualityReporterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.callQualityReporterHandle);
                }
                if (this.errorCode != 0L) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, this.errorCode);
                }
                if (!this.sipErrorDetails.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.sipErrorDetails);
                }
                if (this.sipResponseCode != 0L) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.sipResponseCode);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.callQualityReporterHandle != 0) {
                    output.writeInt32(1, this.callQualityReporterHandle);
                }
                if (this.errorCode != 0L) {
                    output.writeInt64(2, this.errorCode);
                }
                if (!this.sipErrorDetails.equals("")) {
                    output.writeString(3, this.sipErrorDetails);
                }
                if (this.sipResponseCode != 0L) {
                    output.writeInt64(4, this.sipResponseCode);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent mergeFrom(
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
                            this.callQualityReporterHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.errorCode = input.readInt64();
                            break;
                        }
                        case 26: {
                            this.sipErrorDetails = input.readString();
                            break;
                        }
                        case 32: {
                            this.sipResponseCode = input.readInt64();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportFailureEvent().mergeFrom(input);
            }
        }

        public static final class CallQualityReportGeneratedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent[] _emptyArray;
            public String callQualityReport;
            public int callQualityReporterHandle;

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CallQualityReportGeneratedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent clear() {
                callQualityReport = "";
                callQualityReporterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.callQualityReport.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.callQualityReport);
                }
                if (this.callQualityReporterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.callQualityReporterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.callQualityReport.equals("")) {
                    output.writeString(1, this.callQualityReport);
                }
                if (this.callQualityReporterHandle != 0) {
                    output.writeInt32(2, this.callQualityReporterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent mergeFrom(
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
                            this.callQualityReport = input.readString();
                            break;
                        }
                        case 16: {
                            this.callQualityReporterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportGeneratedEvent().mergeFrom(input);
            }
        }

        public static final class CallQualityReportSuccessEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent[] _emptyArray;
            public int callQualityReporterHandle;

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CallQualityReportSuccessEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent clear() {
                callQualityReporterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.callQualityReporterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.callQualityReporterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.callQualityReporterHandle != 0) {
                    output.writeInt32(1, this.callQualityReporterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent mergeFrom(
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
                            this.callQualityReporterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents.CallQualityReportSuccessEvent().mergeFrom(input);
            }
        }
    }

    final class CallQualityReporterConfig extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReporterConfig[] _emptyArray;
        public int accountHandle;
        public boolean ignoreFailures;
        public int reportingIntervalSeconds;
        public String reportingServiceSipUri;

        public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReporterConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReporterConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CallQualityReporterConfig() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReporterConfig clear() {
            accountHandle = 0;
            ignoreFailures = false;
            reportingIntervalSeconds = 0;
            reportingServiceSipUri = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
            }
            if (this.ignoreFailures != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.ignoreFailures);
            }
            if (this.reportingIntervalSeconds != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.reportingIntervalSeconds);
            }
            if (!this.reportingServiceSipUri.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.reportingServiceSipUri);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accountHandle != 0) {
                output.writeInt32(1, this.accountHandle);
            }
            if (this.ignoreFailures != false) {
                output.writeBool(2, this.ignoreFailures);
            }
            if (this.reportingIntervalSeconds != 0) {
                output.writeInt32(3, this.reportingIntervalSeconds);
            }
            if (!this.reportingServiceSipUri.equals("")) {
                output.writeString(4, this.reportingServiceSipUri);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReporterConfig mergeFrom(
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
                        this.accountHandle = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.ignoreFailures = input.readBool();
                        break;
                    }
                    case 24: {
                        this.reportingIntervalSeconds = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.reportingServiceSipUri = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReporterConfig parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReporterConfig(), data);
        }

        public static com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReporterConfig parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReporterConfig().mergeFrom(input);
        }
    }
}
