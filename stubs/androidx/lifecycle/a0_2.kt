// AndroidX Lifecycle's LifecycleOwner under its obfuscated name.
package androidx.lifecycle

typealias a0_2 = LifecycleOwner
