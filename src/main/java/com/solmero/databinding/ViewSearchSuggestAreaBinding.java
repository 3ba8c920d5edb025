/*
 * Gives typed access to the view_search_suggest_area layout, whose root is itself a RecyclerView.
 * The binding therefore holds that one view twice, as the root and as suggestedMembersList. The
 * inflate overloads build the view tree from the layout resource and pass it to bind, which checks
 * the root for null and casts it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewSearchSuggestAreaBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView  suggestedMembersList;

    private ViewSearchSuggestAreaBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView suggestedMembersList) {
        this.rootView = rootView;
        this.suggestedMembersList = suggestedMembersList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchSuggestAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's layout_ attributes have no container to resolve
        // against; use the three-argument form when the target parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchSuggestAreaBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters here; attaching is done
        // separately below, and parent must be non-null whenever attachToParent is true or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.view_search_suggest_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchSuggestAreaBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView fails here with ClassCastException instead of
        // producing a binding.
        RecyclerView suggestedMembersList = (RecyclerView) rootView;

        return new ViewSearchSuggestAreaBinding((RecyclerView) rootView, suggestedMembersList);
    }
}
