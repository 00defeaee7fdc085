// AndroidX DataStore's PreferenceDataStoreSingletonDelegate under its obfuscated name: the tree's DataStoreDelegate.
package app.datastore2

typealias c_2 = DataStoreDelegate
