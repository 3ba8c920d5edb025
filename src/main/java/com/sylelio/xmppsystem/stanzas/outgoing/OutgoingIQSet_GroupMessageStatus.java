/*
 * Encodes by hand an IQ set that reports a status for a group message, which is named by its
 * client id. Each stanza carries a recall flag of 0 or 1 and an optional status text. The setters
 * fill the fields, and encode then writes them as attributes and element text. Only the text
 * passes through encodeXmlText.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_GroupMessageStatus extends OutgoingStanza 
{
	private String client_id   = null;
	/**
	 * Held as the string 0 or 1. setIsRecalled can only raise it to 1, so calling it with false
	 * after true leaves it at 1.
	 */
	private String is_recalled = "0";
	private String status      = null;
	
	public void setClientId(String client_id)
	{
		this.client_id = client_id;
	}

	public void setIsRecalled(boolean is_recalled)
	{
		if(is_recalled)
			this.is_recalled = "1";
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	@Override
	public String encode() 
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<iq xmlns='solmero:iq:group:message:status' type='set'");
		appendAttribute(true, "id", getId(), sb);
		sb.append("><query xmlns='solmero:iq:message:status'>");
		sb.append("<status");
		// Here client_id and is_recalled go to appendAttribute without the null checks the hide
		// stanzas use.
		appendAttribute(true, "client_id", client_id, sb);
		appendAttribute(true, "is_recalled", is_recalled, sb);
		sb.append(">");
		// With no status set, the status element is closed with nothing between its tags.
		if(status!=null)
		{
			sb.append(encodeXmlText(status));
		}
		sb.append("</status></query></iq>");
		return sb.toString();
	}

	/**
	 * Escapes the five XML special characters, so a<b & 'c' becomes a&lt;b &amp; &apos;c&apos;.
	 * Returns null for null.
	 */
	private static String encodeXmlText(String s)
	{
		if (s == null) return null;
		StringBuffer out = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.OUT_IQ_SET_GROUPMESSAGE_STATUS;
	}

	@Override
	public boolean isDurableRetry() { return true; }

}
