/*
 * Binds the view_dnd_area layout: a CardView root holding a cancel ImageView and a header
 * TextView. inflate builds the tree and delegates to bind, which checks cancel_dnd and then
 * dnd_header. Because the root is itself the dnd area, getRoot and dndArea return the same
 * CardView.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewDndAreaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cancelDnd;

  /**
   * Holds the same object as rootView; the layout's root is the dnd area.
   */
  @NonNull
  public final CardView dndArea;

  @NonNull
  public final TextView dndHeader;

  private ViewDndAreaBinding(@NonNull CardView rootView, @NonNull ImageView cancelDnd,
      @NonNull CardView dndArea, @NonNull TextView dndHeader) {
    this.rootView = rootView;
    this.cancelDnd = cancelDnd;
    this.dndArea = dndArea;
    this.dndHeader = dndHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDndAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDndAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dnd_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDndAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_dnd;
      ImageView cancelDnd = ViewBindings.findChildViewById(rootView, id);
      if (cancelDnd == null) {
        break missingId;
      }

      // Needs no lookup or null check: the root is cast directly, so this step cannot break out of
      // the block.
      CardView dndArea = (CardView) rootView;

      // Checked after cancel_dnd; if both are missing, the exception names cancel_dnd, because the
      // first null ends the search.
      id = R.id.dnd_header;
      TextView dndHeader = ViewBindings.findChildViewById(rootView, id);
      if (dndHeader == null) {
        break missingId;
      }

      return new ViewDndAreaBinding((CardView) rootView, cancelDnd, dndArea, dndHeader);
    }
    // id holds whichever of the two child IDs was last tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
