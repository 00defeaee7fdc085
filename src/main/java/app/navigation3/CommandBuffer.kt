package app.navigation3

import com.github.terrakok.cicerone.Command

public class CommandBuffer : Attachable {

    public var navigator: Navigator? = null

    // Commands queued while no navigator is attached
    public val pending: ArrayList<Array<out Command>> = ArrayList()

    override fun attach(navigator: Navigator) {
        this.navigator = navigator
        // Replays queued batches in their original order, each taken off the queue before it is
        // sent, so an attach made while a batch runs (a screen resumed by it) sends none twice.
        while (pending.isNotEmpty()) {
            navigator.navigate(*pending.removeAt(0))
        }
    }

    override fun detach() {
        this.navigator = null
    }

}
