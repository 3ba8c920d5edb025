package com.solmero.ttandroid.http.retrofit;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.exceptions.TTNetworkException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import okhttp3.CertificatePinner;
import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Runs Retrofit calls synchronously and turns their outcome into the forms the SDK reads: the raw
 * response, a response that throws when unsuccessful, or a JSONObject carrying the body plus
 * "status_code" and "TTheaders" (and "error_message" for an error body).
 */
public final class HttpUtils {

    /**
     * Prefix of every Request-ID the SDK sends; it is the device resource of the session, so the
     * status events for this device's requests can be told apart from others.
     */
    public static String requestIdPrefix = "";

    /**
     * Hosts of the production API and PBX provisioning. Pins apply only to TLS connections to these
     * hosts, so a plain http base URL such as a local server is never pinned.
     */
    private static final String[] PINNED_HOSTS = {"api.messaging.example", "*.messaging.example",
            "prod-pbx-admin.example"};
    /**
     * SHA-256 hashes of the public keys the pinned hosts may present; the server's certificates
     * can't be had here, so none is named and the pinner checks nothing until they are added.
     */
    private static final String[] PINS = {};

    private HttpUtils() {
    }

    @NonNull
    public static CertificatePinner buildCertificatePinner() {
        if (HttpManager.DEBUG_DISABLE_SSL_PINNING) {
            return CertificatePinner.DEFAULT;
        }
        final CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (String host : PINNED_HOSTS) {
            if (PINS.length > 0) {
                builder.add(host, PINS);
            }
        }
        return builder.build();
    }

    @NonNull
    public static String getDefaultUserAgent(@NonNull Context context) {
        return String.format(Locale.US, "SolmeRo/%s (Android %s; %s %s)", Util.INSTANCE.getAppVersion(context),
                Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL);
    }

    /**
     * @return the Request-ID prefix of this session, see {@link #requestIdPrefix}.
     */
    public static String getRequestIdPrefix() {
        return requestIdPrefix;
    }

    @NonNull
    public static String getSimpleAuth(@NonNull String userId, @NonNull String password) {
        return userId + ":" + password;
    }

    /**
     * Credentials for the calls made before sign-in (login check, sign-up).
     */
    @NonNull
    public static String createAnonymousCredentials() {
        return "anonymous:" + UUID.randomUUID();
    }

    /**
     * For example ("user:pass", "XMPP-Simple") gives "XMPP-Simple dXNlcjpwYXNz".
     */
    @NonNull
    public static String getBase64AuthHeader(@NonNull String credentials, @NonNull String scheme) {
        return scheme + " " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * @return the response, or null when the call could not be made.
     */
    @Nullable
    public static <T> Response<T> executeRawCall(@NonNull Call<T> call) {
        try {
            return call.execute();
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "executeRawCall %s", call.request().url());
            return null;
        }
    }

    /**
     * @return the successful response.
     * @throws TTNetworkException for a response outside 2xx.
     * @throws IOException        when the call could not be made.
     */
    @NonNull
    public static <T> Response<T> executeOrThrow(@NonNull Call<T> call) throws IOException, TTNetworkException {
        final Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new TTNetworkException(response);
        }
        return response;
    }

    /**
     * @return the body as JSON with "status_code" and "TTheaders" added; an error body is put under
     * "error_message". Null when the call could not be made.
     */
    @Nullable
    public static JSONObject executeToJson(@NonNull Call<?> call) {
        final Response<?> response = executeRawCall(call);
        if (response == null) {
            return null;
        }
        try {
            JSONObject json = null;
            final Object body = response.body();
            if (body instanceof JSONObject) {
                json = (JSONObject) body;
            } else if (body instanceof ResponseBody) {
                json = toJson(((ResponseBody) body).string());
            }
            if (json == null) {
                json = new JSONObject();
            }
            final ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                json.put("error_message", toJson(errorBody.string()));
            }
            json.put("status_code", response.code());
            final Headers responseHeaders = response.headers();
            // Header names are case-insensitive: a reader asking for "TT_Login_Attempts_Left" gets it
            // whatever case the server or a proxy sent it in.
            final JSONObject headers = new JSONObject() {
                @Override
                public Object opt(String name) {
                    return super.opt(sentName(name));
                }

                @Override
                public Object get(String name) throws JSONException {
                    return super.get(sentName(name));
                }

                private String sentName(String name) {
                    for (String sent : responseHeaders.names()) {
                        if (sent.equalsIgnoreCase(name)) return sent;
                    }
                    return name;
                }
            };
            for (String name : responseHeaders.names()) {
                headers.put(name, responseHeaders.get(name));
            }
            json.put("TTheaders", headers);
            return json;
        } catch (IOException | JSONException e) {
            Timber.e(e, "executeToJson");
            return null;
        }
    }

    @Nullable
    private static JSONObject toJson(@Nullable String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * True for a response JSON from {@link #executeToJson} with a 2xx status code.
     */
    public static boolean isSuccess(@Nullable JSONObject response) {
        if (response == null) {
            return false;
        }
        final int code = response.optInt("status_code", TTNetworkException.UNKNOWN_ERROR);
        return code >= 200 && code < 300;
    }

    public static void throwIfNotSuccessful(@Nullable JSONObject response) throws TTNetworkException {
        if (!isSuccess(response)) {
            throw new TTNetworkException(response);
        }
    }
}
