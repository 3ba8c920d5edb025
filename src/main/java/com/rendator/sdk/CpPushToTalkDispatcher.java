/*
 * Routes push-to-talk events to the handlers registered on the phone's CpPushToTalkApi module.
 * dispatch finds the phone from the handle in the message and gets that phone's module. It then
 * handles at most one event kind per message, because the else-if chain stops at the first
 * non-null event field. Each raw event is wrapped once, and the same wrapper object is passed to
 * every handler.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.CpPushToTalkHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.PushToTalk;
import com.rendator.sdk.pb.nano.Pushtotalk;

class CpPushToTalkDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Pushtotalk.PushToTalkEvents msg = events.pushToTalkEvents;
        if (msg != null) {
            // Handlers are stored per module, so only handlers added to this phone's
            // CpPushToTalkApi receive these events.
            CpPushToTalkApi module = CpPushToTalkApi.get(SipPhone.find(msg.phoneHandle));
            if (msg.pttServiceStartedEvent != null) {
                final PushToTalk.PushToTalkEvents.PttServiceStartedEvent event =
                    new PushToTalk.PushToTalkEvents.PttServiceStartedEvent(msg.pttServiceStartedEvent);
                // getHandlers returns a copy, so a handler may add or remove handlers during the
                // loop without breaking the iteration.
                for (CpPushToTalkHandler handler : module.getHandlers()) {
                    // Service events pass the handle stored by the last createPttService call on
                    // this module, not a handle read from the message; before any such call it is
                    // the int default 0.
                    handler.onPttServiceStarted(module.getServiceHandle(), event);
                }
            } else if (msg.pttServiceStatusChangedEvent != null) {
                final PushToTalk.PushToTalkEvents.PttServiceStatusChangedEvent event =
                    new PushToTalk.PushToTalkEvents.PttServiceStatusChangedEvent(msg.pttServiceStatusChangedEvent);
                for (CpPushToTalkHandler handler : module.getHandlers()) {
                    handler.onPttServiceStatusChanged(module.getServiceHandle(), event);
                }
            } else if (msg.pttEndpointListEvent != null) {
                final PushToTalk.PushToTalkEvents.PttEndpointListEvent event =
                    new PushToTalk.PushToTalkEvents.PttEndpointListEvent(msg.pttEndpointListEvent);
                for (CpPushToTalkHandler handler : module.getHandlers()) {
                    handler.onPttEndpointList(module.getServiceHandle(), event);
                }
            } else if (msg.pttSessionStateChangedEvent != null) {
                // Each event gets a new CpPushToTalk for the message's session handle. Because
                // equals and hashCode compare only api and handle, handlers can still match it
                // against sessions they kept from createPttSession.
                CpPushToTalk pushToTalk = module.getPushToTalk(msg.pushToTalkSessionHandle);
                final PushToTalk.PushToTalkEvents.PttSessionStateChangedEvent event =
                    new PushToTalk.PushToTalkEvents.PttSessionStateChangedEvent(msg.pttSessionStateChangedEvent);
                for (CpPushToTalkHandler handler : module.getHandlers()) {
                    handler.onPttSessionStateChanged(pushToTalk, event);
                }
            } else if (msg.pttIncomingCallEvent != null) {
                CpPushToTalk pushToTalk = module.getPushToTalk(msg.pushToTalkSessionHandle);
                final PushToTalk.PushToTalkEvents.PttIncomingCallEvent event =
                    new PushToTalk.PushToTalkEvents.PttIncomingCallEvent(msg.pttIncomingCallEvent);
                for (CpPushToTalkHandler handler : module.getHandlers()) {
                    handler.onPttIncomingCall(pushToTalk, event);
                }
            } else if (msg.pttSessionErrorEvent != null) {
                CpPushToTalk pushToTalk = module.getPushToTalk(msg.pushToTalkSessionHandle);
                final PushToTalk.PushToTalkEvents.PttSessionErrorEvent event =
                    new PushToTalk.PushToTalkEvents.PttSessionErrorEvent(msg.pttSessionErrorEvent);
                for (CpPushToTalkHandler handler : module.getHandlers()) {
                    handler.onPttSessionError(pushToTalk, event);
                }
            }
        }
    }

}
