/*
 * Loads the navigation-bar entry and keeps a stored badge flag in step with it. After checking the
 * experiment's enabled and navbar flags, it fetches the entry for the current location and turns
 * missing text fields into empty strings.
 */
package uz.uzum.feature.dratanex.domain

import androidx.core.content.edit
import app.dratanex.entrypoint.EntryPointApi
import location.domain.GetCurrentLocation
import app.promo.model.NavBarEntry
import dratanex.PrefsProvider
import dratanex.DratanexConfigLoader

class GetDratanexNavigationBarEntryImpl(
    prefs: PrefsProvider,
    private val feature: GetDratanexFeature,
    private val navBarApi: EntryPointApi,
    private val locationProvider: GetCurrentLocation
) : DratanexConfigLoader {

    /**
     * Preferences are obtained once at construction and reused on every load.
     */
    private val preferences = prefs()

    override suspend fun loadDratanexConfig(): NavBarEntry? {
        val structure = feature.experiments.getStructure(
            GetDratanexFeature.DratanexExperiment(),
            GetDratanexFeature.DratanexExperiment.Structure::class.java
        ) as? GetDratanexFeature.DratanexExperiment.Structure
        if (structure == null || !structure.isEnabled || !structure.state.navbar) {
            // Clears the stored badge whenever the navbar entry is switched off, so a true from an
            // earlier load is not left behind.
            preferences.edit { putBoolean("dratanex.badge", false) }
            return null
        }
        val currentLocation = locationProvider.locate()
        val entry = navBarApi.getNavBarEntryPoint(
            lat = currentLocation?.latitude,
            lng = currentLocation?.longitude
        )
        return entry?.entry?.run {
            // Reached only when the response has an entry; a null hasBadge stores false. If the
            // response or its entry is null, the badge key keeps its previous value.
            preferences.edit { putBoolean("dratanex.badge", hasBadge ?: false) }
            NavBarEntry(
                title = title.orEmpty(),
                iconLink = iconLink.orEmpty(),
                deepLink = deepLink.orEmpty()
            )
        }
    }
}
