// AndroidX DataStore's PreferenceDataStore under its obfuscated name: the preferences store handed on.
package k4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class b_2(delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate
