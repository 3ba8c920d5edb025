package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solmero.R;
import com.solmero.views.AvatarView;

/**
 * Holds the views of R.layout.view_relation_search_row. The constructor is private and only bind calls it, so every
 * field is non-null once an instance exists.
 */
public final class ViewRelationSearchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optedOutLabel;

  @NonNull
  public final AvatarView patientAvatar;

  @NonNull
  public final TextView patientDisplayName;

  @NonNull
  public final TextView relationInfoSubtext;

  @NonNull
  public final ImageView rightIconHolder;

  private ViewRelationSearchRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView optedOutLabel, @NonNull AvatarView patientAvatar, @NonNull TextView patientDisplayName, @NonNull TextView relationInfoSubtext, @NonNull ImageView rightIconHolder) {
    this.rootView = rootView;
    this.optedOutLabel = optedOutLabel;
    this.patientAvatar = patientAvatar;
    this.patientDisplayName = patientDisplayName;
    this.relationInfoSubtext = relationInfoSubtext;
    this.rightIconHolder = rightIconHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRelationSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRelationSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_relation_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRelationSearchRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.opted_out_label;
      TextView optedOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (optedOutLabel == null) {
        break missingId;
      }

      id = R.id.patient_avatar;
      AvatarView patientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (patientAvatar == null) {
        break missingId;
      }

      id = R.id.patient_display_name;
      TextView patientDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (patientDisplayName == null) {
        break missingId;
      }

      id = R.id.relation_info_subtext;
      TextView relationInfoSubtext = ViewBindings.findChildViewById(rootView, id);
      if (relationInfoSubtext == null) {
        break missingId;
      }

      id = R.id.right_icon_holder;
      ImageView rightIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (rightIconHolder == null) {
        break missingId;
      }

      return new ViewRelationSearchRowBinding((ConstraintLayout) rootView, optedOutLabel, patientAvatar, patientDisplayName, relationInfoSubtext, rightIconHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
