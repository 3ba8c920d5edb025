/*
 * Client-side handle object for one event subscription, identified by the subscription module that
 * made it and an integer handle. Every action builds a new request naming this handle and passes
 * it through the private send helper. That helper stamps in the phone and account handles of the
 * owning account and sends the message to the SDK. Every public action discards the reply.
 * Equality and hashing depend only on module and handle, so two objects made for the same handle
 * are interchangeable.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Event;

public class SipEventSubscription {

    /**
     * The module that created this object; through its account and that account's phone it
     * supplies the routing handles for every request.
     */
    private final SipEventSubscriptionApi api;
    /**
     * Native subscription handle, copied into each request so the SDK can tell which subscription
     * it concerns.
     */
    private final int handle;

    SipEventSubscription(SipEventSubscriptionApi api, int handle) {
        this.api = api;
        this.handle = handle;
    }

    /**
     * Writes the account handle into the passed request itself, so each caller builds a new
     * request rather than reusing one.
     */
    private Message.Result send(Event.EventApi eventApi) {
        Message.Api message = new Message.Api();
        message.eventSubscription = eventApi;
        message.phoneHandle = api.getAccount().getPhone().handle();
        message.eventSubscription.accountHandle = api.getAccount().handle();
        return (SipSdk.send(message));
    }

    /**
     * The state is converted with getNano before sending, so a null event throws here and nothing
     * is sent.
     */
    public void accept(com.rendator.sdk.pb.Event.EventState event) {
        Event.EventApi eventApi = new Event.EventApi();
        Event.EventApi.Accept accept = new Event.EventApi.Accept();
        accept.subscription = handle;
        accept.eventState = event.getNano();
        eventApi.accept = accept;
        send(eventApi);
    }

    public void addParticipant(String targetAddress) {
        Event.EventApi eventApi = new Event.EventApi();
        Event.EventApi.AddParticipant addParticipant = new Event.EventApi.AddParticipant();
        addParticipant.subscription = handle;
        addParticipant.targetAddress = targetAddress;
        eventApi.addParticipant = addParticipant;
        send(eventApi);
    }

    public void applySubscriptionSettings(com.rendator.sdk.pb.Event.EventSubscriptionSettings settings) {
        Event.EventApi eventApi = new Event.EventApi();
        Event.EventApi.ApplySubscriptionSettings applySubscriptionSettings = new Event.EventApi.ApplySubscriptionSettings();
        applySubscriptionSettings.subscription = handle;
        applySubscriptionSettings.settings = settings.getNano();
        eventApi.applySubscriptionSettings = applySubscriptionSettings;
        send(eventApi);
    }

    /**
     * The reason integer is copied into the request unchanged.
     */
    public void end(int reason) {
        Event.EventApi eventApi = new Event.EventApi();
        Event.EventApi.End end = new Event.EventApi.End();
        end.subscription = handle;
        end.reason = reason;
        eventApi.end = end;
        send(eventApi);
    }

    /**
     * Two subscriptions are equal when their modules are equal and their handles match; for
     * example, handle 5 fetched twice from the same module gives two equal objects.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SipEventSubscription) {
            SipEventSubscription other = (SipEventSubscription) obj;
            return other.api.equals(api) &&
                    other.handle == handle;
        } else {
            return false;
        }
    }

    public SipEventSubscriptionApi getApi() {
        return api;
    }

    public int handle() {
        return handle;
    }

    /**
     * Uses the same two fields that equals compares, so equal subscriptions always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return HashUtil.hash(api, handle);
    }

    public void notify(com.rendator.sdk.pb.Event.EventState event) {
        Event.EventApi eventApi = new Event.EventApi();
        Event.EventApi.Notify notify = new Event.EventApi.Notify();
        notify.subscription = handle;
        notify.eventState = event.getNano();
        eventApi.notify = notify;
        send(eventApi);
    }

    public void provisionalAccept(com.rendator.sdk.pb.Event.EventState event) {
        Event.EventApi eventApi = new Event.EventApi();
        Event.EventApi.ProvisionalAccept provisionalAccept = new Event.EventApi.ProvisionalAccept();
        provisionalAccept.subscription = handle;
        provisionalAccept.eventState = event.getNano();
        eventApi.provisionalAccept = provisionalAccept;
        send(eventApi);
    }

    /**
     * The code is copied unchanged into the request's rejectReason field.
     */
    public void reject(int rejectCode) {
        Event.EventApi eventApi = new Event.EventApi();
        Event.EventApi.Reject reject = new Event.EventApi.Reject();
        reject.subscription = handle;
        reject.rejectReason = rejectCode;
        eventApi.reject = reject;
        send(eventApi);
    }

    public void setEventServer(String targetAddress) {
        Event.EventApi eventApi = new Event.EventApi();
        Event.EventApi.SetEventServer setEventServer = new Event.EventApi.SetEventServer();
        setEventServer.subscription = handle;
        setEventServer.targetAddress = targetAddress;
        eventApi.setEventServer = setEventServer;
        send(eventApi);
    }

    /**
     * The start request carries only the handle; target address and settings travel in their own
     * separate requests.
     */
    public void start() {
        Event.EventApi eventApi = new Event.EventApi();
        Event.EventApi.Start start = new Event.EventApi.Start();
        start.subscription = handle;
        eventApi.start = start;
        send(eventApi);
    }
}
