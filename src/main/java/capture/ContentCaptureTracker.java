package capture;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import maps.LongIntMap;

/**
 * Tracks which semantics nodes of a compose view were last reported to content capture, and
 * queues the appear and disappear events that bring the report up to date.
 */
public final class ContentCaptureTracker {
    public final AndroidComposeView view;
    public LongIntMap previousIds = new LongIntMap(new HashSet<Integer>());
    /** The ids of the last snapshot. */
    public Set<Integer> previousRoot = new HashSet<>();
    public long currentTimestamp;
    public boolean enabled;
    public boolean changeCheckPending;
    public final ArrayList<ViewAppearEvent> pendingEvents = new ArrayList<>();
    public final ArrayDeque<Object> boundsUpdates = new ArrayDeque<>();
    /** The events handed to the content-capture session. */
    public final ArrayList<ViewAppearEvent> sentEvents = new ArrayList<>();

    public ContentCaptureTracker(AndroidComposeView view) {
        this.view = view;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Set<Integer> currentNodes() {
        Set<Integer> ids = new HashSet<>();
        collect(view.getSemanticsOwner().a(), ids);
        return ids;
    }

    private static void collect(SemanticsNode node, Set<Integer> ids) {
        ids.add(node.id);
        for (SemanticsNode child : node.children) {
            collect(child, ids);
        }
    }

    /** Queues an appear event for each node under root that the previous snapshot lacks. */
    public void sendAppearEvents(SemanticsNode root, Set<Integer> previous) {
        if (!previous.contains(root.id)) {
            pendingEvents.add(new ViewAppearEvent(root.id, currentTimestamp, CaptureEventType.VIEW_APPEAR, root));
        }
        for (SemanticsNode child : root.children) {
            sendAppearEvents(child, previous);
        }
    }

    public void updateSnapshot(Set<Integer> nodes) {
        previousIds = new LongIntMap(nodes);
        previousRoot = new HashSet<>(nodes);
    }

    public void sendPendingEvents() {
        sentEvents.addAll(pendingEvents);
        pendingEvents.clear();
    }
}
