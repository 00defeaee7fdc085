package routing

/**
 * Settings the main screen's router is built with.
 */
interface ScreenRouterConfig
