/*
 * First step of the full login: connect writes the opening stream element, moves to the TLS state
 * and returns 0. Disconnecting here jumps to the close-connection logout state. Stanzas and events
 * are left unhandled, so the server's reply is dealt with by the next state.
 */
package com.sylelio.xmppsystem.core;

import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_StartStream;

public class XmppStateLogin_1_SendStream extends XmppState {

	protected XmppStateLogin_1_SendStream(XmppContext xc) {
		super(xc);
	}

	@Override
	public int connect(String host, int port) {
		Outgoing_StartStream os = new Outgoing_StartStream();
		String data = os.encode();
		xmppContext.write(data);
		xmppContext.changeState(xmppContext.getXmppStateLogin_2_TLS());
		return 0;
	}

	public int disConnect() {
		xmppContext.changeState(xmppContext
				.getXmppStateLogout_3_CloseConnection());
		return 1;
	}

	public int getState() {
		return XmppState.XMPP_STATE_LOGIN_SEND_STREAM;
	}

	public String getName() {
		return "XmppStateLogin_SendStream";
	}

	public boolean processStanza(Stanza stanza) {
		boolean rc = false;
		return rc;
	}

	@Override
	public boolean processEvent(XmppService.XMPP_EVENT inEvent) {
		boolean rc = false;
		return rc;
	}
}
