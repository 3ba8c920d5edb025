/*
 * Builds an iq set that removes an account token through the friends query, tagged with an
 * organization id; the token is the entity body and both values are appended as given. getToken
 * and getOrg return the stored values, and isDurableRetry returns true.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_AccountDelete extends OutgoingStanza {
	String token;
	String orgID;

	public void setToken(String token) { this.token = token; }


	public void setOrgID(String orgID) {
		this.orgID=orgID;
	}


	public String encode() {
		StringBuffer xml = new StringBuffer();
		xml.append("<iq to='solmero.me' type='set'");
		appendAttribute(true, "id", getId(), xml);
		xml.append(">");
		xml.append("<query xmlns='solmero:iq:friends'>");
		// An orgID that was never set is written as organization_id='null' by string
		// concatenation.
		xml.append("<entity action='del' organization_id='"+orgID+"' xmlns='solmero:entity:account'>");
		xml.append(token);
		xml.append("</entity>");
		xml.append("</query>");
		xml.append("</iq>");
		return xml.toString();
	}

	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.OUT_IQ_SET_ACCOUNTDELETE; 
	}

	public String getToken() {
		return this.token; 
	}


	public String getOrg() {

		return this.orgID;
	}

	@Override
	public boolean isDurableRetry() 
	{
		return true;
	}
}
