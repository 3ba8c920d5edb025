/*
 * Encodes by hand an IQ set that hides one message, named only by its client id, with the hide
 * flag fixed at 1. client_id is written directly between single quotes rather than through
 * appendAttribute. Its value therefore passes through encodeXmlText, which turns an apostrophe
 * into &apos; so it cannot close the attribute early.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_HideMessage extends OutgoingStanza 
{
    /**
     * Must be set before encode, since it is the only thing that names the message.
     */
    String clientID       = null;

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    @Override
    public String encode() 
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<iq to='solmero.me' type='set'");
        appendAttribute(true, "id", getId(), sb);
        sb.append(">");
        sb.append("<query xmlns='solmero:iq:message:hide'>");
        sb.append("<message client_id='");
        sb.append(encodeXmlText(clientID));
        // The message element closes itself, and hide follows client_id.
        sb.append("' hide='1'/>");
        sb.append("</query></iq>");
        
        return sb.toString();
    }
    
    /**
     * Turns & < > " ' into entities, e.g. O'Neil becomes O&apos;Neil. Null gives null.
     */
    private static String encodeXmlText(String s) {
        if (s == null) return null;
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
    
    @Override
    public boolean isDurableRetry() {
        // Reported as durable for retry.
        return true;
    }
    
    public Stanza.STANZA_TYPE getStanzaType()
    {

        return Stanza.STANZA_TYPE.OUT_IQ_SET_MESSAGE_HIDE;

    }
}
