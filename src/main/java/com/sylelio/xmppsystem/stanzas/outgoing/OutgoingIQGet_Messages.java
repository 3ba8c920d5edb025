/*
 * Builds an iq get carrying an empty query in the messages namespace; the only varying part is the
 * stanza id from getId.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQGet_Messages extends OutgoingStanza
{
	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		xml.append("<iq to='solmero.me' type='get' id='");
		xml.append(getId());
		xml.append("'>");
		xml.append("<query xmlns='solmero:iq:messages'></query></iq>");
		return xml.toString();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_IQ_GET_MESSAGES; }
}
