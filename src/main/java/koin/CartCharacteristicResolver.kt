/*
 * Zero-argument lambda that defers lookup: each call gets the Koin scope for the captured
 * ComponentCallbacks and resolves a CartCharacteristic from it.
 */
package koin

import android.content.ComponentCallbacks

import app.util2.CoreUtils

import kotlin.jvm.internal.Lambda

import product.CartCharacteristic

class CartCharacteristicResolver(val callbacks: ComponentCallbacks) : Lambda<CartCharacteristic>(0), () -> CartCharacteristic {

    /**
     * The two null arguments leave the lookup to match on the class alone.
     */
    override fun invoke(): CartCharacteristic = CoreUtils.getKoinScope(callbacks).get(null, CartCharacteristic::class, null)
}
