package ru.tinkoff.acquiring.sdk.localization

import java.io.IOException

/**
 * Класс исключения парсинга локализации
 */
class LocalizationParseException(cause: IOException?) : Exception(cause)
