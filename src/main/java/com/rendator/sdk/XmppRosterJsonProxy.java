package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmpproster;

/**
 * Provides access to json xmpp roster API.
 *
 */
@SuppressWarnings("PMD.CommentRequired")
public class XmppRosterJsonProxy extends XmppRoster {

    XmppRosterJsonProxy(XmppApiRoster api, int xmppRosterHandle) {
        super(api, xmppRosterHandle);
    }

    /**
     * Request all XMPP roster items and states. This API will cause roster
     * items to be sent to the #onRosterState event callback for each registered
     * XMPP roster object.
     * @param phoneHandle Phone handle.
     */
    public static void requestAllRosterState(int phoneHandle) {
        // There is no instance here, so the envelope is built inline instead of through send(). It
        // covers every roster on the phone, so no roster handle is set.
        Xmpproster.XmppRosterApi xmppRoster = new Xmpproster.XmppRosterApi();
        xmppRoster.requestAllRosterState = new Xmpproster.XmppRosterApi.RequestAllRosterState();
        Message.Api api = new Message.Api();
        api.xmppRoster = xmppRoster;
        api.phoneHandle = phoneHandle;
        // No single account applies, so the fixed value -1 is sent in place of an account handle.
        api.xmppRoster.accountHandle = -1;
        // Same flag that send() sets, so the request takes the JSON proxy path like instance
        // requests.
        api.xmppRoster.jsonApiProxy = true;
        SipSdk.send(api);
    }

    /**
     * Request XMPP roster items and states. This API is can be used to retrieve
     * the items and states for the XMPP roster object associated with this XMPP
     * roster proxy. The request is executed asynchronously and the response
     * will be sent to the #onRosterState event callback for this XMPP proxy
     * object.
     */
    public void requestRosterState() {
        Xmpproster.XmppRosterApi xmppRoster = new Xmpproster.XmppRosterApi();
        xmppRoster.requestRosterState = new Xmpproster.XmppRosterApi.RequestRosterState();
        // Scoped to this proxy's own roster handle.
        xmppRoster.requestRosterState.xmppRosterHandle = handle;
        send(xmppRoster);
    }

    /**
     * Request XMPP roster items and states. This API is can be used to retrieve
     * the items and states for all the XMPP roster objects associated with the
     * XMPP account.
     */
    public void requestRosterStateForAccount() {
        Xmpproster.XmppRosterApi xmppRoster = new Xmpproster.XmppRosterApi();
        xmppRoster.requestRosterStateForAccount = new Xmpproster.XmppRosterApi.RequestRosterStateForAccount();
        // Scoped to the whole account, so the account handle is sent and no roster handle is set.
        xmppRoster.requestRosterStateForAccount.xmppAccountHandle = this.api.getAccount()
                .handle().get();
        send(xmppRoster);
    }

    /**
     * Every instance request goes through here. Phone and account come from the backing API, and
     * the JSON proxy flag is always set.
     */
    @Override
    protected Message.Result send(Xmpproster.XmppRosterApi xmppRoster) {
        Message.Api api = new Message.Api();
        api.xmppRoster = xmppRoster;
        api.phoneHandle = this.api.getAccount().getPhone().handle();
        api.xmppRoster.accountHandle = this.api.getAccount().handle().get();
        api.xmppRoster.jsonApiProxy = true;
        return (SipSdk.send(api));
    }
}
