/*
 * Encodes the fixed XMPP session-establishment request; encode reads no id or field, so every call
 * returns the same string.
 */
package com.sylelio.xmppsystem.stanzas.misc;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class Outgoing_Session extends OutgoingStanza
{
	public String encode()
	{ return "<session xmlns='urn:ietf:params:xml:ns:xmpp-session'></session>"; }
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_SESSION; }
}
