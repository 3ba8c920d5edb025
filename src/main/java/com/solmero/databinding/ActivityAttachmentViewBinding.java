/*
 * Binds the attachment screen layout, rooted at a RelativeLayout, to a progress bar, a toolbar, a
 * SwipeDismissLayout container and a nested binding for an included set of mark-up controls. The
 * inflate overloads create the tree and hand it to bind. bind checks each direct id in turn, then
 * wraps the included view in its own binding before calling the private constructor.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;
import com.solmero.views.SwipeDismissLayout;

public final class ActivityAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar activityAttachmentProgressBar;

  @NonNull
  public final MaterialToolbar activityAttachmentToolbar;

  @NonNull
  public final SwipeDismissLayout attachmentFragmentContainer;

  /**
   * This holds a binding object, not a view, so the included layout's children are reached through
   * its fields.
   */
  @NonNull
  public final MarkUpControlsBinding markUpControls;

  private ActivityAttachmentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar activityAttachmentProgressBar,
      @NonNull MaterialToolbar activityAttachmentToolbar,
      @NonNull SwipeDismissLayout attachmentFragmentContainer,
      @NonNull MarkUpControlsBinding markUpControls) {
    this.rootView = rootView;
    this.activityAttachmentProgressBar = activityAttachmentProgressBar;
    this.activityAttachmentToolbar = activityAttachmentToolbar;
    this.attachmentFragmentContainer = attachmentFragmentContainer;
    this.markUpControls = markUpControls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.activity_attachment_progressBar;
      ProgressBar activityAttachmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityAttachmentProgressBar == null) {
        break missingId;
      }

      id = R.id.activity_attachment_toolbar;
      MaterialToolbar activityAttachmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAttachmentToolbar == null) {
        break missingId;
      }

      id = R.id.attachment_fragment_container;
      SwipeDismissLayout attachmentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFragmentContainer == null) {
        break missingId;
      }

      // The include root is found as a plain View because only its presence is checked here; its
      // children are resolved by MarkUpControlsBinding.bind.
      id = R.id.markUpControls;
      View markUpControls = ViewBindings.findChildViewById(rootView, id);
      if (markUpControls == null) {
        break missingId;
      }
      // The nested bind runs after the three direct lookups, so a missing outer view is reported
      // before any problem inside the included layout.
      MarkUpControlsBinding binding_markUpControls = MarkUpControlsBinding.bind(markUpControls);

      // The cast requires a RelativeLayout root and throws ClassCastException for any other root,
      // even when every child was found.
      return new ActivityAttachmentViewBinding((RelativeLayout) rootView,
          activityAttachmentProgressBar, activityAttachmentToolbar, attachmentFragmentContainer,
          binding_markUpControls);
    }
    // The message uses the resource name of the last id tried, for example one ending in
    // id/markUpControls when only the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
