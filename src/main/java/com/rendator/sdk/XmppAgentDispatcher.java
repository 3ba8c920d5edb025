/*
 * Forwards remote sync register results from XMPP agent events to every handler of the
 * CpXmppAgentApi obtained for the event's phone, with a new wrapper around the raw result for each
 * call. Events without that result, and bundles without agent events, are ignored.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.XmppAgentHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.XmppAgent;
import com.rendator.sdk.pb.nano.Xmppagent;

class XmppAgentDispatcher implements HandlerDispatcher.ModuleDispatcher
{
    @Override
    public void dispatch(Message.Events events)
    {
        Xmppagent.XmppAgentEvents null_ = events.xmppAgentEvents;
        if(null == null_ ) return;
        SipPhone phone = SipPhone.find(null_.phoneHandle);
        CpXmppAgentApi xmppagent = CpXmppAgentApi.get(phone);
        if(null_.onRemoteSyncRegisterResult != null)
        {
            for(XmppAgentHandler handler : xmppagent.getHandlers())
            {
                handler.onRemoteSyncRegisterResult(xmppagent, new XmppAgent.OnRemoteSyncRegisterResult(null_.onRemoteSyncRegisterResult));
            }
        }
    }
}
