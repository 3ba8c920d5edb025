package com.solmero.inbox;

import static org.junit.Assert.assertTrue;

import com.solmero.stubserver.Json;
import com.solmero.stubserver.StubServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/** Another of the server's users at work while the program runs: plain HTTP calls with that user's session. */
final class ServerAs {

    private final StubServer server;
    private final String sessionKey;

    ServerAs(StubServer server, String email, String password) throws Exception {
        this.server = server;
        Map<String, Object> auth = Json.obj(Json.obj(call(null, "POST", "/v2/login", null, Json.map("username", email, "password", password))).get("auth"));
        sessionKey = auth.get("key") + ":" + auth.get("secret");
    }

    Object post(String org, String path, Object body) throws Exception {
        return call(sessionKey, "POST", path, org, body);
    }

    Object get(String org, String path) throws Exception {
        return call(sessionKey, "GET", path, org, null);
    }

    private Object call(String key, String method, String path, String org, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (org != null) c.setRequestProperty("TT-X-Organization-Key", org);
        if (key != null) {
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(key.getBytes(StandardCharsets.UTF_8)));
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(Json.write(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        assertTrue(method + " " + path + " -> " + c.getResponseCode(), c.getResponseCode() < 300);
        try (InputStream in = c.getInputStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? null : Json.obj(Json.parse(text)).get("reply");
        }
    }
}
