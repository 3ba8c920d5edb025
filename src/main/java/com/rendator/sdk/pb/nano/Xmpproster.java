package com.rendator.sdk.pb.nano;

public interface Xmpproster {

    final class ResourceItem extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpproster.ResourceItem[] _emptyArray;
        public String presenceStatusText;
        public int presenceType;
        public int priority;
        public String resource;
        public int userActivityGeneralType;
        public int userActivitySpecificType;
        public String userActivityText;

        public static com.rendator.sdk.pb.nano.Xmpproster.ResourceItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.ResourceItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResourceItem() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpproster.ResourceItem clear() {
            presenceStatusText = "";
            presenceType = 0;
            priority = 0;
            resource = "";
            userActivityGeneralType = 0;
            userActivitySpecificType = 0;
            userActivityText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.presenceStatusText.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.presenceStatusText);
            }
            if (this.presenceType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.presenceType);
            }
            if (this.priority != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.priority);
            }
            if (!this.resource.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.resource);
            }
            if (this.userActivityGeneralType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.userActivityGeneralType);
            }
            if (this.userActivitySpecificType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.userActivitySpecificType);
            }
            if (!this.userActivityText.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.userActivityText);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.presenceStatusText.equals("")) {
                output.writeString(1, this.presenceStatusText);
            }
            if (this.presenceType != 0) {
                output.writeInt32(2, this.presenceType);
            }
            if (this.priority != 0) {
                output.writeInt32(3, this.priority);
            }
            if (!this.resource.equals("")) {
                output.writeString(4, this.resource);
            }
            if (this.userActivityGeneralType != 0) {
                output.writeInt32(5, this.userActivityGeneralType);
            }
            if (this.userActivitySpecificType != 0) {
                output.writeInt32(6, this.userActivitySpecificType);
            }
            if (!this.userActivityText.equals("")) {
                output.writeString(7, this.userActivityText);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpproster.ResourceItem mergeFrom(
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
                        this.presenceStatusText = input.readString();
                        break;
                    }
                    case 16: {
                        this.presenceType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.priority = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.resource = input.readString();
                        break;
                    }
                    case 40: {
                        this.userActivityGeneralType = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.userActivitySpecificType = input.readInt32();
                        break;
                    }
                    case 58: {
                        this.userActivityText = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.ResourceItem parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.ResourceItem(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.ResourceItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpproster.ResourceItem().mergeFrom(input);
        }
    }

    final class RosterItem extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpproster.RosterItem[] _emptyArray;
        public String address;
        public String displayName;
        public String[] groups;
        public com.rendator.sdk.pb.nano.Xmpproster.ResourceItem[] resource;
        public int subscription;

        public static com.rendator.sdk.pb.nano.Xmpproster.RosterItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RosterItem() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpproster.RosterItem clear() {
            address = "";
            displayName = "";
            groups = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            resource = com.rendator.sdk.pb.nano.Xmpproster.ResourceItem.emptyArray();
            subscription = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.address.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
            }
            if (!this.displayName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.displayName);
            }
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.groups[i]);
                }
            }
            if (this.resource != null && this.resource.length > 0) {
                for (int i = 0; i < this.resource.length; i++) {
                    com.rendator.sdk.pb.nano.Xmpproster.ResourceItem element = this.resource[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.subscription != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.subscription);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.address.equals("")) {
                output.writeString(1, this.address);
            }
            if (!this.displayName.equals("")) {
                output.writeString(2, this.displayName);
            }
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; i++) {
                    output.writeString(3, this.groups[i]);
                }
            }
            if (this.resource != null && this.resource.length > 0) {
                for (int i = 0; i < this.resource.length; i++) {
                    com.rendator.sdk.pb.nano.Xmpproster.ResourceItem element = this.resource[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.subscription != 0) {
                output.writeInt32(5, this.subscription);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpproster.RosterItem mergeFrom(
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
                        this.address = input.readString();
                        break;
                    }
                    case 18: {
                        this.displayName = input.readString();
                        break;
                    }
                    case 26: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.groups == null ? 0 : this.groups.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.groups, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.groups = newArray;
                        break;
                    }
                    case 34: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.resource == null ? 0 : this.resource.length;
                        com.rendator.sdk.pb.nano.Xmpproster.ResourceItem[] newArray = new com.rendator.sdk.pb.nano.Xmpproster.ResourceItem[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.resource, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.ResourceItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.ResourceItem();
                        input.readMessage(newArray[i]);
                        this.resource = newArray;
                        break;
                    }
                    case 40: {
                        this.subscription = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.RosterItem parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.RosterItem(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.RosterItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpproster.RosterItem().mergeFrom(input);
        }
    }

    final class RosterState extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpproster.RosterState[] _emptyArray;
        public int xmppAccountHandle;
        public int xmppRosterHandle;
        public com.rendator.sdk.pb.nano.Xmpproster.RosterItem[] rosterItems;

        public static com.rendator.sdk.pb.nano.Xmpproster.RosterState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.RosterState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RosterState() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpproster.RosterState clear() {
            xmppAccountHandle = 0;
            xmppRosterHandle = 0;
            rosterItems = com.rendator.sdk.pb.nano.Xmpproster.RosterItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.xmppAccountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.xmppAccountHandle);
            }
            if (this.xmppRosterHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.xmppRosterHandle);
            }
            if (this.rosterItems != null && this.rosterItems.length > 0) {
                for (int i = 0; i < this.rosterItems.length; i++) {
                    com.rendator.sdk.pb.nano.Xmpproster.RosterItem element = this.rosterItems[i];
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
            if (this.xmppAccountHandle != 0) {
                output.writeInt32(1, this.xmppAccountHandle);
            }
            if (this.xmppRosterHandle != 0) {
                output.writeInt32(2, this.xmppRosterHandle);
            }
            if (this.rosterItems != null && this.rosterItems.length > 0) {
                for (int i = 0; i < this.rosterItems.length; i++) {
                    com.rendator.sdk.pb.nano.Xmpproster.RosterItem element = this.rosterItems[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpproster.RosterState mergeFrom(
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
                        this.xmppAccountHandle = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.xmppRosterHandle = input.readInt32();
                        break;
                    }
                    case 26: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.rosterItems == null ? 0 : this.rosterItems.length;
                        com.rendator.sdk.pb.nano.Xmpproster.RosterItem[] newArray = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.rosterItems, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem();
                        input.readMessage(newArray[i]);
                        this.rosterItems = newArray;
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.RosterState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.RosterState(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.RosterState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpproster.RosterState().mergeFrom(input);
        }
    }

    final class XmppCannedPresence extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence[] _emptyArray;
        public String note;
        public int priority;
        public String resource;
        public int status;

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppCannedPresence() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence clear() {
            note = "";
            priority = 0;
            resource = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.note.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.note);
            }
            if (this.priority != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.priority);
            }
            if (!this.resource.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.resource);
            }
            if (this.status != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.status);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.note.equals("")) {
                output.writeString(1, this.note);
            }
            if (this.priority != 0) {
                output.writeInt32(2, this.priority);
            }
            if (!this.resource.equals("")) {
                output.writeString(3, this.resource);
            }
            if (this.status != 0) {
                output.writeInt32(4, this.status);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence mergeFrom(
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
                        this.note = input.readString();
                        break;
                    }
                    case 16: {
                        this.priority = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.resource = input.readString();
                        break;
                    }
                    case 32: {
                        this.status = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence().mergeFrom(input);
        }
    }

    final class XmppRosterApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AcceptSubscriptionRequest acceptSubscriptionRequest;
        public int accountHandle;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AddRosterItem addRosterItem;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CancelAcceptedSubscription cancelAcceptedSubscription;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CreateRoster createRoster;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState getRosterState;
        public boolean jsonApiProxy;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RejectSubscriptionRequest rejectSubscriptionRequest;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RemoveRosterItem removeRosterItem;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestAllRosterState requestAllRosterState;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterState requestRosterState;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterStateForAccount requestRosterStateForAccount;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.SubscribePresence subscribePresence;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UnsubscribePresence unsubscribePresence;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UpdateRosterItem updateRosterItem;

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppRosterApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi clear() {
            acceptSubscriptionRequest = null;
            accountHandle = 0;
            addRosterItem = null;
            cancelAcceptedSubscription = null;
            createRoster = null;
            getRosterState = null;
            jsonApiProxy = false;
            rejectSubscriptionRequest = null;
            removeRosterItem = null;
            requestAllRosterState = null;
            requestRosterState = null;
            requestRosterStateForAccount = null;
            subscribePresence = null;
            unsubscribePresence = null;
            updateRosterItem = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.acceptSubscriptionRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.acceptSubscriptionRequest);
            }
            if (this.accountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.accountHandle);
            }
            if (this.addRosterItem != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.addRosterItem);
            }
            if (this.cancelAcceptedSubscription != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.cancelAcceptedSubscription);
            }
            if (this.createRoster != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.createRoster);
            }
            if (this.getRosterState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.getRosterState);
            }
            if (this.jsonApiProxy != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(7, this.jsonApiProxy);
            }
            if (this.rejectSubscriptionRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.rejectSubscriptionRequest);
            }
            if (this.removeRosterItem != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.removeRosterItem);
            }
            if (this.requestAllRosterState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.requestAllRosterState);
            }
            if (this.requestRosterState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.requestRosterState);
            }
            if (this.requestRosterStateForAccount != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.requestRosterStateForAccount);
            }
            if (this.subscribePresence != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.subscribePresence);
            }
            if (this.unsubscribePresence != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.unsubscribePresence);
            }
            if (this.updateRosterItem != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.updateRosterItem);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.acceptSubscriptionRequest != null) {
                output.writeMessage(1, this.acceptSubscriptionRequest);
            }
            if (this.accountHandle != 0) {
                output.writeInt32(2, this.accountHandle);
            }
            if (this.addRosterItem != null) {
                output.writeMessage(3, this.addRosterItem);
            }
            if (this.cancelAcceptedSubscription != null) {
                output.writeMessage(4, this.cancelAcceptedSubscription);
            }
            if (this.createRoster != null) {
                output.writeMessage(5, this.createRoster);
            }
            if (this.getRosterState != null) {
                output.writeMessage(6, this.getRosterState);
            }
            if (this.jsonApiProxy != false) {
                output.writeBool(7, this.jsonApiProxy);
            }
            if (this.rejectSubscriptionRequest != null) {
                output.writeMessage(8, this.rejectSubscriptionRequest);
            }
            if (this.removeRosterItem != null) {
                output.writeMessage(9, this.removeRosterItem);
            }
            if (this.requestAllRosterState != null) {
                output.writeMessage(10, this.requestAllRosterState);
            }
            if (this.requestRosterState != null) {
                output.writeMessage(11, this.requestRosterState);
            }
            if (this.requestRosterStateForAccount != null) {
                output.writeMessage(12, this.requestRosterStateForAccount);
            }
            if (this.subscribePresence != null) {
                output.writeMessage(13, this.subscribePresence);
            }
            if (this.unsubscribePresence != null) {
                output.writeMessage(14, this.unsubscribePresence);
            }
            if (this.updateRosterItem != null) {
                output.writeMessage(15, this.updateRosterItem);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi mergeFrom(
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
                        if (this.acceptSubscriptionRequest == null) {
                            this.acceptSubscriptionRequest = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AcceptSubscriptionRequest();
                        }
                        input.readMessage(this.acceptSubscriptionRequest);
                        break;
                    }
                    case 16: {
                        this.accountHandle = input.readInt32();
                        break;
                    }
                    case 26: {
                        if (this.addRosterItem == null) {
                            this.addRosterItem = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AddRosterItem();
                        }
                        input.readMessage(this.addRosterItem);
                        break;
                    }
                    case 34: {
                        if (this.cancelAcceptedSubscription == null) {
                            this.cancelAcceptedSubscription = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CancelAcceptedSubscription();
                        }
                        input.readMessage(this.cancelAcceptedSubscription);
                        break;
                    }
                    case 42: {
                        if (this.createRoster == null) {
                            this.createRoster = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CreateRoster();
                        }
                        input.readMessage(this.createRoster);
                        break;
                    }
                    case 50: {
                        if (this.getRosterState == null) {
                            this.getRosterState = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState();
                        }
                        input.readMessage(this.getRosterState);
                        break;
                    }
                    case 56: {
                        this.jsonApiProxy = input.readBool();
                        break;
                    }
                    case 66: {
                        if (this.rejectSubscriptionRequest == null) {
                            this.rejectSubscriptionRequest = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RejectSubscriptionRequest();
                        }
                        input.readMessage(this.rejectSubscriptionRequest);
                        break;
                    }
                    case 74: {
                        if (this.removeRosterItem == null) {
                            this.removeRosterItem = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RemoveRosterItem();
                        }
                        input.readMessage(this.removeRosterItem);
                        break;
                    }
                    case 82: {
                        if (this.requestAllRosterState == null) {
                            this.requestAllRosterState = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestAllRosterState();
                        }
                        input.readMessage(this.requestAllRosterState);
                        break;
                    }
                    case 90: {
                        if (this.requestRosterState == null) {
                            this.requestRosterState = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterState();
                        }
                        input.readMessage(this.requestRosterState);
                        break;
                    }
                    case 98: {
                        if (this.requestRosterStateForAccount == null) {
                            this.requestRosterStateForAccount = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterStateForAccount();
                        }
                        input.readMessage(this.requestRosterStateForAccount);
                        break;
                    }
                    case 106: {
                        if (this.subscribePresence == null) {
                            this.subscribePresence = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.SubscribePresence();
                        }
                        input.readMessage(this.subscribePresence);
                        break;
                    }
                    case 114: {
                        if (this.unsubscribePresence == null) {
                            this.unsubscribePresence = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UnsubscribePresence();
                        }
                        input.readMessage(this.unsubscribePresence);
                        break;
                    }
                    case 122: {
                        if (this.updateRosterItem == null) {
                            this.updateRosterItem = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UpdateRosterItem();
                        }
                        input.readMessage(this.updateRosterItem);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi().mergeFrom(input);
        }

        public static final class AcceptSubscriptionRequest extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AcceptSubscriptionRequest[] _emptyArray;
            public String address;
            public int xmppRosterHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AcceptSubscriptionRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AcceptSubscriptionRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AcceptSubscriptionRequest() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AcceptSubscriptionRequest clear() {
                address = "";
                xmppRosterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.address.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
                }
                if (this.xmppRosterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.xmppRosterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.address.equals("")) {
                    output.writeString(1, this.address);
                }
                if (this.xmppRosterHandle != 0) {
                    output.writeInt32(2, this.xmppRosterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AcceptSubscriptionRequest mergeFrom(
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
                            this.address = input.readString();
                            break;
                        }
                        case 16: {
                            this.xmppRosterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AcceptSubscriptionRequest parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AcceptSubscriptionRequest(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AcceptSubscriptionRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AcceptSubscriptionRequest().mergeFrom(input);
            }
        }

        public static final class AddRosterItem extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AddRosterItem[] _emptyArray;
            public String address;
            public String displayName;
            public String[] groups;
            public int xmppRosterHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AddRosterItem[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AddRosterItem[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AddRosterItem() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AddRosterItem clear() {
                address = "";
                displayName = "";
                groups = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
                xmppRosterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.address.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
                }
                if (!this.displayName.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.displayName);
                }
                if (this.groups != null && this.groups.length > 0) {
                    for (int i = 0; i < this.groups.length; i++) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.groups[i]);
                    }
                }
                if (this.xmppRosterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.xmppRosterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.address.equals("")) {
                    output.writeString(1, this.address);
                }
                if (!this.displayName.equals("")) {
                    output.writeString(2, this.displayName);
                }
                if (this.groups != null && this.groups.length > 0) {
                    for (int i = 0; i < this.groups.length; i++) {
                        output.writeString(3, this.groups[i]);
                    }
                }
                if (this.xmppRosterHandle != 0) {
                    output.writeInt32(4, this.xmppRosterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AddRosterItem mergeFrom(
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
                            this.address = input.readString();
                            break;
                        }
                        case 18: {
                            this.displayName = input.readString();
                            break;
                        }
                        case 26: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = this.groups == null ? 0 : this.groups.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.groups, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            newArray[i] = input.readString();
                            this.groups = newArray;
                            break;
                        }
                        case 32: {
                            this.xmppRosterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AddRosterItem parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AddRosterItem(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AddRosterItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.AddRosterItem().mergeFrom(input);
            }
        }

        public static final class CancelAcceptedSubscription extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CancelAcceptedSubscription[] _emptyArray;
            public String address;
            public String message;
            public int xmppRosterHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CancelAcceptedSubscription[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CancelAcceptedSubscription[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CancelAcceptedSubscription() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CancelAcceptedSubscription clear() {
                address = "";
                message = "";
                xmppRosterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.address.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
                }
                if (!this.message.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.message);
                }
                if (this.xmppRosterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.xmppRosterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.address.equals("")) {
                    output.writeString(1, this.address);
                }
                if (!this.message.equals("")) {
                    output.writeString(2, this.message);
                }
                if (this.xmppRosterHandle != 0) {
                    output.writeInt32(3, this.xmppRosterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CancelAcceptedSubscription mergeFrom(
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
                            this.address = input.readString();
                            break;
                        }
                        case 18: {
                            this.message = input.readString();
                            break;
                        }
                        case 24: {
                            this.xmppRosterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CancelAcceptedSubscription parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CancelAcceptedSubscription(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CancelAcceptedSubscription parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CancelAcceptedSubscription().mergeFrom(input);
            }
        }

        public static final class CreateRoster extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CreateRoster[] _emptyArray;
            public int xmppAccountHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CreateRoster[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CreateRoster[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public CreateRoster() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CreateRoster clear() {
                xmppAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.xmppAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.xmppAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.xmppAccountHandle != 0) {
                    output.writeInt32(1, this.xmppAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CreateRoster mergeFrom(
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
                            this.xmppAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CreateRoster parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CreateRoster(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CreateRoster parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.CreateRoster().mergeFrom(input);
            }
        }

        public static final class GetRosterState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState[] _emptyArray;
            public int xmppRosterHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetRosterState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState clear() {
                xmppRosterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.xmppRosterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.xmppRosterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.xmppRosterHandle != 0) {
                    output.writeInt32(1, this.xmppRosterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState mergeFrom(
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
                            this.xmppRosterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState().mergeFrom(input);
            }

            public static final class Result extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState.Result[] _emptyArray;
                public com.rendator.sdk.pb.nano.Xmpproster.RosterItem[] rosterItems;

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState.Result clear() {
                    rosterItems = com.rendator.sdk.pb.nano.Xmpproster.RosterItem.emptyArray();
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.rosterItems != null && this.rosterItems.length > 0) {
                        for (int i = 0; i < this.rosterItems.length; i++) {
                            com.rendator.sdk.pb.nano.Xmpproster.RosterItem element = this.rosterItems[i];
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
                    if (this.rosterItems != null && this.rosterItems.length > 0) {
                        for (int i = 0; i < this.rosterItems.length; i++) {
                            com.rendator.sdk.pb.nano.Xmpproster.RosterItem element = this.rosterItems[i];
                            if (element != null) {
                                output.writeMessage(1, element);
                            }
                        }
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState.Result mergeFrom(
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
                                int i = this.rosterItems == null ? 0 : this.rosterItems.length;
                                com.rendator.sdk.pb.nano.Xmpproster.RosterItem[] newArray = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem[i + arrayLength];
                                if (i != 0) {
                                    java.lang.System.arraycopy(this.rosterItems, 0, newArray, 0, i);
                                }
                                for (; i < newArray.length - 1; i++) {
                                    newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem();
                                    input.readMessage(newArray[i]);
                                    input.readTag();
                                }
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem();
                                input.readMessage(newArray[i]);
                                this.rosterItems = newArray;
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState.Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState.Result().mergeFrom(input);
                }
            }
        }

        public static final class RejectSubscriptionRequest extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RejectSubscriptionRequest[] _emptyArray;
            public String address;
            public int xmppRosterHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RejectSubscriptionRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RejectSubscriptionRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RejectSubscriptionRequest() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RejectSubscriptionRequest clear() {
                address = "";
                xmppRosterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.address.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
                }
                if (this.xmppRosterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.xmppRosterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.address.equals("")) {
                    output.writeString(1, this.address);
                }
                if (this.xmppRosterHandle != 0) {
                    output.writeInt32(2, this.xmppRosterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RejectSubscriptionRequest mergeFrom(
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
                            this.address = input.readString();
                            break;
                        }
                        case 16: {
                            this.xmppRosterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RejectSubscriptionRequest parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RejectSubscriptionRequest(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RejectSubscriptionRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RejectSubscriptionRequest().mergeFrom(input);
            }
        }

        public static final class RemoveRosterItem extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RemoveRosterItem[] _emptyArray;
            public String address;
            public int xmppRosterHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RemoveRosterItem[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RemoveRosterItem[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RemoveRosterItem() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RemoveRosterItem clear() {
                address = "";
                xmppRosterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.address.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
                }
                if (this.xmppRosterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.xmppRosterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.address.equals("")) {
                    output.writeString(1, this.address);
                }
                if (this.xmppRosterHandle != 0) {
                    output.writeInt32(2, this.xmppRosterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RemoveRosterItem mergeFrom(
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
                            this.address = input.readString();
                            break;
                        }
                        case 16: {
                            this.xmppRosterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RemoveRosterItem parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RemoveRosterItem(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RemoveRosterItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RemoveRosterItem().mergeFrom(input);
            }
        }

        public static final class RequestAllRosterState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestAllRosterState[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestAllRosterState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestAllRosterState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestAllRosterState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestAllRosterState clear() {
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
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestAllRosterState mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestAllRosterState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestAllRosterState(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestAllRosterState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestAllRosterState().mergeFrom(input);
            }
        }

        public static final class RequestRosterState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterState[] _emptyArray;
            public int xmppRosterHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestRosterState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterState clear() {
                xmppRosterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.xmppRosterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.xmppRosterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.xmppRosterHandle != 0) {
                    output.writeInt32(1, this.xmppRosterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterState mergeFrom(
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
                            this.xmppRosterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterState(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterState().mergeFrom(input);
            }
        }

        public static final class RequestRosterStateForAccount extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterStateForAccount[] _emptyArray;
            public int xmppAccountHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterStateForAccount[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterStateForAccount[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestRosterStateForAccount() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterStateForAccount clear() {
                xmppAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.xmppAccountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.xmppAccountHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.xmppAccountHandle != 0) {
                    output.writeInt32(1, this.xmppAccountHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterStateForAccount mergeFrom(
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
                            this.xmppAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterStateForAccount parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterStateForAccount(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterStateForAccount parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.RequestRosterStateForAccount().mergeFrom(input);
            }
        }

        public static final class SubscribePresence extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.SubscribePresence[] _emptyArray;
            public String address;
            public String displayName;
            public String[] groups;
            public String message;
            public int xmppRosterHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.SubscribePresence[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.SubscribePresence[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SubscribePresence() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.SubscribePresence clear() {
                address = "";
                displayName = "";
                groups = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
                message = "";
                xmppRosterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.address.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
                }
                if (!this.displayName.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.displayName);
                }
                if (this.groups != null && this.groups.length > 0) {
                    for (int i = 0; i < this.groups.length; i++) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.groups[i]);
                    }
                }
                if (!this.message.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.message);
                }
                if (this.xmppRosterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.xmppRosterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.address.equals("")) {
                    output.writeString(1, this.address);
                }
                if (!this.displayName.equals("")) {
                    output.writeString(2, this.displayName);
                }
                if (this.groups != null && this.groups.length > 0) {
                    for (int i = 0; i < this.groups.length; i++) {
                        output.writeString(3, this.groups[i]);
                    }
                }
                if (!this.message.equals("")) {
                    output.writeString(4, this.message);
                }
                if (this.xmppRosterHandle != 0) {
                    output.writeInt32(5, this.xmppRosterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.SubscribePresence mergeFrom(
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
                            this.address = input.readString();
                            break;
                        }
                        case 18: {
                            this.displayName = input.readString();
                            break;
                        }
                        case 26: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = this.groups == null ? 0 : this.groups.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.groups, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            newArray[i] = input.readString();
                            this.groups = newArray;
                            break;
                        }
                        case 34: {
                            this.message = input.readString();
                            break;
                        }
                        case 40: {
                            this.xmppRosterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.SubscribePresence parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.SubscribePresence(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.SubscribePresence parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.SubscribePresence().mergeFrom(input);
            }
        }

        public static final class UnsubscribePresence extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UnsubscribePresence[] _emptyArray;
            public String address;
            public int xmppRosterHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UnsubscribePresence[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UnsubscribePresence[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public UnsubscribePresence() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UnsubscribePresence clear() {
                address = "";
                xmppRosterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.address.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
                }
                if (this.xmppRosterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.xmppRosterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.address.equals("")) {
                    output.writeString(1, this.address);
                }
                if (this.xmppRosterHandle != 0) {
                    output.writeInt32(2, this.xmppRosterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UnsubscribePresence mergeFrom(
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
                            this.address = input.readString();
                            break;
                        }
                        case 16: {
                            this.xmppRosterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UnsubscribePresence parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UnsubscribePresence(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UnsubscribePresence parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UnsubscribePresence().mergeFrom(input);
            }
        }

        public static final class UpdateRosterItem extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UpdateRosterItem[] _emptyArray;
            public String address;
            public String displayName;
            public String[] groups;
            public int xmppRosterHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UpdateRosterItem[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UpdateRosterItem[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public UpdateRosterItem() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UpdateRosterItem clear() {
                address = "";
                displayName = "";
                groups = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
                xmppRosterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.address.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
                }
                if (!this.displayName.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.displayName);
                }
                if (this.groups != null && this.groups.length > 0) {
                    for (int i = 0; i < this.groups.length; i++) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.groups[i]);
                    }
                }
                if (this.xmppRosterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.xmppRosterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.address.equals("")) {
                    output.writeString(1, this.address);
                }
                if (!this.displayName.equals("")) {
                    output.writeString(2, this.displayName);
                }
                if (this.groups != null && this.groups.length > 0) {
                    for (int i = 0; i < this.groups.length; i++) {
                        output.writeString(3, this.groups[i]);
                    }
                }
                if (this.xmppRosterHandle != 0) {
                    output.writeInt32(4, this.xmppRosterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UpdateRosterItem mergeFrom(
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
                            this.address = input.readString();
                            break;
                        }
                        case 18: {
                            this.displayName = input.readString();
                            break;
                        }
                        case 26: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = this.groups == null ? 0 : this.groups.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.groups, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            newArray[i] = input.readString();
                            this.groups = newArray;
                            break;
                        }
                        case 32: {
                            this.xmppRosterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UpdateRosterItem parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UpdateRosterItem(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UpdateRosterItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.UpdateRosterItem().mergeFrom(input);
            }
        }
    }

    final class XmppRosterEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents[] _emptyArray;
        public int accountHandle;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent errorEvent;
        public int phoneHandle;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent rosterPresence;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent rosterSubscriptionRequest;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent rosterUnsubscriptionRequest;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent rosterUpdate;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent rosterUpdateFailed;
        public int xmppRosterHandle;

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppRosterEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents clear() {
            accountHandle = 0;
            errorEvent = null;
            phoneHandle = 0;
            rosterPresence = null;
            rosterSubscriptionRequest = null;
            rosterUnsubscriptionRequest = null;
            rosterUpdate = null;
            rosterUpdateFailed = null;
            xmppRosterHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
            }
            if (this.errorEvent != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.errorEvent);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.phoneHandle);
            }
            if (this.rosterPresence != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.rosterPresence);
            }
            if (this.rosterSubscriptionRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.rosterSubscriptionRequest);
            }
            if (this.rosterUnsubscriptionRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.rosterUnsubscriptionRequest);
            }
            if (this.rosterUpdate != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.rosterUpdate);
            }
            if (this.rosterUpdateFailed != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.rosterUpdateFailed);
            }
            if (this.xmppRosterHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, this.xmppRosterHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accountHandle != 0) {
                output.writeInt32(1, this.accountHandle);
            }
            if (this.errorEvent != null) {
                output.writeMessage(2, this.errorEvent);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(3, this.phoneHandle);
            }
            if (this.rosterPresence != null) {
                output.writeMessage(4, this.rosterPresence);
            }
            if (this.rosterSubscriptionRequest != null) {
                output.writeMessage(5, this.rosterSubscriptionRequest);
            }
            if (this.rosterUnsubscriptionRequest != null) {
                output.writeMessage(6, this.rosterUnsubscriptionRequest);
            }
            if (this.rosterUpdate != null) {
                output.writeMessage(7, this.rosterUpdate);
            }
            if (this.rosterUpdateFailed != null) {
                output.writeMessage(8, this.rosterUpdateFailed);
            }
            if (this.xmppRosterHandle != 0) {
                output.writeInt32(9, this.xmppRosterHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents mergeFrom(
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
                        if (this.errorEvent == null) {
                            this.errorEvent = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent();
                        }
                        input.readMessage(this.errorEvent);
                        break;
                    }
                    case 24: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 34: {
                        if (this.rosterPresence == null) {
                            this.rosterPresence = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent();
                        }
                        input.readMessage(this.rosterPresence);
                        break;
                    }
                    case 42: {
                        if (this.rosterSubscriptionRequest == null) {
                            this.rosterSubscriptionRequest = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent();
                        }
                        input.readMessage(this.rosterSubscriptionRequest);
                        break;
                    }
                    case 50: {
                        if (this.rosterUnsubscriptionRequest == null) {
                            this.rosterUnsubscriptionRequest = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent();
                        }
                        input.readMessage(this.rosterUnsubscriptionRequest);
                        break;
                    }
                    case 58: {
                        if (this.rosterUpdate == null) {
                            this.rosterUpdate = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent();
                        }
                        input.readMessage(this.rosterUpdate);
                        break;
                    }
                    case 66: {
                        if (this.rosterUpdateFailed == null) {
                            this.rosterUpdateFailed = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent();
                        }
                        input.readMessage(this.rosterUpdateFailed);
                        break;
                    }
                    case 72: {
                        this.xmppRosterHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents().mergeFrom(input);
        }

        public static final class XmppRosterErrorEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent[] _emptyArray;
            public String errorText;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppRosterErrorEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent clear() {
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
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent().mergeFrom(input);
            }
        }

        public static final class XmppRosterPresenceEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence compositeCannedPresence;
            public String resource;
            public com.rendator.sdk.pb.nano.Xmpproster.RosterItem rosterItem;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppRosterPresenceEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent clear() {
                compositeCannedPresence = null;
                resource = "";
                rosterItem = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.compositeCannedPresence != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.compositeCannedPresence);
                }
                if (!this.resource.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.resource);
                }
                if (this.rosterItem != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.rosterItem);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.compositeCannedPresence != null) {
                    output.writeMessage(1, this.compositeCannedPresence);
                }
                if (!this.resource.equals("")) {
                    output.writeString(2, this.resource);
                }
                if (this.rosterItem != null) {
                    output.writeMessage(3, this.rosterItem);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent mergeFrom(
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
                            if (this.compositeCannedPresence == null) {
                                this.compositeCannedPresence = new com.rendator.sdk.pb.nano.Xmpproster.XmppCannedPresence();
                            }
                            input.readMessage(this.compositeCannedPresence);
                            break;
                        }
                        case 18: {
                            this.resource = input.readString();
                            break;
                        }
                        case 26: {
                            if (this.rosterItem == null) {
                                this.rosterItem = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem();
                            }
                            input.readMessage(this.rosterItem);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent().mergeFrom(input);
            }
        }

        public static final class XmppRosterSubscriptionRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent[] _emptyArray;
            public String address;
            public String msg;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppRosterSubscriptionRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent clear() {
                address = "";
                msg = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.address.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
                }
                if (!this.msg.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.msg);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.address.equals("")) {
                    output.writeString(1, this.address);
                }
                if (!this.msg.equals("")) {
                    output.writeString(2, this.msg);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent mergeFrom(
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
                            this.address = input.readString();
                            break;
                        }
                        case 18: {
                            this.msg = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent().mergeFrom(input);
            }
        }

        public static final class XmppRosterUnsubscriptionRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent[] _emptyArray;
            public String address;
            public String msg;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppRosterUnsubscriptionRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent clear() {
                address = "";
                msg = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.address.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
                }
                if (!this.msg.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.msg);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.address.equals("")) {
                    output.writeString(1, this.address);
                }
                if (!this.msg.equals("")) {
                    output.writeString(2, this.msg);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent mergeFrom(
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
                            this.address = input.readString();
                            break;
                        }
                        case 18: {
                            this.msg = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent().mergeFrom(input);
            }
        }

        public static final class XmppRosterUpdateEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd[] added;
            public boolean fullUpdate;
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove[] removed;
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate[] updated;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppRosterUpdateEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent clear() {
                added = com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd.emptyArray();
                fullUpdate = false;
                removed = com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove.emptyArray();
                updated = com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.added != null && this.added.length > 0) {
                    for (int i = 0; i < this.added.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd element = this.added[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (this.fullUpdate != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.fullUpdate);
                }
                if (this.removed != null && this.removed.length > 0) {
                    for (int i = 0; i < this.removed.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove element = this.removed[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
                        }
                    }
                }
                if (this.updated != null && this.updated.length > 0) {
                    for (int i = 0; i < this.updated.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate element = this.updated[i];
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
                if (this.added != null && this.added.length > 0) {
                    for (int i = 0; i < this.added.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd element = this.added[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (this.fullUpdate != false) {
                    output.writeBool(2, this.fullUpdate);
                }
                if (this.removed != null && this.removed.length > 0) {
                    for (int i = 0; i < this.removed.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove element = this.removed[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                if (this.updated != null && this.updated.length > 0) {
                    for (int i = 0; i < this.updated.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate element = this.updated[i];
                        if (element != null) {
                            output.writeMessage(4, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent mergeFrom(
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
                            int i = this.added == null ? 0 : this.added.length;
                            com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd[] newArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.added, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd();
                            input.readMessage(newArray[i]);
                            this.added = newArray;
                            break;
                        }
                        case 16: {
                            this.fullUpdate = input.readBool();
                            break;
                        }
                        case 26: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = this.removed == null ? 0 : this.removed.length;
                            com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove[] newArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.removed, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove();
                            input.readMessage(newArray[i]);
                            this.removed = newArray;
                            break;
                        }
                        case 34: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            int i = this.updated == null ? 0 : this.updated.length;
                            com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate[] newArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.updated, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate();
                            input.readMessage(newArray[i]);
                            this.updated = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent().mergeFrom(input);
            }

            public static final class ChangeItemAdd extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd[] _emptyArray;
                public com.rendator.sdk.pb.nano.Xmpproster.RosterItem item;

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public ChangeItemAdd() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd clear() {
                    item = null;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.item != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.item);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (this.item != null) {
                        output.writeMessage(1, this.item);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd mergeFrom(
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
                                if (this.item == null) {
                                    this.item = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem();
                                }
                                input.readMessage(this.item);
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd(), data);
                }

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemAdd().mergeFrom(input);
                }
            }

            public static final class ChangeItemRemove extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove[] _emptyArray;
                public String address;

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public ChangeItemRemove() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove clear() {
                    address = "";
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (!this.address.equals("")) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.address);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (!this.address.equals("")) {
                        output.writeString(1, this.address);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove mergeFrom(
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
                                this.address = input.readString();
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove(), data);
                }

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemRemove().mergeFrom(input);
                }
            }

            public static final class ChangeItemUpdate extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate[] _emptyArray;
                public com.rendator.sdk.pb.nano.Xmpproster.RosterItem item;

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public ChangeItemUpdate() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate clear() {
                    item = null;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.item != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.item);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (this.item != null) {
                        output.writeMessage(1, this.item);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate mergeFrom(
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
                                if (this.item == null) {
                                    this.item = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem();
                                }
                                input.readMessage(this.item);
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate(), data);
                }

                public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent.ChangeItemUpdate().mergeFrom(input);
                }
            }
        }

        public static final class XmppRosterUpdateFailedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent[] _emptyArray;
            public int errorCode;
            public String errorText;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppRosterUpdateFailedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent clear() {
                errorCode = 0;
                errorText = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.errorCode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
                }
                if (!this.errorText.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.errorText);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.errorCode != 0) {
                    output.writeInt32(1, this.errorCode);
                }
                if (!this.errorText.equals("")) {
                    output.writeString(2, this.errorText);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent mergeFrom(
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
                        case 18: {
                            this.errorText = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent().mergeFrom(input);
            }
        }
    }

    final class XmppRosterJsonEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents[] _emptyArray;
        public int phoneHandle;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent rosterItem;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent rosterState;

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppRosterJsonEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents clear() {
            phoneHandle = 0;
            rosterItem = null;
            rosterState = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.phoneHandle);
            }
            if (this.rosterItem != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.rosterItem);
            }
            if (this.rosterState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.rosterState);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.phoneHandle != 0) {
                output.writeInt32(1, this.phoneHandle);
            }
            if (this.rosterItem != null) {
                output.writeMessage(2, this.rosterItem);
            }
            if (this.rosterState != null) {
                output.writeMessage(3, this.rosterState);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents mergeFrom(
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
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 18: {
                        if (this.rosterItem == null) {
                            this.rosterItem = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent();
                        }
                        input.readMessage(this.rosterItem);
                        break;
                    }
                    case 26: {
                        if (this.rosterState == null) {
                            this.rosterState = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent();
                        }
                        input.readMessage(this.rosterState);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents().mergeFrom(input);
        }

        public static final class XmppRosterItemsEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmpproster.RosterItem[] rosterItems;
            public int xmppRosterHandle;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppRosterItemsEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent clear() {
                rosterItems = com.rendator.sdk.pb.nano.Xmpproster.RosterItem.emptyArray();
                xmppRosterHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.rosterItems != null && this.rosterItems.length > 0) {
                    for (int i = 0; i < this.rosterItems.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpproster.RosterItem element = this.rosterItems[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (this.xmppRosterHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.xmppRosterHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.rosterItems != null && this.rosterItems.length > 0) {
                    for (int i = 0; i < this.rosterItems.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpproster.RosterItem element = this.rosterItems[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (this.xmppRosterHandle != 0) {
                    output.writeInt32(2, this.xmppRosterHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent mergeFrom(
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
                            int i = this.rosterItems == null ? 0 : this.rosterItems.length;
                            com.rendator.sdk.pb.nano.Xmpproster.RosterItem[] newArray = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.rosterItems, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.RosterItem();
                            input.readMessage(newArray[i]);
                            this.rosterItems = newArray;
                            break;
                        }
                        case 16: {
                            this.xmppRosterHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent().mergeFrom(input);
            }
        }

        public static final class XmppRosterStateEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmpproster.RosterState[] rosterStates;

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppRosterStateEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent clear() {
                rosterStates = com.rendator.sdk.pb.nano.Xmpproster.RosterState.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.rosterStates != null && this.rosterStates.length > 0) {
                    for (int i = 0; i < this.rosterStates.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpproster.RosterState element = this.rosterStates[i];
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
                if (this.rosterStates != null && this.rosterStates.length > 0) {
                    for (int i = 0; i < this.rosterStates.length; i++) {
                        com.rendator.sdk.pb.nano.Xmpproster.RosterState element = this.rosterStates[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent mergeFrom(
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
                            int i = this.rosterStates == null ? 0 : this.rosterStates.length;
                            com.rendator.sdk.pb.nano.Xmpproster.RosterState[] newArray = new com.rendator.sdk.pb.nano.Xmpproster.RosterState[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.rosterStates, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.RosterState();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmpproster.RosterState();
                            input.readMessage(newArray[i]);
                            this.rosterStates = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent().mergeFrom(input);
            }
        }
    }

    final class XmppRosterResult extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmpproster.XmppRosterResult[] _emptyArray;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState.Result getRosterState;

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppRosterResult() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterResult clear() {
            getRosterState = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.getRosterState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.getRosterState);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.getRosterState != null) {
                output.writeMessage(1, this.getRosterState);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterResult mergeFrom(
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
                        if (this.getRosterState == null) {
                            this.getRosterState = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi.GetRosterState.Result();
                        }
                        input.readMessage(this.getRosterState);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterResult parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterResult(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmpproster.XmppRosterResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterResult().mergeFrom(input);
        }
    }
}
