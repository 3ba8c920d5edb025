/*
 * User identity with a required username, display name and domain, plus an optional attribute map
 * read through get(). equals treats two identities as the same user when username and domain match
 * ignoring case. hashCode mixes username and domain ignoring case.
 */
package com.zenvovo.imda.sdk.client;

import com.zenvovo.imda.sdk.models.IMdaUserIdentity;

import java.security.InvalidParameterException;
import java.util.Map;

public class MdaUserIdentity implements IMdaUserIdentity {
    private String username;
    private String displayName;
    private String domain;

    /**
     * May be null. The field holds the caller's map reference itself.
     */
    private Map attributes;


    public static MdaUserIdentity createEmpty() {
        // Empty strings pass the non-null checks. attributes stays null, so get() returns null for
        // every field.
        return new MdaUserIdentity("", "", "", null);
    }

    MdaUserIdentity(String username, String displayName, String domain, Map attributes) {
        if (username == null) {
            throw new InvalidParameterException("username parameter is null");
        }

        if (displayName == null) {
            throw new InvalidParameterException("displayName parameter is null");
        }

        if (domain == null) {
            throw new InvalidParameterException("domain parameter is null");
        }

        this.username = username;
        this.displayName = displayName;
        this.domain = domain;
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals an instance of this
        // class.
        if (getClass() != obj.getClass())
            return false;

        MdaUserIdentity other = (MdaUserIdentity) obj;

        // displayName and attributes take no part in equality.
        return other.getUsername().equalsIgnoreCase(username)
               && other.getDomain().equalsIgnoreCase(domain);
    }

    @Override
    public String get(String field) {
        if (field == null) {
            throw new InvalidParameterException("field parameter is null");
        }

        if (attributes == null) {
            return null;
        }

        // Values are cast to String, and an absent key gives null.
        return (String) attributes.get(field);
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getDomain() {
        return domain;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public int hashCode() {
        final int prime = 17;
        int result = 1;
        // Each step computes result = 18 * result + h, that is, result plus 17 times result plus
        // h. Only the fields used by equals take part, each hashed ignoring case. Overflow
        // wraps as int arithmetic does.
        result += prime * result + caseInsensitiveHash(username);
        result += prime * result + caseInsensitiveHash(domain);

        return result;
    }

    private static int caseInsensitiveHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }
}
