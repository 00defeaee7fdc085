/*
 * Hides the soft keyboard from a fragment or an activity through the input method service.
 */
package ui.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import logging.Logger

fun Fragment.hideKeyboard(view: View) {
    try {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    } catch (e: Exception) {
        // Failures are logged, not rethrown, so callers continue.
        Logger.error(e, "Error hiding keyboard in the Fragment: ${this.javaClass.canonicalName}")
    }
}

fun FragmentActivity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    val view = currentFocus ?: View(this)
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}
