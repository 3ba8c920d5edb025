/*
 * Builds a request that deletes an email address from an account, sent as an iq set to solmero.me.
 * The address goes in as escaped element text and the account token as an escaped attribute.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_DeleteEmailStanza extends OutgoingStanza {

    private String            emailToDelete     = null;
    private String            accountToken = null;
    /**
     * The id lives in this field through the overridden getId and setId. encode() writes "null"
     * for it when setId was never called.
     */
    private String            id=null;

    @Override
    public String getId() {
        return id;
    }


    @Override
    public void setId(String id){
        this.id =id;
    }

    public String getEmailToDelete(){
        return emailToDelete;
    }

    public void setEmailToDelete(String emailToDelete){
        this.emailToDelete = emailToDelete;
    }


    public String getAccountToken(){
        return accountToken;
    }

    public void setAccountToken(String accountChange){
        this.accountToken = accountChange;
    }



    @Override
    public String encode() {
        StringBuffer xml = new StringBuffer();
        xml.append("<iq to='solmero.me' type='set' id='");
        xml.append(getId());

        // Both dynamic values are escaped before concatenation, while the id from getId() is
        // appended unescaped.
        xml.append("'><email_address xmlns=\"solmero:iq:account:email_address:delete\" account_token='" + escapeXml(accountToken) +"'>" + escapeXml(emailToDelete) + "</email_address>");

        xml.append("</iq>");

        return xml.toString();
    }

    /**
     * Replaces the five XML special characters with entities, starting with the ampersand. For
     * example, a'b&c becomes a&apos;b&amp;c, and a null value becomes the text "null".
     */
    private static String escapeXml(String value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_ORG_SETTINGS;
    }

}
