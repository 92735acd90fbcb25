/*
 * Same shape as RsaPadding, for AES: each constant gets its own CipherProvider instance and an int
 * code, fixed when the enum initializes.
 */
package app.crypto;

import ciphers.CipherProvider;

public enum AesPadding {
    AES_CBC_PKCS7Padding(new CipherProvider(19), 1),
    AES_GCM_NoPadding(new CipherProvider(20), 23);

    public final CipherProvider parameters;

    public final int code;

    AesPadding(CipherProvider parameters, int code) {
        this.parameters = parameters;
        this.code = code;
    }
}
