// Stands in for Compose UI's LayoutDirection under the name the app.callbacks interfaces use.
package c1;

public enum LayoutDirection {
    Ltr,
    Rtl
}
