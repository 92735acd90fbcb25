/*
 * A checked exception that carries a TokenErrorType, with the type's name as its message.
 */
package tokens;

public final class TokenError extends Exception {
    public final TokenErrorType type;

    public TokenError(TokenErrorType type) {
        super(type.name());
        this.type = type;
    }
}
