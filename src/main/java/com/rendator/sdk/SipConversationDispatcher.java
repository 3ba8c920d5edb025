/*
 * Routes one batch of conversation events to the handlers registered on the matching account's
 * conversation module. It finds the phone, the account and the conversation from the handles in
 * the batch. It stops early when the batch has no conversation part or the account lookup gives
 * null. Each event kind present is wrapped in its public event class and sent to every handler, in
 * the fixed order of the checks below. One batch can therefore fire several different callbacks,
 * and handlers are fetched again from the module for each kind.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipConversationHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Conversation;

/**
 * Holds no state of its own; everything a call needs comes from the batch and from the account
 * modules it looks up during that call.
 */
class SipConversationDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Conversation.ConversationEvents conversationEvents =
                events.conversation;


        // A batch meant for another module leaves this field null, so the method returns without
        // looking up any phone or account.
        if (conversationEvents == null)
            return;

        // The phone handle selects the phone, and that phone's account module gives the account
        // for the account handle. For example, a batch with phone handle 3 and account handle 7 is
        // delivered to account 7 of phone 3.
        SipAccount account =
                SipAccountApi.get(
                        SipPhone.find(
                                conversationEvents.phoneHandle
                        )
                ).getAccount(conversationEvents.accountHandle);
        // An unknown account handle gives null here, and the whole batch is then dropped without
        // calling any handler.
        if (account == null)
            return;

        SipConversationApi conversationApi = SipConversationApi.get(account);
        // The conversation is looked up once from the batch's handle. That same object goes to
        // every callback below, including the new-conversation callback.
        SipConversation conversation = conversationApi.getConversation(conversationEvents.conversationHandle);

        // Each block tests one optional field of the batch and skips it when unset. The nano
        // message is wrapped again for every handler call, so each handler receives its own
        // wrapper instance.
        if (conversationEvents.newConversation != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onNewConversationEvent(conversation,
                        new com.rendator.sdk.pb.Conversation.ConversationEvents.NewConversationEvent(
                        conversationEvents.newConversation));
            }
        }

        // This check comes after the new-conversation check, so a batch carrying both kinds
        // reports the start to all handlers before the end.
        if (conversationEvents.conversationEnded != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onConversationEndedEvent(conversation,
                        new com.rendator.sdk.pb.Conversation.ConversationEvents.ConversationEndedEvent(
                        conversationEvents.conversationEnded));
            }
        }

        // The transfer, redirect, target-change and hangup request blocks all follow one pattern:
        // every handler gets the same conversation and a fresh wrapper of that request.
        if (conversationEvents.transferRequest != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onTransferRequestEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.TransferRequestEvent
                        (conversationEvents.transferRequest));
            }
        }

        if (conversationEvents.redirectRequest != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onRedirectRequestEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.RedirectRequestEvent
                        (conversationEvents.redirectRequest));
            }
        }

        if (conversationEvents.targetChangeRequest != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onTargetChangeRequestEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.TargetChangeRequestEvent
                        (conversationEvents.targetChangeRequest));
            }
        }

        if (conversationEvents.hangupRequest != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onHangupRequestEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.HangupRequestEvent(conversationEvents.hangupRequest));
            }
        }

        // The talk and hold events follow the same pattern, one wrapper per handler, each with the
        // conversation resolved above.
        if (conversationEvents.broadsoftTalk != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onBroadsoftTalkEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.BroadsoftTalkEvent(conversationEvents.broadsoftTalk));
            }
        }

        if(conversationEvents.broadsoftHold != null){
            for (SipConversationHandler handler : conversationApi.getHandlers()){
                handler.onBroadsoftHoldEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.BroadsoftHoldEvent(conversationEvents.broadsoftHold));
            }
        }

        if (conversationEvents.transferProgress != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onTransferProgressEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.TransferProgressEvent(
                        conversationEvents.transferProgress));
            }
        }

        // The state change request is checked before the state changed event, so in one batch
        // handlers see the request before its result.
        if (conversationEvents.conversationStateChangeRequest != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onConversationStateChangeRequestEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.ConversationStateChangeRequestEvent(
                        conversationEvents.conversationStateChangeRequest));
            }
        }

        if (conversationEvents.conversationStateChanged != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onConversationStateChangedEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.ConversationStateChangedEvent(
                        conversationEvents.conversationStateChanged));
            }
        }

        // Media changes are ordered the same way: the request callback runs before the changed
        // callback when a batch carries both.
        if (conversationEvents.conversationMediaChangeRequest != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onConversationMediaChangeRequestEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.ConversationMediaChangeRequestEvent(
                        conversationEvents.conversationMediaChangeRequest));
            }
        }

        if (conversationEvents.conversationMediaChanged != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onConversationMediaChangedEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.ConversationMediaChangedEvent(
                        conversationEvents.conversationMediaChanged));
            }
        }

        // Statistics updates are delivered for the same conversation whenever the field is set,
        // independently of the other kinds in the batch.
        if (conversationEvents.conversationStatisticsUpdated != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onConversationStatisticsUpdatedEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.ConversationStatisticsUpdatedEvent(
                        conversationEvents.conversationStatisticsUpdated));
            }
        }

        if (conversationEvents.conversationAdornment != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onConversationAdornmentEvent(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.ConversationAdornmentEvent(
                        conversationEvents.conversationAdornment));
            }
        }
        
        // This is the last kind checked, and the only one whose callback,
        // onAudioDeviceLevelChange, lacks the Event suffix the other callbacks use.
        if (conversationEvents.conversationAudioDeviceLevelChange != null) {
            for (SipConversationHandler handler : conversationApi.getHandlers()) {
                handler.onAudioDeviceLevelChange(conversation, new com.rendator.sdk.pb.Conversation.ConversationEvents.ConversationAudioDeviceLevelChangeEvent(
                        conversationEvents.conversationAudioDeviceLevelChange));
            }
        }
    }
}
