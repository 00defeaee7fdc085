// Obfuscated members of AndroidX Fragment's Fragment and FragmentManager that the code calls, as extensions
// (their callers import them) that hand on to the served library: Fragment.S = getParentFragmentManager (the
// fragment-result helpers of util.CoreUtils go through it), FragmentManager.B = executePendingTransactions.
package androidx.fragment.app

fun Fragment.S(): FragmentManager = parentFragmentManager

fun FragmentManager.B(): Boolean = executePendingTransactions()
