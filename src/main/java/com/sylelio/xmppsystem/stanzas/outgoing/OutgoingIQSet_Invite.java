/*
 * Builds, with the Xml tree helpers, an IQ set that invites one email address with email delivery.
 * The address given to setEmail becomes the text of a single invitation element. That element sits
 * in an invitations element carrying the invite namespace, which is the only child of the iq.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.core.xmlutils.Xml;
import com.sylelio.xmppsystem.core.xmlutils.XmlAttr;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_Invite extends OutgoingStanza 
{
	String email;
	
	public void setEmail(String email)
	{
		this.email = email;
	}

	@Override
	public String encode() 
	{
	    String namespace = "solmero:iq:invite";
	    String server = "solmero.me";
        // iq
        Xml xmlIQ = new Xml("iq", new XmlAttr[] {
            new XmlAttr("to", server),
            new XmlAttr("type", "set"), 
            new XmlAttr("id", getId())
            });
        // invitations
        Xml xmlInvitations = new Xml("invitations");
        // The namespace goes on the invitations element, not on the iq.
        xmlInvitations.setNamespace(namespace);
        // invitation
        Xml xmlInvitation = new Xml("invitation", new XmlAttr[] {
                new XmlAttr("delivery_method", "email")});
        // The email is element text, and no escaping is done in this class.
        xmlInvitation.setText(email);
        // build xml xmpp
        xmlInvitations.addChild(xmlInvitation);
        xmlIQ.addChild(xmlInvitations);

        return xmlIQ.render();
    }

	@Override
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.OUT_IQ_SET_INVITE;
	}

}
