/*
 * Defers one of three static UriAction operations on a captured action until invoke runs. Index 0
 * and 1 pick specific methods; every other value, including negatives, picks the third.
 */
package app.providers;

import com.braze.ui.actions.UriAction;

import functions.Function0;

public final class UriActionProvider implements Function0 {
    public final int index;
    /**
     * Passed as the only argument to whichever static method the index selects.
     */
    public final UriAction action;

    public UriActionProvider(UriAction uriAction, int i) {
        this.index = i;
        this.action = uriAction;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.index;
        UriAction uriAction = this.action;
        switch (i) {
            case 0:
                return UriAction.k(uriAction);
            case 1:
                return UriAction.e(uriAction);
            default:
                return UriAction.c(uriAction);
        }
    }
}
