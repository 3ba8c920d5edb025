package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppvcard;

/**
 * Provides access to json xmpp vcard API.
 *
 */
public class XmppVCardJsonProxy extends XmppVCard {

    XmppVCardJsonProxy(XmppApiVCard api, int handle) {
        super(api, handle);
    }

    /**
     * Request the current state of all registered XMPP vcards. This API will cause the
     * states to be sent to the event callbacks for each associated
     * XMPP vcard object.
     * @param phoneHandle Phone handle.
     */
    public static void requestAllVCardState(int phoneHandle) {
        // Static, so there is no instance to route through send(). The envelope is built inline
        // with account handle -1 and the JSON flag, and covers every vCard on the phone.
        Xmppvcard.XmppVCardApi xmppVCard = new Xmppvcard.XmppVCardApi();
        xmppVCard.requestAllVCardState = new Xmppvcard.XmppVCardApi.RequestAllVCardState();
        Message.Api api = new Message.Api();
        api.xmppVCard = xmppVCard;
        api.phoneHandle = phoneHandle;
        api.xmppVCard.accountHandle = -1;
        api.xmppVCard.jsonApiProxy = true;
        SipSdk.send(api);
    }

    /**
     * Request the current state of the XMPP vcard. This API can be used to retrieve
     * the state of the XMPP vcard associated with this XMPP vcard proxy. The
     * request is executed asynchronously and the response will be sent to the
     * event callbacks for this XMPP proxy object.
     */
    public void requestVCardState() {
        Xmppvcard.XmppVCardApi xmppVCard = new Xmppvcard.XmppVCardApi();
        xmppVCard.requestVCardState = new Xmppvcard.XmppVCardApi.RequestVCardState();
        // Uses the accessor because the handle field is private to XmppVCard.
        xmppVCard.requestVCardState.xmppVCardHandle = handle();
        send(xmppVCard);
    }

    /**
     * Request the current state of the XMPP vcard. This API can be used to retrieve
     * the state of all the XMPP vcard associated with this account.
     */
    public void requestVCardStateForAccount() {
        Xmppvcard.XmppVCardApi xmppVCard = new Xmppvcard.XmppVCardApi();
        xmppVCard.requestVCardStateForAccount = new Xmppvcard.XmppVCardApi.RequestVCardStateForAccount();
        // Scoped to the account, so the account handle is sent instead of a vCard handle.
        xmppVCard.requestVCardStateForAccount.xmppAccountHandle = getApi().getAccount().handle()
                .get();
        send(xmppVCard);
    }

    /**
     * Differs from the base send() only in setting jsonApiProxy to true. Phone and account still
     * come from the backing API.
     */
    @Override
    protected Message.Result send(Xmppvcard.XmppVCardApi xmppVCard) {
        Message.Api api = new Message.Api();
        api.xmppVCard = xmppVCard;
        api.phoneHandle = getApi().getAccount().getPhone().handle();
        api.xmppVCard.accountHandle = getApi().getAccount().handle().get();
        api.xmppVCard.jsonApiProxy = true;
        return SipSdk.send(api);
    }
}
