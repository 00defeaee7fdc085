package app.cabinet

/**
 * Maps an enum constant to its name.
 */
object EnumNameFunction : (Enum<*>) -> String by Enum<*>::name
