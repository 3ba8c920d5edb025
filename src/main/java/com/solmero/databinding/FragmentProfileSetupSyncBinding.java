/*
 * Binds the fragment_profile_setup_sync layout, a ScrollView with six required children: an
 * AvatarView, a button, a progress bar and three TextViews. Both inflate overloads lead into bind,
 * which finds each child by ID. Only a fully resolved set reaches the private constructor. Its
 * fields are final, so an instance always refers to the same views of one inflated tree.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class FragmentProfileSetupSyncBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final AvatarView s9aRegflowAvatarHolder;

  @NonNull
  public final AppCompatButton s9aRegflowBtnNext;

  @NonNull
  public final ProgressBar s9aRegflowLoadingSpinner;

  @NonNull
  public final TextView s9aRegflowTextViewDepartment;

  @NonNull
  public final TextView s9aRegflowTextViewDisplayName;

  @NonNull
  public final TextView s9aRegflowTextViewTitle;

  private FragmentProfileSetupSyncBinding(@NonNull ScrollView root,
      @NonNull AvatarView s9aRegflowAvatarHolder, @NonNull AppCompatButton s9aRegflowBtnNext,
      @NonNull ProgressBar s9aRegflowLoadingSpinner,
      @NonNull TextView s9aRegflowTextViewDepartment,
      @NonNull TextView s9aRegflowTextViewDisplayName,
      @NonNull TextView s9aRegflowTextViewTitle) {
    this.root = root;
    this.s9aRegflowAvatarHolder = s9aRegflowAvatarHolder;
    this.s9aRegflowBtnNext = s9aRegflowBtnNext;
    this.s9aRegflowLoadingSpinner = s9aRegflowLoadingSpinner;
    this.s9aRegflowTextViewDepartment = s9aRegflowTextViewDepartment;
    this.s9aRegflowTextViewDisplayName = s9aRegflowTextViewDisplayName;
    this.s9aRegflowTextViewTitle = s9aRegflowTextViewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentProfileSetupSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below rather than by the inflater; a true flag with a
    // null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_setup_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupSyncBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the block can name the one that
    // came back null.
    int id;
    missingId: {
      // The six lookups run in this order, and the first null ends binding. For example, if the
      // display name and title views are both absent, only s9a_regflow_text_view_display_name is
      // reported.
      id = R.id.s9a_regflow_avatar_holder;
      AvatarView s9aRegflowAvatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (s9aRegflowAvatarHolder == null) {
        break missingId;
      }

      id = R.id.s9a_regflow_btn_next;
      AppCompatButton s9aRegflowBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (s9aRegflowBtnNext == null) {
        break missingId;
      }

      id = R.id.s9a_regflow_loading_spinner;
      ProgressBar s9aRegflowLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (s9aRegflowLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.s9a_regflow_text_view_department;
      TextView s9aRegflowTextViewDepartment = ViewBindings.findChildViewById(rootView, id);
      if (s9aRegflowTextViewDepartment == null) {
        break missingId;
      }

      id = R.id.s9a_regflow_text_view_display_name;
      TextView s9aRegflowTextViewDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (s9aRegflowTextViewDisplayName == null) {
        break missingId;
      }

      id = R.id.s9a_regflow_text_view_title;
      TextView s9aRegflowTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (s9aRegflowTextViewTitle == null) {
        break missingId;
      }

      // The cast holds only when rootView is the ScrollView root inflated from this layout;
      // otherwise it throws ClassCastException.
      return new FragmentProfileSetupSyncBinding((ScrollView) rootView, s9aRegflowAvatarHolder,
          s9aRegflowBtnNext, s9aRegflowLoadingSpinner, s9aRegflowTextViewDepartment,
          s9aRegflowTextViewDisplayName, s9aRegflowTextViewTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
