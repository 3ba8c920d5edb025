/*
 * Builds a request that deletes a phone number from an account, sent as an iq set to solmero.me.
 * The number is written as escaped element text and the account token as an escaped attribute.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_DeletePhoneNumberStanza extends OutgoingStanza {

    private String            phoneToDelete     = null;
    private String            accountToken = null;
    /**
     * encode() reads the id from this field through the overridden getId. An id that was never set
     * comes out as the text "null".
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

    public String getPhoneToDelete(){
        return phoneToDelete;
    }

    /**
     * The value passed here is stored as the number to delete, and encode() writes it as the text
     * of phone_number.
     */
    public void setPhoneToDelete(String phoneChange){
        this.phoneToDelete = phoneChange;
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

        // Escaping the apostrophe keeps a token such as a'b, written as a&apos;b, from closing the
        // single-quoted account_token attribute.
        xml.append("'><phone_number xmlns=\"solmero:iq:account:phone_number:delete\" account_token='" + escapeXml(accountToken) +"'>" + escapeXml(phoneToDelete) + "</phone_number>");

        xml.append("</iq>");

        return xml.toString();
    }

    /**
     * "&" goes first so that "&lt;" and the other entities are not turned into "&amp;lt;". Null is
     * written as the text "null".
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
