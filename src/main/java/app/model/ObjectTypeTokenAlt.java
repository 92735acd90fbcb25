/*
 * Empty subclass fixing Object as JsonWriteTarget's type argument.
 */
package app.model;

import typetokens.JsonWriteTarget;

public final class ObjectTypeTokenAlt extends JsonWriteTarget<Object> {
}
