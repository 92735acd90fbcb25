/*
 * The key cipher a storage cipher keeps its AES key under: wrap turns the key into bytes that can
 * be stored, unwrap turns such bytes back into the key.
 */
package config;

import java.security.Key;

public interface ReplayConfig {
    byte[] wrap(Key key) throws Exception;

    Key unwrap(byte[] wrappedKey, String algorithm) throws Exception;
}
