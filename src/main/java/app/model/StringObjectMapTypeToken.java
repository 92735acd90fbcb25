/*
 * Empty subclass fixing Map<String, Object> as JsonWriteTarget's type argument.
 */
package app.model;

import java.util.Map;

import typetokens.JsonWriteTarget;

public final class StringObjectMapTypeToken extends JsonWriteTarget<Map<String, Object>> {
}
