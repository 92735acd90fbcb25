package app.elements

import app.catalog.MethodCatalog
import app.fields.FieldArguments
import app.form.FormViewModel
import app.settings.FormSettings

class FormField(val name: String, val value: String?)

/** The form for one payment method: its code and fields. */
class FormElement(val code: String, val fields: List<FormField>)

object FormElements {
    /** The method's catalog fields that the settings don't hide, each with its initial value. */
    fun create(code: String, form: FormViewModel, catalog: MethodCatalog, settings: FormSettings, arguments: FieldArguments): FormElement =
        FormElement(code, catalog.fields(code).filter { it !in settings.hiddenFields }.map { FormField(it, arguments.initialValues[it]) })
}
