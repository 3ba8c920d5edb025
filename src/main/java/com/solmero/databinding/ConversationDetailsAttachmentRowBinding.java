/*
 * Resolves the seven required child views of the attachment row in the conversation details layout
 * and keeps them in final fields, with a RelativeLayout as the root. inflate creates the layout
 * and passes its root to bind, which checks the ids one by one and throws naming the first that is
 * absent. Unlike the bubble bindings, one field is held as a plain View, so callers get no
 * widget-specific methods for it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

/**
 * All seven child references and the root are final and non-null once bind returns.
 */
public final class ConversationDetailsAttachmentRowBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout's root element, which bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailsDownloadText;

  @NonNull
  public final TextView detailsHeadlineText;

  @NonNull
  public final FrameLayout detailsIcon;

  @NonNull
  public final FrameLayout detailsInteractionHolder;

  @NonNull
  public final TextView detailsSublineText;

  /**
   * Held as plain View because the lookup asks for nothing more specific; any view type with this
   * id satisfies bind.
   */
  @NonNull
  public final View detailsTopBar;

  @NonNull
  public final TextView detailsTtlText;

  /**
   * Only assignment; the null checks already happened in bind.
   */
  private ConversationDetailsAttachmentRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailsDownloadText, @NonNull TextView detailsHeadlineText,
      @NonNull FrameLayout detailsIcon, @NonNull FrameLayout detailsInteractionHolder,
      @NonNull TextView detailsSublineText, @NonNull View detailsTopBar,
      @NonNull TextView detailsTtlText) {
    this.rootView = rootView;
    this.detailsDownloadText = detailsDownloadText;
    this.detailsHeadlineText = detailsHeadlineText;
    this.detailsIcon = detailsIcon;
    this.detailsInteractionHolder = detailsInteractionHolder;
    this.detailsSublineText = detailsSublineText;
    this.detailsTopBar = detailsTopBar;
    this.detailsTtlText = detailsTtlText;
  }

  /**
   * Returns RelativeLayout, narrowing the interface's View type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationDetailsAttachmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationDetailsAttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the call returns this layout's root, not the parent; attaching
    // follows below when asked.
    View root = inflater.inflate(R.layout.conversation_details_attachment_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationDetailsAttachmentRowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the error
    // path, with id still set to the view that failed. If details_icon is missing, for example,
    // the first two text views are found, the break happens at details_icon, and the message names
    // it.
    missingId: {
      id = R.id.details_download_text;
      TextView detailsDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (detailsDownloadText == null) {
        break missingId;
      }

      id = R.id.details_headline_text;
      TextView detailsHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeadlineText == null) {
        break missingId;
      }

      id = R.id.details_icon;
      FrameLayout detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      id = R.id.details_interaction_holder;
      FrameLayout detailsInteractionHolder = ViewBindings.findChildViewById(rootView, id);
      if (detailsInteractionHolder == null) {
        break missingId;
      }

      id = R.id.details_subline_text;
      TextView detailsSublineText = ViewBindings.findChildViewById(rootView, id);
      if (detailsSublineText == null) {
        break missingId;
      }

      id = R.id.details_top_bar;
      // Lookup into a View variable accepts any view with this id, so this check catches only
      // absence, not a wrong type.
      View detailsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (detailsTopBar == null) {
        break missingId;
      }

      id = R.id.details_ttl_text;
      TextView detailsTtlText = ViewBindings.findChildViewById(rootView, id);
      if (detailsTtlText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ConversationDetailsAttachmentRowBinding((RelativeLayout) rootView,
          detailsDownloadText, detailsHeadlineText, detailsIcon, detailsInteractionHolder,
          detailsSublineText, detailsTopBar, detailsTtlText);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
