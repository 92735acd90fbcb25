// Stand-in for a transition animation callback (renamed transition.AnimationCallback)
package transition

interface AnimationCallback {
    fun onStart()
    fun onEnd()
    fun onCancel()
}
