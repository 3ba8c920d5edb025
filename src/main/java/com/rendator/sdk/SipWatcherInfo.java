/*
 * Wraps one watcher-info subscription handle together with the account-level module that produced
 * it, and turns each operation on that subscription into a request sent through SipSdk. Every
 * public operation fills exactly one sub-message of a fresh WatcherInfoApi. The shared send helper
 * then stamps the phone and account handles taken from the module's account and dispatches the
 * request. Most operations target the subscription handle, but addWatcher, removeWatcher and both
 * setPresenceAuthenticationRules overloads send the account handle instead. Instances hold no
 * mutable state, so two wrappers for the same module and handle compare equal.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Watcherinfo;

public class SipWatcherInfo {

    /**
     * Module this subscription belongs to; its account supplies the phone and account handles
     * stamped on every outgoing request.
     */
    private final SipWatcherInfoApi api;
    /**
     * Names the subscription in every subscription-scoped request and never changes for the life
     * of the wrapper.
     */
    private final int watcherInfoSubscriptionHandle;

    /**
     * Get subscription
     *
     * @return
     */

    public int getSubscription() {
        return watcherInfoSubscriptionHandle;
    }

    /**
     * Get api
     *
     * @return
     */
    public SipWatcherInfoApi getApi() {
        return api;
    }

    public SipWatcherInfo(SipWatcherInfoApi api, int watcherInfoSubscriptionHandle) {

        this.api = api;
        this.watcherInfoSubscriptionHandle = watcherInfoSubscriptionHandle;

    }

    /**
     * Hashes the same two fields that equals compares, so equal wrappers always produce equal hash
     * codes.
     */
    @Override public int hashCode() {
        return HashUtil.hash(api, watcherInfoSubscriptionHandle);
    }


    /**
     * Value equality: a separate wrapper built for the same module and subscription handle is
     * equal, so wrappers can serve as map keys. A null argument fails the instanceof check and
     * returns false.
     */
    @Override public boolean equals(Object other) {
        if (!(other instanceof SipWatcherInfo))
            return false;
        SipWatcherInfo that = (SipWatcherInfo) other;

        // Compare the values
        return that.api.equals(this.api) && that.watcherInfoSubscriptionHandle == this.watcherInfoSubscriptionHandle;
    }

    /**
     * Wraps the operation-specific call in the top-level message and fills the routing fields. It
     * writes accountHandle into the caller's call object in place, so the call must be fully built
     * by the caller except for that field.
     */
    private Message.Result send(Watcherinfo.WatcherInfoApi call) {

        Message.Api requestMessage = new Message.Api();

        requestMessage.watcherInfo = call;
        requestMessage.phoneHandle = api.getAccount().getPhone().handle();
        requestMessage.watcherInfo.accountHandle = api.getAccount().handle();

        return SipSdk.send(requestMessage);
    }


    /*  Returns request_handle */
    public int accept(Watcherinfo.WatcherInfoEventState eventState) {

        // Only the accept field is set on the wrapper message, as in every other operation here,
        // and each of those fills exactly one field.
        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.Accept call = new Watcherinfo.WatcherInfoApi.Accept();

        requestMessage.accept = call;

        call.subscription = watcherInfoSubscriptionHandle;
        call.watcherInfoEventState = eventState;

        Message.Result res = send(requestMessage);
        // The result's handle is the request handle of this accept call, not the subscription
        // handle.
        return res.handle;
    }

    /*  Returns request_handle */
    public int addParticipant(String targetAddress) {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.AddParticipant call = new Watcherinfo.WatcherInfoApi.AddParticipant();

        requestMessage.addParticipant = call;

        call.subscription = watcherInfoSubscriptionHandle;
        call.targetAddress = targetAddress;

        Message.Result res = send(requestMessage);
        return res.handle;
    }

    /*  Returns request_handle */
    public int addWatcher(String uri) {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.AddWatcher call = new Watcherinfo.WatcherInfoApi.AddWatcher();

        requestMessage.addWatcher = call;

        // Watchers are added per account, so this call carries the account handle rather than this
        // wrapper's subscription handle.
        call.account = getApi().getAccount().handle();
        call.uri = uri;

        Message.Result res = send(requestMessage);
        return res.handle;
    }

    /*  Returns watcherinfo_subscription_handle */
    public int applySubscriptionSettings(Watcherinfo.WatcherInfoEventSubscriptionSettings subscriptionSettings) {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.ApplySubscriptionSettings call = new Watcherinfo.WatcherInfoApi.ApplySubscriptionSettings();

        requestMessage.applySubscriptionSettings = call;

        call.subscription = watcherInfoSubscriptionHandle;
        call.watcherInfoEventSubscriptionSettings = subscriptionSettings;

        Message.Result res = send(requestMessage);
        // Unlike the other operations, this one returns the subscription handle from the result,
        // which can be passed to SipWatcherInfoApi.getWatcherInfo to get a wrapper for it.
        return res.watcherInfoSubscriptionHandle;
    }

    /*  Returns request_handle */
    public int end() {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.End call = new Watcherinfo.WatcherInfoApi.End();

        requestMessage.end = call;

        // Ending carries only the subscription handle, the same shape as start and notify.
        call.subscription = watcherInfoSubscriptionHandle;

        Message.Result res = send(requestMessage);
        return res.handle;
    }

    /*  Returns request_handle */
    public int notifyWatcher() {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.Notify call = new Watcherinfo.WatcherInfoApi.Notify();

        requestMessage.notify = call;

        call.subscription = watcherInfoSubscriptionHandle;

        Message.Result res = send(requestMessage);
        return res.handle;
    }

    /*  Returns request_handle */
    public int reject(int rejectReason) {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.Reject call = new Watcherinfo.WatcherInfoApi.Reject();

        requestMessage.reject = call;

        call.subscription = watcherInfoSubscriptionHandle;
        // The reject reason is an int code passed through as given, with no range check here.
        call.rejectReason = rejectReason;

        Message.Result res = send(requestMessage);
        return res.handle;
    }


    /*  Returns request_handle */
    public int removeWatcher(String uri) {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.RemoveWatcher call = new Watcherinfo.WatcherInfoApi.RemoveWatcher();

        requestMessage.removeWatcher = call;

        // Like addWatcher, removal is keyed by the account handle and the URI, not by the
        // subscription.
        call.account = getApi().getAccount().handle();
        call.uri = uri;

        Message.Result res = send(requestMessage);
        return res.handle;
    }

    /*  Returns request_handle */
    public int setEventServer(String targetAddress) {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.SetEventServer call = new Watcherinfo.WatcherInfoApi.SetEventServer();

        requestMessage.setEventServer = call;

        call.subscription = watcherInfoSubscriptionHandle;
        call.targetAddress = targetAddress;

        Message.Result res = send(requestMessage);
        return res.handle;
    }

    /*  Returns request_handle */
    public int setPresenceAuthenticationRules() {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules call = new Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules();

        requestMessage.setPresenceAuthenticationRules = call;

        // This overload sends the rules call with only the account handle filled; presRulesXml
        // keeps whatever default the new call object has.
        call.account = getApi().getAccount().handle();

        Message.Result res = send(requestMessage);
        return res.handle;
    }

    /*  Returns request_handle */
    public int setPresenceAuthenticationRules(String presRulesXml) {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules call = new Watcherinfo.WatcherInfoApi.SetPresenceAuthenticationRules();

        requestMessage.setPresenceAuthenticationRules = call;

        call.account = getApi().getAccount().handle();
        // The XML string is passed through as given; no parsing or checking happens here.
        call.presRulesXml = presRulesXml;

        Message.Result res = send(requestMessage);
        return res.handle;
    }

    /*  Returns request_handle */
    public int start() {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.Start call = new Watcherinfo.WatcherInfoApi.Start();

        requestMessage.start = call;

        call.subscription = watcherInfoSubscriptionHandle;

        Message.Result res = send(requestMessage);
        return res.handle;
    }
}
