package com.rendator.sdk.handler;

public interface SipPhoneHandler {
    void onErrorEvent(com.rendator.sdk.SipPhone phone, com.rendator.sdk.pb.Phone.PhoneEvents.PhoneErrorEvent event);

    void onLicensingErrorEvent(com.rendator.sdk.SipPhone phone, com.rendator.sdk.pb.Phone.PhoneEvents.PhoneLicensingErrorEvent event);

    void onLogEvent(com.rendator.sdk.SipPhone phone, com.rendator.sdk.pb.Phone.PhoneEvents.PhoneLogEvent event);
}
