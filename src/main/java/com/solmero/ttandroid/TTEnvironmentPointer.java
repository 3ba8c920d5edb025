/*
 * Holds the process-wide API server address as static scheme, authority and base-URL strings, plus
 * an OkHttp HttpUrl flow that mirrors them. Only setBaseUrl changes them (pointToProd calls it).
 * It lowercases and splits its input, returns early when the base URL is unchanged, updates the
 * strings, publishes to baseUrlFlow and rebuilds the HTTP client. isKnownServer checks a candidate
 * URL against the flow's current value or any https host ending in .messaging.example.
 */
package com.solmero.ttandroid;

import androidx.annotation.NonNull;

import com.solmero.ttandroid.api.TT;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.HttpUrl;

public class TTEnvironmentPointer {

    private static String scheme = "https";
    private static String authority = "api.messaging.example";
    /**
     * Static initializers run in textual order, so scheme and authority are set before baseUrl is
     * built, and baseUrl before baseUrlFlow parses it.
     */
    private static String baseUrl = buildBaseUrl(scheme, authority);
    /** The base URL as a flow, for readers that react when setBaseUrl changes it. */
    public static final MutableStateFlow<HttpUrl> baseUrlFlow = StateFlowKt.MutableStateFlow(HttpUrl.get(baseUrl));

    private static String buildBaseUrl(String scheme, String authority) {
        return scheme + "://" + authority;
    }

    private static void refreshHttpClient(){
        // Skipped when TT has no HTTP manager yet; otherwise the Retrofit client is rebuilt after
        // a base URL change.
        if (null != TT.getInstance().getHttpManager()) {
            TT.getInstance().getHttpManager().createRetrofitClient();
        }
    }

    public static String getAuthority(){
        return authority;
    }
    public static String getBaseUrl(){
        return baseUrl;
    }
    public static String getScheme(){
        return scheme;
    }

    public static void pointToProd()  {
        setBaseUrl("api.messaging.example");
    }

    /**
     * Whether a URL, in any form setBaseUrl takes, names the server the base URL points at now or
     * a production host over https.
     */
    public static boolean isKnownServer(@NonNull String url) {
        String lowerUrl = url.toLowerCase();
        HttpUrl httpUrl = HttpUrl.parse(lowerUrl.startsWith("https://") || lowerUrl.startsWith("http://")
                ? lowerUrl : buildBaseUrl("https", lowerUrl));
        HttpUrl current = baseUrlFlow.getValue();
        return httpUrl != null && (httpUrl.scheme().equals(current.scheme()) && httpUrl.host().equals(current.host())
                && httpUrl.port() == current.port() || httpUrl.isHttps() && httpUrl.host().endsWith(".messaging.example"));
    }

    public static void setBaseUrl(@NonNull String newUrl) {
        String authority, scheme, baseUrl;
        newUrl = newUrl.toLowerCase();

        if (newUrl.startsWith("https://")) {
            authority = newUrl.replaceFirst("https://", "");
            scheme = "https";
            baseUrl = newUrl;
        } else if (newUrl.startsWith("http://")) {
            authority = newUrl.replaceFirst("http://", "");
            scheme = "http";
            baseUrl = newUrl;
        } else {
            scheme = "https";
            authority = newUrl;
            baseUrl = buildBaseUrl(scheme, newUrl);
        }

        if (baseUrl.equals(TTEnvironmentPointer.baseUrl)) return;

        TTEnvironmentPointer.authority = authority;
        TTEnvironmentPointer.scheme = scheme;
        TTEnvironmentPointer.baseUrl = baseUrl;
        HttpUrl url = HttpUrl.parse(baseUrl);
        // If HttpUrl.parse rejects the string, the string fields still change but baseUrlFlow
        // keeps its old value.
        if (url != null) baseUrlFlow.setValue(url);
        refreshHttpClient();
    }
}
