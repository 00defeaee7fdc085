/*
 * Declares a stub ExperimentGateway whose PreferenceStore constructor argument is not kept as a
 * property.
 */
package app.experiment.stub

import prefs.PreferenceStore

class ExperimentGatewayStub(
    preferenceStore: PreferenceStore
) : ExperimentGateway
