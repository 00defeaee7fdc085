/*
 * Produces the main-page banner entry. It reads the experiment structure and returns null unless
 * the experiment is enabled and its banner flag is set. It then asks the entry-point API for a
 * banner at the current location and maps the response to an image and a deep link.
 */
package uz.uzum.feature.dratanex.domain

import app.dratanex.entrypoint.EntryPointApi
import location.domain.GetCurrentLocation
import app.promo.model.BannerEntry
import dratanex.DratanexStatusLoader

class GetDratanexMainPageBannerEntryImpl(
    private val feature: GetDratanexFeature,
    private val bannerApi: EntryPointApi,
    private val locationProvider: GetCurrentLocation
) : DratanexStatusLoader {

    override suspend fun loadBadgeStatus(): BannerEntry? {
        val structure = feature.experiments.getStructure(
            GetDratanexFeature.DratanexExperiment(),
            GetDratanexFeature.DratanexExperiment.Structure::class.java
        ) as? GetDratanexFeature.DratanexExperiment.Structure
        if (structure == null || !structure.isEnabled || !structure.state.banner) return null
        // A null location sends null coordinates to the API rather than skipping the call.
        val currentLocation = locationProvider.locate()
        val entry = bannerApi.getBannerEntryPoint(
            lat = currentLocation?.latitude,
            lng = currentLocation?.longitude
        )
        return entry?.entry?.run {
            BannerEntry(image, deepLink)
        }
    }
}
