/*
 * Holds a SharedPreferences instance from which GetMinimalDeliveryPrices reads the selected city.
 */
package app.cart.interactor

import android.content.SharedPreferences

class CartPreferences(
    val preferences: SharedPreferences
)
