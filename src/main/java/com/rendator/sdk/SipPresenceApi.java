package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipPresencePublicationHandler;
import com.rendator.sdk.handler.SipPresenceSubscriptionHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Presence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * <p>
 * Access to Presence APIs that are pertinent to an account
 *</p>
 *<p>
 * Most apps have a single SipPresenceApi object. It can be retrieved from the {@link SipAccount} object.
 *</p>
 *<p>
 * SipPresenceApi objects are obtained using {@link #get(SipAccount)} method.
 *</p>
 */
public class SipPresenceApi extends ApiModule{

    private final SipAccount account;

    /**
     * Both handler sets ignore a second add of an equal handler. One removeHandler call then drops
     * it entirely, and the order in which handlers are called is unspecified.
     */
    private final Collection<SipPresenceSubscriptionHandler> subHandlers = new HashSet<SipPresenceSubscriptionHandler>();

    private final Collection<SipPresencePublicationHandler> pubHandlers = new HashSet<SipPresencePublicationHandler>();

    /**
     * Gets the SipPresenceApi for a SipAccount. Returns null if the module is disabled.
     * @param account the account for which the SipPresenceApi is to be gotten
     *
     * @return the SipPresenceApi
     */
    public static SipPresenceApi get(final SipAccount account) {
        // The builder probes availability by sending an empty presence request for this account's
        // phone. If the module is unavailable, null is returned, so callers must check for it.
        return account.getModule(SipPresenceApi.class, new ModuleBuilder<SipPresenceApi>(){
            public SipPresenceApi build() {
                Message.Api api = new Message.Api();
                api.presence = new Presence.PresenceApi();
                api.phoneHandle = account.getPhone().handle();
                return isModuleAvailable(api) ? new SipPresenceApi(account) : null;
            }
        });
    }

    /**
     * Every request carries the handle of the account's phone so the core can route it to that
     * phone.
     */
    private Message.Result send(Presence.PresenceApi presenceApi) {
        Message.Api api = new Message.Api();
        api.presence = presenceApi;
        api.phoneHandle = account.getPhone().handle();
        return SipSdk.send(api);
    }

    /**
     * Adds a publication handler that will receive callbacks for all publications (including those already existing)
     * for this SipPresenceApi
     * @param handler the publication handler
     * @return a HandlerRegistration object that can be used to remove the handler
     *
     * @see com.rendator.sdk.handler.SipPresencePublicationHandler
     */
     public HandlerRegistration addPublicationHandler(final SipPresencePublicationHandler handler) {
        pubHandlers.add(handler);
        // The registration removes only this one handler. Calling removeHandler again, or after a
        // direct remove, has no further effect.
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipPresenceApi.this.removePublicationHandler(handler);
            }
        };
    }

    /**
     * Adds a subscription handler that will receive callbacks for all subscriptions (including those already existing)
     * for this SipPresenceApi
     * @param handler the subscription handler
     * @return a HandlerRegistration object that can be used to remove the handler
     *
     * @see com.rendator.sdk.handler.SipPresenceSubscriptionHandler
     */
    public HandlerRegistration addSubscriptionHandler(final SipPresenceSubscriptionHandler handler) {
        subHandlers.add(handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipPresenceApi.this.removeSubscriptionHandler(handler);
            }
        };
    }

    /**
     * Creates a presence source that can publish presence. If expiresSeconds is greater than the max value or less than 0,
     * the max value will be used (3600 seconds).
     * @param expiresSeconds the expiration time (s) of the PUBLISH requests sent by this presence source
     */
    public SipPresencePublication createPublication(int expiresSeconds) {
        // Out-of-range values are clamped to 3600 rather than rejected. For example, 7200 and -5
        // both become 3600, while 0 and 3600 are kept as given.
        if (expiresSeconds > 3600 || expiresSeconds < 0){
            expiresSeconds = 3600;
        }
        final Presence.PresencePublicationSettings settings = new Presence.PresencePublicationSettings();
        settings.expiresSeconds = expiresSeconds;
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.createPublication = new Presence.PresenceApi.CreatePublication();
        presenceApi.createPublication.accountHandle = account.handle();
        presenceApi.createPublication.settings = settings;

        // The handle in the result names the new publication in the core, and the wrapper is built
        // from it as is.
        return getPublication(send(presenceApi).handle);
    }

    /**
     * Creates a presence watcher that has the ability to subscribe for presence events
     */
    public SipPresenceSubscription createSubscription() {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.createSubscription = new Presence.PresenceApi.CreateSubscription();
        presenceApi.createSubscription.accountHandle = account.handle();

        return getSubscription(send(presenceApi).handle);
    }

    /**
     * Gets the SipAccount object for this SipPresenceApi
     *
     * @return the SipAccount object
     */
    public SipAccount getAccount() {
        return account;
    }

    /**
     * Gets a SipPresencePublication object by the PresencePublication handle
     * @param handle the handle of this PresencePublication
     */
    public SipPresencePublication getPublication(int handle) {
        // Each call builds a fresh wrapper without asking the core whether the handle exists.
        // Wrappers with the same api and handle compare equal.
        return new SipPresencePublication(this, handle);
    }

    /**
     * Gets the currently registered publication handlers for this SipPresenceApi.
     *
     * @return the currently registered publication handlers
     */
    public Collection<SipPresencePublicationHandler> getPublicationHandlers() {
        // A copy is returned so that handlers can be added or removed while a caller iterates the
        // result, without ConcurrentModificationException.
        return new ArrayList<SipPresencePublicationHandler>(pubHandlers);
    }

    /**
     * Gets a SipPresenceSubscription object by it's handle
     * @param handle the handle of this PresenceSubscription
     */
    public SipPresenceSubscription getSubscription(int handle) {
        return new SipPresenceSubscription(this, handle);
    }

    /**
     * Gets the currently registered subscription handlers for this SipPresenceApi.
     *
     * @return the currently registered subscription handlers
     */
    public Collection<SipPresenceSubscriptionHandler> getSubscriptionHandlers() {
        return new ArrayList<SipPresenceSubscriptionHandler>(subHandlers);
    }

    public void removePublicationHandler(SipPresencePublicationHandler handler) {
        pubHandlers.remove(handler);
    }

    public void removeSubscriptionHandler(SipPresenceSubscriptionHandler handler) {
        subHandlers.remove(handler);
    }

    /**
     * Instances come only from get, after the availability check has passed.
     */
    private SipPresenceApi(SipAccount account) {
        this.account = account;
    }
}
