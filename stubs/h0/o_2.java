// Stands in for Compose UI's Modifier.Node under its shipped name: a (the node), c (its kinds), d (the kinds of it and its children), e (the next node toward the chain's head), n_2 (attached).
package h0;

public class o_2 {
    public o_2 a = this;
    public int c;
    public int d;
    public o_2 e;
    public boolean n_2 = true;

    public o_2(int kindSet) {
        this.c = kindSet;
        this.d = kindSet;
    }
}
