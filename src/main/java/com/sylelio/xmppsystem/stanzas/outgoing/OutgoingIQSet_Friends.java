/*
 * Builds a friends iq set to solmero.me as a tree of Xml helper nodes, which is rendered to text
 * at the end. One entity element is added per contact, and every entity gets the same action
 * attribute. The organisation and token for each entity are split out of the contact's composite
 * key by ConversationSuperKey.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.dtos.ConversationDetailsExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.xmppsystem.core.xmlutils.Xml;
import com.sylelio.xmppsystem.core.xmlutils.XmlAttr;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_Friends extends OutgoingStanza {
    String action = "";
    ConversationDetailsExt[] contacts;
    public OutgoingIQSet_Friends() {
        TTLog.v("TTDEBUG", "DEBUG"); }
    public void setAction(String action) { this.action = action; }
    public void setContacts(ConversationDetailsExt[] contacts) { this.contacts = contacts; }
    public ConversationDetailsExt[] getContacts() { return contacts; }
    @Override
    public String encode() {


        String serverName = "solmero.me";
        Xml iq = new Xml("iq",new XmlAttr[]{new XmlAttr("to",serverName),new XmlAttr("type", "set"),new XmlAttr("id", getId())});
        Xml query = new Xml("query");
        query.setNamespace("solmero:iq:friends");

        String namespace;
        // contacts must be set before encode() is called. The loop reads contacts.length with no
        // null check, so an array that was never set throws NullPointerException.
        for (int ii = 0; ii < contacts.length; ii++) {
                ConversationSuperKey cskey = new ConversationSuperKey(contacts[ii].getCompositeKey());
                XmlAttr xmlAttrs[] = new XmlAttr[]{new XmlAttr("action",action), new XmlAttr("organization_id",cskey.getOrg())};
                Xml entity = new Xml("entity", xmlAttrs);
                namespace = "unknown";
                if(contacts[ii].isDistributionList())
                    namespace = "solmero:entity:list";
                else if(contacts[ii].isContact())
                    namespace = "solmero:entity:account";
                else if(contacts[ii].isGroup())
                    namespace = "solmero:entity:group";
                entity.setNamespace(namespace);
                // The entity text is the token part of the composite key, and the organisation
                // part has already gone into organization_id.
                entity.setText(cskey.getToken());
                query.addChild(entity);
        }
        iq.addChild(query);
        return iq.render();

    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_FRIENDS;
    }
    @Override
    public boolean isDurableRetry() {
        return true;
    }
}
