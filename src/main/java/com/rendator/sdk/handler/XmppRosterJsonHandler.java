package com.rendator.sdk.handler;

public interface XmppRosterJsonHandler {
    void onRosterItems(com.rendator.sdk.pb.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent arg0);

    void onRosterState(com.rendator.sdk.pb.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent arg0);
}
