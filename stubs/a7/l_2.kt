// AndroidX Room's InvalidationTracker under its obfuscated name.
package a7

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

class l_2(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames)
