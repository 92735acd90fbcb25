// Stands in for the payments SDK's screen strings under their shipped name; nothing in the tree calls their members.
package S9;

public class n0_2 {
}
