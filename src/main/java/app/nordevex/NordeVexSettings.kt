package app.nordevex

/** What the feature-flag client is set up with: the attributes it evaluates features for. */
interface NordeVexSettings {
    val attributes: Map<String, Any>
}
