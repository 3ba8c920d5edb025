/*
 * Deprecated Retrofit converters that read a whole response body as text and parse it into an
 * org.json JSONObject or JSONArray, each exposed as one stateless shared INSTANCE.
 */
package com.solmero.ttandroid.http.retrofit.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

import timber.log.Timber;

/**
 * This class is deprecated.
 */
@Deprecated
public class JSONResponseBodyConverters {

    private JSONResponseBodyConverters() {

    }

    static final class JsonObjectConverter implements Converter<ResponseBody, JSONObject> {

        static final JsonObjectConverter INSTANCE = new JsonObjectConverter();

        @Override
        public JSONObject convert(ResponseBody responseBody) throws IOException {
            // ResponseBody.string() reads the entire body into memory; an IOException while
            // reading reaches Retrofit, while malformed JSON is only logged.
            try {
                return new JSONObject(responseBody.string());
            } catch (JSONException e) {
                Timber.e(e, "Exception in parsing response body to JSONObject");
            }
            // Callers get null rather than an exception when the body is not a valid JSON object.
            return null;
        }
    }

    static final class JsonArrayConverter implements Converter<ResponseBody, JSONArray> {

        static final JsonArrayConverter INSTANCE = new JsonArrayConverter();

        @Override
        public JSONArray convert(ResponseBody responseBody) throws IOException {
            try {
                return new JSONArray(responseBody.string());
            } catch (JSONException e) {
                Timber.e(e, "Exception in parsing response body to JSONArray");
            }
            // As with objects: null when the body is not a JSON array, e.g. when the server
            // returns an object.
            return null;
        }
    }
}
