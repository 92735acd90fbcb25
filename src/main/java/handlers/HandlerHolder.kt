/*
 * Wraps an Android Handler so it travels as one value.
 */
package handlers

import android.os.Handler

class HandlerHolder(val handler: Handler)
