package com.rendator.sdk.handler;

public interface XmppAgentHandler {
    void onRemoteSyncRegisterResult(com.rendator.sdk.CpXmppAgentApi xmppAgentApi, com.rendator.sdk.pb.XmppAgent.OnRemoteSyncRegisterResult event);
}
