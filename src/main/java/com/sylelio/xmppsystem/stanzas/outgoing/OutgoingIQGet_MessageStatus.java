/*
 * Builds an iq get asking for the status of messages named by client ids, writing one message
 * element with a client_id attribute for each. The stanza overrides isDurableRetry to return true.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.HashMap;
import java.util.Map;

public class OutgoingIQGet_MessageStatus extends OutgoingStanza
{
	/**
	 * Used as a set: repeated ids collapse into one key and addStatus drops null ids; HashMap
	 * iteration means the message elements come out in no fixed order.
	 */
	private HashMap<String,Boolean> statusMap = new HashMap<String,Boolean>();

	
	public void addStatus(String clientID)
	{
		if (clientID != null) {
			statusMap.put(clientID, true);	
		}
	}
	

	public int getStatusListSize() 
	{
		return statusMap.size();
	}

	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		xml.append("<iq to='solmero.me' type='get'");
		appendAttribute(true, "id", getId(), xml);
		xml.append("><query xmlns=\"solmero:iq:messages:status\">");
		
		for(Map.Entry<String, Boolean> entry : statusMap.entrySet())
		{
			xml.append("<message");
			String clientID = entry.getKey();
			appendAttribute(true, "client_id", clientID, xml);
			xml.append(">");
			xml.append("</message>");
		}
		
		xml.append("</query></iq>");
		
		return xml.toString();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.OUT_IQ_GET_MESSAGE_STATUS; 
	}
	
	@Override
	public boolean isDurableRetry() 
	{
		return true;
	}
}
