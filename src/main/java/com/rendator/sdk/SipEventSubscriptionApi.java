/*
 * Per-account module for event subscriptions, built lazily through the account's module cache. It
 * is built only when a probe message shows the SDK offers the feature. It keeps one handler per
 * event type and asks the SDK to route each registered type here. It also hands out subscription
 * objects bound to this module. Those objects send through this module's account, so their
 * requests reuse the same phone and account handles.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipEventSubscriptionHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Event;

import java.util.HashMap;

public class SipEventSubscriptionApi extends ApiModule {

    /**
     * Keyed by event type: adding a second handler for the same type replaces the first one in
     * this map.
     */
    private final HashMap<String, SipEventSubscriptionHandler> handlers = new HashMap<String, SipEventSubscriptionHandler>();
    private final SipAccount account;

    SipEventSubscriptionApi(SipAccount account) {
        this.account = account;
    }

    /**
     * The builder runs when the account asks this module to be built; it sends a probe holding
     * only the phone and account handles and yields null when isModuleAvailable rejects it.
     */
    public static SipEventSubscriptionApi get(final SipAccount account) {
        return account.getModule(SipEventSubscriptionApi.class, new ApiModule.ModuleBuilder<SipEventSubscriptionApi>() {
            @Override
            public SipEventSubscriptionApi build() {
                Message.Api message = new Message.Api();
                message.eventSubscription = new Event.EventApi();
                message.phoneHandle = account.getPhone().handle();
                message.eventSubscription.accountHandle = account.handle();
                if (isModuleAvailable(message)) {
                    return new SipEventSubscriptionApi(account);
                } else {
                    return null;
                }
            }
        });
    }

    private Message.Result send(Event.EventApi eventApi) {
        Message.Api message = new Message.Api();
        message.eventSubscription = eventApi;
        message.phoneHandle = account.getPhone().handle();
        message.eventSubscription.accountHandle = account.handle();
        return (SipSdk.send(message));
    }

    /**
     * Stores the handler under its event type, then asks the SDK to route that type; a null return
     * means the SDK's reply reported failure. The returned registration removes by handler value,
     * not by event type.
     */
    public HandlerRegistration addHandler(final String eventType, final SipAccount account,
                                          final SipEventSubscriptionHandler handler) {
        handlers.put(eventType, handler);
        Event.EventApi.SetHandler setHandler = new Event.EventApi.SetHandler();
        setHandler.eventType = eventType;
        Event.EventApi eventApi = new Event.EventApi();
        eventApi.setHandler = setHandler;
        Message.Result result = send(eventApi);
        if (result.success) {
            return new HandlerRegistration() {

                @Override
                public void removeHandler() {
                    SipEventSubscriptionApi.this.removeHandler(handler);
                }};
        } else {
            return null;
        }
    }

    public SipEventSubscription createSubscription() {
        Event.EventApi eventApi = new Event.EventApi();
        Event.EventApi.CreateSubscription createSubscription = new Event.EventApi.CreateSubscription();
        createSubscription.account = account.handle();
        eventApi.createSubscription = createSubscription;
        Message.Result result = send(eventApi);
        // The handle of the new subscription comes back in the reply; a reply handle of 12 gives a
        // wrapper for subscription 12.
        return (getEventSubscription(result.handle));
    }

    public SipAccount getAccount() {
        return account;
    }

    /**
     * Makes a new wrapper on each call without contacting the SDK; equality by module and handle
     * keeps such wrappers interchangeable.
     */
    public SipEventSubscription getEventSubscription(int handle) {
        return new SipEventSubscription(this, handle);
    }

    public HashMap<String, SipEventSubscriptionHandler> getHandlers() {
        // Returns a copy, so callers can iterate it while handlers are added or removed.
        return new HashMap<String, SipEventSubscriptionHandler>(handlers);
    }

    public void removeHandler(SipEventSubscriptionHandler handler) {
        // handlers are keyed by event type, so remove by value
        handlers.values().remove(handler);
    }
}
