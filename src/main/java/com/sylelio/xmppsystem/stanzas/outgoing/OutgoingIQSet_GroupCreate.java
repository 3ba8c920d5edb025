/*
 * Builds the iq set that creates a group on solmero.me. The output is a group element with action
 * add, its name and ttl, an optional avatar and organisation, and one member element per collected
 * token. Members accumulate in a list across addMemberToken and addMemberSuperToken calls, while
 * setMembersToken replaces that list outright.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.util.CoreUtil;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.LinkedList;
import java.util.List;

public class OutgoingIQSet_GroupCreate extends OutgoingStanza {

    List<String> members;
    String name;
    int ttl;
    byte avatar[];
    String organizationKey = null;

    public OutgoingIQSet_GroupCreate() {
        members = new LinkedList<String>();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setAvatar(byte avatarIn[]) {
        avatar = avatarIn;
    }

    /**
     * The caller's list becomes this object's list, so later add calls append to it. Passing an
     * immutable list, such as one from List.of, makes those calls throw
     * UnsupportedOperationException.
     */
    public void setMembersToken(List<String> members) {
        this.members = members;
    }

    public void addMemberToken(String token) {
        members.add(token);
    }

    public void setMemberSuperTokens(List<String> superTokens) {
        for (String superToken : superTokens)
            addMemberSuperToken(superToken);
    }

    /**
     * Each super token is first reduced to a plain token by TTUtil.getTokenFromSuperToken, and
     * members are appended in the order they are given.
     */
    public void addMemberSuperToken(String superToken) {
        String token = TTUtil.getTokenFromSuperToken(superToken);
        members.add(token);
    }
    public void setOrganizationKey(String org) {
        organizationKey = org;
    }

    @Override
    public String encode() {
        StringBuffer xml = new StringBuffer();

        xml.append("<iq to='solmero.me' type='set'");
        appendAttribute(true, "id", getId(), xml);
        xml.append(">");
        xml.append("<group action='add'");
        // Only name is written through appendAttributeEscaped, and the other attributes are passed
        // along as they are.
        appendAttributeEscaped(true, "name", name, xml);
        // ttl defaults to 0 when setTtl is never called, so the text "0" is written.
        appendAttribute(true, "ttl", "" + ttl, xml);
        if(avatar != null) {
            // The avatar bytes are Base64-encoded by CoreUtil into the attribute value, and the
            // attribute is left out entirely when avatar is null.
            appendAttribute(true, "avatar", CoreUtil.base64Encode(avatar), xml);
        }
        if (organizationKey != null) {
            appendAttribute(true, "organization_id", organizationKey, xml);
        }
        // xmlns is written through appendAttribute like the other attributes, so it ends up last
        // on the group start tag.
        appendAttribute(true, "xmlns", "solmero:iq:group", xml);
        xml.append(">");
        // Members are written in list order and unescaped. With an empty list, the group element
        // has no member children.
        for (String member : members) {
            xml.append("<member action='add'>");
            xml.append(member);
            xml.append("</member>");
        }
        xml.append("</group>");
        xml.append("</iq>");
        return xml.toString();
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType() {
        return Stanza.STANZA_TYPE.OUT_IQ_SET_GROUPCREATE;
    }
}
