/*
 * Builds the XML text of an account-settings set request addressed to solmero.me. Callers fill
 * fields through the setters in any order, since nothing is written until encode() runs. encode()
 * then writes the fields in a fixed order inside a settings element that carries the token
 * attribute. New values go under a set element and organisation entries to remove go under a del
 * element, and both of these elements are written on every call.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

public class OutgoingIQSet_AccountSettings extends OutgoingStanza {

    String token;
    String emailAddress = null;
    /**
     * The three int settings start at Integer.MIN_VALUE. String concatenation in encode() turns
     * one that was never set into the text "-2147483648" before it is handed to appendNode, so
     * callers cannot tell an unset value from a real one by type alone.
     */
    int ttl = Integer.MIN_VALUE;
    int dor = Integer.MIN_VALUE;
    int profilePublic = Integer.MIN_VALUE;
    String firstName = null;
    String lastName = null;
    String phoneNumberString = null;
    String status = null;
    String avatarBase64 = null;
    String facebookId;

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setDor(int dor) {
        this.dor = dor;
    }

    public void setProfilePublic(int profilePublic) {
        this.profilePublic = profilePublic;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumberString(String phoneNumberString) {
        this.phoneNumberString = phoneNumberString;
    }

    public void setStatus(String status) {

        this.status = status;
    }

    public void setAvatarBase64(String avatarBase64) {
        this.avatarBase64 = avatarBase64;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }


    public void setPagerNumber(String pagerNumber) {

        this.pagerNumber = pagerNumber;
    }

    public void setPagerNumberLabel(String pagerNumberLabel) {
        this.pagerNumberLabel = pagerNumberLabel;
    }

    /**
     * The label is written as an attribute of the pager_number element rather than as its own
     * element.
     */
    String pagerNumber;
    String pagerNumberLabel;


    /**
     * Only set_OrgId decides whether encode() writes an org_settings block under set. Each of
     * these other four values is then written as its own child only when it is non-null.
     */
    String set_OrgCopy;
    String set_OrgFwd;
    String set_OrgTitle;
    String set_OrgDept;
    String set_OrgId;

    public void setSet_OrgId(String set_OrgId) {
        this.set_OrgId = set_OrgId;
    }
    public void setSet_OrgCopy(String set_OrgCopy){
        this.set_OrgCopy = set_OrgCopy;
    }
    public void setSet_OrgFwd(String set_OrgFwd){
        this.set_OrgFwd = set_OrgFwd;
    }
    public void setSet_OrgTitle(String set_OrgTitle){
        this.set_OrgTitle = set_OrgTitle;
    }
    public void setSet_OrgDept(String set_OrgDept){
        this.set_OrgDept = set_OrgDept;
    }


    /**
     * del_OrgId decides whether an org_settings block appears under del, and each flag adds an
     * empty element when true. Both flags default to false.
     */
    String del_OrgId;
    boolean del_OrgCopy;
    boolean del_OrgFwd;

    public void setDel_OrgId(String del_OrgId) {
        this.del_OrgId = del_OrgId;
    }
    public void setDel_OrgCopy(boolean del_OrgCopy){
        this.del_OrgCopy = del_OrgCopy;
    }
    public void setDel_OrgFwd(boolean del_OrgFwd){
        this.del_OrgFwd = del_OrgFwd;
    }


    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String encode() {
        StringBuffer xml = new StringBuffer();
        xml.append("<iq to='solmero.me' type='set' id='");
        xml.append(getId());
        xml.append("'><settings xmlns='solmero:iq:account:settings'");
        // The token is appended before the next line closes the start tag, so it lands as an
        // attribute of the settings element itself.
        appendAttribute(true, "token", token, xml);

        xml.append(">");
        xml.append("<set>");
        appendNode(true, "email_address", emailAddress, xml);
        appendNode(true, "ttl", "" + ttl, xml);
        appendNode(true, "dor", "" + dor, xml);
        appendNode(true, "profile_public", "" + profilePublic,xml);
        appendNode(true, "first_name", firstName, xml);
        appendNode(true, "last_name", lastName, xml);
        appendNode(true, "phone_number", phoneNumberString, xml);
        appendNode(true, "status", status, xml);
        appendNode(true, "avatar", avatarBase64, xml);
        appendNode(true, "facebook_id", facebookId, xml);
        appendNodeWith1Attribute(true, "pager_number", pagerNumber,"label",pagerNumberLabel, xml);

        // If set_OrgId is non-null but the four other values are all null, the output holds an
        // org_settings element with no children.
        if(set_OrgId != null) {
            xml.append("<org_settings>");

            if(set_OrgCopy != null) {
                appendNode(true, "copy", set_OrgCopy, xml);
            }

            if(set_OrgFwd != null) {
                appendNode(true, "forward", set_OrgFwd, xml);
            }

            if(set_OrgTitle != null) {
                appendNode(true, "title", set_OrgTitle, xml);
            }

            if(set_OrgDept != null) {
                appendNode(true, "department", set_OrgDept, xml);
            }


            xml.append("</org_settings>");
        }


        xml.append("</set>");
        // The del element is written on every call, so with del_OrgId null the output still
        // contains an empty <del></del>.
        xml.append("<del>");
        if(del_OrgId != null) {
            xml.append("<org_settings>");

            if(del_OrgCopy) {
                xml.append("<copy/>");
            }

            if(del_OrgFwd) {
                xml.append("<forward/>");
            }


            xml.append("</org_settings>");
        }

        xml.append("</del>");

        xml.append("</settings>");

        xml.append("</iq>");

        return xml.toString();
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_ACCOUNTSETTINGS;
    }
}
