/*
 * Binds a resource after the stream restart that follows authentication. On the server's features
 * event it builds a bind IQ from the context: next ID, resource, device ID, product, build number,
 * plus the active network type in lower case. It writes the IQ and moves to the session-setup
 * state. The stream header event only marks the stream established.
 */
package com.sylelio.xmppsystem.core;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Bind;

public class XmppStateLogin_5_SASL3Bind extends XmppState {

	protected XmppStateLogin_5_SASL3Bind(XmppContext xc) {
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
		return XmppState.XMPP_STATE_LOGIN_SASL3_BIND;
	}

	public String getName() {
		return "XmppStateLogin_SASL3Bind";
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
			break;
		case _FEATURES_STANZA_RCVD_FROM_SERVER:
			OutgoingIQSet_Bind oi = new OutgoingIQSet_Bind();
			String res = xmppContext.getJID();
			TTLog.v("SYS", "L1:SC:SASL Bind:from server res="+res);
			// The JID kept in the context is sent as the resource when it is set; only when it is
			// null is the configured resource used.
			if(res==null) res = xmppContext.getResource();
			TTLog.v("SYS", "L1:SC:SASL Bind:res="+res);
			oi.setId(xmppContext.nextID());
			oi.setResource(res);
			oi.setDevice_id(xmppContext.getDeviceId());
			oi.setProduct(xmppContext.getProduct());
			oi.setVersion(xmppContext.getBuildNumber());
			String network_connection = NetworkFactory.getInstance().getActiveNetworkType();
			// The active network type must not be null, since it is lower-cased directly.
			network_connection = network_connection.toLowerCase();
			oi.setConnection(network_connection);
			xmppContext.write(oi.encode());
			xmppContext.changeState(xmppContext
					.getXmppStateLogin_6_SetupSession());
			break;
		default:
			rc = false;
		}
		return rc;
	}
}
