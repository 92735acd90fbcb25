/*
 * Bundles the payment arguments with the app's shared state and event bus.
 */
package app.checkout

import app.core.AppEvents
import app.core.AppState
import app.model.PaymentArgs

class PaymentHandler(val args: PaymentArgs, val state: AppState, val events: AppEvents)
