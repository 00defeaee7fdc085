package featuretoggle

/** A remote switch, asked as toggle(); the Koin module that provides one says which. */
fun interface FeatureToggle {
    operator fun invoke(): Boolean
}
