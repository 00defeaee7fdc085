package app.featureflags

/** Takes the feature definitions fetched at start-up (the features object as JSON). */
interface FeatureStore {
    fun setFeatures(features: String)
}
