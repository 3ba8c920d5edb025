package com.rendator.sdk.pb.nano;

public interface Conference {

    final class ConferenceApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conference.ConferenceApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Conference.ConferenceApi.AddToServerConference addToServerConference;
        public com.rendator.sdk.pb.nano.Conference.ConferenceApi.CreateServerConference createServerConference;
        public com.rendator.sdk.pb.nano.Conference.ConferenceApi.SetConferenceFactoryAddress setConferenceFactoryAddress;
        public com.rendator.sdk.pb.nano.Conference.ConferenceApi.Start start;

        public static com.rendator.sdk.pb.nano.Conference.ConferenceApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conference.ConferenceApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conference.ConferenceApi clear() {
            addToServerConference = null;
            createServerConference = null;
            setConferenceFactoryAddress = null;
            start = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.addToServerConference != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.addToServerConference);
            }
            if (this.createServerConference != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.createServerConference);
            }
            if (this.setConferenceFactoryAddress != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.setConferenceFactoryAddress);
            }
            if (this.start != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.start);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.addToServerConference != null) {
                output.writeMessage(1, this.addToServerConference);
            }
            if (this.createServerConference != null) {
                output.writeMessage(2, this.createServerConference);
            }
            if (this.setConferenceFactoryAddress != null) {
                output.writeMessage(3, this.setConferenceFactoryAddress);
            }
            if (this.start != null) {
                output.writeMessage(4, this.start);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conference.ConferenceApi mergeFrom(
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
                        if (this.addToServerConference == null) {
                            this.addToServerConference = new com.rendator.sdk.pb.nano.Conference.ConferenceApi.AddToServerConference();
                        }
                        input.readMessage(this.addToServerConference);
                        break;
                    }
                    case 18: {
                        if (this.createServerConference == null) {
                            this.createServerConference = new com.rendator.sdk.pb.nano.Conference.ConferenceApi.CreateServerConference();
                        }
                        input.readMessage(this.createServerConference);
                        break;
                    }
                    case 26: {
                        if (this.setConferenceFactoryAddress == null) {
                            this.setConferenceFactoryAddress = new com.rendator.sdk.pb.nano.Conference.ConferenceApi.SetConferenceFactoryAddress();
                        }
                        input.readMessage(this.setConferenceFactoryAddress);
                        break;
                    }
                    case 34: {
                        if (this.start == null) {
                            this.start = new com.rendator.sdk.pb.nano.Conference.ConferenceApi.Start();
                        }
                        input.readMessage(this.start);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conference.ConferenceApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conference.ConferenceApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Conference.ConferenceApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conference.ConferenceApi().mergeFrom(input);
        }

        public static final class AddToServerConference extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conference.ConferenceApi.AddToServerConference[] _emptyArray;
            public int conference;
            public int conversation;

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.AddToServerConference[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conference.ConferenceApi.AddToServerConference[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AddToServerConference() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conference.ConferenceApi.AddToServerConference clear() {
                conference = 0;
                conversation = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conference != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conference);
                }
                if (this.conversation != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.conversation);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conference != 0) {
                    output.writeInt32(1, this.conference);
                }
                if (this.conversation != 0) {
                    output.writeInt32(2, this.conversation);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conference.ConferenceApi.AddToServerConference mergeFrom(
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
                            this.conference = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.conversation = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.AddToServerConference parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conference.ConferenceApi.AddToServerConference(), data);
            }

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.AddToServerConference parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conference.ConferenceApi.AddToServerConference().mergeFrom(input);
            }
        }

        public static final class CreateServerConference extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conference.ConferenceApi.CreateServerConference[] _emptyArray;
            public int accountHandle;

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.CreateServerConference[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conference.ConferenceApi.CreateServerConference[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CreateServerConference() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conference.ConferenceApi.CreateServerConference clear() {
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
            public com.rendator.sdk.pb.nano.Conference.ConferenceApi.CreateServerConference mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.CreateServerConference parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conference.ConferenceApi.CreateServerConference(), data);
            }

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.CreateServerConference parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conference.ConferenceApi.CreateServerConference().mergeFrom(input);
            }
        }

        public static final class SetConferenceFactoryAddress extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conference.ConferenceApi.SetConferenceFactoryAddress[] _emptyArray;
            public String confFactoryAddress;
            public int conference;

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.SetConferenceFactoryAddress[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conference.ConferenceApi.SetConferenceFactoryAddress[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetConferenceFactoryAddress() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conference.ConferenceApi.SetConferenceFactoryAddress clear() {
                confFactoryAddress = "";
                conference = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.confFactoryAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.confFactoryAddress);
                }
                if (this.conference != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.conference);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.confFactoryAddress.equals("")) {
                    output.writeString(1, this.confFactoryAddress);
                }
                if (this.conference != 0) {
                    output.writeInt32(2, this.conference);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conference.ConferenceApi.SetConferenceFactoryAddress mergeFrom(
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
                            this.confFactoryAddress = input.readString();
                            break;
                        }
                        case 16: {
                            this.conference = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.SetConferenceFactoryAddress parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conference.ConferenceApi.SetConferenceFactoryAddress(), data);
            }

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.SetConferenceFactoryAddress parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conference.ConferenceApi.SetConferenceFactoryAddress().mergeFrom(input);
            }
        }

        public static final class Start extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conference.ConferenceApi.Start[] _emptyArray;
            public int conference;

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.Start[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conference.ConferenceApi.Start[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Start() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conference.ConferenceApi.Start clear() {
                conference = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conference != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conference);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conference != 0) {
                    output.writeInt32(1, this.conference);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conference.ConferenceApi.Start mergeFrom(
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
                            this.conference = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.Start parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conference.ConferenceApi.Start(), data);
            }

            public static com.rendator.sdk.pb.nano.Conference.ConferenceApi.Start parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conference.ConferenceApi.Start().mergeFrom(input);
            }
        }
    }

    final class ConferenceEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conference.ConferenceEvents[] _emptyArray;
        public int accountHandle;
        public int conferenceHandle;
        public int phoneHandle;

        public static com.rendator.sdk.pb.nano.Conference.ConferenceEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conference.ConferenceEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConferenceEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conference.ConferenceEvents clear() {
            accountHandle = 0;
            conferenceHandle = 0;
            phoneHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
            }
            if (this.conferenceHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.conferenceHandle);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.phoneHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accountHandle != 0) {
                output.writeInt32(1, this.accountHandle);
            }
            if (this.conferenceHandle != 0) {
                output.writeInt32(2, this.conferenceHandle);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(3, this.phoneHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conference.ConferenceEvents mergeFrom(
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
                        this.conferenceHandle = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conference.ConferenceEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conference.ConferenceEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Conference.ConferenceEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conference.ConferenceEvents().mergeFrom(input);
        }
    }
}
