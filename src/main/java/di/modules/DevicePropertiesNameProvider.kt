package di.modules

object DevicePropertiesNameProvider : () -> gv.a_2 {
    /**
     * Qualifier kept distinct from user_properties so the two stores stay separate.
     */
    override fun invoke(): gv.a_2 = he.a_2.g0("device_properties")
}
