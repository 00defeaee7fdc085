/*
 * Contract for types that supply a KoinScope through the destination property.
 */
package feature

import app.analytics.buffer.KoinScope

interface ScreenProvider {
    val destination: KoinScope
}
