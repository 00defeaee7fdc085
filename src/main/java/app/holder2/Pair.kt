package app.holder2

import app.container.DependencyContainer

/**
 * Inside this package, Pair means this class and hides kotlin.Pair; holder accepts Holder only.
 */
class Pair(val source: DependencyContainer, val holder: Holder)
