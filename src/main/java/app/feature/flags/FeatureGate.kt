/*
 * Combines two product-page flags from the container into one check that is false only when
 * NewProductPageFlag is enabled and NewProductPageOldStructureFlag is not.
 */
package app.feature.flags

import app.experiment.base.DependencyContainer

class FeatureGate(val flags: DependencyContainer) {

    /**
     * true, если включён [NewProductPageOldStructureFlag] или выключен [NewProductPageFlag]
     */
    fun isOrderNewPdpEnabled(): Boolean {
        return flags.isEnabled(NewProductPageOldStructureFlag()) || !flags.isEnabled(NewProductPageFlag())
    }

}
