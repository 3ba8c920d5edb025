/*
 * Binds the three ImageViews of the view_filter_color_row layout under a FrameLayout root. Both
 * inflate overloads build the tree from the layout and pass its root to bind. bind resolves the
 * check mark, circle and selected-ring views by id, in that order, and throws naming the first one
 * that is absent. The binding keeps final references, so callers read the views directly instead
 * of searching again.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewFilterColorRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tagColorCheckMark;

  @NonNull
  public final ImageView tagColorCircle;

  @NonNull
  public final ImageView tagColorSelectedRing;

  /**
   * Called only from bind once all three lookups have succeeded, so each field holds a found view.
   */
  private ViewFilterColorRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView tagColorCheckMark,
      @NonNull ImageView tagColorCircle, @NonNull ImageView tagColorSelectedRing) {
    this.rootView = rootView;
    this.tagColorCheckMark = tagColorCheckMark;
    this.tagColorCircle = tagColorCircle;
    this.tagColorSelectedRing = tagColorSelectedRing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterColorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterColorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding the row to the parent is
    // left to the attachToParent check, so the binding's root is this row and not the parent.
    View root = inflater.inflate(R.layout.view_filter_color_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterColorRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // id is overwritten before each lookup and the block exits at the first null, so the id
      // reported is always that of the first missing view in this order.
      id = R.id.tagColorCheckMark;
      ImageView tagColorCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (tagColorCheckMark == null) {
        break missingId;
      }

      id = R.id.tagColorCircle;
      ImageView tagColorCircle = ViewBindings.findChildViewById(rootView, id);
      if (tagColorCircle == null) {
        break missingId;
      }

      id = R.id.tagColorSelectedRing;
      ImageView tagColorSelectedRing = ViewBindings.findChildViewById(rootView, id);
      if (tagColorSelectedRing == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises
      // ClassCastException, but only after every lookup has passed.
      return new ViewFilterColorRowBinding((FrameLayout) rootView, tagColorCheckMark, tagColorCircle,
          tagColorSelectedRing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
