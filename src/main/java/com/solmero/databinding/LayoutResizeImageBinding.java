/*
 * Exposes the layout_resize_image tree as typed fields under a RelativeLayout root. The fields
 * cover three row containers, three radio buttons, a progress bar with its processing text, an
 * image-quality label, a send button and a main content container. inflate produces the detached
 * root and attaches it only if asked. bind resolves all eleven children before it constructs the
 * holder, so a returned binding never has a null view field. Nothing here links a row to its radio
 * button or keeps the buttons mutually exclusive.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class LayoutResizeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mediumRow;

  @NonNull
  public final LinearLayout originalRow;

  @NonNull
  public final ProgressBar pbProcessing;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioButton rbOriginal;

  @NonNull
  public final RadioButton rbSmall;

  @NonNull
  public final RelativeLayout rlMainContent;

  @NonNull
  public final LinearLayout smallRow;

  @NonNull
  public final TextView tvImageQuality;

  @NonNull
  public final TextView tvProcessing;

  /**
   * Typed as Button, so the view with this ID must be a Button or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button tvSend;

  private LayoutResizeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mediumRow, @NonNull LinearLayout originalRow,
      @NonNull ProgressBar pbProcessing, @NonNull RadioButton rbMedium,
      @NonNull RadioButton rbOriginal, @NonNull RadioButton rbSmall,
      @NonNull RelativeLayout rlMainContent, @NonNull LinearLayout smallRow,
      @NonNull TextView tvImageQuality, @NonNull TextView tvProcessing, @NonNull Button tvSend) {
    this.rootView = rootView;
    this.mediumRow = mediumRow;
    this.originalRow = originalRow;
    this.pbProcessing = pbProcessing;
    this.rbMedium = rbMedium;
    this.rbOriginal = rbOriginal;
    this.rbSmall = rbSmall;
    this.rlMainContent = rlMainContent;
    this.smallRow = smallRow;
    this.tvImageQuality = tvImageQuality;
    this.tvProcessing = tvProcessing;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResizeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResizeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own RelativeLayout. When attachToParent is
    // true, addView attaches it, and a null parent there throws.
    View root = inflater.inflate(R.layout.layout_resize_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResizeImageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error below.
    int id;
    // The eleven lookups run in alphabetical field order. Each one overwrites id first, so after a
    // break the message names the lookup that returned null, and the later views are never
    // searched.
    missingId: {
      id = R.id.mediumRow;
      LinearLayout mediumRow = ViewBindings.findChildViewById(rootView, id);
      if (mediumRow == null) {
        break missingId;
      }

      id = R.id.originalRow;
      LinearLayout originalRow = ViewBindings.findChildViewById(rootView, id);
      if (originalRow == null) {
        break missingId;
      }

      id = R.id.pbProcessing;
      ProgressBar pbProcessing = ViewBindings.findChildViewById(rootView, id);
      if (pbProcessing == null) {
        break missingId;
      }

      id = R.id.rbMedium;
      RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
      if (rbMedium == null) {
        break missingId;
      }

      id = R.id.rbOriginal;
      RadioButton rbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (rbOriginal == null) {
        break missingId;
      }

      id = R.id.rbSmall;
      RadioButton rbSmall = ViewBindings.findChildViewById(rootView, id);
      if (rbSmall == null) {
        break missingId;
      }

      id = R.id.rlMainContent;
      // rlMainContent is a descendant found by ID, so it is never the same object that getRoot
      // returns, even though both are RelativeLayouts.
      RelativeLayout rlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContent == null) {
        break missingId;
      }

      id = R.id.smallRow;
      LinearLayout smallRow = ViewBindings.findChildViewById(rootView, id);
      if (smallRow == null) {
        break missingId;
      }

      id = R.id.tvImageQuality;
      TextView tvImageQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvImageQuality == null) {
        break missingId;
      }

      id = R.id.tvProcessing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.tvSend;
      Button tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share a
      // type (three LinearLayouts and three RadioButtons), so a swap would still compile.
      return new LayoutResizeImageBinding((RelativeLayout) rootView, mediumRow, originalRow,
          pbProcessing, rbMedium, rbOriginal, rbSmall, rlMainContent, smallRow, tvImageQuality,
          tvProcessing, tvSend);
    }
    // getResourceName turns the int ID into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
