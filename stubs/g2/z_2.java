// Stands in for the payments SDK's form navigation state under its shipped name; nothing in the tree calls its members.
package g2;

public class z_2 {
}
