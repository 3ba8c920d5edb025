package com.rendator.sdk.handler;

public interface XmppChatHandler {
    void onChatEnded(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.ChatEndedEvent event);

    void onIsComposingMessage(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.IsComposingMessageEvent event);

    void onMessageDelivered(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.MessageDeliveredEvent event);

    void onMessageDeliveryError(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.MessageDeliveryErrorEvent event);

    void onMessageDisplayed(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.MessageDisplayedEvent event);

    void onNewChat(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.NewChatEvent event);

    void onNewMessage(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.NewMessageEvent event);

    void onNotifyMessageDeliveredSuccess(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.NotifyMessageDeliveredSuccessEvent event);

    void onNotifyMessageDisplayedSuccess(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.NotifyMessageDisplayedSuccessEvent event);

    void onSendMessageFailure(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.SendMessageFailureEvent event);

    void onSendMessageSuccess(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.SendMessageSuccessEvent event);

    void onValidateChatHandleResult(com.rendator.sdk.XmppChat xmppChat, com.rendator.sdk.pb.Xmppchat.XmppChatEvents.ValidateChatHandleResultEvent event);
}
