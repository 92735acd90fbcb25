package animation

/** Something that runs an animation and is told once it has ended. */
interface AnimationOwner {
    fun finishAnimation()
}
