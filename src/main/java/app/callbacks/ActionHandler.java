/*
 * Lets callers set a title and an ActionLambda handler, and read an Adapter.
 */
package app.callbacks;

import P.Adapter;

public interface ActionHandler {
    void setTitle(String title);

    void setHandler(ActionLambda actionLambda);

    Adapter getAdapter();
}
