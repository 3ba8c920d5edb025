/*
 * Delivers busy lamp field events to the handlers on the matching account's SipBusyLampFieldApi.
 * It resolves the phone from phoneHandle, the account through SipAccountApi and the module through
 * SipBusyLampFieldApi.get. It then builds a set reference from remoteLineSetHandle. Each event
 * field that is set is wrapped in its pb type and passed to every handler, in this order: new
 * subscription, state change, subscription ended, subscription state change, error.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipBusyLampFieldHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Busylampfield;

class SipBusyLampFieldDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Busylampfield.BusyLampFieldEvents busylampfieldEvents = events.busyLampField;
        // Messages without a busy lamp field section are skipped, and no lookup is done for them.
        if (busylampfieldEvents != null) {
            SipPhone phone = SipPhone.find(busylampfieldEvents.phoneHandle);
            SipAccountApi accountapi = SipAccountApi.get(phone);
            SipAccount account = accountapi.getAccount(busylampfieldEvents.accountHandle);
            SipBusyLampFieldApi busylampfieldapi = SipBusyLampFieldApi.get(account);
            // A new SipBusyLampField is built per message; handlers matching it against a stored
            // reference rely on equals, which compares the api and handle.
            SipBusyLampField busylampfield = busylampfieldapi.getBusyLampField(busylampfieldEvents.remoteLineSetHandle);

            // Independent ifs: a message carrying several events invokes each handler once per
            // event, in the order written here.
            if (busylampfieldEvents.remoteLineNewSubscription != null) {
                // getHandlers returns a copy, so a handler removing itself during this loop does
                // not disturb it.
                for (SipBusyLampFieldHandler handler : busylampfieldapi.getHandlers()) {
                    handler.onRemoteLineNewSubscriptionEvent(busylampfield, new com.rendator.sdk.pb.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent(busylampfieldEvents.remoteLineNewSubscription));
                }
            }
            if (busylampfieldEvents.remoteLineStateChanged != null) {
                for (SipBusyLampFieldHandler handler : busylampfieldapi.getHandlers()) {
                    handler.onRemoteLineStateChangedEvent(busylampfield, new com.rendator.sdk.pb.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent(busylampfieldEvents.remoteLineStateChanged));
                }
            }
            if (busylampfieldEvents.remoteLineSubscriptionEnded != null) {
                for (SipBusyLampFieldHandler handler : busylampfieldapi.getHandlers()) {
                    handler.onRemoteLineSubscriptionEndedEvent(busylampfield, new com.rendator.sdk.pb.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent(busylampfieldEvents.remoteLineSubscriptionEnded));
                }
            }
            if (busylampfieldEvents.remoteLineSubscriptionStateChanged != null) {
                for (SipBusyLampFieldHandler handler : busylampfieldapi.getHandlers()) {
                    handler.onRemoteLineSubscriptionStateChangedEvent(busylampfield, new com.rendator.sdk.pb.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent(busylampfieldEvents.remoteLineSubscriptionStateChanged));
                }
            }
            if (busylampfieldEvents.error != null) {
                for (SipBusyLampFieldHandler handler : busylampfieldapi.getHandlers()) {
                    handler.onErrorEvent(busylampfield, new com.rendator.sdk.pb.Busylampfield.BusyLampFieldEvents.ErrorEvent(busylampfieldEvents.error));
                }
            }
        }
    }
}
