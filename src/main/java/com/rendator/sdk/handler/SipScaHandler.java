package com.rendator.sdk.handler;

public interface SipScaHandler {
    void onErrorEvent(com.rendator.sdk.SipSca sca, com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent event);

    void onSharedCallAppearanceMakeExclusiveFailureEvent(com.rendator.sdk.SipSca sca, com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent event);

    void onSharedCallAppearanceMakeExclusiveSuccessEvent(com.rendator.sdk.SipSca sca, com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent event);

    void onSharedCallAppearanceNewSubscriptionEvent(com.rendator.sdk.SipSca sca, com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent event);

    void onSharedCallAppearanceStateChangedEvent(com.rendator.sdk.SipSca sca, com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent event);

    void onSharedCallAppearanceSubscriptionEndedEvent(com.rendator.sdk.SipSca sca, com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent event);

    void onSharedCallAppearanceSubscriptionStateChangedEvent(com.rendator.sdk.SipSca sca, com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent event);
}
