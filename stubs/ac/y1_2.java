// Stands in for a payments-SDK UI event under its shipped name.
package ac;

public class y1_2 {
}
