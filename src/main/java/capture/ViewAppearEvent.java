package capture;

/** A content-capture event for one semantics node id; node is null for a node that is gone. */
public final class ViewAppearEvent {
    public final int id;
    public final long timestamp;
    public final CaptureEventType type;
    public final Object node;

    public ViewAppearEvent(int id, long timestamp, CaptureEventType type, Object node) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.node = node;
    }
}
