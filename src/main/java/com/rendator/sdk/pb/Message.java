package com.rendator.sdk.pb;

/**
 * The envelope every call and event travels in. Api carries the phone handle and one module
 * request, Result the native answer to it, Events the native events of one batch, each module
 * in its own field.
 */
public interface Message {

    final class Api extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.Message.Api[] _emptyArray;
        public com.rendator.sdk.pb.nano.Account.AccountApi account;
        public com.rendator.sdk.pb.nano.Analytics.AnalyticsApi analytics;
        public com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi androidAudio;
        public com.rendator.sdk.pb.nano.Audio.AudioApi audio;
        public com.rendator.sdk.pb.nano.Bievents.BIEventsApi bievents;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi busyLampField;
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi callQualityReportApi;
        public com.rendator.sdk.pb.nano.Capability.CapabilityApi capability;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi cloudConnectorApi;
        public com.rendator.sdk.pb.nano.Conference.ConferenceApi conference;
        public com.rendator.sdk.pb.nano.Conversation.ConversationApi conversation;
        public com.rendator.sdk.pb.nano.Cpprovisioning.CpProvisioningApi cpprovisioning;
        public com.rendator.sdk.pb.nano.Event.EventApi eventSubscription;
        public com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi fileTransfer;
        public com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi genbandSopi;
        public com.rendator.sdk.pb.nano.Im.ImApi im;
        public com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi jsonApiClient;
        public com.rendator.sdk.pb.nano.Ldap.LdapApi ldap;
        public com.rendator.sdk.pb.nano.Licensing.LicensingApi licensing;
        public com.rendator.sdk.pb.nano.Media.MediaApi media;
        public com.rendator.sdk.pb.nano.Mwi.MwiApi mwi;
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi notificationservice;
        public com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionApi peerConnection;
        public com.rendator.sdk.pb.nano.Phone.PhoneApi phone;
        public int phoneHandle;
        public com.rendator.sdk.pb.nano.Presence.PresenceApi presence;
        public com.rendator.sdk.pb.nano.Provision.ProvisionApi provision;
        public com.rendator.sdk.pb.nano.Pushnotification.PushNotificationApi pushNotification;
        public com.rendator.sdk.pb.nano.Pushtotalk.PushToTalkApi pushToTalk;
        public com.rendator.sdk.pb.nano.Recording.RecordingApi recording;
        public com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi remoteSync;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi sharedCallAppearance;
        public com.rendator.sdk.pb.nano.Sippresencecfg.SipPresenceConfigurationApi sipPresenceCfg;
        public com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi strettoUem;
        public com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountApi vccsAccount;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi vccsConference;
        public com.rendator.sdk.pb.nano.Video.VideoApi video;
        public com.rendator.sdk.pb.nano.Watchdog.WatchdogApi watchdog;
        public com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi watcherInfo;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi xmppAccount;
        public com.rendator.sdk.pb.nano.Xmppagent.XmppAgentApi xmppAgentApi;
        public com.rendator.sdk.pb.nano.Xmppchat.XmppChatApi xmppChat;
        public com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferApi xmppFileTransfer;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi xmppMultiUserChat;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi xmppRoster;
        public com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi xmppVCard;

        public static com.rendator.sdk.pb.Message.Api[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.Message.Api[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Api() {
            clear();
        }

        public com.rendator.sdk.pb.Message.Api clear() {
            account = null;
            analytics = null;
            androidAudio = null;
            audio = null;
            bievents = null;
            busyLampField = null;
            callQualityReportApi = null;
            capability = null;
            cloudConnectorApi = null;
            conference = null;
            conversation = null;
            cpprovisioning = null;
            eventSubscription = null;
            fileTransfer = null;
            genbandSopi = null;
            im = null;
            jsonApiClient = null;
            ldap = null;
            licensing = null;
            media = null;
            mwi = null;
            notificationservice = null;
            peerConnection = null;
            phone = null;
            phoneHandle = 0;
            presence = null;
            provision = null;
            pushNotification = null;
            pushToTalk = null;
            recording = null;
            remoteSync = null;
            sharedCallAppearance = null;
            sipPresenceCfg = null;
            strettoUem = null;
            vccsAccount = null;
            vccsConference = null;
            video = null;
            watchdog = null;
            watcherInfo = null;
            xmppAccount = null;
            xmppAgentApi = null;
            xmppChat = null;
            xmppFileTransfer = null;
            xmppMultiUserChat = null;
            xmppRoster = null;
            xmppVCard = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.account != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.account);
            }
            if (this.analytics != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.analytics);
            }
            if (this.androidAudio != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.androidAudio);
            }
            if (this.audio != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.audio);
            }
            if (this.bievents != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.bievents);
            }
            if (this.busyLampField != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.busyLampField);
            }
            if (this.callQualityReportApi != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.callQualityReportApi);
            }
            if (this.capability != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.capability);
            }
            if (this.cloudConnectorApi != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.cloudConnectorApi);
            }
            if (this.conference != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.conference);
            }
            if (this.conversation != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.conversation);
            }
            if (this.cpprovisioning != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.cpprovisioning);
            }
            if (this.eventSubscription != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.eventSubscription);
            }
            if (this.fileTransfer != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.fileTransfer);
            }
            if (this.genbandSopi != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.genbandSopi);
            }
            if (this.im != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, this.im);
            }
            if (this.jsonApiClient != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, this.jsonApiClient);
            }
            if (this.ldap != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, this.ldap);
            }
            if (this.licensing != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, this.licensing);
            }
            if (this.media != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(20, this.media);
            }
            if (this.mwi != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(21, this.mwi);
            }
            if (this.notificationservice != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(22, this.notificationservice);
            }
            if (this.peerConnection != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(23, this.peerConnection);
            }
            if (this.phone != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(24, this.phone);
            }
            if (this.phoneHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(25, this.phoneHandle);
            }
            if (this.presence != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(26, this.presence);
            }
            if (this.provision != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(27, this.provision);
            }
            if (this.pushNotification != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(28, this.pushNotification);
            }
            if (this.pushToTalk != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(29, this.pushToTalk);
            }
            if (this.recording != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(30, this.recording);
            }
            if (this.remoteSync != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(31, this.remoteSync);
            }
            if (this.sharedCallAppearance != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(32, this.sharedCallAppearance);
            }
            if (this.sipPresenceCfg != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(33, this.sipPresenceCfg);
            }
            if (this.strettoUem != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(34, this.strettoUem);
            }
            if (this.vccsAccount != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(35, this.vccsAccount);
            }
            if (this.vccsConference != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(36, this.vccsConference);
            }
            if (this.video != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(37, this.video);
            }
            if (this.watchdog != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(38, this.watchdog);
            }
            if (this.watcherInfo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(39, this.watcherInfo);
            }
            if (this.xmppAccount != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(40, this.xmppAccount);
            }
            if (this.xmppAgentApi != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(41, this.xmppAgentApi);
            }
            if (this.xmppChat != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(42, this.xmppChat);
            }
            if (this.xmppFileTransfer != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(43, this.xmppFileTransfer);
            }
            if (this.xmppMultiUserChat != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(44, this.xmppMultiUserChat);
            }
            if (this.xmppRoster != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(45, this.xmppRoster);
            }
            if (this.xmppVCard != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(46, this.xmppVCard);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.account != null) {
                output.writeMessage(1, this.account);
            }
            if (this.analytics != null) {
                output.writeMessage(2, this.analytics);
            }
            if (this.androidAudio != null) {
                output.writeMessage(3, this.androidAudio);
            }
            if (this.audio != null) {
                output.writeMessage(4, this.audio);
            }
            if (this.bievents != null) {
                output.writeMessage(5, this.bievents);
            }
            if (this.busyLampField != null) {
                output.writeMessage(6, this.busyLampField);
            }
            if (this.callQualityReportApi != null) {
                output.writeMessage(7, this.callQualityReportApi);
            }
            if (this.capability != null) {
                output.writeMessage(8, this.capability);
            }
            if (this.cloudConnectorApi != null) {
                output.writeMessage(9, this.cloudConnectorApi);
            }
            if (this.conference != null) {
                output.writeMessage(10, this.conference);
            }
            if (this.conversation != null) {
                output.writeMessage(11, this.conversation);
            }
            if (this.cpprovisioning != null) {
                output.writeMessage(12, this.cpprovisioning);
            }
            if (this.eventSubscription != null) {
                output.writeMessage(13, this.eventSubscription);
            }
            if (this.fileTransfer != null) {
                output.writeMessage(14, this.fileTransfer);
            }
            if (this.genbandSopi != null) {
                output.writeMessage(15, this.genbandSopi);
            }
            if (this.im != null) {
                output.writeMessage(16, this.im);
            }
            if (this.jsonApiClient != null) {
                output.writeMessage(17, this.jsonApiClient);
            }
            if (this.ldap != null) {
                output.writeMessage(18, this.ldap);
            }
            if (this.licensing != null) {
                output.writeMessage(19, this.licensing);
            }
            if (this.media != null) {
                output.writeMessage(20, this.media);
            }
            if (this.mwi != null) {
                output.writeMessage(21, this.mwi);
            }
            if (this.notificationservice != null) {
                output.writeMessage(22, this.notificationservice);
            }
            if (this.peerConnection != null) {
                output.writeMessage(23, this.peerConnection);
            }
            if (this.phone != null) {
                output.writeMessage(24, this.phone);
            }
            if (this.phoneHandle != 0) {
                output.writeInt32(25, this.phoneHandle);
            }
            if (this.presence != null) {
                output.writeMessage(26, this.presence);
            }
            if (this.provision != null) {
                output.writeMessage(27, this.provision);
            }
            if (this.pushNotification != null) {
                output.writeMessage(28, this.pushNotification);
            }
            if (this.pushToTalk != null) {
                output.writeMessage(29, this.pushToTalk);
            }
            if (this.recording != null) {
                output.writeMessage(30, this.recording);
            }
            if (this.remoteSync != null) {
                output.writeMessage(31, this.remoteSync);
            }
            if (this.sharedCallAppearance != null) {
                output.writeMessage(32, this.sharedCallAppearance);
            }
            if (this.sipPresenceCfg != null) {
                output.writeMessage(33, this.sipPresenceCfg);
            }
            if (this.strettoUem != null) {
                output.writeMessage(34, this.strettoUem);
            }
            if (this.vccsAccount != null) {
                output.writeMessage(35, this.vccsAccount);
            }
            if (this.vccsConference != null) {
                output.writeMessage(36, this.vccsConference);
            }
            if (this.video != null) {
                output.writeMessage(37, this.video);
            }
            if (this.watchdog != null) {
                output.writeMessage(38, this.watchdog);
            }
            if (this.watcherInfo != null) {
                output.writeMessage(39, this.watcherInfo);
            }
            if (this.xmppAccount != null) {
                output.writeMessage(40, this.xmppAccount);
            }
            if (this.xmppAgentApi != null) {
                output.writeMessage(41, this.xmppAgentApi);
            }
            if (this.xmppChat != null) {
                output.writeMessage(42, this.xmppChat);
            }
            if (this.xmppFileTransfer != null) {
                output.writeMessage(43, this.xmppFileTransfer);
            }
            if (this.xmppMultiUserChat != null) {
                output.writeMessage(44, this.xmppMultiUserChat);
            }
            if (this.xmppRoster != null) {
                output.writeMessage(45, this.xmppRoster);
            }
            if (this.xmppVCard != null) {
                output.writeMessage(46, this.xmppVCard);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.Message.Api mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        if (this.account == null) {
                            this.account = new com.rendator.sdk.pb.nano.Account.AccountApi();
                        }
                        input.readMessage(this.account);
                        break;
                    }
                    case 18: {
                        if (this.analytics == null) {
                            this.analytics = new com.rendator.sdk.pb.nano.Analytics.AnalyticsApi();
                        }
                        input.readMessage(this.analytics);
                        break;
                    }
                    case 26: {
                        if (this.androidAudio == null) {
                            this.androidAudio = new com.rendator.sdk.pb.nano.Androidaudio.AndroidAudioApi();
                        }
                        input.readMessage(this.androidAudio);
                        break;
                    }
                    case 34: {
                        if (this.audio == null) {
                            this.audio = new com.rendator.sdk.pb.nano.Audio.AudioApi();
                        }
                        input.readMessage(this.audio);
                        break;
                    }
                    case 42: {
                        if (this.bievents == null) {
                            this.bievents = new com.rendator.sdk.pb.nano.Bievents.BIEventsApi();
                        }
                        input.readMessage(this.bievents);
                        break;
                    }
                    case 50: {
                        if (this.busyLampField == null) {
                            this.busyLampField = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldApi();
                        }
                        input.readMessage(this.busyLampField);
                        break;
                    }
                    case 58: {
                        if (this.callQualityReportApi == null) {
                            this.callQualityReportApi = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportApi();
                        }
                        input.readMessage(this.callQualityReportApi);
                        break;
                    }
                    case 66: {
                        if (this.capability == null) {
                            this.capability = new com.rendator.sdk.pb.nano.Capability.CapabilityApi();
                        }
                        input.readMessage(this.capability);
                        break;
                    }
                    case 74: {
                        if (this.cloudConnectorApi == null) {
                            this.cloudConnectorApi = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorApi();
                        }
                        input.readMessage(this.cloudConnectorApi);
                        break;
                    }
                    case 82: {
                        if (this.conference == null) {
                            this.conference = new com.rendator.sdk.pb.nano.Conference.ConferenceApi();
                        }
                        input.readMessage(this.conference);
                        break;
                    }
                    case 90: {
                        if (this.conversation == null) {
                            this.conversation = new com.rendator.sdk.pb.nano.Conversation.ConversationApi();
                        }
                        input.readMessage(this.conversation);
                        break;
                    }
                    case 98: {
                        if (this.cpprovisioning == null) {
                            this.cpprovisioning = new com.rendator.sdk.pb.nano.Cpprovisioning.CpProvisioningApi();
                        }
                        input.readMessage(this.cpprovisioning);
                        break;
                    }
                    case 106: {
                        if (this.eventSubscription == null) {
                            this.eventSubscription = new com.rendator.sdk.pb.nano.Event.EventApi();
                        }
                        input.readMessage(this.eventSubscription);
                        break;
                    }
                    case 114: {
                        if (this.fileTransfer == null) {
                            this.fileTransfer = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferApi();
                        }
                        input.readMessage(this.fileTransfer);
                        break;
                    }
                    case 122: {
                        if (this.genbandSopi == null) {
                            this.genbandSopi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiApi();
                        }
                        input.readMessage(this.genbandSopi);
                        break;
                    }
                    case 130: {
                        if (this.im == null) {
                            this.im = new com.rendator.sdk.pb.nano.Im.ImApi();
                        }
                        input.readMessage(this.im);
                        break;
                    }
                    case 138: {
                        if (this.jsonApiClient == null) {
                            this.jsonApiClient = new com.rendator.sdk.pb.nano.Jsonapiclient.JsonApiClientApi();
                        }
                        input.readMessage(this.jsonApiClient);
                        break;
                    }
                    case 146: {
                        if (this.ldap == null) {
                            this.ldap = new com.rendator.sdk.pb.nano.Ldap.LdapApi();
                        }
                        input.readMessage(this.ldap);
                        break;
                    }
                    case 154: {
                        if (this.licensing == null) {
                            this.licensing = new com.rendator.sdk.pb.nano.Licensing.LicensingApi();
                        }
                        input.readMessage(this.licensing);
                        break;
                    }
                    case 162: {
                        if (this.media == null) {
                            this.media = new com.rendator.sdk.pb.nano.Media.MediaApi();
                        }
                        input.readMessage(this.media);
                        break;
                    }
                    case 170: {
                        if (this.mwi == null) {
                            this.mwi = new com.rendator.sdk.pb.nano.Mwi.MwiApi();
                        }
                        input.readMessage(this.mwi);
                        break;
                    }
                    case 178: {
                        if (this.notificationservice == null) {
                            this.notificationservice = new com.rendator.sdk.pb.nano.Notificationservice.NotificationServiceApi();
                        }
                        input.readMessage(this.notificationservice);
                        break;
                    }
                    case 186: {
                        if (this.peerConnection == null) {
                            this.peerConnection = new com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionApi();
                        }
                        input.readMessage(this.peerConnection);
                        break;
                    }
                    case 194: {
                        if (this.phone == null) {
                            this.phone = new com.rendator.sdk.pb.nano.Phone.PhoneApi();
                        }
                        input.readMessage(this.phone);
                        break;
                    }
                    case 200: {
                        this.phoneHandle = input.readInt32();
                        break;
                    }
                    case 210: {
                        if (this.presence == null) {
                            this.presence = new com.rendator.sdk.pb.nano.Presence.PresenceApi();
                        }
                        input.readMessage(this.presence);
                        break;
                    }
                    case 218: {
                        if (this.provision == null) {
                            this.provision = new com.rendator.sdk.pb.nano.Provision.ProvisionApi();
                        }
                        input.readMessage(this.provision);
                        break;
                    }
                    case 226: {
                        if (this.pushNotification == null) {
                            this.pushNotification = new com.rendator.sdk.pb.nano.Pushnotification.PushNotificationApi();
                        }
                        input.readMessage(this.pushNotification);
                        break;
                    }
                    case 234: {
                        if (this.pushToTalk == null) {
                            this.pushToTalk = new com.rendator.sdk.pb.nano.Pushtotalk.PushToTalkApi();
                        }
                        input.readMessage(this.pushToTalk);
                        break;
                    }
                    case 242: {
                        if (this.recording == null) {
                            this.recording = new com.rendator.sdk.pb.nano.Recording.RecordingApi();
                        }
                        input.readMessage(this.recording);
                        break;
                    }
                    case 250: {
                        if (this.remoteSync == null) {
                            this.remoteSync = new com.rendator.sdk.pb.nano.Remotesync.RemoteSyncApi();
                        }
                        input.readMessage(this.remoteSync);
                        break;
                    }
                    case 258: {
                        if (this.sharedCallAppearance == null) {
                            this.sharedCallAppearance = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceApi();
                        }
                        input.readMessage(this.sharedCallAppearance);
                        break;
                    }
                    case 266: {
                        if (this.sipPresenceCfg == null) {
                            this.sipPresenceCfg = new com.rendator.sdk.pb.nano.Sippresencecfg.SipPresenceConfigurationApi();
                        }
                        input.readMessage(this.sipPresenceCfg);
                        break;
                    }
                    case 274: {
                        if (this.strettoUem == null) {
                            this.strettoUem = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi();
                        }
                        input.readMessage(this.strettoUem);
                        break;
                    }
                    case 282: {
                        if (this.vccsAccount == null) {
                            this.vccsAccount = new com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountApi();
                        }
                        input.readMessage(this.vccsAccount);
                        break;
                    }
                    case 290: {
                        if (this.vccsConference == null) {
                            this.vccsConference = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi();
                        }
                        input.readMessage(this.vccsConference);
                        break;
                    }
                    case 298: {
                        if (this.video == null) {
                            this.video = new com.rendator.sdk.pb.nano.Video.VideoApi();
                        }
                        input.readMessage(this.video);
                        break;
                    }
                    case 306: {
                        if (this.watchdog == null) {
                            this.watchdog = new com.rendator.sdk.pb.nano.Watchdog.WatchdogApi();
                        }
                        input.readMessage(this.watchdog);
                        break;
                    }
                    case 314: {
                        if (this.watcherInfo == null) {
                            this.watcherInfo = new com.rendator.sdk.pb.nano.Watcherinfo.WatcherInfoApi();
                        }
                        input.readMessage(this.watcherInfo);
                        break;
                    }
                    case 322: {
                        if (this.xmppAccount == null) {
                            this.xmppAccount = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi();
                        }
                        input.readMessage(this.xmppAccount);
                        break;
                    }
                    case 330: {
                        if (this.xmppAgentApi == null) {
                            this.xmppAgentApi = new com.rendator.sdk.pb.nano.Xmppagent.XmppAgentApi();
                        }
                        input.readMessage(this.xmppAgentApi);
                        break;
                    }
                    case 338: {
                        if (this.xmppChat == null) {
                            this.xmppChat = new com.rendator.sdk.pb.nano.Xmppchat.XmppChatApi();
                        }
                        input.readMessage(this.xmppChat);
                        break;
                    }
                    case 346: {
                        if (this.xmppFileTransfer == null) {
                            this.xmppFileTransfer = new com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferApi();
                        }
                        input.readMessage(this.xmppFileTransfer);
                        break;
                    }
                    case 354: {
                        if (this.xmppMultiUserChat == null) {
                            this.xmppMultiUserChat = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatApi();
                        }
                        input.readMessage(this.xmppMultiUserChat);
                        break;
                    }
                    case 362: {
                        if (this.xmppRoster == null) {
                            this.xmppRoster = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterApi();
                        }
                        input.readMessage(this.xmppRoster);
                        break;
                    }
                    case 370: {
                        if (this.xmppVCard == null) {
                            this.xmppVCard = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi();
                        }
                        input.readMessage(this.xmppVCard);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.Message.Api parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.Message.Api(), data);
        }

        public static com.rendator.sdk.pb.Message.Api parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.Message.Api().mergeFrom(input);
        }
    }

    final class Events extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.Message.Events[] _emptyArray;
        public com.rendator.sdk.pb.nano.Account.AccountEvents account;
        public com.rendator.sdk.pb.nano.Analytics.AnalyticsEvents analytics;
        public com.rendator.sdk.pb.nano.Audio.AudioEvents audio;
        public com.rendator.sdk.pb.nano.Bievents.BIEvents bievents;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents busyLampField;
        public com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents callQualityReportEvents;
        public com.rendator.sdk.pb.nano.Capability.CapabilityEvents capability;
        public com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents cloudConnectorEvents;
        public com.rendator.sdk.pb.nano.Conference.ConferenceEvents conference;
        public com.rendator.sdk.pb.nano.Conversation.ConversationEvents conversation;
        public com.rendator.sdk.pb.nano.Cpprovisioning.ProvisioningEvents cpprovisioning;
        public com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents fileTransfer;
        public com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents genbandSopi;
        public com.rendator.sdk.pb.nano.Im.ImEvents im;
        public com.rendator.sdk.pb.nano.Licensing.LicensingEvents licensing;
        public com.rendator.sdk.pb.nano.Mwi.MwiEvents mwi;
        public com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents notificationservice;
        public com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents peerConnection;
        public com.rendator.sdk.pb.nano.Presence.PresenceEvents presence;
        public com.rendator.sdk.pb.nano.Provision.ProvisionEvents provision;
        public com.rendator.sdk.pb.nano.Pushnotification.PushNotificationEvents pushNotificationEvents;
        public com.rendator.sdk.pb.nano.Pushtotalk.PushToTalkEvents pushToTalkEvents;
        public com.rendator.sdk.pb.nano.Recording.RecordingEvents recording;
        public com.rendator.sdk.pb.nano.Strettouem.StrettoUemEvents strettoUem;
        public com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountEvents vccsAccount;
        public com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents vccsConference;
        public com.rendator.sdk.pb.nano.Video.VideoEvents video;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents xmppAccount;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents xmppAccountJsonApiEvents;
        public com.rendator.sdk.pb.nano.Xmppagent.XmppAgentEvents xmppAgentEvents;
        public com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents xmppChat;
        public com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents xmppFileTransfer;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents xmppMultiUserChat;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents xmppRoster;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents xmppRosterJsonEvents;
        public com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents xmppVCard;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents sharedCallAppearance;
        public com.rendator.sdk.pb.nano.Phone.PhoneEvents phone;

        public static com.rendator.sdk.pb.Message.Events[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.Message.Events[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Events() {
            clear();
        }

        public com.rendator.sdk.pb.Message.Events clear() {
            account = null;
            analytics = null;
            audio = null;
            bievents = null;
            busyLampField = null;
            callQualityReportEvents = null;
            capability = null;
            cloudConnectorEvents = null;
            conference = null;
            conversation = null;
            cpprovisioning = null;
            fileTransfer = null;
            genbandSopi = null;
            im = null;
            licensing = null;
            mwi = null;
            notificationservice = null;
            peerConnection = null;
            presence = null;
            provision = null;
            pushNotificationEvents = null;
            pushToTalkEvents = null;
            recording = null;
            strettoUem = null;
            vccsAccount = null;
            vccsConference = null;
            video = null;
            xmppAccount = null;
            xmppAccountJsonApiEvents = null;
            xmppAgentEvents = null;
            xmppChat = null;
            xmppFileTransfer = null;
            xmppMultiUserChat = null;
            xmppRoster = null;
            xmppRosterJsonEvents = null;
            xmppVCard = null;
            sharedCallAppearance = null;
            phone = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.account != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.account);
            }
            if (this.analytics != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.analytics);
            }
            if (this.audio != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, this.audio);
            }
            if (this.bievents != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.bievents);
            }
            if (this.busyLampField != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.busyLampField);
            }
            if (this.callQualityReportEvents != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, this.callQualityReportEvents);
            }
            if (this.capability != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, this.capability);
            }
            if (this.cloudConnectorEvents != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, this.cloudConnectorEvents);
            }
            if (this.conference != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(9, this.conference);
            }
            if (this.conversation != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, this.conversation);
            }
            if (this.cpprovisioning != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, this.cpprovisioning);
            }
            if (this.fileTransfer != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.fileTransfer);
            }
            if (this.genbandSopi != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.genbandSopi);
            }
            if (this.im != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.im);
            }
            if (this.licensing != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.licensing);
            }
            if (this.mwi != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, this.mwi);
            }
            if (this.notificationservice != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, this.notificationservice);
            }
            if (this.peerConnection != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, this.peerConnection);
            }
            if (this.presence != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, this.presence);
            }
            if (this.provision != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(20, this.provision);
            }
            if (this.pushNotificationEvents != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(21, this.pushNotificationEvents);
            }
            if (this.pushToTalkEvents != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(22, this.pushToTalkEvents);
            }
            if (this.recording != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(23, this.recording);
            }
            if (this.strettoUem != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(24, this.strettoUem);
            }
            if (this.vccsAccount != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(25, this.vccsAccount);
            }
            if (this.vccsConference != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(26, this.vccsConference);
            }
            if (this.video != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(27, this.video);
            }
            if (this.xmppAccount != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(28, this.xmppAccount);
            }
            if (this.xmppAccountJsonApiEvents != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(29, this.xmppAccountJsonApiEvents);
            }
            if (this.xmppAgentEvents != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(30, this.xmppAgentEvents);
            }
            if (this.xmppChat != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(31, this.xmppChat);
            }
            if (this.xmppFileTransfer != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(32, this.xmppFileTransfer);
            }
            if (this.xmppMultiUserChat != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(33, this.xmppMultiUserChat);
            }
            if (this.xmppRoster != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(34, this.xmppRoster);
            }
            if (this.xmppRosterJsonEvents != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(35, this.xmppRosterJsonEvents);
            }
            if (this.xmppVCard != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(36, this.xmppVCard);
            }
            if (this.sharedCallAppearance != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(37, this.sharedCallAppearance);
            }
            if (this.phone != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(38, this.phone);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.account != null) {
                output.writeMessage(1, this.account);
            }
            if (this.analytics != null) {
                output.writeMessage(2, this.analytics);
            }
            if (this.audio != null) {
                output.writeMessage(3, this.audio);
            }
            if (this.bievents != null) {
                output.writeMessage(4, this.bievents);
            }
            if (this.busyLampField != null) {
                output.writeMessage(5, this.busyLampField);
            }
            if (this.callQualityReportEvents != null) {
                output.writeMessage(6, this.callQualityReportEvents);
            }
            if (this.capability != null) {
                output.writeMessage(7, this.capability);
            }
            if (this.cloudConnectorEvents != null) {
                output.writeMessage(8, this.cloudConnectorEvents);
            }
            if (this.conference != null) {
                output.writeMessage(9, this.conference);
            }
            if (this.conversation != null) {
                output.writeMessage(10, this.conversation);
            }
            if (this.cpprovisioning != null) {
                output.writeMessage(11, this.cpprovisioning);
            }
            if (this.fileTransfer != null) {
                output.writeMessage(12, this.fileTransfer);
            }
            if (this.genbandSopi != null) {
                output.writeMessage(13, this.genbandSopi);
            }
            if (this.im != null) {
                output.writeMessage(14, this.im);
            }
            if (this.licensing != null) {
                output.writeMessage(15, this.licensing);
            }
            if (this.mwi != null) {
                output.writeMessage(16, this.mwi);
            }
            if (this.notificationservice != null) {
                output.writeMessage(17, this.notificationservice);
            }
            if (this.peerConnection != null) {
                output.writeMessage(18, this.peerConnection);
            }
            if (this.presence != null) {
                output.writeMessage(19, this.presence);
            }
            if (this.provision != null) {
                output.writeMessage(20, this.provision);
            }
            if (this.pushNotificationEvents != null) {
                output.writeMessage(21, this.pushNotificationEvents);
            }
            if (this.pushToTalkEvents != null) {
                output.writeMessage(22, this.pushToTalkEvents);
            }
            if (this.recording != null) {
                output.writeMessage(23, this.recording);
            }
            if (this.strettoUem != null) {
                output.writeMessage(24, this.strettoUem);
            }
            if (this.vccsAccount != null) {
                output.writeMessage(25, this.vccsAccount);
            }
            if (this.vccsConference != null) {
                output.writeMessage(26, this.vccsConference);
            }
            if (this.video != null) {
                output.writeMessage(27, this.video);
            }
            if (this.xmppAccount != null) {
                output.writeMessage(28, this.xmppAccount);
            }
            if (this.xmppAccountJsonApiEvents != null) {
                output.writeMessage(29, this.xmppAccountJsonApiEvents);
            }
            if (this.xmppAgentEvents != null) {
                output.writeMessage(30, this.xmppAgentEvents);
            }
            if (this.xmppChat != null) {
                output.writeMessage(31, this.xmppChat);
            }
            if (this.xmppFileTransfer != null) {
                output.writeMessage(32, this.xmppFileTransfer);
            }
            if (this.xmppMultiUserChat != null) {
                output.writeMessage(33, this.xmppMultiUserChat);
            }
            if (this.xmppRoster != null) {
                output.writeMessage(34, this.xmppRoster);
            }
            if (this.xmppRosterJsonEvents != null) {
                output.writeMessage(35, this.xmppRosterJsonEvents);
            }
            if (this.xmppVCard != null) {
                output.writeMessage(36, this.xmppVCard);
            }
            if (this.sharedCallAppearance != null) {
                output.writeMessage(37, this.sharedCallAppearance);
            }
            if (this.phone != null) {
                output.writeMessage(38, this.phone);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.Message.Events mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        if (this.account == null) {
                            this.account = new com.rendator.sdk.pb.nano.Account.AccountEvents();
                        }
                        input.readMessage(this.account);
                        break;
                    }
                    case 18: {
                        if (this.analytics == null) {
                            this.analytics = new com.rendator.sdk.pb.nano.Analytics.AnalyticsEvents();
                        }
                        input.readMessage(this.analytics);
                        break;
                    }
                    case 26: {
                        if (this.audio == null) {
                            this.audio = new com.rendator.sdk.pb.nano.Audio.AudioEvents();
                        }
                        input.readMessage(this.audio);
                        break;
                    }
                    case 34: {
                        if (this.bievents == null) {
                            this.bievents = new com.rendator.sdk.pb.nano.Bievents.BIEvents();
                        }
                        input.readMessage(this.bievents);
                        break;
                    }
                    case 42: {
                        if (this.busyLampField == null) {
                            this.busyLampField = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents();
                        }
                        input.readMessage(this.busyLampField);
                        break;
                    }
                    case 50: {
                        if (this.callQualityReportEvents == null) {
                            this.callQualityReportEvents = new com.rendator.sdk.pb.nano.Callqualityreport.CallQualityReportEvents();
                        }
                        input.readMessage(this.callQualityReportEvents);
                        break;
                    }
                    case 58: {
                        if (this.capability == null) {
                            this.capability = new com.rendator.sdk.pb.nano.Capability.CapabilityEvents();
                        }
                        input.readMessage(this.capability);
                        break;
                    }
                    case 66: {
                        if (this.cloudConnectorEvents == null) {
                            this.cloudConnectorEvents = new com.rendator.sdk.pb.nano.Cloudconnector.CloudConnectorEvents();
                        }
                        input.readMessage(this.cloudConnectorEvents);
                        break;
                    }
                    case 74: {
                        if (this.conference == null) {
                            this.conference = new com.rendator.sdk.pb.nano.Conference.ConferenceEvents();
                        }
                        input.readMessage(this.conference);
                        break;
                    }
                    case 82: {
                        if (this.conversation == null) {
                            this.conversation = new com.rendator.sdk.pb.nano.Conversation.ConversationEvents();
                        }
                        input.readMessage(this.conversation);
                        break;
                    }
                    case 90: {
                        if (this.cpprovisioning == null) {
                            this.cpprovisioning = new com.rendator.sdk.pb.nano.Cpprovisioning.ProvisioningEvents();
                        }
                        input.readMessage(this.cpprovisioning);
                        break;
                    }
                    case 98: {
                        if (this.fileTransfer == null) {
                            this.fileTransfer = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents();
                        }
                        input.readMessage(this.fileTransfer);
                        break;
                    }
                    case 106: {
                        if (this.genbandSopi == null) {
                            this.genbandSopi = new com.rendator.sdk.pb.nano.Genbandsopi.GenbandSopiEvents();
                        }
                        input.readMessage(this.genbandSopi);
                        break;
                    }
                    case 114: {
                        if (this.im == null) {
                            this.im = new com.rendator.sdk.pb.nano.Im.ImEvents();
                        }
                        input.readMessage(this.im);
                        break;
                    }
                    case 122: {
                        if (this.licensing == null) {
                            this.licensing = new com.rendator.sdk.pb.nano.Licensing.LicensingEvents();
                        }
                        input.readMessage(this.licensing);
                        break;
                    }
                    case 130: {
                        if (this.mwi == null) {
                            this.mwi = new com.rendator.sdk.pb.nano.Mwi.MwiEvents();
                        }
                        input.readMessage(this.mwi);
                        break;
                    }
                    case 138: {
                        if (this.notificationservice == null) {
                            this.notificationservice = new com.rendator.sdk.pb.nano.Notificationservice.NotificationHandlerEvents();
                        }
                        input.readMessage(this.notificationservice);
                        break;
                    }
                    case 146: {
                        if (this.peerConnection == null) {
                            this.peerConnection = new com.rendator.sdk.pb.nano.Peerconnection.PeerConnectionEvents();
                        }
                        input.readMessage(this.peerConnection);
                        break;
                    }
                    case 154: {
                        if (this.presence == null) {
                            this.presence = new com.rendator.sdk.pb.nano.Presence.PresenceEvents();
                        }
                        input.readMessage(this.presence);
                        break;
                    }
                    case 162: {
                        if (this.provision == null) {
                            this.provision = new com.rendator.sdk.pb.nano.Provision.ProvisionEvents();
                        }
                        input.readMessage(this.provision);
                        break;
                    }
                    case 170: {
                        if (this.pushNotificationEvents == null) {
                            this.pushNotificationEvents = new com.rendator.sdk.pb.nano.Pushnotification.PushNotificationEvents();
                        }
                        input.readMessage(this.pushNotificationEvents);
                        break;
                    }
                    case 178: {
                        if (this.pushToTalkEvents == null) {
                            this.pushToTalkEvents = new com.rendator.sdk.pb.nano.Pushtotalk.PushToTalkEvents();
                        }
                        input.readMessage(this.pushToTalkEvents);
                        break;
                    }
                    case 186: {
                        if (this.recording == null) {
                            this.recording = new com.rendator.sdk.pb.nano.Recording.RecordingEvents();
                        }
                        input.readMessage(this.recording);
                        break;
                    }
                    case 194: {
                        if (this.strettoUem == null) {
                            this.strettoUem = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemEvents();
                        }
                        input.readMessage(this.strettoUem);
                        break;
                    }
                    case 202: {
                        if (this.vccsAccount == null) {
                            this.vccsAccount = new com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountEvents();
                        }
                        input.readMessage(this.vccsAccount);
                        break;
                    }
                    case 210: {
                        if (this.vccsConference == null) {
                            this.vccsConference = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceEvents();
                        }
                        input.readMessage(this.vccsConference);
                        break;
                    }
                    case 218: {
                        if (this.video == null) {
                            this.video = new com.rendator.sdk.pb.nano.Video.VideoEvents();
                        }
                        input.readMessage(this.video);
                        break;
                    }
                    case 226: {
                        if (this.xmppAccount == null) {
                            this.xmppAccount = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents();
                        }
                        input.readMessage(this.xmppAccount);
                        break;
                    }
                    case 234: {
                        if (this.xmppAccountJsonApiEvents == null) {
                            this.xmppAccountJsonApiEvents = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents();
                        }
                        input.readMessage(this.xmppAccountJsonApiEvents);
                        break;
                    }
                    case 242: {
                        if (this.xmppAgentEvents == null) {
                            this.xmppAgentEvents = new com.rendator.sdk.pb.nano.Xmppagent.XmppAgentEvents();
                        }
                        input.readMessage(this.xmppAgentEvents);
                        break;
                    }
                    case 250: {
                        if (this.xmppChat == null) {
                            this.xmppChat = new com.rendator.sdk.pb.nano.Xmppchat.XmppChatEvents();
                        }
                        input.readMessage(this.xmppChat);
                        break;
                    }
                    case 258: {
                        if (this.xmppFileTransfer == null) {
                            this.xmppFileTransfer = new com.rendator.sdk.pb.nano.Xmppfiletransfer.XmppFileTransferEvents();
                        }
                        input.readMessage(this.xmppFileTransfer);
                        break;
                    }
                    case 266: {
                        if (this.xmppMultiUserChat == null) {
                            this.xmppMultiUserChat = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatEvents();
                        }
                        input.readMessage(this.xmppMultiUserChat);
                        break;
                    }
                    case 274: {
                        if (this.xmppRoster == null) {
                            this.xmppRoster = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterEvents();
                        }
                        input.readMessage(this.xmppRoster);
                        break;
                    }
                    case 282: {
                        if (this.xmppRosterJsonEvents == null) {
                            this.xmppRosterJsonEvents = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterJsonEvents();
                        }
                        input.readMessage(this.xmppRosterJsonEvents);
                        break;
                    }
                    case 290: {
                        if (this.xmppVCard == null) {
                            this.xmppVCard = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents();
                        }
                        input.readMessage(this.xmppVCard);
                        break;
                    }
                    case 298: {
                        if (this.sharedCallAppearance == null) {
                            this.sharedCallAppearance = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceEvents();
                        }
                        input.readMessage(this.sharedCallAppearance);
                        break;
                    }
                    case 306: {
                        if (this.phone == null) {
                            this.phone = new com.rendator.sdk.pb.nano.Phone.PhoneEvents();
                        }
                        input.readMessage(this.phone);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.Message.Events parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.Message.Events(), data);
        }

        public static com.rendator.sdk.pb.Message.Events parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.Message.Events().mergeFrom(input);
        }
    }

    final class Result extends com.google.protobuf.nano.MessageNano {
        private static volatile com.rendator.sdk.pb.Message.Result[] _emptyArray;
        public int handle;
        public long pushNotificationDeviceHandle;
        public boolean shutdown;
        public com.rendator.sdk.pb.nano.Account.SipAccountDecodeProvisioningResult sipAccountDecodeProvisioningResult;
        public com.rendator.sdk.pb.nano.Strettouem.StrettoUemDecodeProvisioningResult strettoUemDecodeProvisioningResult;
        public String stringHandle;
        public boolean success;
        public long syncRequestHandle;
        public String version;
        public int watcherInfoSubscriptionHandle;
        public long xmppPushRegistrationHandle;
        public com.rendator.sdk.pb.nano.Capability.CapabilityResult capability;
        public com.rendator.sdk.pb.nano.Filetransfer.FileTransferResult fileTransfer;
        public com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountResult vccsAccount;
        public com.rendator.sdk.pb.nano.Conversation.ConversationResult conversation;
        public com.rendator.sdk.pb.nano.Licensing.LicensingResult licensing;
        public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldResult busyLampField;
        public com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceResult sharedCallAppearance;
        public com.rendator.sdk.pb.nano.Conversation.SipConversationDecodeProvisioningResult sipConversationDecodeProvisioningResult;
        public com.rendator.sdk.pb.nano.Xmpp.XmppAccountDecodeProvisioningResult xmppAccountDecodeProvisioningResult;
        public com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatResult xmppMultiUserChat;
        public com.rendator.sdk.pb.nano.Xmpproster.XmppRosterResult xmppRoster;

        public static com.rendator.sdk.pb.Message.Result[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.Message.Result[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Result() {
            clear();
        }

        public com.rendator.sdk.pb.Message.Result clear() {
            handle = 0;
            pushNotificationDeviceHandle = 0L;
            shutdown = false;
            sipAccountDecodeProvisioningResult = null;
            strettoUemDecodeProvisioningResult = null;
            stringHandle = "";
            success = false;
            syncRequestHandle = 0L;
            version = "";
            watcherInfoSubscriptionHandle = 0;
            xmppPushRegistrationHandle = 0L;
            capability = null;
            fileTransfer = null;
            vccsAccount = null;
            conversation = null;
            licensing = null;
            busyLampField = null;
            sharedCallAppearance = null;
            sipConversationDecodeProvisioningResult = null;
            xmppAccountDecodeProvisioningResult = null;
            xmppMultiUserChat = null;
            xmppRoster = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.handle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, this.handle);
            }
            if (this.pushNotificationDeviceHandle != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, this.pushNotificationDeviceHandle);
            }
            if (this.shutdown != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(3, this.shutdown);
            }
            if (this.sipAccountDecodeProvisioningResult != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, this.sipAccountDecodeProvisioningResult);
            }
            if (this.strettoUemDecodeProvisioningResult != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, this.strettoUemDecodeProvisioningResult);
            }
            if (!this.stringHandle.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, this.stringHandle);
            }
            if (this.success != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(7, this.success);
            }
            if (this.syncRequestHandle != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(8, this.syncRequestHandle);
            }
            if (!this.version.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, this.version);
            }
            if (this.watcherInfoSubscriptionHandle != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, this.watcherInfoSubscriptionHandle);
            }
            if (this.xmppPushRegistrationHandle != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(11, this.xmppPushRegistrationHandle);
            }
            if (this.capability != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, this.capability);
            }
            if (this.fileTransfer != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, this.fileTransfer);
            }
            if (this.vccsAccount != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(14, this.vccsAccount);
            }
            if (this.conversation != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, this.conversation);
            }
            if (this.licensing != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, this.licensing);
            }
            if (this.busyLampField != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, this.busyLampField);
            }
            if (this.sharedCallAppearance != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, this.sharedCallAppearance);
            }
            if (this.sipConversationDecodeProvisioningResult != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(19, this.sipConversationDecodeProvisioningResult);
            }
            if (this.xmppAccountDecodeProvisioningResult != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(20, this.xmppAccountDecodeProvisioningResult);
            }
            if (this.xmppMultiUserChat != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(21, this.xmppMultiUserChat);
            }
            if (this.xmppRoster != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(22, this.xmppRoster);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.handle != 0) {
                output.writeInt32(1, this.handle);
            }
            if (this.pushNotificationDeviceHandle != 0L) {
                output.writeInt64(2, this.pushNotificationDeviceHandle);
            }
            if (this.shutdown != false) {
                output.writeBool(3, this.shutdown);
            }
            if (this.sipAccountDecodeProvisioningResult != null) {
                output.writeMessage(4, this.sipAccountDecodeProvisioningResult);
            }
            if (this.strettoUemDecodeProvisioningResult != null) {
                output.writeMessage(5, this.strettoUemDecodeProvisioningResult);
            }
            if (!this.stringHandle.equals("")) {
                output.writeString(6, this.stringHandle);
            }
            if (this.success != false) {
                output.writeBool(7, this.success);
            }
            if (this.syncRequestHandle != 0L) {
                output.writeInt64(8, this.syncRequestHandle);
            }
            if (!this.version.equals("")) {
                output.writeString(9, this.version);
            }
            if (this.watcherInfoSubscriptionHandle != 0) {
                output.writeInt32(10, this.watcherInfoSubscriptionHandle);
            }
            if (this.xmppPushRegistrationHandle != 0L) {
                output.writeInt64(11, this.xmppPushRegistrationHandle);
            }
            if (this.capability != null) {
                output.writeMessage(12, this.capability);
            }
            if (this.fileTransfer != null) {
                output.writeMessage(13, this.fileTransfer);
            }
            if (this.vccsAccount != null) {
                output.writeMessage(14, this.vccsAccount);
            }
            if (this.conversation != null) {
                output.writeMessage(15, this.conversation);
            }
            if (this.licensing != null) {
                output.writeMessage(16, this.licensing);
            }
            if (this.busyLampField != null) {
                output.writeMessage(17, this.busyLampField);
            }
            if (this.sharedCallAppearance != null) {
                output.writeMessage(18, this.sharedCallAppearance);
            }
            if (this.sipConversationDecodeProvisioningResult != null) {
                output.writeMessage(19, this.sipConversationDecodeProvisioningResult);
            }
            if (this.xmppAccountDecodeProvisioningResult != null) {
                output.writeMessage(20, this.xmppAccountDecodeProvisioningResult);
            }
            if (this.xmppMultiUserChat != null) {
                output.writeMessage(21, this.xmppMultiUserChat);
            }
            if (this.xmppRoster != null) {
                output.writeMessage(22, this.xmppRoster);
            }
            super.writeTo(output);
        }

        @Override
        public com.rendator.sdk.pb.Message.Result mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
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
                        this.pushNotificationDeviceHandle = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.shutdown = input.readBool();
                        break;
                    }
                    case 34: {
                        if (this.sipAccountDecodeProvisioningResult == null) {
                            this.sipAccountDecodeProvisioningResult = new com.rendator.sdk.pb.nano.Account.SipAccountDecodeProvisioningResult();
                        }
                        input.readMessage(this.sipAccountDecodeProvisioningResult);
                        break;
                    }
                    case 42: {
                        if (this.strettoUemDecodeProvisioningResult == null) {
                            this.strettoUemDecodeProvisioningResult = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemDecodeProvisioningResult();
                        }
                        input.readMessage(this.strettoUemDecodeProvisioningResult);
                        break;
                    }
                    case 50: {
                        this.stringHandle = input.readString();
                        break;
                    }
                    case 56: {
                        this.success = input.readBool();
                        break;
                    }
                    case 64: {
                        this.syncRequestHandle = input.readInt64();
                        break;
                    }
                    case 74: {
                        this.version = input.readString();
                        break;
                    }
                    case 80: {
                        this.watcherInfoSubscriptionHandle = input.readInt32();
                        break;
                    }
                    case 88: {
                        this.xmppPushRegistrationHandle = input.readInt64();
                        break;
                    }
                    case 98: {
                        if (this.capability == null) {
                            this.capability = new com.rendator.sdk.pb.nano.Capability.CapabilityResult();
                        }
                        input.readMessage(this.capability);
                        break;
                    }
                    case 106: {
                        if (this.fileTransfer == null) {
                            this.fileTransfer = new com.rendator.sdk.pb.nano.Filetransfer.FileTransferResult();
                        }
                        input.readMessage(this.fileTransfer);
                        break;
                    }
                    case 114: {
                        if (this.vccsAccount == null) {
                            this.vccsAccount = new com.rendator.sdk.pb.nano.Vccsaccount.VccsAccountResult();
                        }
                        input.readMessage(this.vccsAccount);
                        break;
                    }
                    case 122: {
                        if (this.conversation == null) {
                            this.conversation = new com.rendator.sdk.pb.nano.Conversation.ConversationResult();
                        }
                        input.readMessage(this.conversation);
                        break;
                    }
                    case 130: {
                        if (this.licensing == null) {
                            this.licensing = new com.rendator.sdk.pb.nano.Licensing.LicensingResult();
                        }
                        input.readMessage(this.licensing);
                        break;
                    }
                    case 138: {
                        if (this.busyLampField == null) {
                            this.busyLampField = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldResult();
                        }
                        input.readMessage(this.busyLampField);
                        break;
                    }
                    case 146: {
                        if (this.sharedCallAppearance == null) {
                            this.sharedCallAppearance = new com.rendator.sdk.pb.nano.Sharedcallappearance.SharedCallAppearanceResult();
                        }
                        input.readMessage(this.sharedCallAppearance);
                        break;
                    }
                    case 154: {
                        if (this.sipConversationDecodeProvisioningResult == null) {
                            this.sipConversationDecodeProvisioningResult = new com.rendator.sdk.pb.nano.Conversation.SipConversationDecodeProvisioningResult();
                        }
                        input.readMessage(this.sipConversationDecodeProvisioningResult);
                        break;
                    }
                    case 162: {
                        if (this.xmppAccountDecodeProvisioningResult == null) {
                            this.xmppAccountDecodeProvisioningResult = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountDecodeProvisioningResult();
                        }
                        input.readMessage(this.xmppAccountDecodeProvisioningResult);
                        break;
                    }
                    case 170: {
                        if (this.xmppMultiUserChat == null) {
                            this.xmppMultiUserChat = new com.rendator.sdk.pb.nano.Xmppmultiuserchat.XmppMultiUserChatResult();
                        }
                        input.readMessage(this.xmppMultiUserChat);
                        break;
                    }
                    case 178: {
                        if (this.xmppRoster == null) {
                            this.xmppRoster = new com.rendator.sdk.pb.nano.Xmpproster.XmppRosterResult();
                        }
                        input.readMessage(this.xmppRoster);
                        break;
                    }
                }
            }
        }

        public static com.rendator.sdk.pb.Message.Result parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new com.rendator.sdk.pb.Message.Result(), data);
        }

        public static com.rendator.sdk.pb.Message.Result parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.Message.Result().mergeFrom(input);
        }
    }
}
