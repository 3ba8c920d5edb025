/*
 * Presents a form for changing the account password, with current, new and confirm fields, a live
 * list of new-password requirements and a toolbar confirm action. Every edit in any of the three
 * fields reruns refreshRequirements. It strikes through the requirement texts the new password
 * meets, and it enables the confirm item only when the checker reports the password valid and both
 * new fields match. Confirming hides the keyboard, asks again in a dialog, and then sends the
 * update to the account manager. PasswordChangeListener receives the result, reaches the fragment
 * through a weak reference, shows a snackbar, and on success stores the new credentials and leaves
 * the screen.
 */
package com.solmero.settings.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.phrase.Phrase;
import com.solmero.R;
import com.solmero.zenvovo.ZenvovoManager;
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.exceptions.TTNetworkException;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTDrawableUtils;
import com.solmero.utils.TTSnackbarUtil;
import com.solmero.utils.TTUtils;
import com.solmero.utils.ui.views.TTViewUtils;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

import timber.log.Timber;

public class SettingsChangePasswordFragment extends Fragment {

    /**
     * Kept so that later steps, including the result listener's snackbars, can find views and
     * anchor to this root after onCreateView.
     */
    private View rootView;
    private EditText currentPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private TextView verificationText;
    /**
     * Assigned in setupToolbar; refreshRequirements reads it, so it must be set before the first
     * refresh runs.
     */
    private Menu menu; //menu containing item to Confirm the changes

    public SettingsChangePasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting_change_password, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: setupToolbar sets menu and bindViews sets the edit texts, and
        // refreshRequirements needs both. Watchers come last, so the first refresh only sets the
        // starting state, with confirm disabled while the fields are empty.
        setupToolbar();
        bindViews(rootView);
        refreshRequirements();
        attachWatchers();
    }

    private void setupToolbar() {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_change_password);
        toolbar.setNavigationOnClickListener(this::navigateBack);
        menu = toolbar.getMenu();
        menu.findItem(R.id.change_password_confirm).setOnMenuItemClickListener(this::onConfirmMenuClick);
    }

    private void bindViews(View rootView) {
        currentPasswordEdit = rootView.findViewById(R.id.current_password_edit_text);
        TextInputLayout currentPasswordTextInputLayout = rootView.findViewById(R.id.current_password_text_input_layout);
        // Each TextInputLayout gets its error area switched on here; the layouts are not kept as
        // fields and no error text is set in this class.
        currentPasswordTextInputLayout.setErrorEnabled(true);
        newPasswordEdit = rootView.findViewById(R.id.new_password_edit_text);
        TextInputLayout newPasswordTextInputLayout = rootView.findViewById(R.id.new_password_text_input_layout);
        newPasswordTextInputLayout.setErrorEnabled(true);
        confirmPasswordEdit = rootView.findViewById(R.id.confirm_password_edit_text);
        TextInputLayout confirmPasswordTextInputLayout = rootView.findViewById(R.id.confirm_password_text_input_layout);
        confirmPasswordTextInputLayout.setErrorEnabled(true);
        verificationText = rootView.findViewById(R.id.settings_password_verification);
    }

    private void navigateBack(View v) {
        requireActivity().onBackPressed();
    }

    private void hideKeyboard() {
        // getView returns null once the view is destroyed, and then there is nothing to hide the
        // keyboard from.
        View current = getView();
        if (current != null) {
            TTViewUtils.INSTANCE.hideKeyboard(current);
        }
    }

    //region ui state handling
    private boolean onConfirmMenuClick(MenuItem menuItem) {
        confirmChange();
        // Returning true marks the click as handled.
        return true;
    }

    private void confirmChange() {
        hideKeyboard();
        // performPasswordChange runs only from the dialog's action button; cancelling sends
        // nothing.
        TTAlertsUtil.getDialogWithTitleCancelAndOneAction(getContext(),
                getString(R.string.change_password_confirm_title),
                getString(R.string.change_password_confirm_body),
                getString(R.string.button_continue),
                this::performPasswordChange).show();
    }

    /**
     * Rebuilds the requirement text and the confirm item's state from the current new and confirm
     * fields; it is safe to call on every keystroke.
     */
    private void refreshRequirements(){
        String password = newPasswordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        TTUtils.PasswordChecker passwordResult = TTUtils.PasswordChecker.checkPassword(password);
        // An empty new password never counts as a match, even when the confirm field is also
        // empty: "" and "" give false, while "Abc" and "Abc" give true.
        boolean isPassMatch = !(password.length() <= 0) && password.equals(confirmPassword);

        String eightPlusCharactersText = getString(R.string.s7_regflow_eight_char_min);
        String capitalLetterText = getString(R.string.s7_regflow_one_capital_min);
        String numberText = getString(R.string.s7_regflow_one_number_min);
        String symbolText = getString(R.string.s7_regflow_one_symbol_min);
        Spannable eightPlusCharactersTextSpan = new SpannableString(eightPlusCharactersText);
        Spannable capitalLetterTextSpan = new SpannableString(capitalLetterText);
        Spannable numberTextSpan = new SpannableString(numberText);
        Spannable symbolTextSpan = new SpannableString(symbolText);
        // Met requirements get this color together with the strikethrough.
        final int headerTextColor = ContextCompat.getColor(getContext(), R.color.regflow_username_text_color);

        //if any requirement is met, strikethrough its text
        if (passwordResult.mHasCharLength) {
            // Each call starts from fresh SpannableStrings, so a requirement that stops being met
            // loses its earlier strikethrough and color. Each span covers the whole text, from 0
            // to length.
            eightPlusCharactersTextSpan.setSpan(
                    new ForegroundColorSpan(headerTextColor), 0, eightPlusCharactersTextSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            eightPlusCharactersTextSpan.setSpan(
                    new StrikethroughSpan(), 0, eightPlusCharactersTextSpan.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (passwordResult.mHasCapital) {
            capitalLetterTextSpan.setSpan(
                    new ForegroundColorSpan(headerTextColor), 0, capitalLetterTextSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            capitalLetterTextSpan.setSpan(
                    new StrikethroughSpan(), 0, capitalLetterTextSpan.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (passwordResult.mHasNumber) {
            numberTextSpan.setSpan(
                    new ForegroundColorSpan(headerTextColor), 0, numberTextSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            numberTextSpan.setSpan(
                    new StrikethroughSpan(), 0, numberTextSpan.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (passwordResult.mHasSymbol) {
            symbolTextSpan.setSpan(
                    new ForegroundColorSpan(headerTextColor), 0, symbolTextSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            symbolTextSpan.setSpan(
                    new StrikethroughSpan(), 0, symbolTextSpan.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // Phrase puts the four styled pieces into the matching {keys} of the template string. Each
        // put key must exist in the template and every template key needs a value, otherwise
        // Phrase throws.
        CharSequence verificationTextFormatted = Phrase.from(getString(R.string.s7_regflow_password_verification))
                .put("eight_plus_characters", eightPlusCharactersTextSpan)
                .put("capital_letter", capitalLetterTextSpan)
                .put("number", numberTextSpan)
                .put("symbol", symbolTextSpan)
                .format();
        // SPANNABLE keeps the color and strikethrough spans when the text is set.
        verificationText.setText(verificationTextFormatted, TextView.BufferType.SPANNABLE);

        //change enable/disable state of the Confirm button accordingly
        boolean canConfirm = passwordResult.mIsValid && isPassMatch;
        menu.findItem(R.id.change_password_confirm).setEnabled(canConfirm);
        // The icon is tinted with the enabled color or the gray disabled color, so the look
        // follows the enabled state.
        TTDrawableUtils
                .setColor(menu.findItem(R.id.change_password_confirm).getIcon(),
                        ContextCompat.getColor(getContext(),
                                canConfirm
                                        ? R.color.settings_checkbox_enabled_color
                                        : com.solmero.utils.ui.R.color.icons_gray_color_disabled));
    }
    //endregion

    //region listeners and watchers
    private TextWatcher currentPasswordWatcher = new TextWatcher() {
        // Only afterTextChanged does any work; TextWatcher requires the other two callbacks, so
        // they are left empty.
        @Override
        public void beforeTextChanged(final CharSequence s, final int start,
                                      final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start,
                                  final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            refreshRequirements();
        }
    };

    private TextWatcher newPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start,
                                      final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start,
                                  final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            refreshRequirements();
        }
    };

    private TextWatcher confirmPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start,
                                      final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start,
                                  final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            refreshRequirements();
        }
    };


    /**
     * Attached after the first refresh, so from here on each edit in any field triggers a full
     * refresh.
     */
    private void attachWatchers() {
        currentPasswordEdit.addTextChangedListener(currentPasswordWatcher);
        newPasswordEdit.addTextChangedListener(newPasswordWatcher);
        confirmPasswordEdit.addTextChangedListener(confirmPasswordWatcher);
    }

    //sends the change password request to backend
    private void performPasswordChange(DialogInterface dialog, int which) {
        // The new password is captured now so the listener can store it on success without reading
        // the view again.
        final String newPassword = newPasswordEdit.getText().toString();
        TT.getInstance().getAccountManager()
                .updatePassword(currentPasswordEdit.getText().toString(), newPassword,
                        new PasswordChangeListener(this, newPassword));
    }

    /**
     * Static nested class, so it holds no implicit reference to the fragment. The WeakReference
     * lets a closed fragment be collected while the request is still pending.
     */
    private static class PasswordChangeListener implements GenericAPICallStatusListener {

        private WeakReference<SettingsChangePasswordFragment> fragmentRef;
        /**
         * Saved alongside the account id once the server reports success.
         */
        private String newPassword;

        PasswordChangeListener(SettingsChangePasswordFragment fragment, String newPassword) {
            fragmentRef = new WeakReference<>(fragment);
            this.newPassword = newPassword;
        }

        @Override
        public void onError(Throwable e) {
            // failed!
            Timber.e(e, "Error changing password");
            // The error is logged before this point, so it is recorded even when the screen is
            // gone. get() returns null once the fragment is collected, and the UI is touched only
            // if isFragmentAlive allows it.
            SettingsChangePasswordFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }
            if (e instanceof TTNetworkException) {
                TTNetworkException networkException = (TTNetworkException) e;
                // Only an HTTP 401 shows the invalid-current-password message; any other status,
                // or any error that is not a TTNetworkException, shows the generic failure text.
                if (networkException.getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    TTSnackbarUtil.makeErrorSnackbar(
                            fragment.getString(
                                    R.string.settings_password_change_failed_invalid_current_password),
                            fragment.rootView)
                            .show();
                } else {
                    TTSnackbarUtil.makeErrorSnackbar(
                            fragment.getString(R.string.settings_password_change_failed),
                            fragment.rootView)
                            .show();
                }
            } else {
                TTSnackbarUtil.makeErrorSnackbar(
                        fragment.getString(R.string.settings_password_change_failed),
                        fragment.rootView)
                        .show();
            }
        }

        @Override
        public void onSuccess() {
            // success!
            //after success, update the Zenvovo password
            ZenvovoManager.INSTANCE.saveCredentials(
                    TT.getInstance().getAccountManager().getAccountId(), newPassword);

            // The credentials are stored before the alive check, so they are updated even if the
            // user has already left this screen.
            SettingsChangePasswordFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }
            TTSnackbarUtil.makeSnackbar(
                    fragment.getString(R.string.settings_password_changed), fragment.rootView)
                    .show();

            // Closes the screen through the activity's back handling after the success snackbar
            // has been queued.
            Activity activity = fragment.requireActivity();
            activity.onBackPressed();
        }
    }
    //endregion
}
