/*
 * Holds one read-only batch of data changes. A batch has a set type (FULL, PARTIAL or NONE), an
 * ordered list of put or delete entries, and the selector that goes with the batch. Callers build
 * FDv2Change entries and collect them in a list. They then pass the list, a type and a selector to
 * the constructor.
 */
package com.launchdarkly.sdk.internal.fdv2.sources;

import com.google.gson.JsonElement;
import com.launchdarkly.sdk.fdv2.Selector;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FDv2ChangeSet {

    /**
     * Shared instance for a batch with nothing to apply. Its change list is empty and read-only,
     * so one object can serve every such case.
     */
    public static final FDv2ChangeSet NONE =
            new FDv2ChangeSet(FDv2ChangeSetType.NONE, Collections.<FDv2Change>emptyList(), Selector.EMPTY);

    public final FDv2ChangeSetType type;
    public final List<FDv2Change> changes;
    public final Selector selector;

    public FDv2ChangeSet(FDv2ChangeSetType type, List<FDv2Change> changes, Selector selector) {
        this.type = Objects.requireNonNull(type, "type");
        // The stored list is a read-only view over the caller's list, not a copy. Edits made
        // through it throw UnsupportedOperationException, but later edits to the original list
        // still show here.
        this.changes = Collections.unmodifiableList(Objects.requireNonNull(changes, "changes"));
        // Unlike type and changes, the selector has no null check.
        this.selector = selector;
    }

    public List<FDv2Change> getChanges() {
        return changes;
    }

    public Selector getSelector() {
        return selector;
    }

    public FDv2ChangeSetType getType() {
        return type;
    }

    public enum FDv2ChangeSetType {
        FULL, PARTIAL, NONE
    }

    public enum FDv2ChangeType {
        PUT, DELETE
    }

    public static final class FDv2Change {
        public final FDv2ChangeType type;
        public final String kind;
        public final String key;
        public final int version;
        public final JsonElement object;

        /**
         * A null type, kind or key throws NullPointerException naming that argument. The version
         * and object are stored as given, so object may be null.
         */
        public FDv2Change(FDv2ChangeType type, String kind, String key, int version, JsonElement object) {
            this.type = Objects.requireNonNull(type, "type");
            this.kind = Objects.requireNonNull(kind, "kind");
            this.key = Objects.requireNonNull(key, "key");
            this.version = version;
            this.object = object;
        }

        public String getKey() {
            return key;
        }

        public String getKind() {
            return kind;
        }

        public JsonElement getObject() {
            return object;
        }

        public FDv2ChangeType getType() {
            return type;
        }

        public int getVersion() {
            return version;
        }
    }
}
