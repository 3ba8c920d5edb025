/*
 * Wraps the view_component_ehr_header layout: a RelativeLayout root holding an icon, a text and a
 * timestamp, all required. The inflate overloads inflate the layout and call bind. bind looks up
 * the three children in a fixed order and constructs the binding only if every one is found.
 * Otherwise it throws and names the first missing id.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewComponentEhrHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ehrHeaderIcon;

  @NonNull
  public final TextView ehrHeaderText;

  @NonNull
  public final TextView ehrHeaderTimestamp;

  private ViewComponentEhrHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ehrHeaderIcon, @NonNull TextView ehrHeaderText,
      @NonNull TextView ehrHeaderTimestamp) {
    this.rootView = rootView;
    this.ehrHeaderIcon = ehrHeaderIcon;
    this.ehrHeaderText = ehrHeaderText;
    this.ehrHeaderTimestamp = ehrHeaderTimestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentEhrHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentEhrHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent for layout params only; the addView below
    // attaches the view once, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_component_ehr_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentEhrHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, text, timestamp, each setting id first, so breaking out
    // leaves id on the first absent child; for example, a layout lacking only the timestamp
    // reports ehr_header_timestamp.
    missingId: {
      id = R.id.ehr_header_icon;
      ImageView ehrHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ehrHeaderIcon == null) {
        break missingId;
      }

      id = R.id.ehr_header_text;
      TextView ehrHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (ehrHeaderText == null) {
        break missingId;
      }

      id = R.id.ehr_header_timestamp;
      TextView ehrHeaderTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (ehrHeaderTimestamp == null) {
        break missingId;
      }

      // Only reached with all three children found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ViewComponentEhrHeaderBinding((RelativeLayout) rootView, ehrHeaderIcon,
          ehrHeaderText, ehrHeaderTimestamp);
    }
    // Converts the id into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
