/*
 * Produces the opening XMPP stream tag addressed to the fixed server domain, left unclosed because
 * the stream element stays open for the whole connection.
 */
package com.sylelio.xmppsystem.stanzas.misc;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class Outgoing_StartStream extends OutgoingStanza
{
	boolean bootstrap = false;
	public void setBootstrap(boolean b) { bootstrap = b; }
	
	public String encode()
	{
		// With bootstrap set, the tag is preceded by an XML declaration and gains bootstrap and
		// auth attributes; otherwise the plain form is sent.
		if(bootstrap) return "<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' version='1.0' to='solmero.me' bootstrap='true' auth='plain'>";
		
		return "<stream:stream to='solmero.me' xmlns='jabber:client' version='1.0' xmlns:stream='http://etherx.jabber.org/streams'>";
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_START_STREAM; }
}
