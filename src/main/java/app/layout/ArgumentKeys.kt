package app.layout

/** The key a fragment argument is stored under: the fragment's class name and the property's name. */
object ArgumentKeys {
    @JvmStatic
    fun key(className: String, propertyName: String): String = className + propertyName
}
