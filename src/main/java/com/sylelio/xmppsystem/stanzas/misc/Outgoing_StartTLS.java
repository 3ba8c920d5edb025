/*
 * Encodes the fixed STARTTLS request that asks the server to upgrade the stream to TLS; encode
 * reads no id or field, so output never varies.
 */
package com.sylelio.xmppsystem.stanzas.misc;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class Outgoing_StartTLS extends OutgoingStanza
{
	public String encode()
	{ return "<starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'></starttls>"; }
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_START_TLS; }
}
