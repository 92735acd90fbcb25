// Stands in for Compose UI's FontFamily under its shipped name.
package U0;

public class f_2 {
}
