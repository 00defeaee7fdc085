/*
 * Applies a list of DataStore migrations as one step inside the scope's runBlock, then runs
 * cleanup for each migration that was applied. The data passes through the migrations in list
 * order, and each one sees the result of the one before it. Cleanups run only after runBlock
 * returns normally.
 */
package datastore.migration

import androidx.datastore.core.DataMigration

class DataMigrationInitializer<T> {
    companion object {
        suspend fun <T> runMigrations(
            migrations: List<DataMigration<T>>,
            migrationScope: MigrationScope<T>
        ): Unit {
            val cleanUps = mutableListOf<suspend () -> Unit>()

            migrationScope.runBlock { startingData ->
                migrations.fold(startingData) { data, migration ->
                    if (migration.shouldMigrate(data)) {
                        // Only a migration whose shouldMigrate returned true queues a cleanup, and
                        // cleanups stay in list order.
                        cleanUps.add {
                            migration.cleanUp()
                        }
                        migration.migrate(data)
                    } else {
                        data
                    }
                }
            }

            // Every cleanup runs; the first failure is rethrown with later ones suppressed.
            var cleanUpFailure: Throwable? = null
            cleanUps.forEach { cleanUp ->
                try {
                    cleanUp()
                } catch (exception: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = exception
                    } else {
                        failure.addSuppressed(exception)
                    }
                }
            }
            // For example, if the first and third cleanups fail, the first failure is thrown with
            // the third attached as suppressed.
            cleanUpFailure?.let { throw it }
        }
    }
}
