/*
 * Encodes by hand an IQ set that forwards an existing message, named by its original message id,
 * to one recipient. The recipient's composite key is turned into a ConversationSuperKey, which
 * supplies an organization and a token. The organization becomes an attribute, and the escaped
 * token becomes the recipient text. TYPE_ACCOUNT and TYPE_GROUP are the two type values this class
 * names.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_MessageForward extends OutgoingStanza {
    
    /**
     * These default to the empty string rather than null.
     */
    String originalMessageID = "";
    String recipientType = "";
    /**
     * Must be set before encode, which calls getCompositeKey on it at once. An unset recipient
     * makes encode throw NullPointerException.
     */
    ConversationSummaryExt recipient = null;
    
    /**
     * Values for setRecipientType.
     */
    public static String TYPE_ACCOUNT = "account";
    public static String TYPE_GROUP = "group";
    
    public void setOriginalMessageID(String messageID) {
        this.originalMessageID = messageID;
    }
    
    public void setRecipientType(String recipientType) {
        this.recipientType = recipientType;
    }
    
    public void setRecipient(ConversationSummaryExt dto) {
        this.recipient = dto;
    }
    
    public String getOriginalMessageID() {
        return originalMessageID;
    }
    
    @Override
    public String encode() {
        // The key is rebuilt from the recipient on each encode call.
        ConversationSuperKey cskey = new ConversationSuperKey(recipient.getCompositeKey());
        StringBuffer sb = new StringBuffer();
        sb.append("<iq to='solmero.me' type='set' id='");
        sb.append(getId());
        sb.append("'><forward xmlns='solmero:iq:message:forward'");
        appendAttribute(true, "original_message_id", originalMessageID, sb);
        sb.append("><recipient");
        appendAttribute(true, "type", recipientType, sb);
        appendAttribute(true, "organization_id", cskey.getOrg(), sb);
        // The token is element text, so it is escaped, and a token such as a<b becomes a&lt;b.
        sb.append(">"+encodeXmlText(cskey.getToken()));
        sb.append("</recipient></forward></iq>");
        
        return sb.toString();
    }
    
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
        return Stanza.STANZA_TYPE.OUT_IQ_SET_MESSAGE_FORWARD;
    }
}
