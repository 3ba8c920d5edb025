/*
 * Builds an iq get for one organization's settings, putting the id from setOrg into the
 * organization_id attribute of a self-closing query. Without a setOrg call the attribute is
 * written empty.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQGet_OrgSettings extends OutgoingStanza
{
	private String orgid="";
	public void setOrg(String org) { orgid=org; }
	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		xml.append("<iq to='solmero.me' type='get' id='");
		xml.append(getId());
		xml.append("'><query xmlns='solmero:iq:organization' organization_id='"+orgid+"'/></iq>");
		return xml.toString();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_IQ_GET_ORG_SETTINGS; }
}
