package model

import experiments.ExperimentFlagBase

/**
 * Wraps an experiment flag request; enabled is fixed at false.
 */
class RequestState(val request: ExperimentFlagBase) {
    val enabled: Boolean = false
}
