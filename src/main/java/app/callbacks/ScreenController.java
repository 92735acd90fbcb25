package app.callbacks;

import Yd.StateFlowValue;
import kc.MerchantNameProvider;
import c1.LayoutDirection;
import i0.KeyboardActionType;

/**
 * Besides what Expandable, Prompt and Animated declare, only setExpanded and setAnimation change
 * state; the rest are accessors.
 */
public interface ScreenController extends Expandable, Prompt, Animated {
    StateFlowValue getHeadline();

    StateFlowValue getSupporting();

    StateFlowValue getLeading();

    StateFlowValue getTrailing();

    StateFlowValue getPlaceholder();

    MerchantNameProvider getContentDescription();

    LayoutDirection getLayoutDirection();

    int getMaxLines();

    void setExpanded(boolean expanded);

    int getDuration();

    StateFlowValue getError();

    Message findPrompt(String key);

    StateFlowValue getAnchor();

    StateFlowValue getHelper();

    void setAnimation(Item item);

    KeyboardActionType getPresenter();

    String getText();

    boolean isActive();
}
