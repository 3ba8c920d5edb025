/*
 * Stand-in for androidx.recyclerview:recyclerview-selection's ItemKeyProvider, which no Maven
 * repository here serves: only the members the app calls. Maps adapter positions to selection keys.
 */
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {

    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    protected ItemKeyProvider(int scope) {
        mScope = scope;
    }

    @Nullable
    public abstract K getKey(int position);

    public abstract int getPosition(@NonNull K key);
}
