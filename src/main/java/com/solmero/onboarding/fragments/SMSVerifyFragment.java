/*
 * Verifies the phone by having the user send a prepared SMS. The verify button opens the SMS app
 * with the number and body from the stored ValidationResponse, and the access code derived from
 * that body is kept in smsCode. When the SMS activity returns, verificationTimer polls
 * validationCheck with the code on each tick for five seconds. The first valid answer cancels the
 * timer, reveals the success layout and leaves after 200 ms. A failed check, a send error or the
 * timer running out all end in onVerifyFailed. navigateAway clears navigation so the flow moves on
 * at most once.
 */
package com.solmero.onboarding.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.application.SolmeRoApplication;
import com.solmero.onboarding.logic.OnboardingFlowManager;
import com.solmero.onboarding.logic.OnboardingLoginCheckHelper;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.ttandroid.account.ValidationResponse;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.GenericActionListener;
import com.solmero.utils.TTAnimationUtil;
import com.solmero.utils.TTUtils;
import com.solmero.utils.ui.views.TTViewUtils;
import com.solmero.views.ProgressBarHelper;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class SMSVerifyFragment extends Fragment implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Identifies the SMS intent's result in onActivityResult.
     */
    private static final int REQUEST_CODE_VALIDATION_SMS = 20034;

    private OnboardingNavigation navigation;
    private OnboardingFlowManager flowManager;

    private Button verifyButton;
    private ProgressBarHelper progressHelper;
    private View rootView;
    private RelativeLayout successLayout;

    private String smsCode;

    private void onBackClicked(View view) {
        if (navigation != null) {
            navigation.onBackPressed();
        }
    }

    /**
     * Ticks about every 500 ms for 5 s, so roughly ten checks. Each tick sends a new request
     * without waiting for the previous one, so answers may overlap.
     */
    private final CountDownTimer verificationTimer = new CountDownTimer(5000, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
            TT.getInstance().getAccountManager().validationCheck(smsCode, new VerificationCallback(SMSVerifyFragment.this));
        }

        @Override
        public void onFinish() {
            onVerifyFailed();
            Timber.d("Phone validation failed: out of time");
        }
    };

    private void scheduleNavigateAway() {
        // Handler() uses the calling thread's looper. The flow leaves the screen 200 ms after the
        // success reveal is started.
        new Handler().postDelayed(this::navigateAway, 200);
    }

    private void sendVerificationSms() {

        if (progressHelper == null) {
            progressHelper = new ProgressBarHelper();
        }
        // getView() is cast to RelativeLayout, so the layout's root must be one.
        progressHelper.addProgressBarToViewGroup((RelativeLayout) getView());

        // Disabled here and never re-enabled in this class.
        verifyButton.setEnabled(false);
        ValidationResponse response = flowManager.getOnboardingData().getValidationResponse();
        if (response != null) {

            final String smsBody = response.getSmsText();
            // The code to poll with is derived from the SMS text by the helper before the SMS is
            // sent.
            smsCode = OnboardingLoginCheckHelper.getSecureDeviceAccessCode(smsBody);
            final String smsNumber = response.getSmsNumber();


            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + smsNumber));
            smsIntent.putExtra("sms_body", smsBody);
            smsIntent.putExtra("exit_on_sent", true);

            try {
                startActivityForResult(smsIntent, REQUEST_CODE_VALIDATION_SMS);
                Timber.d("Phone verification sms sent");
            } catch (Exception e) {
                Timber.e(e, "Error verifying via sms");
                SolmeRoApplication.logException(e);
                onVerifyFailed();
            }

        }
    }

    private void setupButtons(View view) {
        verifyButton = view.findViewById(R.id.s8_regflow_btn_start);
        verifyButton.setOnClickListener(this);
        verifyButton.setVisibility(View.VISIBLE);
        verifyButton.setEnabled(true);

        view.findViewById(R.id.regflow_top_icon_shelf_button_back).setOnClickListener(this::onBackClicked);
    }

    private void navigateAway() {
        // Clearing navigation first makes this one-shot: later calls, and the guards in
        // onVerifyFailed and onPhoneVerified, see null and do nothing.
        OnboardingNavigation tmpNav = navigation;
        navigation = null;
        if (tmpNav != null) {
            flowManager.fromVerifyPhoneFragment(tmpNav);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for this request starts polling, including a cancelled send.
        if (requestCode == REQUEST_CODE_VALIDATION_SMS) {
            verificationTimer.start();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v == verifyButton) {
            sendVerificationSms();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sms_verify, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        TTViewUtils.INSTANCE.hideKeyboard(rootView);
    }

    @Override
    public void onDestroyView() {
        // Cancels polling so no more ticks send checks after the view is gone.
        verificationTimer.cancel();
        super.onDestroyView();
    }

    public void onVerifyFailed() {
        AnalyticsWrapper.trackOutboundVerification(false, false);

        verificationTimer.cancel();

        // Skipped when the flow has already moved on, for example after a success or an earlier
        // failure.
        if (navigation != null) {
            navigateAway();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigation = (OnboardingNavigation) getActivity();
        // Assumes the host activity is present and implements OnboardingNavigation.
        flowManager = navigation.getOnboardingFlowManager();
        setupButtons(rootView);

        successLayout = rootView.findViewById(R.id.s8_regflow_success_layout);

        AnalyticsWrapper.trackOutboundVerification(true, false);
    }

    /**
     * Holds the fragment weakly. A new instance is created for every tick's check.
     */
    private static class VerificationCallback implements GenericActionListener<Boolean, Throwable> {
        WeakReference<SMSVerifyFragment> fragmentRef;

        public VerificationCallback(SMSVerifyFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onFail(Throwable error) {
            Timber.e(error, "Phone validation failed");
            SMSVerifyFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            fragment.onVerifyFailed();
        }

        @Override
        public void onResult(Boolean isValid) {
            // A false answer is ignored, and the next tick checks again until the timer finishes.
            if (isValid) {
                Timber.d("Phone number verified");
                onPhoneVerified();
            }
        }

        public void onPhoneVerified() {
            AnalyticsWrapper.trackOutboundVerification(false, true);
            SMSVerifyFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }
            fragment.verificationTimer.cancel();

            // A late valid answer finds navigation null and neither reveals nor navigates again.
            // progressHelper was created in sendVerificationSms, the only path that leads to the
            // timer starting.
            if (fragment.navigation != null) {
                fragment.progressHelper.removeProgressBarFromViewGroup();
                TTAnimationUtil.circularReveal(fragment.successLayout, 0);
                fragment.scheduleNavigateAway();
            }
        }
    }
}
