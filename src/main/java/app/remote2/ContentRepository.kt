package app.remote2

import installment.model.CydatoLimit

interface ContentRepository {
    /**
     * Suspends until the CydatoLimit stored under key is fetched.
     */
    suspend fun fetch(key: String): CydatoLimit
}
