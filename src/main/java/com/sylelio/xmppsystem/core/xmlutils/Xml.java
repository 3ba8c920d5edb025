package com.sylelio.xmppsystem.core.xmlutils;

import java.util.Vector;

/**
 * An XML element being built for sending: name, optional prefix and namespace, attributes,
 * children and text. XmlWriter writes it out.
 */
public class Xml {
    private final String name;
    private String prefix;
    private String namespace;
    private final XmlAttr[] attributes;
    private final Vector children = new Vector();
    private String text;

    public Xml(String name) {
        this(name, new XmlAttr[0]);
    }

    public Xml(String name, XmlAttr[] attributes) {
        this.name = name;
        this.attributes = attributes != null ? attributes : new XmlAttr[0];
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public XmlAttr[] getAttributes() {
        return attributes;
    }

    public void addChild(Xml child) {
        children.addElement(child);
    }

    public Xml[] getChildren() {
        Xml[] ret = new Xml[children.size()];
        children.copyInto(ret);
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The element as XML text. */
    public String render() {
        StringBuffer b = new StringBuffer();
        XmlWriter w = new XmlWriter(b);
        try {
            w.write(this);
        } catch (java.io.IOException e) {
            // a StringBuffer does not fail
        }
        return b.toString();
    }

    /** The element as XML text without its end tag, for a stream header. */
    public String renderWithoutClose() {
        StringBuffer b = new StringBuffer();
        XmlWriter w = new XmlWriter(b);
        try {
            w.writeWithoutClose(this);
        } catch (java.io.IOException e) {
            // a StringBuffer does not fail
        }
        return b.toString();
    }

    public String toString() {
        return render();
    }
}
