package com.rendator.sdk.pb.nano;

public interface Mwi {

    final class MWISubscriptionSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings[] _emptyArray;
        public int expiresSeconds;

        public static com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MWISubscriptionSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings clear() {
            expiresSeconds = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.expiresSeconds != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.expiresSeconds);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.expiresSeconds != 0) {
                output.writeInt32(1, this.expiresSeconds);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings mergeFrom(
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
                        this.expiresSeconds = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings().mergeFrom(input);
        }
    }

    final class MessageWaitingItem extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[] _emptyArray;
        public int newMessageCount;
        public int newUrgentMessageCount;
        public int oldMessageCount;
        public int oldUrgentMessageCount;
        public int type;

        public static com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageWaitingItem() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem clear() {
            newMessageCount = 0;
            newUrgentMessageCount = 0;
            oldMessageCount = 0;
            oldUrgentMessageCount = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.newMessageCount != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.newMessageCount);
            }
            if (this.newUrgentMessageCount != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.newUrgentMessageCount);
            }
            if (this.oldMessageCount != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.oldMessageCount);
            }
            if (this.oldUrgentMessageCount != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.oldUrgentMessageCount);
            }
            if (this.type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.type);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.newMessageCount != 0) {
                output.writeInt32(1, this.newMessageCount);
            }
            if (this.newUrgentMessageCount != 0) {
                output.writeInt32(2, this.newUrgentMessageCount);
            }
            if (this.oldMessageCount != 0) {
                output.writeInt32(3, this.oldMessageCount);
            }
            if (this.oldUrgentMessageCount != 0) {
                output.writeInt32(4, this.oldUrgentMessageCount);
            }
            if (this.type != 0) {
                output.writeInt32(5, this.type);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem mergeFrom(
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
                        this.newMessageCount = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.newUrgentMessageCount = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.oldMessageCount = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.oldUrgentMessageCount = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem(), data);
        }

        public static com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem().mergeFrom(input);
        }
    }

    final class MwiApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Mwi.MwiApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Mwi.MwiApi.ApplySubscriptionSettings applySubscriptionSettings;
        public com.rendator.sdk.pb.nano.Mwi.MwiApi.CreateSubscription createSubscription;
        public com.rendator.sdk.pb.nano.Mwi.MwiApi.End end;
        public com.rendator.sdk.pb.nano.Mwi.MwiApi.Start start;

        public static com.rendator.sdk.pb.nano.Mwi.MwiApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MwiApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MwiApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Mwi.MwiApi clear() {
            applySubscriptionSettings = null;
            createSubscription = null;
            end = null;
            start = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.applySubscriptionSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.applySubscriptionSettings);
            }
            if (this.createSubscription != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.createSubscription);
            }
            if (this.end != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.end);
            }
            if (this.start != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.start);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.applySubscriptionSettings != null) {
                output.writeMessage(1, this.applySubscriptionSettings);
            }
            if (this.createSubscription != null) {
                output.writeMessage(2, this.createSubscription);
            }
            if (this.end != null) {
                output.writeMessage(3, this.end);
            }
            if (this.start != null) {
                output.writeMessage(4, this.start);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Mwi.MwiApi mergeFrom(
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
                        if (this.applySubscriptionSettings == null) {
                            this.applySubscriptionSettings = new com.rendator.sdk.pb.nano.Mwi.MwiApi.ApplySubscriptionSettings();
                        }
                        input.readMessage(this.applySubscriptionSettings);
                        break;
                    }
                    case 18: {
                        if (this.createSubscription == null) {
                            this.createSubscription = new com.rendator.sdk.pb.nano.Mwi.MwiApi.CreateSubscription();
                        }
                        input.readMessage(this.createSubscription);
                        break;
                    }
                    case 26: {
                        if (this.end == null) {
                            this.end = new com.rendator.sdk.pb.nano.Mwi.MwiApi.End();
                        }
                        input.readMessage(this.end);
                        break;
                    }
                    case 34: {
                        if (this.start == null) {
                            this.start = new com.rendator.sdk.pb.nano.Mwi.MwiApi.Start();
                        }
                        input.readMessage(this.start);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Mwi.MwiApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MwiApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Mwi.MwiApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Mwi.MwiApi().mergeFrom(input);
        }

        public static final class ApplySubscriptionSettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Mwi.MwiApi.ApplySubscriptionSettings[] _emptyArray;
            public com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings settings;
            public int subscriptionHandle;

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.ApplySubscriptionSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MwiApi.ApplySubscriptionSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ApplySubscriptionSettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Mwi.MwiApi.ApplySubscriptionSettings clear() {
                settings = null;
                subscriptionHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.settings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.settings);
                }
                if (this.subscriptionHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.subscriptionHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.settings != null) {
                    output.writeMessage(1, this.settings);
                }
                if (this.subscriptionHandle != 0) {
                    output.writeInt32(2, this.subscriptionHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Mwi.MwiApi.ApplySubscriptionSettings mergeFrom(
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
                                this.settings = new com.rendator.sdk.pb.nano.Mwi.MWISubscriptionSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                        case 16: {
                            this.subscriptionHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.ApplySubscriptionSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MwiApi.ApplySubscriptionSettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.ApplySubscriptionSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Mwi.MwiApi.ApplySubscriptionSettings().mergeFrom(input);
            }
        }

        public static final class CreateSubscription extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Mwi.MwiApi.CreateSubscription[] _emptyArray;
            public int accountHandle;

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.CreateSubscription[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MwiApi.CreateSubscription[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CreateSubscription() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Mwi.MwiApi.CreateSubscription clear() {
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
            public com.rendator.sdk.pb.nano.Mwi.MwiApi.CreateSubscription mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.CreateSubscription parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MwiApi.CreateSubscription(), data);
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.CreateSubscription parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Mwi.MwiApi.CreateSubscription().mergeFrom(input);
            }
        }

        public static final class End extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Mwi.MwiApi.End[] _emptyArray;
            public int subscriptionHandle;

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.End[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MwiApi.End[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public End() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Mwi.MwiApi.End clear() {
                subscriptionHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.subscriptionHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.subscriptionHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.subscriptionHandle != 0) {
                    output.writeInt32(1, this.subscriptionHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Mwi.MwiApi.End mergeFrom(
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
                            this.subscriptionHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.End parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MwiApi.End(), data);
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.End parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Mwi.MwiApi.End().mergeFrom(input);
            }
        }

        public static final class Start extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Mwi.MwiApi.Start[] _emptyArray;
            public int subscriptionHandle;

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.Start[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MwiApi.Start[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Start() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Mwi.MwiApi.Start clear() {
                subscriptionHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.subscriptionHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.subscriptionHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.subscriptionHandle != 0) {
                    output.writeInt32(1, this.subscriptionHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Mwi.MwiApi.Start mergeFrom(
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
                            this.subscriptionHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.Start parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MwiApi.Start(), data);
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiApi.Start parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Mwi.MwiApi.Start().mergeFrom(input);
            }
        }
    }

    final class MwiEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Mwi.MwiEvents[] _emptyArray;
        public int accountHandle;
        public com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent incomingMWIStatus;
        public com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent mWISubscriptionEnded;
        public com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent mWISubscriptionStateChanged;
        public int phoneHandle;
        public int subscriptionHandle;
        public com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent newMWISubscription;

        public static com.rendator.sdk.pb.nano.Mwi.MwiEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MwiEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MwiEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Mwi.MwiEvents clear() {
            accountHandle = 0;
            incomingMWIStatus = null;
            mWISubscriptionEnded = null;
            mWISubscriptionStateChanged = null;
            phoneHandle = 0;
            subscriptionHandle = 0;
            newMWISubscription = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
            }
            if (this.incomingMWIStatus != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.incomingMWIStatus);
            }
            if (this.mWISubscriptionEnded != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.mWISubscriptionEnded);
            }
            if (this.mWISubscriptionStateChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.mWISubscriptionStateChanged);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.phoneHandle);
            }
            if (this.subscriptionHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.subscriptionHandle);
            }
            if (this.newMWISubscription != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.newMWISubscription);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accountHandle != 0) {
                output.writeInt32(1, this.accountHandle);
            }
            if (this.incomingMWIStatus != null) {
                output.writeMessage(2, this.incomingMWIStatus);
            }
            if (this.mWISubscriptionEnded != null) {
                output.writeMessage(3, this.mWISubscriptionEnded);
            }
            if (this.mWISubscriptionStateChanged != null) {
                output.writeMessage(4, this.mWISubscriptionStateChanged);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(5, this.phoneHandle);
            }
            if (this.subscriptionHandle != 0) {
                output.writeInt32(6, this.subscriptionHandle);
            }
            if (this.newMWISubscription != null) {
                output.writeMessage(7, this.newMWISubscription);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Mwi.MwiEvents mergeFrom(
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
                        if (this.incomingMWIStatus == null) {
                            this.incomingMWIStatus = new com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent();
                        }
                        input.readMessage(this.incomingMWIStatus);
                        break;
                    }
                    case 26: {
                        if (this.mWISubscriptionEnded == null) {
                            this.mWISubscriptionEnded = new com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent();
                        }
                        input.readMessage(this.mWISubscriptionEnded);
                        break;
                    }
                    case 34: {
                        if (this.mWISubscriptionStateChanged == null) {
                            this.mWISubscriptionStateChanged = new com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent();
                        }
                        input.readMessage(this.mWISubscriptionStateChanged);
                        break;
                    }
                    case 40: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.subscriptionHandle = input.readInt32();
                        break;
                    }
                    case 58: {
                        if (this.newMWISubscription == null) {
                            this.newMWISubscription = new com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent();
                        }
                        input.readMessage(this.newMWISubscription);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Mwi.MwiEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MwiEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Mwi.MwiEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Mwi.MwiEvents().mergeFrom(input);
        }

        public static final class IncomingMWIStatusEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent[] _emptyArray;
            public int accountHandle;
            public boolean hasMessages;
            public com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[] items;

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public IncomingMWIStatusEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent clear() {
                accountHandle = 0;
                hasMessages = false;
                items = com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (this.hasMessages != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.hasMessages);
                }
                if (this.items != null && this.items.length > 0) {
                    for (int i = 0; i < this.items.length; i++) {
                        com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem element = this.items[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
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
                if (this.hasMessages != false) {
                    output.writeBool(2, this.hasMessages);
                }
                if (this.items != null && this.items.length > 0) {
                    for (int i = 0; i < this.items.length; i++) {
                        com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem element = this.items[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent mergeFrom(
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
                            this.hasMessages = input.readBool();
                            break;
                        }
                        case 26: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = this.items == null ? 0 : this.items.length;
                            com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[] newArray = new com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Mwi.MessageWaitingItem();
                            input.readMessage(newArray[i]);
                            this.items = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Mwi.MwiEvents.IncomingMWIStatusEvent().mergeFrom(input);
            }
        }

        public static final class MWISubscriptionEndedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent[] _emptyArray;
            public int endReason;

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MWISubscriptionEndedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent clear() {
                endReason = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.endReason != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.endReason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.endReason != 0) {
                    output.writeInt32(1, this.endReason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent mergeFrom(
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
                            this.endReason = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionEndedEvent().mergeFrom(input);
            }
        }

        public static final class MWISubscriptionStateChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent[] _emptyArray;
            public int subscriptionState;

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MWISubscriptionStateChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent clear() {
                subscriptionState = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.subscriptionState != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.subscriptionState);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.subscriptionState != 0) {
                    output.writeInt32(1, this.subscriptionState);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent mergeFrom(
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
                            this.subscriptionState = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Mwi.MwiEvents.MWISubscriptionStateChangedEvent().mergeFrom(input);
            }
        }

        public static final class NewMWISubscriptionEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public NewMWISubscriptionEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent clear() {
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
            public com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Mwi.MwiEvents.NewMWISubscriptionEvent().mergeFrom(input);
            }
        }
    }
}
