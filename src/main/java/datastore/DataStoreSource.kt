package datastore

import datastore.migration.h_2
import androidx.datastore.preferences.core.Preferences

interface DataStoreSource {

    /**
     * The operator form lets callers write source() to reach the store handle.
     */
    operator fun invoke(): h_2<Preferences>
}
