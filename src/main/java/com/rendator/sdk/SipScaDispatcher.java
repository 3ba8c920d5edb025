/*
 * Routes shared-call-appearance events from the native side to the SipScaHandler objects
 * registered on the matching account module. For an event carrying that section, it resolves the
 * phone, account and module from the handles in the event and wraps the set handle in a SipSca. It
 * then checks seven optional sub-events in a fixed order and calls the matching method on every
 * registered handler, passing a public wrapper of the payload. The checks are independent ifs, so
 * one message with several filled fields triggers several callbacks in that order.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipScaHandler;
import com.rendator.sdk.pb.Message;

class SipScaDispatcher implements HandlerDispatcher.ModuleDispatcher {
    @Override
    public void dispatch(final Message.Events evt) {
        // Events for other modules leave this section null and are skipped.
        if (evt.sharedCallAppearance != null) {
            // The module is found through the phone and account handles in the event, so only
            // handlers registered on that account's SipScaApi are called.
            final SipScaApi api = SipScaApi.get(SipAccountApi.get(SipPhone.find(evt.sharedCallAppearance.phoneHandle))
                    .getAccount(evt.sharedCallAppearance.accountHandle));
            // A fresh wrapper that equals any SipSca the app already holds for the same module and
            // handle.
            final SipSca sca = api.getSca(evt.sharedCallAppearance.sipSharedCallAppearanceSetHandle);

            if (evt.sharedCallAppearance.sharedCallAppearanceNewSubscription != null) {
                // Iterates over the copy from getHandlers, so a handler may add or remove handlers
                // during its callback without disturbing this loop. Each handler gets its own
                // newly built event wrapper.
                for (final SipScaHandler handler : api.getHandlers()) {
                    handler.onSharedCallAppearanceNewSubscriptionEvent(sca,
                            new com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceNewSubscriptionEvent(
                                    evt.sharedCallAppearance.sharedCallAppearanceNewSubscription));
                }
            }
            if (evt.sharedCallAppearance.sharedCallAppearanceSubscriptionStateChanged != null) {
                for (final SipScaHandler handler : api.getHandlers()) {
                    handler.onSharedCallAppearanceSubscriptionStateChangedEvent(sca,
                            new com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionStateChangedEvent(
                                    evt.sharedCallAppearance.sharedCallAppearanceSubscriptionStateChanged));
                }
            }
            if (evt.sharedCallAppearance.sharedCallAppearanceSubscriptionEnded != null) {
                for (final SipScaHandler handler : api.getHandlers()) {
                    handler.onSharedCallAppearanceSubscriptionEndedEvent(sca,
                            new com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceSubscriptionEndedEvent(
                                    evt.sharedCallAppearance.sharedCallAppearanceSubscriptionEnded));
                }
            }
            if (evt.sharedCallAppearance.sharedCallAppearanceStateChanged != null) {
                for (final SipScaHandler handler : api.getHandlers()) {
                    handler.onSharedCallAppearanceStateChangedEvent(sca, new com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceStateChangedEvent(
                            evt.sharedCallAppearance.sharedCallAppearanceStateChanged));
                }
            }
            // The success and failure checks are separate, so a message carrying both would notify
            // handlers of both.
            if (evt.sharedCallAppearance.sharedCallAppearanceMakeExclusiveSuccess != null) {
                for (final SipScaHandler handler : api.getHandlers()) {
                    handler.onSharedCallAppearanceMakeExclusiveSuccessEvent(sca,
                            new com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveSuccessEvent(
                                    evt.sharedCallAppearance.sharedCallAppearanceMakeExclusiveSuccess));
                }
            }
            if (evt.sharedCallAppearance.sharedCallAppearanceMakeExclusiveFailure != null) {
                for (final SipScaHandler handler : api.getHandlers()) {
                    handler.onSharedCallAppearanceMakeExclusiveFailureEvent(sca,
                            new com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.SharedCallAppearanceMakeExclusiveFailureEvent(
                                    evt.sharedCallAppearance.sharedCallAppearanceMakeExclusiveFailure));
                }
            }
            // Errors are delivered after any other sub-events in the same message.
            if (evt.sharedCallAppearance.error != null) {
                for (final SipScaHandler handler : api.getHandlers()) {
                    handler.onErrorEvent(sca, new com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceEvents.ErrorEvent(evt.sharedCallAppearance.error));
                }
            }
        }
    }
}
