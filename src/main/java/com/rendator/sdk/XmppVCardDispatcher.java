/*
 * Turns incoming vCard events into calls on the vCard handlers of the XMPP account named in the
 * event. dispatch resolves the phone, then the account, then that account's vCard API object and
 * the vCard for the event's handle. Then, for each of the fetched, operation-result and error
 * parts that is present, it calls the matching method on every handler, in that order.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.XmppVCardHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppvcard;

class XmppVCardDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events evt) {
        Xmppvcard.XmppVCardEvents xmppvcard = evt.xmppVCard;
        if (xmppvcard == null) {
            return;
        }

        SipPhone phone = SipPhone.find(xmppvcard.phoneHandle);
        // The raw account number from the event is wrapped in an XmppAccountHandle because
        // XmppAccount.getAccount takes that type together with the phone.
        XmppAccount.XmppAccountHandle handle = new XmppAccount.XmppAccountHandle();
        handle.set(xmppvcard.xmppAccountHandle);
        final XmppApiVCard api = XmppApiVCard.get(XmppAccount.getAccount(phone,
                handle));
        final XmppVCard vcard = api.getVCard(xmppvcard.xmppVCardHandle);
        // One event can carry several parts, and each present part is delivered on its own, so a
        // handler may get more than one callback from a single event.
        if (xmppvcard.vCardFetched != null) {
            for (final XmppVCardHandler h : api.getHandlers()) {
                h.onVCardFetched(vcard, new com.rendator.sdk.pb.Xmppvcard.XmppVCardEvents.VCardFetchedEvent(
                        xmppvcard.vCardFetched));
            }
        }
        if (xmppvcard.vCardOperationResult != null) {
            for (final XmppVCardHandler h : api.getHandlers()) {
                h.onVCardOperationResult(vcard,
                        new com.rendator.sdk.pb.Xmppvcard.XmppVCardEvents.VCardOperationResultEvent(
                                xmppvcard.vCardOperationResult));
            }
        }

        if (xmppvcard.error != null) {
            for (final XmppVCardHandler h : api.getHandlers()) {
                h.onError(vcard, new com.rendator.sdk.pb.Xmppvcard.XmppVCardEvents.ErrorEvent(xmppvcard.error));
            }
        }
    }
}
