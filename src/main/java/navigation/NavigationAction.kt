package navigation

/** A navigation step bound to a router and the Koin scope it opens in (the Dratanex module's entry action). */
typealias NavigationAction = app.navigation.VoidAction
