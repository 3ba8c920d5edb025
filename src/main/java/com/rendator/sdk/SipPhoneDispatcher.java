package com.rendator.sdk;

import com.rendator.sdk.android.AndroidPermissions;
import com.rendator.sdk.handler.SipPhoneHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Phone;

/**
 * Routes the phone part of an event batch to the handlers of the phone it names, and permission
 * requests to the Android permissions callback.
 */
public class SipPhoneDispatcher implements HandlerDispatcher.ModuleDispatcher {

    /**
     * Set by SipPhoneAndroid when it is loaded.
     */
    public static AndroidPermissions mAndroidPermissionCallback;

    @Override
    public void dispatch(Message.Events events) {
        Phone.PhoneEvents nPhone = events.phone;
        if (nPhone != null) {
            if (nPhone.requestPermissions != null && mAndroidPermissionCallback != null) {
                AndroidPermissions.requestPermissions(nPhone.requestPermissions.requestCode, nPhone.requestPermissions.permissions);
            }
            SipPhone phone = SipPhone.find(nPhone.phoneHandle);
            if (phone == null) {
                return;
            }
            if (nPhone.error != null) {
                com.rendator.sdk.pb.Phone.PhoneEvents.PhoneErrorEvent event = new com.rendator.sdk.pb.Phone.PhoneEvents.PhoneErrorEvent(nPhone.error);
                for (SipPhoneHandler handler : phone.getHandlers()) {
                    handler.onErrorEvent(phone, event);
                }
            }
            if (nPhone.licensingErrorEvent != null) {
                com.rendator.sdk.pb.Phone.PhoneEvents.PhoneLicensingErrorEvent event = new com.rendator.sdk.pb.Phone.PhoneEvents.PhoneLicensingErrorEvent(nPhone.licensingErrorEvent);
                for (SipPhoneHandler handler : phone.getHandlers()) {
                    handler.onLicensingErrorEvent(phone, event);
                }
            }
            if (nPhone.logEvent != null) {
                com.rendator.sdk.pb.Phone.PhoneEvents.PhoneLogEvent event = new com.rendator.sdk.pb.Phone.PhoneEvents.PhoneLogEvent(nPhone.logEvent);
                for (SipPhoneHandler handler : phone.getHandlers()) {
                    handler.onLogEvent(phone, event);
                }
            }
        }
    }
}
