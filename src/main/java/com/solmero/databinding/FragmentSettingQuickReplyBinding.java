/*
 * Binds the quick reply settings layout: inflate builds the tree, and bind finds its four required
 * children by id and stores them, throwing a NullPointerException naming the first one absent. One
 * child is an included layout, which bind wraps in its own binding object so callers reach its
 * inner views through quickReplyEmptyState.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentSettingQuickReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addNewQuickReplyMain;

  /**
   * Holds a nested binding that bind builds from the view with id quick_reply_empty_state, not
   * that View itself.
   */
  @NonNull
  public final ViewQuickReplyEmptyStateBinding quickReplyEmptyState;

  @NonNull
  public final RecyclerView quickReplyItems;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSettingQuickReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addNewQuickReplyMain,
      @NonNull ViewQuickReplyEmptyStateBinding quickReplyEmptyState,
      @NonNull RecyclerView quickReplyItems, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addNewQuickReplyMain = addNewQuickReplyMain;
    this.quickReplyEmptyState = quickReplyEmptyState;
    this.quickReplyItems = quickReplyItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent only
    // supplies LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingQuickReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_new_quick_reply_main;
      TextView addNewQuickReplyMain = ViewBindings.findChildViewById(rootView, id);
      if (addNewQuickReplyMain == null) {
        break missingId;
      }

      id = R.id.quick_reply_empty_state;
      // Found as a plain View because only the nested binding needs its exact type; this null
      // check covers the included view as a whole.
      View quickReplyEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyEmptyState == null) {
        break missingId;
      }
      // The nested binding is built right after the null check and before the remaining lookups,
      // so its own checks run in the middle of this sequence.
      ViewQuickReplyEmptyStateBinding binding_quickReplyEmptyState = ViewQuickReplyEmptyStateBinding.bind(quickReplyEmptyState);

      id = R.id.quick_reply_items;
      RecyclerView quickReplyItems = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all lookups and then fails this cast with
      // ClassCastException.
      return new FragmentSettingQuickReplyBinding((LinearLayout) rootView, addNewQuickReplyMain,
          binding_quickReplyEmptyState, quickReplyItems, toolbar);
    }
    // id names the first missing view in lookup order, e.g. "com.solmero:id/quick_reply_items".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
