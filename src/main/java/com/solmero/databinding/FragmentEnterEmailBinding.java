/*
 * Gives typed access to the enter-email layout, whose root is a ScrollView. inflate builds
 * R.layout.fragment_enter_email, and bind finds the toolbar, the title and subtitle text, the
 * username EditText, the rememberMe CheckBox, the QR area and icon, the progress bar and the next
 * button. bind then stores them in a new instance. Lookups stop at the first missing id and throw
 * a NullPointerException naming it. Because bind casts the root to ScrollView, a tree rooted in
 * any other type fails with ClassCastException.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;

public final class FragmentEnterEmailBinding implements ViewBinding {
  /**
   * The root is typed as ScrollView, and getRoot returns that type, so callers get ScrollView
   * methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout qrArea;

  @NonNull
  public final ImageView qrIcon;

  @NonNull
  public final CheckBox rememberMe;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final EditText usernameEditText;

  /**
   * The constructor is private and only assigns fields; bind passes the views in the same order as
   * they are declared.
   */
  private FragmentEnterEmailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton nextButton, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout qrArea, @NonNull ImageView qrIcon, @NonNull CheckBox rememberMe,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull MaterialToolbar toolbar,
      @NonNull EditText usernameEditText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.progress = progress;
    this.qrArea = qrArea;
    this.qrIcon = qrIcon;
    this.rememberMe = rememberMe;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, then added only when attachToParent is true. That
    // path needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind runs nine lookups in alphabetical id order. Each one either stores a non-null view or
   * breaks to the throw.
   */
  @NonNull
  public static FragmentEnterEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qr_area;
      ConstraintLayout qrArea = ViewBindings.findChildViewById(rootView, id);
      if (qrArea == null) {
        break missingId;
      }

      id = R.id.qr_icon;
      ImageView qrIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrIcon == null) {
        break missingId;
      }

      // This id resource is named rememberMe in camel case, unlike the snake-case ids around it,
      // so the layout must use exactly that name.
      id = R.id.rememberMe;
      CheckBox rememberMe = ViewBindings.findChildViewById(rootView, id);
      if (rememberMe == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The title id is taken from coil.gif.R rather than com.solmero.R; the lookup still matches
      // any view under the root with that integer id.
      id = coil.gif.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // The ScrollView cast happens here, after all nine views have been found.
      return new FragmentEnterEmailBinding((ScrollView) rootView, nextButton, progress, qrArea,
          qrIcon, rememberMe, subtitle, title, toolbar, usernameEditText);
    }
    // id still holds the failed lookup. For example, a tree lacking only toolbar reports toolbar,
    // because title was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
