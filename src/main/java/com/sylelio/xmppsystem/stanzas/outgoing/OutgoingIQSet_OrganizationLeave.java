/*
 * Builds the IQ set request that removes an account from an organization, carrying the account
 * token and the email address as attributes of an organization element. encode picks between two
 * shapes depending on whether an organization id was set. setOrgId is therefore optional, while
 * the other two setters fill attributes in both shapes.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_OrganizationLeave extends OutgoingStanza
{
	String token = null;
	String emailId = null;
	String orgId = null;

	public void setToken(String token) { this.token = token; }

	public void setEmailId(String emailId) { this.emailId = emailId; }

	public void setOrgId(String orgId){this.orgId = orgId; }
	@Override
	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		// With an org id, its escaped value becomes the element's text, so "o&1" becomes
		// "o&amp;1". Without one, the organization element is written self-closed and carries only
		// its attributes.
		if(orgId != null)
		{
			xml.append("<iq to='chat.example' type=\'set\'");
			appendAttribute(true, "id", getId(), xml);
			xml.append(">");
			xml.append("<organization xmlns='solmero:iq:organization:leave'");
			appendAttribute(true, "account_token", token, xml);
			appendAttribute(true, "email_address", emailId, xml);
			xml.append(">");
			xml.append(escapeXml(orgId)).append("</organization>");
			xml.append("</iq>");
		}
		else
		{
                        xml.append("<iq to='chat.example' type=\'set\'");
                        appendAttribute(true, "id", getId(), xml);
                        xml.append(">");
                        xml.append("<organization xmlns='solmero:iq:organization:leave'");
                        appendAttribute(true, "account_token", token, xml);
			appendAttribute(true, "email_address", emailId, xml);
			xml.append("/>");
			xml.append("</iq>");

		}
		return xml.toString();
	}

	/**
	 * Uses the same five-character entity mapping as the other stanzas; null in gives null out.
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
	public Stanza.STANZA_TYPE getStanzaType() { return Stanza.STANZA_TYPE.OUT_IQ_SET_ORG_LEAVE; }
}
