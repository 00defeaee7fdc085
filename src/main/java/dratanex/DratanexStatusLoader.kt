/*
 * Suspending loader that returns a BannerEntry for badge status, or null.
 */
package dratanex

import app.promo.model.BannerEntry

interface DratanexStatusLoader {
    suspend fun loadBadgeStatus(): BannerEntry?
}
