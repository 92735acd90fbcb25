/*
 * Adapts one object to many unrelated callback interfaces: kind records what the instance was
 * built for and target holds its delegate. Each callback casts target to the type it needs, so
 * calling it on an instance built for another purpose fails with ClassCastException. The
 * constructors either take the delegate directly, build one from kind, or build a list of Link
 * payment options. parse and parseIdentifiers turn JSON into Link lookup or device-identifier
 * models, using target as codec or clock. decode corrects symbols over the GaloisField in target,
 * and producePointerEvent keeps per-pointer state in target across calls.
 */
package payments.bridge

import actionmenu.ActionPresenter
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.Z_2
import apimodel.JsonModel
import cardinput.AccountRangesListener
import clock.TimeSupplier
import com.stripe.android.view.CardNumberEditText
import crypto.AlgorithmEngine
import crypto.AlgorithmInstanceSource
import fraud.DeviceIdentifiers
import galois.DecodingException
import galois.GaloisField
import gradient.HeatmapGradient
import heatmap.HeatmapBuilder
import heatmap.HeatmapProvider
import heatmapoptions.HeatmapOptions
import inject.ValueProvider
import input.PointerEventResult
import jsoncodec.JsonBuilders
import jsoncodec.JsonCodec
import jsonconfig.JsonConfigurator
import link.LinkConfiguration
import link.LinkLaunchMode
import link.PaymentMethodKind
import link.SelectionLaunchMode
import linkcomponent.LinkDependency
import linkdi.DependencyProvider
import linkmethods.LinkSession
import linkmethods.SupportedMethods
import linkmodel.AccountRange
import linkmodel.CardBrandType
import linkmodel.ConsentUi
import linkmodel.LookupResult
import linkmodel.PaymentDetailsSummary
import linkoptions.BankAccountOption
import linkoptions.CardOption
import menu.MenuModel
import menu.MenuModelCallback
import menu.MenuPresenterCallback
import menu.SubMenuModel
import menuprovider.MenuItemProvider
import org.json.JSONException
import org.json.JSONObject
import parsing.JsonModelParser
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PreviousPointerData
import polynomial.Polynomial
import sessionjson.SessionParser
import sparse.LongSparseMap
import state.StateHolder
import util.JsonFields
import util.ListOps

import java.lang.reflect.Method
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList

import javax.crypto.NoSuchPaddingException

class PaymentDispatcher : DependencyProvider, HeatmapOptions, AccountRangesListener, JsonModelParser,
    MenuPresenterCallback, MenuModelCallback, AlgorithmInstanceSource {
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * No check ties the supplied target's type to kind, so a mismatch only shows up as a
     * ClassCastException in whichever callback casts target.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Read by the int constructor and by parse, where 8 routes to parseIdentifiers; the Link
     * constructor fixes it to 5.
     */
    @JvmField
    val kind: Int

    // Delegate object whose type depends on kind
    @JvmField
    var target: Any? = null

    /**
     * Stores in target the payment options Link may offer for this session, bank account first,
     * then card.
     */
    constructor(session: LinkSession, configuration: LinkConfiguration, linkLaunchMode: LinkLaunchMode) {
        this.kind = 5
        val types = SupportedMethods.supportedTypes(configuration.intent, session)
        val isSelection = linkLaunchMode is SelectionLaunchMode
        val selectionMode: SelectionLaunchMode? = if (isSelection) linkLaunchMode as SelectionLaunchMode else null
        // linkMode stays null for any launch mode that is not a SelectionLaunchMode, which lets
        // both option types through the filters below.
        val linkMode: PaymentMethodKind? = selectionMode?.selectedType

        this.target = buildList<Any> {
            // A bank account option needs an account on the session, a bank account config and
            // "bank_account" among the supported types; for example, a SelectionLaunchMode whose
            // selectedType is Card yields only the card option.
            if (session.account != null) {
                val bankAccountConfig = configuration.bankAccountConfig
                if (bankAccountConfig != null && types.contains("bank_account") && (linkMode == null || linkMode == PaymentMethodKind.BankAccount)) {
                    add(BankAccountOption(bankAccountConfig))
                }
            }
            // The card option does not depend on the account check, so a session without an
            // account can still get it.
            if (types.contains("card") && (linkMode == null || linkMode == PaymentMethodKind.Card)) {
                add(CardOption.instance)
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Any kind other than 9, 19 or 21 falls through to a heatmap builder, which every heatmap
        // setter below requires.
        when (kind) {
            9 -> {
                this.target = StateHolder()
            }
            19 -> {
                this.target = JsonBuilders.create(JsonConfigurator(14))
            }
            21 -> {
                this.target = LongSparseMap(null)
            }
            else -> {
                // Default radius 20 lies inside the 10..50 range that setRadius enforces, and
                // opacity 0.7 lies inside the 0..1 range that setOpacity enforces.
                val builder = HeatmapBuilder()
                builder.radius = 20
                builder.gradient = HeatmapProvider.defaultGradient
                builder.opacity = 0.7
                builder.maxIntensity = 0.0
                this.target = builder
            }
        }
    }

    override fun setOpacity(opacity: Double) {
        // Each heatmap setter casts target, so it throws ClassCastException when target is not a
        // HeatmapBuilder.
        val builder = this.target as HeatmapBuilder
        builder.opacity = opacity
        // Both bounds are inclusive: 0.0 and 1.0 pass, while 1.01 throws.
        if (opacity < 0.0 || opacity > 1.0) {
            throw IllegalArgumentException("Opacity must be in range [0, 1]")
        }
    }

    override fun onCloseMenu(menu: MenuModel, closeAll: Boolean) {
        // For a submenu, the root of its parent menu is closed with false before the close is
        // forwarded.
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        val presenter = target as ActionPresenter
        val callback = presenter.callback
        // When the presenter has no callback, the close is not forwarded any further.
        callback?.onCloseMenu(menu, closeAll)
    }

    override fun setRadius(radius: Int) {
        val builder = this.target as HeatmapBuilder
        builder.radius = radius
        // Accepts 10 through 50 inclusive; 9 or 51 throws.
        if (radius < 10 || radius > 50) {
            throw IllegalArgumentException("Radius not within bounds.")
        }
    }

    override fun setGradient(gradient: HeatmapGradient) {
        val builder = this.target as HeatmapBuilder
        builder.gradient = gradient
    }

    override fun setPoints(points: ArrayList<*>) {
        val builder = this.target as HeatmapBuilder
        builder.points = points
        // An empty list is rejected; the element type is not checked here.
        if (points.isEmpty()) {
            throw IllegalArgumentException("No input points.")
        }
    }

    override fun provide(): LinkDependency {
        // target must supply a value that is a LinkDependency; both casts are checked only at
        // runtime.
        return (this.target as ValueProvider).get() as LinkDependency
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val toolbar = this.target as Toolbar
        // When W is null, the selection is reported as unhandled (false).
        val callback = toolbar.W
        return callback?.onMenuItemSelected(menu, item) ?: false
    }

    override fun setMaxIntensity(maxIntensity: Double) {
        val builder = target as HeatmapBuilder
        builder.maxIntensity = maxIntensity
    }

    @Throws(JSONException::class)
    override fun parse(json: JSONObject): JsonModel? {
        // kind 8 parses device identifiers; every other kind parses a Link lookup response.
        return when (kind) {
            8 -> {
                parseIdentifiers(json)
            }
            else -> {
                // exists is false when the key is missing, and it also defaults to false when
                // optBoolean cannot read the value.
                val exists = json.has("exists") && json.optBoolean("exists", false)
                val session = SessionParser.parse(json)
                val errorMessage = JsonFields.optString("error_message", json)
                val publishableKey = JsonFields.optString("publishable_key", json)
                val displayablePaymentDetails =
                    json.optJSONObject("displayable_payment_details")
                // The summary is null when displayable_payment_details is absent; otherwise each
                // of its fields may still be null on its own.
                val paymentDetailsSummary = displayablePaymentDetails?.let { details ->
                    val defaultCardBrand = JsonFields.optString("default_card_brand", details)
                    val defaultPaymentType = JsonFields.optString("default_payment_type", details)
                    val last4 = JsonFields.optString("last_4", details)
                    // A present count is read with optLong, so 3 becomes 3L; an absent key stays
                    // null rather than defaulting to 0.
                    val savedPaymentDetails = if (!details.has("number_of_saved_payment_details")) {
                        null
                    } else {
                        details.optLong("number_of_saved_payment_details")
                    }
                    PaymentDetailsSummary(
                        defaultCardBrand,
                        defaultPaymentType,
                        savedPaymentDetails,
                        last4
                    )
                }

                val strConsentData = JsonFields.optString("consent_ui", json)
                // consent_ui is read as a string and decoded into ConsentUi by the JsonCodec in
                // target, so on this path target must be a JsonCodec; when the field is absent, no
                // cast happens.
                val paymentConsentData = if (strConsentData != null) ((target as JsonCodec).decode(ConsentUi.Companion.serializer(), strConsentData) as ConsentUi) else null
                LookupResult(exists, session, errorMessage, publishableKey,
                    paymentDetailsSummary, paymentConsentData)
            }
        }
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = target as Toolbar
        // Providers are asked to prepare the menu only when this presenter is null or its overflow
        // is not showing.
        val presenter = toolbar.a.t
        if (presenter == null || !presenter.isOverflowShowing()) {
            // Iterating a CopyOnWriteArrayList uses a snapshot, so providers added or removed
            // meanwhile cause no ConcurrentModificationException; each element must be a Z_2.
            val providers = toolbar.G.b as CopyOnWriteArrayList<MenuItemProvider>
            for (provider in providers) {
                (provider as Z_2).a.dispatchPrepareOptionsMenu(menu)
            }
        }

        // The mode change is forwarded whether or not the prepare pass ran.
        val callback = toolbar.W
        callback?.onMenuModeChange(menu)
    }

    /**
     * Reed-Solomon decoding: corrects [input] in place using [count] check symbols.
     */
    @Throws(DecodingException::class)
    fun decode(input: IntArray, count: Int) {
        // received may become a trimmed copy for evaluating syndromes, while corrections are
        // always written back into input itself.
        var received = input
        if (input.size == 0) {
            throw IllegalArgumentException()
        }

        val length = input.size
        // Leading zero coefficients are dropped before evaluating the syndromes
        if (length > 1 && input[0] == 0) {
            // Example: [0, 0, 5, 3] gives firstNonZero 2 and becomes [5, 3], and [0, 0, 0] becomes
            // [0]. With coefficients stored highest degree first, dropping leading zeros leaves
            // the polynomial unchanged.
            var firstNonZero = 1
            while (firstNonZero < length && input[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                received = intArrayOf(0)
            } else {
                val newLength = length - firstNonZero
                received = IntArray(newLength)
                System.arraycopy(input, firstNonZero, received, 0, newLength)
            }
        }

        // Syndrome i is the received polynomial evaluated at expTable[generatorBase + i]. If every
        // syndrome is zero, the method returns without touching input.
        val syndromeCoefficients = IntArray(count)
        var noError = true
        val galoisField = target as GaloisField

        for (i in 0 until count) {
            val point = galoisField.expTable[galoisField.generatorBase + i]
            val evaluation: Int
            // Point 0 leaves only the constant term, which is the last coefficient. Point 1 turns
            // every power into 1, so the value is the XOR of all coefficients, since addition in
            // GF(2^n) is XOR.
            if (point == 0) {
                evaluation = received[received.size - 1]
            } else if (point == 1) {
                var sum = 0
                for (coefficient in received) {
                    sum = sum xor coefficient
                }
                evaluation = sum
            } else {
                // Horner's rule over the high-first layout: for [a, b, c] this computes (a·x +
                // b)·x + c.
                var result = received[0]
                for (j in 1 until received.size) {
                    result = galoisField.multiply(point, result) xor received[j]
                }
                evaluation = result
            }

            // Filled in reverse so that syndrome 0 ends up as the lowest-degree coefficient in the
            // high-first array.
            syndromeCoefficients[count - 1 - i] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }

        if (!noError) {
            var rLast = Polynomial(galoisField, syndromeCoefficients)
            if (count < 0) {
                throw IllegalArgumentException()
            }

            // A length count+1 array with a single leading 1 is x^count; for example, count 4
            // gives x^4.
            val monomialCoefficients = IntArray(count + 1)
            monomialCoefficients[0] = 1
            var r = Polynomial(galoisField, monomialCoefficients)
            // After the swap, rLast holds the higher-degree polynomial and r the lower, which the
            // Euclidean division below requires.
            if (r.degree() >= rLast.degree()) {
                val swap = r
                r = rLast
                rLast = swap
            }

            val zero = galoisField.zero
            // t and tLast start at 1 and 0 and follow the Euclidean steps; the final t becomes the
            // error locator.
            var t = galoisField.one
            var tLast = zero
            // Euclidean algorithm yielding the error locator and evaluator polynomials
            while (r.degree() >= count / 2) {
                // The loop ends once deg r < count/2, for example at degree 2 or lower when count
                // is 6. A zero r before that point means no locator can be found, which is
                // reported as a DecodingException.
                if (r.isZero()) {
                    throw DecodingException("r_{i-1} was zero")
                }

                // The inverse of r's leading coefficient is reused to compute the scale of each
                // quotient term.
                val dltInverse = galoisField.inverse(r.getCoefficient(r.degree()))
                var quotient = zero
                // Long division: each pass cancels rLast's leading term by subtracting
                // scale·x^degreeDiff·r and adds that monomial to the quotient, until rLast's
                // degree drops below r's.
                while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                    val degreeDiff = rLast.degree() - r.degree()
                    val scale = galoisField.multiply(rLast.getCoefficient(rLast.degree()), dltInverse)
                    if (degreeDiff < 0) {
                        throw IllegalArgumentException()
                    }
                    val monomial: Polynomial
                    if (scale == 0) {
                        monomial = zero
                    } else {
                        // An array of length degreeDiff+1 with only its first entry set is
                        // scale·x^degreeDiff in the high-first layout.
                        val coefficients = IntArray(degreeDiff + 1)
                        coefficients[0] = scale
                        monomial = Polynomial(galoisField, coefficients)
                    }
                    quotient = quotient.addOrSubtract(monomial)
                    if (degreeDiff < 0) {
                        throw IllegalArgumentException()
                    }
                    val rField = r.first as GaloisField
                    val shifted: Polynomial
                    if (scale == 0) {
                        shifted = rField.zero
                    } else {
                        val rCoefficients = r.second as IntArray
                        val rLength = rCoefficients.size
                        // Trailing zero slots after the scaled coefficients multiply by
                        // x^degreeDiff; for example, r = [2, 1] with degreeDiff 2 gives [2·s, 1·s,
                        // 0, 0].
                        val product = IntArray(degreeDiff + rLength)
                        for (index in 0 until rLength) {
                            product[index] = rField.multiply(rCoefficients[index], scale)
                        }
                        shifted = Polynomial(rField, product)
                    }
                    rLast = rLast.addOrSubtract(shifted)
                }

                val tField = t.first as GaloisField
                val quotientField = quotient.first as GaloisField
                if (quotientField != tField) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }

                val product: Polynomial
                // Coefficient i of quotient times coefficient j of t is XOR-accumulated at index
                // i+j, so lengths 2 and 3 give a result of length 4.
                if (!quotient.isZero() && !t.isZero()) {
                    val aCoefficients = quotient.second as IntArray
                    val aLength = aCoefficients.size
                    val bCoefficients = t.second as IntArray
                    val bLength = bCoefficients.size
                    val coefficients = IntArray(aLength + bLength - 1)
                    for (i in 0 until aLength) {
                        val aCoefficient = aCoefficients[i]
                        for (j in 0 until bLength) {
                            coefficients[i + j] = coefficients[i + j] xor
                                    quotientField.multiply(aCoefficient, bCoefficients[j])
                        }
                    }
                    product = Polynomial(quotientField, coefficients)
                } else {
                    product = quotientField.zero
                }

                // nextT = quotient·t − tLast, written as an addition because subtraction equals
                // addition in characteristic 2.
                val nextT = product.addOrSubtract(tLast)
                // The division must leave rLast below r in degree, or the remainder sequence would
                // stop shrinking and the outer loop could not end.
                if (rLast.degree() >= r.degree()) {
                    throw IllegalStateException("Division algorithm failed to reduce polynomial?")
                }

                // Shifts the remainder sequence by one step, and t advances in the same way.
                val remainder = rLast
                rLast = r
                r = remainder
                tLast = t
                t = nextT
            }

            // Dividing by t(0) normalizes the locator so that sigma(0) is 1; a zero constant term
            // cannot be inverted.
            val sigmaTildeAtZero = t.getCoefficient(0)
            if (sigmaTildeAtZero == 0) {
                throw DecodingException("sigmaTilde(0) was zero")
            }

            val inverse = galoisField.inverse(sigmaTildeAtZero)
            // sigma is the error locator and omega the error evaluator, both scaled by the same
            // factor so their ratio is unchanged.
            val sigmaOmega = arrayOf(t.multiply(inverse), r.multiply(inverse))
            val sigma = sigmaOmega[0]
            val omega = sigmaOmega[1]

            // Roots of the error locator give the error positions
            val numErrors = sigma.degree()
            val errorLocations: IntArray
            // With one error, sigma is 1 + X·x, so the location X is read directly as the degree-1
            // coefficient without a search.
            if (numErrors == 1) {
                errorLocations = intArrayOf(sigma.getCoefficient(1))
            } else {
                errorLocations = IntArray(numErrors)
                var found = 0
                var candidate = 1
                // Every nonzero field element is tried as a root, and each root's inverse is an
                // error location. Finding fewer roots than sigma's degree means the errors cannot
                // be located.
                while (candidate < galoisField.size && found < numErrors) {
                    if (sigma.evaluateAt(candidate) == 0) {
                        errorLocations[found] = galoisField.inverse(candidate)
                        found++
                    }
                    candidate++
                }
                if (found != numErrors) {
                    throw DecodingException("Error locator degree does not match number of roots")
                }
            }

            val errorCount = errorLocations.size
            val errorMagnitudes = IntArray(errorCount)
            for (i in 0 until errorCount) {
                // Forney's formula: the magnitude is omega(Xi⁻¹) divided by the product of (1 +
                // Xj·Xi⁻¹) over all j ≠ i.
                val xiInverse = galoisField.inverse(errorLocations[i])
                var denominator = 1
                for (j in 0 until errorCount) {
                    if (i != j) {
                        val term = galoisField.multiply(errorLocations[j], xiInverse)
                        // The bit expression computes term XOR 1, which is 1 + term in GF(2^n);
                        // for example, 6 gives 7 and 7 gives 6.
                        denominator = galoisField.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                    }
                }
                val magnitude = galoisField.multiply(omega.evaluateAt(xiInverse), galoisField.inverse(denominator))
                errorMagnitudes[i] = magnitude
                // With a nonzero generatorBase, the magnitude is also multiplied by Xi⁻¹.
                if (galoisField.generatorBase != 0) {
                    errorMagnitudes[i] = galoisField.multiply(magnitude, xiInverse)
                }
            }

            for (i in errorLocations.indices) {
                val lastIndex = input.size - 1
                val location = errorLocations[i]
                if (location == 0) {
                    throw IllegalArgumentException()
                }
                // Positions count back from the end of input by the location's logarithm, so
                // trimming leading zeros does not shift them; a location whose log is 2 in a
                // 10-symbol input hits index 7.
                val position = lastIndex - galoisField.logTable[location]
                if (position < 0) {
                    throw DecodingException("Bad error location")
                }
                // XOR adds the magnitude, which in GF(2^n) cancels the error and restores the
                // symbol.
                input[position] = input[position] xor errorMagnitudes[i]
            }
        }
    }

    override fun onAccountRangesChanged(accountRanges: ArrayList<*>, unfilteredRanges: List<*>) {
        val editText = target as CardNumberEditText
        // CardNumberEditText.f runs on the field before any of the brand setters below.
        CardNumberEditText.f(editText)

        // Brands from the filtered ranges are deduplicated. The field gets whatever
        // ListOps.onlyItem returns, or Unknown when that is null.
        val brands = ListOps.distinctItems((accountRanges as ArrayList<AccountRange>).map { it.brandInfo.brand })
        val singleBrand = ListOps.onlyItem(brands) as CardBrandType?
        editText.`setCardBrand$payments_core_release`(singleBrand ?: CardBrandType.Unknown)
        if (editText.I) {
            val firstBrand = ListOps.firstItem(brands) as CardBrandType?
            editText.`setImplicitCardBrandForCbc$payments_core_release`(firstBrand ?: CardBrandType.Unknown)
            val possibleBrands = (unfilteredRanges as List<AccountRange>).map { it.brandInfo.brand }
            editText.`setPossibleCardBrands$payments_core_release`(ListOps.distinctItems(possibleBrands))
        }
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter = target as ActionPresenter
        // Opening the presenter's own menu returns false without consulting the callback.
        if (menu === presenter.menu) {
            return false
        }
        (menu as SubMenuModel).item
        // Any other menu must be a SubMenuModel or the cast above throws; without a callback, the
        // open is reported as unhandled.
        return presenter.callback?.onOpenSubMenu(menu) ?: false
    }

    fun parseIdentifiers(json: JSONObject): DeviceIdentifiers? {
        // guid, muid and sid must all be present; a missing one returns null before target is
        // used.
        val guid = JsonFields.optString("guid", json)
        if (guid != null) {
            val muid = JsonFields.optString("muid", json)
            if (muid != null) {
                val sid = JsonFields.optString("sid", json)
                if (sid != null) {
                    // The timestamp comes from invoking the TimeSupplier in target and converting
                    // the Number it returns to Long.
                    return DeviceIdentifiers(
                        ((target as TimeSupplier).invoke() as Number).toLong(),
                        guid,
                        muid,
                        sid
                    )
                }
            }
        }
        return null
    }

    /**
     * Builds the pointer changes for an event, tracking each pointer's previous state in [target].
     */
    fun producePointerEvent(event: Polynomial, view: AndroidComposeView): PointerEventResult {
        // event.first must be the list of PointerEventData, and the event itself is passed on into
        // the result.
        val pointers = event.first as ArrayList<*>
        val size = pointers.size
        // changes is keyed by pointer id for this event only, while the map in target keeps state
        // across calls.
        val changes = LongSparseMap(size)
        for (index in 0 until size) {
            val data = pointers[index] as PointerEventData
            val id = data.id
            val previousData = target as LongSparseMap
            val previous = previousData.get(id) as PreviousPointerData?
            val previousUptime: Long
            val previousDown: Boolean
            val previousPosition: Long
            // A pointer with no stored state reports its current uptime and position as its
            // previous ones and false as previous down, so a new press shows as a down transition
            // with zero movement.
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                // Stored screen positions are converted through view.D before being reported as
                // the previous position.
                previousPosition = view.D(previous.screenPosition)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            val historical = data.historical
            val scrollDelta = data.scrollDelta
            val originalPosition = data.originalPosition
            val pointerId = data.id
            val uptime = data.uptime
            val position = data.position
            val down = data.down
            val pressure = data.pressure
            val type = data.type
            changes.put(
                pointerId,
                PointerChange(pointerId, uptime, position, down, pressure, previousUptime, previousPosition, previousDown, type, historical, scrollDelta, originalPosition)
            )
            // Only pressed pointers keep state; on release the entry is removed, so the next event
            // for that id starts fresh.
            if (down) {
                previousData.put(pointerId, PreviousPointerData(data.uptime, data.screenPosition, down))
            } else {
                previousData.remove(pointerId)
            }
        }
        return PointerEventResult(changes, event)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any? {
        // Delegates to the AlgorithmEngine in target with null as the second argument, and its
        // checked exceptions propagate unchanged.
        val engine = target as AlgorithmEngine
        return engine.getInstance(algorithm, null)
    }

    companion object {
        @JvmField
        var cachedMethod: Method? = null

        /**
         * Exactly twelve codes pass: '0' through '9', '#' and '*'; for example, 'A'.code (65)
         * gives false.
         */
        @JvmStatic
        fun isDtmfChar(c: Int): Boolean {
            // c is a character code: an ASCII digit, '#' or '*'.
            return c in '0'.code..'9'.code || c == '#'.code || c == '*'.code
        }
    }
}
