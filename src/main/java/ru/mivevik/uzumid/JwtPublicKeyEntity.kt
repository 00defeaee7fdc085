/*
 * Describes one public key whose algorithm, key type, curve and use default to an Ed25519 signing
 * key; only kid is required, and x stays null unless given.
 */
package ru.mivevik.uzumid

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
internal data class JwtPublicKeyEntity(
    @Json(name = "alg") val alg: String? = "EdDSA",
    @Json(name = "kty") val kty: String? = "OKP",
    @Json(name = "crv") val crv: String? = "Ed25519",
    @Json(name = "x") val x: String? = null,
    @Json(name = "use") val use: String? = "sig",
    @Json(name = "kid") val kid: String,
) : Parcelable
