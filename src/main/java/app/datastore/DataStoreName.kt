/*
 * Gives each data store constant its name string; FIREBASE is the only entry.
 */
package app.datastore

enum class DataStoreName(val dataStoreName : String){
    FIREBASE("firebase_data_store"),
}
