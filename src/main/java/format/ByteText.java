/*
 * Writes bytes as lower-case hexadecimal, two digits a byte.
 */
package format;

import app.profileinstaller.CharUtils;

public final class ByteText {
    public static String format(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(CharUtils.chars[(b >> 4) & 0xf]).append(CharUtils.chars[b & 0xf]);
        }
        return text.toString();
    }
}
