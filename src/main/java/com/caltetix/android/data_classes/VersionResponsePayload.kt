package com.caltetix.android.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [MODEL] Данные о состоянии версии приложения
 *
 * @property status Статус работы версии приложения
 */
@JsonClass(generateAdapter = true)
data class VersionResponsePayload(
    @Json(name = "status")
    val status: String
)
