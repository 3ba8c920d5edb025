/*
 * Turns a trigger-phrase string into a zzgl built from one zzgk part per token, and turns such a
 * zzgl back into a query pattern. getTriggerPhrase runs the token parser and passes each token, in
 * order, through buildPart. The getQueryPattern overloads walk the parts: text parts go through
 * convertPartWithoutParameter, and parameter parts are written as "$" plus their zzd, or with a
 * second name looked up from a parameter list.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import com.google.android.gms.internal.aatl.zzahx;
import com.google.android.gms.internal.aatl.zzgc;
import com.google.android.gms.internal.aatl.zzgi;
import com.google.android.gms.internal.aatl.zzgj;
import com.google.android.gms.internal.aatl.zzgk;
import com.google.android.gms.internal.aatl.zzgl;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParseGraph.Token;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParseGraph.TokenType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TriggerPhraseParser {

    private final TriggerPhraseTokenParser tokenParser;

    TriggerPhraseParser(TriggerPhraseTokenParser tokenParser) {
        this.tokenParser = tokenParser;
    }

    /**
     * TEXT tokens set their value through zzb. PARAMETER tokens set zzb to an empty string and
     * their value through zza, and getQueryPattern relies on that split.
     */
    private zzgk buildPart(Token token) {
        TokenType tokenType = TokenType.TEXT;
        switch (token.getType()) {
            case TEXT:
                zzgj partBuilder = zzgk.zza();
                partBuilder.zzb(token.getValue());
                return (zzgk) partBuilder.zzo();
            case PARAMETER:
                partBuilder = zzgk.zza();
                partBuilder.zzb("");
                partBuilder.zza(token.getValue());
                return (zzgk) partBuilder.zzo();
            // The two TokenType constants are both handled above, so only a new enum constant
            // reaches this branch.
            default:
                throw new UnsupportedOperationException("Invalid token type: " + token.getType());
        }
    }

    public zzgl getTriggerPhrase(String regex) {
        Iterable<Token> tokens = tokenParser.parseTokens(regex);

        zzgi triggerPhraseBuilder = zzgl.zza();

        for (Token token : tokens) {
            zzgk part = buildPart(token);
            triggerPhraseBuilder.zza(part);
        }

        return triggerPhraseBuilder.zzo();
    }

    /**
     * Matches '$' followed by an ASCII letter.
     */
    private static final zzahx UNESCAPED_DOLLAR_SIGN = zzahx.zzb("\\$[a-zA-Z]");

    private static String convertPartWithoutParameter(zzgk part) {
        // Each backslash in the part's zze text is doubled with String.replace before
        // UNESCAPED_DOLLAR_SIGN is applied with the replacement "\\\\$0".
        return UNESCAPED_DOLLAR_SIGN.zza(part.zze().replace("\\", "\\\\"))
                .zze("\\\\$0");
    }

    public String getQueryPattern(zzgl triggerPhrase) {
        StringBuilder queryParamPatternBuilder = new StringBuilder();
        for (zzgk part : triggerPhrase.zzd()) {
            // A part with an empty zzd is treated as text. Any other part is written as "$name";
            // for example, a parameter part "name" gives "$name".
            if (part.zzd().isEmpty()) {
                queryParamPatternBuilder.append(convertPartWithoutParameter(part));
            } else {
                queryParamPatternBuilder.append("$");
                queryParamPatternBuilder.append(part.zzd());
            }
        }
        return queryParamPatternBuilder.toString();
    }

    /**
     * If two entries share a zze, the later zzf wins.
     */
    private static Map<String, String> getParameterMap(List<zzgc> queryParameters) {
        Map<String, String> parameterMap = new HashMap<>();
        for (zzgc parameter : queryParameters) {
            parameterMap.put(parameter.zze(), parameter.zzf());
        }
        return parameterMap;
    }

    public String getQueryPattern(List<zzgc> queryParameters, zzgl triggerPhrase) {
        Map<String, String> parameterMap = getParameterMap(queryParameters);
        StringBuilder queryParamPatternBuilder = new StringBuilder();
        for (zzgk part : triggerPhrase.zzd()) {
            if (part.zzd().isEmpty()) {
                queryParamPatternBuilder.append(convertPartWithoutParameter(part));
                continue;
            }

            queryParamPatternBuilder.append("$");
            // Writes the looked-up value, a colon, then the parameter name. For example, if "name"
            // maps to "Person", the part gives "$Person:name".
            queryParamPatternBuilder.append(parameterMap.get(part.zzd()));
            queryParamPatternBuilder.append(':');
            queryParamPatternBuilder.append(part.zzd());
        }
        return queryParamPatternBuilder.toString();
    }
}
