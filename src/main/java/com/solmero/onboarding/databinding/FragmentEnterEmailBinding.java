/*
 * Gives typed access to the enter-email layout's views under a ScrollView root. inflate builds the
 * layout and passes it to bind, which looks up twelve required children in a fixed order and stops
 * at the first missing one. Every field is therefore set exactly once and is never null after bind
 * returns, and the binding owns no other state.
 */
package com.solmero.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.onboarding.R;

public final class FragmentEnterEmailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Every child field below is required by bind: a layout variant lacking any of them cannot be
     * bound at all, so making a view optional means changing bind too.
     */
    @NonNull
    public final ImageButton goToDebugSettings;

    @NonNull
    public final Button nextButton;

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
    public final Button switchEnv;

    @NonNull
    public final ImageView tigerConnectLogo;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final EditText usernameEditText;

    /**
     * Parameter order must match the assignments below; two Buttons, two ImageViews and two
     * TextViews share types, so swapping same-typed arguments would still compile but wire the
     * wrong views.
     */
    private FragmentEnterEmailBinding(@NonNull ScrollView scrollView, @NonNull ImageButton imageButton, @NonNull Button button, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull CheckBox checkBox, @NonNull TextView textView, @NonNull Button button2, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull MaterialToolbar materialToolbar, @NonNull EditText editText) {
        this.rootView = scrollView;
        this.goToDebugSettings = imageButton;
        this.nextButton = button;
        this.progress = progressBar;
        this.qrArea = constraintLayout;
        this.qrIcon = imageView;
        this.rememberMe = checkBox;
        this.subtitle = textView;
        this.switchEnv = button2;
        this.tigerConnectLogo = imageView2;
        this.title = textView2;
        this.toolbar = materialToolbar;
        this.usernameEditText = editText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the root is returned unattached and its own layout_
        // attributes have no parent to resolve against.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches; z alone controls the addView below, which needs a non-null
        // parent whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_enter_email, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind receives the freshly inflated root, so any child missing from the layout file shows
        // up here as a NullPointerException naming it.
        return bind(inflate);
    }

    @NonNull
    public static FragmentEnterEmailBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, and the nested ifs all fall through to one throw, so
        // the message names the first missing view; for instance, if the first seven lookups
        // succeed but switch_env is absent, i is R.id.switch_env when control reaches the throw.
        int i = R.id.go_to_debug_settings;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.go_to_debug_settings);
        if (imageButton != null) {
            i = R.id.next_button;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.next_button);
            if (button != null) {
                i = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                if (progressBar != null) {
                    i = R.id.qr_area;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.qr_area);
                    if (constraintLayout != null) {
                        i = R.id.qr_icon;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.qr_icon);
                        if (imageView != null) {
                            i = R.id.rememberMe;
                            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.rememberMe);
                            if (checkBox != null) {
                                i = R.id.subtitle;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                                if (textView != null) {
                                    i = R.id.switch_env;
                                    Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.switch_env);
                                    if (button2 != null) {
                                        i = R.id.tiger_connect_logo;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.tiger_connect_logo);
                                        if (imageView2 != null) {
                                            i = R.id.title;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                            if (textView2 != null) {
                                                i = R.id.toolbar;
                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (materialToolbar != null) {
                                                    i = R.id.username_edit_text;
                                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.username_edit_text);
                                                    if (editText != null) {
                                                        // The root is cast only after all twelve lookups
                                                        // succeed; a root that is not a ScrollView gives
                                                        // ClassCastException instead of the missing-view
                                                        // message.
                                                        return new FragmentEnterEmailBinding((ScrollView) view, imageButton, button, progressBar, constraintLayout, imageView, checkBox, textView, button2, imageView2, textView2, materialToolbar, editText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName converts i into its package:type/name
        // form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
