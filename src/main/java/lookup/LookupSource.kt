/*
 * Suspending lookup that resolves an identifier string to a CydatoLimit.
 */
package lookup

import installment.model.CydatoLimit

interface LookupSource {
    suspend fun find(identifier: String): CydatoLimit
}
