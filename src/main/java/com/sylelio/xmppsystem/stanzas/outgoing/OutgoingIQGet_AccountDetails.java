/*
 * Builds an iq get asking the server for details on one or more accounts, or on a distribution
 * list when the DL flag is set. Callers add tokens one by one, with super tokens reduced to plain
 * tokens first, then call encode, which wraps the stored tokens in the query that the flag
 * selects. The conversation key reference is only held for callers and is never written into the
 * XML.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.Iterator;
import java.util.LinkedList;

public class OutgoingIQGet_AccountDetails extends OutgoingStanza
{
	boolean isDL = false;
	ConversationSuperKey cskeyRef = null;
	LinkedList tokens = new LinkedList();
	
	public ConversationSuperKey getCSKeyRef() { return cskeyRef; }
	public void setCSKeyRef(ConversationSuperKey cskeyRef) { this.cskeyRef = cskeyRef; }
	
	public void setDLFlag(boolean f) { this.isDL = f; }
	public boolean isDL() { return isDL; }
	
	public void addToken(String t) 
	{ 
		String tk = t;
		// Super tokens are stored in reduced form, so encode can write every stored token as it
		// is.
		if(TTUtil.isSuperToken(tk)) { tk = TTUtil.getTokenFromSuperToken(tk); }
				
		tokens.add(tk); 
	}
	
	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		// Account form writes one token element per stored token in insertion order; e.g. tokens a
		// and b give <token>a</token><token>b</token>.
		if(isDL == false) {
			xml.append("<iq to='solmero.me' type='get' id='");
			xml.append(getId());
			xml.append("'>");
			xml.append("<query xmlns='solmero:iq:account:details'>");
			
			Iterator i = tokens.iterator();
			while(i.hasNext()) {
				xml.append("<token>");
				xml.append((String)i.next());
				xml.append("</token>"); }
			
			xml.append("</query></iq>"); }
		else {
			xml.append("<iq to='solmero.me' type='get' id='");
			xml.append(getId());
			xml.append("'>");
			xml.append("<entity xmlns='solmero:iq:distribution_list:details' token='");
			// a distribution list request carries only the first token
			Iterator i = tokens.iterator();
			while(i.hasNext()) {
				xml.append((String)i.next());
				xml.append("'>");
				break; }
			xml.append("</entity></iq>"); }
		return xml.toString();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_IQ_GET_ACCOUNTDETAILS; }
}
