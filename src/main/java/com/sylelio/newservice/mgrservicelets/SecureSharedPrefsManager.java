/*
 * Stores four credentials in shared preferences in encrypted form, through one lazily created
 * instance: the REST key and secret and the XMPP password and resource. Each value is encrypted
 * with Crypto2, hex-encoded by SharedPrefsUtils and saved under a fixed key, and reading reverses
 * these steps. Failures are printed and not rethrown, so a failed write stores nothing and a
 * failed read returns null.
 */
package com.sylelio.newservice.mgrservicelets;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.sylelio.library.service.hooks.Crypto2;

public class SecureSharedPrefsManager
{
	SharedPrefsUtils sprefutils;

	/**
	 * Stored values are found only under these names, so renaming one leaves its earlier value
	 * unreadable through these getters.
	 */
	private final String KEY_REST_KEY = "sec_ttkey01";
	private final String KEY_REST_SECRET = "sec_ttkey02";
	private final String KEY_XMPP_PASSWORD = "sec_ttkey03";
	private final String KEY_XMPP_RESOURCE = "sec_ttkey04";

	private SecureSharedPrefsManager()
	{
		sprefutils = new SharedPrefsUtils();

	}

	private static SecureSharedPrefsManager _instance = null;

	public static SecureSharedPrefsManager i()
	{
		if (_instance == null)
		{
			_instance = new SecureSharedPrefsManager();
		}
		return _instance;
	}

	/**
	 * A null val throws inside the try and is swallowed, so nothing is written. getBytes uses the
	 * platform default charset, and new String in getSecureKeyVal uses the same one.
	 */
	private void setSecureKeyVal(Context context, String key, String val)
	{
		Crypto2 crypto = new Crypto2(context);

		try
		{
			byte[] encryptedBytes = crypto.encrypt(val.getBytes());
			String encryptedStr = sprefutils.bytesArrayToHexString(encryptedBytes);
			sprefutils.setStringNullSafe(context, key, encryptedStr);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private String getSecureKeyVal(Context context, String key)
	{
		Crypto2 crypto = new Crypto2(context);

		String s = null;
		try
		{
			String encryptedStr = sprefutils.getString(context, key);
			// An absent key returns null without using the cipher.
			if (encryptedStr == null)
			{
				return null;
			}

			byte[] encryptedBytes = sprefutils.hexStringToByteArray(encryptedStr);
			byte[] decryptedBytes = crypto.decrypt(encryptedBytes);

			s = new String(decryptedBytes);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return s;
	}

	public void setRestKey(Context context, String token)
	{
		setSecureKeyVal(context, KEY_REST_KEY, token);
	}

	public String getRestKey(Context context)
	{
		return getSecureKeyVal(context, KEY_REST_KEY);
	}

	public void setRestSecret(Context context, String token)
	{
		setSecureKeyVal(context, KEY_REST_SECRET, token);
	}

	public String getRestSecret(Context context)
	{
		return getSecureKeyVal(context, KEY_REST_SECRET);
	}

	public void setXmppPassword(Context context, String token)
	{
		setSecureKeyVal(context, KEY_XMPP_PASSWORD, token);
	}

	public String getXmppPassword(Context context)
	{
		return getSecureKeyVal(context, KEY_XMPP_PASSWORD);
	}

	/**
	 * The resource is also passed in plain form to Crashlytics under the same key name before it
	 * is stored encrypted.
	 */
	public void setXmppResource(Context context, String token)
	{
		// crash-data
		Crashlytics.setString(KEY_XMPP_RESOURCE, token);

		setSecureKeyVal(context, KEY_XMPP_RESOURCE, token);
	}

	public String getXmppResource(Context context)
	{
		return getSecureKeyVal(context, KEY_XMPP_RESOURCE);
	}

}
