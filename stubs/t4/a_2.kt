// AndroidX Lifecycle's CreationExtras (androidx.lifecycle.viewmodel) under its obfuscated name.
package t4

typealias a_2 = androidx.lifecycle.viewmodel.CreationExtras
