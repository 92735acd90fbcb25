/*
 * A four-argument function object whose kind, fixed at construction, picks one of six computations
 * over the cast target and the four arguments. The computations are: resolving a typeface,
 * building wallet button state, deciding whether a form is complete, choosing how saved methods
 * can be managed, building saved-method rows, and deriving the primary button state. Arguments
 * arrive as Any? and are cast inside each branch, so passing the wrong types for a kind throws
 * ClassCastException. Kinds 0 to 4 are explicit, and any other kind takes the primary-button
 * branch. The typeface branch also stores a new tracker on its target.
 */
package app.render.text

import android.graphics.Typeface
import button.ButtonState
import com.evdatra.loyalty.R
import font.FixedTypefaceResult
import font.FontFamilyRef
import font.FontResolverImpl
import font.FontStyleValue
import font.FontSynthesisValue
import font.FontWeightValue
import form.FormState
import interact.ContinueHandler
import interact.ListInteractor
import listing.MethodsState
import manage.ManageMode
import metadata.LinkOptions
import metadata.PaymentMetadata
import metadata.WalletKind
import model.SetupIntentModel
import primary.PrimaryButtonHost
import rows.RowBuilder
import screen.AddScreen
import screen.EditScreen
import screen.FormScreen
import screen.SheetScreen
import sheet.AddressMode
import sheet.CollectionMode
import sheet.SavedMethod
import sheet.SheetButtonType
import sheet.SheetConfig
import sheet.SheetViewModel
import strings.ResolvableStrings
import typeface.TypefaceTracker
import wallet.WalletButtonType
import wallet.WalletState
import wallets.WalletsStates

class DispatchFunction(val target: Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                // Only the font family may be null. Weight, style and synthesis must be present,
                // or the casts throw.
                val fontFamily = p1 as FontFamilyRef?
                val fontWeight = p2 as FontWeightValue
                val fontStyle = p3 as FontStyleValue
                val fontSynthesis = p4 as FontSynthesisValue
                val intrinsics = target as TextIntrinsics
                // The resolver gets the raw style and synthesis values. A FixedTypefaceResult
                // carries its typeface directly. Any other result is wrapped in a TypefaceTracker
                // that links the previous tracker, stored back on the intrinsics, and that
                // tracker's typeface is returned.
                val resolved = (intrinsics.fontResolver as FontResolverImpl).resolve(
                    fontFamily,
                    fontWeight,
                    fontStyle.value,
                    fontSynthesis.value
                )
                val typeface: Typeface
                if (resolved !is FixedTypefaceResult) {
                    val previous = intrinsics.typefaceTracker
                    val tracker = TypefaceTracker(resolved, previous)
                    intrinsics.typefaceTracker = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = resolved.value as Typeface
                }
                typeface
            }

            1 -> {
                val linkAvailable = p1 as Boolean?
                val linkEmail = p2 as String?
                val buttonsEnabled = p3 as Boolean
                // Without metadata, wallets count as not ready and the method type list is empty.
                val metadata = p4 as PaymentMetadata?
                val walletsReady = metadata != null && metadata.walletsReady
                val list = metadata?.paymentMethodTypes() ?: emptyList()
                val viewModel = target as SheetViewModel
                // Each configured button type maps onto the WalletButtonType of the same name. A
                // missing wallet config or a null type falls back to Pay, just like an explicit
                // Pay.
                val buttonType = viewModel.args.config.googlePay?.buttonType
                val walletButtonType = when (buttonType) {
                    SheetButtonType.Buy -> WalletButtonType.Buy
                    SheetButtonType.Book -> WalletButtonType.Book
                    SheetButtonType.Checkout -> WalletButtonType.Checkout
                    SheetButtonType.Donate -> WalletButtonType.Donate
                    SheetButtonType.Order -> WalletButtonType.Order
                    SheetButtonType.Subscribe -> WalletButtonType.Subscribe
                    SheetButtonType.Plain -> WalletButtonType.Plain
                    SheetButtonType.Pay, null -> WalletButtonType.Pay
                }
                // The intent counts as setup only for a SetupIntentModel. Null metadata gives
                // false.
                val isSetup = metadata?.intent is SetupIntentModel
                // Method references let the created state call back into the view model when a
                // wallet button is used.
                WalletsStates.create(
                    linkAvailable,
                    linkEmail,
                    walletsReady,
                    walletButtonType,
                    buttonsEnabled,
                    list,
                    viewModel.googlePayConfig,
                    viewModel::checkoutWithGooglePay,
                    viewModel::checkoutWithLink,
                    isSetup,
                    WalletKind.entries
                )
            }

            2 -> {
                // Kind 2: when the settings do not ignore validity, an invalid form is never
                // complete. For example, valid = false with complete = true gives false, but the
                // same inputs give true when validity is ignored and the collection rules pass.
                val valid = p1 as Boolean
                var complete = p2 as Boolean
                val nameSatisfied = p3 as Boolean
                val addressSatisfied = p4 as Boolean
                val formState = target as FormState
                if (!formState.settings.ignoresValidity) {
                    complete = valid && complete
                }
                val billing = formState.billingConfig
                // Collection fails when the name is unsatisfied but always collected, or when the
                // address is unsatisfied but fully collected. Either case makes the result false.
                val collected = !(!nameSatisfied && billing.collectionMode == CollectionMode.Always ||
                    !addressSatisfied && billing.addressMode == AddressMode.Full)
                complete && collected
            }

            3 -> {
                val paymentMethods = p1 as List<*>
                val metadata = p2 as SavedMethod?
                val canRemove = p3 as Boolean
                val editing = p4 as Boolean
                // Kind 3: a null saved method means nothing can be managed, whatever the list
                // holds.
                if (metadata == null) {
                    ManageMode.NONE
                } else {
                    when (paymentMethods.size) {
                        0 -> ManageMode.NONE
                        // With exactly one method, managing needs that method to be editable for
                        // the given editing flag, or removal to be allowed. Two or more methods
                        // always give MANAGE_ALL.
                        1 -> if (metadata.isEditable(editing) || canRemove) {
                            ManageMode.MANAGE_ONE
                        } else {
                            ManageMode.NONE
                        }

                        else -> ManageMode.MANAGE_ALL
                    }
                }
            }

            4 -> {
                val state = p1 as MethodsState?
                val canEdit = p2 as Boolean?
                val editing = p3 as Boolean
                val linkOptions = p4 as LinkOptions?
                val empty = emptyList<Any?>()
                // A null methods state yields an empty list. The default id is passed on only when
                // link options exist and are enabled and the state is present.
                val list = if (state != null) state.methods else empty
                var accumulate: List<*>? = null
                val defaultId = if (linkOptions != null && linkOptions.enabled && state != null) state.defaultId else null
                val interactor = target as ListInteractor
                // A null canEdit skips row building, so the empty list is returned. Both edit flags
                // also require the interactor to be editable.
                if (canEdit != null) {
                    val editable = interactor.editable
                    val editingAllowed = editing && editable
                    val canEditAllowed = canEdit && editable
                    // The removal check runs each time rows are built, and its result must be a
                    // Boolean.
                    val removalAllowed = interactor.removalCheck.invoke() as Boolean
                    accumulate = RowBuilder.build(
                        list,
                        editingAllowed,
                        canEditAllowed,
                        interactor.formatter,
                        removalAllowed,
                        defaultId
                    )
                }
                // A null result from RowBuilder also collapses to the empty list.
                accumulate ?: empty
            }

            else -> {
                val screen = p1 as SheetScreen
                val enabled = p2 as Boolean
                val walletState = p3 as WalletState?
                var buttonState = p4 as ButtonState?
                val host = target as PrimaryButtonHost
                // The button can be enabled only on form, add or edit screens, and only when the
                // enabled flag is set.
                val buttonEnabled = (screen is FormScreen || screen is AddScreen || screen is EditScreen) && enabled

                // A button state passed in is returned unchanged. A default is built only when it
                // is null.
                if (buttonState == null) {
                    val label = (host.config as SheetConfig).buttonLabel
                    // A configured label text wins, and otherwise the stock continue label
                    // resource is used.
                    val string = if (label != null) {
                        ResolvableStrings.fromText(label)
                    } else {
                        ResolvableStrings.fromResource(R.string.stripe_continue_button_label)
                    }
                    // This flag is true only when enabled and a wallet state exists.
                    val lockVisible = enabled && walletState != null
                    val onDisabledClick = ContinueHandler(buttonEnabled, host, 1)
                    val action = host.onDone as () -> Unit
                    buttonState = ButtonState(string, buttonEnabled, action, onDisabledClick, lockVisible, false)

                    // The built default is dropped to null unless the screen always shows its
                    // button, or a ready wallet state exists and the screen can continue. For
                    // example, a screen that does not always show the button, with no wallet
                    // state, yields null.
                    val walletReady = walletState != null && walletState.isReady() && screen.canContinue()
                    if (!screen.alwaysShowsButton() && !walletReady) {
                        buttonState = null
                    }
                }
                buttonState
            }
        }
    }
}
