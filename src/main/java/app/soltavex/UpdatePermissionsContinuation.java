/*
 * Suspend lambda that captures a state, an item list, a block and a flag. When run, it stores a
 * copy of that state with the items and the chosen block in the owner's state flow.
 */
package app.soltavex;

import java.util.ArrayList;

import app.blocks.BlockContent;
import app.flow.StateFlowImpl;
import app.paymentsheet.ResultWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdatePermissionsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList items;
    public final SelmeNixState state;
    public final BlockContent block;
    public final boolean updateCanRemoveLastPaymentMethod;
    public final SelmeNixViewModel owner;

    /**
     * updatePermFlag is stored as updateCanRemoveLastPaymentMethod.
     */
    public UpdatePermissionsContinuation(SelmeNixViewModel viewModel, SelmeNixState state, ArrayList items, BlockContent block, boolean updatePermFlag, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
        this.state = state;
        this.items = items;
        this.block = block;
        this.updateCanRemoveLastPaymentMethod = updatePermFlag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every captured value is carried over, so a new instance rebuilds the same update.
        return new UpdatePermissionsContinuation(this.owner, this.state, this.items, this.block, this.updateCanRemoveLastPaymentMethod, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdatePermissionsContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultWrapper.throwOnFailure(result);
        SelmeNixViewModel owner = this.owner;
        StateFlowImpl stateFlow = owner.state;

        BlockContent blockToUse;
        // If the flag is set, the captured block is ignored. A null block in either case falls
        // back to owner.defaultBlock. For example, with the flag true the result is always
        // defaultBlock, and with the flag false and block null it is defaultBlock too.
        if (!this.updateCanRemoveLastPaymentMethod) {
            blockToUse = this.block;
        } else {
            blockToUse = null;
        }
        if (blockToUse == null) {
            blockToUse = owner.defaultBlock;
        }

        // The copy starts from the state captured at construction, not from the flow's current
        // value.
        SelmeNixState updatedState = SelmeNixState.copy(
                this.state,
                this.items,
                blockToUse,
                28
        );
        stateFlow.updateState(null, updatedState);
        return Unit.INSTANCE;
    }
}
