/*
 * Delivers account state events for the JSON API proxy to every handler registered for the phone
 * with XmppAccount.addXmppAccountJsonApiHandler. These events are not routed to an account: each
 * handler receives the event's connHandle and a new wrapper. Nothing happens when the phone is not
 * found or has no handler list.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.XmppAccountJsonApiHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.Xmpp.XmppAccountJsonApiEvents;
import com.rendator.sdk.pb.nano.Xmpp;

class XmppAccountJsonApiDispatcher implements HandlerDispatcher.ModuleDispatcher
{
	@Override
	public void dispatch(Message.Events events)
	{
		Xmpp.XmppAccountJsonApiEvents xmppAccountJsonApiEvents = events.xmppAccountJsonApiEvents;
		if(null == xmppAccountJsonApiEvents) return;
		
		SipPhone phone = SipPhone.find(xmppAccountJsonApiEvents.phoneHandle);
		
		if(null != xmppAccountJsonApiEvents.accountState && null != phone && null != XmppAccount.getXmppAccountJsonApiHandlers(phone))
		{
			Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent xmppAccountStateEvent = xmppAccountJsonApiEvents.accountState;

			for(XmppAccountJsonApiHandler xmppAccountJsonApiHandler : XmppAccount.getXmppAccountJsonApiHandlers(phone))
			{
				xmppAccountJsonApiHandler.onAccountStateEvent(xmppAccountStateEvent.connHandle,
				        new XmppAccountJsonApiEvents.XmppAccountStateEvent(xmppAccountStateEvent));

			}

		}

	}
}
