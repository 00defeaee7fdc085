/*
 * Carries out navigation commands on one activity's fragment container and keeps screenStack as
 * its own record of the fragment back stack. applyCommand handles each command of a batch in
 * order. Forward and Replace either start an activity from an IntentScreen or show a
 * FragmentScreen. The back commands pop fragment manager entries and trim screenStack to match, or
 * finish the activity. Each fragment put on the back stack gets an entry named by its ScreenKey
 * string, and the same key is pushed onto screenStack so BackTo can find that entry by name. Back
 * and showFragment read the activity, fragment manager and stack through a cast to
 * BackStackCommandHandler.
 */
package app.navigation4

import android.content.ActivityNotFoundException
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.fragments.BackStackCommandHandler
import app.navigation4.ScreenKey.TransitionType
import com.github.terrakok.cicerone.Back
import app.navigation3.BackTo
import app.navigation3.BackToRoot
import com.github.terrakok.cicerone.Command
import app.navigation3.Forward
import app.navigation3.Navigator
import app.navigation3.Replace
import com.caltetix.android.MainActivity
import uz.uzum.app.R

open class FragmentNavigator(val activity: FragmentActivity) : Navigator {
    /**
     * Id of the view that every transaction adds to or replaces.
     */
    val containerId = R.id.container
    val fragmentManager: FragmentManager = activity.supportFragmentManager
    val fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
    /**
     * One ScreenKey per fragment committed with addToBackStack, with the top at the last index;
     * every pop of the fragment manager must be matched by a removal here.
     */
    val screenStack = ArrayList<ScreenKey>()

    override fun navigate(vararg commands: Command) = applyCommands(commands)

    /** Applies the commands of one batch in order. */
    open fun applyCommands(commands: Array<out Command>) {
        // Commands run strictly in sequence, so each one sees screenStack as the earlier ones left
        // it.
        commands.forEach { applyCommand(it) }
    }

    /**
     * Screens in Forward and Replace must be AppScreen subclasses or the cast throws; an AppScreen
     * that is neither IntentScreen nor FragmentScreen is ignored.
     */
    fun applyCommand(command: Command) {
        when (command) {
            is Forward -> {
                val screen = command.screen as AppScreen
                when (screen) {
                    is IntentScreen -> {
                        launchActivity(screen)
                    }
                    is FragmentScreen -> {
                        // With clearContainer the current fragment is swapped out; otherwise the
                        // new fragment is stacked on top of it, and both cases are recorded on the
                        // back stack.
                        val type = if (command.clearContainer) TransitionType.REPLACE
                        else TransitionType.ADD
                        showFragment(screen, type, addToBackStack = true)
                    }
                }
            }
            is Replace -> {
                val screen = command.screen as AppScreen
                when (screen) {
                    is IntentScreen -> {
                        launchActivity(screen)
                        // The new activity is started before this one finishes, so the intent
                        // screen takes this activity's place.
                        activity.finish()
                    }
                    is FragmentScreen -> {
                        // Replacing a stacked screen pops its entry and pushes the new screen with
                        // the same transition type; example: with stack [A+, B-], replacing with C
                        // pops "B-" and pushes C-, leaving [A+, C-].
                        if (screenStack.isNotEmpty()) {
                            fragmentManager.popBackStack()
                            val localTop = screenStack.removeAt(screenStack.lastIndex)
                            showFragment(screen, localTop.type, addToBackStack = true)
                        } else {
                            // With nothing stacked, the fragment replaces the container content
                            // without a back stack entry, so screenStack stays empty.
                            showFragment(screen, TransitionType.REPLACE, addToBackStack = false)
                        }
                    }
                }
            }
            is BackToRoot -> if (screenStack.isNotEmpty()) {
                fragmentManager.popBackStack()
                screenStack.removeAt(screenStack.lastIndex)
            }
            is BackTo -> {
                command.screen?.let { backToScreen ->
                    val key = backToScreen.screenKey
                    // Stored tags are bare screen keys, while fragment manager entries carry the
                    // transition symbol, which toString on the stored key adds back.
                    val ind = screenStack.indexOfFirst { it.tag == key }
                    if (ind != -1) {
                        // subList is a live view, so clearing it drops every key above the target;
                        // example: stack [A+, B-, C+] and BackTo B gives ind 1, popBackStack("B-",
                        // 0) pops C but keeps B, and clearing [C+] leaves [A+, B-].
                        val list = screenStack.subList(ind + 1, screenStack.size)
                        val tag = screenStack[ind].toString()
                        fragmentManager.popBackStack(tag, 0)
                        list.clear()
                    } else {
                        // Unknown screen: fall back to the root
                        val screen = backToScreen as AppScreen
                        // Empties screenStack and pops every back stack entry, since a null name
                        // with the inclusive flag pops them all.
                        screenStack.clear()
                        fragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                } ?: run {
                    // No target screen clears both stacks the same way as an unknown screen does.
                    screenStack.clear()
                    fragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }
            is Back -> {
                val navigator = this as BackStackCommandHandler
                val currentActivity = navigator.activity
                if (currentActivity is MainActivity) {
                    // Hide the keyboard and show the bottom navigation again
                    val manager = currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden only when the input method is active and a view has
                    // focus, because the window token comes from that focused view.
                    if (manager.isActive && currentActivity.currentFocus != null) {
                        manager.hideSoftInputFromWindow(currentActivity.currentFocus!!.windowToken, 0)
                    }
                    currentActivity.binding.navigationView.visibility = View.VISIBLE
                }
                val stack = navigator.screenStack
                // A single stacked screen is not popped; the activity finishes instead, as it does
                // when the stack is empty. Example: [A+] finishes, while [A+, B-] pops B and
                // leaves [A+].
                if (stack.size == 1) {
                    currentActivity.finish()
                } else if (stack.isNotEmpty()) {
                    navigator.fragmentManager.popBackStack()
                    stack.removeAt(stack.lastIndex)
                } else {
                    currentActivity.finish()
                }
            }
        }
    }

    fun launchActivity(screen: IntentScreen) {
        // The screen's converter builds the intent from this activity; only
        // ActivityNotFoundException is swallowed, so any other failure of startActivity reaches
        // the caller.
        val intent = screen.intentFactory.convert(activity)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No activity can handle the intent; nothing else to do
        }
    }

    fun showFragment(
        screen: FragmentScreen,
        type: TransitionType,
        addToBackStack: Boolean
    ) {
        // The screen's converter creates the fragment through the fragment manager's
        // FragmentFactory before the transaction is built.
        val fragment = screen.fragmentFactory.convert(fragmentFactory)
        // The block builds the transaction right away and commit only schedules it, so screenStack
        // is updated before the fragment manager runs the transaction.
        fragmentManager.commit {
            setReorderingAllowed(true)

            val currentFragment = fragmentManager.findFragmentById(containerId)
            val navigator = this@FragmentNavigator as BackStackCommandHandler
            // When the fragment manager holds fewer entries than the handler's initial count, all
            // four animations of this transaction are set to none.
            if (navigator.fragmentManager.backStackEntryCount < navigator.initialBackStackCount) {
                setCustomAnimations(0, 0, 0, 0)
            }

            when (type) {
                // The fragment's tag is the bare screen key, while the back stack entry name below
                // adds the transition symbol.
                TransitionType.ADD -> add(containerId, fragment, screen.screenKey)
                TransitionType.REPLACE -> replace(containerId, fragment, screen.screenKey)
            }

            if (addToBackStack) {
                // Example: key "Cart" with ADD names the entry "Cart+" and pushes the same key
                // onto screenStack; a fragment shown without addToBackStack leaves screenStack
                // unchanged.
                val key = ScreenKey(screen.screenKey, type)
                this.addToBackStack(key.toString())
                screenStack.add(key)
            }
        }
    }
}
