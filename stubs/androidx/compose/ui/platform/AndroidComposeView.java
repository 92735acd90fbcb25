// Stands in for androidx.compose.ui.platform.AndroidComposeView: mapping screen positions to the view, its semantics owner and its layout pass (obfuscated methods).
package androidx.compose.ui.platform;

import androidx.compose.ui.semantics.SemanticsOwner;

public class AndroidComposeView {
    private final float left;
    private final float top;
    private final SemanticsOwner semanticsOwner = new SemanticsOwner();
    public int layoutPasses;

    /** A view whose top-left corner is at (left, top) on the screen. */
    public AndroidComposeView(float left, float top) {
        this.left = left;
        this.top = top;
    }

    /** screenToLocal: an offset packed in a long (x's float bits high, y's low), moved from the screen to the view. */
    public long D(long positionOnScreen) {
        float x = Float.intBitsToFloat((int) (positionOnScreen >>> 32)) - left;
        float y = Float.intBitsToFloat((int) positionOnScreen) - top;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public SemanticsOwner getSemanticsOwner() {
        return semanticsOwner;
    }

    /** measureAndLayout. */
    public void r(boolean sendPointerUpdate) {
        layoutPasses++;
    }
}
