// Obfuscated name of koin-android's MissingAndroidContextException (served).
package su

typealias a_2 = org.koin.android.error.MissingAndroidContextException
