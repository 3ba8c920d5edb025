/*
 * Builds the iq set request for a session API key, addressed to solmero.me. The request element is
 * empty, so the only value that changes between calls is the id returned by getId().
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_ApiKey extends OutgoingStanza {

    String username;
    public void setUsername(String username) { this.username = username; }

    @Override
    public String encode() {

        StringBuffer xml = new StringBuffer();
        xml.append("<iq to='solmero.me' type='set'");
        xml.append(" id='");
        xml.append(getId());
        xml.append("'><request xmlns='solmero:iq:session:api_key'></request></iq>");

        return xml.toString();
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_APIKEY;
    }

}
