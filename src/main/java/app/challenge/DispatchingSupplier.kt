/*
 * A zero-argument function object that runs one of 29 numbered branches, or a fallback, chosen by
 * the kind given at construction, casting the stored target to the class that branch expects. Some
 * branches return a derived value, such as a shader, a decoded pair wrapped in Result, a
 * preferences object, a set of country codes, a saved-state handle, a serial descriptor or a
 * spacing. The others act on the target and return Unit. Target and kind never change after
 * construction, and nothing is cached between calls, so a branch with side effects repeats them on
 * every call.
 */
package app.challenge

import android.content.Context
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.storage.z_2
import com.stripe.android.challenge.PassiveChallengeActivity
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerActivity
import config.KeyConfig
import descbuild.DescriptorBuilders
import deschash.DescriptorHashing
import descriptors.BuiltDescriptor
import descriptors.ContextualDescriptor
import descriptors.DescriptorSpec
import descriptors.OpenKind
import dialog.SheetController
import errors.AnalyticsException
import flow.ValueFlow
import geometry.Extent
import hashed.HashedIntentArgs
import inject.InstanceProvider
import io.sentry.flutter.SafeReplayRecorderCallbacks
import io.sentry.flutter.SentryFlutterPlugin
import listui.ScrollHost
import metadata.PaymentMetadata
import nav.BackStackEntry
import navstate.SavedStateModel
import node.NodeOwner
import node.NodeOwnerImpl
import observe.ScopeMap
import observe.StateObserver
import phone.DropdownActions
import phone.DropdownField
import phone.PhoneFieldState
import saveable.BundleOwner
import saveable.SaveableHolder
import selection.SavedSelection
import serializers.BaseTypeSerializer
import sheet.BillingConfig
import sheet.DismissRequested
import sheet.PrefsRepository
import sheet.SelectionHolder
import sheet.SheetViewModel
import spans.BrushSpan
import state.SnapshotValue
import toggle.ToggleState
import ui.BuilderAction
import ui.ClickTarget
import units.Spacing
import viewmodels.ModelProviders
import visibility.VisibilityHolder
import warmer.WarmerComponent
import java.util.Locale

class DispatchingSupplier(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 0 to 28 each have their own branch, and every other value, negatives included,
        // goes to the final else branch. A target of the wrong class fails at the cast with
        // ClassCastException.
        return when (kind) {
            0 -> (target as PassiveChallengeActivity).c
            1 -> (target as ChallengeComponent).factory
            2 -> {
                // Kind 2 returns a shader only when the size held in the span's state is both
                // specified and non-empty. Otherwise it returns null, so callers cannot tell those
                // two cases apart.
                val span = target as BrushSpan
                // 9205357640488583168L is the packed unspecified size
                if ((span.color.value as Extent).packed != 9205357640488583168L) {
                    val sizeState = span.color
                    if (!Extent.isEmpty((sizeState.value as Extent).packed)) {
                        val size = (sizeState.value as Extent).packed
                        return span.brush.createShader(size)
                    }
                }
                null
            }

            3 -> (target as PassiveChallengeWarmerActivity).c
            4 -> (target as WarmerComponent).factory
            5 -> {
                // Kind 5 decodes the Base64 text and splits the UTF-8 result on ':'. Exactly two
                // pieces give success with Pair(first, second): decoded text "a:b" yields ("a",
                // "b"), while "ab" or "a:b:c" fail as invalidHashedValueIncorrectFormat.
                val args = target as HashedIntentArgs
                // Input that cannot be decoded becomes a failure tagged
                // invalidHashedValueNotBase64 rather than a thrown exception.
                val bytes = try {
                    Base64.decode(args.hashedValue, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    val error = IllegalArgumentException(
                        "Invalid hashed value! Please provided a hashed payment intent in the correct format!",
                        e
                    )
                    return Result.failure<Pair<String, String>>(
                        AnalyticsException("invalidHashedValueNotBase64", error)
                    )
                }
                // split is called with no limit, so a colon inside either half produces more than
                // two pieces and the input is rejected.
                val list = String(bytes, Charsets.UTF_8).split(":")
                if (list.size != 2) {
                    val error = IllegalArgumentException(
                        "Invalid hashed value! Please provided a hashed payment intent in the correct format!"
                    )
                    Result.failure<Pair<String, String>>(
                        AnalyticsException("invalidHashedValueIncorrectFormat", error)
                    )
                } else {
                    Result.success(Pair(list[0], list[1]))
                }
            }

            // Kind 6 fetches the dismiss action and invokes it at once, returning Unit rather than
            // the action's own result.
            6 -> {
                (target as SheetController).dismissAction().invoke()
                Unit
            }

            // A null onClick makes kind 7 a no-op that still returns Unit.
            7 -> {
                (target as ClickTarget).onClick?.invoke()
                Unit
            }

            8 -> {
                (target as androidx.lifecycle.i_2).m = null
                Unit
            }

            9 -> (target as ViewModelStoreOwner).savedStateHandlesVM
            10 -> BrazeUser.r(target as Gender)
            // Kind 11 looks up the same private preferences file by its fixed name on every call.
            11 -> (target as PrefsRepository).context.getSharedPreferences("DefaultPrefsRepository", Context.MODE_PRIVATE)
            // Uppercasing with Locale.ROOT keeps the codes independent of the device locale, and
            // the set merges duplicates, so ["us", "US"] becomes {"US"}.
            12 -> (target as BillingConfig).allowedCountries.map { it.uppercase(Locale.ROOT) }.toSet()
            13 -> {
                (target as SheetViewModel).events.send(DismissRequested.INSTANCE)
                Unit
            }

            14 -> {
                // Kind 14 is true only when metadata exists and its selection is a SavedSelection.
                // Null metadata makes the is-check false.
                val value = ((target as SelectionHolder).metadataFlow as ValueFlow).value as PaymentMetadata?
                value?.selection is SavedSelection
            }

            // The cast to Boolean throws if the checked state holds null.
            15 -> (target as ToggleState).checkedState.value as Boolean
            16 -> {
                // Kind 16 resets both parts of the phone field: the text becomes empty and the
                // selected country becomes null.
                val phoneState = target as PhoneFieldState
                phoneState.textFieldState.update("")
                phoneState.selectedCountryState.set(null)
                Unit
            }

            17 -> {
                DropdownActions.dismiss((target as DropdownField).state)
                Unit
            }

            18 -> {
                // Kind 18 refuses to save an uninitialized holder by throwing
                // IllegalArgumentException. Otherwise it returns whatever the saver produces for
                // the holder and its value.
                val holder = target as SaveableHolder
                val saver = holder.saver
                val value = holder.value
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                saver.save(holder, value)
            }

            19 -> {
                // Kind 19 lets the registry write into a fresh bundle and maps an empty bundle to
                // null, so a registry with nothing to save yields no bundle.
                val bundle = bundleOf()
                (target as BundleOwner).registry.writeTo(bundle)
                if (bundle.isEmpty) null else bundle
            }

            20 -> {
                // Kind 20 delivers pending invalidations. Under the observer's lock, and only when
                // no delivery is already running, it calls onChanged for each invalidated element
                // of each scope map, then clears that map's set.
                val observer = target as StateObserver
                // The notifying flag is reset in finally, even when a callback throws. Because the
                // JVM lock is reentrant, a nested call on the same thread skips delivery instead
                // of deadlocking. The whole pass repeats while drainChanges returns true.
                do {
                    synchronized(observer.lock) {
                        if (!observer.notifying) {
                            observer.notifying = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val elements = invalidated.elements
                                    val controlWords = invalidated.metadata
                                    // Groups run from 0 through size - 2, so the last metadata
                                    // word is never scanned. Fewer than two words means there is
                                    // nothing to visit.
                                    val lastGroup = controlWords.size - 2
                                    if (lastGroup >= 0) {
                                        // walks the occupied slots of the set, eight control bytes per word
                                        var group = 0
                                        while (true) {
                                            var word = controlWords[group]
                                            // A group whose word fails this test is skipped whole,
                                            // without looking at any of its slots.
                                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // For example, with lastGroup = 2 and group = 0, (0
                                                // - 2).inv() is 1, which shifts to 0, giving 8
                                                // slots. At group 2, (0).inv() is -1, which shifts
                                                // to 1, giving only 7 slots for the final group.
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    // A low byte below 128 marks an occupied slot, and
                                                    // its element sits at index group * 8 + slot.
                                                    if ((word and 0xffL) < 128L) {
                                                        val element = elements[(group shl 3) + slot]
                                                        scopeMap.onChanged.invoke(element)
                                                    }
                                                    // Shifting right by 8 brings the next slot's control
                                                    // byte into the low byte.
                                                    word = word shr 8
                                                }
                                                // Only the final group has fewer than 8 slots, so
                                                // this ends the scan after it.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // The set is cleared after every callback for this map has
                                    // run, so each invalidation is delivered once per pass.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.notifying = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }

            21 -> {
                // Kind 21 demands an initialized, not yet destroyed entry, checked in that order.
                // It then gets the SavedStateModel from the entry's store through its default
                // factory and returns that model's handle.
                val entryState = (target as BackStackEntry).state
                if (!entryState.initialized) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.lifecycleRegistry.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val factory = entryState.defaultViewModelProvider.value as ViewModelProvider.Factory
                ModelProviders.create(entryState.entry, factory).get(SavedStateModel::class).handle
            }

            22 -> {
                // Kind 22 builds a descriptor named "kotlinx.serialization.Polymorphic" with the
                // open kind, no type parameters and a BuilderAction of kind 16 over the
                // serializer. The result is wrapped with the serializer's base class as a
                // ContextualDescriptor.
                val openKind = OpenKind.INSTANCE
                val typeParameters = arrayOf<DescriptorSpec>()
                val serializer = target as BaseTypeSerializer
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    openKind,
                    typeParameters,
                    BuilderAction(serializer, 16)
                )
                val baseClass = serializer.baseClass
                ContextualDescriptor(descriptor, baseClass)
            }

            // The visibility value is cast to Boolean, so a null or non-Boolean value throws.
            23 -> ((target as VisibilityHolder).state as SnapshotValue).value as Boolean
            24 -> {
                // A null owner is allowed and does nothing. A non-null owner must be a
                // NodeOwnerImpl to be detached, or the cast throws.
                val owner = target as NodeOwner?
                if (owner != null) {
                    (owner as NodeOwnerImpl).detach()
                }
                Unit
            }

            25 -> com.braze.dispatch.g_2.a(target as z_2)
            26 -> {
                // Kind 26 gives Spacing(8) when the list has any items, for example itemCount 3,
                // and Spacing(0) when it is empty.
                val spacing = if ((target as ScrollHost).state.itemCount() > 0) 8 else 0
                Spacing(spacing)
            }

            // Kind 27 is true only when the provided config's publishable key begins with
            // "pk_live".
            27 -> ((target as InstanceProvider).get() as KeyConfig).publishableKey.startsWith("pk_live")
            28 -> {
                val descriptor = target as BuiltDescriptor
                // The descriptor is hashed together with its own type parameters.
                DescriptorHashing.hash(descriptor, descriptor.typeParameters)
            }

            else -> SentryFlutterPlugin.Companion.b(target as SafeReplayRecorderCallbacks)
        }
    }
}
