// The activity library's Cancellable under its used name (internal in the served androidx.activity 1.9.3): what an
// OnBackPressedCallback (the tree's o_2) keeps in its list; no caller in the tree calls a member of it.
package androidx.activity

interface a_2
