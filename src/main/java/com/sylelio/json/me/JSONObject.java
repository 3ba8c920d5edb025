package com.sylelio.json.me;

/**
 * A JSON object read from text, with the accessors the app uses.
 */
public class JSONObject {
    private final org.json.JSONObject object;

    public JSONObject(String source) throws JSONException {
        try {
            object = new org.json.JSONObject(source);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public boolean has(String key) {
        return object.has(key);
    }

    public String getString(String key) throws JSONException {
        try {
            return object.getString(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public String toString() {
        return object.toString();
    }
}
