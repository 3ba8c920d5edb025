/*
 * Builds a request that adds a phone number to an account, sent as an iq set to solmero.me. The
 * number goes in as element text and the account token goes in as an attribute, and both are
 * escaped by escapeXml before being concatenated.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_AddPhoneNumberAndValidateStanza extends OutgoingStanza {

    private String            phoneChange     = null;
    private String            accountToken = null;
    /**
     * getId and setId are overridden to use this field, so the id written by encode() is the one
     * stored here. A missing id is appended by StringBuffer as the text "null".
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

    public String getPhoneChange(){
        return phoneChange;
    }

    public void setPhoneChange(String phoneChange){
        this.phoneChange = phoneChange;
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

        // account_token sits inside single quotes, so escaping the apostrophe matters there. For
        // example, a number like 1<2 is written as 1&lt;2 inside the element text.
        xml.append("'><phone_number xmlns=\"solmero:iq:account:phone_number:add\" account_token='" + escapeXml(accountToken) +"'>" + escapeXml(phoneChange) + "</phone_number>");

        xml.append("</iq>");

        return xml.toString();
    }

    /**
     * Escaping "&" first keeps the later entities from being escaped twice, so ">" ends up as
     * "&gt;". A null value is written as the text "null".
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
