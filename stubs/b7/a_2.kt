// AndroidX Room's Migration (androidx.room.migration) under its obfuscated name.
package b7

import androidx.room.migration.Migration

abstract class a_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion)
