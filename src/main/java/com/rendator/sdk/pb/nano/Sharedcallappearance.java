package com.rendator.sdk.pb.nano;

public interface Sharedcallappearance {

    final class SharedCallAppearanceApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance addSharedCallAppearance;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet createSharedCallAppearanceSet;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.End end;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall getAppearanceForScapCall;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState getState;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeCall makeCall;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall makeConferenceCall;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive makeExclusive;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn scapBridgeIn;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapHold scapHold;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapJoin scapJoin;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold scapUnhold;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.Start start;

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SharedCallAppearanceApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi clear() {
            addSharedCallAppearance = null;
            createSharedCallAppearanceSet = null;
            end = null;
            getAppearanceForScapCall = null;
            getState = null;
            makeCall = null;
            makeConferenceCall = null;
            makeExclusive = null;
            scapBridgeIn = null;
            scapHold = null;
            scapJoin = null;
            scapUnhold = null;
            start = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.addSharedCallAppearance != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.addSharedCallAppearance);
            }
            if (this.createSharedCallAppearanceSet != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.createSharedCallAppearanceSet);
            }
            if (this.end != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.end);
            }
            if (this.getAppearanceForScapCall != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.getAppearanceForScapCall);
            }
            if (this.getState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.getState);
            }
            if (this.makeCall != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.makeCall);
            }
            if (this.makeConferenceCall != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.makeConferenceCall);
            }
            if (this.makeExclusive != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.makeExclusive);
            }
            if (this.scapBridgeIn != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.scapBridgeIn);
            }
            if (this.scapHold != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.scapHold);
            }
            if (this.scapJoin != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.scapJoin);
            }
            if (this.scapUnhold != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.scapUnhold);
            }
            if (this.start != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.start);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.addSharedCallAppearance != null) {
                output.writeMessage(1, this.addSharedCallAppearance);
            }
            if (this.createSharedCallAppearanceSet != null) {
                output.writeMessage(2, this.createSharedCallAppearanceSet);
            }
            if (this.end != null) {
                output.writeMessage(3, this.end);
            }
            if (this.getAppearanceForScapCall != null) {
                output.writeMessage(4, this.getAppearanceForScapCall);
            }
            if (this.getState != null) {
                output.writeMessage(5, this.getState);
            }
            if (this.makeCall != null) {
                output.writeMessage(6, this.makeCall);
            }
            if (this.makeConferenceCall != null) {
                output.writeMessage(7, this.makeConferenceCall);
            }
            if (this.makeExclusive != null) {
                output.writeMessage(8, this.makeExclusive);
            }
            if (this.scapBridgeIn != null) {
                output.writeMessage(9, this.scapBridgeIn);
            }
            if (this.scapHold != null) {
                output.writeMessage(10, this.scapHold);
            }
            if (this.scapJoin != null) {
                output.writeMessage(11, this.scapJoin);
            }
            if (this.scapUnhold != null) {
                output.writeMessage(12, this.scapUnhold);
            }
            if (this.start != null) {
                output.writeMessage(13, this.start);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi mergeFrom(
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
                        if (this.addSharedCallAppearance == null) {
                            this.addSharedCallAppearance = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance();
                        }
                        input.readMessage(this.addSharedCallAppearance);
                        break;
                    }
                    case 18: {
                        if (this.createSharedCallAppearanceSet == null) {
                            this.createSharedCallAppearanceSet = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet();
                        }
                        input.readMessage(this.createSharedCallAppearanceSet);
                        break;
                    }
                    case 26: {
                        if (this.end == null) {
                            this.end = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.End();
                        }
                        input.readMessage(this.end);
                        break;
                    }
                    case 34: {
                        if (this.getAppearanceForScapCall == null) {
                            this.getAppearanceForScapCall = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall();
                        }
                        input.readMessage(this.getAppearanceForScapCall);
                        break;
                    }
                    case 42: {
                        if (this.getState == null) {
                            this.getState = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState();
                        }
                        input.readMessage(this.getState);
                        break;
                    }
                    case 50: {
                        if (this.makeCall == null) {
                            this.makeCall = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeCall();
                        }
                        input.readMessage(this.makeCall);
                        break;
                    }
                    case 58: {
                        if (this.makeConferenceCall == null) {
                            this.makeConferenceCall = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall();
                        }
                        input.readMessage(this.makeConferenceCall);
                        break;
                    }
                    case 66: {
                        if (this.makeExclusive == null) {
                            this.makeExclusive = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive();
                        }
                        input.readMessage(this.makeExclusive);
                        break;
                    }
                    case 74: {
                        if (this.scapBridgeIn == null) {
                            this.scapBridgeIn = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn();
                        }
                        input.readMessage(this.scapBridgeIn);
                        break;
                    }
                    case 82: {
                        if (this.scapHold == null) {
                            this.scapHold = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapHold();
                        }
                        input.readMessage(this.scapHold);
                        break;
                    }
                    case 90: {
                        if (this.scapJoin == null) {
                            this.scapJoin = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapJoin();
                        }
                        input.readMessage(this.scapJoin);
                        break;
                    }
                    case 98: {
                        if (this.scapUnhold == null) {
                            this.scapUnhold = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold();
                        }
                        input.readMessage(this.scapUnhold);
                        break;
                    }
                    case 106: {
                        if (this.start == null) {
                            this.start = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.Start();
                        }
                        input.readMessage(this.start);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi().mergeFrom(input);
        }

        public static final class AddSharedCallAppearance extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance[] _emptyArray;
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings scaSettings;
            public String sharedCallAppearanceHandle;
            public int sharedCallAppearanceSetHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AddSharedCallAppearance() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance clear() {
                scaSettings = null;
                sharedCallAppearanceHandle = "";
                sharedCallAppearanceSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.scaSettings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.scaSettings);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.sharedCallAppearanceSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.scaSettings != null) {
                    output.writeMessage(1, this.scaSettings);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    output.writeString(2, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    output.writeInt32(3, this.sharedCallAppearanceSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance mergeFrom(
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
                            if (this.scaSettings == null) {
                                this.scaSettings = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings();
                            }
                            input.readMessage(this.scaSettings);
                            break;
                        }
                        case 18: {
                            this.sharedCallAppearanceHandle = input.readString();
                            break;
                        }
                        case 24: {
                            this.sharedCallAppearanceSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.AddSharedCallAppearance().mergeFrom(input);
            }
        }

        public static final class CreateSharedCallAppearanceSet extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet[] _emptyArray;
            public int accountHandle;
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings settings;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CreateSharedCallAppearanceSet() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet clear() {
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
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet mergeFrom(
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
                                this.settings = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet().mergeFrom(input);
            }
        }

        public static final class End extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.End[] _emptyArray;
            public int sharedCallAppearanceSetHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.End[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.End[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public End() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.End clear() {
                sharedCallAppearanceSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.sharedCallAppearanceSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.sharedCallAppearanceSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.sharedCallAppearanceSetHandle != 0) {
                    output.writeInt32(1, this.sharedCallAppearanceSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.End mergeFrom(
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
                            this.sharedCallAppearanceSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.End parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.End(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.End parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.End().mergeFrom(input);
            }
        }

        public static final class GetAppearanceForScapCall extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall[] _emptyArray;
            public String alertInfoHeader;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetAppearanceForScapCall() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall clear() {
                alertInfoHeader = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.alertInfoHeader.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.alertInfoHeader);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.alertInfoHeader.equals("")) {
                    output.writeString(1, this.alertInfoHeader);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall mergeFrom(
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
                            this.alertInfoHeader = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetAppearanceForScapCall().mergeFrom(input);
            }
        }

        public static final class GetState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState[] _emptyArray;
            public String sharedCallAppearanceHandle;
            public int sharedCallAppearanceSetHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState clear() {
                sharedCallAppearanceHandle = "";
                sharedCallAppearanceSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.sharedCallAppearanceSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    output.writeString(1, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    output.writeInt32(2, this.sharedCallAppearanceSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState mergeFrom(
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
                            this.sharedCallAppearanceHandle = input.readString();
                            break;
                        }
                        case 16: {
                            this.sharedCallAppearanceSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState().mergeFrom(input);
            }

            public static final class Result extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState.Result[] _emptyArray;
                public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState scaSetState;
                public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState scaState;

                public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState.Result clear() {
                    scaSetState = null;
                    scaState = null;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.scaSetState != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.scaSetState);
                    }
                    if (this.scaState != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.scaState);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (this.scaSetState != null) {
                        output.writeMessage(1, this.scaSetState);
                    }
                    if (this.scaState != null) {
                        output.writeMessage(2, this.scaState);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState.Result mergeFrom(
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
                                if (this.scaSetState == null) {
                                    this.scaSetState = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState();
                                }
                                input.readMessage(this.scaSetState);
                                break;
                            }
                            case 18: {
                                if (this.scaState == null) {
                                    this.scaState = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState();
                                }
                                input.readMessage(this.scaState);
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState.Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState.Result().mergeFrom(input);
                }
            }
        }

        public static final class MakeCall extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeCall[] _emptyArray;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo mediaDescriptor;
            public String sharedCallAppearanceHandle;
            public int sharedCallAppearanceSetHandle;
            public String to;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MakeCall() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeCall clear() {
                mediaDescriptor = null;
                sharedCallAppearanceHandle = "";
                sharedCallAppearanceSetHandle = 0;
                to = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.mediaDescriptor != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.mediaDescriptor);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.sharedCallAppearanceSetHandle);
                }
                if (!this.to.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.to);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.mediaDescriptor != null) {
                    output.writeMessage(1, this.mediaDescriptor);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    output.writeString(2, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    output.writeInt32(3, this.sharedCallAppearanceSetHandle);
                }
                if (!this.to.equals("")) {
                    output.writeString(4, this.to);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeCall mergeFrom(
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
                            if (this.mediaDescriptor == null) {
                                this.mediaDescriptor = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            }
                            input.readMessage(this.mediaDescriptor);
                            break;
                        }
                        case 18: {
                            this.sharedCallAppearanceHandle = input.readString();
                            break;
                        }
                        case 24: {
                            this.sharedCallAppearanceSetHandle = input.readInt32();
                            break;
                        }
                        case 34: {
                            this.to = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeCall parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeCall(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeCall parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeCall().mergeFrom(input);
            }
        }

        public static final class MakeConferenceCall extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall[] _emptyArray;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo mediaDescriptor;
            public int[] otherConversations;
            public String sharedCallAppearanceHandle;
            public int sharedCallAppearanceSetHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MakeConferenceCall() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall clear() {
                mediaDescriptor = null;
                otherConversations = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
                sharedCallAppearanceHandle = "";
                sharedCallAppearanceSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.mediaDescriptor != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.mediaDescriptor);
                }
                if (this.otherConversations != null && this.otherConversations.length > 0) {
                    for (int i = 0; i < this.otherConversations.length; i++) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.otherConversations[i]);
                    }
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.sharedCallAppearanceSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.mediaDescriptor != null) {
                    output.writeMessage(1, this.mediaDescriptor);
                }
                if (this.otherConversations != null && this.otherConversations.length > 0) {
                    for (int i = 0; i < this.otherConversations.length; i++) {
                        output.writeInt32(2, this.otherConversations[i]);
                    }
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    output.writeString(3, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    output.writeInt32(4, this.sharedCallAppearanceSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall mergeFrom(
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
                            if (this.mediaDescriptor == null) {
                                this.mediaDescriptor = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            }
                            input.readMessage(this.mediaDescriptor);
                            break;
                        }
                        case 16: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                            int i = this.otherConversations == null ? 0 : this.otherConversations.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.otherConversations, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readInt32();
                                input.readTag();
                            }
                            newArray[i] = input.readInt32();
                            this.otherConversations = newArray;
                            break;
                        }
                        case 26: {
                            this.sharedCallAppearanceHandle = input.readString();
                            break;
                        }
                        case 32: {
                            this.sharedCallAppearanceSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeConferenceCall().mergeFrom(input);
            }
        }

        public static final class MakeExclusive extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive[] _emptyArray;
            public int appearance;
            public boolean exclusive;
            public String sharedCallAppearanceHandle;
            public int sharedCallAppearanceSetHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MakeExclusive() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive clear() {
                appearance = 0;
                exclusive = false;
                sharedCallAppearanceHandle = "";
                sharedCallAppearanceSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.appearance != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.appearance);
                }
                if (this.exclusive != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.exclusive);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.sharedCallAppearanceSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.appearance != 0) {
                    output.writeInt32(1, this.appearance);
                }
                if (this.exclusive != false) {
                    output.writeBool(2, this.exclusive);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    output.writeString(3, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    output.writeInt32(4, this.sharedCallAppearanceSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive mergeFrom(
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
                            this.appearance = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.exclusive = input.readBool();
                            break;
                        }
                        case 26: {
                            this.sharedCallAppearanceHandle = input.readString();
                            break;
                        }
                        case 32: {
                            this.sharedCallAppearanceSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.MakeExclusive().mergeFrom(input);
            }
        }

        public static final class ScapBridgeIn extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn[] _emptyArray;
            public int appearance;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo mediaDescriptor;
            public String sharedCallAppearanceHandle;
            public int sharedCallAppearanceSetHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ScapBridgeIn() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn clear() {
                appearance = 0;
                mediaDescriptor = null;
                sharedCallAppearanceHandle = "";
                sharedCallAppearanceSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.appearance != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.appearance);
                }
                if (this.mediaDescriptor != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.mediaDescriptor);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.sharedCallAppearanceSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.appearance != 0) {
                    output.writeInt32(1, this.appearance);
                }
                if (this.mediaDescriptor != null) {
                    output.writeMessage(2, this.mediaDescriptor);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    output.writeString(3, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    output.writeInt32(4, this.sharedCallAppearanceSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn mergeFrom(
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
                            this.appearance = input.readInt32();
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
                            this.sharedCallAppearanceHandle = input.readString();
                            break;
                        }
                        case 32: {
                            this.sharedCallAppearanceSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapBridgeIn().mergeFrom(input);
            }
        }

        public static final class ScapHold extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapHold[] _emptyArray;
            public int conversationHandle;
            public String sharedCallAppearanceHandle;
            public int sharedCallAppearanceSetHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapHold[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapHold[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ScapHold() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapHold clear() {
                conversationHandle = 0;
                sharedCallAppearanceHandle = "";
                sharedCallAppearanceSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.sharedCallAppearanceSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    output.writeString(2, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    output.writeInt32(3, this.sharedCallAppearanceSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapHold mergeFrom(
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
                            this.conversationHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.sharedCallAppearanceHandle = input.readString();
                            break;
                        }
                        case 24: {
                            this.sharedCallAppearanceSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapHold parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapHold(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapHold parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapHold().mergeFrom(input);
            }
        }

        public static final class ScapJoin extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapJoin[] _emptyArray;
            public int appearance;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo mediaDescriptor;
            public String sharedCallAppearanceHandle;
            public int sharedCallAppearanceSetHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapJoin[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapJoin[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ScapJoin() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapJoin clear() {
                appearance = 0;
                mediaDescriptor = null;
                sharedCallAppearanceHandle = "";
                sharedCallAppearanceSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.appearance != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.appearance);
                }
                if (this.mediaDescriptor != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.mediaDescriptor);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.sharedCallAppearanceSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.appearance != 0) {
                    output.writeInt32(1, this.appearance);
                }
                if (this.mediaDescriptor != null) {
                    output.writeMessage(2, this.mediaDescriptor);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    output.writeString(3, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    output.writeInt32(4, this.sharedCallAppearanceSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapJoin mergeFrom(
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
                            this.appearance = input.readInt32();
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
                            this.sharedCallAppearanceHandle = input.readString();
                            break;
                        }
                        case 32: {
                            this.sharedCallAppearanceSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapJoin parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapJoin(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapJoin parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapJoin().mergeFrom(input);
            }
        }

        public static final class ScapUnhold extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold[] _emptyArray;
            public int appearance;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo mediaDescriptor;
            public String sharedCallAppearanceHandle;
            public int sharedCallAppearanceSetHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ScapUnhold() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold clear() {
                appearance = 0;
                mediaDescriptor = null;
                sharedCallAppearanceHandle = "";
                sharedCallAppearanceSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.appearance != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.appearance);
                }
                if (this.mediaDescriptor != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.mediaDescriptor);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.sharedCallAppearanceSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.appearance != 0) {
                    output.writeInt32(1, this.appearance);
                }
                if (this.mediaDescriptor != null) {
                    output.writeMessage(2, this.mediaDescriptor);
                }
                if (!this.sharedCallAppearanceHandle.equals("")) {
                    output.writeString(3, this.sharedCallAppearanceHandle);
                }
                if (this.sharedCallAppearanceSetHandle != 0) {
                    output.writeInt32(4, this.sharedCallAppearanceSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold mergeFrom(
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
                            this.appearance = input.readInt32();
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
                            this.sharedCallAppearanceHandle = input.readString();
                            break;
                        }
                        case 32: {
                            this.sharedCallAppearanceSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.ScapUnhold().mergeFrom(input);
            }
        }

        public static final class Start extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.Start[] _emptyArray;
            public int sharedCallAppearanceSetHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.Start[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.Start[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Start() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.Start clear() {
                sharedCallAppearanceSetHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.sharedCallAppearanceSetHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.sharedCallAppearanceSetHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.sharedCallAppearanceSetHandle != 0) {
                    output.writeInt32(1, this.sharedCallAppearanceSetHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.Start mergeFrom(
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
                            this.sharedCallAppearanceSetHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.Start parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.Start(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.Start parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.Start().mergeFrom(input);
            }
        }
    }

    final class SharedCallAppearanceCallInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo[] _emptyArray;
        public com.rendator.sdk.pb.nano.Dialogevent.DialogInfo dialog;
        public boolean isHeld;
        public boolean isParked;
        public boolean isScapHeld;
        public String sharedCallAppearanceHandle;

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SharedCallAppearanceCallInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo clear() {
            dialog = null;
            isHeld = false;
            isParked = false;
            isScapHeld = false;
            sharedCallAppearanceHandle = "";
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
            if (this.isScapHeld != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.isScapHeld);
            }
            if (!this.sharedCallAppearanceHandle.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.sharedCallAppearanceHandle);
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
            if (this.isScapHeld != false) {
                output.writeBool(4, this.isScapHeld);
            }
            if (!this.sharedCallAppearanceHandle.equals("")) {
                output.writeString(5, this.sharedCallAppearanceHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo mergeFrom(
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
                    case 32: {
                        this.isScapHeld = input.readBool();
                        break;
                    }
                    case 42: {
                        this.sharedCallAppearanceHandle = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo().mergeFrom(input);
        }
    }

    final class SharedCallAppearanceEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents[] _emptyArray;
        public int accountHandle;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent error;
        public int phoneHandle;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent sharedCallAppearanceMakeExclusiveFailure;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent sharedCallAppearanceMakeExclusiveSuccess;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent sharedCallAppearanceNewSubscription;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent sharedCallAppearanceStateChanged;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent sharedCallAppearanceSubscriptionEnded;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent sharedCallAppearanceSubscriptionStateChanged;
        public int sipSharedCallAppearanceSetHandle;

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SharedCallAppearanceEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents clear() {
            accountHandle = 0;
            error = null;
            phoneHandle = 0;
            sharedCallAppearanceMakeExclusiveFailure = null;
            sharedCallAppearanceMakeExclusiveSuccess = null;
            sharedCallAppearanceNewSubscription = null;
            sharedCallAppearanceStateChanged = null;
            sharedCallAppearanceSubscriptionEnded = null;
            sharedCallAppearanceSubscriptionStateChanged = null;
            sipSharedCallAppearanceSetHandle = 0;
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
            if (this.sharedCallAppearanceMakeExclusiveFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.sharedCallAppearanceMakeExclusiveFailure);
            }
            if (this.sharedCallAppearanceMakeExclusiveSuccess != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.sharedCallAppearanceMakeExclusiveSuccess);
            }
            if (this.sharedCallAppearanceNewSubscription != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.sharedCallAppearanceNewSubscription);
            }
            if (this.sharedCallAppearanceStateChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.sharedCallAppearanceStateChanged);
            }
            if (this.sharedCallAppearanceSubscriptionEnded != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.sharedCallAppearanceSubscriptionEnded);
            }
            if (this.sharedCallAppearanceSubscriptionStateChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.sharedCallAppearanceSubscriptionStateChanged);
            }
            if (this.sipSharedCallAppearanceSetHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.sipSharedCallAppearanceSetHandle);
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
            if (this.sharedCallAppearanceMakeExclusiveFailure != null) {
                output.writeMessage(4, this.sharedCallAppearanceMakeExclusiveFailure);
            }
            if (this.sharedCallAppearanceMakeExclusiveSuccess != null) {
                output.writeMessage(5, this.sharedCallAppearanceMakeExclusiveSuccess);
            }
            if (this.sharedCallAppearanceNewSubscription != null) {
                output.writeMessage(6, this.sharedCallAppearanceNewSubscription);
            }
            if (this.sharedCallAppearanceStateChanged != null) {
                output.writeMessage(7, this.sharedCallAppearanceStateChanged);
            }
            if (this.sharedCallAppearanceSubscriptionEnded != null) {
                output.writeMessage(8, this.sharedCallAppearanceSubscriptionEnded);
            }
            if (this.sharedCallAppearanceSubscriptionStateChanged != null) {
                output.writeMessage(9, this.sharedCallAppearanceSubscriptionStateChanged);
            }
            if (this.sipSharedCallAppearanceSetHandle != 0) {
                output.writeInt32(10, this.sipSharedCallAppearanceSetHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents mergeFrom(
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
                            this.error = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent();
                        }
                        input.readMessage(this.error);
                        break;
                    }
                    case 24: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 34: {
                        if (this.sharedCallAppearanceMakeExclusiveFailure == null) {
                            this.sharedCallAppearanceMakeExclusiveFailure = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent();
                        }
                        input.readMessage(this.sharedCallAppearanceMakeExclusiveFailure);
                        break;
                    }
                    case 42: {
                        if (this.sharedCallAppearanceMakeExclusiveSuccess == null) {
                            this.sharedCallAppearanceMakeExclusiveSuccess = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent();
                        }
                        input.readMessage(this.sharedCallAppearanceMakeExclusiveSuccess);
                        break;
                    }
                    case 50: {
                        if (this.sharedCallAppearanceNewSubscription == null) {
                            this.sharedCallAppearanceNewSubscription = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent();
                        }
                        input.readMessage(this.sharedCallAppearanceNewSubscription);
                        break;
                    }
                    case 58: {
                        if (this.sharedCallAppearanceStateChanged == null) {
                            this.sharedCallAppearanceStateChanged = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent();
                        }
                        input.readMessage(this.sharedCallAppearanceStateChanged);
                        break;
                    }
                    case 66: {
                        if (this.sharedCallAppearanceSubscriptionEnded == null) {
                            this.sharedCallAppearanceSubscriptionEnded = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent();
                        }
                        input.readMessage(this.sharedCallAppearanceSubscriptionEnded);
                        break;
                    }
                    case 74: {
                        if (this.sharedCallAppearanceSubscriptionStateChanged == null) {
                            this.sharedCallAppearanceSubscriptionStateChanged = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent();
                        }
                        input.readMessage(this.sharedCallAppearanceSubscriptionStateChanged);
                        break;
                    }
                    case 80: {
                        this.sipSharedCallAppearanceSetHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents().mergeFrom(input);
        }

        public static final class ErrorEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent[] _emptyArray;
            public String errorText;
            public String sipSharedCallAppearanceHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ErrorEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent clear() {
                errorText = "";
                sipSharedCallAppearanceHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.errorText.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.errorText);
                }
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.sipSharedCallAppearanceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.errorText.equals("")) {
                    output.writeString(1, this.errorText);
                }
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    output.writeString(2, this.sipSharedCallAppearanceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent mergeFrom(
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
                            this.sipSharedCallAppearanceHandle = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent().mergeFrom(input);
            }
        }

        public static final class SharedCallAppearanceMakeExclusiveFailureEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent[] _emptyArray;
            public String sipSharedCallAppearanceHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SharedCallAppearanceMakeExclusiveFailureEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent clear() {
                sipSharedCallAppearanceHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.sipSharedCallAppearanceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    output.writeString(1, this.sipSharedCallAppearanceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent mergeFrom(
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
                            this.sipSharedCallAppearanceHandle = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent().mergeFrom(input);
            }
        }

        public static final class SharedCallAppearanceMakeExclusiveSuccessEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent[] _emptyArray;
            public String sipSharedCallAppearanceHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SharedCallAppearanceMakeExclusiveSuccessEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent clear() {
                sipSharedCallAppearanceHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.sipSharedCallAppearanceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    output.writeString(1, this.sipSharedCallAppearanceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent mergeFrom(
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
                            this.sipSharedCallAppearanceHandle = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent().mergeFrom(input);
            }
        }

        public static final class SharedCallAppearanceNewSubscriptionEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent[] _emptyArray;
            public String sipSharedCallAppearanceHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SharedCallAppearanceNewSubscriptionEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent clear() {
                sipSharedCallAppearanceHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.sipSharedCallAppearanceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    output.writeString(1, this.sipSharedCallAppearanceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent mergeFrom(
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
                            this.sipSharedCallAppearanceHandle = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent().mergeFrom(input);
            }
        }

        public static final class SharedCallAppearanceStateChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo[] calls;
            public String sipSharedCallAppearanceHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SharedCallAppearanceStateChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent clear() {
                calls = com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo.emptyArray();
                sipSharedCallAppearanceHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.calls != null && this.calls.length > 0) {
                    for (int i = 0; i < this.calls.length; i++) {
                        com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo element = this.calls[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.sipSharedCallAppearanceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.calls != null && this.calls.length > 0) {
                    for (int i = 0; i < this.calls.length; i++) {
                        com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo element = this.calls[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    output.writeString(2, this.sipSharedCallAppearanceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent mergeFrom(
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
                            com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo[] newArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.calls, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo();
                            input.readMessage(newArray[i]);
                            this.calls = newArray;
                            break;
                        }
                        case 18: {
                            this.sipSharedCallAppearanceHandle = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent().mergeFrom(input);
            }
        }

        public static final class SharedCallAppearanceSubscriptionEndedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent[] _emptyArray;
            public int endReason;
            public String sipSharedCallAppearanceHandle;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SharedCallAppearanceSubscriptionEndedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent clear() {
                endReason = 0;
                sipSharedCallAppearanceHandle = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.endReason != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.endReason);
                }
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.sipSharedCallAppearanceHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.endReason != 0) {
                    output.writeInt32(1, this.endReason);
                }
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    output.writeString(2, this.sipSharedCallAppearanceHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent mergeFrom(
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
                            this.sipSharedCallAppearanceHandle = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent().mergeFrom(input);
            }
        }

        public static final class SharedCallAppearanceSubscriptionStateChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent[] _emptyArray;
            public String sipSharedCallAppearanceHandle;
            public int subscriptionState;

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SharedCallAppearanceSubscriptionStateChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent clear() {
                sipSharedCallAppearanceHandle = "";
                subscriptionState = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.sipSharedCallAppearanceHandle);
                }
                if (this.subscriptionState != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.subscriptionState);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.sipSharedCallAppearanceHandle.equals("")) {
                    output.writeString(1, this.sipSharedCallAppearanceHandle);
                }
                if (this.subscriptionState != 0) {
                    output.writeInt32(2, this.subscriptionState);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent mergeFrom(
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
                            this.sipSharedCallAppearanceHandle = input.readString();
                            break;
                        }
                        case 16: {
                            this.subscriptionState = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent().mergeFrom(input);
            }
        }
    }

    final class SharedCallAppearanceSetSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings[] _emptyArray;
        public String conferenceFactoryUri;
        public int expires;
        public String scapHoldUri;

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SharedCallAppearanceSetSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings clear() {
            conferenceFactoryUri = "";
            expires = 0;
            scapHoldUri = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.conferenceFactoryUri.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.conferenceFactoryUri);
            }
            if (this.expires != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.expires);
            }
            if (!this.scapHoldUri.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.scapHoldUri);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.conferenceFactoryUri.equals("")) {
                output.writeString(1, this.conferenceFactoryUri);
            }
            if (this.expires != 0) {
                output.writeInt32(2, this.expires);
            }
            if (!this.scapHoldUri.equals("")) {
                output.writeString(3, this.scapHoldUri);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings mergeFrom(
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
                        this.conferenceFactoryUri = input.readString();
                        break;
                    }
                    case 16: {
                        this.expires = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.scapHoldUri = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetSettings().mergeFrom(input);
        }
    }

    final class SharedCallAppearanceSetState extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState[] _emptyArray;
        public int accountHandle;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState[] scaStates;
        public int sharedCallAppearanceSetHandle;

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SharedCallAppearanceSetState() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState clear() {
            accountHandle = 0;
            scaStates = com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState.emptyArray();
            sharedCallAppearanceSetHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
            }
            if (this.scaStates != null && this.scaStates.length > 0) {
                for (int i = 0; i < this.scaStates.length; i++) {
                    com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState element = this.scaStates[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.sharedCallAppearanceSetHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.sharedCallAppearanceSetHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accountHandle != 0) {
                output.writeInt32(1, this.accountHandle);
            }
            if (this.scaStates != null && this.scaStates.length > 0) {
                for (int i = 0; i < this.scaStates.length; i++) {
                    com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState element = this.scaStates[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.sharedCallAppearanceSetHandle != 0) {
                output.writeInt32(3, this.sharedCallAppearanceSetHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState mergeFrom(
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
                        int i = this.scaStates == null ? 0 : this.scaStates.length;
                        com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState[] newArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.scaStates, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState();
                        input.readMessage(newArray[i]);
                        this.scaStates = newArray;
                        break;
                    }
                    case 24: {
                        this.sharedCallAppearanceSetHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState(), data);
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSetState().mergeFrom(input);
        }
    }

    final class SharedCallAppearanceSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings[] _emptyArray;
        public boolean allowMakeExclusiveCalls;
        public boolean allowScapBridgeIn;
        public boolean allowScapHoldJoin;

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SharedCallAppearanceSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings clear() {
            allowMakeExclusiveCalls = false;
            allowScapBridgeIn = false;
            allowScapHoldJoin = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.allowMakeExclusiveCalls != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.allowMakeExclusiveCalls);
            }
            if (this.allowScapBridgeIn != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.allowScapBridgeIn);
            }
            if (this.allowScapHoldJoin != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.allowScapHoldJoin);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.allowMakeExclusiveCalls != false) {
                output.writeBool(1, this.allowMakeExclusiveCalls);
            }
            if (this.allowScapBridgeIn != false) {
                output.writeBool(2, this.allowScapBridgeIn);
            }
            if (this.allowScapHoldJoin != false) {
                output.writeBool(3, this.allowScapHoldJoin);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings mergeFrom(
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
                        this.allowMakeExclusiveCalls = input.readBool();
                        break;
                    }
                    case 16: {
                        this.allowScapBridgeIn = input.readBool();
                        break;
                    }
                    case 24: {
                        this.allowScapHoldJoin = input.readBool();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceSettings().mergeFrom(input);
        }
    }

    final class SharedCallAppearanceState extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState[] _emptyArray;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo[] calls;
        public String sharedCallAppearanceHandle;
        public boolean subscriptionStarted;
        public int subscriptionState;

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SharedCallAppearanceState() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState clear() {
            calls = com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo.emptyArray();
            sharedCallAppearanceHandle = "";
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
                    com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo element = this.calls[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.sharedCallAppearanceHandle.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.sharedCallAppearanceHandle);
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
                    com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo element = this.calls[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.sharedCallAppearanceHandle.equals("")) {
                output.writeString(2, this.sharedCallAppearanceHandle);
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
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState mergeFrom(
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
                        com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo[] newArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.calls, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceCallInfo();
                        input.readMessage(newArray[i]);
                        this.calls = newArray;
                        break;
                    }
                    case 18: {
                        this.sharedCallAppearanceHandle = input.readString();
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

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState(), data);
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceState().mergeFrom(input);
        }
    }

    final class SharedCallAppearanceResult extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceResult[] _emptyArray;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState.Result getState;

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SharedCallAppearanceResult() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceResult clear() {
            getState = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.getState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.getState);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.getState != null) {
                output.writeMessage(1, this.getState);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceResult mergeFrom(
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
                        if (this.getState == null) {
                            this.getState = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi.GetState.Result();
                        }
                        input.readMessage(this.getState);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceResult parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceResult(), data);
        }

        public static com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceResult().mergeFrom(input);
        }
    }
}
