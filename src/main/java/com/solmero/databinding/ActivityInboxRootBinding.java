/*
 * Binds the two-pane inbox layout: a SlidingPaneLayout root holding a details-pane
 * FragmentContainerView and a list pane that is itself the inbox screen layout. bind finds both
 * panes by id, then passes the list pane to ActivityInboxBinding.bind, so every view that binding
 * requires must sit under list_pane. rootView and slidingPaneLayout end up as the same object.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ActivityInboxRootBinding implements ViewBinding {
  @NonNull
  private final SlidingPaneLayout rootView;

  @NonNull
  public final FragmentContainerView detailsPane;

  /**
   * The whole inbox screen binding, not a raw view, so its widgets are reached through this field.
   */
  @NonNull
  public final ActivityInboxBinding listPane;

  @NonNull
  public final SlidingPaneLayout slidingPaneLayout;

  private ActivityInboxRootBinding(@NonNull SlidingPaneLayout rootView,
      @NonNull FragmentContainerView detailsPane, @NonNull ActivityInboxBinding listPane,
      @NonNull SlidingPaneLayout slidingPaneLayout) {
    this.rootView = rootView;
    this.detailsPane = detailsPane;
    this.listPane = listPane;
    this.slidingPaneLayout = slidingPaneLayout;
  }

  @Override
  @NonNull
  public SlidingPaneLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout params; attaching happens below and
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_inbox_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxRootBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the missing view, which the code after the
    // block reports.
    missingId: {
      id = R.id.details_pane;
      FragmentContainerView detailsPane = ViewBindings.findChildViewById(rootView, id);
      if (detailsPane == null) {
        break missingId;
      }

      id = R.id.list_pane;
      View listPane = ViewBindings.findChildViewById(rootView, id);
      if (listPane == null) {
        break missingId;
      }
      // Any required inbox view missing under the list pane makes this nested bind throw for that
      // view, even though both panes were found.
      ActivityInboxBinding binding_listPane = ActivityInboxBinding.bind(listPane);

      // Throws ClassCastException if the layout root is not a SlidingPaneLayout.
      SlidingPaneLayout slidingPaneLayout = (SlidingPaneLayout) rootView;

      return new ActivityInboxRootBinding((SlidingPaneLayout) rootView, detailsPane,
          binding_listPane, slidingPaneLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
