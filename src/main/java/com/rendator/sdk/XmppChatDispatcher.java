/*
 * Delivers incoming chat events carried in Message.Events to every XmppChatHandler registered on
 * the matching XmppApiChat. It first turns the raw phone, account and chat handles in the event
 * into the phone, account, API and chat wrapper, once per message. It then tests each event field
 * in a fixed order and, for every field that is not null, wraps it in the matching pb event class
 * and calls the matching handler method on each registered handler. If one message carries several
 * event fields, all of them are delivered, in the order of these checks.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.XmppChatHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppchat;

class XmppChatDispatcher implements HandlerDispatcher.ModuleDispatcher {
    /**
     * Returns without doing anything when msg.xmppChat is null, so messages meant for other
     * modules pass through untouched.
     */
    public void dispatch(Message.Events msg) {
        Xmppchat.XmppChatEvents p = msg.xmppChat;
        if (p != null) {
            SipPhone phone = SipPhone.find(p.phoneHandle);
            // The account lookup takes a handle object rather than a raw int, so the raw
            // accountHandle is wrapped first.
            XmppAccount.XmppAccountHandle handle = new XmppAccount.XmppAccountHandle();
            handle.set(p.accountHandle);
            XmppAccount account = XmppAccount.getAccount(phone, handle);
            final XmppApiChat api = XmppApiChat.get(account);
            // Resolved before any event kind is checked, so every handler call in this message
            // receives the same chat wrapper.
            final com.rendator.sdk.XmppChat chat = api.getChat(p.xmppChatHandle);

            if (p.newChat != null) {
                for (XmppChatHandler h : api.getHandlers()) {
                    // A new event wrapper is built inside the loop for each handler, so handlers
                    // never share one wrapper instance.
                    h.onNewChat(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.NewChatEvent(p.newChat));
                }
            }
            if (p.newMessage != null) {
                for (XmppChatHandler h : api.getHandlers()) {
                    h.onNewMessage(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.NewMessageEvent(p.newMessage));
                }
            }
            if (p.chatEnded != null) {
                for (XmppChatHandler h : api.getHandlers()) {
                    h.onChatEnded(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.ChatEndedEvent(p.chatEnded));
                }
            }
            if (p.notifyMessageDisplayedSuccess != null) {
                for (XmppChatHandler h : api.getHandlers()) {
                    h.onNotifyMessageDisplayedSuccess(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.NotifyMessageDisplayedSuccessEvent(p.notifyMessageDisplayedSuccess));
                }
            }
            if (p.notifyMessageDeliveredSuccess != null) {
                for (XmppChatHandler h : api.getHandlers()) {
                    h.onNotifyMessageDeliveredSuccess(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.NotifyMessageDeliveredSuccessEvent(p.notifyMessageDeliveredSuccess));
                }
            }
            if (p.sendMessageFailure != null) {
                for (XmppChatHandler h : api.getHandlers()) {
                    h.onSendMessageFailure(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.SendMessageFailureEvent(p.sendMessageFailure));
                }
            }
            if (p.sendMessageSuccess != null) {
                // Only this event kind is logged; the handler count is written before any handler
                // runs.
                Log.d("XmppChatDispatcher","sendMessageSuccess protobuf message received - handler count: " + api.getHandlers().size());
                for (XmppChatHandler h : api.getHandlers()) {
                    // Logs the runtime class of each handler just before it is called, which shows
                    // the order of delivery.
                    Log.d("XmppChatDispatcher","sendMessageSuccess firing for handler of type " + h.getClass());
                    h.onSendMessageSuccess(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.SendMessageSuccessEvent(p.sendMessageSuccess));
                }
            }
            if (p.messageDisplayed != null) {
                for (XmppChatHandler h : api.getHandlers()) {
                    h.onMessageDisplayed(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.MessageDisplayedEvent(p.messageDisplayed));
                }
            }
            if (p.messageDelivered != null) {
                for (XmppChatHandler h : api.getHandlers()) {
                    h.onMessageDelivered(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.MessageDeliveredEvent(p.messageDelivered));
                }
            }
            if (p.messageDeliveryError != null) {
                for (XmppChatHandler h : api.getHandlers()) {
                    h.onMessageDeliveryError(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.MessageDeliveryErrorEvent(p.messageDeliveryError));
                }
            }
            if (p.isComposingMessage != null) {
                for (XmppChatHandler h : api.getHandlers()) {
                    h.onIsComposingMessage(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.IsComposingMessageEvent(p.isComposingMessage));
                }
            }
            // Last check in the sequence, so a validation result arriving with other events
            // reaches handlers after all of them.
            if (p.validateChatHandleResult != null) {
                for (XmppChatHandler h : api.getHandlers()) {
                    h.onValidateChatHandleResult(chat, new com.rendator.sdk.pb.Xmppchat.XmppChatEvents.ValidateChatHandleResultEvent(p.validateChatHandleResult));
                }
            }
        }
    }
}
