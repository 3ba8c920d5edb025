/*
 * Routes incoming JSON roster events to the JSON roster handlers registered for the phone named in
 * the event. dispatch returns at once when the event has no JSON roster part. Otherwise it wraps
 * the nano rosterState and rosterItem parts, each only when it is present, and passes them to
 * every handler in turn.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.XmppRosterJsonHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmpproster;

class XmppRosterJsonDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events evt) {
        final Xmpproster.XmppRosterJsonEvents json = evt.xmppRosterJsonEvents;
        if (json == null)
            return;

        // When no SipPhone matches the handle, phone is null and both handler loops below are
        // skipped.
        final SipPhone phone = SipPhone.find(json.phoneHandle);
        if (json.rosterState != null && phone != null) {
            for (XmppRosterJsonHandler handler : XmppApiRoster.getJsonHandlers(phone)) {
                handler.onRosterState(new com.rendator.sdk.pb.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent(
                        json.rosterState));
            }
        }

        if (json.rosterItem != null && phone != null) {
            for (XmppRosterJsonHandler handler : XmppApiRoster.getJsonHandlers(phone)) {
                handler.onRosterItems(
                        new com.rendator.sdk.pb.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent(
                                json.rosterItem));
            }
        }
    }
}
