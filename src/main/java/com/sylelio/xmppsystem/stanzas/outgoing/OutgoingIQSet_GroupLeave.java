/*
 * Builds an iq set to solmero.me that sends a del action for one group entity inside the friends
 * query. The group is named by the token given to setGroupToken.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_GroupLeave extends OutgoingStanza
{

	String groupToken;

	public void setGroupToken(String _groupToken)
	{
		groupToken = _groupToken;
	}

	@Override
	public String encode()
	{

		StringBuffer xml = new StringBuffer();

		xml.append("<iq to='solmero.me' type='set'");
		appendAttribute(true, "id", getId(), xml);
		xml.append(">");
		xml.append("<query xmlns='solmero:iq:friends'>");

		xml.append("<entity action='del' xmlns='solmero:entity:group'>");
		// groupToken is appended unescaped, and a null value becomes the text "null".
		xml.append(groupToken);
		xml.append("</entity>");

		xml.append("</query></iq>");

		return xml.toString();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType()
	{
		return Stanza.STANZA_TYPE.OUT_IQ_SET_GROUPLEAVE;
	}


	/**
	 * Returns the group token as stored by setGroupToken.
	 */
	public String getToken()
	{
		return groupToken;
	}
}
