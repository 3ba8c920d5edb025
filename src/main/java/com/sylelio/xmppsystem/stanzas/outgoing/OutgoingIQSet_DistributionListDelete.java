/*
 * Builds an iq set to solmero.me that sends a del action for one distribution-list entity inside
 * the friends query. The list is named by the token given to setToken.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_DistributionListDelete extends OutgoingStanza {

    String token;
    public void setToken(String token) { this.token = token; }
    @Override
    public String encode() {

    /*
      <iq to='solmero.me' type='set' id='hwuQ3-107'>
        <query xmlns='solmero:iq:friends'>
                <entity action='del' xmlns='solmero:entity:list'>dl:1000:11000</entity>
        </query>
      </iq>

    */

        StringBuffer xml = new StringBuffer();
        xml.append("<iq to='solmero.me' type='set'");
        // The id is added as an attribute before the next line closes the iq start tag.
        appendAttribute(true,"id",getId(),xml);
        xml.append(">");
        xml.append("<query xmlns='solmero:iq:friends'>");
        xml.append("<entity action='del' xmlns='solmero:entity:list'>");
        // token is written as raw element text with no escaping. A null token is appended by
        // StringBuffer as the text "null".
        xml.append(token);
        xml.append("</entity>");
        xml.append("</query>");
        xml.append("</iq>");
        return xml.toString();

    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_DLSTDELETE;
    }

    /**
     * Returns the token exactly as it was stored by setToken.
     */
    public String getToken() {
        return token;
    }

}
