/*
 * Manager state in which outgoing stanzas go straight to the manager's active connection, reached
 * through one lazily created shared instance.
 */
package com.sylelio.xmpp.layer1dot5;

import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

public class XmppCMgrState_NormalMode extends XmppCMgrState 
{
	private static XmppCMgrState _instance = null;
	
	public String toString()
	{
		return "NORMAL_MODE";
	}

	@Override
	public void _sendStanza(OutgoingStanza outStanza)
	{
		this.xmppContext.getActiveCon()._sendStanza(outStanza);
	}

	@Override
	public void login(String token, String xmppPassword, String resource) {

	}

	public XmppCMgrState_NormalMode(XmppManager xmppContext) 
	{
		super(xmppContext);
	}

	/**
	 * The first call creates the instance bound to that context; later calls return it unchanged
	 * and ignore their argument, so every caller shares the first context.
	 */
	public static XmppCMgrState getInstance(XmppManager xmppContext)
	{
		if(_instance == null)
		{
			_instance = new XmppCMgrState_NormalMode(xmppContext);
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
