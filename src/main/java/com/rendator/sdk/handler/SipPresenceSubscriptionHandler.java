package com.rendator.sdk.handler;

public interface SipPresenceSubscriptionHandler {
    void onIncomingPresenceStatusEvent(com.rendator.sdk.SipPresenceSubscription presenceSubscription, com.rendator.sdk.pb.Presence.PresenceEvents.IncomingPresenceStatusEvent event);

    void onNewPresenceSubscriptionEvent(com.rendator.sdk.SipPresenceSubscription presenceSubscription, com.rendator.sdk.pb.Presence.PresenceEvents.NewPresenceSubscriptionEvent event);

    void onPresenceReadyToSendEvent(com.rendator.sdk.SipPresenceSubscription presenceSubscription, com.rendator.sdk.pb.Presence.PresenceEvents.PresenceReadyToSendEvent event);

    void onPresenceSubscriptionEndedEvent(com.rendator.sdk.SipPresenceSubscription presenceSubscription, com.rendator.sdk.pb.Presence.PresenceEvents.PresenceSubscriptionEndedEvent event);

    void onPresenceSubscriptionStateChangedEvent(com.rendator.sdk.SipPresenceSubscription presenceSubscription, com.rendator.sdk.pb.Presence.PresenceEvents.PresenceSubscriptionStateChangedEvent event);
}
