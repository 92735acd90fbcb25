/*
 * Combines Expandable, Prompt and Animated with StateFlow sources for a screen's text parts, fixed
 * settings such as layout direction and line limits, setters for expansion and animation, and
 * lookup of a Message by key.
 */
package app.callbacks;

import kotlinx.coroutines.flow.StateFlow;
import kc.MerchantNameProvider;
import androidx.compose.ui.unit.LayoutDirection;
import i0.KeyboardActionType;

public interface ScreenController extends Expandable, Prompt, Animated {
    StateFlow getHeadline();

    StateFlow getSupporting();

    StateFlow getLeading();

    StateFlow getTrailing();

    StateFlow getPlaceholder();

    MerchantNameProvider getContentDescription();

    LayoutDirection getLayoutDirection();

    int getMaxLines();

    void setExpanded(boolean expanded);

    int getDuration();

    StateFlow getError();

    Message findPrompt(String key);

    StateFlow getAnchor();

    StateFlow getHelper();

    void setAnimation(Item item);

    KeyboardActionType getPresenter();

    String getText();

    boolean isActive();
}
