// Stands in for the payments SDK's button state that the state buttons draw.
package ma;

public class o_2 {
}
