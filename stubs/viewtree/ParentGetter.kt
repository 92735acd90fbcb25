// Stand-in for Compose's view-ancestor step (renamed viewtree.ParentGetter)
package viewtree

import android.view.ViewParent

object ParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(parent: ViewParent): ViewParent? = parent.parent
}
