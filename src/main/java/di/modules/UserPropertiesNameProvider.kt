package di.modules

object UserPropertiesNameProvider : () -> gv.a_2 {
    /**
     * Qualifier that keeps the user_properties preferences apart from the device_properties ones.
     */
    override fun invoke(): gv.a_2 = he.a_2.g0("user_properties")
}
