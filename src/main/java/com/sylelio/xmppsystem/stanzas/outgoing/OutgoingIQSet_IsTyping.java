/*
 * Encodes by hand an IQ set telling one recipient, either a person or a group, that the user is
 * typing or has stopped. setIsTyping chooses the status word, setGroup chooses is_group, and
 * setToken names the recipient. encode writes the status, is_group and recipient_token child
 * elements on every call.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_IsTyping extends OutgoingStanza {
    
    boolean isGroup = false;
    String token = null;
    /**
     * Only ever typing or clear, and clear by default, so a new stanza reports that typing has
     * stopped.
     */
    String status = "clear";
    
    public boolean isGroup() 
    {
        return isGroup;
    }
    
    public void setGroup(boolean isGroup)
    {
        this.isGroup = isGroup;
    }
    
    public void setIsTyping(boolean typing)
    {
        if (typing) {
            status = "typing";
        } else {
            status = "clear";
        }
    }
    
    public String getToken() 
    {
        return token;
    }
    
    public void setToken(String token) 
    {
        this.token = token;
    }
    
    @Override
    public String encode() {
        StringBuffer sb = new StringBuffer();
        sb.append("<iq to='solmero.me' type='set' id='");
        sb.append(getId());
        sb.append("'>");
        sb.append("<is_typing xmlns='solmero:iq:message:is_typing'>");
        // The status needs no escaping, because setIsTyping only ever assigns one of two fixed
        // words.
        sb.append("<status>"+status+"</status>");
        // is_group is always present, as 1 for a group and 0 otherwise.
        if (isGroup) {
            sb.append("<is_group>1</is_group>");
        } else {
            sb.append("<is_group>0</is_group>");
        }
        // The token comes from the caller, so it is escaped. A null token returns null from
        // encodeXmlText.
        sb.append("<recipient_token>"+encodeXmlText(token)+"</recipient_token>");
        
        sb.append("</is_typing></iq>");
 
        return sb.toString();
    }
    
    /**
     * Turns & < > " ' into entities, e.g. x>y becomes x&gt;y. Null gives null.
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
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_IS_TYPING;
    }
}
