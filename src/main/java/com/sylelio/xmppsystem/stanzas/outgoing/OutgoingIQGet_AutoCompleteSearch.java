/*
 * Builds an iq get for autocomplete search: the search text becomes the element body through
 * appendValEscaped, while the optional organization ids and continuation value become attributes.
 * Every field is optional and set beforehand; toLog gives a short summary of the search text and
 * the organization count.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.library.activityutils.CSVStringBuilder;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.List;

public class OutgoingIQGet_AutoCompleteSearch extends OutgoingStanza
{

	String searchString;
	List<String> organizationIds;
	String continuation;
	
	public void setSearchString(String searchString)
	{
		this.searchString = searchString;
	}

	public void setOrganizationIds(List<String> organizationIds)
	{
		this.organizationIds = organizationIds;
	}

	public void setContinuation(String continuation)
	{
		this.continuation = continuation;
	}

	public String toLog() {
		return organizationIds != null ? ":ss="+searchString+":org#="+organizationIds.size() : "ss="+searchString;
	}

	public String encode()
	{
		StringBuffer xml = new StringBuffer();
		xml.append("<iq to='solmero.me' type='get' id='");
		xml.append(getId());
		xml.append("'>");
		
		xml.append("<autocomplete xmlns='solmero:iq:account:search'");
		// The organizations attribute is left out for a null or empty list, but is still written,
		// with an empty value, when every entry is skipped.
		if (organizationIds != null && organizationIds.size() > 0)
		{
			CSVStringBuilder sb = new CSVStringBuilder();
			for (String orgId : organizationIds)
			{
				// Entries equal to the literal string undefined are skipped; e.g. [a, undefined,
				// b] yields only a and b, joined by CSVStringBuilder.
				if (!"undefined".equals(orgId))
				{
					sb.append(orgId);
				}
			}
			appendAttribute(true, "organizations", sb.toString(), xml);	
		}
		if (continuation != null)
		{
			appendAttribute(true, "continuation", continuation, xml);	
		}

		appendAttribute(true, "ac_version", Integer.toString(4), xml);
		
		xml.append(">");
		if (searchString != null)
		{
			appendValEscaped(searchString, xml);
		}
		xml.append("</autocomplete>");
		
		xml.append("</iq>");
		
		return xml.toString();
	}
	
	public Stanza.STANZA_TYPE getStanzaType() 
	{ return Stanza.STANZA_TYPE.OUT_IQ_GET_AUTOCOMPLETE_SEARCH; }
}
