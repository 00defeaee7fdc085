package bundlekeys

/**
 * The key a screen argument is kept under in a fragment's arguments (or an activity's extras): the
 * screen class's name and the property's name, so two screens' arguments of one name never meet.
 */
fun argumentKey(className: String, propertyName: String): String = "$className:$propertyName"
