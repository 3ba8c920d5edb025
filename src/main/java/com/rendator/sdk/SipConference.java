/*
 * Reference to one server conference, identified by an int handle within a SipConferenceApi. Each
 * operation builds a request naming this conference's handle and wraps it in a ConferenceApi
 * envelope. It sends the request through send, which takes the phone handle via the api's account.
 * The results of all three operations are discarded. Equality and hash depend only on the owning
 * api and the handle, so references rebuilt from the same handle match.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Conference;

public class SipConference {

    private final SipConferenceApi api;
    private final int handle;
    
    SipConference(SipConferenceApi api, int handle) {
        this.api = api;
        this.handle = handle;
    }

    /**
     * The phone handle is fetched through api, then account, then phone on every send rather than
     * cached.
     */
    private Message.Result send(Conference.ConferenceApi conferenceapi) {
        Message.Api api = new Message.Api();
        api.conference = conferenceapi;
        api.phoneHandle = this.api.getAccount().getPhone().handle();
        return SipSdk.send(api);
    }

    /**
     * conversation is an int handle sent as is, alongside this conference's handle.
     */
    public void addToServerConference(int conversation) {
        Conference.ConferenceApi.AddToServerConference addtoserverconference = new Conference.ConferenceApi.AddToServerConference();
        addtoserverconference.conference = handle;
        addtoserverconference.conversation = conversation;
        Conference.ConferenceApi conferenceapi = new Conference.ConferenceApi();
        conferenceapi.addToServerConference = addtoserverconference;
        send(conferenceapi);
    }

    /**
     * Two references are equal when their owning apis are equal and their handles match.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof SipConference
            && ((SipConference)object).api.equals(this.api)
            && ((SipConference)object).handle == this.handle;
    }

    public SipConferenceApi getApi() {
        return api;
    }

    public int handle() {
        return handle;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping hash codes consistent with it.
        return HashUtil.hash(api, handle);
    }

    /**
     * The factory address string is passed through without validation.
     */
    public void setConferenceFactoryAddress(String confFactoryAddress) {
        Conference.ConferenceApi.SetConferenceFactoryAddress setconferencefactoryaddress = new Conference.ConferenceApi.SetConferenceFactoryAddress();
        setconferencefactoryaddress.conference = handle;
        setconferencefactoryaddress.confFactoryAddress = confFactoryAddress;
        Conference.ConferenceApi conferenceapi = new Conference.ConferenceApi();
        conferenceapi.setConferenceFactoryAddress = setconferencefactoryaddress;
        send(conferenceapi);
    }

    /**
     * Sends a Start request for this conference.
     */
    public void start() {
        Conference.ConferenceApi.Start start = new Conference.ConferenceApi.Start();
        start.conference = handle;
        Conference.ConferenceApi conferenceapi = new Conference.ConferenceApi();
        conferenceapi.start = start;
        send(conferenceapi);
    }
}
