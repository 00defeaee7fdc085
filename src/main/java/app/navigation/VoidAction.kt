package app.navigation

/** One parameterless navigation step, bound with the router and scope it acts on. */
interface VoidAction {
    operator fun invoke()
}
