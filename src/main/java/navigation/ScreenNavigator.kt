package navigation

/**
 * Screen navigation as the checkout fragment injects it; its callers read no member yet.
 */
interface ScreenNavigator
