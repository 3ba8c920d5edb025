package com.solmero.conversation;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONObject;

/** Another seeded user talking to the local server over HTTP, as that user's own app would. */
public final class SeededUser {

    private final String baseUrl;
    private final String auth;

    public SeededUser(String baseUrl, String email, String password) throws Exception {
        this.baseUrl = baseUrl;
        JSONObject session = new JSONObject(call("POST", "/v2/login", basic(email + ":" + password), "{}"))
                .getJSONObject("reply").getJSONObject("auth");
        this.auth = basic(session.getString("key") + ":" + session.getString("secret"));
    }

    private static String basic(String pair) {
        return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
    }

    public String post(String path, String json) throws Exception {
        return call("POST", path, auth, json);
    }

    /** Posts a multipart form to the path: the text fields, then the file under "attachment". */
    String postFile(String path, java.util.Map<String, String> fields, String fileName, String type, byte[] file) throws Exception {
        String boundary = "seeded-user-boundary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (java.util.Map.Entry<String, String> f : fields.entrySet()) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"\r\n\r\n"
                    + f.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"attachment\"; filename=\"" + fileName
                + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(file);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", auth);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setDoOutput(true);
        c.getOutputStream().write(body.toByteArray());
        return read(c.getInputStream());
    }

    /** The events waiting for this user, of the given type, read from a stream that closes after them. */
    public List<JSONObject> pending(String type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/v2/events").openConnection();
        c.setRequestProperty("Authorization", auth);
        c.setRequestProperty("TT-X-Features", "close-after-messages");
        List<JSONObject> out = new ArrayList<>();
        for (String line : read(c.getInputStream()).split("\n")) {
            if (!line.startsWith("data: ")) continue;
            JSONObject event = new JSONObject(line.substring(6)).getJSONObject("event");
            if (event.has(type)) out.add(event.getJSONObject(type));
        }
        return out;
    }

    /** Opens this user's event stream, as the user's own device does, and once it is open hands each event but heartbeats to the queue. */
    public void listen(java.util.concurrent.BlockingQueue<String> events) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/v2/events").openConnection();
        c.setRequestProperty("Authorization", auth);
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
        String line;
        // the first heartbeat follows what was waiting: the stream is open from then on
        while ((line = in.readLine()) != null && !line.contains("solmero:iq:sse:heartbeat")) { }
        Thread reader = new Thread(() -> {
            try {
                for (String l; (l = in.readLine()) != null; ) {
                    if (l.startsWith("data: ") && !l.contains("solmero:iq:sse:heartbeat")) events.add(l.substring(6));
                }
            } catch (Exception closed) {
                // the server stopped
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    private String call(String method, String path, String authorization, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", authorization);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return c.getResponseCode() == 204 ? "" : read(c.getInputStream());
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
