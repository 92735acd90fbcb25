package phone

import flow.StateFlowValue
import java.util.concurrent.atomic.AtomicReference

/** A phone field: its text and the country picked for it. */
class PhoneFieldState(val textFieldState: StateFlowValue, val selectedCountryState: AtomicReference<String?>)
