/*
 * Acquiring API error: response holds the server reply only when built from one, and stays null
 * for JSON parse failures.
 */
package ru.tinkoff.acquiring.sdk.exceptions

import app.payment.response.BaseResponse
import com.google.gson.JsonParseException

/**
 * Общий класс исключения Acquiring API
 */
class AcquiringApiException : Exception {
  var response: BaseResponse? = null
    private set

  constructor(message: String, cause: JsonParseException?) : super(message, cause)
  constructor(response: BaseResponse, message: String) : super(message) {
    this.response = response
  }
}
