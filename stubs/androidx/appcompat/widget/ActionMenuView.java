// Stands in for androidx.appcompat.widget.ActionMenuView: its presenter (obfuscated field).
package androidx.appcompat.widget;

import actionmenu.ActionPresenter;

public class ActionMenuView {
    /** The presenter, once the menu is shown. */
    public ActionPresenter t;
}
