package elements

import fields.FieldId

/** A form element: its field identifier. */
class ElementHolder(val identifier: FieldId)

/** An address element: its field identifier. */
class AddressHolder(val identifier: FieldId)

/** A value named by a text prefix (a bank by its BSB prefix). */
class PrefixEntry(val prefix: String, val value: String)

class PrefixElement(val entries: List<PrefixEntry>)

/** The selection mapper under another name: app.selection.SelectionMapper. */
typealias SelectionMapper = app.selection.SelectionMapper
