// Stand-in for com.braze.configuration (Braze SDK; shipped name d_2 for a config value source): cached configuration log messages.
package com.braze.configuration

open class d_2(val name: String)

open class CachedConfigurationProvider {
    companion object {
        @JvmStatic
        fun c(source: d_2, key: String, value: Any?): String = "Using cached value for key $key from ${source.name}: $value"
    }
}
