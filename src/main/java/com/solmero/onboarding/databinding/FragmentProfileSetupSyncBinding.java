/*
 * Binds the synced-profile onboarding layout, exposing the avatar, next button, loading spinner
 * and the department, display-name and title text views as typed fields. The text views here are
 * read-only displays, unlike the entry fields of the editable profile screen. Both inflate
 * overloads finish in bind, which callers may also use on a view they already have. bind finds
 * each of the six children in order and constructs the binding only when all are present;
 * otherwise it throws, naming the first missing view.
 */
package com.solmero.onboarding.databinding;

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

import com.solmero.onboarding.R;
import com.solmero.views.AvatarView;

public final class FragmentProfileSetupSyncBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to ScrollView, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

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

  /**
   * Private, so every instance passes through bind and holds six non-null views.
   */
  private FragmentProfileSetupSyncBinding(@NonNull ScrollView rootView,
      @NonNull AvatarView s9aRegflowAvatarHolder, @NonNull AppCompatButton s9aRegflowBtnNext,
      @NonNull ProgressBar s9aRegflowLoadingSpinner,
      @NonNull TextView s9aRegflowTextViewDepartment,
      @NonNull TextView s9aRegflowTextViewDisplayName,
      @NonNull TextView s9aRegflowTextViewTitle) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout parameters for the root; the
    // explicit addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_profile_setup_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A missing child breaks out of this block to the throw below, skipping construction, with id
    // naming the view that was not found.
    missingId: {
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

      // Reached only after all six lookups have succeeded.
      return new FragmentProfileSetupSyncBinding((ScrollView) rootView, s9aRegflowAvatarHolder,
          s9aRegflowBtnNext, s9aRegflowLoadingSpinner, s9aRegflowTextViewDepartment,
          s9aRegflowTextViewDisplayName, s9aRegflowTextViewTitle);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
