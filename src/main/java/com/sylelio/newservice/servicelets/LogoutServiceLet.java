/*
 * Logs the user out over both XMPP and REST, then erases local state. logout records an analytics
 * event, drops the push registration and adds the caller's listener to a shared set. It then sends
 * an XMPP logout stanza with a result handler, and a REST logout built from the stored key and
 * secret. onXmppLogoutSuccess and onXmppLogoutFail handle the outcome, and both end by wiping
 * conversations, preferences, caches, notifications, files and image caches, notifying listeners
 * and stopping the service. The listener set is backed by a concurrent map, so it can be iterated
 * while other threads add to it.
 */
package com.sylelio.newservice.servicelets;

import com.google.android.gcm.GCMRegistrar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.mixpanel.LogOutEvent;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.listeners.OnLogoutResultListener;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.service.EventHandler;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Logout;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_DevApiLogout;
import com.sylelio.xmppsystem.stanzas.resulthandlers.IncomingIQResult_Logout_Handler;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Coordination on logout
 */
public class LogoutServiceLet extends  SolmeRoServiceLet{

    public LogoutServiceLet(SolmeRoService service) {
        super(service);
    }

    @Override
    public void shutdown() {

    }

    /**
     * Listeners are added by logout and not removed in this class. Because this is a set, adding
     * the same listener twice keeps only one entry.
     */
    public Set<OnLogoutResultListener> onLogoutResultListeners
            = Collections.newSetFromMap(new ConcurrentHashMap<OnLogoutResultListener, Boolean>());

    public void logout(OnLogoutResultListener listener) {

        MixpanelManager.recordEvent(tts, new LogOutEvent());

        //remove push ids
        GCMRegistrar.unregister(tts);
        GCMRegistrar.setRegisteredOnServer(tts, false);

        // a logout without a listener is a remote wipe
        boolean remoteWipe = false;
        // A null listener marks the logout as a remote wipe, and nothing is added to the listener
        // set for it.
        if (listener==null) remoteWipe = true;
        if (listener!=null) onLogoutResultListeners.add(listener);

        OutgoingIQSet_Logout outStanza = new OutgoingIQSet_Logout();
        if (remoteWipe) outStanza.setRemoteWipe(true);

        //XMPP
        outStanza.setId(XmppManager.getInstance().nextID());
        tts.deliverStanza(outStanza, new IncomingIQResult_Logout_Handler(tts, 3000L));
        //REST
        String restKey = SharedPrefsManager.i().getRestKey(tts);
        String restSecret = SharedPrefsManager.i().getRestSecret(tts);
        OutgoingRest_DevApiLogout restLogout = new OutgoingRest_DevApiLogout(restKey, restSecret);
        restLogout.setId(XmppManager.getInstance().nextID());
        // The REST logout has no result handler, so its outcome never reaches the listeners or
        // triggers the local wipe.
        tts.deliverStanza(restLogout, null /* no response */);

    }

    /**
     * Deletes a file or directory tree depth first and returns true only if every entry and the
     * root itself were deleted. It stops at the first child that fails and returns false, leaving
     * later siblings in place. Any exception, including the one raised when dir is null, is logged
     * and yields false.
     */
    public static boolean deleteDir(File dir) {
        boolean retVal = false;
        try {
            if (dir != null && dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
            // Children are removed first because File.delete fails on a directory that is not
            // empty.
            retVal = dir.delete();
        } catch (Exception ex) {
            TTLog.v(ex);
        }
        return retVal;
    }


    /**
     * Removes local data, notifies listeners and stops the service once logged out.
     */
    public void onXmppLogoutSuccess() {
        TTLog.v("LOGOUT fired as true");

        TTLog.v("LOGOUTNORMAL", "START**************************:");
        tts.getConversationManager().processLogout();
        SharedPrefsManager.i().removeAllPreferences(tts);
        TTLog.v("LOGOUTNORMAL", "Remove All Data:clear shared prefs");
        tts.clearCache();
        TTLog.v("LOGOUTNORMAL", "Remove All Data:clear cache");
        tts.userNotifMgr.clearAllNotifications(true);
        TTLog.v("LOGOUTNORMAL", "Remove All Data:clear notifs");
        //remove files
        if (tts.getFilesDir() != null) {
	        	// Return values are ignored, so a partial delete does not stop the logout. The
	        	// cache directory is cleared only when getFilesDir returns non-null.
	        	deleteDir(tts.getFilesDir());
	        	deleteDir(tts.getCacheDir());
        }
        EventHandler.getInstance().fireLogoutSuccessResult();
        // Listeners are told of the logout only after local data and files have been removed.
        for (OnLogoutResultListener l: onLogoutResultListeners) l.onLogout();

        //clear UIL
        TTLog.v("LOGOUTNORMAL", "Remove All Data:clear UIL cache");
        ImageLoader iMan = ImageLoader.getInstance();
        // Image caches are cleared only when the loader has been initialised.
        if (iMan != null && iMan.isInited()) {
            iMan.clearMemoryCache();
            iMan.clearDiscCache();
        }

        //wipe out preferences statics here
        UserSettingsManager.clearUserSettingsStaticMemory();
        
        // Stopping the service comes last, so every earlier wipe step has already run.
        tts.stopSelf();
    }

    public void onXmppLogoutFail(int code, String error) {
        // Each listener gets onError first and then, through onXmppLogoutSuccess, onLogout as
        // well, so a failed logout reports to each listener twice.
        for (OnLogoutResultListener l: onLogoutResultListeners) l.onError(error);
        // local data is removed even when the server logout failed
        onXmppLogoutSuccess();
    }

}
