/*
 * Binds a login form layout rooted at a ScrollView: a close button, a login button, username and
 * password inputs each inside a TextInputLayout, a title, a subtitle and a logo image. The inflate
 * overloads create the tree and pass it to bind. bind resolves nine ids in a fixed order and calls
 * the private constructor only when all of them are present.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solmero.R;

public final class ActivityCounterpathLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button login;

  /**
   * The edit text and its TextInputLayout are separate fields: the entered text is read from
   * password, while the hint and error belong to passwordTextInputLayout.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView tigerConnectLogo;

  @NonNull
  public final TextView title;

  /**
   * As with password, the text comes from this field and hint or error state from
   * usernameTextInputLayout.
   */
  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  /**
   * Only bind calls this. The two edit texts, the two layouts, and title and subtitle each share a
   * type, so swapping any such pair here would compile and bind the wrong view.
   */
  private ActivityCounterpathLoginBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton closeButton, @NonNull Button login,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull TextView subtitle, @NonNull ImageView tigerConnectLogo, @NonNull TextView title,
      @NonNull TextInputEditText username, @NonNull TextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.login = login;
    this.password = password;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.subtitle = subtitle;
    this.tigerConnectLogo = tigerConnectLogo;
    this.title = title;
    this.username = username;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounterpathLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounterpathLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root, and attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_counterpath_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCounterpathLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block is left on the first failed lookup with id set to that lookup. For
    // example, with both username and password missing, password is checked earlier and is named.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // This layout is looked up separately from its edit text, so each id is searched for
      // anywhere below the root; nothing here checks that the edit text sits inside this layout.
      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tiger_connect_logo;
      ImageView tigerConnectLogo = ViewBindings.findChildViewById(rootView, id);
      if (tigerConnectLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all nine lookups succeed and throws ClassCastException
      // for any other root type.
      return new ActivityCounterpathLoginBinding((ScrollView) rootView, closeButton, login, password,
          passwordTextInputLayout, subtitle, tigerConnectLogo, title, username,
          usernameTextInputLayout);
    }
    // getResourceName yields the package:id/entry form, for example ending in
    // id/username_text_input_layout, which names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
