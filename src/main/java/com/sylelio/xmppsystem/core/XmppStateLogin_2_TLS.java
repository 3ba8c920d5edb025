/*
 * Negotiates TLS after the first stream is open. processEvent reacts to the server's stream header
 * by marking the stream established, and to its features by sending a STARTTLS request. On the
 * proceed reply it switches the connection to a secure one and rebuilds the UTF-8 reader and
 * writer. It then resets the parser, sends a fresh stream header and moves to the SASL stream
 * state. Known events return true; any other event returns false.
 */
package com.sylelio.xmppsystem.core;

import com.jcraft.j2me.test.FilterInputStream;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_StartStream;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_StartTLS;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class XmppStateLogin_2_TLS extends XmppState {
	
	protected XmppStateLogin_2_TLS(XmppContext xc) {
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
		return XmppState.XMPP_STATE_LOGIN_TLS;
	}
	
	public String getName(){
		return "XmppStateLogin_TLS";
	}
	
	public boolean processStanza(Stanza stanza) {
		boolean rc = false;
		return rc;
	}

	@Override
	public boolean processEvent(XmppService.XMPP_EVENT inEvent) {
		boolean rc = true;
		switch(inEvent){
		
		case _STREAM_STANZA_RCVD_FROM_SERVER:
			 xmppContext.setStreamEstablished(true);
			 break;

		case _FEATURES_STANZA_RCVD_FROM_SERVER:
			 Outgoing_StartTLS os = new Outgoing_StartTLS();
			 xmppContext.write(os.encode());
			 break;

		case _PROCEED_STANZA_RCVD_FROM_SERVER:
			 // If the secure switch fails, nothing is changed and the event still counts as
			 // handled, so the state stays here.
			 if( xmppContext.switchToSecureConnection() ) {
					xmppContext.setSessionEncrypted(true);
					try {
						// Streams are fetched again from the connection after the secure switch,
						// so the reader and writer use whatever streams it now exposes.
						xmppContext.is = xmppContext.connection.getInputStream();
						xmppContext.streamReader = new InputStreamReader(
								new FilterInputStream(xmppContext.connection.getInputStream()), "UTF-8");
						xmppContext.streamWriter = new OutputStreamWriter(
								xmppContext.connection.getOutputStream(), "UTF-8");
					} catch (Throwable t1) {
						TTLog.v("Cannot create needed reader and writer: " + t1);
					}
					TTLog.v("Socket opened");
					long lid = Thread.currentThread().getId();
					String tname = Thread.currentThread().getName();
					TTLog.v("L1-L2", tname+":"+lid+"<==XmppStateLogin_TLS:Proceed Rcvd");
					// should reset any parser stuff here
					xmppContext.resetParser();
					// XMPP restarts the stream after TLS; the parser was reset just before so it
					// reads the server's new header from a clean start.
					Outgoing_StartStream os2 = new Outgoing_StartStream();
					xmppContext.write(os2.encode());
					xmppContext.changeState(xmppContext.getXmppStateLogin_3_SASL1Stream());
			 } 
			 break;
		default:
			rc = false;	
		}
		return rc;
	}
}
