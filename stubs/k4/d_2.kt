// AndroidX DataStore's Preferences under its obfuscated name.
package k4

typealias d_2 = androidx.datastore.preferences.core.Preferences
