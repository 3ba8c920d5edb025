package com.rendator.sdk.handler;

public interface XmppRosterJsonHandler {
    void onRosterItems(com.rendator.sdk.pb.Xmpproster.XmppRosterJsonEvents.XmppRosterItemsEvent event);

    void onRosterState(com.rendator.sdk.pb.Xmpproster.XmppRosterJsonEvents.XmppRosterStateEvent event);
}
