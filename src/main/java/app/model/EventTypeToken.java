/*
 * Empty subclass whose only content is PostHogEvent as JsonWriteTarget's type argument.
 */
package app.model;

import com.posthog.PostHogEvent;

import typetokens.JsonWriteTarget;

public final class EventTypeToken extends JsonWriteTarget<PostHogEvent> {
}
