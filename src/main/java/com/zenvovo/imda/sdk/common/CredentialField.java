/*
 * Built-in credential fields, each tied to the short id string under which its credential is
 * stored.
 */
package com.zenvovo.imda.sdk.common;

public enum CredentialField {
    username("USR"),
    password("PWD"),
    domain("DOM"),
    password1("PWD1"),
    password2("PWD2"),
    pin("PIN"),
    site("SITE"),
    group("GRP"),
    upnUsername("UPN");

    private CredentialField(String fieldId) {
        id = fieldId;
    }

    private final String id;

    public String getId() {
        return id;
    }


    /**
     * Matches the id ignoring case, so "pwd" gives password; no match or a null id gives null.
     */
    public static CredentialField create(String id) {
        for (CredentialField field : values()) {
            if (field.getId().equalsIgnoreCase(id)) {
                return field;
            }
        }
        return null;
    }
}
