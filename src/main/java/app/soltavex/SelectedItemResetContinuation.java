/*
 * Suspend lambda that receives a SelectedItem and puts it in the owner's items list. Every entry
 * that is a SelectedItem is replaced with it, and the other entries keep their places.
 */
package app.soltavex;

import java.util.ArrayList;
import java.util.List;

import app.flow.StateFlowImpl;
import app.paymentsheet.ResultWrapper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectedItemResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object selectedItem;
    public final SelmeNixViewModel owner;

    public SelectedItemResetContinuation(SelmeNixViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SelectedItemResetContinuation newContinuation = new SelectedItemResetContinuation(this.owner, continuation);
        // Stored so that invokeSuspend can read the item, which reaches it only through this
        // field.
        newContinuation.selectedItem = value;
        return newContinuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SelectedItemResetContinuation) this.create((SelectedItem) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultWrapper.throwOnFailure(result);
        SelectedItem selectedItem = (SelectedItem) this.selectedItem;

        StateFlowImpl items = this.owner.items;
        // Rebuilds from the latest value and retries until items.compareAndSet(oldItems, replaced) returns
        // true, so an update that lands in between is not overwritten with a stale list.
        for (; ; ) {
            Object oldItems = items.getValue();
            // The flow's value is assumed to be a List of ListItem.
            Iterable<ListItem> items2 = (List) oldItems;
            // The new list is sized like the old one when that is a Collection, and to 10
            // otherwise.
            ArrayList<ListItem> replaced = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items2, 10));

            for (ListItem item : items2) {
                // Every SelectedItem entry is replaced, not just the first. A list with none of
                // them comes back as an equal copy, and an empty list stays empty.
                if (item instanceof SelectedItem) {
                    item = selectedItem;
                }
                replaced.add(item);
            }

            if (items.compareAndSet(oldItems, replaced)) {
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
