/*
 * Sends SASL plain authentication once the server opens the stream that follows TLS. On the stream
 * header it marks the stream established and writes an auth stanza built from the context's
 * username and password hash. It then moves to the SASL auth state. A features event is accepted
 * and ignored, and any other event returns false.
 */
package com.sylelio.xmppsystem.core;

import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_PlainAuth;

public class XmppStateLogin_3_SASL1Stream extends XmppState {

	protected XmppStateLogin_3_SASL1Stream(XmppContext xc) {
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
		return XmppState.XMPP_STATE_LOGIN_SASL1_STREAM;
	}

	public String getName() {
		return "XmppStateLogin_SASL1Stream";
	}

	public boolean processStanza(Stanza stanza) {
		boolean rc = false;
		return rc;
	}

	@Override
	public boolean processEvent(XmppService.XMPP_EVENT inEvent) {
		boolean rc = true;
		switch (inEvent) {

		case _STREAM_STANZA_RCVD_FROM_SERVER:
			xmppContext.setStreamEstablished(true);
			Outgoing_PlainAuth opa = new Outgoing_PlainAuth();
			opa.setUsername(xmppContext.getUsername());
			opa.setPasswordHash(xmppContext.getPasswordHash());
			xmppContext.write(opa.encode());
			xmppContext.changeState(xmppContext
					.getXmppStateLogin_4_SASL2Auth());
			break;

		case _FEATURES_STANZA_RCVD_FROM_SERVER:
			// Features are acknowledged with no action, because the auth stanza has already been
			// sent on the stream header.
			break;

		default:
			rc = false;
		}
		return rc;
	}

}
