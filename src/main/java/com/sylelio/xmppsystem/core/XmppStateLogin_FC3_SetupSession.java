/*
 * Completes fast connect. When the server's bootstrap reply arrives, processStanza stores its JID,
 * switches to connected, restarts the writer thread and returns true. Other stanzas return false
 * without a state change. A socket read exception event is absorbed as handled while waiting;
 * other events return false.
 */
package com.sylelio.xmppsystem.core;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.misc.IncomingBootstrap;

public class XmppStateLogin_FC3_SetupSession extends XmppState {

	protected XmppStateLogin_FC3_SetupSession(XmppContext xc) {
		super(xc);
	}

	@Override
	public int connect(String host, int port) {
		return 0;
	}

	public int disConnect() {
		xmppContext.changeState(xmppContext
				.getXmppStateLogout_3_CloseConnection());
		return 1;
	}

	public int getState() {
		return XmppState.XMPP_STATE_FC_LOGIN_SETUP_SESSION;
	}

	public String getName() {
		return "XmppStateFCLogin_SetupSession";
	}

	public boolean processStanza(Stanza stanza) {
		boolean rc = false;
		switch (stanza.getStanzaType()) {

		case IN_BOOTSTRAP:
			// The cast relies on IN_BOOTSTRAP being reported only by bootstrap reply stanzas.
			IncomingBootstrap ib = (IncomingBootstrap) stanza;
			String jid = ib.getJID();
			xmppContext.setJID(jid);
			xmppContext.changeState(xmppContext.getXmppStateConnected());
			rc = true;
			TTLog.v("L1-L2", "L1: [FAST-CONNECT] switch to connected");
			xmppContext.restartWriterThread();
			break;

		default:
			break;
		}
		return rc;
	}

	@Override
	public boolean processEvent(XmppService.XMPP_EVENT inEvent) {
		boolean rc = false;

		switch (inEvent) {

		case _SERVER_SOCKET_READ_EXCEPTION:
			rc = true;
			break;

		default:
			rc = false;
		}
		return rc;
	}
}
