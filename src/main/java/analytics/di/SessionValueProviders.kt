package analytics.di

import java.util.UUID

/** A new random id for the analytics session, as text. */
typealias RandomIdProvider = () -> String

/** A new random view id. */
typealias UuidProvider = () -> UUID

/** The device's time zone id. */
typealias TimeZoneProvider = () -> String

/** The current time in milliseconds. */
typealias CurrentTimeProvider = () -> Long
