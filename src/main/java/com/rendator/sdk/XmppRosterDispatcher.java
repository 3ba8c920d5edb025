/*
 * Routes incoming roster events to registered roster handlers. dispatch uses the handles in the
 * event to resolve the phone, account, roster API and roster object. Then, for each of six
 * optional fields that is set, it wraps the field in its public event class and calls the matching
 * method on every handler, in the fixed order of the checks.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.XmppRosterHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmpproster;

class XmppRosterDispatcher implements HandlerDispatcher.ModuleDispatcher {
    @Override
    public void dispatch(Message.Events message) {
        Xmpproster.XmppRosterEvents e = message.xmppRoster;
        // A null roster part means the envelope is for another module, and nothing is looked up.
        if (e != null) {
            SipPhone phone = SipPhone.find(e.phoneHandle);
            XmppAccount.XmppAccountHandle accountHandle = new XmppAccount.XmppAccountHandle();
            accountHandle.set(e.accountHandle);
            XmppAccount account = XmppAccount.getAccount(phone, accountHandle);
            XmppApiRoster api = XmppApiRoster.get(account);
            // The roster object is resolved once and shared by every callback below.
            XmppRoster xmppRoster = api.getRoster(e.xmppRosterHandle);

            if (e.rosterUpdate != null) {
                for (XmppRosterHandler h : api.getHandlers()) {
                    h.onXmppRosterUpdateEvent(xmppRoster, new com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterUpdateEvent(e.rosterUpdate));
                }
            }
            if (e.rosterUpdateFailed != null) {
                for (XmppRosterHandler h : api.getHandlers()) {
                    h.onXmppRosterUpdateFailedEvent(xmppRoster, new com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterUpdateFailedEvent(e.rosterUpdateFailed));
                }
            }
            if (e.rosterSubscriptionRequest != null) {
                for (XmppRosterHandler h : api.getHandlers()) {
                    h.onXmppRosterSubscriptionRequestEvent(xmppRoster, new com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterSubscriptionRequestEvent(e.rosterSubscriptionRequest));
                }
            }
            if (e.rosterUnsubscriptionRequest != null) {
                for (XmppRosterHandler h : api.getHandlers()) {
                    h.onXmppRosterUnsubscriptionRequestEvent(xmppRoster, new com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterUnsubscriptionRequestEvent(e.rosterUnsubscriptionRequest));
                }
            }
            if (e.rosterPresence != null) {
                for (XmppRosterHandler h : api.getHandlers()) {
                    h.onXmppRosterPresenceEvent(xmppRoster, new com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterPresenceEvent(e.rosterPresence));
                }
            }
            // An error event does not stop the checks. It is the last one, so any other events in
            // the same envelope reach handlers before it.
            if (e.errorEvent != null) {
                for (XmppRosterHandler h : api.getHandlers()) {
                    h.onXmppRosterErrorEvent(xmppRoster, new com.rendator.sdk.pb.Xmpproster.XmppRosterEvents.XmppRosterErrorEvent(e.errorEvent));
                }
            }
        }
    }
}
