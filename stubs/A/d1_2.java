// Stands in for the payments SDK's CVC field config under its shipped name: the field's state for a brand.
package A;

public final class d1_2 {
    public enum State { Blank, Incomplete, Full, Invalid }

    public static State d(ta.h_2 brand, String number, int allowedDigits) {
        if (number.isEmpty()) return State.Blank;
        if (number.length() < allowedDigits) return State.Incomplete;
        return number.length() == allowedDigits ? State.Full : State.Invalid;
    }
}
