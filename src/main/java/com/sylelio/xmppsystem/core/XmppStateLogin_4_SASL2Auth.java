/*
 * Waits for the server to accept authentication. Only the success event is handled: it writes a
 * new stream header, since XMPP restarts the stream after SASL, moves to the bind state and
 * returns true. Every other event returns false and leaves the state unchanged. Disconnecting goes
 * to the close-connection logout state.
 */
package com.sylelio.xmppsystem.core;

import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_StartStream;

public class XmppStateLogin_4_SASL2Auth extends XmppState {

	protected XmppStateLogin_4_SASL2Auth(XmppContext xc) {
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
		return XmppState.XMPP_STATE_LOGIN_SASL2_AUTH;
	}

	public String getName() {
		return "XmppStateLogin_SASL2Auth";
	}

	public boolean processStanza(Stanza stanza) {
		boolean rc = false;
		return rc;
	}

	@Override
	public boolean processEvent(XmppService.XMPP_EVENT inEvent) {
		boolean rc = false;
		switch (inEvent) {

		case _SUCCESS_STANZA_RCVD_FROM_SERVER:
			Outgoing_StartStream os2 = new Outgoing_StartStream();
			xmppContext.write(os2.encode());
			xmppContext.changeState(xmppContext
					.getXmppStateLogin_5_SASL3Bind());
			rc = true; break;

		default:
			rc = false;
		}
		return rc;
	}
}
