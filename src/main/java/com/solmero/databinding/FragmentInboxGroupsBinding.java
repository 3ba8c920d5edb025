/*
 * Binds the inbox groups layout, whose root is a RelativeLayout, to typed fields: five
 * UnreadBadgePill views, a HorizontalScrollView, the LinearLayout pill area, a ProgressBar, a
 * RecyclerView and two ViewStubs. Both inflate methods inflate the layout and pass its root to
 * bind. bind looks up each field's view by id in constructor order and throws a
 * NullPointerException naming the first one it cannot find. Instances come only from bind, so
 * every field of a binding is non-null.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.utils.ui.views.UnreadBadgePill;

public final class FragmentInboxGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UnreadBadgePill allPill;

  @NonNull
  public final UnreadBadgePill broadcastPill;

  /**
   * Holds the stub object; after inflation the stub leaves the hierarchy, so later code must use
   * the view that inflate returned, and the same holds for rlNoNetworkError.
   */
  @NonNull
  public final ViewStub emptyGroupsViewStub;

  @NonNull
  public final UnreadBadgePill exploreForumsPill;

  @NonNull
  public final UnreadBadgePill groupsPill;

  @NonNull
  public final HorizontalScrollView hsvTabs;

  @NonNull
  public final UnreadBadgePill myForumsPill;

  @NonNull
  public final LinearLayout pillsArea;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewStub rlNoNetworkError;

  @NonNull
  public final RecyclerView rvGroupsList;

  /**
   * Private, so only bind can call it, and it does so only after checking each argument for null.
   */
  private FragmentInboxGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadBadgePill allPill, @NonNull UnreadBadgePill broadcastPill,
      @NonNull ViewStub emptyGroupsViewStub, @NonNull UnreadBadgePill exploreForumsPill,
      @NonNull UnreadBadgePill groupsPill, @NonNull HorizontalScrollView hsvTabs,
      @NonNull UnreadBadgePill myForumsPill, @NonNull LinearLayout pillsArea,
      @NonNull ProgressBar progressBar, @NonNull ViewStub rlNoNetworkError,
      @NonNull RecyclerView rvGroupsList) {
    this.rootView = rootView;
    this.allPill = allPill;
    this.broadcastPill = broadcastPill;
    this.emptyGroupsViewStub = emptyGroupsViewStub;
    this.exploreForumsPill = exploreForumsPill;
    this.groupsPill = groupsPill;
    this.hsvTabs = hsvTabs;
    this.myForumsPill = myForumsPill;
    this.pillsArea = pillsArea;
    this.progressBar = progressBar;
    this.rlNoNetworkError = rlNoNetworkError;
    this.rvGroupsList = rvGroupsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned view is always the layout root; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_inbox_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups find a view regardless of its visibility, so a GONE pill still satisfies its check;
   * only an id absent from the tree under rootView makes bind throw.
   */
  @NonNull
  public static FragmentInboxGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.all_pill;
      UnreadBadgePill allPill = ViewBindings.findChildViewById(rootView, id);
      if (allPill == null) {
        break missingId;
      }

      id = R.id.broadcast_pill;
      UnreadBadgePill broadcastPill = ViewBindings.findChildViewById(rootView, id);
      if (broadcastPill == null) {
        break missingId;
      }

      id = R.id.empty_groups_view_stub;
      ViewStub emptyGroupsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroupsViewStub == null) {
        break missingId;
      }

      id = R.id.explore_forums_pill;
      UnreadBadgePill exploreForumsPill = ViewBindings.findChildViewById(rootView, id);
      if (exploreForumsPill == null) {
        break missingId;
      }

      id = R.id.groups_pill;
      UnreadBadgePill groupsPill = ViewBindings.findChildViewById(rootView, id);
      if (groupsPill == null) {
        break missingId;
      }

      id = R.id.hsvTabs;
      HorizontalScrollView hsvTabs = ViewBindings.findChildViewById(rootView, id);
      if (hsvTabs == null) {
        break missingId;
      }

      id = R.id.my_forums_pill;
      UnreadBadgePill myForumsPill = ViewBindings.findChildViewById(rootView, id);
      if (myForumsPill == null) {
        break missingId;
      }

      id = R.id.pills_area;
      LinearLayout pillsArea = ViewBindings.findChildViewById(rootView, id);
      if (pillsArea == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNoNetworkError;
      ViewStub rlNoNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (rlNoNetworkError == null) {
        break missingId;
      }

      id = R.id.rvGroupsList;
      RecyclerView rvGroupsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupsList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // even though every child was found.
      return new FragmentInboxGroupsBinding((RelativeLayout) rootView, allPill, broadcastPill,
          emptyGroupsViewStub, exploreForumsPill, groupsPill, hsvTabs, myForumsPill, pillsArea,
          progressBar, rlNoNetworkError, rvGroupsList);
    }
    // With both hsvTabs and rvGroupsList missing, id still holds hsvTabs because it was checked
    // first, so the message names hsvTabs alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
