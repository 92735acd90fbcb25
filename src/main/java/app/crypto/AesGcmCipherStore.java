/*
 * Supplies AES-GCM settings to ApiCallHolder through overrides: the transformation, a 12-byte IV
 * length, and a GCM parameter spec built from a given IV. The class keeps no fields; everything
 * else comes from the base class through the constructor.
 */
package app.crypto;

import android.content.Context;

import config.ReplayConfig;

import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import securestorage.ApiCallHolder;

public final class AesGcmCipherStore extends ApiCallHolder {
    @Override // securestorage.ApiCallHolder
    public final String getEncodedKey() {
        return "VGhpcyBpcyB0aGUga2V5IGZvcihBIHNlY3XyZZBzdG9yYWdlIEFFUyBLZXkK";
    }

    @Override // securestorage.ApiCallHolder
    public final Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance("AES/GCM/NoPadding");
    }

    @Override // securestorage.ApiCallHolder
    public final int getIvLength() {
        // 12 bytes (96 bits), the usual GCM nonce size.
        return 12;
    }

    @Override // securestorage.ApiCallHolder
    public final AlgorithmParameterSpec createParameterSpec(byte[] iv) {
        // 128 is the authentication tag length in bits, so each ciphertext carries a 16-byte tag,
        // and decryption fails when that tag does not verify.
        return new GCMParameterSpec(128, iv);
    }

    /**
     * Adds nothing to construction; any exception comes from the base constructor.
     */
    public AesGcmCipherStore(Context context, ReplayConfig replayConfig) throws Exception {
        super(context, replayConfig);
    }
}
