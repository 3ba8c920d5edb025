package com.rendator.sdk.handler;

public interface XmppVCardHandler {
    void onError(com.rendator.sdk.XmppVCard xmppVCard, com.rendator.sdk.pb.Xmppvcard.XmppVCardEvents.ErrorEvent event);

    void onVCardFetched(com.rendator.sdk.XmppVCard xmppVCard, com.rendator.sdk.pb.Xmppvcard.XmppVCardEvents.VCardFetchedEvent event);

    void onVCardOperationResult(com.rendator.sdk.XmppVCard xmppVCard, com.rendator.sdk.pb.Xmppvcard.XmppVCardEvents.VCardOperationResultEvent event);
}
