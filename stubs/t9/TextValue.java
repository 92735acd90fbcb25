// Stands in for the payments SDK's ResolvableString under the name the app.callbacks files use; it is also a t9.c_2.
package t9;

public interface TextValue extends c_2 {
}
