/*
 * Builds an iq set that blocks or unblocks one account token, blocking by default. The token
 * becomes the body of the account element and the flag becomes its block attribute; isDurableRetry
 * returns true.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_AccountBlock extends OutgoingStanza
{
	String token;
	boolean block = true;
	
	public void setToken(String token) { this.token = token; }
	
	public String getToken() { return this.token; }
	
	public void setBlock(boolean flag) { this.block = flag; }
	
	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		xml.append("<iq to='solmero.me' type='set'"); 
		appendAttribute(true, "id", getId(), xml);
		xml.append(">");
		
		
		xml.append("<block xmlns='solmero:iq:friends:block'>");		
		xml.append("<account"); 
		
		// The boolean is sent as a digit: true gives block='1' and false gives block='0'.
		String flagValue = "0";
		if(block) flagValue = "1";
		appendAttribute(true, "block", flagValue, xml);
		xml.append(">"); 
		xml.append(token);
		xml.append("</account>");
		xml.append("</block>");
		
		xml.append("</iq>");
		return xml.toString();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_IQ_SET_ACCOUNTBLOCK; }
	
	@Override
	public boolean isDurableRetry() 
	{
		return true;
	}
}
