package app.messages

import app.actions.ActionHandler
import app.blocks.ContentBlock

/** The arguments of Link's sign-up form; a copy with another handler is made from them. */
data class LinkSignupArguments(
    val enabled: Boolean,
    val meta: Any?,
    val style: Any?,
    val handler: ActionHandler?,
    val collapsed: Boolean,
    val editable: Boolean,
    val required: Boolean,
    val label: String?,
    val hint: String?,
    val message: String?,
    val content: ContentBlock?,
    val formState: Any?,
    val placeholder: String?,
    val confirmation: Any?,
    val expanded: Boolean,
    val visible: Boolean,
    val formContext: Any?,
    val caption: String?,
    val checked: Boolean,
)

typealias MessageConfig = LinkSignupArguments
