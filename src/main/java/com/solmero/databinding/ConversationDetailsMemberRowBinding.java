/*
 * Resolves the five required child views of the member row, including a custom AvatarView and a
 * CheckBox, under a RelativeLayout root. Callers go through inflate, which builds the layout and
 * calls bind, or call bind directly on a root they inflated. bind checks the ids in a fixed order
 * and throws on the first one missing, so a returned binding always has every field set.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

/**
 * Only bind constructs instances, so each public field is non-null after creation.
 */
public final class ConversationDetailsMemberRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailsHeadlineText;

  @NonNull
  public final AvatarView detailsIcon;

  @NonNull
  public final TextView detailsSubHeadline;

  @NonNull
  public final TextView detailsTagText;

  @NonNull
  public final CheckBox groupMemberEditCheckbox;

  /**
   * Stores the references bind has already checked; nothing here rejects null.
   */
  private ConversationDetailsMemberRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailsHeadlineText, @NonNull AvatarView detailsIcon,
      @NonNull TextView detailsSubHeadline, @NonNull TextView detailsTagText,
      @NonNull CheckBox groupMemberEditCheckbox) {
    this.rootView = rootView;
    this.detailsHeadlineText = detailsHeadlineText;
    this.detailsIcon = detailsIcon;
    this.detailsSubHeadline = detailsSubHeadline;
    this.detailsTagText = detailsTagText;
    this.groupMemberEditCheckbox = groupMemberEditCheckbox;
  }

  /**
   * RelativeLayout return type lets callers use the root's layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationDetailsMemberRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationDetailsMemberRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes this return the row's own root, which bind expects;
    // attachment is handled separately.
    View root = inflater.inflate(R.layout.conversation_details_member_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationDetailsMemberRowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out with id on the failing view; for instance, if
    // details_tag_text is missing, the error names details_tag_text even if
    // group_member_edit_checkbox is missing too, since that one is never reached.
    missingId: {
      id = R.id.details_headline_text;
      TextView detailsHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeadlineText == null) {
        break missingId;
      }

      id = R.id.details_icon;
      // A view with this id that is not an AvatarView causes a ClassCastException here rather than
      // a missing-view error.
      AvatarView detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      id = R.id.details_sub_headline;
      TextView detailsSubHeadline = ViewBindings.findChildViewById(rootView, id);
      if (detailsSubHeadline == null) {
        break missingId;
      }

      id = R.id.details_tag_text;
      TextView detailsTagText = ViewBindings.findChildViewById(rootView, id);
      if (detailsTagText == null) {
        break missingId;
      }

      id = R.id.group_member_edit_checkbox;
      CheckBox groupMemberEditCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberEditCheckbox == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a RelativeLayout.
      return new ConversationDetailsMemberRowBinding((RelativeLayout) rootView,
          detailsHeadlineText, detailsIcon, detailsSubHeadline, detailsTagText,
          groupMemberEditCheckbox);
    }
    // Builds the message from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
