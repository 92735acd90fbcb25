package app.callbacks

import app.flow.StateCell
import fields.FieldId
import forms.FieldValue
import search.AddressSearch

/** Stripe's field identifiers (fields.FieldId) under the names the address form reads. */
object FieldIdentifier {
    @JvmField val country = FieldId.Country
    @JvmField val addressLine = FieldId.Line1
}

/** A field of a form: its identifier, and how it takes initial values. */
interface FormField {
    fun identifier(): FieldId

    fun applyValues(values: Map<FieldId, String?>)
}

/** A text field: a map's value for its identifier, when there is one, becomes its value. */
class FormFieldElement(private val identifier: FieldId, val controller: FormFieldState) : FormField {
    var value: String? = null

    override fun identifier() = identifier

    override fun applyValues(values: Map<FieldId, String?>) {
        if (identifier in values) value = values[identifier]
    }
}

/** A field's controller and what it shows. */
class FormFieldState(val content: Any?)

/** A search field's content: its trailing icon, or null for none. */
class SearchState {
    val trailingIcon = StateCell(null)
}

/** A trailing icon: drawable, content description, whether it is tinted, and what a click runs. */
data class SearchIcon(val icon: Int, val contentDescription: Int, val isTintable: Boolean, val onClick: () -> Any?)

/** The country dropdown's selected country. */
class CountrySelection(var selected: String?) {
    fun select(country: String) {
        selected = country
    }
}

class CountryController(val selection: CountrySelection)

class CountryElement(val controller: CountryController)

/** The address fields for each country, and those used when no country is chosen. */
class FieldRegistry(val fieldsByCountry: LinkedHashMap<String, List<FormField>>, val defaultFields: ArrayList<FormField>)

/** One state of the address form: its input mode, the search settings and the values it starts from. */
class AddressFormState(
    val countryElement: CountryElement,
    val fieldRegistry: FieldRegistry,
    val inputMode: Any?,
    val searchConfig: Any?,
    val initialValues: Map<FieldId, String?>,
)

/** A change to the address form's fields: the values it changes. */
sealed class FieldEvent(private val changed: Map<FieldId, String?>?) {
    fun changedValues() = changed
}

class ValueUpdate(changed: Map<FieldId, String?>?) : FieldEvent(changed)

class UserInteraction(changed: Map<FieldId, String?>?) : FieldEvent(changed)

/** A value that something reads through [current]. */
class CurrentValue<T>(val current: () -> T)

/**
 * The address element's controller: the form's state and its field values. The form is in address
 * search mode until the user interacts with it or an address line is filled, where search is given.
 */
class AddressFormController(
    private val countryElement: CountryElement,
    private val fieldRegistry: FieldRegistry,
    private val addressSearch: AddressSearch?,
    private val searchConfig: Any?,
    values: Map<FieldId, String?>,
) {
    var userInteracted = false
    val countrySelection = countryElement.controller.selection
    val state = StateCell(buildState(values, resolveInputMode(values, false)))
    val formState = CurrentValue { state.value as AddressFormState }
    val fieldValues = CurrentValue {
        formState.current().initialValues.mapValues { FieldValue(it.value, it.value != null) }
    }

    fun resolveInputMode(values: Map<FieldId, String?>, userInteracted: Boolean): Any? =
        if (!userInteracted && values[FieldIdentifier.addressLine].isNullOrEmpty()) addressSearch else null

    fun buildState(values: Map<FieldId, String?>, inputMode: Any?) =
        AddressFormState(countryElement, fieldRegistry, inputMode, searchConfig, values)
}

/** An error shown under a field: its string resource and format arguments. */
data class ErrorMessage(val message: Int, val formatArgs: Any?)

/** A checkbox's rule: whether it must be checked. */
class RequiredFieldRule(val required: Boolean)

class ToggleField(val identifier: FieldId)
