/*
 * Binds the view_url_preview layout's icon, text and title views to typed fields. inflate requires
 * a parent, inflates the layout into it and binds against that parent. The parent therefore
 * becomes the root, and the three IDs are searched across its whole subtree.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

import java.util.Objects;

public final class ViewUrlPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView urlIcon;

  @NonNull
  public final TextView urlText;

  @NonNull
  public final TextView urlTitle;

  private ViewUrlPreviewBinding(@NonNull View rootView, @NonNull ImageView urlIcon,
      @NonNull TextView urlText, @NonNull TextView urlTitle) {
    this.rootView = rootView;
    this.urlIcon = urlIcon;
    this.urlText = urlText;
    this.urlTitle = urlTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the given root and returns that root, so the result is
    // ignored and parent is passed to bind instead.
    inflater.inflate(R.layout.view_url_preview, parent);
    // Lookups run over all of parent's descendants, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewUrlPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the child that was missing, with
      // url_icon checked first, then url_text, then url_title.
      id = R.id.url_icon;
      ImageView urlIcon = ViewBindings.findChildViewById(rootView, id);
      if (urlIcon == null) {
        break missingId;
      }

      id = R.id.url_text;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      id = R.id.url_title;
      TextView urlTitle = ViewBindings.findChildViewById(rootView, id);
      if (urlTitle == null) {
        break missingId;
      }

      // No root cast is made, so any view whose subtree holds all three IDs binds successfully.
      return new ViewUrlPreviewBinding(rootView, urlIcon, urlText, urlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported. An ID unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead of this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
