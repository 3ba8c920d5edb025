/*
 * Opens the network connection for the XMPP state machine and hands control to the first login
 * state. connect closes any connection already held in the shared context and opens a new socket
 * through NetworkFactory's SocketConnector. It stores UTF-8 reader and writer on the context,
 * resets the parser and restarts the reader thread, then picks either the full SASL path or the
 * fast-connect path. Stanzas and events go unhandled here, and disconnecting just returns 1.
 */
package com.sylelio.xmppsystem.core;

import com.jcraft.j2me.test.FilterInputStream;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.api.hooks.SocketConnector;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class XmppStateDisconnected extends XmppState {
	protected XmppStateDisconnected(XmppContext xc) {
		super(xc);
	}

	@Override
	public int connect(String host, int port) {
		boolean isConnected = true;

		try {
			TTLog.v("Open socket to " + host + ":" + port);
			SocketConnector sc = NetworkFactory.getInstance()
					.getSocketConnector();
			// close stream, if one exists
			if (xmppContext.connection != null) {
				// Errors while closing the old streams are ignored so that a half-closed previous
				// connection cannot stop the new one from opening.
				try {
					sc.close(xmppContext.connection.getInputStream());
					sc.close(xmppContext.connection.getOutputStream());
					sc.close(xmppContext.connection.getConnection());
				} catch (Throwable tt1) {

				}
			}
			// open
			SocketConnector.Connection con = sc.open(host, port);
			if (con != null) {
				try {
					// If building the reader or writer fails, the connection is still stored and
					// the state still advances.
					xmppContext.streamReader = new InputStreamReader(
							new FilterInputStream(con.getInputStream()), "UTF-8");
					xmppContext.streamWriter = new OutputStreamWriter(
							con.getOutputStream(), "UTF-8");
				} catch (Throwable t1) {
					TTLog.v("Cannot create needed reader and writer: " + t1);
				}
				xmppContext.connection = con;
				TTLog.v("Socket opened");
				long lid = Thread.currentThread().getId();
				String tname = Thread.currentThread().getName();
				TTLog.v("L1-L2", tname + ":" + lid
						+ "<==State=Disconnect:new connection");
				// should reset any parser stuff here
				xmppContext.resetParser();
				xmppContext.restartReaderThread();
				// Only a "consumer" product (in any case) that is not doing a login takes the
				// fast-connect sequence; every other combination goes through full SASL.
				if (xmppContext.getProduct().equalsIgnoreCase("consumer")) {
					
					if(xmppContext.doingLogin()){
						// do full sasl
						xmppContext.changeState(xmppContext.getXmppStateLogin_1_SendStream());
					} else {
						// do fast connect sequence
						xmppContext.changeState(xmppContext.getXmppStateLogin_FC1_SendStream());
					}
				} else {
					// do full sasl
					xmppContext.changeState(xmppContext.getXmppStateLogin_1_SendStream());
				}
			} else {
				TTLog.v("Cannot open socket [0]: no connection");
				xmppContext.connection = null;
				isConnected = false;
			}
		} catch (Throwable t1) {
			TTLog.v("Cannot open socket [1]: " + t1);
			t1.printStackTrace();
			isConnected = false;
		}
		// Returns 1 unless opening threw an exception or yielded no connection, then 0.
		return isConnected ? 1 : 0;
	}

	public int disConnect() {
		return 1;
	}

	public int getState() {
		return XmppState.XMPP_STATE_DISCONNECTED;
	}

	public String getName() {
		return "XmppStateDisconnected";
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
