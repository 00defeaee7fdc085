/*
 * Extends FragmentNavigator so that a trailing BackToRoot in MainActivity may be replaced by
 * several BackToRoot commands, chosen from the sign-in state and the screenStack tags.
 * applyCommands then flushes pending transactions, rebuilds screenStack from the back stack entry
 * names and applies each command in order, so the choice sees screenStack as the previous call
 * left it.
 */
package app.fragments

import androidx.fragment.app.FragmentActivity
import app.callbacks.BooleanCallback
import app.navigation3.BackToRoot
import com.github.terrakok.cicerone.Command
import app.navigation4.FragmentNavigator
import app.navigation4.ScreenKey
import com.caltetix.android.MainActivity
import logging.Logger

class BackStackCommandHandler(
    activity: FragmentActivity,
    private val isSignedCallback: BooleanCallback,
) : FragmentNavigator(activity) {

    // Back stack size at the moment the navigator is created
    val initialBackStackCount = fragmentManager.backStackEntryCount

    override fun applyCommands(commands: Array<out Command>) {
        Logger.tagged.i("apply commands: ", commands.contentToString())

        // On back, adds a back command for every screen tagged with the other sign-in state
        var newCommands: Array<out Command>? = if (commands.lastOrNull() is BackToRoot && activity is MainActivity) {
            when (isSignedCallback.invoke()) {
                true -> {
                    val backStackSize = mutableListOf<ScreenKey>().apply {
                        addAll(screenStack)
                    }.lastOrNull()?.tag ?: ""

                    val newHint = "not_signed"
                    // Example: signed in, with tags [home, not_signed, not_signed]; the last tag
                    // matches, so the list holds one BackToRoot plus one per matching entry, three
                    // in all, and every original command is dropped.
                    if (backStackSize == newHint) {
                        val commandList = mutableListOf<Command>(BackToRoot())
                        mutableListOf<ScreenKey>().apply {
                            addAll(screenStack)
                        }.forEach {
                            val stackSize = screenStack.lastOrNull()?.tag ?: ""
                            if (it.tag == newHint || it.tag == stackSize) {
                                commandList.add(BackToRoot())
                            }
                        }
                        commandList.toTypedArray()
                    } else null
                }

                false -> {
                    val backStackSize = mutableListOf<ScreenKey>().apply {
                        addAll(screenStack)
                    }.lastOrNull()?.tag ?: ""

                    val newHint = "signed"
                    if (backStackSize == newHint) {
                        val commandList = mutableListOf<Command>(BackToRoot())
                        mutableListOf<ScreenKey>().apply {
                            addAll(screenStack)
                        }.forEach {
                            val stackSize = screenStack.lastOrNull()?.tag ?: ""
                            if (it.tag == newHint || it.tag == stackSize) {
                                commandList.add(BackToRoot())
                            }
                        }
                        commandList.toTypedArray()
                    } else null
                }
            }
        } else null

        if (newCommands == null) {
            newCommands = commands
        }
        // Flushing queued transactions first makes backStackEntryCount and the entries read below
        // include them.
        fragmentManager.executePendingTransactions()
        screenStack.clear()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            val backStackEntry = fragmentManager.getBackStackEntryAt(i)
            // Each entry name must be non-null and non-empty: its first character selects ADD when
            // it equals that type's symbol, otherwise REPLACE, and the remaining characters form
            // the tag.
            screenStack += backStackEntry.name!!.let {
                val type = when (it.first()) {
                    ScreenKey.TransitionType.ADD.symbol -> ScreenKey.TransitionType.ADD
                    else -> ScreenKey.TransitionType.REPLACE
                }
                ScreenKey(tag = it.drop(1), type)
            }
        }

        // A RuntimeException from any command propagates, and the remaining commands are not
        // applied.
        newCommands.forEach { command ->
            try {
                applyCommand(command)
            } catch (e: RuntimeException) {
                throw e
            }
        }
    }
}
