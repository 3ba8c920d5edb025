/*
 * Binds the view_enter_credentials layout, a ScrollView root containing a message TextView and two
 * EditText fields. inflate builds the tree and calls bind. bind resolves the three children in
 * order and constructs the binding only if all were found. The binding only holds the views;
 * nothing here reads, sets or clears the entered text.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewEnterCredentialsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView credentialsMessage;

  /**
   * editTxtPassword and editTxtUsername are plain EditText references. This class attaches no
   * input handling to them.
   */
  @NonNull
  public final EditText editTxtPassword;

  @NonNull
  public final EditText editTxtUsername;

  private ViewEnterCredentialsBinding(@NonNull ScrollView rootView,
      @NonNull TextView credentialsMessage, @NonNull EditText editTxtPassword,
      @NonNull EditText editTxtUsername) {
    this.rootView = rootView;
    this.credentialsMessage = credentialsMessage;
    this.editTxtPassword = editTxtPassword;
    this.editTxtUsername = editTxtUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_enter_credentials, parent, false);
    // Adding happens here, not during inflate, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnterCredentialsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is message, password, username. With only the username field missing, id ends
    // on edit_txt_username and the exception names it.
    missingId: {
      id = R.id.credentials_message;
      TextView credentialsMessage = ViewBindings.findChildViewById(rootView, id);
      if (credentialsMessage == null) {
        break missingId;
      }

      id = R.id.edit_txt_password;
      EditText editTxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTxtPassword == null) {
        break missingId;
      }

      id = R.id.edit_txt_username;
      EditText editTxtUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTxtUsername == null) {
        break missingId;
      }

      // The cast needs a ScrollView root; any other type throws ClassCastException.
      return new ViewEnterCredentialsBinding((ScrollView) rootView, credentialsMessage,
          editTxtPassword, editTxtUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
