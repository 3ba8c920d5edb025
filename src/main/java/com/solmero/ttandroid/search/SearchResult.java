/*
 * Parses a single search hit into its type, token, organization id and optional entity, or returns
 * null so that SearchResultSet leaves the hit out.
 */
package com.solmero.ttandroid.search;

import androidx.annotation.Nullable;

import com.solmero.ttandroid.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResult {
    private String type;
    private String token;
    private SearchResultEntity entity;
    private String organizationId;

    @Nullable
    public static SearchResult fromJson(JSONObject results) throws JSONException {
        final SearchResult result = new SearchResult();
        result.type = results.optString("type");
        if (results.has("token")) {
            result.token = results.getString("token");
            // A hit whose token Util.isTigerPage accepts is dropped before the rest is parsed.
            if (Util.isTigerPage(result.token)) {
                return null;
            }
        }
        result.organizationId = results.optString("organization_id");
        if (results.has("entity")) {
            // The entity falls back to this organization id when it carries no organization_key;
            // an entity flagged by isTigerPage also drops the whole hit.
            result.entity = SearchResultEntity.fromJson(results.getJSONObject("entity"), result.organizationId);
            if (result.entity.isTigerPage()) {
                return null;
            }
        }
        result.organizationId = results.optString("organization_id");
        return result;
    }

    public SearchResultEntity getEntity() {
        return entity;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }
}
