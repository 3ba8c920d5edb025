/*
 * Gives app-level details through a lazily created single instance: the package version name, a
 * type string derived from the package name, values kept in default shared preferences, and
 * message text passed through Crypto2. The preference, version and crypto methods catch failures
 * and return fallbacks such as "unknown", null, an empty array or a default number. nameThread is
 * static and numbers threads through a shared counter.
 */
package com.sylelio.util.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.service.hooks.Crypto2;
import com.sylelio.util.Counter;

public class TTClientInfo {
	
	/**
	 * Keyed by thread class name; shared by every nameThread call in the process.
	 */
	static Counter threadCounter = new Counter(0);

    /**
     * Singleton information
     */
	
	private static TTClientInfo _INSTANCE = null;
	
    private TTClientInfo() {
    	
    }

    public static TTClientInfo i() {
        if (_INSTANCE == null) {
            _INSTANCE = new TTClientInfo();
        }

        return _INSTANCE;
    }
    
	/**
	 * Returns "unknown" when the package lookup throws.
	 */
	public String getVersion(Context c){
		String ver="unknown";
        try {
        	String packageName = c.getPackageName();
        	PackageInfo pInfo = c.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
        	ver = pInfo.versionName;
        } catch (Exception e) {
        }
        return ver;
        
    }
	
	/**
	 * Checks "pro" before "spot", so a package name containing both yields "pro"; names with
	 * neither yield "consumer".
	 */
	public String getType(Context c){
		String thisPackage = c.getPackageName();
		if (thisPackage.contains("pro"))
			return "pro";
		if (thisPackage.contains("spot"))
			return "spot";
		return "consumer";
	}


	/**
	 * Null when "oauthtoken" was never stored or reading preferences throws.
	 */
	public String getGaeLoginToken(Context ctx_) {
		String token = null;
		try {
			SharedPreferences	settings = PreferenceManager.getDefaultSharedPreferences(ctx_);
			token = settings.getString("oauthtoken", null);
		} catch (Exception ex) {}
		return token;
	}
    
	/**
	 * If the counter reads 3 for this thread's class after the add, a thread named "Sync" becomes
	 * "Sync #3"; its priority is then set to the lowest level.
	 */
	public static void nameThread(Thread t, String name){
		threadCounter.add(t.getClass().getName(), 1);
		t.setName(name + " #" + threadCounter.get(t.getClass().getName()));
		t.setPriority(Thread.MIN_PRIORITY);
	
	}
	
	public String getLog(){
		return null;
	}
	    

	
	/******************************************************************************
	 * Function:     encryptText
	 * Description:  Encrypt message text.
	 *
	 * Inputs:       Message object
	 *
	 * Outputs:      Encrypted text
	 *
	 ****************************************************************************/
	
    public byte[] encryptText(MessageExt msg, Context context) {
		byte[] bytesToStore;

		// Any exception from reading the text or from Crypto2 is printed and turned into an empty
		// array instead of being thrown.
		try {
			byte[] clearText = msg.getMessageText().getBytes();
			Crypto2 crypt = new Crypto2(context);
			bytesToStore = crypt.encrypt(clearText);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			bytesToStore = new byte[0];
		}
		return bytesToStore;
	}


    /******************************************************************************
	 * Function:     decryptText
	 * Description:  Decrypt message text.
	 *
	 * Inputs:       Message object
	 *               Encrypted text
	 *
	 * Outputs:      Clear text
	 *
	 ****************************************************************************/
	public byte[] decryptText(MessageExt msg, byte[] encrypted, Context context) {
      byte[] clearText;

      try {
    	// Null input yields an empty array without creating Crypto2; decryption errors also yield
    	// an empty array.
    	if (encrypted == null) {
    		clearText = new byte[0];
    	}
    	else {
			Crypto2 crypt = new Crypto2(context);
			clearText = crypt.decrypt(encrypted);
    	}
      }
      catch (Exception ex) {
        ex.printStackTrace();
        clearText = new byte[0];
      }

      return clearText;
	}

    public int getServerVersionToConnectTo(Context ctx_) {
    	// 1 comes back only if reading preferences throws; a missing key gives 2, the default
    	// passed to getInt.
    	int retVal = 1;
        
    	try {
    		SharedPreferences	settings = PreferenceManager.getDefaultSharedPreferences(ctx_);
    		retVal = settings.getInt("getServerVersionToConnectTo", 2);
    	}
    	catch (Exception ex) {
    		TTLog.v(ex);
    	}
    	return retVal;
    }


    public void setServerVersionToConnectTo(int v, Context ctx_) {
    	
    	try {
    		SharedPreferences	settings = PreferenceManager.getDefaultSharedPreferences(ctx_);
    		SharedPreferences.Editor e = settings.edit();
    		// Same key that getServerVersionToConnectTo reads; commit writes synchronously before
    		// returning, and failures are only logged.
    		e.putInt("getServerVersionToConnectTo",  v);
    		e.commit();
    	}
    	catch (Exception ex) {
    		TTLog.v(ex);
    	}
    }

}
