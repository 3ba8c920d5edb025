/*
 * State for a logged-in connection: a repeated connect becomes a server ping, disconnect sends the
 * closing stanzas and jumps to the close-connection step, ping replies are consumed, and a socket
 * read failure also jumps to close-connection.
 */
package com.sylelio.xmppsystem.core;

import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_CloseStream;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_Presence;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_Ping;

/**
 * Class for the connected state. based off of {@link XmppState}
 *
 */
public class XmppStateConnected extends XmppState{
	
	protected XmppStateConnected(XmppContext xmppContext) {
		super(xmppContext);
	}

	@Override
	public int connect(String server, int serverPort) {
		// Already connected: just ping the server
		OutgoingIQGet_Ping stanza = new OutgoingIQGet_Ping();
		stanza.setUsername("messaging.example");
		stanza.setId(xmppContext.nextID());
		
		xmppContext.write(stanza.encode());
		
		// Returns 1 whatever write returned; no reconnect happens in this state.
		return 1;
	}

	@Override
	public int disConnect() {
		Outgoing_Presence outgoingPresence = new Outgoing_Presence();
		
		outgoingPresence.setType("unavailable");
		outgoingPresence.setReason(xmppContext.getDisconnectReason());
		
		// Report connection uptime:
		long uptime = System.currentTimeMillis() - xmppContext.getConnectedTime();
		if (uptime <= 0)
		{
			uptime = 1; // never report a non-positive uptime
		}
		outgoingPresence.setUptime(uptime);
		
		xmppContext.write(outgoingPresence.encode());
		
		Outgoing_CloseStream outgoingCloseStream = new Outgoing_CloseStream();
		
		xmppContext.write(outgoingCloseStream.encode());
		
		// Goes straight to the third logout step; the write results above are not checked, so this
		// happens even if the stream has already failed.
		xmppContext.changeState(xmppContext.getXmppStateLogout_3_CloseConnection());
		return 0;
	}

	@Override
	public String getName() {
		return "XmppStateConnected";
	}

	@Override
	public int getState() {
		return XmppState.XMPP_STATE_CONNECTED;
	}

	@Override
	public boolean processStanza(Stanza stanza) {
		boolean processed = false;
		switch(stanza.getStanzaType()){
			case IN_IQ_RES_PING:
				processed = true;
				break;
			default:
				processed = false;
		}
		return processed;
	}

	@Override
	public boolean processEvent(XmppService.XMPP_EVENT event) {
		switch(event){
			case _SERVER_SOCKET_READ_EXCEPTION:
				xmppContext.changeState(xmppContext.getXmppStateLogout_3_CloseConnection());
				break;
			default:
				break;
		}
		
		// Always false, even after the read-exception transition, so callers see the event as
		// unhandled.
		return false;
	}

}
