/*
 * Creates the key store strategy on first use (KeyStoreStrategyFactory decides which) and hands
 * the same one out afterwards.
 */
package cz.dorvezo.ali.crypto;

import android.content.Context;

public final class KeyStoreStrategyHolder {
    private KeyStoreStrategy mKeyStoreStrategy;

    public synchronized KeyStoreStrategy getKeyStoreStrategy(Context context) {
        if (mKeyStoreStrategy == null) {
            mKeyStoreStrategy = new KeyStoreStrategyFactory().createKeyStoreStrategy(context);
        }
        return mKeyStoreStrategy;
    }
}
