/*
 * Binds the activity_create_room layout to typed fields: a ScrollView root plus twelve required
 * descendants. The inflate overloads inflate the layout and hand its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up the children in a fixed order and
 * builds the binding only when every one is present, so no field of a returned instance is null.
 * The first missing child stops the lookups and raises a NullPointerException that names it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solmero.R;

public final class ActivityCreateRoomBinding implements ViewBinding {
  /**
   * This is the outermost view and is returned by getRoot. It is a ScrollView, so it is a
   * different object from createRoomActivityRootView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView createGroupAvatarImage;

  @NonNull
  public final EditText createGroupNameEdit;

  /**
   * This is a RelativeLayout found below the ScrollView, not the view that getRoot returns,
   * despite this field's name. Code that needs the outermost view must call getRoot.
   */
  @NonNull
  public final RelativeLayout createRoomActivityRootView;

  @NonNull
  public final EditText etRoomDesc;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llUploadAvatar;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLetterCount;

  @NonNull
  public final TextView tvSubText;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * The arguments are stored exactly as passed.
   */
  private ActivityCreateRoomBinding(@NonNull ScrollView rootView,
      @NonNull ImageView createGroupAvatarImage, @NonNull EditText createGroupNameEdit,
      @NonNull RelativeLayout createRoomActivityRootView, @NonNull EditText etRoomDesc,
      @NonNull ImageView ivCancel, @NonNull ImageView ivNext, @NonNull LinearLayout llUploadAvatar,
      @NonNull CircularProgressIndicator progress, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvDescription, @NonNull TextView tvLetterCount,
      @NonNull TextView tvSubText) {
    this.rootView = rootView;
    this.createGroupAvatarImage = createGroupAvatarImage;
    this.createGroupNameEdit = createGroupNameEdit;
    this.createRoomActivityRootView = createRoomActivityRootView;
    this.etRoomDesc = etRoomDesc;
    this.ivCancel = ivCancel;
    this.ivNext = ivNext;
    this.llUploadAvatar = llUploadAvatar;
    this.progress = progress;
    this.rlHeader = rlHeader;
    this.tvDescription = tvDescription;
    this.tvLetterCount = tvLetterCount;
    this.tvSubText = tvSubText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attach, so the result is a detached tree
    // that the caller must add to a window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here, and parent is only used for layout params. The attach
    // step that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each null check breaks out of this block, leaving id at the view that was not found. For
    // example, if the first eleven lookups succeed and tvSubText is absent, id is R.id.tvSubText
    // when control reaches the throw below.
    missingId: {
      id = R.id.create_group_avatar_image;
      ImageView createGroupAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (createGroupAvatarImage == null) {
        break missingId;
      }

      id = R.id.create_group_name_edit;
      EditText createGroupNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (createGroupNameEdit == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches rootView itself, so this
      // must find a descendant carrying this id.
      id = R.id.create_room_activity_root_view;
      RelativeLayout createRoomActivityRootView = ViewBindings.findChildViewById(rootView, id);
      if (createRoomActivityRootView == null) {
        break missingId;
      }

      id = R.id.etRoomDesc;
      EditText etRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (etRoomDesc == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.llUploadAvatar;
      LinearLayout llUploadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAvatar == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic return is checked against the declared type when it is assigned. A view of
      // another class under this id throws ClassCastException rather than returning null.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLetterCount;
      TextView tvLetterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterCount == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivityCreateRoomBinding((ScrollView) rootView, createGroupAvatarImage,
          createGroupNameEdit, createRoomActivityRootView, etRoomDesc, ivCancel, ivNext,
          llUploadAvatar, progress, rlHeader, tvDescription, tvLetterCount, tvSubText);
    }
    // The resource name gives a readable package:type/entry string in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
