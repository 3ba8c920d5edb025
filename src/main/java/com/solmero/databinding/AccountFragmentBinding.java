/*
 * Wraps the account screen layout, whose root is a ScrollView, in an object that exposes nineteen
 * child views as public final fields. Both inflate overloads build the view tree and hand it to
 * bind, which can also be called on a root that was inflated elsewhere. bind resolves every id and
 * only then calls the private constructor, which just stores what it is given.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

/**
 * Instances come only from bind because the constructor is private, so once an instance exists
 * every field holds a view that was actually found.
 */
public final class AccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView account;

  /**
   * The area containers and title labels are required views in their own right, so removing one
   * from the XML breaks bind even if the value TextView beside it remains.
   */
  @NonNull
  public final ConstraintLayout accountArea;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView department;

  @NonNull
  public final ConstraintLayout departmentArea;

  @NonNull
  public final TextView departmentTitle;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final CardView information;

  @NonNull
  public final TextView informationTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameArea;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final CardView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleArea;

  @NonNull
  public final TextView titleTitle;

  @NonNull
  public final TextView updateStatusText;

  /**
   * Only bind calls this. Most arguments share the type TextView, so two arguments in swapped
   * order would still compile and put the wrong view in a field.
   */
  private AccountFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView account,
      @NonNull ConstraintLayout accountArea, @NonNull TextView accountTitle,
      @NonNull TextView department, @NonNull ConstraintLayout departmentArea,
      @NonNull TextView departmentTitle, @NonNull ImageButton editButton,
      @NonNull CardView information, @NonNull TextView informationTitle, @NonNull TextView name,
      @NonNull ConstraintLayout nameArea, @NonNull TextView nameTitle, @NonNull TextView phone,
      @NonNull TextView phoneTitle, @NonNull CardView status, @NonNull TextView title,
      @NonNull ConstraintLayout titleArea, @NonNull TextView titleTitle,
      @NonNull TextView updateStatusText) {
    this.rootView = rootView;
    this.account = account;
    this.accountArea = accountArea;
    this.accountTitle = accountTitle;
    this.department = department;
    this.departmentArea = departmentArea;
    this.departmentTitle = departmentTitle;
    this.editButton = editButton;
    this.information = information;
    this.informationTitle = informationTitle;
    this.name = name;
    this.nameArea = nameArea;
    this.nameTitle = nameTitle;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.status = status;
    this.title = title;
    this.titleArea = titleArea;
    this.titleTitle = titleTitle;
    this.updateStatusText = updateStatusText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes in the XML are not turned into layout params
   * until the view is added somewhere.
   */
  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets LayoutInflater build layout params for the root, while false keeps the root
    // detached so that attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. The view is attached before bind runs, so it stays in parent even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's children and their subtrees but not the
   * root itself, and it returns null for every id when the root is not a ViewGroup.
   */
  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks past the return to the error code, with id still holding the id just
    // tried. For example, if phone and title are both missing, phone is checked first and is the
    // one named.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_area;
      ConstraintLayout accountArea = ViewBindings.findChildViewById(rootView, id);
      if (accountArea == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.department_area;
      ConstraintLayout departmentArea = ViewBindings.findChildViewById(rootView, id);
      if (departmentArea == null) {
        break missingId;
      }

      id = R.id.department_title;
      TextView departmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (departmentTitle == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.information;
      CardView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.information_title;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_area;
      ConstraintLayout nameArea = ViewBindings.findChildViewById(rootView, id);
      if (nameArea == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.status;
      CardView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_area;
      ConstraintLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.title_title;
      TextView titleTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleTitle == null) {
        break missingId;
      }

      id = R.id.update_status_text;
      TextView updateStatusText = ViewBindings.findChildViewById(rootView, id);
      if (updateStatusText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast then throws ClassCastException
      // if the root is not a ScrollView.
      return new AccountFragmentBinding((ScrollView) rootView, account, accountArea, accountTitle,
          department, departmentArea, departmentTitle, editButton, information, informationTitle,
          name, nameArea, nameTitle, phone, phoneTitle, status, title, titleArea, titleTitle,
          updateStatusText);
    }
    // getResourceName turns the numeric id into the package:id/entry form, for example ending in
    // id/update_status_text, so the message can be matched against the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
