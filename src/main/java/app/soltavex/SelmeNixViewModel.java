/*
 * Keeps the saved payment methods sheet's state in state flows and runs its remote work as
 * coroutines in viewModelScope. A load fetches methods from source, turns them into one SavedItem
 * row each plus a trailing SelectedItem, and resets the screen stack to the select screen;
 * reloadSession may detach a method first, and process saves the selected method's id under a
 * mutex. Each suspend step keeps its locals on its own continuation object and resumes by label,
 * returning either a value or the suspension marker.
 */
package app.soltavex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.analytics.EventReporter;
import app.blocks.BlockContent;
import app.coroutines.Jobs;
import app.flow.StateFlowImpl;
import app.parcel.PaymentMethod;
import app.paymentsheet.ResultWrapper;
import core.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * The saved payment methods sheet's view model: loads the customer's saved methods from source,
 * removes one, saves the selected one (process), and keeps the sheet's state. Its suspend
 * functions run as compiled coroutines on their own continuation classes; work is launched in
 * viewModelScope on context.
 */
public final class SelmeNixViewModel extends ViewModel {
    /**
     * Every remote call goes through this: retrieve in fetchPaymentMethods, detach in
     * reloadSession, set-selected in fetch.
     */
    public final SelmeNixSource source;
    /**
     * Passed as the launch context only by updatePermissions and showError; the other launches
     * pass null.
     */
    public final CoroutineContext context;
    public final BlockContent defaultBlock;
    public final EventReporter eventReporter;
    /**
     * Starts with no rows and isLoading true; load replaces it whole, while setLoading and
     * setProcessing each change one flag.
     */
    public final StateFlowImpl<SelmeNixState> state;
    /**
     * After a load: one SavedItem per fetched method, then exactly one SelectedItem last. Empty
     * before the first load, so selectedPaymentMethod is null then.
     */
    public final StateFlowImpl<List<ListItem>> items;
    public final StateFlowImpl<FailedErrorState> errorState = new StateFlowImpl<>((FailedErrorState) null);
    public final StateFlowImpl<Boolean> refreshing = new StateFlowImpl<>(false);
    /**
     * Screen stack, top last. Starts as [Loading]; each successful load resets it to [Select], and
     * handleBackPressed never pops the last entry.
     */
    public final StateFlowImpl<List<SheetViewState>> viewStates;
    public final DerivedState<SheetViewState> viewState;
    /** What process saved: the source's answer for the selected method. */
    public final StateFlowImpl<Object> result = new StateFlowImpl<>((Object) null);
    /**
     * Held by save across the whole set-selected call, so overlapping confirms run those calls one
     * at a time.
     */
    private final Mutex lock = MutexKt.Mutex(false);
    /**
     * Replay one, no extra buffer, drop oldest: tryEmit in select never fails, an uncollected
     * selection is replaced by a newer one, and the latest is replayed to a new collector.
     */
    private final MutableSharedFlow<SelectedItem> selections = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    /**
     * Every field, including the viewStates that the viewState lambda reads, is assigned before
     * any coroutine is launched below.
     */
    public SelmeNixViewModel(SelmeNixSource source, CoroutineContext context, BlockContent defaultBlock, EventReporter eventReporter) {
        this.source = source;
        this.context = context;
        this.defaultBlock = defaultBlock;
        this.eventReporter = eventReporter;
        this.items = new StateFlowImpl<>(Collections.emptyList());
        this.state = new StateFlowImpl<>(new SelmeNixState(Collections.emptyList(), defaultBlock, true, false, new CustomerPermissions()));
        this.viewStates = new StateFlowImpl<>(Collections.singletonList(LoadingViewState.INSTANCE));
        // On an empty stack get(-1) would throw; the shown updates keep at least one entry.
        this.viewState = new DerivedState<>(() -> {
            List<SheetViewState> stack = viewStates.getValue();
            return stack.get(stack.size() - 1);
        });
        // All launches in this class use viewModelScope, so they are cancelled when the view model
        // is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        FlowKt.launchIn(FlowKt.onEach(state, new SetFlagFalseContinuation(this, null)), scope);
        FlowKt.launchIn(FlowKt.onEach(selections, new SelectedItemResetContinuation(this, null)), scope);
        // Launches at construction the same block that refresh launches; until then state is
        // loading and the stack holds only LoadingViewState.
        Jobs.launch(scope, null, new LaunchCollectContinuation(this, null, null), 3);
    }

    public final void resetError() {
        errorState.setValue(null);
    }

    /** Loads the saved methods again; refreshing stays true until a state that is not loading. */
    public final void refresh() {
        // Set before the launch so the flag is already true when the new load starts.
        refreshing.setValue(true);
        Jobs.launch(ViewModelKt.getViewModelScope(this), null, new LaunchCollectContinuation(this, null, null), 3);
    }

    /** Removes paymentMethod at the source, then loads the saved methods again. */
    public final void removePaymentMethod(PaymentMethod paymentMethod) {
        Jobs.launch(ViewModelKt.getViewModelScope(this), null, new LaunchCollectContinuation(this, paymentMethod, null), 3);
    }

    /** Makes paymentMethod the selection. */
    public final void select(PaymentMethod paymentMethod) {
        // Does not suspend; a second select arriving before the first is collected replaces it.
        selections.tryEmit(new SelectedItem(paymentMethod));
    }

    /** Puts the current rows and block into the state; the flag drops the given block. */
    public final void updatePermissions(BlockContent block, boolean updateCanRemoveLastPaymentMethod) {
        // State and a copy of items are taken now, on the caller's thread, so the launched work
        // uses them as they were at this call.
        Jobs.launch(ViewModelKt.getViewModelScope(this), context, new UpdatePermissionsContinuation(this, state.getValue(), new ArrayList(items.getValue()), block, updateCanRemoveLastPaymentMethod, null), 2);
    }

    /** Saves the selected method (process). */
    public final void confirm() {
        // Runs process as the coroutine body; each confirm launches its own, and save's mutex
        // orders their set-selected calls.
        Jobs.launch(ViewModelKt.getViewModelScope(this), null, (Function2<Object, Continuation, Object>) (scope, completion) -> process(this, completion), 3);
    }

    /** Goes back to the previous screen; the first one stays. */
    public final void handleBackPressed() {
        List<SheetViewState> stack = viewStates.getValue();
        if (stack.size() > 1) {
            // Copied into a new ArrayList because subList is only a view of the old stack; for
            // example [Select, Update(pm)] becomes [Select].
            viewStates.setValue(new ArrayList<>(stack.subList(0, stack.size() - 1)));
        }
    }

    /**
     * Returns the method of the first SelectedItem, which after a load is the trailing one; null
     * when nothing is selected or nothing is loaded yet.
     */
    final PaymentMethod selectedPaymentMethod() {
        for (ListItem item : items.getValue()) {
            if (item instanceof SelectedItem) {
                return item.getPaymentMethod();
            }
        }
        return null;
    }

    final void setLoading(boolean isLoading) {
        SelmeNixState current = state.getValue();
        // Replaces the whole state with isLoading changed and the other four fields carried over.
        state.updateState(null, current.copy(current.items, current.block, isLoading, current.isProcessing, current.permissions));
    }

    final void setProcessing(boolean isProcessing) {
        SelmeNixState current = state.getValue();
        state.updateState(null, current.copy(current.items, current.block, current.isLoading, isProcessing, current.permissions));
    }

    /** Publishes a failed result's exception as the sheet's error. */
    final void showError(Object failure) {
        Jobs.launch(ViewModelKt.getViewModelScope(this), context, new ErrorStateUpdateContinuation(failure, this, null), 2);
    }

    /** Loads the saved methods into the rows, followed by the selection: selected if it is still saved. */
    public static Object load(SelmeNixViewModel owner, PaymentMethod selected, Continuation completion) {
        // A LoadContinuation whose label has its top bit set marks a resume of this call: the bit
        // is cleared and the switch continues at the saved label. Any other completion belongs to
        // a caller, so a new LoadContinuation wraps it.
        LoadContinuation continuation;
        if (completion instanceof LoadContinuation && (((LoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (LoadContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new LoadContinuation(owner, completion);
        }
        Object result = continuation.result;
        Object fetched;
        switch (continuation.label) {
            case 0:
                ResultWrapper.throwOnFailure(result);
                // selected and owner are kept on the continuation, because the locals are lost if
                // fetching suspends.
                continuation.session = selected;
                continuation.currentOwner = owner;
                continuation.label = 1;
                fetched = fetchPaymentMethods(owner, owner.source, continuation);
                // Suspended: return the marker; this method is entered again with label 1 when the
                // fetch finishes.
                if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return fetched;
                }
                break;
            case 1:
                selected = continuation.session;
                owner = continuation.currentOwner;
                ResultWrapper.throwOnFailure(result);
                fetched = ((ResultUtils) result).value;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A failed fetch leaves items and the screen stack as they were, shows the error and ends
        // loading.
        if (ResultUtils.exceptionOf(fetched) != null) {
            owner.showError(fetched);
            owner.setLoading(false);
            return Unit.INSTANCE;
        }
        ArrayList<ListItem> rows = new ArrayList<>();
        PaymentMethod stillSaved = null;
        for (Object paymentMethod : (List) fetched) {
            PaymentMethod method = (PaymentMethod) paymentMethod;
            rows.add(new SavedItem(method));
            // Matched by id, so the selection holds the freshly fetched object; with duplicate ids
            // the last match wins.
            if (selected != null && selected.getId().equals(method.getId())) {
                stillSaved = method;
            }
        }
        // Example: fetched [A, B] with selected B gives [Saved(A), Saved(B), Selected(B)]; if
        // selected is null or missing, or the list is empty, the last row is Selected(null).
        rows.add(new SelectedItem(stillSaved));
        owner.items.setValue(rows);
        SelmeNixState current = owner.state.getValue();
        // Rows replace the items and loading ends; block, processing and permissions carry over.
        owner.state.updateState(null, new SelmeNixState(rows, current.block, false, current.isProcessing, current.permissions));
        // Any pushed screen, such as an update screen, is dropped.
        owner.viewStates.setValue(Collections.singletonList(SelectViewState.INSTANCE));
        return Unit.INSTANCE;
    }

    /** Removes paymentMethod at the source when one is given, then loads again keeping the selection. */
    public static Object reloadSession(SelmeNixViewModel owner, PaymentMethod paymentMethod, Continuation completion) {
        SessionLoadContinuation continuation;
        if (completion instanceof SessionLoadContinuation && (((SessionLoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (SessionLoadContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            // As in load, a marked SessionLoadContinuation is a resume; otherwise a new one wraps
            // the caller.
            continuation = new SessionLoadContinuation(owner, (ContinuationImpl) completion);
        }
        Object result = continuation.sessionFetchResult;
        Object removed = null;
        switch (continuation.label) {
            case 0:
                ResultWrapper.throwOnFailure(result);
                // Loading is shown during the detach as well, not only during the reload.
                owner.setLoading(true);
                // With no method this is a plain reload: removed stays null and the detach check
                // below is skipped.
                if (paymentMethod != null) {
                    continuation.paymentMethod = paymentMethod;
                    continuation.currentOwner = owner;
                    continuation.label = 1;
                    removed = owner.source.detachPaymentMethod(paymentMethod.getId(), continuation);
                    if (removed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return removed;
                    }
                }
                break;
            case 1:
                owner = continuation.currentOwner;
                ResultWrapper.throwOnFailure(result);
                removed = result;
                break;
            case 2:
                ResultWrapper.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A failed detach ends here without reloading: the error is shown, loading is cleared and
        // the rows are unchanged.
        if (removed != null && ResultUtils.exceptionOf(((ResultUtils) removed).value) != null) {
            owner.showError(((ResultUtils) removed).value);
            owner.setLoading(false);
            return Unit.INSTANCE;
        }
        continuation.label = 2;
        // Reloads keeping the current selection; if the removed method was the selected one, load
        // finds no match and the selection becomes null. The SessionLoadContinuation passed is not
        // a LoadContinuation, so load wraps it in its own.
        Object loaded = load(owner, owner.selectedPaymentMethod(), continuation);
        if (loaded == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loaded;
        }
        return Unit.INSTANCE;
    }

    /** The saved methods from source, as an unboxed result. */
    public static Object fetchPaymentMethods(SelmeNixViewModel owner, SelmeNixSource source, Continuation completion) {
        ResultWrapperContinuation continuation;
        if (completion instanceof ResultWrapperContinuation && (((ResultWrapperContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ResultWrapperContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ResultWrapperContinuation(owner, (ContinuationImpl) completion);
        }
        Object result = continuation.fetchPaymentMethods;
        switch (continuation.label) {
            case 0:
                ResultWrapper.throwOnFailure(result);
                continuation.label = 1;
                // The retrieve call is the only suspension point; both paths return the
                // ResultUtils's value, which load tests with exceptionOf.
                result = source.retrievePaymentMethods(continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultWrapper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return ((ResultUtils) result).value;
    }

    /** Saves paymentMethodId as the selected method at source, as an unboxed result. */
    public static Object fetch(SelmeNixViewModel owner, SelmeNixSource source, String paymentMethodId, Continuation completion) {
        ResultContinuation continuation;
        if (completion instanceof ResultContinuation && (((ResultContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ResultContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ResultContinuation(owner, completion);
        }
        Object result = continuation.result;
        switch (continuation.label) {
            case 0:
                ResultWrapper.throwOnFailure(result);
                continuation.label = 1;
                result = source.setSelectedPaymentMethod(paymentMethodId, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultWrapper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return ((ResultUtils) result).value;
    }

    /**
     * Saves key as the selected method, one save at a time under the lock (taken for lockOwner), as
     * an unboxed result.
     */
    public final Object save(String key, Object lockOwner, Continuation completion) {
        SaveContinuation continuation;
        if (completion instanceof SaveContinuation && (((SaveContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (SaveContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new SaveContinuation(this, (ContinuationImpl) completion);
        }
        Object result = continuation.result;
        Mutex ownerLock;
        SelmeNixViewModel owner;
        switch (continuation.label) {
            case 0:
                ResultWrapper.throwOnFailure(result);
                continuation.key = key;
                continuation.ownerLock = lock;
                continuation.currentOwner = this;
                continuation.label = 1;
                // Suspends until no other save holds the lock, then resumes at label 1 holding it.
                if (lock.lock(lockOwner, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultWrapper.throwOnFailure(result);
                break;
            case 2:
                ownerLock = continuation.ownerLock;
                // Label 2 means fetch has resumed; the finally releases the lock even when
                // throwOnFailure throws on a failed result.
                try {
                    ResultWrapper.throwOnFailure(result);
                    return ((ResultUtils) result).value;
                } finally {
                    ownerLock.unlock(null);
                }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        key = (String) continuation.key;
        ownerLock = continuation.ownerLock;
        owner = continuation.currentOwner;
        Object saved;
        try {
            continuation.label = 2;
            saved = fetch(owner, owner.source, key, continuation);
            if (saved == CoroutineSingletons.COROUTINE_SUSPENDED) {
                // Suspending returns with the lock still held; it is released in case 2 after
                // fetch resumes.
                return saved;
            }
        } catch (Throwable t) {
            // A synchronous throw from fetch releases the lock before rethrowing, so later saves
            // are not blocked.
            ownerLock.unlock(null);
            throw t;
        }
        // Here fetch returned directly; as on every path after locking, the lock is released
        // exactly once.
        ownerLock.unlock(null);
        return saved;
    }

    /** Saves the selected method; its answer goes to result, a failure to the error state. */
    public static Object process(SelmeNixViewModel owner, Continuation completion) {
        ProcessContinuation continuation;
        if (completion instanceof ProcessContinuation && (((ProcessContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ProcessContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ProcessContinuation(owner, (ContinuationImpl) completion);
        }
        Object result = continuation.result;
        Object saved;
        switch (continuation.label) {
            case 0:
                ResultWrapper.throwOnFailure(result);
                // Set before the save, so state shows isProcessing for as long as save waits on
                // the lock or the source.
                owner.setProcessing(true);
                PaymentMethod selected = owner.selectedPaymentMethod();
                continuation.previousOwner = owner;
                continuation.label = 1;
                // A null selection saves a null id, which the source takes as no chosen method;
                // lockOwner is null.
                saved = owner.save(selected != null ? selected.getId() : null, null, continuation);
                if (saved == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return saved;
                }
                break;
            case 1:
                owner = continuation.previousOwner;
                ResultWrapper.throwOnFailure(result);
                saved = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Cleared before branching, so both the error path and the success path end processing.
        owner.setProcessing(false);
        if (ResultUtils.exceptionOf(saved) != null) {
            owner.showError(saved);
        } else {
            owner.result.setValue(saved);
        }
        return Unit.INSTANCE;
    }
}
