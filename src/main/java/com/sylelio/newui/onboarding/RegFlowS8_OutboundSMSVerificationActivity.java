/*
 * Runs the onboarding step that proves phone ownership by sending an SMS from the device and then
 * waiting for the server to confirm it. Taps on button a or b drive a three-step sequence through
 * red_btn_onClick, tracked by three volatile flags: a login check, the SMS send, and a
 * developer-API login that returns the REST key and secret. Service callbacks either move the
 * sequence on or reset a flag and show button a again for a retry. After the developer-API login
 * returns, SMSValidationCheckTask polls for the validation result, and an XMPP callback can also
 * report success. Success or timeout shows button c and clicks it, and a guard lets only the first
 * click start the next activity.
 */
package com.sylelio.newui.onboarding;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.telephony.SmsManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.mixpanel.OutboundVerificationEvent;
import com.sylelio.newservice.SolmeRoServiceUIAPI;
import com.sylelio.newservice.listeners.OnCheckValidationCodeResultListener;
import com.sylelio.newservice.listeners.OnDevApiLoginResultListener;
import com.sylelio.newservice.listeners.OnLoginCheckResultListener;
import com.sylelio.newservice.listeners.OnSmsValidationListener;
import com.sylelio.newservice.listeners.OnSocketStateChangedListener;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.util.info.TTDeviceInfo;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_CheckValidationCode;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiLogin;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_LoginCheck;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class RegFlowS8_OutboundSMSVerificationActivity extends OnboardingActivityParent
                implements OnLoginCheckResultListener, OnSmsValidationListener, OnDevApiLoginResultListener,
                            OnSocketStateChangedListener, OnCheckValidationCodeResultListener {
    /**
     * Button a starts the sequence, button b retries while the progress bar runs, and button c
     * continues to the next activity. All three are held as TextView even though the layout gives
     * Buttons.
     */
    private TextView nextButton_a = null;
    private TextView nextButton_b = null;
    private TextView nextButton_c = null;
    private ProgressBar progressBar =  null;
    /**
     * Set to true by onSmsValidationSuccess or by a positive validation-code reply.
     * SMSValidationCheckTask reads it on each pass.
     */
    private AtomicBoolean smsValidated = new AtomicBoolean(false);
    /**
     * True only between onResume and onPause. The polling task quits quietly when it sees false.
     */
    private boolean activityRunning = false;
    private boolean nextActivityStarted = false;
    private boolean loginCheckSkipped = false;

    private String validationPhoneNumber = null;
    private String validationSmsText = null;
    private String signupEMail = null;
    private String signupPassword = null;

    /**
     * Steps in order: 1 login check requested, 2 SMS handed off, 3 developer-API login requested.
     * They are volatile because click threads, service callbacks and the UI thread all read and
     * write them. Failure callbacks reset flag1 or flag3, but nothing here resets flag2.
     */
    private volatile boolean flag1_LoginCheckRequested = false;
    private volatile boolean flag2_smsSent = false;
    private volatile boolean flag3_devApiLoginRequested = false;

    private AlertDialog quitAlertDialog = null;
    private boolean quitAlertDialogOpen = false;

    /**
     * key and secret come from a successful developer-API login, and sms_code is cut out of the
     * SMS text by sendSms. The check task sends no request while any of them is empty.
     */
    private String key = "";
    private String secret = "";
    private String sms_code = "";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regflow_s8_sms_verification);
        TTLog.v("TTREG", "=============================================88");
        TTLog.v("TTREG", "S8 onCreate");

        // Registers for socket state changes. The socketStateChanged handler below is empty, so
        // this currently has no effect on the flow.
        addSocketListener(this);

        // Kept so the developer-API login can use the same credentials.
        signupEMail = onboardingFlow.getAccId();
        signupPassword = onboardingFlow.getAccPassword();

        nextButton_a = (Button) findViewById(R.id.regflow_sms_verification_button_a);
        nextButton_b = (Button) findViewById(R.id.regflow_sms_verification_button_b);
        nextButton_c = (Button) findViewById(R.id.regflow_sms_verification_button_c);
        progressBar = (ProgressBar) findViewById(R.id.sms_verification_progress);
        nextButton_a.setVisibility(View.VISIBLE);
        nextButton_b.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        nextButton_c.setVisibility(View.INVISIBLE);

        // The first tap swaps button a for button b and the progress bar, then starts the
        // sequence. The step may wait for the connection, so it runs off the UI thread.
        nextButton_a.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                nextButton_a.setVisibility(View.INVISIBLE);
                nextButton_b.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                nextButton_c.setVisibility(View.INVISIBLE);
                new Thread(new Runnable() {
                    public void run() {
                        red_btn_onClick(v);
                    }
                }).start();
            }
        });
        nextButton_b.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                new Thread(new Runnable() {
                    public void run() {
                        red_btn_onClick(v);
                    }
                }).start();
            }
        });
        // Button c is also clicked automatically once validation ends, whether it succeeded or
        // timed out. The socket callback and the polling task may both click it, so only the
        // first click starts the next activity.
        nextButton_c.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!nextActivityStarted) {
                    nextActivityStarted = true;
                    startNextActivity(RegFlowS8_OutboundSMSVerificationActivity.this);
                }
            }
        });

        setupActionBar();
        if (onboardingFlow.getSelectedUser() != null) {
            validationPhoneNumber = onboardingFlow.getSelectedUser().getSms_number();
            validationSmsText = onboardingFlow.getSelectedUser().getSms_text();
        }
        // If the selected user already has an SMS number and text, flag1 is set in advance. The
        // first tap then goes straight to the SMS branch and skips the login check.
        if (!TTUtil.isEmpty(validationPhoneNumber) && !TTUtil.isEmpty(validationSmsText)) {
            flag1_LoginCheckRequested = true;
            loginCheckSkipped = true;
            TTLog.v("TTREG", "S8 we already have SMS data, skip login chk:vph,vtxt=" + validationPhoneNumber + ":" + validationSmsText);
        }

        // The flag is static on MixpanelManager, so after the first screen sets it, later
        // creations of this screen do not record the start event again.
        if ( !MixpanelManager.outboundSMSStartHasBeenSent ) {
            MixpanelManager.outboundSMSStartHasBeenSent = true;
            MixpanelManager.recordEvent(this, new OutboundVerificationEvent(OutboundVerificationEvent.Types.StartVerification));
        }

        setupTypeface(findViewById(R.id.regflow_sms_verification_s8_root));
        setupPrivacyPolicyLink();

        setupQuitAlertDialog();
    }

    /**
     * Handles taps on buttons a and b, one at a time, off the UI thread. Each tap advances to the
     * first step not yet requested.
     */
    public synchronized void red_btn_onClick(View view) {


        // Only one branch runs per tap, so each tap moves at most one step forward, apart from the
        // SMS branch, which may also request the login.
        if (!flag1_LoginCheckRequested) {
            flag1_LoginCheckRequested = true;
            List<String> emails = new ArrayList<>();
            List<String> normalised_phones = new ArrayList<>();
            String username = null;
            // The username stays null and the phone list empty, so the check is keyed on the email
            // (when there is one), the device id and the country code.
            String device_id = TTDeviceInfo.i().getDeviceID(this);

            // The account id is sent only when it looks like an email address; otherwise the list
            // goes out empty.
            if (!TTUtil.isEmpty(onboardingFlow.getAccId()) && TTUtil.isEmailAddress(onboardingFlow.getAccId())) {
                emails.add(onboardingFlow.getAccId());
            }

            TTLog.v("TTREG", "S8 req login chk");
            solmeRoService.loginCheck(username,normalised_phones,
                    emails,
                    device_id,
                    TTUtil.getCountryCode(),
                    RegFlowS8_OutboundSMSVerificationActivity.this);
        }
        else if (!flag2_smsSent) {


            int timeout = 0;
            // This waits up to 10000 ms for the service connection, in 50 ms steps, which is at
            // most 200 polls. It blocks the thread the click started for that whole time.
            // It stops early once connected, or if another path resets flag1 or sets flag2.
            while ((solmeRoService.isConnected() != true) && (flag1_LoginCheckRequested == true)
                    && (flag2_smsSent == false) && (timeout<10000)) {
                try {
                    Thread.sleep(50);
                }catch(InterruptedException ie) {
                    ;
                }
                timeout = timeout + 50;
            }


            // If the connection did not come up within the wait, nothing is sent and flag2 stays
            // false, so the next tap on button b tries again.
            if ((solmeRoService.isConnected()) && (flag2_smsSent == false)) {
                TTLog.v("TTREG", "S8 send SMS:num=" + validationPhoneNumber);
                flag2_smsSent = sendSms(validationPhoneNumber, validationSmsText);
            }

            // The developer-API login is requested only after sendSms reports success, and flag3
            // is set first so that no other path requests it twice.
            if (flag2_smsSent && (flag3_devApiLoginRequested == false)) {
                flag3_devApiLoginRequested = true;
                TTLog.v("TTREG", "S8 req dev api login");
                solmeRoService.devApiLogin(signupEMail, signupPassword, RegFlowS8_OutboundSMSVerificationActivity.this);
            }

        }
        else if (flag3_devApiLoginRequested == false) {
            flag3_devApiLoginRequested = true;
            TTLog.v("TTREG", "S8 req dev api login");
            solmeRoService.devApiLogin(signupEMail, signupPassword, RegFlowS8_OutboundSMSVerificationActivity.this);
        }
    }

    /**
     * Also called from onResume, so the action bar stays hidden after the activity returns to the
     * foreground.
     */
    private void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        ab.hide();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onServiceReady() {
        super.onServiceReady();
        // The SMS validation listener is registered only once the service reports ready.
        // onSmsValidationSuccess depends on this registration.
        if (solmeRoService.isReady()) {
            TTLog.v("TTREG", "S8 svc ready, setup setupSmsValidationListener");
            solmeRoService.setupSmsValidationListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityRunning = true;
        setupActionBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityRunning = false;
    }

    @Override
    public void onBackPressed() {
        // The first back press opens the quit dialog. Both dialog buttons clear
        // quitAlertDialogOpen, and if the flag is still set, back falls through to the default
        // handling.
        if (!quitAlertDialogOpen) {
            quitAlertDialog.show();
            quitAlertDialogOpen = true;
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // If neither success nor timeout has been recorded, leaving the screen counts as a failed
        // verification. This uses the same static flag as the polling task, so only the first
        // outcome is recorded.
        if ( !MixpanelManager.outboundSMSCompleteHasBeenSent ) {
            MixpanelManager.outboundSMSCompleteHasBeenSent = true;
            MixpanelManager.recordEvent(this, new OutboundVerificationEvent(OutboundVerificationEvent.Types.FailVerification));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // onStop normally runs first and has already set the flag, so this mainly covers a destroy
        // that was not preceded by onStop.
        if ( !MixpanelManager.outboundSMSCompleteHasBeenSent ) {
            MixpanelManager.outboundSMSCompleteHasBeenSent = true;
            MixpanelManager.recordEvent(this, new OutboundVerificationEvent(OutboundVerificationEvent.Types.FailVerification));
        }
    }

    private void setupQuitAlertDialog() {
        quitAlertDialog = new AlertDialog.Builder(this).create();
        quitAlertDialog.setTitle(R.string.regflow_quit_flows_title);
        quitAlertDialog.setMessage(getResources().getString(R.string.regflow_quit_flows_prompt));
        // The dialog cannot be dismissed by tapping outside it, so the open flag is cleared only
        // through its two buttons.
        quitAlertDialog.setCancelable(false);
        quitAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.regflow_quit_flows_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                quitAlertDialog.cancel();
                quitAlertDialogOpen = false;
            }
        });
        quitAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.regflow_quit_flows_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                quitAlertDialogOpen = false;
                Intent intent = new Intent(RegFlowS8_OutboundSMSVerificationActivity.this, RegFlowS1_AppLoadingActivity.class);
                // The loading activity is brought to the top with ExitTTNow set to true, and this
                // activity finishes itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ExitTTNow", true);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
        }
        return false;
    }

    @Override
    public void onSvcEvent_MessageDataStoreChanged(final MessageDataStoreChange change) {
        runOnUiThread(new Runnable() {
            public void run() {
                // The posted task only returns, so a data store change has no effect on this
                // screen.
                if (change== null) return;
            }
        });
    }

    private void setupPrivacyPolicyLink(){
        SpannableString ss = new SpannableString(getString(R.string.regflow_privacy_policy));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                String url = "http://www.messaging-app.example/end-user-terms-use-license-agreement/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                String url = "http://www.messaging-app.example/privacy-policy/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        };

        // Span positions are fixed character offsets into the string resource, [31,36) and
        // [39,53). If the resource text or its translation changes, the links stay at these
        // offsets instead of moving with the words.
        ss.setSpan(clickableSpan1,31,36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpan2, 39, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView clickableTextView = (TextView) findViewById(R.id.regflow_privacy_policy_textview);
        clickableTextView.setText(ss);
        clickableTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onSmsValidationSuccess() {
            // Runs on whatever thread the service uses for the callback. The 500 ms sleep below
            // blocks that thread so button c is visible before it is clicked.
            TTLog.v("TTREG", "S8  XMPP onSmsValidationSuccess");
            // The field is replaced with a new instance instead of being set. The polling task
            // reads the field on each pass, so it still sees true on its next check.
            smsValidated = new AtomicBoolean(true);
            runOnUiThread(new Runnable() {
                public void run() {
                    nextButton_a.setVisibility(View.INVISIBLE);
                    nextButton_b.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    nextButton_c.setVisibility(View.VISIBLE);
                }
            });
        try {
            Thread.sleep(500);
        }catch(InterruptedException ie) {
            ;
        }
        runOnUiThread(new Runnable() {
            public void run() {
                // The polling task may also click button c. The nextActivityStarted guard in its
                // listener lets only one click start the next activity.
                nextButton_c.performClick();
            }
        });
    }

    // Send an SMS
    private boolean sendSms(String smsphonenumber, String smsbody) {
        // The code is the text between the last '<' and the last '>' in the body. For example,
        // "Code <AB12>" has '<' at index 5, so begin is 6, and '>' at index 10, so end is 10;
        // substring(6,10) gives "AB12". With no '>', end stays 0 and sms_code keeps its old value.
        if(!TTUtil.isEmpty(smsbody)) {
            int begin = 0;
            int end = 0;
            for (int i = 0; i < smsbody.length(); i++)
                if (smsbody.charAt(i) == '<')
                    begin = i + 1;
                else if (smsbody.charAt(i) == '>') {
                    end = i;
                }
            if (end>0)
                sms_code = smsbody.substring(begin,end);
        }

        // In simulator mode, empty inputs are not rejected, and the method reports success after
        // asking the service to simulate validation.
        if ( !UserSettingsManager.isSimulatorOn(this) ) {
            if (TTUtil.isEmpty(smsbody) || TTUtil.isEmpty(smsphonenumber)) {
                return false;
            }

            TTLog.v("xmpp", "Sending validation SMS to:" + smsphonenumber + " txt=" + smsbody);
            TTLog.v("TTREG", "Sending validation SMS to:" + smsphonenumber + " txt=" + smsbody);
            SmsManager sms = SmsManager.getDefault();
            // The sent and delivery intents are null, so a return of true only means the message
            // was handed to SmsManager, not that it was delivered.
            sms.sendTextMessage(
                    smsphonenumber,
                    null,
                    smsbody, null, null
            );
        }
        else {

            // we are using simulator mode, so bypass the server validation and tell everyone that as successful
            solmeRoService.simulateSmsValidation();
        }
        return  true;
    }


    @Override
    public void onDevApiLoginError(String errorMessage) {
        TTLog.v("TTREG", "S8 onDevApiLoginError");
        // Clearing flag3 lets a later tap on button b retry the login through the last branch of
        // red_btn_onClick.
        flag3_devApiLoginRequested = false;

        runOnUiThread(new Runnable() {
            public void run() {
                // With the key and secret cleared, the polling task never sends a code check. It
                // can only finish through onSmsValidationSuccess or by timing out.
                key = "";
                secret = "";
                new SMSValidationCheckTask().execute();
            }
        });
    }

    @Override
    public void onDevApiLoginNoDataConnection() {
        TTLog.v("TTREG", "S8 onDevApiLoginNoDataConnection");
        // flag1 and flag2 stay as they were, so after the SMS has gone out, a tap on the restored
        // button a goes straight to the developer-API login retry.
        flag3_devApiLoginRequested = false;

        runOnUiThread(new Runnable() {
            public void run() {
                nextButton_a.setVisibility(View.VISIBLE);
                nextButton_b.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                nextButton_c.setVisibility(View.INVISIBLE);

                TTLog.v("S8 onDevApiLoginError=no data conn");
                showNetworkLostError(RegFlowS8_OutboundSMSVerificationActivity.this);
            }
        });
    }

    @Override
    public void onDevApiLoginSuccess(IncomingRest_DevApiLogin incomingRest_DevApiLogin) {
        TTLog.v("TTREG", "S8 dev api login success");

        key = incomingRest_DevApiLogin.getAuthKey();
        secret = incomingRest_DevApiLogin.getAuthSecret();

        // The REST credentials are saved to shared preferences before polling starts, so they
        // outlive this activity.
        SharedPrefsManager.i().setRestKey(this, key);
        SharedPrefsManager.i().setRestSecret(this, secret);

        // The fallback literal is stored if the package lookup throws.
        String version_name = "5.0";

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version_name = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SharedPrefsManager.i().setAppVersion(this, version_name);

        TTLog.v("TTREG", "S8 dev api login success, rest credentials stored");


        // Starts polling now that the key and secret exist. Together with sms_code they allow the
        // validation-code request.
        new SMSValidationCheckTask().execute();

    }

    @Override
    public void socketStateChanged(SolmeRoServiceUIAPI.XMPP_CONN_STATE status) {

    }

    /**
     * Polls every 2000 ms for up to 8 rounds. Each round checks smsValidated, then the timeout,
     * then whether the activity is still running, and then may send a code check. With count
     * starting at 0, the ninth pass finds count at 8 and times out after about 16 s of sleeping.
     */
    public class SMSValidationCheckTask extends AsyncTask<Void, Integer, String> {
        @Override
        protected String doInBackground(Void... voids) {

            int count = 0;
            int maxCount = 8;

            TTLog.v("TTREG", "S8 SMSValidationCheckTask start count=" + maxCount);
            boolean done = false;
            do {
                done = smsValidated.get();

                if (done) {
                    TTLog.v("TTREG", "S8 SMSVTASK validation done");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            nextButton_a.setVisibility(View.INVISIBLE);
                            nextButton_b.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            nextButton_c.setVisibility(View.VISIBLE);
                        }
                    });
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException ie) {
                        ;
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            nextButton_c.performClick();
                        }
                    });

                    // The complete event is recorded only if no outcome has been recorded yet, so
                    // an earlier onStop failure event is not followed by a success event.
                    if ( !MixpanelManager.outboundSMSCompleteHasBeenSent ) {
                        MixpanelManager.outboundSMSCompleteHasBeenSent = true;
                        MixpanelManager.recordEvent(RegFlowS8_OutboundSMSVerificationActivity.this, new OutboundVerificationEvent(OutboundVerificationEvent.Types.CompleteVerification));
                    }

                    break;
                }
                // On timeout the flow still moves on to the next activity, the same way as on
                // success, but records a failure.
                if (count >= maxCount) {
                    TTLog.v("TTREG", "S8 SMSVTASK timeout, move onto next activity");
                    runOnUiThread(new Runnable() {
                        public void run() {

                            nextButton_a.setVisibility(View.INVISIBLE);
                            nextButton_b.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            nextButton_c.setVisibility(View.VISIBLE);

                        }
                    });
                    try {
                        Thread.sleep(500);
                    }catch(InterruptedException ie) {
                        ;
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            nextButton_c.performClick();
                        }
                    });

                    if ( !MixpanelManager.outboundSMSCompleteHasBeenSent ) {
                        MixpanelManager.outboundSMSCompleteHasBeenSent = true;
                        MixpanelManager.recordEvent(RegFlowS8_OutboundSMSVerificationActivity.this, new OutboundVerificationEvent(OutboundVerificationEvent.Types.FailVerification));
                    }

                    break;
                }

                // If the activity has paused, the loop ends without clicking button c or recording
                // any outcome.
                if (activityRunning == false)
                    break;

                TTLog.v("TTREG", "S8 SMSVTASK checking validation code");
                // The reply comes back through onCheckValidationCodeSuccess. A validated reply
                // sets smsValidated, and the next pass sees it.
                if (!(TTUtil.isEmpty(key) || TTUtil.isEmpty(secret) || TTUtil.isEmpty(sms_code)))

                    solmeRoService.checkSMSValidationCode(key, secret, sms_code, RegFlowS8_OutboundSMSVerificationActivity.this);

                count++;

                try {
                    TTLog.v("TTREG", "S8 SMSVTASK keep waiting, count=" + count);
                    Thread.sleep(2000);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }

            } while (!done);

            TTLog.v("TTREG", "S8 SMSVTASK LOOP DONE");

            return null;
        }

    }
    @Override
    public void onCheckValidationCodeError(String errorMessage) {
        TTLog.v("TTREG", "S8 HDLR: onCheckValidationCodeError msg=" + errorMessage);
    }

    @Override
    public void onCheckValidationCodeNoDataConnection() {
        TTLog.v("TTREG", "S8 HDLR: onCheckValidationCodeNoDataConnection code=");
        // Unlike the other failure handlers, this one calls showNetworkLostError directly from the
        // callback and leaves the buttons as they are.
        showNetworkLostError(this);
    }

    @Override
    public void onCheckValidationCodeSuccess(IncomingRest_CheckValidationCode checkValidationCodeResponse) {
        TTLog.v("TTREG", "S8 HDLR: onCheckValidationCodeSuccess PASS PASS PASS");
        // A reply that says not yet validated changes nothing, so the task keeps polling until its
        // timeout.
        if(checkValidationCodeResponse.isValidated() ){
            TTLog.v("TTREG", "S8 onCheckValidationCodeSuccess=true");
            smsValidated = new AtomicBoolean(true);
        }
    }
    @Override
    public void onLoginCheckError(String errorMessage) {
        TTLog.v("TTREG", "S8 onLoginCheckError");
        // Clearing flag1 makes the next tap on button a send the login check again, since the
        // first branch runs while flag1 is false.
        flag1_LoginCheckRequested = false;

        runOnUiThread(new Runnable() {
            public void run() {
                nextButton_a.setVisibility(View.VISIBLE);
                nextButton_b.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                nextButton_c.setVisibility(View.INVISIBLE);

                TTLog.v("S8 onLoginCheckError=" + errorMessage);
                showNetworkLostError(RegFlowS8_OutboundSMSVerificationActivity.this);
            }
        });
    }

    @Override
    public void onLoginCheckNoDataConnection() {
        TTLog.v("TTREG", "S8 onLoginCheckNoDataConnection");
        flag1_LoginCheckRequested = false;
        runOnUiThread(new Runnable() {
            public void run() {
                nextButton_a.setVisibility(View.VISIBLE);
                nextButton_b.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                nextButton_c.setVisibility(View.INVISIBLE);

                TTLog.v("S8 onLoginCheckNoDataConnection");
                showNetworkLostError(RegFlowS8_OutboundSMSVerificationActivity.this);
            }
        });
    }

    @Override
    public void onLoginCheckSuccess(OutgoingRest_LoginCheck outgoingRest_loginCheck, IncomingRest_LoginCheck incomingRest_loginCheck) {

        TTLog.v("TTREG", "S8: onLoginCheckSuccess");

        // Replaces the flow inherited from earlier steps with one rebuilt from this response,
        // including its user class lists.
        onboardingFlow = LoginCheckProcessor.createOnboardingFlow(outgoingRest_loginCheck, incomingRest_loginCheck, null);

        // If all four class lists are empty, no user matches the account that was just created, so
        // only an error message is shown. flag1 stays set, and no SMS or developer-API login is
        // requested here.
        if ((onboardingFlow.getClassAUsers().size() == 0) &&
                (onboardingFlow.getClassBUsers().size() == 0) &&
                (onboardingFlow.getClassCUsers().size() == 0) &&
                (onboardingFlow.getClassEUsers().size() == 0) ) {
            TTLog.v("S8 onLoginCheckSuccess=no match found for just created account");
            surfaceMessage("IO Error 2. Try Again.");
        }
        else {
            // The user is matched by the signup email. If there is no match, nothing more happens,
            // and flag1 stays set.
            IncomingRest_LoginCheck.User selectedUser = LoginCheckProcessor.findMatch(signupEMail, incomingRest_loginCheck);
            if (selectedUser != null) {
                onboardingFlow.setSelectedUser(selectedUser);

                // If the tap path has already sent the SMS, it is not sent again, and only the
                // developer-API login below may follow.
                if (flag2_smsSent == false) {
                    validationPhoneNumber = selectedUser.getSms_number();
                    validationSmsText = selectedUser.getSms_text();
                    if (!(TTUtil.isEmpty(validationPhoneNumber) || TTUtil.isEmpty(validationSmsText))) {
                        flag2_smsSent = sendSms(validationPhoneNumber, validationSmsText);
                        // The screen switches to button b and the progress bar only when the send
                        // succeeds. Otherwise button a stays as it was.
                        if (flag2_smsSent)
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    nextButton_a.setVisibility(View.INVISIBLE);
                                    nextButton_b.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.VISIBLE);
                                    nextButton_c.setVisibility(View.INVISIBLE);
                                }
                            });
                    }
                }

                // Same guard as in red_btn_onClick. Setting flag3 before the request prevents a
                // duplicate when a tap and this callback overlap.
                if (flag2_smsSent && (flag3_devApiLoginRequested == false)) {
                    flag3_devApiLoginRequested = true;
                    TTLog.v("TTREG", "S8 req dev api login");
                    solmeRoService.devApiLogin(signupEMail, signupPassword, RegFlowS8_OutboundSMSVerificationActivity.this);
                }
            }
        }
    }
}
