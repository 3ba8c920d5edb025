/*
 * Holds typed references to the create-password layout's views under a ScrollView root. The two
 * inflate overloads inflate that layout and pass it to bind, which looks each required child up in
 * a fixed order and fails on the first one absent, so an instance exists only when every field is
 * non-null. Callers read the public fields after construction, and the binding keeps no state
 * beyond those references.
 */
package com.solmero.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.onboarding.R;

public final class FragmentCreatePasswordBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText confirmPassword;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final TextView forUsername;

    @NonNull
    public final EditText password;

    @NonNull
    public final TextView passwordVerification;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so that instances come only from bind, which has already checked every argument.
     */
    private FragmentCreatePasswordBinding(@NonNull ScrollView scrollView, @NonNull EditText editText, @NonNull AppCompatButton appCompatButton, @NonNull TextView textView, @NonNull EditText editText2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ProgressBar progressBar, @NonNull MaterialToolbar materialToolbar) {
        this.rootView = scrollView;
        this.confirmPassword = editText;
        this.continueButton = appCompatButton;
        this.forUsername = textView;
        this.password = editText2;
        this.passwordVerification = textView2;
        this.privacyPolicy = textView3;
        this.progress = progressBar;
        this.toolbar = materialToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // For callers that attach the root themselves, such as through setContentView; with no
        // parent, the root's own layout_ attributes have nothing to resolve against.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the returned View is the layout root rather than
        // the parent; attaching happens only through the explicit addView, and z true with a null
        // parent throws a NullPointerException there.
        View inflate = layoutInflater.inflate(R.layout.fragment_create_password, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentCreatePasswordBinding bind(@NonNull View view) {
        // Each lookup first stores its ID in i, so when the chain stops at a null the exception
        // reports exactly that view; for example, if confirm_password and continue_button exist
        // but for_username does not, i holds R.id.for_username when control falls through to the
        // throw.
        int i = R.id.confirm_password;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.confirm_password);
        if (editText != null) {
            i = R.id.continue_button;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.continue_button);
            if (appCompatButton != null) {
                i = R.id.for_username;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.for_username);
                if (textView != null) {
                    i = R.id.password;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.password);
                    if (editText2 != null) {
                        i = R.id.password_verification;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.password_verification);
                        if (textView2 != null) {
                            i = R.id.privacy_policy;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.privacy_policy);
                            if (textView3 != null) {
                                i = R.id.progress;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                                if (progressBar != null) {
                                    i = R.id.toolbar;
                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (materialToolbar != null) {
                                        // The root cast runs only after every child is found, so a
                                        // layout whose root is not a ScrollView fails with
                                        // ClassCastException rather than with the missing-view
                                        // message.
                                        return new FragmentCreatePasswordBinding((ScrollView) view, editText, appCompatButton, textView, editText2, textView2, textView3, progressBar, materialToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID in i into its package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
