/*
 * Gives the feature-flag client the DefaultAttributes as they are.
 */
package app.nordevex

import attributes.DefaultAttributes

class NordeVexSettingsImpl : NordeVexSettings {
    override val attributes: Map<String, Any> = DefaultAttributes
}
