/*
 * Encodes a parameterless IQ set request that asks the server for statistics: an empty query
 * element in the request_statistics namespace. The inherited id is written as is into the id
 * attribute.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_RequestStatistics extends OutgoingStanza
{
	@Override
	public String encode()
	{
		StringBuffer xml = new StringBuffer();

		xml.append("<iq to='chat.example' type=\'set\' id='");
		xml.append(getId());
		xml.append("'><query xmlns='solmero:iq:request_statistics'>");
                xml.append("</query></iq>");

		return xml.toString();
		
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType()
	{
		return Stanza.STANZA_TYPE.OUT_IQ_SET_REQUESTSTATISTICS;
	}

}
