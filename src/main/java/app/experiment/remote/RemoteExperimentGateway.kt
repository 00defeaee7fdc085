/*
 * Decides whether a named experiment is enabled and fetches typed experiment structures through
 * NordeVexConfigGateway. isEnabled reads NordeVex's feature map, then Firebase's JSON string, and
 * treats any failure at either step as no answer. check delegates to isEnabled for onboarding
 * qualifiers. getStructure hands the class and name to source.getExperiment and turns any
 * exception into null.
 */
package app.experiment.remote

import app.experiment.base.DependencyContainer
import app.featureflags.NordeVexConfigGateway
import app.onboarding.OnboardingQualifier
import push.PushTokenStore

import logging.Logger

import org.json.JSONObject

import ru.mivevik.feature.remote.config.domain.entity.BaseExperimentStructure
import ru.mivevik.feature.remote.config.domain.entity.BooleanExperimentStructure

import ui.titled.FirebaseExperiment
import ui.titled.Named

class RemoteExperimentGateway(val source: NordeVexConfigGateway) : DependencyContainer, PushTokenStore {

    // Whether the onboarding experiment is on for this device.
    override suspend fun check(qualifier: OnboardingQualifier): Boolean = isEnabled(qualifier)

    override fun isEnabled(experiment: Named): Boolean {
        val name = experiment.name
        // NordeVex is asked first, Firebase is the fallback
        val nordeVex = source.nordeVex
        // Only a non-empty map from NordeVex is parsed. Any other value, or any exception,
        // leaves this null so Firebase is tried next.
        var remoteExperiment: BooleanExperimentStructure? = try {
            val value = nordeVex.nordeVex.getFeature(emptyMap(), name)
            val map = value as? Map<*, *>
            if (!map.isNullOrEmpty()) {
                // The map is serialised to a JSON string because experiment.fromJson parses text.
                nordeVex.experiment.fromJson(JSONObject(map).toString())
            } else {
                null
            }
        } catch (e: Exception) {
            val message = "Error fetching $name experiment from NordeVex"
            Logger.tag("NordeVexConfigGateway")
            Logger.log(e, message)
            null
        }
        if (remoteExperiment == null) {
            val firebase = source.firebase
            remoteExperiment = try {
                val json = firebase.firebase.getString(name)
                // The !! turns a null parse result into an exception, so that case is also caught,
                // logged and mapped to null.
                firebase.mapper.adapter(BooleanExperimentStructure::class.java).fromJson(json)!!
            } catch (e: Exception) {
                Logger.log("Error fetching $name experiment from Firebase")
                null
            }
        }
        // When neither source yields a structure, the experiment counts as disabled.
        return remoteExperiment?.isEnabled ?: false
    }

    override fun getStructure(titled: FirebaseExperiment, experimentClass: Class<out Any>): BaseExperimentStructure? {
        return try {
            // Failures are swallowed here, so callers see null both for a missing experiment and
            // for a failed fetch.
            source.getExperiment(experimentClass, titled.name)
        } catch (e: Exception) {
            null
        }
    }
}
