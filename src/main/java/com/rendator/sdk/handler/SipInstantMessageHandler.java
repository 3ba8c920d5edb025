package com.rendator.sdk.handler;

public interface SipInstantMessageHandler {
    void onIncomingInstantMessageEvent(com.rendator.sdk.SipInstantMessage instantMessage, com.rendator.sdk.pb.Im.ImEvents.IncomingInstantMessageEvent event);

    void onIsComposingMessageEvent(com.rendator.sdk.SipInstantMessage instantMessage, com.rendator.sdk.pb.Im.ImEvents.IsComposingMessageEvent event);

    void onIsComposingMessageFailureEvent(com.rendator.sdk.SipInstantMessage instantMessage, com.rendator.sdk.pb.Im.ImEvents.IsComposingMessageFailureEvent event);

    void onIsComposingMessageSuccessEvent(com.rendator.sdk.SipInstantMessage instantMessage, com.rendator.sdk.pb.Im.ImEvents.IsComposingMessageSuccessEvent event);

    void onOutgoingInstantMessageFailureEvent(com.rendator.sdk.SipInstantMessage instantMessage, com.rendator.sdk.pb.Im.ImEvents.OutgoingInstantMessageFailureEvent event);

    void onOutgoingInstantMessageSuccessEvent(com.rendator.sdk.SipInstantMessage instantMessage, com.rendator.sdk.pb.Im.ImEvents.OutgoingInstantMessageSuccessEvent event);
}
