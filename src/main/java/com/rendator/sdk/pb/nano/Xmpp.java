package com.rendator.sdk.pb.nano;

public interface Xmpp {

    final class XmppAccountApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ApplySettings applySettings;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.BlockIncomingPresence blockIncomingPresence;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings configureDefaultAccountSettings;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Create create;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse decodeProvisioningResponse;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Destroy destroy;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Disable disable;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DisableNotification disableNotification;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Enable enable;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.EnableNotification enableNotification;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetEntityTime getEntityTime;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetPrivateStorageData getPrivateStorageData;
        public boolean jsonApiProxy;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishCannedPresence publishCannedPresence;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishPresence publishPresence;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts requestStateAllAccounts;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetHibernationState setHibernationState;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetInactive setInactive;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetNetworkRestriction setNetworkRestriction;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetPrivateStorageData setPrivateStorageData;

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppAccountApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi clear() {
            applySettings = null;
            blockIncomingPresence = null;
            configureDefaultAccountSettings = null;
            create = null;
            decodeProvisioningResponse = null;
            destroy = null;
            disable = null;
            disableNotification = null;
            enable = null;
            enableNotification = null;
            getEntityTime = null;
            getPrivateStorageData = null;
            jsonApiProxy = false;
            publishCannedPresence = null;
            publishPresence = null;
            requestStateAllAccounts = null;
            setHibernationState = null;
            setInactive = null;
            setNetworkRestriction = null;
            setPrivateStorageData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.applySettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.applySettings);
            }
            if (this.blockIncomingPresence != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.blockIncomingPresence);
            }
            if (this.configureDefaultAccountSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.configureDefaultAccountSettings);
            }
            if (this.create != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.create);
            }
            if (this.decodeProvisioningResponse != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.decodeProvisioningResponse);
            }
            if (this.destroy != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.destroy);
            }
            if (this.disable != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.disable);
            }
            if (this.disableNotification != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.disableNotification);
            }
            if (this.enable != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.enable);
            }
            if (this.enableNotification != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.enableNotification);
            }
            if (this.getEntityTime != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.getEntityTime);
            }
            if (this.getPrivateStorageData != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.getPrivateStorageData);
            }
            if (this.jsonApiProxy != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(13, this.jsonApiProxy);
            }
            if (this.publishCannedPresence != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.publishCannedPresence);
            }
            if (this.publishPresence != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.publishPresence);
            }
            if (this.requestStateAllAccounts != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, this.requestStateAllAccounts);
            }
            if (this.setHibernationState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, this.setHibernationState);
            }
            if (this.setInactive != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, this.setInactive);
            }
            if (this.setNetworkRestriction != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, this.setNetworkRestriction);
            }
            if (this.setPrivateStorageData != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(20, this.setPrivateStorageData);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.applySettings != null) {
                output.writeMessage(1, this.applySettings);
            }
            if (this.blockIncomingPresence != null) {
                output.writeMessage(2, this.blockIncomingPresence);
            }
            if (this.configureDefaultAccountSettings != null) {
                output.writeMessage(3, this.configureDefaultAccountSettings);
            }
            if (this.create != null) {
                output.writeMessage(4, this.create);
            }
            if (this.decodeProvisioningResponse != null) {
                output.writeMessage(5, this.decodeProvisioningResponse);
            }
            if (this.destroy != null) {
                output.writeMessage(6, this.destroy);
            }
            if (this.disable != null) {
                output.writeMessage(7, this.disable);
            }
            if (this.disableNotification != null) {
                output.writeMessage(8, this.disableNotification);
            }
            if (this.enable != null) {
                output.writeMessage(9, this.enable);
            }
            if (this.enableNotification != null) {
                output.writeMessage(10, this.enableNotification);
            }
            if (this.getEntityTime != null) {
                output.writeMessage(11, this.getEntityTime);
            }
            if (this.getPrivateStorageData != null) {
                output.writeMessage(12, this.getPrivateStorageData);
            }
            if (this.jsonApiProxy != false) {
                output.writeBool(13, this.jsonApiProxy);
            }
            if (this.publishCannedPresence != null) {
                output.writeMessage(14, this.publishCannedPresence);
            }
            if (this.publishPresence != null) {
                output.writeMessage(15, this.publishPresence);
            }
            if (this.requestStateAllAccounts != null) {
                output.writeMessage(16, this.requestStateAllAccounts);
            }
            if (this.setHibernationState != null) {
                output.writeMessage(17, this.setHibernationState);
            }
            if (this.setInactive != null) {
                output.writeMessage(18, this.setInactive);
            }
            if (this.setNetworkRestriction != null) {
                output.writeMessage(19, this.setNetworkRestriction);
            }
            if (this.setPrivateStorageData != null) {
                output.writeMessage(20, this.setPrivateStorageData);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi mergeFrom(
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
                            this.applySettings = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ApplySettings();
                        }
                        input.readMessage(this.applySettings);
                        break;
                    }
                    case 18: {
                        if (this.blockIncomingPresence == null) {
                            this.blockIncomingPresence = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.BlockIncomingPresence();
                        }
                        input.readMessage(this.blockIncomingPresence);
                        break;
                    }
                    case 26: {
                        if (this.configureDefaultAccountSettings == null) {
                            this.configureDefaultAccountSettings = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings();
                        }
                        input.readMessage(this.configureDefaultAccountSettings);
                        break;
                    }
                    case 34: {
                        if (this.create == null) {
                            this.create = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Create();
                        }
                        input.readMessage(this.create);
                        break;
                    }
                    case 42: {
                        if (this.decodeProvisioningResponse == null) {
                            this.decodeProvisioningResponse = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse();
                        }
                        input.readMessage(this.decodeProvisioningResponse);
                        break;
                    }
                    case 50: {
                        if (this.destroy == null) {
                            this.destroy = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Destroy();
                        }
                        input.readMessage(this.destroy);
                        break;
                    }
                    case 58: {
                        if (this.disable == null) {
                            this.disable = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Disable();
                        }
                        input.readMessage(this.disable);
                        break;
                    }
                    case 66: {
                        if (this.disableNotification == null) {
                            this.disableNotification = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DisableNotification();
                        }
                        input.readMessage(this.disableNotification);
                        break;
                    }
                    case 74: {
                        if (this.enable == null) {
                            this.enable = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Enable();
                        }
                        input.readMessage(this.enable);
                        break;
                    }
                    case 82: {
                        if (this.enableNotification == null) {
                            this.enableNotification = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.EnableNotification();
                        }
                        input.readMessage(this.enableNotification);
                        break;
                    }
                    case 90: {
                        if (this.getEntityTime == null) {
                            this.getEntityTime = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetEntityTime();
                        }
                        input.readMessage(this.getEntityTime);
                        break;
                    }
                    case 98: {
                        if (this.getPrivateStorageData == null) {
                            this.getPrivateStorageData = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetPrivateStorageData();
                        }
                        input.readMessage(this.getPrivateStorageData);
                        break;
                    }
                    case 104: {
                        this.jsonApiProxy = input.readBool();
                        break;
                    }
                    case 114: {
                        if (this.publishCannedPresence == null) {
                            this.publishCannedPresence = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishCannedPresence();
                        }
                        input.readMessage(this.publishCannedPresence);
                        break;
                    }
                    case 122: {
                        if (this.publishPresence == null) {
                            this.publishPresence = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishPresence();
                        }
                        input.readMessage(this.publishPresence);
                        break;
                    }
                    case 130: {
                        if (this.requestStateAllAccounts == null) {
                            this.requestStateAllAccounts = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts();
                        }
                        input.readMessage(this.requestStateAllAccounts);
                        break;
                    }
                    case 138: {
                        if (this.setHibernationState == null) {
                            this.setHibernationState = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetHibernationState();
                        }
                        input.readMessage(this.setHibernationState);
                        break;
                    }
                    case 146: {
                        if (this.setInactive == null) {
                            this.setInactive = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetInactive();
                        }
                        input.readMessage(this.setInactive);
                        break;
                    }
                    case 154: {
                        if (this.setNetworkRestriction == null) {
                            this.setNetworkRestriction = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetNetworkRestriction();
                        }
                        input.readMessage(this.setNetworkRestriction);
                        break;
                    }
                    case 162: {
                        if (this.setPrivateStorageData == null) {
                            this.setPrivateStorageData = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetPrivateStorageData();
                        }
                        input.readMessage(this.setPrivateStorageData);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi().mergeFrom(input);
        }

        public static final class ApplySettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ApplySettings[] _emptyArray;
            public int accountHandle;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ApplySettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ApplySettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ApplySettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ApplySettings clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ApplySettings mergeFrom(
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ApplySettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ApplySettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ApplySettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ApplySettings().mergeFrom(input);
            }
        }

        public static final class BlockIncomingPresence extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.BlockIncomingPresence[] _emptyArray;
            public int accountHandle;
            public boolean block;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.BlockIncomingPresence[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.BlockIncomingPresence[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BlockIncomingPresence() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.BlockIncomingPresence clear() {
                accountHandle = 0;
                block = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (this.block != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.block);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (this.block != false) {
                    output.writeBool(2, this.block);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.BlockIncomingPresence mergeFrom(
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
                            this.block = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.BlockIncomingPresence parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.BlockIncomingPresence(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.BlockIncomingPresence parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.BlockIncomingPresence().mergeFrom(input);
            }
        }

        public static final class ConfigureDefaultAccountSettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings[] _emptyArray;
            public int accountHandle;
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings settings;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConfigureDefaultAccountSettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings clear() {
                accountHandle = 0;
                settings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (this.settings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.settings);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (this.settings != null) {
                    output.writeMessage(2, this.settings);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings mergeFrom(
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
                        case 18: {
                            if (this.settings == null) {
                                this.settings = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings().mergeFrom(input);
            }
        }

        public static final class Create extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Create[] _emptyArray;
            public int accountHandle;
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings settings;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Create[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Create() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Create clear() {
                accountHandle = 0;
                settings = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (this.settings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.settings);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (this.settings != null) {
                    output.writeMessage(2, this.settings);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Create mergeFrom(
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
                        case 18: {
                            if (this.settings == null) {
                                this.settings = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Create parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Create(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Create parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Create().mergeFrom(input);
            }
        }

        public static final class DecodeProvisioningResponse extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse[] _emptyArray;
            public String provisioningResponse;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public DecodeProvisioningResponse() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse clear() {
                provisioningResponse = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.provisioningResponse.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.provisioningResponse);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.provisioningResponse.equals("")) {
                    output.writeString(1, this.provisioningResponse);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse mergeFrom(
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
                            this.provisioningResponse = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse().mergeFrom(input);
            }

            public static final class Result extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse.Result[] _emptyArray;
                public com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings[] outsettings;

                public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse.Result clear() {
                    outsettings = com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings.emptyArray();
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.outsettings != null && this.outsettings.length > 0) {
                        for (int i = 0; i < this.outsettings.length; i++) {
                            com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings element = this.outsettings[i];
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
                    if (this.outsettings != null && this.outsettings.length > 0) {
                        for (int i = 0; i < this.outsettings.length; i++) {
                            com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings element = this.outsettings[i];
                            if (element != null) {
                                output.writeMessage(1, element);
                            }
                        }
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse.Result mergeFrom(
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
                                int i = this.outsettings == null ? 0 : this.outsettings.length;
                                com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings[] newArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings[i + arrayLength];
                                if (i != 0) {
                                    java.lang.System.arraycopy(this.outsettings, 0, newArray, 0, i);
                                }
                                for (; i < newArray.length - 1; i++) {
                                    newArray[i] = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings();
                                    input.readMessage(newArray[i]);
                                    input.readTag();
                                }
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings();
                                input.readMessage(newArray[i]);
                                this.outsettings = newArray;
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse.Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse.Result().mergeFrom(input);
                }
            }
        }

        public static final class Destroy extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Destroy[] _emptyArray;
            public int accountHandle;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Destroy[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Destroy[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Destroy() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Destroy clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Destroy mergeFrom(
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Destroy parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Destroy(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Destroy parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Destroy().mergeFrom(input);
            }
        }

        public static final class Disable extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Disable[] _emptyArray;
            public int accountHandle;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Disable[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Disable[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Disable() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Disable clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Disable mergeFrom(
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Disable parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Disable(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Disable parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Disable().mergeFrom(input);
            }
        }

        public static final class DisableNotification extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DisableNotification[] _emptyArray;
            public int accountHandle;
            public String node;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DisableNotification[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DisableNotification[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public DisableNotification() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DisableNotification clear() {
                accountHandle = 0;
                node = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (!this.node.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.node);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (!this.node.equals("")) {
                    output.writeString(2, this.node);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DisableNotification mergeFrom(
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
                        case 18: {
                            this.node = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DisableNotification parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DisableNotification(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DisableNotification parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DisableNotification().mergeFrom(input);
            }
        }

        public static final class Enable extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Enable[] _emptyArray;
            public int accountHandle;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Enable[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Enable[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Enable() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Enable clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Enable mergeFrom(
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Enable parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Enable(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Enable parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.Enable().mergeFrom(input);
            }
        }

        public static final class EnableNotification extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.EnableNotification[] _emptyArray;
            public int accountHandle;
            public com.rendator.sdk.pb.nano.Xmpp.XmppDataForm dataform;
            public String node;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.EnableNotification[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.EnableNotification[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public EnableNotification() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.EnableNotification clear() {
                accountHandle = 0;
                dataform = null;
                node = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (this.dataform != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.dataform);
                }
                if (!this.node.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.node);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (this.dataform != null) {
                    output.writeMessage(2, this.dataform);
                }
                if (!this.node.equals("")) {
                    output.writeString(3, this.node);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.EnableNotification mergeFrom(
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
                        case 18: {
                            if (this.dataform == null) {
                                this.dataform = new com.rendator.sdk.pb.nano.Xmpp.XmppDataForm();
                            }
                            input.readMessage(this.dataform);
                            break;
                        }
                        case 26: {
                            this.node = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.EnableNotification parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.EnableNotification(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.EnableNotification parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.EnableNotification().mergeFrom(input);
            }
        }

        public static final class GetEntityTime extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetEntityTime[] _emptyArray;
            public int accountHandle;
            public String jid;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetEntityTime[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetEntityTime[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetEntityTime() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetEntityTime clear() {
                accountHandle = 0;
                jid = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (!this.jid.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.jid);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (!this.jid.equals("")) {
                    output.writeString(2, this.jid);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetEntityTime mergeFrom(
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
                        case 18: {
                            this.jid = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetEntityTime parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetEntityTime(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetEntityTime parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetEntityTime().mergeFrom(input);
            }
        }

        public static final class GetPrivateStorageData extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetPrivateStorageData[] _emptyArray;
            public int accountHandle;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetPrivateStorageData[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetPrivateStorageData[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetPrivateStorageData() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetPrivateStorageData clear() {
                accountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetPrivateStorageData mergeFrom(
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetPrivateStorageData parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetPrivateStorageData(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetPrivateStorageData parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.GetPrivateStorageData().mergeFrom(input);
            }
        }

        public static final class PublishCannedPresence extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishCannedPresence[] _emptyArray;
            public int accountHandle;
            public String note;
            public int status;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishCannedPresence[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishCannedPresence[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PublishCannedPresence() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishCannedPresence clear() {
                accountHandle = 0;
                note = "";
                status = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (!this.note.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.note);
                }
                if (this.status != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.status);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (!this.note.equals("")) {
                    output.writeString(2, this.note);
                }
                if (this.status != 0) {
                    output.writeInt32(3, this.status);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishCannedPresence mergeFrom(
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
                        case 18: {
                            this.note = input.readString();
                            break;
                        }
                        case 24: {
                            this.status = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishCannedPresence parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishCannedPresence(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishCannedPresence parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishCannedPresence().mergeFrom(input);
            }
        }

        public static final class PublishPresence extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishPresence[] _emptyArray;
            public int accountHandle;
            public String msg;
            public int presence;
            public int userActivityGeneralType;
            public int userActivitySpecificType;
            public String userActivityText;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishPresence[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishPresence[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PublishPresence() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishPresence clear() {
                accountHandle = 0;
                msg = "";
                presence = 0;
                userActivityGeneralType = 0;
                userActivitySpecificType = 0;
                userActivityText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (!this.msg.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.msg);
                }
                if (this.presence != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.presence);
                }
                if (this.userActivityGeneralType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.userActivityGeneralType);
                }
                if (this.userActivitySpecificType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.userActivitySpecificType);
                }
                if (!this.userActivityText.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.userActivityText);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (!this.msg.equals("")) {
                    output.writeString(2, this.msg);
                }
                if (this.presence != 0) {
                    output.writeInt32(3, this.presence);
                }
                if (this.userActivityGeneralType != 0) {
                    output.writeInt32(4, this.userActivityGeneralType);
                }
                if (this.userActivitySpecificType != 0) {
                    output.writeInt32(5, this.userActivitySpecificType);
                }
                if (!this.userActivityText.equals("")) {
                    output.writeString(6, this.userActivityText);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishPresence mergeFrom(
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
                        case 18: {
                            this.msg = input.readString();
                            break;
                        }
                        case 24: {
                            this.presence = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.userActivityGeneralType = input.readInt32();
                            break;
                        }
                        case 40: {
                            this.userActivitySpecificType = input.readInt32();
                            break;
                        }
                        case 50: {
                            this.userActivityText = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishPresence parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishPresence(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishPresence parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.PublishPresence().mergeFrom(input);
            }
        }

        public static final class RequestStateAllAccounts extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestStateAllAccounts() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts clear() {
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
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts().mergeFrom(input);
            }
        }

        public static final class SetHibernationState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetHibernationState[] _emptyArray;
            public int accountHandle;
            public boolean enable;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetHibernationState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetHibernationState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetHibernationState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetHibernationState clear() {
                accountHandle = 0;
                enable = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (this.enable != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.enable);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (this.enable != false) {
                    output.writeBool(2, this.enable);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetHibernationState mergeFrom(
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
                            this.enable = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetHibernationState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetHibernationState(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetHibernationState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetHibernationState().mergeFrom(input);
            }
        }

        public static final class SetInactive extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetInactive[] _emptyArray;
            public boolean inactive;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetInactive[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetInactive[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetInactive() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetInactive clear() {
                inactive = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.inactive != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.inactive);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.inactive != false) {
                    output.writeBool(1, this.inactive);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetInactive mergeFrom(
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
                            this.inactive = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetInactive parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetInactive(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetInactive parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetInactive().mergeFrom(input);
            }
        }

        public static final class SetNetworkRestriction extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetNetworkRestriction[] _emptyArray;
            public int accountHandle;
            public int networkType;
            public boolean restricted;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetNetworkRestriction[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetNetworkRestriction[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetNetworkRestriction() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetNetworkRestriction clear() {
                accountHandle = 0;
                networkType = 0;
                restricted = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (this.networkType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.networkType);
                }
                if (this.restricted != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.restricted);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (this.networkType != 0) {
                    output.writeInt32(2, this.networkType);
                }
                if (this.restricted != false) {
                    output.writeBool(3, this.restricted);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetNetworkRestriction mergeFrom(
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
                            this.networkType = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.restricted = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetNetworkRestriction parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetNetworkRestriction(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetNetworkRestriction parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetNetworkRestriction().mergeFrom(input);
            }
        }

        public static final class SetPrivateStorageData extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetPrivateStorageData[] _emptyArray;
            public int accountHandle;
            public com.rendator.sdk.pb.nano.Xmpp.XmppStorageData[] xmppStorageData;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetPrivateStorageData[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetPrivateStorageData[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetPrivateStorageData() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetPrivateStorageData clear() {
                accountHandle = 0;
                xmppStorageData = com.rendator.sdk.pb.nano.Xmpp.XmppStorageData.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (this.xmppStorageData != null && this.xmppStorageData.length > 0) {
                    for (int i = 0; i < this.xmppStorageData.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpp.XmppStorageData element = this.xmppStorageData[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (this.xmppStorageData != null && this.xmppStorageData.length > 0) {
                    for (int i = 0; i < this.xmppStorageData.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpp.XmppStorageData element = this.xmppStorageData[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetPrivateStorageData mergeFrom(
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
                        case 18: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = this.xmppStorageData == null ? 0 : this.xmppStorageData.length;
                            com.rendator.sdk.pb.nano.Xmpp.XmppStorageData[] newArray = new com.rendator.sdk.pb.nano.Xmpp.XmppStorageData[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.xmppStorageData, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmpp.XmppStorageData();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmpp.XmppStorageData();
                            input.readMessage(newArray[i]);
                            this.xmppStorageData = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetPrivateStorageData parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetPrivateStorageData(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetPrivateStorageData parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.SetPrivateStorageData().mergeFrom(input);
            }
        }
    }

    final class XmppAccountEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents[] _emptyArray;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent accountStatusChanged;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent entityTime;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent error;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent licensingError;
        public int phoneHandle;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent privateStorageDataEvent;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent streamManagementState;

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppAccountEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents clear() {
            accountStatusChanged = null;
            entityTime = null;
            error = null;
            licensingError = null;
            phoneHandle = 0;
            privateStorageDataEvent = null;
            streamManagementState = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountStatusChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.accountStatusChanged);
            }
            if (this.entityTime != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.entityTime);
            }
            if (this.error != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.error);
            }
            if (this.licensingError != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.licensingError);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.phoneHandle);
            }
            if (this.privateStorageDataEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.privateStorageDataEvent);
            }
            if (this.streamManagementState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.streamManagementState);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accountStatusChanged != null) {
                output.writeMessage(1, this.accountStatusChanged);
            }
            if (this.entityTime != null) {
                output.writeMessage(2, this.entityTime);
            }
            if (this.error != null) {
                output.writeMessage(3, this.error);
            }
            if (this.licensingError != null) {
                output.writeMessage(4, this.licensingError);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(5, this.phoneHandle);
            }
            if (this.privateStorageDataEvent != null) {
                output.writeMessage(6, this.privateStorageDataEvent);
            }
            if (this.streamManagementState != null) {
                output.writeMessage(7, this.streamManagementState);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents mergeFrom(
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
                        if (this.accountStatusChanged == null) {
                            this.accountStatusChanged = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent();
                        }
                        input.readMessage(this.accountStatusChanged);
                        break;
                    }
                    case 18: {
                        if (this.entityTime == null) {
                            this.entityTime = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent();
                        }
                        input.readMessage(this.entityTime);
                        break;
                    }
                    case 26: {
                        if (this.error == null) {
                            this.error = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent();
                        }
                        input.readMessage(this.error);
                        break;
                    }
                    case 34: {
                        if (this.licensingError == null) {
                            this.licensingError = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent();
                        }
                        input.readMessage(this.licensingError);
                        break;
                    }
                    case 40: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 50: {
                        if (this.privateStorageDataEvent == null) {
                            this.privateStorageDataEvent = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent();
                        }
                        input.readMessage(this.privateStorageDataEvent);
                        break;
                    }
                    case 58: {
                        if (this.streamManagementState == null) {
                            this.streamManagementState = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent();
                        }
                        input.readMessage(this.streamManagementState);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents().mergeFrom(input);
        }

        public static final class PrivateStorageDataEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent[] _emptyArray;
            public int accountHandle;
            public com.rendator.sdk.pb.nano.Xmpp.XmppStorageData[] xmppStorageData;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PrivateStorageDataEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent clear() {
                accountHandle = 0;
                xmppStorageData = com.rendator.sdk.pb.nano.Xmpp.XmppStorageData.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (this.xmppStorageData != null && this.xmppStorageData.length > 0) {
                    for (int i = 0; i < this.xmppStorageData.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpp.XmppStorageData element = this.xmppStorageData[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (this.xmppStorageData != null && this.xmppStorageData.length > 0) {
                    for (int i = 0; i < this.xmppStorageData.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpp.XmppStorageData element = this.xmppStorageData[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent mergeFrom(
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
                        case 18: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = this.xmppStorageData == null ? 0 : this.xmppStorageData.length;
                            com.rendator.sdk.pb.nano.Xmpp.XmppStorageData[] newArray = new com.rendator.sdk.pb.nano.Xmpp.XmppStorageData[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.xmppStorageData, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmpp.XmppStorageData();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmpp.XmppStorageData();
                            input.readMessage(newArray[i]);
                            this.xmppStorageData = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent().mergeFrom(input);
            }
        }

        public static final class XmppAccountStatusChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent[] _emptyArray;
            public int accountHandle;
            public int accountStatus;
            public int errorStatusCode;
            public String errorText;
            public com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo xmppTLSConnectionInfo;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppAccountStatusChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent clear() {
                accountHandle = 0;
                accountStatus = 0;
                errorStatusCode = 0;
                errorText = "";
                xmppTLSConnectionInfo = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (this.accountStatus != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.accountStatus);
                }
                if (this.errorStatusCode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.errorStatusCode);
                }
                if (!this.errorText.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.errorText);
                }
                if (this.xmppTLSConnectionInfo != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.xmppTLSConnectionInfo);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (this.accountStatus != 0) {
                    output.writeInt32(2, this.accountStatus);
                }
                if (this.errorStatusCode != 0) {
                    output.writeInt32(3, this.errorStatusCode);
                }
                if (!this.errorText.equals("")) {
                    output.writeString(4, this.errorText);
                }
                if (this.xmppTLSConnectionInfo != null) {
                    output.writeMessage(5, this.xmppTLSConnectionInfo);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent mergeFrom(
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
                            this.accountStatus = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.errorStatusCode = input.readInt32();
                            break;
                        }
                        case 34: {
                            this.errorText = input.readString();
                            break;
                        }
                        case 42: {
                            if (this.xmppTLSConnectionInfo == null) {
                                this.xmppTLSConnectionInfo = new com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo();
                            }
                            input.readMessage(this.xmppTLSConnectionInfo);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent().mergeFrom(input);
            }
        }

        public static final class XmppEntityTimeEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent[] _emptyArray;
            public int accountHandle;
            public String from;
            public int millisecond;
            public long timestamp;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppEntityTimeEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent clear() {
                accountHandle = 0;
                from = "";
                millisecond = 0;
                timestamp = 0L;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (!this.from.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.from);
                }
                if (this.millisecond != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.millisecond);
                }
                if (this.timestamp != 0L) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (!this.from.equals("")) {
                    output.writeString(2, this.from);
                }
                if (this.millisecond != 0) {
                    output.writeInt32(3, this.millisecond);
                }
                if (this.timestamp != 0L) {
                    output.writeInt64(4, this.timestamp);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent mergeFrom(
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
                        case 18: {
                            this.from = input.readString();
                            break;
                        }
                        case 24: {
                            this.millisecond = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.timestamp = input.readInt64();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent().mergeFrom(input);
            }
        }

        public static final class XmppErrorEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent[] _emptyArray;
            public int accountHandle;
            public String errorText;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppErrorEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent clear() {
                accountHandle = 0;
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (!this.errorText.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.errorText);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (!this.errorText.equals("")) {
                    output.writeString(2, this.errorText);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent mergeFrom(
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
                        case 18: {
                            this.errorText = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent().mergeFrom(input);
            }
        }

        public static final class XmppLicensingErrorEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent[] _emptyArray;
            public int accountHandle;
            public String errorText;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppLicensingErrorEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent clear() {
                accountHandle = 0;
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (!this.errorText.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.errorText);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (!this.errorText.equals("")) {
                    output.writeString(2, this.errorText);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent mergeFrom(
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
                        case 18: {
                            this.errorText = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent().mergeFrom(input);
            }
        }

        public static final class XmppStreamManagementStateEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent[] _emptyArray;
            public int accountHandle;
            public String id;
            public int sequence;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppStreamManagementStateEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent clear() {
                accountHandle = 0;
                id = "";
                sequence = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (!this.id.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.id);
                }
                if (this.sequence != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.sequence);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (!this.id.equals("")) {
                    output.writeString(2, this.id);
                }
                if (this.sequence != 0) {
                    output.writeInt32(3, this.sequence);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent mergeFrom(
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
                        case 18: {
                            this.id = input.readString();
                            break;
                        }
                        case 24: {
                            this.sequence = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent().mergeFrom(input);
            }
        }
    }

    final class XmppAccountJsonApiEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents[] _emptyArray;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent accountState;
        public int phoneHandle;

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppAccountJsonApiEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents clear() {
            accountState = null;
            phoneHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.accountState);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.phoneHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accountState != null) {
                output.writeMessage(1, this.accountState);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(2, this.phoneHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents mergeFrom(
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
                        if (this.accountState == null) {
                            this.accountState = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent();
                        }
                        input.readMessage(this.accountState);
                        break;
                    }
                    case 16: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents().mergeFrom(input);
        }

        public static final class XmppAccountStateEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountState[] accountState;
            public int connHandle;

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppAccountStateEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent clear() {
                accountState = com.rendator.sdk.pb.nano.Xmpp.XmppAccountState.emptyArray();
                connHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountState != null && this.accountState.length > 0) {
                    for (int i = 0; i < this.accountState.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpp.XmppAccountState element = this.accountState[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (this.connHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.connHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountState != null && this.accountState.length > 0) {
                    for (int i = 0; i < this.accountState.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpp.XmppAccountState element = this.accountState[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (this.connHandle != 0) {
                    output.writeInt32(2, this.connHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent mergeFrom(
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
                            int i = this.accountState == null ? 0 : this.accountState.length;
                            com.rendator.sdk.pb.nano.Xmpp.XmppAccountState[] newArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountState[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.accountState, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountState();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountState();
                            input.readMessage(newArray[i]);
                            this.accountState = newArray;
                            break;
                        }
                        case 16: {
                            this.connHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent().mergeFrom(input);
            }
        }
    }

    final class XmppAccountSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings[] _emptyArray;
        public String[] acceptedCertPublicKeys;
        public String[] additionalCertPeerNames;
        public String[] additionalNameServers;
        public int connectTimeOut;
        public String domain;
        public boolean enableLocalSocks5Proxy;
        public boolean enableRemoteStreamHostDiscovery;
        public String[] fileTransferProxies;
        public String identityCategory;
        public String identityType;
        public boolean ignoreCertVerification;
        public int keepAliveTime;
        public boolean logXmppStanzas;
        public String[] nameServers;
        public String password;
        public int port;
        public int priority;
        public String proxy;
        public String[] requiredCertPublicKeys;
        public String resource;
        public String softwareName;
        public String softwareOS;
        public String softwareVersion;
        public String streamManagementId;
        public int streamManagementSequence;
        public boolean usePingKeepAlive;
        public String username;
        public int xmppIpVersion;
        public int xmppSSLVersion;

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppAccountSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings clear() {
            acceptedCertPublicKeys = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            additionalCertPeerNames = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            additionalNameServers = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            connectTimeOut = 0;
            domain = "";
            enableLocalSocks5Proxy = false;
            enableRemoteStreamHostDiscovery = false;
            fileTransferProxies = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            identityCategory = "";
            identityType = "";
            ignoreCertVerification = false;
            keepAliveTime = 0;
            logXmppStanzas = false;
            nameServers = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            password = "";
            port = 0;
            priority = 0;
            proxy = "";
            requiredCertPublicKeys = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            resource = "";
            softwareName = "";
            softwareOS = "";
            softwareVersion = "";
            streamManagementId = "";
            streamManagementSequence = 0;
            usePingKeepAlive = false;
            username = "";
            xmppIpVersion = 0;
            xmppSSLVersion = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.acceptedCertPublicKeys != null && this.acceptedCertPublicKeys.length > 0) {
                for (int i = 0; i < this.acceptedCertPublicKeys.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.acceptedCertPublicKeys[i]);
                }
            }
            if (this.additionalCertPeerNames != null && this.additionalCertPeerNames.length > 0) {
                for (int i = 0; i < this.additionalCertPeerNames.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.additionalCertPeerNames[i]);
                }
            }
            if (this.additionalNameServers != null && this.additionalNameServers.length > 0) {
                for (int i = 0; i < this.additionalNameServers.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.additionalNameServers[i]);
                }
            }
            if (this.connectTimeOut != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.connectTimeOut);
            }
            if (!this.domain.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.domain);
            }
            if (this.enableLocalSocks5Proxy != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(6, this.enableLocalSocks5Proxy);
            }
            if (this.enableRemoteStreamHostDiscovery != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(7, this.enableRemoteStreamHostDiscovery);
            }
            if (this.fileTransferProxies != null && this.fileTransferProxies.length > 0) {
                for (int i = 0; i < this.fileTransferProxies.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, this.fileTransferProxies[i]);
                }
            }
            if (!this.identityCategory.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, this.identityCategory);
            }
            if (!this.identityType.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(10, this.identityType);
            }
            if (this.ignoreCertVerification != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(11, this.ignoreCertVerification);
            }
            if (this.keepAliveTime != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, this.keepAliveTime);
            }
            if (this.logXmppStanzas != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(13, this.logXmppStanzas);
            }
            if (this.nameServers != null && this.nameServers.length > 0) {
                for (int i = 0; i < this.nameServers.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(14, this.nameServers[i]);
                }
            }
            if (!this.password.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(15, this.password);
            }
            if (this.port != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(16, this.port);
            }
            if (this.priority != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(17, this.priority);
            }
            if (!this.proxy.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(18, this.proxy);
            }
            if (this.requiredCertPublicKeys != null && this.requiredCertPublicKeys.length > 0) {
                for (int i = 0; i < this.requiredCertPublicKeys.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(19, this.requiredCertPublicKeys[i]);
                }
            }
            if (!this.resource.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(20, this.resource);
            }
            if (!this.softwareName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(21, this.softwareName);
            }
            if (!this.softwareOS.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(22, this.softwareOS);
            }
            if (!this.softwareVersion.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(23, this.softwareVersion);
            }
            if (!this.streamManagementId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(24, this.streamManagementId);
            }
            if (this.streamManagementSequence != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(25, this.streamManagementSequence);
            }
            if (this.usePingKeepAlive != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(26, this.usePingKeepAlive);
            }
            if (!this.username.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(27, this.username);
            }
            if (this.xmppIpVersion != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(28, this.xmppIpVersion);
            }
            if (this.xmppSSLVersion != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(29, this.xmppSSLVersion);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.acceptedCertPublicKeys != null && this.acceptedCertPublicKeys.length > 0) {
                for (int i = 0; i < this.acceptedCertPublicKeys.length; i++) {
                    output.writeString(1, this.acceptedCertPublicKeys[i]);
                }
            }
            if (this.additionalCertPeerNames != null && this.additionalCertPeerNames.length > 0) {
                for (int i = 0; i < this.additionalCertPeerNames.length; i++) {
                    output.writeString(2, this.additionalCertPeerNames[i]);
                }
            }
            if (this.additionalNameServers != null && this.additionalNameServers.length > 0) {
                for (int i = 0; i < this.additionalNameServers.length; i++) {
                    output.writeString(3, this.additionalNameServers[i]);
                }
            }
            if (this.connectTimeOut != 0) {
                output.writeInt32(4, this.connectTimeOut);
            }
            if (!this.domain.equals("")) {
                output.writeString(5, this.domain);
            }
            if (this.enableLocalSocks5Proxy != false) {
                output.writeBool(6, this.enableLocalSocks5Proxy);
            }
            if (this.enableRemoteStreamHostDiscovery != false) {
                output.writeBool(7, this.enableRemoteStreamHostDiscovery);
            }
            if (this.fileTransferProxies != null && this.fileTransferProxies.length > 0) {
                for (int i = 0; i < this.fileTransferProxies.length; i++) {
                    output.writeString(8, this.fileTransferProxies[i]);
                }
            }
            if (!this.identityCategory.equals("")) {
                output.writeString(9, this.identityCategory);
            }
            if (!this.identityType.equals("")) {
                output.writeString(10, this.identityType);
            }
            if (this.ignoreCertVerification != false) {
                output.writeBool(11, this.ignoreCertVerification);
            }
            if (this.keepAliveTime != 0) {
                output.writeInt32(12, this.keepAliveTime);
            }
            if (this.logXmppStanzas != false) {
                output.writeBool(13, this.logXmppStanzas);
            }
            if (this.nameServers != null && this.nameServers.length > 0) {
                for (int i = 0; i < this.nameServers.length; i++) {
                    output.writeString(14, this.nameServers[i]);
                }
            }
            if (!this.password.equals("")) {
                output.writeString(15, this.password);
            }
            if (this.port != 0) {
                output.writeInt32(16, this.port);
            }
            if (this.priority != 0) {
                output.writeInt32(17, this.priority);
            }
            if (!this.proxy.equals("")) {
                output.writeString(18, this.proxy);
            }
            if (this.requiredCertPublicKeys != null && this.requiredCertPublicKeys.length > 0) {
                for (int i = 0; i < this.requiredCertPublicKeys.length; i++) {
                    output.writeString(19, this.requiredCertPublicKeys[i]);
                }
            }
            if (!this.resource.equals("")) {
                output.writeString(20, this.resource);
            }
            if (!this.softwareName.equals("")) {
                output.writeString(21, this.softwareName);
            }
            if (!this.softwareOS.equals("")) {
                output.writeString(22, this.softwareOS);
            }
            if (!this.softwareVersion.equals("")) {
                output.writeString(23, this.softwareVersion);
            }
            if (!this.streamManagementId.equals("")) {
                output.writeString(24, this.streamManagementId);
            }
            if (this.streamManagementSequence != 0) {
                output.writeInt32(25, this.streamManagementSequence);
            }
            if (this.usePingKeepAlive != false) {
                output.writeBool(26, this.usePingKeepAlive);
            }
            if (!this.username.equals("")) {
                output.writeString(27, this.username);
            }
            if (this.xmppIpVersion != 0) {
                output.writeInt32(28, this.xmppIpVersion);
            }
            if (this.xmppSSLVersion != 0) {
                output.writeInt32(29, this.xmppSSLVersion);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings mergeFrom(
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
                        int i = this.acceptedCertPublicKeys == null ? 0 : this.acceptedCertPublicKeys.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.acceptedCertPublicKeys, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.acceptedCertPublicKeys = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.additionalCertPeerNames == null ? 0 : this.additionalCertPeerNames.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.additionalCertPeerNames, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.additionalCertPeerNames = newArray;
                        break;
                    }
                    case 26: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.additionalNameServers == null ? 0 : this.additionalNameServers.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.additionalNameServers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.additionalNameServers = newArray;
                        break;
                    }
                    case 32: {
                        this.connectTimeOut = input.readInt32();
                        break;
                    }
                    case 42: {
                        this.domain = input.readString();
                        break;
                    }
                    case 48: {
                        this.enableLocalSocks5Proxy = input.readBool();
                        break;
                    }
                    case 56: {
                        this.enableRemoteStreamHostDiscovery = input.readBool();
                        break;
                    }
                    case 66: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = this.fileTransferProxies == null ? 0 : this.fileTransferProxies.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.fileTransferProxies, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.fileTransferProxies = newArray;
                        break;
                    }
                    case 74: {
                        this.identityCategory = input.readString();
                        break;
                    }
                    case 82: {
                        this.identityType = input.readString();
                        break;
                    }
                    case 88: {
                        this.ignoreCertVerification = input.readBool();
                        break;
                    }
                    case 96: {
                        this.keepAliveTime = input.readInt32();
                        break;
                    }
                    case 104: {
                        this.logXmppStanzas = input.readBool();
                        break;
                    }
                    case 114: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        int i = this.nameServers == null ? 0 : this.nameServers.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.nameServers, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.nameServers = newArray;
                        break;
                    }
                    case 122: {
                        this.password = input.readString();
                        break;
                    }
                    case 128: {
                        this.port = input.readInt32();
                        break;
                    }
                    case 136: {
                        this.priority = input.readInt32();
                        break;
                    }
                    case 146: {
                        this.proxy = input.readString();
                        break;
                    }
                    case 154: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = this.requiredCertPublicKeys == null ? 0 : this.requiredCertPublicKeys.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.requiredCertPublicKeys, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.requiredCertPublicKeys = newArray;
                        break;
                    }
                    case 162: {
                        this.resource = input.readString();
                        break;
                    }
                    case 170: {
                        this.softwareName = input.readString();
                        break;
                    }
                    case 178: {
                        this.softwareOS = input.readString();
                        break;
                    }
                    case 186: {
                        this.softwareVersion = input.readString();
                        break;
                    }
                    case 194: {
                        this.streamManagementId = input.readString();
                        break;
                    }
                    case 200: {
                        this.streamManagementSequence = input.readInt32();
                        break;
                    }
                    case 208: {
                        this.usePingKeepAlive = input.readBool();
                        break;
                    }
                    case 218: {
                        this.username = input.readString();
                        break;
                    }
                    case 224: {
                        this.xmppIpVersion = input.readInt32();
                        break;
                    }
                    case 232: {
                        this.xmppSSLVersion = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings().mergeFrom(input);
        }
    }

    final class XmppAccountState extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountState[] _emptyArray;
        public int account;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings accountSettings;
        public int accountStatus;

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppAccountState() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountState clear() {
            account = 0;
            accountSettings = null;
            accountStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.account != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.account);
            }
            if (this.accountSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.accountSettings);
            }
            if (this.accountStatus != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.accountStatus);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.account != 0) {
                output.writeInt32(1, this.account);
            }
            if (this.accountSettings != null) {
                output.writeMessage(2, this.accountSettings);
            }
            if (this.accountStatus != 0) {
                output.writeInt32(3, this.accountStatus);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountState mergeFrom(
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
                        this.account = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (this.accountSettings == null) {
                            this.accountSettings = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings();
                        }
                        input.readMessage(this.accountSettings);
                        break;
                    }
                    case 24: {
                        this.accountStatus = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountState(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountState().mergeFrom(input);
        }
    }

    final class XmppDataForm extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppDataForm[] _emptyArray;
        public com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField[] fields;
        public String[] instructions;
        public String title;
        public int type;

        public static com.rendator.sdk.pb.nano.Xmpp.XmppDataForm[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppDataForm[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppDataForm() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpp.XmppDataForm clear() {
            fields = com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField.emptyArray();
            instructions = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            title = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.fields != null && this.fields.length > 0) {
                for (int i = 0; i < this.fields.length; i++) {
                    com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField element = this.fields[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.instructions != null && this.instructions.length > 0) {
                for (int i = 0; i < this.instructions.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.instructions[i]);
                }
            }
            if (!this.title.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            if (this.type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.fields != null && this.fields.length > 0) {
                for (int i = 0; i < this.fields.length; i++) {
                    com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField element = this.fields[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.instructions != null && this.instructions.length > 0) {
                for (int i = 0; i < this.instructions.length; i++) {
                    output.writeString(2, this.instructions[i]);
                }
            }
            if (!this.title.equals("")) {
                output.writeString(3, this.title);
            }
            if (this.type != 0) {
                output.writeInt32(4, this.type);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpp.XmppDataForm mergeFrom(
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
                        int i = this.fields == null ? 0 : this.fields.length;
                        com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField[] newArray = new com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.fields, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField();
                        input.readMessage(newArray[i]);
                        this.fields = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.instructions == null ? 0 : this.instructions.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.instructions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.instructions = newArray;
                        break;
                    }
                    case 26: {
                        this.title = input.readString();
                        break;
                    }
                    case 32: {
                        this.type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppDataForm parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppDataForm(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppDataForm parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpp.XmppDataForm().mergeFrom(input);
        }
    }

    final class XmppDataFormField extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField[] _emptyArray;
        public String label;
        public String name;
        public boolean required;
        public int type;
        public String[] values;

        public static com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppDataFormField() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField clear() {
            label = "";
            name = "";
            required = false;
            type = 0;
            values = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.label.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.label);
            }
            if (!this.name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.required != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.required);
            }
            if (this.type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.type);
            }
            if (this.values != null && this.values.length > 0) {
                for (int i = 0; i < this.values.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.values[i]);
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.label.equals("")) {
                output.writeString(1, this.label);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.required != false) {
                output.writeBool(3, this.required);
            }
            if (this.type != 0) {
                output.writeInt32(4, this.type);
            }
            if (this.values != null && this.values.length > 0) {
                for (int i = 0; i < this.values.length; i++) {
                    output.writeString(5, this.values[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField mergeFrom(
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
                        this.label = input.readString();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.required = input.readBool();
                        break;
                    }
                    case 32: {
                        this.type = input.readInt32();
                        break;
                    }
                    case 42: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.values == null ? 0 : this.values.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.values, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.values = newArray;
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField().mergeFrom(input);
        }
    }

    final class XmppStorageData extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppStorageData[] _emptyArray;
        public String name;
        public String value;

        public static com.rendator.sdk.pb.nano.Xmpp.XmppStorageData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppStorageData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppStorageData() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpp.XmppStorageData clear() {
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
        public com.rendator.sdk.pb.nano.Xmpp.XmppStorageData mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Xmpp.XmppStorageData parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppStorageData(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppStorageData parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpp.XmppStorageData().mergeFrom(input);
        }
    }

    final class XmppTLSConnectionInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo[] _emptyArray;
        public int certificateStatus;
        public String cipher;
        public String compression;
        public String issuer;
        public String mac;
        public String[] peerNames;
        public String protocol;
        public String publicKey;
        public String server;

        public static com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppTLSConnectionInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo clear() {
            certificateStatus = 0;
            cipher = "";
            compression = "";
            issuer = "";
            mac = "";
            peerNames = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            protocol = "";
            publicKey = "";
            server = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.certificateStatus != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.certificateStatus);
            }
            if (!this.cipher.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.cipher);
            }
            if (!this.compression.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.compression);
            }
            if (!this.issuer.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.issuer);
            }
            if (!this.mac.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.mac);
            }
            if (this.peerNames != null && this.peerNames.length > 0) {
                for (int i = 0; i < this.peerNames.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.peerNames[i]);
                }
            }
            if (!this.protocol.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.protocol);
            }
            if (!this.publicKey.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, this.publicKey);
            }
            if (!this.server.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, this.server);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.certificateStatus != 0) {
                output.writeInt32(1, this.certificateStatus);
            }
            if (!this.cipher.equals("")) {
                output.writeString(2, this.cipher);
            }
            if (!this.compression.equals("")) {
                output.writeString(3, this.compression);
            }
            if (!this.issuer.equals("")) {
                output.writeString(4, this.issuer);
            }
            if (!this.mac.equals("")) {
                output.writeString(5, this.mac);
            }
            if (this.peerNames != null && this.peerNames.length > 0) {
                for (int i = 0; i < this.peerNames.length; i++) {
                    output.writeString(6, this.peerNames[i]);
                }
            }
            if (!this.protocol.equals("")) {
                output.writeString(7, this.protocol);
            }
            if (!this.publicKey.equals("")) {
                output.writeString(8, this.publicKey);
            }
            if (!this.server.equals("")) {
                output.writeString(9, this.server);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo mergeFrom(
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
                        this.certificateStatus = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.cipher = input.readString();
                        break;
                    }
                    case 26: {
                        this.compression = input.readString();
                        break;
                    }
                    case 34: {
                        this.issuer = input.readString();
                        break;
                    }
                    case 42: {
                        this.mac = input.readString();
                        break;
                    }
                    case 50: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.peerNames == null ? 0 : this.peerNames.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.peerNames, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.peerNames = newArray;
                        break;
                    }
                    case 58: {
                        this.protocol = input.readString();
                        break;
                    }
                    case 66: {
                        this.publicKey = input.readString();
                        break;
                    }
                    case 74: {
                        this.server = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo().mergeFrom(input);
        }
    }

    final class XmppAccountDecodeProvisioningResult extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpp.XmppAccountDecodeProvisioningResult[] _emptyArray;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse.Result getDecodeProvisioningSettings;

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountDecodeProvisioningResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountDecodeProvisioningResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppAccountDecodeProvisioningResult() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountDecodeProvisioningResult clear() {
            getDecodeProvisioningSettings = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.getDecodeProvisioningSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.getDecodeProvisioningSettings);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.getDecodeProvisioningSettings != null) {
                output.writeMessage(1, this.getDecodeProvisioningSettings);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountDecodeProvisioningResult mergeFrom(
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
                        if (this.getDecodeProvisioningSettings == null) {
                            this.getDecodeProvisioningSettings = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.DecodeProvisioningResponse.Result();
                        }
                        input.readMessage(this.getDecodeProvisioningSettings);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountDecodeProvisioningResult parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpp.XmppAccountDecodeProvisioningResult(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpp.XmppAccountDecodeProvisioningResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpp.XmppAccountDecodeProvisioningResult().mergeFrom(input);
        }
    }
}
