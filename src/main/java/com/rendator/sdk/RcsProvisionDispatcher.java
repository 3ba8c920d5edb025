/*
 * Routes provisioning events from the phone core to the handlers of the RcsProvision whose handle
 * the event carries; both event kinds are checked, so one event can fire both callbacks in turn.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.RcsProvisionHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Provision;

class RcsProvisionDispatcher implements HandlerDispatcher.ModuleDispatcher {
   @Override
   public void dispatch(Message.Events events) {
      Provision.ProvisionEvents event = events.provision;
      if (event == null) {
         return;
      }
      SipPhone phone = SipPhone.find(event.phoneHandle);
      RcsProvisionApi provision = RcsProvisionApi.get(phone);
      // Only provisions made through newProvision on this phone's module are in the list, so
      // events for any other handle are dropped.
      RcsProvision p = provision.getProvision(event.provisionHandle);
      if (p == null) {
         return;
      }
      if (event.rcsProvisionStatusChanged != null) {
         // Iterates a copy of the handler set, so handlers may unregister while being called.
         for (RcsProvisionHandler handler : p.getHandlers()) {
            handler.onRcsProvisionStatusChangedEvent(
                  p,
                  new com.rendator.sdk.pb.Provision.ProvisionEvents.RcsProvisionStatusChangedEvent(event.rcsProvisionStatusChanged)
            );
         }
      }
      if (event.rcsProvisionUserMessage != null) {
         for (RcsProvisionHandler handler : p.getHandlers()) {
            handler.onRcsProvisionUserMessageEvent(
                  p,
                  new com.rendator.sdk.pb.Provision.ProvisionEvents.RcsProvisionUserMessageEvent(event.rcsProvisionUserMessage)
            );
         }
      }
   }
}
