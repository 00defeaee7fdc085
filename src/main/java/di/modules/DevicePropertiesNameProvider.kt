/*
 * Wraps the string "device_properties" in definition parameters through he.a_2.g0.
 */
package di.modules

object DevicePropertiesNameProvider : () -> gv.DefinitionParameters {
    override fun invoke(): gv.DefinitionParameters = he.a_2.g0("device_properties")
}
