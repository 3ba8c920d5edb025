/*
 * Collects a new password and its confirmation during onboarding, shows which password rules the
 * typed text already meets, and signs the account up with the account id stored in OnboardingData.
 * onViewCreated takes the navigation host, flow manager and shared OnboardingData from the
 * activity, then wires the fields, button and header. Every keystroke in either field re-runs
 * updateValidationState, which restyles the rule list and gates the continue button. Continue, or
 * a keyboard action while the button is enabled, stores the password, shows the progress bar and
 * calls signup. A weakly held listener then records the user and advances the flow, or hands the
 * error to the host.
 */
package com.solmero.onboarding.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.squareup.phrase.Phrase;
import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.onboarding.logic.OnboardingData;
import com.solmero.onboarding.logic.OnboardingFlowManager;
import com.solmero.onboarding.logic.OnboardingLoginCheckHelper;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.account.SolmeRoAccountManager;
import com.solmero.ttandroid.account.ValidationResponse;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.GenericActionListener;
import com.solmero.utils.TTUtils;
import com.solmero.utils.ui.views.TTViewUtils;

import java.lang.ref.WeakReference;

import kotlin.Pair;

import timber.log.Timber;

/**
 * One instance is the click, editor-action and text-change listener for both password fields and
 * the continue button, so all their events arrive at the methods below.
 */
public class CreatePasswordFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {

    private OnboardingNavigation navigation;

    private SolmeRoAccountManager accountManager;

    private OnboardingFlowManager flowManager;

    private OnboardingData onboardingData;

    private EditText passwordEdit, confirmEdit;

    private View rootView;

    private TextView verificationText;

    private Button continueButton;

    private ProgressBar progressBar;

    /**
     * True from submit until a sign-up listener callback clears it; while set,
     * updateValidationState keeps the continue button disabled, so a second sign-up cannot start.
     */
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_create_password, container, false);
        // Cleared on every inflation, so a new view starts with the button gated only by the
        // password rules and the match check.
        loading = false;
        progressBar = rootView.findViewById(R.id.create_password_progressbar);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity must implement OnboardingNavigation, or this cast throws
        // ClassCastException; the fields set here are used by every later step.
        navigation = (OnboardingNavigation) getActivity();
        flowManager = navigation.getOnboardingFlowManager();
        onboardingData = flowManager.getOnboardingData();
        accountManager = TT.getInstance().getAccountManager();

        // setupHeader is what assigns verificationText, so all three setups must finish before
        // onResume runs the first validation pass.
        setupPasswordFields(rootView, savedInstanceState);
        setupContinueButton(rootView);
        setupHeader(rootView);

        // Reports a registration attempt for the stored account id each time the view is created,
        // before anything is typed.
        TT.getInstance().getAccountManager().notifyRegistrationAttempt(null, onboardingData.getAccountId());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == continueButton.getId()) {
            submitSignUp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TTViewUtils.INSTANCE.showKeyboard(passwordEdit);
        // Recomputes on every resume, so the rule list and button match the current text even
        // before any keystroke, for example with two empty fields on first display.
        updateValidationState();
    }

    /**
     * An editor action from either field submits only through performClick while the button is
     * enabled; returning false otherwise leaves the action to the keyboard's default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (continueButton.isEnabled()) {
            continueButton.performClick();
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateValidationState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Rebuilds the whole rule text on every call. Each rule string the checker reports as met gets
     * a colour span and a strikethrough, and the four pieces are put into the verification
     * template under Phrase keys. The button is enabled only when not loading, the checker reports
     * the password valid, and the confirmation equals a non-empty password; "Abc12345!" with an
     * empty confirmation keeps it disabled.
     */
    private void updateValidationState() {
        String password = passwordEdit.getText().toString();
        String confirm = confirmEdit.getText().toString();
        TTUtils.PasswordChecker checker = TTUtils.PasswordChecker.checkPassword(password);
        // The length test means two empty fields count as not matching.
        boolean passwordsMatch = password.length() > 0 && password.equals(confirm);
        String eightCharMin = getString(R.string.s7_regflow_eight_char_min);
        String oneCapitalMin = getString(R.string.s7_regflow_one_capital_min);
        String oneNumberMin = getString(R.string.s7_regflow_one_number_min);
        String oneSymbolMin = getString(R.string.s7_regflow_one_symbol_min);

        Spannable eightCharSpan = new SpannableString(eightCharMin);
        Spannable oneCapitalSpan = new SpannableString(oneCapitalMin);
        Spannable oneNumberSpan = new SpannableString(oneNumberMin);
        Spannable oneSymbolSpan = new SpannableString(oneSymbolMin);

        // Every met rule shares this colour, which is read from resources on each call.
        int strikethroughColor = ContextCompat.getColor(getContext(),R.color.regflow_username_text_color);
        if (checker.mHasCharLength) {
            eightCharSpan.setSpan(new ForegroundColorSpan(strikethroughColor), 0, eightCharSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            eightCharSpan.setSpan(new StrikethroughSpan(), 0, eightCharSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (checker.mHasCapital) {
            oneCapitalSpan.setSpan(new ForegroundColorSpan(strikethroughColor), 0, oneCapitalSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            oneCapitalSpan.setSpan(new StrikethroughSpan(), 0, oneCapitalSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (checker.mHasNumber) {
            oneNumberSpan.setSpan(new ForegroundColorSpan(strikethroughColor), 0, oneNumberSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            oneNumberSpan.setSpan(new StrikethroughSpan(), 0, oneNumberSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (checker.mHasSymbol) {
            oneSymbolSpan.setSpan(new ForegroundColorSpan(strikethroughColor), 0, oneSymbolSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            oneSymbolSpan.setSpan(new StrikethroughSpan(), 0, oneSymbolSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // Phrase requires the template to hold exactly these four keys; a key missing from the
        // template, or a template key left unfilled, makes Phrase throw.
        CharSequence charSequence = Phrase.from(getString(R.string.s7_regflow_password_verification))
                .put("eight_plus_characters",eightCharSpan)
                .put("capital_letter", oneCapitalSpan)
                .put("number", oneNumberSpan)
                .put("symbol",oneSymbolSpan)
                .format();

        verificationText.setText(charSequence,TextView.BufferType.SPANNABLE);

        // All three conditions must hold; clearing any one of them, such as loading turning true,
        // disables the button at once.
        continueButton.setEnabled(!loading && checker.mIsValid && passwordsMatch);
    }

    private void onBackClicked(View view) {
        if (navigation != null) {
            navigation.onBackPressed();
        }
    }

    private void focusPasswordField() {
        passwordEdit.requestFocus();
    }

    /**
     * Holds the fragment through a WeakReference, so a pending sign-up does not keep a destroyed
     * fragment alive. Analytics are recorded before the liveness check, so they are logged even
     * when the fragment is gone.
     */
    private static class PasswordSignUpListener implements GenericActionListener<Pair<User, ValidationResponse>, Throwable> {
        WeakReference<CreatePasswordFragment> fragmentRef;
        PasswordSignUpListener(CreatePasswordFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
        @Override
        public void onResult(Pair<User, ValidationResponse> pair) {
            AnalyticsWrapper.signup();
            AnalyticsWrapper.trackPassword(0, true);
            CreatePasswordFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }
            // The user and the admin-created flag go into the shared OnboardingData before the
            // flow moves on, so later steps can read them.
            fragment.onboardingData.setLoggedInUser(pair.getFirst());
            fragment.onboardingData.setDidAdminCreate(false);

            Timber.d("sign-up success");
            fragment.setLoading(false);
            // The validation response is stored before goToNextStep, so the flow manager already
            // sees it when it picks the next screen.
            fragment.onboardingData.setValidationResponse(pair.getSecond());
            fragment.goToNextStep();
        }

        @Override
        public void onFail(Throwable throwable) {
            Timber.e(throwable, "sign-up failed");
            AnalyticsWrapper.trackPassword(0, false);

            CreatePasswordFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            // Loading is cleared first, so the button can be enabled again for a retry; the host
            // then decides how to show the error.
            fragment.setLoading(false);
            fragment.navigation.onSignUpFailed(throwable);
        }
    }

    /**
     * The password is saved into OnboardingData before the request starts, so it stays there even
     * if sign-up fails. setLoading(true) disables the continue button until a listener callback
     * clears it.
     */
    private void submitSignUp() {
        AnalyticsWrapper.trackPassword(1, true);
        String password = passwordEdit.getText().toString();
        onboardingData.setAccountPassword(password);
        setLoading(true);

        accountManager.signup(onboardingData.getAccountId(), password,
                new PasswordSignUpListener(this));
    }

    /**
     * Ends with updateValidationState, so the button's enabled state follows the new loading flag
     * right away, not just on the next keystroke.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        updateValidationState();
    }

    /**
     * Also binds verificationText, which updateValidationState writes to; without it the first
     * validation pass would have no view to update.
     */
    private void setupHeader(final View view) {
        CharSequence forText = OnboardingLoginCheckHelper.forUsernameTextSpannable(getContext(), onboardingData.getAccountId());
        ((TextView) view.findViewById(R.id.forUsernameTextView)).setText(forText, TextView.BufferType.SPANNABLE);
        verificationText = view.findViewById(R.id.s7_regflow_password_verification);
    }

    private void setupContinueButton(final View view) {
        TextView policy = view.findViewById(R.id.s7_regflow_privacy_policy_terms_text);
        setupPrivacyLinks(policy);

        view.findViewById(R.id.regflow_top_icon_shelf_button_back).setOnClickListener(v -> onBackClicked(v));
        continueButton = view.findViewById(R.id.s7_regflow_btn_continue);
        // The fragment itself handles the click; onClick compares view ids to recognise this
        // button.
        continueButton.setOnClickListener(this);
    }

    private void setupPasswordFields(final View view, Bundle savedInstanceState) {
        passwordEdit = view.findViewById(R.id.s7_regflow_edit_txt_password_edit);
        passwordEdit.addTextChangedListener(this);
        passwordEdit.setOnEditorActionListener(this);

        confirmEdit = view.findViewById(R.id.s7_regflow_edit_txt_password_confirm_edit);
        confirmEdit.addTextChangedListener(this);
        confirmEdit.setOnEditorActionListener(this);

        // Focus is requested only on a fresh creation, posted so it runs after the current setup
        // on the main thread; a recreated view keeps its restored focus.
        if (savedInstanceState == null) {
            passwordEdit.post(() -> focusPasswordField());
        }
    }

    /**
     * Makes two fixed character ranges of the policy string clickable, one opening the privacy
     * policy and one opening the terms through the host. The offsets depend on the exact wording
     * of the string: if the text changes, the ranges move, and a string shorter than the larger
     * end offset makes setSpan throw.
     */
    private void setupPrivacyLinks(TextView textView) {
        String text = getString(R.string.regflow_privacy_policy_terms_text);
        SpannableString sps = new SpannableString(text);
        sps.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (navigation != null) {
                    navigation.openPrivacyPolicy();
                }
            }
        }, 31, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sps.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (navigation != null) {
                    navigation.openTerms();
                }
            }
        }, 48, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sps);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(ContextCompat.getColor(getContext(), com.solmero.utils.ui.R.color.links_color));
    }

    /**
     * Does nothing when there is no host; otherwise the flow manager chooses the next screen.
     */
    private void goToNextStep() {
        if (navigation != null) {
            flowManager.fromLoginFragment(navigation, false);
        }
    }
}
