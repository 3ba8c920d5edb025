/*
 * Creates an RSA key pair through the older KeyPairGeneratorSpec API. It builds a spec tied to the
 * given alias and key size, takes the validity dates from KeyGenerator, and then asks the named
 * provider to generate and store the pair.
 */
package cz.dorvezo.ali.crypto;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.security.auth.x500.X500Principal;

/**
 * Generate keys on older API.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public final class LegacyKeyGenerator implements KeyGenerator {
    @Override
    public KeyPair generateKeyPair(Context context, String provider, String alias, int keySize) throws Throwable {
        // Every key gets the same fixed subject and serial number 1, so only the alias, the key
        // size and the validity window differ between calls.
        final KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=Internal App, O=Android Authority"))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(KeyGenerator.getNotBeforeDate())
                .setEndDate(KeyGenerator.getNotAfterDate())
                .setKeySize(keySize)
                .build();
        // The provider name is passed through unchanged; an unknown provider makes getInstance
        // throw, and the exception leaves through the throws Throwable clause.
        KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", provider);
        kpGenerator.initialize(spec);
        return kpGenerator.generateKeyPair();
    }
}
