/*
 * Reads a stored string from SharedPreferences and parses size and version from it, or uses 10 and
 * "v1" when nothing non-empty is stored; the ProductApi is only held.
 */
package app.cart.interactor

import android.content.SharedPreferences
import api.ProductApi

class BoughtWithCartState(
    preferences: SharedPreferences,
    val store: ProductApi
) {
    val size: Int
    val version: String

    init {
        val storage = preferences.getString(STORAGE_KEY, "")
        if (storage.isNullOrEmpty().not()) {
            val map = hashMapOf<String, String>()
            // Drops the first and last characters, splits pairs on commas and then colons, and
            // strips quotes: {"size":"5","version":"v2"} gives size 5 and version v2.
            storage!!
                .substring(1, storage.length - 1)
                .split(",")
                .forEach {
                    val parts = it.split(":")
                    map[parts[0].replace("\"", "")] = parts[1].replace("\"", "")
                }
            size = map["size"].toString().toInt()
            version = map["version"].toString()
        } else {
            size = 10
            version = "v1"
        }
    }

    companion object {
        const val STORAGE_KEY = "bought_with_cart"
    }
}
