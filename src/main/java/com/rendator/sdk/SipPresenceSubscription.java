package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Presence;

/**
 * An object that can be used to subscribe for presence.
 */
public class SipPresenceSubscription {

    /**
     * The identity rule matches SipPresencePublication: api plus handle, with no other state kept.
     */
    private final SipPresenceApi api;
    private final int handle;

    SipPresenceSubscription(SipPresenceApi api, int handle) {
        this.api = api;
        this.handle = handle;
    }

    /**
     * Requests go through the phone of the account that owns the api.
     */
    private Message.Result send(Presence.PresenceApi presenceApi) {
        Message.Api api = new Message.Api();
        api.presence = presenceApi;
        api.phoneHandle = this.api.getAccount().getPhone().handle();
        return SipSdk.send(api);
    }

    /**
     * Accepts the SUBSCRIBE request with the given status. Default expires value (3600 seconds) will be used.
     *
     * @param status SUBSCRIBE response for status
     * (PRESENCESTATUS_OPEN/PRESENCESTATUS_CLOSED/PRESENCESTATUS_RESOURCENOTPRESENT)
     * @param note the note associated with the <b>status</b> value
     */
    public void accept(int status, String note) {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.accept = new Presence.PresenceApi.Accept();
        presenceApi.accept.subscriptionHandle = handle;
        presenceApi.accept.status = status;
        // A null or empty note leaves statusUpdate unset, so only the status is sent.
        if (note != null && !note.isEmpty()) {
            presenceApi.accept.statusUpdate = new Presence.StatusUpdateParameters();
            presenceApi.accept.statusUpdate.note = note;
        }

        // The result is discarded, so nothing is reported back to the caller here.
        send(presenceApi);
    }

    /**
     * Adds a participant to the subscription. When a NOTIFY is received after calling this method, each of the
     * participants added through this method will have SinglePresenceStatuses object in the aggregated
     * PresentityPresenceStatus recieved by PresenceHandler::OnIncomingPresenceStatus.
     *
     * @param targetAddress participant address to be registered with
     */
    public void addParticipant(String targetAddress) {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.addParticipant = new Presence.PresenceApi.AddParticipant();
        presenceApi.addParticipant.subscriptionHandle = handle;
        // The address is passed to the core as given, with no format check in this method.
        presenceApi.addParticipant.targetAddress = targetAddress;

        send(presenceApi);
    }

    /**
     * Applies the settings to the subscription flow from which it was created.
     * This can be used to override the default settings (like expires value) of the AOR/Presence Agent
     * associated with the subscription.
     * Note: These have effect only before starting the subscription.
     * Apply within the SipPresenceSubscriptionHandler::OnNewPresenceSubscription callback to ensure the settings
     * applied to the incoming subscription from the SipSdk.
     *
     * @param subscriptionSettings the class that contains the settings that needs to be overridden
     */
    public void applySubscriptionSettings(com.rendator.sdk.pb.Presence.PresenceSubscriptionSettings subscriptionSettings) {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.applySubscriptionSettings = new Presence.PresenceApi.ApplySubscriptionSettings();
        presenceApi.applySubscriptionSettings.subscriptionHandle = handle;
        // subscriptionSettings must not be null, because getNano is called on it. Only its nano
        // form reaches the core.
        presenceApi.applySubscriptionSettings.settings = subscriptionSettings.getNano();

        send(presenceApi);
    }

    /**
     * Ends the subscription.
     */
    public void end() {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.end = new Presence.PresenceApi.End();
        presenceApi.end.subscriptionHandle = handle;
        // The result is discarded. Any end of the subscription is reported through handler events,
        // not here.
        send(presenceApi);
    }

    @Override
    public boolean equals(final Object obj) {
        // Two wrappers are equal when their apis are equal and their handles match. This lets
        // wrappers rebuilt for each dispatched event match ones the app kept. hashCode covers the
        // same two fields.
        return (obj instanceof SipPresenceSubscription) ? ((SipPresenceSubscription) obj).api.equals(api) &&
                ((SipPresenceSubscription) obj).handle == handle : false;
    }

    /**
     * Gets the SipPresenceApi object for this presence watcher
     *
     * @return the SipPresenceApi object
     */
    public SipPresenceApi getApi() {
        return api;
    }

    /**
     * Gets the handle of this presence watcher(generated by the protocol engine)
     * @return the handle of this presence watcher
     */
    public int handle() {
        return handle;
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(api, handle);
    }

    /**
     * Sends a NOTIFY.
     * The first NOTIFY that the client sends reflects <b>status</b> and <b>note</b> value passed.
     * Once the subscription has been accepted (PresenceHandler::OnNewPresenceSubscription has been called),
     * all the subsequent calls to Notify() only reflect the updated <b>note</b> value.
     * Passing PRESENCESTATUS_UNKNOWN will only update the <b>note</b> value
     * @param status SUBSCRIBE status value to be sent in the NOTIFY
     * (PRESENCESTATUS_UNKNOWN/PRESENCESTATUS_OPEN/PRESENCESTATUS_CLOSED)
     * @param note the note associated with the <b>status</b> value
     */
    public void notify(int status, String note) {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.notify = new Presence.PresenceApi.Notify();
        presenceApi.notify.subscriptionHandle = handle;
        presenceApi.notify.status = status;
        // This follows the same rule as accept: a null or empty note sends the status alone.
        if (note != null && !note.isEmpty()) {
            presenceApi.notify.statusUpdate = new Presence.StatusUpdateParameters();
            presenceApi.notify.statusUpdate.note = note;
        }

        send(presenceApi);
    }

    /**
     * Prepares the presence information for which the NOTIFY is to be be sent for.
     * This should be called after PresenceSubscriptionHandler::OnIncomingPresenceStatus has been called with all the
     * PresentityPresenceStatuses received. Session here represents the presentity for which NOTIFY needs to be sent.
     * The PresencePrepareFlags::PRESENCEPREPAREFLAGS_AGGREGATESESSIONS flags for the <b>flags</b> parameter SDK to be
     * aggregates all the individual presentities as one (basic presence). This basic presence is sent out
     * in the NOTIFY. In order to send other presentity status, just the other presentity must be made the first
     * entry in the <b>pidfXmlData</b> passed to Notify.
     * @param status applicable only when PresencePrepareFlags::PRESENCEPREPAREFLAGS_AGGREGATESESSIONS flag is used
     * (PRESENCESTATUS_OPEN/PRESENCESTATUS_CLOSED)
     */
    public void preparePresence(int status) {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.preparePresence = new Presence.PresenceApi.PreparePresence();
        presenceApi.preparePresence.subscriptionHandle = handle;
        // The status is passed as given. The core uses it only when sessions are aggregated.
        presenceApi.preparePresence.status = status;

        send(presenceApi);
    }

    /**
     * Sends the provisional SUBSCRIBE (183) response
     */
    public void provisionalAccept() {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.provisionalAccept = new Presence.PresenceApi.ProvisionalAccept();
        presenceApi.provisionalAccept.subscriptionHandle = handle;
        send(presenceApi);
    }

    /**
     * Rejects the SUBSCRIBE request with the given reason code.
     * @param rejectReason error code (4xx - 6xx) for the failing SUBSCRIBE
     */
    public void reject(int rejectReason) {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.reject = new Presence.PresenceApi.Reject();
        presenceApi.reject.subscriptionHandle = handle;
        // There is no range check here. The code is passed to the core as given, so callers must
        // keep to the 4xx to 6xx range.
        presenceApi.reject.rejectReason = rejectReason;

        send(presenceApi);
    }

    /**
     * Changes the event server to the specified event server.
     * Once all NOTIFYs have been received from the old event server, PresenceHandler::OnPresenceSubscriptionEnded is
     * called with PRESENCESUBSCRIPTIONENDEDCAUSE_SUBSCRIPTIONENDED as cause.
     * @param eventServerTargetAddress URI where a new SUBSCRIBE should be generated to
     */
    public void setEventServer(String eventServerTargetAddress) {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.setEventServer = new Presence.PresenceApi.SetEventServer();
        presenceApi.setEventServer.subscriptionHandle = handle;
        // The target address is passed as given, and the switch happens asynchronously in the
        // core.
        presenceApi.setEventServer.targetAddress = eventServerTargetAddress;

        send(presenceApi);
    }

    /**
     * Starts the subscription. Default expires value (3600 seconds) will be used.
     */
    public void start() {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.start = new Presence.PresenceApi.Start();
        presenceApi.start.subscriptionHandle = handle;
        send(presenceApi);
    }

    public void reject() {
        // The default rejection uses the 486 Busy code from StatusCode.
        reject(StatusCode.STATUS_486_BUSY.getCode());
    }

    /**
     * This is the XML variant of accept. No status or note is set, and xmlData is sent as given.
     */
    public void accept(String xmlData) {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.accept = new Presence.PresenceApi.Accept();
        presenceApi.accept.subscriptionHandle = handle;
        presenceApi.accept.xml = xmlData;

        send(presenceApi);
    }

    /**
     * This is the XML variant of notify. The document takes the place of the status-and-note form,
     * and no status field is set.
     */
    public void notify(String xmlData) {
        Presence.PresenceApi presenceApi = new Presence.PresenceApi();
        presenceApi.notify = new Presence.PresenceApi.Notify();
        presenceApi.notify.subscriptionHandle = handle;
        presenceApi.notify.xml = xmlData;

        send(presenceApi);
    }

}
