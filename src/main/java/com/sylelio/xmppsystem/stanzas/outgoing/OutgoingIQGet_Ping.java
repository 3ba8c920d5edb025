/*
 * Builds an XMPP ping iq addressed to the given username rather than to the server domain, with
 * the stanza id from getId. setUsername must be called first, or string appending writes null into
 * the to attribute.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQGet_Ping extends OutgoingStanza
{
	String username;
	public void setUsername(String username) { this.username = username; }
	
	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		xml.append("<iq type='get' to='"); xml.append(username);
		xml.append("' id='");
		xml.append(getId());
		xml.append("'><ping xmlns='urn:xmpp:ping'></ping></iq>");
		return xml.toString();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_IQ_GET_PING; }
}
