/*
 * Binds the profile_role_options layout, a CardView root that holds a header TextView and a
 * save-role area made of a LinearLayout, an ImageView and a TextView. inflate creates the tree,
 * optionally attaches it to parent, and calls bind. bind looks up all four children and stops at
 * the first one that is absent.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ProfileRoleOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView profileDetailsHeader;

  @NonNull
  public final LinearLayout saveRoleArea;

  @NonNull
  public final ImageView saveRoleIcon;

  @NonNull
  public final TextView saveRoleText;

  private ProfileRoleOptionsBinding(@NonNull CardView rootView,
      @NonNull TextView profileDetailsHeader, @NonNull LinearLayout saveRoleArea,
      @NonNull ImageView saveRoleIcon, @NonNull TextView saveRoleText) {
    this.rootView = rootView;
    this.profileDetailsHeader = profileDetailsHeader;
    this.saveRoleArea = saveRoleArea;
    this.saveRoleIcon = saveRoleIcon;
    this.saveRoleText = saveRoleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileRoleOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRoleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached; addView attaches it, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile_role_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRoleOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing view exits the block with id unchanged, so the message names the first missing
    // view in field order. For example, it names saveRoleArea when that view is absent and
    // profileDetailsHeader is present.
    missingId: {
      id = R.id.profileDetailsHeader;
      TextView profileDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsHeader == null) {
        break missingId;
      }

      id = R.id.saveRoleArea;
      // The lookup result is assigned to a LinearLayout, so a view of another type under
      // saveRoleArea fails here with ClassCastException.
      LinearLayout saveRoleArea = ViewBindings.findChildViewById(rootView, id);
      if (saveRoleArea == null) {
        break missingId;
      }

      id = R.id.saveRoleIcon;
      ImageView saveRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveRoleIcon == null) {
        break missingId;
      }

      id = R.id.saveRoleText;
      TextView saveRoleText = ViewBindings.findChildViewById(rootView, id);
      if (saveRoleText == null) {
        break missingId;
      }

      // The root is cast to CardView; another root type throws ClassCastException.
      return new ProfileRoleOptionsBinding((CardView) rootView, profileDetailsHeader, saveRoleArea,
          saveRoleIcon, saveRoleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
