/*
 * Builds a request that adds an email address to an account. It is sent as an iq set to
 * solmero.me, with the address as element text and the account token as an attribute, and both
 * values pass through escapeXml before being joined into the string.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_AddEmailAndValidateStanza extends OutgoingStanza {

    private String            emailChange     = null;
    private String            accountToken = null;
    /**
     * The id is kept in this class's own field and getId and setId are overridden, so encode()
     * reads the value stored here. If setId is never called, StringBuffer.append writes the text
     * "null" into the id attribute.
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

    public String getEmailChange(){
        return emailChange;
    }

    public void setEmailChange(String emailChange){
        this.emailChange = emailChange;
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

        // The namespace uses double quotes and account_token uses single quotes. escapeXml covers
        // both quote kinds, so a token such as a'b becomes a&apos;b and cannot end the attribute
        // early.
        xml.append("'><email_address xmlns=\"solmero:iq:account:email_address:add\" account_token='" + escapeXml(accountToken) +"'>" + escapeXml(emailChange) + "</email_address>");

        xml.append("</iq>");

        return xml.toString();
    }

    /**
     * "&" is replaced first so the entities added by the later replacements are not escaped again.
     * For example, "<" becomes "&lt;", not "&amp;lt;". String.valueOf turns null into the text
     * "null".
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
