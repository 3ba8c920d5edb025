/*
 * Shared characters and the parameter-name pattern used by the parse graph and by
 * QueryParameterParser.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

public class Constants {
    private Constants() {}

    @NonNull
    public static final String SCHEMAORG_PREFIX = "SchemaOrg_";
    /**
     * A name is either one word character, or word characters at both ends with dots and dashes
     * allowed between them. For example, "a.b-c" matches whole, while in "ab." only "ab" matches.
     */
    @NonNull
    public static final String PARAMETER_TYPE_NAME_REGEX = "[\\w][\\w\\.-]*[\\w]|[\\w]";
    /**
     * Group 1 captures the name after '$', and group 3 captures the optional second name after
     * ':'.
     */
    static final Pattern PARAMETER_REGEX =
            Pattern.compile("\\$(" + PARAMETER_TYPE_NAME_REGEX + ")" +
                    "(:(" + PARAMETER_TYPE_NAME_REGEX + "))?");

    static final char DOLLAR_SIGN_AS_CHAR = '$';
    static final String DOLLAR_SIGN_AS_STRING = "$";
    static final char BACKSLASH_ESCAPE_CHAR = '\\';
    static final char UNDERSCORE_CHAR = '_';
    static final char DOT_CHAR = '.';
    static final char DASH_CHAR = '-';
    static final char COLON_CHAR = ':';
}
