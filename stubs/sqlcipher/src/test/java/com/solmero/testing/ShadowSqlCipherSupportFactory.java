/*
 * Stand-in for SQLCipher under Robolectric: its native library is built for Android devices and
 * does not load on the host JVM. This shadow opens the same database through Android's own SQLite
 * (which Robolectric provides), unencrypted; the passphrase and key hook are not applied.
 * Registered in src/test/resources/robolectric.properties.
 */
package com.solmero.testing;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import net.sqlcipher.database.SupportFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SupportFactory.class)
public class ShadowSqlCipherSupportFactory {

    @Implementation
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
