// The ActivityResultLauncher that AndroidX Fragment's registerForActivityResult returns, under its obfuscated name.
package androidx.fragment.app

typealias o_2 = androidx.activity.result.ActivityResultLauncher<*>
