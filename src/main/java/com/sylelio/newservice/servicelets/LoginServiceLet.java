/*
 * Runs the HTTP login and fans its result out to every pending login listener. login checks data
 * coverage, rewrites a username that looks like a phone number into international form, adds the
 * caller's listener to a set, registers a LoginEvent with restServiceLet and then starts the REST
 * login. The LoginEvent callbacks hand the outcome to onHttpLoginEventSuccess or onHttpLoginFail,
 * which swap in an empty set before notifying, so each pending listener hears one result and later
 * login calls collect a fresh set. isLoggedIn reads stored credentials, and clear drops pending
 * listeners.
 */
package com.sylelio.newservice.servicelets;

import android.content.res.Resources;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.sylelio.R;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.mixpanel.LogInEvent;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.listeners.OnLoginResultListener;
import com.sylelio.newservice.listeners.OnSettingsReceivedListener;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.service.event.LoginEvent;

import java.util.HashSet;
import java.util.Set;

public class LoginServiceLet extends SolmeRoServiceLet {
    /**
     * Listeners waiting for the current attempt; being a set, a listener registered twice is
     * notified once.
     */
    private Set<OnLoginResultListener> onLoginResultListeners =
            new HashSet<OnLoginResultListener>();

    public LoginServiceLet(SolmeRoService solmeRoService) {
        super(solmeRoService);
    }

    public void login(String username, String password,
                      OnLoginResultListener lrl, OnSettingsReceivedListener srl) {
        // Without coverage only lrl hears about it, through onLoginNoDataConnection, and it
        // returns before lrl joins the set, so other pending listeners are not told.
        if(!NetworkFactory.getInstance().getCoverageManager().hasCoverage()) {
            if(lrl != null) {
                lrl.onLoginNoDataConnection();
            }
            return;
        }

        Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
        phoneNumber.setRawInput(username);
        // When libphonenumber judges the raw username a possible number, the international form is
        // used for logging and for the REST login; otherwise the username is sent as given.
        if(PhoneNumberUtil.getInstance().isPossibleNumber(phoneNumber)) {
             username = TTUtil.getInternationalPhoneNumber(username);
        }

        TTLog.v("SolmeRoServiceImpl.login(" + username + ")");
        TTLog.v("LOGIN ~~~> LoginServiceLet.login(username:" + username + " l:" + lrl + ") called [line 22]");

        TTLog.v("LOGIN ~~~> LoginServiceLet [line 31] BEFORE onLoginResultListeners.size():" + onLoginResultListeners.size());
        // A null lrl is skipped; the login still runs, but only listeners already in the set are
        // notified.
        if(lrl != null) {
            onLoginResultListeners.add(lrl);
        }
        TTLog.v("LOGIN ~~~> LoginServiceLet [line 33] AFTER onLoginResultListeners.size():" + onLoginResultListeners.size());

        // First check to make sure we even have data coverage
        if(!NetworkFactory.getInstance().getCoverageManager().hasCoverage()) {
            Resources res = tts.getResources();
            String errorString = res.getString(R.string.login_err_noconn);
            onHttpLoginFail(0, errorString);
            return;
        }

        // Listen for the HTTP login result
        tts.restServiceLet.listen().forLoginEvent(
                new LoginEvent(){

                    // Both success paths notify listeners first and then record a Mixpanel
                    // LogInEvent; fail only notifies, passing the HTTP code and message through.
                    @Override
                    public void success() {
                        TTLog.v("LOGIN ~~~> LoginServiceLet [line 41] success()");
                        onHttpLoginEventSuccess(false);
                        MixpanelManager.recordEvent(tts, new LogInEvent());
                    }
                    @Override
                    public void successWithTemporaryPassword() {
                        TTLog.v("LOGIN ~~~> LoginServiceLet [line 51] successWithTemporaryPassword()");
                        onHttpLoginEventSuccess(true);
                        MixpanelManager.recordEvent(tts, new LogInEvent());
                    }
                    @Override
                    public void fail(int code, String errorMessage) {
                        TTLog.v("LOGIN ~~~> LoginServiceLet [line 58] fail()");
                        onHttpLoginFail(code, errorMessage);
                    }
                });

        // Starts the HTTP login; its outcome arrives through the LoginEvent registered above.
        tts.restServiceLet.login(username, password, tts);
    }

    public boolean isLoggedIn() {
        // Same three-value test as SharedPrefsManager.isXmppLoggedIn: logged in only when token,
        // XMPP password and resource are all non-empty.
        String token = SharedPrefsManager.i().getMyAccountToken(tts);
        String xmppPassword = SharedPrefsManager.i().getXmppPassword(tts);
        String resource = SharedPrefsManager.i().getResource(tts);

        boolean loggedIn = !TTUtil.isEmpty(token) && !TTUtil.isEmpty(xmppPassword) && !TTUtil.isEmpty(resource);

        TTLog.v("SolmeRoServiceImpl.isLoggedIn() returning " + loggedIn);

        return loggedIn;
    }

    @Override
    public void shutdown() {}

    private void onHttpLoginFail(int code, String errorMessage) {
        // The set is detached before the loop, so a listener that calls login from onLoginError
        // joins the new set and waits for the next result instead of altering the set being
        // iterated.
        Set<OnLoginResultListener> onLoginResultListenersTmp = onLoginResultListeners;
        onLoginResultListeners = new HashSet<OnLoginResultListener>();
        TTLog.v("LoginEvent from ttSession: fail(" + errorMessage + ")");
        for(OnLoginResultListener l : onLoginResultListenersTmp) {
            l.onLoginError(errorMessage);
        }
        // The detached set is already unreachable from the field; clearing it only drops its
        // references.
        onLoginResultListenersTmp.clear();
    }

    private void onHttpLoginEventSuccess(boolean withTemp) {
        TTLog.v("LOGIN ~~~> LoginServiceLet.onHttpLoginEventSuccess(withTemp:" + withTemp + ") called [line 121]");

        // Same detach-then-notify order as onHttpLoginFail; withTemp picks which success callback
        // every listener gets.
        Set<OnLoginResultListener> onLoginResultListenersTmp = onLoginResultListeners;
        onLoginResultListeners = new HashSet<OnLoginResultListener>();
        for(OnLoginResultListener l : onLoginResultListenersTmp) {
            if(withTemp) {
                l.onLoginSuccessWithTemporaryPassword();
            } else {
                l.onLoginSuccess();
            }
        }
        onLoginResultListenersTmp.clear();
    }


    public void clear() {
        // Drops pending listeners without notifying them, so a login already running reports only
        // to listeners added afterwards.
        onLoginResultListeners.clear();
    }
}
