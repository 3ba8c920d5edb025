/*
 * Keeps the process awake between wake-up alarms and calls back into native code when each alarm
 * fires. setup(), run from the constructor, registers a receiver for a private broadcast action,
 * builds the PendingIntent the alarms fire, and takes a partial wake lock. onSelect() schedules an
 * alarm the given interval ahead and drops that wake lock so the device may sleep. When the alarm
 * fires, the receiver records the time, takes the wake lock again and notifies native code with
 * nativeHandle. lock guards wakeLock and lastAlarm across these paths; the blanket wake lock is
 * switched separately.
 */
package com.rendator.sdk.android;

import android.Manifest.permission;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.SystemClock;
import androidx.annotation.RequiresPermission;

import com.rendator.sdk.Log;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BackgroundManager 
{
    /**
     * Opaque value handed back unchanged to the native resume callback on each alarm.
     */
    long nativeHandle;
    Context appContext;
    
    AlarmManager am;
    PowerManager pm;
    BroadcastReceiver br;
    PendingIntent pi;
    WakeLock wakeLock = null;

    /**
     * Independent of the alarm cycle: acquired without timeout and held until
     * disableBlanketWakelock(), and not guarded by lock.
     */
    WakeLock blanketWakeLock = null;

    private final Lock lock = new ReentrantLock();
    
    public BackgroundManager(long nativeHandle, Context appContext)
    {
        this.nativeHandle = nativeHandle;
        this.appContext = appContext;
        
        this.setup(appContext);
    }
    
    /**
     * Both references are nulled after use, so a second call does nothing.
     */
    public void disable()
    {
        if(br != null && appContext != null)
        {
            appContext.unregisterReceiver(br);
        
            br = null;
        }
        
        try
        {
            lock.lock();
            if(wakeLock != null)
            {
                wakeLock.release();
            
                wakeLock = null;
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    public void disableBlanketWakelock() {
        if (blanketWakeLock != null) {
            Log.v("CPCAPI2", "enableBlanketWakelock releasing wakelock");
            blanketWakeLock.release();
            blanketWakeLock = null;
        }
    }

    public void enableBlanketWakelock() {
        // Only acquires when none is held, so repeated enables do not stack wake locks.
        if (blanketWakeLock == null) {
            blanketWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
            "CPCAPI2BlanketWakelockTag");
            blanketWakeLock.acquire();

            if (blanketWakeLock.isHeld()) {
                Log.v("CPCAPI2", "enableBlanketWakelock acquired wakelock");
            } else {
                Log.v("CPCAPI2", "enableBlanketWakelock problem acquiring wakelock!");
            }
        }
    }

    /**
     * elapsedRealtime of the last alarm the receiver handled. While it is still 0, the check in
     * onSelect passes whenever ten seconds have elapsed since boot.
     */
    long lastAlarm = 0;
    
    public void onSelect(int interval_milliseconds){
        
        try
        {
            this.lock.lock();
            
            // Schedules only when time since the last alarm plus the new interval reaches 10000
            // ms. With the last alarm 2000 ms ago, an interval of 3000 gives 5000 and nothing is
            // scheduled, while 9000 gives 11000 and an alarm is set.
            if(SystemClock.elapsedRealtime() - lastAlarm + interval_milliseconds >= 10000) 
            {
                Log.v("CPCAPI2", "BackgroundManager::onSelect(..) - " + interval_milliseconds);
                
                // Use the most exact wakeup alarm the platform supports
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    // setExactAndAllowWhileIdle fires even in Doze. Each set call with the same
                    // PendingIntent replaces any alarm already pending, so only one alarm is ever
                    // outstanding.
                    am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                                 SystemClock.elapsedRealtime() + interval_milliseconds,
                                                 pi);
            	}
                else
                {
                    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    { 
                        // From KitKat, plain set() may be delivered late, so setExact is used
                        // where available.
                        am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                    SystemClock.elapsedRealtime() + interval_milliseconds,
                                    pi);
                    }
                    else
                    {
                        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                               SystemClock.elapsedRealtime() + interval_milliseconds,
                               pi);
                    }   
                }
            
                // Released only once an alarm is scheduled, so the CPU stays held until a wake-up
                // is guaranteed. If the check above fails, the lock stays held.
                if(wakeLock != null) {
                    Log.v("CPCAPI2", "BackgroundManage wakeLock release");
                    wakeLock.release();
                    wakeLock = null;
                }
            }
        }
        finally
        {
            this.lock.unlock();
        }    
    }
    
    @RequiresPermission(permission.WAKE_LOCK)
    public void setup(Context context) {
        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent receiverIntent) {
                Log.v("CPCAPI2", "BackgroundManager BroadcastReceiver invoked");
                
                try
                {
                    lock.lock();
                    
                    // Recorded before the native callback so the next onSelect measures from this
                    // wake-up.
                    lastAlarm = SystemClock.elapsedRealtime();
                    
                    if(wakeLock == null) {                        
                        String content = "BackgroundManager wakeLock acquire";
                        
                        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            content += " isDeviceIdleMode: " + pm.isDeviceIdleMode();
                            content += " isIgnoringBatteryOptimizations: " + pm.isIgnoringBatteryOptimizations(context.getPackageName());
                        }
                        
                        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            content += " isPowerSaveMode: " + pm.isPowerSaveMode();
                        
                        Log.v("CPCAPI2", content);
                        
                        // Held from this alarm until the next onSelect schedules the following
                        // one.
                        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CPCAPI2WakelockTag");
                        wakeLock.acquire();
                    }
                }
                finally
                {
                    lock.unlock();
                }
                
                // Called after unlocking, so the native work does not run while lock is held.
                notifyBackgroundManagerOfResume(nativeHandle);
            }};
        
        am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            // RECEIVER_NOT_EXPORTED exists only from Android 13 and keeps other apps from
            // delivering this action.
            context.registerReceiver(br, new IntentFilter("com.rendator.sdk.android.wakeywakey"), Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            context.registerReceiver(br, new IntentFilter("com.rendator.sdk.android.wakeywakey"));
        }
            
        Intent alarmIntent = new Intent("com.rendator.sdk.android.wakeywakey");
        // Restricting the broadcast to this package means only this app's receiver gets it.
        alarmIntent.setPackage(context.getPackageName());
        // FLAG_IMMUTABLE is only defined from Android M; request code 0 with this same intent
        // yields one matching PendingIntent.
        pi = PendingIntent.getBroadcast(context, 0, alarmIntent,
                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        
        try
        {
            lock.lock();
            
            // Initial wake lock keeps the device awake until the first onSelect schedules an
            // alarm.
            if(wakeLock == null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CPCAPI2WakelockTag");
                wakeLock.acquire();
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    private native void notifyBackgroundManagerOfResume(long handle);
}
