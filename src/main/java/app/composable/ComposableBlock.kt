package app.composable

/** The composable lambda under the name SwitchCallable uses. */
typealias ComposableBlock = d0.d_2
