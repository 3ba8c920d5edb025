/*
 * Scans a query for each "$name" or "$name:second" occurrence, builds one zzan per match, and
 * collects them in a set.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzam;
import com.google.android.gms.internal.aatl.zzan;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;

public class QueryParameterParser {
    @NonNull
    public Set<zzan> parseQueryParameters(@NonNull String query) {
        Set<zzan> queryParams = new HashSet<>();
        Matcher matcher = Constants.PARAMETER_REGEX.matcher(query);
        // group 1 is the name after '$', group 3 the optional part after ':'
        while (matcher.find()) {
            zzam queryParameterBuilder = zzan.zzc();
            // When the ':' part is absent, zzb gets an empty string rather than null. For example,
            // "$a:b" gives zzb("b") and zzc("a"), while "$a" gives zzb("") and zzc("a").
            if (matcher.group(3) != null) {
                queryParameterBuilder.zzb(matcher.group(3));
            } else {
                queryParameterBuilder.zzb("");
            }
            queryParameterBuilder.zzc(matcher.group(1));
            queryParams.add(queryParameterBuilder.zzo());
        }
        return queryParams;
    }
}
