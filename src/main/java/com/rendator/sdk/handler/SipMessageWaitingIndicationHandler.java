package com.rendator.sdk.handler;

public interface SipMessageWaitingIndicationHandler {
    void onIncomingMWIStatusEvent(com.rendator.sdk.SipMwiSubscription mwiSubscription, com.rendator.sdk.pb.Mwi.MwiEvents.IncomingMWIStatusEvent event);

    void onMWISubscriptionEndedEvent(com.rendator.sdk.SipMwiSubscription mwiSubscription, com.rendator.sdk.pb.Mwi.MwiEvents.MWISubscriptionEndedEvent event);

    void onNewMWISubscriptionEvent(com.rendator.sdk.SipMwiSubscription mwiSubscription, com.rendator.sdk.pb.Mwi.MwiEvents.NewMWISubscriptionEvent event);

    void onMWISubscriptionStateChangedEvent(com.rendator.sdk.SipMwiSubscription mwiSubscription, com.rendator.sdk.pb.Mwi.MwiEvents.MWISubscriptionStateChangedEvent event);
}
