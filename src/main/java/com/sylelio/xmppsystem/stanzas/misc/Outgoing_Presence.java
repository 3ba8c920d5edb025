/*
 * Builds an outgoing XMPP presence element from fields set beforehand: with no type it is an empty
 * presence, otherwise a presence carrying that type attribute. getLogData logs the same string
 * that encode returns.
 */
package com.sylelio.xmppsystem.stanzas.misc;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class Outgoing_Presence extends OutgoingStanza
{
	String type = null, reason = "";
	long uptime = 100;
	
	public void setType(String t) { type = t; }
	public void setReason(String r) { reason = r; }
	public void setUptime(long uptime) { this.uptime = uptime; }
	
	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		if(type == null) xml.append("<presence/>");
		else { 
			xml.append("<presence type='");
			xml.append(type);
			xml.append("'");
			// Only the unavailable type adds reason and uptime; with the default values this gives
			// reason='' uptime='100'.
			if("unavailable".equals(type)) {
				xml.append(" reason='");
				xml.append(reason);
				xml.append("' uptime='");
				xml.append("" + uptime);
				xml.append("'");
			}
			xml.append("></presence>"); }
		return xml.toString();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_PRESENCE; }
	public String getLogData() 
	{ return "STANZA=" + encode(); }
}
