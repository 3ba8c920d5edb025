package com.sylelio.xmppsystem.core;

import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_CloseStream;
import com.sylelio.xmppsystem.stanzas.misc.Outgoing_Presence;

public class XmppStateLogout_2_CloseStream extends XmppState{
	
//XmppStateLogout_2_CloseStream:
//	-Waits for the server's response to the logout iq
//		So: 
//			- Send an unavailable presence, then </stream:stream>, and move on to closing the connection
//
	protected XmppStateLogout_2_CloseStream(XmppContext context) {
		super(context);
	}

	@Override
	public boolean processEvent(XmppService.XMPP_EVENT event) {
		return false;
	}

	@Override
	public boolean processStanza(Stanza stanza) {
		boolean rc = false;
		switch(stanza.getStanzaType()){
			case IN_IQ_RES_LOGOUT:
				// Server has responded to Iq:logout msg
				// Close the Stream
				// </stream:stream>

				//Send presence unavailable with the time connected
				Outgoing_Presence presence = new Outgoing_Presence();
				presence.setType("unavailable");
				presence.setReason(xmppContext.getDisconnectReason());
				long now = System.currentTimeMillis();
				long uptime = now - xmppContext.getConnectedTime();
				// Clamps uptime to at least 1 ms. If the connected time equals now or lies ahead
				// of it (for example after a clock change), the difference is 0 or negative and 1
				// is sent instead.
				if (uptime <= 0L) {
					uptime = 1L;
				}
				presence.setUptime(uptime);
				// The presence goes out before the close tag, because nothing may be sent on a
				// stream after </stream:stream>.
				xmppContext.write(presence.encode());
				// Send </stream:stream>
				Outgoing_CloseStream closeStream = new Outgoing_CloseStream();
				xmppContext.write(closeStream.encode());// Write close stream data 
				// The state advances only after both writes. Any other stanza type is ignored and
				// returns false.
				xmppContext.changeState(xmppContext.getXmppStateLogout_3_CloseConnection());
				rc = true;
			break;
		}
		return rc;	
	}

	@Override
	public String getName(){
		return ("XmppStateLogout_CloseStream");
	}

	@Override
	public int connect(String host, int port) {
		return 0;
	}

	@Override
	public int disConnect() {
		return 0;
	}

	@Override
	public int getState() {
		return 41;	
	}

}
