/*
 * Encodes the fixed session-establishment IQ set request. The id is always sess_1 and getId is
 * never consulted, so every instance produces identical text.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_Session extends OutgoingStanza
{
	@Override
	public Stanza.STANZA_TYPE getStanzaType()
	{
		return Stanza.STANZA_TYPE.OUT_IQ_SET_SESSION;
	}

	@Override
	public String encode()
	{
		return "<iq to='chat.example' id='sess_1' type='set'><session xmlns='urn:ietf:params:xml:ns:xmpp-session'></session></iq>";
	}
}
