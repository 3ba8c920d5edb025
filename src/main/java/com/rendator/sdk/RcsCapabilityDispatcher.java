/*
 * Routes capability events from the phone core to the discovery handlers of the account they name,
 * resolving phone, account and module from the event's handles.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.RcsCapabilityDiscoveryHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Capability;

class RcsCapabilityDispatcher implements HandlerDispatcher.ModuleDispatcher {
   @Override
   public void dispatch(Message.Events events) {
      Capability.CapabilityEvents event = events.capability;
      if (event == null) {
         return;
      }
      SipPhone phone = SipPhone.find(event.phoneHandle);
      SipAccount account = SipAccountApi.get(phone).getAccount(event.accountHandle);
      RcsCapabilityDiscoveryApi capability = RcsCapabilityDiscoveryApi.get(account);
      if (event.rcsOnContactCapabilityStatusChanged != null) {
         // getHandlers returns a copy, so a handler that removes itself during this callback does
         // not disturb the loop; each handler gets its own wrapper event.
         for (RcsCapabilityDiscoveryHandler handler : capability.getHandlers()) {
            handler.onContactCapabilityStatusChanged(
                  capability,
                  new com.rendator.sdk.pb.Capability.CapabilityEvents.RcsOnContactCapabilityStatusChangedEvent(event.rcsOnContactCapabilityStatusChanged)
            );
         }
      }
   }
}
