/*
 * Abstract RoomDatabase subclass for analytics, exposing a single dao of type SendStep.
 */
package ru.mivevik.analytics.mivevik.impl.data.database

import a7.RoomDatabase

import app.analytics.report.SendStep

internal abstract class AnalyticsDatabase : RoomDatabase() {
    companion object {
        /**
         * Volatile makes one thread's write visible to other readers.
         */
        @Volatile
        internal var instance: AnalyticsDatabase? = null
    }

    abstract fun dao(): SendStep
}
