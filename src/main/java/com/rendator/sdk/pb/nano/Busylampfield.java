package com.rendator.sdk.pb.nano;

public interface Busylampfield {

    final class BusyLampFieldApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AddRemoteLine addRemoteLine;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AnswerCall answerCall;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet createBusyLampFieldRemoteLineSet;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.End end;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall getCall;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState getState;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.JoinCall joinCall;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.Start start;

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BusyLampFieldApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi clear() {
            addRemoteLine = null;
            answerCall = null;
            createBusyLampFieldRemoteLineSet = null;
            end = null;
            getCall = null;
            getState = null;
            joinCall = null;
            start = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.addRemoteLine != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.addRemoteLine);
            }
            if (this.answerCall != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.answerCall);
            }
            if (this.createBusyLampFieldRemoteLineSet != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.createBusyLampFieldRemoteLineSet);
            }
            if (this.end != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.end);
            }
            if (this.getCall != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.getCall);
            }
            if (this.getState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.getState);
            }
            if (this.joinCall != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.joinCall);
            }
            if (this.start != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.start);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.addRemoteLine != null) {
                output.writeMessage(1, this.addRemoteLine);
            }
            if (this.answerCall != null) {
                output.writeMessage(2, this.answerCall);
            }
            if (this.createBusyLampFieldRemoteLineSet != null) {
                output.writeMessage(3, this.createBusyLampFieldRemoteLineSet);
            }
            if (this.end != null) {
                output.writeMessage(4, this.end);
            }
            if (this.getCall != null) {
                output.writeMessage(5, this.getCall);
            }
            if (this.getState != null) {
                output.writeMessage(6, this.getState);
            }
            if (this.joinCall != null) {
                output.writeMessage(7, this.joinCall);
            }
            if (this.start != null) {
                output.writeMessage(8, this.start);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi mergeFrom(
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
                        if (this.addRemoteLine == null) {
                            this.addRemoteLine = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AddRemoteLine();
                        }
                        input.readMessage(this.addRemoteLine);
                        break;
                    }
                    case 18: {
                        if (this.answerCall == null) {
                            this.answerCall = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AnswerCall();
                        }
                        input.readMessage(this.answerCall);
                        break;
                    }
                    case 26: {
                        if (this.createBusyLampFieldRemoteLineSet == null) {
                            this.createBusyLampFieldRemoteLineSet = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet();
                        }
                        input.readMessage(this.createBusyLampFieldRemoteLineSet);
                        break;
                    }
                    case 34: {
                        if (this.end == null) {
                            this.end = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.End();
                        }
                        input.readMessage(this.end);
                        break;
                    }
                    case 42: {
                        if (this.getCall == null) {
                            this.getCall = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall();
                        }
                        input.readMessage(this.getCall);
                        break;
                    }
                    case 50: {
                        if (this.getState == null) {
                            this.getState = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState();
                        }
                        input.readMessage(this.getState);
                        break;
                    }
                    case 58: {
                        if (this.joinCall == null) {
                            this.joinCall = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.JoinCall();
                        }
                        input.readMessage(this.joinCall);
                        break;
                    }
                    case 66: {
                        if (this.start == null) {
                            this.start = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.Start();
                        }
                        input.readMessage(this.start);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi().mergeFrom(input);
        }

        public static final class AddRemoteLine extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AddRemoteLine[] _emptyArray;
            public String remoteLineHandle;
            public int remoteLineSetHandle;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AddRemoteLine[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AddRemoteLine[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AddRemoteLine() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AddRemoteLine clear() {
                remoteLineHandle = "";
                remoteLineSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.remoteLineHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.remoteLineHandle);
                }
                if (this.remoteLineSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.remoteLineSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.remoteLineHandle.equals("")) {
                    output.writeString(1, this.remoteLineHandle);
                }
                if (this.remoteLineSetHandle != 0) {
                    output.writeInt32(2, this.remoteLineSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AddRemoteLine mergeFrom(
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
                            this.remoteLineHandle = input.readString();
                            break;
                        }
                        case 16: {
                            this.remoteLineSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AddRemoteLine parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AddRemoteLine(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AddRemoteLine parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AddRemoteLine().mergeFrom(input);
            }
        }

        public static final class AnswerCall extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AnswerCall[] _emptyArray;
            public String dialogId;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo mediaDescriptor;
            public String remoteLineHandle;
            public int remoteLineSetHandle;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AnswerCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AnswerCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AnswerCall() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AnswerCall clear() {
                dialogId = "";
                mediaDescriptor = null;
                remoteLineHandle = "";
                remoteLineSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.dialogId.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.dialogId);
                }
                if (this.mediaDescriptor != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.mediaDescriptor);
                }
                if (!this.remoteLineHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.remoteLineHandle);
                }
                if (this.remoteLineSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.remoteLineSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.dialogId.equals("")) {
                    output.writeString(1, this.dialogId);
                }
                if (this.mediaDescriptor != null) {
                    output.writeMessage(2, this.mediaDescriptor);
                }
                if (!this.remoteLineHandle.equals("")) {
                    output.writeString(3, this.remoteLineHandle);
                }
                if (this.remoteLineSetHandle != 0) {
                    output.writeInt32(4, this.remoteLineSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AnswerCall mergeFrom(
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
                            this.dialogId = input.readString();
                            break;
                        }
                        case 18: {
                            if (this.mediaDescriptor == null) {
                                this.mediaDescriptor = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            }
                            input.readMessage(this.mediaDescriptor);
                            break;
                        }
                        case 26: {
                            this.remoteLineHandle = input.readString();
                            break;
                        }
                        case 32: {
                            this.remoteLineSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AnswerCall parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AnswerCall(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AnswerCall parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.AnswerCall().mergeFrom(input);
            }
        }

        public static final class CreateBusyLampFieldRemoteLineSet extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet[] _emptyArray;
            public int accountHandle;
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings settings;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CreateBusyLampFieldRemoteLineSet() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet clear() {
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
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet mergeFrom(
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
                                this.settings = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet().mergeFrom(input);
            }
        }

        public static final class End extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.End[] _emptyArray;
            public int remoteLineSetHandle;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.End[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.End[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public End() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.End clear() {
                remoteLineSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.remoteLineSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.remoteLineSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.remoteLineSetHandle != 0) {
                    output.writeInt32(1, this.remoteLineSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.End mergeFrom(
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
                            this.remoteLineSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.End parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.End(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.End parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.End().mergeFrom(input);
            }
        }

        public static final class GetCall extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall[] _emptyArray;
            public String dialogId;
            public String remoteLineHandle;
            public int remoteLineSetHandle;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetCall() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall clear() {
                dialogId = "";
                remoteLineHandle = "";
                remoteLineSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.dialogId.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.dialogId);
                }
                if (!this.remoteLineHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.remoteLineHandle);
                }
                if (this.remoteLineSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.remoteLineSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.dialogId.equals("")) {
                    output.writeString(1, this.dialogId);
                }
                if (!this.remoteLineHandle.equals("")) {
                    output.writeString(2, this.remoteLineHandle);
                }
                if (this.remoteLineSetHandle != 0) {
                    output.writeInt32(3, this.remoteLineSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall mergeFrom(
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
                            this.dialogId = input.readString();
                            break;
                        }
                        case 18: {
                            this.remoteLineHandle = input.readString();
                            break;
                        }
                        case 24: {
                            this.remoteLineSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall().mergeFrom(input);
            }

            public static final class Result extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall.Result[] _emptyArray;
                public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo callInfo;

                public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall.Result clear() {
                    callInfo = null;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.callInfo != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.callInfo);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (this.callInfo != null) {
                        output.writeMessage(1, this.callInfo);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall.Result mergeFrom(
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
                                if (this.callInfo == null) {
                                    this.callInfo = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo();
                                }
                                input.readMessage(this.callInfo);
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall.Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall.Result().mergeFrom(input);
                }
            }
        }

        public static final class GetState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState[] _emptyArray;
            public String remoteLineHandle;
            public int remoteLineSetHandle;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState clear() {
                remoteLineHandle = "";
                remoteLineSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.remoteLineHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.remoteLineHandle);
                }
                if (this.remoteLineSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.remoteLineSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.remoteLineHandle.equals("")) {
                    output.writeString(1, this.remoteLineHandle);
                }
                if (this.remoteLineSetHandle != 0) {
                    output.writeInt32(2, this.remoteLineSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState mergeFrom(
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
                            this.remoteLineHandle = input.readString();
                            break;
                        }
                        case 16: {
                            this.remoteLineSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState().mergeFrom(input);
            }

            public static final class Result extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState.Result[] _emptyArray;
                public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState remoteLineSetState;
                public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState remoteLineState;

                public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState.Result clear() {
                    remoteLineSetState = null;
                    remoteLineState = null;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.remoteLineSetState != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.remoteLineSetState);
                    }
                    if (this.remoteLineState != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.remoteLineState);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (this.remoteLineSetState != null) {
                        output.writeMessage(1, this.remoteLineSetState);
                    }
                    if (this.remoteLineState != null) {
                        output.writeMessage(2, this.remoteLineState);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState.Result mergeFrom(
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
                                if (this.remoteLineSetState == null) {
                                    this.remoteLineSetState = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState();
                                }
                                input.readMessage(this.remoteLineSetState);
                                break;
                            }
                            case 18: {
                                if (this.remoteLineState == null) {
                                    this.remoteLineState = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState();
                                }
                                input.readMessage(this.remoteLineState);
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState.Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState.Result().mergeFrom(input);
                }
            }
        }

        public static final class JoinCall extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.JoinCall[] _emptyArray;
            public int alertMode;
            public int bargeInMode;
            public String dialogId;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo mediaDescriptor;
            public String remoteLineHandle;
            public int remoteLineSetHandle;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.JoinCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.JoinCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public JoinCall() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.JoinCall clear() {
                alertMode = 0;
                bargeInMode = 0;
                dialogId = "";
                mediaDescriptor = null;
                remoteLineHandle = "";
                remoteLineSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.alertMode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.alertMode);
                }
                if (this.bargeInMode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.bargeInMode);
                }
                if (!this.dialogId.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.dialogId);
                }
                if (this.mediaDescriptor != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.mediaDescriptor);
                }
                if (!this.remoteLineHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.remoteLineHandle);
                }
                if (this.remoteLineSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.remoteLineSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.alertMode != 0) {
                    output.writeInt32(1, this.alertMode);
                }
                if (this.bargeInMode != 0) {
                    output.writeInt32(2, this.bargeInMode);
                }
                if (!this.dialogId.equals("")) {
                    output.writeString(3, this.dialogId);
                }
                if (this.mediaDescriptor != null) {
                    output.writeMessage(4, this.mediaDescriptor);
                }
                if (!this.remoteLineHandle.equals("")) {
                    output.writeString(5, this.remoteLineHandle);
                }
                if (this.remoteLineSetHandle != 0) {
                    output.writeInt32(6, this.remoteLineSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.JoinCall mergeFrom(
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
                            this.alertMode = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.bargeInMode = input.readInt32();
                            break;
                        }
                        case 26: {
                            this.dialogId = input.readString();
                            break;
                        }
                        case 34: {
                            if (this.mediaDescriptor == null) {
                                this.mediaDescriptor = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            }
                            input.readMessage(this.mediaDescriptor);
                            break;
                        }
                        case 42: {
                            this.remoteLineHandle = input.readString();
                            break;
                        }
                        case 48: {
                            this.remoteLineSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.JoinCall parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.JoinCall(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.JoinCall parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.JoinCall().mergeFrom(input);
            }
        }

        public static final class Start extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.Start[] _emptyArray;
            public int remoteLineSetHandle;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.Start[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.Start[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Start() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.Start clear() {
                remoteLineSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.remoteLineSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.remoteLineSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.remoteLineSetHandle != 0) {
                    output.writeInt32(1, this.remoteLineSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.Start mergeFrom(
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
                            this.remoteLineSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.Start parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.Start(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.Start parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.Start().mergeFrom(input);
            }
        }
    }

    final class BusyLampFieldEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents[] _emptyArray;
        public int accountHandle;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent error;
        public int phoneHandle;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent remoteLineNewSubscription;
        public int remoteLineSetHandle;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent remoteLineStateChanged;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent remoteLineSubscriptionEnded;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent remoteLineSubscriptionStateChanged;

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BusyLampFieldEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents clear() {
            accountHandle = 0;
            error = null;
            phoneHandle = 0;
            remoteLineNewSubscription = null;
            remoteLineSetHandle = 0;
            remoteLineStateChanged = null;
            remoteLineSubscriptionEnded = null;
            remoteLineSubscriptionStateChanged = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
            }
            if (this.error != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.error);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.phoneHandle);
            }
            if (this.remoteLineNewSubscription != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.remoteLineNewSubscription);
            }
            if (this.remoteLineSetHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.remoteLineSetHandle);
            }
            if (this.remoteLineStateChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.remoteLineStateChanged);
            }
            if (this.remoteLineSubscriptionEnded != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.remoteLineSubscriptionEnded);
            }
            if (this.remoteLineSubscriptionStateChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.remoteLineSubscriptionStateChanged);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accountHandle != 0) {
                output.writeInt32(1, this.accountHandle);
            }
            if (this.error != null) {
                output.writeMessage(2, this.error);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(3, this.phoneHandle);
            }
            if (this.remoteLineNewSubscription != null) {
                output.writeMessage(4, this.remoteLineNewSubscription);
            }
            if (this.remoteLineSetHandle != 0) {
                output.writeInt32(5, this.remoteLineSetHandle);
            }
            if (this.remoteLineStateChanged != null) {
                output.writeMessage(6, this.remoteLineStateChanged);
            }
            if (this.remoteLineSubscriptionEnded != null) {
                output.writeMessage(7, this.remoteLineSubscriptionEnded);
            }
            if (this.remoteLineSubscriptionStateChanged != null) {
                output.writeMessage(8, this.remoteLineSubscriptionStateChanged);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents mergeFrom(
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
                        if (this.error == null) {
                            this.error = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent();
                        }
                        input.readMessage(this.error);
                        break;
                    }
                    case 24: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 34: {
                        if (this.remoteLineNewSubscription == null) {
                            this.remoteLineNewSubscription = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent();
                        }
                        input.readMessage(this.remoteLineNewSubscription);
                        break;
                    }
                    case 40: {
                        this.remoteLineSetHandle = input.readInt32();
                        break;
                    }
                    case 50: {
                        if (this.remoteLineStateChanged == null) {
                            this.remoteLineStateChanged = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent();
                        }
                        input.readMessage(this.remoteLineStateChanged);
                        break;
                    }
                    case 58: {
                        if (this.remoteLineSubscriptionEnded == null) {
                            this.remoteLineSubscriptionEnded = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent();
                        }
                        input.readMessage(this.remoteLineSubscriptionEnded);
                        break;
                    }
                    case 66: {
                        if (this.remoteLineSubscriptionStateChanged == null) {
                            this.remoteLineSubscriptionStateChanged = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent();
                        }
                        input.readMessage(this.remoteLineSubscriptionStateChanged);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents().mergeFrom(input);
        }

        public static final class ErrorEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent[] _emptyArray;
            public String errorText;
            public String remoteLine;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ErrorEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent clear() {
                errorText = "";
                remoteLine = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.errorText.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.errorText);
                }
                if (!this.remoteLine.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.remoteLine);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.errorText.equals("")) {
                    output.writeString(1, this.errorText);
                }
                if (!this.remoteLine.equals("")) {
                    output.writeString(2, this.remoteLine);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent mergeFrom(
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
                        case 18: {
                            this.remoteLine = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent().mergeFrom(input);
            }
        }

        public static final class RemoteLineNewSubscriptionEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent[] _emptyArray;
            public String remoteLineHandle;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RemoteLineNewSubscriptionEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent clear() {
                remoteLineHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.remoteLineHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.remoteLineHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.remoteLineHandle.equals("")) {
                    output.writeString(1, this.remoteLineHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent mergeFrom(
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
                            this.remoteLineHandle = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent().mergeFrom(input);
            }
        }

        public static final class RemoteLineStateChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo[] calls;
            public String remoteLineHandle;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RemoteLineStateChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent clear() {
                calls = com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo.emptyArray();
                remoteLineHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.calls != null && this.calls.length > 0) {
                    for (int i = 0; i < this.calls.length; i++) {
                        com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo element = this.calls[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (!this.remoteLineHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.remoteLineHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.calls != null && this.calls.length > 0) {
                    for (int i = 0; i < this.calls.length; i++) {
                        com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo element = this.calls[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (!this.remoteLineHandle.equals("")) {
                    output.writeString(2, this.remoteLineHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent mergeFrom(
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
                            int i = this.calls == null ? 0 : this.calls.length;
                            com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo[] newArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.calls, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo();
                            input.readMessage(newArray[i]);
                            this.calls = newArray;
                            break;
                        }
                        case 18: {
                            this.remoteLineHandle = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent().mergeFrom(input);
            }
        }

        public static final class RemoteLineSubscriptionEndedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent[] _emptyArray;
            public int endReason;
            public String remoteLineHandle;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RemoteLineSubscriptionEndedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent clear() {
                endReason = 0;
                remoteLineHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.endReason != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.endReason);
                }
                if (!this.remoteLineHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.remoteLineHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.endReason != 0) {
                    output.writeInt32(1, this.endReason);
                }
                if (!this.remoteLineHandle.equals("")) {
                    output.writeString(2, this.remoteLineHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent mergeFrom(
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
                        case 18: {
                            this.remoteLineHandle = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent().mergeFrom(input);
            }
        }

        public static final class RemoteLineSubscriptionStateChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent[] _emptyArray;
            public String remoteLineHandle;
            public int subscriptionState;

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RemoteLineSubscriptionStateChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent clear() {
                remoteLineHandle = "";
                subscriptionState = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.remoteLineHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.remoteLineHandle);
                }
                if (this.subscriptionState != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.subscriptionState);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.remoteLineHandle.equals("")) {
                    output.writeString(1, this.remoteLineHandle);
                }
                if (this.subscriptionState != 0) {
                    output.writeInt32(2, this.subscriptionState);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent mergeFrom(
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
                            this.remoteLineHandle = input.readString();
                            break;
                        }
                        case 16: {
                            this.subscriptionState = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent().mergeFrom(input);
            }
        }
    }

    final class BusyLampFieldRemoteLineCallInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo[] _emptyArray;
        public com.rendator.sdk.pb.nano.Dialogevent.DialogInfo dialog;
        public boolean isHeld;
        public boolean isParked;
        public String remoteLineHandle;

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BusyLampFieldRemoteLineCallInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo clear() {
            dialog = null;
            isHeld = false;
            isParked = false;
            remoteLineHandle = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.dialog != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.dialog);
            }
            if (this.isHeld != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.isHeld);
            }
            if (this.isParked != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.isParked);
            }
            if (!this.remoteLineHandle.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.remoteLineHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.dialog != null) {
                output.writeMessage(1, this.dialog);
            }
            if (this.isHeld != false) {
                output.writeBool(2, this.isHeld);
            }
            if (this.isParked != false) {
                output.writeBool(3, this.isParked);
            }
            if (!this.remoteLineHandle.equals("")) {
                output.writeString(4, this.remoteLineHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo mergeFrom(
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
                        if (this.dialog == null) {
                            this.dialog = new com.rendator.sdk.pb.nano.Dialogevent.DialogInfo();
                        }
                        input.readMessage(this.dialog);
                        break;
                    }
                    case 16: {
                        this.isHeld = input.readBool();
                        break;
                    }
                    case 24: {
                        this.isParked = input.readBool();
                        break;
                    }
                    case 34: {
                        this.remoteLineHandle = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo().mergeFrom(input);
        }
    }

    final class BusyLampFieldRemoteLineSetSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings[] _emptyArray;
        public int[] allowedBargeInModes;
        public boolean allowedSilentAlertMode;
        public int expires;
        public String resourceListAddress;

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BusyLampFieldRemoteLineSetSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings clear() {
            allowedBargeInModes = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
            allowedSilentAlertMode = false;
            expires = 0;
            resourceListAddress = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.allowedBargeInModes != null && this.allowedBargeInModes.length > 0) {
                for (int i = 0; i < this.allowedBargeInModes.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.allowedBargeInModes[i]);
                }
            }
            if (this.allowedSilentAlertMode != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.allowedSilentAlertMode);
            }
            if (this.expires != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.expires);
            }
            if (!this.resourceListAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.resourceListAddress);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.allowedBargeInModes != null && this.allowedBargeInModes.length > 0) {
                for (int i = 0; i < this.allowedBargeInModes.length; i++) {
                    output.writeInt32(1, this.allowedBargeInModes[i]);
                }
            }
            if (this.allowedSilentAlertMode != false) {
                output.writeBool(2, this.allowedSilentAlertMode);
            }
            if (this.expires != 0) {
                output.writeInt32(3, this.expires);
            }
            if (!this.resourceListAddress.equals("")) {
                output.writeString(4, this.resourceListAddress);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings mergeFrom(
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
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.allowedBargeInModes == null ? 0 : this.allowedBargeInModes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.allowedBargeInModes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.allowedBargeInModes = newArray;
                        break;
                    }
                    case 16: {
                        this.allowedSilentAlertMode = input.readBool();
                        break;
                    }
                    case 24: {
                        this.expires = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.resourceListAddress = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings().mergeFrom(input);
        }
    }

    final class BusyLampFieldRemoteLineSetState extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState[] _emptyArray;
        public int remoteLineSetHandle;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState[] remoteLineStates;
        public int sipAccountHandle;

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BusyLampFieldRemoteLineSetState() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState clear() {
            remoteLineSetHandle = 0;
            remoteLineStates = com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState.emptyArray();
            sipAccountHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.remoteLineSetHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.remoteLineSetHandle);
            }
            if (this.remoteLineStates != null && this.remoteLineStates.length > 0) {
                for (int i = 0; i < this.remoteLineStates.length; i++) {
                    com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState element = this.remoteLineStates[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.sipAccountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.sipAccountHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.remoteLineSetHandle != 0) {
                output.writeInt32(1, this.remoteLineSetHandle);
            }
            if (this.remoteLineStates != null && this.remoteLineStates.length > 0) {
                for (int i = 0; i < this.remoteLineStates.length; i++) {
                    com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState element = this.remoteLineStates[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.sipAccountHandle != 0) {
                output.writeInt32(3, this.sipAccountHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState mergeFrom(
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
                        this.remoteLineSetHandle = input.readInt32();
                        break;
                    }
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.remoteLineStates == null ? 0 : this.remoteLineStates.length;
                        com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState[] newArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.remoteLineStates, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState();
                        input.readMessage(newArray[i]);
                        this.remoteLineStates = newArray;
                        break;
                    }
                    case 24: {
                        this.sipAccountHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState(), data);
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState().mergeFrom(input);
        }
    }

    final class BusyLampFieldRemoteLineState extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState[] _emptyArray;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo[] calls;
        public String remoteLineHandle;
        public boolean subscriptionStarted;
        public int subscriptionState;

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BusyLampFieldRemoteLineState() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState clear() {
            calls = com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo.emptyArray();
            remoteLineHandle = "";
            subscriptionStarted = false;
            subscriptionState = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.calls != null && this.calls.length > 0) {
                for (int i = 0; i < this.calls.length; i++) {
                    com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo element = this.calls[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.remoteLineHandle.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.remoteLineHandle);
            }
            if (this.subscriptionStarted != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.subscriptionStarted);
            }
            if (this.subscriptionState != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.subscriptionState);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.calls != null && this.calls.length > 0) {
                for (int i = 0; i < this.calls.length; i++) {
                    com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo element = this.calls[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.remoteLineHandle.equals("")) {
                output.writeString(2, this.remoteLineHandle);
            }
            if (this.subscriptionStarted != false) {
                output.writeBool(3, this.subscriptionStarted);
            }
            if (this.subscriptionState != 0) {
                output.writeInt32(4, this.subscriptionState);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState mergeFrom(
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
                        int i = this.calls == null ? 0 : this.calls.length;
                        com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo[] newArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.calls, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo();
                        input.readMessage(newArray[i]);
                        this.calls = newArray;
                        break;
                    }
                    case 18: {
                        this.remoteLineHandle = input.readString();
                        break;
                    }
                    case 24: {
                        this.subscriptionStarted = input.readBool();
                        break;
                    }
                    case 32: {
                        this.subscriptionState = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState(), data);
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState().mergeFrom(input);
        }
    }

    final class BusyLampFieldResult extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldResult[] _emptyArray;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall.Result getCall;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState.Result getState;

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BusyLampFieldResult() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldResult clear() {
            getCall = null;
            getState = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.getCall != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.getCall);
            }
            if (this.getState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.getState);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.getCall != null) {
                output.writeMessage(1, this.getCall);
            }
            if (this.getState != null) {
                output.writeMessage(2, this.getState);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldResult mergeFrom(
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
                        if (this.getCall == null) {
                            this.getCall = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetCall.Result();
                        }
                        input.readMessage(this.getCall);
                        break;
                    }
                    case 18: {
                        if (this.getState == null) {
                            this.getState = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi.GetState.Result();
                        }
                        input.readMessage(this.getState);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldResult parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldResult(), data);
        }

        public static com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldResult().mergeFrom(input);
        }
    }
}
