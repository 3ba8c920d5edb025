package com.rendator.sdk.handler;

public interface XmppRosterHandler {
    void onXmppRosterErrorEvent(com.rendator.sdk.XmppRoster xmppRoster, com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent event);

    void onXmppRosterPresenceEvent(com.rendator.sdk.XmppRoster xmppRoster, com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent event);

    void onXmppRosterSubscriptionRequestEvent(com.rendator.sdk.XmppRoster xmppRoster, com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent event);

    void onXmppRosterUnsubscriptionRequestEvent(com.rendator.sdk.XmppRoster xmppRoster, com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent event);

    void onXmppRosterUpdateEvent(com.rendator.sdk.XmppRoster xmppRoster, com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent event);

    void onXmppRosterUpdateFailedEvent(com.rendator.sdk.XmppRoster xmppRoster, com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent event);
}
