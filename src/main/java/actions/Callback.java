/*
 * A no-argument callback with no result, for Java code to implement.
 */
package actions;

public interface Callback {
    void invoke();
}
