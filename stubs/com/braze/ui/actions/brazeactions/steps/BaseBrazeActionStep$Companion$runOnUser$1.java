// Stand-in for Braze UI's BaseBrazeActionStep.runOnUser lambda: its log-message builder.
package com.braze.ui.actions.brazeactions.steps;

public class BaseBrazeActionStep$Companion$runOnUser$1 {
    public static String a() {
        return "BaseBrazeActionStep.runOnUser.a";
    }
}
