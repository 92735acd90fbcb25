/*
 * An item ordered by its score.
 */
package scoring;

public class ScoredItem {
    public final float score;

    public ScoredItem(float score) {
        this.score = score;
    }
}
