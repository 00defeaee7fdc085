package app.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room's converter for the cart's string lists, stored as the Gson JSON text CartInsertAdapter writes. */
object StringListConverter {
    @JvmStatic
    fun fromString(value: String?): ArrayList<String>? =
        Gson().fromJson(value, object : TypeToken<ArrayList<String>>() {}.type)
}
