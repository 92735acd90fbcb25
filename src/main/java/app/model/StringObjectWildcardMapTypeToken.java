/*
 * Empty subclass fixing Map<String, ? extends Object> as JsonWriteTarget's type argument.
 */
package app.model;

import java.util.Map;

import typetokens.JsonWriteTarget;

public final class StringObjectWildcardMapTypeToken extends JsonWriteTarget<Map<String, ? extends Object>> {
}
