package datastore.migration

import androidx.datastore.core.DataMigration

/**
 * Runs the given migrations within the scope it is invoked with.
 */
class InitializerContinuation(
    private val migrations: List<DataMigration<Any?>>
) {
    /**
     * Failures from a migration or from a cleanup propagate to the caller.
     */
    suspend operator fun invoke(migrationScope: MigrationScope<Any?>) {
        DataMigrationInitializer.runMigrations(
            migrations = migrations,
            migrationScope = migrationScope
        )
    }
}
