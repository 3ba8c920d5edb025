/*
 * Decides which of four known provider packages, if any, the SDK should bind to, and builds the
 * service ComponentName for it. A package qualifies only when PackageManager returns its info and
 * one of its signing certificates, hashed with SHA-256 and formatted as colon-separated hex,
 * equals a fingerprint listed for that exact package name. isServiceAvailable and
 * getServiceComponentName share one static cached package name. The first successful search stores
 * the qualifying package that was installed earliest, and later calls re-check that package before
 * reusing it. All methods are static and use the Context only to reach its PackageManager.
 */
package com.zenvovo.imda.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.zenvovo.imda.sdk.utils.logger.MdaSdkLogger;

import java.io.ByteArrayInputStream;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Determines whether a supported identity service provider package is
 * installed and signed with one of the known provider certificates.
 */
public final class MdaServiceValidator
{
    /**
     * Identity Service Provider package to use (if available).
     */
    private static String cachedProviderPackage;

    /**
     * Indicates whether a valid identity service provider is available and installed.
     */
    public static boolean isServiceAvailable(Context context)
    {
        // A null context is a caller error and throws. A missing PackageManager is treated as "no
        // provider" and returns false.
        if (context == null)
        {
            throw new InvalidParameterException("Context parameter is null");
        }

        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            MdaSdkLogger.e("Error obtaining PackageManager");
            return false;
        }

        // If the cached provider package is set and is valid, return true.
        if (cachedProviderPackage != null && isProviderSupported(pm, cachedProviderPackage)) {
            // Reached only when the cached package is still installed and still carries a known
            // fingerprint, so a provider removed or re-signed since the last call is not reused.
            // Otherwise control falls through to a full search that overwrites the cache, possibly
            // with null.
            return true;
        }

        // Find the earliest installed provider (if any) to use.
        cachedProviderPackage = findEarliestProvider(pm);

        // Return true if there is a valid and supported provider setup.
        return cachedProviderPackage != null;
    }

    /**
     * Gets the Component Name of the Identity Service Provider app if it is installed and supported.
     *
     * @param context  Context for the SDK
     *
     * @return  ComponentName of the Identity Service Provider service
     */
    public static ComponentName getServiceComponentName(Context context)
    {
        // Unlike isServiceAvailable, this re-validates the cached package but does not search
        // again when that package is no longer supported. It returns null and leaves the cache
        // unchanged, so only a later isServiceAvailable call can pick another provider.
        if (context == null)
        {
            throw new InvalidParameterException("Can't get service component: Context parameter is null");
        }

        if (cachedProviderPackage != null) {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                MdaSdkLogger.e("Can't get service component: Error obtaining PackageManager");
                return null;
            }

            if (isProviderSupported(pm, cachedProviderPackage)) {
                return buildComponentName(cachedProviderPackage);
            } else {
                MdaSdkLogger.e("Can't get service component: Found provider is not supported");
                return null;
            }
        } else {
            // Cached provider is not ready yet, invoke isServiceAvailable to check all possible providers.
            if (isServiceAvailable(context))
            {
                // isServiceAvailable returned true, which means it has just stored a non-null
                // package in the cache, so buildComponentName receives a real package name here.
                return buildComponentName(cachedProviderPackage);
            } else {
                MdaSdkLogger.e("Can't get service component: Service is not available");
                return null;
            }
        }
    }

    /**
     * Checks whether the specified provider is installed on the device and has a matching signature.
     *
     * @param pm  Package Manager for the SDK
     * @param packageName  The package name of the identity service provider
     * @return Returns true is provider supported, false otherwise
     */
    private static boolean isProviderSupported(PackageManager pm, String packageName) {
        // Supported means installed and signed with a known certificate for that package. Install
        // time plays no part here, unlike in findEarliestProvider.
        PackageInfo packageInfo = getPackageInfoSafe(pm, packageName);
        if (packageInfo == null) {
            MdaSdkLogger.i("Can't find package info for Identity Service Provider: " + packageName);
            return false;
        }

        return hasMatchingSignature(packageInfo);
    }

    /**
     * Finds the earliest installed identity service provider's package name (if any available).
     *
     * @param pm Package Manager for the SDK
     *
     * @return Package name of the supported provider that was installed earliest
     */
    private static String findEarliestProvider(PackageManager pm) {
        // The candidate order matters only when two packages report the same firstInstallTime. The
        // map keeps one value per key, so the later candidate in this list replaces the earlier
        // one.
        List<String> providers = new ArrayList<>();
        providers.add(Constants.IMDA_PACKAGE_NAME);
        providers.add(Constants.IMDA_STAGING_PACKAGE_NAME);
        providers.add(Constants.LOCKER_PACKAGE_NAME);
        providers.add(Constants.LOCKER_STAGING_PACKAGE_NAME);

        // Keyed by firstInstallTime in milliseconds, the TreeMap sorts ascending, so its first
        // entry is the oldest install. Example: staging installed at 2000 and production at 1000
        // gives {1000=production, 2000=staging}, and production is chosen.
        Map<Long, String> sortedFirstInstallTimesOfPackages = new TreeMap<>();

        // Check all providers to find an available installed
        for (String provider : providers) {
            PackageInfo packageInfo = getPackageInfoSafe(pm, provider);
            // Packages that are absent or signed with an unknown certificate are skipped, so they
            // never win even if they were installed first.
            if (packageInfo == null || !hasMatchingSignature(packageInfo)) {
                continue;
            }

            sortedFirstInstallTimesOfPackages.put(packageInfo.firstInstallTime, packageInfo.packageName);
        }

        // An empty map means no candidate passed, and the caller stores this null in the cache.
        if (sortedFirstInstallTimesOfPackages.isEmpty()) {
            MdaSdkLogger.e("Can't find any Identity Service Provider");
            return null;
        }

        // The cast holds because the map was created as a TreeMap just above, and firstEntry
        // returns the entry with the smallest key.
        Map.Entry<Long, String> firstEntry = ((TreeMap<Long, String>)sortedFirstInstallTimesOfPackages).firstEntry();

        return firstEntry == null ? null : firstEntry.getValue();
    }

    /**
     * Retrieves the certificate fingerprints for the specified package info and returns
     * whether any of the certificate fingerprints match a known fingerprint for that
     * service provider package.
     *
     * @param packageInfo  The package info of the service provider
     * @return Returns true if a hash matches, false otherwise
     */
    private static boolean hasMatchingSignature(PackageInfo packageInfo) {
        // A null set means reading or parsing the signers failed. An empty set means every
        // signer's hash was skipped. Both are rejected.
        Set<String> fingerprints = getSignatureHashes(packageInfo);
        if (fingerprints == null) {
            MdaSdkLogger.e("Failed to retrieve hashes for package: " + packageInfo.packageName + ", fingerprints are null");
            return false;
        }

        if (fingerprints.isEmpty()) {
            MdaSdkLogger.e("Failed to retrieve hashes for package: " + packageInfo.packageName + ", fingerprints are empty");
            return false;
        }

        // One matching certificate is enough. A warning is logged for each non-matching one
        // checked before it.
        for (String signature : fingerprints) {
            if (isSignatureMatch(packageInfo.packageName, signature)) {
                return true;
            }
            MdaSdkLogger.w("Signature doesn't match, service provider package: " + packageInfo.packageName);
        }

        return false;
    }

    /**
     * Retrieves the SHA-256 certificate hashes for the specified package info.
     * @param packageInfo  The package info of the service provider
     * @return Returns Set of string signature hashes, or null on failure
     */
    private static Set<String> getSignatureHashes(PackageInfo packageInfo) {
        byte[] signatures;
        Signature[] apkContentSigners;

        // Before API 28 only the legacy signatures array is read, and from 28 on signingInfo is
        // read. This cut-off must stay the same as the flag choice in getPackageInfoSafe.
        if (Build.VERSION.SDK_INT < 28) {
            apkContentSigners = packageInfo.signatures;
        } else {
            // With multiple signers, the current content signers are used. With a single signer,
            // the signing history is used, which also holds earlier certificates from key
            // rotation, so a rotated package can still match a fingerprint listed for an older
            // certificate.
            if (packageInfo.signingInfo.hasMultipleSigners()) {
                // APK is signed by multiple certificates.
                // In this case, we should use getApkContentsSigners()
                MdaSdkLogger.w("Identity Service Provider " + packageInfo.packageName + " has multiple signers");
                apkContentSigners = packageInfo.signingInfo.getApkContentsSigners();
            } else {
                // APK is signed by a single certificate
                apkContentSigners = packageInfo.signingInfo.getSigningCertificateHistory();
            }
        }

        if (apkContentSigners == null) {
            MdaSdkLogger.e("Failed to retrieve signatures for package: " + packageInfo.packageName + ", signatures is null");
            return null;
        }

        if (apkContentSigners.length == 0) {
            MdaSdkLogger.e("Failed to retrieve signatures for package: " + packageInfo.packageName + ", signatures are empty");
            return null;
        }

        Set<String> hashes = new HashSet<>();

        // Each signer is parsed as an X.509 certificate. The SHA-256 digest of its full encoded
        // form, not only its public key, becomes one fingerprint.
        for (Signature sig : apkContentSigners) {
            signatures = sig.toByteArray();
            ByteArrayInputStream bais = new ByteArrayInputStream(signatures);
            CertificateFactory certFactory;
            try {
                // If creating the factory or parsing any one certificate fails, the whole set is
                // abandoned with null. A digest failure below only skips that signer.
                certFactory = CertificateFactory.getInstance("X509");
            }
            catch (CertificateException e) {
                MdaSdkLogger.x("Failed to retrieve certificate factory", e);
                return null;
            }
            X509Certificate x509Cert;
            try {
                x509Cert = (X509Certificate) certFactory.generateCertificate(bais);
            }
            catch (CertificateException e) {
                MdaSdkLogger.x("Failed to retrieve certificate for package: " + packageInfo.packageName, e);
                return null;
            }

            try {
                MessageDigest cert = MessageDigest.getInstance("SHA256");
                byte[] publickey = cert.digest(x509Cert.getEncoded());
                String hash = formatHexBytes(publickey);

                // A SHA-256 digest formats to 95 characters (32 pairs plus 31 colons), so this
                // guard only catches an empty result.
                if (hash.isEmpty()) {
                    MdaSdkLogger.e("Failed to read signature bytes for package: " + packageInfo.packageName);
                    continue;
                }

                hashes.add(hash);
            }
            catch(NoSuchAlgorithmException | CertificateEncodingException e) {
                MdaSdkLogger.x("Failed to retrieve hash for package: " + packageInfo.packageName, e);
            }
        }

        // Identical certificates collapse in the HashSet, so its size can be smaller than the
        // number of signers.
        return hashes;
    }

    /**
     * Formats the specified bytes as colon-separated upper-case hex pairs.
     *
     * @param bytes  The bytes to format
     * @return Returns the bytes in hex
     */
    private static String formatHexBytes(byte[] bytes) {
        // The capacity allows two hex digits per byte plus one colon between bytes: 32 bytes need
        // 32*3-1 = 95 characters.
        StringBuilder buffer = new StringBuilder(bytes.length * 3 - 1);

        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends negative bytes, so -1 gives "ffffffff", which the
            // trim below cuts to "ff". A byte of 10 gives "a", which is padded to "0a". After
            // upper-casing, {10, -1} formats as "0A:FF".
            String byteHexString = Integer.toHexString(bytes[i]);
            int byteHexLength = byteHexString.length();

            if (byteHexLength == 1) {
                // Single digit. Append a leading 0.
                byteHexString = "0" + byteHexString;
            } else if (byteHexLength > 2) {
                // More than two digits. Trim to only two.
                byteHexString = byteHexString.substring(byteHexLength - 2, byteHexLength);
            }

            buffer.append(byteHexString.toUpperCase());

            // A colon is written only between pairs and never after the last one.
            if (i < bytes.length - 1) {
                buffer.append(':');
            }
        }
        return buffer.toString().trim();
    }

    /**
     * Builds component name for Identity Service Provider.
     *
     * @param packageName  The package name of the service provider
     * @return Returns component name for the specified provider package
     */
    private static ComponentName buildComponentName(String packageName) {
        // Production and staging packages of the same family share one service class name. Any
        // package outside the four constants yields null.
        ComponentName componentName = null;

        switch (packageName) {
            case Constants.IMDA_PACKAGE_NAME:
                componentName = new ComponentName(Constants.IMDA_PACKAGE_NAME, Constants.IMDA_SERVICE_NAME);
                break;
            case Constants.IMDA_STAGING_PACKAGE_NAME:
                componentName = new ComponentName(Constants.IMDA_STAGING_PACKAGE_NAME, Constants.IMDA_SERVICE_NAME);
                break;
            case Constants.LOCKER_PACKAGE_NAME:
                componentName = new ComponentName(Constants.LOCKER_PACKAGE_NAME, Constants.LOCKER_SERVICE_NAME);
                break;
            case Constants.LOCKER_STAGING_PACKAGE_NAME:
                componentName = new ComponentName(Constants.LOCKER_STAGING_PACKAGE_NAME, Constants.LOCKER_SERVICE_NAME);
                break;
        }

        return componentName;
    }

    /**
     * Determines whether the fingerprint is a known one for the package
     *
     * @param packageName - the package name of the service provider
     * @param fingerprint - the certificate fingerprint to check
     * @return true if the fingerprint is known for the package; otherwise, false
     */
    private static boolean isSignatureMatch(String packageName, String fingerprint) {
        // Fingerprints are compared ignoring case and are tied to the package name, so a
        // certificate known for one package does not qualify another. Both staging packages accept
        // the same single fingerprint, while each production package accepts either of two.
        switch (packageName) {
            case Constants.IMDA_PACKAGE_NAME:
                if (fingerprint.equalsIgnoreCase("CC:9F:2C:9B:98:72:36:90:9B:F6:44:7C:B0:94:CF:5B:3C:0E:CF:8D:E7:52:E7:F9:4E:7D:46:98:E1:12:85:9A") ||
                    fingerprint.equalsIgnoreCase("93:2B:E1:D7:15:B2:EB:06:08:2D:24:A6:00:33:AB:8C:6F:6C:F8:99:06:84:74:47:5B:51:11:11:BC:B1:77:EA"))
                    return true;
                break;
            case Constants.IMDA_STAGING_PACKAGE_NAME:
                // Staging certificate
                if (fingerprint.equalsIgnoreCase("81:FB:9C:E6:DB:F4:34:B6:4F:A7:50:BA:E5:54:97:83:F0:3B:BA:66:C7:EE:97:F6:9B:D4:17:C9:26:20:1A:BC"))
                    return true;
                break;
            case Constants.LOCKER_PACKAGE_NAME:
                if (fingerprint.equalsIgnoreCase("BB:C8:19:3B:14:2D:67:0E:8C:F5:7E:84:F5:21:75:2A:71:D1:56:BA:08:D1:4C:F5:3A:01:52:25:5D:EE:06:CF") ||
                    fingerprint.equalsIgnoreCase("35:C0:9E:D6:B8:9B:47:C8:90:7B:6D:89:48:D4:51:80:E9:13:05:95:9F:9B:2D:77:95:FD:88:DB:9A:4C:08:BC"))
                    return true;
                break;
            case Constants.LOCKER_STAGING_PACKAGE_NAME:
                // Staging certificate
                if (fingerprint.equalsIgnoreCase("81:FB:9C:E6:DB:F4:34:B6:4F:A7:50:BA:E5:54:97:83:F0:3B:BA:66:C7:EE:97:F6:9B:D4:17:C9:26:20:1A:BC"))
                    return true;
                break;
        }

        return false;
    }

    /**
     * Returns package info if installed.
     *
     * @param pm  Package Manager instance
     * @param packageName  Package name to get the info for
     * @return Returns package info if retrieved successfully, null otherwise
     */
    private static PackageInfo getPackageInfoSafe(PackageManager pm, String packageName) {
        PackageInfo packageInfo = null;

        try {
            // signingInfo is filled only when GET_SIGNING_CERTIFICATES is requested, and
            // signatures only with GET_SIGNATURES. The requested flag therefore decides which
            // field getSignatureHashes can read.
            int flag = Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
            packageInfo = pm.getPackageInfo(packageName, flag);
            if (packageInfo == null) {
                MdaSdkLogger.i("Package info for app: " + packageName + " is null");
            }
        }
        catch(PackageManager.NameNotFoundException nnfe) {
            // A package that is not installed is an expected outcome: it is logged at info level
            // and reported as null rather than thrown.
            MdaSdkLogger.i(packageName + " is not installed");
        }

        return packageInfo;
    }
}
