/*
 * Wraps the client and mapper that the gateway reads directly, and builds a provider for the
 * boolean experiment structure once, on construction.
 */
package app.featureflags

import experiments.GrowthBookClient
import flags.FeatureSource
import json.ExperimentProvider
import json.JsonMapper
import ru.mivevik.feature.remote.config.domain.entity.BooleanExperimentStructure

class NordeVexFlagSource(val nordeVex: GrowthBookClient, val mapper: JsonMapper):FeatureSource {
    val experiment: ExperimentProvider<BooleanExperimentStructure> = mapper.getExperimentProvider(BooleanExperimentStructure::class.java)
}
