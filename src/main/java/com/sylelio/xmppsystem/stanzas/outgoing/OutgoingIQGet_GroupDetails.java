/*
 * Builds an iq get asking for details on groups named by tokens. addToken reduces super tokens to
 * plain tokens before storing them, and encode writes one token element per stored token in
 * insertion order. The conversation key reference is kept for callers and is never part of the
 * XML.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.Iterator;
import java.util.LinkedList;

public class OutgoingIQGet_GroupDetails extends OutgoingStanza
{
	LinkedList tokens = new LinkedList();
	ConversationSuperKey cskey;
	
	public ConversationSuperKey getCSKeyRef() { return cskey; }
	public void setCSKeyRef(ConversationSuperKey convLite) { this.cskey = convLite; }
	
	public void addToken(String t) 
	{ 
		String tk = t;
		if(TTUtil.isSuperToken(tk)) { tk = TTUtil.getTokenFromSuperToken(tk); }
				
		tokens.add(tk); 
	}
	
	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		xml.append("<iq to='solmero.me' type='get' id='");
		xml.append(getId());
		xml.append("'>");
		xml.append("<query xmlns= 'solmero:iq:group:details'>");
		
		// With no tokens the query is sent with no children.
		Iterator i = tokens.iterator();
		while(i.hasNext()) {
			xml.append("<token>");
			xml.append((String)i.next());
			xml.append("</token>"); }
		xml.append("</query></iq>");
		return xml.toString();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_IQ_GET_GROUPDETAILS; }
}
