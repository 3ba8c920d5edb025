/*
 * Negotiates TLS for fast connect and then logs in with a single bootstrap stanza. Stream header
 * and features events are handled as in the full login's TLS state: mark the stream established,
 * then send STARTTLS. After a successful secure switch on the proceed reply, it rebuilds the UTF-8
 * reader and writer, resets the parser and turns on fast-connect mode. It writes one bootstrap
 * stanza with resource, device, product, build, network type, username and password hash, then
 * moves to the fast-connect session state. Unlike the full path, no new stream header is sent.
 */
package com.sylelio.xmppsystem.core;

import com.jcraft.j2me.test.FilterInputStream;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_Bootstrap;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_StartTLS;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class XmppStateLogin_FC2_TLS extends XmppState {

	protected XmppStateLogin_FC2_TLS(XmppContext xc) {
		super(xc);
	}

	@Override
	public int connect(String host, int port) {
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
		return XmppState.XMPP_STATE_FC_LOGIN_TLS;
	}

	@Override
	public String getName() {
		return "XmppStateFCLogin_TLS";
	}

	@Override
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
			Outgoing_StartTLS os = new Outgoing_StartTLS();
			xmppContext.write(os.encode());
			break;

		case _PROCEED_STANZA_RCVD_FROM_SERVER:
			// A failed secure switch leaves everything as it is and still returns true, so no
			// bootstrap is sent and the state does not advance.
			if (xmppContext.switchToSecureConnection()) {
				xmppContext.setSessionEncrypted(true);
				try {
					xmppContext.is = xmppContext.connection
							.getInputStream();
					xmppContext.streamReader = new InputStreamReader(
							new FilterInputStream(
									xmppContext.connection.getInputStream()),
							"UTF-8");
					xmppContext.streamWriter = new OutputStreamWriter(
							xmppContext.connection.getOutputStream(),
							"UTF-8");
				} catch (Throwable t1) {
					TTLog.v("Cannot create needed reader and writer: "
							+ t1);
				}
				TTLog.v("Socket opened");
				long lid = Thread.currentThread().getId();
				String tname = Thread.currentThread().getName();
				TTLog.v("L1-L2", tname + ":" + lid
						+ "<==XmppStateLogin_TLS:Proceed Rcvd");
				// should reset any parser stuff here
				xmppContext.resetParser();
				xmppContext.setFastconnect(true);
				Outgoing_Bootstrap os2 = new Outgoing_Bootstrap();
				String res = xmppContext.getJID();
				TTLog.v("SYS", "L1:FC:Bootstrap:from server res=" + res);
				// As in bind, the JID from the context is preferred over the configured resource
				// whenever it is not null.
				if (res == null)
					res = xmppContext.getResource();
				TTLog.v("SYS", "L1:FC:Bootstrap:res=" + res);
				os2.setId(xmppContext.nextID());
				os2.setResource(res);
				os2.setDevice_id(xmppContext.getDeviceId());
				os2.setProduct(xmppContext.getProduct());
				os2.setVersion(xmppContext.getBuildNumber());
				String network_connection = NetworkFactory.getInstance()
						.getActiveNetworkType();
				network_connection = network_connection.toLowerCase();
				os2.setConnection(network_connection);
				// Credentials travel in the bootstrap itself, in place of the separate SASL auth
				// exchange of the full path.
				os2.setUsername(xmppContext.getUsername());
				os2.setPasswordHash(xmppContext.getPasswordHash());
				TTLog.v("L1-L2","L1: FC2: usr=" + xmppContext.getUsername());
				TTLog.v("L1-L2","L1: FC2: res=" + res);
				xmppContext.write(os2.encode());
				xmppContext.changeState(xmppContext
						.getXmppStateLogin_FC3_SetupSession());
			}
			break;
		default:
			rc = false;
		}
		return rc;
	}
}
