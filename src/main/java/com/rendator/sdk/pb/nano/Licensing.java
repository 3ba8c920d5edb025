package com.rendator.sdk.pb.nano;

public interface Licensing {

    final class LicensingApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Licensing.LicensingApi.ApplySettings applySettings;
        public com.rendator.sdk.pb.nano.Licensing.LicensingApi.Create create;
        public com.rendator.sdk.pb.nano.Licensing.LicensingApi.Destroy destroy;
        public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash getHardwareHash;
        public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId getHardwareId;
        public com.rendator.sdk.pb.nano.Licensing.LicensingApi.ValidateLicenses validateLicenses;

        public static com.rendator.sdk.pb.nano.Licensing.LicensingApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LicensingApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Licensing.LicensingApi clear() {
            applySettings = null;
            create = null;
            destroy = null;
            getHardwareHash = null;
            getHardwareId = null;
            validateLicenses = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.applySettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.applySettings);
            }
            if (this.create != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.create);
            }
            if (this.destroy != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.destroy);
            }
            if (this.getHardwareHash != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.getHardwareHash);
            }
            if (this.getHardwareId != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.getHardwareId);
            }
            if (this.validateLicenses != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.validateLicenses);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.applySettings != null) {
                output.writeMessage(1, this.applySettings);
            }
            if (this.create != null) {
                output.writeMessage(2, this.create);
            }
            if (this.destroy != null) {
                output.writeMessage(3, this.destroy);
            }
            if (this.getHardwareHash != null) {
                output.writeMessage(4, this.getHardwareHash);
            }
            if (this.getHardwareId != null) {
                output.writeMessage(5, this.getHardwareId);
            }
            if (this.validateLicenses != null) {
                output.writeMessage(6, this.validateLicenses);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Licensing.LicensingApi mergeFrom(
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
                        if (this.applySettings == null) {
                            this.applySettings = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.ApplySettings();
                        }
                        input.readMessage(this.applySettings);
                        break;
                    }
                    case 18: {
                        if (this.create == null) {
                            this.create = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.Create();
                        }
                        input.readMessage(this.create);
                        break;
                    }
                    case 26: {
                        if (this.destroy == null) {
                            this.destroy = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.Destroy();
                        }
                        input.readMessage(this.destroy);
                        break;
                    }
                    case 34: {
                        if (this.getHardwareHash == null) {
                            this.getHardwareHash = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash();
                        }
                        input.readMessage(this.getHardwareHash);
                        break;
                    }
                    case 42: {
                        if (this.getHardwareId == null) {
                            this.getHardwareId = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId();
                        }
                        input.readMessage(this.getHardwareId);
                        break;
                    }
                    case 50: {
                        if (this.validateLicenses == null) {
                            this.validateLicenses = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.ValidateLicenses();
                        }
                        input.readMessage(this.validateLicenses);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Licensing.LicensingApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Licensing.LicensingApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Licensing.LicensingApi().mergeFrom(input);
        }

        public static final class AccountInfo extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo[] _emptyArray;
            public boolean defaultAccount;
            public boolean enabled;
            public String type;
            public String user;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AccountInfo() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo clear() {
                defaultAccount = false;
                enabled = false;
                type = "";
                user = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.defaultAccount != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.defaultAccount);
                }
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
                }
                if (!this.type.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.type);
                }
                if (!this.user.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.user);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.defaultAccount != false) {
                    output.writeBool(1, this.defaultAccount);
                }
                if (this.enabled != false) {
                    output.writeBool(2, this.enabled);
                }
                if (!this.type.equals("")) {
                    output.writeString(3, this.type);
                }
                if (!this.user.equals("")) {
                    output.writeString(4, this.user);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo mergeFrom(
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
                            this.defaultAccount = input.readBool();
                            break;
                        }
                        case 16: {
                            this.enabled = input.readBool();
                            break;
                        }
                        case 26: {
                            this.type = input.readString();
                            break;
                        }
                        case 34: {
                            this.user = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo().mergeFrom(input);
            }
        }

        public static final class ApplySettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingApi.ApplySettings[] _emptyArray;
            public int licensingClientHandle;
            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings licensingClientSettings;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.ApplySettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.ApplySettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ApplySettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.ApplySettings clear() {
                licensingClientHandle = 0;
                licensingClientSettings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.licensingClientHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.licensingClientHandle);
                }
                if (this.licensingClientSettings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.licensingClientSettings);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.licensingClientHandle != 0) {
                    output.writeInt32(1, this.licensingClientHandle);
                }
                if (this.licensingClientSettings != null) {
                    output.writeMessage(2, this.licensingClientSettings);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.ApplySettings mergeFrom(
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
                            this.licensingClientHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.licensingClientSettings == null) {
                                this.licensingClientSettings = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings();
                            }
                            input.readMessage(this.licensingClientSettings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.ApplySettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.ApplySettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.ApplySettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingApi.ApplySettings().mergeFrom(input);
            }
        }

        public static final class Create extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingApi.Create[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.Create[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Create() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.Create clear() {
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
            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.Create mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.Create parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.Create(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.Create parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingApi.Create().mergeFrom(input);
            }
        }

        public static final class Destroy extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingApi.Destroy[] _emptyArray;
            public int licensingClientHandle;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.Destroy[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.Destroy[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Destroy() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.Destroy clear() {
                licensingClientHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.licensingClientHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.licensingClientHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.licensingClientHandle != 0) {
                    output.writeInt32(1, this.licensingClientHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.Destroy mergeFrom(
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
                            this.licensingClientHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.Destroy parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.Destroy(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.Destroy parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingApi.Destroy().mergeFrom(input);
            }
        }

        public static final class GetHardwareHash extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetHardwareHash() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash clear() {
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
            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash().mergeFrom(input);
            }

            public static final class Result extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash.Result[] _emptyArray;
                public String hardwareHash;

                public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash.Result clear() {
                    hardwareHash = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (!this.hardwareHash.equals("")) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.hardwareHash);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (!this.hardwareHash.equals("")) {
                        output.writeString(1, this.hardwareHash);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash.Result mergeFrom(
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
                                this.hardwareHash = input.readString();
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash.Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash.Result().mergeFrom(input);
                }
            }
        }

        public static final class GetHardwareId extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId[] _emptyArray;
            public int licensingClientHandle;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetHardwareId() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId clear() {
                licensingClientHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.licensingClientHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.licensingClientHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.licensingClientHandle != 0) {
                    output.writeInt32(1, this.licensingClientHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId mergeFrom(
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
                            this.licensingClientHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId().mergeFrom(input);
            }

            public static final class Result extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId.Result[] _emptyArray;
                public String hardwareId;

                public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId.Result clear() {
                    hardwareId = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (!this.hardwareId.equals("")) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.hardwareId);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (!this.hardwareId.equals("")) {
                        output.writeString(1, this.hardwareId);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId.Result mergeFrom(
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
                                this.hardwareId = input.readString();
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId.Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId.Result().mergeFrom(input);
                }
            }
        }

        public static final class LicensingClientSettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings[] _emptyArray;
            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo[] accounts;
            public String brand;
            public String clientVersion;
            public String domain;
            public int expiryDay;
            public int expiryMonth;
            public int expiryYear;
            public String keySourceUrl;
            public String licenseDocumentLocation;
            public String[] licenseKeys;
            public String licenseUrl;
            public String licenseUrlSecondary;
            public int maximumSubscribers;
            public String osVersion;
            public String user;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public LicensingClientSettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings clear() {
                accounts = com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo.emptyArray();
                brand = "";
                clientVersion = "";
                domain = "";
                expiryDay = 0;
                expiryMonth = 0;
                expiryYear = 0;
                keySourceUrl = "";
                licenseDocumentLocation = "";
                licenseKeys = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
                licenseUrl = "";
                licenseUrlSecondary = "";
                maximumSubscribers = 0;
                osVersion = "";
                user = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accounts != null && this.accounts.length > 0) {
                    for (int i = 0; i < this.accounts.length; i++) {
                        com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo element = this.accounts[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (!this.brand.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.brand);
                }
                if (!this.clientVersion.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.clientVersion);
                }
                if (!this.domain.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.domain);
                }
                if (this.expiryDay != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.expiryDay);
                }
                if (this.expiryMonth != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.expiryMonth);
                }
                if (this.expiryYear != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.expiryYear);
                }
                if (!this.keySourceUrl.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, this.keySourceUrl);
                }
                if (!this.licenseDocumentLocation.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, this.licenseDocumentLocation);
                }
                if (this.licenseKeys != null && this.licenseKeys.length > 0) {
                    for (int i = 0; i < this.licenseKeys.length; i++) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(10, this.licenseKeys[i]);
                    }
                }
                if (!this.licenseUrl.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, this.licenseUrl);
                }
                if (!this.licenseUrlSecondary.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(12, this.licenseUrlSecondary);
                }
                if (this.maximumSubscribers != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(13, this.maximumSubscribers);
                }
                if (!this.osVersion.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(14, this.osVersion);
                }
                if (!this.user.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(15, this.user);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accounts != null && this.accounts.length > 0) {
                    for (int i = 0; i < this.accounts.length; i++) {
                        com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo element = this.accounts[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (!this.brand.equals("")) {
                    output.writeString(2, this.brand);
                }
                if (!this.clientVersion.equals("")) {
                    output.writeString(3, this.clientVersion);
                }
                if (!this.domain.equals("")) {
                    output.writeString(4, this.domain);
                }
                if (this.expiryDay != 0) {
                    output.writeInt32(5, this.expiryDay);
                }
                if (this.expiryMonth != 0) {
                    output.writeInt32(6, this.expiryMonth);
                }
                if (this.expiryYear != 0) {
                    output.writeInt32(7, this.expiryYear);
                }
                if (!this.keySourceUrl.equals("")) {
                    output.writeString(8, this.keySourceUrl);
                }
                if (!this.licenseDocumentLocation.equals("")) {
                    output.writeString(9, this.licenseDocumentLocation);
                }
                if (this.licenseKeys != null && this.licenseKeys.length > 0) {
                    for (int i = 0; i < this.licenseKeys.length; i++) {
                        output.writeString(10, this.licenseKeys[i]);
                    }
                }
                if (!this.licenseUrl.equals("")) {
                    output.writeString(11, this.licenseUrl);
                }
                if (!this.licenseUrlSecondary.equals("")) {
                    output.writeString(12, this.licenseUrlSecondary);
                }
                if (this.maximumSubscribers != 0) {
                    output.writeInt32(13, this.maximumSubscribers);
                }
                if (!this.osVersion.equals("")) {
                    output.writeString(14, this.osVersion);
                }
                if (!this.user.equals("")) {
                    output.writeString(15, this.user);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings mergeFrom(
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
                            int i = this.accounts == null ? 0 : this.accounts.length;
                            com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo[] newArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.accounts, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo();
                            input.readMessage(newArray[i]);
                            this.accounts = newArray;
                            break;
                        }
                        case 18: {
                            this.brand = input.readString();
                            break;
                        }
                        case 26: {
                            this.clientVersion = input.readString();
                            break;
                        }
                        case 34: {
                            this.domain = input.readString();
                            break;
                        }
                        case 40: {
                            this.expiryDay = input.readInt32();
                            break;
                        }
                        case 48: {
                            this.expiryMonth = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.expiryYear = input.readInt32();
                            break;
                        }
                        case 66: {
                            this.keySourceUrl = input.readString();
                            break;
                        }
                        case 74: {
                            this.licenseDocumentLocation = input.readString();
                            break;
                        }
                        case 82: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                            int i = this.licenseKeys == null ? 0 : this.licenseKeys.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.licenseKeys, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            newArray[i] = input.readString();
                            this.licenseKeys = newArray;
                            break;
                        }
                        case 90: {
                            this.licenseUrl = input.readString();
                            break;
                        }
                        case 98: {
                            this.licenseUrlSecondary = input.readString();
                            break;
                        }
                        case 104: {
                            this.maximumSubscribers = input.readInt32();
                            break;
                        }
                        case 114: {
                            this.osVersion = input.readString();
                            break;
                        }
                        case 122: {
                            this.user = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings().mergeFrom(input);
            }
        }

        public static final class ValidateLicenses extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingApi.ValidateLicenses[] _emptyArray;
            public int licensingClientHandle;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.ValidateLicenses[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.ValidateLicenses[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ValidateLicenses() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.ValidateLicenses clear() {
                licensingClientHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.licensingClientHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.licensingClientHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.licensingClientHandle != 0) {
                    output.writeInt32(1, this.licensingClientHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Licensing.LicensingApi.ValidateLicenses mergeFrom(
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
                            this.licensingClientHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.ValidateLicenses parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.ValidateLicenses(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingApi.ValidateLicenses parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingApi.ValidateLicenses().mergeFrom(input);
            }
        }
    }

    final class LicensingEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingEvents[] _emptyArray;
        public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent error;
        public int licensingClientHandle;
        public int phoneHandle;
        public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent validateLicensesFailure;
        public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent validateLicensesSuccess;

        public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LicensingEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Licensing.LicensingEvents clear() {
            error = null;
            licensingClientHandle = 0;
            phoneHandle = 0;
            validateLicensesFailure = null;
            validateLicensesSuccess = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.error != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.error);
            }
            if (this.licensingClientHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.licensingClientHandle);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.phoneHandle);
            }
            if (this.validateLicensesFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.validateLicensesFailure);
            }
            if (this.validateLicensesSuccess != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.validateLicensesSuccess);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.error != null) {
                output.writeMessage(1, this.error);
            }
            if (this.licensingClientHandle != 0) {
                output.writeInt32(2, this.licensingClientHandle);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(3, this.phoneHandle);
            }
            if (this.validateLicensesFailure != null) {
                output.writeMessage(4, this.validateLicensesFailure);
            }
            if (this.validateLicensesSuccess != null) {
                output.writeMessage(5, this.validateLicensesSuccess);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Licensing.LicensingEvents mergeFrom(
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
                        if (this.error == null) {
                            this.error = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent();
                        }
                        input.readMessage(this.error);
                        break;
                    }
                    case 16: {
                        this.licensingClientHandle = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 34: {
                        if (this.validateLicensesFailure == null) {
                            this.validateLicensesFailure = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent();
                        }
                        input.readMessage(this.validateLicensesFailure);
                        break;
                    }
                    case 42: {
                        if (this.validateLicensesSuccess == null) {
                            this.validateLicensesSuccess = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent();
                        }
                        input.readMessage(this.validateLicensesSuccess);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Licensing.LicensingEvents().mergeFrom(input);
        }

        public static final class ErrorEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent[] _emptyArray;
            public String errorText;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ErrorEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent clear() {
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.errorText.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.errorText);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.errorText.equals("")) {
                    output.writeString(1, this.errorText);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent mergeFrom(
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
                            this.errorText = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent().mergeFrom(input);
            }
        }

        public static final class LicenseInfo extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo[] _emptyArray;
            public int code;
            public int expiry;
            public int gracePeriod;
            public String id;
            public String key;
            public String message;
            public String type;
            public String[] features;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public LicenseInfo() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo clear() {
                code = 0;
                expiry = 0;
                gracePeriod = 0;
                id = "";
                key = "";
                message = "";
                type = "";
                features = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.code != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.code);
                }
                if (this.expiry != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.expiry);
                }
                if (this.gracePeriod != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.gracePeriod);
                }
                if (!this.id.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.id);
                }
                if (!this.key.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.key);
                }
                if (!this.message.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.message);
                }
                if (!this.type.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.type);
                }
                if (this.features != null && this.features.length > 0) {
                    for (int i = 0; i < this.features.length; i++) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, this.features[i]);
                    }
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.code != 0) {
                    output.writeInt32(1, this.code);
                }
                if (this.expiry != 0) {
                    output.writeInt32(2, this.expiry);
                }
                if (this.gracePeriod != 0) {
                    output.writeInt32(3, this.gracePeriod);
                }
                if (!this.id.equals("")) {
                    output.writeString(4, this.id);
                }
                if (!this.key.equals("")) {
                    output.writeString(5, this.key);
                }
                if (!this.message.equals("")) {
                    output.writeString(6, this.message);
                }
                if (!this.type.equals("")) {
                    output.writeString(7, this.type);
                }
                if (this.features != null && this.features.length > 0) {
                    for (int i = 0; i < this.features.length; i++) {
                        output.writeString(8, this.features[i]);
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo mergeFrom(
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
                            this.code = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.expiry = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.gracePeriod = input.readInt32();
                            break;
                        }
                        case 34: {
                            this.id = input.readString();
                            break;
                        }
                        case 42: {
                            this.key = input.readString();
                            break;
                        }
                        case 50: {
                            this.message = input.readString();
                            break;
                        }
                        case 58: {
                            this.type = input.readString();
                            break;
                        }
                        case 66: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                            int i = this.features == null ? 0 : this.features.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.features, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            newArray[i] = input.readString();
                            this.features = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo().mergeFrom(input);
            }
        }

        public static final class ValidateLicensesFailureEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent[] _emptyArray;
            public int errorCode;
            public int status;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ValidateLicensesFailureEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent clear() {
                errorCode = 0;
                status = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.errorCode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
                }
                if (this.status != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.status);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.errorCode != 0) {
                    output.writeInt32(1, this.errorCode);
                }
                if (this.status != 0) {
                    output.writeInt32(2, this.status);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent mergeFrom(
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
                        case 16: {
                            this.status = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent().mergeFrom(input);
            }
        }

        public static final class ValidateLicensesSuccessEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent[] _emptyArray;
            public String hardwareId;
            public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo[] invalidLicenses;
            public String licenseUrl;
            public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo[] licenses;
            public boolean timeLimitLicense;
            public double timeLimitRemaining;

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ValidateLicensesSuccessEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent clear() {
                hardwareId = "";
                invalidLicenses = com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo.emptyArray();
                licenseUrl = "";
                licenses = com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo.emptyArray();
                timeLimitLicense = false;
                timeLimitRemaining = 0D;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.hardwareId.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.hardwareId);
                }
                if (this.invalidLicenses != null && this.invalidLicenses.length > 0) {
                    for (int i = 0; i < this.invalidLicenses.length; i++) {
                        com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo element = this.invalidLicenses[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                if (!this.licenseUrl.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.licenseUrl);
                }
                if (this.licenses != null && this.licenses.length > 0) {
                    for (int i = 0; i < this.licenses.length; i++) {
                        com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo element = this.licenses[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, element);
                        }
                    }
                }
                if (this.timeLimitLicense != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(5, this.timeLimitLicense);
                }
                if (java.lang.Double.doubleToLongBits(this.timeLimitRemaining) != java.lang.Double.doubleToLongBits(0D)) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(6, this.timeLimitRemaining);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.hardwareId.equals("")) {
                    output.writeString(1, this.hardwareId);
                }
                if (this.invalidLicenses != null && this.invalidLicenses.length > 0) {
                    for (int i = 0; i < this.invalidLicenses.length; i++) {
                        com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo element = this.invalidLicenses[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                if (!this.licenseUrl.equals("")) {
                    output.writeString(3, this.licenseUrl);
                }
                if (this.licenses != null && this.licenses.length > 0) {
                    for (int i = 0; i < this.licenses.length; i++) {
                        com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo element = this.licenses[i];
                        if (element != null) {
                            output.writeMessage(4, element);
                        }
                    }
                }
                if (this.timeLimitLicense != false) {
                    output.writeBool(5, this.timeLimitLicense);
                }
                if (java.lang.Double.doubleToLongBits(this.timeLimitRemaining) != java.lang.Double.doubleToLongBits(0D)) {
                    output.writeDouble(6, this.timeLimitRemaining);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent mergeFrom(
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
                            this.hardwareId = input.readString();
                            break;
                        }
                        case 18: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = this.invalidLicenses == null ? 0 : this.invalidLicenses.length;
                            com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo[] newArray = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.invalidLicenses, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo();
                            input.readMessage(newArray[i]);
                            this.invalidLicenses = newArray;
                            break;
                        }
                        case 26: {
                            this.licenseUrl = input.readString();
                            break;
                        }
                        case 34: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            int i = this.licenses == null ? 0 : this.licenses.length;
                            com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo[] newArray = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.licenses, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo();
                            input.readMessage(newArray[i]);
                            this.licenses = newArray;
                            break;
                        }
                        case 40: {
                            this.timeLimitLicense = input.readBool();
                            break;
                        }
                        case 49: {
                            this.timeLimitRemaining = input.readDouble();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent().mergeFrom(input);
            }
        }
    }

    final class LicensingResult extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Licensing.LicensingResult[] _emptyArray;
        public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash.Result getHardwareHash;
        public com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId.Result getHardwareId;

        public static com.rendator.sdk.pb.nano.Licensing.LicensingResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Licensing.LicensingResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LicensingResult() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Licensing.LicensingResult clear() {
            getHardwareHash = null;
            getHardwareId = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.getHardwareHash != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.getHardwareHash);
            }
            if (this.getHardwareId != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.getHardwareId);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.getHardwareHash != null) {
                output.writeMessage(1, this.getHardwareHash);
            }
            if (this.getHardwareId != null) {
                output.writeMessage(2, this.getHardwareId);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Licensing.LicensingResult mergeFrom(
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
                        if (this.getHardwareHash == null) {
                            this.getHardwareHash = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareHash.Result();
                        }
                        input.readMessage(this.getHardwareHash);
                        break;
                    }
                    case 18: {
                        if (this.getHardwareId == null) {
                            this.getHardwareId = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.GetHardwareId.Result();
                        }
                        input.readMessage(this.getHardwareId);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Licensing.LicensingResult parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Licensing.LicensingResult(), data);
        }

        public static com.rendator.sdk.pb.nano.Licensing.LicensingResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Licensing.LicensingResult().mergeFrom(input);
        }
    }
}
