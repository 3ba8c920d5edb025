/*
 * Gathers delivery statuses for messages and encodes them as one IQ set request with a status
 * element per message. addStatus fills two maps under the same message id. encode walks the status
 * map and looks up the recalled flag for each key, so both maps must keep identical key sets. The
 * class also reports its stanza type and returns true from isDurableRetry.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.HashMap;
import java.util.Map;

public class OutgoingIQSet_MessageStatus extends OutgoingStanza
{
	// Maps containing the client IDs, their status', and whether the message was recalled
	private HashMap<String, String> statusMap = new HashMap<String, String>();
        private HashMap<String, Integer> recalledMap = new HashMap<String, Integer>();
	
	private String status = "";
    
	/**
	 * The whole entry is rejected when the id or status is null or when isRecalled is 2 or more. A
	 * repeated messageId overwrites both its status and its flag.
	 */
	public void addStatus(String messageId, String status, int isRecalled)
	{
		if ((messageId == null) || (status == null) || isRecalled >= 2)
			return;
		statusMap.put(messageId, status);
                recalledMap.put(messageId, isRecalled);
		this.status = status;
	}
	
	@Override
	public String encode() {
		StringBuffer xml = new StringBuffer();
                xml.append("<iq xmlns=\'solmero:iq:message:status\' type=\'set\'");

		// Append Id
		appendAttribute(true, "id", getId(), xml);
		xml.append("><query xmlns=\'solmero:iq:message:status\'>");
		
		// HashMap order is not defined, so the status elements can come out in any order. For
		// example, addStatus("m1", "read", 0) yields one element with client_id m1, is_recalled 0
		// and the text read.
		for (Map.Entry<String, String> entry : statusMap.entrySet())
		{
			xml.append("<status");
			String messageId = entry.getKey();
			String status = entry.getValue();
                        Integer isRecalledInt = recalledMap.get(messageId);
                        //convert is_recalled to string
                        String isRecalled = String.valueOf(isRecalledInt);
                        
			// Append attributes
			appendAttribute(true, "client_id", messageId, xml);
                        appendAttribute(true, "is_recalled", isRecalled, xml);
			xml.append(">");
			xml.append(escapeXml(status));
			xml.append("</status>");
                        
		}
		xml.append("</query></iq>");
		return xml.toString();
	}
	
	private static String escapeXml(String value)
	{
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() { return Stanza.STANZA_TYPE.OUT_IQ_SET_MESSAGE_STATUS; }

	@Override
	public boolean isDurableRetry() { return true; }
}
