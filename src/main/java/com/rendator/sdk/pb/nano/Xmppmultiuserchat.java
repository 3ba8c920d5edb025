package com.rendator.sdk.pb.nano;

public interface Xmppmultiuserchat {

    final class RoomBookmark extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark[] _emptyArray;
        public boolean autojoin;
        public String jid;
        public String name;
        public String nickname;
        public String password;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomBookmark() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark clear() {
            autojoin = false;
            jid = "";
            name = "";
            nickname = "";
            password = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.autojoin != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.autojoin);
            }
            if (!this.jid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.jid);
            }
            if (!this.name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.nickname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
            }
            if (!this.password.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.password);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.autojoin != false) {
                output.writeBool(1, this.autojoin);
            }
            if (!this.jid.equals("")) {
                output.writeString(2, this.jid);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.nickname.equals("")) {
                output.writeString(4, this.nickname);
            }
            if (!this.password.equals("")) {
                output.writeString(5, this.password);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark mergeFrom(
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
                        this.autojoin = input.readBool();
                        break;
                    }
                    case 18: {
                        this.jid = input.readString();
                        break;
                    }
                    case 26: {
                        this.name = input.readString();
                        break;
                    }
                    case 34: {
                        this.nickname = input.readString();
                        break;
                    }
                    case 42: {
                        this.password = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark().mergeFrom(input);
        }
    }

    final class RoomConfig extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomConfig[] _emptyArray;
        public boolean createIfNotExisting;
        public boolean isInstant;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomConfig() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomConfig clear() {
            createIfNotExisting = false;
            isInstant = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.createIfNotExisting != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.createIfNotExisting);
            }
            if (this.isInstant != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.isInstant);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.createIfNotExisting != false) {
                output.writeBool(1, this.createIfNotExisting);
            }
            if (this.isInstant != false) {
                output.writeBool(2, this.isInstant);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomConfig mergeFrom(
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
                        this.createIfNotExisting = input.readBool();
                        break;
                    }
                    case 16: {
                        this.isInstant = input.readBool();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomConfig parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomConfig(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomConfig parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomConfig().mergeFrom(input);
        }
    }

    final class RoomListItem extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem[] _emptyArray;
        public String jid;
        public String name;
        public String node;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomListItem() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem clear() {
            jid = "";
            name = "";
            node = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.jid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.jid);
            }
            if (!this.name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.node.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.node);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.jid.equals("")) {
                output.writeString(1, this.jid);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.node.equals("")) {
                output.writeString(3, this.node);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem mergeFrom(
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
                        this.jid = input.readString();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 26: {
                        this.node = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem().mergeFrom(input);
        }
    }

    final class XmppMultiUserChatApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Accept accept;
        public int accountHandle;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Ban ban;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation changeAffiliation;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation changeJidAffiliation;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname changeNickname;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole changeRole;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject changeSubject;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create create;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create2 create2;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Decline decline;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom destroyRoom;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks getRoomBookmarks;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo getRoomInfo;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList getRoomList;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState getState;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Invite invite;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join join;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join2 join2;
        public boolean jsonApiProxy;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Kick kick;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Leave leave;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence publishPresence;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState requestAllMultiUserChatState;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations requestConfigurations;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestList requestList;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState requestMultiUserChatState;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount requestMultiUserChatStateForAccount;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage sendMessage;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations setConfigurations;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage setIsComposingMessage;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetList setList;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks setRoomBookmarks;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppMultiUserChatApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi clear() {
            accept = null;
            accountHandle = 0;
            ban = null;
            changeAffiliation = null;
            changeJidAffiliation = null;
            changeNickname = null;
            changeRole = null;
            changeSubject = null;
            create = null;
            create2 = null;
            decline = null;
            destroyRoom = null;
            getRoomBookmarks = null;
            getRoomInfo = null;
            getRoomList = null;
            getState = null;
            invite = null;
            join = null;
            join2 = null;
            jsonApiProxy = false;
            kick = null;
            leave = null;
            publishPresence = null;
            requestAllMultiUserChatState = null;
            requestConfigurations = null;
            requestList = null;
            requestMultiUserChatState = null;
            requestMultiUserChatStateForAccount = null;
            sendMessage = null;
            setConfigurations = null;
            setIsComposingMessage = null;
            setList = null;
            setRoomBookmarks = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accept != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.accept);
            }
            if (this.accountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.accountHandle);
            }
            if (this.ban != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.ban);
            }
            if (this.changeAffiliation != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.changeAffiliation);
            }
            if (this.changeJidAffiliation != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.changeJidAffiliation);
            }
            if (this.changeNickname != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.changeNickname);
            }
            if (this.changeRole != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.changeRole);
            }
            if (this.changeSubject != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.changeSubject);
            }
            if (this.create != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.create);
            }
            if (this.create2 != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.create2);
            }
            if (this.decline != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.decline);
            }
            if (this.destroyRoom != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.destroyRoom);
            }
            if (this.getRoomBookmarks != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.getRoomBookmarks);
            }
            if (this.getRoomInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.getRoomInfo);
            }
            if (this.getRoomList != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.getRoomList);
            }
            if (this.getState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, this.getState);
            }
            if (this.invite != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, this.invite);
            }
            if (this.join != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, this.join);
            }
            if (this.join2 != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, this.join2);
            }
            if (this.jsonApiProxy != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(20, this.jsonApiProxy);
            }
            if (this.kick != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(21, this.kick);
            }
            if (this.leave != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(22, this.leave);
            }
            if (this.publishPresence != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(23, this.publishPresence);
            }
            if (this.requestAllMultiUserChatState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(24, this.requestAllMultiUserChatState);
            }
            if (this.requestConfigurations != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(25, this.requestConfigurations);
            }
            if (this.requestList != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(26, this.requestList);
            }
            if (this.requestMultiUserChatState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(27, this.requestMultiUserChatState);
            }
            if (this.requestMultiUserChatStateForAccount != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(28, this.requestMultiUserChatStateForAccount);
            }
            if (this.sendMessage != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(29, this.sendMessage);
            }
            if (this.setConfigurations != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(30, this.setConfigurations);
            }
            if (this.setIsComposingMessage != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(31, this.setIsComposingMessage);
            }
            if (this.setList != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(32, this.setList);
            }
            if (this.setRoomBookmarks != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(33, this.setRoomBookmarks);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accept != null) {
                output.writeMessage(1, this.accept);
            }
            if (this.accountHandle != 0) {
                output.writeInt32(2, this.accountHandle);
            }
            if (this.ban != null) {
                output.writeMessage(3, this.ban);
            }
            if (this.changeAffiliation != null) {
                output.writeMessage(4, this.changeAffiliation);
            }
            if (this.changeJidAffiliation != null) {
                output.writeMessage(5, this.changeJidAffiliation);
            }
            if (this.changeNickname != null) {
                output.writeMessage(6, this.changeNickname);
            }
            if (this.changeRole != null) {
                output.writeMessage(7, this.changeRole);
            }
            if (this.changeSubject != null) {
                output.writeMessage(8, this.changeSubject);
            }
            if (this.create != null) {
                output.writeMessage(9, this.create);
            }
            if (this.create2 != null) {
                output.writeMessage(10, this.create2);
            }
            if (this.decline != null) {
                output.writeMessage(11, this.decline);
            }
            if (this.destroyRoom != null) {
                output.writeMessage(12, this.destroyRoom);
            }
            if (this.getRoomBookmarks != null) {
                output.writeMessage(13, this.getRoomBookmarks);
            }
            if (this.getRoomInfo != null) {
                output.writeMessage(14, this.getRoomInfo);
            }
            if (this.getRoomList != null) {
                output.writeMessage(15, this.getRoomList);
            }
            if (this.getState != null) {
                output.writeMessage(16, this.getState);
            }
            if (this.invite != null) {
                output.writeMessage(17, this.invite);
            }
            if (this.join != null) {
                output.writeMessage(18, this.join);
            }
            if (this.join2 != null) {
                output.writeMessage(19, this.join2);
            }
            if (this.jsonApiProxy != false) {
                output.writeBool(20, this.jsonApiProxy);
            }
            if (this.kick != null) {
                output.writeMessage(21, this.kick);
            }
            if (this.leave != null) {
                output.writeMessage(22, this.leave);
            }
            if (this.publishPresence != null) {
                output.writeMessage(23, this.publishPresence);
            }
            if (this.requestAllMultiUserChatState != null) {
                output.writeMessage(24, this.requestAllMultiUserChatState);
            }
            if (this.requestConfigurations != null) {
                output.writeMessage(25, this.requestConfigurations);
            }
            if (this.requestList != null) {
                output.writeMessage(26, this.requestList);
            }
            if (this.requestMultiUserChatState != null) {
                output.writeMessage(27, this.requestMultiUserChatState);
            }
            if (this.requestMultiUserChatStateForAccount != null) {
                output.writeMessage(28, this.requestMultiUserChatStateForAccount);
            }
            if (this.sendMessage != null) {
                output.writeMessage(29, this.sendMessage);
            }
            if (this.setConfigurations != null) {
                output.writeMessage(30, this.setConfigurations);
            }
            if (this.setIsComposingMessage != null) {
                output.writeMessage(31, this.setIsComposingMessage);
            }
            if (this.setList != null) {
                output.writeMessage(32, this.setList);
            }
            if (this.setRoomBookmarks != null) {
                output.writeMessage(33, this.setRoomBookmarks);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi mergeFrom(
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
                        if (this.accept == null) {
                            this.accept = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Accept();
                        }
                        input.readMessage(this.accept);
                        break;
                    }
                    case 16: {
                        this.accountHandle = input.readInt32();
                        break;
                    }
                    case 26: {
                        if (this.ban == null) {
                            this.ban = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Ban();
                        }
                        input.readMessage(this.ban);
                        break;
                    }
                    case 34: {
                        if (this.changeAffiliation == null) {
                            this.changeAffiliation = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation();
                        }
                        input.readMessage(this.changeAffiliation);
                        break;
                    }
                    case 42: {
                        if (this.changeJidAffiliation == null) {
                            this.changeJidAffiliation = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation();
                        }
                        input.readMessage(this.changeJidAffiliation);
                        break;
                    }
                    case 50: {
                        if (this.changeNickname == null) {
                            this.changeNickname = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname();
                        }
                        input.readMessage(this.changeNickname);
                        break;
                    }
                    case 58: {
                        if (this.changeRole == null) {
                            this.changeRole = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole();
                        }
                        input.readMessage(this.changeRole);
                        break;
                    }
                    case 66: {
                        if (this.changeSubject == null) {
                            this.changeSubject = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject();
                        }
                        input.readMessage(this.changeSubject);
                        break;
                    }
                    case 74: {
                        if (this.create == null) {
                            this.create = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create();
                        }
                        input.readMessage(this.create);
                        break;
                    }
                    case 82: {
                        if (this.create2 == null) {
                            this.create2 = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create2();
                        }
                        input.readMessage(this.create2);
                        break;
                    }
                    case 90: {
                        if (this.decline == null) {
                            this.decline = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Decline();
                        }
                        input.readMessage(this.decline);
                        break;
                    }
                    case 98: {
                        if (this.destroyRoom == null) {
                            this.destroyRoom = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom();
                        }
                        input.readMessage(this.destroyRoom);
                        break;
                    }
                    case 106: {
                        if (this.getRoomBookmarks == null) {
                            this.getRoomBookmarks = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks();
                        }
                        input.readMessage(this.getRoomBookmarks);
                        break;
                    }
                    case 114: {
                        if (this.getRoomInfo == null) {
                            this.getRoomInfo = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo();
                        }
                        input.readMessage(this.getRoomInfo);
                        break;
                    }
                    case 122: {
                        if (this.getRoomList == null) {
                            this.getRoomList = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList();
                        }
                        input.readMessage(this.getRoomList);
                        break;
                    }
                    case 130: {
                        if (this.getState == null) {
                            this.getState = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState();
                        }
                        input.readMessage(this.getState);
                        break;
                    }
                    case 138: {
                        if (this.invite == null) {
                            this.invite = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Invite();
                        }
                        input.readMessage(this.invite);
                        break;
                    }
                    case 146: {
                        if (this.join == null) {
                            this.join = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join();
                        }
                        input.readMessage(this.join);
                        break;
                    }
                    case 154: {
                        if (this.join2 == null) {
                            this.join2 = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join2();
                        }
                        input.readMessage(this.join2);
                        break;
                    }
                    case 160: {
                        this.jsonApiProxy = input.readBool();
                        break;
                    }
                    case 170: {
                        if (this.kick == null) {
                            this.kick = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Kick();
                        }
                        input.readMessage(this.kick);
                        break;
                    }
                    case 178: {
                        if (this.leave == null) {
                            this.leave = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Leave();
                        }
                        input.readMessage(this.leave);
                        break;
                    }
                    case 186: {
                        if (this.publishPresence == null) {
                            this.publishPresence = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence();
                        }
                        input.readMessage(this.publishPresence);
                        break;
                    }
                    case 194: {
                        if (this.requestAllMultiUserChatState == null) {
                            this.requestAllMultiUserChatState = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState();
                        }
                        input.readMessage(this.requestAllMultiUserChatState);
                        break;
                    }
                    case 202: {
                        if (this.requestConfigurations == null) {
                            this.requestConfigurations = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations();
                        }
                        input.readMessage(this.requestConfigurations);
                        break;
                    }
                    case 210: {
                        if (this.requestList == null) {
                            this.requestList = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestList();
                        }
                        input.readMessage(this.requestList);
                        break;
                    }
                    case 218: {
                        if (this.requestMultiUserChatState == null) {
                            this.requestMultiUserChatState = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState();
                        }
                        input.readMessage(this.requestMultiUserChatState);
                        break;
                    }
                    case 226: {
                        if (this.requestMultiUserChatStateForAccount == null) {
                            this.requestMultiUserChatStateForAccount = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount();
                        }
                        input.readMessage(this.requestMultiUserChatStateForAccount);
                        break;
                    }
                    case 234: {
                        if (this.sendMessage == null) {
                            this.sendMessage = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage();
                        }
                        input.readMessage(this.sendMessage);
                        break;
                    }
                    case 242: {
                        if (this.setConfigurations == null) {
                            this.setConfigurations = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations();
                        }
                        input.readMessage(this.setConfigurations);
                        break;
                    }
                    case 250: {
                        if (this.setIsComposingMessage == null) {
                            this.setIsComposingMessage = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage();
                        }
                        input.readMessage(this.setIsComposingMessage);
                        break;
                    }
                    case 258: {
                        if (this.setList == null) {
                            this.setList = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetList();
                        }
                        input.readMessage(this.setList);
                        break;
                    }
                    case 266: {
                        if (this.setRoomBookmarks == null) {
                            this.setRoomBookmarks = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks();
                        }
                        input.readMessage(this.setRoomBookmarks);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi().mergeFrom(input);
        }

        public static final class Accept extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Accept[] _emptyArray;
            public int handle;
            public String historyRequester;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[] historyToAdd;
            public String nickname;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Accept[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Accept[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Accept() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Accept clear() {
                handle = 0;
                historyRequester = "";
                historyToAdd = com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem.emptyArray();
                nickname = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.historyRequester.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.historyRequester);
                }
                if (this.historyToAdd != null && this.historyToAdd.length > 0) {
                    for (int i = 0; i < this.historyToAdd.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem element = this.historyToAdd[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
                        }
                    }
                }
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.historyRequester.equals("")) {
                    output.writeString(2, this.historyRequester);
                }
                if (this.historyToAdd != null && this.historyToAdd.length > 0) {
                    for (int i = 0; i < this.historyToAdd.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem element = this.historyToAdd[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                if (!this.nickname.equals("")) {
                    output.writeString(4, this.nickname);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Accept mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.historyRequester = input.readString();
                            break;
                        }
                        case 26: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = this.historyToAdd == null ? 0 : this.historyToAdd.length;
                            com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[] newArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.historyToAdd, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem();
                            input.readMessage(newArray[i]);
                            this.historyToAdd = newArray;
                            break;
                        }
                        case 34: {
                            this.nickname = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Accept parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Accept(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Accept parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Accept().mergeFrom(input);
            }
        }

        public static final class Ban extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Ban[] _emptyArray;
            public int handle;
            public String nickname;
            public String reason;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Ban[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Ban[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Ban() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Ban clear() {
                handle = 0;
                nickname = "";
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.nickname.equals("")) {
                    output.writeString(2, this.nickname);
                }
                if (!this.reason.equals("")) {
                    output.writeString(3, this.reason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Ban mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.nickname = input.readString();
                            break;
                        }
                        case 26: {
                            this.reason = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Ban parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Ban(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Ban parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Ban().mergeFrom(input);
            }
        }

        public static final class ChangeAffiliation extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation[] _emptyArray;
            public int affiliation;
            public int handle;
            public String nickname;
            public String reason;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ChangeAffiliation() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation clear() {
                affiliation = 0;
                handle = 0;
                nickname = "";
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.affiliation != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.affiliation);
                }
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.handle);
                }
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.nickname);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.affiliation != 0) {
                    output.writeInt32(1, this.affiliation);
                }
                if (this.handle != 0) {
                    output.writeInt32(2, this.handle);
                }
                if (!this.nickname.equals("")) {
                    output.writeString(3, this.nickname);
                }
                if (!this.reason.equals("")) {
                    output.writeString(4, this.reason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation mergeFrom(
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
                            this.affiliation = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.handle = input.readInt32();
                            break;
                        }
                        case 26: {
                            this.nickname = input.readString();
                            break;
                        }
                        case 34: {
                            this.reason = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation().mergeFrom(input);
            }
        }

        public static final class ChangeJidAffiliation extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation[] _emptyArray;
            public int affiliation;
            public String bareJid;
            public int handle;
            public String reason;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ChangeJidAffiliation() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation clear() {
                affiliation = 0;
                bareJid = "";
                handle = 0;
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.affiliation != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.affiliation);
                }
                if (!this.bareJid.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.bareJid);
                }
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.handle);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.affiliation != 0) {
                    output.writeInt32(1, this.affiliation);
                }
                if (!this.bareJid.equals("")) {
                    output.writeString(2, this.bareJid);
                }
                if (this.handle != 0) {
                    output.writeInt32(3, this.handle);
                }
                if (!this.reason.equals("")) {
                    output.writeString(4, this.reason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation mergeFrom(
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
                            this.affiliation = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.bareJid = input.readString();
                            break;
                        }
                        case 24: {
                            this.handle = input.readInt32();
                            break;
                        }
                        case 34: {
                            this.reason = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation().mergeFrom(input);
            }
        }

        public static final class ChangeNickname extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname[] _emptyArray;
            public int handle;
            public String nickname;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ChangeNickname() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname clear() {
                handle = 0;
                nickname = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.nickname.equals("")) {
                    output.writeString(2, this.nickname);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.nickname = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname().mergeFrom(input);
            }
        }

        public static final class ChangeRole extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole[] _emptyArray;
            public int handle;
            public String nickname;
            public String reason;
            public int role;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ChangeRole() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole clear() {
                handle = 0;
                nickname = "";
                reason = "";
                role = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.reason);
                }
                if (this.role != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.role);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.nickname.equals("")) {
                    output.writeString(2, this.nickname);
                }
                if (!this.reason.equals("")) {
                    output.writeString(3, this.reason);
                }
                if (this.role != 0) {
                    output.writeInt32(4, this.role);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.nickname = input.readString();
                            break;
                        }
                        case 26: {
                            this.reason = input.readString();
                            break;
                        }
                        case 32: {
                            this.role = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole().mergeFrom(input);
            }
        }

        public static final class ChangeSubject extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject[] _emptyArray;
            public int handle;
            public String subject;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ChangeSubject() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject clear() {
                handle = 0;
                subject = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.subject.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.subject);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.subject.equals("")) {
                    output.writeString(2, this.subject);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.subject = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject().mergeFrom(input);
            }
        }

        public static final class Create extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create[] _emptyArray;
            public int account;
            public boolean instantRoom;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Create() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create clear() {
                account = 0;
                instantRoom = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.account != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.account);
                }
                if (this.instantRoom != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.instantRoom);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.account != 0) {
                    output.writeInt32(1, this.account);
                }
                if (this.instantRoom != false) {
                    output.writeBool(2, this.instantRoom);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create mergeFrom(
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
                        case 16: {
                            this.instantRoom = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create().mergeFrom(input);
            }
        }

        public static final class Create2 extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create2[] _emptyArray;
            public int account;
            public String room;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create2[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create2[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Create2() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create2 clear() {
                account = 0;
                room = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.account != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.account);
                }
                if (!this.room.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.room);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.account != 0) {
                    output.writeInt32(1, this.account);
                }
                if (!this.room.equals("")) {
                    output.writeString(2, this.room);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create2 mergeFrom(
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
                            this.room = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create2 parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create2(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Create2().mergeFrom(input);
            }
        }

        public static final class Decline extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Decline[] _emptyArray;
            public int handle;
            public String reason;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Decline[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Decline[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Decline() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Decline clear() {
                handle = 0;
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.reason.equals("")) {
                    output.writeString(2, this.reason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Decline mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.reason = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Decline parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Decline(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Decline parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Decline().mergeFrom(input);
            }
        }

        public static final class DestroyRoom extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom[] _emptyArray;
            public String alternate;
            public int handle;
            public String password;
            public String reason;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public DestroyRoom() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom clear() {
                alternate = "";
                handle = 0;
                password = "";
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.alternate.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.alternate);
                }
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.handle);
                }
                if (!this.password.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.password);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.alternate.equals("")) {
                    output.writeString(1, this.alternate);
                }
                if (this.handle != 0) {
                    output.writeInt32(2, this.handle);
                }
                if (!this.password.equals("")) {
                    output.writeString(3, this.password);
                }
                if (!this.reason.equals("")) {
                    output.writeString(4, this.reason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom mergeFrom(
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
                            this.alternate = input.readString();
                            break;
                        }
                        case 16: {
                            this.handle = input.readInt32();
                            break;
                        }
                        case 26: {
                            this.password = input.readString();
                            break;
                        }
                        case 34: {
                            this.reason = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom().mergeFrom(input);
            }
        }

        public static final class GetRoomBookmarks extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks[] _emptyArray;
            public int account;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetRoomBookmarks() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks clear() {
                account = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.account != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.account);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.account != 0) {
                    output.writeInt32(1, this.account);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks mergeFrom(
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks().mergeFrom(input);
            }
        }

        public static final class GetRoomInfo extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo[] _emptyArray;
            public int handle;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetRoomInfo() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo clear() {
                handle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo().mergeFrom(input);
            }
        }

        public static final class GetRoomList extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList[] _emptyArray;
            public int account;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetRoomList() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList clear() {
                account = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.account != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.account);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.account != 0) {
                    output.writeInt32(1, this.account);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList mergeFrom(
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList().mergeFrom(input);
            }
        }

        public static final class GetState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState[] _emptyArray;
            public int handle;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState clear() {
                handle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState().mergeFrom(input);
            }

            public static final class Result extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState.Result[] _emptyArray;
                public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState state;

                public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState.Result clear() {
                    state = null;
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.state != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.state);
                    }
                    return size;
                }

                @Override
                public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (this.state != null) {
                        output.writeMessage(1, this.state);
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState.Result mergeFrom(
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
                                if (this.state == null) {
                                    this.state = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState();
                                }
                                input.readMessage(this.state);
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState.Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState.Result().mergeFrom(input);
                }
            }
        }

        public static final class Invite extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Invite[] _emptyArray;
            public int handle;
            public String jid;
            public String reason;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Invite[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Invite[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Invite() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Invite clear() {
                handle = 0;
                jid = "";
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.jid.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.jid);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.jid.equals("")) {
                    output.writeString(2, this.jid);
                }
                if (!this.reason.equals("")) {
                    output.writeString(3, this.reason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Invite mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.jid = input.readString();
                            break;
                        }
                        case 26: {
                            this.reason = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Invite parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Invite(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Invite parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Invite().mergeFrom(input);
            }
        }

        public static final class Join extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join[] _emptyArray;
            public int handle;
            public String historyRequester;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[] historyToAdd;
            public String nickname;
            public String password;
            public String room;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Join() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join clear() {
                handle = 0;
                historyRequester = "";
                historyToAdd = com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem.emptyArray();
                nickname = "";
                password = "";
                room = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.historyRequester.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.historyRequester);
                }
                if (this.historyToAdd != null && this.historyToAdd.length > 0) {
                    for (int i = 0; i < this.historyToAdd.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem element = this.historyToAdd[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
                        }
                    }
                }
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
                }
                if (!this.password.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.password);
                }
                if (!this.room.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.room);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.historyRequester.equals("")) {
                    output.writeString(2, this.historyRequester);
                }
                if (this.historyToAdd != null && this.historyToAdd.length > 0) {
                    for (int i = 0; i < this.historyToAdd.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem element = this.historyToAdd[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                if (!this.nickname.equals("")) {
                    output.writeString(4, this.nickname);
                }
                if (!this.password.equals("")) {
                    output.writeString(5, this.password);
                }
                if (!this.room.equals("")) {
                    output.writeString(6, this.room);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.historyRequester = input.readString();
                            break;
                        }
                        case 26: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = this.historyToAdd == null ? 0 : this.historyToAdd.length;
                            com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[] newArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.historyToAdd, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem();
                            input.readMessage(newArray[i]);
                            this.historyToAdd = newArray;
                            break;
                        }
                        case 34: {
                            this.nickname = input.readString();
                            break;
                        }
                        case 42: {
                            this.password = input.readString();
                            break;
                        }
                        case 50: {
                            this.room = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join().mergeFrom(input);
            }
        }

        public static final class Join2 extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join2[] _emptyArray;
            public int handle;
            public String historyRequester;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[] historyToAdd;
            public String nickname;
            public String password;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomConfig roomConfig;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join2[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join2[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Join2() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join2 clear() {
                handle = 0;
                historyRequester = "";
                historyToAdd = com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem.emptyArray();
                nickname = "";
                password = "";
                roomConfig = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.historyRequester.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.historyRequester);
                }
                if (this.historyToAdd != null && this.historyToAdd.length > 0) {
                    for (int i = 0; i < this.historyToAdd.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem element = this.historyToAdd[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
                        }
                    }
                }
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
                }
                if (!this.password.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.password);
                }
                if (this.roomConfig != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.roomConfig);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.historyRequester.equals("")) {
                    output.writeString(2, this.historyRequester);
                }
                if (this.historyToAdd != null && this.historyToAdd.length > 0) {
                    for (int i = 0; i < this.historyToAdd.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem element = this.historyToAdd[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                if (!this.nickname.equals("")) {
                    output.writeString(4, this.nickname);
                }
                if (!this.password.equals("")) {
                    output.writeString(5, this.password);
                }
                if (this.roomConfig != null) {
                    output.writeMessage(6, this.roomConfig);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join2 mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.historyRequester = input.readString();
                            break;
                        }
                        case 26: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = this.historyToAdd == null ? 0 : this.historyToAdd.length;
                            com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[] newArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.historyToAdd, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem();
                            input.readMessage(newArray[i]);
                            this.historyToAdd = newArray;
                            break;
                        }
                        case 34: {
                            this.nickname = input.readString();
                            break;
                        }
                        case 42: {
                            this.password = input.readString();
                            break;
                        }
                        case 50: {
                            if (this.roomConfig == null) {
                                this.roomConfig = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomConfig();
                            }
                            input.readMessage(this.roomConfig);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join2 parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join2(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join2 parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Join2().mergeFrom(input);
            }
        }

        public static final class Kick extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Kick[] _emptyArray;
            public int handle;
            public String nickname;
            public String reason;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Kick[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Kick[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Kick() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Kick clear() {
                handle = 0;
                nickname = "";
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.nickname.equals("")) {
                    output.writeString(2, this.nickname);
                }
                if (!this.reason.equals("")) {
                    output.writeString(3, this.reason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Kick mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.nickname = input.readString();
                            break;
                        }
                        case 26: {
                            this.reason = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Kick parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Kick(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Kick parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Kick().mergeFrom(input);
            }
        }

        public static final class Leave extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Leave[] _emptyArray;
            public int handle;
            public String reason;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Leave[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Leave[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Leave() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Leave clear() {
                handle = 0;
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.reason.equals("")) {
                    output.writeString(2, this.reason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Leave mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.reason = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Leave parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Leave(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Leave parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.Leave().mergeFrom(input);
            }
        }

        public static final class PublishPresence extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence[] _emptyArray;
            public int handle;
            public String note;
            public int presence;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PublishPresence() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence clear() {
                handle = 0;
                note = "";
                presence = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.note.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.note);
                }
                if (this.presence != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.presence);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.note.equals("")) {
                    output.writeString(2, this.note);
                }
                if (this.presence != 0) {
                    output.writeInt32(3, this.presence);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.note = input.readString();
                            break;
                        }
                        case 24: {
                            this.presence = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence().mergeFrom(input);
            }
        }

        public static final class RequestAllMultiUserChatState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestAllMultiUserChatState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState clear() {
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
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState().mergeFrom(input);
            }
        }

        public static final class RequestConfigurations extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations[] _emptyArray;
            public int handle;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestConfigurations() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations clear() {
                handle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations().mergeFrom(input);
            }
        }

        public static final class RequestList extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestList[] _emptyArray;
            public int handle;
            public int type;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestList[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestList() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestList clear() {
                handle = 0;
                type = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (this.type != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.type);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (this.type != 0) {
                    output.writeInt32(2, this.type);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestList mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.type = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestList parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestList(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestList().mergeFrom(input);
            }
        }

        public static final class RequestMultiUserChatState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState[] _emptyArray;
            public int xmppMultiUserChatHandle;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestMultiUserChatState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState clear() {
                xmppMultiUserChatHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.xmppMultiUserChatHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.xmppMultiUserChatHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.xmppMultiUserChatHandle != 0) {
                    output.writeInt32(1, this.xmppMultiUserChatHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState mergeFrom(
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
                            this.xmppMultiUserChatHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState().mergeFrom(input);
            }
        }

        public static final class RequestMultiUserChatStateForAccount extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount[] _emptyArray;
            public int xmppAccountHandle;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RequestMultiUserChatStateForAccount() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount clear() {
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
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount mergeFrom(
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

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount().mergeFrom(input);
            }
        }

        public static final class SendMessage extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage[] _emptyArray;
            public int handle;
            public String html;
            public String plain;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SendMessage() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage clear() {
                handle = 0;
                html = "";
                plain = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (!this.html.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.html);
                }
                if (!this.plain.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.plain);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (!this.html.equals("")) {
                    output.writeString(2, this.html);
                }
                if (!this.plain.equals("")) {
                    output.writeString(3, this.plain);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.html = input.readString();
                            break;
                        }
                        case 26: {
                            this.plain = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage().mergeFrom(input);
            }
        }

        public static final class SetConfigurations extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations configurations;
            public com.rendator.sdk.pb.nano.Xmpp.XmppDataForm dataform;
            public int handle;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetConfigurations() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations clear() {
                configurations = null;
                dataform = null;
                handle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.configurations != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.configurations);
                }
                if (this.dataform != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.dataform);
                }
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.handle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.configurations != null) {
                    output.writeMessage(1, this.configurations);
                }
                if (this.dataform != null) {
                    output.writeMessage(2, this.dataform);
                }
                if (this.handle != 0) {
                    output.writeInt32(3, this.handle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations mergeFrom(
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
                            if (this.configurations == null) {
                                this.configurations = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations();
                            }
                            input.readMessage(this.configurations);
                            break;
                        }
                        case 18: {
                            if (this.dataform == null) {
                                this.dataform = new com.rendator.sdk.pb.nano.Xmpp.XmppDataForm();
                            }
                            input.readMessage(this.dataform);
                            break;
                        }
                        case 24: {
                            this.handle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations().mergeFrom(input);
            }
        }

        public static final class SetIsComposingMessage extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage[] _emptyArray;
            public int handle;
            public int idleInterval;
            public int refreshInterval;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetIsComposingMessage() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage clear() {
                handle = 0;
                idleInterval = 0;
                refreshInterval = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (this.idleInterval != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.idleInterval);
                }
                if (this.refreshInterval != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.refreshInterval);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (this.idleInterval != 0) {
                    output.writeInt32(2, this.idleInterval);
                }
                if (this.refreshInterval != 0) {
                    output.writeInt32(3, this.refreshInterval);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.idleInterval = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.refreshInterval = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage().mergeFrom(input);
            }
        }

        public static final class SetList extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetList[] _emptyArray;
            public int handle;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem[] items;
            public int type;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetList[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetList() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetList clear() {
                handle = 0;
                items = com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem.emptyArray();
                type = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.handle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
                }
                if (this.items != null && this.items.length > 0) {
                    for (int i = 0; i < this.items.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem element = this.items[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                if (this.type != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.type);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.handle != 0) {
                    output.writeInt32(1, this.handle);
                }
                if (this.items != null && this.items.length > 0) {
                    for (int i = 0; i < this.items.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem element = this.items[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                if (this.type != 0) {
                    output.writeInt32(3, this.type);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetList mergeFrom(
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
                            this.handle = input.readInt32();
                            break;
                        }
                        case 18: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = this.items == null ? 0 : this.items.length;
                            com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem[] newArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem();
                            input.readMessage(newArray[i]);
                            this.items = newArray;
                            break;
                        }
                        case 24: {
                            this.type = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetList parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetList(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetList().mergeFrom(input);
            }
        }

        public static final class SetRoomBookmarks extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks[] _emptyArray;
            public int account;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark[] roomBookmarks;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetRoomBookmarks() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks clear() {
                account = 0;
                roomBookmarks = com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.account != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.account);
                }
                if (this.roomBookmarks != null && this.roomBookmarks.length > 0) {
                    for (int i = 0; i < this.roomBookmarks.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark element = this.roomBookmarks[i];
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
                if (this.account != 0) {
                    output.writeInt32(1, this.account);
                }
                if (this.roomBookmarks != null && this.roomBookmarks.length > 0) {
                    for (int i = 0; i < this.roomBookmarks.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark element = this.roomBookmarks[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks mergeFrom(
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
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = this.roomBookmarks == null ? 0 : this.roomBookmarks.length;
                            com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark[] newArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.roomBookmarks, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark();
                            input.readMessage(newArray[i]);
                            this.roomBookmarks = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks().mergeFrom(input);
            }
        }
    }

    final class XmppMultiUserChatConfigurationItem extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem[] _emptyArray;
        public String label;
        public String name;
        public boolean required;
        public int type;
        public String[] values;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppMultiUserChatConfigurationItem() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem clear() {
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
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem().mergeFrom(input);
        }
    }

    final class XmppMultiUserChatConfigurations extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations[] _emptyArray;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem[] items;
        public String title;
        public int type;
        public String[] instructions;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppMultiUserChatConfigurations() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations clear() {
            items = com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem.emptyArray();
            title = "";
            type = 0;
            instructions = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem element = this.items[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (this.type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }
            if (this.instructions != null && this.instructions.length > 0) {
                for (int i = 0; i < this.instructions.length; i++) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.instructions[i]);
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (this.type != 0) {
                output.writeInt32(3, this.type);
            }
            if (this.instructions != null && this.instructions.length > 0) {
                for (int i = 0; i < this.instructions.length; i++) {
                    output.writeString(4, this.instructions[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations mergeFrom(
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
                        int i = this.items == null ? 0 : this.items.length;
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem[] newArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationItem();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 24: {
                        this.type = input.readInt32();
                        break;
                    }
                    case 34: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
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
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations().mergeFrom(input);
        }
    }

    final class XmppMultiUserChatConfigurationsListItem extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem[] _emptyArray;
        public int affiliation;
        public String jid;
        public String nick;
        public String reason;
        public int role;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppMultiUserChatConfigurationsListItem() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem clear() {
            affiliation = 0;
            jid = "";
            nick = "";
            reason = "";
            role = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.affiliation != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.affiliation);
            }
            if (!this.jid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.jid);
            }
            if (!this.nick.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.nick);
            }
            if (!this.reason.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.reason);
            }
            if (this.role != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.role);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.affiliation != 0) {
                output.writeInt32(1, this.affiliation);
            }
            if (!this.jid.equals("")) {
                output.writeString(2, this.jid);
            }
            if (!this.nick.equals("")) {
                output.writeString(3, this.nick);
            }
            if (!this.reason.equals("")) {
                output.writeString(4, this.reason);
            }
            if (this.role != 0) {
                output.writeInt32(5, this.role);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem mergeFrom(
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
                        this.affiliation = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.jid = input.readString();
                        break;
                    }
                    case 26: {
                        this.nick = input.readString();
                        break;
                    }
                    case 34: {
                        this.reason = input.readString();
                        break;
                    }
                    case 40: {
                        this.role = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem().mergeFrom(input);
        }
    }

    final class XmppMultiUserChatEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents[] _emptyArray;
        public int accountHandle;
        public int handle;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent localUserLeft;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent multiUserChatConfigurationRequested;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent multiUserChatError;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent multiUserChatInvitationDeclined;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent multiUserChatInvitationReceived;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent multiUserChatListRequested;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent multiUserChatNewMessage;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent multiUserChatReady;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent multiUserChatRoomStateChanged;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent multiUserChatSubjectChanged;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent participantAdded;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent participantChatState;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent participantRemoved;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent participantSelfUpdated;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent participantUpdated;
        public int phoneHandle;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent roomBookmarksReceived;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent roomListRetrieved;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent sendMessageFailure;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent sendMessageSuccess;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent serviceAvailability;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppMultiUserChatEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents clear() {
            accountHandle = 0;
            handle = 0;
            localUserLeft = null;
            multiUserChatConfigurationRequested = null;
            multiUserChatError = null;
            multiUserChatInvitationDeclined = null;
            multiUserChatInvitationReceived = null;
            multiUserChatListRequested = null;
            multiUserChatNewMessage = null;
            multiUserChatReady = null;
            multiUserChatRoomStateChanged = null;
            multiUserChatSubjectChanged = null;
            participantAdded = null;
            participantChatState = null;
            participantRemoved = null;
            participantSelfUpdated = null;
            participantUpdated = null;
            phoneHandle = 0;
            roomBookmarksReceived = null;
            roomListRetrieved = null;
            sendMessageFailure = null;
            sendMessageSuccess = null;
            serviceAvailability = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
            }
            if (this.handle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.handle);
            }
            if (this.localUserLeft != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.localUserLeft);
            }
            if (this.multiUserChatConfigurationRequested != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.multiUserChatConfigurationRequested);
            }
            if (this.multiUserChatError != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.multiUserChatError);
            }
            if (this.multiUserChatInvitationDeclined != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.multiUserChatInvitationDeclined);
            }
            if (this.multiUserChatInvitationReceived != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.multiUserChatInvitationReceived);
            }
            if (this.multiUserChatListRequested != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.multiUserChatListRequested);
            }
            if (this.multiUserChatNewMessage != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.multiUserChatNewMessage);
            }
            if (this.multiUserChatReady != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.multiUserChatReady);
            }
            if (this.multiUserChatRoomStateChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.multiUserChatRoomStateChanged);
            }
            if (this.multiUserChatSubjectChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.multiUserChatSubjectChanged);
            }
            if (this.participantAdded != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.participantAdded);
            }
            if (this.participantChatState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.participantChatState);
            }
            if (this.participantRemoved != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.participantRemoved);
            }
            if (this.participantSelfUpdated != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, this.participantSelfUpdated);
            }
            if (this.participantUpdated != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, this.participantUpdated);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(18, this.phoneHandle);
            }
            if (this.roomBookmarksReceived != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, this.roomBookmarksReceived);
            }
            if (this.roomListRetrieved != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(20, this.roomListRetrieved);
            }
            if (this.sendMessageFailure != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(21, this.sendMessageFailure);
            }
            if (this.sendMessageSuccess != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(22, this.sendMessageSuccess);
            }
            if (this.serviceAvailability != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(23, this.serviceAvailability);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accountHandle != 0) {
                output.writeInt32(1, this.accountHandle);
            }
            if (this.handle != 0) {
                output.writeInt32(2, this.handle);
            }
            if (this.localUserLeft != null) {
                output.writeMessage(3, this.localUserLeft);
            }
            if (this.multiUserChatConfigurationRequested != null) {
                output.writeMessage(4, this.multiUserChatConfigurationRequested);
            }
            if (this.multiUserChatError != null) {
                output.writeMessage(5, this.multiUserChatError);
            }
            if (this.multiUserChatInvitationDeclined != null) {
                output.writeMessage(6, this.multiUserChatInvitationDeclined);
            }
            if (this.multiUserChatInvitationReceived != null) {
                output.writeMessage(7, this.multiUserChatInvitationReceived);
            }
            if (this.multiUserChatListRequested != null) {
                output.writeMessage(8, this.multiUserChatListRequested);
            }
            if (this.multiUserChatNewMessage != null) {
                output.writeMessage(9, this.multiUserChatNewMessage);
            }
            if (this.multiUserChatReady != null) {
                output.writeMessage(10, this.multiUserChatReady);
            }
            if (this.multiUserChatRoomStateChanged != null) {
                output.writeMessage(11, this.multiUserChatRoomStateChanged);
            }
            if (this.multiUserChatSubjectChanged != null) {
                output.writeMessage(12, this.multiUserChatSubjectChanged);
            }
            if (this.participantAdded != null) {
                output.writeMessage(13, this.participantAdded);
            }
            if (this.participantChatState != null) {
                output.writeMessage(14, this.participantChatState);
            }
            if (this.participantRemoved != null) {
                output.writeMessage(15, this.participantRemoved);
            }
            if (this.participantSelfUpdated != null) {
                output.writeMessage(16, this.participantSelfUpdated);
            }
            if (this.participantUpdated != null) {
                output.writeMessage(17, this.participantUpdated);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(18, this.phoneHandle);
            }
            if (this.roomBookmarksReceived != null) {
                output.writeMessage(19, this.roomBookmarksReceived);
            }
            if (this.roomListRetrieved != null) {
                output.writeMessage(20, this.roomListRetrieved);
            }
            if (this.sendMessageFailure != null) {
                output.writeMessage(21, this.sendMessageFailure);
            }
            if (this.sendMessageSuccess != null) {
                output.writeMessage(22, this.sendMessageSuccess);
            }
            if (this.serviceAvailability != null) {
                output.writeMessage(23, this.serviceAvailability);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents mergeFrom(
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
                        this.handle = input.readInt32();
                        break;
                    }
                    case 26: {
                        if (this.localUserLeft == null) {
                            this.localUserLeft = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent();
                        }
                        input.readMessage(this.localUserLeft);
                        break;
                    }
                    case 34: {
                        if (this.multiUserChatConfigurationRequested == null) {
                            this.multiUserChatConfigurationRequested = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent();
                        }
                        input.readMessage(this.multiUserChatConfigurationRequested);
                        break;
                    }
                    case 42: {
                        if (this.multiUserChatError == null) {
                            this.multiUserChatError = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent();
                        }
                        input.readMessage(this.multiUserChatError);
                        break;
                    }
                    case 50: {
                        if (this.multiUserChatInvitationDeclined == null) {
                            this.multiUserChatInvitationDeclined = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent();
                        }
                        input.readMessage(this.multiUserChatInvitationDeclined);
                        break;
                    }
                    case 58: {
                        if (this.multiUserChatInvitationReceived == null) {
                            this.multiUserChatInvitationReceived = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent();
                        }
                        input.readMessage(this.multiUserChatInvitationReceived);
                        break;
                    }
                    case 66: {
                        if (this.multiUserChatListRequested == null) {
                            this.multiUserChatListRequested = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent();
                        }
                        input.readMessage(this.multiUserChatListRequested);
                        break;
                    }
                    case 74: {
                        if (this.multiUserChatNewMessage == null) {
                            this.multiUserChatNewMessage = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent();
                        }
                        input.readMessage(this.multiUserChatNewMessage);
                        break;
                    }
                    case 82: {
                        if (this.multiUserChatReady == null) {
                            this.multiUserChatReady = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent();
                        }
                        input.readMessage(this.multiUserChatReady);
                        break;
                    }
                    case 90: {
                        if (this.multiUserChatRoomStateChanged == null) {
                            this.multiUserChatRoomStateChanged = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent();
                        }
                        input.readMessage(this.multiUserChatRoomStateChanged);
                        break;
                    }
                    case 98: {
                        if (this.multiUserChatSubjectChanged == null) {
                            this.multiUserChatSubjectChanged = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent();
                        }
                        input.readMessage(this.multiUserChatSubjectChanged);
                        break;
                    }
                    case 106: {
                        if (this.participantAdded == null) {
                            this.participantAdded = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent();
                        }
                        input.readMessage(this.participantAdded);
                        break;
                    }
                    case 114: {
                        if (this.participantChatState == null) {
                            this.participantChatState = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent();
                        }
                        input.readMessage(this.participantChatState);
                        break;
                    }
                    case 122: {
                        if (this.participantRemoved == null) {
                            this.participantRemoved = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent();
                        }
                        input.readMessage(this.participantRemoved);
                        break;
                    }
                    case 130: {
                        if (this.participantSelfUpdated == null) {
                            this.participantSelfUpdated = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent();
                        }
                        input.readMessage(this.participantSelfUpdated);
                        break;
                    }
                    case 138: {
                        if (this.participantUpdated == null) {
                            this.participantUpdated = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent();
                        }
                        input.readMessage(this.participantUpdated);
                        break;
                    }
                    case 144: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 154: {
                        if (this.roomBookmarksReceived == null) {
                            this.roomBookmarksReceived = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent();
                        }
                        input.readMessage(this.roomBookmarksReceived);
                        break;
                    }
                    case 162: {
                        if (this.roomListRetrieved == null) {
                            this.roomListRetrieved = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent();
                        }
                        input.readMessage(this.roomListRetrieved);
                        break;
                    }
                    case 170: {
                        if (this.sendMessageFailure == null) {
                            this.sendMessageFailure = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent();
                        }
                        input.readMessage(this.sendMessageFailure);
                        break;
                    }
                    case 178: {
                        if (this.sendMessageSuccess == null) {
                            this.sendMessageSuccess = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent();
                        }
                        input.readMessage(this.sendMessageSuccess);
                        break;
                    }
                    case 186: {
                        if (this.serviceAvailability == null) {
                            this.serviceAvailability = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent();
                        }
                        input.readMessage(this.serviceAvailability);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents().mergeFrom(input);
        }

        public static final class LocalUserLeftEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent[] _emptyArray;
            public String reason;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public LocalUserLeftEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent clear() {
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.reason.equals("")) {
                    output.writeString(1, this.reason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent mergeFrom(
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
                            this.reason = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent().mergeFrom(input);
            }
        }

        public static final class MultiUserChatConfigurationRequestedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations configurations;
            public com.rendator.sdk.pb.nano.Xmpp.XmppDataForm dataform;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MultiUserChatConfigurationRequestedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent clear() {
                configurations = null;
                dataform = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.configurations != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.configurations);
                }
                if (this.dataform != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.dataform);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.configurations != null) {
                    output.writeMessage(1, this.configurations);
                }
                if (this.dataform != null) {
                    output.writeMessage(2, this.dataform);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent mergeFrom(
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
                            if (this.configurations == null) {
                                this.configurations = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations();
                            }
                            input.readMessage(this.configurations);
                            break;
                        }
                        case 18: {
                            if (this.dataform == null) {
                                this.dataform = new com.rendator.sdk.pb.nano.Xmpp.XmppDataForm();
                            }
                            input.readMessage(this.dataform);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent().mergeFrom(input);
            }
        }

        public static final class MultiUserChatErrorEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent[] _emptyArray;
            public String error;
            public int type;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MultiUserChatErrorEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent clear() {
                error = "";
                type = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.error.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.error);
                }
                if (this.type != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.type);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.error.equals("")) {
                    output.writeString(1, this.error);
                }
                if (this.type != 0) {
                    output.writeInt32(2, this.type);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent mergeFrom(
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
                            this.error = input.readString();
                            break;
                        }
                        case 16: {
                            this.type = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent().mergeFrom(input);
            }
        }

        public static final class MultiUserChatInvitationDeclinedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent[] _emptyArray;
            public String jid;
            public String reason;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MultiUserChatInvitationDeclinedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent clear() {
                jid = "";
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.jid.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.jid);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.jid.equals("")) {
                    output.writeString(1, this.jid);
                }
                if (!this.reason.equals("")) {
                    output.writeString(2, this.reason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent mergeFrom(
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
                            this.jid = input.readString();
                            break;
                        }
                        case 18: {
                            this.reason = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent().mergeFrom(input);
            }
        }

        public static final class MultiUserChatInvitationReceivedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent[] _emptyArray;
            public boolean isDelayedDelivery;
            public String jid;
            public int millisecond;
            public String password;
            public String reason;
            public String room;
            public long timestamp;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MultiUserChatInvitationReceivedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent clear() {
                isDelayedDelivery = false;
                jid = "";
                millisecond = 0;
                password = "";
                reason = "";
                room = "";
                timestamp = 0L;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.isDelayedDelivery != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.isDelayedDelivery);
                }
                if (!this.jid.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.jid);
                }
                if (this.millisecond != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.millisecond);
                }
                if (!this.password.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.password);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.reason);
                }
                if (!this.room.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.room);
                }
                if (this.timestamp != 0L) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(7, this.timestamp);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.isDelayedDelivery != false) {
                    output.writeBool(1, this.isDelayedDelivery);
                }
                if (!this.jid.equals("")) {
                    output.writeString(2, this.jid);
                }
                if (this.millisecond != 0) {
                    output.writeInt32(3, this.millisecond);
                }
                if (!this.password.equals("")) {
                    output.writeString(4, this.password);
                }
                if (!this.reason.equals("")) {
                    output.writeString(5, this.reason);
                }
                if (!this.room.equals("")) {
                    output.writeString(6, this.room);
                }
                if (this.timestamp != 0L) {
                    output.writeInt64(7, this.timestamp);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent mergeFrom(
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
                            this.isDelayedDelivery = input.readBool();
                            break;
                        }
                        case 18: {
                            this.jid = input.readString();
                            break;
                        }
                        case 24: {
                            this.millisecond = input.readInt32();
                            break;
                        }
                        case 34: {
                            this.password = input.readString();
                            break;
                        }
                        case 42: {
                            this.reason = input.readString();
                            break;
                        }
                        case 50: {
                            this.room = input.readString();
                            break;
                        }
                        case 56: {
                            this.timestamp = input.readInt64();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent().mergeFrom(input);
            }
        }

        public static final class MultiUserChatListRequestedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem[] items;
            public int type;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MultiUserChatListRequestedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent clear() {
                items = com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem.emptyArray();
                type = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.items != null && this.items.length > 0) {
                    for (int i = 0; i < this.items.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem element = this.items[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (this.type != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.type);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.items != null && this.items.length > 0) {
                    for (int i = 0; i < this.items.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem element = this.items[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (this.type != 0) {
                    output.writeInt32(2, this.type);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent mergeFrom(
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
                            int i = this.items == null ? 0 : this.items.length;
                            com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem[] newArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem();
                            input.readMessage(newArray[i]);
                            this.items = newArray;
                            break;
                        }
                        case 16: {
                            this.type = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent().mergeFrom(input);
            }
        }

        public static final class MultiUserChatNewMessageEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent[] _emptyArray;
            public String html;
            public boolean isDelayedDelivery;
            public boolean isPrivate;
            public String jid;
            public int message;
            public String messageId;
            public int millisecond;
            public String nickname;
            public String plain;
            public long timestamp;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MultiUserChatNewMessageEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent clear() {
                html = "";
                isDelayedDelivery = false;
                isPrivate = false;
                jid = "";
                message = 0;
                messageId = "";
                millisecond = 0;
                nickname = "";
                plain = "";
                timestamp = 0L;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.html.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.html);
                }
                if (this.isDelayedDelivery != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.isDelayedDelivery);
                }
                if (this.isPrivate != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.isPrivate);
                }
                if (!this.jid.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.jid);
                }
                if (this.message != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.message);
                }
                if (!this.messageId.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.messageId);
                }
                if (this.millisecond != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.millisecond);
                }
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, this.nickname);
                }
                if (!this.plain.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, this.plain);
                }
                if (this.timestamp != 0L) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(10, this.timestamp);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.html.equals("")) {
                    output.writeString(1, this.html);
                }
                if (this.isDelayedDelivery != false) {
                    output.writeBool(2, this.isDelayedDelivery);
                }
                if (this.isPrivate != false) {
                    output.writeBool(3, this.isPrivate);
                }
                if (!this.jid.equals("")) {
                    output.writeString(4, this.jid);
                }
                if (this.message != 0) {
                    output.writeInt32(5, this.message);
                }
                if (!this.messageId.equals("")) {
                    output.writeString(6, this.messageId);
                }
                if (this.millisecond != 0) {
                    output.writeInt32(7, this.millisecond);
                }
                if (!this.nickname.equals("")) {
                    output.writeString(8, this.nickname);
                }
                if (!this.plain.equals("")) {
                    output.writeString(9, this.plain);
                }
                if (this.timestamp != 0L) {
                    output.writeInt64(10, this.timestamp);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent mergeFrom(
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
                            this.html = input.readString();
                            break;
                        }
                        case 16: {
                            this.isDelayedDelivery = input.readBool();
                            break;
                        }
                        case 24: {
                            this.isPrivate = input.readBool();
                            break;
                        }
                        case 34: {
                            this.jid = input.readString();
                            break;
                        }
                        case 40: {
                            this.message = input.readInt32();
                            break;
                        }
                        case 50: {
                            this.messageId = input.readString();
                            break;
                        }
                        case 56: {
                            this.millisecond = input.readInt32();
                            break;
                        }
                        case 66: {
                            this.nickname = input.readString();
                            break;
                        }
                        case 74: {
                            this.plain = input.readString();
                            break;
                        }
                        case 80: {
                            this.timestamp = input.readInt64();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent().mergeFrom(input);
            }
        }

        public static final class MultiUserChatReadyEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent[] _emptyArray;
            public int features;
            public boolean isNewRoom;
            public String room;
            public String roomjid;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MultiUserChatReadyEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent clear() {
                features = 0;
                isNewRoom = false;
                room = "";
                roomjid = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.features != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.features);
                }
                if (this.isNewRoom != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.isNewRoom);
                }
                if (!this.room.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.room);
                }
                if (!this.roomjid.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.roomjid);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.features != 0) {
                    output.writeInt32(1, this.features);
                }
                if (this.isNewRoom != false) {
                    output.writeBool(2, this.isNewRoom);
                }
                if (!this.room.equals("")) {
                    output.writeString(3, this.room);
                }
                if (!this.roomjid.equals("")) {
                    output.writeString(4, this.roomjid);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent mergeFrom(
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
                            this.features = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.isNewRoom = input.readBool();
                            break;
                        }
                        case 26: {
                            this.room = input.readString();
                            break;
                        }
                        case 34: {
                            this.roomjid = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent().mergeFrom(input);
            }
        }

        public static final class MultiUserChatRoomStateChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState state;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MultiUserChatRoomStateChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent clear() {
                state = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.state != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.state);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.state != null) {
                    output.writeMessage(1, this.state);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent mergeFrom(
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
                            if (this.state == null) {
                                this.state = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState();
                            }
                            input.readMessage(this.state);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent().mergeFrom(input);
            }
        }

        public static final class MultiUserChatSubjectChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent[] _emptyArray;
            public String nickname;
            public String subject;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public MultiUserChatSubjectChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent clear() {
                nickname = "";
                subject = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.nickname);
                }
                if (!this.subject.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.subject);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.nickname.equals("")) {
                    output.writeString(1, this.nickname);
                }
                if (!this.subject.equals("")) {
                    output.writeString(2, this.subject);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent mergeFrom(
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
                            this.nickname = input.readString();
                            break;
                        }
                        case 18: {
                            this.subject = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent().mergeFrom(input);
            }
        }

        public static final class ParticipantAddedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent[] _emptyArray;
            public String nickname;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState state;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ParticipantAddedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent clear() {
                nickname = "";
                state = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.nickname);
                }
                if (this.state != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.state);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.nickname.equals("")) {
                    output.writeString(1, this.nickname);
                }
                if (this.state != null) {
                    output.writeMessage(2, this.state);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent mergeFrom(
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
                            this.nickname = input.readString();
                            break;
                        }
                        case 18: {
                            if (this.state == null) {
                                this.state = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState();
                            }
                            input.readMessage(this.state);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent().mergeFrom(input);
            }
        }

        public static final class ParticipantChatStateEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent[] _emptyArray;
            public String jid;
            public int state;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ParticipantChatStateEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent clear() {
                jid = "";
                state = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.jid.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.jid);
                }
                if (this.state != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.state);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.jid.equals("")) {
                    output.writeString(1, this.jid);
                }
                if (this.state != 0) {
                    output.writeInt32(2, this.state);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent mergeFrom(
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
                            this.jid = input.readString();
                            break;
                        }
                        case 16: {
                            this.state = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent().mergeFrom(input);
            }
        }

        public static final class ParticipantRemovedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent[] _emptyArray;
            public String jid;
            public String nickname;
            public String reason;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ParticipantRemovedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent clear() {
                jid = "";
                nickname = "";
                reason = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.jid.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.jid);
                }
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.reason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.jid.equals("")) {
                    output.writeString(1, this.jid);
                }
                if (!this.nickname.equals("")) {
                    output.writeString(2, this.nickname);
                }
                if (!this.reason.equals("")) {
                    output.writeString(3, this.reason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent mergeFrom(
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
                            this.jid = input.readString();
                            break;
                        }
                        case 18: {
                            this.nickname = input.readString();
                            break;
                        }
                        case 26: {
                            this.reason = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent().mergeFrom(input);
            }
        }

        public static final class ParticipantSelfUpdatedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent[] _emptyArray;
            public String jid;
            public String reason;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState state;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ParticipantSelfUpdatedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent clear() {
                jid = "";
                reason = "";
                state = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.jid.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.jid);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.reason);
                }
                if (this.state != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.state);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.jid.equals("")) {
                    output.writeString(1, this.jid);
                }
                if (!this.reason.equals("")) {
                    output.writeString(2, this.reason);
                }
                if (this.state != null) {
                    output.writeMessage(3, this.state);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent mergeFrom(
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
                            this.jid = input.readString();
                            break;
                        }
                        case 18: {
                            this.reason = input.readString();
                            break;
                        }
                        case 26: {
                            if (this.state == null) {
                                this.state = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState();
                            }
                            input.readMessage(this.state);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent().mergeFrom(input);
            }
        }

        public static final class ParticipantUpdatedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent[] _emptyArray;
            public String nickname;
            public String reason;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState state;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ParticipantUpdatedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent clear() {
                nickname = "";
                reason = "";
                state = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.nickname.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.nickname);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.reason);
                }
                if (this.state != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.state);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.nickname.equals("")) {
                    output.writeString(1, this.nickname);
                }
                if (!this.reason.equals("")) {
                    output.writeString(2, this.reason);
                }
                if (this.state != null) {
                    output.writeMessage(3, this.state);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent mergeFrom(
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
                            this.nickname = input.readString();
                            break;
                        }
                        case 18: {
                            this.reason = input.readString();
                            break;
                        }
                        case 26: {
                            if (this.state == null) {
                                this.state = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState();
                            }
                            input.readMessage(this.state);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent().mergeFrom(input);
            }
        }

        public static final class RoomBookmarksReceivedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark[] roomBookmarks;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RoomBookmarksReceivedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent clear() {
                roomBookmarks = com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.roomBookmarks != null && this.roomBookmarks.length > 0) {
                    for (int i = 0; i < this.roomBookmarks.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark element = this.roomBookmarks[i];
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
                if (this.roomBookmarks != null && this.roomBookmarks.length > 0) {
                    for (int i = 0; i < this.roomBookmarks.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark element = this.roomBookmarks[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent mergeFrom(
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
                            int i = this.roomBookmarks == null ? 0 : this.roomBookmarks.length;
                            com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark[] newArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.roomBookmarks, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomBookmark();
                            input.readMessage(newArray[i]);
                            this.roomBookmarks = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent().mergeFrom(input);
            }
        }

        public static final class RoomListRetrievedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem[] rooms;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RoomListRetrievedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent clear() {
                rooms = com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.rooms != null && this.rooms.length > 0) {
                    for (int i = 0; i < this.rooms.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem element = this.rooms[i];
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
                if (this.rooms != null && this.rooms.length > 0) {
                    for (int i = 0; i < this.rooms.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem element = this.rooms[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent mergeFrom(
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
                            int i = this.rooms == null ? 0 : this.rooms.length;
                            com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem[] newArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.rooms, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.RoomListItem();
                            input.readMessage(newArray[i]);
                            this.rooms = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent().mergeFrom(input);
            }
        }

        public static final class SendMessageFailureEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent[] _emptyArray;
            public int message;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SendMessageFailureEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent clear() {
                message = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.message != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.message);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.message != 0) {
                    output.writeInt32(1, this.message);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent mergeFrom(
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
                            this.message = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent().mergeFrom(input);
            }
        }

        public static final class SendMessageSuccessEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent[] _emptyArray;
            public int message;
            public String messageId;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SendMessageSuccessEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent clear() {
                message = 0;
                messageId = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.message != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.message);
                }
                if (!this.messageId.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.messageId);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.message != 0) {
                    output.writeInt32(1, this.message);
                }
                if (!this.messageId.equals("")) {
                    output.writeString(2, this.messageId);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent mergeFrom(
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
                            this.message = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.messageId = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent().mergeFrom(input);
            }
        }

        public static final class ServiceAvailabilityEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent[] _emptyArray;
            public boolean available;
            public String service;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ServiceAvailabilityEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent clear() {
                available = false;
                service = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.available != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.available);
                }
                if (!this.service.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.service);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.available != false) {
                    output.writeBool(1, this.available);
                }
                if (!this.service.equals("")) {
                    output.writeString(2, this.service);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent mergeFrom(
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
                            this.available = input.readBool();
                            break;
                        }
                        case 18: {
                            this.service = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent().mergeFrom(input);
            }
        }
    }

    final class XmppMultiUserChatHistoryItem extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[] _emptyArray;
        public String from;
        public String html;
        public int millisecond;
        public String plain;
        public long timestamp;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppMultiUserChatHistoryItem() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem clear() {
            from = "";
            html = "";
            millisecond = 0;
            plain = "";
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.from.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.from);
            }
            if (!this.html.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.html);
            }
            if (this.millisecond != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.millisecond);
            }
            if (!this.plain.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.plain);
            }
            if (this.timestamp != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, this.timestamp);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.from.equals("")) {
                output.writeString(1, this.from);
            }
            if (!this.html.equals("")) {
                output.writeString(2, this.html);
            }
            if (this.millisecond != 0) {
                output.writeInt32(3, this.millisecond);
            }
            if (!this.plain.equals("")) {
                output.writeString(4, this.plain);
            }
            if (this.timestamp != 0L) {
                output.writeInt64(5, this.timestamp);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem mergeFrom(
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
                        this.from = input.readString();
                        break;
                    }
                    case 18: {
                        this.html = input.readString();
                        break;
                    }
                    case 24: {
                        this.millisecond = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.plain = input.readString();
                        break;
                    }
                    case 40: {
                        this.timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatHistoryItem().mergeFrom(input);
        }
    }

    final class XmppMultiUserChatJsonEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents[] _emptyArray;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppMultiUserChatJsonEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents clear() {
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
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents mergeFrom(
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

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents().mergeFrom(input);
        }

        public static final class XmppMultiUserChatStateEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents.XmppMultiUserChatStateEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo[] multiUserChatStates;

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents.XmppMultiUserChatStateEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents.XmppMultiUserChatStateEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XmppMultiUserChatStateEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents.XmppMultiUserChatStateEvent clear() {
                multiUserChatStates = com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.multiUserChatStates != null && this.multiUserChatStates.length > 0) {
                    for (int i = 0; i < this.multiUserChatStates.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo element = this.multiUserChatStates[i];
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
                if (this.multiUserChatStates != null && this.multiUserChatStates.length > 0) {
                    for (int i = 0; i < this.multiUserChatStates.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo element = this.multiUserChatStates[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents.XmppMultiUserChatStateEvent mergeFrom(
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
                            int i = this.multiUserChatStates == null ? 0 : this.multiUserChatStates.length;
                            com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo[] newArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.multiUserChatStates, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo();
                            input.readMessage(newArray[i]);
                            this.multiUserChatStates = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents.XmppMultiUserChatStateEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents.XmppMultiUserChatStateEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents.XmppMultiUserChatStateEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatJsonEvents.XmppMultiUserChatStateEvent().mergeFrom(input);
            }
        }
    }

    final class XmppMultiUserChatRoomState extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState[] _emptyArray;
        public int anonymousMode;
        public String creation;
        public String description;
        public boolean isCreatedBySelf;
        public boolean isModerated;
        public boolean isOpen;
        public boolean isPasswordProtected;
        public boolean isPersistent;
        public boolean isPublic;
        public boolean isReady;
        public boolean isRecorded;
        public String name;
        public int numOfParticipants;
        public String subject;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppMultiUserChatRoomState() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState clear() {
            anonymousMode = 0;
            creation = "";
            description = "";
            isCreatedBySelf = false;
            isModerated = false;
            isOpen = false;
            isPasswordProtected = false;
            isPersistent = false;
            isPublic = false;
            isReady = false;
            isRecorded = false;
            name = "";
            numOfParticipants = 0;
            subject = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.anonymousMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.anonymousMode);
            }
            if (!this.creation.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.creation);
            }
            if (!this.description.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.description);
            }
            if (this.isCreatedBySelf != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.isCreatedBySelf);
            }
            if (this.isModerated != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(5, this.isModerated);
            }
            if (this.isOpen != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(6, this.isOpen);
            }
            if (this.isPasswordProtected != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(7, this.isPasswordProtected);
            }
            if (this.isPersistent != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, this.isPersistent);
            }
            if (this.isPublic != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, this.isPublic);
            }
            if (this.isReady != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, this.isReady);
            }
            if (this.isRecorded != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(11, this.isRecorded);
            }
            if (!this.name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(12, this.name);
            }
            if (this.numOfParticipants != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(13, this.numOfParticipants);
            }
            if (!this.subject.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(14, this.subject);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.anonymousMode != 0) {
                output.writeInt32(1, this.anonymousMode);
            }
            if (!this.creation.equals("")) {
                output.writeString(2, this.creation);
            }
            if (!this.description.equals("")) {
                output.writeString(3, this.description);
            }
            if (this.isCreatedBySelf != false) {
                output.writeBool(4, this.isCreatedBySelf);
            }
            if (this.isModerated != false) {
                output.writeBool(5, this.isModerated);
            }
            if (this.isOpen != false) {
                output.writeBool(6, this.isOpen);
            }
            if (this.isPasswordProtected != false) {
                output.writeBool(7, this.isPasswordProtected);
            }
            if (this.isPersistent != false) {
                output.writeBool(8, this.isPersistent);
            }
            if (this.isPublic != false) {
                output.writeBool(9, this.isPublic);
            }
            if (this.isReady != false) {
                output.writeBool(10, this.isReady);
            }
            if (this.isRecorded != false) {
                output.writeBool(11, this.isRecorded);
            }
            if (!this.name.equals("")) {
                output.writeString(12, this.name);
            }
            if (this.numOfParticipants != 0) {
                output.writeInt32(13, this.numOfParticipants);
            }
            if (!this.subject.equals("")) {
                output.writeString(14, this.subject);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState mergeFrom(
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
                        this.anonymousMode = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.creation = input.readString();
                        break;
                    }
                    case 26: {
                        this.description = input.readString();
                        break;
                    }
                    case 32: {
                        this.isCreatedBySelf = input.readBool();
                        break;
                    }
                    case 40: {
                        this.isModerated = input.readBool();
                        break;
                    }
                    case 48: {
                        this.isOpen = input.readBool();
                        break;
                    }
                    case 56: {
                        this.isPasswordProtected = input.readBool();
                        break;
                    }
                    case 64: {
                        this.isPersistent = input.readBool();
                        break;
                    }
                    case 72: {
                        this.isPublic = input.readBool();
                        break;
                    }
                    case 80: {
                        this.isReady = input.readBool();
                        break;
                    }
                    case 88: {
                        this.isRecorded = input.readBool();
                        break;
                    }
                    case 98: {
                        this.name = input.readString();
                        break;
                    }
                    case 104: {
                        this.numOfParticipants = input.readInt32();
                        break;
                    }
                    case 114: {
                        this.subject = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState().mergeFrom(input);
        }
    }

    final class XmppMultiUserChatState extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState[] _emptyArray;
        public int account;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations configurations;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState[] participants;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState room;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState self;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppMultiUserChatState() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState clear() {
            account = 0;
            configurations = null;
            participants = com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState.emptyArray();
            room = null;
            self = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.account != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.account);
            }
            if (this.configurations != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.configurations);
            }
            if (this.participants != null && this.participants.length > 0) {
                for (int i = 0; i < this.participants.length; i++) {
                    com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState element = this.participants[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.room != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.room);
            }
            if (this.self != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.self);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.account != 0) {
                output.writeInt32(1, this.account);
            }
            if (this.configurations != null) {
                output.writeMessage(2, this.configurations);
            }
            if (this.participants != null && this.participants.length > 0) {
                for (int i = 0; i < this.participants.length; i++) {
                    com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState element = this.participants[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.room != null) {
                output.writeMessage(4, this.room);
            }
            if (this.self != null) {
                output.writeMessage(5, this.self);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState mergeFrom(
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
                        if (this.configurations == null) {
                            this.configurations = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatConfigurations();
                        }
                        input.readMessage(this.configurations);
                        break;
                    }
                    case 26: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.participants == null ? 0 : this.participants.length;
                        com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState[] newArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.participants, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState();
                        input.readMessage(newArray[i]);
                        this.participants = newArray;
                        break;
                    }
                    case 34: {
                        if (this.room == null) {
                            this.room = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatRoomState();
                        }
                        input.readMessage(this.room);
                        break;
                    }
                    case 42: {
                        if (this.self == null) {
                            this.self = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState();
                        }
                        input.readMessage(this.self);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState().mergeFrom(input);
        }
    }

    final class XmppMultiUserChatStateInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo[] _emptyArray;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState state;
        public int xmppMultiUserChatHandle;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppMultiUserChatStateInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo clear() {
            state = null;
            xmppMultiUserChatHandle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.state != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.state);
            }
            if (this.xmppMultiUserChatHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.xmppMultiUserChatHandle);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.state != null) {
                output.writeMessage(1, this.state);
            }
            if (this.xmppMultiUserChatHandle != 0) {
                output.writeInt32(2, this.xmppMultiUserChatHandle);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo mergeFrom(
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
                        if (this.state == null) {
                            this.state = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatState();
                        }
                        input.readMessage(this.state);
                        break;
                    }
                    case 16: {
                        this.xmppMultiUserChatHandle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatStateInfo().mergeFrom(input);
        }
    }

    final class XmppParticipantState extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState[] _emptyArray;
        public int affiliation;
        public boolean isBanned;
        public boolean isKicked;
        public boolean isRemoved;
        public String jid;
        public String message;
        public String nickname;
        public int presence;
        public int role;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppParticipantState() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState clear() {
            affiliation = 0;
            isBanned = false;
            isKicked = false;
            isRemoved = false;
            jid = "";
            message = "";
            nickname = "";
            presence = 0;
            role = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.affiliation != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.affiliation);
            }
            if (this.isBanned != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.isBanned);
            }
            if (this.isKicked != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.isKicked);
            }
            if (this.isRemoved != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.isRemoved);
            }
            if (!this.jid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.jid);
            }
            if (!this.message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.message);
            }
            if (!this.nickname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.nickname);
            }
            if (this.presence != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.presence);
            }
            if (this.role != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, this.role);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.affiliation != 0) {
                output.writeInt32(1, this.affiliation);
            }
            if (this.isBanned != false) {
                output.writeBool(2, this.isBanned);
            }
            if (this.isKicked != false) {
                output.writeBool(3, this.isKicked);
            }
            if (this.isRemoved != false) {
                output.writeBool(4, this.isRemoved);
            }
            if (!this.jid.equals("")) {
                output.writeString(5, this.jid);
            }
            if (!this.message.equals("")) {
                output.writeString(6, this.message);
            }
            if (!this.nickname.equals("")) {
                output.writeString(7, this.nickname);
            }
            if (this.presence != 0) {
                output.writeInt32(8, this.presence);
            }
            if (this.role != 0) {
                output.writeInt32(9, this.role);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState mergeFrom(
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
                        this.affiliation = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.isBanned = input.readBool();
                        break;
                    }
                    case 24: {
                        this.isKicked = input.readBool();
                        break;
                    }
                    case 32: {
                        this.isRemoved = input.readBool();
                        break;
                    }
                    case 42: {
                        this.jid = input.readString();
                        break;
                    }
                    case 50: {
                        this.message = input.readString();
                        break;
                    }
                    case 58: {
                        this.nickname = input.readString();
                        break;
                    }
                    case 64: {
                        this.presence = input.readInt32();
                        break;
                    }
                    case 72: {
                        this.role = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppParticipantState().mergeFrom(input);
        }
    }

    final class XmppMultiUserChatResult extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatResult[] _emptyArray;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState.Result getState;

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public XmppMultiUserChatResult() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatResult clear() {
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
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatResult mergeFrom(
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
                            this.getState = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi.GetState.Result();
                        }
                        input.readMessage(this.getState);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatResult parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatResult(), data);
        }

        public static com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatResult().mergeFrom(input);
        }
    }
}
