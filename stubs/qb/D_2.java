// Stands in for a merged click-listener class under its shipped name; kind 1, the one the tree makes, runs its function.
package qb;

import android.view.View;

public final class D_2 implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;

    public D_2(kotlin.jvm.functions.Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
