/*
 * UiEventHandler is one Function1 that holds a target and a kind and dispatches on kind to one of
 * thirty branches (0 to 28 plus the default). Each branch casts target and the argument to the
 * types it needs, so a wrong pairing throws ClassCastException at invoke time. Branches either act
 * on the target and return Unit, or compute and return a value such as a list, a string, a Braze
 * result or a state object.
 */
package app.callbacks

import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope

import app.coroutines.Jobs
import app.enums.EnumHolder
import app.flow.StateFlowImpl
import com.braze.BrazeUser
import com.braze.brazeplugin.BrazeBannerView
import com.braze.brazeplugin.BrazePlugin
import com.braze.models.outgoing.AttributionData
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.view.CardFormView
import com.stripe.android.view.PaymentAuthWebViewActivity
import io.flutter.plugin.common.MethodChannel

import app.selmenix.e2_2
import descbuild.ClassSerialDescriptorBuilder
import descriptors.DescriptorKind
import descriptors.PluginGeneratedSerialDescriptor
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl
import serializers.PolymorphicSerializer
import serializers.StringSerializer

class UiEventHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The options argument is not stored; this constructor fixes kind to 15, the branch that uses
     * target as g2.K_2.
     */
    constructor(target: g2.K_2, options: g2.B_2) : this(target, 15)

    override fun invoke(t: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = t as Throwable?

                (target as m0.r_2).b()
                return Unit
            }

            1 -> {
                val entry = t as fc.a_2
                // Returns a one-element list pairing the target's a with the incoming entry.
                return listOf(
                    Pair(
                        (target as ac.e1_2).a,
                        entry
                    )
                )
            }

            2 -> {
                val entry = t as fc.a_2
                return listOf(
                    Pair(
                        (target as ac.l1_2).d(),
                        entry
                    )
                )
            }

            3 -> {
                val receiver =
                    t as g2.w_2
                val activity = target as AddressElementActivity
                // Two destinations are registered on the receiver in this order; the second uses a
                // path with a {country} placeholder declared through W.M_2.m0.
                V0.y_2.F(
                    receiver,
                    "InputAddress",
                    null,
                    d0.d_2(
                        true,
                        538748256,
                        cb.f_2(activity, 0)
                    ),
                    254
                )

                V0.y_2.F(
                    receiver, "Autocomplete?country={country}",
                    listOf(
                        W.M_2.m0("country", cb.e_2(0))
                    ),
                    d0.d_2(
                        true, 501268297,
                        cb.f_2(activity, 1)
                    ),
                    252
                )
                return Unit
            }

            4 -> {
                val query =
                    t as String
                val viewModel = target as cb.l0_2
                // Running in viewModelScope ties the query change to the view model, so the work
                // is cancelled when that scope is.
                Jobs.launch(
                    viewModel.viewModelScope,
                    null, app.dispatch.QueryChangeAction(viewModel, query, null), 3
                )
                return Unit
            }

            5 -> {
                val enable = t as Boolean
                val viewModel = target as app.dispatch.ToggleViewModel
                Jobs.launch(
                    viewModel.viewModelScope, null,
                    app.dispatch.ToggleChangeAction(viewModel, enable, null), 3
                )
                return Unit
            }

            6 -> {
                val height = t as Double
                return BrazeBannerView.b(target as BrazeBannerView, height)
            }

            7 -> {
                return BrazePlugin.d(
                    target as MethodChannel.Result, t as BrazeUser
                )
            }

            8 -> {
                return BrazePlugin.B(
                    target as AttributionData,
                    t as BrazeUser
                )
            }

            9 -> {
                val layer = t as o0.F_2
                val scale = ((target as V.X0_2).value as c1.f_2).a
                // The new value is the layer density times the target's scale; for example,
                // density 2 and scale 1.5 give 3.0.
                layer.f(layer.n.getDensity() * scale)
                return Unit
            }

            10 -> {
                (target as Function2<Any?, Any?, *>).invoke(t as S9.n0_2, true)
                return Unit
            }

            11 -> {
                // A null c yields true, so the absence of a handler counts as accepting.
                return ((target as e0.e_2).c?.b(t) ?: true)
            }

            12 -> {
                val contractsLock = target as f0.r_2
                // Creating the responder and calling c both happen under the lock on g; i and b
                // must be non-null, or !! throws.
                synchronized(contractsLock.g) {
                    val typedEvent = contractsLock.i!!
                    val plugin = typedEvent.b!!
                    val references = typedEvent.d
                    var responder1 = typedEvent.c
                    // The responder is created once, stored in c and registered through f.m before
                    // its first use, and later calls reuse it.
                    if (responder1 == null) {
                        val responder = x.C_2()
                        typedEvent.c = responder
                        typedEvent.f.m(plugin, responder)
                        responder1 = responder
                    }
                    typedEvent.c(t, references, plugin, responder1)
                }
                return Unit
            }

            13 -> {
                val view = t as FragmentContainerView
                val container = (target as androidx.fragment.app.FragmentManager?)
                val fragment = container?.findFragmentById(view.id)
                // The fragment is removed only when one is attached to this view's id and
                // container.isStateSaved is false.
                if (fragment != null && !container.isStateSaved) {
                    val fragmentTransaction = androidx.fragment.app.BackStackRecord(container)
                    fragmentTransaction.remove(fragment)
                    if (!fragmentTransaction.mAddToBackStack) {
                        fragmentTransaction.mManager.enqueueAction(fragmentTransaction, false)
                    } else {
                        throw IllegalStateException("This transaction is already being added to the back stack")
                    }
                }
                return Unit
            }

            14 -> {
                val signUpState = t as ja.g_2
                val state = (target as fa.j_2)
                // j(null) is called once before the loop and is not repeated on retries.
                state.t.j(null)
                // Retry until the new state is stored over the value it was computed from.
                while (true) {
                    val flow = state.i
                    val value = flow.value
                    // Ordinals 0 and 1 keep value.a, ordinal 2 rebuilds it from the three
                    // suppliers plus value.l, and any other ordinal throws.
                    val fields = when (signUpState.ordinal) {
                        0, 1 -> value.a

                        2 -> state.j(
                            state.q.b.invoke() as String,
                            state.r.b.invoke() as String,
                            state.s.b.invoke() as String,
                            value.l
                        )

                        else -> throw Eb.a_2(0)
                    }
                    // compareAndSet fails if another writer changed the flow in the meantime, and
                    // the loop then recomputes from the fresh value.
                    if (flow.compareAndSet(value, fa.l_2.a(value, fields, false, false, signUpState, 3070))) {
                        break
                    }
                }

                return Unit
            }

            15 -> {
                val receiver = t as g2.i_2
                var result: Any? = null

                // A null b returns null without touching the provider.
                val contentView = receiver.b
                if (contentView != null) {
                    val provider = receiver.h
                    provider.a()
                    val value = target as g2.K_2

                    val fragment = value.c(contentView)
                    if (fragment != null) {
                        // When c returns the content view itself, the receiver is returned as is;
                        // a null from c leaves the result null.
                        result = if (fragment == contentView) {
                            receiver
                        } else {
                            value.b()
                                .b(fragment, fragment.b(provider.a()))
                        }
                    }
                }

                return result
            }

            16 -> {
                val receiver = t as ClassSerialDescriptorBuilder

                // The descriptor gets exactly two elements, "type" and then "value", followed by
                // the serializer's annotations.
                ClassSerialDescriptorBuilder.element(receiver, "type", StringSerializer.descriptor)
                val serializer = target as PolymorphicSerializer
                ClassSerialDescriptorBuilder.element(
                    receiver,
                    "value",
                    V0.l_2.b0(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        DescriptorKind.CONTEXTUAL,
                        arrayOfNulls<SerialDescriptor>(0)
                    )
                )
                val z = serializer.annotations
                receiver.annotations = z
                return Unit
            }

            17 -> {
                val receiver = t as Int
                val names = (target as SerialDescriptorImpl).elementNameArray
                val elements = target.elementDescriptorArray

                // With names ["a", "b"] and receiver 1, the result is "b: " followed by element
                // 1's serial name. An out-of-range index throws.
                return "${names[receiver]}: ${elements[receiver].serialName}"
            }

            18 -> {
                val coordinates = t as D0.x_2
                val value = D0.k0_2.f(coordinates)
                (target as i0.j_2).b = value
                return Unit
            }

            19 -> {
                val event = t as pb.f_2
                // isLoading is read from the state flow's value at the moment of the call, and
                // success means the event is a pb.e_2.
                val isLoading = (((target as kb.i_2).a.c.a as StateFlowImpl<*>).value as pb.C_2).b
                val isSuccessful = event is pb.e_2
                return ub.e1_2(
                    isLoading, false, isSuccessful, g3.a_2(28)
                )
            }

            20 -> {
                return (t as wb.w_2)
                    .b((target as kb.k_2).a)
            }

            21 -> {
                val response = t as e2_2

                val b = (target as kb.o_2).a
                // The first flag passed on is the negation of b.d.
                val bool = !b.d

                val listener = k3.a_2(
                    target, 2
                )
                return ub.e1_2(
                    bool, response.e, response.c, listener
                )
            }

            22 -> {
                (t as ClassSerialDescriptorBuilder).annotations = (target as EnumHolder<*>).annotations as List<Nothing>
                return Unit
            }

            23 -> {
                val receiver = t as Int
                val names = (target as PluginGeneratedSerialDescriptor).names
                // Produces the same "name: serialName" text as branch 17, but takes the element
                // through getElementDescriptor.
                return "${names[receiver]}: ${target.getElementDescriptor(receiver).serialName}"
            }

            24 -> {
                // The last list element is used unless the list is empty or ends in null, in which
                // case the target's p is returned.
                val last = (t as List<*>).lastOrNull() as ac.o0_2?

                return last ?: (target as mb.B_2).p
            }

            25 -> {
                val type = t as p9.f_2
                val cardFormView = target as CardFormView
                cardFormView.d(type)
                // On every type change the postal field's
                // error is hidden and its text is cleared.
                val visibility = if (p9.h_2.b.contains(type.a)) View.VISIBLE else View.GONE
                cardFormView.e.visibility = visibility
                val postalCode = cardFormView.g
                postalCode.setShouldShowError(false)
                postalCode.setText(null)
                return Unit
            }

            26 -> {
                val finished = t as f.o_2
                val activity = target as PaymentAuthWebViewActivity
                // Back navigation walks the web view history first, and l() is only called once
                // there is nothing left to go back to.
                if (activity.n().d.canGoBack()) {
                    activity.n().d.goBack()
                } else {
                    activity.l()
                }
                return Unit
            }

            27 -> {
                val root = t as le.n
                val bootStage = target as me.o_2

                // last() throws NoSuchElementException when a is empty.
                bootStage.N(bootStage.a.last() as String, root)
                return Unit
            }

            28 -> {
                val mResult = t as f.o_2
                (target as BacsMandateConfirmationActivity).l().h(ob.m.a)
                return Unit
            }

            else -> {
                val error = t as oc.d_2
                val holder = target as Q2.a_2
                // The error is stored before b() runs, so b() can read it from the holder.
                holder.b = error
                holder.b()
                return Unit
            }
        }
    }
}
