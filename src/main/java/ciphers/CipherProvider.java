/*
 * The cipher factory a padding option hands out, picked by kind: 17 and 18 for the RSA key ciphers,
 * 19 and 20 for the AES storage ciphers. Of these only the AES/GCM storage cipher (20) is in the
 * tree, so create makes that one.
 */
package ciphers;

import android.content.Context;

import app.crypto.AesGcmCipherStore;

import config.ReplayConfig;

import securestorage.ApiCallHolder;

public final class CipherProvider {
    public final int kind;

    public CipherProvider(int kind) {
        this.kind = kind;
    }

    public ApiCallHolder create(Context context, ReplayConfig keyCipher) throws Exception {
        if (kind == 20) {
            return new AesGcmCipherStore(context, keyCipher);
        }
        throw new UnsupportedOperationException("no cipher of kind " + kind + " in this tree");
    }
}
