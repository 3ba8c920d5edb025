/*
 * Stand-in for androidx.recyclerview:recyclerview-selection's StorageStrategy, which no Maven
 * repository here serves: only the members the app calls. Saves a selection of String keys in a
 * Bundle and reads it back.
 */
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageStrategy<K> {

    @NonNull
    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<String>() {
            @Override
            void save(Bundle state, String key, List<String> keys) {
                state.putStringArrayList(key, new ArrayList<>(keys));
            }

            @Override
            List<String> restore(Bundle state, String key) {
                return state.getStringArrayList(key);
            }
        };
    }

    abstract void save(Bundle state, String key, List<K> keys);

    abstract List<K> restore(Bundle state, String key);
}
