package com.sylelio.api.http;

/**
 * A request parameter: a name and its value.
 */
public interface NameValuePair {
    String getName();

    String getValue();
}
