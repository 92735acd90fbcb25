/*
 * A callback handed a TokenError through its one method, onError.
 */
package listeners;

import tokens.TokenError;

public interface Listener {
    void onError(TokenError error);
}
