/*
 * Builds an iq get for the friends query. The optional last roster modify time is added as an
 * attribute only when TTUtil.isEmpty reports it non-empty; otherwise the query carries only its
 * namespace.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQGet_Friends extends OutgoingStanza
{
	
	String lastRosterModifyTime=null;
	

	
	public void setLastRosterModifyTime(String lastRosterModifyTime) {
		this.lastRosterModifyTime = lastRosterModifyTime;
	}

	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		xml.append("<iq to='solmero.me' type='get' id='");
		xml.append(getId());
		xml.append("'>");
		
		xml.append("<query xmlns='solmero:iq:friends'");
		if(!TTUtil.isEmpty(lastRosterModifyTime))
			xml.append(" last_roster_modify_time='"+lastRosterModifyTime+"'");
		xml.append("></query>");
		
		xml.append("</iq>");
		
		return xml.toString();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_IQ_GET_FRIENDS; }
}
