/*
 * Abstract base for connection-manager states built around an XmppManager; each subclass decides
 * where outgoing stanzas go and how login, handler registration and incoming stanzas are handled.
 */
package com.sylelio.xmpp.layer1dot5;

import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

public abstract class XmppCMgrState 
{
	public static enum XMPP_CONN_MGR_STATE
	{
		NOT_LOGGED_IN,			//no primary nor secondary connection
		PRIMARY_CONNECTED, 		//connected
		SECONDARY_CONNECT_IN_PROGRESS
	}

	public abstract void registerStanzaHandler(XmppService.XmppCallback cbk);

	public abstract void registerNetworkStatusHandler(XmppService.XmppCallback cbk);

	public abstract void submitIncomingStanza(Stanza inStanza);

	abstract public void _sendStanza(OutgoingStanza outStanza);

	abstract public String toString();

	/**
	 * Package-visible so subclasses reach the manager; set once by the constructor.
	 */
	XmppManager xmppContext = null;

	public XmppCMgrState(XmppManager xmppContext)
	{
		this.xmppContext = xmppContext;
	}

	public abstract void login(String token, String xmppPassword, String resource);
}
