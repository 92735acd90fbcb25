/*
 * The two kinds of content-capture event a node can produce: appearing or disappearing.
 */
package capture;

public enum CaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
