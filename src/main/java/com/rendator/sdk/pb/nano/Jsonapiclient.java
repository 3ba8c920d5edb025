package com.rendator.sdk.pb.nano;

public interface Jsonapiclient {

    final class JsonApiClientApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings configureDefaultSettings;
        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Connect connect;
        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Disable disable;
        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Enable enable;
        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Shutdown shutdown;

        public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JsonApiClientApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi clear() {
            configureDefaultSettings = null;
            connect = null;
            disable = null;
            enable = null;
            shutdown = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.configureDefaultSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.configureDefaultSettings);
            }
            if (this.connect != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.connect);
            }
            if (this.disable != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.disable);
            }
            if (this.enable != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.enable);
            }
            if (this.shutdown != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.shutdown);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.configureDefaultSettings != null) {
                output.writeMessage(1, this.configureDefaultSettings);
            }
            if (this.connect != null) {
                output.writeMessage(2, this.connect);
            }
            if (this.disable != null) {
                output.writeMessage(3, this.disable);
            }
            if (this.enable != null) {
                output.writeMessage(4, this.enable);
            }
            if (this.shutdown != null) {
                output.writeMessage(5, this.shutdown);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi mergeFrom(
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
                        if (this.configureDefaultSettings == null) {
                            this.configureDefaultSettings = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings();
                        }
                        input.readMessage(this.configureDefaultSettings);
                        break;
                    }
                    case 18: {
                        if (this.connect == null) {
                            this.connect = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Connect();
                        }
                        input.readMessage(this.connect);
                        break;
                    }
                    case 26: {
                        if (this.disable == null) {
                            this.disable = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Disable();
                        }
                        input.readMessage(this.disable);
                        break;
                    }
                    case 34: {
                        if (this.enable == null) {
                            this.enable = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Enable();
                        }
                        input.readMessage(this.enable);
                        break;
                    }
                    case 42: {
                        if (this.shutdown == null) {
                            this.shutdown = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Shutdown();
                        }
                        input.readMessage(this.shutdown);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi().mergeFrom(input);
        }

        public static final class ConfigureDefaultSettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings[] _emptyArray;
            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientSettings jsonApiClientSettings;

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConfigureDefaultSettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings clear() {
                jsonApiClientSettings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.jsonApiClientSettings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.jsonApiClientSettings);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.jsonApiClientSettings != null) {
                    output.writeMessage(1, this.jsonApiClientSettings);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings mergeFrom(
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
                            if (this.jsonApiClientSettings == null) {
                                this.jsonApiClientSettings = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientSettings();
                            }
                            input.readMessage(this.jsonApiClientSettings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings().mergeFrom(input);
            }
        }

        public static final class Connect extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Connect[] _emptyArray;
            public String serverUri;

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Connect[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Connect[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Connect() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Connect clear() {
                serverUri = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.serverUri.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.serverUri);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.serverUri.equals("")) {
                    output.writeString(1, this.serverUri);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Connect mergeFrom(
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
                            this.serverUri = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Connect parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Connect(), data);
            }

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Connect parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Connect().mergeFrom(input);
            }
        }

        public static final class Disable extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Disable[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Disable[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Disable[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Disable() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Disable clear() {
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
            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Disable mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Disable parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Disable(), data);
            }

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Disable parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Disable().mergeFrom(input);
            }
        }

        public static final class Enable extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Enable[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Enable[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Enable[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Enable() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Enable clear() {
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
            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Enable mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Enable parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Enable(), data);
            }

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Enable parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Enable().mergeFrom(input);
            }
        }

        public static final class Shutdown extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Shutdown[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Shutdown[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Shutdown[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Shutdown() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Shutdown clear() {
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
            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Shutdown mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Shutdown parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Shutdown(), data);
            }

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Shutdown parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi.Shutdown().mergeFrom(input);
            }
        }
    }

    final class JsonApiClientEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JsonApiClientEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents clear() {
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
        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents().mergeFrom(input);
        }

        public static final class OnStatusChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents.OnStatusChangedEvent[] _emptyArray;
            public int jsonApiLoginHandle;
            public int status;

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents.OnStatusChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents.OnStatusChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnStatusChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents.OnStatusChangedEvent clear() {
                jsonApiLoginHandle = 0;
                status = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.jsonApiLoginHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.jsonApiLoginHandle);
                }
                if (this.status != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.status);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.jsonApiLoginHandle != 0) {
                    output.writeInt32(1, this.jsonApiLoginHandle);
                }
                if (this.status != 0) {
                    output.writeInt32(2, this.status);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents.OnStatusChangedEvent mergeFrom(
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
                            this.jsonApiLoginHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.status = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents.OnStatusChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents.OnStatusChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents.OnStatusChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientEvents.OnStatusChangedEvent().mergeFrom(input);
            }
        }
    }

    final class JsonApiClientSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientSettings[] _emptyArray;
        public String serverUri;

        public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JsonApiClientSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientSettings clear() {
            serverUri = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.serverUri.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.serverUri);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.serverUri.equals("")) {
                output.writeString(1, this.serverUri);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientSettings mergeFrom(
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
                        this.serverUri = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientSettings().mergeFrom(input);
        }
    }
}
