/*
 * TextFieldValueHandler is one Function1 with two modes, fixed by which public constructor is
 * used. In mode 0 it takes a new text value, compares it against the title state, and may store
 * selection and composition and forward a parsed element to the callback. In mode 1 it builds a
 * builder from a coroutine scope and four functions and hands it, wrapped, to the callback. The
 * four state fields are held as Any and cast per mode.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Being private, this constructor cannot be given a kind directly; the public constructors set
 * kind and the matching field types.
 */
class TextFieldValueHandler private constructor(
    val kind: Int,
    val callback: Function1<Any?, Any?>,
    val source: Any,
    val dataState: Any,
    val titleState: Any,
    val selectionState: Any,
    val compositionState: Any
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                val value = p as V0.x_2
                val extractedValue = value.a.b
                val data = dataState as MutableState<Any?>
                val fieldState = data.value as TextFieldState
                val title = titleState as MutableState<Any?>
                val currentTitle = title.value as String
                // The result of c0 is computed once and used by both later checks, so the two
                // decisions agree.
                val withChange = V0.l_2.c0(
                    fieldState, currentTitle, extractedValue
                )
                // Selection and composition are stored when the text equals the current title or
                // when c0 returns true; otherwise both states keep their old values.
                if (extractedValue == title.value as String || withChange) {
                    val newSelection = value.b
                    val q = Q0.Q_2(
                        newSelection
                    )
                    val b2 = selectionState as MutableState<Any?>
                    b2.value = q
                    val composition = value.c
                    val b3 = compositionState as MutableState<Any?>
                    b3.value = composition
                }

                // The callback only fires when c0 returned true and l produced a non-null element
                // for the extracted text.
                if (withChange) {
                    val payElement =
                        (source as ac.x1).l(extractedValue)
                    if (payElement != null) {
                        callback(payElement)
                    }
                }
            }

            else -> {
                val typographyTokens = p as app.parcel.TypographyTokens
                val builder = ia.a_2(
                    typographyTokens,
                    source as CoroutineScope,
                    dataState as Function1<Any?, Any?>,
                    titleState as Function1<Any?, Any?>,
                    selectionState as Function1<Any?, Any?>,
                    compositionState as Function1<Any?, Any?>
                )


                // The builder reaches the callback only through d0.d_2, called with true and a
                // fixed integer.
                callback(d0.d_2(true, 1852234147, builder))
                return Unit
            }
        }
        // Mode 0 reaches this return after its checks, whichever of them ran.
        return Unit
    }

    constructor(
        source: ac.x1,
        callback: Function1<Any?, Any?>,
        dataState: MutableState<Any?>,
        titleState: MutableState<Any?>,
        selectionState: MutableState<Any?>,
        compositionState: MutableState<Any?>
    ) :
            this(
                0,
                callback,
                source,
                dataState,
                titleState,
                selectionState,
                compositionState
            )


    constructor(
        callback: Function1<Any?, Any?>,
        source: CoroutineScope,
        dataState: Function1<Any?, Any?>,
        titleState: Function1<Any?, Any?>,
        selectionState: Function1<Any?, Any?>,
        compositionState: Function1<Any?, Any?>
    ) : this(
        1,
        callback,
        source,
        dataState,
        titleState,
        selectionState,
        compositionState
    )

}
