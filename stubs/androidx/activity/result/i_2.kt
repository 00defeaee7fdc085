// AndroidX Activity's IntentSenderRequest under its obfuscated name.
package androidx.activity.result

typealias i_2 = IntentSenderRequest
