/*
 * Declares a no-argument callback that returns an untyped result.
 */
package functions;

public interface Action {
    Object invoke();
}
