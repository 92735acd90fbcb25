/*
 * Gives access to the ActionHandler serving as this holder's controller.
 */
package app.callbacks;

public interface StateHolder {
    ActionHandler getController();
}
