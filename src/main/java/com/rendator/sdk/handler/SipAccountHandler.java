package com.rendator.sdk.handler;

public interface SipAccountHandler {
    void onAccountAdornmentEvent(com.rendator.sdk.SipAccount account, com.rendator.sdk.pb.Account.AccountEvents.AccountAdornmentEvent event);

    void onLicensingError(com.rendator.sdk.SipAccount account, com.rendator.sdk.pb.Account.AccountEvents.LicensingErrorEvent event);

    void onSipAccountStatusChangedEvent(com.rendator.sdk.SipAccount account, com.rendator.sdk.pb.Account.AccountEvents.AccountStatusChangedEvent event);
}
