/*
 * Shows the first onboarding screen: a looping video plays behind a start button. Tapping the
 * button either opens the inbox at once, when shared preferences record an XMPP login, or collects
 * the device's accounts and sends a login check to the service. That check reports back through
 * the onLoginCheck callbacks, which pick the next onboarding screen and restore the button. In
 * debug mode a long press reveals a panel with server-environment radio buttons, simulator
 * settings and buttons that jump to each screen. onResume wires all views on every resume and must
 * run before setupEnvironment can read the radio buttons. The player field is shared between
 * onResume, surfaceCreated and onPause.
 */
package com.sylelio.newui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.newservice.listeners.OnLoginCheckResultListener;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.newui.NewInboxActivity;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.util.info.TTDeviceInfo;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_LoginCheck;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements the login-check listener so the service can report results here, and the surface
 * callback so the video can start once its drawing surface exists; the activity passes itself for
 * both.
 */
public class RegFlowS1_AppLoadingActivity extends OnboardingActivityParent implements OnLoginCheckResultListener, SurfaceHolder.Callback {

    private CheckBox simulateFlow = null;
    private EditText numFlow = null;
    private EditText numFlow2 = null;
    /**
     * Copied from Constants.S1_DEBUG_MODE when the activity is constructed; when false,
     * setupEnvironment changes nothing and a long press on the start button is not consumed.
     */
    private boolean debugEnabled =  Constants.S1_DEBUG_MODE;
    /**
     * The four environment radio buttons are assigned at the end of setupTestButtons;
     * setupEnvironment dereferences them when debugEnabled is true, so it must not run before
     * setupTestButtons has.
     */
    private RadioButton useProduction = null;
    private RadioButton useStaging = null;
    private RadioButton useDev = null;
    private RadioButton useQA = null;
    /**
     * Assigned in onResume; the button, its text area and its spinner are toggled together: text
     * hidden and spinner shown while a login check is in flight, and the reverse once an outcome
     * arrives.
     */
    private Button gettingStartedButton = null;
    private LinearLayout gettingStartedButtonText = null;
    private ProgressBar gettingStartedButtonSpinner = null;
    /**
     * Holds the current video player; null until prepareAndStartVideo runs, and null again after
     * onPause releases it.
     */
    private MediaPlayer player = null;

    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regflow_loading);

        /* if intent contains the exit command, then just finish this activity */
        if (getIntent().getBooleanExtra("ExitTTNow", false)) {
            // Returning right after finish() skips any later setup in this method; onNewIntent
            // honours the same exit extra when the activity is already running.
            finish();
            return;
        }

    }

    /**
     * Handles reuse of this activity with a new intent instead of recreation; storing the intent
     * with setIntent makes later getIntent calls see the newest extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        /* if intent contains the exit command, then just finish this activity */
        if (intent.getBooleanExtra("ExitTTNow", false)) {
            finish();
            return;
        }
        /* otherwise just set current intent to the passed intent argument */
        else setIntent(intent);

    }

    /**
     * Starts the login check for a user who is not logged in; the outcome arrives through
     * onLoginCheckError, onLoginCheckNoDataConnection or onLoginCheckSuccess, each of which
     * restores the start button.
     */
    private void goToNewRegistrationFlow()
    {
        // Endpoints are chosen before the request so the check goes to the environment picked in
        // the debug panel.
        setupEnvironment();

        // Without a ready service no request is sent, so the spinner shown by the start button's
        // click handler is undone here and the button can be tapped again.
        if(solmeRoService==null || !solmeRoService.isReady()) {
            gettingStartedButton.setEnabled(true);
            gettingStartedButtonText.setVisibility(View.VISIBLE);
            gettingStartedButtonSpinner.setVisibility(View.GONE);
            return;
        }

        // collect unique user identifiers, as much as possible
        ArrayList<String> emails = new ArrayList<String>();
        ArrayList<String> normalised_phones = new ArrayList<String>();
        ArrayList<String> phones = new ArrayList<String>();
        String username = null;
        // getAllAccounts fills the three lists passed in; the phones list decides the username,
        // while the normalised phones and the emails are sent to the server.
        TTUtil.getAllAccounts(this, emails, normalised_phones, phones);

        String device_id = TTDeviceInfo.i().getDeviceID(this);

        TTLog.v("TTREG", "S1 btn newflow: req login check");
        // A phone number is preferred over an email as the username; when both lists are empty the
        // username stays null and the check is still sent.
        if(phones!=null && phones.size()>0) username = phones.get(0);
        else if(emails!=null && emails.size()>0) username = emails.get(0);
        // A fresh flow replaces any left over from an earlier attempt; onLoginCheckSuccess later
        // replaces it again with one built from the server reply.
        onboardingFlow = new OnboardingFlow();
        solmeRoService.loginCheck(username, normalised_phones, emails, device_id, TTUtil.getCountryCode(), this );
    }

    /**
     * Wires the debug panel: buttons that jump straight to each onboarding screen or to the inbox,
     * the simulator settings, and the environment radio buttons. It is called from every onResume,
     * so the listeners are attached again each time.
     */
    private void setupTestButtons() {
        // flow that is NOT exposed as the normal flow
        Button btn = (Button) findViewById(R.id.btn_old_flow);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button, the new-flow button and the screen-8 button apply the selected
                // environment before moving on; the other jumps keep whatever endpoints are
                // current.
                setupEnvironment();
                Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, NewInboxActivity.class);
                // NO_ANIMATION suppresses the transition, and CLEAR_TOP removes the activities
                // above the target if an instance of it is already in the task; every jump button
                // here uses the same pair of flags.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                TTLog.v("TTREG", "S1 btn:GOTO inbox");
                startActivity(intent);
            }
        });

        btn = (Button) findViewById(R.id.btn_new_flow);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This path bypasses the start button's handler, so the button is not disabled and
                // no spinner is shown before the check.
                RegFlowS1_AppLoadingActivity.this.goToNewRegistrationFlow();
            }
        });

        btn = (Button) findViewById(R.id.btn_screen2);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, RegFlowS2_WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        btn = (Button) findViewById(R.id.btn_screen3);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, RegFlowS3_WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        btn = (Button) findViewById(R.id.btn_screen4);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, RegFlowS4_WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        btn = (Button) findViewById(R.id.btn_screen5);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, RegFlowS5_WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        btn = (Button) findViewById(R.id.btn_screen6);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, RegFlowS6_EnterPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        btn = (Button) findViewById(R.id.btn_screen6r);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, RegFlowS6R_ResetPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        btn = (Button) findViewById(R.id.btn_screen7);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, RegFlowS7_CreatePasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        btn = (Button) findViewById(R.id.btn_screen8);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupEnvironment();
                Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, RegFlowS8_OutboundSMSVerificationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        btn = (Button) findViewById(R.id.btn_screen9);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, RegFlowS9_AccCreatedActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        btn = (Button) findViewById(R.id.btn_screen10);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, NewInboxActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // simulator controls not exposed in normal events
        simulateFlow = (CheckBox) findViewById(R.id.simulateFlow);
        simulateFlow.setVisibility(View.INVISIBLE);
        simulateFlow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the simulator switch in user settings; the message tells the tester where
                // the simulated server response file must be placed.
                UserSettingsManager.setSimulatorOn(RegFlowS1_AppLoadingActivity.this, isChecked);
                surfaceMessage("json file must be stored in path: <sdcardlocation>/solmero_debug/tt_server_response.txt");
            }
        });
        numFlow = (EditText) findViewById(R.id.numFlow);
        numFlow.setVisibility(View.INVISIBLE);
        numFlow.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable S) {
                // Runs on every edit, so typing "12" stores 1 and then 12. Empty or non-numeric
                // text throws NumberFormatException, which is ignored, so clearing the field
                // leaves the last stored number in place.
                try {int flowNumber = Integer.parseInt(S.toString());
                    UserSettingsManager.setRegFlowNum(RegFlowS1_AppLoadingActivity.this, flowNumber);
                    TTLog.v("TTREG", "S1 set flow1=" + flowNumber);
                } catch (NumberFormatException ex) { }
            }
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        numFlow2 = (EditText) findViewById(R.id.numFlow2);
        numFlow2.setVisibility(View.INVISIBLE);
        numFlow2.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable S) {
                // Same parsing as numFlow, stored as the second flow number instead.
                try {   int flowNumber = Integer.parseInt(S.toString());
                    UserSettingsManager.setRegFlowNum2(RegFlowS1_AppLoadingActivity.this, flowNumber);
                    TTLog.v("TTREG", "S1 set flow2="+flowNumber);
                } catch (NumberFormatException ex) { }
            }
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        useProduction = (RadioButton) findViewById(R.id.useProduction);
        useStaging = (RadioButton) findViewById(R.id.useStaging);
        useDev = (RadioButton) findViewById(R.id.useDev);
        useQA = (RadioButton) findViewById(R.id.useQA);
    }

    /**
     * Points NetworkFactory at the environment of the first checked radio button, testing
     * production, staging, dev, then QA; with none checked, or outside debug mode, the endpoints
     * stay unchanged.
     */
    private void setupEnvironment()
    {
        if(debugEnabled) {
            if (useProduction.isChecked()) {
                NetworkFactory.getInstance().setProductionEndpointsV2();
                TTLog.v("TTREG", "S1 set PROD");
            } else if (useStaging.isChecked()) {
                NetworkFactory.getInstance().setStagingEndpointsV2();
                TTLog.v("TTREG", "S1 set STAG");
            } else if (useDev.isChecked()) {
                NetworkFactory.getInstance().setDevEndpointsV2();
                TTLog.v("TTREG", "S1 set DEV");
            } else if (useQA.isChecked()) {
                NetworkFactory.getInstance().setQAEndpointsV2();
                TTLog.v("TTREG", "S1 set QA");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onServiceReady() {
        super.onServiceReady();
        if(solmeRoService.isReady()) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Video and button setup run on every resume rather than in onCreate because onPause
        // releases the player; the surface callback is registered here so surfaceCreated can start
        // playback once the surface exists.
        SurfaceView videoSurface = (SurfaceView)findViewById(R.id.regflow_loading_videoview);
        SurfaceHolder videoHolder = videoSurface.getHolder();
        videoHolder.addCallback(this);

        // The application context is captured for the click handler, which uses it for the package
        // manager and for the shared-preferences login check.
        final Context context = this.getApplicationContext();

        // This call must come before any click that reaches setupEnvironment, since it assigns the
        // radio buttons that method reads.
        setupTestButtons();

        gettingStartedButton = (Button)findViewById(R.id.regflow_loading_getstarted_button);
        // Enabled on every resume, so a button left disabled by an earlier tap starts out usable
        // again.
        gettingStartedButton.setEnabled(true);
        gettingStartedButtonSpinner = (ProgressBar)findViewById(R.id.regflow_loading_getstarted_button_spinner);
        gettingStartedButtonText = (LinearLayout)findViewById(R.id.regflow_loading_getstarted_button_textarea);

        gettingStartedButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // set version
                try {
                    // The version label is filled on tap rather than at start; a
                    // NameNotFoundException is only printed, and the tap carries on.
                    String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    TextView versionNameView = (TextView)RegFlowS1_AppLoadingActivity.this.findViewById(R.id.regflow_loading_versiontext);
                    versionNameView.setText(versionName);

                    TTLog.v("TTREG", "S1 onCreate: ver=" + versionName);
                } catch (PackageManager.NameNotFoundException e) { e.printStackTrace(); }

                // A stored XMPP login skips registration entirely and opens the inbox.
                if(SharedPrefsManager.i().isXmppLoggedIn(context)) {
                    TTLog.v("TTREG", "S1 onServiceReady: already logged in");

                    // non-null workflow must be used
                    Intent intent = new Intent(RegFlowS1_AppLoadingActivity.this, NewInboxActivity.class);
                    SolmeRoWorkflow tigertextworkflow = new SolmeRoWorkflow();
                    tigertextworkflow.setFlowCommand("TBD");
                    intent.putExtra("EXTRA_TIGER_TEXT_WORKFLOW",tigertextworkflow);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // finish() removes this screen, so pressing back from the inbox does not
                    // return here.
                    finish();
                }
                else
                {
                    // if not already logged in, start new user flow (spinners and such)
                    RegFlowS1_AppLoadingActivity.this.gettingStartedButton.setEnabled(false);
                    RegFlowS1_AppLoadingActivity.this.gettingStartedButtonText.setVisibility(View.GONE);
                    RegFlowS1_AppLoadingActivity.this.gettingStartedButtonSpinner.setVisibility(View.VISIBLE);

                    // The button stays disabled until a login-check callback or the
                    // service-not-ready branch re-enables it, which stops a double tap from
                    // sending repeated checks.
                    RegFlowS1_AppLoadingActivity.this.goToNewRegistrationFlow();
                }
            }
        });
        gettingStartedButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The debug panel opens only when S1_DEBUG_MODE is on. Outside debug mode the long
                // press is left unconsumed, so the normal click still runs when the finger is lifted.
                if(RegFlowS1_AppLoadingActivity.this.debugEnabled) {
                    setupTypeface(findViewById(R.id.regflow_loading_relativelayout_debug));

                    // show debug panel
                    findViewById(R.id.regflow_loading_relativelayout_debug).setVisibility(View.VISIBLE);
                }

                // In debug mode the long press is consumed so the click does not run before the
                // debug options are set; otherwise the click runs after the long press.
                return RegFlowS1_AppLoadingActivity.this.debugEnabled;
            }
        });

        // if the surface already exists, surfaceCreated will not be called again
        if (videoHolder.getSurface().isValid()) {
            // Otherwise playback waits for surfaceCreated.
            prepareAndStartVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Releasing on pause frees the player's resources while the screen is hidden; the null
        // reset lets onResume or surfaceCreated build a fresh player.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the home item, falls through to return false, so no item is
        // consumed here.
        switch(item.getItemId()) {
            case android.R.id.home:
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onSvcEvent_MessageDataStoreChanged(MessageDataStoreChange change) {

    }

    @Override
    public void onLoginCheckError(final String errorMessage) {
        // The work is wrapped in runOnUiThread so views change on the UI thread whichever thread
        // delivers the callback; the button is restored so the user can retry, and the error text
        // is shown.
        runOnUiThread(new Runnable() {
            public void run() {
                TTLog.v("TTREG", "S1: onLoginCheckError=" + errorMessage);
                RegFlowS1_AppLoadingActivity.this.gettingStartedButton.setEnabled(true);
                RegFlowS1_AppLoadingActivity.this.gettingStartedButtonText.setVisibility(View.VISIBLE);
                RegFlowS1_AppLoadingActivity.this.gettingStartedButtonSpinner.setVisibility(View.GONE);
                surfaceMessage(errorMessage);
            }
        });
    }

    @Override
    public void onLoginCheckNoDataConnection() {
        runOnUiThread(new Runnable() {
            public void run() {
                TTLog.v("TTREG", "S1: onLoginCheckError=no data con");
                RegFlowS1_AppLoadingActivity.this.gettingStartedButton.setEnabled(true);
                RegFlowS1_AppLoadingActivity.this.gettingStartedButtonText.setVisibility(View.VISIBLE);
                RegFlowS1_AppLoadingActivity.this.gettingStartedButtonSpinner.setVisibility(View.GONE);
            }
        });
        // Called outside the runnable, on the thread that delivered the callback, so it may run
        // before the button is restored.
        showNetworkLostError(this);
    }

    @Override
    public void onLoginCheckSuccess(OutgoingRest_LoginCheck outgoingRest_loginCheck, IncomingRest_LoginCheck incomingRest_loginCheck) {
        TTLog.v("TTREG", "S1: onLoginCheckSuccess=" + incomingRest_loginCheck);


        // Replaces the flow that goToNewRegistrationFlow reset with one built from what was sent
        // and what the server returned.
        onboardingFlow = LoginCheckProcessor.createOnboardingFlow(outgoingRest_loginCheck, incomingRest_loginCheck, null);
        // Device emails are searched for a class D user only when classes A, B, C and E are all
        // empty; class D itself is not part of this test.
        if (onboardingFlow.getClassAUsers().size() == 0 && onboardingFlow.getClassBUsers().size() == 0 && onboardingFlow.getClassCUsers().size() == 0 && onboardingFlow.getClassEUsers().size() == 0) {
            ArrayList<String> emailIds = new ArrayList<String>();
            ArrayList<String> allowedEmailIds = new ArrayList<String>();
            ArrayList<String> phoneNumbers = new ArrayList<String>();
            ArrayList<String> normalisedPhoneNumbers = new ArrayList<String>();
            TTUtil.getAllAccounts(this, emailIds, normalisedPhoneNumbers, phoneNumbers);
            if (emailIds != null && emailIds.size() > 0 && incomingRest_loginCheck.getEmail_check_list() != null && incomingRest_loginCheck.getEmail_check_list().length > 0) {
                for (String emailId : emailIds) {
                    for (int ii = 0; ii < incomingRest_loginCheck.getEmail_check_list().length; ii++) {
                        if (emailId.equalsIgnoreCase(incomingRest_loginCheck.getEmail_check_list()[ii].getEmail()) && (incomingRest_loginCheck.getEmail_check_list()[ii].isBlacklisted() == false)) {
                            allowedEmailIds.add(emailId);
                        }
                    }
                }
            }
            // With at least one allowed email, a class D user is built from the allowed emails,
            // the device phones and the user's names, the first class D user seeds the onboarding
            // data, and the create-password screen is chosen; otherwise welcome screen S4 is
            // chosen. Both calls run on the callback's thread.
            if (allowedEmailIds != null && allowedEmailIds.size() > 0) {
                onboardingFlow.setClassDUser(allowedEmailIds, phoneNumbers, TTUtil.getUserFirstName(this), TTUtil.getUserLastName(this));
                setOnboardingDataForNoMatchCase(onboardingFlow.getClassDUsers().get(0));
                startNextActivity(this, createPasswordActivityS7);
            } else {
                startNextActivity(this, welcomeActivityS4);
            }
        }

        // Runs for every reply, including after the branch above; a false return from the
        // one-argument startNextActivity is only logged, and the button is restored either way so
        // it is usable if this screen shows again.
        runOnUiThread(new Runnable() {
            public void run() {
                if(!startNextActivity(RegFlowS1_AppLoadingActivity.this))
                {
                    TTLog.v("TTREG", "RegFlowS1_AppLoadingActivity: start next activity failed");
                }

                RegFlowS1_AppLoadingActivity.this.gettingStartedButton.setEnabled(true);
                RegFlowS1_AppLoadingActivity.this.gettingStartedButtonText.setVisibility(View.VISIBLE);
                RegFlowS1_AppLoadingActivity.this.gettingStartedButtonSpinner.setVisibility(View.GONE);
            }
        });
    }

    // swallow the menu key
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the menu key so it does nothing here; every other key goes to
        // the default handling.
        if(keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /* prepareAndStartVideo - prepares video MediaPlayer with our video asset; */
    /* playback begins once the player is prepared */
    public void prepareAndStartVideo() {

        // create a new media player and set the listener
        SurfaceView videoSurface = (SurfaceView)findViewById(R.id.regflow_loading_videoview);
        // A new player is created on each call and replaces the field; onPause releases whichever
        // player is current.
        player = new MediaPlayer();
        player.setDisplay(videoSurface.getHolder());

        // The listener is set before prepare() so it is registered by the time preparation
        // finishes.
        player.setOnPreparedListener(preparedListener);
        try {
            // The video ships as an app asset; openFd returns a descriptor with an offset and
            // length because the asset sits inside the package file, and those bounds limit what
            // the player reads.
            AssetFileDescriptor afd = getAssets().openFd("andriod_int_screen_1280x720_FINAL_8_2014.large1080p.mp4");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare() blocks until the player is ready; an IOException from opening or preparing
            // is only printed, leaving an unprepared player that onPause still releases.
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // this is the prepared listener for video playback
    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        // Sizes the surface to cover the screen while keeping the video's aspect ratio, then
        // starts looping playback.
        public void onPrepared(MediaPlayer mp) {

            // get size of video and full screen size and ensure aspect ratio is maintained
            SurfaceView videoSurface = (SurfaceView)findViewById(R.id.regflow_loading_videoview);
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            float videoProportion = (float) videoWidth / (float) videoHeight;
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            float screenProportion = (float) screenWidth / (float) screenHeight;

            ViewGroup.LayoutParams videoLayoutParams = videoSurface.getLayoutParams();
            // When the video is proportionally no wider than the screen, the width is matched and
            // the height grows; otherwise the height is matched and the width grows. Example: a
            // 1280x720 video (1.78) on a 1080x1920 screen (0.5625) takes the else branch and gives
            // 3413x1920, so the surface extends past the screen sideways; on a 2400x1080 screen
            // (2.22) the first branch gives 2400x1350.
            if (videoProportion <= screenProportion) {
                videoLayoutParams.width = screenWidth;
                videoLayoutParams.height = (int) ((float) screenWidth / videoProportion);
            } else {
                videoLayoutParams.width = (int) ((float) screenHeight * videoProportion);
                videoLayoutParams.height = screenHeight;
            }

            videoSurface.setLayoutParams(videoLayoutParams);

            if (!mp.isPlaying()) {
                // Looping is set just before start, so the video repeats until onPause releases
                // the player.
                mp.setLooping(true);
                mp.start();
            }
        }
    };


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Called when the surface becomes available after onResume registered this callback; the
        // video needs a surface to draw on, so it starts either here or from onResume's
        // already-valid check.
        prepareAndStartVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

}
