// Stands in for the navigation host's saved-state holder under its shipped name; the entry's observer keeps it.
package f0;

public class o_2 {
}
