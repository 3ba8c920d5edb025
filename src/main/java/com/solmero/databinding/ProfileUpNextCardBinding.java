/*
 * Binds the profile_up_next_card layout, a CardView root with an AvatarView and two TextViews for
 * a display name and hours. inflate builds the tree, optionally attaches it to parent, and passes
 * it to bind. bind resolves the three children by id before it builds the binding.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ProfileUpNextCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * AvatarView is the project's own view class from com.solmero.views, so the layout has to
   * declare that class under the upNextAvatar id for the typed lookup to succeed.
   */
  @NonNull
  public final AvatarView upNextAvatar;

  @NonNull
  public final TextView upNextDisplayName;

  @NonNull
  public final TextView upNextHours;

  private ProfileUpNextCardBinding(@NonNull CardView rootView, @NonNull AvatarView upNextAvatar,
      @NonNull TextView upNextDisplayName, @NonNull TextView upNextHours) {
    this.rootView = rootView;
    this.upNextAvatar = upNextAvatar;
    this.upNextDisplayName = upNextDisplayName;
    this.upNextHours = upNextHours;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUpNextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUpNextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView below rather than by inflate, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile_up_next_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUpNextCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The avatar is checked first, then the name, then the hours; the first null leaves id on that
    // view for the error message below.
    missingId: {
      id = R.id.upNextAvatar;
      AvatarView upNextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (upNextAvatar == null) {
        break missingId;
      }

      id = R.id.upNextDisplayName;
      TextView upNextDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (upNextDisplayName == null) {
        break missingId;
      }

      id = R.id.upNextHours;
      TextView upNextHours = ViewBindings.findChildViewById(rootView, id);
      if (upNextHours == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other type throws ClassCastException.
      return new ProfileUpNextCardBinding((CardView) rootView, upNextAvatar, upNextDisplayName,
          upNextHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
