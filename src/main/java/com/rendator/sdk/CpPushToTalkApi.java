package com.rendator.sdk;

import com.rendator.sdk.handler.CpPushToTalkHandler;
import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.PushToTalk;
import com.rendator.sdk.pb.nano.Pushtotalk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * Perform operations on push-to-talk services and sessions.
 *
 * @see #get(SipPhone)
 */
public class CpPushToTalkApi extends ApiModule {

    /**
     * Get the module instance for the given phone, or {@code null} if the module is not available.
     *
     * @param phone - the parent phone object.
     */
    public static CpPushToTalkApi get(final SipPhone phone) {
        // The builder runs through getModule. It probes the native side with an empty push-to-talk
        // request and yields null when the module is unavailable, so callers must null-check the
        // result.
        return phone.getModule(CpPushToTalkApi.class, new ApiModule.ModuleBuilder<CpPushToTalkApi>() {
            @Override
            public CpPushToTalkApi build() {
                Message.Api msg = new Message.Api();
                msg.pushToTalk = new Pushtotalk.PushToTalkApi();
                msg.phoneHandle = phone.handle;
                if (ApiModule.isModuleAvailable(msg)) {
                    return new CpPushToTalkApi(phone);
                }
                return null;
            }
        });
    }

    /**
     * A set, so adding the same handler twice keeps one entry, and a single removal drops it
     * entirely.
     */
    private final Collection<CpPushToTalkHandler> handlers = new HashSet<CpPushToTalkHandler>();
    /**
     * Holds only the handle from the latest createPttService call and stays 0 until then. The
     * dispatcher reports every service event against this value rather than a handle taken from
     * the event.
     */
    private int pushToTalkServiceHandle;
    private final SipPhone phone;

    private Message.Result send(Pushtotalk.PushToTalkApi pushToTalk) {
        Message.Api msg = new Message.Api();
        msg.phoneHandle = phone.handle;
        msg.pushToTalk = pushToTalk;
        return SipSdk.send(msg);
    }

    /**
     * Add the given {@link CpPushToTalkHandler}.
     */
    public HandlerRegistration addHandler(final CpPushToTalkHandler handler) {
        handlers.add(handler);
        // The registration removes this exact handler. Calling it twice does no harm, because
        // removing an absent element from a set has no effect.
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                CpPushToTalkApi.this.removeHandler(handler);
            }
        };
    }

    /**
     * Configure automatic updates of the push-to-talk endpoint list.
     *
     * @param pushToTalkServiceHandle - the push-to-talk service handle that this method applies to
     * @param autoUpdate - {@code true} if endpoint list content should be automatically updated, {@code false} if not
     *
     * @return the command handle
     */
    public int configureEndpointListAutoUpdate(int pushToTalkServiceHandle, boolean autoUpdate) {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        Pushtotalk.PushToTalkApi.ConfigureEndpointListAutoUpdate configureEndpointListAutoUpdateInnerObject = new Pushtotalk.PushToTalkApi.ConfigureEndpointListAutoUpdate();
        pushToTalk.configureEndpointListAutoUpdate = configureEndpointListAutoUpdateInnerObject;
        configureEndpointListAutoUpdateInnerObject.pushToTalkServiceHandle = pushToTalkServiceHandle;
        configureEndpointListAutoUpdateInnerObject.autoUpdate = autoUpdate;
        // The returned int is the handle of the sent command, not a service handle.
        return send(pushToTalk).handle;
    }

    /**
     * Configure push-to-talk service settings.
     *
     * @param pushToTalkServiceHandle - the push-to-talk service handle that this method applies to
     * @param pushToTalkServiceSettings - {@link PushToTalk.PushToTalkServiceSettings} to be applied
     *
     * @return the command handle
     */
    public int configureService(int pushToTalkServiceHandle, PushToTalk.PushToTalkServiceSettings pushToTalkServiceSettings) {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        Pushtotalk.PushToTalkApi.ConfigureService configureServiceInnerObject = new Pushtotalk.PushToTalkApi.ConfigureService();
        pushToTalk.configureService = configureServiceInnerObject;
        configureServiceInnerObject.pushToTalkServiceHandle = pushToTalkServiceHandle;
        // Settings are converted to their wire form here, so a null settings object throws
        // NullPointerException before anything is sent.
        configureServiceInnerObject.pushToTalkServiceSettings = pushToTalkServiceSettings.getNano();
        return send(pushToTalk).handle;
    }

    /**
     * Create a push-to-talk service and remember its handle as this instance's service handle.
     *
     * @return the created push-to-talk service handle
     */
    public int createPttService() {
        Pushtotalk.PushToTalkApi api = new Pushtotalk.PushToTalkApi();
        api.createPttService = new Pushtotalk.PushToTalkApi.CreatePttService();
        // Overwrites any earlier service handle. With several services, getServiceHandle and all
        // service events refer to the newest one only.
        pushToTalkServiceHandle = send(api).handle;
        return pushToTalkServiceHandle;
    }

    /**
     * Create a push-to-talk session for the specified push-to-talk service.
     *
     * @param pushToTalkServiceHandle - the push-to-talk service handle
     *
     * @return the push-to-talk session
     */
    public CpPushToTalk createPttSession(int pushToTalkServiceHandle) {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        Pushtotalk.PushToTalkApi.CreatePttSession createPttSessionInnerObject = new Pushtotalk.PushToTalkApi.CreatePttSession();
        pushToTalk.createPttSession = createPttSessionInnerObject;
        createPttSessionInnerObject.pushToTalkServiceHandle = pushToTalkServiceHandle;
        // The new session handle comes back as the command result and is wrapped without being
        // recorded anywhere in this class.
        return getPushToTalk(send(pushToTalk).handle);
    }

    /** Get a copy of all handlers contained in this object instance. */
    public Collection<CpPushToTalkHandler> getHandlers() {
        // Returns a copy, so a handler may add or remove handlers during dispatch without a
        // ConcurrentModificationException.
        return new ArrayList<CpPushToTalkHandler>(handlers);
    }

    /** The phone this module belongs to. */
    public SipPhone getPhone() {
        return phone;
    }

    /**
     * Create a new {@link CpPushToTalk} object instance.
     *
     * @param handle - the push-to-talk session handle for the new object instance
     */
    public CpPushToTalk getPushToTalk(int handle) {
        // Always a fresh wrapper. Two calls with the same handle give distinct objects that are
        // equal under CpPushToTalk.equals.
        return new CpPushToTalk(this, handle);
    }

    /**
     * Get the push-to-talk service handle
     *
     * @return the push-to-talk service handle last created by {@link #createPttService()}
     */
    public int getServiceHandle() {
        return pushToTalkServiceHandle;
    }

    /**
     * Request an updated endpoint list.
     *
     * @param pushToTalkServiceHandle - the push-to-talk service handle that this method applies to
     *
     * @return the command handle
     */
    public int queryEndpointList(int pushToTalkServiceHandle) {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        Pushtotalk.PushToTalkApi.QueryEndpointList queryEndpointListInnerObject = new Pushtotalk.PushToTalkApi.QueryEndpointList();
        pushToTalk.queryEndpointList = queryEndpointListInnerObject;
        queryEndpointListInnerObject.pushToTalkServiceHandle = pushToTalkServiceHandle;
        return send(pushToTalk).handle;
    }

    /**
     * Remove the given handler.
     */
    public void removeHandler(CpPushToTalkHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Set the channel subscriptions of a push-to-talk service.
     *
     * @param pushToTalkServiceHandle - the push-to-talk service handle that this method applies to
     * @param channels - the channels to subscribe to
     *
     * @return the command handle
     */
    public int setChannelSubscriptions(int pushToTalkServiceHandle, List<String> channels) {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        Pushtotalk.PushToTalkApi.SetChannelSubscriptions setChannelSubscriptionsInnerObject = new Pushtotalk.PushToTalkApi.SetChannelSubscriptions();
        pushToTalk.setChannelSubscriptions = setChannelSubscriptionsInnerObject;
        setChannelSubscriptionsInnerObject.pushToTalkServiceHandle = pushToTalkServiceHandle;
        // Copies the list into an array of the same size. An empty list sends an empty array; a
        // null list throws NullPointerException.
        setChannelSubscriptionsInnerObject.channels = channels.toArray(new String[channels.size()]);
        return send(pushToTalk).handle;
    }

    /**
     * Shutdown the push-to-talk service.
     *
     * @param pushToTalkServiceHandle - the push-to-talk service handle
     *
     * @return the command handle
     */
    public int shutdownService(int pushToTalkServiceHandle) {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        Pushtotalk.PushToTalkApi.ShutdownService shutdownServiceInnerObject = new Pushtotalk.PushToTalkApi.ShutdownService();
        pushToTalk.shutdownService = shutdownServiceInnerObject;
        shutdownServiceInnerObject.pushToTalkServiceHandle = pushToTalkServiceHandle;
        return send(pushToTalk).handle;
    }

    /**
     * Start the push-to-talk service.
     *
     * @param pushToTalkServiceHandle - the push-to-talk service handle that this method applies to
     *
     * @return the command handle
     */
    public int startService(int pushToTalkServiceHandle) {
        Pushtotalk.PushToTalkApi pushToTalk = new Pushtotalk.PushToTalkApi();
        Pushtotalk.PushToTalkApi.StartService startServiceInnerObject = new Pushtotalk.PushToTalkApi.StartService();
        pushToTalk.startService = startServiceInnerObject;
        startServiceInnerObject.pushToTalkServiceHandle = pushToTalkServiceHandle;
        return send(pushToTalk).handle;
    }

    /**
     * Private, so instances only come from get, which checks module availability first.
     */
    private CpPushToTalkApi(SipPhone phone) {
        this.phone = phone;
    }
}
