package com.rendator.sdk.pb.nano;

public interface Watchdog {

    final class WatchdogApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Watchdog.WatchdogApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings configureSettings;
        public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.StartThreadWatchdog startThreadWatchdog;

        public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WatchdogApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi clear() {
            configureSettings = null;
            startThreadWatchdog = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.configureSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.configureSettings);
            }
            if (this.startThreadWatchdog != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.startThreadWatchdog);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.configureSettings != null) {
                output.writeMessage(1, this.configureSettings);
            }
            if (this.startThreadWatchdog != null) {
                output.writeMessage(2, this.startThreadWatchdog);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi mergeFrom(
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
                        if (this.configureSettings == null) {
                            this.configureSettings = new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings();
                        }
                        input.readMessage(this.configureSettings);
                        break;
                    }
                    case 18: {
                        if (this.startThreadWatchdog == null) {
                            this.startThreadWatchdog = new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.StartThreadWatchdog();
                        }
                        input.readMessage(this.startThreadWatchdog);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi().mergeFrom(input);
        }

        public static final class ConfigureSettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings[] _emptyArray;
            public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings.Settings settings;

            public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConfigureSettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings clear() {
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
            public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings mergeFrom(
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
                                this.settings = new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings.Settings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings().mergeFrom(input);
            }

            public static final class Settings extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings.Settings[] _emptyArray;
                public String dumpFolder;

                public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings.Settings[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings.Settings[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Settings() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings.Settings clear() {
                    dumpFolder = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (!this.dumpFolder.equals("")) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.dumpFolder);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (!this.dumpFolder.equals("")) {
                        output.writeString(1, this.dumpFolder);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings.Settings mergeFrom(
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
                                this.dumpFolder = input.readString();
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings.Settings parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings.Settings(), data);
                }

                public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings.Settings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.ConfigureSettings.Settings().mergeFrom(input);
                }
            }
        }

        public static final class StartThreadWatchdog extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.StartThreadWatchdog[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.StartThreadWatchdog[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.StartThreadWatchdog[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StartThreadWatchdog() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.StartThreadWatchdog clear() {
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
            public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.StartThreadWatchdog mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.StartThreadWatchdog parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.StartThreadWatchdog(), data);
            }

            public static com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.StartThreadWatchdog parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi.StartThreadWatchdog().mergeFrom(input);
            }
        }
    }
}
