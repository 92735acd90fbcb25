/*
 * Factory chosen by kind: 0 makes an empty ViewModelStore, and 1 builds an initializer registry
 * for SavedStateViewModel. Kinds 2 to 5 make state holders set to false, and any other kind,
 * negatives included, returns what the helper call for that kind produces.
 */
package app.navigation

import androidx.lifecycle.ViewModelStore
import initializers.ClassInitializerBuilder
import state.StateUtils

class ViewModelInitializer(val kind: Int) : Function0<Any?> {

    override fun invoke(): Any {

        // Kinds 0 to 5 build a new value on each call, so lazy callers keep a single instance by
        // caching it.
        return when (kind) {

            0 -> ViewModelStore()

            1 -> {
                // SavedStateViewModel is registered with its initializer, and the result of build
                // is what this kind returns.
                val builder = ClassInitializerBuilder(20)
                builder.add(SavedStateViewModel::class, io.sentry.flutter.SavedStateViewModelInitializer(1))
                builder.build()
            }

            2 -> StateUtils.stateOf(false)
            3 -> StateUtils.stateOf(false)
            4 -> StateUtils.stateOf(false)
            5 -> StateUtils.stateOf(false)
            6 -> com.braze.events.a_2.b()
            7 -> com.braze.events.a_2.e()
            8 -> com.braze.events.a_2.c()
            9 -> com.braze.events.a_2.d()
            10 -> com.braze.events.a_2.V()
            11 -> com.braze.events.a_2.W()
            12 -> com.braze.events.a_2.n()
            13 -> com.braze.events.a_2.a()
            14 -> com.braze.events.a_2.d0()
            15 -> com.braze.events.a_2.e0()
            16 -> com.braze.events.a_2.M()
            17 -> com.braze.events.a_2.N()
            18 -> com.braze.events.a_2.u()
            19 -> com.braze.events.a_2.m()
            20 -> com.braze.events.a_2.b0()
            21 -> com.braze.events.a_2.f()
            22 -> com.braze.events.a_2.g()
            23 -> com.braze.events.a_2.h()
            24 -> com.braze.events.a_2.i()
            25 -> com.braze.events.a_2.j()
            26 -> com.braze.events.a_2.k()
            27 -> com.braze.events.a_2.l()
            28 -> com.braze.events.a_2.S()

            else -> com.braze.events.a_2.T()
        }
    }
}
