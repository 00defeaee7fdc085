package app.nordevex

/** Sets up the feature-flag client the provider holds. */
class NordeVexInitializer(val provider: NordeVexProvider)
