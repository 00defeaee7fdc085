/*
 * Declares a suspending action that reports the current location to analytics.
 */
package location.domain

interface SendLocationToAnalytics {

    suspend fun send()
}
