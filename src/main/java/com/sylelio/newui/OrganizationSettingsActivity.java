/*
 * Shows and edits one organisation's message settings: the time-to-live slider, the DOR checkbox,
 * and buttons to leave the organisation or resend its join email. onCreate swaps the Parcelable
 * passed in the intent for the account's stored copy and finishes at once if that copy cannot be
 * found. Edits are only recorded in fields while the screen is open; they are sent in one
 * settings-update stanza when the user goes back, through the Up button or the back key. Leave and
 * resend send their own stanzas through solmeRoService, and their callbacks post all UI work with
 * runOnUiThread. Two small counters pair each stanza's success callback with onPause, so the
 * "Settings Saved" toast appears once, whichever of the two happens last.
 */
package com.sylelio.newui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sylelio.R;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Organization;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountSettings;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_OrganizationJoin;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_OrganizationLeave;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_OrganizationJoin;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_OrganizationLeave;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Settings_Update;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

public class OrganizationSettingsActivity extends TigerActivity implements
        CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Reply timeout for the leave and join stanzas (10 seconds); the settings update in
     * sendSavedSettings passes its own 5000 ms instead.
     */
    private static final long MESSAGE_DELIVERY_TIMEOUT_MILLIS = 10000;

    /**
     * Intent extra key; its value is read as a Parcelable Organization, not as an id string.
     */
    public static final String ORGANIZATION_ID = "ORGANIZATION_ID";
    /**
     * One day in minutes; the slider is set to this first, so pending organisations, whose own TTL
     * is never read, show this value.
     */
    private static final int DEFAULT_TTL_MINUTES = 1440;

    private ProgressBar progress = null;
    private Organization organisation = null;
    private Organization globalOrganisation = null;
    private Context context = null;
    private boolean settingsChangeEnabled = true;
    private SeekBar seekbar = null;
    private CheckBox dorCheck = null;
    private TextView seekbarTextHint = null;
    private TextView personalOrgScopeDescription = null;
    /**
     * Allowed lifespans in minutes; the slider position is an index into this array, so slider
     * position i means validMinuteChoices[i] minutes.
     */
    private int[] validMinuteChoices = TTUtil.getLifespanMinutesInt();

    /**
     * Pending edits: the changed flags say which of newTTL and newDOR sendSavedSettings must copy
     * onto the organisation before sending.
     */
    private boolean changedTTL = false;
    private int newTTL = 0;
    private boolean newDOR = false;
    private boolean changedDOR = false;

    /**
     * Handshake with onPause: 0 means neither event has happened, 1 means the success reply came
     * first, and 2 means the pause came first. Whichever event sees the other's mark shows the
     * toast and resets the counter to 0.
     */
    private int orgSettingsChangedSuccess = 0;
    private int orgRemovedSuccess = 0;
    /**
     * Set from the stored organisation; when true, both controls revert any user change and show
     * an administrator notice.
     */
    private boolean paidOrg = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orgRemovedSuccess = 0;
        setContentView(R.layout.activity_organization_settings);

        seekbar = (SeekBar) findViewById(R.id.message_settings_timetolive_seekbar);

        dorCheck = (CheckBox) findViewById(R.id.message_settings_dor_check);
        seekbarTextHint = (TextView) findViewById(R.id.message_settings_timetolive_text);

        personalOrgScopeDescription = (TextView) findViewById(R.id.message_settings_header_personal_org_text);
        progress = (ProgressBar) findViewById(R.id.message_settings_progress);

        RelativeLayout sliderView = (RelativeLayout) findViewById(R.id.message_settings_slider_view);
        RelativeLayout informationView = (RelativeLayout) findViewById(R.id.message_settings_information_view);
        RelativeLayout removeView = (RelativeLayout) findViewById(R.id.message_settings_remove_view);
        RelativeLayout resendView = (RelativeLayout) findViewById(R.id.message_settings_resend_view);

        // The extra only supplies the id; the stored account and global copies replace it just
        // below.
        organisation = getIntent().getParcelableExtra(ORGANIZATION_ID);

        // A missing stored organisation surfaces as an exception: organisation becomes null and
        // the next getId call throws. The catch leaves organisation null, so the check below
        // finishes the activity.
        try {
            if (organisation != null) {
                organisation = UserSettingsManager
                        .getAccountOrganization(organisation.getId());
                globalOrganisation = UserSettingsManager
                        .getGlobalOrganization(organisation.getId());
                paidOrg = organisation.isPaid();
            }
        } catch (NullPointerException e) {
            TTLog.v("NPE: " + e);
        }

        Button removeButton = (Button) findViewById(R.id.message_settings_remove_button);
        // Paid organisations cannot be left from here, so their remove row is hidden and never
        // gets a listener.
        if (organisation != null && organisation.isPaid()) {
            removeView.setVisibility(View.GONE);
        } else {
            removeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    removeOrganisation(organisation);
                }
            });
        }

        Button resendButton = (Button) findViewById(R.id.message_settings_resend_button);
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendOrganisation(organisation);
            }
        });

        if (organisation == null) {
            finish();
        } else {
            // The max is length - 1 so that every slider position is a valid index into
            // validMinuteChoices.
            seekbar.setMax(validMinuteChoices.length - 1);
            setSeekbarToMinutes(DEFAULT_TTL_MINUTES);
            // The listeners are registered only after the stored values are applied, so the
            // initial setChecked does not trigger onCheckedChanged and mark the DOR as changed.
            // Pending organisations get no listeners and show the information view instead of the
            // slider.
            if (!organisation.isPending()) {

                setSeekbarToMinutes(organisation.getTtl());
                dorCheck.setChecked(organisation.isDor());
                seekbar.setOnSeekBarChangeListener(this);
                dorCheck.setOnCheckedChangeListener(this);
            } else {
                seekbar.setEnabled(false);
                dorCheck.setEnabled(false);
                informationView.setVisibility(View.VISIBLE);
                sliderView.setVisibility(View.GONE);
            }

            // This hides the remove row a second time for paid organisations, and also hides both
            // rows for the consumer organisation.
            if (organisation.isConsumerOrg() || organisation.isPaid()) {
                removeView.setVisibility(View.GONE);
                resendView.setVisibility(View.GONE);
            }
            // Kept for the account-token lookup in resendOrganisation.
            context = getApplicationContext();

            TextView header = (TextView) findViewById(R.id.message_settings_header_text);
            // The consumer organisation has the fixed title "Contacts" and an extra scope note.
            // Other organisations show their own name, which is also appended to the resend text.
            if (organisation.getId().equals(Constants.TT_CONSUMER_ORG_ID)) {
                header.setText(String.format(
                        getString(R.string.message_settings_header_text),
                        "Contacts"));
                personalOrgScopeDescription.setVisibility(View.VISIBLE);

            } else {
                header.setText(String.format(
                        getString(R.string.message_settings_header_text),
                        organisation.getName()));
                personalOrgScopeDescription.setVisibility(View.GONE);
                TextView resendText = (TextView) findViewById(R.id.message_settings_resend_text);
                resendText.setText(getString(R.string.message_settings_resend_text)
                        + " " + organisation.getName());
            }

            // setAlpha needs API 11, so older devices get no dimming and the slider stays enabled.
            // The checkbox is only dimmed, never disabled, so taps still reach onCheckedChanged,
            // which reverts them.
            if (paidOrg) {
                TextView messageTTLHeader = (TextView) findViewById(R.id.message_settings_timetolive_header);
                messageTTLHeader
                        .setText(getString(R.string.message_settings_ttl_header)
                                + " (set by " + organisation.getName() + ")");
                if (Build.VERSION.SDK_INT >= 11) {
                    dorCheck.setAlpha(0.7f);
                    seekbar.setEnabled(false);
                    seekbar.setAlpha(0.5f);
                }
            }
        }
    } // onCreate()

    /**
     * Finds the index whose value equals minutes; the last match wins. If there is no match, the
     * slider rests at index 0 while the label still shows the requested minutes. For example, with
     * choices {60, 1440}, 1440 selects index 1.
     */
    private void setSeekbarToMinutes(int minutes) {
        int index = 0;
        for (int i = 0; i < validMinuteChoices.length; i++) {
            int minuteChoice = validMinuteChoices[i];
            if (validMinuteChoices[i] == minutes) {
                index = i;
            }
        }
        seekbar.setProgress(index);
        seekbarTextHint.setText(TTUtil
                .formatPerceivedMinutes(minutes));
    }

    /**
     * Second half of the toast handshake. If a success reply already set a counter to 1, the toast
     * is shown here; otherwise the counter is set to 2 so that a later reply shows it. The toast
     * is shown at most once per pause, even when both counters were 1.
     */
    @Override
    protected void onPause() {
        super.onPause();
        boolean displayToast = false;
        if (orgRemovedSuccess == 1) {
            orgRemovedSuccess = 0;
            displayToast = true;
        } else {
            orgRemovedSuccess = 2;
        }

        if (orgSettingsChangedSuccess == 1) {
            orgSettingsChangedSuccess = 0;
            displayToast = true;
        } else {
            orgSettingsChangedSuccess = 2;
        }

        if (displayToast) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getBaseContext(), "Settings Saved",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The consumer organisation gets its own action-bar title. The null check is needed
        // because onCreate may have finished without an organisation.
        ActionBar ab = getSupportActionBar();
        if (organisation != null
                && organisation.getId().equals(Constants.TT_CONSUMER_ORG_ID)) {
            ab.setTitle(R.string.message_settings_header_contacts);
        } else {
            ab.setTitle(R.string.message_settings_header);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // The save is requested after super.onBackPressed has started finishing the activity. Its
        // reply still reaches the handler, and the toast comes through the
        // orgSettingsChangedSuccess handshake.
        super.onBackPressed();

        // When the user hits the back button, save settings.
        sendSavedSettings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the action bar is treated as back, so it also saves the settings.
        if ((item.getItemId() == android.R.id.home)) {
            onBackPressed();

        }
        return false;
    }

    /**
     * Sends a leave request for the organisation. On success it is dropped from both the account
     * and global lists, and the dialog's Close button finishes the activity. Nothing is sent when
     * solmeRoService is null.
     */
    public void removeOrganisation(final Organization organisation) {
        if (organisation != null) {
            // The leave stanza carries the organisation's email, the account token and the
            // organisation id.
            String emailString = organisation.getEmail();
            OutgoingIQSet_OrganizationLeave outStanza = new OutgoingIQSet_OrganizationLeave();
            outStanza.setEmailId(emailString);
            outStanza.setToken(SharedPrefsManager.i().getMyAccountToken(
                    OrganizationSettingsActivity.this));
            outStanza.setOrgId(organisation.getId());
            if (solmeRoService != null) {
                // The spinner is hidden again by every callback: on success after the dialog is
                // shown, and on failure or timeout on its own.
                progress.setVisibility(View.VISIBLE);
	            solmeRoService.deliverStanza(outStanza,
	                    new ActionResult_StanzaHandler(
	                            MESSAGE_DELIVERY_TIMEOUT_MILLIS) {
	                        @Override
	                        public void onSuccess(final OutgoingStanza outgoing,
	                                final IncomingStanza incoming) {
	                            // The cast assumes a success reply is always an
	                            // IncomingIQResult_OrganizationLeave; the result is not read
	                            // further.
	                            IncomingIQResult_OrganizationLeave leave = (IncomingIQResult_OrganizationLeave) incoming;
	                            UserSettingsManager
	                                    .removeAccountOrganization(organisation);
	                            UserSettingsManager.removeGlobalOrganization(organisation);
	
	                            // Same handshake as in onPause. For example, if the activity
	                            // paused first, the counter is 2, so this callback shows the toast
	                            // and resets it to 0.
	                            if (orgRemovedSuccess == 0) {
	                                orgRemovedSuccess = 1;
	                            } else if (orgRemovedSuccess == 2) {
	                                orgRemovedSuccess = 0;
	                                runOnUiThread(new Runnable() {
	                                    @Override
	                                    public void run() {
	                                        Toast.makeText(getBaseContext(),
	                                                "Settings Saved",
	                                                Toast.LENGTH_SHORT).show();
	                                    }
	                                });
	                            }
	
	                            // The dialog has only a Close button, and that button finishes the
	                            // activity, because the organisation no longer belongs to the
	                            // account.
	                            runOnUiThread(new Runnable() {
	                                @Override
	                                public void run() {
	                                    AlertDialog.Builder builder = new AlertDialog.Builder(
	                                            OrganizationSettingsActivity.this);
	                                    builder.setTitle(R.string.edit_organisations_removed_title);
	                                    builder.setMessage(
	                                            String.format(
	                                                    getString(R.string.edit_organisations_removed),
	                                                            organisation.getName()))
	                                            .setPositiveButton(
	                                                    "Close",
	                                                    new DialogInterface.OnClickListener() {
	                                                        @Override
	                                                        public void onClick(
	                                                                DialogInterface dialog,
	                                                                int id) {
	                                                            finish();
	                                                        }
	                                                    });
	                                    builder.show();
	                                    progress.setVisibility(View.INVISIBLE);
	                                }
	                            });
	                        }
	
	                        @Override
	                        public void onFaliure(final OutgoingStanza outgoing,
	                                IncomingStanza incoming) {
	                            TTLog.v("There was an error removing the organisation: "
	                                    + organisation.getId());
	                            runOnUiThread(new Runnable() {
	                                @Override
	                                public void run() {
	                                    progress.setVisibility(View.INVISIBLE);
	                                }
	                            });
	                        }
	
	                        @Override
	                        public void onTimeout(final OutgoingStanza outgoing) {
	                            TTLog.v("There was an timeout removing the organisation: "
	                                    + organisation.getId());
	                            runOnUiThread(new Runnable() {
	                                @Override
	                                public void run() {
	                                    progress.setVisibility(View.INVISIBLE);
	                                }
	                            });
	                        }
	                    });
            } else {
                // Without a service connection, nothing is sent and the user sees the
                // could-not-save message.
                surfaceMessage(getString(R.string.settings_could_not_save));
            }
        }
    }

    /**
     * Sends a join request to the organisation's email again. The organisation must not be null,
     * because getEmail is called on it before any check. A malformed address gives a toast, and a
     * null service or null address sends nothing and shows nothing.
     */
    public void resendOrganisation(final Organization organisation) {
        // 1. validate email address
        final String emailAddress = organisation.getEmail();
        if (!TTUtil.isEmailAddress(emailAddress)) {
            Toast.makeText(OrganizationSettingsActivity.this,
                    getString(R.string.add_organisation_email_format_error),
                    Toast.LENGTH_SHORT).show();

        } else if (solmeRoService != null && emailAddress != null) {
            // 2. Send email XMPP stanza
            OutgoingIQSet_OrganizationJoin outStanza = new OutgoingIQSet_OrganizationJoin();
            // The join stanza gets a fresh id from XmppManager; the leave stanza above sets none.
            outStanza.setId(XmppManager.getInstance().nextID());
            outStanza.setEmailId(emailAddress);
            // Uses the application context saved in onCreate, while removeOrganisation passes the
            // activity.
            outStanza.setToken(SharedPrefsManager.i().getMyAccountToken(context));

            // Only success gives feedback: a dialog whose Close button finishes the activity.
            // Failure and timeout are only logged, so the user sees nothing.
            solmeRoService.deliverStanza(outStanza,
                    new ActionResult_StanzaHandler(
                            MESSAGE_DELIVERY_TIMEOUT_MILLIS) {
                        @Override
                        public void onSuccess(final OutgoingStanza outgoing, final IncomingStanza incoming) {
                            IncomingIQResult_OrganizationJoin join = (IncomingIQResult_OrganizationJoin) incoming;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            OrganizationSettingsActivity.this);
                                    builder.setTitle(R.string.add_organisation_email_success_title);
                                    builder.setMessage(
                                            String.format(
                                                    getString(R.string.add_organisation_email_success,
                                                            emailAddress)))
                                            .setPositiveButton(
                                                    "Close",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(
                                                                DialogInterface dialog,
                                                                int id) {

                                                                finish();

                                                        }
                                                    });
                                    builder.show();
                                }
                            });
                        }

                        @Override
                        public void onFaliure(final OutgoingStanza outgoing,
                                IncomingStanza incoming) {
                            TTLog.v("ORG JOIN org fail");
                        }

                        @Override
                        public void onTimeout(final OutgoingStanza outgoing) {
                            TTLog.v("ORG JOIN org fail");
                        }
                    });
        }
    }

    // In this activity we only change the TTL and the DOR
    private boolean sendSavedSettings() {
        // Runs only if a control was changed. The new values are written onto the organisation
        // object in place, then the whole object goes into the update stanza.
        if (changedTTL || changedDOR) {
            if (changedDOR) {
                organisation.setDor(newDOR);
            }
            if (changedTTL) {
                organisation.setTtl(newTTL);
            }
            final OutgoingIQSet_Settings_Update outStanza = new OutgoingIQSet_Settings_Update();
            outStanza.setOrganizationToUpdate(organisation);
            // Unlike leave and join, this also requires isReady(). Either failed condition shows
            // the could-not-save message instead of sending.
            if (solmeRoService != null && solmeRoService.isReady()) {
                solmeRoService.deliverStanza(outStanza,
                        new ActionResult_StanzaHandler(5000) {
                            @Override
                            public void onSuccess(
                                    final OutgoingStanza outgoing,
                                    final IncomingStanza incoming) {
                                // The reply carries the account settings, and these are stored
                                // through the service's UserSettingsManager, so local settings
                                // follow what the server returned.
                                IncomingIQResult_AccountSettings resultStanza = (IncomingIQResult_AccountSettings) incoming;
                                solmeRoService.getUserSettingsManager()
                                        .saveClientSettings(resultStanza);
                                // Same toast handshake as in onPause, using
                                // orgSettingsChangedSuccess.
                                if (orgSettingsChangedSuccess == 0) {
                                    orgSettingsChangedSuccess = 1;
                                } else if (orgSettingsChangedSuccess == 2) {
                                    orgSettingsChangedSuccess = 0;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getBaseContext(),
                                                    "Settings Saved",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFaliure(final OutgoingStanza outgoing,
                                    IncomingStanza incoming) {
                                surfaceMessage(getString(R.string.settings_could_not_save));
                            }

                            @Override
                            public void onTimeout(final OutgoingStanza outgoing) {
                                surfaceMessage(getString(R.string.settings_could_not_save));
                            }
                        });
            } else {
                surfaceMessage(getString(R.string.settings_could_not_save));
            }
        }
        // Always returns false, whether or not anything was sent; the only caller ignores it.
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For paid organisations the tap is undone by restoring the stored DOR value. For others
        // the choice is only recorded, and sendSavedSettings sends it later.
        if (paidOrg) {
            Toast.makeText(getApplicationContext(),
                    "This has been set by your Administrator",
                    Toast.LENGTH_SHORT).show();
            boolean dor = organisation.isDor();
            dorCheck.setChecked(dor);
        } else {
            changedDOR = true;
            newDOR = isChecked;
            // Setting the same value again does not change the state, so this does not re-enter
            // the listener.
            dorCheck.setChecked(newDOR);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Programmatic moves, such as setSeekbarToMinutes, arrive with fromUser false and are
        // ignored, so snapping back below does not loop.
        if (fromUser) {
            if (paidOrg) {
                Toast.makeText(getApplicationContext(),
                        "This has been set by your Administrator",
                        Toast.LENGTH_SHORT).show();
                setSeekbarToMinutes(organisation.getTtl());
            } else {
                // Clamps the position into 0 to length - 1 before indexing. For example, position
                // 2 records validMinuteChoices[2] as newTTL and shows it as text.
                if (progress < 0) {
                    progress = 0;
                }
                if (progress >= validMinuteChoices.length) {
                    progress = validMinuteChoices.length - 1;
                }

                final int minutes = validMinuteChoices[progress];
                seekbarTextHint.setText(TTUtil
                        .formatPerceivedMinutes(minutes));
                changedTTL = true;
                newTTL = minutes;
            }
        }
    }

    /**
     * Required by OnSeekBarChangeListener; all the work happens in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
