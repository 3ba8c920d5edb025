/*
 * Builds one page of search results from a response root. Each element of the results array
 * becomes a SearchResult, and the optional metadata object supplies the continuation token,
 * first-hit index and total hit count.
 */
package com.solmero.ttandroid.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SearchResultSet {
    @NonNull private final List<SearchResult> results;
    @Nullable
    private final String continuation;
    private final int firstHit;
    private final int totalHits;

    private SearchResultSet(@NonNull List<SearchResult> results, int firstHit, int totalHits,
            @Nullable String continuation) {
        this.results = results;
        this.firstHit = firstHit;
        this.totalHits = totalHits;
        this.continuation = continuation;
    }

    @NonNull
    public static SearchResultSet fromJson(JSONObject root) throws JSONException {
        final List<SearchResult> results = new ArrayList<>();
        // A missing results array throws JSONException out of fromJson, unlike the per-item
        // failures below.
        final JSONArray jsonArray = root.getJSONArray("results");
        for (int i = 0; i < jsonArray.length(); i++) {
            // Any exception while parsing one item is logged and that item skipped, so a single
            // bad hit never fails the page.
            try {
                final SearchResult result = SearchResult.fromJson(jsonArray.getJSONObject(i));
                if(result !=null) {
                    results.add(result);
                }
            } catch (JSONException e) {
                Timber.e(e, "fromJson");
            } catch (Exception e) {
                Timber.e(e, "fromJson");
            }
        }

        final JSONObject meta = root.optJSONObject("metadata");
        // Without metadata the continuation is null and both counts 0; with metadata but no
        // continuation key, optString yields an empty string instead of null.
        final String continuation = meta != null ? meta.optString("continuation") : null;
        final int totalHits = meta != null ? meta.optInt("total_hits") : 0;
        final int firstHit = meta != null ? meta.optInt("first_hit") : 0;

        return new SearchResultSet(results, firstHit, totalHits, continuation);
    }

    @Nullable
    public String getContinuation() {
        return continuation;
    }

    public int getFirstHit() {
        return firstHit;
    }

    @NonNull
    public List<SearchResult> getResults() {
        return results;
    }

    public int getTotalHits() {
        return totalHits;
    }
}
