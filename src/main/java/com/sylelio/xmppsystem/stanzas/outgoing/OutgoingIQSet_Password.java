/*
 * Builds the IQ set request that changes an account password, using the Xml helper classes instead
 * of string concatenation. Callers set the new password, and the current one when it is needed,
 * before calling encode.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.core.xmlutils.Xml;
import com.sylelio.xmppsystem.core.xmlutils.XmlAttr;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_Password extends OutgoingStanza
{
	private String currentPass;
	private String newPass;
	/**
	 * This fixed target goes into the to attribute of the iq element.
	 */
	private String serverName = "chat.example";
	
	public void setCurrentPass(String currentPass) { this.currentPass = currentPass; }

	public void setNewPass(String newPass) { this.newPass = newPass; }

	@Override
	public String encode()
	{
		// <iq to='chat.example' type='set'
		// 	id='password_change_1'>
		// <update
		// 	xmlns='solmero:iq:account:password'>
		// 		<current_password>...</current_password>
		// 		<new_password>...</new_password>
		// </update>
		// </iq>
		Xml iq = new Xml("iq", new XmlAttr[]{ new XmlAttr("to", serverName), new XmlAttr("type", "set"), new XmlAttr("id", getId())});
		Xml query = new Xml("update");
		query.setNamespace("solmero:iq:account:password");
		// The current_password node is left out when no current password was set. new_password is
		// added in every case.
		if (currentPass != null)
			XmlUtil.addNode(query, "current_password", currentPass);
		XmlUtil.addNode(query, "new_password", newPass);
		iq.addChild(query);
		return iq.render();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() { return Stanza.STANZA_TYPE.OUT_IQ_SET_PASSWORD; }
}
