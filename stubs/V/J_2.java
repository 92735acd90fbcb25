// Stands in for Compose runtime's DisposableEffectScope under its shipped name.
package V;

public class J_2 {
}
