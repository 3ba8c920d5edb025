/*
 * Takes the presence part of a batch of SDK events and passes each kind of event on to the
 * handlers registered on the account's SipPresenceApi. The phone is found from the event's phone
 * handle, the account from its account handle, and then the presence API for that account is
 * fetched. Each sub-event that is set is paired with a SipPresenceSubscription or
 * SipPresencePublication object built from its handle, then wrapped in the public pb event type
 * before each handler is called. Subscription handlers get incoming status, new subscription,
 * ended, state changed and ready-to-send events, and publication handlers get success, failure and
 * remove events. Sub-events are checked in a fixed order, so a batch that carries several of them
 * is delivered in that order.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipPresencePublicationHandler;
import com.rendator.sdk.handler.SipPresenceSubscriptionHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Presence;

class SipPresenceDispatcher implements HandlerDispatcher.ModuleDispatcher {
    // This implementation of the ModuleDispatcher interface iterates over all fired events and
    // constructs the necessary objects and data types before dispatching them to the associated handler interface.
    // If you add additional Presence events to presence.proto, you must also add
    // handling code to this class. The code must "chunk up" the event and dispatch
    // it through the appropriate presence handler interface.
    @Override
    public void dispatch(Message.Events events) {
        // Check for and pull apart any Presence events
        Presence.PresenceEvents presenceApiEvents = events.presence;
        // Batches with no presence part are skipped, and the account lookups run only when there
        // is something to dispatch.
        if (presenceApiEvents != null) {
            // The owning account is found from the phone and account handles carried by the event
            // itself, not from any state kept in this dispatcher.
            SipAccount account = SipAccountApi.get(SipPhone.find(presenceApiEvents.phoneHandle))
                    .getAccount(presenceApiEvents.accountHandle);
            // Only the handlers registered on this account's SipPresenceApi are notified by the
            // blocks below.
            SipPresenceApi api = SipPresenceApi.get(account);

            Presence.PresenceEvents.IncomingPresenceStatusEvent incomingPresenceStatus =
                    presenceApiEvents.incomingPresenceStatus;
            if (incomingPresenceStatus != null) {
                // A new wrapper is built for each event, and equals compares api and handle, so
                // handlers should match subscriptions with equals rather than ==.
                SipPresenceSubscription subscription = api.getSubscription(incomingPresenceStatus.subscriptionHandle);
                // getSubscriptionHandlers returns a copy of the set, so a handler that removes
                // itself during its callback does not upset this loop, and a handler added now
                // first sees the next event.
                for (SipPresenceSubscriptionHandler subHandler : api.getSubscriptionHandlers()) {
                    // A new public event object is built from the same nano message for each
                    // handler call.
                    subHandler.onIncomingPresenceStatusEvent(subscription, new com.rendator.sdk.pb.Presence.
                            PresenceEvents.IncomingPresenceStatusEvent(presenceApiEvents.incomingPresenceStatus));
                }
            }

            Presence.PresenceEvents.NewPresenceSubscriptionEvent newPresenceSubscription =
                    presenceApiEvents.newPresenceSubscription;
            if (newPresenceSubscription != null) {
                // A new subscription event carries the handle of the incoming subscription, which
                // handlers can accept, reject or configure through the wrapper.
                SipPresenceSubscription subscription = api.getSubscription(newPresenceSubscription.subscriptionHandle);
                for (SipPresenceSubscriptionHandler subHandler : api.getSubscriptionHandlers()) {
                    subHandler.onNewPresenceSubscriptionEvent(subscription, new com.rendator.sdk.pb.Presence.
                            PresenceEvents.NewPresenceSubscriptionEvent(presenceApiEvents.newPresenceSubscription));
                }
            }

            Presence.PresenceEvents.PresenceSubscriptionEndedEvent presenceSubscriptionEnded =
                    presenceApiEvents.presenceSubscriptionEnded;
            if (presenceSubscriptionEnded != null) {
                // Ended events still produce a wrapper for the handle, so handlers can tell which
                // subscription finished.
                SipPresenceSubscription subscription = api.getSubscription(presenceSubscriptionEnded.subscriptionHandle);
                for (SipPresenceSubscriptionHandler subHandler : api.getSubscriptionHandlers()) {
                    subHandler.onPresenceSubscriptionEndedEvent(subscription, new com.rendator.sdk.pb.Presence.
                            PresenceEvents.PresenceSubscriptionEndedEvent(presenceApiEvents.presenceSubscriptionEnded));
                }
            }

            Presence.PresenceEvents.PresenceSubscriptionStateChangedEvent presenceSubscriptionStateChanged =
                    presenceApiEvents.presenceSubscriptionStateChanged;
            if (presenceSubscriptionStateChanged != null) {
                SipPresenceSubscription subscription = api.getSubscription(presenceSubscriptionStateChanged.subscriptionHandle);
                for (SipPresenceSubscriptionHandler subHandler : api.getSubscriptionHandlers()) {
                    subHandler.onPresenceSubscriptionStateChangedEvent(subscription, new com.rendator.sdk.pb.Presence.
                            PresenceEvents.PresenceSubscriptionStateChangedEvent(presenceApiEvents.presenceSubscriptionStateChanged));
                }
            }

            Presence.PresenceEvents.PresencePublicationSuccessEvent presencePublicationSuccess =
                    presenceApiEvents.presencePublicationSuccess;
            if (presencePublicationSuccess != null) {
                // Publication events are keyed by publicationHandle and go only to publication
                // handlers, using a copy of the set just like the subscription loops.
                SipPresencePublication publication = api.getPublication(presencePublicationSuccess.publicationHandle);
                for (SipPresencePublicationHandler subHandler : api.getPublicationHandlers()) {
                    subHandler.onPublicationSuccess(publication, new com.rendator.sdk.pb.Presence.
                            PresenceEvents.PresencePublicationSuccessEvent(presenceApiEvents.presencePublicationSuccess));
                }
            }

            Presence.PresenceEvents.PresencePublicationFailureEvent presencePublicationFailure =
                    presenceApiEvents.presencePublicationFailure;
            if (presencePublicationFailure != null) {
                SipPresencePublication publication = api.getPublication(presencePublicationFailure.publicationHandle);
                for (SipPresencePublicationHandler subHandler : api.getPublicationHandlers()) {
                    subHandler.onPublicationFailure(publication, new com.rendator.sdk.pb.Presence.
                            PresenceEvents.PresencePublicationFailureEvent(presenceApiEvents.presencePublicationFailure));
                }
            }

            Presence.PresenceEvents.PresencePublicationRemoveEvent presencePublicationRemove =
                    presenceApiEvents.presencePublicationRemove;
            if (presencePublicationRemove != null) {
                SipPresencePublication publication = api.getPublication(presencePublicationRemove.publicationHandle);
                for (SipPresencePublicationHandler subHandler : api.getPublicationHandlers()) {
                    subHandler.onPublicationRemove(publication, new com.rendator.sdk.pb.Presence.
                            PresenceEvents.PresencePublicationRemoveEvent(presenceApiEvents.presencePublicationRemove));
                }
            }

            Presence.PresenceEvents.PresenceReadyToSendEvent presenceReadyToSend =
                    presenceApiEvents.presenceReadyToSend;
            if (presenceReadyToSend != null) {
                // The ready-to-send event is keyed by subscription handle and goes to subscription
                // handlers, even though it is checked after the publication events.
                SipPresenceSubscription subscription = api.getSubscription(presenceReadyToSend.subscriptionHandle);
                for (SipPresenceSubscriptionHandler subHandler : api.getSubscriptionHandlers()) {
                    subHandler.onPresenceReadyToSendEvent(subscription, new com.rendator.sdk.pb.Presence.
                            PresenceEvents.PresenceReadyToSendEvent(presenceApiEvents.presenceReadyToSend));
                }
            }
        }
    }
}
