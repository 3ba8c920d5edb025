/*
 * Carries the multi-search activity's single required argument, orgId, to and from a Bundle.
 * fromBundle reads and checks it, toBundle writes it back, and Builder makes new or modified
 * instances. All of them keep the value in an untyped map keyed by the argument name. Equality and
 * hashing depend only on whether orgId is present and on its value.
 */
package com.solmero.search.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MultiSearchActivityArgs implements NavArgs {
    @SuppressWarnings("CheckStyle")
    private final HashMap values = new HashMap();

    private MultiSearchActivityArgs() {
    }

    @SuppressWarnings("CheckStyle")
    private MultiSearchActivityArgs(HashMap argumentsMap) {
        this.values.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("CheckStyle")
    public static MultiSearchActivityArgs fromBundle(@NonNull Bundle bundle) {
        MultiSearchActivityArgs __result = new MultiSearchActivityArgs();
        // Sets the class loader before reading so that values are unparcelled with this class's
        // loader.
        bundle.setClassLoader(MultiSearchActivityArgs.class.getClassLoader());
        if (bundle.containsKey("orgId")) {
            String orgId;
            orgId = bundle.getString("orgId");
            // A key that is present but holds null is rejected just like a missing key, since
            // there is no default value to fall back on.
            if (orgId == null) {
                throw new IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("orgId", orgId);
        } else {
            throw new IllegalArgumentException("Required argument \"orgId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings({"unchecked", "CheckStyle", "EqualsWhichDoesntCheckParameterClass"})
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MultiSearchActivityArgs that = (MultiSearchActivityArgs) object;
        // Two instances differ if only one of them has orgId set; otherwise the values are
        // compared null-safely.
        if (this.values.containsKey("orgId") != that.values.containsKey("orgId")) {
            return false;
        }
        if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
            return false;
        }
        return true;
    }

    @NonNull
    @SuppressWarnings("CheckStyle")
    public String getOrgId() {
        return (String) this.values.get("orgId");
    }

    @SuppressWarnings("CheckStyle")
    @Override
    public int hashCode() {
        int result = 1;
        // For orgId "a" (hash 97) this gives 31 * 1 + 97 = 128, and a null orgId gives 31.
        result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("CheckStyle")
    @NonNull
    public Bundle toBundle() {
        @SuppressWarnings("CheckStyle") Bundle __outBundle = new Bundle();
        // Writes orgId under the same key that fromBundle reads.
        if (this.values.containsKey("orgId")) {
            String orgId = (String) this.values.get("orgId");
            __outBundle.putString("orgId", orgId);
        }
        return __outBundle;
    }

    @Override
    public String toString() {
        return "MultiSearchActivityArgs{"
                + "orgId=" + getOrgId()
                + "}";
    }

    @SuppressWarnings("CheckStyle")
    public static class Builder {
        @SuppressWarnings("CheckStyle")
        private final HashMap values = new HashMap();

        @SuppressWarnings("CheckStyle")
        public Builder(MultiSearchActivityArgs original) {
            // Copies the map, so changes made through this Builder leave the original arguments
            // untouched.
            this.values.putAll(original.values);
        }

        @SuppressWarnings("CheckStyle")
        public Builder(@NonNull String orgId) {
            if (orgId == null) {
                throw new IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.");
            }
            this.values.put("orgId", orgId);
        }

        @NonNull
        @SuppressWarnings("CheckStyle")
        public MultiSearchActivityArgs build() {
            // The constructor copies values, so later setOrgId calls on this Builder do not affect
            // arguments already built.
            MultiSearchActivityArgs result = new MultiSearchActivityArgs(values);
            return result;
        }

        @NonNull
        @SuppressWarnings("CheckStyle")
        public String getOrgId() {
            return (String) values.get("orgId");
        }

        @SuppressWarnings("CheckStyle")
        @NonNull
        public MultiSearchActivityArgs.Builder setOrgId(@NonNull String orgId) {
            if (orgId == null) {
                throw new IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.");
            }
            this.values.put("orgId", orgId);
            return this;
        }
    }
}
