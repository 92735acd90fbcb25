/*
 * The lower-case hexadecimal digits, indexed by value.
 */
package app.profileinstaller;

public final class CharUtils {
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
