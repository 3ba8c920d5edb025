/*
 * Stand-in for androidx.recyclerview:recyclerview-selection's SelectionTracker, which no Maven
 * repository here serves: only the members the app calls. Holds the selected keys of a
 * RecyclerView, asks the predicate before each change, tells observers and rebinds the changed
 * rows. While something is selected a tap on an item toggles it; a long press selects it.
 */
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {

    private static final String STATE_KEY_PREFIX = "androidx.recyclerview.selection:";

    private final String mId;
    private final RecyclerView mRecyclerView;
    private final ItemKeyProvider<K> mKeyProvider;
    private final StorageStrategy<K> mStorage;
    private final SelectionPredicate<K> mPredicate;
    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();

    SelectionTracker(String id, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage, SelectionPredicate<K> predicate) {
        mId = id;
        mRecyclerView = recyclerView;
        mKeyProvider = keyProvider;
        mStorage = storage;
        mPredicate = predicate;
        GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                if (!hasSelection()) {
                    return false;
                }
                K key = keyAt(detailsLookup, e);
                if (key == null) {
                    return false;
                }
                return isSelected(key) ? deselect(key) : select(key);
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                K key = keyAt(detailsLookup, e);
                if (key != null) {
                    select(key);
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }

    private K keyAt(ItemDetailsLookup<K> detailsLookup, MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
        return details == null ? null : details.getSelectionKey();
    }

    public void addObserver(@NonNull SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    @NonNull
    public Selection<K> getSelection() {
        return mSelection;
    }

    public boolean isSelected(K key) {
        return mSelection.contains(key);
    }

    public boolean select(@NonNull K key) {
        if (mSelection.contains(key) || !mPredicate.canSetStateForKey(key, true)) {
            return false;
        }
        mSelection.mSelection.add(key);
        onItemStateChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    public boolean deselect(@NonNull K key) {
        if (!mSelection.contains(key) || !mPredicate.canSetStateForKey(key, false)) {
            return false;
        }
        mSelection.mSelection.remove(key);
        onItemStateChanged(key, false);
        notifySelectionChanged();
        return true;
    }

    public boolean clearSelection() {
        if (!hasSelection()) {
            return false;
        }
        List<K> cleared = new ArrayList<>(mSelection.mSelection);
        mSelection.mSelection.clear();
        for (K key : cleared) {
            onItemStateChanged(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    private void onItemStateChanged(K key, boolean selected) {
        int position = mKeyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (position >= 0 && adapter != null && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);
        }
        for (SelectionObserver<K> observer : mObservers) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : mObservers) {
            observer.onSelectionChanged();
        }
    }

    public void onSaveInstanceState(@NonNull Bundle state) {
        mStorage.save(state, STATE_KEY_PREFIX + mId, new ArrayList<>(mSelection.mSelection));
    }

    public void onRestoreInstanceState(Bundle state) {
        if (state == null) {
            return;
        }
        List<K> keys = mStorage.restore(state, STATE_KEY_PREFIX + mId);
        if (keys == null) {
            return;
        }
        mSelection.mSelection.clear();
        mSelection.mSelection.addAll(keys);
        notifySelectionChanged();
    }

    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(@NonNull K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        private final String mId;
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;
        private final StorageStrategy<K> mStorage;
        private SelectionPredicate<K> mPredicate = new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(@NonNull K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };

        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                @NonNull StorageStrategy<K> storage) {
            mId = selectionId;
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
            mStorage = storage;
        }

        @NonNull
        public Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            mPredicate = predicate;
            return this;
        }

        @NonNull
        public SelectionTracker<K> build() {
            return new SelectionTracker<>(mId, mRecyclerView, mKeyProvider, mDetailsLookup, mStorage, mPredicate);
        }
    }
}
