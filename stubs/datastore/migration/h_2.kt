// AndroidX DataStore's DataStore under its obfuscated name.
package datastore.migration

typealias h_2<T> = androidx.datastore.core.DataStore<T>
