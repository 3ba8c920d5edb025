/*
 * Binds the preview_map layout, which is inflated straight into a parent the caller supplies, and
 * exposes its single MapView. The parent itself serves as the root, so the binding holds the
 * parent and finds the map inside it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.solmero.R;

import java.util.Objects;

public final class PreviewMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MapView mapPreview;

  private PreviewMapBinding(@NonNull View rootView, @NonNull MapView mapPreview) {
    this.rootView = rootView;
    this.mapPreview = mapPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated with parent as its root, so parent is required; a null fails here
    // with the message parent, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the layout's views to parent, so bind is given parent
    // rather than a separate new root.
    inflater.inflate(R.layout.preview_map, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.map_preview;
      MapView mapPreview = ViewBindings.findChildViewById(rootView, id);
      if (mapPreview == null) {
        break missingId;
      }

      return new PreviewMapBinding(rootView, mapPreview);
    }
    // id can only be R.id.map_preview at this point, since it is the single lookup, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
