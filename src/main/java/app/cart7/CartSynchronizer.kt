package app.cart7

internal interface CartSynchronizer {
    suspend fun synchronize()
}
