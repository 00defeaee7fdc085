/*
 * Builds a flow that would copy the id from the response data into the stored user city as its
 * orderRegionId and save the result. Failures inside the flow are logged as warnings. Failures
 * while building it go to the outer catch.
 */
package app.viewmodels

import logging.Logger
import media.listener.LogUtils.logError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

suspend fun MainViewModel.getUserCity() {
        try {
            // The flow is only built here, it is not collected
            locationRepository.let { sessionStorage ->

                flow<CityDto>() {
                    response.data?.also {
                        val currentCity = sessionStorage.getUserCity(defaultToPublic = false)

                        // The copy keeps every other field of the current city and changes only
                        // the order region.
                        val updatedCity = currentCity.copy(orderRegionId = it.id)
                        sessionStorage.appendUserCity(updatedCity)
                    }
                }.catch  {
                    Logger.w("Failed to obtain api config:$it")
                }.onCompletion {
                }
            }
        } catch (e: Exception) {
            logError("Failed to obtain api config or city", e, Logger)
        }
    }
