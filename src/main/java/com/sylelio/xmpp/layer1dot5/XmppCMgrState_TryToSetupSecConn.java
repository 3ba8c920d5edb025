/*
 * Manager state used while a secondary connection is being set up: outgoing stanzas are handed to
 * the manager's cache instead of a connection, and one shared instance is created on first
 * request.
 */
package com.sylelio.xmpp.layer1dot5;

import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

public class XmppCMgrState_TryToSetupSecConn extends XmppCMgrState
{
	private static XmppCMgrState _instance = null;

	public String toString()
	{
		return "TRY_TO_SETUP_SEC_CONN";
	}

	@Override
	public void _sendStanza(OutgoingStanza outStanza)
	{
		xmppContext._cacheStanza(outStanza);
	}

	@Override
	public void login(String token, String xmppPassword, String resource)
	{
	}

	public XmppCMgrState_TryToSetupSecConn(XmppManager xmppContext) {
		super(xmppContext);
	}

	/**
	 * Same lazy singleton rule as the normal-mode state: only the first call's context is kept.
	 */
	public static XmppCMgrState getInstance(XmppManager xmppContext)
	{
		if (_instance == null)
		{
			_instance = new XmppCMgrState_TryToSetupSecConn(xmppContext);
		}

		return _instance;
	}

	@Override
	public void registerStanzaHandler(XmppService.XmppCallback cbk) {

	}

	@Override
	public void registerNetworkStatusHandler(XmppService.XmppCallback cbk) {

	}

	@Override
	public void submitIncomingStanza(Stanza inStanza) {

	}
}
