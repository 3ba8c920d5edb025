/*
 * Stand-in for androidx.recyclerview:recyclerview-selection's ItemDetailsLookup, which no Maven
 * repository here serves: only the members the app calls. Tells the tracker which item a touch hit.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDetailsLookup<K> {

    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();
    }
}
