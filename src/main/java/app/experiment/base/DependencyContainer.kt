package app.experiment.base

import ru.mivevik.feature.remote.config.domain.entity.BaseExperimentStructure
import ui.titled.FirebaseExperiment
import ui.titled.Named

/**
 * The remote experiments: whether a flag is on, and an experiment's structure read as the given
 * class (null when there is none).
 */
interface DependencyContainer {

    fun isEnabled(experiment: Named): Boolean

    fun getStructure(titled: FirebaseExperiment, experimentClass: Class<out Any>): BaseExperimentStructure?
}
