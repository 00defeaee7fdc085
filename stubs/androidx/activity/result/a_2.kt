// AndroidX Activity's ActivityResult under its obfuscated name.
package androidx.activity.result

typealias a_2 = ActivityResult
