package com.sylelio.api.http;

/**
 * A request parameter whose value is a string.
 */
public class StringValuePair implements NameValuePair {
    private final String name;
    private final String value;

    public StringValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return name + "=" + value;
    }
}
