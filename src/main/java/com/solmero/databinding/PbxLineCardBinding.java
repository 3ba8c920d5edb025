/*
 * Binds the pbx_line_card layout: a CardView root holding nine TextViews. Either inflate overload
 * builds the card and hands its root to bind. bind looks up each TextView by ID in field order. It
 * returns a binding only if all nine are found; otherwise it throws a NullPointerException naming
 * the first missing ID. The private constructor stores the found views in final fields, so a
 * binding never changes after creation.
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

public final class PbxLineCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CardView, so a root of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView extension;

  @NonNull
  public final TextView extensionTitle;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView registrationStatus;

  @NonNull
  public final TextView registrationStatusTitle;

  @NonNull
  public final TextView unitName;

  @NonNull
  public final TextView unitNameTitle;

  /**
   * Private and unchecked; it trusts bind to pass non-null views in the order of the fields.
   */
  private PbxLineCardBinding(@NonNull CardView rootView, @NonNull TextView extension,
      @NonNull TextView extensionTitle, @NonNull TextView line, @NonNull TextView location,
      @NonNull TextView locationTitle, @NonNull TextView registrationStatus,
      @NonNull TextView registrationStatusTitle, @NonNull TextView unitName,
      @NonNull TextView unitNameTitle) {
    this.rootView = rootView;
    this.extension = extension;
    this.extensionTitle = extensionTitle;
    this.line = line;
    this.location = location;
    this.locationTitle = locationTitle;
    this.registrationStatus = registrationStatus;
    this.registrationStatusTitle = registrationStatusTitle;
    this.unitName = unitName;
    this.unitNameTitle = unitNameTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the card is built without a parent and left detached.
   */
  @NonNull
  public static PbxLineCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbxLineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply the root's layout params while still
    // returning the card itself; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.pbx_line_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbxLineCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the block knows which view was
    // missing.
    int id;
    // Each failed lookup breaks here and skips the constructor call; e.g. if extension and
    // extension_title are found but line is not, id stays R.id.line and the message names line.
    missingId: {
      id = R.id.extension;
      TextView extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.extension_title;
      TextView extensionTitle = ViewBindings.findChildViewById(rootView, id);
      if (extensionTitle == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.registration_status;
      TextView registrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (registrationStatus == null) {
        break missingId;
      }

      id = R.id.registration_status_title;
      TextView registrationStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationStatusTitle == null) {
        break missingId;
      }

      id = R.id.unit_name;
      TextView unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      id = R.id.unit_name_title;
      TextView unitNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitNameTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the CardView cast runs last, so missing
      // children are reported before a wrong root type.
      return new PbxLineCardBinding((CardView) rootView, extension, extensionTitle, line, location,
          locationTitle, registrationStatus, registrationStatusTitle, unitName, unitNameTitle);
    }
    // getResourceName converts the numeric ID into its full resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
