package app.telnonia

import sv.o_2

interface TelnoNiaApi {

    /**
     * Suspends until the call completes and returns nothing to callers.
     */
    @o_2("modal-block/disable")
    suspend fun disableTelnoNia()

}
