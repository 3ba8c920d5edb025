package com.rendator.sdk.handler;

public interface XmppAccountJsonApiHandler {
    void onAccountStateEvent(int arg0, com.rendator.sdk.pb.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent event);
}
