/*
 * Retrofit converter that sends a request value as a JSON request body built from the value's
 * string form, so the value's toString must yield JSON text, as a JSONObject's does; a single
 * shared INSTANCE serves all types.
 */
package com.solmero.ttandroid.http.retrofit.converters;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class JSONRequestBodyConverter<T> implements Converter<T, RequestBody> {

    static final JSONRequestBodyConverter<Object> INSTANCE = new JSONRequestBodyConverter<>();

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private JSONRequestBodyConverter() {

    }

    @Override
    public RequestBody convert(@NonNull T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
    }
}
