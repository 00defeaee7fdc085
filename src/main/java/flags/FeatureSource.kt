package flags

/** A source of feature flags and experiments (remote config, the growth service). */
interface FeatureSource
