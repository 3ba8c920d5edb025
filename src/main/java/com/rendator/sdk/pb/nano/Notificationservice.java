package com.rendator.sdk.pb.nano;

public interface Notificationservice {

    final class ChannelSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings[] _emptyArray;
        public com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.AuthInfo authInfo;
        public com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.BuildInfo buildInfo;
        public String deviceUUID;
        public com.rendator.sdk.pb.nano.Websocketsettings.WebSocketSettings wsSettings;

        public static com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings clear() {
            authInfo = null;
            buildInfo = null;
            deviceUUID = "";
            wsSettings = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.authInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.authInfo);
            }
            if (this.buildInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.buildInfo);
            }
            if (!this.deviceUUID.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.deviceUUID);
            }
            if (this.wsSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.wsSettings);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.authInfo != null) {
                output.writeMessage(1, this.authInfo);
            }
            if (this.buildInfo != null) {
                output.writeMessage(2, this.buildInfo);
            }
            if (!this.deviceUUID.equals("")) {
                output.writeString(3, this.deviceUUID);
            }
            if (this.wsSettings != null) {
                output.writeMessage(4, this.wsSettings);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings mergeFrom(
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
                        if (this.authInfo == null) {
                            this.authInfo = new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.AuthInfo();
                        }
                        input.readMessage(this.authInfo);
                        break;
                    }
                    case 18: {
                        if (this.buildInfo == null) {
                            this.buildInfo = new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.BuildInfo();
                        }
                        input.readMessage(this.buildInfo);
                        break;
                    }
                    case 26: {
                        this.deviceUUID = input.readString();
                        break;
                    }
                    case 34: {
                        if (this.wsSettings == null) {
                            this.wsSettings = new com.rendator.sdk.pb.nano.Websocketsettings.WebSocketSettings();
                        }
                        input.readMessage(this.wsSettings);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings().mergeFrom(input);
        }

        public static final class AuthInfo extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.AuthInfo[] _emptyArray;
            public String groupName;
            public String password;
            public String userName;

            public static com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.AuthInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.AuthInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AuthInfo() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.AuthInfo clear() {
                groupName = "";
                password = "";
                userName = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.groupName.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.groupName);
                }
                if (!this.password.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.password);
                }
                if (!this.userName.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.userName);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.groupName.equals("")) {
                    output.writeString(1, this.groupName);
                }
                if (!this.password.equals("")) {
                    output.writeString(2, this.password);
                }
                if (!this.userName.equals("")) {
                    output.writeString(3, this.userName);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.AuthInfo mergeFrom(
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
                            this.groupName = input.readString();
                            break;
                        }
                        case 18: {
                            this.password = input.readString();
                            break;
                        }
                        case 26: {
                            this.userName = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.AuthInfo parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.AuthInfo(), data);
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.AuthInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.AuthInfo().mergeFrom(input);
            }
        }

        public static final class BuildInfo extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.BuildInfo[] _emptyArray;
            public String applicationID;
            public String licenseKey;
            public String locale;
            public String productCode;

            public static com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.BuildInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.BuildInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BuildInfo() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.BuildInfo clear() {
                applicationID = "";
                licenseKey = "";
                locale = "";
                productCode = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.applicationID.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.applicationID);
                }
                if (!this.licenseKey.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.licenseKey);
                }
                if (!this.locale.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.locale);
                }
                if (!this.productCode.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.productCode);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.applicationID.equals("")) {
                    output.writeString(1, this.applicationID);
                }
                if (!this.licenseKey.equals("")) {
                    output.writeString(2, this.licenseKey);
                }
                if (!this.locale.equals("")) {
                    output.writeString(3, this.locale);
                }
                if (!this.productCode.equals("")) {
                    output.writeString(4, this.productCode);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.BuildInfo mergeFrom(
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
                            this.licenseKey = input.readString();
                            break;
                        }
                        case 26: {
                            this.locale = input.readString();
                            break;
                        }
                        case 34: {
                            this.productCode = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.BuildInfo parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.BuildInfo(), data);
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.BuildInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings.BuildInfo().mergeFrom(input);
            }
        }
    }

    final class NotificationHandlerEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents[] _emptyArray;
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent onChannelStateChangedEvent;
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnErrorEvent onError;
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnNotificationEvent onNotification;
        public int phoneHandle;

        public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NotificationHandlerEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents clear() {
            onChannelStateChangedEvent = null;
            onError = null;
            onNotification = null;
            phoneHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.onChannelStateChangedEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.onChannelStateChangedEvent);
            }
            if (this.onError != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.onError);
            }
            if (this.onNotification != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.onNotification);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.phoneHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.onChannelStateChangedEvent != null) {
                output.writeMessage(1, this.onChannelStateChangedEvent);
            }
            if (this.onError != null) {
                output.writeMessage(2, this.onError);
            }
            if (this.onNotification != null) {
                output.writeMessage(3, this.onNotification);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(4, this.phoneHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents mergeFrom(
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
                        if (this.onChannelStateChangedEvent == null) {
                            this.onChannelStateChangedEvent = new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent();
                        }
                        input.readMessage(this.onChannelStateChangedEvent);
                        break;
                    }
                    case 18: {
                        if (this.onError == null) {
                            this.onError = new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnErrorEvent();
                        }
                        input.readMessage(this.onError);
                        break;
                    }
                    case 26: {
                        if (this.onNotification == null) {
                            this.onNotification = new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnNotificationEvent();
                        }
                        input.readMessage(this.onNotification);
                        break;
                    }
                    case 32: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents().mergeFrom(input);
        }

        public static final class OnChannelStateChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent[] _emptyArray;
            public int newState;
            public int oldState;

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnChannelStateChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent clear() {
                newState = 0;
                oldState = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.newState != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.newState);
                }
                if (this.oldState != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.oldState);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.newState != 0) {
                    output.writeInt32(1, this.newState);
                }
                if (this.oldState != 0) {
                    output.writeInt32(2, this.oldState);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent mergeFrom(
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
                            this.newState = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.oldState = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnChannelStateChangedEvent().mergeFrom(input);
            }
        }

        public static final class OnErrorEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnErrorEvent[] _emptyArray;
            public int errNum;
            public String errorText;

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnErrorEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnErrorEvent clear() {
                errNum = 0;
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.errNum != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.errNum);
                }
                if (!this.errorText.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.errorText);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.errNum != 0) {
                    output.writeInt32(1, this.errNum);
                }
                if (!this.errorText.equals("")) {
                    output.writeString(2, this.errorText);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnErrorEvent mergeFrom(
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
                            this.errNum = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.errorText = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnErrorEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnErrorEvent().mergeFrom(input);
            }
        }

        public static final class OnNotificationEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnNotificationEvent[] _emptyArray;
            public String eventData;
            public long eventDateMillis;
            public String eventType;

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnNotificationEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnNotificationEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public OnNotificationEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnNotificationEvent clear() {
                eventData = "";
                eventDateMillis = 0L;
                eventType = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.eventData.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.eventData);
                }
                if (this.eventDateMillis != 0L) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, this.eventDateMillis);
                }
                if (!this.eventType.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.eventType);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.eventData.equals("")) {
                    output.writeString(1, this.eventData);
                }
                if (this.eventDateMillis != 0L) {
                    output.writeInt64(2, this.eventDateMillis);
                }
                if (!this.eventType.equals("")) {
                    output.writeString(3, this.eventType);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnNotificationEvent mergeFrom(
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
                            this.eventData = input.readString();
                            break;
                        }
                        case 16: {
                            this.eventDateMillis = input.readInt64();
                            break;
                        }
                        case 26: {
                            this.eventType = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnNotificationEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnNotificationEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnNotificationEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents.OnNotificationEvent().mergeFrom(input);
            }
        }
    }

    final class NotificationServiceApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.ConfigureChannelSettings configureChannelSettings;
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Connect connect;
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.CreateChannel createChannel;
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Destroy destroy;
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Disconnect disconnect;

        public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NotificationServiceApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi clear() {
            configureChannelSettings = null;
            connect = null;
            createChannel = null;
            destroy = null;
            disconnect = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.configureChannelSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.configureChannelSettings);
            }
            if (this.connect != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.connect);
            }
            if (this.createChannel != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.createChannel);
            }
            if (this.destroy != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.destroy);
            }
            if (this.disconnect != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.disconnect);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.configureChannelSettings != null) {
                output.writeMessage(1, this.configureChannelSettings);
            }
            if (this.connect != null) {
                output.writeMessage(2, this.connect);
            }
            if (this.createChannel != null) {
                output.writeMessage(3, this.createChannel);
            }
            if (this.destroy != null) {
                output.writeMessage(4, this.destroy);
            }
            if (this.disconnect != null) {
                output.writeMessage(5, this.disconnect);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi mergeFrom(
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
                        if (this.configureChannelSettings == null) {
                            this.configureChannelSettings = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.ConfigureChannelSettings();
                        }
                        input.readMessage(this.configureChannelSettings);
                        break;
                    }
                    case 18: {
                        if (this.connect == null) {
                            this.connect = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Connect();
                        }
                        input.readMessage(this.connect);
                        break;
                    }
                    case 26: {
                        if (this.createChannel == null) {
                            this.createChannel = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.CreateChannel();
                        }
                        input.readMessage(this.createChannel);
                        break;
                    }
                    case 34: {
                        if (this.destroy == null) {
                            this.destroy = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Destroy();
                        }
                        input.readMessage(this.destroy);
                        break;
                    }
                    case 42: {
                        if (this.disconnect == null) {
                            this.disconnect = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Disconnect();
                        }
                        input.readMessage(this.disconnect);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi().mergeFrom(input);
        }

        public static final class ConfigureChannelSettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.ConfigureChannelSettings[] _emptyArray;
            public int channelHandle;
            public com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings settings;

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.ConfigureChannelSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.ConfigureChannelSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConfigureChannelSettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.ConfigureChannelSettings clear() {
                channelHandle = 0;
                settings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.channelHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.channelHandle);
                }
                if (this.settings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.settings);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.channelHandle != 0) {
                    output.writeInt32(1, this.channelHandle);
                }
                if (this.settings != null) {
                    output.writeMessage(2, this.settings);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.ConfigureChannelSettings mergeFrom(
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
                            this.channelHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.settings == null) {
                                this.settings = new com.rendator.sdk.pb.nano.Notificationservice.ChannelSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.ConfigureChannelSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.ConfigureChannelSettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.ConfigureChannelSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.ConfigureChannelSettings().mergeFrom(input);
            }
        }

        public static final class Connect extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Connect[] _emptyArray;
            public int channelHandle;

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Connect[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Connect[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Connect() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Connect clear() {
                channelHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.channelHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.channelHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.channelHandle != 0) {
                    output.writeInt32(1, this.channelHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Connect mergeFrom(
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
                            this.channelHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Connect parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Connect(), data);
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Connect parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Connect().mergeFrom(input);
            }
        }

        public static final class CreateChannel extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.CreateChannel[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.CreateChannel[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.CreateChannel[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CreateChannel() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.CreateChannel clear() {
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
            public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.CreateChannel mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.CreateChannel parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.CreateChannel(), data);
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.CreateChannel parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.CreateChannel().mergeFrom(input);
            }
        }

        public static final class Destroy extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Destroy[] _emptyArray;
            public int channelHandle;

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Destroy[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Destroy[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Destroy() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Destroy clear() {
                channelHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.channelHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.channelHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.channelHandle != 0) {
                    output.writeInt32(1, this.channelHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Destroy mergeFrom(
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
                            this.channelHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Destroy parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Destroy(), data);
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Destroy parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Destroy().mergeFrom(input);
            }
        }

        public static final class Disconnect extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Disconnect[] _emptyArray;
            public int channelHandle;

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Disconnect[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Disconnect[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Disconnect() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Disconnect clear() {
                channelHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.channelHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.channelHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.channelHandle != 0) {
                    output.writeInt32(1, this.channelHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Disconnect mergeFrom(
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
                            this.channelHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Disconnect parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Disconnect(), data);
            }

            public static com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Disconnect parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi.Disconnect().mergeFrom(input);
            }
        }
    }
}
