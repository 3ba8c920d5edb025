/*
 * Reports device facts for the app: the Android ID with a "0" fallback, fixed platform strings,
 * build brand, model and release values, the default locale's country, and a read buffer size.
 * isLogChatty compares the device ID against a fixed list of ID strings once and caches the answer
 * in a static field for the rest of the process. Instance methods are reached through a lazily
 * created singleton, while most others are static.
 */
package com.sylelio.util.info;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.util.Validator;

import java.io.IOException;
import java.util.Locale;

public class TTDeviceInfo {
	
	/**
	 * Null until isLogChatty first runs; afterwards holds true or false and is not recomputed,
	 * even when a different context is passed.
	 */
	private static Boolean isDevPhoneVerified = null;
	
	 /**
     * Singleton information
     */
	
	private static TTDeviceInfo _INSTANCE;
	
    private TTDeviceInfo() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static TTDeviceInfo i() {
        if (_INSTANCE == null) {
            _INSTANCE = new TTDeviceInfo();
        }

        return _INSTANCE;
    }
	
	
	public int getReadBufferSize() {
		return 4096;
	}

	/**
	 * Returns "0" when the context is null or when Validator.isOk rejects the value read from
	 * secure settings; the chosen ID is logged on every call.
	 */
	public String getDeviceID(Context c){
		String deviceId = "";
		if (c != null){
			deviceId = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		
		if (!Validator.isOk(deviceId)){
			deviceId = "0";
		}
		
		TTLog.v("DEVICE ID ============> " + deviceId);
		
		return deviceId;	
	}
	
	public static String getDeviceType(){
		return "android";
	}

	public static String getDeviceName(){
		// Reads the JVM os.name system property, which is null if that property is unset.
		return System.getProperty("os.name");
	}

	/**
	 * Always the bytes of a fixed string; no SIM is queried.
	 */
	public static byte[] getSimCardID() throws IOException {
		return "nosimcard".getBytes();
	}

	public static String getDeviceOS(){
		return "Android";
	}

	public static String getFirmwareVer(){
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceBrand(){
		return Build.BRAND;
	}

	public static String getDeviceModel(){
		return Build.MODEL;
	}
	
	public boolean isLogChatty(Context ctx) {
		if (isDevPhoneVerified == null) {

			// A null context gives ID "0", which matches none of the listed strings, so the cached
			// answer becomes false.
			String deviceId = getDeviceID(ctx);

			if ("40372829a7debe37".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);		
			if ("209951a02b7a294d".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);		
			if ("86fe55d7a13bb9c1".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);		
			if ("22a100001373ee6f".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);		
			if ("17d1a4c313446f7d".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);		
			if ("d7c2e3b11703b13f".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);		
			if ("22a100001375ea3b".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);		
			if ("200142d4dfc69eb1".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("a641dacac6b978f6".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);
			if ("73004c2c11536e92".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("20013ff828840273".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("3796c5fcc2e56995".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("22a00000231b5878".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("22a000002997a27e".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("da438883804ff916".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("5bfe4b7bdfb8018b".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("241dcdbc1ce50921".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("d1d95026cb835dfd".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("14368be3e28fe6".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			
			if ("a641dacac6b978f6".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("9fd019d0ad5efe94".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			
			if ("eb996e0cd8c1270b".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);	
			if ("50a7bac447ea9011".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);
			if ("ac2832d2b552248".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);
			if ("e9e29638054fb135".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);
			if ("96251715450d3434".equals(deviceId))
				isDevPhoneVerified = new Boolean(true);
			
			
			// Reached with null only when no listed ID matched; storing false lets later calls
			// skip the comparisons.
			if (isDevPhoneVerified == null) {
				isDevPhoneVerified = new Boolean(false);
			}
		}
		
		if (isDevPhoneVerified != null)
			return isDevPhoneVerified.booleanValue(); 
		return false;
	}
	
    /**
     * Falls back to "US" only if the locale lookup throws; Locale.getCountry itself returns an
     * empty string when the default locale has no country.
     */
    public static String getCountryCode() {
    	String retVal = "US";
    	
    	try {
    		retVal = Locale.getDefault().getCountry();
    	}
    	catch (Exception ex) {
    	}
    	return retVal;
	}

}
