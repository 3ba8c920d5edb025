/*
 * Routes message-waiting events to the handlers of the matching account's SipMwiApi. It wraps the
 * subscription handle in a SipMwiSubscription and each raw event in its public event type.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipMessageWaitingIndicationHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Mwi;

/**
 * Event dispatcher for SipMwiEvents.
 */
class SipMwiDispatcher implements HandlerDispatcher.ModuleDispatcher {
  @Override
  public void dispatch(Message.Events events) {
    Mwi.MwiEvents message = events.mwi;
    if (message != null) {
      final SipAccount account =
          SipAccountApi.get(SipPhone.find(message.phoneHandle)).getAccount(message.accountHandle);
      // When the account handle matches no account, the whole event is dropped and no handler is
      // called.
      if (account != null) {
        final SipMwiApi mwiModule = SipMwiApi.get(account);
        // Wrappers built from the same module and handle compare equal, so handlers can match this
        // one against a subscription returned by createSubscription.
        final SipMwiSubscription subscription =
            mwiModule.getSubscription(message.subscriptionHandle);
        // Each event kind that is present goes to a copy of the handler set. Several kinds in one
        // message therefore produce several calls, in this fixed order.
        if (message.incomingMWIStatus != null)
          for (SipMessageWaitingIndicationHandler handler : mwiModule.getHandlers())
            handler.onIncomingMWIStatusEvent(subscription,
                new com.rendator.sdk.pb.Mwi.MwiEvents.IncomingMWIStatusEvent(
                    message.incomingMWIStatus));
        if (message.mWISubscriptionEnded != null)
          for (SipMessageWaitingIndicationHandler handler : mwiModule.getHandlers())
            handler.onMWISubscriptionEndedEvent(subscription,
                new com.rendator.sdk.pb.Mwi.MwiEvents.MWISubscriptionEndedEvent(
                    message.mWISubscriptionEnded));
        if (message.mWISubscriptionStateChanged != null)
          for (SipMessageWaitingIndicationHandler handler : mwiModule.getHandlers())
            handler.onMWISubscriptionStateChangedEvent(subscription,
                new com.rendator.sdk.pb.Mwi.MwiEvents.MWISubscriptionStateChangedEvent(
                    message.mWISubscriptionStateChanged));
        if (message.newMWISubscription != null)
          for (SipMessageWaitingIndicationHandler handler : mwiModule.getHandlers())
            handler.onNewMWISubscriptionEvent(subscription,
                new com.rendator.sdk.pb.Mwi.MwiEvents.NewMWISubscriptionEvent(
                    message.newMWISubscription));
      }
    }
  }
}
