// Stands in for the type of Compose runtime's empty-slot marker (Composer.Empty).
package V;

public final class X_2 {
    @Override
    public String toString() {
        return "Empty";
    }
}
