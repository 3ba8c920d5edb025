/*
 * Per-account module for shared call appearances: it creates sets, wraps set handles in SipSca
 * objects and keeps the handlers that SipScaDispatcher notifies. get hands the account a builder
 * that probes availability by sending an empty shared-call-appearance request, and yields null
 * when the native side lacks the module. Handlers live in a HashSet, so adding the same one twice
 * registers it once. getHandlers returns a copy, so dispatch can iterate while handlers change.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipScaHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Sharedcallappearance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class SipScaApi extends ApiModule {
    /**
     * Registered handlers; equality follows each handler's equals and hashCode.
     */
    private final Collection<SipScaHandler> handlers = new HashSet<SipScaHandler>();
    private final SipAccount account;

    public static SipScaApi get(final SipAccount account) {
        return account.getModule(SipScaApi.class, new ApiModule.ModuleBuilder<SipScaApi>() {
            @Override
            public SipScaApi build() {
                final Message.Api msg = new Message.Api();
                msg.sharedCallAppearance = new Sharedcallappearance.SharedCallAppearanceApi();
                msg.phoneHandle = account.getPhone().handle();

                // get can therefore return null, which callers must check before use.
                return ApiModule.isModuleAvailable(msg) ? new SipScaApi(account) : null;
            }
        });
    }

    private Message.Result send(final Sharedcallappearance.SharedCallAppearanceApi msg) {
        final Message.Api wrapper = new Message.Api();
        wrapper.sharedCallAppearance = msg;
        wrapper.phoneHandle = account.getPhone().handle();
        return SipSdk.send(wrapper);
    }

    public HandlerRegistration addHandler(final SipScaHandler handler) {
        handlers.add(handler);

        // Removal through the registration delegates to removeHandler; calling it after the
        // handler is already gone does nothing.
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipScaApi.this.removeHandler(handler);
            }
        };
    }

    /**
     * Creates a shared call appearance set.
     */
    public SipSca createSharedCallAppearanceSet(final com.rendator.sdk.pb.Sharedcallappearance.SharedCallAppearanceSetSettings settings) {
        final Sharedcallappearance.SharedCallAppearanceApi msg = new Sharedcallappearance.SharedCallAppearanceApi();
        msg.createSharedCallAppearanceSet = new Sharedcallappearance.SharedCallAppearanceApi.CreateSharedCallAppearanceSet();
        msg.createSharedCallAppearanceSet.accountHandle = account.handle();
        msg.createSharedCallAppearanceSet.settings = settings.getNano();

        // The new set handle is wrapped without checking success.
        return getSca(send(msg).handle);
    }

    /**
     * Return the account this API module is associated with.
     */
    public SipAccount getAccount() {
        return account;
    }

    /**
     * Returns a copy of the <code>SipScaHandler</code> collection.
     */
    public Collection<SipScaHandler> getHandlers() {
        return new ArrayList<SipScaHandler>(handlers);
    }

    /**
     * Returns an <code>SipSca</code> object corresponding to the passed in handle.
     */
    public SipSca getSca(final int handle) {
        // Creates a new wrapper on each call; SipSca equality makes repeated calls for the same
        // handle interchangeable.
        return new SipSca(this, handle);
    }

    public void removeHandler(final SipScaHandler handler) {
        handlers.remove(handler);
    }

    private SipScaApi(final SipAccount account) {
        this.account = account;
    }

}
