/*
 * A message event a plugin's config carries.
 */
package app.events;

public interface MessageEvent {
}
