/*
 * Builds an iq get account search from an array of SearchData, assembling an Xml tree instead of
 * concatenating strings and rendering it in one call. setInfo must be called before encode, since
 * encode reads the array's length without a null check.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.newservice.SearchData;
import com.sylelio.util.Validator;
import com.sylelio.xmppsystem.core.xmlutils.Xml;
import com.sylelio.xmppsystem.core.xmlutils.XmlAttr;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQGet_AccountSearch extends OutgoingStanza
{
	SearchData[] search;
	public void setInfo(SearchData[] v) { this.search = v; }
	
	public String encode()
	{
		Xml iq = new Xml("iq", new XmlAttr[] {
			new XmlAttr("to", "solmero.me"),
			new XmlAttr("type", "get"),
			new XmlAttr("id", getId())
		});
		
		Xml query = new Xml("search");
		query.setNamespace("solmero:iq:account:search");
		iq.addChild(query);
		
		for(int ii = 0; ii< search.length; ii++) {
			boolean phone = false, email = false;
			if(Validator.isOk(search[ii].getEmailAddress())) {
				email = true;
				XmlUtil.addNode(query,"email_address",search[ii].getEmailAddress() ); }
			if(Validator.isOk(search[ii].getPhoneNumber())) {
				phone = true;
				XmlUtil.addNode(query,"phone_number",search[ii].getPhoneNumber()); }
			// Username and Facebook id are sent only for entries with neither a valid email nor a
			// valid phone; e.g. an entry with a phone and a username yields only phone_number.
			if(!email && !phone && Validator.isOk(search[ii].getUsername())) 
				XmlUtil.addNode(query,"username",search[ii].getUsername()); 
			// The Facebook id is written both as the element value and as its record_id attribute.
			if (!email && !phone && Validator.isOk(search[ii].getFacebookId())) 
				XmlUtil.addNodeWithParam(query,"facebook_id", search[ii].getFacebookId(),"record_id",search[ii].getFacebookId()); 
		}
		return iq.render();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_IQ_GET_ACCOUNT_SEARCH; }
}
