/*
 * Empty subclass fixing List<Object> as JsonWriteTarget's type argument.
 */
package app.model;

import java.util.List;

import typetokens.JsonWriteTarget;

public final class ObjectListTypeToken extends JsonWriteTarget<List<Object>> {
}
