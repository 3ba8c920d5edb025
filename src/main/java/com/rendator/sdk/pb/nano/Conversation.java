package com.rendator.sdk.pb.nano;

public interface Conversation {

    final class AudioCodec extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.AudioCodec[] _emptyArray;
        public int channels;
        public int pacsize;
        public int plfreq;
        public String plname;
        public int pltype;
        public int rate;

        public static com.rendator.sdk.pb.nano.Conversation.AudioCodec[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.AudioCodec[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioCodec() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.AudioCodec clear() {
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
        public com.rendator.sdk.pb.nano.Conversation.AudioCodec mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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

        public static com.rendator.sdk.pb.nano.Conversation.AudioCodec parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.AudioCodec(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.AudioCodec parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.AudioCodec().mergeFrom(input);
        }
    }

    final class ConversationApi extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi[] _emptyArray;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Accept accept;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.AcceptIncomingTransferRequest acceptIncomingTransferRequest;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.AddParticipant addParticipant;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.AdornMessage adornMessage;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.ConfigureMedia configureMedia;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Create create;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse decodeProvisioningResponse;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.End end;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetCallCount getCallCount;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState getState;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations getStateAllConversations;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Hold hold;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.PlaySound playSound;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Redirect redirect;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.RefreshConversationStatistics refreshConversationStatistics;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Reject reject;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.RejectIncomingTransferRequest rejectIncomingTransferRequest;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendMediaChangeRequest sendMediaChangeRequest;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendRingingResponse sendRingingResponse;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetAnonymousMode setAnonymousMode;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetBestEffortMediaEncryption setBestEffortMediaEncryption;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetCallInitiatedFromPush setCallInitiatedFromPush;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDefaultSettings setDefaultSettings;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDtmfMode setDtmfMode;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabled setMediaEnabled;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabledByDirection setMediaEnabledByDirection;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTelecomFrameworkMode setTelecomFrameworkMode;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTransportSettings setTransportSettings;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Start start;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartDtmfTone startDtmfTone;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartMonitoringAudioDeviceLevels startMonitoringAudioDeviceLevels;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopDtmfTone stopDtmfTone;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopMonitoringAudioDeviceLevels stopMonitoringAudioDeviceLevels;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopPlaySound stopPlaySound;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Transfer transfer;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.TransferTo transferTo;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Unhold unhold;

        public static com.rendator.sdk.pb.nano.Conversation.ConversationApi[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConversationApi() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.ConversationApi clear() {
            accept = null;
            acceptIncomingTransferRequest = null;
            addParticipant = null;
            adornMessage = null;
            configureMedia = null;
            create = null;
            decodeProvisioningResponse = null;
            end = null;
            getCallCount = null;
            getState = null;
            getStateAllConversations = null;
            hold = null;
            playSound = null;
            redirect = null;
            refreshConversationStatistics = null;
            reject = null;
            rejectIncomingTransferRequest = null;
            sendMediaChangeRequest = null;
            sendRingingResponse = null;
            setAnonymousMode = null;
            setBestEffortMediaEncryption = null;
            setCallInitiatedFromPush = null;
            setDefaultSettings = null;
            setDtmfMode = null;
            setMediaEnabled = null;
            setMediaEnabledByDirection = null;
            setTelecomFrameworkMode = null;
            setTransportSettings = null;
            start = null;
            startDtmfTone = null;
            startMonitoringAudioDeviceLevels = null;
            stopDtmfTone = null;
            stopMonitoringAudioDeviceLevels = null;
            stopPlaySound = null;
            transfer = null;
            transferTo = null;
            unhold = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accept != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.accept);
            }
            if (this.acceptIncomingTransferRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.acceptIncomingTransferRequest);
            }
            if (this.addParticipant != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.addParticipant);
            }
            if (this.adornMessage != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.adornMessage);
            }
            if (this.configureMedia != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.configureMedia);
            }
            if (this.create != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.create);
            }
            if (this.decodeProvisioningResponse != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.decodeProvisioningResponse);
            }
            if (this.end != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.end);
            }
            if (this.getCallCount != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.getCallCount);
            }
            if (this.getState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.getState);
            }
            if (this.getStateAllConversations != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.getStateAllConversations);
            }
            if (this.hold != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.hold);
            }
            if (this.playSound != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.playSound);
            }
            if (this.redirect != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.redirect);
            }
            if (this.refreshConversationStatistics != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.refreshConversationStatistics);
            }
            if (this.reject != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, this.reject);
            }
            if (this.rejectIncomingTransferRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, this.rejectIncomingTransferRequest);
            }
            if (this.sendMediaChangeRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, this.sendMediaChangeRequest);
            }
            if (this.sendRingingResponse != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, this.sendRingingResponse);
            }
            if (this.setAnonymousMode != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(20, this.setAnonymousMode);
            }
            if (this.setBestEffortMediaEncryption != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(21, this.setBestEffortMediaEncryption);
            }
            if (this.setCallInitiatedFromPush != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(22, this.setCallInitiatedFromPush);
            }
            if (this.setDefaultSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(23, this.setDefaultSettings);
            }
            if (this.setDtmfMode != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(24, this.setDtmfMode);
            }
            if (this.setMediaEnabled != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(25, this.setMediaEnabled);
            }
            if (this.setMediaEnabledByDirection != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(26, this.setMediaEnabledByDirection);
            }
            if (this.setTelecomFrameworkMode != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(27, this.setTelecomFrameworkMode);
            }
            if (this.setTransportSettings != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(28, this.setTransportSettings);
            }
            if (this.start != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(29, this.start);
            }
            if (this.startDtmfTone != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(30, this.startDtmfTone);
            }
            if (this.startMonitoringAudioDeviceLevels != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(31, this.startMonitoringAudioDeviceLevels);
            }
            if (this.stopDtmfTone != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(32, this.stopDtmfTone);
            }
            if (this.stopMonitoringAudioDeviceLevels != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(33, this.stopMonitoringAudioDeviceLevels);
            }
            if (this.stopPlaySound != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(34, this.stopPlaySound);
            }
            if (this.transfer != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(35, this.transfer);
            }
            if (this.transferTo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(36, this.transferTo);
            }
            if (this.unhold != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(37, this.unhold);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accept != null) {
                output.writeMessage(1, this.accept);
            }
            if (this.acceptIncomingTransferRequest != null) {
                output.writeMessage(2, this.acceptIncomingTransferRequest);
            }
            if (this.addParticipant != null) {
                output.writeMessage(3, this.addParticipant);
            }
            if (this.adornMessage != null) {
                output.writeMessage(4, this.adornMessage);
            }
            if (this.configureMedia != null) {
                output.writeMessage(5, this.configureMedia);
            }
            if (this.create != null) {
                output.writeMessage(6, this.create);
            }
            if (this.decodeProvisioningResponse != null) {
                output.writeMessage(7, this.decodeProvisioningResponse);
            }
            if (this.end != null) {
                output.writeMessage(8, this.end);
            }
            if (this.getCallCount != null) {
                output.writeMessage(9, this.getCallCount);
            }
            if (this.getState != null) {
                output.writeMessage(10, this.getState);
            }
            if (this.getStateAllConversations != null) {
                output.writeMessage(11, this.getStateAllConversations);
            }
            if (this.hold != null) {
                output.writeMessage(12, this.hold);
            }
            if (this.playSound != null) {
                output.writeMessage(13, this.playSound);
            }
            if (this.redirect != null) {
                output.writeMessage(14, this.redirect);
            }
            if (this.refreshConversationStatistics != null) {
                output.writeMessage(15, this.refreshConversationStatistics);
            }
            if (this.reject != null) {
                output.writeMessage(16, this.reject);
            }
            if (this.rejectIncomingTransferRequest != null) {
                output.writeMessage(17, this.rejectIncomingTransferRequest);
            }
            if (this.sendMediaChangeRequest != null) {
                output.writeMessage(18, this.sendMediaChangeRequest);
            }
            if (this.sendRingingResponse != null) {
                output.writeMessage(19, this.sendRingingResponse);
            }
            if (this.setAnonymousMode != null) {
                output.writeMessage(20, this.setAnonymousMode);
            }
            if (this.setBestEffortMediaEncryption != null) {
                output.writeMessage(21, this.setBestEffortMediaEncryption);
            }
            if (this.setCallInitiatedFromPush != null) {
                output.writeMessage(22, this.setCallInitiatedFromPush);
            }
            if (this.setDefaultSettings != null) {
                output.writeMessage(23, this.setDefaultSettings);
            }
            if (this.setDtmfMode != null) {
                output.writeMessage(24, this.setDtmfMode);
            }
            if (this.setMediaEnabled != null) {
                output.writeMessage(25, this.setMediaEnabled);
            }
            if (this.setMediaEnabledByDirection != null) {
                output.writeMessage(26, this.setMediaEnabledByDirection);
            }
            if (this.setTelecomFrameworkMode != null) {
                output.writeMessage(27, this.setTelecomFrameworkMode);
            }
            if (this.setTransportSettings != null) {
                output.writeMessage(28, this.setTransportSettings);
            }
            if (this.start != null) {
                output.writeMessage(29, this.start);
            }
            if (this.startDtmfTone != null) {
                output.writeMessage(30, this.startDtmfTone);
            }
            if (this.startMonitoringAudioDeviceLevels != null) {
                output.writeMessage(31, this.startMonitoringAudioDeviceLevels);
            }
            if (this.stopDtmfTone != null) {
                output.writeMessage(32, this.stopDtmfTone);
            }
            if (this.stopMonitoringAudioDeviceLevels != null) {
                output.writeMessage(33, this.stopMonitoringAudioDeviceLevels);
            }
            if (this.stopPlaySound != null) {
                output.writeMessage(34, this.stopPlaySound);
            }
            if (this.transfer != null) {
                output.writeMessage(35, this.transfer);
            }
            if (this.transferTo != null) {
                output.writeMessage(36, this.transferTo);
            }
            if (this.unhold != null) {
                output.writeMessage(37, this.unhold);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                            this.accept = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Accept();
                        }
                        input.readMessage(this.accept);
                        break;
                    }
                    case 18: {
                        if (this.acceptIncomingTransferRequest == null) {
                            this.acceptIncomingTransferRequest = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AcceptIncomingTransferRequest();
                        }
                        input.readMessage(this.acceptIncomingTransferRequest);
                        break;
                    }
                    case 26: {
                        if (this.addParticipant == null) {
                            this.addParticipant = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AddParticipant();
                        }
                        input.readMessage(this.addParticipant);
                        break;
                    }
                    case 34: {
                        if (this.adornMessage == null) {
                            this.adornMessage = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AdornMessage();
                        }
                        input.readMessage(this.adornMessage);
                        break;
                    }
                    case 42: {
                        if (this.configureMedia == null) {
                            this.configureMedia = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.ConfigureMedia();
                        }
                        input.readMessage(this.configureMedia);
                        break;
                    }
                    case 50: {
                        if (this.create == null) {
                            this.create = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Create();
                        }
                        input.readMessage(this.create);
                        break;
                    }
                    case 58: {
                        if (this.decodeProvisioningResponse == null) {
                            this.decodeProvisioningResponse = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse();
                        }
                        input.readMessage(this.decodeProvisioningResponse);
                        break;
                    }
                    case 66: {
                        if (this.end == null) {
                            this.end = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.End();
                        }
                        input.readMessage(this.end);
                        break;
                    }
                    case 74: {
                        if (this.getCallCount == null) {
                            this.getCallCount = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetCallCount();
                        }
                        input.readMessage(this.getCallCount);
                        break;
                    }
                    case 82: {
                        if (this.getState == null) {
                            this.getState = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState();
                        }
                        input.readMessage(this.getState);
                        break;
                    }
                    case 90: {
                        if (this.getStateAllConversations == null) {
                            this.getStateAllConversations = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations();
                        }
                        input.readMessage(this.getStateAllConversations);
                        break;
                    }
                    case 98: {
                        if (this.hold == null) {
                            this.hold = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Hold();
                        }
                        input.readMessage(this.hold);
                        break;
                    }
                    case 106: {
                        if (this.playSound == null) {
                            this.playSound = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.PlaySound();
                        }
                        input.readMessage(this.playSound);
                        break;
                    }
                    case 114: {
                        if (this.redirect == null) {
                            this.redirect = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Redirect();
                        }
                        input.readMessage(this.redirect);
                        break;
                    }
                    case 122: {
                        if (this.refreshConversationStatistics == null) {
                            this.refreshConversationStatistics = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.RefreshConversationStatistics();
                        }
                        input.readMessage(this.refreshConversationStatistics);
                        break;
                    }
                    case 130: {
                        if (this.reject == null) {
                            this.reject = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Reject();
                        }
                        input.readMessage(this.reject);
                        break;
                    }
                    case 138: {
                        if (this.rejectIncomingTransferRequest == null) {
                            this.rejectIncomingTransferRequest = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.RejectIncomingTransferRequest();
                        }
                        input.readMessage(this.rejectIncomingTransferRequest);
                        break;
                    }
                    case 146: {
                        if (this.sendMediaChangeRequest == null) {
                            this.sendMediaChangeRequest = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendMediaChangeRequest();
                        }
                        input.readMessage(this.sendMediaChangeRequest);
                        break;
                    }
                    case 154: {
                        if (this.sendRingingResponse == null) {
                            this.sendRingingResponse = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendRingingResponse();
                        }
                        input.readMessage(this.sendRingingResponse);
                        break;
                    }
                    case 162: {
                        if (this.setAnonymousMode == null) {
                            this.setAnonymousMode = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetAnonymousMode();
                        }
                        input.readMessage(this.setAnonymousMode);
                        break;
                    }
                    case 170: {
                        if (this.setBestEffortMediaEncryption == null) {
                            this.setBestEffortMediaEncryption = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetBestEffortMediaEncryption();
                        }
                        input.readMessage(this.setBestEffortMediaEncryption);
                        break;
                    }
                    case 178: {
                        if (this.setCallInitiatedFromPush == null) {
                            this.setCallInitiatedFromPush = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetCallInitiatedFromPush();
                        }
                        input.readMessage(this.setCallInitiatedFromPush);
                        break;
                    }
                    case 186: {
                        if (this.setDefaultSettings == null) {
                            this.setDefaultSettings = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDefaultSettings();
                        }
                        input.readMessage(this.setDefaultSettings);
                        break;
                    }
                    case 194: {
                        if (this.setDtmfMode == null) {
                            this.setDtmfMode = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDtmfMode();
                        }
                        input.readMessage(this.setDtmfMode);
                        break;
                    }
                    case 202: {
                        if (this.setMediaEnabled == null) {
                            this.setMediaEnabled = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabled();
                        }
                        input.readMessage(this.setMediaEnabled);
                        break;
                    }
                    case 210: {
                        if (this.setMediaEnabledByDirection == null) {
                            this.setMediaEnabledByDirection = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabledByDirection();
                        }
                        input.readMessage(this.setMediaEnabledByDirection);
                        break;
                    }
                    case 218: {
                        if (this.setTelecomFrameworkMode == null) {
                            this.setTelecomFrameworkMode = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTelecomFrameworkMode();
                        }
                        input.readMessage(this.setTelecomFrameworkMode);
                        break;
                    }
                    case 226: {
                        if (this.setTransportSettings == null) {
                            this.setTransportSettings = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTransportSettings();
                        }
                        input.readMessage(this.setTransportSettings);
                        break;
                    }
                    case 234: {
                        if (this.start == null) {
                            this.start = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Start();
                        }
                        input.readMessage(this.start);
                        break;
                    }
                    case 242: {
                        if (this.startDtmfTone == null) {
                            this.startDtmfTone = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartDtmfTone();
                        }
                        input.readMessage(this.startDtmfTone);
                        break;
                    }
                    case 250: {
                        if (this.startMonitoringAudioDeviceLevels == null) {
                            this.startMonitoringAudioDeviceLevels = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartMonitoringAudioDeviceLevels();
                        }
                        input.readMessage(this.startMonitoringAudioDeviceLevels);
                        break;
                    }
                    case 258: {
                        if (this.stopDtmfTone == null) {
                            this.stopDtmfTone = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopDtmfTone();
                        }
                        input.readMessage(this.stopDtmfTone);
                        break;
                    }
                    case 266: {
                        if (this.stopMonitoringAudioDeviceLevels == null) {
                            this.stopMonitoringAudioDeviceLevels = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopMonitoringAudioDeviceLevels();
                        }
                        input.readMessage(this.stopMonitoringAudioDeviceLevels);
                        break;
                    }
                    case 274: {
                        if (this.stopPlaySound == null) {
                            this.stopPlaySound = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopPlaySound();
                        }
                        input.readMessage(this.stopPlaySound);
                        break;
                    }
                    case 282: {
                        if (this.transfer == null) {
                            this.transfer = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Transfer();
                        }
                        input.readMessage(this.transfer);
                        break;
                    }
                    case 290: {
                        if (this.transferTo == null) {
                            this.transferTo = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.TransferTo();
                        }
                        input.readMessage(this.transferTo);
                        break;
                    }
                    case 298: {
                        if (this.unhold == null) {
                            this.unhold = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Unhold();
                        }
                        input.readMessage(this.unhold);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conversation.ConversationApi parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.ConversationApi parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.ConversationApi().mergeFrom(input);
        }

        public static final class Accept extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.Accept[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Accept[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Accept[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Accept() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Accept clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Accept mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Accept parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Accept(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Accept parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Accept().mergeFrom(input);
            }
        }

        public static final class AcceptIncomingTransferRequest extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.AcceptIncomingTransferRequest[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.AcceptIncomingTransferRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AcceptIncomingTransferRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AcceptIncomingTransferRequest() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.AcceptIncomingTransferRequest clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.AcceptIncomingTransferRequest mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.AcceptIncomingTransferRequest parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AcceptIncomingTransferRequest(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.AcceptIncomingTransferRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AcceptIncomingTransferRequest().mergeFrom(input);
            }
        }

        public static final class AddParticipant extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.AddParticipant[] _emptyArray;
            public int conversationHandle;
            public String targetAddress;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.AddParticipant[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AddParticipant[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AddParticipant() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.AddParticipant clear() {
                conversationHandle = 0;
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (!this.targetAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.targetAddress);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (!this.targetAddress.equals("")) {
                    output.writeString(2, this.targetAddress);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.AddParticipant mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.targetAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.AddParticipant parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AddParticipant(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.AddParticipant parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AddParticipant().mergeFrom(input);
            }
        }

        public static final class AdornMessage extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.AdornMessage[] _emptyArray;
            public int adornmentMessageId;
            public int conversationHandle;
            public com.rendator.sdk.pb.nano.Account.SipHeader[] customHeaders;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.AdornMessage[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AdornMessage[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AdornMessage() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.AdornMessage clear() {
                adornmentMessageId = 0;
                conversationHandle = 0;
                customHeaders = com.rendator.sdk.pb.nano.Account.SipHeader.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.adornmentMessageId != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.adornmentMessageId);
                }
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.conversationHandle);
                }
                if (this.customHeaders != null && this.customHeaders.length > 0) {
                    for (int i = 0; i < this.customHeaders.length; i++) {
                        com.rendator.sdk.pb.nano.Account.SipHeader element = this.customHeaders[i];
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
                if (this.adornmentMessageId != 0) {
                    output.writeInt32(1, this.adornmentMessageId);
                }
                if (this.conversationHandle != 0) {
                    output.writeInt32(2, this.conversationHandle);
                }
                if (this.customHeaders != null && this.customHeaders.length > 0) {
                    for (int i = 0; i < this.customHeaders.length; i++) {
                        com.rendator.sdk.pb.nano.Account.SipHeader element = this.customHeaders[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.AdornMessage mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.adornmentMessageId = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.conversationHandle = input.readInt32();
                            break;
                        }
                        case 26: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = this.customHeaders == null ? 0 : this.customHeaders.length;
                            com.rendator.sdk.pb.nano.Account.SipHeader[] newArray = new com.rendator.sdk.pb.nano.Account.SipHeader[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.customHeaders, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Account.SipHeader();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Account.SipHeader();
                            input.readMessage(newArray[i]);
                            this.customHeaders = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.AdornMessage parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AdornMessage(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.AdornMessage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.AdornMessage().mergeFrom(input);
            }
        }

        public static final class ConfigureMedia extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.ConfigureMedia[] _emptyArray;
            public int conversationHandle;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo mediaDescriptor;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.ConfigureMedia[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.ConfigureMedia[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConfigureMedia() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.ConfigureMedia clear() {
                conversationHandle = 0;
                mediaDescriptor = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (this.mediaDescriptor != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.mediaDescriptor);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (this.mediaDescriptor != null) {
                    output.writeMessage(2, this.mediaDescriptor);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.ConfigureMedia mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            if (this.mediaDescriptor == null) {
                                this.mediaDescriptor = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            }
                            input.readMessage(this.mediaDescriptor);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.ConfigureMedia parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.ConfigureMedia(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.ConfigureMedia parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.ConfigureMedia().mergeFrom(input);
            }
        }

        public static final class Create extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.Create[] _emptyArray;
            public int accountHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Create[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Create() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Create clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Create mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Create parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Create(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Create parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Create().mergeFrom(input);
            }
        }

        public static final class DecodeProvisioningResponse extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse[] _emptyArray;
            public String provisioningResponse;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public DecodeProvisioningResponse() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse().mergeFrom(input);
            }

            public static final class Result extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse.Result[] _emptyArray;
                public com.rendator.sdk.pb.nano.Conversation.ConversationSettings[] outsettings;

                public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse.Result clear() {
                    outsettings = com.rendator.sdk.pb.nano.Conversation.ConversationSettings.emptyArray();
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.outsettings != null && this.outsettings.length > 0) {
                        for (int i = 0; i < this.outsettings.length; i++) {
                            com.rendator.sdk.pb.nano.Conversation.ConversationSettings element = this.outsettings[i];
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
                            com.rendator.sdk.pb.nano.Conversation.ConversationSettings element = this.outsettings[i];
                            if (element != null) {
                                output.writeMessage(1, element);
                            }
                        }
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse.Result mergeFrom(
                        com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    while (true) {
                        int tag = input.readTag();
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
                                com.rendator.sdk.pb.nano.Conversation.ConversationSettings[] newArray = new com.rendator.sdk.pb.nano.Conversation.ConversationSettings[i + arrayLength];
                                if (i != 0) {
                                    java.lang.System.arraycopy(this.outsettings, 0, newArray, 0, i);
                                }
                                for (; i < newArray.length - 1; i++) {
                                    newArray[i] = new com.rendator.sdk.pb.nano.Conversation.ConversationSettings();
                                    input.readMessage(newArray[i]);
                                    input.readTag();
                                }
                                newArray[i] = new com.rendator.sdk.pb.nano.Conversation.ConversationSettings();
                                input.readMessage(newArray[i]);
                                this.outsettings = newArray;
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse.Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse.Result().mergeFrom(input);
                }
            }
        }

        public static final class End extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.End[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.End[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.End[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public End() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.End clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.End mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.End parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.End(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.End parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.End().mergeFrom(input);
            }
        }

        public static final class GetCallCount extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetCallCount[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetCallCount[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetCallCount[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetCallCount() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetCallCount clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetCallCount mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetCallCount parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetCallCount(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetCallCount parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetCallCount().mergeFrom(input);
            }
        }

        public static final class GetState extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetState() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState().mergeFrom(input);
            }

            public static final class Result extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState.Result[] _emptyArray;
                public com.rendator.sdk.pb.nano.Conversation.SipConversationState state;

                public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState.Result clear() {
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
                public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState.Result mergeFrom(
                        com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    while (true) {
                        int tag = input.readTag();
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
                                    this.state = new com.rendator.sdk.pb.nano.Conversation.SipConversationState();
                                }
                                input.readMessage(this.state);
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState.Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState.Result().mergeFrom(input);
                }
            }
        }

        public static final class GetStateAllConversations extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GetStateAllConversations() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations().mergeFrom(input);
            }

            public static final class Result extends com.google.protobuf.nano.MessageNano {
                private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations.Result[] _emptyArray;
                public com.rendator.sdk.pb.nano.Conversation.SipConversationState[] state;

                public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations.Result[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Result() {
                    clear();
                }

                public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations.Result clear() {
                    state = com.rendator.sdk.pb.nano.Conversation.SipConversationState.emptyArray();
                    cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (this.state != null && this.state.length > 0) {
                        for (int i = 0; i < this.state.length; i++) {
                            com.rendator.sdk.pb.nano.Conversation.SipConversationState element = this.state[i];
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
                    if (this.state != null && this.state.length > 0) {
                        for (int i = 0; i < this.state.length; i++) {
                            com.rendator.sdk.pb.nano.Conversation.SipConversationState element = this.state[i];
                            if (element != null) {
                                output.writeMessage(1, element);
                            }
                        }
                    }
                    super.writeTo(output);
                }

                @Override
                public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations.Result mergeFrom(
                        com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    while (true) {
                        int tag = input.readTag();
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
                                int i = this.state == null ? 0 : this.state.length;
                                com.rendator.sdk.pb.nano.Conversation.SipConversationState[] newArray = new com.rendator.sdk.pb.nano.Conversation.SipConversationState[i + arrayLength];
                                if (i != 0) {
                                    java.lang.System.arraycopy(this.state, 0, newArray, 0, i);
                                }
                                for (; i < newArray.length - 1; i++) {
                                    newArray[i] = new com.rendator.sdk.pb.nano.Conversation.SipConversationState();
                                    input.readMessage(newArray[i]);
                                    input.readTag();
                                }
                                newArray[i] = new com.rendator.sdk.pb.nano.Conversation.SipConversationState();
                                input.readMessage(newArray[i]);
                                this.state = newArray;
                                break;
                            }
                        }
                    }
                }

                public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations.Result parseFrom(byte[] data)
                        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations.Result(), data);
                }

                public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations.Result().mergeFrom(input);
                }
            }
        }

        public static final class Hold extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.Hold[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Hold[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Hold[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Hold() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Hold clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Hold mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Hold parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Hold(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Hold parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Hold().mergeFrom(input);
            }
        }

        public static final class PlaySound extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.PlaySound[] _emptyArray;
            public int conversationHandle;
            public boolean repeat;
            public String resourceUri;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.PlaySound[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.PlaySound[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public PlaySound() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.PlaySound clear() {
                conversationHandle = 0;
                repeat = false;
                resourceUri = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (this.repeat != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.repeat);
                }
                if (!this.resourceUri.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.resourceUri);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (this.repeat != false) {
                    output.writeBool(2, this.repeat);
                }
                if (!this.resourceUri.equals("")) {
                    output.writeString(3, this.resourceUri);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.PlaySound mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 16: {
                            this.repeat = input.readBool();
                            break;
                        }
                        case 26: {
                            this.resourceUri = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.PlaySound parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.PlaySound(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.PlaySound parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.PlaySound().mergeFrom(input);
            }
        }

        public static final class Redirect extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.Redirect[] _emptyArray;
            public int conversationHandle;
            public String reason;
            public String targetAddress;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Redirect[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Redirect[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Redirect() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Redirect clear() {
                conversationHandle = 0;
                reason = "";
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.reason);
                }
                if (!this.targetAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.targetAddress);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (!this.reason.equals("")) {
                    output.writeString(2, this.reason);
                }
                if (!this.targetAddress.equals("")) {
                    output.writeString(3, this.targetAddress);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Redirect mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.reason = input.readString();
                            break;
                        }
                        case 26: {
                            this.targetAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Redirect parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Redirect(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Redirect parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Redirect().mergeFrom(input);
            }
        }

        public static final class RefreshConversationStatistics extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.RefreshConversationStatistics[] _emptyArray;
            public int conversationHandle;
            public boolean includeJitterStatistics;
            public boolean includeNetworkStatistics;
            public boolean includeRemoteStatistics;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.RefreshConversationStatistics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.RefreshConversationStatistics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RefreshConversationStatistics() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.RefreshConversationStatistics clear() {
                conversationHandle = 0;
                includeJitterStatistics = false;
                includeNetworkStatistics = false;
                includeRemoteStatistics = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (this.includeJitterStatistics != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.includeJitterStatistics);
                }
                if (this.includeNetworkStatistics != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.includeNetworkStatistics);
                }
                if (this.includeRemoteStatistics != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.includeRemoteStatistics);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (this.includeJitterStatistics != false) {
                    output.writeBool(2, this.includeJitterStatistics);
                }
                if (this.includeNetworkStatistics != false) {
                    output.writeBool(3, this.includeNetworkStatistics);
                }
                if (this.includeRemoteStatistics != false) {
                    output.writeBool(4, this.includeRemoteStatistics);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.RefreshConversationStatistics mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 16: {
                            this.includeJitterStatistics = input.readBool();
                            break;
                        }
                        case 24: {
                            this.includeNetworkStatistics = input.readBool();
                            break;
                        }
                        case 32: {
                            this.includeRemoteStatistics = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.RefreshConversationStatistics parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.RefreshConversationStatistics(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.RefreshConversationStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.RefreshConversationStatistics().mergeFrom(input);
            }
        }

        public static final class Reject extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.Reject[] _emptyArray;
            public int conversationHandle;
            public int rejectReason;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Reject[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Reject[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Reject() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Reject clear() {
                conversationHandle = 0;
                rejectReason = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (this.rejectReason != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.rejectReason);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (this.rejectReason != 0) {
                    output.writeInt32(2, this.rejectReason);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Reject mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 16: {
                            this.rejectReason = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Reject parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Reject(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Reject parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Reject().mergeFrom(input);
            }
        }

        public static final class RejectIncomingTransferRequest extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.RejectIncomingTransferRequest[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.RejectIncomingTransferRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.RejectIncomingTransferRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RejectIncomingTransferRequest() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.RejectIncomingTransferRequest clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.RejectIncomingTransferRequest mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.RejectIncomingTransferRequest parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.RejectIncomingTransferRequest(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.RejectIncomingTransferRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.RejectIncomingTransferRequest().mergeFrom(input);
            }
        }

        public static final class SendMediaChangeRequest extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendMediaChangeRequest[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendMediaChangeRequest[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendMediaChangeRequest[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SendMediaChangeRequest() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendMediaChangeRequest clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendMediaChangeRequest mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendMediaChangeRequest parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendMediaChangeRequest(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendMediaChangeRequest parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendMediaChangeRequest().mergeFrom(input);
            }
        }

        public static final class SendRingingResponse extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendRingingResponse[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendRingingResponse[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendRingingResponse[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SendRingingResponse() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendRingingResponse clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendRingingResponse mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendRingingResponse parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendRingingResponse(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendRingingResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SendRingingResponse().mergeFrom(input);
            }
        }

        public static final class SetAnonymousMode extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetAnonymousMode[] _emptyArray;
            public int anonymousMode;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetAnonymousMode[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetAnonymousMode[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetAnonymousMode() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetAnonymousMode clear() {
                anonymousMode = 0;
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.anonymousMode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.anonymousMode);
                }
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.anonymousMode != 0) {
                    output.writeInt32(1, this.anonymousMode);
                }
                if (this.conversationHandle != 0) {
                    output.writeInt32(2, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetAnonymousMode mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 16: {
                            this.conversationHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetAnonymousMode parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetAnonymousMode(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetAnonymousMode parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetAnonymousMode().mergeFrom(input);
            }
        }

        public static final class SetBestEffortMediaEncryption extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetBestEffortMediaEncryption[] _emptyArray;
            public int conversationHandle;
            public boolean enabled;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetBestEffortMediaEncryption[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetBestEffortMediaEncryption[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetBestEffortMediaEncryption() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetBestEffortMediaEncryption clear() {
                conversationHandle = 0;
                enabled = false;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (this.enabled != false) {
                    output.writeBool(2, this.enabled);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetBestEffortMediaEncryption mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 16: {
                            this.enabled = input.readBool();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetBestEffortMediaEncryption parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetBestEffortMediaEncryption(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetBestEffortMediaEncryption parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetBestEffortMediaEncryption().mergeFrom(input);
            }
        }

        public static final class SetCallInitiatedFromPush extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetCallInitiatedFromPush[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetCallInitiatedFromPush[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetCallInitiatedFromPush[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetCallInitiatedFromPush() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetCallInitiatedFromPush clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetCallInitiatedFromPush mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetCallInitiatedFromPush parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetCallInitiatedFromPush(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetCallInitiatedFromPush parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetCallInitiatedFromPush().mergeFrom(input);
            }
        }

        public static final class SetDefaultSettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDefaultSettings[] _emptyArray;
            public int accountHandle;
            public com.rendator.sdk.pb.nano.Conversation.ConversationSettings settings;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDefaultSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDefaultSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetDefaultSettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDefaultSettings clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDefaultSettings mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                                this.settings = new com.rendator.sdk.pb.nano.Conversation.ConversationSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDefaultSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDefaultSettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDefaultSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDefaultSettings().mergeFrom(input);
            }
        }

        public static final class SetDtmfMode extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDtmfMode[] _emptyArray;
            public int accountHandle;
            public int dtmfMode;
            public int ordinal;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDtmfMode[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDtmfMode[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetDtmfMode() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDtmfMode clear() {
                accountHandle = 0;
                dtmfMode = 0;
                ordinal = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (this.dtmfMode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.dtmfMode);
                }
                if (this.ordinal != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.ordinal);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (this.dtmfMode != 0) {
                    output.writeInt32(2, this.dtmfMode);
                }
                if (this.ordinal != 0) {
                    output.writeInt32(3, this.ordinal);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDtmfMode mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.dtmfMode = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.ordinal = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDtmfMode parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDtmfMode(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDtmfMode parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetDtmfMode().mergeFrom(input);
            }
        }

        public static final class SetMediaEnabled extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabled[] _emptyArray;
            public int conversationHandle;
            public boolean enabled;
            public int mediaType;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabled[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabled[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetMediaEnabled() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabled clear() {
                conversationHandle = 0;
                enabled = false;
                mediaType = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
                }
                if (this.mediaType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.mediaType);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (this.enabled != false) {
                    output.writeBool(2, this.enabled);
                }
                if (this.mediaType != 0) {
                    output.writeInt32(3, this.mediaType);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabled mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 16: {
                            this.enabled = input.readBool();
                            break;
                        }
                        case 24: {
                            this.mediaType = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabled parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabled(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabled parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabled().mergeFrom(input);
            }
        }

        public static final class SetMediaEnabledByDirection extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabledByDirection[] _emptyArray;
            public int conversationHandle;
            public boolean enabled;
            public int mediaType;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabledByDirection[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabledByDirection[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetMediaEnabledByDirection() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabledByDirection clear() {
                conversationHandle = 0;
                enabled = false;
                mediaType = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (this.enabled != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
                }
                if (this.mediaType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.mediaType);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (this.enabled != false) {
                    output.writeBool(2, this.enabled);
                }
                if (this.mediaType != 0) {
                    output.writeInt32(3, this.mediaType);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabledByDirection mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 16: {
                            this.enabled = input.readBool();
                            break;
                        }
                        case 24: {
                            this.mediaType = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabledByDirection parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabledByDirection(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabledByDirection parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetMediaEnabledByDirection().mergeFrom(input);
            }
        }

        public static final class SetTelecomFrameworkMode extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTelecomFrameworkMode[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTelecomFrameworkMode[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTelecomFrameworkMode[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetTelecomFrameworkMode() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTelecomFrameworkMode clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTelecomFrameworkMode mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTelecomFrameworkMode parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTelecomFrameworkMode(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTelecomFrameworkMode parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTelecomFrameworkMode().mergeFrom(input);
            }
        }

        public static final class SetTransportSettings extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTransportSettings[] _emptyArray;
            public int accountHandle;
            public int networkType;
            public com.rendator.sdk.pb.nano.Conversation.ConversationSettings settings;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTransportSettings[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTransportSettings[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public SetTransportSettings() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTransportSettings clear() {
                accountHandle = 0;
                networkType = 0;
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
                if (this.networkType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.networkType);
                }
                if (this.settings != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.settings);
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
                if (this.settings != null) {
                    output.writeMessage(3, this.settings);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTransportSettings mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 26: {
                            if (this.settings == null) {
                                this.settings = new com.rendator.sdk.pb.nano.Conversation.ConversationSettings();
                            }
                            input.readMessage(this.settings);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTransportSettings parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTransportSettings(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTransportSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.SetTransportSettings().mergeFrom(input);
            }
        }

        public static final class Start extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.Start[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Start[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Start[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Start() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Start clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Start mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Start parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Start(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Start parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Start().mergeFrom(input);
            }
        }

        public static final class StartDtmfTone extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartDtmfTone[] _emptyArray;
            public int conversationHandle;
            public boolean playLocally;
            public int toneId;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartDtmfTone[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartDtmfTone[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StartDtmfTone() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartDtmfTone clear() {
                conversationHandle = 0;
                playLocally = false;
                toneId = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (this.playLocally != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.playLocally);
                }
                if (this.toneId != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.toneId);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (this.playLocally != false) {
                    output.writeBool(2, this.playLocally);
                }
                if (this.toneId != 0) {
                    output.writeInt32(3, this.toneId);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartDtmfTone mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 16: {
                            this.playLocally = input.readBool();
                            break;
                        }
                        case 24: {
                            this.toneId = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartDtmfTone parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartDtmfTone(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartDtmfTone parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartDtmfTone().mergeFrom(input);
            }
        }

        public static final class StartMonitoringAudioDeviceLevels extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartMonitoringAudioDeviceLevels[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartMonitoringAudioDeviceLevels[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartMonitoringAudioDeviceLevels[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StartMonitoringAudioDeviceLevels() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartMonitoringAudioDeviceLevels clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartMonitoringAudioDeviceLevels mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartMonitoringAudioDeviceLevels parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartMonitoringAudioDeviceLevels(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartMonitoringAudioDeviceLevels parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StartMonitoringAudioDeviceLevels().mergeFrom(input);
            }
        }

        public static final class StopDtmfTone extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopDtmfTone[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopDtmfTone[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopDtmfTone[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StopDtmfTone() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopDtmfTone clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopDtmfTone mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopDtmfTone parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopDtmfTone(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopDtmfTone parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopDtmfTone().mergeFrom(input);
            }
        }

        public static final class StopMonitoringAudioDeviceLevels extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopMonitoringAudioDeviceLevels[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopMonitoringAudioDeviceLevels[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopMonitoringAudioDeviceLevels[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StopMonitoringAudioDeviceLevels() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopMonitoringAudioDeviceLevels clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopMonitoringAudioDeviceLevels mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopMonitoringAudioDeviceLevels parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopMonitoringAudioDeviceLevels(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopMonitoringAudioDeviceLevels parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopMonitoringAudioDeviceLevels().mergeFrom(input);
            }
        }

        public static final class StopPlaySound extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopPlaySound[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopPlaySound[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopPlaySound[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StopPlaySound() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopPlaySound clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopPlaySound mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopPlaySound parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopPlaySound(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopPlaySound parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.StopPlaySound().mergeFrom(input);
            }
        }

        public static final class Transfer extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.Transfer[] _emptyArray;
            public int conversationHandle;
            public int transferTargetConversation;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Transfer[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Transfer[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Transfer() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Transfer clear() {
                conversationHandle = 0;
                transferTargetConversation = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (this.transferTargetConversation != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.transferTargetConversation);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (this.transferTargetConversation != 0) {
                    output.writeInt32(2, this.transferTargetConversation);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Transfer mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 16: {
                            this.transferTargetConversation = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Transfer parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Transfer(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Transfer parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Transfer().mergeFrom(input);
            }
        }

        public static final class TransferTo extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.TransferTo[] _emptyArray;
            public int conversationHandle;
            public String targetAddress;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.TransferTo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.TransferTo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TransferTo() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.TransferTo clear() {
                conversationHandle = 0;
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                if (!this.targetAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.targetAddress);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                if (!this.targetAddress.equals("")) {
                    output.writeString(2, this.targetAddress);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.TransferTo mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.targetAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.TransferTo parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.TransferTo(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.TransferTo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.TransferTo().mergeFrom(input);
            }
        }

        public static final class Unhold extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationApi.Unhold[] _emptyArray;
            public int conversationHandle;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Unhold[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Unhold[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Unhold() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Unhold clear() {
                conversationHandle = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.conversationHandle);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationHandle != 0) {
                    output.writeInt32(1, this.conversationHandle);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationApi.Unhold mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Unhold parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Unhold(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationApi.Unhold parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationApi.Unhold().mergeFrom(input);
            }
        }
    }

    final class ConversationEvents extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents[] _emptyArray;
        public int accountHandle;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent conversationAdornment;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent conversationAudioDeviceLevelChange;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent conversationEnded;
        public int conversationHandle;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent conversationMediaChangeRequest;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent conversationMediaChanged;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent conversationStateChanged;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent conversationStatisticsUpdated;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent newConversation;
        public int phoneHandle;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent redirectRequest;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent targetChangeRequest;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent transferProgress;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent transferRequest;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent hangupRequest;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent broadsoftTalk;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent broadsoftHold;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent conversationStateChangeRequest;

        public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConversationEvents() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents clear() {
            accountHandle = 0;
            conversationAdornment = null;
            conversationAudioDeviceLevelChange = null;
            conversationEnded = null;
            conversationHandle = 0;
            conversationMediaChangeRequest = null;
            conversationMediaChanged = null;
            conversationStateChanged = null;
            conversationStatisticsUpdated = null;
            newConversation = null;
            phoneHandle = 0;
            redirectRequest = null;
            targetChangeRequest = null;
            transferProgress = null;
            transferRequest = null;
            hangupRequest = null;
            broadsoftTalk = null;
            broadsoftHold = null;
            conversationStateChangeRequest = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
            }
            if (this.conversationAdornment != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.conversationAdornment);
            }
            if (this.conversationAudioDeviceLevelChange != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.conversationAudioDeviceLevelChange);
            }
            if (this.conversationEnded != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.conversationEnded);
            }
            if (this.conversationHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.conversationHandle);
            }
            if (this.conversationMediaChangeRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.conversationMediaChangeRequest);
            }
            if (this.conversationMediaChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.conversationMediaChanged);
            }
            if (this.conversationStateChanged != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.conversationStateChanged);
            }
            if (this.conversationStatisticsUpdated != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.conversationStatisticsUpdated);
            }
            if (this.newConversation != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.newConversation);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, this.phoneHandle);
            }
            if (this.redirectRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.redirectRequest);
            }
            if (this.targetChangeRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.targetChangeRequest);
            }
            if (this.transferProgress != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.transferProgress);
            }
            if (this.transferRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.transferRequest);
            }
            if (this.hangupRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, this.hangupRequest);
            }
            if (this.broadsoftTalk != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, this.broadsoftTalk);
            }
            if (this.broadsoftHold != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, this.broadsoftHold);
            }
            if (this.conversationStateChangeRequest != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, this.conversationStateChangeRequest);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accountHandle != 0) {
                output.writeInt32(1, this.accountHandle);
            }
            if (this.conversationAdornment != null) {
                output.writeMessage(2, this.conversationAdornment);
            }
            if (this.conversationAudioDeviceLevelChange != null) {
                output.writeMessage(3, this.conversationAudioDeviceLevelChange);
            }
            if (this.conversationEnded != null) {
                output.writeMessage(4, this.conversationEnded);
            }
            if (this.conversationHandle != 0) {
                output.writeInt32(5, this.conversationHandle);
            }
            if (this.conversationMediaChangeRequest != null) {
                output.writeMessage(6, this.conversationMediaChangeRequest);
            }
            if (this.conversationMediaChanged != null) {
                output.writeMessage(7, this.conversationMediaChanged);
            }
            if (this.conversationStateChanged != null) {
                output.writeMessage(8, this.conversationStateChanged);
            }
            if (this.conversationStatisticsUpdated != null) {
                output.writeMessage(9, this.conversationStatisticsUpdated);
            }
            if (this.newConversation != null) {
                output.writeMessage(10, this.newConversation);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(11, this.phoneHandle);
            }
            if (this.redirectRequest != null) {
                output.writeMessage(12, this.redirectRequest);
            }
            if (this.targetChangeRequest != null) {
                output.writeMessage(13, this.targetChangeRequest);
            }
            if (this.transferProgress != null) {
                output.writeMessage(14, this.transferProgress);
            }
            if (this.transferRequest != null) {
                output.writeMessage(15, this.transferRequest);
            }
            if (this.hangupRequest != null) {
                output.writeMessage(16, this.hangupRequest);
            }
            if (this.broadsoftTalk != null) {
                output.writeMessage(17, this.broadsoftTalk);
            }
            if (this.broadsoftHold != null) {
                output.writeMessage(18, this.broadsoftHold);
            }
            if (this.conversationStateChangeRequest != null) {
                output.writeMessage(19, this.conversationStateChangeRequest);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        if (this.conversationAdornment == null) {
                            this.conversationAdornment = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent();
                        }
                        input.readMessage(this.conversationAdornment);
                        break;
                    }
                    case 26: {
                        if (this.conversationAudioDeviceLevelChange == null) {
                            this.conversationAudioDeviceLevelChange = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent();
                        }
                        input.readMessage(this.conversationAudioDeviceLevelChange);
                        break;
                    }
                    case 34: {
                        if (this.conversationEnded == null) {
                            this.conversationEnded = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent();
                        }
                        input.readMessage(this.conversationEnded);
                        break;
                    }
                    case 40: {
                        this.conversationHandle = input.readInt32();
                        break;
                    }
                    case 50: {
                        if (this.conversationMediaChangeRequest == null) {
                            this.conversationMediaChangeRequest = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent();
                        }
                        input.readMessage(this.conversationMediaChangeRequest);
                        break;
                    }
                    case 58: {
                        if (this.conversationMediaChanged == null) {
                            this.conversationMediaChanged = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent();
                        }
                        input.readMessage(this.conversationMediaChanged);
                        break;
                    }
                    case 66: {
                        if (this.conversationStateChanged == null) {
                            this.conversationStateChanged = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent();
                        }
                        input.readMessage(this.conversationStateChanged);
                        break;
                    }
                    case 74: {
                        if (this.conversationStatisticsUpdated == null) {
                            this.conversationStatisticsUpdated = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent();
                        }
                        input.readMessage(this.conversationStatisticsUpdated);
                        break;
                    }
                    case 82: {
                        if (this.newConversation == null) {
                            this.newConversation = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent();
                        }
                        input.readMessage(this.newConversation);
                        break;
                    }
                    case 88: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 98: {
                        if (this.redirectRequest == null) {
                            this.redirectRequest = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent();
                        }
                        input.readMessage(this.redirectRequest);
                        break;
                    }
                    case 106: {
                        if (this.targetChangeRequest == null) {
                            this.targetChangeRequest = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent();
                        }
                        input.readMessage(this.targetChangeRequest);
                        break;
                    }
                    case 114: {
                        if (this.transferProgress == null) {
                            this.transferProgress = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent();
                        }
                        input.readMessage(this.transferProgress);
                        break;
                    }
                    case 122: {
                        if (this.transferRequest == null) {
                            this.transferRequest = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent();
                        }
                        input.readMessage(this.transferRequest);
                        break;
                    }
                    case 130: {
                        if (this.hangupRequest == null) {
                            this.hangupRequest = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent();
                        }
                        input.readMessage(this.hangupRequest);
                        break;
                    }
                    case 138: {
                        if (this.broadsoftTalk == null) {
                            this.broadsoftTalk = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent();
                        }
                        input.readMessage(this.broadsoftTalk);
                        break;
                    }
                    case 146: {
                        if (this.broadsoftHold == null) {
                            this.broadsoftHold = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent();
                        }
                        input.readMessage(this.broadsoftHold);
                        break;
                    }
                    case 154: {
                        if (this.conversationStateChangeRequest == null) {
                            this.conversationStateChangeRequest = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent();
                        }
                        input.readMessage(this.conversationStateChangeRequest);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents().mergeFrom(input);
        }

        public static final class BroadsoftHoldEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BroadsoftHoldEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftHoldEvent().mergeFrom(input);
            }
        }

        public static final class BroadsoftTalkEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BroadsoftTalkEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.BroadsoftTalkEvent().mergeFrom(input);
            }
        }

        public static final class ConversationAdornmentEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent[] _emptyArray;
            public int adornmentMessageId;
            public String message;
            public String method;
            public int responseCode;
            public String target;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationAdornmentEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent clear() {
                adornmentMessageId = 0;
                message = "";
                method = "";
                responseCode = 0;
                target = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.adornmentMessageId != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.adornmentMessageId);
                }
                if (!this.message.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.message);
                }
                if (!this.method.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.method);
                }
                if (this.responseCode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.responseCode);
                }
                if (!this.target.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.target);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.adornmentMessageId != 0) {
                    output.writeInt32(1, this.adornmentMessageId);
                }
                if (!this.message.equals("")) {
                    output.writeString(2, this.message);
                }
                if (!this.method.equals("")) {
                    output.writeString(3, this.method);
                }
                if (this.responseCode != 0) {
                    output.writeInt32(4, this.responseCode);
                }
                if (!this.target.equals("")) {
                    output.writeString(5, this.target);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.adornmentMessageId = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.message = input.readString();
                            break;
                        }
                        case 26: {
                            this.method = input.readString();
                            break;
                        }
                        case 32: {
                            this.responseCode = input.readInt32();
                            break;
                        }
                        case 42: {
                            this.target = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAdornmentEvent().mergeFrom(input);
            }
        }

        public static final class ConversationAudioDeviceLevelChangeEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent[] _emptyArray;
            public int inputDeviceLevel;
            public int outputDeviceLevel;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationAudioDeviceLevelChangeEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent clear() {
                inputDeviceLevel = 0;
                outputDeviceLevel = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.inputDeviceLevel != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.inputDeviceLevel);
                }
                if (this.outputDeviceLevel != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.outputDeviceLevel);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.inputDeviceLevel != 0) {
                    output.writeInt32(1, this.inputDeviceLevel);
                }
                if (this.outputDeviceLevel != 0) {
                    output.writeInt32(2, this.outputDeviceLevel);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.inputDeviceLevel = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.outputDeviceLevel = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent().mergeFrom(input);
            }
        }

        public static final class ConversationEndedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent[] _emptyArray;
            public String callQualityReport;
            public int conversationState;
            public int endReason;
            public String signallingEndEvent;
            public String signallingEndReason;
            public int sipResponseCode;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationEndedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent clear() {
                callQualityReport = "";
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
                if (!this.callQualityReport.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.callQualityReport);
                }
                if (this.conversationState != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.conversationState);
                }
                if (this.endReason != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.endReason);
                }
                if (!this.signallingEndEvent.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.signallingEndEvent);
                }
                if (!this.signallingEndReason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.signallingEndReason);
                }
                if (this.sipResponseCode != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.sipResponseCode);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.callQualityReport.equals("")) {
                    output.writeString(1, this.callQualityReport);
                }
                if (this.conversationState != 0) {
                    output.writeInt32(2, this.conversationState);
                }
                if (this.endReason != 0) {
                    output.writeInt32(3, this.endReason);
                }
                if (!this.signallingEndEvent.equals("")) {
                    output.writeString(4, this.signallingEndEvent);
                }
                if (!this.signallingEndReason.equals("")) {
                    output.writeString(5, this.signallingEndReason);
                }
                if (this.sipResponseCode != 0) {
                    output.writeInt32(6, this.sipResponseCode);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.callQualityReport = input.readString();
                            break;
                        }
                        case 16: {
                            this.conversationState = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.endReason = input.readInt32();
                            break;
                        }
                        case 34: {
                            this.signallingEndEvent = input.readString();
                            break;
                        }
                        case 42: {
                            this.signallingEndReason = input.readString();
                            break;
                        }
                        case 48: {
                            this.sipResponseCode = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationEndedEvent().mergeFrom(input);
            }
        }

        public static final class ConversationMediaChangeRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo[] remoteMediaInfo;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationMediaChangeRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent clear() {
                remoteMediaInfo = com.rendator.sdk.pb.nano.Conversation.MediaInfo.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                    for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.remoteMediaInfo[i];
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
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.remoteMediaInfo[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            com.rendator.sdk.pb.nano.Conversation.MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.remoteMediaInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            input.readMessage(newArray[i]);
                            this.remoteMediaInfo = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent().mergeFrom(input);
            }
        }

        public static final class ConversationMediaChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent[] _emptyArray;
            public boolean localHold;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo[] localMediaInfo;
            public boolean remoteHold;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo[] remoteMediaInfo;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationMediaChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent clear() {
                localHold = false;
                localMediaInfo = com.rendator.sdk.pb.nano.Conversation.MediaInfo.emptyArray();
                remoteHold = false;
                remoteMediaInfo = com.rendator.sdk.pb.nano.Conversation.MediaInfo.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.localHold != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.localHold);
                }
                if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                    for (int i = 0; i < this.localMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.localMediaInfo[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                if (this.remoteHold != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.remoteHold);
                }
                if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                    for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.remoteMediaInfo[i];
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
                if (this.localHold != false) {
                    output.writeBool(1, this.localHold);
                }
                if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                    for (int i = 0; i < this.localMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.localMediaInfo[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                if (this.remoteHold != false) {
                    output.writeBool(3, this.remoteHold);
                }
                if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                    for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.remoteMediaInfo[i];
                        if (element != null) {
                            output.writeMessage(4, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.localHold = input.readBool();
                            break;
                        }
                        case 18: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = this.localMediaInfo == null ? 0 : this.localMediaInfo.length;
                            com.rendator.sdk.pb.nano.Conversation.MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.localMediaInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            input.readMessage(newArray[i]);
                            this.localMediaInfo = newArray;
                            break;
                        }
                        case 24: {
                            this.remoteHold = input.readBool();
                            break;
                        }
                        case 34: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            int i = this.remoteMediaInfo == null ? 0 : this.remoteMediaInfo.length;
                            com.rendator.sdk.pb.nano.Conversation.MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.remoteMediaInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            input.readMessage(newArray[i]);
                            this.remoteMediaInfo = newArray;
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationMediaChangedEvent().mergeFrom(input);
            }
        }

        public static final class ConversationStateChangeRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationStateChangeRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangeRequestEvent().mergeFrom(input);
            }
        }

        public static final class ConversationStateChangedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent[] _emptyArray;
            public String alertInfoHeader;
            public String contactHeaderField;
            public int conversationState;
            public String remoteAddress;
            public String remoteDisplayName;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationStateChangedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent clear() {
                alertInfoHeader = "";
                contactHeaderField = "";
                conversationState = 0;
                remoteAddress = "";
                remoteDisplayName = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.alertInfoHeader.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.alertInfoHeader);
                }
                if (!this.contactHeaderField.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.contactHeaderField);
                }
                if (this.conversationState != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.conversationState);
                }
                if (!this.remoteAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.remoteAddress);
                }
                if (!this.remoteDisplayName.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.remoteDisplayName);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.alertInfoHeader.equals("")) {
                    output.writeString(1, this.alertInfoHeader);
                }
                if (!this.contactHeaderField.equals("")) {
                    output.writeString(2, this.contactHeaderField);
                }
                if (this.conversationState != 0) {
                    output.writeInt32(3, this.conversationState);
                }
                if (!this.remoteAddress.equals("")) {
                    output.writeString(4, this.remoteAddress);
                }
                if (!this.remoteDisplayName.equals("")) {
                    output.writeString(5, this.remoteDisplayName);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 18: {
                            this.contactHeaderField = input.readString();
                            break;
                        }
                        case 24: {
                            this.conversationState = input.readInt32();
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
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStateChangedEvent().mergeFrom(input);
            }
        }

        public static final class ConversationStatisticsUpdatedEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent[] _emptyArray;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics conversationStatistics;
            public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics jitterBufferStatistics;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ConversationStatisticsUpdatedEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent clear() {
                conversationStatistics = null;
                jitterBufferStatistics = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.conversationStatistics != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.conversationStatistics);
                }
                if (this.jitterBufferStatistics != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.jitterBufferStatistics);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.conversationStatistics != null) {
                    output.writeMessage(1, this.conversationStatistics);
                }
                if (this.jitterBufferStatistics != null) {
                    output.writeMessage(2, this.jitterBufferStatistics);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                                this.conversationStatistics = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics();
                            }
                            input.readMessage(this.conversationStatistics);
                            break;
                        }
                        case 18: {
                            if (this.jitterBufferStatistics == null) {
                                this.jitterBufferStatistics = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics();
                            }
                            input.readMessage(this.jitterBufferStatistics);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent().mergeFrom(input);
            }
        }

        public static final class HangupRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent[] _emptyArray;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public HangupRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.HangupRequestEvent().mergeFrom(input);
            }
        }

        public static final class NewConversationEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent[] _emptyArray;
            public int accountHandle;
            public String alertInfoHeader;
            public boolean autoAnswer;
            public int conversationState;
            public int conversationToJoin;
            public int conversationToReplace;
            public int conversationType;
            public boolean isAudioCodecsMismatched;
            public boolean isCodecsMismatched;
            public boolean isVideoCodecsMismatched;
            public String localAddress;
            public String localDisplayName;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo[] localMediaInfo;
            public int relatedConversation;
            public String remoteAddress;
            public String remoteDisplayName;
            public com.rendator.sdk.pb.nano.Conversation.MediaInfo[] remoteMediaInfo;
            public String sipMessage;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public NewConversationEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent clear() {
                accountHandle = 0;
                alertInfoHeader = "";
                autoAnswer = false;
                conversationState = 0;
                conversationToJoin = 0;
                conversationToReplace = 0;
                conversationType = 0;
                isAudioCodecsMismatched = false;
                isCodecsMismatched = false;
                isVideoCodecsMismatched = false;
                localAddress = "";
                localDisplayName = "";
                localMediaInfo = com.rendator.sdk.pb.nano.Conversation.MediaInfo.emptyArray();
                relatedConversation = 0;
                remoteAddress = "";
                remoteDisplayName = "";
                remoteMediaInfo = com.rendator.sdk.pb.nano.Conversation.MediaInfo.emptyArray();
                sipMessage = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.accountHandle != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
                }
                if (!this.alertInfoHeader.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.alertInfoHeader);
                }
                if (this.autoAnswer != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.autoAnswer);
                }
                if (this.conversationState != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.conversationState);
                }
                if (this.conversationToJoin != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.conversationToJoin);
                }
                if (this.conversationToReplace != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.conversationToReplace);
                }
                if (this.conversationType != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.conversationType);
                }
                if (this.isAudioCodecsMismatched != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, this.isAudioCodecsMismatched);
                }
                if (this.isCodecsMismatched != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, this.isCodecsMismatched);
                }
                if (this.isVideoCodecsMismatched != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, this.isVideoCodecsMismatched);
                }
                if (!this.localAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, this.localAddress);
                }
                if (!this.localDisplayName.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(12, this.localDisplayName);
                }
                if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                    for (int i = 0; i < this.localMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.localMediaInfo[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, element);
                        }
                    }
                }
                if (this.relatedConversation != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(14, this.relatedConversation);
                }
                if (!this.remoteAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(15, this.remoteAddress);
                }
                if (!this.remoteDisplayName.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(16, this.remoteDisplayName);
                }
                if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                    for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.remoteMediaInfo[i];
                        if (element != null) {
                            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, element);
                        }
                    }
                }
                if (!this.sipMessage.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(18, this.sipMessage);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.accountHandle != 0) {
                    output.writeInt32(1, this.accountHandle);
                }
                if (!this.alertInfoHeader.equals("")) {
                    output.writeString(2, this.alertInfoHeader);
                }
                if (this.autoAnswer != false) {
                    output.writeBool(3, this.autoAnswer);
                }
                if (this.conversationState != 0) {
                    output.writeInt32(4, this.conversationState);
                }
                if (this.conversationToJoin != 0) {
                    output.writeInt32(5, this.conversationToJoin);
                }
                if (this.conversationToReplace != 0) {
                    output.writeInt32(6, this.conversationToReplace);
                }
                if (this.conversationType != 0) {
                    output.writeInt32(7, this.conversationType);
                }
                if (this.isAudioCodecsMismatched != false) {
                    output.writeBool(8, this.isAudioCodecsMismatched);
                }
                if (this.isCodecsMismatched != false) {
                    output.writeBool(9, this.isCodecsMismatched);
                }
                if (this.isVideoCodecsMismatched != false) {
                    output.writeBool(10, this.isVideoCodecsMismatched);
                }
                if (!this.localAddress.equals("")) {
                    output.writeString(11, this.localAddress);
                }
                if (!this.localDisplayName.equals("")) {
                    output.writeString(12, this.localDisplayName);
                }
                if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                    for (int i = 0; i < this.localMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.localMediaInfo[i];
                        if (element != null) {
                            output.writeMessage(13, element);
                        }
                    }
                }
                if (this.relatedConversation != 0) {
                    output.writeInt32(14, this.relatedConversation);
                }
                if (!this.remoteAddress.equals("")) {
                    output.writeString(15, this.remoteAddress);
                }
                if (!this.remoteDisplayName.equals("")) {
                    output.writeString(16, this.remoteDisplayName);
                }
                if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                    for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.remoteMediaInfo[i];
                        if (element != null) {
                            output.writeMessage(17, element);
                        }
                    }
                }
                if (!this.sipMessage.equals("")) {
                    output.writeString(18, this.sipMessage);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.alertInfoHeader = input.readString();
                            break;
                        }
                        case 24: {
                            this.autoAnswer = input.readBool();
                            break;
                        }
                        case 32: {
                            this.conversationState = input.readInt32();
                            break;
                        }
                        case 40: {
                            this.conversationToJoin = input.readInt32();
                            break;
                        }
                        case 48: {
                            this.conversationToReplace = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.conversationType = input.readInt32();
                            break;
                        }
                        case 64: {
                            this.isAudioCodecsMismatched = input.readBool();
                            break;
                        }
                        case 72: {
                            this.isCodecsMismatched = input.readBool();
                            break;
                        }
                        case 80: {
                            this.isVideoCodecsMismatched = input.readBool();
                            break;
                        }
                        case 90: {
                            this.localAddress = input.readString();
                            break;
                        }
                        case 98: {
                            this.localDisplayName = input.readString();
                            break;
                        }
                        case 106: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                            int i = this.localMediaInfo == null ? 0 : this.localMediaInfo.length;
                            com.rendator.sdk.pb.nano.Conversation.MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.localMediaInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            input.readMessage(newArray[i]);
                            this.localMediaInfo = newArray;
                            break;
                        }
                        case 112: {
                            this.relatedConversation = input.readInt32();
                            break;
                        }
                        case 122: {
                            this.remoteAddress = input.readString();
                            break;
                        }
                        case 130: {
                            this.remoteDisplayName = input.readString();
                            break;
                        }
                        case 138: {
                            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                            int i = this.remoteMediaInfo == null ? 0 : this.remoteMediaInfo.length;
                            com.rendator.sdk.pb.nano.Conversation.MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.remoteMediaInfo, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            input.readMessage(newArray[i]);
                            this.remoteMediaInfo = newArray;
                            break;
                        }
                        case 146: {
                            this.sipMessage = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.NewConversationEvent().mergeFrom(input);
            }
        }

        public static final class RedirectRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent[] _emptyArray;
            public String reason;
            public String targetAddress;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RedirectRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent clear() {
                reason = "";
                targetAddress = "";
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.reason.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.reason);
                }
                if (!this.targetAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.targetAddress);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.reason.equals("")) {
                    output.writeString(1, this.reason);
                }
                if (!this.targetAddress.equals("")) {
                    output.writeString(2, this.targetAddress);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 18: {
                            this.targetAddress = input.readString();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.RedirectRequestEvent().mergeFrom(input);
            }
        }

        public static final class TargetChangeRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent[] _emptyArray;
            public String targetAddress;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TargetChangeRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TargetChangeRequestEvent().mergeFrom(input);
            }
        }

        public static final class TransferProgressEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent[] _emptyArray;
            public int progressEventType;
            public int sipResponseCode;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TransferProgressEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferProgressEvent().mergeFrom(input);
            }
        }

        public static final class TransferRequestEvent extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent[] _emptyArray;
            public String transferTargetAddress;
            public int transferTargetConversation;
            public String transferTargetDisplayName;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TransferRequestEvent() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent clear() {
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
            public com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationEvents.TransferRequestEvent().mergeFrom(input);
            }
        }
    }

    final class ConversationSettings extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationSettings[] _emptyArray;
        public int holdMode;
        public boolean includeAttribsForStaticPLs;
        public boolean includePAssertedIdentity;
        public boolean includePPreferredIdentity;
        public int maxRtpPort;
        public int maxRtpPortAudio;
        public int maxRtpPortVideo;
        public int minRtpPort;
        public int minRtpPortAudio;
        public int minRtpPortVideo;
        public int natTraversalMode;
        public String natTraversalServer;
        public int natTraversalServerSource;
        public int prackMode;
        public String sessionName;
        public String turnPassword;
        public String turnUsername;

        public static com.rendator.sdk.pb.nano.Conversation.ConversationSettings[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationSettings[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConversationSettings() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.ConversationSettings clear() {
            holdMode = 0;
            includeAttribsForStaticPLs = false;
            includePAssertedIdentity = false;
            includePPreferredIdentity = false;
            maxRtpPort = 0;
            maxRtpPortAudio = 0;
            maxRtpPortVideo = 0;
            minRtpPort = 0;
            minRtpPortAudio = 0;
            minRtpPortVideo = 0;
            natTraversalMode = 0;
            natTraversalServer = "";
            natTraversalServerSource = 0;
            prackMode = 0;
            sessionName = "";
            turnPassword = "";
            turnUsername = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.holdMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.holdMode);
            }
            if (this.includeAttribsForStaticPLs != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.includeAttribsForStaticPLs);
            }
            if (this.includePAssertedIdentity != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.includePAssertedIdentity);
            }
            if (this.includePPreferredIdentity != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.includePPreferredIdentity);
            }
            if (this.maxRtpPort != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.maxRtpPort);
            }
            if (this.maxRtpPortAudio != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.maxRtpPortAudio);
            }
            if (this.maxRtpPortVideo != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.maxRtpPortVideo);
            }
            if (this.minRtpPort != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.minRtpPort);
            }
            if (this.minRtpPortAudio != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, this.minRtpPortAudio);
            }
            if (this.minRtpPortVideo != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.minRtpPortVideo);
            }
            if (this.natTraversalMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, this.natTraversalMode);
            }
            if (!this.natTraversalServer.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(12, this.natTraversalServer);
            }
            if (this.natTraversalServerSource != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(13, this.natTraversalServerSource);
            }
            if (this.prackMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(14, this.prackMode);
            }
            if (!this.sessionName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(15, this.sessionName);
            }
            if (!this.turnPassword.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(16, this.turnPassword);
            }
            if (!this.turnUsername.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(17, this.turnUsername);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.holdMode != 0) {
                output.writeInt32(1, this.holdMode);
            }
            if (this.includeAttribsForStaticPLs != false) {
                output.writeBool(2, this.includeAttribsForStaticPLs);
            }
            if (this.includePAssertedIdentity != false) {
                output.writeBool(3, this.includePAssertedIdentity);
            }
            if (this.includePPreferredIdentity != false) {
                output.writeBool(4, this.includePPreferredIdentity);
            }
            if (this.maxRtpPort != 0) {
                output.writeInt32(5, this.maxRtpPort);
            }
            if (this.maxRtpPortAudio != 0) {
                output.writeInt32(6, this.maxRtpPortAudio);
            }
            if (this.maxRtpPortVideo != 0) {
                output.writeInt32(7, this.maxRtpPortVideo);
            }
            if (this.minRtpPort != 0) {
                output.writeInt32(8, this.minRtpPort);
            }
            if (this.minRtpPortAudio != 0) {
                output.writeInt32(9, this.minRtpPortAudio);
            }
            if (this.minRtpPortVideo != 0) {
                output.writeInt32(10, this.minRtpPortVideo);
            }
            if (this.natTraversalMode != 0) {
                output.writeInt32(11, this.natTraversalMode);
            }
            if (!this.natTraversalServer.equals("")) {
                output.writeString(12, this.natTraversalServer);
            }
            if (this.natTraversalServerSource != 0) {
                output.writeInt32(13, this.natTraversalServerSource);
            }
            if (this.prackMode != 0) {
                output.writeInt32(14, this.prackMode);
            }
            if (!this.sessionName.equals("")) {
                output.writeString(15, this.sessionName);
            }
            if (!this.turnPassword.equals("")) {
                output.writeString(16, this.turnPassword);
            }
            if (!this.turnUsername.equals("")) {
                output.writeString(17, this.turnUsername);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conversation.ConversationSettings mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.holdMode = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.includeAttribsForStaticPLs = input.readBool();
                        break;
                    }
                    case 24: {
                        this.includePAssertedIdentity = input.readBool();
                        break;
                    }
                    case 32: {
                        this.includePPreferredIdentity = input.readBool();
                        break;
                    }
                    case 40: {
                        this.maxRtpPort = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.maxRtpPortAudio = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.maxRtpPortVideo = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.minRtpPort = input.readInt32();
                        break;
                    }
                    case 72: {
                        this.minRtpPortAudio = input.readInt32();
                        break;
                    }
                    case 80: {
                        this.minRtpPortVideo = input.readInt32();
                        break;
                    }
                    case 88: {
                        this.natTraversalMode = input.readInt32();
                        break;
                    }
                    case 98: {
                        this.natTraversalServer = input.readString();
                        break;
                    }
                    case 104: {
                        this.natTraversalServerSource = input.readInt32();
                        break;
                    }
                    case 112: {
                        this.prackMode = input.readInt32();
                        break;
                    }
                    case 122: {
                        this.sessionName = input.readString();
                        break;
                    }
                    case 130: {
                        this.turnPassword = input.readString();
                        break;
                    }
                    case 138: {
                        this.turnUsername = input.readString();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conversation.ConversationSettings parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationSettings(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.ConversationSettings parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.ConversationSettings().mergeFrom(input);
        }
    }

    final class ConversationStatistics extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationStatistics[] _emptyArray;
        public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics[] audioChannels;
        public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics[] remoteAudioChannels;
        public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics[] remoteVideoChannels;
        public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics[] videoChannels;

        public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConversationStatistics() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics clear() {
            audioChannels = com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics.emptyArray();
            remoteAudioChannels = com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics.emptyArray();
            remoteVideoChannels = com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics.emptyArray();
            videoChannels = com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.audioChannels != null && this.audioChannels.length > 0) {
                for (int i = 0; i < this.audioChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics element = this.audioChannels[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.remoteAudioChannels != null && this.remoteAudioChannels.length > 0) {
                for (int i = 0; i < this.remoteAudioChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics element = this.remoteAudioChannels[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.remoteVideoChannels != null && this.remoteVideoChannels.length > 0) {
                for (int i = 0; i < this.remoteVideoChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics element = this.remoteVideoChannels[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.videoChannels != null && this.videoChannels.length > 0) {
                for (int i = 0; i < this.videoChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics element = this.videoChannels[i];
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
            if (this.audioChannels != null && this.audioChannels.length > 0) {
                for (int i = 0; i < this.audioChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics element = this.audioChannels[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.remoteAudioChannels != null && this.remoteAudioChannels.length > 0) {
                for (int i = 0; i < this.remoteAudioChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics element = this.remoteAudioChannels[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.remoteVideoChannels != null && this.remoteVideoChannels.length > 0) {
                for (int i = 0; i < this.remoteVideoChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics element = this.remoteVideoChannels[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.videoChannels != null && this.videoChannels.length > 0) {
                for (int i = 0; i < this.videoChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics element = this.videoChannels[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics[] newArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.audioChannels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics();
                        input.readMessage(newArray[i]);
                        this.audioChannels = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.remoteAudioChannels == null ? 0 : this.remoteAudioChannels.length;
                        com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics[] newArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.remoteAudioChannels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics();
                        input.readMessage(newArray[i]);
                        this.remoteAudioChannels = newArray;
                        break;
                    }
                    case 26: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.remoteVideoChannels == null ? 0 : this.remoteVideoChannels.length;
                        com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics[] newArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.remoteVideoChannels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics();
                        input.readMessage(newArray[i]);
                        this.remoteVideoChannels = newArray;
                        break;
                    }
                    case 34: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.videoChannels == null ? 0 : this.videoChannels.length;
                        com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics[] newArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.videoChannels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics();
                        input.readMessage(newArray[i]);
                        this.videoChannels = newArray;
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics().mergeFrom(input);
        }

        public static final class AudioStatistics extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics[] _emptyArray;
            public int averageJitterMs;
            public long callStartTimeNTP;
            public com.rendator.sdk.pb.nano.Conversation.AudioCodec decoder;
            public int discardedPackets;
            public com.rendator.sdk.pb.nano.Conversation.AudioCodec encoder;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint endpoint;
            public String intervalCallQualityReport;
            public int maxJitterMs;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters streamDataCounters;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics streamStatistics;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary xRstatisticsSummary;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics xRvoipMetrics;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AudioStatistics() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics clear() {
                averageJitterMs = 0;
                callStartTimeNTP = 0L;
                decoder = null;
                discardedPackets = 0;
                encoder = null;
                endpoint = null;
                intervalCallQualityReport = "";
                maxJitterMs = 0;
                streamDataCounters = null;
                streamStatistics = null;
                xRstatisticsSummary = null;
                xRvoipMetrics = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.averageJitterMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.averageJitterMs);
                }
                if (this.callStartTimeNTP != 0L) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, this.callStartTimeNTP);
                }
                if (this.decoder != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.decoder);
                }
                if (this.discardedPackets != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.discardedPackets);
                }
                if (this.encoder != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.encoder);
                }
                if (this.endpoint != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.endpoint);
                }
                if (!this.intervalCallQualityReport.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.intervalCallQualityReport);
                }
                if (this.maxJitterMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.maxJitterMs);
                }
                if (this.streamDataCounters != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.streamDataCounters);
                }
                if (this.streamStatistics != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.streamStatistics);
                }
                if (this.xRstatisticsSummary != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.xRstatisticsSummary);
                }
                if (this.xRvoipMetrics != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.xRvoipMetrics);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.averageJitterMs != 0) {
                    output.writeInt32(1, this.averageJitterMs);
                }
                if (this.callStartTimeNTP != 0L) {
                    output.writeInt64(2, this.callStartTimeNTP);
                }
                if (this.decoder != null) {
                    output.writeMessage(3, this.decoder);
                }
                if (this.discardedPackets != 0) {
                    output.writeInt32(4, this.discardedPackets);
                }
                if (this.encoder != null) {
                    output.writeMessage(5, this.encoder);
                }
                if (this.endpoint != null) {
                    output.writeMessage(6, this.endpoint);
                }
                if (!this.intervalCallQualityReport.equals("")) {
                    output.writeString(7, this.intervalCallQualityReport);
                }
                if (this.maxJitterMs != 0) {
                    output.writeInt32(8, this.maxJitterMs);
                }
                if (this.streamDataCounters != null) {
                    output.writeMessage(9, this.streamDataCounters);
                }
                if (this.streamStatistics != null) {
                    output.writeMessage(10, this.streamStatistics);
                }
                if (this.xRstatisticsSummary != null) {
                    output.writeMessage(11, this.xRstatisticsSummary);
                }
                if (this.xRvoipMetrics != null) {
                    output.writeMessage(12, this.xRvoipMetrics);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.callStartTimeNTP = input.readInt64();
                            break;
                        }
                        case 26: {
                            if (this.decoder == null) {
                                this.decoder = new com.rendator.sdk.pb.nano.Conversation.AudioCodec();
                            }
                            input.readMessage(this.decoder);
                            break;
                        }
                        case 32: {
                            this.discardedPackets = input.readInt32();
                            break;
                        }
                        case 42: {
                            if (this.encoder == null) {
                                this.encoder = new com.rendator.sdk.pb.nano.Conversation.AudioCodec();
                            }
                            input.readMessage(this.encoder);
                            break;
                        }
                        case 50: {
                            if (this.endpoint == null) {
                                this.endpoint = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint();
                            }
                            input.readMessage(this.endpoint);
                            break;
                        }
                        case 58: {
                            this.intervalCallQualityReport = input.readString();
                            break;
                        }
                        case 64: {
                            this.maxJitterMs = input.readInt32();
                            break;
                        }
                        case 74: {
                            if (this.streamDataCounters == null) {
                                this.streamDataCounters = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters();
                            }
                            input.readMessage(this.streamDataCounters);
                            break;
                        }
                        case 82: {
                            if (this.streamStatistics == null) {
                                this.streamStatistics = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics();
                            }
                            input.readMessage(this.streamStatistics);
                            break;
                        }
                        case 90: {
                            if (this.xRstatisticsSummary == null) {
                                this.xRstatisticsSummary = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary();
                            }
                            input.readMessage(this.xRstatisticsSummary);
                            break;
                        }
                        case 98: {
                            if (this.xRvoipMetrics == null) {
                                this.xRvoipMetrics = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics();
                            }
                            input.readMessage(this.xRvoipMetrics);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.AudioStatistics().mergeFrom(input);
            }
        }

        public static final class IPEndpoint extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint[] _emptyArray;
            public String ipAddress;
            public int port;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public IPEndpoint() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint clear() {
                ipAddress = "";
                port = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.ipAddress.equals("")) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.ipAddress);
                }
                if (this.port != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.port);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (!this.ipAddress.equals("")) {
                    output.writeString(1, this.ipAddress);
                }
                if (this.port != 0) {
                    output.writeInt32(2, this.port);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.ipAddress = input.readString();
                            break;
                        }
                        case 16: {
                            this.port = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint().mergeFrom(input);
            }
        }

        public static final class RemoteAudioStatistics extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics[] _emptyArray;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint endpoint;
            public int senderSSRC;
            public int sourceSSRC;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics streamStatistics;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary xRstatisticsSummary;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics xRvoipMetrics;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RemoteAudioStatistics() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics clear() {
                endpoint = null;
                senderSSRC = 0;
                sourceSSRC = 0;
                streamStatistics = null;
                xRstatisticsSummary = null;
                xRvoipMetrics = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.endpoint != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.endpoint);
                }
                if (this.senderSSRC != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.senderSSRC);
                }
                if (this.sourceSSRC != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.sourceSSRC);
                }
                if (this.streamStatistics != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.streamStatistics);
                }
                if (this.xRstatisticsSummary != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.xRstatisticsSummary);
                }
                if (this.xRvoipMetrics != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.xRvoipMetrics);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.endpoint != null) {
                    output.writeMessage(1, this.endpoint);
                }
                if (this.senderSSRC != 0) {
                    output.writeInt32(2, this.senderSSRC);
                }
                if (this.sourceSSRC != 0) {
                    output.writeInt32(3, this.sourceSSRC);
                }
                if (this.streamStatistics != null) {
                    output.writeMessage(4, this.streamStatistics);
                }
                if (this.xRstatisticsSummary != null) {
                    output.writeMessage(5, this.xRstatisticsSummary);
                }
                if (this.xRvoipMetrics != null) {
                    output.writeMessage(6, this.xRvoipMetrics);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            if (this.endpoint == null) {
                                this.endpoint = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint();
                            }
                            input.readMessage(this.endpoint);
                            break;
                        }
                        case 16: {
                            this.senderSSRC = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.sourceSSRC = input.readInt32();
                            break;
                        }
                        case 34: {
                            if (this.streamStatistics == null) {
                                this.streamStatistics = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics();
                            }
                            input.readMessage(this.streamStatistics);
                            break;
                        }
                        case 42: {
                            if (this.xRstatisticsSummary == null) {
                                this.xRstatisticsSummary = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary();
                            }
                            input.readMessage(this.xRstatisticsSummary);
                            break;
                        }
                        case 50: {
                            if (this.xRvoipMetrics == null) {
                                this.xRvoipMetrics = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics();
                            }
                            input.readMessage(this.xRvoipMetrics);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteAudioStatistics().mergeFrom(input);
            }
        }

        public static final class RemoteVideoStatistics extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics[] _emptyArray;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint endpoint;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics streamStatistics;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RemoteVideoStatistics() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics clear() {
                endpoint = null;
                streamStatistics = null;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.endpoint != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.endpoint);
                }
                if (this.streamStatistics != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.streamStatistics);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.endpoint != null) {
                    output.writeMessage(1, this.endpoint);
                }
                if (this.streamStatistics != null) {
                    output.writeMessage(2, this.streamStatistics);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            if (this.endpoint == null) {
                                this.endpoint = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint();
                            }
                            input.readMessage(this.endpoint);
                            break;
                        }
                        case 18: {
                            if (this.streamStatistics == null) {
                                this.streamStatistics = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics();
                            }
                            input.readMessage(this.streamStatistics);
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.RemoteVideoStatistics().mergeFrom(input);
            }
        }

        public static final class StreamDataCounters extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters[] _emptyArray;
            public int bytesReceived;
            public int bytesSent;
            public int packetsReceived;
            public int packetsSent;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StreamDataCounters() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters clear() {
                bytesReceived = 0;
                bytesSent = 0;
                packetsReceived = 0;
                packetsSent = 0;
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
                if (this.packetsReceived != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.packetsReceived);
                }
                if (this.packetsSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.packetsSent);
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
                if (this.packetsReceived != 0) {
                    output.writeInt32(3, this.packetsReceived);
                }
                if (this.packetsSent != 0) {
                    output.writeInt32(4, this.packetsSent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                        case 24: {
                            this.packetsReceived = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.packetsSent = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters().mergeFrom(input);
            }
        }

        public static final class StreamStatistics extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics[] _emptyArray;
            public int cumulativeLost;
            public int extendedMax;
            public int fractionLost;
            public int jitterSamples;
            public int rttMs;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public StreamStatistics() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics clear() {
                cumulativeLost = 0;
                extendedMax = 0;
                fractionLost = 0;
                jitterSamples = 0;
                rttMs = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.cumulativeLost != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.cumulativeLost);
                }
                if (this.extendedMax != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.extendedMax);
                }
                if (this.fractionLost != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.fractionLost);
                }
                if (this.jitterSamples != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.jitterSamples);
                }
                if (this.rttMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.rttMs);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.cumulativeLost != 0) {
                    output.writeInt32(1, this.cumulativeLost);
                }
                if (this.extendedMax != 0) {
                    output.writeInt32(2, this.extendedMax);
                }
                if (this.fractionLost != 0) {
                    output.writeInt32(3, this.fractionLost);
                }
                if (this.jitterSamples != 0) {
                    output.writeInt32(4, this.jitterSamples);
                }
                if (this.rttMs != 0) {
                    output.writeInt32(5, this.rttMs);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.cumulativeLost = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.extendedMax = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.fractionLost = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.jitterSamples = input.readInt32();
                            break;
                        }
                        case 40: {
                            this.rttMs = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics().mergeFrom(input);
            }
        }

        public static final class VideoStatistics extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics[] _emptyArray;
            public int currentTargetBitrate;
            public com.rendator.sdk.pb.nano.Conversation.VideoCodec decoder;
            public int discardedPackets;
            public com.rendator.sdk.pb.nano.Conversation.VideoCodec encoder;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint endpoint;
            public int fecBitrateSent;
            public int nackBitrateSent;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters streamDataCounters;
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics streamStatistics;
            public int totalBitrateSent;
            public int videoBitrateSent;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public VideoStatistics() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics clear() {
                currentTargetBitrate = 0;
                decoder = null;
                discardedPackets = 0;
                encoder = null;
                endpoint = null;
                fecBitrateSent = 0;
                nackBitrateSent = 0;
                streamDataCounters = null;
                streamStatistics = null;
                totalBitrateSent = 0;
                videoBitrateSent = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.currentTargetBitrate != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.currentTargetBitrate);
                }
                if (this.decoder != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.decoder);
                }
                if (this.discardedPackets != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.discardedPackets);
                }
                if (this.encoder != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.encoder);
                }
                if (this.endpoint != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.endpoint);
                }
                if (this.fecBitrateSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.fecBitrateSent);
                }
                if (this.nackBitrateSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.nackBitrateSent);
                }
                if (this.streamDataCounters != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.streamDataCounters);
                }
                if (this.streamStatistics != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.streamStatistics);
                }
                if (this.totalBitrateSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.totalBitrateSent);
                }
                if (this.videoBitrateSent != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, this.videoBitrateSent);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.currentTargetBitrate != 0) {
                    output.writeInt32(1, this.currentTargetBitrate);
                }
                if (this.decoder != null) {
                    output.writeMessage(2, this.decoder);
                }
                if (this.discardedPackets != 0) {
                    output.writeInt32(3, this.discardedPackets);
                }
                if (this.encoder != null) {
                    output.writeMessage(4, this.encoder);
                }
                if (this.endpoint != null) {
                    output.writeMessage(5, this.endpoint);
                }
                if (this.fecBitrateSent != 0) {
                    output.writeInt32(6, this.fecBitrateSent);
                }
                if (this.nackBitrateSent != 0) {
                    output.writeInt32(7, this.nackBitrateSent);
                }
                if (this.streamDataCounters != null) {
                    output.writeMessage(8, this.streamDataCounters);
                }
                if (this.streamStatistics != null) {
                    output.writeMessage(9, this.streamStatistics);
                }
                if (this.totalBitrateSent != 0) {
                    output.writeInt32(10, this.totalBitrateSent);
                }
                if (this.videoBitrateSent != 0) {
                    output.writeInt32(11, this.videoBitrateSent);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.currentTargetBitrate = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (this.decoder == null) {
                                this.decoder = new com.rendator.sdk.pb.nano.Conversation.VideoCodec();
                            }
                            input.readMessage(this.decoder);
                            break;
                        }
                        case 24: {
                            this.discardedPackets = input.readInt32();
                            break;
                        }
                        case 34: {
                            if (this.encoder == null) {
                                this.encoder = new com.rendator.sdk.pb.nano.Conversation.VideoCodec();
                            }
                            input.readMessage(this.encoder);
                            break;
                        }
                        case 42: {
                            if (this.endpoint == null) {
                                this.endpoint = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.IPEndpoint();
                            }
                            input.readMessage(this.endpoint);
                            break;
                        }
                        case 48: {
                            this.fecBitrateSent = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.nackBitrateSent = input.readInt32();
                            break;
                        }
                        case 66: {
                            if (this.streamDataCounters == null) {
                                this.streamDataCounters = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamDataCounters();
                            }
                            input.readMessage(this.streamDataCounters);
                            break;
                        }
                        case 74: {
                            if (this.streamStatistics == null) {
                                this.streamStatistics = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.StreamStatistics();
                            }
                            input.readMessage(this.streamStatistics);
                            break;
                        }
                        case 80: {
                            this.totalBitrateSent = input.readInt32();
                            break;
                        }
                        case 88: {
                            this.videoBitrateSent = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.VideoStatistics().mergeFrom(input);
            }
        }

        public static final class XRStatisticsSummary extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary[] _emptyArray;
            public int beginSeq;
            public int devJitter;
            public int devTtlOrHl;
            public int dupPackets;
            public int endSeq;
            public int lostPackets;
            public int maxJitter;
            public int maxTtlOrHl;
            public int meanJitter;
            public int meanTtlOrHl;
            public int minJitter;
            public int minTtlOrHl;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XRStatisticsSummary() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary clear() {
                beginSeq = 0;
                devJitter = 0;
                devTtlOrHl = 0;
                dupPackets = 0;
                endSeq = 0;
                lostPackets = 0;
                maxJitter = 0;
                maxTtlOrHl = 0;
                meanJitter = 0;
                meanTtlOrHl = 0;
                minJitter = 0;
                minTtlOrHl = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.beginSeq != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.beginSeq);
                }
                if (this.devJitter != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.devJitter);
                }
                if (this.devTtlOrHl != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.devTtlOrHl);
                }
                if (this.dupPackets != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.dupPackets);
                }
                if (this.endSeq != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.endSeq);
                }
                if (this.lostPackets != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.lostPackets);
                }
                if (this.maxJitter != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.maxJitter);
                }
                if (this.maxTtlOrHl != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.maxTtlOrHl);
                }
                if (this.meanJitter != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, this.meanJitter);
                }
                if (this.meanTtlOrHl != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.meanTtlOrHl);
                }
                if (this.minJitter != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, this.minJitter);
                }
                if (this.minTtlOrHl != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, this.minTtlOrHl);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.beginSeq != 0) {
                    output.writeInt32(1, this.beginSeq);
                }
                if (this.devJitter != 0) {
                    output.writeInt32(2, this.devJitter);
                }
                if (this.devTtlOrHl != 0) {
                    output.writeInt32(3, this.devTtlOrHl);
                }
                if (this.dupPackets != 0) {
                    output.writeInt32(4, this.dupPackets);
                }
                if (this.endSeq != 0) {
                    output.writeInt32(5, this.endSeq);
                }
                if (this.lostPackets != 0) {
                    output.writeInt32(6, this.lostPackets);
                }
                if (this.maxJitter != 0) {
                    output.writeInt32(7, this.maxJitter);
                }
                if (this.maxTtlOrHl != 0) {
                    output.writeInt32(8, this.maxTtlOrHl);
                }
                if (this.meanJitter != 0) {
                    output.writeInt32(9, this.meanJitter);
                }
                if (this.meanTtlOrHl != 0) {
                    output.writeInt32(10, this.meanTtlOrHl);
                }
                if (this.minJitter != 0) {
                    output.writeInt32(11, this.minJitter);
                }
                if (this.minTtlOrHl != 0) {
                    output.writeInt32(12, this.minTtlOrHl);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.beginSeq = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.devJitter = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.devTtlOrHl = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.dupPackets = input.readInt32();
                            break;
                        }
                        case 40: {
                            this.endSeq = input.readInt32();
                            break;
                        }
                        case 48: {
                            this.lostPackets = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.maxJitter = input.readInt32();
                            break;
                        }
                        case 64: {
                            this.maxTtlOrHl = input.readInt32();
                            break;
                        }
                        case 72: {
                            this.meanJitter = input.readInt32();
                            break;
                        }
                        case 80: {
                            this.meanTtlOrHl = input.readInt32();
                            break;
                        }
                        case 88: {
                            this.minJitter = input.readInt32();
                            break;
                        }
                        case 96: {
                            this.minTtlOrHl = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRStatisticsSummary().mergeFrom(input);
            }
        }

        public static final class XRVoipMetrics extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics[] _emptyArray;
            public int burstDensity;
            public int burstDuration;
            public int discardRate;
            public int endSystemDelay;
            public int extRfactor;
            public int gapDensity;
            public int gapDuration;
            public int gmin;
            public int jBabsMax;
            public int jBmax;
            public int jBnominal;
            public int lossRate;
            public int mOSCQ;
            public int mOSLQ;
            public int noiseLevel;
            public int rERL;
            public int rXconfig;
            public int rfactor;
            public int roundTripDelay;
            public int signalLevel;

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public XRVoipMetrics() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics clear() {
                burstDensity = 0;
                burstDuration = 0;
                discardRate = 0;
                endSystemDelay = 0;
                extRfactor = 0;
                gapDensity = 0;
                gapDuration = 0;
                gmin = 0;
                jBabsMax = 0;
                jBmax = 0;
                jBnominal = 0;
                lossRate = 0;
                mOSCQ = 0;
                mOSLQ = 0;
                noiseLevel = 0;
                rERL = 0;
                rXconfig = 0;
                rfactor = 0;
                roundTripDelay = 0;
                signalLevel = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.burstDensity != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.burstDensity);
                }
                if (this.burstDuration != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.burstDuration);
                }
                if (this.discardRate != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.discardRate);
                }
                if (this.endSystemDelay != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.endSystemDelay);
                }
                if (this.extRfactor != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.extRfactor);
                }
                if (this.gapDensity != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.gapDensity);
                }
                if (this.gapDuration != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.gapDuration);
                }
                if (this.gmin != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.gmin);
                }
                if (this.jBabsMax != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, this.jBabsMax);
                }
                if (this.jBmax != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.jBmax);
                }
                if (this.jBnominal != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, this.jBnominal);
                }
                if (this.lossRate != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, this.lossRate);
                }
                if (this.mOSCQ != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(13, this.mOSCQ);
                }
                if (this.mOSLQ != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(14, this.mOSLQ);
                }
                if (this.noiseLevel != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(15, this.noiseLevel);
                }
                if (this.rERL != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(16, this.rERL);
                }
                if (this.rXconfig != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(17, this.rXconfig);
                }
                if (this.rfactor != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(18, this.rfactor);
                }
                if (this.roundTripDelay != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(19, this.roundTripDelay);
                }
                if (this.signalLevel != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(20, this.signalLevel);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.burstDensity != 0) {
                    output.writeInt32(1, this.burstDensity);
                }
                if (this.burstDuration != 0) {
                    output.writeInt32(2, this.burstDuration);
                }
                if (this.discardRate != 0) {
                    output.writeInt32(3, this.discardRate);
                }
                if (this.endSystemDelay != 0) {
                    output.writeInt32(4, this.endSystemDelay);
                }
                if (this.extRfactor != 0) {
                    output.writeInt32(5, this.extRfactor);
                }
                if (this.gapDensity != 0) {
                    output.writeInt32(6, this.gapDensity);
                }
                if (this.gapDuration != 0) {
                    output.writeInt32(7, this.gapDuration);
                }
                if (this.gmin != 0) {
                    output.writeInt32(8, this.gmin);
                }
                if (this.jBabsMax != 0) {
                    output.writeInt32(9, this.jBabsMax);
                }
                if (this.jBmax != 0) {
                    output.writeInt32(10, this.jBmax);
                }
                if (this.jBnominal != 0) {
                    output.writeInt32(11, this.jBnominal);
                }
                if (this.lossRate != 0) {
                    output.writeInt32(12, this.lossRate);
                }
                if (this.mOSCQ != 0) {
                    output.writeInt32(13, this.mOSCQ);
                }
                if (this.mOSLQ != 0) {
                    output.writeInt32(14, this.mOSLQ);
                }
                if (this.noiseLevel != 0) {
                    output.writeInt32(15, this.noiseLevel);
                }
                if (this.rERL != 0) {
                    output.writeInt32(16, this.rERL);
                }
                if (this.rXconfig != 0) {
                    output.writeInt32(17, this.rXconfig);
                }
                if (this.rfactor != 0) {
                    output.writeInt32(18, this.rfactor);
                }
                if (this.roundTripDelay != 0) {
                    output.writeInt32(19, this.roundTripDelay);
                }
                if (this.signalLevel != 0) {
                    output.writeInt32(20, this.signalLevel);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.burstDensity = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.burstDuration = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.discardRate = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.endSystemDelay = input.readInt32();
                            break;
                        }
                        case 40: {
                            this.extRfactor = input.readInt32();
                            break;
                        }
                        case 48: {
                            this.gapDensity = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.gapDuration = input.readInt32();
                            break;
                        }
                        case 64: {
                            this.gmin = input.readInt32();
                            break;
                        }
                        case 72: {
                            this.jBabsMax = input.readInt32();
                            break;
                        }
                        case 80: {
                            this.jBmax = input.readInt32();
                            break;
                        }
                        case 88: {
                            this.jBnominal = input.readInt32();
                            break;
                        }
                        case 96: {
                            this.lossRate = input.readInt32();
                            break;
                        }
                        case 104: {
                            this.mOSCQ = input.readInt32();
                            break;
                        }
                        case 112: {
                            this.mOSLQ = input.readInt32();
                            break;
                        }
                        case 120: {
                            this.noiseLevel = input.readInt32();
                            break;
                        }
                        case 128: {
                            this.rERL = input.readInt32();
                            break;
                        }
                        case 136: {
                            this.rXconfig = input.readInt32();
                            break;
                        }
                        case 144: {
                            this.rfactor = input.readInt32();
                            break;
                        }
                        case 152: {
                            this.roundTripDelay = input.readInt32();
                            break;
                        }
                        case 160: {
                            this.signalLevel = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics.XRVoipMetrics().mergeFrom(input);
            }
        }
    }

    final class JitterBufferStatistics extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics[] _emptyArray;
        public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics[] audioChannels;
        public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics[] videoChannels;

        public static com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JitterBufferStatistics() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics clear() {
            audioChannels = com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics.emptyArray();
            videoChannels = com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.audioChannels != null && this.audioChannels.length > 0) {
                for (int i = 0; i < this.audioChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics element = this.audioChannels[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.videoChannels != null && this.videoChannels.length > 0) {
                for (int i = 0; i < this.videoChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics element = this.videoChannels[i];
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
                    com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics element = this.audioChannels[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.videoChannels != null && this.videoChannels.length > 0) {
                for (int i = 0; i < this.videoChannels.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics element = this.videoChannels[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics[] newArray = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.audioChannels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics();
                        input.readMessage(newArray[i]);
                        this.audioChannels = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.videoChannels == null ? 0 : this.videoChannels.length;
                        com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics[] newArray = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.videoChannels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics();
                        input.readMessage(newArray[i]);
                        this.videoChannels = newArray;
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics().mergeFrom(input);
        }

        public static final class AudioJitterBufferStatistics extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics[] _emptyArray;
            public int addedSamples;
            public int clockDriftPPM;
            public int currentAccelerateRate;
            public int currentBufferSizeMs;
            public int currentDiscardRate;
            public int currentEffectivePacketLossRate;
            public int currentSynthesizedAudioInsertRate;
            public int currentSynthesizedAudioPreemptiveInsertRate;
            public boolean jitterBurstsFound;
            public int maxWaitingTimeMs;
            public int meanWaitingTimeMs;
            public int medianWaitingTimeMs;
            public int minWaitingTimeMs;
            public int preferredBufferSizeMs;

            public static com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public AudioJitterBufferStatistics() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics clear() {
                addedSamples = 0;
                clockDriftPPM = 0;
                currentAccelerateRate = 0;
                currentBufferSizeMs = 0;
                currentDiscardRate = 0;
                currentEffectivePacketLossRate = 0;
                currentSynthesizedAudioInsertRate = 0;
                currentSynthesizedAudioPreemptiveInsertRate = 0;
                jitterBurstsFound = false;
                maxWaitingTimeMs = 0;
                meanWaitingTimeMs = 0;
                medianWaitingTimeMs = 0;
                minWaitingTimeMs = 0;
                preferredBufferSizeMs = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.addedSamples != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.addedSamples);
                }
                if (this.clockDriftPPM != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.clockDriftPPM);
                }
                if (this.currentAccelerateRate != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.currentAccelerateRate);
                }
                if (this.currentBufferSizeMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.currentBufferSizeMs);
                }
                if (this.currentDiscardRate != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.currentDiscardRate);
                }
                if (this.currentEffectivePacketLossRate != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.currentEffectivePacketLossRate);
                }
                if (this.currentSynthesizedAudioInsertRate != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.currentSynthesizedAudioInsertRate);
                }
                if (this.currentSynthesizedAudioPreemptiveInsertRate != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.currentSynthesizedAudioPreemptiveInsertRate);
                }
                if (this.jitterBurstsFound != false) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, this.jitterBurstsFound);
                }
                if (this.maxWaitingTimeMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.maxWaitingTimeMs);
                }
                if (this.meanWaitingTimeMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, this.meanWaitingTimeMs);
                }
                if (this.medianWaitingTimeMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, this.medianWaitingTimeMs);
                }
                if (this.minWaitingTimeMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(13, this.minWaitingTimeMs);
                }
                if (this.preferredBufferSizeMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(14, this.preferredBufferSizeMs);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.addedSamples != 0) {
                    output.writeInt32(1, this.addedSamples);
                }
                if (this.clockDriftPPM != 0) {
                    output.writeInt32(2, this.clockDriftPPM);
                }
                if (this.currentAccelerateRate != 0) {
                    output.writeInt32(3, this.currentAccelerateRate);
                }
                if (this.currentBufferSizeMs != 0) {
                    output.writeInt32(4, this.currentBufferSizeMs);
                }
                if (this.currentDiscardRate != 0) {
                    output.writeInt32(5, this.currentDiscardRate);
                }
                if (this.currentEffectivePacketLossRate != 0) {
                    output.writeInt32(6, this.currentEffectivePacketLossRate);
                }
                if (this.currentSynthesizedAudioInsertRate != 0) {
                    output.writeInt32(7, this.currentSynthesizedAudioInsertRate);
                }
                if (this.currentSynthesizedAudioPreemptiveInsertRate != 0) {
                    output.writeInt32(8, this.currentSynthesizedAudioPreemptiveInsertRate);
                }
                if (this.jitterBurstsFound != false) {
                    output.writeBool(9, this.jitterBurstsFound);
                }
                if (this.maxWaitingTimeMs != 0) {
                    output.writeInt32(10, this.maxWaitingTimeMs);
                }
                if (this.meanWaitingTimeMs != 0) {
                    output.writeInt32(11, this.meanWaitingTimeMs);
                }
                if (this.medianWaitingTimeMs != 0) {
                    output.writeInt32(12, this.medianWaitingTimeMs);
                }
                if (this.minWaitingTimeMs != 0) {
                    output.writeInt32(13, this.minWaitingTimeMs);
                }
                if (this.preferredBufferSizeMs != 0) {
                    output.writeInt32(14, this.preferredBufferSizeMs);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.addedSamples = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.clockDriftPPM = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.currentAccelerateRate = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.currentBufferSizeMs = input.readInt32();
                            break;
                        }
                        case 40: {
                            this.currentDiscardRate = input.readInt32();
                            break;
                        }
                        case 48: {
                            this.currentEffectivePacketLossRate = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.currentSynthesizedAudioInsertRate = input.readInt32();
                            break;
                        }
                        case 64: {
                            this.currentSynthesizedAudioPreemptiveInsertRate = input.readInt32();
                            break;
                        }
                        case 72: {
                            this.jitterBurstsFound = input.readBool();
                            break;
                        }
                        case 80: {
                            this.maxWaitingTimeMs = input.readInt32();
                            break;
                        }
                        case 88: {
                            this.meanWaitingTimeMs = input.readInt32();
                            break;
                        }
                        case 96: {
                            this.medianWaitingTimeMs = input.readInt32();
                            break;
                        }
                        case 104: {
                            this.minWaitingTimeMs = input.readInt32();
                            break;
                        }
                        case 112: {
                            this.preferredBufferSizeMs = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.AudioJitterBufferStatistics().mergeFrom(input);
            }
        }

        public static final class VideoJitterBufferStatistics extends com.google.protobuf.nano.MessageNano {
            private static volatile com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics[] _emptyArray;
            public int currentBufferSizeMs;
            public int currentDiscardRate;
            public int numDecodedDeltaFrames;
            public int numDecodedKeyFrames;

            public static com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public VideoJitterBufferStatistics() {
                clear();
            }

            public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics clear() {
                currentBufferSizeMs = 0;
                currentDiscardRate = 0;
                numDecodedDeltaFrames = 0;
                numDecodedKeyFrames = 0;
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.currentBufferSizeMs != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.currentBufferSizeMs);
                }
                if (this.currentDiscardRate != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.currentDiscardRate);
                }
                if (this.numDecodedDeltaFrames != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.numDecodedDeltaFrames);
                }
                if (this.numDecodedKeyFrames != 0) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.numDecodedKeyFrames);
                }
                return size;
            }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (this.currentBufferSizeMs != 0) {
                    output.writeInt32(1, this.currentBufferSizeMs);
                }
                if (this.currentDiscardRate != 0) {
                    output.writeInt32(2, this.currentDiscardRate);
                }
                if (this.numDecodedDeltaFrames != 0) {
                    output.writeInt32(3, this.numDecodedDeltaFrames);
                }
                if (this.numDecodedKeyFrames != 0) {
                    output.writeInt32(4, this.numDecodedKeyFrames);
                }
                super.writeTo(output);
            }

            @Override
            public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics mergeFrom(
                    com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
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
                            this.currentBufferSizeMs = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.currentDiscardRate = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.numDecodedDeltaFrames = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.numDecodedKeyFrames = input.readInt32();
                            break;
                        }
                    }
                }
            }

            public static com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics parseFrom(byte[] data)
                    throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics(), data);
            }

            public static com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics.VideoJitterBufferStatistics().mergeFrom(input);
            }
        }
    }

    final class MediaEncryptionOptions extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions[] _emptyArray;
        public int mediaEncryptionMode;
        public boolean secureMediaRequired;

        public static com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MediaEncryptionOptions() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions clear() {
            mediaEncryptionMode = 0;
            secureMediaRequired = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.mediaEncryptionMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.mediaEncryptionMode);
            }
            if (this.secureMediaRequired != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.secureMediaRequired);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.mediaEncryptionMode != 0) {
                output.writeInt32(1, this.mediaEncryptionMode);
            }
            if (this.secureMediaRequired != false) {
                output.writeBool(2, this.secureMediaRequired);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                    case 16: {
                        this.secureMediaRequired = input.readBool();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions().mergeFrom(input);
        }
    }

    final class MediaInfo extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.MediaInfo[] _emptyArray;
        public com.rendator.sdk.pb.nano.Conversation.AudioCodec audioCodec;
        public int conferenceMixContribution;
        public int mediaDirection;
        public com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions mediaEncryptionOptions;
        public int mediaStreamId;
        public int mediaType;
        public com.rendator.sdk.pb.nano.Conversation.VideoCodec videoCodec;

        public static com.rendator.sdk.pb.nano.Conversation.MediaInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MediaInfo() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.MediaInfo clear() {
            audioCodec = null;
            conferenceMixContribution = 0;
            mediaDirection = 0;
            mediaEncryptionOptions = null;
            mediaStreamId = 0;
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
            if (this.conferenceMixContribution != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.conferenceMixContribution);
            }
            if (this.mediaDirection != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.mediaDirection);
            }
            if (this.mediaEncryptionOptions != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.mediaEncryptionOptions);
            }
            if (this.mediaStreamId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.mediaStreamId);
            }
            if (this.mediaType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, this.mediaType);
            }
            if (this.videoCodec != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.videoCodec);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.audioCodec != null) {
                output.writeMessage(1, this.audioCodec);
            }
            if (this.conferenceMixContribution != 0) {
                output.writeInt32(2, this.conferenceMixContribution);
            }
            if (this.mediaDirection != 0) {
                output.writeInt32(3, this.mediaDirection);
            }
            if (this.mediaEncryptionOptions != null) {
                output.writeMessage(4, this.mediaEncryptionOptions);
            }
            if (this.mediaStreamId != 0) {
                output.writeInt32(5, this.mediaStreamId);
            }
            if (this.mediaType != 0) {
                output.writeInt32(6, this.mediaType);
            }
            if (this.videoCodec != null) {
                output.writeMessage(7, this.videoCodec);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conversation.MediaInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                            this.audioCodec = new com.rendator.sdk.pb.nano.Conversation.AudioCodec();
                        }
                        input.readMessage(this.audioCodec);
                        break;
                    }
                    case 16: {
                        this.conferenceMixContribution = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.mediaDirection = input.readInt32();
                        break;
                    }
                    case 34: {
                        if (this.mediaEncryptionOptions == null) {
                            this.mediaEncryptionOptions = new com.rendator.sdk.pb.nano.Conversation.MediaEncryptionOptions();
                        }
                        input.readMessage(this.mediaEncryptionOptions);
                        break;
                    }
                    case 40: {
                        this.mediaStreamId = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.mediaType = input.readInt32();
                        break;
                    }
                    case 58: {
                        if (this.videoCodec == null) {
                            this.videoCodec = new com.rendator.sdk.pb.nano.Conversation.VideoCodec();
                        }
                        input.readMessage(this.videoCodec);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conversation.MediaInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.MediaInfo(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.MediaInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.MediaInfo().mergeFrom(input);
        }
    }

    final class SipConversationState extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.SipConversationState[] _emptyArray;
        public int accountHandle;
        public int conversationState;
        public int conversationType;
        public int endReason;
        public com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics jitterBufferStatistics;
        public String localAddress;
        public String localDisplayName;
        public boolean localHold;
        public com.rendator.sdk.pb.nano.Conversation.MediaInfo[] localMediaInfo;
        public String remoteAddress;
        public String remoteDisplayName;
        public boolean remoteHold;
        public com.rendator.sdk.pb.nano.Conversation.MediaInfo[] remoteMediaInfo;
        public int sipConversationHandle;
        public com.rendator.sdk.pb.nano.Conversation.ConversationStatistics statistics;

        public static com.rendator.sdk.pb.nano.Conversation.SipConversationState[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.SipConversationState[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SipConversationState() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.SipConversationState clear() {
            accountHandle = 0;
            conversationState = 0;
            conversationType = 0;
            endReason = 0;
            jitterBufferStatistics = null;
            localAddress = "";
            localDisplayName = "";
            localHold = false;
            localMediaInfo = com.rendator.sdk.pb.nano.Conversation.MediaInfo.emptyArray();
            remoteAddress = "";
            remoteDisplayName = "";
            remoteHold = false;
            remoteMediaInfo = com.rendator.sdk.pb.nano.Conversation.MediaInfo.emptyArray();
            sipConversationHandle = 0;
            statistics = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.accountHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.accountHandle);
            }
            if (this.conversationState != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.conversationState);
            }
            if (this.conversationType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.conversationType);
            }
            if (this.endReason != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.endReason);
            }
            if (this.jitterBufferStatistics != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.jitterBufferStatistics);
            }
            if (!this.localAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.localAddress);
            }
            if (!this.localDisplayName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.localDisplayName);
            }
            if (this.localHold != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, this.localHold);
            }
            if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                for (int i = 0; i < this.localMediaInfo.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.localMediaInfo[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (!this.remoteAddress.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(10, this.remoteAddress);
            }
            if (!this.remoteDisplayName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, this.remoteDisplayName);
            }
            if (this.remoteHold != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(12, this.remoteHold);
            }
            if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.remoteMediaInfo[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, element);
                    }
                }
            }
            if (this.sipConversationHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(14, this.sipConversationHandle);
            }
            if (this.statistics != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.statistics);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.accountHandle != 0) {
                output.writeInt32(1, this.accountHandle);
            }
            if (this.conversationState != 0) {
                output.writeInt32(2, this.conversationState);
            }
            if (this.conversationType != 0) {
                output.writeInt32(3, this.conversationType);
            }
            if (this.endReason != 0) {
                output.writeInt32(4, this.endReason);
            }
            if (this.jitterBufferStatistics != null) {
                output.writeMessage(5, this.jitterBufferStatistics);
            }
            if (!this.localAddress.equals("")) {
                output.writeString(6, this.localAddress);
            }
            if (!this.localDisplayName.equals("")) {
                output.writeString(7, this.localDisplayName);
            }
            if (this.localHold != false) {
                output.writeBool(8, this.localHold);
            }
            if (this.localMediaInfo != null && this.localMediaInfo.length > 0) {
                for (int i = 0; i < this.localMediaInfo.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.localMediaInfo[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (!this.remoteAddress.equals("")) {
                output.writeString(10, this.remoteAddress);
            }
            if (!this.remoteDisplayName.equals("")) {
                output.writeString(11, this.remoteDisplayName);
            }
            if (this.remoteHold != false) {
                output.writeBool(12, this.remoteHold);
            }
            if (this.remoteMediaInfo != null && this.remoteMediaInfo.length > 0) {
                for (int i = 0; i < this.remoteMediaInfo.length; i++) {
                    com.rendator.sdk.pb.nano.Conversation.MediaInfo element = this.remoteMediaInfo[i];
                    if (element != null) {
                        output.writeMessage(13, element);
                    }
                }
            }
            if (this.sipConversationHandle != 0) {
                output.writeInt32(14, this.sipConversationHandle);
            }
            if (this.statistics != null) {
                output.writeMessage(15, this.statistics);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conversation.SipConversationState mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.conversationState = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.conversationType = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.endReason = input.readInt32();
                        break;
                    }
                    case 42: {
                        if (this.jitterBufferStatistics == null) {
                            this.jitterBufferStatistics = new com.rendator.sdk.pb.nano.Conversation.JitterBufferStatistics();
                        }
                        input.readMessage(this.jitterBufferStatistics);
                        break;
                    }
                    case 50: {
                        this.localAddress = input.readString();
                        break;
                    }
                    case 58: {
                        this.localDisplayName = input.readString();
                        break;
                    }
                    case 64: {
                        this.localHold = input.readBool();
                        break;
                    }
                    case 74: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = this.localMediaInfo == null ? 0 : this.localMediaInfo.length;
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.localMediaInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                        input.readMessage(newArray[i]);
                        this.localMediaInfo = newArray;
                        break;
                    }
                    case 82: {
                        this.remoteAddress = input.readString();
                        break;
                    }
                    case 90: {
                        this.remoteDisplayName = input.readString();
                        break;
                    }
                    case 96: {
                        this.remoteHold = input.readBool();
                        break;
                    }
                    case 106: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                        int i = this.remoteMediaInfo == null ? 0 : this.remoteMediaInfo.length;
                        com.rendator.sdk.pb.nano.Conversation.MediaInfo[] newArray = new com.rendator.sdk.pb.nano.Conversation.MediaInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.remoteMediaInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Conversation.MediaInfo();
                        input.readMessage(newArray[i]);
                        this.remoteMediaInfo = newArray;
                        break;
                    }
                    case 112: {
                        this.sipConversationHandle = input.readInt32();
                        break;
                    }
                    case 122: {
                        if (this.statistics == null) {
                            this.statistics = new com.rendator.sdk.pb.nano.Conversation.ConversationStatistics();
                        }
                        input.readMessage(this.statistics);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conversation.SipConversationState parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.SipConversationState(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.SipConversationState parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.SipConversationState().mergeFrom(input);
        }
    }

    final class VideoCodec extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.VideoCodec[] _emptyArray;
        public boolean hadwareAccelerated;
        public int height;
        public int maxBitrate;
        public int maxFramerate;
        public int minBitrate;
        public String plname;
        public int pltype;
        public int startBitrate;
        public int width;

        public static com.rendator.sdk.pb.nano.Conversation.VideoCodec[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.VideoCodec[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoCodec() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.VideoCodec clear() {
            hadwareAccelerated = false;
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
            if (this.hadwareAccelerated != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, this.hadwareAccelerated);
            }
            if (this.height != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.height);
            }
            if (this.maxBitrate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.maxBitrate);
            }
            if (this.maxFramerate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.maxFramerate);
            }
            if (this.minBitrate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, this.minBitrate);
            }
            if (!this.plname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.plname);
            }
            if (this.pltype != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, this.pltype);
            }
            if (this.startBitrate != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, this.startBitrate);
            }
            if (this.width != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, this.width);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.hadwareAccelerated != false) {
                output.writeBool(1, this.hadwareAccelerated);
            }
            if (this.height != 0) {
                output.writeInt32(2, this.height);
            }
            if (this.maxBitrate != 0) {
                output.writeInt32(3, this.maxBitrate);
            }
            if (this.maxFramerate != 0) {
                output.writeInt32(4, this.maxFramerate);
            }
            if (this.minBitrate != 0) {
                output.writeInt32(5, this.minBitrate);
            }
            if (!this.plname.equals("")) {
                output.writeString(6, this.plname);
            }
            if (this.pltype != 0) {
                output.writeInt32(7, this.pltype);
            }
            if (this.startBitrate != 0) {
                output.writeInt32(8, this.startBitrate);
            }
            if (this.width != 0) {
                output.writeInt32(9, this.width);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conversation.VideoCodec mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.hadwareAccelerated = input.readBool();
                        break;
                    }
                    case 16: {
                        this.height = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.maxBitrate = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.maxFramerate = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.minBitrate = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.plname = input.readString();
                        break;
                    }
                    case 56: {
                        this.pltype = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.startBitrate = input.readInt32();
                        break;
                    }
                    case 72: {
                        this.width = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conversation.VideoCodec parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.VideoCodec(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.VideoCodec parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.VideoCodec().mergeFrom(input);
        }
    }

    final class ConversationResult extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.ConversationResult[] _emptyArray;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState.Result getState;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations.Result getStateAll;

        public static com.rendator.sdk.pb.nano.Conversation.ConversationResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.ConversationResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConversationResult() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.ConversationResult clear() {
            getState = null;
            getStateAll = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.getState != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.getState);
            }
            if (this.getStateAll != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.getStateAll);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.getState != null) {
                output.writeMessage(1, this.getState);
            }
            if (this.getStateAll != null) {
                output.writeMessage(2, this.getStateAll);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.nano.Conversation.ConversationResult mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                            this.getState = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetState.Result();
                        }
                        input.readMessage(this.getState);
                        break;
                    }
                    case 18: {
                        if (this.getStateAll == null) {
                            this.getStateAll = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.GetStateAllConversations.Result();
                        }
                        input.readMessage(this.getStateAll);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conversation.ConversationResult parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.ConversationResult(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.ConversationResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.ConversationResult().mergeFrom(input);
        }
    }

    final class SipConversationDecodeProvisioningResult extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.nano.Conversation.SipConversationDecodeProvisioningResult[] _emptyArray;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse.Result getDecodeProvisioningSettings;

        public static com.rendator.sdk.pb.nano.Conversation.SipConversationDecodeProvisioningResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Conversation.SipConversationDecodeProvisioningResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SipConversationDecodeProvisioningResult() {
            clear();
        }

        public com.rendator.sdk.pb.nano.Conversation.SipConversationDecodeProvisioningResult clear() {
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
        public com.rendator.sdk.pb.nano.Conversation.SipConversationDecodeProvisioningResult mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                            this.getDecodeProvisioningSettings = new com.rendator.sdk.pb.nano.Conversation.ConversationApi.DecodeProvisioningResponse.Result();
                        }
                        input.readMessage(this.getDecodeProvisioningSettings);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.nano.Conversation.SipConversationDecodeProvisioningResult parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.nano.Conversation.SipConversationDecodeProvisioningResult(), data);
        }

        public static com.rendator.sdk.pb.nano.Conversation.SipConversationDecodeProvisioningResult parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Conversation.SipConversationDecodeProvisioningResult().mergeFrom(input);
        }
    }
}
