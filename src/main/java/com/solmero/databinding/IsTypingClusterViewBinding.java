/*
 * Binds the views of R.layout.is_typing_cluster_view to typed fields: an avatar for a remaining
 * typer, plus a count text inside its FrameLayout holder. inflate adds the layout into a given
 * parent and calls bind on that parent. bind finds three children by ID, so the parent serves as
 * the binding's root. A missing child makes bind throw NullPointerException naming it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class IsTypingClusterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView numberOfClusteredTypers;

  /**
   * Looked up as its own ID, separately from the count text it holds; both must be present.
   */
  @NonNull
  public final FrameLayout numberOfClusteredTypersHolder;

  @NonNull
  public final AvatarView remainingTyper;

  private IsTypingClusterViewBinding(@NonNull View rootView,
      @NonNull TextView numberOfClusteredTypers,
      @NonNull FrameLayout numberOfClusteredTypersHolder, @NonNull AvatarView remainingTyper) {
    this.rootView = rootView;
    this.numberOfClusteredTypers = numberOfClusteredTypers;
    this.numberOfClusteredTypersHolder = numberOfClusteredTypersHolder;
    this.remainingTyper = remainingTyper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IsTypingClusterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard, since the NonNull annotation does not stop a null argument; fails with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content is added straight into parent, and getRoot later returns parent rather than any view
    // from the layout.
    inflater.inflate(R.layout.is_typing_cluster_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IsTypingClusterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks the count text, then its holder, then the avatar. A break leaves id naming the one
    // that failed; for example, a missing holder reports R.id.number_of_clustered_typers_holder
    // and skips the avatar.
    missingId: {
      id = R.id.number_of_clustered_typers;
      TextView numberOfClusteredTypers = ViewBindings.findChildViewById(rootView, id);
      if (numberOfClusteredTypers == null) {
        break missingId;
      }

      id = R.id.number_of_clustered_typers_holder;
      FrameLayout numberOfClusteredTypersHolder = ViewBindings.findChildViewById(rootView, id);
      if (numberOfClusteredTypersHolder == null) {
        break missingId;
      }

      id = R.id.remaining_typer;
      AvatarView remainingTyper = ViewBindings.findChildViewById(rootView, id);
      if (remainingTyper == null) {
        break missingId;
      }

      // No cast is applied, so any View containing these children can serve as the root.
      return new IsTypingClusterViewBinding(rootView, numberOfClusteredTypers,
          numberOfClusteredTypersHolder, remainingTyper);
    }
    // Resolves the failed ID to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
