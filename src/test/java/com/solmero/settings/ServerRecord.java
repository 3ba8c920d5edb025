package com.solmero.settings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;

/**
 * Reads what the local server stored, through its own API as a second signed-in client: signs in
 * with the given account, then GETs the path with the session key (org-general as organization).
 */
public final class ServerRecord {

    private final String baseUrl;
    private final String key;

    public ServerRecord(String baseUrl, String email, String password) throws Exception {
        this.baseUrl = baseUrl;
        String login = call("POST", "/v2/login", basic(email + ":" + password), "{\"username\":\"" + email + "\",\"password\":\"" + password + "\"}");
        this.key = new JSONObject(login).getJSONObject("reply").getJSONObject("auth").getString("key");
    }

    /** The answer's "reply" value, as JSON text. */
    public String get(String path) throws Exception {
        return String.valueOf(new JSONObject(call("GET", path, basic(key + ":x"), null)).opt("reply"));
    }

    private static String basic(String s) {
        return "Basic " + Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private String call(String method, String path, String auth, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", auth);
        c.setRequestProperty("TT-X-Organization-Key", "org-general");
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            if (in != null) in.transferTo(all);
            return all.toString(StandardCharsets.UTF_8);
        }
    }
}
