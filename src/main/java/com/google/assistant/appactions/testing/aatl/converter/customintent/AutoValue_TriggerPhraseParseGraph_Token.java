/*
 * An immutable token produced by the parse graph: a TEXT or PARAMETER type plus its string value.
 * Its Builder requires both fields, its setters reject null immediately, and build reports every
 * unset field in one IllegalStateException. Equals and hashCode cover type and value together.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParseGraph.Token;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParseGraph.TokenType;

final class AutoValue_TriggerPhraseParseGraph_Token extends Token {

    private final TokenType type;
    private final String value;

    private AutoValue_TriggerPhraseParseGraph_Token(
            TokenType type,
            String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Token) {
            Token that = (Token) o;
            // Any Token with the same type and the same string content is equal, for example two
            // PARAMETER tokens whose value is "name".
            return this.type.equals(that.getType())
                    && this.value.equals(that.getValue());
        }
        return false;
    }

    @Override
    TokenType getType() {
        return type;
    }

    @Override
    String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Same mixing as Edge: multiply by 1000003 and XOR, type first and then value.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= type.hashCode();
        h$ *= 1000003;
        h$ ^= value.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Token{"
                + "type=" + type + ", "
                + "value=" + value
                + "}";
    }

    static final class Builder extends Token.Builder {
        private TokenType type;
        private String value;
        Builder() {
        }
        @Override
        Token build() {
            // With neither field set the message is "Missing required properties: type value".
            // TokenBuilder.flush always sets both fields before calling build.
            String missing = "";
            if (this.type == null) {
                missing += " type";
            }
            if (this.value == null) {
                missing += " value";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_TriggerPhraseParseGraph_Token(
                    this.type,
                    this.value);
        }
        @Override
        Token.Builder setType(TokenType type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }
        @Override
        Token.Builder setValue(String value) {
            // An empty string is accepted here, but TokenBuilder.flush only builds tokens from a
            // non-empty buffer.
            if (value == null) {
                throw new NullPointerException("Null value");
            }
            this.value = value;
            return this;
        }
    }

}
