package com.solmero.ttandroid.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.user.OrgCapability;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Use this builder to construct a search request.
 * <p>
 * Example usage:
 * <pre>
 * {@code
 * new SearchQuery.Builder().includeTypeTotal(SearchQuery.Type.values()).build();
 * }
 * </pre>
 */
public class SearchQuery {

    public static final String PERSONAL = "personal";
    public static final String QUEUE = "queue";
    public static final String HISTORY = "history";
    public static final String DESC = "desc";


    public enum FilterType {
        SAVED,
        ACTIVE
    }

    public enum Type {
        ACCOUNT,
        DISTRIBUTION_LIST,
        GROUP,
        ORGANIZATION,
        PUBLIC_GROUP,
        ROLE,
        TAG,
        PATIENT_ACCOUNT,
        TEAM,
        SCHEDULE_MESSAGE,
        MESSAGE_TEMPLATE,
        PATIENT_DISTRIBUTION_LIST,
        ;

    }


    public enum ResultsFormat {
        TOKENS,
        ENTITIES
    }

    /**
     * This is the builder's own JSONObject, not a copy.
     */
    private final JSONObject request;

    /**
     * @return underlying JSON object.
     */
    public JSONObject getRequest() {
        return request;
    }

    /**
     * constructor which accepts the JSON object builder
     *
     * @param request
     */
    private SearchQuery(JSONObject request) {
        this.request = request;
    }

    /**
     * Use this builder to construct a search request.
     */
    public static class Builder {
        public JSONObject mRequest;

        public Builder() {
            mRequest = new JSONObject();
            // Every query starts with render_metadata taken from the SDK config. Building a query
            // therefore reads TT.getInstance().
            boolean hasMetadata = TT.getInstance().getSdkConfig().getHasMetadata();
            putBoolean("render_metadata", hasMetadata);
        }


        /**
         * Adjusts the feature_service and meta_type filters depending on whether roles are searched.
         *
         * @param matchUser
         * @param notifyExactMatchUsers
         */
        private void applyRoleFilters(boolean matchUser, boolean notifyExactMatchUsers) {
            // Roles alone were requested, so feature_service must be "role". Any earlier must_not
            // on feature_service is dropped so it cannot contradict that.
            if (matchUser) {
                addBoolClause("must", "feature_service", "role");
                removeFeatureServiceClause("must_not");
            } else {
                // Exclude alert entities.
                    addBoolClause("must_not", "feature_service", "alerts,role_alerts");
                if (!notifyExactMatchUsers) {
                    // Roles were not requested, so exclude them with the alert entities.
                    addBoolClause("must_not", "feature_service", "alerts,role_alerts,role");
                }
                // Applies whenever the request is not roles-only, including an empty type list.
                addBoolClause("must_not", "meta_type", "intra_team");
                // Drops a "role" requirement left by an earlier roles-only type() call on this
                // builder.
                removeFeatureServiceClause("must");
            }

        }

        private void putString(String key, String value) {
            try {
                mRequest.put(key, value);
            } catch (JSONException e) {
                // Wraps the checked JSONException so the fluent setters need no throws clause. The
                // put helpers pass a null value on, and org.json's put removes the key for a null
                // value rather than storing it.
                throw new IllegalStateException("Invalid input", e);
            }
        }

        private void putArray(String key, JSONArray array) {
            try {
                mRequest.put(key, array);
            } catch (JSONException e) {
                throw new IllegalStateException("Invalid input", e);
            }
        }

        private void putObject(String key, JSONObject object) {
            try {
                mRequest.put(key, object);
            } catch (JSONException e) {
                throw new IllegalStateException("Invalid input", e);
            }
        }

        private void putBoolean(String key, boolean value) {
            try {
                mRequest.put(key, value);
            } catch (JSONException e) {
                throw new IllegalStateException("Invalid input", e);
            }
        }

        /**
         * Does a JSONObject(bool) put(clause, JSONObject({ key: value })
         *
         * @param clause - must, should, must_not
         * @param key
         * @param value
         */
        private void addBoolClause(String clause, String key, Object value) {
            try {
                JSONObject bool = mRequest.optJSONObject("bool");
                if (bool == null) {
                    bool = new JSONObject();
                    putObject("bool", bool);
                }
                JSONObject myClause = bool.optJSONObject(clause);
                if (myClause == null) {
                    myClause = new JSONObject();
                    bool.put(clause, myClause);
                }
                myClause.put(key, value);
            } catch (JSONException e) {
                throw new IllegalStateException("Invalid input", e);
            }
        }

        /**
         * Sorts the result using given fields.
         *
         * @param fields list of return fields representing the sort array to sort on.
         */
        private void putSort(List fields) {

            // A null list leaves any existing sort untouched.
            if (fields == null) {
                return;
            }
            JSONArray jsonArray = new JSONArray();
            for (Object field : fields) {
                jsonArray.put(field.toString().toLowerCase(Locale.ROOT));
            }
            // Shares the "sort" key with sortFieldByDirection. Whichever is called last wins.
            putArray("sort", jsonArray);

        }


        /**
         * Removes the fs filter from the bool search query.
         *
         * @param key
         */
        private void removeFeatureServiceClause(String key) {
            JSONObject bool = mRequest.optJSONObject("bool");
            if (bool != null) {
                JSONObject clause = bool.optJSONObject(key);
                if (clause != null) {
                    clause.remove("feature_service");
                    // Empty clause and bool objects are removed so the request never carries {}
                    // placeholders.
                    if (clause.length() == 0) {
                        bool.remove(key);
                    }
                }
                if (bool.length() == 0) mRequest.remove("bool");

            }
        }

        /**
         * Filter by presence of a valid activation_time only.
         */
        public Builder activationTimeExists(boolean exists) {
            putBoolean("activation_time_exists", exists);
            return this;
        }


        /**
         * Build the query.
         */
        public SearchQuery build() {
            // The query holds the same JSONObject as the builder. Builder calls made after build()
            // also change queries already built.
            return new SearchQuery(mRequest);
        }


        /**
         * Continuation token to return the next page of results.
         */
        public Builder continuation(String token) {
            putString("continuation", token);
            return this;
        }


        /**
         * Filter by org directory.
         */
        public Builder directory(List<String> orgKeys) {
            putArray("directory", new JSONArray(orgKeys));
            return this;
        }

        /**
         * Filter by enabled server side features.
         *
         * @param capabilityStrings A list of strings
         */
        public Builder enabledCapabilities(@Nullable Collection<String> capabilityStrings) {
            JSONArray enabledCapabilities = null;
            if (capabilityStrings != null && !capabilityStrings.isEmpty()) {
                enabledCapabilities = new JSONArray(capabilityStrings);
            }
            // A null or empty collection removes enabled_capabilities instead of sending an empty
            // array.
            putArray("enabled_capabilities", enabledCapabilities);
            return this;
        }

        public Builder enabledOrgCapabilities(@Nullable Set<OrgCapability> set) {
            JSONArray enabledCapabilities = null;
            if (set != null && !set.isEmpty()) {
                enabledCapabilities = new JSONArray();
                for (OrgCapability orgCapability : set) {
                    enabledCapabilities.put(orgCapability.name());
                }
            }
            // Writes the same key as enabledCapabilities, so the later of the two calls wins. Each
            // capability is sent by its enum name.
            putArray("enabled_capabilities", enabledCapabilities);
            return this;
        }


        /**
         * Exclude results that match these tokens in case they match the query.
         */
        public Builder excludeTokens(List<String> tokens) {
            putArray("exclude_tokens", new JSONArray(tokens));
            return this;
        }

        /* Sets the filter type of the query; passing null removes it. */
        public Builder filterType(@Nullable FilterType filterType) {
            String filter = null;
            if (filterType != null) {
                // Locale.ROOT keeps the result locale-independent, e.g. SAVED becomes "saved".
                // Null removes filter_type.
                filter = filterType.name().toLowerCase(Locale.ROOT);
            }
            putString("filter_type", filter);
            return this;
        }

        /**
         * The returned results will be based on the provided filter color id(based on roster screen).
         *
         * @param colorIds The colorIds of the list by which we will filter.
         */
        public Builder filterColorIds(@NonNull List<String> colorIds) {
            putArray("color", new JSONArray(colorIds));
            return this;
        }

        /**
         * The returned results will be based on the provided tag ids.
         *
         * @param tagIds The tag ids by which we will filter.
         */
        public Builder filterTagIds(@NonNull List<String> tagIds) {
            putArray("tag_ids", new JSONArray(tagIds));
            return this;
        }

        /**
         * Adds a top level filter on the given field.
         *
         * @param field       Name of the filter field
         * @param fieldOrgKey Value of the filter field
         */
        public Builder filteringField(ReturnField2 field, final String fieldOrgKey) {

            // The filter is a top-level key named after the field, not a bool clause. A later call
            // with the same field replaces the value.
            String filter = field.name().toLowerCase(Locale.ROOT);

            putString(filter, fieldOrgKey);
            return this;
        }

        /**
         * This method is used to apply OR on filtering fields. It joins the given fields with commas
         * and adds them as one "must" clause with the given value.
         *
         * @param query_operation Value to filter on
         * @param fields          Field Name's which you want to filter, can be multiple. May not be-
         *                        empty
         */
        public Builder filteringFieldsOROperation(@NonNull String query_operation, @NonNull ReturnField2... fields) {

            // Fields are joined by their toString() and the whole key is lowercased. Fields
            // rendering as "A" and "B" give the key "a,b". The value is sent unchanged.
            String commaSeperatedFields = TextUtils.join(",", fields).toLowerCase(Locale.ROOT);

            //applying all the reference to the mandatory field
            addBoolClause("must", commaSeperatedFields, query_operation);

            return this;
        }

        /**
         * Applies OR on the values of a single filtering field. The values are joined with commas
         * and added as one "must" clause on the field.
         *
         * @param field  Field to filter
         * @param values Values to match, can be multiple
         */
        public Builder filteringFieldsOROperation(@NonNull ReturnField2 field, @NonNull String... values) {

            // Unlike the other overload, the values themselves are lowercased here. Values
            // rendering as "X" and "Y" become "x,y".
            String commaSeperatedValues = TextUtils.join(",", values).toLowerCase();

            addBoolClause("must", field.name().toLowerCase(Locale.ROOT), commaSeperatedValues);

            return this;
        }

        /**
         * If true entities that have <code>disabled=true</code> set will be
         * processed.
         *
         * @param includeDisabled
         */
        public Builder includeDisabled(boolean includeDisabled) {
            putBoolean("include_disabled", includeDisabled);

            return this;
        }

        /**
         * if this is true, then the search result includes templates from the
         * given repo key to include into the response
         *
         * @param repo - template repo key hint
         * @param isSMSCompatible - set to true if want to fetch the template which are valid for sms
         * */
        public Builder includeRepositoryTemplates(String repo, boolean isSMSCompatible) {
            // Each must key holds one value, so this replaces any earlier must on network,
            // repository or is_sms_compatible.
            addBoolClause("must", "network", "patient");

            addBoolClause("must", "repository", repo);
            if (isSMSCompatible) {
                addBoolClause("must", "is_sms_compatible", Boolean.TRUE);
            }
            return this;
        }

        /**
         * Whether the response should have a total for the given types.
         *
         * @param types The entity types to include a total for.
         */
        public Builder includeTypeTotal(@NonNull Type... types) {

            JSONArray includes = new JSONArray();
            for (Type t : types) {
                // Type names go out lowercased, e.g. PUBLIC_GROUP becomes "public_group".
                includes.put(t.name().toLowerCase(Locale.ROOT));
            }
            putArray("include_total", includes);
            return this;
        }

        /**
         * if true, roster search will include those account(s) which are not part of a tag.
         *
         * @param exclude
         */
        public Builder includeTypeUntagged(boolean exclude) {
            // Shares include_untagged with the deprecated overload, which sends an array instead
            // of a boolean. The last call wins.
            putBoolean("include_untagged", exclude);
            return this;
        }

        /**
         * if this is true, roster search will include those account(s) which are not part of a tag
         *
         * @param types list of Types to include untagged
         */
        @Deprecated
        public Builder includeTypeUntagged(@NonNull Type... types) {
            JSONArray includes = new JSONArray();
            for (Type t : types) {
                includes.put(t.name().toLowerCase(Locale.ROOT));
            }
            putArray("include_untagged", includes);
            return this;
        }

        public Builder label(String label) {
            putString("label", label);
            return this;
        }


        public Builder near(double distanceInMeter, double latitude, double longitude) {
            // Array order is [distance in meters, latitude, longitude].
            putArray("near", new JSONArray(Arrays.asList(distanceInMeter, latitude, longitude)));
            return this;
        }

        /**
         * Filters out account(s) that do not have any members.
         */

        public Builder excludeZeroMembers() {
            // The zero is sent as the string "0", not as a number.
            addBoolClause("must_not", "total_members", "0");
            return this;
        }


        /**
         * Sets the feed level of the query.
         *
         * @param feedLevel
         */
        public Builder feedLevel(String feedLevel) {
            putString("feed_level", feedLevel);
            return this;
        }

        /**
         * Sets the format of the returned results.
         *
         * @param resultsFormat
         */
        public Builder resultsFormat(ResultsFormat resultsFormat) {
            // A null format throws NullPointerException.
            putString("results_format", resultsFormat.name().toLowerCase(Locale.ROOT));
            return this;
        }


        /*
            Specify the returns fields of a group, user or message template
         */
        public Builder returnFields(Collection<ReturnField2> field) {

            JSONArray returnFields = new JSONArray();
            for (ReturnField2 entityType : field) {
                returnFields.put(entityType.getValue());
            }
            putArray("return_fields", returnFields);

            return this;
        }


        /**
         * Filter for schedule Message search by the given category, excluding
         * scheduled messages associated with a feature service.
         *
         * @param searchType
         * @return
         */
        public Builder scheduleSearchType(String searchType) {
            // Must run before the must clause below. Because each clause key holds one value, a
            // later type() call overwrites the must_not feature_service set here, and this call
            // overwrites one set by type().
            excludeFeatureServices();
            addBoolClause("must", "schedule_message_category", searchType);
            return this;
        }

        /**
         * Sort the results based on the given fields.
         *
         * @param field
         */
        public Builder sort(List<ReturnField2> field) {
            putSort(field);
            return this;
        }

        /**
         * sort results based on given direction {ASC, DESC}
         *
         * @param sortField
         * @param sortDirection
         */
        public Builder sortFieldByDirection(ReturnField2 sortField, String sortDirection) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Failures here are only logged. An empty sort object is still written in that
                // case.
                jsonObject.put(sortField.name().toLowerCase(Locale.ROOT), sortDirection);
            } catch (Exception e) {
                Timber.e(e, "Error creating jsonObject for sortDirection");
            }
            // Replaces any sort array set by sort().
            putObject("sort", jsonObject);
            return this;
        }

        /**
         * Filter search results based on the type of entity.
         *
         * @param type a single type FILTER in the query
         */
        @Deprecated
        public Builder type(@NonNull Type type) {
            // Same as passing a one-element list.
            return type(Collections.singletonList(type));
        }

        /**
         * Filter search results based on the types of entity.
         *
         * @param set list of types.
         */
        public Builder type(@NonNull List<Type> set) {
            boolean matchUser = false;
            boolean notifyExactMatchUsers = false;

            // copy the list to prevent from modify the original list
            Set<Type> types = new HashSet<>(set);

            // ROLE is never sent as a type. Roles are searched as accounts and told apart by the
            // feature_service filter.
            if (types.remove(Type.ROLE)) {
                // Only a list with nothing but ROLE, or ROLE plus duplicates of it, makes the
                // search roles-only.
                if (types.isEmpty()) {
                    matchUser = true;
                }
                types.add(Type.ACCOUNT);
                notifyExactMatchUsers = true;
            }
            // Apply filters to remove irrelevant role entities from the results.
            applyRoleFilters(matchUser, notifyExactMatchUsers);

            // Duplicates collapse through the set, and the array order follows set iteration, not
            // input order. For example, [ROLE, GROUP] sends "account" and "group" in any order and
            // does not add the role exclusion.
            JSONArray array = new JSONArray();

            for (Type t : types) {
                array.put(t.name().toLowerCase(Locale.ROOT));
            }

            putArray("type", array);

            return this;
        }

        /**
         * Removes the feature_service "must" filter and excludes records with an empty feature_service.
         */
        private void excludeFeatureServices() {
            removeFeatureServiceClause("must");
            // An empty string is the excluded value. Scheduled messages carrying no
            // feature_service value are the ones matched out.
            addBoolClause("must_not", "feature_service", "");
        }
    }

}
