package graphics

import drawing.DrawScope

/**
 * Shared no-op default, so drawBlock is never null and needs no check.
 */
object EmptyDrawBlock : Function1<DrawScope, Unit> {
  override fun invoke(drawScope: DrawScope) = Unit
}
