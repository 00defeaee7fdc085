package keys

/**
 * The key a fragment's delegated argument is stored under in its arguments bundle: the owning
 * class's name followed by the property's name.
 */
object BundleKeyComputer {
    fun compute(containingClassName: String, propertyName: String): String =
        containingClassName + propertyName
}
