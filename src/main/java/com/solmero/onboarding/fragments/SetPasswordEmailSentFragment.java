/*
 * Shows the screen after a set-password message was sent and lets the user ask for it again. The
 * explanation text is chosen from the "status_code" argument, with a fallback that names the
 * account id from the onboarding data. The resend button calls resetPassword with that account id,
 * shows the progress bar and disables itself until ResetPasswordCallback restores both and shows a
 * snackbar. On error the navigation host is also told. Navigation comes from the activity if it
 * implements OnboardingNavigation, otherwise from the parent fragment, and is resolved in
 * onActivityCreated, after onCreateView has set rootView.
 */
package com.solmero.onboarding.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solmero.R;
import com.solmero.onboarding.logic.OnboardingData;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.ttandroid.account.listener.ResetPasswordListener;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.TTSnackbarUtil;
import com.solmero.utils.TTUtils;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class SetPasswordEmailSentFragment extends Fragment implements View.OnClickListener {

    private OnboardingData onboardingData = null;
    private TextView resendButton;
    private ProgressBar progressBar;
    private OnboardingNavigation navigation = null;
    private View rootView;

    private void onBackClicked(View view) {
        navigation.onBackPressed();
    }

    /**
     * The default text puts the account id into the string resource and renders the result as
     * HTML. Without onboarding data, an alternate text without the id is used.
     */
    private void setDefaultExplanation(TextView explanationTextView) {
        if (onboardingData != null) {
            explanationTextView.setText(Html.fromHtml(getString(R.string.set_password_explanation_default, onboardingData.getAccountId())));
        } else {
            explanationTextView.setText(R.string.set_password_explanation_alt);
        }
    }

    /**
     * Example: status_code 1 gives the email text, 2 the SMS text, and 3 or a missing key the
     * default. When the view or the arguments are null nothing is set, and the layout's own text
     * stays.
     */
    private void setupExplanationText(View view, Bundle args) {
        if (view != null && args != null) {

            TextView explanationTextView = view.findViewById(R.id.reset_password_explanation);
            if (args.containsKey("status_code")) {
                try {
                    int code = args.getInt("status_code");
                    if (code == 1) {
                        explanationTextView.setText(R.string.set_password_explanation_email);

                    } else if (code == 2) {
                        explanationTextView.setText(R.string.set_password_explanation_sms);
                    } else {
                        setDefaultExplanation(explanationTextView);
                    }
                } catch (ClassCastException e) {
                    Timber.e(e, "setupExplanationText");
                    setDefaultExplanation(explanationTextView);
                }
            } else {
                setDefaultExplanation(explanationTextView);
            }
        }
    }

    private void setupViews() {
        rootView.findViewById(R.id.regflow_top_icon_shelf_button_back).setOnClickListener(this::onBackClicked);

        progressBar = rootView.findViewById(R.id.reset_password_progress);

        resendButton = rootView.findViewById(R.id.resend_reset_password);
        resendButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity instanceof OnboardingNavigation) {
            navigation = (OnboardingNavigation) activity;
        } else {
            navigation = (OnboardingNavigation) getParentFragment();
        }

        // Read once here. onClick does nothing while it is null.
        onboardingData = navigation.getOnboardingFlowManager().getOnboardingData();
        setupViews();
        setupExplanationText(rootView, getArguments());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.resend_reset_password) {

            if (onboardingData != null) {

                progressBar.setVisibility(View.VISIBLE);
                resendButton.setEnabled(false);
                TT.getInstance().getAccountManager()
                        .resetPassword(onboardingData.getAccountId(), new ResetPasswordCallback(this));
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_set_password_email_sent, container, false);
        return rootView;
    }


    /**
     * Holds the fragment weakly, and each callback returns early when the fragment is gone or no
     * longer alive.
     */
    private static class ResetPasswordCallback implements ResetPasswordListener {

        WeakReference<SetPasswordEmailSentFragment> fragmentRef;

        ResetPasswordCallback(SetPasswordEmailSentFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        private void onRequestFinished(SetPasswordEmailSentFragment fragment) {
            fragment.resendButton.setEnabled(true);
            hideProgress(fragment);
        }

        /**
         * INVISIBLE keeps the bar's space in the layout.
         */
        private void hideProgress(SetPasswordEmailSentFragment fragment) {
            if (fragment.progressBar != null) {
                fragment.progressBar.setVisibility(ProgressBar.INVISIBLE);
            }
        }

        @Override
        public void onSuccess(Bundle data) {
            SetPasswordEmailSentFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            TTSnackbarUtil.makeSnackbar(fragment.getActivity().getString(R.string.reset_password_success), fragment.getView())
                    .show();
            // Re-enables the button, so the user can resend as many times as they like.
            onRequestFinished(fragment);

        }

        @Override
        public void onError(Bundle error) {
            SetPasswordEmailSentFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            TTSnackbarUtil.makeSnackbar(fragment.getActivity().getString(R.string.reset_password_error), fragment.getView()).show();
            onRequestFinished(fragment);
            // The error bundle is passed to the navigation host after the button and progress bar
            // are restored.
            fragment.navigation.onResetPasswordEmailSentFailed(error);
        }
    }
}
