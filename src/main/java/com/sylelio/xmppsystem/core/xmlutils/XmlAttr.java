package com.sylelio.xmppsystem.core.xmlutils;

/**
 * An attribute of an Xml element. The value is kept unescaped; XmlWriter escapes it.
 */
public class XmlAttr {
    private final String name;
    private final String value;

    public XmlAttr(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
