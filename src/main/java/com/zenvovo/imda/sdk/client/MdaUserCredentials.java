/*
 * Read-only credential set keyed by field id strings and copied into its own map at construction.
 * Built-in fields and custom names share that one map.
 */
package com.zenvovo.imda.sdk.client;

import com.zenvovo.imda.sdk.common.CredentialField;
import com.zenvovo.imda.sdk.models.IMdaUserCredentials;
import com.zenvovo.imda.sdk.utils.secure.SecureString;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

public class MdaUserCredentials implements IMdaUserCredentials {
    private Map values = new HashMap();

    @Override
    public SecureString get(CredentialField credentialField) {
        if (credentialField == null) {
            throw new InvalidParameterException("credentialField parameter is null");
        }
        // Looks up by the enum's id, so password reads the entry stored under "PWD"; a missing
        // field yields null.
        return (SecureString) values.get(credentialField.getId());
    }

    @Override
    public SecureString get(String customCredentialField) {
        if (customCredentialField == null) {
            throw new InvalidParameterException("customCredentialField parameter is null");
        }
        // Custom fields use their raw name as the key, in the same map as the built-in ids.
        return (SecureString) values.get(customCredentialField);
    }

    MdaUserCredentials(Map credentials) {
        if (credentials == null) {
            throw new InvalidParameterException("userCredentials parameter is null");
        }
        for (Object entry : credentials.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            // Keys must be Strings and values SecureStrings; any other type throws
            // ClassCastException here.
            values.put((String) pair.getKey(), (SecureString) pair.getValue());
        }
    }
}
