package com.rendator.sdk.handler;

public interface XmppAccountJsonApiHandler {
    void onAccountStateEvent(int connHandle, com.rendator.sdk.pb.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent event);
}
