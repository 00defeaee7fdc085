// AndroidX DataStore's DataMigration under its obfuscated name.
package h4

typealias c_2<T> = androidx.datastore.core.DataMigration<T>
