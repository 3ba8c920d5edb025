/*
 * Re-encrypts stored preference values from the legacy hex cipher into the manager's current
 * crypto, in place. upgrade first sets the manager's token from the rest key. It then handles the
 * default file with a fixed key list, dropping orgdlsearch_ entries, and walks shared_prefs for
 * other matching files, re-encrypting keys ending in ".VALUE" and renaming each file. Each value
 * is read, decrypted by DeprecatedCrypto and written back under the same key through
 * SecureSharedPrefsManager.putSecure on an editor of the same file. Values that fail to decrypt
 * are left as they were, and the encrypted attachments are deleted last.
 */
package com.solmero.ttandroid.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.org.OrganizationManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * One-time migration from DeprecatedCrypto values to the crypto held by SecureSharedPrefsManager.
 * It covers the default prefs file, then the other solmero_ files, which it also renames.
 */
public class CryptoUpgrader {

    private SharedPreferencesHelper prefsHelper;
    private SecureSharedPrefsManager securePrefs;
    /**
     * Built here from the same helper, so it decrypts with the rest key that helper returns.
     */
    private DeprecatedCrypto deprecatedCrypto;

    public CryptoUpgrader(SharedPreferencesHelper prefsHelper, SecureSharedPrefsManager securePrefs) {
        this.prefsHelper = prefsHelper;
        this.securePrefs = securePrefs;
        deprecatedCrypto = new DeprecatedCrypto(prefsHelper);
    }

    /**
     * Removes the tt_encr_attachments entry under the app's files directory through
     * Util.deleteFile, and runs last in upgrade.
     */
    private void deleteAttachments(final Context context) {
        Util.deleteFile(new File(context.getFilesDir(), "tt_encr_attachments"));
    }

    /**
     * Drops the first 10 characters, the length of "solmero_". For example "solmero_abc"
     * becomes "abc". A shorter name throws, and the error is logged and swallowed.
     */
    private void renamePrefsFile(final Context context, final String name) {
        try {
            // The result of OrganizationManager.createSecureOrgPref on the shortened name becomes
            // the new file name, and the XML file is then moved within shared_prefs/ by
            // File.renameTo.
            final String encryptedName = OrganizationManager.createSecureOrgPref(name.substring(10));
            new File(context.getApplicationInfo().dataDir, "shared_prefs/" + name + ".xml")
                    .renameTo(
                            new File(context.getApplicationInfo().dataDir, "shared_prefs/" + encryptedName + ".xml")
                    );
            Timber.i("SpTest : File renamed from %s to %s", name, encryptedName);
        } catch (final Exception e) {
            Timber.e(e, "Exception while renaming pref file");
        }
    }

    private void migratePrefsByName(final Context context, final String prefsName, final KeyFilter filter) {
        // Opens the file by its current name, so this must run before renamePrefsFile for the same
        // file.
        final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        migratePrefs(prefs, filter);
    }

    private void migratePrefs(final SharedPreferences fromPrefs, final KeyFilter filter) {
        // Snapshots the current key set into an array; getAll is called twice, once for the size
        // and once for the keys.
        final String[] keys = new String[fromPrefs.getAll().size()];
        fromPrefs.getAll().keySet().toArray(keys);
        migrateKeys(fromPrefs, keys, filter);
    }

    private void migrateKeys(final SharedPreferences fromPrefs, final String[] keys, final KeyFilter filter) {
        SharedPreferences.Editor editor = fromPrefs.edit();
        for (String key : keys) {
            if (filter.matches(key)) {
                // The hex string goes to DeprecatedCrypto.decrypt, which catches its own
                // exceptions and returns null instead of throwing.
                String encrypted = fromPrefs.getString(key, null);
                try {
                    final String decrypted = deprecatedCrypto.decrypt(encrypted);
                    // A null result skips the write, so the key keeps its legacy value.
                    if (decrypted != null)
                        securePrefs.putSecure(editor, key, decrypted);
                }
                catch (Exception ex) {
                    Timber.e(ex, "Error while decrypting key : %s", key);
                }
            }
        }
        // commit writes to disk before returning, so the file holds the new values before upgrade
        // renames it.
        editor.commit();
    }

    /**
     * Does the same re-encryption as migrateKeys, and also removes keys starting with orgdlsearch_
     * that the filter does not match, all through one editor.
     */
    private void upgradeAndCleanPrefs(final Context context, final String prefsName, final KeyFilter filter) {
        final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        final String[] keys = new String[prefs.getAll().size()];
        prefs.getAll().keySet().toArray(keys);
        // -- remove unneeded entries and migrate the needed ones
        for (int i = 0, count = keys.length; i < count; ++i) {
            String key = keys[i];
            if (filter.matches(key)) {
                String encrypted = prefs.getString(key, null);
                try {
                    final String decrypted = deprecatedCrypto.decrypt(encrypted);
                    if (decrypted != null)
                        securePrefs.putSecure(editor, key, decrypted);
                }
                catch (Exception ex) {
                    Timber.e(ex, "Error while decrypting key : %s", key);
                }
            } else if (key.startsWith("orgdlsearch_")) {
                editor.remove(key);
            }
        }
        // apply writes asynchronously; this file is not renamed afterwards.
        editor.apply();
    }

    public void upgrade(final Context context) {
        Timber.i("SpTest : Upgrade to N started....");
        // deal with default file
        securePrefs.setToken(prefsHelper.getRestKey());
        final List<String> defaultContactsKeys = Arrays.asList(
                "ttkey01", "ttkey02", "ttkey03", "ttkey04",
                "ttkey05", "ttaccverified", "ttcontactsmachenabled",
                "ttexternalauth", "tttemporarypass",
                "ttaccountid", "ttkeyacchash",
                "AUTOLOGOUT_TIME", "PIN_LOCK",
                "TTL", "NOTIF_FLAG",
                "VIBRATE_FLAG", "DND",
                "VERIFIED", "STATUS", "FIRST_NAME",
                "LAST_NAME", "DISPLAY_NAME", "USERNAME",
                "RINGTONE", "AVATAR_URL", "AVATAR_DATA",
                "AVATAR_MIME_TYPE", "UPDT_AVATAR_DATA",
                "AVL_AVATAR_DATA", "DISABLED_CAPABILITIES", "DND_TEXT",
                "DISTINGUISHED_NAME", "TITLE", "DEPARTMENT",
                "EMAILS", "PHONES", "CONTACTS_ORG_DISABLED"
        );
        // Only the listed keys are re-encrypted; other keys are kept, except orgdlsearch_ ones.
        upgradeAndCleanPrefs(context, "solmero_default", new KeyFilter() {
            @Override
            public boolean matches(String key) {
                return defaultContactsKeys.contains(key);
            }
        });
        final File folder = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        // migrate the values of the other preference files and rename them to their secure names
        if (folder.exists() && folder.isDirectory()) {
            final String[] files = folder.list();
            // iterate over all preferences files
            for (final String file : files) {
                // For example "solmero_x.y.xml" splits to ["solmero_x.y", "xml"]. A name with
                // no '.' gives one part and is skipped.
                final String[] prefNameParts = file.split("\\.(?=[^\\.]+$)"); // split off the file extension at the last '.'
                if (prefNameParts.length == 2) {
                    final String prefsName = prefNameParts[0];
                    // Matches any name containing "solmero_", apart from the default, user and
                    // preferences files.
                    if (prefsName.contains("solmero_") && !prefsName.contains("default") &&
                            !prefsName.contains("user") && !prefsName.contains("preferences")) {

                        // In these files only keys ending in ".VALUE" are re-encrypted, and
                        // nothing is removed.
                        migratePrefsByName(context, prefsName, new KeyFilter() {
                            @Override
                            public boolean matches(String key) {
                                return key.endsWith(".VALUE");
                            }
                        });
                        // The rename happens after migration, so the re-encrypted values move with
                        // the file.
                        renamePrefsFile(context, prefsName);
                    }
                }
            }
        }
        deleteAttachments(context);
    }

    /**
     * Chooses which keys of a file get decrypted and re-encrypted.
     */
    private interface KeyFilter {
        boolean matches(final String key);
    }
}
