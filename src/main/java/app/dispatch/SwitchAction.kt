/*
 * Runs one of many unrelated zero-argument actions through a single function object. The
 * constructor fixes a target and an integer kind, and each call to invoke casts the target to the
 * type that kind expects, then runs that branch. A target of the wrong type is caught only when
 * invoke runs, as a ClassCastException, not at construction. Branches that act only for their side
 * effects return Unit; the others return the value they compute or fetch.
 */
package app.dispatch

import analytics.AnalyticsStorage
import android.app.Application
import android.content.Context
import app.callbacks.CustomerKeys
import com.braze.enums.DeviceKey
import com.braze.events.internal.t
import com.braze.managers.BrazeGeofenceManager
import com.braze.managers.a0_2
import com.braze.managers.h_2
import com.braze.managers.s0_2
import com.braze.models.BrazeGeofence
import com.braze.models.outgoing.AttributionData
import com.braze.models.outgoing.g_2
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.stripe.android.view.CardNumberEditText
import core.ContextHolder
import events.EventSink
import events.EventStateHolder
import flow.StateFlowValue
import forms.ActionHandler
import integrity.IntegrityClient
import lifecycle.AttachObserver
import lifecycle.LifecycleHost
import listeners.ListenerHolder
import network.ApiOptions
import network.RequestHeadersFactory
import org.json.JSONException
import payments.StripeConfig
import payments.StripeConfigStore
import requests.RequestPayload
import serialization.JsonProvider
import ui.UiState
import webview.AuthWebViewHost
import webview.AuthWebViewState

/** Runs one of several deferred actions on [target], chosen by [kind]. */
public class SwitchAction(private val target: Any?, private val kind: Int) : () -> Any? {
    /**
     * Nothing is cached between calls except in kind 6, so every invoke repeats its branch's work.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                com.braze.events.a_2.a(target as com.braze.events.d_2 as com.braze.events.e_2)
            }

            1 -> {
                (target as EventSink).emit()
                Unit
            }

            2 -> {
                (target as EventStateHolder).state.update(UiState.DEFAULT)
                Unit
            }

            3 -> {
                (target as StateFlowValue).value
            }

            4 -> {
                val data = LinkedHashMap<String, String>()
                val handler = target as ActionHandler

                // If useDefaults is false or billingDetails is null, the result is an empty map.
                // Null fields are skipped, so the map holds only the values that are present. For
                // example, a name and a city with everything else null give exactly two entries.
                if (handler.settings.useDefaults) {
                    handler.billingDetails?.let { details ->
                        details.name?.let { data[CustomerKeys.NAME] = it }
                        details.email?.let { data[CustomerKeys.EMAIL] = it }
                        details.phone?.let { data[CustomerKeys.PHONE] = it }
                        details.address?.let { address ->
                            address.line1?.let { data[CustomerKeys.LINE1] = it }
                            address.line2?.let { data[CustomerKeys.LINE2] = it }
                            address.city?.let { data[CustomerKeys.CITY] = it }
                            address.state?.let { data[CustomerKeys.STATE] = it }
                            address.postalCode?.let { data[CustomerKeys.POSTAL_CODE] = it }
                            address.country?.let { data[CustomerKeys.COUNTRY] = it }
                        }
                    }
                }
                // The result is a read-only map built from the entries collected above.
                data.toMap()
            }

            5 -> {
                (target as CardNumberEditText).I
            }

            6 -> {
                val context = (target as ContextHolder).context
                // The config is loaded from preferences only on first use and stored in
                // StripeConfig.instance, so later calls skip the preferences read.
                var config = StripeConfig.instance
                if (config == null) {
                    val prefs = StripeConfigStore(context).prefs
                    // A missing publishable key ends in the IllegalStateException below. The
                    // account id may be null without failing.
                    val loaded = prefs.getString("key_publishable_key", null)?.let {
                        StripeConfig(it, prefs.getString("key_account_id", null))
                    } ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    StripeConfig.instance = loaded
                    config = loaded
                }
                config.publishableKey
            }

            7 -> {
                (target as AuthWebViewState).done = true
                Unit
            }

            8 -> {
                // The Referer entry is added only when the referrer is non-null.
                val headers = buildMap<String, String> {
                    (target as AuthWebViewHost).args.referrer?.let { put("Referer", it) }
                }
                // With map plus map, an entry in headers replaces a same-named key from the
                // factory result.
                RequestHeadersFactory().create(null) + headers
            }

            9 -> {
                BrazeGeofenceManager.k((target as BrazeGeofence))
            }

            10 -> {
                a0_2.a(target as a0_2)
            }

            11 -> {
                com.braze.managers.b_2.a(target as com.braze.managers.b_2)
            }

            12 -> {
                com.braze.managers.b0_2.a(target as Task<*>)
            }

            13 -> {
                h_2.a(target as h_2)
            }

            14 -> {
                com.braze.managers.i0_2.a(target as com.braze.models.push.a_2)
            }

            15 -> {
                com.braze.managers.r_2.a(target as com.braze.managers.r_2)
            }

            16 -> {
                s0_2.a(target as com.braze.managers.o0_2)
            }

            17 -> {
                s0_2.a(target as t)
            }

            18 -> {
                com.braze.managers.y_2.b(target as com.braze.models.dust.e_2)
            }

            19 -> {
                com.braze.managers.y_2.a(target as com.braze.models.dust.d_2)
            }

            20 -> {
                com.braze.managers.z_2.a(target as LinkedHashSet<String>)
            }

            21 -> {
                // The cast throws if the environment's application is not an Application instance.
                IntegrityManagerFactory.createStandard((target as IntegrityClient).environment.application as Application)
            }

            22 -> {
                // Listeners are dispatched one after another in the collection's iteration order.
                for (listener in (target as ListenerHolder).listeners) {
                    listener.dispatch()
                }
                Unit
            }

            23 -> {
                val owner = target as LifecycleHost
                // The observer is given the host itself, so it can reach the owner whose lifecycle
                // it watches.
                owner.lifecycle.addObserver(AttachObserver(owner))
                Unit
            }

            24 -> {
                AttributionData.a(target as JSONException)
            }

            25 -> {
                g_2.a(target as DeviceKey)
            }

            // Opens the named preferences file in private mode, so only this app can read it.
            26 -> {
                (target as AnalyticsStorage).context.getSharedPreferences("StripeAnalyticsRequestV2Storage", Context.MODE_PRIVATE)
            }

            27 -> {
                // Returns the target unchanged; the cast only checks its type.
                target as ApiOptions
            }

            28 -> {
                // Encodes the payload to a JSON string using its serializer and the shared Json
                // instance.
                val serializer = RequestPayload.serializer()
                val payload = target as RequestPayload
                JsonProvider.json.encodeToString(serializer, payload)
            }

            else -> {
                // Covers every kind outside 0 to 28, including negative values.
                com.braze.models.outgoing.event.a_2.b(target as com.braze.models.o_2)
            }
        }
    }
}
