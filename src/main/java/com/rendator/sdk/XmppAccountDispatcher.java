/*
 * Routes XMPP account events from a Message.Events bundle to the handlers of the matching
 * XmppAccount. It resolves the phone from the event's phone handle, then, for each event kind
 * present, builds an XmppAccountHandle from the event's account handle, looks the account up with
 * XmppAccount.getAccount and calls the matching handler method. One bundle can carry several
 * kinds, and each is checked independently in a fixed order.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.XmppAccountHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.Xmpp.XmppAccountEvents;
import com.rendator.sdk.pb.nano.Xmpp;

class XmppAccountDispatcher implements HandlerDispatcher.ModuleDispatcher
{
	@Override
	public void dispatch(Message.Events events)
	{
		Xmpp.XmppAccountEvents xmppAccounts = events.xmppAccount;
		// A bundle without account events is left to the other module dispatchers.
		if(null == xmppAccounts) return;
		
		SipPhone phone = SipPhone.find(xmppAccounts.phoneHandle);
		
		if(null != xmppAccounts.accountStatusChanged)
		{
			Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent statusChanged = xmppAccounts.accountStatusChanged;
			XmppAccount.XmppAccountHandle handle = new XmppAccount.XmppAccountHandle();
			handle.set(statusChanged.accountHandle);
			XmppAccount account = XmppAccount.getAccount(phone, handle);
			// Events for accounts that are not in the registry, never created through create or
			// already dropped by removeAccount, are ignored; each handler gets its own new wrapper
			// around the raw event.
			if(null != account)
				for(XmppAccountHandler h : account.getHandlers())
					h.onAccountStatusChangedEvent(account, new XmppAccountEvents.XmppAccountStatusChangedEvent(statusChanged));
		}

		if(null != xmppAccounts.error)
		{
			Xmpp.XmppAccountEvents.XmppErrorEvent error = xmppAccounts.error;
			XmppAccount.XmppAccountHandle handle = new XmppAccount.XmppAccountHandle();
			handle.set(error.accountHandle);
			XmppAccount account = XmppAccount.getAccount(phone, handle);
			if(null != account)
				for(XmppAccountHandler h : account.getHandlers())
					h.onError(account, new XmppAccountEvents.XmppErrorEvent(error));
		}
		
		if(null != xmppAccounts.licensingError)
		{
			Xmpp.XmppAccountEvents.XmppLicensingErrorEvent licensingError = xmppAccounts.licensingError;
			XmppAccount.XmppAccountHandle handle = new XmppAccount.XmppAccountHandle();
			handle.set(licensingError.accountHandle);
			XmppAccount account = XmppAccount.getAccount(phone, handle);
			if(null != account)
				for(XmppAccountHandler h : account.getHandlers())
					h.onLicensingError(account, new XmppAccountEvents.XmppLicensingErrorEvent(licensingError));
		}
		
		if(null != xmppAccounts.entityTime)
		{
			Xmpp.XmppAccountEvents.XmppEntityTimeEvent entityTime = xmppAccounts.entityTime;
			XmppAccount.XmppAccountHandle handle = new XmppAccount.XmppAccountHandle();
			handle.set(entityTime.accountHandle);
			XmppAccount account = XmppAccount.getAccount(phone, handle);
			if(null != account)
				for(XmppAccountHandler h : account.getHandlers())
					h.onXmppEntityTimeEvent(account, new XmppAccountEvents.XmppEntityTimeEvent(entityTime));
		}
		
		if(null != xmppAccounts.streamManagementState)
		{
			Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent streamManagementStateEvent = xmppAccounts.streamManagementState;
			XmppAccount.XmppAccountHandle handle = new XmppAccount.XmppAccountHandle();
			handle.set(streamManagementStateEvent.accountHandle);
			XmppAccount account = XmppAccount.getAccount(phone, handle);
			if(null != account)
				for(XmppAccountHandler h : account.getHandlers())
					h.onStreamManagementState(account, new XmppAccountEvents.XmppStreamManagementStateEvent(streamManagementStateEvent));
		}

		// Same routing as above; here the raw PrivateStorageDataEvent is wrapped as
		// XmppPrivateStorageDataEvent.
		if (null != xmppAccounts.privateStorageDataEvent)
		{
			Xmpp.XmppAccountEvents.PrivateStorageDataEvent dataEvent = xmppAccounts.privateStorageDataEvent;

			XmppAccount.XmppAccountHandle handle = new XmppAccount.XmppAccountHandle();
			handle.set(dataEvent.accountHandle);
			XmppAccount account = XmppAccount.getAccount(phone, handle);

			if (null != account)
				for(XmppAccountHandler h : account.getHandlers())
					h.onPrivateStorageDataEvent(account, new XmppAccountEvents.XmppPrivateStorageDataEvent(dataEvent));

		}
	}
	
}
