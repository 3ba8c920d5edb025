/*
 * Logs the user in during onboarding without any input, using the account id, password and
 * login-method number already held in OnboardingData. If no user is selected yet, it first runs a
 * login check for the account id, takes the first response and that response's first user, and
 * only then logs in. Otherwise it logs in directly. Both network calls report to static listeners
 * that hold the fragment weakly and ignore results once it is no longer alive. Success stores the
 * user and hands control to the flow manager; any failure tells the host and shows a try-again
 * button that restarts the same path.
 */
package com.solmero.onboarding.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.solmero.R;
import com.solmero.databinding.FragmentOnboardingMagicLoginBinding;
import com.solmero.onboarding.logic.OnboardingFlowManager;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.ttandroid.TTEnvironmentPointer;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.account.LoginCheckResponse;
import com.solmero.ttandroid.account.LoginCheckUser;
import com.solmero.ttandroid.account.ValidationResponse;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.GenericActionListener;
import com.solmero.utils.DeviceDataSaverUtil;
import com.solmero.utils.TTUtils;
import com.solmero.utils.TTUtilsForStrings;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import timber.log.Timber;

public class OnboardingAutoLoginFragment extends Fragment implements View.OnClickListener {

    private OnboardingFlowManager flowManager;

    private OnboardingNavigation navigation;

    private FragmentOnboardingMagicLoginBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentOnboardingMagicLoginBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // flowManager is read only when a host is present; the login path below reads it without a
        // further check.
        navigation = (OnboardingNavigation) getActivity();
        if (navigation != null) {
            flowManager = navigation.getOnboardingFlowManager();
        }
        // The button is bound before the first attempt starts, so a failure that shows it
        // immediately is already clickable.
        bindTryAgainButton();
        beginLogin();
    }

    @Override
    public void onClick(final View view) {
        // Identity comparison with the binding's button, so only the try-again button restarts
        // login.
        if (view == binding.magicLinkRegflowTryAgain) {
            beginLogin();
        }
    }

    /**
     * Gives the whole response to the flow manager first, then stores the first returned user as
     * selected, so a later retry goes straight to attemptLogin through beginLogin. With no users
     * it fails, and when the method number is 3 it also deletes the credential the flow manager
     * holds through the Google Credentials API.
     */
    private void handleLoginCheckResponse(final LoginCheckResponse data) {
        flowManager.initLoginCheck(data);
        List<LoginCheckUser> users = data.getLoginCheckUserList();

        if (users.size() > 0) {
            flowManager.getOnboardingData().setSelectedUser(users.get(0));
            attemptLogin();
        } else {
            Timber.e("onLoginCheckResponseSelected users size is less than or equal to 0");
            // Auto login method 3 uses a stored credential; delete it.
            if (flowManager.getOnboardingData().getAutoLoginMethod() == 3) {
                Credential credential = flowManager.getCredential();
                if (credential != null) {
                    Auth.CredentialsApi.delete(navigation.getGoogleApiClient(),
                            credential);
                }
            }
            navigation.onLoginFailed(null);
            showLoginFailure();
        }
    }


    /**
     * Hides the spinner, shows try-again and swaps the label; INVISIBLE keeps the spinner's layout
     * space, so nothing shifts.
     */
    private void showLoginFailure() {
        binding.magicLinkRegflowLoggingInSpinner.setVisibility(View.INVISIBLE);
        binding.magicLinkRegflowTryAgain.setVisibility(View.VISIBLE);
        binding.magicLinkRegflowLabelText.setText(R.string.regflow_magic_login_log_in_failed);
    }

    private void bindTryAgainButton() {
        binding.magicLinkRegflowTryAgain.setOnClickListener(this);
    }

    /**
     * Used for every login method in attemptLogin; once the fragment is no longer alive, neither
     * callback touches the UI or the shared data.
     */
    private static class LoginListener implements GenericActionListener<Pair<User, ValidationResponse>, Throwable> {
        WeakReference<OnboardingAutoLoginFragment> fragmentRef;

        LoginListener(OnboardingAutoLoginFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onFail(Throwable throwable) {
            Timber.e(throwable, "onLoginError");

            OnboardingAutoLoginFragment fragment = fragmentRef.get();
            if (TTUtils.isFragmentAlive(fragment)) {
                fragment.navigation.onLoginFailed(throwable);
                fragment.showLoginFailure();
            }
        }

        @Override
        public void onResult(Pair<User, ValidationResponse> pair) {
            OnboardingAutoLoginFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            // The user and validation response are stored before proceedAfterLogin, so the flow
            // manager sees them when it chooses the next screen.
            fragment.flowManager.getOnboardingData().setLoggedInUser(pair.getFirst());
            fragment.flowManager.getOnboardingData().setValidationResponse(pair.getSecond());
            fragment.proceedAfterLogin();
        }
    }

    private static class LoginCheckListener implements GenericActionListener<List<LoginCheckResponse>, Throwable> {
        WeakReference<OnboardingAutoLoginFragment> fragmentRef;

        LoginCheckListener(OnboardingAutoLoginFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onFail(Throwable throwable) {
            Timber.e(throwable, "onLoginCheckFailed");
            OnboardingAutoLoginFragment fragment = fragmentRef.get();
            if (TTUtils.isFragmentAlive(fragment)) {
                fragment.navigation.onLoginFailed(throwable);
                fragment.showLoginFailure();
            }
        }

        @Override
        public void onResult(List<LoginCheckResponse> loginCheckResponses) {
            OnboardingAutoLoginFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            if (loginCheckResponses.isEmpty()) {
                Timber.e("loginCheck responses are empty");
                fragment.navigation.onLoginFailed(null);
                fragment.showLoginFailure();
            } else {
                // Use the first.
                LoginCheckResponse response = loginCheckResponses.get(0);
                TTEnvironmentPointer.setBaseUrl(response.getBaseUrl());
                fragment.handleLoginCheckResponse(response);
            }
        }
    }


    /**
     * Chooses the account-manager call by the stored method number. Case 3 logs in with the id and
     * password of the credential held by the flow manager. Cases 1 and 2 send the stored account
     * id and password to magicLogin and login. Case 4 sends only the stored password to idpLogin.
     * A missing credential for 3, or any other number, fails at once without a request.
     */
    private void attemptLogin() {
        binding.magicLinkRegflowLoggingInSpinner.setVisibility(View.VISIBLE);
        binding.magicLinkRegflowTryAgain.setVisibility(View.INVISIBLE);
        binding.magicLinkRegflowLabelText.setText(R.string.regflow_magic_login_logging_you_in);

        String username = flowManager.getOnboardingData().getAccountId();
        String password = flowManager.getOnboardingData().getAccountPassword();
        int autoLoginMethod = flowManager.getOnboardingData().getAutoLoginMethod();

        switch (autoLoginMethod) {
            case 3:
                Credential credential = flowManager.getCredential();
                if (credential == null) {
                    Timber.e("Can't sign in - no stored credential");
                    navigation.onLoginFailed(null);
                    showLoginFailure();
                    // Leaves the switch, so no request is made without a credential.
                    break;
                }
                TT.getInstance().getAccountManager().login(credential.getId(),
                        credential.getPassword(), new LoginListener(this));
                break;
            case 1:
                TT.getInstance().getAccountManager().magicLogin(username, password,
                        new LoginListener(this));
                break;
            case 4:
                TT.getInstance().getAccountManager().idpLogin(password,
                        new LoginListener(this));
                break;
            case 2:
                TT.getInstance().getAccountManager().login(username, password,
                        new LoginListener(this));
                break;
            default:
                Timber.e("Can't sign in - Unknown auto login method: %d", autoLoginMethod);
                navigation.onLoginFailed(null);
                showLoginFailure();
        }
    }

    /**
     * The account id goes out as an email list, a phone list, both or neither, depending on which
     * validators accept it; any list left null is passed as null. A non-empty saved
     * "selectedServer" value replaces the base URL before the check. Exceptions thrown while
     * starting the request show as a login failure; errors after it starts arrive through
     * LoginCheckListener.onFail.
     */
    private void startLoginCheck() {
        binding.magicLinkRegflowLoggingInSpinner.setVisibility(View.VISIBLE);
        binding.magicLinkRegflowTryAgain.setVisibility(View.INVISIBLE);
        binding.magicLinkRegflowLabelText.setText(R.string.regflow_magic_login_logging_you_in);
        String accountId = flowManager.getOnboardingData().getAccountId();
        List<String> userEmails = null, userPhones = null;
        if (TTUtilsForStrings.isValidEmailAddress(accountId)) {
            userEmails = Collections.singletonList(accountId);
        }
        if (TTUtilsForStrings.isValidPhoneNumber(accountId)) {
            userPhones = Collections.singletonList(accountId);
        }

        try {
            String serverVal = DeviceDataSaverUtil.getInstance().getString("selectedServer");
            if (!TextUtils.isEmpty(serverVal)) {
                TTEnvironmentPointer.setBaseUrl(serverVal);
            }
            TT.getInstance().getAccountManager().loginCheck(accountId, userPhones, userEmails,
                    new LoginCheckListener(this));

        } catch (Exception e) {
            Timber.e(e, "startLoginCheck login failed");
            navigation.onLoginFailed(e);
            showLoginFailure();
        }
    }

    /**
     * With a user already selected in OnboardingData the login check is skipped; a retry after a
     * successful check but a failed login takes this path.
     */
    private void beginLogin() {
        if (flowManager.getOnboardingData().getSelectedUser() != null) {
            attemptLogin();
        } else {
            startLoginCheck();
        }
    }

    private void proceedAfterLogin() {
        flowManager.fromLoginFragment(this.navigation, false);
    }

}
