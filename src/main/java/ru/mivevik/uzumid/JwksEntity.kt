/*
 * Models a key set whose "keys" JSON array becomes a nullable list of public keys, readable by
 * Gson or Moshi and parcelable.
 */
package ru.mivevik.uzumid

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
internal data class JwksEntity(
    @field:SerializedName("keys") @Json(name = "keys") val propertyKeys: kotlin.collections.List<JwtPublicKeyEntity>? = null,
) : Parcelable
