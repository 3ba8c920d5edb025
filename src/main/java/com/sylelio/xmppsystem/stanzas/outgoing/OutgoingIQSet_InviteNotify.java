/*
 * Writes the stanza by hand: an iq with the stanza id, an invitations element, and one invitation
 * whose method is an attribute and whose escaped handle is the text. setMethod and setHandle must
 * run before encode.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

/**
 * Reports one invited handle, together with its method, under solmero:iq:invited.
 */
public class OutgoingIQSet_InviteNotify extends OutgoingStanza 
{
	String method;
	String handle;
	
	public void setMethod(String method)
	{
		this.method = method;
	}
	
	public void setHandle(String handle)
	{
		this.handle = handle;
	}
	
	@Override
	public String encode() 
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<iq to='solmero.me' type='set' id='");
		// The id is appended raw between single quotes instead of through appendAttribute.
		sb.append(getId());
		sb.append("'><invitations xmlns='solmero:iq:invited'>");
		sb.append("<invitation");
		// method goes to appendAttribute without a null check.
		appendAttribute(true, "method", method, sb);
		sb.append(">");
		// The handle is element text, so a handle such as a&b is written as a&amp;b.
		sb.append(encodeXmlText(handle));
		sb.append("</invitation></invitations></iq>");
		return sb.toString();
	}

	/**
	 * Escapes & < > " ' into entities, e.g. a&b becomes a&amp;b. Null gives null.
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
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.OUT_IQ_SET_INVITE_NOTIFY;
	}
	
}
