/*
 * Encodes by hand an IQ set that edits an existing group. The group is named by token and
 * organization id, which are written on every call. Name, ttl and avatar are optional attributes,
 * written only when non-null. Member tokens can be queued one at a time through submit or replaced
 * as a whole list through the setters. encode writes one member element per entry, with each token
 * escaped by encodeXmlText.
 */
package com.sylelio.xmppsystem.stanzas.outgoing;

import com.sylelio.util.CoreUtil;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.LinkedList;
import java.util.List;

public class OutgoingIQSet_GroupUpdate extends OutgoingStanza {
    
    String name = null;
    /**
     * Boxed so that null, meaning no ttl attribute, differs from zero. A ttl of 30 is written as
     * the string 30.
     */
    Integer ttl;
    /**
     * When set, sent base64-encoded in an attribute through CoreUtil.base64Encode. Null leaves the
     * attribute out.
     */
    byte[] avatar = null;
    /**
     * Both lists start empty, so submit and encode work without the setters. After a setter runs,
     * submit appends to the caller's own list object.
     */
    List<String> addMembers = new LinkedList<String>();
    List<String> delMembers = new LinkedList<String>();
    String token;
    String organization_id;
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }
    
    public void setAvatar(byte[] avatar) {
        this.avatar = avatar;
    }
    
    public void setAddMembers(List<String> addMembers) 
    {
        this.addMembers = addMembers;
    }
    
    public void setDelMembers(List<String> delMembers) 
    {
        this.delMembers = delMembers;
    }
    
    private void addMember(String token) {
        this.addMembers.add(token);
    }
    
    private void delMember(String token) {
        this.delMembers.add(token);
    }
    
    public void setToken(String token)
    {
        this.token = token;
    }
    
    public void setOrganization_id(String organization_id)
    {
        this.organization_id = organization_id;
    }
    
    // "add" adds the member, any other action removes it
    public void submit(String token, String action) {
        
        // contentEquals is case-sensitive, so only exactly add adds. Add, del or any other string
        // removes, and a null action throws NullPointerException.
        if (action.contentEquals("add")) {
            addMembers.add(token);
        } else {
            delMembers.add(token);
        }
    }
    
    @Override
    public String encode() 
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<iq to='solmero.me' type='set'");
        appendAttribute(true, "id", getId(), sb);
        sb.append(">");
        sb.append("<group xmlns='solmero:iq:group' action='edit'");
        // The name goes through appendAttributeEscaped, while the other attributes use
        // appendAttribute.
        if (name != null) appendAttributeEscaped(true, "name", name, sb);
        if (ttl != null) appendAttribute(true, "ttl","" + ttl, sb);
        if (avatar != null) appendAttribute(true, "avatar", CoreUtil.base64Encode(avatar), sb);
        appendAttribute(true, "token", token, sb);
        appendAttribute(true, "organization_id", organization_id, sb);
        sb.append(">");
        
        // All add entries are written before all del entries, whatever order submit was called in.
        // A token submitted both ways appears once in each group.
        for (String s: addMembers) {
            sb.append("<member action='add'>");
            sb.append(encodeXmlText(s));
            sb.append("</member>");
        }
        
        for (String s : delMembers) {
            sb.append("<member action='del'>");
            sb.append(encodeXmlText(s));
            sb.append("</member>");
        }
        sb.append("</group></iq>");
        return sb.toString();
    }
    
    /**
     * Replaces & < > " and ' with entity references, so a&b becomes a&amp;b. A null input returns
     * null.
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
        return Stanza.STANZA_TYPE.OUT_IQ_SET_GROUPUPDATE;
    }

}
