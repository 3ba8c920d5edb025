/*
 * Turns an incoming multi-user chat event envelope into callbacks on registered handlers. dispatch
 * first uses the handles carried in the event to resolve the phone, the XMPP account, the
 * per-account multi-user chat API and the chat object. It then checks each optional sub-event
 * field in a fixed order. For every field that is set, it wraps the raw message in its public
 * event class and calls the matching method on each handler the API returns. Several sub-events in
 * one envelope are delivered one after another in the order of the checks, so handlers can get
 * more than one callback per envelope.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.XmppMultiUserChatHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppmultiuserchat;

/**
 * Plugged into HandlerDispatcher as a module dispatcher, it acts only on envelopes whose
 * xmppMultiUserChat part is present.
 */
class XmppMultiUserChatDispatcher implements HandlerDispatcher.ModuleDispatcher {
    @Override
    public void dispatch(Message.Events message) {
        // An envelope carries one module's events; a null here means the event belongs to another
        // module, and the method returns without any lookups.
        Xmppmultiuserchat.XmppMultiUserChatEvents e = message.xmppMultiUserChat;
        if (e != null) {
            // These lookups run before any sub-event field is checked, so they happen even when no
            // field is set. The chain goes from phone handle to phone, from phone plus account
            // handle to account, from account to API, and from chat handle to chat object.
            SipPhone phone = SipPhone.find(e.phoneHandle);
            // The raw int account handle from the event is wrapped in an XmppAccountHandle because
            // getAccount takes that type.
            XmppAccount.XmppAccountHandle accountHandle = new XmppAccount.XmppAccountHandle();
            accountHandle.set(e.accountHandle);
            XmppAccount account = XmppAccount.getAccount(phone, accountHandle);
            XmppApiMultiUserChat api = XmppApiMultiUserChat.get(account);
            // This chat object is found once and passed to every callback below except the
            // room-list one.
            XmppMultiUserChat xmppMultiUserChat = api.getMultiUserChat(e.handle);

            // The room-list callback receives the account instead of the chat object, unlike every
            // other callback in this method.
            if (e.roomListRetrieved != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    // The wrapper is built inside the loop, so each handler receives a separate
                    // wrapper instance, all built from the same raw message.
                    h.onRoomListRetrieved(account, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomListRetrievedEvent(e.roomListRetrieved));
                }
            }
            // The participant events (added, removed, updated and the local user's own update)
            // follow the same pattern: the set field selects the handler method, and every handler
            // is called with the chat and a wrapped event.
            if (e.participantAdded != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onParticipantAdded(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantAddedEvent(e.participantAdded));
                }
            }
            if (e.participantRemoved != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onParticipantRemoved(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantRemovedEvent(e.participantRemoved));
                }
            }
            if (e.participantUpdated != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onParticipantUpdated(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantUpdatedEvent(e.participantUpdated));
                }
            }
            if (e.participantSelfUpdated != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onParticipantSelfUpdated(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantSelfUpdatedEvent(e.participantSelfUpdated));
                }
            }
            if (e.multiUserChatReady != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onMultiUserChatReady(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatReadyEvent(e.multiUserChatReady));
                }
            }
            if (e.multiUserChatSubjectChanged != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onMultiUserChatSubjectChanged(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatSubjectChangedEvent(e.multiUserChatSubjectChanged));
                }
            }
            if (e.multiUserChatNewMessage != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onMultiUserChatNewMessage(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatNewMessageEvent(e.multiUserChatNewMessage));
                }
            }
            if (e.participantChatState != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onParticipantChatStateReceived(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ParticipantChatStateEvent(e.participantChatState));
                }
            }
            if (e.multiUserChatInvitationReceived != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onMultiUserChatInvitationReceived(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationReceivedEvent(e.multiUserChatInvitationReceived));
                }
            }
            if (e.multiUserChatInvitationDeclined != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onMultiUserChatInvitationDeclined(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatInvitationDeclinedEvent(e.multiUserChatInvitationDeclined));
                }
            }
            // An error event is delivered like any other sub-event and does not stop the later
            // checks. A localUserLeft or room state change in the same envelope is still
            // dispatched after it.
            if (e.multiUserChatError != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onMultiUserChatError(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatErrorEvent(e.multiUserChatError));
                }
            }
            if (e.localUserLeft != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onLocalUserLeft(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.LocalUserLeftEvent(e.localUserLeft));
                }
            }
            if (e.multiUserChatRoomStateChanged != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onMultiUserChatRoomStateChanged(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatRoomStateChangedEvent(e.multiUserChatRoomStateChanged));
                }
            }
            // Send success and failure are separate optional fields; if both were set in one
            // envelope, handlers would see success first, then failure.
            if (e.sendMessageSuccess != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onSendMessageSuccess(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageSuccessEvent(e.sendMessageSuccess));
                }
            }
            if (e.sendMessageFailure != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onSendMessageFailure(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.SendMessageFailureEvent(e.sendMessageFailure));
                }
            }
            if (e.serviceAvailability != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onServiceAvailability(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.ServiceAvailabilityEvent(e.serviceAvailability));
                }
            }
            if (e.multiUserChatConfigurationRequested != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onMultiUserChatConfigurationRequested(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatConfigurationRequestedEvent(e.multiUserChatConfigurationRequested));
                }
            }
            if (e.multiUserChatListRequested != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onMultiUserChatListRequested(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.MultiUserChatListRequestedEvent(e.multiUserChatListRequested));
                }
            }
            // Bookmarks are the last check; any field of the event that is not tested in this list
            // is ignored by this dispatcher.
            if (e.roomBookmarksReceived != null) {
                for (XmppMultiUserChatHandler h : api.getHandlers()) {
                    h.onRoomBookmarksReceived(xmppMultiUserChat, new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatEvents.RoomBookmarksReceivedEvent(e.roomBookmarksReceived));
                }
            }
        }
    }
}
