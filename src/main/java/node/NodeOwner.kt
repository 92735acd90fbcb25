package node

/** The owner that layout nodes attach to. */
interface NodeOwner

class NodeOwnerImpl : NodeOwner {
    var attached = true
        private set

    fun detach() {
        attached = false
    }
}
