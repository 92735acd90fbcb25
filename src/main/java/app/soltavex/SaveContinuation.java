/*
 * Holds resume state for SelmeNixViewModel.save. The key, the mutex, the owner and the last result
 * are kept here between suspensions.
 */
package app.soltavex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SaveContinuation extends ContinuationImpl {
    public Object key;
    public Mutex ownerLock;
    public int label;
    public Object result;
    public SelmeNixViewModel currentOwner;
    public final SelmeNixViewModel owner;

    public SaveContinuation(SelmeNixViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both arguments go back to save as null, together with this continuation.
        return this.owner.save(null, null, this);
    }
}
