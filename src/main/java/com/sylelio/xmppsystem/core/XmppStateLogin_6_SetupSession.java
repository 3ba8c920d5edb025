/*
 * Finishes the slow login path in two steps. When the bind result stanza arrives, processStanza
 * stores the JID it carries and writes a session IQ followed by a session stanza, but returns
 * false and keeps the state. The move to connected happens only on the later start-session event,
 * which also restarts the writer thread. A socket read exception event is absorbed as handled.
 */
package com.sylelio.xmppsystem.core;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_Bind;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_Session;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Session;

public class XmppStateLogin_6_SetupSession extends XmppState {

	protected XmppStateLogin_6_SetupSession(XmppContext xc) {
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
		return XmppState.XMPP_STATE_LOGIN_SETUP_SESSION;
	}
	
	public String getName(){
		return "XmppStateLogin_SetupSession";
	}

	public boolean processStanza(Stanza stanza) {
		boolean rc = false;
		switch (stanza.getStanzaType()) {
		
		case IN_IQ_RES_BIND:
			// The cast relies on the IN_IQ_RES_BIND type being reported only by bind result
			// stanzas.
			IncomingIQResult_Bind iqrb = (IncomingIQResult_Bind) stanza;
			String jid = iqrb.getJID();
			xmppContext.setJID(jid);

			OutgoingIQSet_Session oi = new OutgoingIQSet_Session();
			xmppContext.write(oi.encode());
			
			Outgoing_Session os2 = new Outgoing_Session();
			xmppContext.write(os2.encode());		
			break;
			
		default:
			break;
		}
		return rc;
	}

	@Override
	public boolean processEvent(XmppService.XMPP_EVENT inEvent) {
		boolean rc = false;

		switch(inEvent) {
		
		case _START_SESSION:
			xmppContext.changeState(xmppContext.getXmppStateConnected());
			rc = true;
			TTLog.v("L1-L2", "L1: [SLOW-CONNECT] switch to connected");
			// The writer thread is restarted only after the change to connected, so it starts once
			// login has finished.
			xmppContext.restartWriterThread();
			break;
		
		case _SERVER_SOCKET_READ_EXCEPTION:
			rc = true;
			break;
			
		default:
			rc = false;
		}
		return rc;
	}
}
