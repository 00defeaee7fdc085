package app.nordevex

import app.featureflags.FeatureStore
import experiments.GrowthBookClient

/** Holds the client; the features fetched at start-up go into it. */
class NordeVexProviderImpl(settings: NordeVexSettings) : NordeVexProvider, FeatureStore {
    override val client: GrowthBookClient = GrowthBookClient(settings.attributes)

    override fun setFeatures(features: String) = client.setFeatures(features)
}
