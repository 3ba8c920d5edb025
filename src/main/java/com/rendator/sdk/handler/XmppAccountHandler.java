package com.rendator.sdk.handler;

public interface XmppAccountHandler {
    void onAccountStatusChangedEvent(com.rendator.sdk.XmppAccount xmppAccount, com.rendator.sdk.pb.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent event);

    void onError(com.rendator.sdk.XmppAccount xmppAccount, com.rendator.sdk.pb.Xmpp.XmppAccountEvents.XmppErrorEvent event);

    void onLicensingError(com.rendator.sdk.XmppAccount xmppAccount, com.rendator.sdk.pb.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent event);

    void onPrivateStorageDataEvent(com.rendator.sdk.XmppAccount xmppAccount, com.rendator.sdk.pb.Xmpp.XmppAccountEvents.XmppPrivateStorageDataEvent event);

    void onStreamManagementState(com.rendator.sdk.XmppAccount xmppAccount, com.rendator.sdk.pb.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent event);

    void onXmppEntityTimeEvent(com.rendator.sdk.XmppAccount xmppAccount, com.rendator.sdk.pb.Xmpp.XmppAccountEvents.XmppEntityTimeEvent event);
}
