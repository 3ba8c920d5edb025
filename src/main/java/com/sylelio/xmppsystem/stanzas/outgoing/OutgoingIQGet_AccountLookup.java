/*
 * Builds an iq get that looks up an account by contact and name fields. encode always writes all
 * five child elements in a fixed order, leaving an element empty when its field was never set, and
 * passes each set value through appendValEscaped; the id goes through appendAttribute.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQGet_AccountLookup extends OutgoingStanza
{
	String emailAddress, phoneNumber, firstName, lastName, displayName;
	public void setEmailAddress(String s) { emailAddress = s; }
	public void setPhoneNumber(String s) { phoneNumber = s; }
	public void setFirstName(String s) { firstName = s; }
	public void setLastName(String s) { lastName = s; }
	public void setDisplayName(String s) { displayName = s; }
	
	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		xml.append("<iq to='solmero.me' type='get'");
		appendAttribute(true, "id", getId(), xml);
		xml.append(">");
			xml.append("<lookup xmlns='solmero:iq:account:lookup'>");
				// Null fields still produce their element; e.g. with only an email set, the
				// phone_number, first_name, last_name and display_name elements are written empty,
				// so the element set never varies.
				xml.append("<email_address>");
				if(emailAddress != null) appendValEscaped(emailAddress, xml);
				xml.append("</email_address>");
				xml.append("<phone_number>");
				if(phoneNumber != null) appendValEscaped(phoneNumber, xml);
				xml.append("</phone_number>");
				xml.append("<first_name>");
				if(firstName != null) appendValEscaped(firstName, xml);
				xml.append("</first_name>");
				xml.append("<last_name>");
				if(lastName != null) appendValEscaped(lastName, xml);
				xml.append("</last_name>");
				xml.append("<display_name>");
				if(displayName != null) appendValEscaped(displayName, xml);
				xml.append("</display_name>");
			xml.append("</lookup>");
		xml.append("</iq>");
		return xml.toString();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_IQ_GET_ACCOUNTLOOKUP; }
}
