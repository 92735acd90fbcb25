package app.compose;

import S9.n0_2;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two layouts share one class and are chosen by kind. Each constructor fills the fields its own
 * way, so a field's type and meaning depend on kind.
 */
public final class ScreenComposable implements Jd.d_2 {

    public final int kind;
    /**
     * In kind 0 this holds a bc.r_2, in kind 1 a Jd.e_2. invoke casts it to match.
     */
    public final Object source;
    public final Jd.a_2 onEvent;
    public final h0.p_2 modifier;
    public final g2.z_2 formState;
    public final Layout layoutModifier;
    /**
     * In kind 0 this holds the onValidate bc.r_2, in kind 1 the CoroutineScope.
     */
    public final Object owner;
    public final Function1 onNavigate;
    public final Jd.d_2 child;
    public final Function1 onDismiss;
    public final Jd.a_2 onPrimary;
    public final Jd.a_2 onSecondary;
    public final Function1 onValue;
    /**
     * Despite the field name, kind 0 stores onRetry here and kind 1 stores onSubmit.
     */
    public final Jd.a_2 onClose;
    /**
     * In kind 0 this holds the onClose Jd.a_2, in kind 1 the onClose Function1.
     */
    public final kotlin.Function layoutSecond;
    public final n0_2 strings;
    /**
     * In kind 0 this holds the V.b0_2 error state, in kind 1 the onError Function1. Casting it
     * under the wrong kind throws ClassCastException.
     */
    public final Object errorState;

    public ScreenComposable(
            bc.r_2 screen,
            Jd.a_2 onEvent,
            h0.p_2 modifier,
            g2.z_2 formState,
            Layout layoutModifier,
            bc.r_2 onValidate,
            Function1 onInput,
            Jd.d_2 content,
            Function1 onChange,
            Jd.a_2 onSubmit,
            Jd.a_2 onCancel,
            Function1 onInputError,
            Jd.a_2 onRetry,
            Jd.a_2 onClose,
            n0_2 strings,
            V.b0_2 errorState) {
        this.kind = 0;
        this.source = screen;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.formState = formState;
        this.layoutModifier = layoutModifier;
        this.owner = onValidate;
        this.onNavigate = onInput;
        this.child = content;
        this.onDismiss = onChange;
        this.onPrimary = onSubmit;
        this.onSecondary = onCancel;
        this.onValue = onInputError;
        this.onClose = onRetry;
        this.layoutSecond = onClose;
        this.strings = strings;
        this.errorState = errorState;
    }

    public ScreenComposable(
            h0.p_2 modifier,
            Jd.e_2 screen,
            CoroutineScope scope,
            Function1 onNavigate,
            g2.z_2 formState,
            Function1 onDismiss,
            Layout layoutModifier,
            Jd.a_2 onEvent,
            Jd.a_2 onPrimary,
            Jd.a_2 onSecondary,
            Jd.d_2 child,
            Function1 onValue,
            Function1 onClose,
            Function1 onError,
            Jd.a_2 onSubmit,
            n0_2 strings) {
        // Kind 1 takes its arguments in a different order from kind 0. Map each one to its field
        // by name, not by position.
        this.kind = 1;
        this.modifier = modifier;
        this.source = screen;
        this.owner = scope;
        this.onNavigate = onNavigate;
        this.formState = formState;
        this.onDismiss = onDismiss;
        this.layoutModifier = layoutModifier;
        this.onEvent = onEvent;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.child = child;
        this.onValue = onValue;
        this.layoutSecond = onClose;
        this.errorState = onError;
        this.onClose = onSubmit;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            V.q_2 composer = (V.q_2) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
                composer.Q();
            } else {
                // 24 is passed as the third argument to both V0.y_2.d calls below.
                float f = 24;
                g2.z_2 formState = this.formState;
                n0_2 strings = this.strings;
                V.b0_2 valueState = (V.b0_2) this.errorState;
                h0.p_2 modifier = this.modifier;
                Layout layout = this.layoutModifier;
                // owner goes in as the onValidate of EmailFormContent. It is also the first
                // argument of the error V0.y_2.d call.
                bc.r_2 screen = (bc.r_2) this.owner;
                Jd.d_2 childContent = this.child;
                Jd.a_2 primary = this.onPrimary;
                Jd.a_2 secondary = this.onSecondary;
                Jd.a_2 close = this.onClose;
                Jd.a_2 second = (Jd.a_2) this.layoutSecond;
                d0.d_2 formContent = d0.i_2.d(-585057695, new EmailFormContent(modifier, formState, layout, screen, this.onNavigate, childContent, this.onDismiss, primary, secondary, this.onValue, close, second, strings, valueState), composer);
                V0.y_2.d((bc.r_2) this.source, null, f, this.onEvent, formContent, composer, 24968, 2);
                Jd.e_2 errorValue = (Jd.e_2) valueState.getValue();
                // The second V0.y_2.d call runs only while the error state holds a non-null value.
                if (errorValue != null) {
                    composer.W(-645216949);
                    Object remembered = composer.K();
                    // onHide is built only when the slot equals V.l_2.a. After that the stored one
                    // is reused.
                    if (remembered == V.l_2.a) {
                        remembered = new app.callbacks.ClearStateAction(valueState, 5);
                        composer.h0(remembered);
                    }
                    Jd.a_2 onHide = (Jd.a_2) remembered;
                    composer.p(false);
                    d0.d_2 errorContent = d0.i_2.d(1590282394, new ValueContent(errorValue, 1), composer);
                    V0.y_2.d((bc.r_2) this.owner, null, f, onHide, errorContent, composer, 28040, 2);
                }
            }
            return ud.y_2.a;
        }
        V.q_2 composer2 = (V.q_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer2.z()) {
            composer2.Q();
            return ud.y_2.a;
        }
        composer2.W(-443512897);
        ca.b_2 colors = (ca.b_2) composer2.j(ca.g_2.c);
        composer2.p(false);
        // The background comes from colors.b, which is read through composer.j(ca.g_2.c) inside
        // the W and p(false) pair.
        long background = colors.b;
        CoroutineScope scope = (CoroutineScope) this.owner;
        g2.z_2 formState2 = this.formState;
        Jd.a_2 close2 = this.onClose;
        n0_2 strings2 = this.strings;
        Jd.e_2 screenValue = (Jd.e_2) this.source;
        Layout layout2 = this.layoutModifier;
        Jd.a_2 event = this.onEvent;
        Jd.a_2 primary2 = this.onPrimary;
        Jd.a_2 secondary2 = this.onSecondary;
        Jd.d_2 childContent2 = this.child;
        d0.d_2 surfaceContent = d0.i_2.d(1908841358, new FormSurfaceContent(screenValue, scope, this.onNavigate, formState2, this.onDismiss, layout2, event, primary2, secondary2, childContent2, this.onValue, (Function1) this.layoutSecond, (Function1) this.errorState, close2, strings2), composer2);
        // Only modifier goes to Ld.a_2.i directly. The other fields travel inside surfaceContent.
        Ld.a_2.i(this.modifier, null, background, 0L, null, 0.0F, surfaceContent, composer2, 1572864, 58);
        return ud.y_2.a;
    }
}
