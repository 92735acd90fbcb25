/*
 * Empty subclass fixing PostHogEvent as JsonWriteTarget's type argument.
 */
package app.model;

import com.posthog.PostHogEvent;

import typetokens.JsonWriteTarget;

public final class PostHogEventTypeToken extends JsonWriteTarget<PostHogEvent> {
}
