package datastore

import datastore.migration.h_2
import k4.d_2

interface DataStoreSource {

    /**
     * The operator form lets callers write source() to reach the store handle.
     */
    operator fun invoke(): h_2<d_2>
}
