/*
 * Builds the IQ set request that joins an account to an organization by email. The account token
 * goes into an attribute of the email_address element, and the email address becomes that
 * element's text. Callers set the token and the email before calling encode.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_OrganizationJoin extends OutgoingStanza
{
	String token;
	String emailId;

	public void setToken(String token) { this.token = token; }

	public void setEmailId(String emailId) { this.emailId = emailId; }

	@Override
	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		xml.append("<iq to='chat.example' type=\'set\'");
		appendAttribute(true, "id", getId(), xml);
		xml.append(">");
		xml.append("<email_address xmlns='solmero:iq:organization:join'");
		appendAttribute(true, "account_token", token, xml);
		xml.append(">");
		// The email address is escaped because it becomes element text, for example "a&b" becomes
		// "a&amp;b".
		xml.append(escapeXml(emailId)).append("</email_address></iq>");

		return xml.toString();
	}

	/**
	 * Replaces each of & < > " and ' with its entity and copies every other char unchanged, so
	 * "x<y" becomes "x&lt;y". A null input returns null.
	 */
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
	public Stanza.STANZA_TYPE getStanzaType() { return Stanza.STANZA_TYPE.OUT_IQ_SET_ORG_JOIN; }
}
