/*
 * Wraps the string "user_properties" in definition parameters through he.a_2.g0.
 */
package di.modules

object UserPropertiesNameProvider : () -> gv.DefinitionParameters {
    override fun invoke(): gv.DefinitionParameters = he.a_2.g0("user_properties")
}
