/*
 * Binds the enter-password layout, a ScrollView whose seven required children are exposed as typed
 * public fields. Both inflate overloads produce the view tree and pass it to bind, which finds the
 * children in a fixed order, fails fast on the first absent one and only then casts the root. The
 * result carries no behaviour or state beyond those references, so screens read its fields and use
 * getRoot() as their content.
 */
package com.solmero.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solmero.onboarding.R;

public final class FragmentEnterPasswordBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView agreeToTermsText;

    @NonNull
    public final MaterialButton forgotPasswordButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView usernameTextView;

    /**
     * Reachable only through bind, which has made sure every argument is non-null; the two
     * TextView parameters differ only by position, so their order must match the assignments.
     */
    private FragmentEnterPasswordBinding(@NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull MaterialButton materialButton, @NonNull Button button, @NonNull TextInputEditText textInputEditText, @NonNull ProgressBar progressBar, @NonNull MaterialToolbar materialToolbar, @NonNull TextView textView2) {
        this.rootView = scrollView;
        this.agreeToTermsText = textView;
        this.forgotPasswordButton = materialButton;
        this.loginButton = button;
        this.passwordEditText = textInputEditText;
        this.progress = progressBar;
        this.toolbar = materialToolbar;
        this.usernameTextView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false, so the root View rather than the parent is
        // returned and passed to bind; z true with a null parent throws a NullPointerException
        // from addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_enter_password, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentEnterPasswordBinding bind(@NonNull View view) {
        // Each step writes the next ID into i before looking it up, so the throw at the end names
        // the first view the layout lacks; a layout missing only forgot_password_button ends with
        // i equal to R.id.forgot_password_button.
        int i = R.id.agree_to_terms_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.agree_to_terms_text);
        if (textView != null) {
            i = R.id.forgot_password_button;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.forgot_password_button);
            if (materialButton != null) {
                i = R.id.login_button;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.login_button);
                if (button != null) {
                    i = R.id.password_edit_text;
                    // The field is typed as TextInputEditText, so a view with this ID of a plainer
                    // class fails this cast with ClassCastException, not with the missing-view
                    // message.
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.password_edit_text);
                    if (textInputEditText != null) {
                        i = R.id.progress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                        if (progressBar != null) {
                            i = R.id.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (materialToolbar != null) {
                                i = R.id.username_text_view;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.username_text_view);
                                if (textView2 != null) {
                                    return new FragmentEnterPasswordBinding((ScrollView) view, textView, materialButton, button, textInputEditText, progressBar, materialToolbar, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i into its package:type/name form; apart from the successful
        // return, this is the only way out of the lookup chain.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
