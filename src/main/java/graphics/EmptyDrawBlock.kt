/*
 * A draw block that accepts any draw scope and draws nothing.
 */
package graphics

import drawing.DrawScope
import kotlin.jvm.internal.Lambda

object EmptyDrawBlock : Lambda<Unit>(1), Function1<DrawScope, Unit> {
  override fun invoke(drawScope: DrawScope) = Unit
}
