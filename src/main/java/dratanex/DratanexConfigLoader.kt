/*
 * Suspending loader for a NavBarEntry, which may come back null.
 */
package dratanex

import app.promo.model.NavBarEntry

interface DratanexConfigLoader {
    suspend fun loadDratanexConfig(): NavBarEntry?
}
