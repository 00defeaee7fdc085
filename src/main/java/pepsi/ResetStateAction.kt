package pepsi

/** Runs once the sign-in opened from the landing reports back (ProductScreenNavigator.openFilter). */
typealias ResetStateAction = () -> Unit
