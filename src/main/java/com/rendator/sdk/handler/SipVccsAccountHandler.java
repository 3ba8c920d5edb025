package com.rendator.sdk.handler;

public interface SipVccsAccountHandler {
    void onAccountStateChanged(com.rendator.sdk.SipVccsAccountApi vccsAccountApi, com.rendator.sdk.pb.VccsAccount.VccsAccountStateChangedEvent event);

    void onError(com.rendator.sdk.SipVccsAccountApi vccsAccountApi, com.rendator.sdk.pb.VccsAccount.onErrorEvent event);
}
