/*
 * Moshi qualifier; runtime retention lets Moshi see it when matching adapters.
 */
package ru.mivevik

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class HexColor
