// Stand-in for Braze's internal dust (content cards sync) helper h_2: each static method builds its log message from its arguments.
package com.braze.communication.dust;

import kotlin.jvm.internal.Ref;

public class h_2 {
    public static String a(Ref.ObjectRef<?> first, Ref.ObjectRef<?> second) {
        return "h_2.a: " + first.element + ", " + second.element;
    }
}
