/*
 * Declares a source that loads a value by id and request parameters.
 */
package app.faq.api

import requests.RequestParams

interface FaqDataSource {
    fun load(id: Long, params: RequestParams): Any?
}
