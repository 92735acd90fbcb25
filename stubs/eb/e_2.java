// Stands in for the payments SDK's form theme under its shipped name; nothing in the tree calls its members.
package eb;

public class e_2 {
}
