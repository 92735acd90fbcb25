package core

import android.content.Context

/** Holds the context the payment configuration is loaded from. */
class ContextHolder(val context: Context)
