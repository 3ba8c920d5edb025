/*
 * Binds the avatar_holder_view layout's seven child views to typed fields so callers can reach
 * them directly. inflate adds the layout's views into the given parent and then binds that parent,
 * which becomes the root returned by getRoot. bind looks up each id in field order, builds the
 * binding only when all are found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.solmero.R;

import java.util.Objects;

public final class AvatarHolderViewBinding implements ViewBinding {
  /**
   * Typed as plain View, because the root is the parent passed to inflate, or the view passed to
   * bind, whatever its class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView avatarContactName;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final View avatarSolidBackground;

  @NonNull
  public final View muteBackground;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView statusIndicator;

  /**
   * Typed AppCompatImageView, a narrower class than the ImageView fields, so a plain ImageView
   * under type_icon would fail the typed lookup in bind.
   */
  @NonNull
  public final AppCompatImageView typeIcon;

  private AvatarHolderViewBinding(@NonNull View rootView,
      @NonNull MaterialTextView avatarContactName, @NonNull ShapeableImageView avatarImageView,
      @NonNull View avatarSolidBackground, @NonNull View muteBackground,
      @NonNull ImageView muteIcon, @NonNull ImageView statusIndicator,
      @NonNull AppCompatImageView typeIcon) {
    this.rootView = rootView;
    this.avatarContactName = avatarContactName;
    this.avatarImageView = avatarImageView;
    this.avatarSolidBackground = avatarSolidBackground;
    this.muteBackground = muteBackground;
    this.muteIcon = muteIcon;
    this.statusIndicator = statusIndicator;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required and becomes the root, because the layout's views are inflated directly into
   * it and bind(parent) then searches its descendants.
   */
  @NonNull
  public static AvatarHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.avatar_holder_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarHolderViewBinding bind(@NonNull View rootView) {
    // Lookups run in field order. For example, if mute_icon is missing, the four earlier lookups
    // succeed, the scan stops there, and the message names mute_icon.
    int id;
    missingId: {
      id = R.id.avatar_contact_name;
      MaterialTextView avatarContactName = ViewBindings.findChildViewById(rootView, id);
      if (avatarContactName == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatar_solid_background;
      View avatarSolidBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarSolidBackground == null) {
        break missingId;
      }

      id = R.id.mute_background;
      View muteBackground = ViewBindings.findChildViewById(rootView, id);
      if (muteBackground == null) {
        break missingId;
      }

      id = R.id.mute_icon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      ImageView statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.type_icon;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. rootView is stored without a cast.
      return new AvatarHolderViewBinding(rootView, avatarContactName, avatarImageView,
          avatarSolidBackground, muteBackground, muteIcon, statusIndicator, typeIcon);
    }
    // getResourceName gives the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
