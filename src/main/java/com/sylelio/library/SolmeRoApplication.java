/*
 * Holds a process-wide handle to the running Application and the state that screens and background
 * threads share through it. The constructor stores the instance in a static field, so the static
 * accessors return false or null until the application object exists. The two worker-thread
 * references are only stored here for callers to set and read back. Visibility is tracked by
 * activities adding themselves on resume and removing themselves on pause, and the app counts as
 * visible while any remain.
 */
package com.sylelio.library;

import android.app.Application;
import android.content.Context;

import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.AddressBookUploadManager;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class SolmeRoApplication extends Application {
    /**
     * Assigned in the constructor; every static accessor below checks it for null first.
     */
    private static SolmeRoApplication _INSTANCE_=null;
    /**
     * A set holds each activity once, so resuming twice and then pausing once leaves the activity
     * absent.
     */
    private static Set<TigerActivity> runningActivities = new HashSet<>();
    /**
     * Atomic so that a flag written on one thread is seen by reads on another.
     */
    private AtomicBoolean inAdvisoryWindow = new AtomicBoolean(false);
    private SolmeRoService.DispatchMessageDataStoreChangeThread dispatchMessageDataStoreChangeThread = null;
    private AddressBookUploadManager.WorkerThread addressbookUploadMgrThr = null;

    public SolmeRoApplication() {
        _INSTANCE_=this;
    }
    public static SolmeRoApplication i(){return _INSTANCE_;}

    public SolmeRoService.DispatchMessageDataStoreChangeThread getMessageDataStoreChangeThread() {
        return dispatchMessageDataStoreChangeThread;
    }

    public void setMessageDataStoreChangeThread(SolmeRoService.DispatchMessageDataStoreChangeThread messageDataStoreChangeThread) {
        this.dispatchMessageDataStoreChangeThread = messageDataStoreChangeThread;
    }

    public AddressBookUploadManager.WorkerThread getAddressbookUploadMgrThr() {
        return addressbookUploadMgrThr;
    }

    public void setAddressbookUploadMgrThr(AddressBookUploadManager.WorkerThread abkUploadMgrThr) {
        this.addressbookUploadMgrThr = abkUploadMgrThr;
    }

    public static boolean getInAdvisoryWindow() {
        return _INSTANCE_ != null ? _INSTANCE_.inAdvisoryWindow.get() : false;
    }

    public static void setInAdvisoryWindow(boolean inAdvisoryWindow) {
        if(_INSTANCE_ != null) _INSTANCE_.inAdvisoryWindow.set(inAdvisoryWindow);
    }

    public static Context getAppContext() {
        return _INSTANCE_ != null ? _INSTANCE_.getApplicationContext() : null;
    }

    @Override public void onCreate() {
        super.onCreate();
    }

    @Override public void onTerminate() {
        super.onTerminate();
    }

    public void recordOnPause(TigerActivity ta) {
        SolmeRoApplication.runningActivities.remove(ta);
    }

    public void recordOnResume(TigerActivity ta) {
        SolmeRoApplication.runningActivities.add(ta);
    }

    /**
     * True while at least one activity has resumed and not yet paused.
     */
    public boolean isVisible() {
        return !SolmeRoApplication.runningActivities.isEmpty();
    }
}
