/*
 * Runs one of many unrelated deferred actions, chosen by the kind given to the constructor,
 * against a single target that run casts to the type that kind expects. A kind paired with a
 * target of another type fails with ClassCastException only when run executes. Most branches
 * delegate to a method on the target or to a static helper. A few branches hold their own logic:
 * lifecycle pause and stop dispatch, writing queued strings to SharedPreferences, a
 * content-capture diff, and draining a task queue. Any kind outside 0 to 22 drains a TaskQueue.
 */
package app.dispatch;

import actions.Callback;

import prefs.PreferenceWriter;

import android.app.Service;
import android.content.SharedPreferences;
import android.os.Trace;
import android.util.Log;
import android.webkit.WebView;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.braze.brazeplugin.BrazeBannerView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.evdatra.loyalty.dutch_bros_forge.OrderStatusService;
import com.google.firebase.messaging.BindRequest;
import com.olo.olopay.controls.PaymentCardDetailsSingleLineView;
import com.stripe.android.view.StripeEditText;

import pending.ConfigHolder;
import pending.PendingRunnable;

import functions.Action;

import handlers.UiHandler;

import io.sentry.android.core.internal.modules.AssetsModulesLoader;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.RootViewsSpy;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.logger.LoggerBatchProcessor;

import capture.CaptureEventType;
import capture.ContentCaptureTracker;
import capture.ViewAppearEvent;

import java.util.ArrayList;
import java.util.Iterator;

import tasks.TaskRunner;

import tokens.TokenError;
import tokens.TokenErrorType;

import work.ActionHolder;
import work.ActionRunnable;

import listeners.Listener;

import holders.ListenerHolder;

import queue.TaskQueue;

import queued.QueuedTask;

import units.UnitValue;

import cards.PaymentCardBrand;
import cards.PaymentCardField;

import maps.LongIntMap;

public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run; kinds 9 and 10 share one path.
     */
    public final int kind;
    public final Object target;

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        Object currentTarget = this.target;

        switch (currentKind) {
            case 0:
                InAppMessageHtmlBaseView.c((WebView) currentTarget);
                break;
            case 1:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) currentTarget;
                int i = processLifecycleOwner.b;
                LifecycleRegistry registry = processLifecycleOwner.f;
                // The pause step runs before the stop check because it may set c, which the stop
                // condition requires. When a and b are both zero, one run dispatches ON_PAUSE and
                // then ON_STOP.
                if (i == 0) {
                    processLifecycleOwner.c = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.d = true;
                }
                break;
            case 2:
                ((TaskRunner) currentTarget).execute();
                break;
            case 3:
                PreferenceWriter preferenceWriter = (PreferenceWriter) currentTarget;
                // Holding the queue's monitor keeps other code that synchronizes on it from
                // changing the queue during iteration, and commit writes synchronously before the
                // lock is released.
                synchronized (preferenceWriter.queue) {
                    SharedPreferences.Editor edit = preferenceWriter.preferences.edit();
                    String str = preferenceWriter.key;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = preferenceWriter.queue.iterator();
                    while (it.hasNext()) {
                        sb.append((String) it.next());
                        // The separator follows every entry, including the last: entries "a" and
                        // "b" with separator "," are stored as "a,b,". An empty queue stores an
                        // empty string.
                        sb.append(preferenceWriter.separator);
                    }
                    edit.putString(str, sb.toString()).commit();
                }
                break;
            case 4:
                BindRequest j_2 = (BindRequest) currentTarget;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + j_2.a.getAction() + " finishing.");
                // After logging the overrun, the request's pending result is completed with null.
                j_2.b.trySetResult(null);
                break;
            case 5:
                BrazeBannerView.a((BrazeBannerView) currentTarget);
                break;
            case 6:
                // Stop the service after a timeout
                Service service = (OrderStatusService) currentTarget;
                // Any exception from stopSelf is caught and logged with its message, so a failed
                // stop does not propagate out of run.
                try {
                    service.stopSelf();
                } catch (Exception e2) {
                    Log.e("OrderStatusService", "Error stopping service: " + e2.getMessage());
                }
                break;
            case 7:
                PendingRunnable pendingRunnable = (PendingRunnable) currentTarget;
                Runnable runnable = pendingRunnable.task;
                // The task runs at most once because it is cleared after it returns. A null task
                // makes this branch do nothing, and a task that throws is not cleared.
                if (runnable != null) {
                    runnable.run();
                    pendingRunnable.task = null;
                }
                break;
            case 8:
                ConfigHolder.handle((ConfigHolder) currentTarget);
                break;
            case 9:
            case 10:
                ((Action) currentTarget).invoke();
                break;
            case 11:
                ((UiHandler) currentTarget).sendEmptyMessage(1);
                break;
            case 12:
                ((Callback) currentTarget).invoke();
                break;
            case 13:
                ((io.flutter.plugin.platform.m) currentTarget).g(false);
                break;
            case 14:
                io.sentry.android.core.internal.modules.AssetsModulesLoader.a((io.sentry.android.core.internal.modules.AssetsModulesLoader) currentTarget);
                break;
            case 15:
                io.sentry.android.replay.ReplayIntegration.b((ReplayIntegration) currentTarget);
                break;
            case 16:
                RootViewsSpy.Companion companion = null;
                companion.a((RootViewsSpy) currentTarget);
                break;
            case 17:
                PixelCopyStrategy.d((PixelCopyStrategy) currentTarget);
                break;
            case 18:
                LoggerBatchProcessor.a((LoggerBatchProcessor) currentTarget);
                break;
            case 19:
                ContentCaptureTracker session = (ContentCaptureTracker) currentTarget;
                // When capture is disabled nothing runs and changeCheckPending keeps its value.
                if (session.isEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    // Each beginSection is paired with an endSection in a finally, so the trace
                    // sections stay balanced when a step throws.
                    try {
                        AndroidComposeView androidComposeView = session.view;
                        androidComposeView.r(true);
                        LongIntMap longIntMap = session.previousIds;
                        int[] iArr = longIntMap.elements;
                        long[] jArr = longIntMap.metadata;
                        // length is the index of the last metadata word to visit. Metadata shorter
                        // than two words makes it negative, so the scan is skipped.
                        int length = jArr.length - 2;
                        // walk the metadata groups and visit every occupied slot
                        if (length >= 0) {
                            int i2 = 0;
                            while (true) {
                                long j = jArr[i2];
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // For every word before the last, i2 - length is negative and
                                    // the shift gives 0, so all 8 bytes are visited. For the last
                                    // word, ~0 >>> 31 is 1, so only 7 bytes are visited and the
                                    // check below ends the scan.
                                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                                    for (int i4 = 0; i4 < i3; i4++) {
                                        // A byte below 128 marks a filled slot whose value sits at
                                        // elements[i2 * 8 + i4]; for example, word 2, byte 3 reads
                                        // elements[19]. Shifting j by 8 moves the next byte into
                                        // the low position.
                                        if ((j & 255) < 128) {
                                            int i5 = iArr[(i2 << 3) + i4];
                                            // A previously recorded id that is missing from the
                                            // current nodes queues a VIEW_DISAPPEAR event stamped
                                            // with the session's current timestamp, plus one
                                            // bounds update.
                                            if (!session.currentNodes().contains(i5)) {
                                                session.pendingEvents.add(new ViewAppearEvent(i5, session.currentTimestamp, CaptureEventType.VIEW_DISAPPEAR, null));
                                                session.boundsUpdates.offer(UnitValue.INSTANCE);
                                            }
                                        }
                                        j >>= 8;
                                    }
                                    if (i3 != 8) {
                                        break;
                                    }
                                }
                                if (i2 == length) {
                                    break;
                                } else {
                                    i2++;
                                }
                            }
                        }
                        // Appear events are sent against previousRoot before updateSnapshot runs.
                        // sendPendingEvents runs last, after the scan above has filled
                        // pendingEvents.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            session.sendAppearEvents(androidComposeView.getSemanticsOwner().a(), session.previousRoot);
                        } finally {
                            Trace.endSection();
                        }
                        session.updateSnapshot(session.currentNodes());
                        session.sendPendingEvents();
                        // The flag is cleared only when every step succeeds. If a step throws, the
                        // finally blocks still close the trace sections but the flag stays set.
                        session.changeCheckPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                break;
            case 20:
                ActionHolder actionHolder = (ActionHolder) currentTarget;
                // The action runs later on the holder's executor, not on the thread calling run.
                actionHolder.executor.execute(new ActionRunnable(actionHolder, 3));
                break;
            case 21:
                ListenerHolder listenerHolder = (ListenerHolder) currentTarget;
                // Each registered listener receives its own new TokenError of type TOKEN_TIMEOUT;
                // with no listeners nothing happens.
                Iterator iterator = listenerHolder.listeners.iterator();
                while (iterator.hasNext()) {
                    ((Listener) iterator.next()).onError(new TokenError(TokenErrorType.TOKEN_TIMEOUT));
                }
                break;
            case 22:
                PaymentCardDetailsSingleLineView paymentCardDetailsSingleLineView = (PaymentCardDetailsSingleLineView) currentTarget;
                StripeEditText p = paymentCardDetailsSingleLineView.p(PaymentCardField.CardNumber);
                // Only the Unsupported brand turns on the card number field's error display; any
                // other brand leaves the field unchanged.
                if (paymentCardDetailsSingleLineView.getCardBrand() == PaymentCardBrand.Unsupported) {
                    p.setShouldShowError(true);
                    break;
                }
                break;
            default:
                while (true) {
                    TaskQueue taskQueue = (TaskQueue) currentTarget;
                    ArrayList arrayList = taskQueue.tasks;
                    // Tasks run in list order while no task is active, and an empty list ends the
                    // loop at once. The head task runs before it is removed, so if it sets
                    // activeTask the loop stops with later tasks still queued.
                    if (!arrayList.isEmpty() && taskQueue.activeTask == null) {
                        QueuedTask queuedTask = (QueuedTask) arrayList.get(0);
                        queuedTask.runnable.run();
                        arrayList.remove(0);
                    } else {
                        break;
                    }
                }
                break;
        }
    }
}
