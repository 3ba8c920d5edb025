package com.rendator.sdk.handler;

public interface SipPresencePublicationHandler {
    void onPublicationFailure(com.rendator.sdk.SipPresencePublication presencePublication, com.rendator.sdk.pb.Presence.PresenceEvents.PresencePublicationFailureEvent event);

    void onPublicationRemove(com.rendator.sdk.SipPresencePublication presencePublication, com.rendator.sdk.pb.Presence.PresenceEvents.PresencePublicationRemoveEvent event);

    void onPublicationSuccess(com.rendator.sdk.SipPresencePublication presencePublication, com.rendator.sdk.pb.Presence.PresenceEvents.PresencePublicationSuccessEvent event);
}
