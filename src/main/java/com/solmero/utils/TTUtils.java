/*
 * Static helpers used across the app: device state checks (SIM country, network, keyguard, screen,
 * Play Services), file cleanup and reading, window and color tweaks, organization setting lookups,
 * password strength checks, and group member deduplication. The methods are independent and keep
 * no state of their own; several read the application singleton or the data-saver singletons for
 * files, context or flags. Several fail soft, logging through Timber and returning null, false or
 * an empty string instead of throwing.
 */
package com.solmero.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.net.ConnectivityManagerCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.solmero.R;
import com.solmero.application.SolmeRoApplication;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.exceptions.TTNetworkException;
import com.solmero.ttandroid.group.Participant;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.org.OrganizationSetting;
import com.solmero.ttandroid.settings.OrgSetting;
import com.solmero.ttandroid.web.NetworkUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class TTUtils {
	public static void removeAllCookies() {
		// Removal is asynchronous, and passing a null callback means nothing reports when it
		// finishes, so callers cannot wait on it.
		CookieManager.getInstance().removeAllCookies(null);
	}

	@Nullable
	public static String getCountryIdFromSim(@NonNull Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if ( manager == null ) {
				Timber.d( "getCountryIdFromSim - No TelephonyManager found");
				return null;
			}
			String countryIso = manager.getSimCountryIso();
			if ( TextUtils.isEmpty( countryIso ) ) {
				Timber.d( "getCountryIdFromSim - sim country iso is null or empty");
				return null;
			}
			// An empty ISO value returns null above; otherwise it is upper-cased, e.g. "us"
			// becomes "US", the form getCountryCallingCode compares against.
			return countryIso.toUpperCase();
		}
		catch (Exception e) {
			Timber.d(e, "getCountryIdFromSim");
			return null;
		}
	}

	/**
	 * Deletes depth-first: children go before their parent, because File.delete fails on a
	 * non-empty directory. If listing fails, the directory delete is still tried and a failure is
	 * only logged.
	 */
	static void deleteRecursively(File fileOrDirectory) {
		if (fileOrDirectory == null)
			return;
		Timber.v("about to delete File Deleted : %s", fileOrDirectory.getAbsolutePath());
		if (fileOrDirectory.isDirectory()) {
			File[] files = fileOrDirectory.listFiles();
			if (files == null) {
				Timber.d("Could not list files of : %s", fileOrDirectory.getName());
			} else {
				for (File child : files) {
					deleteRecursively(child);
				}
			}
		}
		boolean deleted = fileOrDirectory.delete();
		if (!deleted) {
			Timber.d("File Not Deleted : %s", fileOrDirectory.getName());
		}
		else {
			Timber.v("File Deleted : %s", fileOrDirectory.getAbsolutePath());
		}
	}

	/**
	 * Makes the resizeImageDir folder under the app files dir on demand and returns a File named
	 * by the user id; the file itself is not created here.
	 */
	static File getResizeImageFile(String userId) {
		File resizeCache = new File(SolmeRoApplication.getApp()
				.getFilesDir(), "resizeImageDir" );
		if ( !resizeCache.exists() ) {
			resizeCache.mkdirs();
		}
		File file = new File(resizeCache, userId );
		file.setWritable(true);
		return file;
	}

	public static boolean isNetworkAvailable(Context context){
		return NetworkUtils.isUserOnline(context);
	}

	public static boolean isNoResponseError(Throwable e) {
		// A null or non-network throwable gives false, since instanceof is false for both.
		return e instanceof TTNetworkException && ((TTNetworkException) e).getStatus() == TTNetworkException.NO_RESPONSE;
	}

	// Reads the file's lines and joins them without line separators
	public static String readFile(String path) {
		File file = new File(path);
		StringBuilder text = new StringBuilder();
		// A missing file yields an empty string; an IOException mid-read returns whatever lines
		// were read before it.
		if (file.exists()) {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(file));
				String line;
				while ((line = reader.readLine()) != null) {
					text.append(line);
				}
			} catch (IOException e) {
				Timber.d(e, "readFile");
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						Timber.d(e, "readFile");
					}
				}
			}
		}
		return text.toString();
	}

	/**
	 * Checks whether the device is locked.
	 * @param context the context used to get the keyguard service.
	 * @return true iff the device is locked.
	 */
	public static boolean isDeviceLocked(@NonNull Context context){
		KeyguardManager kgm = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
		// A missing keyguard service is treated as unlocked.
		return kgm != null && kgm.inKeyguardRestrictedInputMode();
	}

	public static boolean isActivityAlive(Activity activity) {
		return null != activity && !activity.isFinishing() && !activity.isDestroyed();
	}

	// It may be possible for getActivity()
	// to return null in extreme circumstances
	public static boolean isFragmentAlive(Fragment fragment) {
		return null != fragment && fragment.isAdded() && isActivityAlive(fragment.getActivity());
	}

	public static void setScreenshotsDisabledForWindow(@NonNull Window window, boolean disableScreenshots) {
		// This debug flag is checked first, so it wins over any disableScreenshots value.
		if (SolmeRoApplication.IS_DEBUG && DeviceDataSaverUtil.getInstance().getBoolean("force.enable.screenshots", false)) {
			return; // Debug builds may force screenshots on for debugging support
		}

		// The mask limits the change to FLAG_SECURE: passing FLAG_SECURE sets it, passing 0 clears
		// it, and other window flags stay as they are.
		window.setFlags(disableScreenshots ? WindowManager.LayoutParams.FLAG_SECURE : 0, WindowManager.LayoutParams.FLAG_SECURE);
	}

	/**
	 * Acts only when the wake lock setting is on or force is true, and only if the screen is not
	 * interactive; returns true only when the locks were taken.
	 */
	public static boolean turnScreenOn(Context context, boolean force) {
		TTDataSaverUtil dataSaver = TTDataSaverUtil.getInstance();
		if (dataSaver.isWakelockEnabled() || force){
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            boolean check = !pm.isInteractive();
			if(check){
				PowerManager.WakeLock fullLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TigerConnect:screenLockTag");
				// The full lock with ACQUIRE_CAUSES_WAKEUP turns the screen on; both locks use a
				// 5000 ms timeout so they release without an explicit release call.
				fullLock.acquire(5000);

				PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "TigerConnect:screenLockTag");
				lock.acquire(5000);

				return true;
			}
		}
		return false;
	}

	public static boolean getBooleanOrgSetting(@NonNull Organization org, @NonNull OrgSetting orgSetting) {
		return getBooleanOrgSetting(org, orgSetting, false);
	}

	/**
	 * An absent setting returns defaultVal; a present setting's value must be a Boolean, because
	 * it is cast and unboxed.
	 */
	public static boolean getBooleanOrgSetting(@NonNull Organization org, @NonNull OrgSetting orgSetting, boolean defaultVal) {
		boolean value = defaultVal;
		OrganizationSetting setting = org.getSettings().get(orgSetting);
		if (setting != null) {
			value = (Boolean) setting.getValue();
		}
		return value;
	}

	public static boolean shouldLimitLargeDataUsage(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isMeteredConnection = ConnectivityManagerCompat.isActiveNetworkMetered(cm);
		// Data saver exists only from API 24; any status other than DISABLED counts as on, so an
		// app whitelisted under data saver still limits usage.
		boolean isDataSaverOn = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && ConnectivityManagerCompat.getRestrictBackgroundStatus(cm) != ConnectivityManagerCompat.RESTRICT_BACKGROUND_STATUS_DISABLED);
		Timber.v("isMeteredConnection: %b, isDataSaverOn: %b", isMeteredConnection, isDataSaverOn);
		return isMeteredConnection || isDataSaverOn;
	}

	/**
	 * Scales HSV value by 0.8 with hue and saturation unchanged, e.g. value 1.0 becomes 0.8;
	 * HSVToColor(float[]) gives an opaque result, so any input alpha is lost.
	 */
	public static int darkenColor(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hsv[2] *= 0.80f;
		return Color.HSVToColor(hsv);
	}

	/**
	 * Holds the result of one password check; each flag marks one rule, and mIsValid is true only
	 * when all four hold.
	 */
	public static class PasswordChecker {
		public boolean mHasSymbol;
		public boolean mIsValid = false;
		public boolean mHasCharLength = false;
		public boolean mHasCapital = false;
		public boolean mHasNumber = false;

		private PasswordChecker() {

		}

		public static PasswordChecker checkPassword(String password) {
			PasswordChecker passwordChecker = new PasswordChecker();
			// A null or empty password returns with every flag false.
			if (TextUtils.isEmpty(password)) {
				return passwordChecker;
			}
			int length = password.length();
			passwordChecker.mHasCharLength = length >= 8;
			// Only ASCII A-Z counts as a capital and 0-9 as a number; the loop stops once both are
			// found.
			for (int i=0; i<length; i++) {
				char currentChar = password.charAt(i);
				if (!passwordChecker.mHasCapital && (currentChar>='A' && currentChar<='Z')) {
					passwordChecker.mHasCapital = true;
				}
				if (!passwordChecker.mHasNumber && (currentChar>='0' && currentChar<='9')) {
					passwordChecker.mHasNumber = true;
				}
				if (passwordChecker.mHasCapital && passwordChecker.mHasNumber) {
					break;
				}
			}
			// With CASE_INSENSITIVE, any char other than a letter, digit or space is a symbol,
			// including non-ASCII letters. Example: "Passw0rd!" has length 9, P, 0 and ! so it is
			// valid; "Password1" lacks a symbol.
			Pattern p = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(password);
			passwordChecker.mHasSymbol = m.find();
			passwordChecker.mIsValid = passwordChecker.mHasCharLength && passwordChecker.mHasCapital && passwordChecker.mHasSymbol && passwordChecker.mHasNumber;
			return passwordChecker;
		}
	}

	/**
	 * Mutates the passed roles' owner sets. Each role is kept and given its proxied user as sole
	 * owner when that user is in groupMembers as a User; a role with no mapping loses its owners.
	 * Users are kept only when they have no proxy entry or are their own proxy, and excludeId
	 * filters users only.
	 */
	public static Set<Participant> getUniqueMembersSet(@NonNull Set<Participant> groupMembers,  Group group, @Nullable String excludeId) {
		Map<String, Participant> groupMemberMap = new HashMap<>();
		Map<String, String> proxyToUserMap = group.getProxyToUserMap();
		Map<String, Set<String>> userToProxyMap = group.getUserToProxyMap();
		for (Participant p : groupMembers) {
			// Indexes members by id first, so a role can find its owning user regardless of
			// iteration order.
			groupMemberMap.put(p.getId(), p);
		}
		Set<Participant> uniqueMemberMap = new HashSet<>();
		for (Participant p : groupMembers) {
			if (p instanceof Role) {
				Role role = (Role) p;
				String userId = proxyToUserMap.get(role.getId());
				if (!TextUtils.isEmpty(userId)) {
					Participant user = groupMemberMap.get(userId);
					if (user instanceof User) {
						// Clearing before adding leaves the role with exactly one owner; if the
						// mapped user is not a member, the existing owners stay unchanged.
						role.getOwners().clear();
						role.getOwners().add((User) user);
					}
				} else {
					role.getOwners().clear();
				}
				uniqueMemberMap.add(role);
			} else if (p instanceof User) {
				User user = (User) p;
				Set<String> proxies = userToProxyMap.get(user.getId());
				if (proxies == null || proxies.contains(user.getId())) {  // no proxy or is main proxy so include user
					if (!user.getId().equals(excludeId)) { // skip the excluded id
						uniqueMemberMap.add(user);
					}
				}
			}
		}
		return uniqueMemberMap;
	}

	public static boolean hasValidPlayServices() {
		int statusCode = getPlayServicesStatus();
		return (statusCode == ConnectionResult.SUCCESS //Normal, up-to-date
				|| statusCode==ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED); //User must update
	}

	public static boolean hasLatestPlayServices() {
		return getPlayServicesStatus() == ConnectionResult.SUCCESS;
	}

	private static int getPlayServicesStatus() {
		// Uses the application context, so it works without an activity.
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(SolmeRoApplication.getApp());
	}

	public static void runOrPostToHandler(Handler handler, Runnable runnable) {
		// On the handler's own thread the runnable finishes before this returns; from any other
		// thread it runs later on that thread.
		if (Looper.myLooper() == handler.getLooper()) {
			runnable.run();
		} else {
			handler.post(runnable);
		}
	}

	/**
	 * Builds each key as display name plus token, e.g. name "Acme" and token "abc" give "Acmeabc",
	 * so orgs with equal names get distinct keys; orgMap and both lists share these keys. Null
	 * lists or map are skipped, and null or empty orgs adds nothing.
	 */
	public static void	setValidAndPendingOrganizationList( final Context context, final Collection<Organization> orgs, final Map<String, Organization> orgMap, final List<String> listValid,
															final List<String> listPending, final boolean paidOnly, final boolean forwardOnly) {
		if ( null == orgs ||  orgs.size() < 1 ) {
			return;
		}
		for ( Organization org : orgs ) {
			if ( (paidOnly && !org.isPaid())
					|| (forwardOnly && !org.isDndAutoForwardEnabled()) ) {
				continue;
			}
			String orgToken = org.getToken();
			String orgDisplayName = org.getName();
			if ( "UpM28mnfW65vJkbqEATtKvxm".equals(orgToken) ){
				// The org with this fixed token is shown under the contacts label instead of its
				// own name.
				orgDisplayName=context.getString(R.string.spinner_contacts);
			}
			orgDisplayName=orgDisplayName+orgToken;
			// Pending orgs and those awaiting admin approval both go to the pending list; all
			// others go to the valid list.
			if ( org.isPending()||org.isPendingAdminApproval() ) {
				if ( null != listPending ) {
					listPending.add(orgDisplayName);
				}
			} else {
				if ( null != listValid ) {
					listValid.add(orgDisplayName);
				}
			}
			if ( null != orgMap ) {
				orgMap.put(orgDisplayName,  org);
			}
		}
	}
}
