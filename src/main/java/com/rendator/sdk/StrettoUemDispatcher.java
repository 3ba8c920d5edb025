/*
 * Forwards UEM events from the SDK to the handlers of the matching phone's UEM module, making one
 * callback per handler for each event kind present in the batch.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.StrettoUemHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Strettouem;

class StrettoUemDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Strettouem.StrettoUemEvents uemEvents = events.strettoUem;
        if (uemEvents != null) {
            // The phone is found from the handle in the event batch, then its UEM module is
            // fetched through the same get that callers use.
            StrettoUemApi uemApi = StrettoUemApi.get(SipPhone.find(uemEvents.phoneHandle));
            // When both kinds are present, report-response callbacks run before connection-failed
            // callbacks.
            if (uemEvents.onStrettoUemReportResponse != null) {
                // Iterates a copy of the handler set, so handlers may unregister during the
                // callback.
                for (StrettoUemHandler h : uemApi.getHandlers())
                    h.onStrettoUemReportResponse(uemApi, new com.rendator.sdk.pb.Strettouem.StrettoUemEvents.OnStrettoUemReportResponse(uemEvents.onStrettoUemReportResponse));
            }
            if (uemEvents.onStrettoUemConnectionFailed != null) {
                for (StrettoUemHandler h : uemApi.getHandlers())
                    h.onStrettoUemConnectionFailed(uemApi, new com.rendator.sdk.pb.Strettouem.StrettoUemEvents.OnStrettoUemConnectionFailed(uemEvents.onStrettoUemConnectionFailed));
            }
        }
    }
}
