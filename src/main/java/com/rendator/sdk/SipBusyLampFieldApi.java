/*
 * Per-account entry point for busy lamp field remote line sets. get asks the account for its
 * module of this class, supplying a builder. That builder probes the SDK with an empty busy lamp
 * field request and creates the module only if isModuleAvailable accepts the probe. The module
 * keeps the registered handlers, which the dispatcher reads to deliver events. It hands out
 * SipBusyLampField references either for a known handle or by sending a create request.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipBusyLampFieldHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Busylampfield;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class SipBusyLampFieldApi extends ApiModule {

    public static SipBusyLampFieldApi get(final SipAccount account) {
        return account.getModule(SipBusyLampFieldApi.class, new ModuleBuilder<SipBusyLampFieldApi>() {
                @Override
                public SipBusyLampFieldApi build() {
                    // The probe carries an empty BusyLampFieldApi plus the phone handle;
                    // isModuleAvailable decides from it alone.
                    Message.Api api = new Message.Api();
                    api.busyLampField = new Busylampfield.BusyLampFieldApi();
                    api.phoneHandle = account.getPhone().handle();

                    if (isModuleAvailable(api)) {
                        return new SipBusyLampFieldApi(account);
                    }
                    // The builder returns null when the probe fails.
                    return null;
                }
            });
    }

    private Message.Result send(Busylampfield.BusyLampFieldApi busylampfieldapi) {
        Message.Api api = new Message.Api();
        api.busyLampField = busylampfieldapi;
        api.phoneHandle = account.getPhone().handle();
        return SipSdk.send(api);
    }

    /**
     * A HashSet, so registering the same handler twice keeps one entry, and a single removeHandler
     * drops it.
     */
    private final Collection<SipBusyLampFieldHandler> handlers;

    private final SipAccount account;
    
    private SipBusyLampFieldApi(SipAccount account) {
        this.handlers = new HashSet<SipBusyLampFieldHandler>();
        this.account = account;
    }

    /**
     * The returned registration captures this handler and removes exactly it when called.
     */
    public HandlerRegistration addHandler(final SipBusyLampFieldHandler handler) {
        handlers.add(handler);

        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipBusyLampFieldApi.this.removeHandler(handler);
            }
        };
    }

    public SipAccount getAccount() {
        return account;
    }

    /**
     * Sends no request; it only wraps the handle, so any int is accepted here.
     */
    public SipBusyLampField getBusyLampField(int handle) {
        return new SipBusyLampField(this, handle);
    }

    /**
     * Returns a snapshot in a new ArrayList. A handler that adds or removes handlers while the
     * dispatcher iterates does not change the list being walked.
     */
    public Collection<SipBusyLampFieldHandler> getHandlers() {
        return new ArrayList<SipBusyLampFieldHandler>(handlers);
    }

    /**
     * Creates the set under this account's handle with the given settings converted to nano form.
     * The handle in the result becomes the new reference's handle.
     */
    public SipBusyLampField newSipBusyLampField(com.rendator.sdk.pb.Busylampfield.BusyLampFieldRemoteLineSetSettings busylampfieldremotelinesetsettings) {
        Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet createbusylampfieldremotelineset = new Busylampfield.BusyLampFieldApi.CreateBusyLampFieldRemoteLineSet();
        createbusylampfieldremotelineset.accountHandle = account.handle();
        createbusylampfieldremotelineset.settings = busylampfieldremotelinesetsettings.getNano();
        Busylampfield.BusyLampFieldApi busylampfieldapi = new Busylampfield.BusyLampFieldApi();
        busylampfieldapi.createBusyLampFieldRemoteLineSet = createbusylampfieldremotelineset;
        Message.Result result = send(busylampfieldapi);
        return getBusyLampField(result.handle);
    }

    public void removeHandler(SipBusyLampFieldHandler handler) {
        handlers.remove(handler);
    }
}
