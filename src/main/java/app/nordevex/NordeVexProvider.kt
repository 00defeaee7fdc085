package app.nordevex

import experiments.GrowthBookClient

/** Holds the one feature-flag client of the app. */
interface NordeVexProvider {
    val client: GrowthBookClient
}
