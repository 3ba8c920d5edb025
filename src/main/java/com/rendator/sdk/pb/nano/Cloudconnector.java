package com.rendator.sdk.pb.nano;

public interface Cloudconnector {

    final class AddUserRequest extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Cloudconnector.AddUserRequest[] _emptyArray;
        public String authServerApiKey;
        public String authServerUrl;
        public String password;
        public String username;

        public static com.rendator.sdk.pb.nano.Cloudconnector.AddUserRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.AddUserRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AddUserRequest() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Cloudconnector.AddUserRequest clear() {
            authServerApiKey = "";
            authServerUrl = "";
            password = "";
            username = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.authServerApiKey.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.authServerApiKey);
            }
            if (!this.authServerUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.authServerUrl);
            }
            if (!this.password.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.password);
            }
            if (!this.username.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.username);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.authServerApiKey.equals("")) {
                output.writeString(1, this.authServerApiKey);
            }
            if (!this.authServerUrl.equals("")) {
                output.writeString(2, this.authServerUrl);
            }
            if (!this.password.equals("")) {
                output.writeString(3, this.password);
            }
            if (!this.username.equals("")) {
                output.writeString(4, this.username);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Cloudconnector.AddUserRequest mergeFrom(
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
                        this.authServerApiKey = input.readString();
                        break;
                    }
                    case 18: {
                        this.authServerUrl = input.readString();
                        break;
                    }
                    case 26: {
                        this.password = input.readString();
                        break;
                    }
                    case 34: {
                        this.username = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.AddUserRequest parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.AddUserRequest(), data);
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.AddUserRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Cloudconnector.AddUserRequest().mergeFrom(input);
        }
    }

    final class AddUserResponse extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Cloudconnector.AddUserResponse[] _emptyArray;
        public String errorDetails;
        public boolean success;

        public static com.rendator.sdk.pb.nano.Cloudconnector.AddUserResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.AddUserResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AddUserResponse() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Cloudconnector.AddUserResponse clear() {
            errorDetails = "";
            success = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.errorDetails.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.errorDetails);
            }
            if (this.success != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.success);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.errorDetails.equals("")) {
                output.writeString(1, this.errorDetails);
            }
            if (this.success != false) {
                output.writeBool(2, this.success);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Cloudconnector.AddUserResponse mergeFrom(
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
                        this.errorDetails = input.readString();
                        break;
                    }
                    case 16: {
                        this.success = input.readBool();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.AddUserResponse parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.AddUserResponse(), data);
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.AddUserResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Cloudconnector.AddUserResponse().mergeFrom(input);
        }
    }

    final class CloudConnectorApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.AddUser addUser;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.ConnectToServices connectToServices;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.CreateCloudConnector createCloudConnector;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DestroyCloudConnector destroyCloudConnector;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DisconnectService disconnectService;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.GetPhone getPhone;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.RequestService requestService;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.SetConnectionSettings setConnectionSettings;

        public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudConnectorApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi clear() {
            addUser = null;
            connectToServices = null;
            createCloudConnector = null;
            destroyCloudConnector = null;
            disconnectService = null;
            getPhone = null;
            requestService = null;
            setConnectionSettings = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.addUser != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.addUser);
            }
            if (this.connectToServices != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.connectToServices);
            }
            if (this.createCloudConnector != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.createCloudConnector);
            }
            if (this.destroyCloudConnector != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.destroyCloudConnector);
            }
            if (this.disconnectService != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.disconnectService);
            }
            if (this.getPhone != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.getPhone);
            }
            if (this.requestService != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.requestService);
            }
            if (this.setConnectionSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.setConnectionSettings);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.addUser != null) {
                output.writeMessage(1, this.addUser);
            }
            if (this.connectToServices != null) {
                output.writeMessage(2, this.connectToServices);
            }
            if (this.createCloudConnector != null) {
                output.writeMessage(3, this.createCloudConnector);
            }
            if (this.destroyCloudConnector != null) {
                output.writeMessage(4, this.destroyCloudConnector);
            }
            if (this.disconnectService != null) {
                output.writeMessage(5, this.disconnectService);
            }
            if (this.getPhone != null) {
                output.writeMessage(6, this.getPhone);
            }
            if (this.requestService != null) {
                output.writeMessage(7, this.requestService);
            }
            if (this.setConnectionSettings != null) {
                output.writeMessage(8, this.setConnectionSettings);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi mergeFrom(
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
                        if (this.addUser == null) {
                            this.addUser = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.AddUser();
                        }
                        input.readMessage(this.addUser);
                        break;
                    }
                    case 18: {
                        if (this.connectToServices == null) {
                            this.connectToServices = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.ConnectToServices();
                        }
                        input.readMessage(this.connectToServices);
                        break;
                    }
                    case 26: {
                        if (this.createCloudConnector == null) {
                            this.createCloudConnector = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.CreateCloudConnector();
                        }
                        input.readMessage(this.createCloudConnector);
                        break;
                    }
                    case 34: {
                        if (this.destroyCloudConnector == null) {
                            this.destroyCloudConnector = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DestroyCloudConnector();
                        }
                        input.readMessage(this.destroyCloudConnector);
                        break;
                    }
                    case 42: {
                        if (this.disconnectService == null) {
                            this.disconnectService = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DisconnectService();
                        }
                        input.readMessage(this.disconnectService);
                        break;
                    }
                    case 50: {
                        if (this.getPhone == null) {
                            this.getPhone = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.GetPhone();
                        }
                        input.readMessage(this.getPhone);
                        break;
                    }
                    case 58: {
                        if (this.requestService == null) {
                            this.requestService = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.RequestService();
                        }
                        input.readMessage(this.requestService);
                        break;
                    }
                    case 66: {
                        if (this.setConnectionSettings == null) {
                            this.setConnectionSettings = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.SetConnectionSettings();
                        }
                        input.readMessage(this.setConnectionSettings);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi().mergeFrom(input);
        }

        public static final class AddUser extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.AddUser[] _emptyArray;
            public int cloudConnectorHandle;
            public com.rendator.sdk.pb.nano.Cloudconnector.AddUserRequest req;

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.AddUser[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.AddUser[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AddUser() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.AddUser clear() {
                cloudConnectorHandle = 0;
                req = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.cloudConnectorHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.cloudConnectorHandle);
                }
                if (this.req != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.req);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.cloudConnectorHandle != 0) {
                    output.writeInt32(1, this.cloudConnectorHandle);
                }
                if (this.req != null) {
                    output.writeMessage(2, this.req);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.AddUser mergeFrom(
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
                            this.cloudConnectorHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.req == null) {
                                this.req = new com.rendator.sdk.pb.nano.Cloudconnector.AddUserRequest();
                            }
                            input.readMessage(this.req);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.AddUser parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.AddUser(), data);
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.AddUser parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.AddUser().mergeFrom(input);
            }
        }

        public static final class ConnectToServices extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.ConnectToServices[] _emptyArray;
            public int cloudConnectorHandle;

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.ConnectToServices[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.ConnectToServices[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConnectToServices() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.ConnectToServices clear() {
                cloudConnectorHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.cloudConnectorHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.cloudConnectorHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.cloudConnectorHandle != 0) {
                    output.writeInt32(1, this.cloudConnectorHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.ConnectToServices mergeFrom(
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
                            this.cloudConnectorHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.ConnectToServices parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.ConnectToServices(), data);
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.ConnectToServices parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.ConnectToServices().mergeFrom(input);
            }
        }

        public static final class CreateCloudConnector extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.CreateCloudConnector[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.CreateCloudConnector[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.CreateCloudConnector[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CreateCloudConnector() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.CreateCloudConnector clear() {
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
            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.CreateCloudConnector mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.CreateCloudConnector parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.CreateCloudConnector(), data);
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.CreateCloudConnector parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.CreateCloudConnector().mergeFrom(input);
            }
        }

        public static final class DestroyCloudConnector extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DestroyCloudConnector[] _emptyArray;
            public int cloudConnectorHandle;

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DestroyCloudConnector[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DestroyCloudConnector[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public DestroyCloudConnector() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DestroyCloudConnector clear() {
                cloudConnectorHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.cloudConnectorHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.cloudConnectorHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.cloudConnectorHandle != 0) {
                    output.writeInt32(1, this.cloudConnectorHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DestroyCloudConnector mergeFrom(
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
                            this.cloudConnectorHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DestroyCloudConnector parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DestroyCloudConnector(), data);
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DestroyCloudConnector parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DestroyCloudConnector().mergeFrom(input);
            }
        }

        public static final class DisconnectService extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DisconnectService[] _emptyArray;
            public int cloudConnectorHandle;
            public com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription serviceDescription;

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DisconnectService[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DisconnectService[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public DisconnectService() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DisconnectService clear() {
                cloudConnectorHandle = 0;
                serviceDescription = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.cloudConnectorHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.cloudConnectorHandle);
                }
                if (this.serviceDescription != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.serviceDescription);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.cloudConnectorHandle != 0) {
                    output.writeInt32(1, this.cloudConnectorHandle);
                }
                if (this.serviceDescription != null) {
                    output.writeMessage(2, this.serviceDescription);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DisconnectService mergeFrom(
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
                            this.cloudConnectorHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.serviceDescription == null) {
                                this.serviceDescription = new com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription();
                            }
                            input.readMessage(this.serviceDescription);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DisconnectService parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DisconnectService(), data);
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DisconnectService parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.DisconnectService().mergeFrom(input);
            }
        }

        public static final class GetPhone extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.GetPhone[] _emptyArray;
            public int cloudConnectorHandle;
            public com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription serviceDescription;

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.GetPhone[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.GetPhone[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetPhone() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.GetPhone clear() {
                cloudConnectorHandle = 0;
                serviceDescription = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.cloudConnectorHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.cloudConnectorHandle);
                }
                if (this.serviceDescription != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.serviceDescription);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.cloudConnectorHandle != 0) {
                    output.writeInt32(1, this.cloudConnectorHandle);
                }
                if (this.serviceDescription != null) {
                    output.writeMessage(2, this.serviceDescription);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.GetPhone mergeFrom(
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
                            this.cloudConnectorHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.serviceDescription == null) {
                                this.serviceDescription = new com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription();
                            }
                            input.readMessage(this.serviceDescription);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.GetPhone parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.GetPhone(), data);
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.GetPhone parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.GetPhone().mergeFrom(input);
            }
        }

        public static final class RequestService extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.RequestService[] _emptyArray;
            public int cloudConnectorHandle;
            public com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription serviceDescription;

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.RequestService[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.RequestService[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestService() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.RequestService clear() {
                cloudConnectorHandle = 0;
                serviceDescription = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.cloudConnectorHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.cloudConnectorHandle);
                }
                if (this.serviceDescription != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.serviceDescription);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.cloudConnectorHandle != 0) {
                    output.writeInt32(1, this.cloudConnectorHandle);
                }
                if (this.serviceDescription != null) {
                    output.writeMessage(2, this.serviceDescription);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.RequestService mergeFrom(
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
                            this.cloudConnectorHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.serviceDescription == null) {
                                this.serviceDescription = new com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription();
                            }
                            input.readMessage(this.serviceDescription);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.RequestService parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.RequestService(), data);
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.RequestService parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.RequestService().mergeFrom(input);
            }
        }

        public static final class SetConnectionSettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.SetConnectionSettings[] _emptyArray;
            public int cloudConnectorHandle;
            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorSettings cloudConnectorSettings;

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.SetConnectionSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.SetConnectionSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetConnectionSettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.SetConnectionSettings clear() {
                cloudConnectorHandle = 0;
                cloudConnectorSettings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.cloudConnectorHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.cloudConnectorHandle);
                }
                if (this.cloudConnectorSettings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.cloudConnectorSettings);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.cloudConnectorHandle != 0) {
                    output.writeInt32(1, this.cloudConnectorHandle);
                }
                if (this.cloudConnectorSettings != null) {
                    output.writeMessage(2, this.cloudConnectorSettings);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.SetConnectionSettings mergeFrom(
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
                            this.cloudConnectorHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.cloudConnectorSettings == null) {
                                this.cloudConnectorSettings = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorSettings();
                            }
                            input.readMessage(this.cloudConnectorSettings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.SetConnectionSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.SetConnectionSettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.SetConnectionSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi.SetConnectionSettings().mergeFrom(input);
            }
        }
    }

    final class CloudConnectorEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents[] _emptyArray;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnAddUserResponse onAddUserResponse;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged onServiceConnectionStatusChanged;
        public int phoneHandle;

        public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudConnectorEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents clear() {
            onAddUserResponse = null;
            onServiceConnectionStatusChanged = null;
            phoneHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.onAddUserResponse != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.onAddUserResponse);
            }
            if (this.onServiceConnectionStatusChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.onServiceConnectionStatusChanged);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.phoneHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.onAddUserResponse != null) {
                output.writeMessage(1, this.onAddUserResponse);
            }
            if (this.onServiceConnectionStatusChanged != null) {
                output.writeMessage(2, this.onServiceConnectionStatusChanged);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(3, this.phoneHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents mergeFrom(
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
                        if (this.onAddUserResponse == null) {
                            this.onAddUserResponse = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnAddUserResponse();
                        }
                        input.readMessage(this.onAddUserResponse);
                        break;
                    }
                    case 18: {
                        if (this.onServiceConnectionStatusChanged == null) {
                            this.onServiceConnectionStatusChanged = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged();
                        }
                        input.readMessage(this.onServiceConnectionStatusChanged);
                        break;
                    }
                    case 24: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents().mergeFrom(input);
        }

        public static final class OnAddUserResponse extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnAddUserResponse[] _emptyArray;
            public com.rendator.sdk.pb.nano.Cloudconnector.AddUserResponse addUserResponse;

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnAddUserResponse[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnAddUserResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnAddUserResponse() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnAddUserResponse clear() {
                addUserResponse = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.addUserResponse != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.addUserResponse);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.addUserResponse != null) {
                    output.writeMessage(1, this.addUserResponse);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnAddUserResponse mergeFrom(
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
                            if (this.addUserResponse == null) {
                                this.addUserResponse = new com.rendator.sdk.pb.nano.Cloudconnector.AddUserResponse();
                            }
                            input.readMessage(this.addUserResponse);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnAddUserResponse parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnAddUserResponse(), data);
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnAddUserResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnAddUserResponse().mergeFrom(input);
            }
        }

        public static final class OnServiceConnectionStatusChanged extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged[] _emptyArray;
            public com.rendator.sdk.pb.nano.Cloudconnector.ServiceConnectionStatusEvent serviceConnectionStatusEvent;

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnServiceConnectionStatusChanged() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged clear() {
                serviceConnectionStatusEvent = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.serviceConnectionStatusEvent != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.serviceConnectionStatusEvent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.serviceConnectionStatusEvent != null) {
                    output.writeMessage(1, this.serviceConnectionStatusEvent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged mergeFrom(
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
                            if (this.serviceConnectionStatusEvent == null) {
                                this.serviceConnectionStatusEvent = new com.rendator.sdk.pb.nano.Cloudconnector.ServiceConnectionStatusEvent();
                            }
                            input.readMessage(this.serviceConnectionStatusEvent);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged(), data);
            }

            public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged().mergeFrom(input);
            }
        }
    }

    final class CloudConnectorSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorSettings[] _emptyArray;
        public String authServerUrl;
        public String orchestrationServerUrl;
        public String password;
        public String regionCode;
        public String username;

        public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloudConnectorSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorSettings clear() {
            authServerUrl = "";
            orchestrationServerUrl = "";
            password = "";
            regionCode = "";
            username = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.authServerUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.authServerUrl);
            }
            if (!this.orchestrationServerUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.orchestrationServerUrl);
            }
            if (!this.password.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.password);
            }
            if (!this.regionCode.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.regionCode);
            }
            if (!this.username.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.username);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.authServerUrl.equals("")) {
                output.writeString(1, this.authServerUrl);
            }
            if (!this.orchestrationServerUrl.equals("")) {
                output.writeString(2, this.orchestrationServerUrl);
            }
            if (!this.password.equals("")) {
                output.writeString(3, this.password);
            }
            if (!this.regionCode.equals("")) {
                output.writeString(4, this.regionCode);
            }
            if (!this.username.equals("")) {
                output.writeString(5, this.username);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorSettings mergeFrom(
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
                        this.authServerUrl = input.readString();
                        break;
                    }
                    case 18: {
                        this.orchestrationServerUrl = input.readString();
                        break;
                    }
                    case 26: {
                        this.password = input.readString();
                        break;
                    }
                    case 34: {
                        this.regionCode = input.readString();
                        break;
                    }
                    case 42: {
                        this.username = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorSettings().mergeFrom(input);
        }
    }

    final class ServiceConnectionStatusEvent extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Cloudconnector.ServiceConnectionStatusEvent[] _emptyArray;
        public com.rendator.sdk.pb.nano.Pushnotification.AuthToken authToken;
        public int connectionStatus;
        public String serverUri;
        public com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription[] services;

        public static com.rendator.sdk.pb.nano.Cloudconnector.ServiceConnectionStatusEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.ServiceConnectionStatusEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ServiceConnectionStatusEvent() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Cloudconnector.ServiceConnectionStatusEvent clear() {
            authToken = null;
            connectionStatus = 0;
            serverUri = "";
            services = com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.authToken != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.authToken);
            }
            if (this.connectionStatus != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.connectionStatus);
            }
            if (!this.serverUri.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.serverUri);
            }
            if (this.services != null && this.services.length > 0) {
                for (int i = 0; i < this.services.length; i++) {
                    com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription element = this.services[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.authToken != null) {
                output.writeMessage(1, this.authToken);
            }
            if (this.connectionStatus != 0) {
                output.writeInt32(2, this.connectionStatus);
            }
            if (!this.serverUri.equals("")) {
                output.writeString(3, this.serverUri);
            }
            if (this.services != null && this.services.length > 0) {
                for (int i = 0; i < this.services.length; i++) {
                    com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription element = this.services[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Cloudconnector.ServiceConnectionStatusEvent mergeFrom(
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
                        if (this.authToken == null) {
                            this.authToken = new com.rendator.sdk.pb.nano.Pushnotification.AuthToken();
                        }
                        input.readMessage(this.authToken);
                        break;
                    }
                    case 16: {
                        this.connectionStatus = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.serverUri = input.readString();
                        break;
                    }
                    case 34: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.services == null ? 0 : this.services.length;
                        com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription[] newArray = new com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.services, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription();
                        input.readMessage(newArray[i]);
                        this.services = newArray;
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.ServiceConnectionStatusEvent parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.ServiceConnectionStatusEvent(), data);
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.ServiceConnectionStatusEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Cloudconnector.ServiceConnectionStatusEvent().mergeFrom(input);
        }
    }

    final class ServiceDescription extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription[] _emptyArray;
        public String loopbackUrl;
        public String region;
        public String service;

        public static com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ServiceDescription() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription clear() {
            loopbackUrl = "";
            region = "";
            service = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.loopbackUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.loopbackUrl);
            }
            if (!this.region.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.region);
            }
            if (!this.service.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.service);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.loopbackUrl.equals("")) {
                output.writeString(1, this.loopbackUrl);
            }
            if (!this.region.equals("")) {
                output.writeString(2, this.region);
            }
            if (!this.service.equals("")) {
                output.writeString(3, this.service);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription mergeFrom(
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
                        this.loopbackUrl = input.readString();
                        break;
                    }
                    case 18: {
                        this.region = input.readString();
                        break;
                    }
                    case 26: {
                        this.service = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription(), data);
        }

        public static com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Cloudconnector.ServiceDescription().mergeFrom(input);
        }
    }
}
