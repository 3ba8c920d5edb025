/*
 * Base for the connection's protocol states: each subclass reports its numeric id and name and
 * handles connect, disconnect, stanzas and events for the shared XmppContext it is built with.
 */
package com.sylelio.xmppsystem.core;

import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

public abstract class XmppState
{
	
	XmppContext xmppContext;
	
	//Connection states:
	public static final int XMPP_STATE_DISCONNECTED = 21;
	/**
	 * Ids group by tens: 11 and 21 for connection, 31 to 36 for login, 37 to 39 for TLS failover,
	 * 41 to 43 for logout; changeState compares them against 11 with >=.
	 */
	public static final int XMPP_STATE_CONNECTED = 11;
	

	//Login states:
	public static final int XMPP_STATE_LOGIN_SEND_STREAM = 34;
	public static final int XMPP_STATE_LOGIN_TLS = 35;
	public static final int XMPP_STATE_LOGIN_SASL1_STREAM = 31;
	public static final int XMPP_STATE_LOGIN_SASL2_AUTH = 32;
	public static final int XMPP_STATE_LOGIN_SASL3_BIND = 33;
	public static final int XMPP_STATE_LOGIN_SETUP_SESSION = 36;
	
	//TLS Failover states:
	public static final int XMPP_STATE_FC_LOGIN_SEND_STREAM = 37;
	public static final int XMPP_STATE_FC_LOGIN_TLS = 38;
	public static final int XMPP_STATE_FC_LOGIN_SETUP_SESSION = 39;
	
	//Logout states:
	public static final int XMPP_STATE_LOGOUT_SEND_LOGOUT = 41;
	public static final int XMPP_STATE_LOGOUT_CLOSE_STREAM = 42;
	public static final int XMPP_STATE_LOGOUT_CLOSE_CONNECTION = 43;
	
	/**
	 * Exposed through getCounter; nothing in this class changes it.
	 */
	int callCounter = 0;
	
	protected XmppState(XmppContext xmppContext) {
		this.xmppContext = xmppContext;
	}

	public int getCounter() {
		return callCounter;
	}

	public abstract int getState();

	public abstract int connect(String server, int serverPort);

	public abstract int disConnect();

	public abstract String getName();
	
	public  abstract boolean processStanza(Stanza incomingStanza);
	
	public  abstract boolean processEvent(XmppService.XMPP_EVENT event);

}
