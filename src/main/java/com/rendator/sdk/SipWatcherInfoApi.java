/*
 * Per-account module for watcher-info subscriptions, obtained through get. get asks the account
 * for its module of this class and supplies a builder that creates one only when the SDK reports
 * watcher-info available for that account. The module creates subscriptions, hands out
 * SipWatcherInfo wrappers for subscription handles, and keeps the set of subscription handlers.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipWatcherInfoSubscriptionHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Watcherinfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class SipWatcherInfoApi extends ApiModule {

    private final SipAccount account;
    /**
     * A HashSet, so adding the same handler twice registers it once, and removing it once removes
     * it entirely.
     */
    private final Collection<SipWatcherInfoSubscriptionHandler> handlers = new HashSet<SipWatcherInfoSubscriptionHandler>();

    /**
     * Get the SipWatcherInfoApi from the SipAccount
     *
     * @return
     */
    public static SipWatcherInfoApi get(final SipAccount account) {
        return account.getModule(SipWatcherInfoApi.class, new ModuleBuilder<SipWatcherInfoApi>() {
            @Override public SipWatcherInfoApi build() {
                // The probe message carries an empty WatcherInfoApi with only the routing handles
                // set. If isModuleAvailable rejects it, the builder returns null instead of a
                // module.
                Message.Api msg = new Message.Api();
                msg.watcherInfo = new Watcherinfo.WatcherInfoApi();
                msg.phoneHandle = account.getPhone().handle();
                msg.watcherInfo.accountHandle = account.handle();
                if (isModuleAvailable(msg)) {
                    return new SipWatcherInfoApi(account);
                } else {
                    return null;
                }
            }
        });
    }

    private Message.Result send(Watcherinfo.WatcherInfoApi call) {

        Message.Api requestMessage = new Message.Api();

        requestMessage.watcherInfo = call;
        requestMessage.phoneHandle = account.getPhone().handle();
        // Same routing as SipWatcherInfo.send: both stamp this account's phone and account handles
        // onto the request.
        requestMessage.watcherInfo.accountHandle = account.handle();

        return SipSdk.send(requestMessage);
    }


    /*  Returns watcherinfo_subscription_handle */
    public int createSubscription() {

        Watcherinfo.WatcherInfoApi requestMessage = new Watcherinfo.WatcherInfoApi();
        Watcherinfo.WatcherInfoApi.CreateSubscription call = new Watcherinfo.WatcherInfoApi.CreateSubscription();

        requestMessage.createSubscription = call;

        call.account = account.handle();

        Message.Result res = send(requestMessage);
        // Returns the new subscription's handle, not a request handle; wrap it with getWatcherInfo
        // to act on it.
        return res.watcherInfoSubscriptionHandle;
    }

    /**
     * Add a Handler to receive events for the SipWatcherInfoSubscriptionHandler
     *
     * @param handler
     * @return
     */
    public HandlerRegistration addHandler(final SipWatcherInfoSubscriptionHandler handler) {
        handlers.add(handler);

        // The returned registration removes exactly this handler, so keeping it is enough to
        // unregister later.
        return new HandlerRegistration() {
            @Override public void removeHandler() {
                SipWatcherInfoApi.this.removeHandler(handler);
            }
        };
    }

    /**
     * Get the account associated with this module
     *
     * @return
     */
    public SipAccount getAccount() {
        return account;
    }

    /**
     * Get the Handlers added to this module
     *
     * @return
     */
    public Collection<SipWatcherInfoSubscriptionHandler> getHandlers() {
        // Returns a copy, so callers can iterate while handlers are added or removed without
        // touching the live set.
        return new ArrayList<SipWatcherInfoSubscriptionHandler>(handlers);
    }

    public SipWatcherInfo getWatcherInfo(int subscription) {
        // Builds a new wrapper on each call; wrappers for the same handle are equal but not
        // identical, so compare them with equals.
        return new SipWatcherInfo(this, subscription);
    }

    /**
     * Remove handler from the module
     *
     * @param handler
     */
    public void removeHandler(SipWatcherInfoSubscriptionHandler handler) {
        handlers.remove(handler);
    }


    /**
     * Private, so instances come only from the builder inside get.
     */
    private SipWatcherInfoApi(SipAccount account) {
        super();
        this.account = account;
    }

}
