/*
 * Stand-in for androidx.recyclerview:recyclerview-selection's Selection, which no Maven repository
 * here serves: only the members the app calls. The selected keys, in the order they were selected.
 */
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class Selection<K> implements Iterable<K> {

    final Set<K> mSelection = new LinkedHashSet<>();

    public boolean contains(K key) {
        return mSelection.contains(key);
    }

    public int size() {
        return mSelection.size();
    }

    public boolean isEmpty() {
        return mSelection.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<K> iterator() {
        return mSelection.iterator();
    }
}
