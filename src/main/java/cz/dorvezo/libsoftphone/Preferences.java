/*
 * The SDK settings the Java side reads. Each setting has a default; the engine sets the current
 * value. An app may subclass this to log the exceptions the SDK reports.
 */
package cz.dorvezo.libsoftphone;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;

public class Preferences {
    private static final Log LOG = new Log(Preferences.class);

    /** One setting: its current value, which starts as the default. */
    public static class Preference<T> {
        private volatile T mValue;

        public Preference(T defaultValue) {
            mValue = defaultValue;
        }

        public T get() {
            return mValue;
        }

        @JNI
        public void set(T value) {
            mValue = value;
        }
    }

    /** Where recordings are kept: a directory path, or null for the SDK's own place. */
    public final Preference<String> recordingStorage = new Preference<>(null);

    /** Whether audio routes are chosen strictly in the configured order of priority. */
    public final Preference<Boolean> strictAudioRoutePriorityLists = new Preference<>(false);

    public void logException(@Nullable Throwable e) {
        LOG.error("%s", e);
    }
}
