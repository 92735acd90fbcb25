// Stands in for Compose UI's TailModifierNode under its shipped name.
package F0;

public class E0_2 extends h0.o_2 {
    public E0_2() {
        super(0);
    }
}
