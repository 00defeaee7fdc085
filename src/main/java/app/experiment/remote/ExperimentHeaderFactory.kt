/*
 * Builds the "X-experiments" header pair. It finds FirebaseExperiment implementations through
 * ServiceLoader and reads each one's JSON string from Firebase by name. It parses that string into
 * BaseExperimentStructure and joins the parsed entries as id:group pairs separated by commas.
 */
package app.experiment.remote

import app.featureflags.FirebaseFlagSource

import java.util.ServiceLoader

import ru.mivevik.feature.remote.config.domain.entity.BaseExperimentStructure

import ui.titled.FirebaseExperiment

class ExperimentHeaderFactory(val firebase: FirebaseFlagSource) {
    fun buildHeader(): Pair<String, String> {
        val eValues: MutableList<BaseExperimentStructure?> = mutableListOf()
        val experiments = ServiceLoader.load(FirebaseExperiment::class.java)
        val titles = experiments.toList().map { it.name }
        titles.forEach { title ->
            val jsonData = firebase.firebase.getString(title)
            val adapter = firebase.mapper
                .adapter(BaseExperimentStructure::class.java)
            // A parse exception becomes null, so one malformed entry is dropped without aborting
            // the header.
            val structure: BaseExperimentStructure? = try {
                adapter.fromJson(jsonData)
            } catch (e: Exception) {
                null
            }
            eValues.add(structure)
        }
        // For example, ids 5 and 7 with groups 1 and 2 give "5:1,7:2"; with nothing parsed the
        // value is empty.
        val joined = eValues.filterNotNull().joinToString(",") {
            "${it.experimentId}:${it.groupId}"
        }
        return "X-experiments" to joined
    }
}
