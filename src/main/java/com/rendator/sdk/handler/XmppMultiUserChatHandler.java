package com.rendator.sdk.handler;

public interface XmppMultiUserChatHandler {
    void onLocalUserLeft(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent event);

    void onMultiUserChatConfigurationRequested(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent event);

    void onMultiUserChatError(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent event);

    void onMultiUserChatInvitationDeclined(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent event);

    void onMultiUserChatInvitationReceived(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent event);

    void onMultiUserChatListRequested(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent event);

    void onMultiUserChatNewMessage(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent event);

    void onMultiUserChatReady(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent event);

    void onMultiUserChatRoomStateChanged(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent event);

    void onMultiUserChatSubjectChanged(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent event);

    void onParticipantAdded(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent event);

    void onParticipantChatStateReceived(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent event);

    void onParticipantRemoved(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent event);

    void onParticipantSelfUpdated(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent event);

    void onParticipantUpdated(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent event);

    void onRoomBookmarksReceived(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent event);

    void onRoomListRetrieved(com.rendator.sdk.XmppAccount xmppAccount, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent event);

    void onSendMessageFailure(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent event);

    void onSendMessageSuccess(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent event);

    void onServiceAvailability(com.rendator.sdk.XmppMultiUserChat xmppMultiUserChat, com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent event);
}
