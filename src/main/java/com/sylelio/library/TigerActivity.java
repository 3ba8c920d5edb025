/*
 * On each resume the activity checks the PIN lock first, then registers in the application's
 * visible set and starts and binds SolmeRoService; on pause it records the exit time, unregisters
 * and unbinds, so the binding lasts from resume to pause. When the binder arrives, the service
 * handle goes into both the field and ttsContainer, and the activity registers with the service
 * for its events. The time since the last recorded exit decides whether NewPINEntryActivity is
 * launched. The PIN itself is stored encrypted with Crypto2 and base64-encoded through
 * UserSettingsManager. Message and spinner texts are kept in fields and applied through the
 * dialog-id callbacks.
 */
package com.sylelio.library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.sylelio.R;
import com.sylelio.daos.TTMainDao;
import com.sylelio.dtos.Conversation;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.service.hooks.Crypto2;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.SolmeRoServiceContainer;
import com.sylelio.newservice.SolmeRoServiceUIAPI;
import com.sylelio.newservice.listeners.OnSocketStateChangedListener;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.newservice.mgrservicelets.TigerDBManager;
import com.sylelio.newui.NewPINEntryActivity;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.util.CoreUtil;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base for screens that bind to SolmeRoService while resumed, apply the PIN lock on resume, and
 * host the shared message and spinner dialogs. Subclasses override the empty onSvcEvent_ and ready
 * callbacks they need.
 */
abstract public class TigerActivity extends AppCompatActivity implements ServiceConnection {
    /**
     * Dialog ids passed to showDialog and dismissDialog; onCreateDialog and onPrepareDialog switch
     * on these same values.
     */
    private static final int SPINNER_DIALOG = 42991009;
    private static final int SURFACE_MESSAGE = 42991008;
    public static final Long SAVED_MILLIS_DEFAULT = 0L;

    /**
     * Set true on resume and in onServiceReady, false on pause.
     */
    private boolean isForegrounded = false;
    protected SolmeRoServiceUIAPI solmeRoService=null;
    protected boolean svcBound=false;

    /**
     * In-memory half of the check; isLastPINEntryValidated needs both this and the stored flag to
     * be true.
     */
    private boolean validatedPIN=false;

    /**
     * While true, a resume does not prompt for the PIN unless an earlier entry failed; it survives
     * recreation through the saved instance state.
     */
    private boolean temporarilyDisablePIN=false;

    // makes the service handle accessible via SolmeRoServiceContainer
    protected SolmeRoServiceContainer ttsContainer = new SolmeRoServiceContainer(solmeRoService);

    protected Typeface robotoRegular = null;
    protected Typeface robotoBold = null;

    /**
     * Read by onPrepareDialog each time the message dialog is shown.
     */
    String customMessage = null;
    String customTitle = null;
    String customSpinnerMessage = null;

    /**
     * Notified from onSvcEvent_SocketStateChanged and emptied when the service disconnects.
     */
    Set<OnSocketStateChangedListener> socketStateListeners = new HashSet<>();

    /**
     * Passing false restarts the exit clock, so the PIN grace period counts from now; passing true
     * leaves the last exit time as it was.
     */
    public void enteredExternalAppMode(boolean enteredExternalAppMode) {
        temporarilyDisablePIN=enteredExternalAppMode;
        if (!temporarilyDisablePIN) setLastExitedMillis(System.currentTimeMillis());
        if (solmeRoService!=null)
            solmeRoService.stopServiceFromQuitting(enteredExternalAppMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics.start(this);
        // Fonts come from the shared cache, so every activity reuses the same Typeface for each
        // file name.
        robotoRegular = TigerFontManager.getInstance().getFontByName(getAssets(), "Roboto-Regular.ttf");
        robotoBold = TigerFontManager.getInstance().getFontByName(getAssets(), "Roboto-Bold.ttf");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any service listeners registered for this activity before the database handle is
        // closed.
        SolmeRoService.purgeTransientListeners(this);
        TTMainDao.i(this).closeDB("");
    }

    /**
     * Does nothing once the activity is finishing; the dialog is built on the UI thread with the
     * given context.
     */
    protected void showNetworkLostError(final Context context) {
        if (!isFinishing()) {
         runOnUiThread(new Runnable() {
          @Override
          public void run() {
            AlertDialog surfaceMessageDialog = new AlertDialog.Builder(context).create();
            surfaceMessageDialog.setTitle(getString(R.string.generic_network_lost_error_title));
            surfaceMessageDialog.setMessage(getString(R.string.generic_network_lost_error_text));
            surfaceMessageDialog.setButton("OK", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            });
            surfaceMessageDialog.show();
          }
         });
        }
    }

    public boolean isActivityForegrounded() { return isForegrounded; }

    /**
     * Writes the persisted flag and the in-memory flag together so the two agree.
     */
    protected void setValidatedUnlock(boolean result) {
        UserSettingsManager.setLastPinEntryValidated(this, result);
        validatedPIN=result;
    }

    private boolean isLastPINEntryValidated() {
        return validatedPIN && UserSettingsManager.isLastPinEntryValidated(this);
    }

    @Override
    protected void onPause() {
        // This timestamp is what showPinUnlockActivityIfNecessary compares against on the next
        // resume.
        setLastExitedMillis(System.currentTimeMillis());
        isForegrounded = false;
        SolmeRoService.saveCurentGMTMillis(System.currentTimeMillis());

        SolmeRoService.purgeTransientListeners(this);

        SolmeRoApplication tta = (SolmeRoApplication) getApplication();
        tta.recordOnPause(this);

        MixpanelManager.flush(this);

        // Pairs with bindService in onResume; unbinding does not call onServiceDisconnected, so
        // solmeRoService keeps its last value.
        unbindService(this);

        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        TigerDBManager.getInstance().getDB(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        // PIN checks run before the activity is marked foreground and before the service is bound.
        showPinUnlockActivityIfNecessary();
        forceUserToPickPinIfNecessary();
        isForegrounded = true;

        // Re-registers at once when a handle from an earlier binding remains; onServiceConnected
        // registers again once the new binding arrives.
        if (solmeRoService!=null)
            solmeRoService.addListeningTigerActivity(this);

        SolmeRoApplication tta = (SolmeRoApplication) getApplication();
        tta.recordOnResume(this);

        Intent i = new Intent(this,SolmeRoService.class);
        // Starting the service as well as binding it means it keeps running after onPause unbinds.
        startService(i);
        bindService(i,this,Context.BIND_AUTO_CREATE);

        super.onResume();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Each dialog is created once per id and then reused; its text is filled in by
        // onPrepareDialog on every show.
        final Dialog result;

        switch(id){
            case SURFACE_MESSAGE:
            {
                AlertDialog surfaceMessageDialog = new AlertDialog.Builder(this).create();
                surfaceMessageDialog.setButton("OK", new DialogInterface.OnClickListener(){
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                });
                // An empty message is set at creation so that the message set later in
                // onPrepareDialog is displayed.
                surfaceMessageDialog.setMessage("");
                result = surfaceMessageDialog;
                break;
            }
            case SPINNER_DIALOG:
            {
                ProgressDialog spinner = new ProgressDialog(this);
                result = spinner;
                spinner.setMessage("Loading...");
                spinner.setIndeterminate(true);
                spinner.setCancelable(true);
                break;
            }
            default:
                result=super.onCreateDialog(id);
                break;
        }

        return result;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder is assumed to be the service's own SolmeRoServiceBinder.
        solmeRoService = ((SolmeRoService.SolmeRoServiceBinder)binder).getSolmeRoServiceImpl();
        solmeRoService.addListeningTigerActivity(this);
        ttsContainer.setSvc(solmeRoService);
        svcBound=true;
        // Clears external-app mode and restarts the exit clock.
        enteredExternalAppMode(false); // will call svc.stopServiceFromQuitting

        // onServiceReady is called from here only when the service already reports ready.
        if (solmeRoService.isReady()) onServiceReady();
    }

    public void onServiceReady() {
        TTLog.v(System.currentTimeMillis() + " TigerActivity Service Connected - TigerActivity.onServiceReady()");

        isForegrounded = true;
    }

    public void onContactListReady() {}

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Drops service listeners and socket listeners, then nulls the handle in both places so
        // callers see no service.
        SolmeRoService.purgeTransientListeners(this);
        socketStateListeners.clear();
        solmeRoService=null;
        ttsContainer.setSvc(solmeRoService);
        svcBound=false;
    }

    private void showPinUnlockActivityIfNecessary() {
        // The PIN screen itself never prompts, or it would relaunch itself on every resume.
        if (this instanceof NewPINEntryActivity) {
            TTLog.v("PIN_LOCK", "Activity is NewPINEntryActivity. Returning");
            return;
        }
        boolean previousFail=UserSettingsManager.isLastPinEntryFailed(this);

        // && binds tighter than ||, so this reads (!temporarilyDisablePIN &&
        // doesUserWantPinLock()) || previousFail.
        if (!temporarilyDisablePIN && doesUserWantPinLock() || previousFail) {
            // require a PIN Unlock scrn entry no matter what, if the user had a previous fail
            long pinLockLockThreshold = Math.max(getUserPinLockMillis(), 800);
            long currentTimeMillis = System.currentTimeMillis();
            long lastExitedMillis = getLastExitedMillis();
            // Example: with a stored lock time of 0, the threshold becomes 800 ms; after leaving
            // at 10,000 ms, a return at 10,500 gives 500 < 800 and no prompt, while a return at
            // 11,000 gives 1,000 and shows the PIN screen.
            long timeDifference = currentTimeMillis - lastExitedMillis;

            if (timeDifference < pinLockLockThreshold && !previousFail) {
                TTLog.v("PIN_LOCK", "Last PIN updated time is newer than threshhold. Not showing PIN dialogue");
            }
            else {
                Intent i = new Intent(this, NewPINEntryActivity.class);
                String currentPinEntryMode = UserSettingsManager.getCurrentPINEntryMode(this);
                // An empty mode, "1" or "2" all set the extra "3"; any other mode string is used
                // itself as the extra key.
                if (TTUtil.isEmpty(currentPinEntryMode)) {
                    i.putExtra("3", true);
                } else {
                    if ("1".equals(currentPinEntryMode) || "2".equals(currentPinEntryMode)) {
                        i.putExtra("3", true);
                    } else {
                        i.putExtra(currentPinEntryMode, true);
                    }
                }
                startActivity(i);
            }
        }
        else {
            TTLog.v("PIN_LOCK", "PIN temporarily disabled, or user has disabled PIN lock");
        }
    }

    // if a hosted account has required PIN, but user has not yet set the PIN,
    // make sure this gets done.

    private void forceUserToPickPinIfNecessary() {
        if (this instanceof NewPINEntryActivity) {
            TTLog.v("PIN_LOCK", "Activity is NewPINEntryActivity. Returning");
        } else {
            // Runs only for a logged-in user with no stored code; any organization whose
            // getPinLock is not -1 makes a PIN required.
            boolean isLoggedIn = SharedPrefsManager.i().isXmppLoggedIn(this);
            if (isLoggedIn) {
                String currentCode = UserSettingsManager.getUserPinLockCode(this);
                if (TTUtil.isEmpty(currentCode)) {
                    boolean serverRequiresPinLock = false;
                    List<Organization> orgs = UserSettingsManager.getAccountOrganizations(this);
                    for (Organization organization : orgs) {
                        if (organization.getPinLock() != -1) {
                            serverRequiresPinLock = true;
                            break;
                        }
                    }
                    if (serverRequiresPinLock) {
                        Intent i = new Intent(this, NewPINEntryActivity.class);
                        // The PIN screen is started in a new task.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("4", true);
                        startActivity(i);
                    }
                }
            }
        }
    }

    public Long getLastExitedMillis() {
        return UserSettingsManager.getLastExitedMillis(this);
    }

    public void setLastExitedMillis(long lastExitedMillis) {
        TTLog.v("PIN_LOCK", "Updating current exited time");
        UserSettingsManager.setLastExitedMillis(this, lastExitedMillis);
    }

    public boolean doesUserWantPinLock() {
        //User wants PIN lock if it has some code saved.
        String currentCode = UserSettingsManager.getUserPinLockCode(this);
        // Any non-empty stored value counts; it is not decrypted or checked here.
        return currentCode != null && !currentCode.isEmpty();
    }

    public int getUserPinLockMillis() {
        Integer passcodeLockMillis = UserSettingsManager.getUserPasscodeLockMillis(this);
        // An unset value yields 0, which showPinUnlockActivityIfNecessary then raises to its 800
        // ms floor.
        return passcodeLockMillis != null ? passcodeLockMillis : 0;
    }

    public void setUserPinLockMillis(int pinLockMillis) {
        int existingChoice = getUserPinLockMillis();
        // The setting is written only when the value differs from the stored one.
        if (pinLockMillis != existingChoice) {
            UserSettingsManager.setUserPinLockMillis(this, pinLockMillis);
        }
    }

    public String getUserPinLockCode() {

        // the stored PIN is encrypted and base64 encoded
        String encryptedString = UserSettingsManager.getUserPinLockCode(this);

        // A missing code is treated as an empty string before decoding.
        if (encryptedString == null) encryptedString = "";

        String decryptedString = "";

        byte[] encryptedBytes = CoreUtil.base64Decode(encryptedString);
        try {

            Crypto2 crypto = new Crypto2(this);
            byte[] decryptedBytes = crypto.decrypt(encryptedBytes);

            decryptedString = new String(decryptedBytes);

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Returns "" whenever decryption throws.
        return decryptedString;
    }

    public void setUserPinLockCode(String code) {
        try {
            // Only a code of exactly four characters is stored; null or any other length clears
            // the stored code, which turns the PIN lock off.
            if (code != null && code.length() == 4) {

                // Resets the exit clock so that a freshly set PIN does not prompt straight away.
                setLastExitedMillis(System.currentTimeMillis());

                String base64Encrypted = "";

                // encrypt the PIN before storing it
                byte[] decryptedBytes = code.getBytes();

                try {

                    Crypto2 crypto = new Crypto2(this);
                    byte[] encryptedBytes = crypto.encrypt(decryptedBytes);

                    base64Encrypted = CoreUtil.base64Encode(encryptedBytes);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                // If encryption threw, base64Encrypted is still "", and storing it has the same
                // effect as clearing the code.
                UserSettingsManager.setUserPinLockCode(this, base64Encrypted);
            }
            else {
                UserSettingsManager.setUserPinLockCode(this, "");
            }
        }
        catch (Exception ex) {
            TTLog.v(ex);
        }
    }

    public void surfaceMessage(final String message) {
        // The text is stored before posting so that onPrepareDialog can read it when the dialog is
        // shown.
        this.customMessage = message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    showDialog(SURFACE_MESSAGE);
                } catch (Exception e) {
                    // do nothing
                }
            }
        });
    }

    public void surfaceToastMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(TigerActivity.this, message, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // ignore
                }
            }
        });
    }

    public void startSpinner(final String message) {
        customSpinnerMessage = message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    showDialog(SPINNER_DIALOG);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * dismissDialog throws if no spinner has been shown; the catch lets this be called at any
     * time.
     */
    public void stopSpinner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    dismissDialog(SPINNER_DIALOG);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch(id) {
            case SURFACE_MESSAGE:
            {
                final AlertDialog alertDialog = (AlertDialog)dialog;
                alertDialog.setMessage(customMessage);
                break;
            }
            case SPINNER_DIALOG:
            {
                final ProgressDialog progressDialog = (ProgressDialog)dialog;
                progressDialog.setMessage(customSpinnerMessage);
                break;
            }
            default:
                break;
        }

        super.onPrepareDialog(id, dialog);
    }

    public void addSocketListener(OnSocketStateChangedListener l) {
        // A set, so adding the same listener twice still notifies it once.
        socketStateListeners.add(l);
    }


    /******************************************************************************
     * Events only caught by TigerActivity subclasses                             *
     ******************************************************************************/

    public void onSvcEvent_MessageDataStoreChanged(MessageDataStoreChange mc) {}
    /**
     * Empty defaults; a subclass overrides only the events it handles.
     */
    public void onSvcEvent_UpdateVisibleMessagesProgress() {}
    public void onSvcEvent_ConversationTypingON(String oid) {}
    public void onSvcEvent_ConversationTypingOFF(String oid) {}
    public void onAccountSettingsReceivedSuccess() {}
    public void onAccountSettingsReceivedFail() {}
    /**
     * The only default here with behavior: it forwards the new state to each listener added
     * through addSocketListener.
     */
    public void onSvcEvent_SocketStateChanged(SolmeRoServiceUIAPI.XMPP_CONN_STATE status) {
        for (OnSocketStateChangedListener l:socketStateListeners)
            l.socketStateChanged(status);
    }

    public void onSvcEvent_Disconnect(SolmeRoServiceUIAPI.XMPP_DISCONNECTION_TYPE type,
                                      boolean wiFiConnected, boolean isAirplaneMode){}

    /**
     * Both return null unless a subclass overrides them.
     */
    public Conversation getOpenConversation() { return null; }
    public String getOpenOrganisationID() { return null; }
    public SolmeRoServiceUIAPI getSolmeRoService() { return solmeRoService; }

    /**
     * Restores the temporarily disabled PIN state saved in {@link #onSaveInstanceState}.
     *
     * @param savedInstanceState the data most recently supplied in {@link #onSaveInstanceState}.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Without the key the field keeps its current value, false on a new instance.
        if(savedInstanceState.containsKey("temporarilyDisablePIN")) {
            temporarilyDisablePIN=savedInstanceState.getBoolean("temporarilyDisablePIN");
        }
    }

    /**
     * Saves whether the PIN is temporarily disabled, so that it can be restored in
     * {@link #onRestoreInstanceState}.
     *
     * @param outState Bundle in which to place your saved state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("temporarilyDisablePIN", temporarilyDisablePIN);
    }

    /**
     * Empty by default.
     */
    protected void setupTypeface(View v) {
    }
}
