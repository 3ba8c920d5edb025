/*
 * Routes account events from a decoded event batch to handlers on the phone's account API,
 * returning with no call when the batch lacks an account part, the handle matches no phone, or the
 * phone has no account API.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipVccsAccountHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.VccsAccount;
import com.rendator.sdk.pb.nano.Vccsaccount;

class SipVccsAccountDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Vccsaccount.VccsAccountEvents e = events.vccsAccount;
        if (e == null) {
            return;
        }
        SipPhone phone = SipPhone.find(e.phoneHandle);
        if (phone == null) {
            return;
        }
        SipVccsAccountApi api = SipVccsAccountApi.get(phone);
        if (api == null) {
            return;
        }
        // With both fields set, all handlers get the state change before any handler gets the
        // error.
        if (e.vccsAccountStateChangedEvent != null) {
            for (SipVccsAccountHandler handler : api.getHandlers()) {
                handler.onAccountStateChanged(api, new VccsAccount.VccsAccountStateChangedEvent(e.vccsAccountStateChangedEvent));
            }
        }
        if (e.onError != null) {
            for (SipVccsAccountHandler handler : api.getHandlers()) {
                handler.onError(api, new VccsAccount.onErrorEvent(e.onError));
            }
        }
    }
}
