/*
 * Base of the secure-storage ciphers. It keeps a random AES key in the "FlutterSecureKeyStorage"
 * preferences, wrapped by the key cipher, under the name getEncodedKey gives, and makes a new key
 * the first time (or when the stored one can't be unwrapped). encrypt writes a fresh random IV
 * before the ciphertext; decrypt reads it back from there.
 */
package securestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import config.ReplayConfig;

import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class ApiCallHolder {
    private static final String KEY_ALGORITHM = "AES";
    private final Cipher cipher;
    private final SecureRandom secureRandom = new SecureRandom();
    private Key secretKey;

    public ApiCallHolder(Context context, ReplayConfig replayConfig) throws Exception {
        String keyName = getEncodedKey();
        SharedPreferences preferences = context.getSharedPreferences("FlutterSecureKeyStorage", Context.MODE_PRIVATE);
        String storedKey = preferences.getString(keyName, null);
        cipher = createCipher();
        if (storedKey != null) {
            try {
                secretKey = replayConfig.unwrap(Base64.decode(storedKey, Base64.DEFAULT), KEY_ALGORITHM);
                return;
            } catch (Exception e) {
                Log.e("StorageCipher", "unwrap key failed", e);
            }
        }
        byte[] key = new byte[16];
        secureRandom.nextBytes(key);
        secretKey = new SecretKeySpec(key, KEY_ALGORITHM);
        preferences.edit().putString(keyName, Base64.encodeToString(replayConfig.wrap(secretKey), Base64.DEFAULT)).apply();
    }

    public abstract String getEncodedKey();

    public abstract Cipher createCipher() throws Exception;

    public abstract int getIvLength();

    public abstract AlgorithmParameterSpec createParameterSpec(byte[] iv);

    public byte[] encrypt(byte[] input) throws Exception {
        byte[] iv = new byte[getIvLength()];
        secureRandom.nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, createParameterSpec(iv));
        byte[] payload = cipher.doFinal(input);
        byte[] combined = new byte[iv.length + payload.length];
        System.arraycopy(iv, 0, combined, 0, iv.length);
        System.arraycopy(payload, 0, combined, iv.length, payload.length);
        return combined;
    }

    public byte[] decrypt(byte[] input) throws Exception {
        int ivLength = getIvLength();
        byte[] iv = new byte[ivLength];
        System.arraycopy(input, 0, iv, 0, ivLength);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, createParameterSpec(iv));
        return cipher.doFinal(input, ivLength, input.length - ivLength);
    }
}
