/*
 * What a backup takes along; the native engine reads the set of these as its filter.
 */
package cz.dorvezo.libsoftphone.backup;

import cz.dorvezo.ali.JNI;

@JNI
public enum BackupItem {
    Accounts,
    Settings,
    History
}
