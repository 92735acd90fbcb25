package rows

import sheet.SavedMethod

class MethodRow(val method: SavedMethod, val label: String, val isDefault: Boolean, val canEdit: Boolean, val canRemove: Boolean)

object RowBuilder {
    /** One row a method; [editing] lets each be edited where it is editable, [canRemove] removed while editing. */
    fun build(
        methods: List<*>,
        editing: Boolean,
        canEdit: Boolean,
        formatter: (Any?) -> String,
        canRemove: Boolean,
        defaultId: String?,
    ): List<MethodRow> = methods.map {
        val method = it as SavedMethod
        MethodRow(method, formatter(method), method.id == defaultId, canEdit && method.isEditable(editing), editing && canRemove)
    }
}
