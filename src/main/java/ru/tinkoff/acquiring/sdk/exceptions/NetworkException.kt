/*
 * Network failure error, with or without an underlying IOException cause.
 */
package ru.tinkoff.acquiring.sdk.exceptions

import java.io.IOException

/**
 * Класс исключения сети
 */
class NetworkException : Exception {
  constructor(message: String) : super(message)
  constructor(message: String, cause: IOException?) : super(message, cause)
}
