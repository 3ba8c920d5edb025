/*
 * Routes provisioning events from the SDK to registered handlers. It finds the phone from the
 * handle in the event batch, gets that phone's provisioning module, and calls every handler of the
 * module for each event kind present.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.StrettoProvisioningHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.Strettoprovisioning;
import com.rendator.sdk.pb.nano.Cpprovisioning;

class StrettoProvisioningDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        // Batches without a provisioning part are ignored.
        Cpprovisioning.ProvisioningEvents provisionEvents = events.cpprovisioning;
        if (provisionEvents != null) {
            // The module is looked up from the event's phone handle, so only handlers registered
            // on that phone's module are notified.
            StrettoProvisioningApi provisionApi = StrettoProvisioningApi.get(SipPhone.find(provisionEvents.phoneHandle));

            // Each event kind is checked on its own, so one batch can fire the success,
            // provisioning-error and error callbacks, in that order.
            if (provisionEvents.onProvisioningSuccess != null) {
                // getHandlers returns a copy, so a handler may unregister itself inside the
                // callback without disturbing this loop.
                for (StrettoProvisioningHandler h : provisionApi.getHandlers()) {
                    h.onProvisioningSuccess(provisionApi, new Strettoprovisioning.StrettoProvisioningEvents.OnProvisioningSuccess(provisionEvents.onProvisioningSuccess));
                }
            }
            if (provisionEvents.onProvisioningError != null) {
                for (StrettoProvisioningHandler h : provisionApi.getHandlers()) {
                    h.onProvisioningError(provisionApi, new Strettoprovisioning.StrettoProvisioningEvents.OnProvisioningErrorEvent(provisionEvents.onProvisioningError));
                }
            }
            if (provisionEvents.onError != null) {
                for (StrettoProvisioningHandler h : provisionApi.getHandlers()) {
                    h.onError(provisionApi, new Strettoprovisioning.StrettoProvisioningEvents.onErrorEvent(provisionEvents.onError));
                }
            }
        }

    }
}
