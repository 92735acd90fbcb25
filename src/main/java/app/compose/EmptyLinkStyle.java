/*
 * A single shared instance of V0.l_2 that adds no overrides.
 */
package app.compose;

public final class EmptyLinkStyle extends V0.l_2 {
    public static final EmptyLinkStyle instance = new EmptyLinkStyle();
}
