package app.navigation3

public class CommandBuffer : Attachable {

    public var navigator: Navigator? = null

    // Commands queued while no navigator is attached
    public val pending: ArrayList<Array<out NavCommand>> = ArrayList()

    override fun attach(navigator: Navigator) {
        this.navigator = navigator
        // Replays queued batches in their original order, then empties the queue so none are sent
        // twice.
        pending.forEach { commands ->
            navigator.navigate(*commands)
        }
        pending.clear()
    }

    override fun detach() {
        this.navigator = null
    }

}
