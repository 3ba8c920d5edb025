package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppvcard;

/**
 * Provides access to the xmpp vcard API.
 *
 */
public class XmppVCard {

    private final int handle;

    private final XmppApiVCard api;

    XmppVCard(XmppApiVCard api, int handle) {
        this.api = api;
        this.handle = handle;
    }

    /**
     * Cancel all currently ongoing store and fetch operation.
     */
    public void cancelVCardOperations() {

        Xmppvcard.XmppVCardApi xmppVCard = new Xmppvcard.XmppVCardApi();
        xmppVCard.cancelVCardOperations = new Xmppvcard.XmppVCardApi.CancelVCardOperations();
        xmppVCard.cancelVCardOperations.xmppVCardHandle = handle;
        send(xmppVCard);
    }

    /**
     * Equal when the same API object and handle match, consistent with hashCode. Because
     * instanceof is used, a proxy subclass instance can equal a plain instance with the same
     * fields.
     */
    @Override
    public boolean equals(Object other) {
        boolean result = other instanceof XmppVCard;
        if(result) {
            XmppVCard that = (XmppVCard) other;
            result = that.api.equals(this.api) && that.handle == this.handle;
        }
        return result;
    }

    /**
     * Retrieve vcard information.
     * @param jid On success, the vcard information for this jid will be returned.
     */
    public void fetchVCard(String jid) {
        Xmppvcard.XmppVCardApi xmppVCard = new Xmppvcard.XmppVCardApi();
        xmppVCard.fetchVCard = new Xmppvcard.XmppVCardApi.FetchVCard();
        xmppVCard.fetchVCard.xmppVCardHandle = handle;
        xmppVCard.fetchVCard.jid = jid;
        send(xmppVCard);
    }

    /**
     * Get backing API object.
     * @return API object.
     */
    public XmppApiVCard getApi() {
        return api;
    }

    /**
     * Get handle value.
     * @return Value of the handle.
     */
    public int handle() {
        return handle;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike.
        return HashUtil.hash(api, handle);
    }

    /**
     * Uses this vCard object to send Xmppvcard specific commands to the SDK.
     * @param xmppVCard The specific action to perform.
     * @return The result of the send.
     */
    protected Message.Result send(Xmppvcard.XmppVCardApi xmppVCard) {
        // Wraps the vCard command in the top-level message, with phone and account taken from the
        // backing API. Subclasses override this to change the flag below.
        Message.Api api = new Message.Api();
        api.xmppVCard = xmppVCard;
        api.phoneHandle = this.api.getAccount().getPhone().handle();
        api.xmppVCard.accountHandle = this.api.getAccount().handle().get();
        // False marks a direct call. XmppVCardJsonProxy overrides send() to set it true.
        api.xmppVCard.jsonApiProxy = false;
        return SipSdk.send(api);
    }

    /**
     * Store vcard information.
     * @param vcardItem vcard item.
     */
    public void storeVCard(com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail vcardItem) {
        Xmppvcard.XmppVCardApi xmppVCard = new Xmppvcard.XmppVCardApi();
        xmppVCard.storeVCard = new Xmppvcard.XmppVCardApi.StoreVCard();
        xmppVCard.storeVCard.xmppVCardHandle = handle;
        // Only the nano form is sent; a null vcardItem throws NullPointerException here.
        xmppVCard.storeVCard.vcard = vcardItem.getNano();
        send(xmppVCard);
    }
}
