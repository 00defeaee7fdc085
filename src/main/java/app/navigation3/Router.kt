/*
 * Sends navigation commands to the attached navigator, or queues them in the buffer until
 * navigatorHolder attaches one, and hands results to listeners registered by key.
 */
package app.navigation3

import com.github.terrakok.cicerone.Command

public abstract class Router {

    private val commands: CommandBuffer = CommandBuffer()
    private val results: ResultRegistry = ResultRegistry()

    /** Where this router's navigator is attached and detached. */
    val navigatorHolder: Attachable get() = commands

    fun navigate(vararg commands: Command) {
        val navigator = this.commands.navigator
        if (navigator != null) {
            navigator.navigate(*commands)
        } else {
            this.commands.pending.add(commands)
        }
    }

    fun deliverResult(data: Any, key: String) {
        // Removing before calling makes a listener fire at most once, and a key with no listener
        // is ignored.
        val listener = results.listeners.remove(key)
        listener?.onResult(data)
    }

    fun addResultListener(key: String, listener: ResultListener) {
        results.listeners[key] = listener
    }

}
