package com.solmero.ttandroid.http.retrofit;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Retrofit callback that hands a JSON result on: a 2xx response as its body, any other response
 * or a failed call as a JSON object with "status_code" and "error_message".
 */
abstract class JsonCallback implements Callback<JSONObject> {

    abstract void handleSuccess(JSONObject jsonObject);

    abstract void handleFailure(JSONObject e);

    @Override
    public void onResponse(@NonNull Call<JSONObject> call, @NonNull Response<JSONObject> response) {
        if (response.isSuccessful()) {
            final JSONObject body = response.body() != null ? response.body() : new JSONObject();
            try {
                body.put("status_code", response.code());
            } catch (JSONException e) {
                Timber.e(e, "JsonCallback");
            }
            handleSuccess(body);
        } else {
            handleFailure(error(response.code(), response.message()));
        }
    }

    @Override
    public void onFailure(@NonNull Call<JSONObject> call, @NonNull Throwable t) {
        handleFailure(error(-1, t.getMessage()));
    }

    private static JSONObject error(int code, String message) {
        final JSONObject json = new JSONObject();
        try {
            json.put("status_code", code);
            json.put("error_message", message);
        } catch (JSONException e) {
            Timber.e(e, "JsonCallback");
        }
        return json;
    }
}
