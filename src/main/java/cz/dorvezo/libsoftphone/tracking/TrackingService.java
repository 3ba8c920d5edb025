/*
 * Defines how the SDK records events. An event is created for a name, a class or an object, gets
 * string key/value details, and is then submitted or dismissed; close() submits, so an event used
 * in try-with-resources is sent when the block exits. Data is a second form that carries a type, a
 * title and an ordered map of details, and is passed to submitData. Unsupported is the fallback
 * implementation: its events ignore every call, and its create methods reduce an object to its
 * class and a class to its simple name.
 */
package cz.dorvezo.libsoftphone.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.libsoftphone.support.SDKServices;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Service used for submitting tracking of various events.
 * <br/>
 * The data is typically identified by class of event and its status.
 */
public interface TrackingService extends SDKServices.Service {

    /**
     * In Unsupported, the Object overload calls the Class overload, which calls the String
     * overload, so only the String form builds an event there.
     */
    Event createEvent(@NonNull Object context);
    Event createEvent(@NonNull Class<?> context);
    Event createEvent(@NonNull String eventType);
    void submitData(Data data);
    void submitException(Throwable tr);
    void submitTestingEvent();
    boolean isFirebaseTrackingEnabled();

    interface Event extends AutoCloseable {

        /**
         * Adds a custom detail to the event.
         */
        @NonNull
        Event addDetail(@NonNull String key, @NonNull String value);

        /**
         * Adds a custom detail to the event.
         */
        default Event addDetail(@NonNull String key, boolean value) {
            // Each typed overload turns its value into text with String.valueOf and passes it to
            // the String overload, so an implementation only has to store strings: true becomes
            // "true" and 42L becomes "42".
            return addDetail(key, String.valueOf(value));
        }

        /**
         * Adds a custom detail to the event.
         */
        default Event addDetail(@NonNull String key, int value) {
            return addDetail(key, String.valueOf(value));
        }

        /**
         * Adds a custom detail to the event.
         */
        default Event addDetail(@NonNull String key, long value) {
            return addDetail(key, String.valueOf(value));
        }

        /**
         * Adds a custom detail to the event.
         */
        default Event addDetail(@NonNull String key, float value) {
            return addDetail(key, String.valueOf(value));
        }

        /**
         * Adds a custom detail to the event.
         */
        default Event addDetail(@NonNull String key, double value) {
            return addDetail(key, String.valueOf(value));
        }

        /**
         * Adds a custom detail to the event.
         * Uses String.valueOf of the passed object.
         */
        default Event addDetail(@NonNull String key, @Nullable Object value) {
            // A null reference given as an Object is stored as the text "null" rather than being
            // rejected.
            return addDetail(key, String.valueOf(value));
        }

        /**
         * Submits the event.
         */
        void submit();

        /**
         * Dismisses the event without submitting it.
         */
        void dismiss();

        /**
         * Calls submit, allowing use in try-with-resources.
         */
        @Override
        default void close() {
            // The event is sent whenever the try block exits, including when it exits by an
            // exception.
            submit();
        }
    }

    /**
     * Platform independent representation of the data to be tracked
     */
    public class Data {

        public final TrackingType type;
        public final String title;
        /**
         * Insertion order is kept, so the first entry is always the one added by the constructor.
         */
        private final Map<String, String> data = new LinkedHashMap<>();

        public Data(@NonNull TrackingType type, @NonNull String title) {
            this.type = type;
            this.title = title;
            // This first entry is keyed by the type's value, with the title as its value; if a
            // later addDetail uses the same key, it replaces the value but keeps the first
            // position.
            addDetail(type.value, title);
        }

        @NonNull
        public Data addDetail(@NonNull String key, @NonNull String value) {
            // Null keys or values fail at once with a NullPointerException that carries these
            // messages.
            Objects.requireNonNull(key, "Key cannot be null");
            Objects.requireNonNull(value, "Value cannot be null");
            data.put(key, value);
            return this;
        }

        @NonNull
        public Map<String, String> toMap() {
            // Returns a read-only view rather than a copy, so details added after this call still
            // appear in the returned map.
            return Collections.unmodifiableMap(data);
        }
    }

    /**
     * Default implementation for unsupported tracking.
     */
    class Unsupported extends ServiceImpl<SDKServices.Service> implements TrackingService {

        @Override
        public Event createEvent(@NonNull String eventType) {
            // Returns an event that discards details and returns itself, so chained addDetail
            // calls keep working against this no-op.
            return new Event() {

                @NonNull
                @Override
                public Event addDetail(@NonNull String key, @NonNull String value) {
                    return this;
                }

                @Override
                public void submit() {
                    // No implementation
                }

                @Override
                public void dismiss() {
                    // No implementation
                }
            };
        }

        @Override
        public Event createEvent(@NonNull Class<?> context) {
            return createEvent(context.getSimpleName());
        }

        @Override
        public Event createEvent(@NonNull Object context) {
            // Two instances of the same class get the same event name.
            return createEvent(context.getClass());
        }

        @Override
        public void acquireDependencies(ServiceResolver<SDKServices.Service> serviceResolver) {
            // No implementation
        }

        @Override
        public void submitData(@NonNull Data data) {
            // No implementation
        }

        @Override
        public void submitException(Throwable tr) {
            // No implementation
        }

        @Override
        public void submitTestingEvent() {
            // No implementation
        }

        @Override
        public boolean isFirebaseTrackingEnabled() {
            // Always false, because this fallback sends nothing.
            return false;
        }
    }
}
