/*
 * Pairs each RSA transformation constant with its own CipherProvider, built from a fixed selector,
 * and an int code. Both are set once, when the enum initializes.
 */
package app.crypto;

import ciphers.CipherProvider;

public enum RsaPadding {
    RSA_ECB_PKCS1Padding(new CipherProvider(17), 1),
    RSA_ECB_OAEPwithSHA_256andMGF1Padding(new CipherProvider(18), 23);

    public final CipherProvider parameters;

    public final int code;

    RsaPadding(CipherProvider parameters, int code) {
        this.parameters = parameters;
        this.code = code;
    }
}
