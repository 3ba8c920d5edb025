/*
 * Base type for stanzas the client sends. Each subclass renders itself as text through encode,
 * using the protected helpers here to append XML to a shared StringBuffer. The helpers append
 * nothing when a required name or value is null, so optional parts can be passed straight in. Each
 * instance also carries a row id, which is -1 until setRowId is called, and a transport choice
 * that starts as XMPP and that a subclass can switch to SPDY REST.
 */
package com.sylelio.xmppsystem.interfaceclasses;

public abstract class OutgoingStanza extends Stanza {
	
    private long rowId = -1L;
    
    private enum TRANSPORT_TYPES {
    	XMPP_TRANSPORT,
    	SPDY_REST,
    	NORMAL_REST
    };
    /**
     * The field is private and starts as XMPP_TRANSPORT; setSpdyRestTransport is the only method
     * here that changes it.
     */
    private TRANSPORT_TYPES transportType = TRANSPORT_TYPES.XMPP_TRANSPORT;
    public boolean isXmppTransport() {
    	return (transportType == TRANSPORT_TYPES.XMPP_TRANSPORT);
    }
    public boolean isSpdyRestTransport() {
    	return (transportType == TRANSPORT_TYPES.SPDY_REST);
    }
    public boolean isNormalRestTransport() {
    	return (transportType == TRANSPORT_TYPES.NORMAL_REST);
    }
    protected void setSpdyRestTransport() {
    	transportType = TRANSPORT_TYPES.SPDY_REST;
    }
    
    public abstract String encode();
    
    /**
     * Returns false by default; subclasses override it to report true.
     */
    public boolean isDurableRetry() {
    	return false;
    }

    /**
     * Example: appendAttribute(true, "to", "a@b", xml) appends " to='a@b'". Unlike
     * appendAttributeEscaped, the value is copied unchanged.
     */
    protected void appendAttribute(boolean leadSpace, String name, String val, StringBuffer xml) {
        if (name != null && val != null) {
            if (leadSpace)
                xml.append(" ");
            xml.append(name + "='");
            xml.append(val);
            xml.append("'");
        }    
    }

    /**
     * Example: appendNode(false, "body", "a<b", xml) appends "<body>a&#60;b</body>", because the
     * text goes through appendValEscaped.
     */
    protected void appendNode(boolean leadSpace, String name, String val, StringBuffer xml) {
        if (name != null && val != null) {
            if (leadSpace)
                xml.append(" ");
            xml.append("<" + name + ">");
            appendValEscaped(val, xml);
            xml.append("</" + name + ">");
        }
    }
    
    protected void appendNodeWith1Attribute(boolean leadSpace, String name, String val, String attrName, String attrVal, StringBuffer xml) {
        // All four arguments must be non-null. The attribute value is written unescaped through
        // appendAttribute, and the node text is escaped.
        if (name != null && val != null && attrName != null && attrVal != null) {
            if (leadSpace)
                xml.append(" ");
            xml.append("<" + name + " ");
            appendAttribute(true, attrName, attrVal, xml);
            xml.append(">");
            appendValEscaped(val, xml);
            xml.append("</" + name + ">");
        }        
    }    

    protected void appendAttributeEscaped(boolean leadSpace, String name, String val, StringBuffer xml) {
        if (name != null && val != null) {
            if (leadSpace)
                xml.append(" ");
            xml.append(name + "='");
            appendValEscaped(val, xml);
            xml.append("'");
        }
    }
    
    /**
     * Each code point outside printable ASCII 0x20..0x7e, and each of < > " ' &, becomes a decimal
     * character reference. For example, "é" becomes "&#233;" and a newline becomes "&#10;".
     * Control characters other than tab, newline and carriage return cannot be carried in XML and
     * are left out.
     */
    protected void appendValEscaped(String data, StringBuffer xml) {
        if (data != null) {
            // XML-escape the node contents
            for( int i = 0; i < data.length(); i++ ) {
                // codePointAt joins a surrogate pair into one code point. The i++ below skips the
                // low half so it is not read again, so U+1F600 is written once as "&#128512;".
                int ch = data.codePointAt( i );
                if( Character.isSupplementaryCodePoint( ch ) ) {
                    i++;
                }
                if( ch < 0x20 && ch != 0x9 && ch != 0xA && ch != 0xD ) {
                    continue;
                }
                if( (ch < 0x20 || ch > 0x7e) || ch == '<' || ch == '"' || ch == '\'' || ch == '&' || ch == '>' ) {
                    xml.append("&#" + ch + ";");
                } else { 
                    // The cast is lossless here because ch is within 0x20 to 0x7e.
                    xml.append((char) ch);
                }
            }
        }
    }
    
	public long getRowId() {
		return rowId;
	}

	public void setRowId(long rowId) {
		this.rowId = rowId;
	}
	
	
}
