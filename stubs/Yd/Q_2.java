// Stands in for a kotlinx.coroutines flow the payment form reads, under its shipped name; nothing in the tree calls its members.
package Yd;

public interface Q_2 {
}
