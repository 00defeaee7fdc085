// AndroidX Lifecycle's SavedStateHandle under its obfuscated name.
package androidx.lifecycle

typealias p0_2 = SavedStateHandle
