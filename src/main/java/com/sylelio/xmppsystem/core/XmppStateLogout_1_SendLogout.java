/*
 * First logout step: disConnect writes a logout IQ tagged with the next ID from the context and
 * moves to the close-stream logout state. It returns 0, where the login states' disConnect returns
 * 1. connect, stanzas and events are not handled here.
 */
package com.sylelio.xmppsystem.core;

import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Logout;

public class XmppStateLogout_1_SendLogout extends XmppState {

	protected XmppStateLogout_1_SendLogout(XmppContext xc) {
		super(xc);
	}

	@Override
	public int connect(String host, int port) {
		return 0;
	}

	public int disConnect() {
		OutgoingIQSet_Logout os2 = new OutgoingIQSet_Logout();
		os2.setId(xmppContext.nextID());
		xmppContext.write(os2.encode());

		xmppContext.changeState(xmppContext
				.getXmppStateLogout_2_CloseStream());
		return 0;
	}

	public int getState() {
		return XmppState.XMPP_STATE_LOGOUT_SEND_LOGOUT;
	}

	public String getName() {
		return "XmppStateLogout_SendLogout";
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
