/*
 * Per-account entry point for server conferences. get asks the account for its module of this
 * class, supplying a builder. The builder probes the SDK with an empty conference request and
 * creates the module only if isModuleAvailable accepts it, otherwise it returns null. The module
 * holds the registered conference handlers. It hands out SipConference references for known
 * handles or creates a new server conference through the SDK.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipConferenceHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Conference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class SipConferenceApi extends ApiModule {

    public static SipConferenceApi get(final SipAccount account) {
        return account.getModule(SipConferenceApi.class, new ModuleBuilder<SipConferenceApi>() {
                @Override
                public SipConferenceApi build() {
                    // The probe holds only an empty ConferenceApi and the phone handle.
                    Message.Api api = new Message.Api();
                    api.conference = new Conference.ConferenceApi();
                    api.phoneHandle = account.getPhone().handle();

                    if (isModuleAvailable(api)) {
                        return new SipConferenceApi(account);
                    }
                    return null;
                }
            });
    }

    private Message.Result send(Conference.ConferenceApi conferenceapi) {
        Message.Api api = new Message.Api();
        api.conference = conferenceapi;
        api.phoneHandle = account.getPhone().handle();
        return SipSdk.send(api);
    }

    /**
     * A HashSet, so each handler is stored once however often it is added.
     */
    private final Collection<SipConferenceHandler> handlers;

    private final SipAccount account;
    
    private SipConferenceApi(SipAccount account) {
        this.handlers = new HashSet<SipConferenceHandler>();
        this.account = account;
    }

    /**
     * The returned registration captures this handler and removes exactly it.
     */
    public HandlerRegistration addHandler(final SipConferenceHandler handler) {
        handlers.add(handler);

        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipConferenceApi.this.removeHandler(handler);
            }
        };
    }

    public SipAccount getAccount() {
        return account;
    }

    /**
     * Sends no request; it only pairs this module with the given handle.
     */
    public SipConference getConference(int handle) {
        return new SipConference(this, handle);
    }

    /**
     * Returns an ArrayList snapshot, so changes to the registrations do not affect a caller
     * already iterating.
     */
    public Collection<SipConferenceHandler> getHandlers() {
        return new ArrayList<SipConferenceHandler>(handlers);
    }

    /**
     * The create request carries only this account's handle. The result's handle becomes the new
     * SipConference's handle.
     */
    public SipConference newConference() {
        Conference.ConferenceApi.CreateServerConference createserverconference = new Conference.ConferenceApi.CreateServerConference();
        createserverconference.accountHandle = account.handle();
        Conference.ConferenceApi conferenceapi = new Conference.ConferenceApi();
        conferenceapi.createServerConference = createserverconference;
        Message.Result result = send(conferenceapi);
        return getConference(result.handle);
    }

    public void removeHandler(SipConferenceHandler handler) {
        handlers.remove(handler);
    }
}
