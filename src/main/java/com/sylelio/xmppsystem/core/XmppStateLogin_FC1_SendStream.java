/*
 * First step of the fast-connect login. Like the full path it sends an opening stream element, but
 * marks it as bootstrap. connect writes it, moves to the fast-connect TLS state and returns 0.
 * Events and stanzas are unhandled here, and disconnecting jumps to the close-connection logout
 * state.
 */
package com.sylelio.xmppsystem.core;

import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_StartStream;

public class XmppStateLogin_FC1_SendStream extends XmppState {

	protected XmppStateLogin_FC1_SendStream(XmppContext xc) {
		super(xc);
	}

	@Override
	public int connect(String host, int port) {
		Outgoing_StartStream os = new Outgoing_StartStream();
		// The bootstrap flag is what sets this stream header apart from the one sent by the full
		// login.
		os.setBootstrap(true);
		String data = os.encode();
		xmppContext.write(data);
		xmppContext.changeState(xmppContext.getXmppStateLogin_FC2_TLS());
		return 0;
	}

	@Override
	public int disConnect() {
		xmppContext.changeState(xmppContext
				.getXmppStateLogout_3_CloseConnection());
		return 1;
	}

	@Override
	public int getState() {
		return XmppState.XMPP_STATE_FC_LOGIN_SEND_STREAM;
	}

	@Override
	public String getName() {
		return "XmppStateFCLogin_SendStream";
	}

	@Override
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
