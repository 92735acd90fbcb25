/*
 * Kinds of token failure; TOKEN_TIMEOUT is the only one.
 */
package tokens;

public enum TokenErrorType {
    TOKEN_TIMEOUT
}
