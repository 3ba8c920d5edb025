/*
 * Stand-in for the bundled geocoder library's Geocoder, whose source is not in the tree (only its Status
 * enum is). It asks the Google Geocoding web service for an address, as MapPreview's fallback expects;
 * where that service can't be reached it throws, and MapPreview logs that no address was found.
 */
package com.valtefen.geocoder;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Geocoder {
    private static final String ENDPOINT = "https://maps.googleapis.com/maps/api/geocode/json";
    private final Locale locale;
    private final String apiKey;

    public Geocoder(Context context, Locale locale, String apiKey) {
        this.locale = locale;
        this.apiKey = apiKey;
    }

    /** Up to maxResults addresses that match the name; sensor is passed on as the service's flag. */
    public List<Address> getFromLocationName(String locationName, int maxResults, boolean sensor) throws IOException {
        String query = "address=" + URLEncoder.encode(locationName, "UTF-8") + "&sensor=" + sensor
                + "&language=" + locale.getLanguage() + "&key=" + URLEncoder.encode(apiKey, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(ENDPOINT + "?" + query).openConnection();
        try (InputStream in = connection.getInputStream()) {
            JSONObject response = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Status status = Status.parseStatus(response.optString("status"));
            if (status != Status.OK && status != Status.ZERO_RESULTS) throw new IOException("geocoder status " + status);
            JSONArray results = response.optJSONArray("results");
            List<Address> addresses = new ArrayList<>();
            for (int i = 0; results != null && i < results.length() && addresses.size() < maxResults; i++) {
                JSONObject location = results.getJSONObject(i).getJSONObject("geometry").getJSONObject("location");
                addresses.add(new Address(new Address.Location(location.getDouble("lat"), location.getDouble("lng"))));
            }
            return addresses;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }
}
