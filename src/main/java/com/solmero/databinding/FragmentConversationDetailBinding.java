/*
 * Holds typed references to the views of the fragment_conversation_detail layout, so callers reach
 * them without repeated lookups by id. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each view by id, wraps the header_contents subtree in its own binding and
 * builds the instance through the private constructor. Four lookups are required and make bind
 * throw if absent, while the guideline, app bar and collapsing toolbar may end up null.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.solmero.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class FragmentConversationDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no avatar_guideline. bind does not check it, so callers must
   * test it before use; the same holds for the next two fields.
   */
  @Nullable
  public final Guideline avatarGuideline;

  @Nullable
  public final AppBarLayout conversationDetailsAppBar;

  @Nullable
  public final CollapsingToolbarLayout conversationDetailsCollapsingToolbar;

  @NonNull
  public final TabLayout conversationDetailsSlidingTabs;

  @NonNull
  public final MaterialToolbar conversationDetailsToolbar;

  @NonNull
  public final ViewPager2 conversationDetailsViewPager;

  /**
   * A nested binding over the header_contents subtree rather than a raw view, so that subtree's
   * children are reached through this object.
   */
  @NonNull
  public final ViewConversationDetailHeaderBinding headerContents;

  private FragmentConversationDetailBinding(@NonNull View rootView,
      @Nullable Guideline avatarGuideline, @Nullable AppBarLayout conversationDetailsAppBar,
      @Nullable CollapsingToolbarLayout conversationDetailsCollapsingToolbar,
      @NonNull TabLayout conversationDetailsSlidingTabs,
      @NonNull MaterialToolbar conversationDetailsToolbar,
      @NonNull ViewPager2 conversationDetailsViewPager,
      @NonNull ViewConversationDetailHeaderBinding headerContents) {
    this.rootView = rootView;
    this.avatarGuideline = avatarGuideline;
    this.conversationDetailsAppBar = conversationDetailsAppBar;
    this.conversationDetailsCollapsingToolbar = conversationDetailsCollapsingToolbar;
    this.conversationDetailsSlidingTabs = conversationDetailsSlidingTabs;
    this.conversationDetailsToolbar = conversationDetailsToolbar;
    this.conversationDetailsViewPager = conversationDetailsViewPager;
    this.headerContents = headerContents;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout root, which bind
    // needs. With true, LayoutInflater would return the parent instead. The parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_conversation_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so a true attachToParent needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationDetailBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with its id for the error message.
    int id;
    // id always holds the id of the most recent required lookup, so a break reports exactly the
    // view that was missing.
    missingId: {
      // These three lookups have no null check, so a layout lacking them still binds and leaves
      // the matching fields null.
      Guideline avatarGuideline = ViewBindings.findChildViewById(rootView, R.id.avatar_guideline);
      AppBarLayout conversationDetailsAppBar = ViewBindings.findChildViewById(rootView, R.id.conversation_details_app_bar);
      CollapsingToolbarLayout conversationDetailsCollapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.conversation_details_collapsing_toolbar);
      id = R.id.conversation_details_sliding_tabs;
      TabLayout conversationDetailsSlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (conversationDetailsSlidingTabs == null) {
        break missingId;
      }
      id = R.id.conversation_details_toolbar;
      MaterialToolbar conversationDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conversationDetailsToolbar == null) {
        break missingId;
      }
      id = R.id.conversation_details_view_pager;
      ViewPager2 conversationDetailsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (conversationDetailsViewPager == null) {
        break missingId;
      }
      id = R.id.header_contents;
      View headerContents = ViewBindings.findChildViewById(rootView, id);
      if (headerContents == null) {
        break missingId;
      }
      // The header is bound only after all four required views were found; anything that nested
      // bind throws is not caught here.
      ViewConversationDetailHeaderBinding binding_headerContents = ViewConversationDetailHeaderBinding.bind(headerContents);
      return new FragmentConversationDetailBinding(rootView, avatarGuideline, conversationDetailsAppBar, conversationDetailsCollapsingToolbar, conversationDetailsSlidingTabs, conversationDetailsToolbar, conversationDetailsViewPager, binding_headerContents);
    }
    // For example, if conversation_details_toolbar is missing, id still holds its value and the
    // message ends with its full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
