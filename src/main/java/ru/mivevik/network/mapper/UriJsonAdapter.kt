/*
 * Maps Uri to and from a JSON string through Uri.parse and toString, and passes null through in
 * both directions.
 */
package ru.mivevik.network.mapper

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Класс для мапинга Uri
 * */
class UriJsonAdapter {
    @FromJson
    fun fromJson(json: String?): Uri? = json?.let { Uri.parse(it) }

    @ToJson
    fun toJson(uri: Uri?): String? = uri?.toString()
}
