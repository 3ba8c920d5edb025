package com.rendator.sdk.pb.nano;

public interface Webcall {

    final class WebCallEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WebCallEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Webcall.WebCallEvents clear() {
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
        public com.rendator.sdk.pb.nano.Webcall.WebCallEvents mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents().mergeFrom(input);
        }

        public static final class ConversationEndedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationEndedEvent[] _emptyArray;
            public int conversationState;
            public int endReason;
            public String signallingEndEvent;
            public String signallingEndReason;
            public int sipResponseCode;

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationEndedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationEndedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationEndedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationEndedEvent clear() {
                conversationState = 0;
                endReason = 0;
                signallingEndEvent = "";
                signallingEndReason = "";
                sipResponseCode = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationState != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationState);
                }
                if (this.endReason != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.endReason);
                }
                if (!this.signallingEndEvent.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.signallingEndEvent);
                }
                if (!this.signallingEndReason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.signallingEndReason);
                }
                if (this.sipResponseCode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.sipResponseCode);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationState != 0) {
                    output.writeInt32(1, this.conversationState);
                }
                if (this.endReason != 0) {
                    output.writeInt32(2, this.endReason);
                }
                if (!this.signallingEndEvent.equals("")) {
                    output.writeString(3, this.signallingEndEvent);
                }
                if (!this.signallingEndReason.equals("")) {
                    output.writeString(4, this.signallingEndReason);
                }
                if (this.sipResponseCode != 0) {
                    output.writeInt32(5, this.sipResponseCode);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationEndedEvent mergeFrom(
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
                            this.conversationState = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.endReason = input.readInt32();
                            break;
                        }
                        case 26: {
                            this.signallingEndEvent = input.readString();
                            break;
                        }
                        case 34: {
                            this.signallingEndReason = input.readString();
                            break;
                        }
                        case 40: {
                            this.sipResponseCode = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationEndedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationEndedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationEndedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationEndedEvent().mergeFrom(input);
            }
        }

        public static final class ConversationMediaChangeRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangeRequestEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] remoteMediaInfo;

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangeRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangeRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationMediaChangeRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangeRequestEvent clear() {
                remoteMediaInfo = com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                    for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.remoteMediaInfo[i];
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
                if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                    for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.remoteMediaInfo[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangeRequestEvent mergeFrom(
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
                            int i = this.remoteMediaInfo == null ? 0 : this.remoteMediaInfo.length;
                            com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.remoteMediaInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                            input.readMessage(newArray[i]);
                            this.remoteMediaInfo = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangeRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangeRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangeRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangeRequestEvent().mergeFrom(input);
            }
        }

        public static final class ConversationMediaChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] localMediaInfo;
            public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] remoteMediaInfo;
            public boolean localHold;
            public boolean remoteHold;

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationMediaChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangedEvent clear() {
                localMediaInfo = com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo.emptyArray();
                remoteMediaInfo = com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo.emptyArray();
                localHold = false;
                remoteHold = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                    for (int i = 0; i < this.localMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.localMediaInfo[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                    for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.remoteMediaInfo[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                if (this.localHold != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.localHold);
                }
                if (this.remoteHold != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.remoteHold);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                    for (int i = 0; i < this.localMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.localMediaInfo[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                    for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.remoteMediaInfo[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                if (this.localHold != false) {
                    output.writeBool(3, this.localHold);
                }
                if (this.remoteHold != false) {
                    output.writeBool(4, this.remoteHold);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangedEvent mergeFrom(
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
                            int i = this.localMediaInfo == null ? 0 : this.localMediaInfo.length;
                            com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.localMediaInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                            input.readMessage(newArray[i]);
                            this.localMediaInfo = newArray;
                            break;
                        }
                        case 18: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = this.remoteMediaInfo == null ? 0 : this.remoteMediaInfo.length;
                            com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.remoteMediaInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                            input.readMessage(newArray[i]);
                            this.remoteMediaInfo = newArray;
                            break;
                        }
                        case 24: {
                            this.localHold = input.readBool();
                            break;
                        }
                        case 32: {
                            this.remoteHold = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationMediaChangedEvent().mergeFrom(input);
            }
        }

        public static final class ConversationStateChangeRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangeRequestEvent[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangeRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangeRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationStateChangeRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangeRequestEvent clear() {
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
            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangeRequestEvent mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangeRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangeRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangeRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangeRequestEvent().mergeFrom(input);
            }
        }

        public static final class ConversationStateChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangedEvent[] _emptyArray;
            public int conversationState;

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationStateChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangedEvent clear() {
                conversationState = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationState != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationState);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationState != 0) {
                    output.writeInt32(1, this.conversationState);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangedEvent mergeFrom(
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
                            this.conversationState = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStateChangedEvent().mergeFrom(input);
            }
        }

        public static final class ConversationStatisticsUpdatedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStatisticsUpdatedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics conversationStatistics;

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStatisticsUpdatedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStatisticsUpdatedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationStatisticsUpdatedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStatisticsUpdatedEvent clear() {
                conversationStatistics = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationStatistics != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conversationStatistics);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationStatistics != null) {
                    output.writeMessage(1, this.conversationStatistics);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStatisticsUpdatedEvent mergeFrom(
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
                            if (this.conversationStatistics == null) {
                                this.conversationStatistics = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics();
                            }
                            input.readMessage(this.conversationStatistics);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStatisticsUpdatedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStatisticsUpdatedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStatisticsUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.ConversationStatisticsUpdatedEvent().mergeFrom(input);
            }
        }

        public static final class NewConversationEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents.NewConversationEvent[] _emptyArray;
            public int conversationState;
            public int conversationType;
            public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] localMediaInfo;
            public String remoteAddress;
            public String remoteDisplayName;
            public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] remoteMediaInfo;

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.NewConversationEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.NewConversationEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public NewConversationEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.NewConversationEvent clear() {
                conversationState = 0;
                conversationType = 0;
                localMediaInfo = com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo.emptyArray();
                remoteAddress = "";
                remoteDisplayName = "";
                remoteMediaInfo = com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationState != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationState);
                }
                if (this.conversationType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.conversationType);
                }
                if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                    for (int i = 0; i < this.localMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.localMediaInfo[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
                        }
                    }
                }
                if (!this.remoteAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.remoteAddress);
                }
                if (!this.remoteDisplayName.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.remoteDisplayName);
                }
                if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                    for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.remoteMediaInfo[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationState != 0) {
                    output.writeInt32(1, this.conversationState);
                }
                if (this.conversationType != 0) {
                    output.writeInt32(2, this.conversationType);
                }
                if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                    for (int i = 0; i < this.localMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.localMediaInfo[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                if (!this.remoteAddress.equals("")) {
                    output.writeString(4, this.remoteAddress);
                }
                if (!this.remoteDisplayName.equals("")) {
                    output.writeString(5, this.remoteDisplayName);
                }
                if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                    for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.remoteMediaInfo[i];
                        if (element != null) {
                            output.writeMessage(6, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.NewConversationEvent mergeFrom(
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
                            this.conversationState = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.conversationType = input.readInt32();
                            break;
                        }
                        case 26: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = this.localMediaInfo == null ? 0 : this.localMediaInfo.length;
                            com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.localMediaInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                            input.readMessage(newArray[i]);
                            this.localMediaInfo = newArray;
                            break;
                        }
                        case 34: {
                            this.remoteAddress = input.readString();
                            break;
                        }
                        case 42: {
                            this.remoteDisplayName = input.readString();
                            break;
                        }
                        case 50: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                            int i = this.remoteMediaInfo == null ? 0 : this.remoteMediaInfo.length;
                            com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.remoteMediaInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                            input.readMessage(newArray[i]);
                            this.remoteMediaInfo = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.NewConversationEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.NewConversationEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.NewConversationEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.NewConversationEvent().mergeFrom(input);
            }
        }

        public static final class RedirectRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents.RedirectRequestEvent[] _emptyArray;
            public String targetAddress;

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.RedirectRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.RedirectRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RedirectRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.RedirectRequestEvent clear() {
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.targetAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.targetAddress);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.targetAddress.equals("")) {
                    output.writeString(1, this.targetAddress);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.RedirectRequestEvent mergeFrom(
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
                            this.targetAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.RedirectRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.RedirectRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.RedirectRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.RedirectRequestEvent().mergeFrom(input);
            }
        }

        public static final class TargetChangeRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TargetChangeRequestEvent[] _emptyArray;
            public String targetAddress;

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TargetChangeRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TargetChangeRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TargetChangeRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TargetChangeRequestEvent clear() {
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.targetAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.targetAddress);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.targetAddress.equals("")) {
                    output.writeString(1, this.targetAddress);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TargetChangeRequestEvent mergeFrom(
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
                            this.targetAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TargetChangeRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TargetChangeRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TargetChangeRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TargetChangeRequestEvent().mergeFrom(input);
            }
        }

        public static final class TransferProgressEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferProgressEvent[] _emptyArray;
            public int progressEventType;
            public int sipResponseCode;

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferProgressEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferProgressEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TransferProgressEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferProgressEvent clear() {
                progressEventType = 0;
                sipResponseCode = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.progressEventType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.progressEventType);
                }
                if (this.sipResponseCode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.sipResponseCode);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.progressEventType != 0) {
                    output.writeInt32(1, this.progressEventType);
                }
                if (this.sipResponseCode != 0) {
                    output.writeInt32(2, this.sipResponseCode);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferProgressEvent mergeFrom(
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
                            this.progressEventType = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.sipResponseCode = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferProgressEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferProgressEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferProgressEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferProgressEvent().mergeFrom(input);
            }
        }

        public static final class TransferRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferRequestEvent[] _emptyArray;
            public String transferTargetAddress;
            public int transferTargetConversation;
            public String transferTargetDisplayName;

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TransferRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferRequestEvent clear() {
                transferTargetAddress = "";
                transferTargetConversation = 0;
                transferTargetDisplayName = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.transferTargetAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.transferTargetAddress);
                }
                if (this.transferTargetConversation != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.transferTargetConversation);
                }
                if (!this.transferTargetDisplayName.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.transferTargetDisplayName);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.transferTargetAddress.equals("")) {
                    output.writeString(1, this.transferTargetAddress);
                }
                if (this.transferTargetConversation != 0) {
                    output.writeInt32(2, this.transferTargetConversation);
                }
                if (!this.transferTargetDisplayName.equals("")) {
                    output.writeString(3, this.transferTargetDisplayName);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferRequestEvent mergeFrom(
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
                            this.transferTargetAddress = input.readString();
                            break;
                        }
                        case 16: {
                            this.transferTargetConversation = input.readInt32();
                            break;
                        }
                        case 26: {
                            this.transferTargetDisplayName = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCallEvents.TransferRequestEvent().mergeFrom(input);
            }
        }
    }

    final class WebCallState extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Webcall.WebCallState[] _emptyArray;
        public int conversationState;
        public int conversationType;
        public int endReason;
        public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] localMediaInfo;
        public String remoteAddress;
        public String remoteDisplayName;
        public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] remoteMediaInfo;
        public boolean localHold;
        public boolean remoteHold;
        public com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics statistics;

        public static com.rendator.sdk.pb.nano.Webcall.WebCallState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCallState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WebCallState() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Webcall.WebCallState clear() {
            conversationState = 0;
            conversationType = 0;
            endReason = 0;
            localMediaInfo = com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo.emptyArray();
            remoteAddress = "";
            remoteDisplayName = "";
            remoteMediaInfo = com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo.emptyArray();
            localHold = false;
            remoteHold = false;
            statistics = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.conversationState != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationState);
            }
            if (this.conversationType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.conversationType);
            }
            if (this.endReason != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.endReason);
            }
            if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                for (int i = 0; i < this.localMediaInfo.length; i++) {
                    com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.localMediaInfo[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (!this.remoteAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.remoteAddress);
            }
            if (!this.remoteDisplayName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.remoteDisplayName);
            }
            if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                    com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.remoteMediaInfo[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (this.localHold != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, this.localHold);
            }
            if (this.remoteHold != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, this.remoteHold);
            }
            if (this.statistics != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.statistics);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.conversationState != 0) {
                output.writeInt32(1, this.conversationState);
            }
            if (this.conversationType != 0) {
                output.writeInt32(2, this.conversationType);
            }
            if (this.endReason != 0) {
                output.writeInt32(3, this.endReason);
            }
            if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                for (int i = 0; i < this.localMediaInfo.length; i++) {
                    com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.localMediaInfo[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (!this.remoteAddress.equals("")) {
                output.writeString(5, this.remoteAddress);
            }
            if (!this.remoteDisplayName.equals("")) {
                output.writeString(6, this.remoteDisplayName);
            }
            if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                    com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo element = this.remoteMediaInfo[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (this.localHold != false) {
                output.writeBool(8, this.localHold);
            }
            if (this.remoteHold != false) {
                output.writeBool(9, this.remoteHold);
            }
            if (this.statistics != null) {
                output.writeMessage(10, this.statistics);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Webcall.WebCallState mergeFrom(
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
                        this.conversationState = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.conversationType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.endReason = input.readInt32();
                        break;
                    }
                    case 34: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.localMediaInfo == null ? 0 : this.localMediaInfo.length;
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.localMediaInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                        input.readMessage(newArray[i]);
                        this.localMediaInfo = newArray;
                        break;
                    }
                    case 42: {
                        this.remoteAddress = input.readString();
                        break;
                    }
                    case 50: {
                        this.remoteDisplayName = input.readString();
                        break;
                    }
                    case 58: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = this.remoteMediaInfo == null ? 0 : this.remoteMediaInfo.length;
                        com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.remoteMediaInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo();
                        input.readMessage(newArray[i]);
                        this.remoteMediaInfo = newArray;
                        break;
                    }
                    case 64: {
                        this.localHold = input.readBool();
                        break;
                    }
                    case 72: {
                        this.remoteHold = input.readBool();
                        break;
                    }
                    case 82: {
                        if (this.statistics == null) {
                            this.statistics = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics();
                        }
                        input.readMessage(this.statistics);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCallState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCallState(), data);
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCallState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Webcall.WebCallState().mergeFrom(input);
        }
    }

    final class WebCall_AudioCodec extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec[] _emptyArray;
        public int channels;
        public int pacsize;
        public int plfreq;
        public String plname;
        public int pltype;
        public int rate;

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WebCall_AudioCodec() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec clear() {
            channels = 0;
            pacsize = 0;
            plfreq = 0;
            plname = "";
            pltype = 0;
            rate = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.channels != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.channels);
            }
            if (this.pacsize != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.pacsize);
            }
            if (this.plfreq != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.plfreq);
            }
            if (!this.plname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.plname);
            }
            if (this.pltype != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.pltype);
            }
            if (this.rate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.rate);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.channels != 0) {
                output.writeInt32(1, this.channels);
            }
            if (this.pacsize != 0) {
                output.writeInt32(2, this.pacsize);
            }
            if (this.plfreq != 0) {
                output.writeInt32(3, this.plfreq);
            }
            if (!this.plname.equals("")) {
                output.writeString(4, this.plname);
            }
            if (this.pltype != 0) {
                output.writeInt32(5, this.pltype);
            }
            if (this.rate != 0) {
                output.writeInt32(6, this.rate);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec mergeFrom(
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
                        this.channels = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.pacsize = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.plfreq = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.plname = input.readString();
                        break;
                    }
                    case 40: {
                        this.pltype = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.rate = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec(), data);
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec().mergeFrom(input);
        }
    }

    final class WebCall_ConversationStatistics extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics[] _emptyArray;
        public com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics[] audioChannels;
        public com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics[] videoChannels;

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WebCall_ConversationStatistics() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics clear() {
            audioChannels = com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics.emptyArray();
            videoChannels = com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.audioChannels != null && this.audioChannels.length > 0) {
                for (int i = 0; i < this.audioChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics element = this.audioChannels[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.videoChannels != null && this.videoChannels.length > 0) {
                for (int i = 0; i < this.videoChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics element = this.videoChannels[i];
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
            if (this.audioChannels != null && this.audioChannels.length > 0) {
                for (int i = 0; i < this.audioChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics element = this.audioChannels[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.videoChannels != null && this.videoChannels.length > 0) {
                for (int i = 0; i < this.videoChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics element = this.videoChannels[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics mergeFrom(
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
                        int i = this.audioChannels == null ? 0 : this.audioChannels.length;
                        com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics[] newArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.audioChannels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics();
                        input.readMessage(newArray[i]);
                        this.audioChannels = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.videoChannels == null ? 0 : this.videoChannels.length;
                        com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics[] newArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.videoChannels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics();
                        input.readMessage(newArray[i]);
                        this.videoChannels = newArray;
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics(), data);
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics().mergeFrom(input);
        }

        public static final class AudioStatistics extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics[] _emptyArray;
            public int averageJitterMs;
            public int bytesReceived;
            public int bytesSent;
            public com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec codec;
            public int cumulativeLost;
            public int discardedPackets;
            public int extendedMax;
            public int fractionLost;
            public int jitterSamples;
            public int maxJitterMs;
            public int packetsReceived;
            public int packetsSent;
            public int rttMs;
            public com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics[] videoChannels;

            public static com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AudioStatistics() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics clear() {
                averageJitterMs = 0;
                bytesReceived = 0;
                bytesSent = 0;
                codec = null;
                cumulativeLost = 0;
                discardedPackets = 0;
                extendedMax = 0;
                fractionLost = 0;
                jitterSamples = 0;
                maxJitterMs = 0;
                packetsReceived = 0;
                packetsSent = 0;
                rttMs = 0;
                videoChannels = com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.averageJitterMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.averageJitterMs);
                }
                if (this.bytesReceived != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.bytesReceived);
                }
                if (this.bytesSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.bytesSent);
                }
                if (this.codec != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.codec);
                }
                if (this.cumulativeLost != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.cumulativeLost);
                }
                if (this.discardedPackets != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.discardedPackets);
                }
                if (this.extendedMax != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.extendedMax);
                }
                if (this.fractionLost != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.fractionLost);
                }
                if (this.jitterSamples != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, this.jitterSamples);
                }
                if (this.maxJitterMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.maxJitterMs);
                }
                if (this.packetsReceived != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, this.packetsReceived);
                }
                if (this.packetsSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, this.packetsSent);
                }
                if (this.rttMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(13, this.rttMs);
                }
                if (this.videoChannels != null && this.videoChannels.length > 0) {
                    for (int i = 0; i < this.videoChannels.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics element = this.videoChannels[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.averageJitterMs != 0) {
                    output.writeInt32(1, this.averageJitterMs);
                }
                if (this.bytesReceived != 0) {
                    output.writeInt32(2, this.bytesReceived);
                }
                if (this.bytesSent != 0) {
                    output.writeInt32(3, this.bytesSent);
                }
                if (this.codec != null) {
                    output.writeMessage(4, this.codec);
                }
                if (this.cumulativeLost != 0) {
                    output.writeInt32(5, this.cumulativeLost);
                }
                if (this.discardedPackets != 0) {
                    output.writeInt32(6, this.discardedPackets);
                }
                if (this.extendedMax != 0) {
                    output.writeInt32(7, this.extendedMax);
                }
                if (this.fractionLost != 0) {
                    output.writeInt32(8, this.fractionLost);
                }
                if (this.jitterSamples != 0) {
                    output.writeInt32(9, this.jitterSamples);
                }
                if (this.maxJitterMs != 0) {
                    output.writeInt32(10, this.maxJitterMs);
                }
                if (this.packetsReceived != 0) {
                    output.writeInt32(11, this.packetsReceived);
                }
                if (this.packetsSent != 0) {
                    output.writeInt32(12, this.packetsSent);
                }
                if (this.rttMs != 0) {
                    output.writeInt32(13, this.rttMs);
                }
                if (this.videoChannels != null && this.videoChannels.length > 0) {
                    for (int i = 0; i < this.videoChannels.length; i++) {
                        com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics element = this.videoChannels[i];
                        if (element != null) {
                            output.writeMessage(14, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics mergeFrom(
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
                            this.averageJitterMs = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.bytesReceived = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.bytesSent = input.readInt32();
                            break;
                        }
                        case 34: {
                            if (this.codec == null) {
                                this.codec = new com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec();
                            }
                            input.readMessage(this.codec);
                            break;
                        }
                        case 40: {
                            this.cumulativeLost = input.readInt32();
                            break;
                        }
                        case 48: {
                            this.discardedPackets = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.extendedMax = input.readInt32();
                            break;
                        }
                        case 64: {
                            this.fractionLost = input.readInt32();
                            break;
                        }
                        case 72: {
                            this.jitterSamples = input.readInt32();
                            break;
                        }
                        case 80: {
                            this.maxJitterMs = input.readInt32();
                            break;
                        }
                        case 88: {
                            this.packetsReceived = input.readInt32();
                            break;
                        }
                        case 96: {
                            this.packetsSent = input.readInt32();
                            break;
                        }
                        case 104: {
                            this.rttMs = input.readInt32();
                            break;
                        }
                        case 114: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                            int i = this.videoChannels == null ? 0 : this.videoChannels.length;
                            com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics[] newArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.videoChannels, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics();
                            input.readMessage(newArray[i]);
                            this.videoChannels = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.AudioStatistics().mergeFrom(input);
            }
        }

        public static final class VideoStatistics extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics[] _emptyArray;
            public int bytesReceived;
            public int bytesSent;
            public com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec codec;
            public int fecBitrateSent;
            public int inCumulativeLost;
            public int inExtendedMax;
            public int inFractionLost;
            public int inJitter;
            public int inRttMms;
            public int nackBitrateSent;
            public int outCumulativeLost;
            public int outExtendedMax;
            public int outFractionLost;
            public int outJitter;
            public int outRttMms;
            public int packetsReceived;
            public int packetsSent;
            public int totalBitrateSent;
            public int videoBitrateSent;

            public static com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public VideoStatistics() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics clear() {
                bytesReceived = 0;
                bytesSent = 0;
                codec = null;
                fecBitrateSent = 0;
                inCumulativeLost = 0;
                inExtendedMax = 0;
                inFractionLost = 0;
                inJitter = 0;
                inRttMms = 0;
                nackBitrateSent = 0;
                outCumulativeLost = 0;
                outExtendedMax = 0;
                outFractionLost = 0;
                outJitter = 0;
                outRttMms = 0;
                packetsReceived = 0;
                packetsSent = 0;
                totalBitrateSent = 0;
                videoBitrateSent = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.bytesReceived != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.bytesReceived);
                }
                if (this.bytesSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.bytesSent);
                }
                if (this.codec != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.codec);
                }
                if (this.fecBitrateSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.fecBitrateSent);
                }
                if (this.inCumulativeLost != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.inCumulativeLost);
                }
                if (this.inExtendedMax != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.inExtendedMax);
                }
                if (this.inFractionLost != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.inFractionLost);
                }
                if (this.inJitter != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.inJitter);
                }
                if (this.inRttMms != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, this.inRttMms);
                }
                if (this.nackBitrateSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.nackBitrateSent);
                }
                if (this.outCumulativeLost != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, this.outCumulativeLost);
                }
                if (this.outExtendedMax != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, this.outExtendedMax);
                }
                if (this.outFractionLost != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(13, this.outFractionLost);
                }
                if (this.outJitter != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(14, this.outJitter);
                }
                if (this.outRttMms != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(15, this.outRttMms);
                }
                if (this.packetsReceived != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(16, this.packetsReceived);
                }
                if (this.packetsSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(17, this.packetsSent);
                }
                if (this.totalBitrateSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(18, this.totalBitrateSent);
                }
                if (this.videoBitrateSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(19, this.videoBitrateSent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.bytesReceived != 0) {
                    output.writeInt32(1, this.bytesReceived);
                }
                if (this.bytesSent != 0) {
                    output.writeInt32(2, this.bytesSent);
                }
                if (this.codec != null) {
                    output.writeMessage(3, this.codec);
                }
                if (this.fecBitrateSent != 0) {
                    output.writeInt32(4, this.fecBitrateSent);
                }
                if (this.inCumulativeLost != 0) {
                    output.writeInt32(5, this.inCumulativeLost);
                }
                if (this.inExtendedMax != 0) {
                    output.writeInt32(6, this.inExtendedMax);
                }
                if (this.inFractionLost != 0) {
                    output.writeInt32(7, this.inFractionLost);
                }
                if (this.inJitter != 0) {
                    output.writeInt32(8, this.inJitter);
                }
                if (this.inRttMms != 0) {
                    output.writeInt32(9, this.inRttMms);
                }
                if (this.nackBitrateSent != 0) {
                    output.writeInt32(10, this.nackBitrateSent);
                }
                if (this.outCumulativeLost != 0) {
                    output.writeInt32(11, this.outCumulativeLost);
                }
                if (this.outExtendedMax != 0) {
                    output.writeInt32(12, this.outExtendedMax);
                }
                if (this.outFractionLost != 0) {
                    output.writeInt32(13, this.outFractionLost);
                }
                if (this.outJitter != 0) {
                    output.writeInt32(14, this.outJitter);
                }
                if (this.outRttMms != 0) {
                    output.writeInt32(15, this.outRttMms);
                }
                if (this.packetsReceived != 0) {
                    output.writeInt32(16, this.packetsReceived);
                }
                if (this.packetsSent != 0) {
                    output.writeInt32(17, this.packetsSent);
                }
                if (this.totalBitrateSent != 0) {
                    output.writeInt32(18, this.totalBitrateSent);
                }
                if (this.videoBitrateSent != 0) {
                    output.writeInt32(19, this.videoBitrateSent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics mergeFrom(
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
                            this.bytesReceived = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.bytesSent = input.readInt32();
                            break;
                        }
                        case 26: {
                            if (this.codec == null) {
                                this.codec = new com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec();
                            }
                            input.readMessage(this.codec);
                            break;
                        }
                        case 32: {
                            this.fecBitrateSent = input.readInt32();
                            break;
                        }
                        case 40: {
                            this.inCumulativeLost = input.readInt32();
                            break;
                        }
                        case 48: {
                            this.inExtendedMax = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.inFractionLost = input.readInt32();
                            break;
                        }
                        case 64: {
                            this.inJitter = input.readInt32();
                            break;
                        }
                        case 72: {
                            this.inRttMms = input.readInt32();
                            break;
                        }
                        case 80: {
                            this.nackBitrateSent = input.readInt32();
                            break;
                        }
                        case 88: {
                            this.outCumulativeLost = input.readInt32();
                            break;
                        }
                        case 96: {
                            this.outExtendedMax = input.readInt32();
                            break;
                        }
                        case 104: {
                            this.outFractionLost = input.readInt32();
                            break;
                        }
                        case 112: {
                            this.outJitter = input.readInt32();
                            break;
                        }
                        case 120: {
                            this.outRttMms = input.readInt32();
                            break;
                        }
                        case 128: {
                            this.packetsReceived = input.readInt32();
                            break;
                        }
                        case 136: {
                            this.packetsSent = input.readInt32();
                            break;
                        }
                        case 144: {
                            this.totalBitrateSent = input.readInt32();
                            break;
                        }
                        case 152: {
                            this.videoBitrateSent = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics(), data);
            }

            public static com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Webcall.WebCall_ConversationStatistics.VideoStatistics().mergeFrom(input);
            }
        }
    }

    final class WebCall_MediaEncryptionOptions extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions[] _emptyArray;
        public int mediaEncryptionMode;

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WebCall_MediaEncryptionOptions() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions clear() {
            mediaEncryptionMode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.mediaEncryptionMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.mediaEncryptionMode);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.mediaEncryptionMode != 0) {
                output.writeInt32(1, this.mediaEncryptionMode);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions mergeFrom(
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
                        this.mediaEncryptionMode = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions(), data);
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions().mergeFrom(input);
        }
    }

    final class WebCall_MediaInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] _emptyArray;
        public com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec audioCodec;
        public int mediaDirection;
        public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions mediaEncryptionOptions;
        public int mediaType;
        public com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec videoCodec;

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WebCall_MediaInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo clear() {
            audioCodec = null;
            mediaDirection = 0;
            mediaEncryptionOptions = null;
            mediaType = 0;
            videoCodec = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.audioCodec != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.audioCodec);
            }
            if (this.mediaDirection != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.mediaDirection);
            }
            if (this.mediaEncryptionOptions != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.mediaEncryptionOptions);
            }
            if (this.mediaType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.mediaType);
            }
            if (this.videoCodec != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.videoCodec);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.audioCodec != null) {
                output.writeMessage(1, this.audioCodec);
            }
            if (this.mediaDirection != 0) {
                output.writeInt32(2, this.mediaDirection);
            }
            if (this.mediaEncryptionOptions != null) {
                output.writeMessage(3, this.mediaEncryptionOptions);
            }
            if (this.mediaType != 0) {
                output.writeInt32(4, this.mediaType);
            }
            if (this.videoCodec != null) {
                output.writeMessage(5, this.videoCodec);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo mergeFrom(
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
                        if (this.audioCodec == null) {
                            this.audioCodec = new com.rendator.sdk.pb.nano.Webcall.WebCall_AudioCodec();
                        }
                        input.readMessage(this.audioCodec);
                        break;
                    }
                    case 16: {
                        this.mediaDirection = input.readInt32();
                        break;
                    }
                    case 26: {
                        if (this.mediaEncryptionOptions == null) {
                            this.mediaEncryptionOptions = new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaEncryptionOptions();
                        }
                        input.readMessage(this.mediaEncryptionOptions);
                        break;
                    }
                    case 32: {
                        this.mediaType = input.readInt32();
                        break;
                    }
                    case 42: {
                        if (this.videoCodec == null) {
                            this.videoCodec = new com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec();
                        }
                        input.readMessage(this.videoCodec);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Webcall.WebCall_MediaInfo().mergeFrom(input);
        }
    }

    final class WebCall_VideoCodec extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec[] _emptyArray;
        public int height;
        public int maxBitrate;
        public int maxFramerate;
        public int minBitrate;
        public String plname;
        public int pltype;
        public int startBitrate;
        public int width;

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WebCall_VideoCodec() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec clear() {
            height = 0;
            maxBitrate = 0;
            maxFramerate = 0;
            minBitrate = 0;
            plname = "";
            pltype = 0;
            startBitrate = 0;
            width = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.height != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.height);
            }
            if (this.maxBitrate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.maxBitrate);
            }
            if (this.maxFramerate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.maxFramerate);
            }
            if (this.minBitrate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.minBitrate);
            }
            if (!this.plname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.plname);
            }
            if (this.pltype != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.pltype);
            }
            if (this.startBitrate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.startBitrate);
            }
            if (this.width != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.width);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.height != 0) {
                output.writeInt32(1, this.height);
            }
            if (this.maxBitrate != 0) {
                output.writeInt32(2, this.maxBitrate);
            }
            if (this.maxFramerate != 0) {
                output.writeInt32(3, this.maxFramerate);
            }
            if (this.minBitrate != 0) {
                output.writeInt32(4, this.minBitrate);
            }
            if (!this.plname.equals("")) {
                output.writeString(5, this.plname);
            }
            if (this.pltype != 0) {
                output.writeInt32(6, this.pltype);
            }
            if (this.startBitrate != 0) {
                output.writeInt32(7, this.startBitrate);
            }
            if (this.width != 0) {
                output.writeInt32(8, this.width);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec mergeFrom(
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
                        this.height = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.maxBitrate = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.maxFramerate = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.minBitrate = input.readInt32();
                        break;
                    }
                    case 42: {
                        this.plname = input.readString();
                        break;
                    }
                    case 48: {
                        this.pltype = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.startBitrate = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.width = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec(), data);
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Webcall.WebCall_VideoCodec().mergeFrom(input);
        }
    }

    final class WebCall_WebCallSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings[] _emptyArray;
        public int natTraversalMode;
        public String natTraversalServer;
        public String sessionName;

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WebCall_WebCallSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings clear() {
            natTraversalMode = 0;
            natTraversalServer = "";
            sessionName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.natTraversalMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.natTraversalMode);
            }
            if (!this.natTraversalServer.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.natTraversalServer);
            }
            if (!this.sessionName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.sessionName);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.natTraversalMode != 0) {
                output.writeInt32(1, this.natTraversalMode);
            }
            if (!this.natTraversalServer.equals("")) {
                output.writeString(2, this.natTraversalServer);
            }
            if (!this.sessionName.equals("")) {
                output.writeString(3, this.sessionName);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings mergeFrom(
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
                        this.natTraversalMode = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.natTraversalServer = input.readString();
                        break;
                    }
                    case 26: {
                        this.sessionName = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Webcall.WebCall_WebCallSettings().mergeFrom(input);
        }
    }
}
